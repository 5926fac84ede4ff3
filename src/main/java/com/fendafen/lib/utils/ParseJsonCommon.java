/*
 * Turns JSON text in an envelope of resultMsg, resultCode and resultContent into JsonResult
 * objects whose content is a list of Gson-mapped objects, a list of strings, a string or one
 * Gson-mapped object. Each envelope parser first reads the two header keys and builds either the
 * caller's JsonResult subclass or a plain JsonResult. It then copies the code and message, and
 * fills the subclass's extra fields from same-named keys through setJsonValue. Only after that
 * does it set the content according to the code. Null or empty input returns null, and any parse
 * failure returns a result with code "300" and a fixed error message.
 */
package com.fendafen.lib.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.fendafen.lib.entity.JsonResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json数据解析工具类
 */

public class ParseJsonCommon {
	

	/**
	 * 实现List集合json数据转换成对象集合的转换功能,json数据格式如本框架中规定的json数据格式
	 * @param _jsonData json数据
	 * @param _class 解析的对象(更具体的实现类，如：User.class)
	 * @return 返回json 内封装了对象的JsonResult<List<T>>对象
	 */
	public static final <T> JsonResult<List<T>> parseListJson(String _jsonData,Class<T> _class) {
		// Passing null as the result class makes the parser build a plain JsonResult and skip the
		// reflective filling of extra fields.
		return parseListJson(_jsonData, _class, null);
	}
	
	
	/**
	 * 实现List集合json数据转换成对象集合的转换功能,json数据格式如本框架中规定的json数据格式
	 * @param _jsonData json数据
	 * @param _class 解析的对象(更具体的实现类，如：User.class)
	 * @return 返回json 内封装了对象的JsonResult<List<T>>对象
	 */
	public static final <T> JsonResult<List<T>> parseListJson(String _jsonData,Class<T> _class,Class<? extends JsonResult<List<T>>> _resultClass) {
		// Null or "" returns null rather than an error result, so callers must null-check;
		// whitespace-only text passes this check, fails in the JSONObject constructor and comes
		// back as code 300.
		if(_jsonData!=null && !_jsonData.equals("")){
			JsonResult<List<T>> jsonResult = null;
			try {
				JSONObject jObject = new JSONObject(_jsonData);
				// getString throws when a key is absent, so an envelope missing resultMsg or
				// resultCode reaches the catch block before any result exists, and a plain
				// JsonResult is returned even if a subclass was asked for.
				String requestMsg = jObject.getString("resultMsg").trim();
				String requestCode = jObject.getString("resultCode").trim();
				if(_resultClass!=null){
					// newInstance needs a no-argument constructor it can reach; if it fails, the
					// catch block also runs with jsonResult still null.
					jsonResult = _resultClass.newInstance();
				}else{
					jsonResult =new JsonResult<List<T>>();
				}
				
				// If the setter throws, the result is marked "300" but parsing goes on using the
				// local requestCode, so the branches below may still fill the content.
				try {
					jsonResult.setResultCode(requestCode);
				} catch (Exception ex) {
					jsonResult.setResultCode("300");
					ex.printStackTrace();
				}
				jsonResult.setResultMsg(requestMsg);
				
				// This runs before the content is set, and failures inside it are only logged, so
				// a missing extra key never turns the result into code 300.
				setJsonValue(jsonResult,_resultClass,jObject);
				
				// Worked cases: code "400" gives an empty list, code "200" parses resultContent,
				// and code "500" keeps 500 with the content left as the constructor made it.
				if (requestCode.equals("400")) {
					// 如果数据为空就设置内容数据为空集合
					jsonResult.setResultContent(new ArrayList<T>());
				} else if (!requestCode.equals("300")&& requestCode.equals(String.valueOf(200))) {
					Gson gson = new Gson();
					List<T> list = new ArrayList<T>();
					JSONArray jsonObjs = jObject.getJSONArray("resultContent");
					for (int i = 0; i < jsonObjs.length(); i++) {
						// Each element is cast to JSONObject, so an array holding, for example, a
						// number throws and the whole response becomes code 300 with no partial
						// list.
						JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
						// Each element is turned back into text and mapped by Gson, so the mapping
						// onto _class follows Gson's field rules.
						T object = gson.fromJson(jsonObj.toString(), _class);
						list.add(object);
					}
					jsonResult.setResultContent(list);
				}
			} catch (Exception e) {
				// jsonResult is still null here only when the failure came before the result
				// object was made: bad JSON, a missing header key or a failed newInstance.
				if(jsonResult==null){
					jsonResult=new JsonResult<List<T>>();
				}
				// This overwrites the copied code and message, so a "200" response whose content
				// fails to parse reports "300"; extra fields already set stay set.
				jsonResult.setResultCode("300");
				jsonResult.setResultMsg("json数据转换为响应类数据时出现异常，无法实现转换!");
				e.printStackTrace();
			}
			return jsonResult;
		}else{
			//如果待解析json数据为空返回为null
			return null;
		}
	}
	
	
	/**
	 * 实现List集合json数据转换成对象集合的转换功能,json数据格式为列表形式
	 * @param _jsonData json数据
	 * @param _class 解析的对象(更具体的实现类，如：User.class)
	 * @return 返回json 内封装了对象的JsonResult<List<T>>对象
	 */
	public static final <T> JsonResult<List<T>> parseListJson2(String _jsonData,Class<T> _class) {
		if(_jsonData!=null && !_jsonData.equals("")){
			JsonResult<List<T>> jsonResult = new JsonResult<List<T>>();
			try {
				Gson gson = new Gson();
				List<T> list = new ArrayList<T>();
				// The whole input must be a bare JSON array, so an envelope object throws here and
				// gives code 300.
				JSONArray jsonObjs = new JSONArray(_jsonData);
				for (int i = 0; i < jsonObjs.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
					T object = gson.fromJson(jsonObj.toString(), _class);
					list.add(object);
				}
				jsonResult.setResultContent(list);
				// Code 200 and the success message are set only after every element has parsed.
				jsonResult.setResultCode("200");
				jsonResult.setResultMsg("数据返回成功!");
			} catch (Exception e) {
				jsonResult.setResultCode("300");
				jsonResult.setResultMsg("json数据转换为响应类数据时出现异常，无法实现转换!");
				e.printStackTrace();
			}
			return jsonResult;
		}else{
			//如果待解析json数据为空返回为null
			return null;
		}
	}
	
	
	
	
	/**
	 * 实现数组json数据转换成对象集合的转换功能,json数据格式如本框架中规定的json数据格式
	 * @param _jsonData json数据
	 * @return 返回json 内封装了对象的JsonResult<T>对象
	 */
	public static final JsonResult<List<String>> parseArrayJson(String _jsonData) {
		return parseArrayJson(_jsonData, null);
	}
	
	
	/**
	 * 实现数组json数据转换成对象集合的转换功能,json数据格式如本框架中规定的json数据格式
	 * @param _jsonData json数据
	 * @return 返回json 内封装了对象的JsonResult<T>对象
	 */
	public static final JsonResult<List<String>> parseArrayJson(String _jsonData,Class<? extends JsonResult<List<String>>> _class) {
		if(_jsonData!=null && !_jsonData.equals("")){
			JsonResult<List<String>> jsonResult = null;
			try {
				JSONObject jObject = new JSONObject(_jsonData);
				String requestMsg = jObject.getString("resultMsg").trim();
				String requestCode = jObject.getString("resultCode").trim();
				if(_class!=null){
					jsonResult = _class.newInstance();
				}else{
					jsonResult =new JsonResult<List<String>>();
				}
				
				try {
					jsonResult.setResultCode(requestCode);
				} catch (Exception ex) {
					jsonResult.setResultCode("300");
					ex.printStackTrace();
				}
				jsonResult.setResultMsg(requestMsg);
				
				// Here _class is the result subclass whose extra fields are filled, not the
				// element type.
				setJsonValue(jsonResult,_class,jObject);
				
				if (requestCode.equals("400")) {
					// 如果数据为空就设置内容数据为空集合
					jsonResult.setResultContent(new ArrayList<String>());
				} else if (!requestCode.equals("300")&& requestCode.equals(String.valueOf(200))) {
					List<String> list=new ArrayList<String>();
					JSONArray jsonArray=jObject.getJSONArray("resultContent");
					for(int i=0;i<jsonArray.length();i++){
						// The elements are read with getString.
						list.add(jsonArray.getString(i));
					}
					jsonResult.setResultContent(list);
				}
			} catch (Exception e) {
				if(jsonResult==null){
					jsonResult=new JsonResult<List<String>>();
				}
				jsonResult.setResultCode("300");
				jsonResult.setResultMsg("json数据转换为响应类数据时出现异常，无法实现转换!");
				e.printStackTrace();
			}
			return jsonResult;
		}else{
			//如果待解析json数据为空返回为null
			return null;
		}
	}
	
	
	
	
	/**
	 * 当json中的resultContent内容是一个String类型时使用
	 * @param _jsonData json数据
	 * @return 返回 JsonResult<String> 对象
	 */
	public static final JsonResult<String> parseJsonToString(String _jsonData) {
		return parseJsonToString(_jsonData, null);
	}
	
	
	/**
	 * 当json中的resultContent内容是一个String类型时使用
	 * @param _jsonData json数据
	 * @return 返回 JsonResult<String> 对象
	 */
	public static final JsonResult<String> parseJsonToString(String _jsonData,Class<? extends JsonResult<String>> _class) {
		if(_jsonData!=null && !_jsonData.equals("")){
			JsonResult<String> jsonResult=null;
			try {
				JSONObject jObject = new JSONObject(_jsonData);
				String requestMsg = jObject.getString("resultMsg").trim();
				String requestCode = jObject.getString("resultCode").trim();
				
				if(_class!=null){
					jsonResult = _class.newInstance();
				}else{
					jsonResult =new JsonResult<String>();
				}
				try {
					jsonResult.setResultCode(requestCode);
				} catch (Exception ex) {
					jsonResult.setResultCode("300");
					ex.printStackTrace();
				}
				jsonResult.setResultMsg(requestMsg);
				
				setJsonValue(jsonResult,_class,jObject);
				
				// Code "400" gives an empty string rather than null, and code "200" reads
				// resultContent with getString and trims it.
				if (requestCode.equals("400")) {
					// 如果数据为空就设置内容数据为空字符串
					jsonResult.setResultContent("");
				} else if (!requestCode.equals("300")&& requestCode.equals(String.valueOf(200))) {
					// 接收数据正常时封装返回对象
					jsonResult.setResultContent(jObject.getString("resultContent").trim());
				}
			} catch (Exception ex) {
				if(jsonResult==null){
					jsonResult =new JsonResult<String>();
				}
				jsonResult.setResultCode("300");
				jsonResult.setResultMsg("json数据转换为响应类数据时出现异常，无法实现转换!");
				ex.printStackTrace();
			}
			return jsonResult;
		}else{
			//如果待解析json数据为空返回为null
			return null;
		}
	}

	

	/**
	 * 将json数据转换为指定的数据模型对象
	 * @param _jsonData json 数据
	 * @param _class 需要转换成的数据模型
	 * @return JsonResult<T> 返回类型
	 */
	public static final <T> JsonResult<T> parseJsonDataToObject(String _jsonData,Class<T> _class) {
		return  parseJsonDataToObject(_jsonData, _class, null);
	}
	
	
	/**
	 * 将json数据转换为指定的数据模型对象
	 * @param _jsonData json 数据
	 * @param _class 需要转换成的数据模型
	 * @return JsonResult<T> 返回类型
	 */
	public static final <T> JsonResult<T> parseJsonDataToObject(String _jsonData,Class<T> _class,Class<? extends JsonResult<T>> _resultClass) {
		if(_jsonData!=null && !_jsonData.equals("")){
			JsonResult<T> jsonResult=null;
			try {
				JSONObject jObject = new JSONObject(_jsonData);
				String requestMsg = jObject.getString("resultMsg").trim();
				String requestCode = jObject.getString("resultCode").trim();
				
				if(_resultClass!=null){
					jsonResult = _resultClass.newInstance();
				}else{
					jsonResult = new JsonResult<T>();
				}
				
				try {
					jsonResult.setResultCode(requestCode);
				} catch (Exception ex) {
					jsonResult.setResultCode("300");
					ex.printStackTrace();
				}
				jsonResult.setResultMsg(requestMsg);
				
				setJsonValue(jsonResult,_resultClass,jObject);
				
				// Unlike the list parsers, code "400" sets the content to null.
				if (requestCode.equals("400")) {
					// 如果数据为空就设置内容数据为null
					jsonResult.setResultContent(null);
				} else if (!requestCode.equals("300")	&& requestCode.equals(String.valueOf(200))) {
					Gson gson = new Gson();
					// getJSONObject needs resultContent to be a JSON object; an array or a string
					// there throws and turns the result into code 300.
					jsonResult.setResultContent(gson.fromJson(jObject.getJSONObject("resultContent").toString(), _class));
				}
			} catch (Exception e) {
				if(jsonResult==null){
					jsonResult = new JsonResult<T>();
				}
				jsonResult.setResultCode("300");
				jsonResult.setResultMsg("json数据转换为响应类数据时出现异常，无法实现转换!");
				e.printStackTrace();
			}
			return jsonResult;
		}else{
			//如果待解析json数据为空返回为null
			return null;
		}
	}
	
	
	/**
	 * 设置JsonResult子类中非框架字段的数据值
	 * @param _jsonResult
	 * @param _resultClass
	 * @param _jobj
	 */
	private static void setJsonValue(JsonResult<?> _jsonResult, Class<?> _resultClass, JSONObject _jobj){
		// 设置jsonResult中非框架字段的属性值
		try {
			//获取非框架属性的字段
			if (_resultClass != null) {
				//获取类中所有的字段
				Field[] fields = _resultClass.getDeclaredFields();
				// getDeclaredFields lists only the fields declared on the given subclass itself,
				// so fields inherited from its superclasses are never filled.
				for (int i = 0; i < fields.length; ++i) {
					
					// The three envelope names are skipped because the parsers set those values
					// themselves.
					if (fields[i].getName().equals("resultMsg")|| fields[i].getName().equals("resultCode")|| fields[i].getName().equals("resultContent")) {
						
					} else {
						// The JSON key must match the Java field name exactly.
						String jsonKey = fields[i].getName();
						// This lets private fields of the subclass be written.
						fields[i].setAccessible(true);
						//获取字段的类型
						Class<?> fieldType = fields[i].getType();
						
						// 设置属性对象值
						if (fieldType == String.class) {
							fields[i].set(_jsonResult, _jobj.getString(jsonKey));
						} else if (fieldType == int.class) {
							fields[i].setInt(_jsonResult, _jobj.getInt(jsonKey));
						} else if (fieldType == float.class) {
							// float and short are read as text and parsed, so both "1.5" and 1.5
							// work for a float; a short value of "70000" throws
							// NumberFormatException.
							fields[i].setFloat(_jsonResult, Float.parseFloat(_jobj.getString(jsonKey)));
						} else if (fieldType == double.class) {
							fields[i].setDouble(_jsonResult, _jobj.getDouble(jsonKey));
						} else if (fieldType == long.class) {
							fields[i].setLong(_jsonResult, _jobj.getLong(jsonKey));
						} else if (fieldType == short.class) {
							fields[i].setShort(_jsonResult, Short.parseShort(_jobj.getString(jsonKey)));
						} else if (fieldType == boolean.class) {
							fields[i].setBoolean(_jsonResult, _jobj.getBoolean(jsonKey));
						} else {
							// Any other type, boxed types included, gets the raw org.json value,
							// and set throws IllegalArgumentException if that value does not fit
							// the field.
							fields[i].set(_jsonResult, _jobj.get(jsonKey));
						}
					}
				}
			}
		} catch (Exception e) {
			// One exception ends the loop: with fields a, b and c where b is missing from the
			// JSON, a is set while b and c keep their defaults, and the caller only sees a log
			// line.
			Log.e("field error", e.toString());
		}
	}
	
	

}
