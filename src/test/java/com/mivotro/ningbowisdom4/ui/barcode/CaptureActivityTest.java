/*
 * Feeds synthetic camera preview frames to CaptureActivity and checks what it does with each
 * result. The @Before hook gives every media source a 500 ms duration with no preparation delay
 * and records each player created, so the beep can be counted. open stands in for the platform by
 * creating the preview surface, which makes the activity open its camera and start previewing.
 * frame draws a QR code into an NV21 buffer of the size the decoder reads.
 */
package com.mivotro.ningbowisdom4.ui.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fendafen.lib.ui.browser.BrowserActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.TestHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	/**
	 * Filled by the create listener, so its size is the number of sounds the activity set up.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void sounds() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** A frame without a code asks for the next; a QR frame beeps, then a URL opens in the browser and other text is shown. */
	@Test
	public void decodesQrCodeFromPreviewFrames() throws Exception {
		ActivityController<CaptureActivity> c = Robolectric.buildActivity(CaptureActivity.class).setup();
		ShadowCamera camera = open(c.get());
		// 640 * 480 * 3 / 2 is 460800 bytes: a full-size luma plane plus chroma at half that size.
		// 0x80 everywhere gives flat grey with no code in it.
		byte[] blank = new byte[640 * 480 * 3 / 2];
		Arrays.fill(blank, (byte) 0x80);
		camera.invokePreviewCallback(blank);
		ReflectionHelpers.setField(camera, "previewCallback", null); // a one-shot callback is used up
		// After the blank frame the activity registers a fresh callback, which means it asked for
		// the next frame.
		assertTrue(TestHost.until(() -> ReflectionHelpers.getField(camera, "previewCallback") != null));
		camera.invokePreviewCallback(frame("https://example.org/qr?a=1"));
		assertTrue(TestHost.until(() -> c.get().isFinishing()));
		Intent browser = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("https://example.org/qr?a=1", browser.getStringExtra("url"));
		// Exactly one player was created, for the beep after the decode.
		assertEquals(1, players.size());
		c.pause();
		// Pausing the activity releases the camera.
		assertTrue(camera.isReleased());

		ActivityController<CaptureActivity> c2 = Robolectric.buildActivity(CaptureActivity.class).setup();
		// Text that is not a URL is shown as a toast, and no activity is started.
		open(c2.get()).invokePreviewCallback(frame("宁波欢迎您"));
		assertTrue(TestHost.until(() -> c2.get().isFinishing()));
		assertEquals("宁波欢迎您", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(c2.get()).getNextStartedActivity());
	}

	/** The platform creates the preview surface; the activity then opens the camera on it. */
	private ShadowCamera open(CaptureActivity activity) {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.preview_view))
				.getFakeSurfaceHolder();
		// The callbacks are copied first, so the loop does not run over a list that changes during
		// surfaceCreated.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		// Reads the activity's private camera field to check the preview.
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		assertTrue(shadowOf(camera).isPreviewing());
		return shadowOf(camera);
	}

	/** A 640x480 NV21 preview frame showing the QR code of the text. */
	private static byte[] frame(String text) throws Exception {
		// The code is 400x400 with a UTF-8 character set, so the Chinese text decodes back
		// unchanged.
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		Arrays.fill(nv21, (byte) 0x80);
		// The luma plane is white (0xff) so that dark modules stand out, and the chroma stays a
		// neutral 0x80.
		Arrays.fill(nv21, 0, 640 * 480, (byte) 0xff);
		for (int y = 0; y < 400; y++) {
			for (int x = 0; x < 400; x++) {
				if (qr.get(x, y)) {
					// Dark modules set luma to 0 at an offset that centres the code: (640 - 400) /
					// 2 = 120 across and (480 - 400) / 2 = 40 down.
					nv21[(y + 40) * 640 + x + 120] = 0;
				}
			}
		}
		return nv21;
	}
}
