/*
 * Checks the phone recharge screen against data sent through the script's tf_account action. The
 * hint shows only while the mobile field is empty. The spinner fills only when priceData and
 * valueData have the same length. Each pay button posts the mobile, the chosen price and value,
 * and its pay type to MobileIndex.onConfirm. Ui.assertData compares serialized strings, so the key
 * order of each payload is checked as well.
 */
package com.evvinia.EvviniaClient.Controller;

import static com.evvinia.EvviniaClient.Controller.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone recharge offers from the scripts, the hint, and the confirm by pay button. */
@RunWith(RobolectricTestRunner.class)
public class MobileIndexControllerTest {
	/**
	 * JUnit builds a new instance for every test method, so each test gets its own driver.
	 */
	private final AppDriver app = new AppDriver();

	@Test
	public void offersListedAndConfirmPostsChoice() throws Exception {
		MobileIndexController a = app.open(MobileIndexController.class, "{'data':{}}");
		View hint = a.findViewById(R.id.tv_hint);
		EditText mobile = (EditText) a.findViewById(R.id.et_amount_inputer);
		assertEquals(View.VISIBLE, hint.getVisibility());
		mobile.setText("13800000000");
		assertEquals(View.GONE, hint.getVisibility());

		app.action("tf_account", "data", "{'priceData':['30','49.8','100'],'valueData':['30','50','100']}");
		Spinner offers = (Spinner) a.findViewById(R.id.sp_value);
		SpinnerAdapter items = offers.getAdapter();
		assertEquals(3, items.getCount());
		// Each row shows a price and its value. The equal pair (30, 30) and the unequal pair
		// (49.8, 50) are expected with different wording.
		assertEquals("30元(优惠价30元)", items.getItem(0));
		assertEquals("49.8元(售价50元)", items.getItem(1));
		assertEquals("100元(优惠价100元)", items.getItem(2));
		offers.setSelection(1);
		tap(a, "本行卡支付");
		// Key order matters here: mobile, price, value, then payType.
		assertData("{'mobile':'13800000000','price':'49.8','value':'50','payType':'BankPay'}", app.lastData("MobileIndex.onConfirm"));
		tap(a, "他行卡支付");
		assertData("{'mobile':'13800000000','price':'49.8','value':'50','payType':'OtherBankPay'}", app.lastData("MobileIndex.onConfirm"));
	}

	@Test
	public void unequalListsFillNothingAndPrice50IsChosen() throws Exception {
		MobileIndexController a = app.open(MobileIndexController.class, "{'data':{}}");
		Spinner offers = (Spinner) a.findViewById(R.id.sp_value);
		// Two prices against three values leave the spinner without any adapter. Confirming then
		// posts only mobile and payType, with no price or value.
		app.action("tf_account", "data", "{'priceData':['30','50'],'valueData':['30','50','100']}");
		assertNull(offers.getAdapter());
		tap(a, "本行卡支付");
		assertData("{'mobile':'','payType':'BankPay'}", app.lastData("MobileIndex.onConfirm"));
		app.action("tf_account", "data", "{'priceData':['30','50','100'],'valueData':['30','50','100']}");
		// Once the lists match, position 1 is selected, which is the entry whose price is 50.
		assertEquals(1, offers.getSelectedItemPosition());

		EditText mobile = (EditText) a.findViewById(R.id.et_amount_inputer);
		mobile.setText("1");
		// Typing and then clearing brings the hint back, so the hint follows the current text and
		// not only the initial state.
		mobile.setText("");
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hint).getVisibility());
	}
}
