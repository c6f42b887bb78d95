/*
 * Drives the QR scan flow end to end. A swip action URL given to Home's WebView starts the capture
 * screen, and a simulated surface and camera feed that screen preview frames. A blank frame must
 * leave the scanner open. A frame painted with a QR code must finish it with result code 28. That
 * result is handed back to Home, which is expected to load the decoded URL.
 */
package com.evvinia.EvviniaClient.Controller;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evvinia.EvviniaClient.AppDriver;
import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.qrcode.MipcaCaptureController;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

/** The page's swip link opens the scanner; a QR code in a camera frame is loaded by Home. */
@RunWith(RobolectricTestRunner.class)
public class MipcaCaptureControllerTest {

	@Test
	public void scannerDecodesAQrFrameAndHomeLoadsIt() throws Exception {
		AppDriver app = new AppDriver();
		app.webView().loadUrl(app.startUrl);
		// The swip action is reached through the WebView client's URL hook rather than through a
		// click on a page element.
		shadowOf(app.webView()).getWebViewClient().shouldOverrideUrlLoading(app.webView(), "allinpayclient:?action=swip");
		// Idling 300 ms lets anything posted to the main looper run before the started activity is
		// peeked.
		shadowOf(getMainLooper()).idleFor(300, MILLISECONDS);
		// The intent is kept so the scan result can later be delivered to Home against this same
		// request.
		Intent scan = shadowOf(app.home).peekNextStartedActivity();
		MipcaCaptureController capture = (MipcaCaptureController) app.startNext(app.home);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
		// Firing surfaceCreated on every registered callback makes the capture screen act as if
		// its preview surface had become ready.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}

		int w = 200, h = 160;
		Camera camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPreviewSize(w, h);
		camera.setParameters(parameters);
		// A YUV 4:2:0 preview frame holds w*h luminance bytes followed by w*h/2 chroma bytes, so
		// 200*160*3/2 = 48000 bytes. All zeros gives a dark frame with no code in it.
		byte[] frame = new byte[w * h * 3 / 2];
		capture.onPreviewFrame(frame, camera);
		assertFalse(capture.isFinishing());
		BitMatrix code = new QRCodeWriter().encode("http://wds.example/shop", BarcodeFormat.QR_CODE, w, h);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Only the luminance plane, the first w*h bytes, is written: 0 for dark modules
				// and 255 for light ones. The chroma bytes stay zero.
				frame[y * w + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		capture.onPreviewFrame(frame, camera);
		assertTrue(capture.isFinishing());
		assertEquals(28, shadowOf(capture).getResultCode());

		// Delivering the capture's result to Home and idling 50 ms lets Home load the decoded
		// text, which the test expects with appversion=1.1 appended.
		shadowOf(app.home).receiveResult(scan, 28, shadowOf(capture).getResultIntent());
		shadowOf(getMainLooper()).idleFor(50, MILLISECONDS);
		assertEquals("http://wds.example/shop?appversion=1.1", shadowOf(app.webView()).getLastLoadedUrl());
	}
}
