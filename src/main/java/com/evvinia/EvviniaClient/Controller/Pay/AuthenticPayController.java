/*
 * Authenticated card payment screen. onCreate shows the bank name and card number from the
 * arguments, translating the bank code through the BankInfo map when it has an entry. It also
 * wires the verify view's request-code button and hides the expiry and CVV2 section unless cardTag
 * is 2. onConfirm collects the verification code, card tag, expiry month and year and CVV2 and
 * passes them to AuthenticPay.onPay, while onWhatCvv2 shows a prepared full-screen help dialog.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.Widget.PayVerifyView;
import com.evvinia.EvviniaClient.util.ConfigMapLoader;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticPayController extends BaseController {

    /**
     * Card type from the arguments. 2 is the only value that keeps the expiry and CVV2 fields
     * visible, and the value is echoed back on confirm.
     */
    private int cardTag;
    private PayVerifyView verifyView;
    private EditText expiredYearEdit;
    private EditText expiredMonthEdit;
    private EditText cvv2Edit;
    private Dialog cvv2Dialog;


    @Override
    protected final View findViewByName(String name) {

        // Lets name lookups for mobileVerifyView reach the pay verify view. A null name gives
        // null, and other names go to the base.
        if (name == null){
            return null;
        }
        else if ("mobileVerifyView".equals(name)){
            return verifyView;
        }else{
            return super.findViewByName(name);
        }
    }

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_authentic_pay);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.authentic_pay_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.pay_authentic_pay);
    }

    @Override
    protected final String getActionTitle() {
        return null;
    }

    public void onWhatCvv2(View view) {

        // The dialog is built at the end of onCreate, so this handler needs onCreate to have
        // completed. The isShowing check avoids a second show call.
        if (!cvv2Dialog.isShowing()) {
            cvv2Dialog.show();
        }
    }

    public void onConfirm(View view) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("authCode", verifyView.getEt_code().getText().toString());
            // cardTag goes out as a number; the other fields are strings.
            jsonObject.put("cardTag", cardTag);
            jsonObject.put("expiredMon", expiredMonthEdit.getText().toString());
            jsonObject.put("expiredYear", expiredYearEdit.getText().toString());
            // Expiry and CVV2 are read even when their layout is hidden, so for a cardTag other
            // than 2 they carry whatever text the hidden fields hold.
            jsonObject.put("cvv2", cvv2Edit.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callScript("AuthenticPay.onPay", jsonObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (args == null || args.optJSONObject("data") == null) {
            finish();
            return;
        }
        JSONObject data = args.optJSONObject("data");
        String cardNo = data.optString("cardNo");
        String bankName = data.optString("bankName");
        // translate the bank code into a display name when the mapping holds it
        Map<String, String> bankInfo = ConfigMapLoader.load(this, "BankInfo");
        // A missing map or an unmapped code leaves the raw value from the arguments on screen.
        if (null != bankInfo && bankInfo.containsKey(bankName)) {
            bankName = bankInfo.get(bankName);
        }
        TextView tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        TextView tvCardNo = (TextView) findViewById(R.id.tv_bank_card_no);
        tvBankName.setText(bankName);
        tvCardNo.setText(cardNo);
        verifyView = (PayVerifyView) this
                .findViewById(R.id.pay_verify_view);
        verifyView.getBtn_reqCode().setOnClickListener(
                new AuthPayReqCodeListener(this));
        String mobile = data.optString("mobile");
        if (null != mobile) {
            verifyView.getTvMobile().setText(mobile);
        }

        RelativeLayout authenticLayout = (RelativeLayout) findViewById(R.id.rl_authentic_pay);
        // optInt returns 0 when cardTag is absent or not numeric, and 0 hides the section like
        // every value other than 2.
        cardTag = data.optInt("cardTag");
        expiredYearEdit = (EditText) findViewById(R.id.et_expired_year);
        expiredMonthEdit = (EditText) findViewById(R.id.et_expired_month);
        cvv2Edit = (EditText) findViewById(R.id.et_verify_code);
        if (cardTag != 2) {
            authenticLayout.setVisibility(View.GONE);
        }

        // Built once per screen and reused by every onWhatCvv2 call.
        cvv2Dialog = new Dialog(this,R.style.full_screen_dialog);
        cvv2Dialog.setContentView(R.layout.dialog_wtfyzm);
        cvv2Dialog.setCanceledOnTouchOutside(true);
    }
}
