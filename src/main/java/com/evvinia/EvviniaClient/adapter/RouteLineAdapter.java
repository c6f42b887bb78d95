/*
 * Lists the steps of one map route line, each row a single TextView holding that step's
 * instruction text; the steps are read from the RouteLine once, when the adapter is built.
 */
package com.evvinia.EvviniaClient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import com.evvinia.EvviniaClient.R;

/**
 * One row per step of a route line, showing its instructions.
 */
public class RouteLineAdapter extends BaseListAdapter {

	public RouteLineAdapter(Context context, RouteLine routeLine) {
		super(context);
		setData(routeLine.getAllStep());
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		// The layout's root is cast to TextView below, so cell_route_line must be a bare TextView.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_route_line, parent, false);
		}
		((TextView) convertView).setText(((RouteStep) items.get(position)).getInstructions());
		return convertView;
	}
}
