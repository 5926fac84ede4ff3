/*
 * Opens the share board on plain Robolectric activities and picks entries from it: the third
 * starts an SMS intent carrying the shared text, and the fourth shows the QR code dialog, which
 * must belong to the activity the latest board was opened from.
 */
package com.mivotro.ningbowisdom4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.widget.CodeShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The share board lists WeChat, moments, SMS and the QR code; SMS carries the text, the QR entry opens the QR dialog. */
@RunWith(RobolectricTestRunner.class)
public class UmengShareUtilsTest {

	@Test
	public void shareBoard() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UmengShareUtils.openShare(activity, "智慧宁波，城市服务一手掌握");
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = board.getListView().getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < items.getCount(); i++) {
			names.add(items.getItem(i).toString());
		}
		assertEquals(Arrays.asList("微信", "微信朋友圈", "短信", "二维码"), names);
		// Position 2 is SMS; the board hands the activity an ACTION_SENDTO intent with the text in
		// sms_body.
		shadowOf(board).clickOnItem(2);
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("智慧宁波，城市服务一手掌握", sms.getStringExtra("sms_body"));

		UmengShareUtils.openShare(activity, "智慧宁波");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		// The QR dialog appears only after the main looper runs its queued work, so the looper is
		// idled before looking for it.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog code = ShadowDialog.getLatestDialog();
		assertTrue(code instanceof CodeShareDialog && code.isShowing());
		assertNotNull(code.findViewById(R.id.code_img));

		// sharing from the next screen shows the QR code on that screen
		code.dismiss();
		// A second activity opens its own board; the dialog's context wraps the activity, so its
		// base context is compared with next to show the QR code is not tied to the first
		// activity.
		Activity next = Robolectric.buildActivity(Activity.class).setup().get();
		UmengShareUtils.openShare(next, "智慧宁波");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
	}
}
