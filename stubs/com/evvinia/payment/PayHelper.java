// Stand-in for the Evvinia pay plug-in (billing): "not installed" unless a test says it is.
package com.evvinia.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PayHelper {
	public static final String ACTION_PAY = "com.evvinia.payment.PAY";
	public static final int REQUEST_PAY = 1356;
	public static final String PLUGIN_URI = "market://details?id=com.evvinia.payment";

	private static boolean pluginInstalled;

	public static void setPluginInstalled(boolean installed) {
		pluginInstalled = installed;
	}

	/** -2 when the plug-in is not installed; else starts its pay screen for result 1356 and gives 0. */
	public static int startPay(Activity activity, String data, String mode) {
		if (!pluginInstalled) {
			return -2;
		}
		Intent intent = new Intent(ACTION_PAY);
		intent.putExtra("data", data);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_PAY);
		return 0;
	}

	public static void installPlugin(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLUGIN_URI)));
	}
}
