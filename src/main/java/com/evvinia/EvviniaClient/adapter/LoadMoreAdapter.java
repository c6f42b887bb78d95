package com.evvinia.EvviniaClient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

/**
 * A list with one last "loading more" row while more items are to come; the row shows an error
 * text after a failed load.
 */
abstract class LoadMoreAdapter extends BaseListAdapter {
	private boolean hasMore;
	private boolean loadError;

	LoadMoreAdapter(Context context) {
		super(context);
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		loadError = false;
		notifyDataSetChanged();
	}

	public void onLoadMoreError() {
		loadError = true;
	}

	@Override
	public int getCount() {
		return items.size() + (hasMore ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return position < items.size() ? items.get(position) : null;
	}

	/** The "more" row is not an item: a tap on it does nothing. */
	@Override
	public boolean isEnabled(int position) {
		return position < items.size();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < items.size() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < items.size()) {
			return getItemView(position, convertView, parent);
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_load_more, parent, false);
		}
		((TextView) convertView).setText(loadError ? R.string.adapter_load_more_error : R.string.adapter_loading_more);
		return convertView;
	}
}
