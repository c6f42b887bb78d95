/*
 * Robolectric tests that drive the gesture lock screen through an AppDriver. Each test first
 * stores or leaves out a pattern digest under a key built from the username written in setup. It
 * then opens the controller with an iPwdState value and draws patterns with synthesized touch
 * events. Finally it checks the prompt text, whether the screen finishes, its result code and what
 * is left in the config store. Because the stored key depends on that username, start and key()
 * must change together.
 */
package com.evvinia.EvviniaClient.Controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.GestureLock.LockPatternView;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;
import com.evvinia.EvviniaClient.util.ConfigMapLoader;
import com.evvinia.EvviniaClient.util.KeyEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

/** The gesture lock sets, verifies and changes the user's pattern. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockControllerTest {
	private AppDriver app;
	private GestureLockController lock;

	/**
	 * Runs before each test. It writes the username into home's config, and key() uses that same
	 * number.
	 */
	@Before
	public void start() {
		app = new AppDriver();
		ConfigMapLoader.write(app.home, "username", "13800000000");
	}

	/**
	 * The store key for the digest is the encoded "gesture_pwd" plus the phone number written in
	 * start().
	 */
	private String key() {
		return KeyEncoder.encode("gesture_pwd13800000000");
	}

	/**
	 * For example, open("2") passes {"data":{"iPwdState":"2"}}. These tests use 2 to set a first
	 * pattern, 1 to verify a stored one and 3 to change it.
	 */
	private void open(String state) {
		lock = app.open(GestureLockController.class, "{\"data\":{\"iPwdState\":\"" + state + "\"}}");
	}

	/** A finger goes down on the pattern's first dot, through the others, and up. */
	private void draw(String pattern) {
		LockPatternView v = lock.lockView;
		// The grid's y offset is a 32 scaled-pixel band at the top. The grid's side is the smaller
		// of the width and the height left below that band, and cell is a third of it.
		float band = 32 * v.getResources().getDisplayMetrics().scaledDensity;
		float cell = Math.min(v.getWidth(), v.getHeight() - band) / 3;
		for (int i = 0; i < pattern.length(); i++) {
			// Digit c selects column c % 3 and row c / 3. For example, '5' gives column 2 and row
			// 1, so the touch lands at the horizontal margin plus 2.5 cells, and at band plus 1.5
			// cells down.
			int c = pattern.charAt(i) - '0';
			float x = (v.getWidth() - 3 * cell) / 2 + (c % 3 + 0.5f) * cell;
			// Action 0 is ACTION_DOWN, which starts the gesture on the first dot. Every later dot
			// is reached by a move.
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : MotionEvent.ACTION_MOVE, x, band + (c / 3 + 0.5f) * cell, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Lets work posted by the lock view run before the test asserts on prompts or results.
		ShadowLooper.idleMainLooper();
	}

	private void assertPrompt(int text) {
		assertEquals(lock.getString(text), lock.messageView.getText().toString());
	}

	private void assertClosed(int result) {
		assertTrue(lock.isFinishing());
		assertEquals(result, shadowOf(lock).getResultCode());
	}

	/**
	 * With nothing stored, showGestureLock starts no screen. Setting takes two equal drawings, and
	 * a different second drawing sends the user back to the first prompt. Once a digest is stored,
	 * the same action opens the lock in verify mode.
	 */
	@Test
	public void setPatternTwiceThenHomesShowGestureLockVerifiesIt() {
		app.action("gestureLock", "showGestureLock", null);
		assertNull(shadowOf(app.home).getNextStartedActivity());
		open("2");
		assertPrompt(R.string.gesture_set);
		draw("0124");
		assertPrompt(R.string.gesture_set_again);
		draw("0125");
		assertEquals(lock.getString(R.string.gesture_pattern_differ), lock.lockView.getMessage());
		assertPrompt(R.string.gesture_set);
		draw("0124");
		draw("0124");
		assertClosed(Activity.RESULT_OK);
		// The store holds the digest of the pattern's bytes, not the pattern itself.
		assertEquals(CipherKeyHolder.digest("0124".getBytes()), ConfigMapLoader.read(app.home, key()));

		// Resuming home before the second action gives it the chance to act on the now-stored
		// digest.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(app.home);
		app.action("gestureLock", "showGestureLock", null);
		lock = (GestureLockController) app.startNext(app.home);
		assertPrompt(R.string.gesture_verify);
		draw("0124");
		assertClosed(Activity.RESULT_OK);
	}

	/**
	 * Each of the first four wrong drawings shows the tries left (4, 3, 2, 1) and keeps the screen
	 * open. The fifth cancels and deletes the stored digest.
	 */
	@Test
	public void fifthWrongPatternFailsTheLockAndRemovesThePattern() {
		ConfigMapLoader.write(app.home, key(), CipherKeyHolder.digest("0124".getBytes()));
		open("1");
		for (int left = 4; left > 0; left--) {
			draw("048");
			assertEquals(lock.getString(R.string.gesture_pattern_wrong, left), lock.lockView.getMessage());
			assertFalse(lock.isFinishing());
		}
		draw("048");
		assertClosed(Activity.RESULT_CANCELED);
		assertNull(ConfigMapLoader.read(app.home, key()));
	}

	/**
	 * Change mode verifies the old pattern, then sets the new one with two equal drawings and
	 * stores its digest.
	 */
	@Test
	public void changeVerifiesThenSetsAndForgotFailsTheLock() {
		ConfigMapLoader.write(app.home, key(), CipherKeyHolder.digest("0124".getBytes()));
		open("3");
		assertPrompt(R.string.gesture_verify_old);
		draw("0124");
		assertFalse(lock.isFinishing());
		assertPrompt(R.string.gesture_set);
		draw("3678");
		draw("3678");
		assertClosed(Activity.RESULT_OK);
		assertEquals(CipherKeyHolder.digest("3678".getBytes()), ConfigMapLoader.read(app.home, key()));

		// In verify mode, clicking the third child of the lock view's parent and confirming the
		// dialog cancels the screen and removes the stored digest.
		open("1");
		((ViewGroup) lock.lockView.getParent()).getChildAt(2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertClosed(Activity.RESULT_CANCELED);
		assertNull(ConfigMapLoader.read(app.home, key()));
	}
}
