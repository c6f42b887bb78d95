/*
 * Finishes each panel slide started by MapViewController.onShowWalletPage. The translated
 * container is released from the animation and given a real bottom margin: 0 when the panel is
 * expanded, and the recorded bottomMargin when it is collapsed.
 */
package com.evvinia.EvviniaClient.Controller;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {
	final MapViewController mapController;

	SlideAnimationListener(MapViewController mapController) {
		this.mapController = mapController;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Clearing the animation first drops the filled-after offset, so only the new margin
		// positions the container.
		mapController.mapContainer.clearAnimation();
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mapController.mapContainer
				.getLayoutParams();
		if (mapController.panelExpanded) {
			params.setMargins(params.leftMargin, params.topMargin,
					params.rightMargin, 0);
		} else {
			params.setMargins(params.leftMargin, params.topMargin,
					params.rightMargin, mapController.bottomMargin);
		}
		mapController.mapContainer.setLayoutParams(params);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
