/*
 * Joins the first candidate of each ws entry in order; two entries whose first w values are "ni"
 * and "hao" give "nihao". On a parse error it returns whatever was joined up to that point.
 */
package com.mivotro.ningbowisdom4.util.ifly;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果解析
 */
public class IflyJsonParser {

	/** 拼接结果中每个词的第一个候选: {"ws":[{"cw":[{"w":".."}]}]} */
	public static String parseIatResult(String json) {
		StringBuffer ret = new StringBuffer();
		try {
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				ret.append(items.getJSONObject(0).getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}
}
