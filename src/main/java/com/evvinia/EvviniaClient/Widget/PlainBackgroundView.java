/*
 * A ScrollView that, when neither attributes nor a style gave it a background, uses a default
 * drawable loaded once and held in a static field that every instance shares.
 */
package com.evvinia.EvviniaClient.Widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.evvinia.EvviniaClient.R;

public class PlainBackgroundView extends ScrollView {
	protected static Drawable background;
	private Context context;
	protected Paint paint;

	public PlainBackgroundView(Context context) {
		this(context, null);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public PlainBackgroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		this.context = context;
		// Only the first instance created loads the drawable; later ones reuse it.
		if (background == null) {
			background = context.getResources().getDrawable(
					R.drawable.allinpayclient_backgroud);
		}

		if (getBackground() == null) {
			setBackgroundDrawable(background);
		}

	}
}
