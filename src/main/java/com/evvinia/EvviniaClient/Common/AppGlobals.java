/*
 * Holds a single shared instance with the last known coordinates, a main-looper handler and the
 * screen currently in front. Native code calls page functions through runScript, which loads a
 * javascript: URL into the registered web view. The page calls back into the two
 * @JavascriptInterface methods, which it sees under the name "AppGlobals". Every entry point moves
 * to the main thread before it touches views or activities. currentController must already be set,
 * as BaseController.onResume does, before openController, callPhone or handleAction run.
 */
package com.evvinia.EvviniaClient.Common;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evvinia.EvviniaClient.Controller.BaseController;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * App-wide state, and the bridge between the native screens and the scripts of the home web page.
 */
public final class AppGlobals {
	private static final AppGlobals instance = new AppGlobals();
	public double latitude;
	public double longitude;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
	 * posts it.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public BaseController currentController;
	private WebView scriptView;

	public static AppGlobals getInstance() {
		return instance;
	}

	/**
	 * The web view whose page runs the scripts; they call back through this object as "AppGlobals".
	 */
	public void setScriptView(WebView webView) {
		scriptView = webView;
		// After this, the page's scripts can call the @JavascriptInterface methods of this object
		// as AppGlobals.openController(...) and AppGlobals.handleAction(...).
		webView.addJavascriptInterface(this, "AppGlobals");
	}

	public void runScript(final String call) {
		runOnMainThread(new Runnable() {
			public void run() {
				if (scriptView != null) {
					// If no view has been set yet, the call is dropped without an error.
					scriptView.loadUrl("javascript:" + call);
				}
			}
		});
	}

	public void openController(Class cls, JSONObject data) {
		// The foreground controller is the Context, so the new screen opens on top of it.
		Intent intent = new Intent(currentController, cls);
		if (data != null) {
			// BaseController.onCreate parses this string extra back into its args field; with null
			// data the extra is absent and args stays null.
			intent.putExtra("args", data.toString());
		}
		currentController.startActivityForResult(intent, 0);
	}

	public void callPhone(String number) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		currentController.startActivity(intent);
	}

	/**
	 * WebView calls interface methods on a background thread, so the work is posted to the main
	 * thread.
	 */
	@JavascriptInterface
	public void openController(final String className, final String json) {
		runOnMainThread(new Runnable() {
			public void run() {
				try {
					// className must be fully qualified; an unknown class or malformed JSON is
					// only printed, and nothing opens.
					openController(Class.forName(className), json == null ? null : new JSONObject(json));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@JavascriptInterface
	public void handleAction(final String viewName, final String id, final String json) {
		runOnMainThread(new Runnable() {
			public void run() {
				try {
					// nextValue accepts any JSON value, so body may be a JSONObject, a JSONArray,
					// a String, a Boolean, a Number or JSONObject.NULL. For example, "true"
					// arrives as Boolean.TRUE.
					Object body = json == null ? null : new JSONTokener(json).nextValue();
					currentController.performAction(viewName, id, body);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void runOnMainThread(Runnable runnable) {
		// On the main thread the runnable runs at once and synchronously; otherwise it is queued
		// and the caller returns first.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			handler.post(runnable);
		}
	}
}
