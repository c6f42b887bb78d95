/*
 * Tests the pay info screen, always opened with nextFunc Pay.onPay and order O1 plus fields for
 * each case. payInfoType decides which inputs appear. The confirm button posts to the nextFunc,
 * and the posted key set is compared through keys and keySet: each input and its length, plus
 * ciperKey and order. Other checks cover the code request button, the clearPwd script action, back
 * with and without payEntry, and the delete-auth dialog.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The pay info screen. */
@RunWith(RobolectricTestRunner.class)
public class PayInfoControllerTest {
	private final AppDriver app = new AppDriver();

	/** The button with this text. */
	public static View byText(Activity a, String text) {
		// Several views may hold the text, for example a label and a button. Only a Button is
		// returned, and finding none fails the test.
		ArrayList<View> found = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v instanceof Button) {
				return v;
			}
		}
		throw new AssertionError(text);
	}

	private PayInfoController open(String data) {
		// data must be one or more JSON members with no leading comma, because the prefix already
		// ends in one.
		return app.open(PayInfoController.class, "{\"data\":{\"nextFunc\":\"Pay.onPay\",\"order\":\"O1\"," + data + "}}");
	}

	private JSONObject confirm(PayInfoController c) throws Exception {
		byText(c, "确认支付").performClick();
		return app.lastData("Pay.onPay");
	}

	@Test
	public void payWithPasswordAndCode() throws Exception {
		PayInfoController c = open("\"payInfoType\":\"1\",\"mobile\":\"138****0000\","
				+ "\"payInfo\":[{\"label\":\"商品\",\"desc\":\"话费\"},{\"label\":\"金额\",\"desc\":\"50.00\"}]");
		ListView list = (ListView) c.findViewById(R.id.pay_listview_pay_info);
		// Idling the main looper lets the list lay out its rows, so that getChildAt(1) exists.
		ShadowLooper.idleMainLooper();
		assertEquals(2, list.getCount());
		assertEquals("50.00", ((TextView) list.getChildAt(1).findViewById(R.id.cell_pay_info_desc)).getText().toString());
		assertEquals("138****0000", c.inputView.getMvCode().getTvMobile().getText().toString());

		c.inputView.getMvCode().getBtn_reqCode().performClick();
		// Requesting a code posts only the order to Pay.onReqCode.
		assertEquals("{\"order\":\"O1\"}", app.lastData("Pay.onReqCode").toString());

		EditText pwd = (EditText) c.findViewById(R.id.et_paypassword);
		pwd.setText("123456");
		c.inputView.getMvCode().getEt_code().setText("6789");
		JSONObject sent = confirm(c);
		// Type 1 needs a password and an SMS code. keys therefore gives payPwd, payPwdLength,
		// authCode, authCodeLength, ciperKey and order.
		assertEquals(keys("payPwd", "authCode"), keySet(sent));
		// The posted password is not the typed text: it is 32 characters long, while payPwdLength
		// still reports the 6 typed characters.
		assertEquals(32, sent.getString("payPwd").length());
		assertEquals(6, sent.getInt("payPwdLength"));
		// Unlike the password, the SMS code is posted exactly as typed.
		assertEquals("6789", sent.getString("authCode"));
		assertEquals(4, sent.getInt("authCodeLength"));
		assertEquals(32, sent.getString("ciperKey").length());
		assertEquals("O1", sent.getString("order"));

		// The script's clearPwd action on payInputView empties the password field.
		app.action("payInputView", "clearPwd", null);
		assertEquals("", pwd.getText().toString());
		// Without payEntry, back finishes the screen.
		c.onBackPressed();
		assertTrue(c.isFinishing());
	}

	@Test
	public void payInfoTypePicksTheInputs() throws Exception {
		// Each row holds a payInfoType followed by the inputs it must post. Type "5" posts no
		// input at all, only ciperKey and order.
		String[][] modes = { { "0", "payPwd" }, { "2", "pin", "authCode" }, { "3", "payPwd", "pin", "authCode" },
				{ "4", "eCardPwd" }, { "5" } };
		for (String[] mode : modes) {
			PayInfoController c = open("\"payInfoType\":\"" + mode[0] + "\",\"accountNo\":\"6222020200112233445\"");
			String[] expected = new String[mode.length - 1];
			// expected drops the type at index 0, so for {"5"} it is empty.
			System.arraycopy(mode, 1, expected, 0, expected.length);
			// mode[0] is used as the assertion message, so a failure names the type that broke.
			assertEquals(mode[0], keys(expected), keySet(confirm(c)));
		}

		PayInfoController c = open("\"payInfoType\":\"6\",\"tf_mobile\":\"13900000000\"");
		// Type 6 shows the pay_tf_card_error toast as soon as it opens, before any card number is
		// typed.
		assertEquals(c.getString(R.string.pay_tf_card_error), ShadowToast.getTextOfLatestToast());
		((EditText) c.findViewById(R.id.et_cardno)).setText("6222020200112233445");
		JSONObject sent = confirm(c);
		// Type 6 posts cardNo and mobile. The mobile comes from tf_mobile in the data, not from
		// typing.
		assertEquals(keys("cardNo", "mobile"), keySet(sent));
		assertEquals("13900000000", sent.getString("mobile"));
		assertEquals(19, sent.getInt("cardNoLength"));

		// Without payInfoType, no input view is built and confirm posts only the order, not even
		// ciperKey.
		c = open("\"payInfo\":[]");
		assertNull(c.inputView);
		assertEquals("{\"order\":\"O1\"}", confirm(c).toString());
	}

	@Test
	public void backWithPayEntryAndDeleteAuthDialog() throws Exception {
		// With payEntry set, back posts only the order to Pay.onQuit and leaves the screen open.
		PayInfoController c = open("\"payEntry\":true");
		c.findViewById(R.id.titlebar_btn_back).performClick();
		assertEquals("{\"order\":\"O1\"}", app.lastData("Pay.onQuit").toString());
		assertFalse(c.isFinishing());

		c.confirmDialog.show();
		((EditText) c.dialogView.findViewById(R.id.et_card_no)).setText("6222020200112233445");
		((EditText) c.dialogView.findViewById(R.id.et_mobile)).setText("13900000000");
		c.dialogView.findViewById(R.id.auth_confirm_button).performClick();
		assertEquals("{\"cardNo\":\"6222020200112233445\",\"mobile\":\"13900000000\"}",
				app.lastData("AuthenticPay.onDeleteAuth").toString());
		// The dialog stays open after the post until the script answers.
		assertTrue(c.confirmDialog.isShowing());
		// The script's text action on deleteAuthView, here with "x", closes the dialog but does
		// not finish the screen.
		app.action("deleteAuthView", "text", "\"x\"");
		assertFalse(c.confirmDialog.isShowing());
		assertFalse(c.isFinishing());

		c.confirmDialog.show();
		c.dialogView.findViewById(R.id.auth_cancel_button).performClick();
		assertFalse(c.confirmDialog.isShowing());
	}

	/**
	 * A TreeSet lets the result equal keys(...) whatever order the JSON keys come in.
	 */
	static Set<String> keySet(JSONObject o) {
		Set<String> set = new TreeSet<String>();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			set.add(it.next());
		}
		return set;
	}

	/** The keys posted for these inputs: each with its length, plus the cipher key and order. */
	private static Set<String> keys(String... inputs) {
		Set<String> set = new TreeSet<String>();
		set.add("ciperKey");
		set.add("order");
		for (String input : inputs) {
			set.add(input);
			set.add(input + "Length");
		}
		return set;
	}
}
