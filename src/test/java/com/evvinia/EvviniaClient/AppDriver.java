package com.evvinia.EvviniaClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evvinia.EvviniaClient.Common.AppGlobals;
import com.evvinia.EvviniaClient.Controller.HomeController;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as a user does: Home from the launcher, screens opened as the scripts open them,
 * the scripts' calls read from the script WebView.
 */
public final class AppDriver {
	public final HomeController home;
	/** The page Home loaded when it was created, before its first script call. */
	public final String startUrl;

	public AppDriver() {
		this(new Intent(Intent.ACTION_MAIN));
	}

	public AppDriver(Intent launch) {
		ActivityController<HomeController> controller = Robolectric.buildActivity(HomeController.class, launch).create();
		home = controller.get();
		startUrl = shadowOf(webView()).getLastLoadedUrl();
		controller.start().postCreate(null).resume().visible();
	}

	public WebView webView() {
		return (WebView) home.findViewById(R.id.webView);
	}

	/** Opens a screen as the scripts do, through AppGlobals' JavaScript interface. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T open(Class<T> cls, String json) {
		AppGlobals.getInstance().openController(cls.getName(), json);
		return (T) startNext(AppGlobals.getInstance().currentController);
	}

	/** Starts the activity that the given one started last. */
	public Activity startNext(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A script's action on a named view of the screen in front. */
	public void action(String viewName, String id, String json) {
		AppGlobals.getInstance().handleAction(viewName, id, json);
		ShadowLooper.idleMainLooper();
	}

	/** The last script call, e.g. "Pay.onQuit({...})". */
	public String lastCall() {
		ShadowLooper.idleMainLooper();
		String url = shadowOf(webView()).getLastLoadedUrl();
		assertTrue(url, url.startsWith("javascript:"));
		return url.substring("javascript:".length());
	}

	/** The data of the last script call, which must be to function. */
	public JSONObject lastData(String function) throws Exception {
		String call = lastCall();
		assertTrue(call, call.startsWith(function + "("));
		String json = call.substring(function.length() + 1, call.length() - 1);
		return json.isEmpty() ? null : new JSONObject(json);
	}
}
