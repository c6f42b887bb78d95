/*
 * Dialog button handler that passes the HomeController to PayHelper.installPlugin. It ignores
 * which button was pressed, so it belongs on the positive button only.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.DialogInterface;

import com.evvinia.payment.PayHelper;

/**
 * OK of the pay plug-in dialog: installs the plug-in.
 */
final class PluginInstallListener implements DialogInterface.OnClickListener {

	final HomeController homeController;

	PluginInstallListener(HomeController homeController) {
		this.homeController = homeController;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PayHelper.installPlugin(homeController);
	}
}
