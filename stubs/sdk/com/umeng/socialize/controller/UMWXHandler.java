// Stand-in for the Umeng social SDK: the WeChat settings (WeChat is absent, so they only are kept).
package com.umeng.socialize.controller;

import android.content.Context;

public class UMWXHandler {
	String appId;
	String contentUrl;
	String wxTitle;
	String circleTitle;
	int icon;
	String showWords;

	public UMWXHandler(Context context, String appId, String contentUrl) {
		this.appId = appId;
		this.contentUrl = contentUrl;
	}

	public void setWXTitle(String title) {
		wxTitle = title;
	}

	public void setCircleTitle(String title) {
		circleTitle = title;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setShowWords(String words) {
		showWords = words;
	}
}
