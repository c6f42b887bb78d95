/*
 * Draws nine dots in a square grid, centred horizontally, below a text band for the message. A
 * touch appends the digit of each newly hit cell, and lifting the finger reports the digits.
 * showError and clearPattern share one pending clear, so only the latest delay counts.
 */
package com.evvinia.EvviniaClient.GestureLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvinia.EvviniaClient.R;

/**
 * A 3x3 grid of dots; a touch selects the dots under the finger, lifting the finger reports them
 * (cells numbered 0..8 row by row) to the PatternListener.
 */
public class LockPatternView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Each digit appears at most once, giving strings such as "0125".
	 */
	private final StringBuilder pattern = new StringBuilder();
	private PatternListener listener;
	private boolean error;
	private String message;
	/**
	 * A single instance lets removeCallbacks cancel a clear that is still pending.
	 */
	private final Runnable clearRunnable = new Runnable() {
		public void run() {
			clearNow();
		}
	};

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		// Converts 16sp to pixels through scaledDensity; the text band and the grid size depend on
		// this.
		paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	/**
	 * Clears the pattern after delayMs (0 = now).
	 */
	public void clearPattern(long delayMs) {
		// Cancels any earlier delayed clear, so a new call restarts the timer instead of stacking.
		removeCallbacks(clearRunnable);
		if (delayMs <= 0) {
			clearNow();
		} else {
			postDelayed(clearRunnable, delayMs);
		}
	}

	/**
	 * Shows the pattern in the error colour with the message, both cleared after delayMs.
	 */
	public void showError(String message, long delayMs) {
		this.message = message;
		error = true;
		invalidate();
		clearPattern(delayMs);
	}

	public String getMessage() {
		return message;
	}

	private void clearNow() {
		pattern.setLength(0);
		error = false;
		message = null;
		invalidate();
	}

	private float cellSize() {
		// Example: a 900x1200 view with 48px text has a 96px band, so the cell size is min(900,
		// 1104)/3 = 300.
		return Math.min(getWidth(), getHeight() - textBand()) / 3f;
	}

	private float textBand() {
		return paint.getTextSize() * 2;
	}

	private float centerX(int cell) {
		// The first term centres the grid horizontally. In the example it is (900 - 900)/2 = 0, so
		// cell 4 lies at (1 + 0.5) * 300 = 450.
		return (getWidth() - 3 * cellSize()) / 2 + (cell % 3 + 0.5f) * cellSize();
	}

	private float centerY(int cell) {
		// In the example, cell 4 lies at 96 + (1 + 0.5) * 300 = 546.
		return textBand() + (cell / 3 + 0.5f) * cellSize();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < 9; i++) {
			int color = R.color.gesture_dot;
			// A chosen dot is drawn in the selected colour, or in the error colour while error is
			// set.
			if (pattern.indexOf(String.valueOf(i)) >= 0) {
				color = error ? R.color.gesture_error : R.color.gesture_selected;
			}
			paint.setColor(getResources().getColor(color));
			// The dot radius is a sixth of a cell, 50px in the example.
			canvas.drawCircle(centerX(i), centerY(i), cellSize() / 6, paint);
		}
		if (message != null) {
			paint.setColor(getResources().getColor(R.color.gesture_error));
			// The baseline sits at 1.5 text heights, inside the band above the grid.
			canvas.drawText(message, getWidth() / 2f, paint.getTextSize() * 1.5f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// A new touch drops the previous pattern, any error display and any pending clear.
			clearPattern(0);
		}
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < 9; i++) {
				float dx = event.getX() - centerX(i);
				float dy = event.getY() - centerY(i);
				String cell = String.valueOf(i);
				// A cell counts as hit within a third of a cell from its centre, 100px in the
				// example, and only if it is not in the pattern yet. Every event checks all nine
				// cells.
				if (dx * dx + dy * dy < cellSize() * cellSize() / 9 && pattern.indexOf(cell) < 0) {
					pattern.append(cell);
					invalidate();
				}
			}
		} else if (action == MotionEvent.ACTION_UP && pattern.length() > 0 && listener != null) {
			listener.onPatternEntered(pattern.toString());
		}
		// Returning true keeps the MOVE and UP events of the gesture coming to this view.
		return true;
	}
}
