/*
 * Runs one app action requested from a web page, using the JSON that HomeWebViewClient built from
 * the link's query. The "action" value picks the branch. Most branches forward the data to a
 * script function on HomeController, sometimes with extra keys added. Others open a screen, start
 * a scan, show the share panel or launch payment. An absent or unknown action does nothing, since
 * optString yields "" and no branch matches.
 */
package com.evvinia.EvviniaClient.Controller;

import android.util.Log;
import android.view.View;

import com.evvinia.EvviniaClient.R;
import com.evvinia.payment.PayHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class JsActionRunnable implements Runnable {
	
	final HomeWebViewClient webViewClient;

	private final JSONObject data;

	JsActionRunnable(HomeWebViewClient webViewClient, JSONObject data) {
		this.webViewClient = webViewClient;
		this.data = data;
	}
	
	@Override
	public final void run() {
		String action = data.optString("action");
		Log.e("ACTION", "The action is " + action + "data:"+ data.toString());
		if (action.equals("login")) {
			// getAppId is "1" only when appId equals this ID, which is the same one
			// HomeWebViewClient highlights for "/Mycenter". Any other or missing appId gives "0".
			if(data.optString("appId").equals("2015081110145")){
				try {
					data.put("getAppId", "1");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				try {
					data.put("getAppId", "0");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			webViewClient.homeController.callScript("PublicAccountList.onLogin", data);
		} else if (action.equals("map")) {
			try {
				// Copies latitude and longitude into lat and lon and keeps the originals; missing
				// values become "".
				data.put("lat",data.optString("latitude"));
				data.put("lon",data.optString("longitude"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			webViewClient.homeController.callScript("window.Scene.showBaseMap", data);
		} else if (action.equals("swip")) {
			webViewClient.homeController.startScan();
		} else if (action.equals("setup")) {
			webViewClient.homeController.callScript("Home.showSafeSet", null);
		} else if (action.equals("bankcardlist")) {
			webViewClient.homeController.callScript("Home.showBankCardList", null);
		} else if (action.equals("personalcenter")) {
			webViewClient.homeController.callScript("Home.showSetup", null);
		} else if (action.equals("logout")) {
			JSONObject json = new JSONObject();
			try {
				json.put("msg", webViewClient.homeController.getString(R.string.home_logout_dialog_message));
				json.put("positiveButtonText", webViewClient.homeController.getString(R.string.home_logout_dialog_positive_button_label));
				json.put("negativeButtonText", webViewClient.homeController.getString(R.string.home_logout_dialog_negative_button_label));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			webViewClient.homeController.callScript("Home.onLogoutButtonClicked", json);
		} else if (action.equals("pay")) {
			// The payment data is stored on the controller before either payment path runs.
			webViewClient.homeController.paymentData = data;
			if (data.optString("payType1").equals("1")) {
				int requestCode = PayHelper.startPay(webViewClient.homeController,
						data.toString(), "00");
				// A return of -2 from PayHelper.startPay makes the controller show its pay-plugin
				// dialog; no other return code is checked here.
				if (-2 == requestCode) {
					webViewClient.homeController.showPayPluginDialog();
				}
			} else {
				webViewClient.homeController.callScript("PublicAccountList.onPay", data);
			}
		} else if (action.equals("share")) {
			// This branch only shows the panel and stores the data for later use.
			webViewClient.homeController.sharePanel.setVisibility(View.VISIBLE);
			webViewClient.homeController.shareData = data;
		} else if (action.equals("mobilePay")) {
			webViewClient.homeController.openController(MobileIndexController.class);
		} else if (action.equals("mobileFee")) {
			JSONObject json = new JSONObject();
			try {
				// Builds a fixed request instead of using the page's data.
				json.put("appId", "2014110510109");
				json.put("mobile", true);
				json.put("platform", "00");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			webViewClient.homeController.callScript("Home.showMyHide", json);
		}
	}
}
