/*
 * Collects a new password and its confirmation and hands them to whichever script function the
 * caller named. onCreate reads the title from args and the function name from the args' "data"
 * object. onSubmit then calls that function with the two inputs.
 */
package com.evvinia.EvviniaClient.Controller.ECard;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ECardResetPwdSubmitController extends BaseController {

	protected EditText pwdInput = null;
	protected EditText confirmPwdInput = null;
	private String nextFunc = null;
	

	@Override
	protected final void initLayout() {
		setContentView(R.layout.ecard_reset_pwd);
	}

	@Override
	protected final String getTitleText() {
		// Returns null; onCreate instead sets the title view from the args' "title" value.
		return null;
	}

	@Override
	protected final String getSubtitle() {
		return this.getString(R.string.ecard_reset_pwd_subtitle2);
	}

	@Override
	protected final String getActionTitle() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without a "data" object there is no function to call, so the screen closes.
		if (args == null || args.optJSONObject("data") == null) {
			finish();
			return;
		}
		
		pwdInput = (EditText)findViewById(R.id.pwd_input);
		confirmPwdInput = (EditText)findViewById(R.id.reset_confirm_pwd_input);
		
		titleView.setText(args.optString("title"));
		
		JSONObject data = args.optJSONObject("data");
		nextFunc = data.optString("nextFunc");
	}
	
	public void onSubmit(View view) {
		JSONObject params = new JSONObject();
		try {
			params.put("pwd", pwdInput.getText());
			params.put("confirmPwd", confirmPwdInput.getText());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.callScript(nextFunc, params);
	}
}
