// Stand-in for the iFlytek MSC speech SDK: hands on to android.speech.SpeechRecognizer and reports in iFlytek's form.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

public class SpeechRecognizer {
	private android.speech.SpeechRecognizer recognizer;
	private Map<String, String> params = new HashMap<String, String>();

	private SpeechRecognizer(Context context) {
		recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context);
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		SpeechRecognizer speech = new SpeechRecognizer(context);
		if (listener != null) {
			listener.onInit(0);
		}
		return speech;
	}

	public boolean setParameter(String key, String value) {
		params.put(key, value);
		return true;
	}

	public int startListening(final RecognizerListener listener) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Only the language parameter is read: en_us gives en-US, and any other value or none
		// gives zh-CN; every other parameter passed to setParameter is stored and never used here,
		// unlike iFlytek, which applies them to the session.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en_us".equals(params.get("language")) ? "en-US" : "zh-CN");
		recognizer.setRecognitionListener(new RecognitionListener() {
			public void onReadyForSpeech(Bundle bundle) {
			}

			public void onBeginningOfSpeech() {
				listener.onBeginOfSpeech();
			}

			public void onRmsChanged(float rmsdB) {
				// The platform gives about -2..10 dB; iFlytek volumes run 0..30.
				listener.onVolumeChanged((int) Math.max(0, Math.min(30, rmsdB * 3)));
			}

			public void onBufferReceived(byte[] buffer) {
			}

			public void onEndOfSpeech() {
				listener.onEndOfSpeech();
			}

			public void onError(int error) {
				listener.onError(new SpeechError(describe(error)));
			}

			public void onResults(Bundle results) {
				List<String> words = results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
				if (words == null || words.isEmpty()) {
					onError(android.speech.SpeechRecognizer.ERROR_NO_MATCH);
					return;
				}
				try {
					// The JSON holds only ws[0].cw[0].w with the top hypothesis, sent once with
					// isLast true; iFlytek spreads text over many ws entries with more fields, and
					// calls onResult several times before the last one.
					JSONObject cw = new JSONObject().put("w", words.get(0));
					JSONObject ws = new JSONObject().put("cw", new JSONArray().put(cw));
					listener.onResult(new RecognizerResult(new JSONObject().put("ws", new JSONArray().put(ws)).toString()), true);
				} catch (JSONException e) {
					onError(android.speech.SpeechRecognizer.ERROR_CLIENT);
				}
			}

			public void onPartialResults(Bundle partialResults) {
			}

			public void onEvent(int eventType, Bundle bundle) {
				listener.onEvent(eventType, 0, 0, null);
			}
		});
		recognizer.startListening(intent);
		return 0;
	}

	public void stopListening() {
		recognizer.stopListening();
	}

	public void cancel() {
		recognizer.cancel();
	}

	public boolean destroy() {
		recognizer.destroy();
		return true;
	}

	private static String describe(int error) {
		switch (error) {
		case android.speech.SpeechRecognizer.ERROR_NETWORK:
		case android.speech.SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
			return "网络连接错误";
		case android.speech.SpeechRecognizer.ERROR_NO_MATCH:
			return "没有识别结果";
		case android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
			return "您好像没有说话哦";
		case android.speech.SpeechRecognizer.ERROR_AUDIO:
			return "录音失败";
		case android.speech.SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
			return "没有录音权限";
		default:
			return "识别出错(" + error + ")";
		}
	}
}
