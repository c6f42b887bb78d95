/*
 * Logs every key event on the route list and returns false, so the list still handles each key
 * normally.
 */
package com.evvinia.EvviniaClient.Controller;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class KeyLogListener implements View.OnKeyListener {
	final MapViewController mapController;
	
	KeyLogListener(MapViewController mapController) {
		this.mapController = mapController;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		Log.e("onKey", "onKey");
		return false;
	}
}
