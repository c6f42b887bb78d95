/*
 * Lets the user change an e-card password. onCreate reads customId, brandId and openBrh from the
 * args' "data" object and looks up the three password fields. onConfirm packs the typed values
 * with the card keys for a script call, and onForgetPwd hands the card keys to the reset-password
 * script. Here the card id goes out under the key "custId", not "customId".
 */
package com.evvinia.EvviniaClient.Controller.ECard;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ECardModifyPwdController extends BaseController {

	private String customId = null;
	private String brandId = null;
	private String openBrh = null;
	private EditText oldPwdInput = null;
	private EditText newPwdInput = null;
	private EditText confirmPwdInput = null;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.ecard_modify_pwd);
	}

	@Override
	protected final String getTitleText() {
		return this.getString(R.string.ecard_modify_pwd);
	}

	@Override
	protected final String getSubtitle() {
		return this.getString(R.string.ecard_modify_pwd_subtitle);
	}

	@Override
	protected final String getActionTitle() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        hideTitleBar = false;
		
		super.onCreate(savedInstanceState);
		
		// Closes the screen when no "data" object was passed, which leaves the input fields null.
		if (args == null || args.optJSONObject("data") == null) {
			finish();
			return;
		}
		
		JSONObject data = args.optJSONObject("data");
		customId = data.optString("customId");
		brandId = data.optString("brandId");
		openBrh = data.optString("openBrh");
		
		oldPwdInput = (EditText)findViewById(R.id.old_pwd_input);
		newPwdInput = (EditText)findViewById(R.id.new_pwd_input);
		confirmPwdInput = (EditText)findViewById(R.id.confirm_pwd_input);
	}
	
	public void onForgetPwd(View view) {
		JSONObject params = new JSONObject();
		try {
			params.put("custId", this.customId);
			params.put("brandId", this.brandId);
			params.put("openBrh", this.openBrh);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.callScript("ECard.onShowResetPwd", params);
	}
	
	/**
	 * Sends the old, new and confirm text plus the old and new lengths. The values are not
	 * compared here, so the script receives both the new and the confirm value as typed.
	 */
	public void onConfirm(View view) {
		JSONObject params = new JSONObject();
		try {
			params.put("oldPwd", oldPwdInput.getText().toString());
			params.put("newPwd", newPwdInput.getText().toString());
			params.put("confirmPwd", confirmPwdInput.getText().toString());
			params.put("oldPwd_len", oldPwdInput.getText().toString().length());
			params.put("pwd_len", newPwdInput.getText().toString().length());
			params.put("custId", this.customId);
			params.put("brandId", this.brandId);
			params.put("openBrh", this.openBrh);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.callScript("window.Controller.ECard.onConfirmModifyPwd", params);
	}
}
