/*
 * Routes the home WebView's navigation: tel links open the dialer, and links with the app's custom
 * scheme become a JSON action handed to JsActionRunnable. Every other link loads in the same view.
 * After each page finishes loading, it highlights the tab whose path the URL contains.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容(WebView)控制类
 * 
 * @see WebView
 */
final class HomeWebViewClient extends WebViewClient {

	final HomeController homeController;

	HomeWebViewClient(HomeController homeController) {
		this.homeController = homeController;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The checks run in this order and the first match wins, so a URL containing both "/Home"
		// and "/Find" highlights the first tab ID.
		if (url.contains("/Home")) {
			homeController.highlightTab("2015081110142");
		} else if (url.contains("/Category")) {
			homeController.highlightTab("2015081110144");
		} else if (url.contains("/Find")) {
			homeController.highlightTab("2015081110143");
		} else if (url.contains("/Mycenter")) {
			homeController.highlightTab("2015081110145");
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			homeController.startActivity(intent);
		} else {
			Uri uri = Uri.parse(url);
			Log.e("URI", "the uri is: " + uri);
			String scheme = uri.getScheme();
			if (scheme != null && "allinpayclient".equals(scheme)) {
				// Only pages of the home page's own site run app actions.
				if (!TextUtils.equals(Uri.parse(homeController.homeUrl).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
					return true;
				}
				// Each query pair becomes a JSON string field, and a duplicate key keeps its last
				// value.
				String query = uri.getEncodedQuery();
				JSONObject extra = new JSONObject();
				if(query != null) {
					String[] params = query.split("&");
					for (int i = 0; i < params.length; i++) {
						String param = params[i];
						String[] keyValue = param.split("=");
						// "=".split("=") yields an empty array, which is why count can be zero. A
						// bare "flag" or an "a=b=c" pair keeps the key with an empty value.
						int count = keyValue.length;
						if (count == 0) {
							continue;
						}
						String key = Uri.decode(keyValue[0]);
						String value = "";
						if (2 == count) {
							value = Uri.decode(keyValue[1]);
						}
						if (key == null || value == null) {
							continue;
						}
						try {
							extra.put(key, value);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				// The custom URL itself is never loaded; the action runs 300 ms later on the
				// controller's handler.
				homeController.webView.stopLoading();
				homeController.handler.postDelayed(new JsActionRunnable(this, extra), 300L);
			} else {
				view.loadUrl(url);
			}
		}
		// Returning true for every URL stops the WebView from loading anything on its own;
		// ordinary links reach it only through the loadUrl call above.
		return true;
	}
}
