// Stand-in for the Umeng social SDK: the text (and image) an SMS share sends.
package com.umeng.socialize.media;

public class SmsShareContent extends UMediaObject {
	private String shareContent;
	private UMImage shareImage;

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}
}
