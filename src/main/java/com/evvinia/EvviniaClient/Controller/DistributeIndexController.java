/*
 * Shows args.data.url in a WebView with JavaScript enabled, and routes its navigation through
 * UrlOverrideClient. Without args or a data object, the screen closes at once. exit returns to
 * HomeController.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evvinia.EvviniaClient.R;

/**
 * A public account's web page; its allinpayclient: links go to UrlOverrideClient.
 */
public class DistributeIndexController extends BaseController {
	WebView webView;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.activity_distribute_index);
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.distribute_index_title);
	}

	@Override
	protected final String getSubtitle() {
		return null;
	}

	@Override
	protected final String getActionTitle() {
		return null;
	}

	public void exit(View view) {
		Intent intent = new Intent(this, HomeController.class);
		// If HomeController is already in the task, CLEAR_TOP finishes every activity above it,
		// this one included, and brings it to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (args == null || args.optJSONObject("data") == null) {
			finish();
			// finish does not stop onCreate, so this return keeps the rest of the code from
			// dereferencing the missing data.
			return;
		}
		webView = (WebView) findViewById(R.id.distribute_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new UrlOverrideClient(this));
		// optString gives an empty string when url is missing.
		webView.loadUrl(args.optJSONObject("data").optString("url"));
	}
}
