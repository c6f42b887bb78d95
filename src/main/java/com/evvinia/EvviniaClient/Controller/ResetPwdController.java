/*
 * Reads the mobile number and the code from the MobileVerifyView tagged "mobileVerifyView", adds
 * them to args.data and calls ResetPwd.onNext with it.
 */
package com.evvinia.EvviniaClient.Controller;

import android.view.View;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Widget.MobileVerifyView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of a password reset: mobile number and SMS code.
 */
public class ResetPwdController extends BaseController {

	@Override
	protected final void initLayout() {
		setContentView(R.layout.activity_reset_pwd);
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.reset_pwd_title);
	}

	@Override
	protected String getSubtitle() {
		return null;
	}

	@Override
	protected final String getActionTitle() {
		return null;
	}

	public void onNext(View view) {
		MobileVerifyView verifyView = (MobileVerifyView) findViewByName("mobileVerifyView");
		// args must hold a data object. That object is changed in place, so whatever the page put
		// in it goes back with mobile and code added or overwritten.
		JSONObject data = args.optJSONObject("data");
		try {
			data.put("mobile", verifyView.getEt_mobile().getText().toString());
			data.put("code", verifyView.getEt_code().getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callScript("ResetPwd.onNext", data);
	}
}
