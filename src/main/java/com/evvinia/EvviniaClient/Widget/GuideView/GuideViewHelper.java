/*
 * The first time it is constructed, sets the card_no flag in the "guide" preferences, fills the
 * container with the card number guide and shows it. Later constructions find the flag and hide
 * the container. A tap on the guide hides it.
 */
package com.evvinia.EvviniaClient.Widget.GuideView;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvinia.EvviniaClient.R;

/**
 * Shows the card number guide in a container on the first visit only; a tap hides it.
 */
public final class GuideViewHelper implements View.OnClickListener {
	private final View container;

	public GuideViewHelper(Context context, View container) {
		this.container = container;
		SharedPreferences prefs = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
		if (prefs.getBoolean("card_no", false)) {
			container.setVisibility(View.GONE);
			return;
		}
		// The flag is written before the guide shows, so the guide never returns, even if it is
		// never tapped; commit writes synchronously.
		prefs.edit().putBoolean("card_no", true).commit();
		// The container must be a ViewGroup, because the guide is inflated into it.
		LayoutInflater.from(context).inflate(R.layout.guide_card_no, (ViewGroup) container);
		container.setVisibility(View.VISIBLE);
		container.setOnClickListener(this);
	}

	public final void onClick(View v) {
		container.setVisibility(View.GONE);
	}
}
