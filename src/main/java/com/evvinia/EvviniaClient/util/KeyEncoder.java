package com.evvinia.EvviniaClient.util;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Stored values by key, and the storage key (MD5 hex) of a name; one store with ConfigMapLoader.
 */
public final class KeyEncoder {

	public static String getString(Context context, String key) {
		return ConfigMapLoader.read(context, key);
	}

	public static String encode(String name) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(name.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getDecodedString(Context context, String name) {
		return ConfigMapLoader.read(context, encode(name));
	}
}
