/*
 * Drives MainActivity's my tab under Robolectric: each test taps an entry, checks that the started
 * intent names the expected screen, then builds that screen from the intent and exercises it. The
 * feedback test submits through the test host's server and reads back what it received, and the
 * notes test calls the page client's callbacks by hand and downloads the cards page to check its
 * content.
 */
package com.mivotro.ningbowisdom4.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fendafen.lib.utils.HttpConBase;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Feedback, about, my notes and my cards, each opened from the my tab. */
@RunWith(RobolectricTestRunner.class)
public class SetScreensTest {

	/**
	 * Null until the first open call in a test; JUnit makes a new instance for each test, so each
	 * test builds its own main screen and reuses it for every later open.
	 */
	private MainActivity main;

	/** Clicks the my tab's entry and starts the screen it asks for with its intent. */
	private <T extends Activity> T open(int entryId, Class<T> screen) throws Exception {
		// Only the first call starts the host, builds main, switches to the my tab and waits for
		// the entry to exist; later calls tap the entry on that same screen.
		if (main == null) {
			TestHost.start();
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.findViewById(R.id.my_layout).performClick();
			assertTrue(TestHost.until(() -> main.findViewById(entryId) != null));
		}
		main.findViewById(entryId).performClick();
		// The started intent is consumed here and passed to buildActivity, so the screen sees the
		// same extras main put in it.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void feedbackChecksSubmitsAndRemembersPhone() throws Exception {
		FeedBackActivity fb = open(R.id.advice_txt, FeedBackActivity.class);
		assertEquals("意见反馈", text(fb, R.id.back_txt));
		EditText msg = (EditText) fb.findViewById(R.id.fb_edt), phone = (EditText) fb.findViewById(R.id.phone_edt);
		fb.findViewById(R.id.fb_submit_btn).performClick();
		assertEquals("你还没有提交反馈信息哦~", ShadowToast.getTextOfLatestToast());
		msg.setText("公交到站时间不准");
		// Seven digits fail the phone format check; the eleven-digit number below passes.
		phone.setText("1380000");
		fb.findViewById(R.id.fb_submit_btn).performClick();
		assertEquals("手机号码格式不正确~", ShadowToast.getTextOfLatestToast());
		phone.setText("13912345678");
		fb.findViewById(R.id.fb_submit_btn).performClick();
		// The success toast comes only after the request completes, so the test polls for it
		// instead of checking once.
		assertTrue(TestHost.until(() -> "提交成功，我们会尽快答复您".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(fb.isFinishing());
		// Reads the requests the host's server got on the feedback path; the last one is this
		// submission, carrying the message and the phone as parameters.
		List<Map<String, String>> sent = TestHost.start().received("inter_Index_feedbackMsg.html");
		assertEquals("公交到站时间不准", sent.get(sent.size() - 1).get("msg"));
		assertEquals("13912345678", sent.get(sent.size() - 1).get("phone"));

		FeedBackActivity again = open(R.id.advice_txt, FeedBackActivity.class);
		// A fresh feedback screen already shows the submitted phone, so the number outlives the
		// first screen.
		assertEquals("13912345678", text(again, R.id.phone_edt));
	}

	@Test
	public void aboutShowsVersion() throws Exception {
		AboutUsActivity about = open(R.id.about_txt, AboutUsActivity.class);
		assertEquals("关于", text(about, R.id.back_txt));
		assertEquals("V4.0.1", text(about, R.id.about_version_txt));
	}

	@Test
	public void myNotesAndMyCardsLoadTheirPages() throws Exception {
		MyNoteActivity notes = open(R.id.mynote_layout, MyNoteActivity.class);
		assertEquals("我的记事", text(notes, R.id.back_txt));
		WebView web = (WebView) notes.findViewById(R.id.mynote_wb);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(NingBoApp.BaseUrl4 + "AZ/mynote.jsp?userid=" + NingBoApp.PHONE_IMEI + "&type=1", shadow.getLastLoadedUrl());
		// The shadow web view loads nothing, so the test calls the client's start and finish
		// callbacks itself to watch the progress ring show and then hide.
		shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
		assertEquals(View.VISIBLE, notes.findViewById(R.id.jlRingProgress).getVisibility());
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		assertEquals(View.GONE, notes.findViewById(R.id.jlRingProgress).getVisibility());
		notes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(notes.isFinishing());

		MyNoteActivity cards = open(R.id.mycard_layout, MyNoteActivity.class);
		assertEquals("我的卡券", text(cards, R.id.back_txt));
		// The URL the cards screen loaded is fetched directly and decoded as UTF-8 to check the
		// page's title and a coupon line.
		String page = new String(HttpConBase.getInputStreamFromUrl(shadowOf((WebView) cards.findViewById(R.id.mynote_wb))
				.getLastLoadedUrl()).readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("<title>我的卡券</title>") && page.contains("<li>天一阁门票八折券："));
		assertFalse(cards.isFinishing());
		cards.findViewById(R.id.back_txt).performClick();
		assertTrue(cards.isFinishing());
	}
}
