/*
 * Payment method picker built on PayInfoController. onCreate hides the web, quick and account rows
 * and the empty hint. For each entry of payList it then shows the row whose label contains the
 * matching string resource and tags that row with the entry's type; an empty list shows the hint.
 * onConfirm reads the tag of the clicked button's parent row and sends it as pMethod, together
 * with the order id, to the next function from the arguments. The class keeps its own copies of
 * the order id and next function.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayMethodController extends PayInfoController {

    protected String payOrderId;
    protected String payNextFunction;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_pay_method);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.pay_method_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.pay_method);
    }

    @Override
    protected final String getActionTitle() {
        return getString(R.string.action_select);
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
        RelativeLayout webView = (RelativeLayout) findViewById(R.id.pay_webview);
        RelativeLayout quickView = (RelativeLayout) findViewById(R.id.pay_quick_pay);
        RelativeLayout accountView = (RelativeLayout) findViewById(R.id.pay_account);
        TextView hintText = (TextView) findViewById(R.id.pay_empty_hint);
        webView.setVisibility(View.GONE);
        quickView.setVisibility(View.GONE);
        accountView.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        JSONObject data = args.optJSONObject("data");
        payNextFunction = data.optString("nextFunc");
        payOrderId = data.optString("order");

        JSONArray payList = data.optJSONArray("payList");
        // payList must be present. An empty array shows the hint and leaves every row hidden.
        if (payList.length() == 0) {
            hintText.setVisibility(View.VISIBLE);
        } else {
            // show the row whose label matches each offered method and remember its type
            for (int index = 0; index < payList.length(); index++) {
                JSONObject pay = payList.optJSONObject(index);
                String payLabel = pay.optString("label");
                RelativeLayout theView = null;
                // Checks run in the order web, quick, account, so a label containing several of
                // these strings shows only the first match, and a label matching none is skipped.
                // If two entries hit the same row, the later type overwrites the tag.
                if (payLabel.contains(getString(R.string.pay_web))) {
                    theView = webView;
                } else if (payLabel.contains(getString(R.string.pay_quick))) {
                    theView = quickView;
                } else if (payLabel.contains(getString(R.string.pay_acc))) {
                    theView = accountView;
                }
                if (theView != null) {
                    theView.setVisibility(View.VISIBLE);
                    theView.setTag(pay.optString("type"));
                }
            }
        }
    }

    @Override
    public void onConfirm(View view) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The confirming view must sit directly inside one of the tagged rows. Its parent's
            // tag is the type set in onCreate.
            Object type = ((RelativeLayout) view.getParent()).getTag();
            JSONObject pMethod = new JSONObject();
            pMethod.put("type", type);
            jsonObject.put("pMethod", pMethod);
            jsonObject.put("order", payOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("zhangsan:"+payNextFunction);
        callScript(payNextFunction, jsonObject);
    }
}
