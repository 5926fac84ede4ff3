/*
 * Sets up a device with location permissions, an enabled GPS provider, an accelerometer and a
 * Ningbo geocoder shadow, then opens MainActivity's find tab and feeds it simulated GPS fixes. A
 * fix can trigger a scenic-list request, and the tests read back that request's fields from the
 * server log. The first test covers the rows, selection, the route intent and reloads caused by
 * distance. The second covers the refresh shown when nothing is found, the camera's life on
 * surface callbacks, and shake detection. The fixes counter and server are static and shared by
 * every test in the JVM.
 */
package com.mivotro.ningbowisdom4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.ui.find.ScenicMapActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import replacement.ReplacementServer;

/** The find tab of MainActivity, fed by location fixes, the geocoder and the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FindFragmentTest.NingboGeocoder.class)
public class FindFragmentTest {
	/**
	 * Path of the scenic-list endpoint, used to look up its requests in the server log.
	 */
	public static final String SCENIC = "inter_Scenic_getScenicList.html";
	/**
	 * Number of fixes sent in this JVM; it is never reset, so each new fix time is later than
	 * every earlier one, even across tests.
	 */
	private static int fixes;
	/**
	 * Set by openFindTab, which must run before requests or any read of the request log.
	 */
	public static ReplacementServer server;

	/** The platform geocoder of a phone in Ningbo. */
	@Implements(Geocoder.class)
	public static class NingboGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, "浙江省宁波市海曙区中山西路");
			return Arrays.asList(address);
		}
	}

	/** Opens MainActivity's find tab on a phone that has location, a camera and an accelerometer. */
	public static ActivityController<MainActivity> openFindTab() {
		server = TestHost.start();
		// Both permissions are granted before the activity is built, so the tab already holds them
		// when it starts.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Clicking the find tab and then idling lets the fragment change commit before the
		// controller is returned.
		main.get().findViewById(R.id.find_layout).performClick();
		shadowOf(main.get().getMainLooper()).idle();
		return main;
	}

	/** A GPS fix, one scan span (10 s) after the previous one. */
	public static void fix(double lat, double lon) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		// Fix n gets the time n times 11 s in nanoseconds (11e9, then 22e9 and so on), so
		// consecutive fixes are 11 s apart, just over the 10 s span.
		location.setElapsedRealtimeNanos(++fixes * 11000000000L);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
	}

	public static Callable<Boolean> requests(final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Uses at least rather than exactly, so the condition still holds if further
				// requests have already arrived.
				return server.received(SCENIC).size() >= count;
			}
		};
	}

	/** The list shows this many places (a reload empties it until its answer arrives). */
	public static Callable<Boolean> count(final ListView list, final int places) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// A missing adapter counts as not ready, so waiting for zero places cannot pass
				// before the list has an adapter.
				return list.getAdapter() != null && list.getAdapter().getCount() == places;
			}
		};
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static int image(View root, int id) {
		// Compares images by the resource id the shadow drawable was created from, not by pixels.
		return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void firstFixLoadsPlacesSelectsGoesHereAndReloadsOnMoves() throws Exception {
		final View main = openFindTab().get().findViewById(android.R.id.content);
		final ListView list = (ListView) main.findViewById(R.id.listView);
		// The log is shared, so this fix's request is found at the baseline index.
		int before = server.received(SCENIC).size();
		fix(29.87, 121.55);
		assertTrue(TestHost.until(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for both the adapter and the geocoded place text, because the two arrive
				// separately.
				return list.getAdapter() != null && text(main, R.id.myplace_txt).length() > 0;
			}
		}));
		// The first request after the baseline is the one this fix caused.
		Map<String, String> sent = server.received(SCENIC).get(before);
		assertEquals("29.87", sent.get("lat"));
		assertEquals("121.55", sent.get("lon"));
		assertEquals("0", sent.get("pn"));
		// pn 0 and ps 10 ask for the first page of ten, which matches the ten rows checked below.
		assertEquals("10", sent.get("ps"));
		assertEquals("交通设施$美食$购物$医疗$生活服务$旅游景点$银行$休闲娱乐$宾馆$教育", sent.get("q"));
		assertEquals("浙江省宁波市海曙区中山西路", text(main, R.id.myplace_txt));
		assertEquals(10, list.getAdapter().getCount());

		// Places alternate left and right with their distance and tag icon; the first is selected.
		View left = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, left.findViewById(R.id.left_layout).getVisibility());
		assertEquals(View.GONE, left.findViewById(R.id.right_layout).getVisibility());
		assertEquals("海曙区中心小学", text(left, R.id.tv_name));
		assertEquals("距您44m", text(left, R.id.tv_distan));
		assertEquals(R.drawable.find_item_type_education_img, image(left, R.id.typeleft_img));
		View right = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, right.findViewById(R.id.left_layout).getVisibility());
		assertEquals("城隍庙商城", text(right, R.id.name));
		assertEquals("距您197m", text(right, R.id.distan));
		assertEquals(R.drawable.find_item_type_shopping_img, image(right, R.id.typeright_img));
		assertEquals(View.VISIBLE, main.findViewById(R.id.jddetail_layout).getVisibility());
		assertEquals("海曙区中心小学", text(main, R.id.jdname_txt));

		// A tap selects another place, and "go here" takes it to the route map.
		right.findViewById(R.id.itemright_layout).performClick();
		assertEquals("城隍庙商城", text(main, R.id.jdname_txt));
		assertEquals(R.drawable.find_view_up_right_bg, shadowOf(list.getAdapter().getView(1, null, list)
				.findViewById(R.id.itemright_layout).getBackground()).getCreatedFromResId());
		main.findViewById(R.id.gohere_layout).performClick();
		Intent route = shadowOf((Activity) main.getContext()).getNextStartedActivity();
		assertEquals(ScenicMapActivity.class.getName(), route.getComponent().getClassName());
		assertEquals("城隍庙商城", route.getStringExtra("toname"));
		assertEquals("浙江省宁波市海曙区中山西路", route.getStringExtra("fromname"));
		// The route intent carries the distance in metres and the selected place's coordinates
		// (29.8711, 121.5516), not the user's fix.
		assertEquals(197, route.getDoubleExtra("distance", 0), 0);
		assertEquals(29.8711, route.getDoubleExtra("lat", 0), 0);
		assertEquals(121.5516, route.getDoubleExtra("lon", 0), 0);

		// 10 m from where the list was loaded: no reload; 25 m from there (15 m from the last fix): reload.
		int loaded = server.received(SCENIC).size();
		fix(29.87009, 121.55);
		TestHost.settle(300);
		assertEquals(loaded, server.received(SCENIC).size());
		synchronized (server) { // the answer waits, so the emptied list is on screen meanwhile
			fix(29.870225, 121.55);
			assertTrue(TestHost.until(count(list, 0)));
			assertEquals(0, list.getCount());
		}
		// Once the monitor is released, the reload's request appears in the log with the new fix's
		// latitude.
		assertTrue(TestHost.until(requests(loaded + 1)));
		assertEquals("29.870225", server.received(SCENIC).get(loaded).get("lat"));
		assertTrue(TestHost.until(count(list, 10)));
		// the reload selects its first place, and that row is the lit one
		assertEquals("海曙区中心小学", text(main, R.id.jdname_txt));
		// After the reload, row 0's itemlfet_layout has the lit background again, so the selection
		// was rebuilt with the new list.
		assertEquals(R.drawable.find_view_up_bg, shadowOf(list.getAdapter().getView(0, null, list)
				.findViewById(R.id.itemlfet_layout).getBackground()).getCreatedFromResId());
	}

	@Test
	public void noResultRefreshCameraAndShake() throws Exception {
		final View main = openFindTab().get().findViewById(android.R.id.content);
		// Far from every place (Beijing): nothing nearby, so the refresh button shows; a tap asks again.
		int before = server.received(SCENIC).size();
		fix(39.9, 116.4);
		assertTrue(TestHost.until(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.updata_layout).getVisibility() == View.VISIBLE;
			}
		}));
		// With no place to select, the detail panel is INVISIBLE, so it still takes its layout
		// space.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.jddetail_layout).getVisibility());
		main.findViewById(R.id.updata_img).performClick();
		// The tap hides the refresh button at once, before any answer arrives.
		assertEquals(View.GONE, main.findViewById(R.id.updata_layout).getVisibility());
		// before + 2 counts one request from the fix and one from the tap; the tap's request, at
		// index before + 1, repeats the same latitude.
		assertTrue(TestHost.until(requests(before + 2)));
		assertEquals("39.9", server.received(SCENIC).get(before + 1).get("lat"));
		assertTrue(TestHost.until(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.updata_layout).getVisibility() == View.VISIBLE;
			}
		}));

		// The camera preview runs while the surface exists and the camera is released with it.
		SurfaceView surface = (SurfaceView) main.findViewById(R.id.camera_surface);
		SurfaceHolder holder = surface.getHolder();
		// The fake holder does not call its callbacks by itself, so each registered one is called
		// by hand here and again for destruction.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		Object fragment = ((MainActivity) main.getContext()).getSupportFragmentManager().findFragmentById(R.id.advice_fl);
		// The fragment's private camera field is read through reflection; surface creation must
		// have set it.
		Camera camera = ReflectionHelpers.getField(fragment, "camera");
		assertNotNull(camera);
		assertTrue(shadowOf(camera).isPreviewing());
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		assertTrue(shadowOf(camera).isReleased());

		// The list shakes on the first reading and on each new peak of real shaking, never at rest.
		ListView list = (ListView) main.findViewById(R.id.listView);
		SensorManager sensors = (SensorManager) main.getContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The reading magnitudes are about 9.8, 9.91, 9.76, 15.49, 12.65 and 20.71. Each expected
		// shake falls on the first reading or on one far above every earlier value; the small
		// wobble, the tilt and the drop to 12.65 give none.
		float[][] readings = { { 0, 0, 9.8f }, { 0.3f, 0.2f, 9.9f }, { 0, 6.9f, 6.9f }, { 12, 0, 9.8f },
				{ 8, 0, 9.8f }, { 18, 3, 9.8f } };
		boolean[] shakes = { true, false, false, true, false, true };
		for (int i = 0; i < readings.length; i++) {
			// The animation is cleared first, so any animation present afterwards can only come
			// from this reading.
			list.clearAnimation();
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, readings[i]).build());
			assertEquals("reading " + i, shakes[i], list.getAnimation() != null);
		}
	}
}
