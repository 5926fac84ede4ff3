/*
 * Drives the home tab end to end in one test. The main activity is set up against TestHost with
 * one saved stop and with the banner and bus caches cleared. The test then checks the banner
 * pages, the saved-stop row, the path from home through bus settings to the my-stops list, and
 * finally a rebuilt home tab. Static NingBoApp fields carry state between these screens: a
 * deletion raises mybusUpdata and the resumed home lowers it, and the cached bus JSON decides
 * whether a new tab asks the server again. The steps must run in order, because each screen is
 * built from the intent the screen before it recorded.
 */
package com.mivotro.ningbowisdom4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendafen.lib.ui.browser.BrowserActivity;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.ui.bus.BusSetActivity;
import com.mivotro.ningbowisdom4.ui.bus.MyBusListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab's banner, saved stops and the way into the bus screens. */
@RunWith(RobolectricTestRunner.class)
public class FirstFragmentTest {

	@Test
	public void bannerOpensAdAndSavedStopsFollowTheBusScreens() throws Exception {
		TestHost.start();
		// The stop below is saved under this same user id. Nulling both caches makes the first
		// home tab fetch its banner and bus data instead of reusing JSON left by an earlier test.
		NingBoApp.PHONE_IMEI = "home-user";
		NingBoApp.jsonToBanner = NingBoApp.jsonToMyBus = null;
		TestHost.saveStop("home-user", "502路(快线)", "东门口", "梅山", "小港");

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity main = controller.get();
		final ViewPager lunbo = (ViewPager) main.findViewById(R.id.lunbo);
		final ListView buslist = (ListView) main.findViewById(R.id.buslist);
		// every banner page shows its downloaded image
		assertTrue(TestHost.until(() -> {
			// Until the adapter is set and at least two pages are attached there is nothing to
			// check, so the condition stays false.
			if (lunbo.getAdapter() == null || lunbo.getChildCount() < 2) {
				return false;
			}
			for (int i = 0; i < lunbo.getChildCount(); i++) {
				// A page that holds no drawable, or one that is not a BitmapDrawable, fails the
				// check; only a BitmapDrawable counts as a downloaded image.
				if (!(((ImageView) lunbo.getChildAt(i)).getDrawable() instanceof BitmapDrawable)) {
					return false;
				}
			}
			return true;
		}));
		assertEquals(3, lunbo.getAdapter().getCount());
		// An alpha of 255 at pixel (0, 0) shows the bitmap holds opaque decoded image data rather
		// than a blank, transparent one.
		assertEquals(255, Color.alpha(((BitmapDrawable) ((ImageView) lunbo.getChildAt(0)).getDrawable()).getBitmap().getPixel(0, 0)));
		lunbo.getChildAt(0).performClick();
		// getNextStartedActivity consumes the recorded intent, so later calls see only activities
		// started after this point.
		Intent ad = shadowOf(main).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), ad.getComponent().getClassName());
		assertEquals(NingBoApp.BaseUrl4 + "AZ/info.jsp?id=ad1", ad.getStringExtra("url"));
		assertEquals("实时公交全新上线", ad.getStringExtra("webName"));

		// the saved stop, its line name without the bracketed part
		assertTrue(TestHost.until(() -> buslist.getChildCount() == 1));
		// The line was saved as "502路(快线)", so the expected "502路" shows the bracketed part is cut
		// off; the station shown is the fifth saveStop argument.
		assertEquals("502路", ((TextView) buslist.getChildAt(0).findViewById(R.id.busnum_txt)).getText().toString());
		assertEquals("小港", ((TextView) buslist.getChildAt(0).findViewById(R.id.station_txt)).getText().toString());

		// home → bus settings → my stops; deleting there shows the new list when home is back
		main.findViewById(R.id.add_txt).performClick();
		Intent set = shadowOf(main).getNextStartedActivity();
		assertEquals(BusSetActivity.class.getName(), set.getComponent().getClassName());
		// Pausing and stopping home puts it in the background, so the later restart and resume run
		// the same callbacks as a return from the bus screens.
		controller.pause().stop();
		Activity busSet = Robolectric.buildActivity(BusSetActivity.class, set).setup().get();
		busSet.findViewById(R.id.mybus_img).performClick();
		// The my-stops screen is built from the intent that BusSetActivity recorded when its image
		// was clicked.
		final Activity myList = Robolectric.buildActivity(MyBusListActivity.class,
				shadowOf(busSet).getNextStartedActivity()).setup().get();
		final ListView rows = (ListView) myList.findViewById(R.id.buslist);
		assertTrue(TestHost.until(() -> rows.getChildCount() == 1));
		rows.getChildAt(0).findViewById(R.id.delete_img).performClick();
		// The deletion counts as done only once NingBoApp.mybusUpdata is set; home relies on that
		// flag to reload its list when it resumes.
		assertTrue(TestHost.until(() -> NingBoApp.mybusUpdata));
		controller.restart().resume();
		assertTrue(TestHost.until(() -> buslist.getAdapter().getCount() == 0 && buslist.getChildCount() == 0));
		// Resuming home consumed the flag, so a later resume would not trigger another reload.
		assertFalse(NingBoApp.mybusUpdata);

		// a new home tab comes from the cache: still no stale stop, and no new request
		int asked = TestHost.start().received("inter_Index_busList.html").size();
		main.findViewById(R.id.first_layout).performClick();
		// The tab click replaces the fragment, so a different ListView under the same id shows the
		// new tab is in place.
		assertTrue(TestHost.until(() -> main.findViewById(R.id.buslist) != buslist));
		assertEquals(0, ((ListView) main.findViewById(R.id.buslist)).getAdapter().getCount());
		assertEquals(asked, TestHost.start().received("inter_Index_busList.html").size());
	}
}
