package com.mivotro.ningbowisdom4;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import com.fendafen.lib.utils.HttpConBase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import replacement.ReplacementServer;

/** What every test needs: the replacement server up, a phone identity, and a way to wait for answers. */
public final class TestHost {

	private TestHost() {
	}

	/** Starts the replacement server (once per JVM) and gives Robolectric's phone the ids a real phone has. */
	public static ReplacementServer start() {
		// A fixed IMEI and number keep requests that carry the phone's identity the same on every
		// run.
		NingBoApp.PHONE_IMEI = "860000000000001";
		NingBoApp.PHONE_Number = "13800000000";
		// The host's native graphics look up their JNI classes on the first file decode; done here on the main
		// thread, the app's image threads do not race to do it (that race aborts or stalls the JVM).
		BitmapFactory.decodeFile("stubs/data/img/banner1.png");
		return ReplacementServer.ensureStarted();
	}

	/** Saves a bus reminder for the user on the server, as BusSetActivity's save does. */
	public static void saveStop(String user, String line, String start, String end, String station) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		form.put("userid", user);
		form.put("type", "1");
		form.put("name", line);
		form.put("start", start);
		form.put("end", end);
		form.put("mystation", station);
		// The ids are built by prefix: line "12" gives lineId "L12", and station "X" gives
		// stationId "SX".
		form.put("lineId", "L" + line);
		form.put("stationId", "S" + station);
		HttpConBase.getJsonByPost(NingBoApp.BaseUrl4 + "inter_Index_addBus.html", form, "utf-8");
	}

	/** Runs the main looper, letting background answers arrive, until the condition holds or 10 s pass. */
	public static boolean until(Callable<Boolean> condition) throws Exception {
		// The deadline is wall time, not looper time, because background threads answer in real
		// time.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			// This is checked after the condition, so one last idle and check always happen once
			// the deadline has passed.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
	}

	/** Runs the main looper for the given time, for answers that show nothing to wait on. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// A do-while: even settle(0) idles the looper once and sleeps 20 ms, and callers rely on
		// that single pass.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
	}
}
