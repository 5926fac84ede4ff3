/*
 * Feeds hand-written JSON answers to the app's ParseJsonCommon and JsonUtil and to the library's
 * ParseJsonCommon, checking how each maps the result code and content to a list, null, an empty
 * list or an exception. Alongside the plain envelope it covers the bus answer, whose content is a
 * parenthesised JSON string, and the place search answer, which uses message and results instead
 * of a result code.
 */
package com.mivotro.ningbowisdom4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fendafen.lib.entity.JsonResult;
import com.mivotro.ningbowisdom4.entity.Area;
import com.mivotro.ningbowisdom4.entity.BusBean;
import com.mivotro.ningbowisdom4.entity.FindScenceInfo;
import com.mivotro.ningbowisdom4.entity.TemperatureBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rules every server answer goes through, in both parsers, and the bus, find and weather shapes. */
@RunWith(RobolectricTestRunner.class)
public class ParseJsonCommonTest {

	@Test
	public void envelopeCodes() {
		// The code " 200 " carries spaces and still counts as success; the id is compared through
		// string concatenation so the check holds whatever type getId returns.
		List<Area> areas = ParseJsonCommon.parseJson(
				"{\"resultCode\":\" 200 \",\"resultContent\":[{\"id\":3,\"areaName\":\"智慧江北\"}]}", Area.class);
		assertEquals("智慧江北", areas.get(0).getAreaName());
		assertEquals("3", "" + areas.get(0).getId());
		// Three outcomes callers must tell apart: code 400 gives an empty list, while code 300 and
		// an empty answer give null.
		assertTrue(ParseJsonCommon.parseJson("{\"resultCode\":400}", Area.class).isEmpty());
		assertNull(ParseJsonCommon.parseJson("{\"resultCode\":300}", Area.class));
		assertNull(ParseJsonCommon.parseJson("", Area.class));
		try {
			// An element of resultContent that is a string rather than an object makes the parser
			// throw.
			ParseJsonCommon.parseJson("{\"resultCode\":200,\"resultContent\":[\"x\"]}", Area.class);
			fail("a non-object element is an error");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void busAndFindShapes() {
		// After Java unescaping, resultContent is the string ({"LineList":[...]}) wrapped in
		// parentheses, which the bus parser unwraps before mapping the lines and their nested stop
		// lists.
		List<BusBean> lines = ParseJsonCommon.parseJsonToBus("{\"resultCode\":200,\"resultContent\":"
				+ "\"({\\\"LineList\\\":[{\\\"LineId\\\":\\\"1502\\\",\\\"LineName\\\":\\\"502路\\\","
				+ "\\\"DownLineList\\\":[{\\\"StationName\\\":\\\"东门口\\\"}]}]})\"}", BusBean.class);
		assertEquals("502路", lines.get(0).getLineName());
		assertEquals("东门口", lines.get(0).getDownLineList().get(0).getStationName());

		List<FindScenceInfo> places = ParseJsonCommon.parseJsonToFind("{\"message\":\"ok\",\"results\":[{\"name\":\"天一阁\","
				+ "\"location\":{\"lat\":29.8741,\"lng\":121.5392},\"detail_info\":{\"tag\":\"景点\",\"distance\":120.5}}]}",
				FindScenceInfo.class);
		assertEquals(29.8741, places.get(0).getLocation().getLat(), 1e-9);
		assertEquals(121.5392, places.get(0).getLocation().getLng(), 1e-9);
		assertEquals(120.5, places.get(0).getDetail_info().getDistance(), 1e-9);
		// An answer with the message Parameter Invalid and no results gives null.
		assertNull(ParseJsonCommon.parseJsonToFind("{\"message\":\"Parameter Invalid\"}", FindScenceInfo.class));
		// one line whose stops are a list of objects is still one line
		List<BusBean> one = ParseJsonCommon.parseJsonData("{\"LineName\":\"502路\",\"DownLineList\":[{\"StationName\":\"东门口\"}]}",
				BusBean.class);
		// parseJsonData takes the object itself, with no envelope, and still returns a list.
		assertEquals("东门口", one.get(0).getDownLineList().get(0).getStationName());
	}

	@Test
	public void weatherObjectAndMissingKey() throws Exception {
		TemperatureBean now = JsonUtil.getObjectFromJson(
				"{\"now\":{\"temperature\":\"25\",\"weather_pic\":\"http://h/p.png\"}}", "now", TemperatureBean.class);
		// The temperature is kept without its unit; the caller appends ℃.
		assertEquals("25℃", now.getTemperature() + "℃");
		assertEquals("http://h/p.png", now.getWeather_pic());
		try {
			JsonUtil.getObjectFromJson("{\"f1\":{}}", "now", TemperatureBean.class);
			fail("a missing key is an error");
		} catch (Exception expected) {
			// A missing key surfaces as an exception whose message is 数据异常.
			assertEquals("数据异常", expected.getMessage());
		}
	}

	@Test
	public void libraryEnvelope() {
		JsonResult<List<Area>> result = com.fendafen.lib.utils.ParseJsonCommon.parseListJson(
				"{\"resultCode\":\"200\",\"resultMsg\":\"ok\",\"resultContent\":[{\"areaName\":\"智慧北仑\"}]}", Area.class);
		assertEquals("200", result.getResultCode());
		assertEquals("智慧北仑", result.getResultContent().get(0).getAreaName());
		// The library parser reports a 200 answer without resultContent as code 300, while code
		// 400 below gives an empty list rather than null.
		assertEquals("300", com.fendafen.lib.utils.ParseJsonCommon.parseListJson("{\"resultCode\":\"200\"}", Area.class)
				.getResultCode());
		assertTrue(com.fendafen.lib.utils.ParseJsonCommon.parseListJson(
				"{\"resultCode\":\"400\",\"resultMsg\":\"\"}", Area.class).getResultContent().isEmpty());
		// parseListJson2 takes a bare array with no envelope and fills in code 200 itself.
		JsonResult<List<Area>> bare = com.fendafen.lib.utils.ParseJsonCommon.parseListJson2(
				"[{\"areaName\":\"智慧镇海\"}]", Area.class);
		assertEquals("200", bare.getResultCode());
		assertEquals("智慧镇海", bare.getResultContent().get(0).getAreaName());
	}
}
