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

    UrlOverrideClient(DistributeIndexController localDistributeIndexController) {
        this.controller = localDistributeIndexController;
    }

    // The byte parameter is unused.
    UrlOverrideClient(DistributeIndexController localDistributeIndexController, byte paramByte) {
        this(localDistributeIndexController);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        String str = "shouldOverrideUrlLoading appurl : " + paramString;
        if (paramString.startsWith("tel:")) {
            this.controller.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(paramString)));
        } else {
            Uri localUri = Uri.parse(paramString);
            String schemeStr = localUri.getScheme();
            // allinpayclient: links carry their parameters in the query string
            if ((schemeStr != null) && ("allinpayclient".equals(schemeStr))) {
                // Only pages of the site that the screen was opened with run app actions.
                if (!TextUtils.equals(Uri.parse(this.controller.args.optJSONObject("data").optString("url")).getHost(), Uri.parse(String.valueOf(paramWebView.getUrl())).getHost())) {
                    return true;
                }
                String querystr = localUri.getEncodedQuery();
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
                                } catch (JSONException localJSONException) {
                                    localJSONException.printStackTrace();
                                }
                            }
                        }
                    }
                }
                this.controller.webView.stopLoading();
                this.controller.handler.postDelayed(new UrlActionRunnable(this, urlParams), 300L);
            } else {
                paramWebView.loadUrl(paramString);
            }
        }
        return true;
    }
}
