// Stand-in for the Umeng social SDK: the share platforms, named as the share board shows them.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), SMS("短信"), EMAIL("邮件"), SINA("新浪微博"),
	QZONE("QQ空间"), TENCENT("腾讯微博"), RENREN("人人网"), DOUBAN("豆瓣");

	private final String showWord;

	private SHARE_MEDIA(String showWord) {
		this.showWord = showWord;
	}

	@Override
	public String toString() {
		return showWord;
	}
}
