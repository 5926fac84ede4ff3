/*
 * Tests the main screen's header and its area drawer against TestHost, and uses a scripted local
 * HTTP server for unusable answers. weatherHintAndRefresh checks the weather, the hot-word hint
 * and what a refresh clears. areaDrawer picks an area and a street, then checks the highlighting
 * and that the area list is cached. unusableAnswers shows that empty or failed area answers are
 * not kept. The drawer moves only when frames are drawn, so drawer checks go through frames rather
 * than TestHost.until. BaseUrl4 and showapi.url are changed and are put back in finally blocks.
 */
package com.mivotro.ningbowisdom4.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

/** The main screen's weather, hot-word hint and refresh, and its area drawer, with their error paths. */
@RunWith(RobolectricTestRunner.class)
public class MainHeaderTest {

	@Test
	public void weatherHintAndRefresh() throws Exception {
		final ReplacementServer server = TestHost.start();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final TextView temp = (TextView) main.findViewById(R.id.temp_txt);
		final ImageView icon = (ImageView) main.findViewById(R.id.temp_img);
		final TextView hint = (TextView) main.findViewById(R.id.search_txt);
		// Weather counts as shown only when the text and an icon drawable are both present.
		assertTrue(TestHost.until(() -> "25℃".equals(temp.getText().toString()) && icon.getDrawable() != null));
		assertTrue(TestHost.until(() -> "实时公交".equals(hint.getText().toString())));
		assertTrue(NingBoApp.jsonToWord.contains("实时公交"));
		String showapi = System.getProperty("showapi.url");
		try {
			// Pointing the weather URL at port 1 on loopback makes the refresh fail. The error
			// path then leaves the temperature empty, hides the icon and closes the dialog.
			System.setProperty("showapi.url", "http://127.0.0.1:1/showapi/9-2");
			main.findViewById(R.id.temp_layout).performClick();
			assertTrue(TestHost.until(() -> temp.getText().length() == 0 && !ShadowDialog.getLatestDialog().isShowing()));
			assertEquals(View.GONE, icon.getVisibility());
		} finally {
			// System properties outlive the test, so the old value is put back even if an
			// assertion fails.
			System.setProperty("showapi.url", showapi);
		}
		// A refresh that succeeds shows the weather and its icon again, asks for the hot words again, clears the
		// banner and bus caches and rebuilds the home tab; the hot-word answer closes its progress dialog.
		int words = server.received("inter_Sou_hotWord.html").size();
		// Both caches get non-null values here, so the assertNull checks right after the click
		// prove the refresh clears them at once.
		NingBoApp.jsonToBanner = "[]";
		NingBoApp.jsonToMyBus = "[]";
		// The current home fragment is kept so the test can later show that the refresh replaced
		// it.
		final Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.advice_fl);
		main.findViewById(R.id.temp_layout).performClick();
		assertNull(NingBoApp.jsonToBanner);
		assertNull(NingBoApp.jsonToMyBus);
		// The progress dialog opens at once and closes only when the hot-word answer arrives.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(TestHost.until(() -> "25℃".equals(temp.getText().toString()) && icon.getVisibility() == View.VISIBLE
				&& !ShadowDialog.getLatestDialog().isShowing()));
		assertEquals(words + 1, server.received("inter_Sou_hotWord.html").size());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.advice_fl) != home);
	}

	@Test
	public void areaDrawer() throws Exception {
		final ReplacementServer server = TestHost.start();
		// Clearing the area cache makes the first drawer open request the list; asked holds the
		// number of such requests made so far.
		NingBoApp.jsonToArea = null;
		int asked = server.received("inter_AreaStreet_getAreaList.html").size();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView areas = (ListView) main.findViewById(R.id.area_list);
		final ListView streets = (ListView) main.findViewById(R.id.row_list);
		open(main);
		main.findViewById(R.id.open_img).performClick();
		// The open image shows the street list alongside the areas.
		assertEquals(View.VISIBLE, streets.getVisibility());
		// A ListView creates rows only for what fits on screen, so the test waits for a few rows
		// and then reads all 12 areas from getCount.
		assertTrue(frames(main, () -> areas.getChildCount() > 3));
		assertEquals(12, areas.getCount());
		assertEquals(asked + 1, server.received("inter_AreaStreet_getAreaList.html").size());
		// A highlighted row has a visible upline image and black text; row 0 starts highlighted.
		assertTrue(highlighted(areas, 0));
		assertFalse(highlighted(areas, 3));

		// Picking the area at position 3 updates all three header labels and a toast, and the
		// street request then carries qyid 3, as checked below.
		areas.performItemClick(areas.getChildAt(3), 3, 3);
		assertEquals("智慧江北", ((TextView) main.findViewById(R.id.myarea_txt)).getText().toString());
		assertEquals("智慧江北", ((TextView) main.findViewById(R.id.mylocation_txt)).getText().toString());
		assertEquals("智慧·江北", ((TextView) main.findViewById(R.id.zhtitle_txt)).getText().toString());
		assertEquals("已切换至智慧江北", ShadowToast.getTextOfLatestToast());
		// Once the six streets arrive, the highlight has moved from row 0 to row 3.
		assertTrue(frames(main, () -> streets.getChildCount() == 6 && highlighted(areas, 3) && !highlighted(areas, 0)));
		assertEquals("3", last(server, "inter_AreaStreet_getStreetByArea.html").get("qyid"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		streets.performItemClick(streets.getChildAt(2), 2, 2);
		assertEquals("孔浦街道", ((TextView) main.findViewById(R.id.myroad_txt)).getText().toString());
		final int black = main.getResources().getColor(com.fendafen.lib.R.color.black);
		// The chosen street's text turns black.
		assertTrue(frames(main, () -> ((TextView) streets.getChildAt(2).findViewById(R.id.row_txt)).getCurrentTextColor() == black));
		// another area's streets start with none chosen
		areas.performItemClick(areas.getChildAt(4), 4, 4);
		assertEquals("未选择", ((TextView) main.findViewById(R.id.myroad_txt)).getText().toString());
		// The new area has five streets and row 2 is no longer black, so a street choice does not
		// carry over to another area.
		assertTrue(frames(main, () -> streets.getChildCount() == 5
				&& ((TextView) streets.getChildAt(2).findViewById(R.id.row_txt)).getCurrentTextColor() != black));

		// A second click on the open image hides both lists.
		main.findViewById(R.id.open_img).performClick();
		assertEquals(View.GONE, areas.getVisibility());
		assertEquals(View.GONE, streets.getVisibility());
		// Later opens reuse the cached areas.
		main.findViewById(R.id.choose_txt).performClick();
		assertTrue(frames(main, () -> !drawer(main).isDrawerOpen(main.findViewById(R.id.left_drawer))));
		open(main);
		assertEquals(asked + 1, server.received("inter_AreaStreet_getAreaList.html").size());
	}

	/** An empty or failed area answer is not kept, so the next open asks again; hot words without a state-1 word leave the hint. */
	@Test
	public void unusableAnswers() throws Exception {
		TestHost.start();
		// A concurrent map is used because the handler runs on the server's threads while the test
		// thread swaps answers.
		final Map<String, String> answers = new ConcurrentHashMap<String, String>();
		// The only hot word has state 0, so the hint keeps its default text.
		answers.put("inter_Sou_hotWord.html", "{\"resultCode\":\"200\",\"resultContent\":[{\"keyWord\":\"天气\",\"state\":\"0\"}]}");
		// An area answer with resultCode 400 and empty content stands for an empty list.
		answers.put("inter_AreaStreet_getAreaList.html", "{\"resultCode\":\"400\",\"resultMsg\":\"暂无数据\",\"resultContent\":[]}");
		HttpServer scripted = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		scripted.createContext("/", ex -> {
			// Answers are chosen by the last path segment; any name not in the map gets resultCode
			// 300.
			String name = ex.getRequestURI().getPath().substring(ex.getRequestURI().getPath().lastIndexOf('/') + 1);
			byte[] body = answers.getOrDefault(name, "{\"resultCode\":\"300\"}").getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			// The length is that of the UTF-8 bytes, not the string, because each Chinese
			// character takes several bytes.
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		scripted.start();
		String real = NingBoApp.BaseUrl4;
		// Requests built from BaseUrl4 from here on go to the scripted server; real keeps the old
		// base so it can be switched back.
		NingBoApp.BaseUrl4 = "http://127.0.0.1:" + scripted.getAddress().getPort() + "/zhihuinb/";
		NingBoApp.jsonToArea = null;
		// Both caches are cleared so the new activity has to fetch hot words and areas from the
		// scripted server.
		NingBoApp.jsonToWord = null;
		try {
			final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertTrue(TestHost.until(() -> NingBoApp.jsonToWord != null));
			assertEquals("搜索服务、应用", ((TextView) main.findViewById(R.id.search_txt)).getText().toString());

			final AtomicInteger answered = new AtomicInteger();
			RequestQueue queue = VolleyTool.getInstance(main).getmRequestQueue();
			// Counts finished getAreaList requests, so each drawer open can be matched to exactly
			// one answer.
			RequestQueue.RequestFinishedListener<Object> listener = new RequestQueue.RequestFinishedListener<Object>() {
				public void onRequestFinished(Request<Object> request) {
					if (request.getUrl().contains("getAreaList")) {
						answered.incrementAndGet();
					}
				}
			};
			queue.addRequestFinishedListener(listener);
			final ListView areas = (ListView) main.findViewById(R.id.area_list);
			open(main);
			assertTrue(TestHost.until(() -> answered.get() == 1));
			// The second open gets a failure code instead of an empty list.
			answers.put("inter_AreaStreet_getAreaList.html", "{\"resultCode\":\"300\",\"resultMsg\":\"失败\"}");
			main.findViewById(R.id.choose_txt).performClick();
			assertTrue(frames(main, () -> !drawer(main).isDrawerOpen(main.findViewById(R.id.left_drawer))));
			open(main);
			assertTrue(TestHost.until(() -> answered.get() == 2));
			// After the empty answer and the failed one, neither the adapter nor the cache is set.
			assertNull(areas.getAdapter());
			assertNull(NingBoApp.jsonToArea);
			// Switching back to TestHost lets the third open receive real areas, which proves the
			// failed answers did not block a later request.
			NingBoApp.BaseUrl4 = real;
			main.findViewById(R.id.choose_txt).performClick();
			assertTrue(frames(main, () -> !drawer(main).isDrawerOpen(main.findViewById(R.id.left_drawer))));
			open(main);
			assertTrue(TestHost.until(() -> answered.get() == 3 && areas.getAdapter() != null));
			queue.removeRequestFinishedListener(listener);
		} finally {
			// Restored here too, in case an assertion fails before the switch back above.
			NingBoApp.BaseUrl4 = real;
			scripted.stop(0);
		}
	}

	private static DrawerLayout drawer(Activity main) {
		return (DrawerLayout) main.findViewById(R.id.drawer_layout);
	}

	/** Opens the drawer from the header's place area as a tap does, running frames until it has opened. */
	private static void open(final Activity main) throws Exception {
		main.findViewById(R.id.place_layout).performClick();
		// The drawer slides only while frames are drawn, so its open state is waited for through
		// frames.
		assertTrue(frames(main, () -> drawer(main).isDrawerOpen(main.findViewById(R.id.left_drawer))));
	}

	/** Runs the looper and draws frames (the drawer slides in computeScroll) until the condition holds, 10 s at most. */
	private static boolean frames(Activity main, Callable<Boolean> condition) throws Exception {
		// Each pass draws the whole decor view into an offscreen 320x480 bitmap, which runs the
		// drawer's computeScroll.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			// idleFor advances the clock 20 ms so the scroll can move on, the draw applies a
			// scroll step, and idle then runs any work the draw posted.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			main.getWindow().getDecorView().draw(canvas);
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			// The short real sleep gives network threads time to deliver answers between passes.
			Thread.sleep(10);
		}
		return false;
	}

	private static boolean highlighted(ListView areas, int row) {
		// A row counts as highlighted only when both marks hold: a visible upline image and black
		// area text.
		return areas.getChildAt(row).findViewById(R.id.upline_img).getVisibility() == View.VISIBLE
				&& ((TextView) areas.getChildAt(row).findViewById(R.id.area_txt)).getCurrentTextColor()
						== areas.getResources().getColor(com.fendafen.lib.R.color.black);
	}

	private static Map<String, String> last(ReplacementServer server, String name) {
		// Returns the most recent request recorded under the name.
		return server.received(name).get(server.received(name).size() - 1);
	}
}
