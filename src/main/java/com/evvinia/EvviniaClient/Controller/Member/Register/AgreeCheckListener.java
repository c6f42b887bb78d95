/*
 * Ties the register-phone agreement checkbox to the next button. Checking the box enables the
 * button with one background, and unchecking disables it with another. It writes straight into the
 * controller's package-visible nextButton field.
 */
package com.evvinia.EvviniaClient.Controller.Member.Register;

import android.widget.CompoundButton;

import com.evvinia.EvviniaClient.R;

final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Held so the listener can reach nextButton. That field is filled in the controller's onCreate
     * before this listener is attached.
     */
    final RegisterPhoneController controller;

    AgreeCheckListener(RegisterPhoneController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            controller.nextButton.setEnabled(true);
            controller.nextButton.setBackgroundDrawable(controller
                    .getResources().getDrawable(R.drawable.btn_rg1));
        } else {
            controller.nextButton.setEnabled(false);
            controller.nextButton.setBackgroundDrawable(controller
                    .getResources().getDrawable(R.drawable.btn_pr1));
        }
    }
}
