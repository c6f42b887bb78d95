/*
 * Screen that collects a card number and a six-digit transaction password and hands both to the
 * script layer. The script supplies the card number through handleAction, where the raw digits are
 * kept in cardNo and a spaced copy is shown. onNext then creates a new cipher key and gives it to
 * the password field before reading that field's output. It sends the number, the encrypted
 * password, the key and the length to "BalanceIndex.onNext".
 */
package com.evvinia.EvviniaClient.Controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.evvinia.passguard.PassGuardEdit;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Widget.GuideView.GuideViewHelper;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardNoInputController extends BaseController {

	// 卡号
	private TextView cardNoView;

	/**
	 * Raw card number without display spaces. It stays empty until the script sets field "text" on
	 * the card view, and it is the value onNext sends and passes to the password field.
	 */
	private String cardNo;

	// 交易密码
	private PassGuardEdit passwordEdit;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.activity_card_no_input);
	}

	@Override
	protected final void handleAction(View view, String field, Object value) {
		// A null field is ignored entirely and is not passed to the base class either.
		if (field != null) {
			if ("text".equals(field) && cardNoView.equals(view)) {
				cardNo = (String) value;
				StringBuilder sb = new StringBuilder(cardNo);
				// Inserts a space after every fourth digit, and i++ skips the inserted space so
				// the next insert lands four digits later. For example, "1234567890" gets spaces
				// at 4 and 9, giving "1234 5678 90". "12345678" gets no trailing space because 9
				// is not below the new length of 9.
				for (int i = 4; i < sb.length(); i += 4) {
					sb.insert(i++, " ");
				}
				cardNoView.setText(sb.toString());
				return;
			}
			super.handleAction(view, field, value);
		}
	}
	
	@Override
	protected final View findViewByName(String field) {
		// Only "tf_card" resolves; any other name returns null rather than falling back to the
		// base class.
		if(field != null && "tf_card".equals(field)){
			return cardNoView;
		}
		return null;
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.card_no_input_title);
	}

	@Override
	protected final String getSubtitle() {
		return getString(R.string.card_no_input_subtitle);
	}

	@Override
	protected final String getActionTitle() {
		return getString(R.string.item_title_swipepay_balance);
	}

	public final void onClickBtnSwipeCard(View v) {
		callScript("BalanceIndex.onSwipeCard", null);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cardNo = "";
		new GuideViewHelper(this, findViewById(R.id.guide_container));
		cardNoView = (TextView) findViewById(R.id.value_card_no);
		passwordEdit = (PassGuardEdit) findViewById(R.id.et_password);
		passwordEdit.setMaxLength(6);
		passwordEdit.setReorder(PassGuardEdit.KEY_CHAOS_SWITCH_VIEW);
		passwordEdit.useNumberPad(true);
		registerPassGuardEdit(this, passwordEdit);
	}

	public final void onNext(View v) {
		CipherKeyHolder cipherKeyHolder = CipherKeyHolder.getInstance();
		// A fresh key is generated on every tap, and it must be set on the field before getOutput4
		// and getOutput3 are read.
		cipherKeyHolder.generateCipherKey();
		String cipherKey = cipherKeyHolder.cipherKey;
		passwordEdit.setCipherKey(cipherKey);
		String password = passwordEdit.getOutput4(cardNo);
		JSONObject data = new JSONObject();
		try {
			data.put("cardNo", cardNo);
			data.put("pwd", password);
			data.put("ciperKey", cipherKey);
			data.put("len", passwordEdit.getOutput3());
		} catch (JSONException e) {
			// On a JSON error the stack trace is printed and the script is still called with
			// whatever keys were already put.
			e.printStackTrace();
		}
		callScript("BalanceIndex.onNext", data);
	}
}
