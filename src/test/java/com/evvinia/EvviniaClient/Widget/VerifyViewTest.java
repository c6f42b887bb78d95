/*
 * Checks the verification code countdown on the authentic pay screen. The script's startCountdown
 * on mobileVerifyView disables the code button and counts down once a second from 59 to 1. After
 * 60 seconds in total, the button is enabled again and shows 获取验证码.
 */
package com.evvinia.EvviniaClient.Widget;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.Pay.AuthenticPayController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VerifyViewTest {
	/**
	 * JUnit builds a new instance for every test method, so each test gets its own driver.
	 */
	final AppDriver app = new AppDriver();

	/** The script's startCountdown on the screen's verify view (a PayVerifyView here), then a minute on the clock. */
	void countdown(Activity screen, int buttonId) {
		Button button = (Button) screen.findViewById(buttonId);
		app.action("mobileVerifyView", "startCountdown", null);
		// After 1 s the label reads 59秒, after 58 more it reads 1秒, and the last second restores
		// the button: 1 + 58 + 1 = 60 s.
		ShadowLooper.idleMainLooper(1, SECONDS);
		assertFalse(button.isEnabled());
		assertEquals("59秒", button.getText().toString());
		ShadowLooper.idleMainLooper(58, SECONDS);
		assertEquals("1秒", button.getText().toString());
		ShadowLooper.idleMainLooper(1, SECONDS);
		assertTrue(button.isEnabled());
		assertEquals("获取验证码", button.getText().toString());
	}

	@Test
	public void authenticPayCountdown() {
		countdown(app.open(AuthenticPayController.class,
				"{\"data\":{\"cardNo\":\"6222020200112233\",\"bankName\":\"ICBC\",\"mobile\":\"13800138000\",\"cardTag\":2}}"),
				R.id.btn_reqMsgCode);
	}
}
