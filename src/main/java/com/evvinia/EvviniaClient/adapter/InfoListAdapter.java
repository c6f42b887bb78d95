/*
 * Shows a fixed list of JSON info objects, each row giving its label and desc text; the list is
 * handed in once, at construction, through setData.
 */
package com.evvinia.EvviniaClient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

import java.util.List;

import org.json.JSONObject;

/**
 * Rows of pay info objects {label, desc}.
 */
public class InfoListAdapter extends BaseListAdapter {

	public InfoListAdapter(Context context, List infos) {
		super(context);
		setData(infos);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_pay_info, parent, false);
		}
		// Each item must be a JSONObject or the cast throws; a missing label or desc shows as
		// empty text through optString.
		JSONObject info = (JSONObject) items.get(position);
		((TextView) convertView.findViewById(R.id.cell_pay_info_label)).setText(info.optString("label"));
		((TextView) convertView.findViewById(R.id.cell_pay_info_desc)).setText(info.optString("desc"));
		return convertView;
	}
}
