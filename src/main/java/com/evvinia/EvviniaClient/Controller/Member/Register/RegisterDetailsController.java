/*
 * Final registration step, where the user sets a password, ticks the agreement and submits.
 * onCreate configures two secure password edits and registers them with the base controller.
 * confirmRegister packages the user name from the arguments with the password outputs and a fresh
 * cipher key, and hands them to the script function RegisterDetails.confirmRegister. showAgreement
 * reads the agreement text from an asset and passes it to the script side, and onclickCheckbox
 * gates the submit button.
 */
package com.evvinia.EvviniaClient.Controller.Member.Register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import cn.evvinia.passguard.PassGuardEdit;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;
import com.evvinia.EvviniaClient.util.AssetTextReader;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterDetailsController extends BaseController {

    private CheckBox agreeCheckBox;
    private Button submitButton;

    private PassGuardEdit pwdEdit;
    private PassGuardEdit confirmPwdEdit;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_register_details);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.register_complete_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.register_complete_subtitle);
    }

    @Override
    protected final String getActionTitle() {
        return getString(R.string.action_reset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a data payload the screen finishes. confirmRegister reads the data object again
        // without a null check, so it relies on this guard having passed.
        if (args == null || args.optJSONObject("data") == null) {
            finish();
            return;
        }

        agreeCheckBox = (CheckBox) findViewById(R.id.register_agree_checkbox);
        submitButton = (Button) findViewById(R.id.register_button);

        pwdEdit = (PassGuardEdit) findViewById(R.id.register_pwd_edit);
        confirmPwdEdit = (PassGuardEdit) findViewById(R.id.register_confirm_pwd_edit);
        // Both edits cap input at 20 characters, but only the first gets the match and input
        // patterns.
        pwdEdit.setMaxLength(20);
        // The match pattern is one character followed by one or more copies of it, as in "aaa".
        // The input pattern is a single character other than a single quote, double quote, tilde
        // or space.
        pwdEdit.setMatchRegex("(.)\\1+");
        pwdEdit.setInputRegex("[^'\"~ ]");
        confirmPwdEdit.setMaxLength(20);

        registerPassGuardEdit(this, pwdEdit);
        registerPassGuardEdit(this, confirmPwdEdit);
    }

    public void onclickCheckbox(View view) {

        // Enables submit exactly while the agreement box is ticked. Unlike the phone step, it
        // leaves the background unchanged.
        if (agreeCheckBox.isChecked()) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    public void confirmRegister(View view) {

        JSONObject data = args.optJSONObject("data");
        String userName = data.optString("userName");

        CipherKeyHolder holder = CipherKeyHolder.getInstance();
        // A new key is generated on every submit and installed on the password edit before any of
        // its outputs are read. The same key string goes into the request under ciperKey.
        holder.generateCipherKey();
        String key = holder.cipherKey;
        pwdEdit.setCipherKey(key);
        String pwd = pwdEdit.getOutput1();

        String pwdMD5 = pwdEdit.getOutput2();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("ciperKey", key);
            jsonObject.put("pwd", pwd);
            jsonObject.put("pwd_md5_hash", pwdMD5);
            jsonObject.put("loginPwd_len", pwdEdit.getOutput3());
            // checkPwd is the string "true" only if checkMatch passes and the second outputs of
            // both edits are equal; otherwise it is "false".
            jsonObject.put("checkPwd", pwdEdit.checkMatch() && pwdMD5.equals(confirmPwdEdit.getOutput2()) ? "true" : "false");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callScript("RegisterDetails.confirmRegister", jsonObject);
    }

    public void showAgreement(View view) {

        // The text comes from the bundled asset, not the arguments. It is sent under agreement,
        // the same key AgreementController reads from its data.
        String agreement = AssetTextReader.readText(this, "files/registerAgreement.txt");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agreement", agreement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callScript("RegisterDetails.showAgreement", jsonObject);

    }
}
