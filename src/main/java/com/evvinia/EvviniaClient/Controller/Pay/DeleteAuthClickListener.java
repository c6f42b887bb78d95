/*
 * Confirm button handler for the delete-authorization dialog. It reads the card number and mobile
 * fields from the controller's dialogView and sends them to AuthenticPay.onDeleteAuth.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.view.View;
import android.widget.EditText;

import com.evvinia.EvviniaClient.R;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteAuthClickListener implements View.OnClickListener {

    final PayInfoController controller;

    DeleteAuthClickListener(PayInfoController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {

        EditText cardNoEdit = (EditText) controller.dialogView
                .findViewById(R.id.et_card_no);
        EditText mobileEdit = (EditText) controller.dialogView
                .findViewById(R.id.et_mobile);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardNo", cardNoEdit.getText().toString());
            jsonObject.put("mobile", mobileEdit.getText().toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Called statically through the controller class. The dialog stays open here;
        // PayInfoController.handleAction cancels it when an action targets dialogView.
        PayInfoController.callScript("AuthenticPay.onDeleteAuth", jsonObject);
    }
}
