package com.mivotro.ningbowisdom4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import java.util.concurrent.Callable;

import replacement.ReplacementServer;

/** What every test of a job needs: the replacement server up, a phone identity, and a way to wait for answers. */
public final class TestHost {

	private TestHost() {
	}

	/** Starts the replacement server (once per JVM) and gives Robolectric's phone the ids a real phone has. */
	public static ReplacementServer start() {
		NingBoApp.PHONE_IMEI = "860000000000001";
		NingBoApp.PHONE_Number = "13800000000";
		// The web screens write back the cookie they read; a device ignores a null one, Robolectric's
		// cookie manager throws on it, so the server's pages start with a cookie as after a first visit.
		CookieManager.getInstance().setCookie("http://127.0.0.1:8088/", "visited=1; path=/");
		return ReplacementServer.ensureStarted();
	}

	/** Runs the main looper, letting background answers arrive, until the condition holds or 10 s pass. */
	public static boolean until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
	}

	/** Runs the main looper for the given time, for answers that show nothing to wait on. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
	}
}
