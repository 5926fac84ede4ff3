/*
 * Builds an ImageAdapter over two image URLs on the test server and two links, then recycles one
 * row view through positions 0, 1 and 2: a downloaded image replaces the bundled one, a failed
 * download keeps the bundled image, an empty link starts nothing, and a set link starts
 * MyNoteActivity with the URL and a fixed title.
 */
package com.mivotro.ningbowisdom4.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.ui.set.MyNoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacement.ReplacementServer;

/** Banner images come from the server, a failed one shows the bundled image, and a banner with a link opens the note page. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

	/**
	 * The resource id the shown drawable was made from; it equals main_lb_img only while the
	 * bundled image is shown.
	 */
	private static int shown(ImageView img) {
		return shadowOf(img.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void banners() throws Exception {
		ReplacementServer server = TestHost.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String url = server.baseUrl() + "AZ/info.jsp?id=1";
		ImageAdapter adapter = new ImageAdapter(activity, new String[] { server.baseUrl() + "img/banner2.png",
				server.baseUrl() + "img/none.png" }, null, null, new String[] { url, "" });
		FrameLayout parent = new FrameLayout(activity);
		View item = adapter.getView(0, null, parent);
		final ImageView img = (ImageView) item.findViewById(R.id.imgView);
		assertTrue(TestHost.until(() -> shown(img) != R.drawable.main_lb_img));
		assertFalse(server.received("img/banner2.png").isEmpty());

		// The recycled view comes back as is, so img still refers to the image inside it.
		assertTrue(adapter.getView(1, item, parent) == item);
		assertTrue(TestHost.until(() -> shown(img) == R.drawable.main_lb_img));
		img.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Position 2 lies past both arrays yet its click carries the first link, so positions wrap
		// around to entry 0.
		adapter.getView(2, item, parent);
		img.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyNoteActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(url, next.getStringExtra("url"));
		assertEquals("智慧宁波", next.getStringExtra("title"));
	}
}
