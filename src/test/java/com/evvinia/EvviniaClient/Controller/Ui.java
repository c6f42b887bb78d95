package com.evvinia.EvviniaClient.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

/** Helpers of the screen tests: exact script payloads, taps by a view's text, shown texts and art. */
public final class Ui {

	/** expected may use single quotes; keys must be in the order the screen puts them. */
	public static void assertData(String expected, JSONObject actual) throws Exception {
		assertEquals(new JSONObject(expected).toString(), actual.toString());
	}

	/** Taps the first shown clickable view whose text holds text. */
	public static void tap(Activity a, String text) {
		ArrayList<View> found = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v.isClickable()) {
				v.performClick();
				return;
			}
		}
		fail(text);
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The drawable resource an image or background was made from. */
	public static int art(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}
}
