/*
 * Drives the add-bank-card screen end to end through AppDriver. The tests type into fields and tap
 * buttons, then check the JSON each step posts to the AddCard script functions. The scripts'
 * replies, such as the bank name, the countdown start and the card tag, are fed in with
 * app.action, and their effect is read back from the views. The screen opens with empty data.
 */
package com.evvinia.EvviniaClient.Controller.BankCard;

import static com.evvinia.EvviniaClient.Controller.Pay.PayInfoControllerTest.byText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Adding a bank card. */
@RunWith(RobolectricTestRunner.class)
public class AddBankControllerTest {
	/**
	 * JUnit builds a new instance per test, so each test gets its own Home and its own add-card
	 * screen.
	 */
	private final AppDriver app = new AppDriver();
	private final AddBankController c = app.open(AddBankController.class, "{\"data\":{}}");

	private EditText edit(int id) {
		return (EditText) c.findViewById(id);
	}

	@Test
	public void addCardWithBindCode() throws Exception {
		edit(R.id.cardNoInput).setText("6222020200112233445");
		// Pressing done on the card number asks the scripts to check the card's bin.
		edit(R.id.cardNoInput).onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("{\"cardNo\":\"6222020200112233445\"}", app.lastData("AddCard.onCheckCardBin").toString());
		// The scripts answer with a content action on tf_bankName; the quoted JSON string becomes
		// its text and later rides along as bankName in the code request.
		app.action("tf_bankName", "content", "\"工商银行\"");
		assertEquals("工商银行", ((TextView) c.findViewById(R.id.tf_bankName)).getText().toString());

		edit(R.id.nameInput).setText("张三");
		((Spinner) c.findViewById(R.id.idTypeSpinner)).setSelection(1);
		edit(R.id.idNoInput).setText("E1234567");
		edit(R.id.et_mobile).setText("13900000000");
		Button reqCode = (Button) c.findViewById(R.id.btn_twilcode);
		reqCode.performClick();
		// Spinner index 1 posts as 护照, and with no card tag action received the request shows
		// cardTag 0.
		assertEquals("{\"bankName\":\"工商银行\",\"cardNo\":\"6222020200112233445\",\"name\":\"张三\",\"idType\":\"护照\","
				+ "\"id\":\"E1234567\",\"cardTag\":0,\"mobile\":\"13900000000\"}", app.lastData("AddCard.onReqBindCode").toString());

		// startCountdown disables the code button and counts down in seconds; it is read at 1 s
		// and 11 s, then after 61 s the button is enabled again and shows get_sec.
		app.action("mobileCodeView", "startCountdown", null);
		assertFalse(reqCode.isEnabled());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		String first = reqCode.getText().toString();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		// Only the tens digit is pinned (5x then 4x), so the exact tick timing does not matter.
		assertTrue(first + " " + reqCode.getText(), first.matches("5\\d秒") && reqCode.getText().toString().matches("4\\d秒"));
		ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
		assertTrue(reqCode.isEnabled());
		assertEquals(c.getString(R.string.get_sec), reqCode.getText().toString());

		edit(R.id.et_twilcode).setText("8888");
		byText(c, "确定").performClick();
		// Confirming posts only the auth code; the card details went out with the code request.
		assertEquals("{\"authCode\":\"8888\"}", app.lastData("AddCard.onAddBankCard").toString());
	}

	@Test
	public void cardBinOnlyForEnteredNumber() throws Exception {
		EditText cardNo = edit(R.id.cardNoInput);
		// The URL loaded last is remembered, to show that nothing new is posted for an empty
		// number.
		String before = shadowOf(app.webView()).getLastLoadedUrl();
		cardNo.requestFocus();
		// With the number empty, neither done nor leaving the field posts a bin check.
		cardNo.onEditorAction(EditorInfo.IME_ACTION_DONE);
		edit(R.id.nameInput).requestFocus();
		assertEquals(before, shadowOf(app.webView()).getLastLoadedUrl());

		cardNo.requestFocus();
		cardNo.setText("6228480011112222");
		// A typed number is checked once focus leaves the field, without pressing done.
		edit(R.id.nameInput).requestFocus();
		assertEquals("{\"cardNo\":\"6228480011112222\"}", app.lastData("AddCard.onCheckCardBin").toString());
	}

	@Test
	public void cardTagSwapsIdTypes() {
		Spinner types = (Spinner) c.findViewById(R.id.idTypeSpinner);
		EditText idNo = edit(R.id.idNoInput);
		types.setSelection(1);
		idNo.setText("E1234567");
		// cardTag 2 swaps the spinner's entries to idTypes2 but keeps selection index 1, 护照, and
		// the typed id number.
		app.action("container", "cardTag", "2");
		assertEquals(c.getResources().getStringArray(R.array.idTypes2)[2], types.getItemAtPosition(2));
		assertEquals("护照", types.getSelectedItem());
		assertEquals("E1234567", idNo.getText().toString());

		types.setSelection(2);
		// The tag may arrive as a number or as a quoted string; switching back to idTypes while
		// index 2 is selected clears the id number.
		app.action("container", "cardTag", "\"1\"");
		assertEquals(c.getResources().getStringArray(R.array.idTypes)[2], types.getItemAtPosition(2));
		assertEquals("", idNo.getText().toString());
	}
}
