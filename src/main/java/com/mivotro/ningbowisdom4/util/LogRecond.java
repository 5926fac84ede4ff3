/*
 * Reports app usage to the backend through Volley POST requests: InVolley registers a login and
 * stores the returned record id in NingBoApp.logId, OutVolley later sends that id with the exit
 * time, and AppVolley records an app id and type against the device IMEI. Because OutVolley reads
 * NingBoApp.logId, it depends on an earlier successful InVolley response; otherwise it sends
 * whatever value that field held. InVolley also starts a background thread that posts to a fixed
 * page. getLog hands out one shared instance created lazily.
 */
package com.mivotro.ningbowisdom4.util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.fendafen.lib.utils.AndroidUtils;
import com.fendafen.lib.utils.HttpConBase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogRecond {
	
	private static LogRecond mInstance = null;
	
	private static final String openUrl = "http://wap.portal.example/a/nb918bNB4.jsp";
	
	/**
	 * The context argument is not used; the instance is created on the first call and reused after
	 * that.
	 */
	public static LogRecond getLog(Context ctx){
		if(mInstance == null){
			mInstance = new LogRecond();
		}
		return mInstance;
	}

	public LogRecond() {
	}
	
	public void InVolley(final Context context){
		StringRequest req = new StringRequest(Request.Method.POST,NingBoApp.BaseUrl4+"inter_Info_loginTheInfo.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String jsondata) {
				try {
					JSONObject js = new JSONObject(jsondata);
					// resultContent becomes the login record id that OutVolley later sends as tid;
					// parse failures are only printed, leaving logId unchanged.
					NingBoApp.logId = js.getString("resultContent");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				System.out.println(arg0);
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("imei", NingBoApp.PHONE_IMEI);
				map.put("mobile", NingBoApp.PHONE_Number);
				map.put("sys", "1");
				map.put("version", AndroidUtils.getAppVersion(context));
				map.put("area", NingBoApp.myAppName);
				map.put("logintime", NingBoApp.logintime+"");
				return map;
			}
		};
		VolleyTool.getInstance(context).getmRequestQueue().add(req);
		
		// The daemon flag keeps this thread from holding the process alive; the post result is
		// only printed.
		LogThread2 th = new LogThread2();
		th.setDaemon(true);
		th.start();
	}
	
	public void OutVolley(final Context context){
		StringRequest req = new StringRequest(Request.Method.POST,NingBoApp.BaseUrl4+"inter_Info_outTheInfo.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String jsondata) {
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("tid", NingBoApp.logId);
				map.put("outtime", System.currentTimeMillis() + "");
				return map;
			}
		};
		VolleyTool.getInstance(context).getmRequestQueue().add(req);
		
	}

	
	public void AppVolley(final Context context,String appId,String type){
		// Copied into final locals so the anonymous request subclass can read them inside
		// getParams.
		final String app_id=appId;
		final String app_type=type;
		StringRequest req = new StringRequest(Request.Method.POST,NingBoApp.BaseUrl4+"inter_Info_theAppInfo.html", new Response.Listener<String>() {
			@Override
			public void onResponse(String jsondata) {
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("imei", NingBoApp.PHONE_IMEI);
				map.put("appId", app_id);
				map.put("type", app_type);
				return map;
			}
		};
		VolleyTool.getInstance(context).getmRequestQueue().add(req);
		
	}

	class LogThread2 extends Thread {
		
		@Override
		public void run() {
			try {
				String temp = HttpConBase.getJsonByHttpPost(openUrl,null);
				System.out.println("temp=========" + temp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
