/*
 * Covers the my tab. Each test reaches it through openMyTab and then checks one area: the version
 * badge with update download and install, the reminder switch with the alarms and notification it
 * drives, or the share buttons. Static NingBoApp fields steer the server's answers: myAppID picks
 * which version XML is compared, and PHONE_IMEI picks whose reminder notes are read. text and
 * image look up the view by id on every call, because switching tabs replaces the fragment and its
 * views.
 */
package com.mivotro.ningbowisdom4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.util.AlarmService;
import com.mivotro.ningbowisdom4.widget.CodeShareDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The my tab's version badge, reminder switch, sharing and update. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

	/**
	 * Reassigned on every openMyTab call, so the QR test's second call works on a freshly built
	 * activity.
	 */
	private MainActivity main;

	/** Opens the my tab as a person does: main screen, then the 我的 tab. */
	private void openMyTab() throws Exception {
		TestHost.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.my_layout).performClick();
		// The tab's views exist only once its fragment is attached, so the appearance of
		// version_txt marks the tab as ready.
		assertTrue(TestHost.until(() -> main.findViewById(R.id.version_txt) != null));
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private int image(int id) {
		// getCreatedFromResId reports which drawable resource the image was built from, so the
		// switch state can be compared by resource id.
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void versionBadgeUpdateCheckDownloadAndInstall() throws Exception {
		openMyTab();
		// With the default app id the installed and served versions match, so the new badge stays
		// invisible and the click only toasts that no update is needed.
		assertTrue(TestHost.until(() -> text(R.id.version_txt).equals("4.0.1")));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.new_img).getVisibility());
		main.findViewById(R.id.appversion_layout).performClick();
		assertTrue(TestHost.until(() -> "已是最新版本，无需更新!".equals(ShadowToast.getTextOfLatestToast())));

		NingBoApp.myAppID = 1; // 慈溪's version XML is newer
		main.findViewById(R.id.first_layout).performClick();
		// Leaving the tab and waiting for version_txt to disappear forces the my tab to be
		// rebuilt, so it reads the version again under the new app id.
		assertTrue(TestHost.until(() -> main.findViewById(R.id.version_txt) == null));
		main.findViewById(R.id.my_layout).performClick();
		assertTrue(TestHost.until(() -> main.findViewById(R.id.version_txt) != null && text(R.id.version_txt).equals("4.0.2")));
		assertEquals(View.VISIBLE, main.findViewById(R.id.new_img).getVisibility());
		main.findViewById(R.id.appversion_layout).performClick();
		assertTrue(TestHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog text starts with the served version, 4.0.2, not the installed one.
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_intro_txt)).getText().toString().startsWith("智慧慈溪 4.0.2 版"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The server's count of apk requests is taken before the confirm click, so the final
		// assertion can prove exactly one download happened.
		int fetched = TestHost.start().received("apk/cixi.apk").size();
		dialog.findViewById(R.id.dialog_sure_btn).performClick();
		final Dialog progress = ShadowDialog.getLatestDialog();
		// Confirming replaces the update dialog with a separate progress dialog.
		assertTrue(progress.isShowing() && progress != dialog);
		assertTrue(TestHost.until(() -> ((TextView) progress.findViewById(R.id.progress_txt)).getText().toString().equals("100%")));
		Intent install = null;
		// The install intent is polled: each pass reads one recorded intent and then settles 50
		// ms, for up to 8 s.
		for (long end = System.currentTimeMillis() + 8000; install == null && System.currentTimeMillis() < end; TestHost.settle(50)) {
			install = shadowOf(main).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// the package waits in the app's own files, where no other app can replace it
		assertEquals(new File(main.getFilesDir(), "DownLoad/" + main.getPackageName() + ".apk").getPath(),
				install.getData().getPath());
		// The progress dialog stays open through the install request and closes afterwards.
		assertTrue(TestHost.until(() -> !progress.isShowing()));
		assertEquals(fetched + 1, TestHost.start().received("apk/cixi.apk").size());
	}

	@Test
	public void reminderSwitchSetsAndCancelsAlarmsWhichNotify() throws Exception {
		openMyTab();
		// The note below is posted under this id, so the reminder switch reads this same user's
		// notes.
		NingBoApp.PHONE_IMEI = "860000000000016";
		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		assertEquals(R.drawable.my_open_img, image(R.id.newstoast_img));
		main.findViewById(R.id.newstoast_img).performClick();
		// Before any note exists for this user, the click fails with an error toast, and the
		// switch still counts as on for the next click.
		assertTrue(TestHost.until(() -> "操作失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));

		// A note added as the server's note page adds it.
		HttpURLConnection post = (HttpURLConnection) new URL(NingBoApp.BaseUrl4 + "AZ/mynote.jsp").openConnection();
		post.setDoOutput(true);
		OutputStream out = post.getOutputStream();
		out.write(("userid=" + NingBoApp.PHONE_IMEI + "&type=1&title=" + URLEncoder.encode("降压药", "UTF-8")
				+ "&allTiming=8:00,20:30&repeatPeriod=1&remark=").getBytes("UTF-8"));
		out.close();
		assertEquals(200, post.getResponseCode());

		main.findViewById(R.id.newstoast_img).performClick(); // on → off
		assertTrue(TestHost.until(() -> image(R.id.newstoast_img) == R.drawable.my_close_img));
		// Turning the switch off leaves no scheduled alarms.
		assertEquals(0, alarms.getScheduledAlarms().size());
		main.findViewById(R.id.newstoast_img).performClick(); // off → on
		assertTrue(TestHost.until(() -> image(R.id.newstoast_img) == R.drawable.my_open_img));
		List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
		// Each time in the note gives its own alarm, so two times give two alarms, and the first
		// repeats every day.
		assertEquals(2, set.size());
		assertEquals(AlarmManager.INTERVAL_DAY, set.get(0).getIntervalMs());
		// The switch state is also stored in the shared preferences under the key newsopen.
		assertTrue(main.getSharedPreferences(NingBoApp.share_xml, Context.MODE_PRIVATE).getBoolean("newsopen", false));

		// The second alarm's PendingIntent is unpacked to its saved intent and delivered to
		// AlarmService as a start command, which stands in for the alarm going off.
		Intent fired = shadowOf(set.get(1).operation).getSavedIntent();
		Robolectric.buildService(AlarmService.class, fired).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("用药提醒", n.extras.getString(Notification.EXTRA_TITLE));
		// The text is one of the two times, then four spaces, then the note title; which time
		// appears depends on the order of the scheduled alarms.
		assertTrue(n.extras.getString(Notification.EXTRA_TEXT).matches("(8:00|20:30) {4}降压药"));

		main.findViewById(R.id.newstoast_img).performClick(); // on → off
		assertTrue(TestHost.until(() -> image(R.id.newstoast_img) == R.drawable.my_close_img));
		// Switching off again cancels both alarms.
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void shareToWeChatMomentsSmsAndQrCode() throws Exception {
		openMyTab();
		// This is the shared text. The chat share only has to start with it, while the SMS body
		// must match it exactly.
		String content = "智慧民生4.0,口袋里的智慧城市。为您提供一站式民生服务。下载地址：http://www.smartcity.example";
		main.findViewById(R.id.wx_img).performClick();
		Intent wx = shadowOf(main).getNextStartedActivity();
		assertEquals("com.tencent.mm.ui.tools.ShareImgUI", wx.getComponent().getClassName());
		assertEquals("智慧宁波", wx.getStringExtra(Intent.EXTRA_TITLE));
		assertTrue(wx.getStringExtra(Intent.EXTRA_TEXT).startsWith(content));
		// The stream extra is a resource URI whose last segment is the logo's drawable id.
		assertTrue(wx.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + R.drawable.ningbologo));
		main.findViewById(R.id.wxquan_img).performClick();
		Intent circle = shadowOf(main).getNextStartedActivity();
		assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", circle.getComponent().getClassName());
		assertEquals("智慧宁波", circle.getStringExtra(Intent.EXTRA_TITLE));

		main.findViewById(R.id.msg_img).performClick();
		Intent sms = shadowOf(main).getNextStartedActivity();
		// ACTION_SENDTO with an smsto URI hands the body to a messaging app through the sms_body
		// extra.
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto", sms.getData().getScheme());
		assertEquals(content, sms.getStringExtra("sms_body"));

		main.findViewById(R.id.code_img).performClick();
		// The code button shows a CodeShareDialog rather than starting an activity.
		assertTrue(ShadowDialog.getLatestDialog() instanceof CodeShareDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// a new main screen, as after a rotation, shows the QR code in a dialog of its own
		ShadowDialog.getLatestDialog().dismiss();
		openMyTab();
		main.findViewById(R.id.code_img).performClick();
		// The dialog's context is a wrapper whose base is the activity from the second openMyTab,
		// so the dialog belongs to the current screen and not the first one.
		assertSame(main, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
