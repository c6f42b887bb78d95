/*
 * Fills one row per e-card record, reading its date, amount and desc strings from a JSONObject
 * item; LoadMoreAdapter adds the trailing more row and calls getItemView only for positions inside
 * items.
 */
package com.evvinia.EvviniaClient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

import org.json.JSONObject;

/**
 * Rows of e-card records: date, amount and desc.
 */
public class ECardRecordAdapter extends LoadMoreAdapter {

	public ECardRecordAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only a null convertView inflates a new cell.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_ecard_record, parent, false);
		}
		// optString gives an empty string for a missing key, so a record without amount shows a
		// blank field instead of failing.
		JSONObject record = (JSONObject) items.get(position);
		((TextView) convertView.findViewById(R.id.cell_record_date)).setText(record.optString("date"));
		((TextView) convertView.findViewById(R.id.cell_record_amount)).setText(record.optString("amount"));
		((TextView) convertView.findViewById(R.id.cell_record_desc)).setText(record.optString("desc"));
		return convertView;
	}
}
