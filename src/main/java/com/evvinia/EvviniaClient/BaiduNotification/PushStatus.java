package com.evvinia.EvviniaClient.BaiduNotification;

/**
 * Whether push work has been started in this process.
 */
public final class PushStatus {
	private static final PushStatus instance = new PushStatus();
	public boolean started;

	public static PushStatus getInstance() {
		return instance;
	}
}
