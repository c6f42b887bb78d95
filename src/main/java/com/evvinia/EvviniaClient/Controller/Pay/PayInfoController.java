/*
 * Payment information screen and base class for the other pay screens. onCreate fills a disabled
 * list with the payInfo rows, and stores the order id, the next script function and the payEntry
 * flag. It then lets bindPayInfo set up the input view and builds the delete-authorization dialog,
 * whose buttons are handled by DeleteAuthClickListener and CancelDialogClickListener. onConfirm
 * sends the input view's values plus the order id to the stored next function. When payEntry is
 * set, a back press calls Pay.onQuit instead of leaving; subclasses replace bindPayInfo and
 * onConfirm and read orderId and nextFunction.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Common.ToastManager;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.Widget.PayInputView;
import com.evvinia.EvviniaClient.Widget.PayVerifyView;
import com.evvinia.EvviniaClient.adapter.InfoListAdapter;
import com.evvinia.EvviniaClient.util.JsonArrayUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayInfoController extends BaseController {
    protected String orderId;
    protected String nextFunction;

    /**
     * True only when the arguments set payEntry. It changes how a back press is handled.
     */
    protected boolean payEntry = false;
    protected PayInputView inputView;
    /**
     * Decor view of confirmDialog. It is shared with the dialog listeners and exposed to name
     * lookups as deleteAuthView.
     */
    View dialogView;
    Dialog confirmDialog;

    @Override
    protected final View findViewByName(String name) {
        // mobileVerifyView resolves to the verify view inside inputView, so it needs inputView to
        // be set. bindPayInfo, and every subclass that overrides it empty, leaves inputView null.
        if (name == null){
            return null;
        }
        else if ("mobileVerifyView".equals(name)){
            return inputView.getMvCode();
        }
        else if ("payInputView".equals(name)){
            return inputView;
        }else if ("deleteAuthView".equals(name)){
            return dialogView;
        }else{
            return super.findViewByName(name);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.fr_pay_info);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pay_title);
    }

    @Override
    protected String getSubtitle() {
        return getString(R.string.pay_pay_info);
    }

    @Override
    protected String getActionTitle() {
        return null;
    }

    @Override
    protected final void handleAction(View view, String id, Object body) {
        // A null view or id is ignored. Any action on the dialog's view closes the dialog whatever
        // its id, and clearPwd empties a PayInputView. Other ids go to the base.
        if (view == null || id == null)
            return;
        if (view.equals(dialogView)){
            confirmDialog.cancel();
        }else{
            if (id.equals("clearPwd")) {
                if(view instanceof PayInputView)
                    ((PayInputView)view).clearAll();
            }
            else
                super.handleAction(view, id, body);
        }
    }

    @Override
    public void onBackPressed() {

        // With payEntry set, a back press does not close the screen itself; instead Pay.onQuit
        // receives the order id.
        if (payEntry) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("order", orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callScript("Pay.onQuit", jsonObject);
        } else {
            super.onBackPressed();
        }
    }

    public void onConfirm(View view) {

        JSONObject inputDic = new JSONObject();
        try {
            // Without an input view, the request holds only the order id.
            if (null != inputView) {
                inputDic = inputView.getInputDic();
            }

            inputDic.put("order", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("erhuo:"+nextFunction);
        callScript(nextFunction, inputDic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (args == null || args.optJSONObject("data") == null) {
            finish();
            return;
        }
        JSONObject data = args.optJSONObject("data");

        JSONArray payInfo = data.optJSONArray("payInfo");
        ListView listView = (ListView) findViewById(R.id.pay_listview_pay_info);
        listView.setEnabled(false);
        List list = JsonArrayUtil.toList(payInfo);
        InfoListAdapter adapter = new InfoListAdapter(this, list);
        listView.setAdapter(adapter);

        nextFunction = data.optString("nextFunc");
        orderId = data.optString("order");
        payEntry = data.optBoolean("payEntry", false);
        // Runs after the order id and next function are stored and before the dialog is built.
        bindPayInfo(data);

        confirmDialog = new Dialog(this,R.style.full_screen_dialog);
        confirmDialog.setContentView(R.layout.dialog_delete_auth_code);
        // The decor view is kept so the button lookups and handleAction can recognize this dialog.
        dialogView = confirmDialog.getWindow().getDecorView();
        Button confirmAuthButton = (Button) dialogView.findViewById(R.id.auth_confirm_button);
        Button cancelAuthButton = (Button) dialogView.findViewById(R.id.auth_cancel_button);
        confirmAuthButton.setOnClickListener(new DeleteAuthClickListener(this));
        cancelAuthButton.setOnClickListener(new CancelDialogClickListener(this));
        confirmDialog.setCanceledOnTouchOutside(false);
    }

    protected void bindPayInfo(JSONObject data){

        inputView = (PayInputView) this.findViewById(R.id.pay_view);

        // without a pay info type there is nothing to input, so the input view is dropped
        String payInfoType = data.optString("payInfoType");
        if (payInfoType == null || payInfoType.equals("")) {
            if (inputView != null)
                inputView.removeAllViews();
            inputView = null;
            return;
        }
        // optString turns a missing key into "", which the check above catches. A non-numeric type
        // makes parseInt throw NumberFormatException.
        int type = Integer.parseInt(payInfoType);
        // Type 6 shows an error toast but still goes on to set the input mode.
        if (type == 6) {
            ToastManager.getInstance().show(getString(R.string.pay_tf_card_error));
        }
        inputView.setInputMode(type, this);
        PayVerifyView mobileVerifyView = inputView.getMvCode();
        mobileVerifyView.getBtn_reqCode().setOnClickListener(new PayInfoReqCodeListener(this));

        String mobile = data.optString("mobile");
        if (null != mobile) {
            mobileVerifyView.getTvMobile().setText(mobile);
        }

        // tf_mobile goes to the input view's own mobile field, while mobile goes to the verify
        // view's.
        String telMobile = data.optString("tf_mobile");
        if (null != telMobile) {
            inputView.getTfMobile().setText(telMobile);
        }
        String accountNo = data.optString("accountNo");
        if(null != accountNo ){
            inputView.setAccountNo(accountNo);
        }
    }
}
