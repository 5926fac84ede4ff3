/*
 * Opens the city tab, waits for its WebView, and calls the page's JavaScript bridge through
 * reflection. Page loads are faked by pushing a history entry and calling the WebView client
 * directly. The bridge is tried in five states: before any page has started, with the app not
 * installed, with a failing URL, with the package installed, and from a page on another host. The
 * steps share state: the page from the other host hides the overlay and adds the history that the
 * first back press goes through.
 */
package com.mivotro.ningbowisdom4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The city tab's page, its download bridge (with the download dialog for another app) and back. */
@RunWith(RobolectricTestRunner.class)
public class CityFragmentTest {

	/**
	 * The intro text passed to download, which the confirm dialog must show unchanged.
	 */
	private static final String INTRO = "实时查询公交到站信息，设置上车提醒。";
	private MainActivity main;
	private WebView web;
	private ShadowWebView shadow;

	/** Loads a page as the WebView does: its client hears that the page started and finished. */
	private void page(String url) {
		// The history entry is pushed first so the WebView reports this URL as current while the
		// client callbacks run.
		shadow.pushEntryToHistory(url);
		shadow.getWebViewClient().onPageStarted(web, url, null);
		shadow.getWebViewClient().onPageFinished(web, url);
	}

	/** The page's link: window.handler.download(url, apkName, packageName, className, intro, appUrl). */
	private void download(String apkUrl) throws Exception {
		Object handler = shadow.getJavascriptInterface("handler");
		Method m = handler.getClass().getMethod("download", String.class, String.class, String.class, String.class,
				String.class, String.class);
		m.setAccessible(true);
		m.invoke(handler, apkUrl, "nbbus.apk", "org.example.nbbus", "org.example.nbbus.MainActivity", INTRO, "");
		// Runs pending main-looper work once, so a dialog or started activity is visible to the
		// next assert.
		TestHost.settle(0);
	}

	private Dialog confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(INTRO, ((TextView) dialog.findViewById(R.id.dialog_intro_txt)).getText().toString());
		// Fails unless the latest dialog is showing with the expected intro, then presses its
		// confirm button to start the download.
		dialog.findViewById(R.id.dialog_sure_btn).performClick();
		return dialog;
	}

	@Test
	public void cityPageDownloadBridgeAndBack() throws Exception {
		TestHost.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.city_layout).performClick();
		assertTrue(TestHost.until(() -> main.findViewById(R.id.mynote_wb) != null));
		web = (WebView) main.findViewById(R.id.mynote_wb);
		shadow = shadowOf(web);
		String home = NingBoApp.BaseUrl4 + "AZ/city.jsp?type=1";
		assertEquals(home, shadow.getLastLoadedUrl());

		download(NingBoApp.BaseUrl4 + "apk/nbbus.apk"); // before any page has started: ignored
		assertNull(ShadowDialog.getLatestDialog());
		page(home);
		View overlay = ((CityFragment) main.getSupportFragmentManager().findFragmentById(R.id.advice_fl)).getView()
				.findViewById(R.id.city_layout);
		assertEquals(View.VISIBLE, overlay.getVisibility());

		// Not installed: the download dialog, then the APK is fetched and offered for installing.
		int fetched = TestHost.start().received("apk/nbbus.apk").size();
		download(NingBoApp.BaseUrl4 + "apk/nbbus.apk");
		confirm();
		Intent install = null;
		// Polls for up to 8 s, settling 50 ms between tries, because the install intent only
		// starts after the APK has been fetched.
		for (long end = System.currentTimeMillis() + 8000; install == null && System.currentTimeMillis() < end; TestHost.settle(50)) {
			install = shadowOf(main).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Exactly one new request for the APK path shows the download reached the server once.
		assertEquals(fetched + 1, TestHost.start().received("apk/nbbus.apk").size());

		// A failed download toasts.
		download(NingBoApp.BaseUrl4 + "img/none.apk");
		confirm();
		assertTrue(TestHost.until(() -> "下载新版本失败".equals(ShadowToast.getTextOfLatestToast())));

		// Installed: the app opens.
		PackageInfo bus = new PackageInfo();
		bus.packageName = "org.example.nbbus";
		// Once the package is registered with the shadow package manager, the same bridge call
		// launches the named class instead of showing the dialog.
		shadowOf(main.getPackageManager()).installPackage(bus);
		download(NingBoApp.BaseUrl4 + "apk/nbbus.apk");
		assertEquals("org.example.nbbus.MainActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// A page of another host cannot use the bridge.
		page("http://other.example/app.html");
		assertEquals(View.GONE, overlay.getVisibility());
		download(NingBoApp.BaseUrl4 + "apk/nbbus.apk");
		// From the page on the other host, the call that just launched the app now starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());

		// Back steps through the web history, then returns home.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// One goBack call while the city fragment stays in place means the WebView had history to
		// step back through.
		assertEquals(1, shadow.getGoBackInvocations());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.advice_fl) instanceof CityFragment);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// The second back press shows the overlay again and, once the looper runs, the container
		// switches to the home fragment.
		assertTrue(TestHost.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.advice_fl) instanceof FirstFragment));
	}
}
