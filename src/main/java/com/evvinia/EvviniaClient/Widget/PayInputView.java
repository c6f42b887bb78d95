/*
 * Holds payment input fields, shows a chosen subset of them in its first child container, and
 * gathers what was entered into a JSON object. The constructor sets the three PassGuardEdit fields
 * to a six-digit number pad and starts in mode 1. setInputMode picks the visible fields and can
 * register the secure ones with a controller. getInputDic walks only the views currently in the
 * container, so its keys depend on the last mode set.
 */
package com.evvinia.EvviniaClient.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.evvinia.passguard.PassGuardEdit;

import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInputView extends LinearLayout {
	protected EditText cardNoEdit;
	protected String accountNo;
	protected PassGuardEdit eCardPwdEdit;
	protected LinearLayout container;
	protected EditText mobileEdit;
	protected PayVerifyView mvCodeView;
	protected PassGuardEdit pinEdit;
	protected PassGuardEdit payPwdEdit;

	public PayInputView(Context context) {
		this(context, null);
	}

	public PayInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_payinputlist, this);
		// The inflated layout's root becomes the container whose children setInputMode rebuilds.
		container = (LinearLayout) getChildAt(0);
		pinEdit = (PassGuardEdit) findViewById(R.id.et_pin);
		pinEdit.useNumberPad(true);
		pinEdit.setMaxLength(6);
		payPwdEdit = (PassGuardEdit) findViewById(R.id.et_paypassword);
		payPwdEdit.useNumberPad(true);
		payPwdEdit.setMaxLength(6);
		eCardPwdEdit = (PassGuardEdit) findViewById(R.id.edt_ecardPwd);
		eCardPwdEdit.useNumberPad(true);
		eCardPwdEdit.setMaxLength(6);
		cardNoEdit = (EditText) findViewById(R.id.et_cardno);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		mvCodeView = (PayVerifyView) findViewById(R.id.mv_msgcode);

		setInputMode(1, null);
	}

	public final void clearAll() {
		pinEdit.clear();
		payPwdEdit.clear();
		eCardPwdEdit.clear();
	}

	public final void setInputMode(int mode, BaseController caller) {
		// Every mode starts from an empty container, so fields from the previous mode are dropped;
		// mode 5 and any value outside 0 to 6 leave it empty.
		container.removeAllViews();
		switch (mode) {
		case 0:
			container.addView(payPwdEdit);
			break;
		case 1:
			container.addView(payPwdEdit);
			container.addView(mvCodeView);
			break;
		case 2:
			container.addView(pinEdit);
			container.addView(mvCodeView);
			break;
		case 3:
			container.addView(payPwdEdit);
			container.addView(pinEdit);
			container.addView(mvCodeView);
			break;
		case 4:
			container.addView(eCardPwdEdit);
			break;
		case 5:
			break;
		case 6:
			container.addView(cardNoEdit);
			container.addView(mobileEdit);
			break;
		default:
			break;
		}
		// Only PassGuardEdit children are registered; mode 3, for example, registers the payment
		// password and PIN fields but not the code view.
		if (caller != null) {
			for (int i = 0; i < container.getChildCount(); i++) {
				View child = container.getChildAt(i);
				if (child instanceof PassGuardEdit) {
					caller.registerPassGuardEdit(caller, (PassGuardEdit) child);
				}
			}
		}
	}

	public String getAccountNo() {
		return accountNo;
	}

	public JSONObject getInputDic() {
		String key = "";
		String value = "";
		int length = 0;

		CipherKeyHolder keyHolder = CipherKeyHolder.getInstance();
		// A new cipher key is generated on every call and set on each secure field before its
		// output is read, so the key written under ciperKey is the one those fields were given.
		keyHolder.generateCipherKey();
		JSONObject json = new JSONObject();
		try {
			json.put("ciperKey", keyHolder.cipherKey);

			for (int i = 0; i < container.getChildCount(); i++) {
				View child = container.getChildAt(i);
				if (child instanceof PassGuardEdit) {
					((PassGuardEdit) child).setCipherKey(keyHolder.cipherKey);
				}
				if (child == payPwdEdit) {
					key = "payPwd";
					value = ((PassGuardEdit) child).getOutput1();
					length = ((PassGuardEdit) child).getOutput3();
				} else if (child == pinEdit) {
					key = "pin";
					// The PIN and e-card password outputs take the value from setAccountNo, which
					// is null if it was never set.
					value = ((PassGuardEdit) child).getOutput4(PayInputView.this.accountNo);
					length = ((PassGuardEdit) child).getOutput3();
				} else if (child == eCardPwdEdit) {
					key = "eCardPwd";
					value = ((PassGuardEdit) child).getOutput4(PayInputView.this.accountNo);
					length = ((PassGuardEdit) child).getOutput3();
				} else if (child == cardNoEdit) {
					key = "cardNo";
					value = ((EditText) child).getText().toString();
					length = value.length();
				} else if (child == mobileEdit) {
					key = "mobile";
					value = ((EditText) child).getText().toString();
					length = value.length();
				} else if (child == mvCodeView) {
					key = "authCode";
					value = ((PayVerifyView) child).getEt_code().getText().toString();
					length = value.length();
				} else {
					// unknown child views are still written, with empty key and value
					key = "";
					value = "";
					length = 0;
				}

				// Each field adds two entries; mode 2 yields ciperKey, pin, pinLength, authCode
				// and authCodeLength, e.g. authCode "1234" with authCodeLength 4.
				json.put(key, value);
				json.put(key + "Length", length);
			}

			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	public PayVerifyView getMvCode() {
		return mvCodeView;
	}

	public EditText getTfMobile() {
		return mobileEdit;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setMvCode(PayVerifyView view) {
		// Only the field is replaced; setInputMode and getInputDic use this reference, so the new
		// view is the one added and read.
		mvCodeView = view;
	}

	public void setTfMobile(EditText tf) {
		mobileEdit = tf;
	}
}
