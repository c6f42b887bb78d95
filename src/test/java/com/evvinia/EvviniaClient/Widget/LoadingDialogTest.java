/*
 * Tests LoadingDialog. showWhileExecuting shows the dialog, runs a task off the main looper,
 * dismisses afterwards, and can be used again. The icon, close button and back key are checked
 * while a task is blocked on a gate. The fields are shared between the test thread and the task
 * threads: runs counts finished tasks, gate holds back waiting tasks, and taskLooper records the
 * looper a task ran on.
 */
package com.evvinia.EvviniaClient.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
	/**
	 * Tasks increment this on a worker thread while the test reads it on the main thread.
	 */
	final AtomicInteger runs = new AtomicInteger();
	/**
	 * Tasks made with wait=true block here until the test opens the gate at the end of
	 * iconCloseButtonAndBack.
	 */
	final CountDownLatch gate = new CountDownLatch(1);
	/**
	 * volatile, so the test thread sees the looper set by the worker.
	 */
	volatile Looper taskLooper;

	/** A task that records its looper, waits for the gate if asked, and counts its runs. */
	Runnable task(final CountDownLatch done, final boolean wait) {
		return new Runnable() {
			public void run() {
				// Recorded before any waiting, so the test can check the task ran off the main
				// looper.
				taskLooper = Looper.myLooper();
				try {
					if (wait) gate.await();
				} catch (InterruptedException e) {
					// An interrupt fails the test instead of counting a run.
					throw new AssertionError(e);
				}
				runs.incrementAndGet();
				// The latch is released only after runs is incremented, so a waiter always sees
				// the new count.
				done.countDown();
			}
		};
	}

	/** Waits for the task and the AfterExecuteRunnable, then idles the main looper for the dismiss. */
	void finish(CountDownLatch done) throws Exception {
		// The 5 second bound keeps a task that never runs from hanging the test.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		shadowOf(taskLooper).idle();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void showWhileExecutingRunsTaskOffMainThenDismissesAndShowsAgain() throws Exception {
		LoadingDialog dialog = new LoadingDialog(new AppDriver().home);
		// A plain show and dismiss first, so the later calls work on a dialog that has already
		// been shown and hidden.
		dialog.show();
		dialog.dismiss();
		CountDownLatch done = new CountDownLatch(1);
		dialog.showWhileExecuting(task(done, false));
		// A second task is given while the first is pending, and the test expects only one run
		// once the first finishes.
		dialog.showWhileExecuting(task(new CountDownLatch(1), false));
		assertTrue(dialog.isShowing());
		finish(done);
		assertFalse(dialog.isShowing());
		assertEquals(1, runs.get());
		assertNotSame(Looper.getMainLooper(), taskLooper);

		done = new CountDownLatch(1);
		// A third round shows the dialog can be reused after its dismiss, with runs reaching 2.
		dialog.showWhileExecuting(task(done, false));
		assertTrue(dialog.isShowing());
		finish(done);
		assertFalse(dialog.isShowing());
		assertEquals(2, runs.get());
	}

	@Test
	public void iconCloseButtonAndBack() throws Exception {
		LoadingDialog dialog = new LoadingDialog(new AppDriver().home);
		// The task waits on the gate, so the dialog keeps showing for the rest of the test.
		dialog.showWhileExecuting(task(new CountDownLatch(1), true));
		View bar = dialog.findViewById(R.id.progress);
		View icon = dialog.findViewById(R.id.iv_loading);
		View close = dialog.findViewById(R.id.progress_dialog_close);
		AnimationDrawable frames = (AnimationDrawable) dialog.getContext().getResources().getDrawable(R.drawable.loading_frames);
		// An AnimationDrawable icon shows the image, hides the progress bar and starts the
		// animation. A null icon reverses all three.
		dialog.setIcon(frames);
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertEquals(View.GONE, bar.getVisibility());
		assertTrue(frames.isRunning());
		dialog.setIcon(null);
		assertEquals(View.GONE, icon.getVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertFalse(frames.isRunning());

		final AtomicInteger cancels = new AtomicInteger();
		dialog.cancelRunnable = new Runnable() {
			public void run() {
				cancels.incrementAndGet();
			}
		};
		// With the close button hidden, back does not run cancelRunnable. With it visible, back
		// runs it once. Tapping close also runs it and dismisses the dialog.
		close.setVisibility(View.GONE);
		dialog.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertEquals(0, cancels.get());
		close.setVisibility(View.VISIBLE);
		dialog.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertEquals(1, cancels.get());
		close.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, cancels.get());
		assertFalse(dialog.isShowing());

		// With no cancelRunnable set, tapping close still dismisses the dialog.
		dialog.cancelRunnable = null;
		dialog.showWhileExecuting(task(new CountDownLatch(1), true));
		assertTrue(dialog.isShowing());
		close.performClick();
		assertFalse(dialog.isShowing());
		// Opening the gate releases both waiting tasks so their threads can end.
		gate.countDown();
	}
}
