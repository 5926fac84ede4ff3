/*
 * Converts server JSON replies into lists, objects or strings. Most methods expect an envelope
 * object whose resultCode selects the outcome: 200 maps the content to the given class with Gson,
 * 400 gives an empty list or empty string in the list and string methods, and 300 or an unknown
 * code leaves the result null, so callers can tell "no data" from "not usable". The org.json
 * methods parse the whole tree and rethrow failures as RuntimeException, while the
 * JsonReader-based string methods stream through the object, print errors and return whatever they
 * had collected. Every method returns null for null or empty input.
 */
package com.mivotro.ningbowisdom4.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.fendafen.lib.utils.CodeString;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseJsonCommon {

	/** 
	 * json转换为对象
	 * @param _jsonData json数据
	 * @param _class Object类名
	 * @return 数据模型
	 */
	public static <T>List<T> parseJson(String _jsonData,Class<T> _class){
		if(_jsonData == null || _jsonData.equals(""))
			return null;
		List<T> list = null;
		try {
			JSONObject jObject = new JSONObject(_jsonData);
			String requestCode= jObject.getString("resultCode").trim();
			if (requestCode.equals(String.valueOf(400))) {
				list = new ArrayList<T>();
			}else if (requestCode.equals(String.valueOf(300))) {
				
			}else if (requestCode.equals(String.valueOf(200))) {
				Gson gson = new Gson();
				list = new ArrayList<T>();
				JSONArray jsonObjs = jObject.getJSONArray("resultContent");
				for(int i = 0 ; i < jsonObjs.length() ; i++){
					// Each element is cast to JSONObject, so the array must hold objects; a
					// primitive or nested-array element throws ClassCastException, and the whole
					// call fails with RuntimeException instead of returning a partial list.
					JSONObject jsonObj = (JSONObject)jsonObjs.opt(i);
					T object = gson.fromJson(jsonObj.toString(), _class);
					list.add(object);
				}
			} 
		} catch (Exception e) {
			throw new RuntimeException("json数据转换为响应类数据时出现异常，无法实现转换!"+e);
		}
		return list;

	}
	
	public static <T>List<T> parseJsonToBus(String _jsonData,Class<T> _class){
		if(_jsonData == null || _jsonData.equals(""))
			return null;
		List<T> list = null;
		try {
			JSONObject jObject0 = new JSONObject(_jsonData);
			String requestCode= jObject0.getString("resultCode").trim();
			if (requestCode.equals(String.valueOf(400))) {
				list = new ArrayList<T>();
			}else if (requestCode.equals(String.valueOf(300))) {
				
			}else if (requestCode.equals(String.valueOf(200))) {
				// resultContent 外面包了一层括号，去掉首尾字符
				String resultContent = jObject0.getString("resultContent");
				// For example, a resultContent of "[{\"LineList\":[...]}]" becomes
				// "{\"LineList\":[...]}". The inner text must itself be a JSON object, and a
				// resultContent shorter than two characters makes substring throw, which surfaces
				// as the RuntimeException below.
				JSONObject jObject = new JSONObject(resultContent.substring(1, resultContent.length()-1));
				Gson gson = new Gson();
				list = new ArrayList<T>();
				JSONArray jsonObjs = jObject.getJSONArray("LineList");
				for(int i = 0 ; i < jsonObjs.length() ; i++){
					JSONObject jsonObj = (JSONObject)jsonObjs.opt(i);
					T object = gson.fromJson(jsonObj.toString(), _class);
					list.add(object);
				}
			} 
		} catch (Exception e) {
			throw new RuntimeException("json数据转换为响应类数据时出现异常，无法实现转换!"+e);
		}
		return list;

	}
	
	public static <T>List<T> parseJsonToBusCome(String _jsonData,Class<T> _class){
		if(_jsonData == null || _jsonData.equals(""))
			return null;
		List<T> list = null;
		try {
			JSONObject jObject0 = new JSONObject(_jsonData);
			String requestCode= jObject0.getString("resultCode").trim();
			if (requestCode.equals(String.valueOf(400))) {
				list = new ArrayList<T>();
			}else if (requestCode.equals(String.valueOf(300))) {
				
			}else if (requestCode.equals(String.valueOf(200))) {
				// resultContent 外面包了一层括号，去掉首尾字符
				String resultContent = jObject0.getString("resultContent");
				JSONObject jObject = new JSONObject(resultContent.substring(1, resultContent.length()-1));
				Gson gson = new Gson();
				list = new ArrayList<T>();
				// Same unwrapping as parseJsonToBus, but here the elements come from a List array
				// instead of LineList.
				JSONArray jsonObjs = jObject.getJSONArray("List");
				for(int i = 0 ; i < jsonObjs.length() ; i++){
					JSONObject jsonObj = (JSONObject)jsonObjs.opt(i);
					T object = gson.fromJson(jsonObj.toString(), _class);
					list.add(object);
				}
			} 
		} catch (Exception e) {
			throw new RuntimeException("json数据转换为响应类数据时出现异常，无法实现转换!"+e);
		}
		return list;

	}
	
	
	public static <T>List<T> parseJsonToFind(String _jsonData,Class<T> _class){
		if(_jsonData == null || _jsonData.equals(""))
			return null;
		List<T> list = null;
		try {
			JSONObject jObject = new JSONObject(_jsonData);
			// This variant reads message instead of resultCode and treats the text "ok" as
			// success, with the elements under results; "400" still gives an empty list.
			String requestCode= jObject.getString("message").trim();
			if (requestCode.equals(String.valueOf(400))) {
				list = new ArrayList<T>();
			}else if (requestCode.equals(String.valueOf(300))) {
				
			}else if (requestCode.equals("ok")) {
				Gson gson = new Gson();
				list = new ArrayList<T>();
				JSONArray jsonObjs = jObject.getJSONArray("results");
				for(int i = 0 ; i < jsonObjs.length() ; i++){
					JSONObject jsonObj = (JSONObject)jsonObjs.opt(i);
					T object = gson.fromJson(jsonObj.toString(), _class);
					list.add(object);
				}
			} 
		} catch (Exception e) {
			throw new RuntimeException("json数据转换为响应类数据时出现异常，无法实现转换!"+e);
		}
		return list;

	}

	
	/** 
	 * 纯数组转化，出错时返回已解析的部分
	 * @param _jsonData
	 * @param _class
	 */
	public static <T>List<T> parseArrayJson(String _jsonData,Class<T> _class){
		if(_jsonData == null || _jsonData.equals(""))return null;
		List<T> list = null;
		try {
			Gson gson = new Gson();
			// The list is created before parsing, so a failure partway falls through the catch and
			// returns the elements mapped so far; a malformed outer array returns an empty list
			// rather than null.
			list = new ArrayList<T>();
			JSONArray jsonObjs = new JSONArray(_jsonData);
			for(int i = 0 ; i < jsonObjs.length() ; i++){
				JSONObject jsonObj = (JSONObject)jsonObjs.opt(i);
				T object = gson.fromJson(jsonObj.toString(), _class);
				list.add(object);
			}
			return list;
		} catch (Exception e) {
			System.out.println("json数据转换为响应类数据时出现异常，无法实现转换!");
			e.printStackTrace();
		}
		return list;
	}
	
	
	public static <T> List<T> parseJsonData(String _jsonData,Class<T> _class){
		if(_jsonData != null && _jsonData.length() > 0){
			List<T> list = new ArrayList<T>();
			Gson gson = new Gson();
			try {
				String data = null;
				// Payloads starting with "[" are taken as an array and wrapped as {"result": data}.
				// Anything else is treated as a single object and wrapped as {"result": [data]}.
				// Both forms are then read as an array.
				if(_jsonData.trim().startsWith("[")){
					System.out.println("有这个字段");
					data = new String("{\"result\":" + _jsonData +"}");
				}else{
					System.out.println("没有这个字段");
					data = new String("{\"result\":[" + _jsonData +"]}");
				}
				// For example, input {"a":1} becomes {"result":[{"a":1}]}, a one-element array, so
				// a single object and an array of objects both come back as a list.
				JSONObject jObject = new JSONObject(data);
				JSONArray jsonObjs = jObject.getJSONArray("result");
				for(int i = 0 ; i < jsonObjs.length() ; i++){
					JSONObject jsonObj = (JSONObject)jsonObjs.opt(i);
					T object = gson.fromJson(jsonObj.toString(), _class);
					list.add(object);
				}
			} catch (Exception e) {
				throw new RuntimeException("json数据转换为响应类数据时出现异常，无法实现转换!"+e);
			}
			return list;
		}
		return null;
	}
	
	public static String parseJsonsToString(String _jsonData){
		if(_jsonData == null || _jsonData.equals(""))
			return null;
		String _respon = null;
		try { 
			String tagName;
			int code;
			// sucess starts true, so a resultContent that appears before any resultCode is still
			// read.
			boolean sucess = true;
			JsonReader reader = new JsonReader(new StringReader(_jsonData));
			reader.beginObject();
			while (reader.hasNext()) {
				tagName = reader.nextName();
				if (tagName.equals("resultCode")) {
					// JsonReader.nextString also accepts a numeric token; a non-numeric code makes
					// parseInt throw, which ends parsing with whatever value was found so far.
					code = Integer.parseInt(reader.nextString());
					if(code == 200){
						sucess = true;
					}else if(code == 400){
						_respon = "";
						sucess = false;
					}else if(code == 300){
						sucess = false;
					}else{
						sucess = false;
					}
				} else if (tagName.equals("resultContent")){
					if(sucess){
						// resultContent must be an array here, and only its first element is
						// decoded. If more elements follow, endArray throws and the catch returns
						// the first element, already decoded.
						reader.beginArray();
						if(reader.hasNext()) {
							_respon = CodeString.getGBKString(reader.nextString());
						}
						reader.endArray();
					}
				}else{
					reader.skipValue();
				}
			}
			reader.endObject();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _respon;
	}
	
	public static String parseJsonToString(String _jsonData){
		if(_jsonData == null || _jsonData.equals(""))
			return null;
		String _respon = null;
		try { 
			String tagName;
			int code;
			boolean sucess = true;
			JsonReader reader = new JsonReader(new StringReader(_jsonData));
			reader.beginObject();
			while (reader.hasNext()) {
				tagName = reader.nextName();
				if (tagName.equals("resultCode")) {
					code = Integer.parseInt(reader.nextString());
					if(code == 200){
						sucess = true;
					}else if(code == 400){
						_respon = "";
						sucess = false;
					}else if(code == 300){
						sucess = false;
					}else{
						sucess = false;
					}
				} else if (tagName.equals("resultContent")){
					if(sucess){
						// Here resultContent is a plain string, not an array; it is passed through
						// CodeString.getGBKString before being returned.
						_respon = CodeString.getGBKString(reader.nextString());
					}
				}else{
					reader.skipValue();
				}
			}
			reader.endObject();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _respon;
	}
	
	public static List<String> parseJsonToStringArray(String _jsonData){
		if(_jsonData == null || _jsonData.equals(""))
			return null;
		String tagName;
		List<String> contentList = null ;
		int code;
		boolean sucess = true;
		try {
			JsonReader reader = new JsonReader(new StringReader(_jsonData));
			reader.beginObject();
			while (reader.hasNext()) {
				tagName = reader.nextName();
				if (tagName.equals("resultCode")) {
					code = Integer.parseInt(reader.nextString());
					if(code == 200){
						sucess = true;
						// The list is created only for code 200 or 400, so 300 and unknown codes
						// return null and 400 returns an empty list.
						contentList = new ArrayList<String>();
					}else if(code == 400){
						contentList = new ArrayList<String>();
						sucess = false;
					}else if(code == 300){
						sucess = false;
					}else{
						sucess = false;
					}
				
				} else if (tagName.equals("resultContent")){
					if(sucess){
						reader.beginArray();
						while(reader.hasNext()){
							// Each element must be a string or number token; each one is passed
							// through CodeString.getGBKString and appended in order.
							contentList.add(CodeString.getGBKString(reader.nextString()));
						}
						reader.endArray();
					}
				}else{
					reader.skipValue();
				}
			}
			reader.endObject();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return contentList;
	}
	
	
	public static Object parseJsonDataToObject (String _jsonData,Class<?> _class){
		if(_jsonData == null || _jsonData.equals("")){
			return null;
		}
		Object result = null;
		try {
			JSONObject jObject = new JSONObject(_jsonData);
			String requestCode= jObject.getString("resultCode").trim();
			if (requestCode.equals("400")) {
				result = null;
			}else if (requestCode.equals("300")) {
				result = null;
			}else if (requestCode.equals("200")) {
				Gson gson = new Gson();
				// On 200, resultContent must be a single JSON object, not an array; every other
				// code, including 400, yields null.
				JSONObject jsonObj = jObject.getJSONObject("resultContent");
				result = gson.fromJson(jsonObj.toString(), _class);
			} else{
				result = null;
			}
		} catch (Exception e) {
			throw new RuntimeException("json数据转换为响应类数据时出现异常，无法实现转换!"+e);
		}
		return result;
	}
	
	
	
}
