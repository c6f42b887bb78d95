package com.evvinia.EvviniaClient.Widget;

import android.view.View;

/**
 * Close button of a LoadingDialog: runs its cancel action, if any, and dismisses it.
 */
final class CloseButtonListener implements View.OnClickListener {
	final LoadingDialog dialog;

	CloseButtonListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		if (dialog.cancelRunnable != null) {
			dialog.handler.post(dialog.cancelRunnable);
		}
		dialog.dismiss();
	}
}
