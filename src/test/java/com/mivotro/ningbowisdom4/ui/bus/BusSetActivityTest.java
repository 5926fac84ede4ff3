/*
 * Drives the bus reminder settings screen under Robolectric against the server returned by
 * TestHost.start(), whose received(path) lists the form fields of each request to that path, so
 * the tests can count requests and read what was sent. The long test walks the screen in one
 * order: an empty search, a line with no data, paged searches, picking a line, swapping direction,
 * choosing a stop, saving, a failing save and cancel. Each step depends on the state the step
 * before it left. The second test holds the server's monitor so that two screens' searches stay
 * pending while it checks which screen owns the progress dialog.
 */
package com.mivotro.ningbowisdom4.ui.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.entity.BusBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

/** Bus reminder settings, from the line search to the saved reminder. */
@RunWith(RobolectricTestRunner.class)
public class BusSetActivityTest {

	/**
	 * Path of the line-search request; a count taken before a search and one taken after show how
	 * many pages that search asked for.
	 */
	private static final String SEARCH = "inter_OneTheBus_theBus1.html";
	/**
	 * Every helper reads this field, so a test that builds a new screen must assign it again, as
	 * the second test does.
	 */
	private BusSetActivity activity;
	private ReplacementServer server;

	@Test
	public void searchChooseLineDirectionStopSaveAndCancel() throws Exception {
		server = TestHost.start();
		// The IMEI comes back as the userid of the saved form, and mybusUpdata starts false so the
		// later assertTrue proves the save set it.
		NingBoApp.PHONE_IMEI = "busset-user";
		NingBoApp.mybusUpdata = false;
		activity = Robolectric.buildActivity(BusSetActivity.class).setup().get();
		final ListView buslist = (ListView) activity.findViewById(R.id.buslist);
		ListView stationlist = (ListView) activity.findViewById(R.id.stationlist);
		EditText edt = (EditText) activity.findViewById(R.id.bussearch_edt);

		// An empty box must only raise the toast; an unchanged count afterwards shows no search
		// request was sent.
		int asked = server.received(SEARCH).size();
		click(R.id.search_img);
		assertEquals("请输入线路名称", ShadowToast.getTextOfLatestToast());
		assertEquals(asked, server.received(SEARCH).size());

		search("999");
		// The no-data answer arrives later, so the toast is awaited; the search button is visible
		// again once it has.
		assertTrue(TestHost.until(() -> "暂无该公交数据".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_img).getVisibility());

		// paging stops at an empty page, or once 30 lines are in
		assertEquals("19 lines, pages [1, 2, 3]", found("1"));
		// For "1", paging runs to page 3 and ends with 19 lines; for "路", two pages already bring
		// 30 lines, so page 3 is never asked for.
		assertEquals("30 lines, pages [1, 2]", found("路"));

		// a line fills start, end and its down-direction stations
		int line = 0;
		// Finds the row of 502路(快线) by scanning the adapter; that index is reused by every later
		// pick.
		while (!((BusBean) buslist.getAdapter().getItem(line)).getLineName().equals("502路(快线)")) {
			line++;
		}
		buslist.performItemClick(null, line, line);
		assertEquals("502路(快线)", edt.getText().toString());
		assertEquals("东门口", text(R.id.start_txt));
		assertEquals("梅山", text(R.id.end_txt));
		// Picking the line loads five stations for the direction shown.
		assertEquals(5, stationlist.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.busmsg_layout).getVisibility());

		// This count, checked again after the stop is chosen, proves that neither the refused save
		// nor the stop pick sends an addBus request.
		asked = server.received("inter_Index_addBus.html").size();
		click(R.id.save_txt);
		assertEquals("请设置上车站", ShadowToast.getTextOfLatestToast());

		// The swap button exchanges start and end, so the form below sends 梅山 as start.
		click(R.id.buschange_img);
		assertEquals("梅山", text(R.id.start_txt));
		assertEquals("东门口", text(R.id.end_txt));
		click(R.id.mystation_txt);
		assertEquals(View.VISIBLE, stationlist.getVisibility());
		// Position 2 is 小港; the pick fills the stop text and hides the list again.
		stationlist.performItemClick(null, 2, 2);
		assertEquals("小港", text(R.id.mystation_txt));
		assertEquals(View.GONE, stationlist.getVisibility());
		assertEquals(asked, server.received("inter_Index_addBus.html").size());

		click(R.id.save_txt);
		assertTrue(TestHost.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
		List<Map<String, String>> saved = server.received("inter_Index_addBus.html");
		// The newest addBus request holds this save; after the swap its direct is 1 and its lineId
		// is 1502.
		Map<String, String> form = saved.get(saved.size() - 1);
		assertEquals("busset-user|502路(快线)|梅山|东门口|小港|1|1502", form.get("userid") + "|" + form.get("name") + "|"
				+ form.get("start") + "|" + form.get("end") + "|" + form.get("mystation") + "|" + form.get("direct") + "|"
				+ form.get("lineId"));
		// A successful save puts the placeholders 起点站 and 终点站 back and empties the search box,
		// hides the line panel and leaves the save button enabled.
		assertEquals("起点站|终点站|请设置上车站|", text(R.id.start_txt) + "|" + text(R.id.end_txt) + "|"
				+ text(R.id.mystation_txt) + "|" + edt.getText());
		assertEquals(View.GONE, activity.findViewById(R.id.busmsg_layout).getVisibility());
		assertTrue(NingBoApp.mybusUpdata);
		assertTrue(activity.findViewById(R.id.save_txt).isEnabled());

		// a line picked after 切换 shows and saves its down direction again
		final int count = saved.size();
		buslist.performItemClick(null, line, line);
		click(R.id.mystation_txt);
		stationlist.performItemClick(null, 1, 1);
		click(R.id.save_txt);
		// The start text returning to its placeholder marks the end of this save; the re-picked
		// line, with no swap, is sent with direct 2.
		assertTrue(TestHost.until(() -> text(R.id.start_txt).equals("起点站")));
		assertEquals("2", server.received("inter_Index_addBus.html").get(count).get("direct"));

		// a save that fails lets the user save again
		buslist.performItemClick(null, line, line);
		click(R.id.mystation_txt);
		stationlist.performItemClick(null, 1, 1);
		String base = NingBoApp.BaseUrl4;
		// Port 1 on the loopback address refuses the connection, so this save fails; the finally
		// block restores BaseUrl4 for later steps and tests.
		NingBoApp.BaseUrl4 = "http://127.0.0.1:1/zhihuinb/";
		try {
			click(R.id.save_txt);
			// The button is disabled while the save is in flight and enabled again once the
			// failure comes back.
			assertFalse(activity.findViewById(R.id.save_txt).isEnabled());
			assertTrue(TestHost.until(() -> activity.findViewById(R.id.save_txt).isEnabled()));
		} finally {
			NingBoApp.BaseUrl4 = base;
		}

		// cancel clears a chosen line and stop
		buslist.performItemClick(null, line, line);
		click(R.id.mystation_txt);
		stationlist.performItemClick(null, 1, 1);
		click(R.id.cancel_txt);
		// Cancel shows the placeholders 起点 and 终点, not the ones a successful save shows, and
		// empties the box.
		assertEquals("起点|终点|请设置上车站|", text(R.id.start_txt) + "|" + text(R.id.end_txt) + "|"
				+ text(R.id.mystation_txt) + "|" + edt.getText());
		assertEquals(View.GONE, activity.findViewById(R.id.busmsg_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_img).getVisibility());
	}

	/** A closed screen's search is still unanswered: the next screen shows its own progress dialog. */
	@Test
	public void nextScreenShowsItsOwnProgressDialog() throws Exception {
		server = TestHost.start();
		// The controller is kept so this screen can be taken through pause, stop and destroy while
		// its search is still pending.
		ActivityController<BusSetActivity> closed = Robolectric.buildActivity(BusSetActivity.class).setup();
		synchronized (server) { // the answers wait
			activity = closed.get();
			search("999");
			closed.pause().stop().destroy();
			activity = Robolectric.buildActivity(BusSetActivity.class).setup().get();
			search("999");
			// The dialog's context wraps the activity, so its base context is compared with the
			// new screen.
			assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		}
		// Once the monitor is released both searches are answered, one no-data toast per screen.
		assertTrue(TestHost.until(() -> ShadowToast.shownToastCount() == 2)); // both answers are in
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Types the name, then presses the search button.
	 */
	private void search(String name) {
		((EditText) activity.findViewById(R.id.bussearch_edt)).setText(name);
		click(R.id.search_img);
	}

	/** Searches; returns how many lines the result list shows and the pages that were asked for. */
	private String found(String name) throws Exception {
		final ListView buslist = (ListView) activity.findViewById(R.id.buslist);
		// The adapter in place before the search; a different adapter shows the result has been
		// applied.
		final ListAdapter before = buslist.getAdapter();
		int asked = server.received(SEARCH).size();
		search(name);
		assertTrue(TestHost.until(() -> buslist.getAdapter() != before && buslist.getVisibility() == View.VISIBLE));
		List<String> pages = new ArrayList<String>();
		// Only requests made by this search are read; each must carry the searched name, and their
		// pageindex values are kept in the order sent.
		for (Map<String, String> p : server.received(SEARCH).subList(asked, server.received(SEARCH).size())) {
			assertEquals(name, p.get("name"));
			pages.add(p.get("pageindex"));
		}
		// Builds text such as "19 lines, pages [1, 2, 3]".
		return buslist.getAdapter().getCount() + " lines, pages " + pages;
	}
}
