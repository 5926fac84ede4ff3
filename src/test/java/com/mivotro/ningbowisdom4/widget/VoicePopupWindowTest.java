/*
 * Drives the voice popup from MainActivity and SearchActivity with Robolectric's speech recognizer
 * and media player shadows. Tapping a mic shows the popup; recognizer callbacks then change its
 * image and title, and results close it and either start a search with the words from main or fill
 * the search box on the search screen. Cancel and a recognition error also close it, the error
 * with a toast. Setup starts the test host so searches can reach its server.
 */
package com.mivotro.ningbowisdom4.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoicePopupWindowTest {
	/**
	 * Collects the shadow of each MediaPlayer the code creates, so a test can count the players
	 * made.
	 */
	private final ArrayList<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void setUp() {
		TestHost.start();
		// Gives every data source a 500 ms length and no preparation delay, so any player the
		// popup creates can take a data source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** Main's mic: the volume moves the mic image; the words heard open the search with them, which searches. */
	@Test
	public void speakingOnMainOpensSearch() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.search_mic).performClick();
		PopupWindow popup = popup();
		assertTrue(popup.isShowing());
		ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		// An RMS of 5 selects the mic5_img background.
		recognizer.triggerOnRmsChanged(5f);
		assertEquals(R.drawable.mic5_img, shadowOf(popup.getContentView().findViewById(R.id.mic_anim).getBackground()).getCreatedFromResId());
		recognizer.triggerOnEndOfSpeech();
		assertEquals("识别中...", ((TextView) popup.getContentView().findViewById(R.id.mic_title_txt)).getText().toString());
		recognizer.triggerOnResults(words("天气"));
		// Results close the popup and create one player, and main starts the search screen with
		// the words as its keyword extra.
		assertFalse(popup.isShowing());
		assertEquals(1, players.size());
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("天气", intent.getStringExtra("keyword"));
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
		// The search runs from the keyword extra once the screen is built, so the test waits for
		// the answer text.
		assertTrue(TestHost.until(() -> text(search, R.id.introduce_txt).startsWith("宁波今天")));
	}

	/** The search screen's mic fills the box and searches; cancel and a recognition error close the popup. */
	@Test
	public void speakingOnSearchFillsTheBox() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.search_layout).performClick();
		// Main's search bar starts the search screen, which is built from that intent.
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		search.findViewById(R.id.search_mic).performClick();
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(words("宁波"));
		assertEquals("宁波", text(search, R.id.search_edt));
		// The search finishes later, so its keyword line is awaited.
		assertTrue(TestHost.until(() -> text(search, R.id.result_keyword_txt).equals("您提到了:宁波")));

		// The results view has its own mic, result_mic, which also shows a popup.
		search.findViewById(R.id.result_mic).performClick();
		assertTrue(popup().isShowing());
		popup().getContentView().findViewById(R.id.mic_cancle_btn).performClick();
		assertFalse(popup().isShowing());

		search.findViewById(R.id.result_mic).performClick();
		assertTrue(popup().isShowing());
		// ERROR_NO_MATCH closes the popup and shows 没有识别结果.
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		assertFalse(popup().isShowing());
		assertEquals("没有识别结果", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Read afresh at each use, so it gives the popup most recently shown.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static Bundle words(String text) {
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList(text)));
		return results;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
