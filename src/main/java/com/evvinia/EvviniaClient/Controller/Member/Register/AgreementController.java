/*
 * Shows an agreement text screen. After the base controller creates the screen, it reads the text
 * from the data object in its arguments and puts it in the agreement text view. Without arguments
 * or a data object, the screen closes itself at once.
 */
package com.evvinia.EvviniaClient.Controller.Member.Register;

import android.os.Bundle;
import android.widget.TextView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;

import org.json.JSONObject;

public class AgreementController extends BaseController {

    @Override
    protected final void initLayout() {
        setContentView(R.layout.fr_register_agreement);
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.register_agreement_title);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.register_agreement_subtitle);
    }

    @Override
    protected final String getActionTitle() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() alone does not stop onCreate, so the return is needed to skip the view lookups
        // when the payload is absent.
        if (args == null || args.optJSONObject("data") == null) {
            finish();
            return;
        }

        TextView textView = (TextView) findViewById(R.id.register_agreement_text);
        JSONObject data = args.optJSONObject("data");
        // optString yields an empty string when the key is missing, so the view then shows nothing
        // instead of failing.
        String agreement = data.optString("agreement");
        textView.setText(agreement);
    }
}
