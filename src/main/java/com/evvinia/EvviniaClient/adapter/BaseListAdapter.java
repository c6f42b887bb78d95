/*
 * Keeps an inflater and a raw item list set through setData. The count, item and id methods read
 * that list, and getView hands row creation to getItemView. setData does not refresh the list;
 * callers follow it with notifyDataSetChanged, as ReloadCardsTask does.
 */
package com.evvinia.EvviniaClient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list of items; subclasses make the row views.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected LayoutInflater inflater;
	protected List items;

	public BaseListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before any data arrives.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids change when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
