/*
 * Calls the SOAP helper against the replacement server's area endpoint with two properties. It
 * checks that the returned body echoes both properties and that the server recorded the namespace.
 * It then expects null for a null property map and for a URL that is not the SOAP endpoint.
 */
package com.fendafen.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mivotro.ningbowisdom4.TestHost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;

import replacement.ReplacementServer;

/** A SOAP 1.1 call carries the given properties to the endpoint and hands back the response body; an empty or failed call gives null. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceUtilTest {

	@Test
	public void soapCall() {
		ReplacementServer server = TestHost.start();
		String endPoint = "http://127.0.0.1:" + ReplacementServer.PORT + "/soap/area.asmx";
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("city", "宁波");
		values.put("code", "3302");
		SoapObject body = WebServiceUtil.getObject("http://tempuri.org/", "GetArea", endPoint, "http://tempuri.org/GetArea", values);
		assertEquals("GetAreaResponse", body.getName());
		assertEquals("宁波", body.getProperty("city"));
		assertEquals("3302", body.getProperty("code"));
		// received lists the parsed fields of each request in arrival order, so the last entry
		// belongs to the call just made.
		List<Map<String, String>> got = server.received("soap/area.asmx");
		assertEquals("http://tempuri.org/", got.get(got.size() - 1).get("soap.namespace"));

		assertNull(WebServiceUtil.getObject("http://tempuri.org/", "GetArea", endPoint, "http://tempuri.org/GetArea", null));
		// This path is one of the server's plain pages, not the SOAP endpoint, and the failed call
		// gives null.
		assertNull(WebServiceUtil.getObject("http://tempuri.org/", "GetArea", server.baseUrl() + "inter_Index_adList.html",
				"http://tempuri.org/GetArea", values));
	}
}
