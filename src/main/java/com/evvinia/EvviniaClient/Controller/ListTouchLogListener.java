/*
 * Logs each touch on the route list and returns false, so scrolling and item clicks are still left
 * to the list itself.
 */
package com.evvinia.EvviniaClient.Controller;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class ListTouchLogListener implements View.OnTouchListener {
	final MapViewController mapController;
	
	ListTouchLogListener(MapViewController mapController) {
		this.mapController = mapController;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Log.e("listTouch", event.toString());
		return false;
	}
}
