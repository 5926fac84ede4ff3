/*
 * Runs a full-screen voice-search popup on top of a SpeechRecognizer: showMic or showMicMain shows
 * the popup, configures the recognizer and starts listening, and the listener then drives the UI.
 * Partial results build up in resultStr until the last one arrives, which plays a sound, closes
 * the popup and hands the text to search. fromMain, set by whichever show method was called,
 * decides whether the text opens SearchActivity or goes into the given EditText with a SEARCH
 * broadcast. Cancel, errors and a lost network all end through micCancle's click handler, so they
 * share one teardown.
 */
package com.mivotro.ningbowisdom4.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.ui.search.SearchActivity;
import com.mivotro.ningbowisdom4.util.MediaPlayerUtils;
import com.mivotro.ningbowisdom4.util.ifly.IflyJsonParser;
import com.fendafen.lib.utils.NetWork;

public class VoicePopupWindow implements View.OnClickListener {
	private View popView;
	private PopupWindow popWindow;
	private ImageView micAni;
	private ImageView micCircle;
	private TextView micOver;
	private TextView micCancle;
	private SpeechRecognizer mIat;
	private TextView titleTxt;
	private Activity context;
	private Fragment fragment;
	private EditText resultEdt;
	private String resultStr = "";// 识别结果
	/**
	 * Message 0 arrives two seconds after speech begins; it rechecks the network, stores the
	 * result in NingBoApp.Net_state, and on no network cancels through the cancel button so the
	 * same cleanup runs.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				NingBoApp.Net_state = NetWork.checkNetWorkStatus(context);
				if (!NingBoApp.Net_state) {
					Toast.makeText(context, R.string.string_not_network,
							Toast.LENGTH_SHORT).show();
					micCancle.performClick();
				}
			}
		}
	};
	/**
	 * True only between showMicMain and the next showMic; search reads it to choose where the
	 * result goes.
	 */
	private boolean fromMain = false;

	public VoicePopupWindow(Activity context, SpeechRecognizer mIat) {
		this.context = context;
		this.mIat = mIat;
		this.popView = LayoutInflater.from(context).inflate(
				R.layout.layout_search_mic, null);
		initView();
	}

	public VoicePopupWindow(Activity context, SpeechRecognizer mIat,
			Fragment fragment) {
		this.fragment = fragment;
		this.context = context;
		this.mIat = mIat;
		this.popView = LayoutInflater.from(context).inflate(
				R.layout.layout_search_mic, null);
		initView();
	}


	private void initView() {
		micAni = (ImageView) popView.findViewById(R.id.mic_anim);
		micCircle = (ImageView) popView.findViewById(R.id.mic_circle_img);
		micOver = (TextView) popView.findViewById(R.id.mic_over_btn);
		micCancle = (TextView) popView.findViewById(R.id.mic_cancle_btn);
		titleTxt = (TextView) popView.findViewById(R.id.mic_title_txt);
		micOver.setOnClickListener(this);
		micCancle.setOnClickListener(this);
	}

	/**
	 * Called from the finish button and from onEndOfSpeech; it uses stopListening rather than the
	 * cancel used in onClick, and switches the UI to the recognizing state with volume frame 0 and
	 * the circle spinning at linear speed.
	 */
	private void isOver() {
		this.mIat.stopListening();// 结束识别
		micCircle.setVisibility(View.VISIBLE);
		micAni.setBackgroundResource(imgs[0]);
		titleTxt.setText("识别中...");
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.mic_anim);
		LinearInterpolator lir = new LinearInterpolator();
		animation.setInterpolator(lir);
		micCircle.startAnimation(animation);
	}

	/**
	 * From the main screen the text opens SearchActivity with request code 2; otherwise it is
	 * written into resultEdt when one was given, and a SEARCH broadcast is sent in either case.
	 */
	private void search() {
		if (fromMain) {
			Intent intent = new Intent(context, SearchActivity.class);
			intent.putExtra("keyword", resultStr);
			context.startActivityForResult(intent, 2);
		} else if (resultEdt != null) {
			resultEdt.setText(resultStr);
			context.sendBroadcast(new Intent(SearchActivity.SEARCH));
		} else
			context.sendBroadcast(new Intent(SearchActivity.SEARCH));
	}

	/**
	 * Both show methods call this just before startListening, so every session starts with these
	 * settings.
	 */
	@SuppressLint("SdCardPath")
	public void setParam() {
		// 设置听写引擎
		if ("".equals("en_us"))
			mIat.setParameter("language", "en_us");
		else {
			mIat.setParameter("language", "zh_cn");
			// 设置语言区域
			mIat.setParameter("accent", "mandarin");
		}
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter("vad_bos", "4000");

		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		mIat.setParameter("vad_eos", "1000");

		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt", "1");

		mIat.setParameter("speech_timeout", "20000");
		mIat.setParameter("timeout", "10000");
		mIat.setParameter("asr_net_perf", "true");
		// 设置音频保存路径
		mIat.setParameter("asr_audio_path",
				"/sdcard/mivotro/ningbo/sound/wavaudio.pcm");

	}

	public void showMicMain(View _locationView) {
		fromMain = true;
		// Cleared for each session because onResult appends to it.
		resultStr = "";
		// The PopupWindow is created once and reused across sessions, always wrapping the single
		// inflated popView.
		if (popWindow == null) {
			popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		popWindow.setFocusable(true);
		popWindow.update();
		// Consuming the back key keeps the popup open, so it closes only through the buttons, an
		// error, a lost network or the last result.
		popView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		// A call while the popup is already showing only resets the fields above, so listening is
		// not started a second time.
		if (!popWindow.isShowing()) {
			popWindow
					.showAtLocation(_locationView, Gravity.CENTER, 0, 0);
			setParam();
			mIat.startListening(recognizerListener);
		}
	}

	/**
	 * Same flow as showMicMain, but the result is routed to resultEdt and a broadcast instead of a
	 * new activity.
	 */
	public void showMic(View _locationView, EditText resultEdt) {
		this.resultEdt = resultEdt;
		fromMain = false;
		resultStr = "";
		if (popWindow == null) {
			popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		popWindow.setFocusable(true);
		popWindow.update();
		popView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		if (!popWindow.isShowing()) {
			popWindow.showAtLocation(_locationView, Gravity.CENTER, 0, 0);
			setParam();
			mIat.startListening(recognizerListener);
		}
	}

	@Override
	public void onClick(View v) {
		// Teardown shared by the cancel button, onError and the network check: recognition is
		// discarded and the UI is reset to the listening state for the next show.
		if (v == micCancle) {
			mIat.cancel();// 取消
			micCircle.clearAnimation();
			micCircle.setVisibility(View.INVISIBLE);
			titleTxt.setText("倾听中...");
			popWindow.dismiss();
		} else if (v == micOver) {
			isOver();
		}
	}

	/**
	 * Eleven volume frames, picked by onVolumeChanged and reset to frame 0 by isOver.
	 */
	private int[] imgs = new int[] { R.drawable.mic0_img, R.drawable.mic1_img,
			R.drawable.mic2_img, R.drawable.mic3_img, R.drawable.mic4_img,
			R.drawable.mic5_img, R.drawable.mic6_img, R.drawable.mic7_img,
			R.drawable.mic8_img, R.drawable.mic9_img, R.drawable.mic10_img };
	private MediaPlayer mPlayer;
	private RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			// Queues the network check for two seconds later.
			handler.sendEmptyMessageDelayed(0, 2000);
		}

		@Override
		public void onError(SpeechError error) {
			Toast.makeText(context, error.getErrorDescription(),
					Toast.LENGTH_SHORT).show();
			micCancle.performClick();
		}

		@Override
		public void onEndOfSpeech() {
			isOver();
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = IflyJsonParser.parseIatResult(results
					.getResultString());
			// Chunks are concatenated in arrival order, e.g. "ningbo" then " weather" yield
			// "ningbo weather".
			resultStr += text;
			// Only the last chunk ends the session: sound, teardown, then search with the full
			// text.
			if (isLast) {
				// 开始播放
				 MediaPlayerUtils.playerVoice(context,R.raw.voice_over);
				popWindow.dismiss();
				micCircle.clearAnimation();
				micCircle.setVisibility(View.INVISIBLE);
				titleTxt.setText("倾听中...");
				search();
			}
		}

		@Override
		public void onVolumeChanged(int volume) {
			// Every 3 volume units move one frame, e.g. volume 7 shows imgs[2]; the 11 frames
			// cover volumes 0 to 32.
			micAni.setBackgroundResource(imgs[volume / 3]);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {

		}
	};
}
