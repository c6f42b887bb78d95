/*
 * Cancel button handler for PayInfoController's delete-authorization dialog. It cancels the
 * controller's confirmDialog, which must already have been built in onCreate.
 */
package com.evvinia.EvviniaClient.Controller.Pay;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {

    final PayInfoController controller;

    CancelDialogClickListener(PayInfoController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {

        controller.confirmDialog.cancel();
    }
}
