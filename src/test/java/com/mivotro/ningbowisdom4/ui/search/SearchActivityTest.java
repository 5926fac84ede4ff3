/*
 * Tests the search screen, always opened the way MainActivity's search bar opens it, against the
 * server returned by TestHost.start(). Each test types or taps a word, waits for the answer and
 * then checks what the screen shows, the countdown that opens the single matching target, a
 * download dialog, or a result handed back to main. main is built once per test instance and
 * reused by every open() call, so back() can pass results to the same MainActivity that started
 * the search. MediaPlayer is shadowed: every data source reports a 500 ms duration with no
 * preparation delay, and every created player's shadow is collected.
 */
package com.mivotro.ningbowisdom4.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fendafen.lib.ui.browser.BrowserActivity;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.fragment.MyFragment;
import com.mivotro.ningbowisdom4.ui.barcode.CaptureActivity;
import com.mivotro.ningbowisdom4.ui.set.AboutUsActivity;
import com.mivotro.ningbowisdom4.ui.set.FeedBackActivity;
import com.mivotro.ningbowisdom4.ui.set.MyNoteActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

/**
 * Several tests wait with TestHost.until and check with peekNextStartedActivity, then consume the
 * intent with getNextStartedActivity so a later null check sees only activities started
 * afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	/**
	 * Shadows of every MediaPlayer created, in creation order; the newest one is checked for
	 * STARTED after a result is shown.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	private ReplacementServer server;
	/**
	 * Null until the first open() builds it.
	 */
	private ActivityController<MainActivity> main;

	@Before
	public void setUp() {
		server = TestHost.start();
		// Gives any data source a 500 ms duration and no preparation delay, so players can start
		// without real media.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** Hot words (server, then cache), chip and typed search, the grid, a grid item, and the countdown that opens the one match. */
	@Test
	public void searchesHotWordsAndTypedWords() throws Exception {
		// With the cached hot words cleared they must come from the server; the second open at the
		// end finds them cached, so the request count stays at asked + 1.
		NingBoApp.jsonToWord = null;
		int asked = server.received("inter_Sou_hotWord.html").size();
		SearchActivity search = open();
		ViewGroup chips = (ViewGroup) search.findViewById(R.id.txt_layout);
		// Seven chips fill txt_layout, seven more fill txt2_layout, and the box hint becomes 实时公交.
		assertTrue(TestHost.until(() -> chips.getChildCount() == 7));
		assertEquals("实时公交", ((EditText) search.findViewById(R.id.search_edt)).getHint().toString());
		assertEquals(7, ((ViewGroup) search.findViewById(R.id.txt2_layout)).getChildCount());
		assertEquals(asked + 1, server.received("inter_Sou_hotWord.html").size());

		assertEquals("宁波", ((TextView) chips.getChildAt(3)).getText().toString());
		chips.getChildAt(3).performClick();
		assertTrue(TestHost.until(() -> text(search, R.id.result_keyword_txt).equals("您提到了:宁波")));
		// The newest sousouList request carries the keyword with the mobile and userDer values.
		Map<String, String> sent = last("inter_Sou_sousouList.html");
		assertEquals("宁波", sent.get("keyword"));
		assertEquals("13800000000", sent.get("mobile"));
		assertEquals("860000000000001", sent.get("userDer"));
		assertEquals("以下搜索结果请选择", text(search, R.id.result_action_txt));
		GridView grid = (GridView) search.findViewById(R.id.result_gridview);
		// The 宁波 result offers six cells and starts a media player.
		assertEquals(6, grid.getAdapter().getCount());
		assertTrue(players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
		// Clicks whichever cell is labelled 简介; that fills introduce_txt with the city text and
		// shows its layout.
		for (int i = 0; i < 6; i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			if (((TextView) item.findViewById(R.id.res_app_txt)).getText().toString().equals("简介")) {
				grid.performItemClick(item, i, i);
			}
		}
		assertTrue(text(search, R.id.introduce_txt).startsWith("宁波，简称甬"));
		assertTrue(search.findViewById(R.id.introduce_layout).isShown());

		// 关于 has one match: the countdown shows its target, the search button is disabled while it
		// runs, and it then opens AboutUsActivity.
		type(search, "关于");
		assertTrue(TestHost.until(() -> search.findViewById(R.id.result_timing_layout).isShown()));
		assertEquals("关于", text(search, R.id.result_target_txt));
		assertFalse(search.findViewById(R.id.search_btn).isEnabled());
		assertTrue(TestHost.until(() -> shadowOf(search).peekNextStartedActivity() != null));
		assertEquals(AboutUsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

		SearchActivity again = open();
		assertEquals(7, ((ViewGroup) again.findViewById(R.id.txt_layout)).getChildCount());
		assertEquals(asked + 1, server.received("inter_Sou_hotWord.html").size());
	}

	/** "Again" stops the countdown; the delete button clears the box; no result and a failed search. */
	@Test
	public void againDeleteNoResultAndFailure() throws Exception {
		SearchActivity search = open();
		type(search, "意见反馈");
		assertTrue(TestHost.until(() -> search.findViewById(R.id.result_timing_layout).isShown()));
		// Again stops the countdown: after 2.5 s nothing was started, the hot words are back and
		// searching is enabled.
		search.findViewById(R.id.timing_again_btn).performClick();
		TestHost.settle(2500);
		assertNull(shadowOf(search).getNextStartedActivity());
		assertTrue(search.findViewById(R.id.search_hot_layout).isShown());
		assertTrue(search.findViewById(R.id.search_btn).isEnabled());
		// The delete button empties the box and the mic button shows again.
		search.findViewById(R.id.edt_delete_img).performClick();
		assertEquals("", text(search, R.id.search_edt));
		assertTrue(search.findViewById(R.id.search_mic).isShown());

		// 火星 finds nothing: the keyword line shows the no-result text and the hot words are
		// offered in txt2_layout.
		type(search, "火星");
		assertTrue(TestHost.until(() -> text(search, R.id.result_keyword_txt).equals("抱歉，没有找到相关结果")));
		assertEquals("热门搜索", text(search, R.id.result_target_txt));
		assertTrue(search.findViewById(R.id.txt2_layout).isShown());

		String base = NingBoApp.BaseUrl4;
		// Port 1 on the loopback address refuses the connection; the toast reset keeps an older
		// toast from meeting the wait, and the finally block restores BaseUrl4.
		NingBoApp.BaseUrl4 = "http://127.0.0.1:1/zhihuinb/";
		try {
			ShadowToast.reset();
			type(search, "天气");
			assertTrue(TestHost.until(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			NingBoApp.BaseUrl4 = base;
		}
	}

	/** A new countdown replaces the running one; leaving with the back key stops the countdown. */
	@Test
	public void countdownReplacedAndLeft() throws Exception {
		SearchActivity search = open();
		ViewGroup chips = (ViewGroup) search.findViewById(R.id.txt_layout);
		assertTrue(TestHost.until(() -> chips.getChildCount() == 7));
		type(search, "关于");
		assertTrue(TestHost.until(() -> search.findViewById(R.id.result_timing_layout).isShown()));
		// Chip 4 starts a new countdown that opens FeedBackActivity; 4 s later nothing else has
		// been started, so the 关于 countdown did not also fire.
		chips.getChildAt(4).performClick(); // 意见反馈, while 关于 counts down
		assertTrue(TestHost.until(() -> shadowOf(search).peekNextStartedActivity() != null));
		assertEquals(FeedBackActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
		TestHost.settle(4000);
		assertNull(shadowOf(search).getNextStartedActivity());

		type(search, "意见反馈");
		assertTrue(TestHost.until(() -> search.findViewById(R.id.result_timing_layout).isShown()));
		// Back during the countdown: 3 s later nothing has been started.
		search.onBackPressed();
		TestHost.settle(3000);
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	/** Each action kind that the search screen opens itself. */
	@Test
	public void actionsReachTheirTargets() throws Exception {
		SearchActivity search = open();
		type(search, "天气");
		assertTrue(TestHost.until(() -> text(search, R.id.introduce_txt).startsWith("宁波今天")));

		// While the bus app is not installed, 实时公交 shows the download dialog with its intro and
		// sets AppId to 101; 充值 also shows a dialog.
		Dialog dialog = actionDialog(search, "实时公交");
		assertEquals("实时查询公交到站信息，设置上车提醒。", ((TextView) dialog.findViewById(R.id.dialog_intro_txt)).getText().toString());
		assertEquals("101", NingBoApp.AppId);
		dialog.dismiss();
		actionDialog(search, "充值").dismiss();

		// 违章查询 opens MyNoteActivity with its title and a url under BaseUrl4 + AZ/info.jsp.
		Intent page = action(search, "违章查询");
		assertEquals(MyNoteActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("违章查询", page.getStringExtra("title"));
		assertTrue(page.getStringExtra("url").startsWith(NingBoApp.BaseUrl4 + "AZ/info.jsp"));
		assertEquals(CaptureActivity.class.getName(), action(search, "扫二维码").getComponent().getClassName());
		Intent browser = action(search, "软件下载");
		assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("应用下载", browser.getStringExtra("webName"));
		assertEquals(FeedBackActivity.class.getName(), action(search, "意见反馈").getComponent().getClassName());

		// After a package with a launcher activity is added, 实时公交 starts that activity instead of
		// the dialog.
		ComponentName app = new ComponentName("org.example.nbbus", "org.example.nbbus.MainActivity");
		PackageInfo info = new PackageInfo();
		info.packageName = app.getPackageName();
		shadowOf(search.getPackageManager()).installPackage(info);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(search.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(search.getPackageManager()).addIntentFilterForActivity(app, launcher);
		assertEquals(app, action(search, "实时公交").getComponent());

		// Reset so that only this search's toast can meet the wait.
		ShadowToast.reset();
		type(search, "检查更新");
		assertTrue(TestHost.until(() -> "已是最新版本，无需更新!".equals(ShadowToast.getTextOfLatestToast())));
	}

	/** Share, a county, settings and the county choice go back to main, which shows the My tab or the area. */
	@Test
	public void actionsGoBackToMain() throws Exception {
		// 设置 returns its word as yuyin_action, 县市选择 returns yuyin_areaId -1, 分享 sets changeFm and
		// main shows MyFragment in advice_fl, and 慈溪 returns area 1, retitles main and shows the
		// switch toast.
		Intent result = back("设置");
		assertEquals("设置", result.getStringExtra("yuyin_action"));
		assertEquals(-1, back("县市选择").getIntExtra("yuyin_areaId", 0));
		result = back("分享");
		assertTrue(result.getBooleanExtra("changeFm", false));
		assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.advice_fl) instanceof MyFragment);
		result = back("慈溪");
		assertEquals(1, result.getIntExtra("yuyin_areaId", 0));
		assertEquals("智慧·慈溪", text(main.get(), R.id.zhtitle_txt));
		assertEquals("已切换至智慧慈溪", ShadowToast.getTextOfLatestToast());
	}

	/** Searches a word whose match closes the search screen, and hands its result back to main. */
	private Intent back(String word) throws Exception {
		SearchActivity search = open();
		main.pause();
		type(search, word);
		assertTrue(TestHost.until(() -> search.isFinishing()));
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		Intent result = shadowOf(search).getResultIntent();
		shadowOf(main.get()).receiveResult(new Intent(main.get(), SearchActivity.class), Activity.RESULT_OK, result);
		main.resume();
		TestHost.settle(100);
		return result;
	}

	/** Opens the search screen as main's search bar does. */
	private SearchActivity open() {
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup();
		}
		main.get().findViewById(R.id.search_layout).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	/**
	 * Waits for the search button to be enabled, since it is disabled while a countdown runs, then
	 * types the word and presses it.
	 */
	private static void type(SearchActivity search, String word) throws Exception {
		assertTrue(TestHost.until(() -> search.findViewById(R.id.search_btn).isEnabled()));
		((EditText) search.findViewById(R.id.search_edt)).setText(word);
		search.findViewById(R.id.search_btn).performClick();
	}

	/** Searches a word with one match and waits until the countdown opens its screen. */
	private static Intent action(SearchActivity search, String word) throws Exception {
		type(search, word);
		assertTrue(TestHost.until(() -> shadowOf(search).peekNextStartedActivity() != null));
		return shadowOf(search).getNextStartedActivity();
	}

	/** Searches a word with one match and waits until the countdown shows the download dialog. */
	private static Dialog actionDialog(SearchActivity search, String word) throws Exception {
		type(search, word);
		assertTrue(TestHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Fields of the newest request to the path; throws if none was recorded.
	 */
	private Map<String, String> last(String path) {
		List<Map<String, String>> all = server.received(path);
		return all.get(all.size() - 1);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
