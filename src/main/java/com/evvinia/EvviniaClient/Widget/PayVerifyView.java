/*
 * Reuses MobileVerifyView's countdown and length limits over a different layout that shows the
 * phone number as text rather than an input field, and binds its own code field and request
 * button. Because mobileEdit is never bound here, getEt_mobile returns null.
 */
package com.evvinia.EvviniaClient.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

public class PayVerifyView extends MobileVerifyView {
	protected TextView tvMobile;

	public PayVerifyView(Context context) {
		super(context);
	}

	public PayVerifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_paymsgcode, this);
		this.context = context;
		tvMobile = (TextView) findViewById(R.id.tv_mobile);
		codeEdit = (EditText) findViewById(R.id.et_msgcode);
		reqCodeBtn = (Button) findViewById(R.id.btn_reqMsgCode);

	}

	public TextView getTvMobile() {
		return tvMobile;
	}

	public void setTvMobile(TextView textView) {
		tvMobile = textView;
	}
}
