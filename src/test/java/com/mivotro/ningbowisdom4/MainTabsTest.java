/*
 * Builds MainActivity with the server running and drives its tab bar by clicking each tab's
 * layout. After each click it reads the fragment in the content container and the colours of the
 * tab labels. The back test leaves the home tab, presses back to return to the first fragment, and
 * then presses back twice more to exit.
 */
package com.mivotro.ningbowisdom4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.fragment.CityFragment;
import com.mivotro.ningbowisdom4.fragment.FirstFragment;
import com.mivotro.ningbowisdom4.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs, their label colours, and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	private MainActivity main;

	@Before
	public void setUp() {
		TestHost.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Clicks the tab and runs the looper for 100 ms so the fragment change is committed. It then
	 * returns whichever fragment now fills the content container.
	 */
	private Fragment tab(int layoutId) throws Exception {
		main.findViewById(layoutId).performClick();
		TestHost.settle(100);
		return main.getSupportFragmentManager().findFragmentById(R.id.advice_fl);
	}

	private int color(int txtId) {
		return ((TextView) main.findViewById(txtId)).getCurrentTextColor();
	}

	private void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tabsSwapFragmentsAndColours() throws Exception {
		int gray = main.getResources().getColor(com.fendafen.lib.R.color.gray);
		assertTrue(tab(R.id.my_layout) instanceof MyFragment);
		assertEquals(main.getResources().getColor(R.color.my_gray), color(R.id.my_txt));
		assertEquals(gray, color(R.id.first_txt));
		assertEquals(View.GONE, main.findViewById(R.id.header_layout).getVisibility());
		assertTrue(tab(R.id.city_layout) instanceof CityFragment);
		assertEquals(main.getResources().getColor(R.color.city_blue), color(R.id.city_txt));
		Fragment city = main.getSupportFragmentManager().findFragmentById(R.id.advice_fl);
		// The zhuti tab keeps the same fragment instance that city showed, yet both labels are
		// gray afterwards.
		assertTrue(tab(R.id.zhuti_layout) == city);
		assertEquals(gray, color(R.id.city_txt));
		assertEquals(gray, color(R.id.zhuti_txt));
		assertTrue(tab(R.id.first_layout) instanceof FirstFragment);
		assertEquals(main.getResources().getColor(R.color.first_orange), color(R.id.first_txt));
		assertEquals(View.VISIBLE, main.findViewById(R.id.header_layout).getVisibility());
	}

	@Test
	public void backReturnsHomeThenNeedsTwoPresses() throws Exception {
		tab(R.id.my_layout);
		back();
		TestHost.settle(100);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.advice_fl) instanceof FirstFragment);
		// From another tab, the first back press only switches to the home fragment and must not
		// finish the activity.
		assertFalse(main.isFinishing());
		back();
		// On the home tab, one back press only shows this toast, and the next press finishes the
		// activity.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back();
		assertTrue(main.isFinishing());
	}
}
