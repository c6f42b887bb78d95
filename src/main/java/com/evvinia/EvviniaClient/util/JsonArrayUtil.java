package com.evvinia.EvviniaClient.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Turns a JSONArray into a list of its elements.
 */
public final class JsonArrayUtil {

	public static List toList(JSONArray array) {
		if (array == null) {
			return null;
		}
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.opt(i));
		}
		return list;
	}
}
