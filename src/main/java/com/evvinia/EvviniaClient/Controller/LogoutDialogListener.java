/*
 * Any click on the dialog this listener is attached to sets result code 50 on HomeController and
 * then finishes it. The result has to be set before finish for the calling activity to receive it.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.DialogInterface;

/**
 * 对话框确认监听：设置结果码并关闭页面。
 */
final class LogoutDialogListener implements DialogInterface.OnClickListener {

	final HomeController homeController;

	LogoutDialogListener(HomeController homeController) {
		this.homeController = homeController;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		homeController.setResult(50);
		homeController.finish();
	}

}
