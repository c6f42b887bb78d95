/*
 * Renders the rows of PayBankCardListController's card list. Each row shows one text field taken
 * from a JSON array item.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.adapter.BaseListAdapter;

import org.json.JSONArray;

final class BankCardAdapter extends BaseListAdapter {

    final PayBankCardListController controller;

    public BankCardAdapter(PayBankCardListController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled row when one is given, and inflates cell_my_card only when there is
        // none.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_my_card, parent, false);
        }
        TextView cardTextView = (TextView) convertView.findViewById(R.id.tv_bankcard);
        // Each item must be a JSONArray. Its fifth element (index 4) is the displayed text, and
        // optString yields an empty string when the array is shorter.
        JSONArray card = (JSONArray) items.get(position);
        String bankcard = card.optString(4);

        cardTextView.setText(bankcard);

        return convertView;
    }
}
