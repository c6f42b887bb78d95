/*
 * On click, sends {"mobile": typed number} to the page function RegisterPhone.onReqCode.
 */
package com.evvinia.EvviniaClient.Controller.Member.Register;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Get code" of the registration: asks for an SMS code for the mobile number.
 */
final class PhoneReqCodeListener implements View.OnClickListener {

    final RegisterPhoneController controller;

    PhoneReqCodeListener(RegisterPhoneController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The number is sent exactly as typed, with no checking. A String value under a fixed
            // key does not make put throw here.
            jsonObject.put("mobile", controller.mobileEdit.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RegisterPhoneController.callScript("RegisterPhone.onReqCode", jsonObject);
    }
}
