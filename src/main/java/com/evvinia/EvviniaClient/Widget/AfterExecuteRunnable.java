package com.evvinia.EvviniaClient.Widget;

/**
 * Runs after a LoadingDialog's task and dismisses the dialog on its handler's thread.
 */
final class AfterExecuteRunnable implements Runnable {
	final LoadingDialog dialog;

	AfterExecuteRunnable(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		dialog.handler.post(new Runnable() {
			public void run() {
				dialog.dismiss();
			}
		});
	}
}
