/*
 * Shows a modal loading dialog that cannot be cancelled, with either a progress bar or an animated
 * image, and can run a task on its own background thread while shown. showWhileExecuting shows the
 * dialog, starts a HandlerThread and posts the task and then an AfterExecuteRunnable to it. onStop
 * quits that thread's looper and resets the call counter. The frame animation runs only while the
 * image is visible and the window has focus. Back presses post cancelRunnable to the app-wide
 * handler only when the close button is visible.
 */
package com.evvinia.EvviniaClient.Widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvinia.EvviniaClient.Common.AppGlobals;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.util.DensityUtil;

public final class LoadingDialog extends Dialog {
	private Context context;
	Runnable cancelRunnable;
	LoadingDialog dialog;
	Handler handler;
	private AnimationDrawable animation;
	private ImageButton closeButton;

	private ImageView imageView;
	private Looper looper;

	private TextView messageView;

	private ProgressBar progressBar;

	/**
	 * Counts showWhileExecuting calls since the last stop; only the first shows the dialog and
	 * starts a thread.
	 */
	private int runningCount;

	public LoadingDialog(Context context) {
		super(context, R.style.LoadingDialogTheme);
		this.context = context;
		dialog = this;
		handler = AppGlobals.getInstance().handler;
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setContentView(R.layout.dialog_loading);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		imageView = (ImageView) findViewById(R.id.iv_loading);
		animation = (AnimationDrawable) imageView.getBackground();
		messageView = (TextView) findViewById(R.id.tv_hint);
		closeButton = (ImageButton) findViewById(R.id.progress_dialog_close);
		closeButton.setOnClickListener(new CloseButtonListener(this));
	}

	final void stopAnimation() {
		if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
			if (animation != null && animation.isRunning()) {
				animation.stop();
			}
		}
	}

	private void startAnimation() {
		if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
			if (animation != null && !animation.isRunning()) {
				animation.start();
			}
		}

	}

	public final void setIcon(Drawable icon) {

		if (dialog.isShowing()) {
			stopAnimation();

		}

		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = DensityUtil.dipToPx(this.context, 45.0F);
		params.height = DensityUtil.dipToPx(this.context, 45.0F);
		imageView.setBackgroundDrawable(icon);
		// The new background is cast to AnimationDrawable, so icon must be an AnimationDrawable or
		// null; null hides the image and brings back the progress bar.
		animation = (AnimationDrawable) imageView.getBackground();
		if (icon == null) {
			imageView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			if (dialog.isShowing()) {
				startAnimation();
			}
		}
	}

	public final void showWhileExecuting(Runnable runnable) {
		// A later call while the count is above zero returns here without running its runnable,
		// until onStop resets the count.
		runningCount++;
		if (runningCount > 1)
			return;
		show();

		// runs the task on a background looper, followed by the completion runnable
		HandlerThread thread = new HandlerThread("showWhileExecuting");
		thread.start();
		looper = thread.getLooper();
		Handler subthreadHandler = new Handler(looper);
		subthreadHandler.post(runnable);
		subthreadHandler.post(new AfterExecuteRunnable(this));
	}

	@Override
	public final void onBackPressed() {
		if (closeButton.getVisibility() == View.VISIBLE
				&& cancelRunnable != null) {
			handler.post(cancelRunnable);
		}
	}

	@Override
	protected final void onStop() {
		// Quitting ends the background thread, and tasks still queued on it are not run.
		if (looper != null) {
			looper.quit();
		}
		runningCount = 0;
		super.onStop();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus == true) {
			startAnimation();
		} else {
			stopAnimation();
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
