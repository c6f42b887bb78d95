/*
 * On click, calls the page function AuthenticPay.onReqCode. Null data makes callScript produce
 * AuthenticPay.onReqCode() with no argument.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.view.View;

/**
 * "Get code" of the authentic pay screen.
 */
final class AuthPayReqCodeListener implements View.OnClickListener {

    final AuthenticPayController controller;

    AuthPayReqCodeListener(AuthenticPayController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AuthenticPayController.callScript("AuthenticPay.onReqCode", null);
    }
}
