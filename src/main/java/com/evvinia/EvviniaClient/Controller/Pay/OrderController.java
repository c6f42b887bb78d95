/*
 * Order confirmation screen built on PayInfoController. The base onCreate fills the pay info list
 * and reads the order id and next function, and this class keeps the chosen payment method from
 * the arguments. onConfirm sends the order and the method to that next function. bindPayInfo is
 * overridden empty, so no input view is bound and inputView stays null.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.os.Bundle;
import android.view.View;

import com.evvinia.EvviniaClient.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderController extends PayInfoController {

    private JSONObject payMethod;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_order);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.pay_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.order_subtitle);
    }

    @Override
    protected final String getActionTitle() {
        return null;
    }

    @Override
    protected final void bindPayInfo(JSONObject data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (args == null || args.optJSONObject("data") == null) {
            finish();
            return;
        }
        JSONObject data = args.optJSONObject("data");

        payMethod = data.optJSONObject("pMethod");
    }

    @Override
    public void onConfirm(View view) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The method is included only when the arguments carried a pMethod object; otherwise
            // just the order id is sent.
            if (null != payMethod) {
                jsonObject.put("pMethod", payMethod);
            }
            jsonObject.put("order", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callScript(nextFunction, jsonObject);
    }
}
