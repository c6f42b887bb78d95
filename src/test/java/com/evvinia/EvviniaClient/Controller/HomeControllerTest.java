/*
 * Robolectric tests of the home activity, built by AppDriver. They reach its WebView clients
 * through shadows and push URLs through shouldOverrideUrlLoading. They then read what home sent to
 * the page with app.lastData and app.lastCall, and what it started with getNextStartedActivity.
 * State shared across tests sits in statics: PendingUrlStore is cleared after every test, and one
 * test sets location on the AppGlobals singleton. Timed steps are driven by idling the main looper
 * for 300 ms (link actions) or 50 ms (loads).
 */
package com.evvinia.EvviniaClient.Controller;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.android.pushservice.PushManager;
import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Common.AppGlobals;
import com.evvinia.EvviniaClient.Common.MyApplication;
import com.evvinia.EvviniaClient.Common.PendingUrlStore;
import com.evvinia.EvviniaClient.qrcode.MipcaCaptureController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Home from the launcher, its tabs, page links, pay, share, back and script answers. */
@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {
	/**
	 * The start URL that home builds with no launch data, start query or pending URL.
	 */
	private static final String HOME = "http://wds.example/AppForClient/Home/Index?mobile=undefined&appversion=1.1";
	private AppDriver app;

	/**
	 * PendingUrlStore is static, so a URL left by one test would replace home's start page in the
	 * next.
	 */
	@After
	public void clearPending() {
		PendingUrlStore.setUrl(null);
	}

	/**
	 * A tab counts as lit when its text color equals the highlight color resource.
	 */
	private boolean lit(int id) {
		return ((TextView) app.home.findViewById(id)).getCurrentTextColor() == app.home.getResources().getColor(R.color.font_app_layout_highlight);
	}

	/** The home page follows a link; allinpayclient: actions run 300 ms later. */
	private void link(String url) {
		link(HOME, url);
	}

	/**
	 * The page is loaded first so the link is followed from that page. The logout case shows that
	 * the page matters.
	 */
	private void link(String page, String url) {
		app.webView().loadUrl(page);
		shadowOf(app.webView()).getWebViewClient().shouldOverrideUrlLoading(app.webView(), url);
		// Link actions are delayed, so the looper is advanced 300 ms to let them run.
		shadowOf(getMainLooper()).idleFor(300, MILLISECONDS);
	}

	/**
	 * Each call pops one started intent, so calls must match the order in which activities were
	 * started.
	 */
	private Intent started() {
		return shadowOf(app.home).getNextStartedActivity();
	}

	/**
	 * Idles 50 ms first so that a load posted by home has happened before the last URL is read.
	 */
	private String loaded() {
		shadowOf(getMainLooper()).idleFor(50, MILLISECONDS);
		return shadowOf(app.webView()).getLastLoadedUrl();
	}

	@Test
	public void startLoadsHomeLightsItsTabFollowsProgressAndStartsPush() {
		app = new AppDriver();
		assertEquals(HOME, app.startUrl);
		assertTrue(lit(R.id.tv_home));
		WebChromeClient chrome = shadowOf(app.webView()).getWebChromeClient();
		chrome.onProgressChanged(app.webView(), 40);
		assertEquals(40, app.home.progressBar.getProgress());
		assertEquals(View.VISIBLE, app.home.progressBar.getVisibility());
		chrome.onProgressChanged(app.webView(), 100);
		assertEquals(View.GONE, app.home.progressBar.getVisibility());
		// Starting home also registers push with the API key checked here.
		assertEquals("evvinia-push-api-key", PushManager.getApiKey());
	}

	/**
	 * Any start source gets appversion=1.1 appended with "?" or "&", depending on whether it
	 * already has a query. The pending URL wins over a start query that is still set, and it is
	 * cleared once used.
	 */
	@Test
	public void launchDataStartQueryAndPendingUrlTakeHomesPlace() {
		Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("evvinia://start?http://wds.example/a"));
		assertEquals("http://wds.example/a?appversion=1.1", new AppDriver(launch).startUrl);
		((MyApplication) RuntimeEnvironment.getApplication()).setStartQuery("http://wds.example/b?x=1");
		assertEquals("http://wds.example/b?x=1&appversion=1.1", new AppDriver().startUrl);
		PendingUrlStore.setUrl("http://wds.example/c");
		assertEquals("http://wds.example/c?appversion=1.1", new AppDriver().startUrl);
		assertNull(PendingUrlStore.getUrl());
	}

	/**
	 * Clicking a tab's parent sends App.reload with an appId suffix for that tab and the location
	 * from AppGlobals, and lights only that tab. A finished page lights the tab that matches its
	 * path. For example, at i=0, clicking tv_mine expects suffix 143, and then /Mycenter/Index
	 * lights tv_search.
	 */
	@Test
	public void tabsReloadTheirAppAndFinishedPagesLightTheirTab() throws Exception {
		app = new AppDriver();
		AppGlobals.getInstance().latitude = 31.5;
		AppGlobals.getInstance().longitude = 121.25;
		int[] tabs = {R.id.tv_mine, R.id.tv_search, R.id.tv_more, R.id.tv_home};
		String[] apps = {"143", "145", "144", "142"};
		String[] pages = {"/Find/Index", "/Mycenter/Index", "/Category/Index", "/Home/Index"};
		WebViewClient client = shadowOf(app.webView()).getWebViewClient();
		for (int i = 0; i < tabs.length; i++) {
			((View) app.home.findViewById(tabs[i]).getParent()).performClick();
			assertEquals("{\"appId\":\"2015081110" + apps[i] + "\",\"platform\":\"01\",\"mobile\":true,\"lat\":31.5,"
					+ "\"lon\":121.25,\"coortype\":\"bd09ll\"}", app.lastData("App.reload").toString());
			for (int t : tabs) {
				assertEquals(t == tabs[i], lit(t));
			}
			client.onPageFinished(app.webView(), "http://wds.example/AppForClient" + pages[(i + 1) % 4]);
			for (int t : tabs) {
				assertEquals(t == tabs[(i + 1) % 4], lit(t));
			}
		}
	}

	@Test
	public void pageLinksRunTheirActions() throws Exception {
		app = new AppDriver();
		// Query values are URL-decoded (a%20b becomes "a b"). The login data gains getAppId "1"
		// for app 2015081110145 and "0" for 2015081110142.
		link("allinpayclient:?action=login&appId=2015081110145&name=a%20b");
		assertEquals("{\"action\":\"login\",\"appId\":\"2015081110145\",\"name\":\"a b\",\"getAppId\":\"1\"}",
				app.lastData("PublicAccountList.onLogin").toString());
		link("allinpayclient:?action=login&appId=2015081110142");
		assertEquals("0", app.lastData("PublicAccountList.onLogin").getString("getAppId"));
		// Map links copy latitude and longitude into the extra lat and lon fields.
		link("allinpayclient:?action=map&latitude=31.5&longitude=121.25");
		assertEquals("{\"action\":\"map\",\"latitude\":\"31.5\",\"longitude\":\"121.25\",\"lat\":\"31.5\",\"lon\":\"121.25\"}",
				app.lastData("window.Scene.showBaseMap").toString());
		String[][] calls = {{"setup", "Home.showSafeSet()"}, {"bankcardlist", "Home.showBankCardList()"},
				{"personalcenter", "Home.showSetup()"}};
		for (String[] c : calls) {
			link("allinpayclient:?action=" + c[0]);
			assertEquals(c[1], app.lastCall());
		}
		// Followed from a page other than home, logout leaves that page as the last loaded URL.
		link("http://other.example/p", "allinpayclient:?action=logout");
		assertEquals("http://other.example/p", loaded());
		// From the home page, the logout link hands the page a confirm dialog spec instead.
		link("allinpayclient:?action=logout");
		assertEquals("{\"msg\":\"确定要退出登录吗？\",\"positiveButtonText\":\"确定\",\"negativeButtonText\":\"取消\"}",
				app.lastData("Home.onLogoutButtonClicked").toString());
		link("allinpayclient:?action=mobileFee");
		assertEquals("{\"appId\":\"2014110510109\",\"mobile\":true,\"platform\":\"00\"}", app.lastData("Home.showMyHide").toString());
		link("allinpayclient:?action=swip");
		assertEquals(MipcaCaptureController.class.getName(), started().getComponent().getClassName());
		link("allinpayclient:?action=mobilePay");
		assertEquals(MobileIndexController.class.getName(), started().getComponent().getClassName());
		// tel: links open the dialer with the same URI. Plain http links load in the web view.
		link("tel:95588");
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:95588", dial.getDataString());
		link("http://wds.example/AppForClient/Find/Index");
		assertEquals("http://wds.example/AppForClient/Find/Index", shadowOf(app.webView()).getLastLoadedUrl());
		// A download that starts in the page opens its URL in another activity.
		shadowOf(app.webView()).getDownloadListener().onDownloadStart("http://wds.example/a.apk", "", "", "", 1);
		assertEquals("http://wds.example/a.apk", started().getDataString());
	}

	/**
	 * A payType1=1 pay link asks in a dialog and then starts a VIEW intent. A success result with
	 * request code 1356 posts the original pay data to the page, and a failure reloads app 142.
	 * payType1=2 goes straight to the page's onPay.
	 */
	@Test
	public void payGoesToThePlugInOrTheScriptAndThePlugInResultIsPosted() throws Exception {
		app = new AppDriver();
		link("allinpayclient:?action=pay&payType1=1&orderId=77");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		app.home.onActivityResult(1356, Activity.RESULT_OK, new Intent().putExtra("result", "{\"evvinia_pay_res\":"
				+ "\"evvinia_pay_success\",\"payAmount\":\"1.00\",\"payTime\":\"20150811\",\"payOrderId\":\"77\"}"));
		assertEquals("{\"action\":\"pay\",\"payType1\":\"1\",\"orderId\":\"77\"}",
				app.lastData("PublicAccountList.onChaJianPayCompleted").toString());
		app.home.onActivityResult(1356, Activity.RESULT_OK, new Intent().putExtra("result", "{\"evvinia_pay_res\":\"evvinia_pay_fail\"}"));
		assertEquals("2015081110142", app.lastData("App.reload").getString("appId"));
		link("allinpayclient:?action=pay&payType1=2&orderId=78");
		assertEquals("{\"action\":\"pay\",\"payType1\":\"2\",\"orderId\":\"78\"}", app.lastData("PublicAccountList.onPay").toString());
	}

	/**
	 * Targets home_share1 to home_share5 each share the same title and text. Targets 1–3 send url
	 * and image data, while 4 and 5 send titleUrl and no image. Each target toasts its outcome in
	 * the test environment.
	 */
	@Test
	public void sharePanelSharesToEachTargetAndToastsEachOutcome() {
		app = new AppDriver();
		link("allinpayclient:?action=share&title=T&text=B&url=http%3A%2F%2Fwds.example%2Fs&imageurl=");
		ViewGroup panel = app.home.sharePanel;
		assertEquals(View.VISIBLE, panel.getVisibility());
		String[] toasts = {"您尚未安装微信", "您尚未安装微信", "分享失败", "您尚未安装QQ", "您尚未安装QQ"};
		for (int i = 1; i <= 5; i++) {
			panel.findViewWithTag("home_share" + i).performClick();
			shadowOf(getMainLooper()).idle();
			assertEquals(toasts[i - 1], ShadowToast.getTextOfLatestToast());
			Platform.ShareParams sp = Platform.lastShared;
			assertEquals("T", sp.get("title"));
			assertEquals("B", sp.get("text"));
			assertEquals("http://wds.example/s", sp.get(i < 4 ? "url" : "titleUrl"));
			assertEquals(i < 4, sp.get("imageData") != null);
		}
		// The dialog shown while sharing is no longer showing afterwards.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		app.home.onComplete(new SinaWeibo(), Platform.ACTION_SHARE, null);
		shadowOf(getMainLooper()).idle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertFalse(app.home.isFinishing());
		app.home.onCancel(new Wechat(), Platform.ACTION_SHARE);
		shadowOf(getMainLooper()).idle();
		// Clicking the third child of the targets' grandparent then hides the panel as INVISIBLE,
		// not GONE.
		assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
		((ViewGroup) panel.findViewWithTag("home_share1").getParent().getParent()).getChildAt(2).performClick();
		assertEquals(View.INVISIBLE, panel.getVisibility());
	}

	/**
	 * With page history, back only calls goBack and shows no dialog. Without history, it asks, and
	 * confirming finishes home with result code 50.
	 */
	@Test
	public void backGoesBackInThePageElseAsksToLogOutAndExit() {
		app = new AppDriver();
		shadowOf(app.webView()).setCanGoBack(true);
		app.home.onBackPressed();
		assertEquals(1, shadowOf(app.webView()).getGoBackInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(app.webView()).setCanGoBack(false);
		app.home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.home.getString(R.string.dialog_msg_logout_and_exit), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(50, shadowOf(app.home).getResultCode());
		assertTrue(app.home.isFinishing());
	}

	/**
	 * The pending URL loads on the first resume with appversion added and shows the progress bar.
	 * The next resume only calls Home.onShow({}), so the URL is used once.
	 */
	@Test
	public void pendingUrlLoadsOnceWhenHomeComesBack() {
		app = new AppDriver();
		PendingUrlStore.setUrl("http://wds.example/p");
		app.home.progressBar.setVisibility(View.GONE);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(app.home);
		assertEquals("http://wds.example/p?appversion=1.1", loaded());
		assertEquals(View.VISIBLE, app.home.progressBar.getVisibility());
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(app.home);
		assertEquals("javascript:Home.onShow({})", loaded());
	}

	/**
	 * openController starts the named screen with the JSON in its "args" extra. A webView load
	 * gets appversion appended, and hidden true sets a home view to GONE.
	 */
	@Test
	public void scriptAnswersOpenScreensAndActOnHomesViews() throws Exception {
		app = new AppDriver();
		AppGlobals.getInstance().openController(DistributeIndexController.class.getName(), "{\"data\":{\"url\":\"http://wds.example/pa\"}}");
		Intent opened = started();
		assertEquals(DistributeIndexController.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://wds.example/pa", new org.json.JSONObject(opened.getStringExtra("args")).getJSONObject("data").getString("url"));
		app.action("webView", "load", "\"http://wds.example/x?a=1\"");
		assertEquals("http://wds.example/x?a=1&appversion=1.1", loaded());
		app.action("btn_login", "hidden", "true");
		assertEquals(View.GONE, app.home.findViewById(R.id.btn_login).getVisibility());
	}
}
