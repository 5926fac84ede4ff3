/*
 * Scans QR codes from the camera preview. The camera opens once the preview surface exists, either
 * directly in onResume or later in surfaceCreated, and it is released in onPause. Frames are
 * requested one at a time. A background thread decodes each frame and posts the outcome to the
 * main-thread handler, which asks for the next frame on failure, or beeps, handles the text and
 * closes on success.
 */
package com.mivotro.ningbowisdom4.ui.barcode;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.util.AndroidUtils;
import com.mivotro.ningbowisdom4.util.MediaPlayerUtils;

/**
 * 扫描二维码：摄像头预览帧交给ZXing解码，网址用内置浏览器打开，其它内容直接提示
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/**
	 * Message codes sent from the decode thread to the handler.
	 */
	private static final int DECODE_OK = 0;
	private static final int DECODE_FAIL = 1;

	private SurfaceView previewView;
	private Camera camera;
	/**
	 * Tells onResume whether it can open the camera now or must wait for surfaceCreated.
	 */
	private boolean hasSurface = false;

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == DECODE_OK) {
				MediaPlayerUtils.playerVoice(CaptureActivity.this, R.raw.beep);
				String text = (String) msg.obj;
				// Only http and https text opens in the in-app browser; anything else, including
				// other schemes, is shown as a long toast.
				if (text.startsWith("http://") || text.startsWith("https://")) {
					AndroidUtils.sendBrowser(CaptureActivity.this, text, "扫描结果");
				} else {
					Toast.makeText(CaptureActivity.this, text, Toast.LENGTH_LONG).show();
				}
				// The screen closes after one successful read, whichever way the text was shown.
				finish();
			} else if (msg.what == DECODE_FAIL && camera != null) {
				// 没有识别出二维码，解下一帧
				camera.setOneShotPreviewCallback(CaptureActivity.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_barcode_carema);
		previewView = (SurfaceView) findViewById(R.id.preview_view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (hasSurface) {
			initCamera(previewView.getHolder());
		} else {
			previewView.getHolder().addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is cleared and the preview stopped before release, and the field is
			// nulled so the handler and onPause treat the camera as gone.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	private void initCamera(SurfaceHolder holder) {
		try {
			// Camera.open() takes the first back-facing camera. If none can be had, this call or
			// the next one throws, and the catch closes the screen.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			// Rotates only the on-screen preview by 90 degrees for portrait; the bytes passed to
			// onPreviewFrame keep the sensor's orientation.
			camera.setDisplayOrientation(90);
			camera.startPreview();
			// A one-shot callback delivers a single frame, so one decode runs per request, and the
			// handler re-arms it after a failed decode.
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "无法打开摄像头", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		// The size is read here because the decode thread needs width and height to wrap the raw
		// bytes.
		final Camera.Size size = camera.getParameters().getPreviewSize();
		new Thread() {
			public void run() {
				Message msg;
				try {
					// NV21的前width*height字节即亮度
					PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
							size.width, size.height, 0, 0, size.width, size.height, false);
					// A frame with no readable code throws here, and the catch turns that into
					// DECODE_FAIL.
					String text = new QRCodeReader().decode(
							new BinaryBitmap(new HybridBinarizer(source))).getText();
					msg = handler.obtainMessage(DECODE_OK, text);
				} catch (Exception e) {
					msg = handler.obtainMessage(DECODE_FAIL);
				}
				msg.sendToTarget();
			}
		}.start();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a repeated creation notice from opening the camera a second time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that the next onResume waits for a new surface.
		hasSurface = false;
	}
}
