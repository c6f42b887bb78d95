/*
 * Bank card picker for payment. onCreate reads the card action from the arguments, adds an
 * add-card header above the list, and binds a BankCardAdapter over an initially empty list. The
 * script side refills the list through a reloadTableview action aimed at the list view, which
 * swaps in new cards and posts a reload task to the handler. onShow asks the script for data
 * through PayCardList.onShow, and addBankCard calls PayCardList.onAddCard.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.util.JsonArrayUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayBankCardListController extends BaseController {

    /**
     * Raw list handed to the adapter and read by the reload task. On reload it is replaced by a
     * new list, not refilled in place.
     */
    List cards;
    BankCardAdapter cardAdapter;
    String cardAction;
    private ListView cardListView;
    /**
     * Created at field initialization, so it already exists when onCreate sets it on the list.
     */
    AdapterView.OnItemClickListener itemListener =
            new CardItemClickListener(this);


    @Override
    protected final View findViewByName(String name) {

        // Only tableview is mapped here, to the card list. A null name gives null, and other names
        // go to the base.
        if (name == null){
            return null;
        }
        else if ("tableview".equals(name)){
            return cardListView;
        }else{
            return super.findViewByName(name);
        }
    }

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_pay_bank_card_list);
    }

    @Override
    protected final void handleAction(View view, String id, Object body) {

        if (id == null)
            return;
        // Only a reload aimed at this list view is handled here; any other action, including a
        // reload for another view, falls to the base. The list swap happens on the calling thread,
        // while the adapter refresh is posted to handler.
        if ("reloadTableview".equals(id)){ if (cardListView.equals((ListView)view)){
            cards.clear();
            cards = JsonArrayUtil.toList((JSONArray)body);
            handler.post(new ReloadCardsTask(this));
            return;
        }
        }
        super.handleAction(view, id, body);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.card_list_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.card_list_subtitle);
    }

    @Override
    protected final String getActionTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideTitleBar = false;

        super.onCreate(savedInstanceState);

        if (args == null || args.optJSONObject("data") == null) {
            finish();
            return;
        }

        JSONObject data = args.optJSONObject("data");
        cardAction = data.optString("cardAction");
        cards = new ArrayList();

        cardListView = (ListView) findViewById(R.id.fl_bankcardlist_tableview);
        LinearLayout headerLinear = (LinearLayout) findViewById(R.id.fl_bankcardlist_header);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linear = new LinearLayout(this);
        linear.setLayoutParams(params);
        // The add-card cell is inflated into a wrapper that fills the width and wraps its height,
        // and the wrapper is placed in the header layout.
        LayoutInflater.from(this).inflate(R.layout.cell_pay_bank_card_add, linear);
        headerLinear.addView(linear);
        cardAdapter = new BankCardAdapter(this, this);
        cardAdapter.setData(cards);
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemClickListener(itemListener);
    }

    public void addBankCard(View view) {

        callScript("PayCardList.onAddCard", null);
    }

    @Override
    protected final void onShow() {

        callScript("PayCardList.onShow", null);
    }
}
