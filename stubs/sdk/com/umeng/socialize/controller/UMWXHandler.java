// Stand-in for the Umeng social SDK: the WeChat settings, handed to WeChat's share screen with the content.
package com.umeng.socialize.controller;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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

	// Sends the title, content and icon to WeChat's share screen (friends or moments); false when WeChat is absent.
	boolean share(Context context, boolean circle, String content) {
		// A plain Android share intent; Umeng goes through WeChat's SDK with appId.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setClassName("com.tencent.mm", circle ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI");
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TITLE, circle ? circleTitle : wxTitle);
		intent.putExtra(Intent.EXTRA_TEXT, content + " " + contentUrl);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + context.getPackageName() + "/" + icon));
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
