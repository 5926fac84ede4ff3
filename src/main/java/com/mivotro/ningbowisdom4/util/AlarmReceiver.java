/*
 * Receives a broadcast carrying user and session details as extras and posts them to the server's
 * login-info endpoint through Volley. onReceive copies the extras into fields and queues the
 * request. The request's getParams reads those fields later, when Volley builds the request body.
 * The response is only printed, and errors are dropped.
 */
package com.mivotro.ningbowisdom4.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mivotro.ningbowisdom4.NingBoApp;

import java.util.HashMap;
import java.util.Map;

public class AlarmReceiver extends BroadcastReceiver{
	/**
	 * The fields carry the values from onReceive to getParams, which runs on Volley's side after
	 * onReceive has returned.
	 */
	private String imei;
	private String mobile;
	private String sys;
	private String version;
	private String area;
	private long logintime;
	private long outtime;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		imei = intent.getStringExtra("imei");
		mobile = intent.getStringExtra("mobile");
		sys = intent.getStringExtra("sys");
		version= intent.getStringExtra("version");
		area = intent.getStringExtra("area");
		// A missing logintime becomes 0, which is then sent as "0".
		logintime = intent.getLongExtra("logintime",0);
		// outtime defaults to the current time when the extra is absent.
		outtime = intent.getLongExtra("outtime", System.currentTimeMillis());
		System.out.println("传递的信息========"+imei+"------"+mobile+"-------"+sys+
				"-----"+version+"-----"+area+"----"+logintime+"-------"+outtime);
		UserVolley(context);
	}
	
	/**
	 * Sends form parameters by POST and returns at once; the reply arrives later in onResponse.
	 */
	private void UserVolley(final Context context) {
		System.out.println("请求");
		final StringRequest request = new StringRequest(Request.Method.POST, NingBoApp.BaseUrl4
				+ "inter_Info_infoLogin.html",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String jsondata) {
						System.out.println("jsondata=======" + jsondata);
					}
				}, new Response.ErrorListener() {

					// Network and server errors are ignored, so a failed report leaves no trace.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				
				map.put("imei", imei);
	    		map.put("mobile", mobile);
	    		map.put("sys", sys);
	    		map.put("version", version);
	    		map.put("area", area);
	    		// The long values are sent as decimal strings; for example, 1500 becomes "1500".
	    		// Missing string extras are put into the map as null.
	    		map.put("logintime", logintime+"");
	    		map.put("outtime", outtime+"");
				System.out.println("请求参数==========" + map);
				return map;
			}
		};
		// The request goes onto the shared queue held by VolleyTool, built from the given context.
		VolleyTool.getInstance(context).getmRequestQueue().add(request);
	}
	
}
