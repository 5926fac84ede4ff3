/*
 * Checks the saved-stops list: two stops saved with TestHost.saveStop for one user appear as rows,
 * deleting one removes its row, raises a toast and sets mybusUpdata, and deleting the last one
 * leaves the list empty.
 */
package com.mivotro.ningbowisdom4.ui.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's saved stops, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyBusListActivityTest {

	@Test
	public void listsAndDeletesSavedStops() throws Exception {
		TestHost.start();
		// The IMEI must match the user the stops are saved under; mybusUpdata starts false so the
		// later assertTrue proves a delete set it.
		NingBoApp.PHONE_IMEI = "mylist-user";
		NingBoApp.mybusUpdata = false;
		TestHost.saveStop("mylist-user", "502路(快线)", "东门口", "梅山", "小港");
		TestHost.saveStop("mylist-user", "1路", "火车站", "东门口", "鼓楼");
		MyBusListActivity activity = Robolectric.buildActivity(MyBusListActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.buslist);
		assertTrue(TestHost.until(() -> list.getChildCount() == 2));
		// A row title shows the line name without the bracketed part, then start--end on a second
		// line: 502路(快线) becomes "502路\n东门口--梅山".
		assertEquals("502路\n东门口--梅山", ((TextView) list.getChildAt(0).findViewById(R.id.busnum_txt)).getText().toString());
		assertEquals("小港", ((TextView) list.getChildAt(0).findViewById(R.id.station_txt)).getText().toString());

		// Deleting the first row leaves the 1路 stop, whose station is 鼓楼.
		list.getChildAt(0).findViewById(R.id.delete_img).performClick();
		assertTrue(TestHost.until(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("鼓楼", ((TextView) list.getChildAt(0).findViewById(R.id.station_txt)).getText().toString());
		assertTrue(NingBoApp.mybusUpdata);

		// the last one: the list empties instead of keeping the stale row
		list.getChildAt(0).findViewById(R.id.delete_img).performClick();
		assertTrue(TestHost.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())));
		// The result of this wait is not asserted; the two checks below hold the list to an empty
		// adapter and no child rows.
		TestHost.until(() -> list.getChildCount() == 0);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, list.getChildCount());
	}
}
