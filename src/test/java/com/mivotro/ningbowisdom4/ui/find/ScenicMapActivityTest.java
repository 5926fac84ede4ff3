/*
 * Opens the walking-route map with the extras the find tab's go-here button sends, idles the main
 * looper, then checks the distance and time line, the route step rows, the detail toggle and both
 * buttons that close the screen.
 */
package com.mivotro.ningbowisdom4.ui.find;

import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.image;
import static com.mivotro.ningbowisdom4.fragment.FindFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The walking route map, opened as the find tab's "go here" opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScenicMapActivityTest {

	/**
	 * lat and lon are the destination and distance is the number shown in the header; the start
	 * point comes from NingBoApp.my_lat and my_lon.
	 */
	private ScenicMapActivity open(double lat, double lon, String toname, double distance) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicMapActivity.class);
		intent.putExtra("lat", lat);
		intent.putExtra("lon", lon);
		intent.putExtra("toname", toname);
		intent.putExtra("fromname", "浙江省宁波市海曙区中山西路");
		intent.putExtra("distance", distance);
		ScenicMapActivity map = Robolectric.buildActivity(ScenicMapActivity.class, intent).setup().get();
		// Idling the main looper runs the work posted during setup before the views are checked.
		shadowOf(Looper.getMainLooper()).idle();
		return map;
	}

	@Test
	public void routeStepsDistanceToggleAndBack() {
		NingBoApp.my_lat = 29.87;
		NingBoApp.my_lon = 121.55;
		ScenicMapActivity map = open(29.8716, 121.5515, "城隍庙商城", 197);
		// 197 m reads as about 3 minutes; the gap after the distance is five spaces here but four
		// in the 44 m case, and both are matched exactly.
		assertEquals("197m     约3分钟", text(map.getWindow().getDecorView(), R.id.choose_txt));
		ListView steps = (ListView) map.findViewById(R.id.listView);
		ListAdapter rows = steps.getAdapter();
		// Three rows: 我的位置, one walking step beginning with 直行 and using the walk-go icon, then
		// the destination name.
		assertEquals(3, rows.getCount());
		assertEquals("我的位置", text(rows.getView(0, null, steps), R.id.place_txt));
		View step = rows.getView(1, null, steps);
		assertTrue(text(step, R.id.area_txt).startsWith("直行"));
		assertEquals(R.drawable.find_walk_go_img, image(step, R.id.type_img));
		assertEquals("城隍庙商城", text(rows.getView(2, null, steps), R.id.place_txt));

		// detail_txt hides the steps and turns the arrow up; row_layout shows them again and turns
		// it down.
		map.findViewById(R.id.detail_txt).performClick();
		assertEquals(View.GONE, steps.getVisibility());
		assertEquals(R.drawable.find_route_uprow_img, image(map.getWindow().getDecorView(), R.id.row_img));
		map.findViewById(R.id.row_layout).performClick();
		assertEquals(View.VISIBLE, steps.getVisibility());
		assertEquals(R.drawable.find_route_downrow_img, image(map.getWindow().getDecorView(), R.id.row_img));
		map.findViewById(R.id.back_img).performClick();
		assertTrue(map.isFinishing());

		// Under 60 m the walk is about one minute, not zero.
		ScenicMapActivity near = open(29.8704, 121.55, "海曙区中心小学", 44);
		// 44 m reads as about one minute.
		assertEquals("44m    约1分钟", text(near.getWindow().getDecorView(), R.id.choose_txt));
		near.findViewById(R.id.choose_txt).performClick();
		assertTrue(near.isFinishing());
	}
}
