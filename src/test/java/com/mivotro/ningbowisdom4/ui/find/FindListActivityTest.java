/*
 * Tests the category grid that the find tab's type button opens, using the server, request path
 * and view helpers shared from FindFragmentTest together with its geocoder shadow. openCategories
 * clicks the tab's button, builds the grid from the intent main started and leaves main paused, so
 * the test resumes main before it checks what the grid handed back. choose clicks a cell and waits
 * until a new SCENIC request is recorded and either the grid finishes or the no-data toast
 * appears. The single test covers the cells, the hand-off of a chosen category, the back button,
 * the related-app button and later reloads.
 */
package com.mivotro.ningbowisdom4.ui.find;

import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.SCENIC;
import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.count;
import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.fix;
import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.image;
import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.requests;
import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.server;
import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.fragment.FindFragmentTest;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The category grid opened from the find tab, its hand-off back to the tab and the related-app button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FindFragmentTest.NingboGeocoder.class)
public class FindListActivityTest {

	/**
	 * Main is paused here and stays paused until the test resumes it, which is when the tab's list
	 * is read.
	 */
	private FindListActivity openCategories(ActivityController<MainActivity> main) {
		main.get().findViewById(R.id.type_img).performClick();
		Intent open = shadowOf(main.get()).getNextStartedActivity();
		main.pause();
		return Robolectric.buildActivity(FindListActivity.class, open).setup().get();
	}

	/**
	 * closes picks the outcome awaited: true waits for the grid to finish, false waits for the
	 * 数据暂无 toast with the grid still open.
	 */
	private void choose(final FindListActivity grid, int position, final boolean closes) throws Exception {
		// The SCENIC count before the click; a larger count shows the cell sent its own request.
		final int before = server.received(SCENIC).size();
		((GridView) grid.findViewById(R.id.gridView)).performItemClick(null, position, position);
		assertTrue(TestHost.until(new Callable<Boolean>() {
			public Boolean call() {
				return server.received(SCENIC).size() > before
						&& (closes ? grid.isFinishing() : "数据暂无".equals(ShadowToast.getTextOfLatestToast()));
			}
		}));
	}

	@Test
	public void categorySearchHandsResultsToFindTab() throws Exception {
		ActivityController<MainActivity> main = FindFragmentTest.openFindTab();
		// The content root of main, in which the tab's list and text views are looked up.
		View tab = main.get().findViewById(android.R.id.content);
		final ListView list = (ListView) tab.findViewById(R.id.listView);
		fix(29.87, 121.55);
		// After fix(29.87, 121.55) the tab is expected to show ten nearby rows.
		assertTrue(TestHost.until(count(list, 10)));

		// 21 categories with icons; 网吧 has nothing near; 营业厅 is searched as 移动营业厅 and closes the grid.
		FindListActivity grid = openCategories(main);
		GridView cells = (GridView) grid.findViewById(R.id.gridView);
		// The grid has 21 cells: cell 0 is 公交站 with the bus-station icon and cell 20 is 加油站.
		assertEquals(21, cells.getAdapter().getCount());
		View first = cells.getAdapter().getView(0, null, cells);
		assertEquals("公交站", text(first, R.id.area_txt));
		assertEquals(R.drawable.find_type_busstation_img, image(first, R.id.type_img));
		assertEquals("加油站", text(cells.getAdapter().getView(20, null, cells), R.id.area_txt));
		// Cell 14 sends q=网吧 and gets no places, so the grid stays open.
		choose(grid, 14, false);
		assertEquals("网吧", server.received(SCENIC).get(server.received(SCENIC).size() - 1).get("q"));
		assertFalse(grid.isFinishing());
		// Cell 11 is sent as 移动营业厅, not as its cell text, and the grid finishes.
		choose(grid, 11, true);
		assertEquals("移动营业厅", server.received(SCENIC).get(server.received(SCENIC).size() - 1).get("q"));

		// Back from the grid drops results not yet shown: the tab keeps its nearby list.
		openCategories(main).findViewById(R.id.choose_txt).performClick();
		main.resume();
		assertEquals(10, list.getAdapter().getCount());

		// 电影院: its places replace the list, and its related app is offered.
		choose(openCategories(main), 12, true);
		main.resume();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("天一广场电影院", text(tab, R.id.jdname_txt));
		View goApp = tab.findViewById(R.id.goapp_txt);
		assertEquals(View.VISIBLE, goApp.getVisibility());
		assertEquals(R.drawable.find_yingpiao_app_img, image(tab, R.id.goapp_txt));
		goApp.performClick();
		// With the related app not installed, the click shows a download dialog whose intro text
		// is checked.
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(download.isShowing());
		assertEquals("电影购票：影讯查询与在线选座", text(download.getWindow().getDecorView(), R.id.dialog_intro_txt));
		download.dismiss();
		PackageInfo app = new PackageInfo();
		app.packageName = "com.example.yingpiao";
		app.applicationInfo = new android.content.pm.ApplicationInfo();
		app.applicationInfo.packageName = app.packageName;
		// Installing a package with that name makes the same click start its SplashActivity
		// instead.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
		goApp.performClick();
		assertEquals("com.example.yingpiao.SplashActivity",
				shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

		// Later reloads keep the chosen category.
		int loaded = server.received(SCENIC).size();
		fix(29.8705, 121.55);
		assertTrue(TestHost.until(requests(loaded + 1)));
		assertEquals("电影院", server.received(SCENIC).get(loaded).get("q"));
		assertTrue(TestHost.until(count(list, 1)));
	}
}
