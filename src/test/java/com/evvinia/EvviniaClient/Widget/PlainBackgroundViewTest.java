/*
 * Checks PlainBackgroundView's background in two cases. The view in the bank-card screen's layout
 * is expected to carry the allinpayclient_backgroud drawable. A view built with an
 * android:background attribute keeps that background, here the loading_bg color.
 */
package com.evvinia.EvviniaClient.Widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BankCard.AddBankController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainBackgroundViewTest {

	@Test
	public void defaultBackgroundUnlessLayoutSetsOne() {
		Activity screen = new AppDriver().open(AddBankController.class, null);
		PlainBackgroundView view = (PlainBackgroundView) screen.findViewById(R.id.background_container);
		assertEquals(R.drawable.allinpayclient_backgroud, shadowOf(view.getBackground()).getCreatedFromResId());

		view = new PlainBackgroundView(screen, Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.background, "@color/loading_bg").build());
		// A color attribute yields a ColorDrawable, so its color is compared with the resource
		// color instead of a resource id.
		assertEquals(screen.getResources().getColor(R.color.loading_bg), ((ColorDrawable) view.getBackground()).getColor());
	}
}
