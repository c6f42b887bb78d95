// Stand-in for the Baidu push SDK: records that push was started, and with what (no push service here).
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	private static boolean started;
	private static int loginType;
	private static String apiKey;

	public static void startWork(Context context, int type, String key) {
		started = true;
		loginType = type;
		apiKey = key;
	}

	public static boolean isStarted() {
		return started;
	}

	public static int getLoginType() {
		return loginType;
	}

	public static String getApiKey() {
		return apiKey;
	}
}
