/*
 * Scans QR codes from the camera preview. The camera opens once the preview surface exists and the
 * screen is shown, and it streams frames into onPreviewFrame. That method tries to decode each
 * frame and, on the first success, sets result 28 carrying the text and finishes. The surface
 * callbacks and onShow share hasSurface: surfaceCreated opens the camera when it is created, and
 * onShow opens it when a surface is already there. onHidden releases the camera and nulls the
 * field.
 */
package com.evvinia.EvviniaClient.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.Controller.BaseController;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * QR code scanner: decodes the camera preview frames and returns the first code's text (result 28,
 * extra "recode").
 */
public final class MipcaCaptureController extends BaseController implements SurfaceHolder.Callback,
		Camera.PreviewCallback {
	/**
	 * One reader serves every frame and is reset after each attempt.
	 */
	private final QRCodeReader reader = new QRCodeReader();
	private SurfaceHolder holder;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onShow opens the camera only while it is
	 * set, so the preview is bound only to a live surface.
	 */
	private boolean hasSurface;
	private Camera camera;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.activity_capture);
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.capture_title);
	}

	@Override
	protected final String getSubtitle() {
		return null;
	}

	@Override
	protected final String getActionTitle() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected final void onShow() {
		if (hasSurface) {
			openCamera();
		}
	}

	@Override
	protected final void onHidden() {
		if (camera != null) {
			// Removing the callback before stopping and releasing keeps later frames from reaching
			// onPreviewFrame; a null camera marks it closed for the next onShow.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	private void openCamera() {
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Turns only the on-screen preview by 90 degrees; the bytes handed to onPreviewFrame keep
		// the sensor's orientation.
		camera.setDisplayOrientation(90);
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	/**
	 * One NV21 preview frame of the camera's preview size; a QR code in it ends the scan.
	 */
	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The crop is the whole frame, from offset 0,0 at full width and height, not mirrored;
		// only the leading luminance plane of the NV21 data is read.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false);
		String text;
		try {
			text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			// A frame without a readable code is dropped and the next frame tries again; the
			// finally block still resets the reader.
			return;
		} finally {
			reader.reset();
		}
		setResult(28, new Intent().putExtra("recode", text));
		finish();
	}

	public final void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a repeated surfaceCreated from opening the camera twice while the flag
		// is set.
		if (!hasSurface) {
			hasSurface = true;
			openCamera();
		}
	}

	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public final void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
}
