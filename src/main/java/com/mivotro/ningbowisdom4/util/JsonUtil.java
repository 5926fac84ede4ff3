/*
 * Static helpers that parse a JSON string with org.json, pick out an array, object, string or int
 * under a given key, and for arrays and objects hand that piece back to Gson as text for mapping
 * into typed objects. Every parse or lookup failure is rethrown as a new exception carrying the
 * same fixed message, so callers cannot tell a missing key from malformed text.
 */
package com.mivotro.ningbowisdom4.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/** 
	 * json数据转化为List<T>
	 * @param jsonData
	 * @param key 数组所在的键，空字符串表示整个数据就是数组
	 * @param type 列表类型，如 new TypeToken<ArrayList<Route>>() {}.getType()
	 * @return 列表类型的容器
	 * @throws Exception
	 */
	public static final List getListFromJson(String jsonData,String key,Type type) throws Exception{
		List result = null;
		try {
			// A null key is rejected; an empty key means the whole input is itself a JSON array,
			// e.g. "[{...},{...}]", while any other key reads the array stored under that key.
			if (key == null) {
				throw new Exception("数据异常");
			}
			else if(!key.equals("")){
				JSONObject jb = new JSONObject(jsonData);
				JSONArray jsonArray = jb.getJSONArray(key);
				Gson gson = new Gson();
				result = gson.fromJson(jsonArray.toString(), type);
			}else{
				JSONArray jsonArray = new JSONArray(jsonData);
				Gson gson = new Gson();
				result = gson.fromJson(jsonArray.toString(), type);
			}
		} catch (Exception e) {
			// The caught cause is not attached, and this includes the null-key exception thrown
			// above.
			throw new Exception("数据异常");
		}
		return result;
	}
	
	public static <T extends Object> T getObjectFromJson(String jsonData,String key,Class<T> _class) throws Exception{
		T result = null;
		try {
			JSONObject jb = new JSONObject(jsonData);
			// There is no whole-input mode here: the value under key must be a JSON object,
			// otherwise the lookup throws and surfaces as the generic exception.
			JSONObject jsonObject = jb.getJSONObject(key);
			Gson gson = new Gson();
			result = gson.fromJson(jsonObject.toString(), _class);
			
		} catch (Exception e) {
			throw new Exception("数据异常");
		}
		return result;
	}
	
	
	/** 
	 * 解析string数据
	 * @param jsonData
	 * @param key
	 */
	public static String getStringFromJson(String jsonData,String key) throws JSONException{
		try {
			JSONObject jb = new JSONObject(jsonData);
			String result = jb.getString(key);
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new JSONException("数据异常");
		}
	}
	
	/** 
	 * 解析int数据
	 * @param jsonData
	 * @param key
	 */
	public static int getIntFromJson(String jsonData,String key) throws JSONException{
		try {
			JSONObject jb = new JSONObject(jsonData);
			int result = jb.getInt(key);
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new JSONException("数据异常");
		}
	}
}
