/*
 * Robolectric tests of registration, opened through AppDriver with JSON args. They cover the phone
 * step (agree checkbox gating, code request and countdown), the details step (password filtering,
 * length limit, match check and encrypted submit) and the agreement screen. Each test reads the
 * data sent to the page with app.lastData and compares it with assertData from Ui.
 */
package com.evvinia.EvviniaClient.Controller.Member;

import static com.evvinia.EvviniaClient.Controller.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.evvinia.passguard.PassGuardEdit;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.Member.Register.AgreementController;
import com.evvinia.EvviniaClient.Controller.Member.Register.RegisterDetailsController;
import com.evvinia.EvviniaClient.Controller.Member.Register.RegisterPhoneController;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Registration's phone step, details step and agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private final AppDriver app = new AppDriver();

	/**
	 * The agree box starts checked, because the first click disables next. A code request sends
	 * the typed mobile, and the startCountdown action disables the code button from 60秒 until the
	 * label returns after 60 more seconds.
	 */
	@Test
	public void phoneStepGatesNextAsksCodeAndCountsDown() throws Exception {
		RegisterPhoneController a = app.open(RegisterPhoneController.class, "{'data':{}}");
		Button next = (Button) a.findViewById(R.id.register_next_button);
		CheckBox agree = (CheckBox) a.findViewById(R.id.register_phone_agree_checkbox);
		assertTrue(next.isEnabled());
		agree.performClick();
		assertFalse(next.isEnabled());
		assertEquals(R.drawable.btn_pr1, art(next.getBackground()));
		agree.performClick();
		assertTrue(next.isEnabled());
		assertNotEquals(R.drawable.btn_pr1, art(next.getBackground()));

		((EditText) a.findViewById(R.id.et_mobile)).setText("13800000000");
		Button code = (Button) a.findViewById(R.id.btn_twilcode);
		code.performClick();
		assertData("{'mobile':'13800000000'}", app.lastData("RegisterPhone.onReqCode"));
		app.action("mobileVerifyView", "startCountdown", null);
		assertFalse(code.isEnabled());
		assertEquals("60秒", code.getText().toString());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("59秒", code.getText().toString());
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals("获取验证码", code.getText().toString());
		assertTrue(code.isEnabled());

		((EditText) a.findViewById(R.id.et_twilcode)).setText("8642");
		// Next sends the mobile together with the typed code.
		next.performClick();
		assertData("{'mobile':'13800000000','code':'8642'}", app.lastData("RegisterPhone.showNext"));
	}

	/**
	 * A confirm entry that differs is sent with checkPwd "false". For matching entries, the
	 * expected outputs come from a fresh PassGuardEdit with the same text and cipher key, so the
	 * check holds only if the outputs depend on nothing else. loginPwd_len 8 is the length of
	 * "pass1123".
	 */
	@Test
	public void detailsStepSubmitsEncryptedPassword() throws Exception {
		RegisterDetailsController a = app.open(RegisterDetailsController.class, "{'data':{'userName':'alice'}}");
		CheckBox agree = (CheckBox) a.findViewById(R.id.register_agree_checkbox);
		Button submit = (Button) a.findViewById(R.id.register_button);
		agree.performClick();
		assertFalse(submit.isEnabled());
		agree.performClick();
		assertTrue(submit.isEnabled());
		PassGuardEdit pwd = (PassGuardEdit) a.findViewById(R.id.register_pwd_edit);
		pwd.setText("pass1123");
		PassGuardEdit confirm = (PassGuardEdit) a.findViewById(R.id.register_confirm_pwd_edit);
		confirm.setText("pass1124");
		submit.performClick();
		assertEquals("false", app.lastData("RegisterDetails.confirmRegister").getString("checkPwd"));
		confirm.setText("pass1123");
		submit.performClick();
		String key = CipherKeyHolder.getInstance().cipherKey;
		PassGuardEdit same = new PassGuardEdit(a);
		same.setText("pass1123");
		same.setCipherKey(key);
		assertData("{'userName':'alice','ciperKey':'" + key + "','pwd':'" + same.getOutput1() + "','pwd_md5_hash':'"
				+ same.getOutput2() + "','loginPwd_len':8,'checkPwd':'true'}", app.lastData("RegisterDetails.confirmRegister"));

		tap(a, "用户服务协议");
		// The agreement sent to the page must equal the asset file read as UTF-8.
		assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/files/registerAgreement.txt")), "UTF-8"),
				app.lastData("RegisterDetails.showAgreement").getString("agreement"));
	}

	/**
	 * Single quotes, double quotes, tilde and space are dropped, so "a'b\"c~d e" becomes "abcde".
	 * A 23-character entry is cut to 20, and even two equal 20-character entries are sent with
	 * checkPwd "false".
	 */
	@Test
	public void passwordFieldsFilterLimitAndCheckRepeats() throws Exception {
		RegisterDetailsController a = app.open(RegisterDetailsController.class, "{'data':{'userName':'bob'}}");
		PassGuardEdit pwd = (PassGuardEdit) a.findViewById(R.id.register_pwd_edit);
		PassGuardEdit confirm = (PassGuardEdit) a.findViewById(R.id.register_confirm_pwd_edit);
		pwd.setText("a'b\"c~d e");
		assertEquals("abcde", pwd.getText().toString());
		pwd.setText("abcdefghij0123456789xyz");
		confirm.setText("abcdefghij0123456789xyz");
		assertEquals(20, pwd.length());
		assertEquals(20, confirm.length());
		a.findViewById(R.id.register_button).performClick();
		assertEquals("false", app.lastData("RegisterDetails.confirmRegister").getString("checkPwd"));
	}

	/**
	 * Agreement text from the args is shown, and both null args and args without data make the
	 * screen finish.
	 */
	@Test
	public void agreementShowsTextAndClosesWithoutArgs() {
		AgreementController a = app.open(AgreementController.class, "{'data':{'agreement':'条款一'}}");
		assertEquals("条款一", text(a, R.id.register_agreement_text));
		assertTrue(app.open(AgreementController.class, null).isFinishing());
		assertTrue(app.open(AgreementController.class, "{}").isFinishing());
	}
}
