/*
 * Builds and opens the Umeng share panel with a fixed logo image and the current share text.
 * openShare stores the text in a static field, and getUMSocialService then configures the panel's
 * service from it: it adds the two WEIXIN entries with the same app id and link, an SMS item, and
 * a custom QR-code entry, and it removes several other platforms. Because getUMSocialService reads
 * the text from static state, openShare must set it first.
 */
package com.mivotro.ningbowisdom4.util;

import android.app.Activity;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.widget.CodeShareDialog;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享插件
 */
public class UmengShareUtils {
	private static UMSocialService mController = null;
	/**
	 * Shared text for every platform. It starts empty and is replaced on each openShare call, so
	 * calling getUMSocialService directly reuses the last text.
	 */
	private static String shareContent = "";
	/**
	 * Kept across calls so that repeated taps on the QR-code entry reuse one dialog instead of
	 * stacking new ones.
	 */
	private static CodeShareDialog codeShareDialog = null;

	private UmengShareUtils() {
	}

	/**
	 * 获取处理好的UMSocialService对象控制器，可直接拿去调用分享操作！
	 */
	public static UMSocialService getUMSocialService(final Activity context) {
		// The controller is fetched again on every call and all settings below are applied to it
		// again, so each panel reflects the current shareContent.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		mController.setShareContent(shareContent);
		mController.setShareMedia(new UMImage(context, R.drawable.ningbologo));
		String wxAppId = "WX_APP_ID_PLACEHOLDER";
		String wxContentUrl = "http://wap.portal.example/nb/";
		// 添加微信朋友圈
		mController.getConfig().supportWXCirclePlatform(context, wxAppId, wxContentUrl);
		// 添加微信平台
		mController.getConfig().supportWXPlatform(context, wxAppId, wxContentUrl);
		
		SmsShareContent smsShareContent = new SmsShareContent();
		smsShareContent.setShareContent(shareContent);
		smsShareContent.setShareImage(null);
		mController.setShareMedia(smsShareContent);
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);//修改微信分享顺序
		mController.getConfig().removePlatform(SHARE_MEDIA.DOUBAN, SHARE_MEDIA.SINA,SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.RENREN,SHARE_MEDIA.EMAIL);//去掉不需要的分享选项
		
		CustomPlatform mCustomPlatform = new CustomPlatform("二维码", R.drawable.my_code_img);
		SocializeListeners.OnCustomPlatformClickListener mClickListener = new SocializeListeners.OnCustomPlatformClickListener() {
			@Override
			public void onClick(CustomPlatform arg0, SocializeEntity arg1, SocializeListeners.SnsPostListener arg2) {
				// A new dialog is built when none exists yet, or when the stored one belongs to a
				// different activity from the one this panel was opened with.
				if (codeShareDialog == null || codeShareDialog.getOwnerActivity() != context) {
					codeShareDialog = new CodeShareDialog(context);
					codeShareDialog.setOwnerActivity(context);
				}
				// A dialog that is already visible is left as it is, so a second tap does not open
				// it again.
				if (!codeShareDialog.isShowing()) {
					codeShareDialog.open();
				}
				
			}
		};
		mCustomPlatform.mClickListener = mClickListener;
		mController.getConfig().addCustomPlatform(mCustomPlatform);
		return mController;
	}

	/**
	 * @param _shareContent
	 *            this Share content
	 */
	public static void openShare(Activity context, String _shareContent) {
		shareContent = _shareContent;
		UMSocialService mController = getUMSocialService(context);
		mController.openShare(context, false);
	}
}
