/*
 * Fills cell_ecard_list rows from JSONObject e-cards, showing brandName, availBalance and the
 * expiredDate after a prefix. The icon is a drawable looked up by name from merchInfo.merchType.
 */
package com.evvinia.EvviniaClient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Rows of e-cards: merchant icon, brandName, availBalance and expiredDate.
 */
public class ECardListAdapter extends LoadMoreAdapter {
	/**
	 * Only these merchant types have their own icons.
	 */
	private static final List MERCH_TYPES = Arrays.asList("1", "2", "3");

	public ECardListAdapter(Context context) {
		super(context);
	}

	/** The drawable name of a merchant type's icon; merch_icon_default for unknown types. */
	public static String getMerchIconName(String merchType) {
		// For example, "2" gives merch_icon_2, while "7", an empty string or null gives
		// merch_icon_default.
		return MERCH_TYPES.contains(merchType) ? "merch_icon_" + merchType : "merch_icon_default";
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// An existing row view is reused, and all four of its fields are overwritten below.
			convertView = inflater.inflate(R.layout.cell_ecard_list, parent, false);
		}
		Context context = inflater.getContext();
		// Items must be JSONObjects, or this cast fails.
		JSONObject card = (JSONObject) items.get(position);
		JSONObject merchInfo = card.optJSONObject("merchInfo");
		// A card without merchInfo, or without a merchType, gets the default icon. getIdentifier
		// then turns the name into a resource id at run time, and returns 0 if no drawable has
		// that name.
		String icon = getMerchIconName(merchInfo == null ? null : merchInfo.optString("merchType"));
		((ImageView) convertView.findViewById(R.id.cell_ecard_icon)).setImageResource(
				context.getResources().getIdentifier(icon, "drawable", context.getPackageName()));
		((TextView) convertView.findViewById(R.id.cell_ecard_name)).setText(card.optString("brandName"));
		((TextView) convertView.findViewById(R.id.cell_ecard_balance)).setText(card.optString("availBalance"));
		((TextView) convertView.findViewById(R.id.cell_ecard_expire)).setText(
				context.getString(R.string.ecard_expire_prefix) + card.optString("expiredDate"));
		return convertView;
	}
}
