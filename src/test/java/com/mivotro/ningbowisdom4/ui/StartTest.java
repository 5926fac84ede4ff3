/*
 * Checks the launch flow. SplashActivity starts nothing at once; after two seconds it opens
 * GuideActivity with from_splash on a first start and MainActivity on later starts. Leaving the
 * splash with back opens nothing. The guide finishes when its last page is reached and opens
 * MainActivity only when it came from the splash. The first launch changes app state that the
 * second one reads, so the two launches must run in this order.
 */
package com.mivotro.ningbowisdom4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (splash → guide on a first start, → main later) and the guide's pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Nothing is started right away. After two seconds of looper time the splash has finished, and
	 * the intent it recorded is returned.
	 */
	private Intent launch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstStartOpensGuideLaterStartsOpenMain() {
		// These defaults are already set before any activity is built.
		assertEquals("智慧宁波", NingBoApp.myAreaName);
		assertTrue(NingBoApp.screenWidth > 0);
		Intent first = launch();
		assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
		assertTrue(first.getBooleanExtra("from_splash", false));
		// The second launch sees the first start already spent, so it goes straight to the main
		// screen.
		Intent next = launch();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// left with the back key, the splash opens nothing
		SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().get();
		left.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(left).getNextStartedActivity());
	}

	@Test
	public void lastGuidePageOpensMainOnlyFromSplash() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
				new Intent().putExtra("from_splash", true)).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_Viewpager);
		// Page 2 keeps the guide open; reaching page 3 finishes it.
		pager.setCurrentItem(2);
		assertFalse(guide.isFinishing());
		pager.setCurrentItem(3);
		assertTrue(guide.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

		// Without from_splash the guide still finishes on the last page but starts nothing.
		GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
		((ViewPager) again.findViewById(R.id.guide_Viewpager)).setCurrentItem(3);
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
