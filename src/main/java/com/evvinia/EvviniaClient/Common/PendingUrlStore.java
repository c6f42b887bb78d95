package com.evvinia.EvviniaClient.Common;

/**
 * A URL for the home screen to open when it next comes to the front.
 */
public final class PendingUrlStore {
	private static String url;

	public static String getUrl() {
		return url;
	}

	public static void setUrl(String pendingUrl) {
		url = pendingUrl;
	}
}
