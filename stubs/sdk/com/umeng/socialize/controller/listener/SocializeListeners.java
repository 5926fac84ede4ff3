// Stand-in for the Umeng social SDK: the share callbacks.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
	public interface SnsPostListener {
		void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity);
	}

	public interface OnCustomPlatformClickListener {
		void onClick(CustomPlatform platform, SocializeEntity entity, SnsPostListener listener);
	}
}
