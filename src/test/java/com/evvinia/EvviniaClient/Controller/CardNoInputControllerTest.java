/*
 * Follows a first and a second visit to the card number screen. On the first visit the guide
 * overlay shows and a tap dismisses it. A script action supplies the card number, shown in groups
 * of four, and next posts the number with an encrypted PIN block and the cipher key. The second
 * open checks that the guide stays hidden.
 */
package com.evvinia.EvviniaClient.Controller;

import static com.evvinia.EvviniaClient.Controller.Ui.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.evvinia.passguard.PassGuardEdit;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Card number from the scripts, card password as a PIN block, the first-visit guide. */
@RunWith(RobolectricTestRunner.class)
public class CardNoInputControllerTest {

	@Test
	public void cardNumberAndPinPostedGuideShownOnce() throws Exception {
		AppDriver app = new AppDriver();
		CardNoInputController a = app.open(CardNoInputController.class, "{'data':{}}");
		View guide = a.findViewById(R.id.guide_container);
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());

		app.action("tf_card", "text", "\"6222021234567890\"");
		// 16 digits display as four groups of four separated by spaces.
		assertEquals("6222 0212 3456 7890", text(a, R.id.value_card_no));
		((PassGuardEdit) a.findViewById(R.id.et_password)).setText("1234567");
		tap(a, "下一步");
		// The expected PIN block is rebuilt by a second PassGuardEdit given the current cipher key
		// and only 123456, matching the posted len of 6 after seven digits were typed.
		String key = CipherKeyHolder.getInstance().cipherKey;
		PassGuardEdit same = new PassGuardEdit(a);
		same.setText("123456");
		same.setCipherKey(key);
		assertData("{'cardNo':'6222021234567890','pwd':'" + same.getOutput4("6222021234567890") + "','ciperKey':'" + key
				+ "','len':6}", app.lastData("BalanceIndex.onNext"));
		tap(a, "刷卡");
		// Swipe calls onSwipeCard with no argument.
		assertEquals("BalanceIndex.onSwipeCard()", app.lastCall());

		CardNoInputController again = app.open(CardNoInputController.class, "{'data':{}}");
		// The guide having been dismissed once, a new screen instance opens with it hidden.
		assertEquals(View.GONE, again.findViewById(R.id.guide_container).getVisibility());
	}
}
