/*
 * Lists transaction record groups. gotoRecord builds a request from the clicked view's tag and
 * passes it to the script function Home.showMyHide.
 */
package com.evvinia.EvviniaClient.Controller.Member.TransactionRecord;

import android.view.View;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.evvinia.EvviniaClient.Controller.HomeController;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordGroupController extends BaseController {

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_record_group);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.record_title);
    }

    @Override
    protected final String getSubtitle() {
        return null;
    }

    @Override
    protected final String getActionTitle() {
        return null;
    }

    public void gotoRecord(View view) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", HomeController.getSpecTag(view));
            jsonObject.put("mobile", true);
            // The tag must be a String. A tag of another type fails the cast, and a null tag fails
            // at endsWith.
            String tag = (String) view.getTag();
            String mobileRecord = getString(R.string.fr_record);
            // A tag ending with the fr_record string selects platform "00", and any other tag
            // selects "01". mobile is always sent as true.
            if (tag.endsWith(mobileRecord)) {
                jsonObject.put("platform", "00");
            } else {
                jsonObject.put("platform", "01");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callScript("Home.showMyHide", jsonObject);
    }
}
