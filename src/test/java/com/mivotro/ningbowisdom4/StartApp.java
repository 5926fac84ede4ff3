/*
 * Walks the app's start-up chain twice in one JVM, with runs labelled first and next in the
 * capture names. Each run builds the splash activity and then loops: settle the looper, capture
 * the screen, and build whatever activity the current one started. The loop stops at MainActivity
 * or when nothing was started. Only the first run goes on to tour MainActivity's drawer and its
 * tabs. Each capture draws the decor view into a PNG and prints the visible texts in depth-first
 * order.
 */
package com.mivotro.ningbowisdom4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.ui.GuideActivity;
import com.mivotro.ningbowisdom4.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app as a launcher would, with the replacement server up: the
 * launcher activity, then each activity it opens, into MainActivity; a first start and the next one.
 * Each screen is written to target/screens/ and its texts are printed. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestHost.start();
		follow("first");
		follow("next");
	}

	private void follow(String run) throws Exception {
		Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// step numbers the captures so their file names sort in visit order; the loop ends when an
		// activity starts nothing.
		for (int step = 1; activity != null; step++) {
			// The splash is captured as soon as it is set up, while later screens first get 3 s of
			// looper time for their network answers.
			TestHost.settle(activity instanceof SplashActivity ? 0 : 3000);
			show(run + "-" + step + "-" + activity.getClass().getSimpleName(), activity);
			if (activity instanceof MainActivity) {
				if (run.equals("first")) {
					tour(run, activity);
				}
				return;
			}
			if (activity instanceof SplashActivity) {
				// Advances the main looper clock by 2 s so messages the splash posted with a delay
				// of up to 2 s run, and any activity they start is recorded.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			}
			if (activity instanceof GuideActivity) {
				ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_Viewpager);
				// Moves the pager to its last page, at index count minus one, before the next
				// started activity is read.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			}
			Intent next = shadowOf(activity).getNextStartedActivity();
			// The next activity is built from the started intent itself, so it receives its
			// extras, and its class is loaded by name from the intent's component.
			activity = next == null ? null : Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}

	/** Opens the area drawer as a tap on the place does, then each tab. */
	private void tour(String run, Activity main) throws Exception {
		main.findViewById(R.id.place_layout).performClick();
		frames(main);
		main.findViewById(R.id.open_img).performClick();
		TestHost.settle(1000);
		show(run + "-drawer", main);
		main.findViewById(R.id.choose_txt).performClick();
		frames(main);
		int[] tabs = { R.id.find_layout, R.id.city_layout, R.id.zhuti_layout, R.id.my_layout };
		String[] names = { "find", "city", "zhuti", "my" };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			TestHost.settle(2000);
			show(run + "-tab-" + names[i], main);
		}
	}

	/** The drawer slides only as it is drawn: a second of frames. */
	private void frames(Activity main) {
		// The 320 by 480 offscreen bitmap only gives the draw calls a target; 50 frames of 20 ms
		// add up to the one second.
		Canvas frame = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			main.getWindow().getDecorView().draw(frame);
		}
	}

	private void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Each size is clamped to at least 1 pixel because an unlaid view reports 0, and a bitmap
		// with a zero size cannot be created.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("== " + name + ": " + texts);
	}

	private void collect(View view, StringBuilder texts) {
		// A hidden view is skipped together with its whole subtree, so only text that is on screen
		// gets printed.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
