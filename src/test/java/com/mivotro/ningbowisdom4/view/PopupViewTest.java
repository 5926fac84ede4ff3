/*
 * Tests the two PopupView classes, one in util and one in view, against the same expectations: the
 * popup opens at the anchor's bottom-left, sized to the anchor or to label plus anchor, lists
 * three districts, and on tapping the second row reports position 1 and closes itself.
 */
package com.mivotro.ningbowisdom4.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both drop-down lists show their strings under the anchor and report the tapped position, closing themselves. */
@RunWith(RobolectricTestRunner.class)
public class PopupViewTest {
	private final List<Object> items = new ArrayList<Object>(Arrays.<Object>asList("海曙区", "江北区", "鄞州区"));
	/**
	 * Positions passed to the item listener, checked after one tap to equal exactly [1].
	 */
	private final List<Integer> chosen = new ArrayList<Integer>();
	private Activity activity;
	private Button label, anchor;

	/**
	 * Lays out a 60 px label and a 120 px anchor side by side and idles the looper so both have
	 * measured sizes before a popup reads them.
	 */
	private void host() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout row = new LinearLayout(activity);
		row.addView(label = new Button(activity), new LinearLayout.LayoutParams(60, 60));
		row.addView(anchor = new Button(activity), new LinearLayout.LayoutParams(120, 60));
		activity.setContentView(row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void chooseSecond(PopupWindow popup, int width) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(popup.isShowing());
		assertEquals(width, popup.getWidth());
		View root = popup.getContentView().getRootView();
		int[] at = new int[2];
		anchor.getLocationInWindow(at);
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
		// The popup window's x and y must equal the anchor's left edge and bottom in window
		// coordinates, e.g. an anchor at (60, 0) with height 60 gives 60,60.
		assertEquals(at[0] + "," + (at[1] + anchor.getHeight()), lp.x + "," + lp.y);
		ListView list = (ListView) popup.getContentView().findViewById(R.id.popup_listview);
		assertEquals(3, list.getChildCount());
		assertEquals("江北区", ((TextView) list.getChildAt(1).findViewById(R.id.jinge)).getText().toString());
		// Taps row 1 with id 1, which the listener receives as position 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(Arrays.asList(1), chosen);
		assertFalse(popup.isShowing());
	}

	@Test
	public void utilPopup() {
		host();
		com.mivotro.ningbowisdom4.util.PopupView view = new com.mivotro.ningbowisdom4.util.PopupView(activity, items,
				new com.mivotro.ningbowisdom4.util.PopupView.OnListViewItemClickListener() {
					public void onItemClick(int position) {
						chosen.add(position);
					}
				});
		view.showPopupWindow(anchor, 0);
		// The util class sizes the popup to the anchor alone, 120 px here.
		chooseSecond(view.popup, anchor.getWidth());
	}

	@Test
	public void viewPopup() {
		host();
		PopupView view = new PopupView(activity, items, new PopupView.OnListViewItemClickListener() {
			public void onItemClick(int position) {
				chosen.add(position);
			}
		});
		view.showPopupWindow(label, anchor, 0);
		// The view class spans label and anchor, 60 + 120 = 180 px, yet still opens under the
		// anchor.
		chooseSecond(view.popup, label.getWidth() + anchor.getWidth());
	}
}
