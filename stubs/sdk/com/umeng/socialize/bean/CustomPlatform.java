// Stand-in for the Umeng social SDK: an app-defined entry of the share board.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {
	public String mShowWord;
	public int mIcon;
	public SocializeListeners.OnCustomPlatformClickListener mClickListener;

	public CustomPlatform(String showWord, int icon) {
		mShowWord = showWord;
		mIcon = icon;
	}
}
