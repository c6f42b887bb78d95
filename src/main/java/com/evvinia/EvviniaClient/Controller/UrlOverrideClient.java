/*
 * Intercepts every link in the DistributeIndexController's web view. Phone links open the dialer,
 * links in the app's own scheme become app actions, and any other link is loaded back into the
 * same web view. For an app-action link, the query string is turned into a JSON object, loading is
 * stopped, and a UrlActionRunnable is posted with a 300 ms delay to dispatch it.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

final class UrlOverrideClient
extends WebViewClient {
    final DistributeIndexController controller;

    UrlOverrideClient(DistributeIndexController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // ACTION_DIAL only fills in the number; the user still places the call.
        if (url.startsWith("tel:")) {
            this.controller.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            Uri uri = Uri.parse(url);
            String schemeStr = uri.getScheme();
            // allinpayclient: links carry their parameters in the query string
            if ((schemeStr != null) && ("allinpayclient".equals(schemeStr))) {
                // Only pages of the site that the screen was opened with run app actions.
                if (!TextUtils.equals(Uri.parse(this.controller.args.optJSONObject("data").optString("url")).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    return true;
                }
                // The raw query is split on & and = before decoding, so an encoded & or = inside a
                // value does not split it. Example: a=1&b&c=x=y&a=2 gives a:"2", b:"", c:"". Three
                // parts leave the value empty, and a later duplicate key overwrites an earlier
                // one.
                String querystr = uri.getEncodedQuery();
                JSONObject urlParams = new JSONObject();
                if (querystr != null) {
                    String[] plist = querystr.split("&");
                    for (int j = 0; j < plist.length; j++) {
                        String[] kv = plist[j].split("=");
                        int everykvsize = kv.length;
                        if (everykvsize != 0) {
                            String key = Uri.decode(kv[0]);
                            String value = "";
                            if (2 == everykvsize) {
                                value = Uri.decode(kv[1]);
                            }
                            if ((key != null) && (value != null)) {
                                try {
                                    urlParams.put(key, value);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                this.controller.webView.stopLoading();
                this.controller.handler.postDelayed(new UrlActionRunnable(this, urlParams), 300L);
            } else {
                view.loadUrl(url);
            }
        }
        // Every path returns true, so the web view never loads a link on its own.
        return true;
    }
}
