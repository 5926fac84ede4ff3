/*
 * Plays one raw sound without blocking. MediaPlayer.create returns null when the sound cannot be
 * prepared, and in that case nothing plays.
 */
package com.mivotro.ningbowisdom4.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 提示音播放
 */
public class MediaPlayerUtils {

	/** 播放raw下的声音文件, 播完释放 */
	public static void playerVoice(Context context, int rawId) {
		MediaPlayer player = MediaPlayer.create(context, rawId);
		if (player == null) {
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}
