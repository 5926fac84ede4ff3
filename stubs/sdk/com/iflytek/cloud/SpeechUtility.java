// Stand-in for the iFlytek MSC speech SDK: the app-wide set-up; the platform's recognition service does the work.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	private static SpeechUtility utility;
	private Context context;

	private SpeechUtility(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * params, with its appid, is ignored here.
	 */
	public static SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility(context);
		return utility;
	}

	public static SpeechUtility getUtility() {
		return utility;
	}

	public boolean checkServiceInstalled() {
		return android.speech.SpeechRecognizer.isRecognitionAvailable(context);
	}
}
