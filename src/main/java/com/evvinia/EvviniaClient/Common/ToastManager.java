package com.evvinia.EvviniaClient.Common;

import android.widget.Toast;

/**
 * Shows short toasts on the screen in front.
 */
public final class ToastManager {
	private static final ToastManager instance = new ToastManager();

	public static ToastManager getInstance() {
		return instance;
	}

	public void show(String text) {
		Toast.makeText(AppGlobals.getInstance().currentController, text, Toast.LENGTH_SHORT).show();
	}
}
