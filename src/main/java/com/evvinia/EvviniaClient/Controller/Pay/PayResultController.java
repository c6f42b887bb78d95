/*
 * Payment result screen built on PayInfoController. It shows the result text from the arguments
 * and hides the footer. On confirm it asks Pay.onQueryOrderStatus for the status of apOrderId,
 * passing the inherited next function name along. Back press is overridden to do nothing, so the
 * screen cannot be left that way.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultController extends PayInfoController {

    protected String apOrderId;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_pay_result);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.pay_query_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.pay_query_subtitle);
    }

    @Override
    protected final void bindPayInfo(JSONObject data) {
    }

    @Override
    protected final String getActionTitle() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        if (args == null || args.optJSONObject("data") == null) {
            finish();
            return;
        }
        JSONObject data = args.optJSONObject("data");
        String result = data.optString("result");

        TextView resultText = (TextView) findViewById(R.id.pay_result_tv);
        resultText.setText(result);

        // Kept apart from the base orderId; optString gives an empty string when it is absent.
        apOrderId = data.optString("apOrderId");

        footerView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfirm(View view) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("apOrderId", apOrderId);
            // nextFunction was set from nextFunc in the arguments by the base onCreate.
            jsonObject.put("nextFuncName", nextFunction);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callScript("Pay.onQueryOrderStatus", jsonObject);
    }
}
