/*
 * Keeps one delayed callback scheduled on a main-thread handler while the pager sits idle. A touch
 * down cancels it and a touch up posts it again for 6000 ms later. Losing window focus cancels it,
 * regaining focus re-posts it, and setting an adapter restarts the wait.
 */
package com.evvinia.EvviniaClient.Widget;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public final class AutoScrollViewPager extends ViewPager {
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable scrollRunnable;
	
	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		if ((ev.getAction() == MotionEvent.ACTION_DOWN) && (handler != null))
			handler.removeCallbacks(scrollRunnable);

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			handler.postDelayed(scrollRunnable, 6000);
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasWindowFocus) {
		if (this.handler != null) {
			this.handler.removeCallbacks(this.scrollRunnable);
		}

		if (hasWindowFocus) {
			this.handler.postDelayed(this.scrollRunnable, 6000);
		}

		super.onWindowFocusChanged(hasWindowFocus);
	}
	
	@Override
	public final void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		if (handler != null) {
			handler.removeCallbacks(scrollRunnable);
		}
		// Any pending post is removed just above, so a new adapter starts one fresh 6000 ms wait
		// instead of adding a second callback.
		handler.postDelayed(scrollRunnable, 6000);
	}

	protected AutoScrollViewPager() {
		super(null);
	}
}
