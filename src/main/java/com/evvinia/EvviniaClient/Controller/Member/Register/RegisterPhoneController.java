/*
 * First registration step, collecting a mobile number and a verification code. onCreate pulls the
 * number and code fields out of a composite verify view, wires its request-code button and an
 * agreement checkbox listener, and syncs the next button to the checkbox once. showNext sends both
 * texts to the script function RegisterPhone.showNext. findViewByName exposes the verify view to
 * name lookups under mobileVerifyView, and mobileEdit and nextButton are package-visible so the
 * listeners can read them.
 */
package com.evvinia.EvviniaClient.Controller.Member.Register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.Widget.MobileVerifyView;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneController extends BaseController {

    EditText mobileEdit;
    Button nextButton;
    private EditText codeEdit;
    private CheckBox agreeCheckBox;
    private MobileVerifyView verifyView;

    @Override
    protected final View findViewByName(String name) {

        // A null name returns null without consulting the base lookup. Any name other than
        // mobileVerifyView falls through to the base.
        if (name == null){
            return null;
        }
        else if ("mobileVerifyView".equals(name)){
            return verifyView;
        } else {
            return super.findViewByName(name);
        }
    }

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_register_phone);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.register_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.register_phone_subtitle);
    }

    @Override
    protected final String getActionTitle() {
        return getString(R.string.action_login);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nextButton = (Button) findViewById(R.id.register_next_button);

        verifyView = (MobileVerifyView) this.findViewById(R.id.mobile_verify_view);
        // The text fields belong to the verify view; these references keep them at hand for
        // showNext.
        mobileEdit = verifyView.getEt_mobile();
        codeEdit = verifyView.getEt_code();
        mobileEdit.setHint(getString(R.string.mobile_hint));

        agreeCheckBox = (CheckBox) findViewById(R.id.register_phone_agree_checkbox);
        agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
        verifyView.getBtn_reqCode().setOnClickListener(new PhoneReqCodeListener(this));
        // Applies the checkbox's current state once, because the listener only fires on later
        // changes. An unticked box at start leaves next disabled.
        onclickCheckbox();
    }

    public void onclickCheckbox() {

        if (agreeCheckBox.isChecked()) {
            nextButton.setEnabled(true);
            nextButton.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.btn_rg2));
        } else {
            nextButton.setEnabled(false);
            nextButton.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.btn_pr1));
        }
    }

    public void showNext(View view) {

        // The texts are sent as typed; nothing here trims or validates them.
        String mobile = mobileEdit.getText().toString();
        String code = codeEdit.getText().toString();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callScript("RegisterPhone.showNext", jsonObject);
    }
}
