package com.evvinia.EvviniaClient.Controller.Pay;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Get code" of the pay screen: asks for an SMS code for the order.
 */
final class PayInfoReqCodeListener implements View.OnClickListener {

    final PayInfoController controller;

    PayInfoReqCodeListener(PayInfoController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order", controller.orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PayInfoController.callScript("Pay.onReqCode", jsonObject);
    }
}
