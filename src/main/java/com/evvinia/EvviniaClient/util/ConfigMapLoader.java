/*
 * Reads key/value maps from UTF-8 .properties assets, and reads and writes strings in one private
 * preference file. load copies the parsed properties into a fresh HashMap. read and write share
 * the PREFS file name, so a value stored by write is what read returns.
 */
package com.evvinia.EvviniaClient.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Maps shipped as assets ("name.properties"), and the app's preference store.
 */
public final class ConfigMapLoader {
	private static final String PREFS = "evvinia";

	public static Map<String, String> load(Context context, String name) {
		Map<String, String> map = new HashMap<String, String>();
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open(name + ".properties");
			properties.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (IOException e) {
			// A missing or unreadable asset yields an empty map rather than null.
			return map;
		}
		for (String key : properties.stringPropertyNames()) {
			map.put(key, properties.getProperty(key));
		}
		return map;
	}

	public static String read(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
	}

	/** Stores value under key; a null value removes the key. */
	public static void write(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		// A null value deletes the key, so read then returns its null default.
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		// commit writes the change before returning.
		editor.commit();
	}
}
