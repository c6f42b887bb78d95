/*
 * Reuses ResetPwdController's reset-password screen for e-cards and changes only the subtitle;
 * onCreate just passes through to the parent.
 */
package com.evvinia.EvviniaClient.Controller.ECard;

import android.os.Bundle;

import com.evvinia.EvviniaClient.Controller.ResetPwdController;
import com.evvinia.EvviniaClient.R;

public class ECardResetPwdController extends ResetPwdController {

	@Override
	protected final String getSubtitle() {
		return this.getString(R.string.ecard_reset_pwd_subtitle);
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
