/*
 * Shows the shortcut dialog twice on one activity and checks each button with a recording listener
 * and the application's broadcast log. After the OK press there must be exactly one launcher
 * install-shortcut broadcast. It is named after the app and launches the calling activity's class.
 * The cancel press must add no broadcast, and each press closes its dialog.
 */
package com.fendafen.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.mivotro.ningbowisdom.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** OK asks the launcher for a shortcut to the calling screen and calls back; cancel only calls back. */
@RunWith(RobolectricTestRunner.class)
public class VarietyDialogUtilsTest {

	/**
	 * Keeps only the install-shortcut broadcasts from everything the application has sent so far,
	 * so later counts also include sends made earlier in the same test.
	 */
	private static List<Intent> shortcuts() {
		List<Intent> sent = new ArrayList<Intent>();
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) {
				sent.add(i);
			}
		}
		return sent;
	}

	@Test
	public void shortCutDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each callback appends its own name, so the final list shows which buttons fired and in
		// what order.
		final List<String> calls = new ArrayList<String>();
		VarietyDialogUtils.ShowShortCutListener listener = new VarietyDialogUtils.ShowShortCutListener() {
			public void positive() {
				calls.add("positive");
			}

			public void negative() {
				calls.add("negative");
			}
		};
		VarietyDialogUtils.showShortCutDialog(activity, listener);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否创建桌面快捷方式?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click posts work to the main looper, and idling runs that work before the broadcast
		// log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> sent = shortcuts();
		assertEquals(1, sent.size());
		assertEquals(activity.getString(R.string.app_name), sent.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent launch = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Activity.class.getName(), launch.getComponent().getClassName());
		assertFalse(dialog.isShowing());

		VarietyDialogUtils.showShortCutDialog(activity, listener);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("positive", "negative"), calls);
		// The count is cumulative, so a result of one proves that cancel sent no second broadcast.
		assertEquals(1, shortcuts().size());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
