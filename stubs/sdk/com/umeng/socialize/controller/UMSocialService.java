// Stand-in for the Umeng social SDK: SMS shares go to the SMS app, WeChat shares to WeChat's share screens (they fail when WeChat is absent).
package com.umeng.socialize.controller;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
	private static final int SUCCESS = 200;
	private static final int FAILURE = 40000;
	private SocializeEntity entity;
	private SocializeConfig config = new SocializeConfig();
	private String shareContent;
	private SmsShareContent smsContent;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	/**
	 * Any media that is not SmsShareContent, such as a UMImage, is dropped here, unlike Umeng,
	 * which attaches it to the share.
	 */
	public void setShareMedia(UMediaObject media) {
		if (media instanceof SmsShareContent) {
			smsContent = (SmsShareContent) media;
		}
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		// Only SMS, or a WeChat platform with a handler, can succeed; every other platform, email
		// included, reports 40000 here without any attempt to post.
		int code = FAILURE;
		if (platform == SHARE_MEDIA.SMS) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			intent.putExtra("sms_body", smsContent != null && smsContent.getShareContent() != null
					? smsContent.getShareContent() : shareContent);
			context.startActivity(intent);
			// SUCCESS is reported as soon as the SMS app is started, before the user sends
			// anything.
			code = SUCCESS;
		} else if (config.getWXHandler(platform) != null
				&& config.getWXHandler(platform).share(context, platform == SHARE_MEDIA.WEIXIN_CIRCLE, shareContent)) {
			code = SUCCESS;
		}
		if (listener != null) {
			listener.onComplete(platform, code, entity);
		}
	}

	// The share board: the configured platforms in order, then the custom ones.
	public void openShare(final Activity activity, boolean forceLogin) {
		final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(config.getPlatforms());
		final List<CustomPlatform> customs = new ArrayList<CustomPlatform>(config.getCustomPlatforms());
		String[] names = new String[platforms.size() + customs.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = i < platforms.size() ? platforms.get(i).toString() : customs.get(i - platforms.size()).mShowWord;
		}
		new AlertDialog.Builder(activity).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which < platforms.size()) {
					postShare(activity, platforms.get(which), null);
				} else {
					CustomPlatform custom = customs.get(which - platforms.size());
					if (custom.mClickListener != null) {
						custom.mClickListener.onClick(custom, entity, null);
					}
				}
			}
		}).show();
	}
}
