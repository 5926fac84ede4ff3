/*
 * Checks the three usage records that reach the test server. MainActivity posts a login record on
 * create, and the answer fills NingBoApp.logId; on destroy it posts a logout record carrying that
 * id; AlarmReceiver posts a record built from the extras of a broadcast. Each check reads the
 * server's received list from an index counted just before the action, so requests left over from
 * earlier work are ignored.
 */
package com.mivotro.ningbowisdom4.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.TestHost;
import com.mivotro.ningbowisdom4.util.AlarmReceiver;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import replacement.ReplacementServer;

/** The usage records MainActivity posts on create and destroy, and the AlarmReceiver's login record. */
@RunWith(RobolectricTestRunner.class)
public class LogRecordTest {

	@Test
	public void usageRecords() throws Exception {
		final ReplacementServer server = TestHost.start();
		// Clearing logId first makes its turning non-null a sign that this login's answer has
		// arrived.
		NingBoApp.logId = null;
		final int logins = server.received("inter_Info_loginTheInfo.html").size();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(TestHost.until(() -> NingBoApp.logId != null));
		Map<String, String> login = server.received("inter_Info_loginTheInfo.html").get(logins);
		assertEquals(NingBoApp.PHONE_IMEI, login.get("imei"));
		assertEquals(NingBoApp.PHONE_Number, login.get("mobile"));
		assertEquals("智慧宁波", login.get("area"));
		// logintime is sent as the decimal string of the same long that NingBoApp holds.
		assertEquals("" + NingBoApp.logintime, login.get("logintime"));

		final int outs = server.received("inter_Info_outTheInfo.html").size();
		main.pause().stop().destroy();
		assertTrue(TestHost.until(() -> server.received("inter_Info_outTheInfo.html").size() > outs));
		Map<String, String> out = server.received("inter_Info_outTheInfo.html").get(outs);
		// The logout record is tied to the login by the tid the login answer returned.
		assertEquals(NingBoApp.logId, out.get("tid"));
		// The logout time is at or after the login time.
		assertTrue(Long.parseLong(out.get("outtime")) >= NingBoApp.logintime);

		final int records = server.received("inter_Info_infoLogin.html").size();
		Application app = RuntimeEnvironment.getApplication();
		// Every field reaches the receiver as an extra. The long times arrive at the server as
		// their decimal strings, as the assertions below check.
		app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("imei", "860000000000002").putExtra("mobile", "13900000000")
				.putExtra("sys", "1").putExtra("version", "4.0.1").putExtra("area", "智慧江北")
				.putExtra("logintime", 1500000000000L).putExtra("outtime", 1500000600000L));
		assertTrue(TestHost.until(() -> server.received("inter_Info_infoLogin.html").size() > records));
		Map<String, String> record = server.received("inter_Info_infoLogin.html").get(records);
		assertEquals("860000000000002", record.get("imei"));
		assertEquals("智慧江北", record.get("area"));
		assertEquals("1500000000000", record.get("logintime"));
		assertEquals("1500000600000", record.get("outtime"));
	}
}
