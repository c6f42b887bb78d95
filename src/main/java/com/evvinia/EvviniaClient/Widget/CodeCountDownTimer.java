package com.evvinia.EvviniaClient.Widget;

import android.os.CountDownTimer;

import com.evvinia.EvviniaClient.R;

/**
 * Counts down 60 seconds in one-second ticks for its owning MobileVerifyView, showing the whole
 * seconds left on the owner's request button and restoring its label and enabled state when time
 * runs out.
 */
final class CodeCountDownTimer extends CountDownTimer {
	final MobileVerifyView owner;

	public CodeCountDownTimer(MobileVerifyView view) {
		super(60000, 1000);
		this.owner = view;
	}

	@Override
	public final void onFinish() {
		owner.reqCodeBtn.setText(owner.context.getString(R.string.get_sec));
		owner.reqCodeBtn.setEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division truncates, so 42500 ms left shows as 42 followed by the suffix string.
		owner.reqCodeBtn.setText(millisUntilFinished / 1000L
				+ owner.context.getString(R.string.get_msecond));
	}

}
