/*
 * Robolectric tests of the in-app browser, launched through the intent that
 * AndroidUtils.sendBrowser builds from a plain host activity. The first test checks the loaded
 * address and title, link handling, the progress ring around page loads, and the back, forward,
 * refresh and close buttons. The second test checks that a file address falls back to a fixed home
 * page with a default title.
 */
package com.fendafen.lib.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fendafen.lib.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.util.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser, opened as the app opens it (AndroidUtils.sendBrowser). */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	private BrowserActivity open(String url, String title) {
		TestHost.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidUtils.sendBrowser(host, url, title);
		// The intent the host recorded as started is used to build a real BrowserActivity, so the
		// test sees exactly what sendBrowser passed.
		return Robolectric.buildActivity(BrowserActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.appTitle_txt)).getText().toString();
	}

	@Test
	public void loadsWebPageAndItsButtonsWork() throws Exception {
		String url = NingBoApp.BaseUrl4 + "AZ/info.jsp?id=ad1", next = NingBoApp.BaseUrl4 + "AZ/city.jsp?type=1";
		BrowserActivity b = open(url, "实时公交全新上线");
		WebView web = (WebView) b.findViewById(R.id.webviewContent);
		ShadowWebView shadow = shadowOf(web);
		WebViewClient client = shadow.getWebViewClient();
		View back = b.findViewById(R.id.btnGoBack), forward = b.findViewById(R.id.btnGoForward);
		assertEquals(url, shadow.getLastLoadedUrl());
		assertEquals("实时公交全新上线", title(b));
		// With no history before any navigation, both buttons start disabled.
		assertFalse(back.isEnabled() || forward.isEnabled());

		// A link: http(s) loads in this view, any other scheme is dropped.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
		// The last loaded address staying on the first page shows that the tel: link loaded
		// nothing.
		assertEquals(url, shadow.getLastLoadedUrl());
		client.shouldOverrideUrlLoading(web, next);
		assertEquals(next, shadow.getLastLoadedUrl());
		// Two history entries are pushed, so the WebView can go back from the second page but not
		// forward.
		shadow.pushEntryToHistory(url);
		shadow.pushEntryToHistory(next);
		client.onPageStarted(web, next, null);
		assertEquals(View.VISIBLE, b.findViewById(R.id.jlRingProgress).getVisibility());
		// The button states are checked after onPageFinished, because the activity updates them
		// from the WebView history when a page finishes.
		client.onPageFinished(web, next);
		assertEquals(View.GONE, b.findViewById(R.id.jlRingProgress).getVisibility());
		assertTrue(back.isEnabled() && !forward.isEnabled());

		// Back moves one entry, after which only forward is allowed; forward then restores the
		// starting button state.
		back.performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		assertTrue(!back.isEnabled() && forward.isEnabled());
		forward.performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		assertTrue(back.isEnabled() && !forward.isEnabled());
		b.findViewById(R.id.btnRefresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		b.findViewById(R.id.back_btn).performClick();
		assertTrue(b.isFinishing());
	}

	@Test
	public void otherUrlsFallBackToHomePage() {
		// A file address is not http(s), so the activity loads its fixed home page, and the null
		// title gives the default title.
		BrowserActivity b = open("file:///sdcard/page.html", null);
		assertEquals("http://wap.portal.example/wxcs/hangzhou/csqh.3.jsp", shadowOf((WebView) b.findViewById(R.id.webviewContent)).getLastLoadedUrl());
		assertEquals("智慧城市", title(b));
	}
}
