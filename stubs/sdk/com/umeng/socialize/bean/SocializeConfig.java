// Stand-in for the Umeng social SDK: which platforms the share board lists, in which order.
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;

import com.umeng.socialize.controller.UMWXHandler;

public class SocializeConfig {
	private List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.SINA,
			SHARE_MEDIA.TENCENT, SHARE_MEDIA.QZONE, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.SMS,
			SHARE_MEDIA.EMAIL));
	private List<CustomPlatform> customPlatforms = new ArrayList<CustomPlatform>();
	private Map<SHARE_MEDIA, UMWXHandler> wxHandlers = new HashMap<SHARE_MEDIA, UMWXHandler>();

	public UMWXHandler supportWXPlatform(Context context, String appId, String contentUrl) {
		return support(SHARE_MEDIA.WEIXIN, context, appId, contentUrl);
	}

	public UMWXHandler supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		return support(SHARE_MEDIA.WEIXIN_CIRCLE, context, appId, contentUrl);
	}

	private UMWXHandler support(SHARE_MEDIA platform, Context context, String appId, String contentUrl) {
		if (!platforms.contains(platform)) {
			platforms.add(platform);
		}
		UMWXHandler handler = new UMWXHandler(context, appId, contentUrl);
		wxHandlers.put(platform, handler);
		return handler;
	}

	public UMWXHandler getWXHandler(SHARE_MEDIA platform) {
		return wxHandlers.get(platform);
	}

	public void setPlatformOrder(SHARE_MEDIA... order) {
		platforms.removeAll(Arrays.asList(order));
		platforms.addAll(0, Arrays.asList(order));
	}

	public void removePlatform(SHARE_MEDIA... removed) {
		platforms.removeAll(Arrays.asList(removed));
	}

	public void addCustomPlatform(CustomPlatform platform) {
		customPlatforms.add(platform);
	}

	public List<SHARE_MEDIA> getPlatforms() {
		return platforms;
	}

	public List<CustomPlatform> getCustomPlatforms() {
		return customPlatforms;
	}
}
