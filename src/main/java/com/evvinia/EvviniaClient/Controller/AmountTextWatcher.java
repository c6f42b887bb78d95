/*
 * Keeps controller.hintText visible only while the watched field is empty; the other two callbacks
 * do nothing.
 */
package com.evvinia.EvviniaClient.Controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the hint while the mobile number field is empty.
 */
final class AmountTextWatcher implements TextWatcher {
	final MobileIndexController controller;

	AmountTextWatcher(MobileIndexController controller) {
		this.controller = controller;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// This runs after every edit, deletions included, so clearing the field brings the hint
		// back.
		controller.hintText.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
