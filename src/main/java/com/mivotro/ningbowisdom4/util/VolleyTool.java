/*
 * Creates one Volley request queue on the first call and returns that same queue afterwards.
 * getInstance is synchronized, so two threads cannot build two queues.
 */
package com.mivotro.ningbowisdom4.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全应用共用一个Volley请求队列
 */
public class VolleyTool {

	private static VolleyTool mInstance = null;
	private RequestQueue mRequestQueue;

	private VolleyTool(Context context) {
		// The application context is kept rather than the caller's, so the queue does not hold on
		// to an activity.
		mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static synchronized VolleyTool getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new VolleyTool(context);
		}
		return mInstance;
	}

	public RequestQueue getmRequestQueue() {
		return mRequestQueue;
	}
}
