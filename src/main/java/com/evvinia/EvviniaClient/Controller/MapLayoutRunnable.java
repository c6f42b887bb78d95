/*
 * Posted from MapViewController.onCreate, so it runs after the map container has been laid out. It
 * records the container's bottom margin, which becomes the slide distance for onShowWalletPage.
 * The cast requires the parent layout to supply MarginLayoutParams.
 */
package com.evvinia.EvviniaClient.Controller;

import android.view.ViewGroup;

final class MapLayoutRunnable implements Runnable {
	
	final MapViewController mapController;

	MapLayoutRunnable(MapViewController mapController) {
		this.mapController = mapController;
	}

	@Override
	public final void run() {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mapController.mapContainer
				.getLayoutParams();
		mapController.bottomMargin = params.bottomMargin;
	}
}
