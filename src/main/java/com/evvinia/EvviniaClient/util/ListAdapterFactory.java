/*
 * Wraps a list in an ArrayAdapter whose closed spinner shows items with the platform's simple
 * spinner row and whose open list uses the platform's drop-down row.
 */
package com.evvinia.EvviniaClient.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Makes the adapters of the spinners.
 */
public final class ListAdapterFactory {

	public static ArrayAdapter createAdapter(Context context, List items) {
		ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}
}
