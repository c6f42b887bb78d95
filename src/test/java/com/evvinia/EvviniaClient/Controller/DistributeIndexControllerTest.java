/*
 * Drives a public-account web page by feeding URLs to its WebViewClient as if links were tapped.
 * An allinpayclient: action becomes a PublicAccountList script call with the query as JSON. A
 * plain http link loads in the page, tel: starts a dialer, and exit starts Home. goback finishes
 * the page only when it is back on its start URL.
 */
package com.evvinia.EvviniaClient.Controller;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.Common.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A public account's page and its links. */
@RunWith(RobolectricTestRunner.class)
public class DistributeIndexControllerTest {
	private DistributeIndexController page;

	private void link(String url) {
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
		// The main looper is run 300 ms forward after each link, so posted handling has run before
		// the checks.
		shadowOf(getMainLooper()).idleFor(300, MILLISECONDS);
	}

	@Test
	public void pageShowsItsUrlAndRunsItsLinks() throws Exception {
		AppDriver app = new AppDriver();
		// These fixed coordinates are what the location action reports, with coortype bd09ll.
		AppGlobals.getInstance().latitude = 31.5;
		AppGlobals.getInstance().longitude = 121.25;
		page = app.open(DistributeIndexController.class, "{\"data\":{\"url\":\"http://wds.example/pa\"}}");
		assertEquals("http://wds.example/pa", shadowOf(page.webView).getLastLoadedUrl());
		link("allinpayclient:?action=login&appId=2015081110145");
		// Query values are posted as strings; appId stays a quoted string, not a number.
		assertEquals("{\"action\":\"login\",\"appId\":\"2015081110145\"}", app.lastData("PublicAccountList.onLogin").toString());
		link("allinpayclient:?action=location");
		assertEquals("{\"action\":\"location\",\"lat\":31.5,\"lon\":121.25,\"coortype\":\"bd09ll\"}",
				app.lastData("PublicAccountList.onLocate").toString());
		link("allinpayclient:?action=pay&orderId=9");
		assertEquals("{\"action\":\"pay\",\"orderId\":\"9\"}", app.lastData("PublicAccountList.onPay").toString());
		link("http://wds.example/pb");
		assertEquals("http://wds.example/pb", shadowOf(page.webView).getLastLoadedUrl());
		link("tel:95588");
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:95588", dial.getDataString());
		link("allinpayclient:?action=exit");
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(HomeController.class.getName(), home.getComponent().getClassName());
		// exit starts Home with CLEAR_TOP and does not finish the page itself.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertFalse(page.isFinishing());
		link("http://other.example/p");
		// goback while on another page leaves the page open; once the start URL is loaded again,
		// goback finishes it.
		link("allinpayclient:?action=goback");
		assertFalse(page.isFinishing());
		link("http://wds.example/pa");
		link("allinpayclient:?action=goback");
		assertTrue(page.isFinishing());
	}
}
