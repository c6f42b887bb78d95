/*
 * A LinearLayout that inflates a phone number field, a code field and a request button. After a
 * request, startCountdown disables the button and runs a 60-second CodeCountDownTimer, which
 * re-enables it. The constructor calls initViews, and subclasses override it to inflate a
 * different layout and bind their own views.
 */
package com.evvinia.EvviniaClient.Widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvinia.EvviniaClient.R;

public class MobileVerifyView extends LinearLayout {
	protected EditText codeEdit;
	protected Context context;
	protected EditText mobileEdit;
	protected Button reqCodeBtn;

	public MobileVerifyView(Context context) {
		this(context, null);
	}

	public MobileVerifyView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);

	}

	public final void startCountdown() {
		reqCodeBtn.setEnabled(false);
		new CodeCountDownTimer(this).start();
	}

	/**
	 * Runs during the superclass constructor, so an override executes before the subclass's own
	 * field initializers.
	 */
	protected void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_mobilevalidate, this);
		this.context = context;

		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		codeEdit = (EditText) findViewById(R.id.et_twilcode);
		reqCodeBtn = (Button) findViewById(R.id.btn_twilcode);

	}

	public Button getBtn_reqCode() {
		return reqCodeBtn;
	}

	public EditText getEt_code() {
		return codeEdit;
	}

	public EditText getEt_mobile() {
		return mobileEdit;
	}

	public void setCodeMaxLength(int maxlength) {
		// Replaces any filters already on the field, including ones set in the layout.
		InputFilter[] filter = { new InputFilter.LengthFilter(maxlength) };
		codeEdit.setFilters(filter);

	}

	public void setMobileMaxLength(int maxlength) {
		InputFilter[] filter = { new InputFilter.LengthFilter(maxlength) };
		mobileEdit.setFilters(filter);
	}

}
