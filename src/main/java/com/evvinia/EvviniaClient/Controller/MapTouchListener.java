/*
 * Touch listener on the map container that logs down, move and cancel events and returns true for
 * every event. Each event that reaches it is therefore consumed, and the container's own
 * onTouchEvent is not called for it.
 */
package com.evvinia.EvviniaClient.Controller;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class MapTouchListener implements View.OnTouchListener {
	final MapViewController mapController;

	MapTouchListener(MapViewController mapController) {
		this.mapController = mapController;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// ACTION_DOWN
			Log.e("ACTION_DOWN", "ACTION_DOWN");
		} else if (MotionEvent.ACTION_UP == event.getAction()) {
			// ACTION_UP
		} else if (MotionEvent.ACTION_MOVE == event.getAction()) {
			// ACTION_MOVE
			Log.e("ACTION_MOVE", "ACTION_MOVE");
		} else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
			// ACTION_CANCEL
			Log.e("ACTION_CANCEL", "ACTION_CANCEL");
		}
		// Consuming ACTION_DOWN also keeps the rest of that gesture coming to this listener.
		return true;
	}
}
