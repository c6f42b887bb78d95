/*
 * Drives a gesture pattern screen through numbered states. State 0 verifies the pattern; 1 and 2
 * draw and repeat a new one; 3 verifies the old one before 4 and 5 draw and repeat its
 * replacement. Patterns drawn on the LockPatternView go to GestureInputListener. The static
 * helpers move the state, store the pattern's digest under a per-user key or clear it, and finish
 * with a result. updateState shows the prompt that matches the current state.
 */
package com.evvinia.EvviniaClient.Controller;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.GestureLock.LockPatternView;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;
import com.evvinia.EvviniaClient.util.ConfigMapLoader;
import com.evvinia.EvviniaClient.util.KeyEncoder;

/**
 * Gesture password: verifies (state 0), sets (1, 2) or changes (3, then 4, 5) the user's pattern,
 * as args.data.iPwdState "1", "2" or "3" asks.
 */
public final class GestureLockController extends BaseController {
	int failedAttempts;
	int currentState;
	String userId;
	LockPatternView lockView;
	String firstPattern;
	TextView messageView;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.activity_gesture_lock);
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.gesture_title);
	}

	@Override
	protected final String getSubtitle() {
		return null;
	}

	@Override
	protected final String getActionTitle() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String pwdState = args.optJSONObject("data").optString("iPwdState");
		// "2" maps to state 1 and "3" to state 3; anything else, "1" or a missing value included,
		// maps to 0. args must hold a data object.
		currentState = "2".equals(pwdState) ? 1 : "3".equals(pwdState) ? 3 : 0;
		// The stored pattern key includes this id, so each user has a separate pattern.
		userId = KeyEncoder.getString(this, "username");
		messageView = (TextView) findViewById(R.id.gesture_message);
		lockView = (LockPatternView) findViewById(R.id.gesture_lock_view);
		lockView.setPatternListener(new GestureInputListener(this));
		updateState(this);
	}

	public final void onForgetPwd(View v) {
		new AlertDialog.Builder(this).setMessage(R.string.gesture_forget_message)
				.setPositiveButton(R.string.gesture_ok, new GestureDialogClickListener(this))
				.setNegativeButton(R.string.gesture_cancel, null).show();
	}

	static void onVerifySuccess(GestureLockController c, String pattern) {
		// In change mode, a correct old pattern moves to state 4 and resets firstPattern and
		// failedAttempts, so the new pattern starts fresh.
		if (c.currentState == 3) {
			c.currentState = 4;
			c.firstPattern = null;
			c.failedAttempts = 0;
		} else {
			c.setResult(RESULT_OK);
			c.finish();
		}
	}

	static void savePattern(GestureLockController c, String pattern) {
		// Only the digest of the pattern's bytes is stored; for "0124", for example, that is the
		// digest of the four characters.
		ConfigMapLoader.write(c, KeyEncoder.encode("gesture_pwd" + c.userId), CipherKeyHolder.digest(pattern.getBytes()));
		c.setResult(RESULT_OK);
		c.finish();
	}

	static void onLockFailed(GestureLockController c) {
		// This uses the same key as savePattern, so it replaces the user's stored entry with null
		// before finishing with RESULT_CANCELED.
		ConfigMapLoader.write(c, KeyEncoder.encode("gesture_pwd" + c.userId), null);
		c.setResult(RESULT_CANCELED);
		c.finish();
	}

	static void updateState(GestureLockController c) {
		int text = R.string.gesture_verify;
		// States 1 and 4 ask for a new pattern, 2 and 5 ask to repeat it, and 3 asks for the old
		// one; 0 keeps the verify prompt.
		if (c.currentState == 1 || c.currentState == 4) {
			text = R.string.gesture_set;
		} else if (c.currentState == 2 || c.currentState == 5) {
			text = R.string.gesture_set_again;
		} else if (c.currentState == 3) {
			text = R.string.gesture_verify_old;
		}
		// The message is applied through the handler, on the main thread, by
		// GestureMessageRunnable.
		c.handler.post(new GestureMessageRunnable(c, c.getString(text)));
	}
}
