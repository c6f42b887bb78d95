// Stand-in for the Baidu push SDK: records the key push was started with (no push service here).
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	private static String apiKey;

	public static void startWork(Context context, int type, String key) {
		apiKey = key;
	}

	public static String getApiKey() {
		return apiKey;
	}
}
