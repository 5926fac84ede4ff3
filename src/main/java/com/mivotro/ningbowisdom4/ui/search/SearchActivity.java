/*
 * Runs the search screen, taking a query from the "keyword" extra, typed text, a voice popup,
 * tappable hot-word chips or a SEARCH broadcast, and acting on what the server returns. The query
 * is kept in searchWord, which SearchAsyn posts to the search endpoint off the main thread.
 * onPostExecute then picks a layout: with no results it shows hot words and a countdown; with a
 * single "问答" result it acts at once; with one exact match it runs a countdown and then calls
 * doAction(0); otherwise it shows a grid whose taps call doAction. doAction either launches an app
 * or activity, or returns an Intent to MainActivity and finishes.
 */
package com.mivotro.ningbowisdom4.ui.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.entity.KeyWordBean;
import com.mivotro.ningbowisdom4.entity.SearchBean;
import com.mivotro.ningbowisdom4.ui.barcode.CaptureActivity;
import com.mivotro.ningbowisdom4.ui.set.AboutUsActivity;
import com.mivotro.ningbowisdom4.ui.set.FeedBackActivity;
import com.mivotro.ningbowisdom4.ui.set.MyNoteActivity;
import com.mivotro.ningbowisdom4.util.AndroidUtils;
import com.fendafen.lib.utils.AsyncDownImage;
import com.mivotro.ningbowisdom4.util.DataAdapter;
import com.fendafen.lib.utils.HttpConBase;
import com.mivotro.ningbowisdom4.util.MediaPlayerUtils;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.mivotro.ningbowisdom4.util.UpdataInfoParser;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.view.TimingView;
import com.mivotro.ningbowisdom4.view.dialog.MyProgressDialog;
import com.mivotro.ningbowisdom4.widget.FlowLayout;
import com.mivotro.ningbowisdom4.widget.VoicePopupWindow;
import com.fendafen.lib.utils.CodeString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面，支持语音输入
 */
public class SearchActivity extends Activity implements View.OnClickListener {

	/**
	 * Broadcast action that makes this screen run search() with the current searchWord.
	 */
	public static final String SEARCH = "com.mivotro.ui.search.SearchActivity";
	// 当前搜索的关键字
	private String searchWord = "";
	public static final int ADVER_MOVE = 2;
	public static final int ADVER_Time = 3000;
	
	private LinearLayout searchAllLayout;
	private EditText searchEdt;
	private ImageView micBtn;
	private ImageView deleteBtn;

	/**
	 * Set just before TIMING_OVER is posted by hand, so the handler ends the countdown without
	 * calling doAction; the handler clears it again.
	 */
	private boolean isStop = false;
	private final int time = 2000;
	/**
	 * Handler message codes: TIMING_START is one countdown tick, TIMING_OVER ends the countdown,
	 * and the literal 3 focuses the search box.
	 */
	public static final int TIMING_START = 0;
	public static final int TIMING_OVER = 1;

	private LinearLayout timingLayout;
	private TimingView timing;
	private ImageView numImg;
	private Button againBtn;

	private LinearLayout noresult_layout;
	private TextView noresulttoremen_txt;
	private LinearLayout resultLayout;
	private TextView keyWordTxt;
	private TextView actionTxt;
	private TextView targetTxt;
	private GridView resGridView;
	private LinearLayout resGridLayout;
	private ImageView resMicImg;

	private FlowLayout txt_layout;
	private FlowLayout txt2_layout;
	
	private LinearLayout hotLayout;
	private LinearLayout outBtn;
	private LinearLayout carBtn;
	private LinearLayout homeBtn;
	private LinearLayout happyBtn;
	private LinearLayout introduceLayout;
	private TextView introduceTxt;

	private ImageView backBtn;
	private TextView searchBtn;

	// 语音听写对象
	private SpeechRecognizer mIat;
	// 语音获取
	private VoicePopupWindow popupWindow;

	/**
	 * Only one countdown Timer runs at a time, because startTiming cancels any previous one before
	 * creating a new one.
	 */
	Timer timer;
	int ret = 0;

	private final String TAG = "Search";

	private DataAdapter<SearchBean> resAdapter;
	/**
	 * Loads result icons, returning a cached bitmap at once or delivering it later through a
	 * callback.
	 */
	private AsyncDownImage asyncDownImage;

	/**
	 * Created on the main thread, so messages posted by the Timer thread touch views only on the
	 * main thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == TIMING_START) {
				Float angle = timing.turn();
				// Each tick calls turn() and checks the returned angle: 120 shows the "2" image,
				// 240 shows "1", and 360 ends the countdown.
				if (angle.floatValue() == 120.0f) {
					numImg.setImageResource(R.drawable.timing_num2_img);
				} else if (angle.floatValue() == 240.0f) {
					numImg.setImageResource(R.drawable.timing_num1_img);
				} else if (angle.floatValue() == 360.0f) {
					sendEmptyMessage(TIMING_OVER);
				}
			} else if (msg.what == TIMING_OVER) {
				searchBtn.setEnabled(true);
				timingLayout.setVisibility(View.GONE);
				if (timer != null) {
					timer.cancel();
				}
				timing.reset();
				numImg.setImageResource(R.drawable.timing_num3_img);
				// The countdown fires the first result only if nobody cancelled it and the
				// activity is not closing; a cancel is used up here.
				if (!isStop && !isFinishing()) {
					doAction(0);
				}else{
					isStop = false ;
				}
			}else if(msg.what==3){
				searchEdt.requestFocus();
			}
		};

	};

	private String[] resKeyWord = {};
	/**
	 * Latest parsed results; doAction indexes into it and the grid adapter shows it.
	 */
	private List<SearchBean> resGridData;
	/**
	 * Raw JSON of the last search, written in doInBackground and read again in onPostExecute for
	 * its "word" field.
	 */
	private String jsonData = "";

	// 结果背景颜色
	private int[] resBgs = { R.drawable.item1_bg, R.drawable.item2_bg,
			R.drawable.item3_bg, R.drawable.item4_bg,
	};
	private List<Object> wordList=new ArrayList<Object>();

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver searchReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(SEARCH)) {
				search();
			}
		}
	};

	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			Log.d(TAG, "SpeechRecognizer init() code = " + code);
		}
	};

	/**
	 * Views must exist before fromMain runs, because it may call search() at once; initView may
	 * also set searchWord from the hint word, which fromMain then overrides.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BroadCast
		registerReceiver(searchReceiver, new IntentFilter(SEARCH));
		setContentView(R.layout.layout_search);

		initView();
		initVoice();
		
		fromMain();
	};
	/**
	 * A "keyword" extra starts a search right away; otherwise the search box gets focus after 500
	 * ms through handler message 3.
	 */
	private void fromMain(){
		String mainKeyWord=getIntent().getStringExtra("keyword");
		if(mainKeyWord!=null){
			// setText fires the TextWatcher, which also stores the text in searchWord.
			searchEdt.setText(mainKeyWord);
			searchWord=mainKeyWord;
			search();
		}else{
			handler.sendEmptyMessageDelayed(3, 500);
		}
	}

	/**
	 * The recognizer is shared with the voice popup, which fills searchEdt; onDestroy cancels and
	 * destroys it.
	 */
	private void initVoice() {
		mIat = SpeechRecognizer.createRecognizer(SearchActivity.this,
				mInitListener);

		popupWindow = new VoicePopupWindow(SearchActivity.this, mIat);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// Both flow layouts get the same hot-word chips; txt2_layout is the one shown in the
		// no-result and type 3/6 states.
		txt_layout = (FlowLayout) findViewById(R.id.txt_layout);
		txt2_layout = (FlowLayout) findViewById(R.id.txt2_layout);

		// layout
		searchAllLayout = (LinearLayout) findViewById(R.id.search_layout);
		searchAllLayout.setOnClickListener(this);
		// edittext
		searchEdt = (EditText) findViewById(R.id.search_edt);
		micBtn = (ImageView) findViewById(R.id.search_mic);
		deleteBtn = (ImageView) findViewById(R.id.edt_delete_img);
		micBtn.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		// Swaps the mic icon for the clear icon while there is text, and keeps searchWord equal to
		// the box, or empty when it is cleared.
		searchEdt.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					if (s.length() > 0) {
						deleteBtn.setVisibility(View.VISIBLE);
						micBtn.setVisibility(View.GONE);
						searchWord = searchEdt.getText().toString();
					} else {
						deleteBtn.setVisibility(View.GONE);
						micBtn.setVisibility(View.VISIBLE);
						searchWord = "";
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		// 计时器
		timingLayout = (LinearLayout) findViewById(R.id.result_timing_layout);
		timing = (TimingView) findViewById(R.id.timing_view);
		numImg = (ImageView) findViewById(R.id.timing_num_img);
		againBtn = (Button) findViewById(R.id.timing_again_btn);
		againBtn.setOnClickListener(this);
		// 无结果显示
		noresult_layout = (LinearLayout) findViewById(R.id.noresult_layout);
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
		resGridLayout = (LinearLayout) findViewById(R.id.result_grid_layout);
		resMicImg = (ImageView) findViewById(R.id.result_mic);
		keyWordTxt = (TextView) findViewById(R.id.result_keyword_txt);
		actionTxt = (TextView) findViewById(R.id.result_action_txt);
		targetTxt = (TextView) findViewById(R.id.result_target_txt);
		noresulttoremen_txt= (TextView) findViewById(R.id.noresulttoremen_txt);

		// The grid stays empty until initResAdapter binds results after the first successful
		// search.
		resGridView = (GridView) findViewById(R.id.result_gridview);
		// 初始化异步下载图片
		asyncDownImage = new AsyncDownImage(NingBoApp.maxPool, NingBoApp.screenDensityDpiRadio);
		// 麦克
		resMicImg.setOnClickListener(this);

		// 热门搜索
		hotLayout = (LinearLayout) findViewById(R.id.search_hot_layout);
		outBtn = (LinearLayout) findViewById(R.id.hot_out_btn);
		carBtn = (LinearLayout) findViewById(R.id.hot_car_btn);
		homeBtn = (LinearLayout) findViewById(R.id.hot_home_btn);
		happyBtn = (LinearLayout) findViewById(R.id.hot_happy_btn);
		outBtn.setOnClickListener(this);
		carBtn.setOnClickListener(this);
		homeBtn.setOnClickListener(this);
		happyBtn.setOnClickListener(this);
		// 服务简介
		introduceLayout = (LinearLayout) findViewById(R.id.introduce_layout);
		introduceTxt = (TextView) findViewById(R.id.introduce_txt);
		// 返回
		backBtn = (ImageView) findViewById(R.id.search_back_btn);
		searchBtn = (TextView) findViewById(R.id.search_btn);
		backBtn.setOnClickListener(this);
		searchBtn.setOnClickListener(this);
		//解析jsonToWord
		if(NingBoApp.jsonToWord!=null){
			// Hot words are parsed from the app-wide cached JSON when it exists, so the request in
			// keyVolley is made only when no earlier response was cached.
			try {
				List<KeyWordBean> kb= ParseJsonCommon.parseJson(NingBoApp.jsonToWord,KeyWordBean.class);
				//简单判断
				if(kb != null && kb.size() > 0){
					for(int i = 0;i <kb.size();i++){
						// An entry with state "1" becomes the hint and the default searchWord, so
						// pressing search with an empty box searches it; every other entry becomes
						// a chip.
						if (kb.get(i).getState().equals("1")){
							searchEdt.setHint(kb.get(i).getKeyWord());
							searchWord=kb.get(i).getKeyWord();
						}else{
							addTxt(kb.get(i).getKeyWord());
							addTxt2(kb.get(i).getKeyWord());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			// No cached hot words yet, so they are fetched over the network.
			keyVolley();
		}
	}

	/**
	 * Posts to the hot-word endpoint with no parameters; Volley delivers the reply on the main
	 * thread, so views are changed directly there.
	 */
	private void keyVolley(){
		String url=NingBoApp.BaseUrl4 + "inter_Sou_hotWord.html";
		StringRequest request=new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String jsondata) {
						MyProgressDialog.stopProgressDialog();
						try {
							List<KeyWordBean> kb=ParseJsonCommon.parseJson(jsondata,KeyWordBean.class);
							if (kb != null && kb.size() > 0) {
								// Cached only when the parsed list is non-empty, so an empty or
								// unparsable reply is requested again next time the screen opens.
								NingBoApp.jsonToWord=jsondata;
								for(int i = 0;i < kb.size();i++){
									if (kb.get(i).getState().equals("1")){
										searchEdt.setHint(kb.get(i).getKeyWord());
										searchWord=kb.get(i).getKeyWord();
									}else{
										addTxt(kb.get(i).getKeyWord());
										addTxt2(kb.get(i).getKeyWord());
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							MyProgressDialog.stopProgressDialog();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						MyProgressDialog.stopProgressDialog();
					}
				});
		VolleyTool.getInstance(this).getmRequestQueue().add(request);
		// The dialog is shown after the request is queued, and both the success and the error
		// listeners close it.
		MyProgressDialog.createDialog(this, "正在载入关键字", true);
	}
	/**
	 * Adds a chip to txt_layout that fills the search box with its text and searches; margins and
	 * padding are raw pixel values.
	 */
	private void addTxt(String value) {
		final TextView textView = new TextView(this);
		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		lp.setMargins(20, 10, 20, 10);
		textView.setPadding(40, 5, 40, 5);
		textView.setGravity(Gravity.CENTER);
		textView.setText(value);
		textView.setBackgroundResource(R.drawable.bg_remen_result);
		textView.setLayoutParams(lp);
		
		textView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					searchEdt.setText(textView.getText().toString());
					searchWord = textView.getText().toString();
					search();
			}
		});
		txt_layout.addView(textView);
	}
	/**
	 * Same as addTxt, except the chip goes into txt2_layout.
	 */
	private void addTxt2(String value) {
		final TextView textView = new TextView(this);
		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		lp.setMargins(20, 10, 20, 10);
		textView.setPadding(40, 5, 40, 5);
		textView.setGravity(Gravity.CENTER);
		textView.setText(value);
		textView.setBackgroundResource(R.drawable.bg_remen_result);
		textView.setLayoutParams(lp);
		
		textView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					searchEdt.setText(textView.getText().toString());
					searchWord = textView.getText().toString();
					search();
			}
		});
		txt2_layout.addView(textView);
	}

	/**
	 * 查询
	 */
	private void search() {
		// Every search hides the introduction panel; doAction shows it again for "问答" and "简介"
		// results.
		introduceLayout.setVisibility(View.GONE);
		new SearchAsyn().execute();
	}

	/**
	 * 计时器开始
	 */
	private void startTiming() {
		// 禁用搜索按钮，防止出现连续查询操作
		searchBtn.setEnabled(false);
		// Blocks the search button until TIMING_OVER or the next onPostExecute enables it again.
		if (!timingLayout.isShown()) {
			timingLayout.setVisibility(View.VISIBLE);
		}
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				handler.sendEmptyMessage(TIMING_START);
			}
		};

		// Ticks every 16 ms with no first delay, each tick posting TIMING_START to the handler.
		timer.schedule(task, 0, 16);
	}

	/**
	 * 自动打开或者手动选择
	 * 
	 * @param num
	 */
	private void doAction(int num) {
		// The grid layout is shown even when the list is empty, which is the only effect the
		// countdown has after a search with no results.
		resGridLayout.setVisibility(View.VISIBLE);
		if (resGridData.size() != 0) {
			SearchBean searchBean = resGridData.get(num);
			String action = searchBean.getAction();
			// Actions are matched on their exact text, or on the first two characters for the "问答"
			// and "简介" prefixes.
			if(action.equals("应用")){
				if(searchBean.getPackageName().length() > 0){
					// An app that is not installed gets a download dialog using the GBK-decoded
					// link, and its id is stored in NingBoApp.AppId; an installed app is opened by
					// package and class name.
					if(!(AndroidUtils.checkApkIsExist(this,searchBean.getPackageName()))){
						UpdataInfoParser.showDownLoadDialog(this, CodeString.getGBKString(searchBean.getHttp()), searchBean.getIntro());
						NingBoApp.AppId = searchBean.getAppId()+"";
					}else{
						AndroidUtils.turnToOther(this, searchBean.getPackageName(),searchBean.getApkName(),searchBean.getClassName());
					}
				}else{
					// With no package name, the result opens MyNoteActivity with its name as
					// "title" and its URL as "url".
					Intent intent=new Intent(this,MyNoteActivity.class);
					intent.putExtra("title", searchBean.getAppName());
					intent.putExtra("url", searchBean.getAppUrl());
					startActivity(intent);
				}
			}else  if (action.substring(0, 2).equals("问答")) {
				resultLayout.setVisibility(View.GONE);
				hotLayout.setVisibility(View.VISIBLE);
				introduceLayout.setVisibility(View.VISIBLE);
				// Skips the two-character prefix and one more character, so "问答:abc" shows "abc".
				introduceTxt.setText(action.substring(3));
			}else  if (action.substring(0, 2).equals("简介")) {
				resultLayout.setVisibility(View.GONE);
				hotLayout.setVisibility(View.VISIBLE);
				introduceLayout.setVisibility(View.VISIBLE);
				introduceTxt.setText(action.substring(3));
			} else if (action.equals("设置") ||
					   action.equals("活动")) {
				// This and the other result-returning branches hand the choice to the calling
				// MainActivity through setResult and then close this screen.
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("yuyin_action", action);
				setResult(RESULT_OK, intent);
				finish();
			} else if (action.equals("充值")) {
				// Opens a given activity of another package, passing a download URL built from
				// BaseUrl4.
				AndroidUtils.turnToOtherFromUrl(this,"com.cyber.wallet", "com.cyber.wallet.LoadingActivity", NingBoApp.BaseUrl4 + "apk/yidongzhifu.apk");
				
			} else if (action.equals("扫二维码")) {
				Intent intent = new Intent(this, CaptureActivity.class);
				startActivity(intent);
			}  else if (action.equals("分享")) {
				// Like the "设置" case, but it also sets "changeFm" to true.
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("yuyin_action", action);
				intent.putExtra("changeFm", true);
				setResult(RESULT_OK, intent);
				finish();
			} else if (action.equals("软件下载")) {
				AndroidUtils.sendBrowser(this,
						"http://downloads.example/yingyongxiazai.jsp", "应用下载");
			} else if (action.equals("意见反馈")) {
				Intent feedbackIntent = new Intent(this,FeedBackActivity.class);
				startActivity(feedbackIntent);
			} else if (action.equals("关于")) {
				Intent aboutIntent = new Intent(this,AboutUsActivity.class);
				startActivity(aboutIntent);
			} else if (action.equals("检查更新")) {
				UpdataInfoParser.checkVersion(this);
			} else if (action.equals("县市选择")) {
				// Sends area id -1 with no area name.
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("yuyin_areaId", -1);
				setResult(RESULT_OK, intent);
				finish();
			} else if (getAreaId(action) != -1) {
				// Any of the twelve area names returns its id and its name; an action that matches
				// no branch does nothing.
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("yuyin_areaId", getAreaId(action));
				intent.putExtra("yuyin_areaname", action);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	// areaId对应List
	public static int getAreaId(String action) {
		// Maps each of the twelve area names to 0 to 11, in the order checked, and any other text
		// to -1; for example "智慧北仑" gives 7.
		int areaId = -1;
		if (action.equals("智慧宁波")) {
			areaId = 0;
		} else if (action.equals("智慧慈溪")) {
			areaId = 1;
		} else if (action.equals("智慧余姚")) {
			areaId = 2;
		} else if (action.equals("智慧江北")) {
			areaId = 3;
		} else if (action.equals("智慧镇海")) {
			areaId = 4;
		} else if (action.equals("智慧江东")) {
			areaId = 5;
		} else if (action.equals("智慧海曙")) {
			areaId = 6;
		} else if (action.equals("智慧北仑")) {
			areaId = 7;
		} else if (action.equals("智慧奉化")) {
			areaId = 8;
		} else if (action.equals("智慧鄞州")) {
			areaId = 9;
		} else if (action.equals("智慧象山")) {
			areaId = 10;
		} else if (action.equals("智慧宁海")) {
			areaId = 11;
		}
		return areaId;
	}

	/**
	 * Builds the adapter and click listener once; later calls only swap the adapter's list to the
	 * new resGridData and refresh the grid.
	 */
	private void initResAdapter() {
		if (resAdapter == null) {
			resAdapter = new DataAdapter<SearchBean>(this, resGridData,
					R.layout.layout_search_res_item,
					new DataAdapter.InitViewData<SearchBean>() {

						@Override
						public void initViewData(final View _convertView,
								List<SearchBean> _objList, int _position) {

							LinearLayout info_layout= (LinearLayout) _convertView.findViewById(R.id.info_layout);
							
							LinearLayout layout = (LinearLayout) _convertView
									.findViewById(R.id.yh_layout);
							LinearLayout resLayout = (LinearLayout) _convertView
									.findViewById(R.id.res_layout);

							TextView actionTxt = (TextView) _convertView
									.findViewById(R.id.res_action_txt);

							LinearLayout AppLayout = (LinearLayout) _convertView
									.findViewById(R.id.res_app_layout);
							final ImageView appImg = (ImageView) _convertView
									.findViewById(R.id.res_app_img);
							final ImageView view = (ImageView) _convertView
									.findViewById(R.id.yh_img);
							TextView appTxt = (TextView) _convertView
									.findViewById(R.id.res_app_txt);
							TextView view1= (TextView) _convertView
							.findViewById(R.id.yh_txt);
							final SearchBean searchBean = _objList
									.get(_position);
							// Backgrounds cycle through the four drawables by position: position 5
							// gives 5 % 4 = 1, which is item2_bg.
							resLayout.setBackgroundResource(resBgs[(_position) % resBgs.length]);
							
							AppLayout.setVisibility(View.VISIBLE);
							actionTxt.setVisibility(View.GONE);
							
							// Label rules: a "简介" prefix shows "简介", "应用" shows the app name, an
							// action containing "优惠" hides the info block, and anything else shows
							// the action text.
							if (searchBean.getAction().substring(0, 2).equals("简介")) {
								appTxt.setText("简介");
							} else {
								if (searchBean.getAction().equals("应用")) {
									appTxt.setText(searchBean.getAppName());
								} else {
									if(searchBean.getAction().contains("优惠")){
										info_layout.setVisibility(View.GONE);
									}else {
										appTxt.setText(searchBean.getAction());
									}
								}
							}

								// The icon URL is GBK-decoded first; an empty URL clears the
								// image.
								if (!CodeString.getGBKString(searchBean.getAppIcon()).equals("")) {
								Bitmap bitmap = asyncDownImage
										.loadDrawable(CodeString.getGBKString(searchBean.getAppIcon()),
												NingBoApp.cacheImgDir,
												new AsyncDownImage.ImageCallback() {

													@Override
													public void imageLoaded(
															Bitmap _bitmap) {
														appImg.setImageBitmap(_bitmap);
													}
												});
								// A cached bitmap is shown at once; otherwise the callback sets it
								// once the download finishes.
								if (bitmap != null) {
									appImg.setImageBitmap(bitmap);
								}
							} else {
								appImg.setImageBitmap(null);
							}
						}
					});
			resGridView.setAdapter(resAdapter);
			// A tap runs the same dispatch as the countdown, using the tapped position.
			resGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					doAction(position);
				}
			});
		} else {
			resAdapter.clearList();
			resAdapter.addList(resGridData);
			resAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from screens opened by doAction.
		SpeechUtility.getUtility().checkServiceInstalled();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 退出时释放连接
		mIat.cancel();
		// The recognizer is cancelled before it is destroyed, and the receiver registered in
		// onCreate is unregistered.
		mIat.destroy();
		unregisterReceiver(searchReceiver);
	}

	/**
	 * Returns the parsed results, or null when any step fails; onPostExecute treats null as a
	 * network error.
	 */
	private class SearchAsyn extends AsyncTask<String, Void, List<SearchBean>> {

		@Override
		protected List<SearchBean> doInBackground(String... arg0) {
			String url = NingBoApp.BaseUrl4 + "inter_Sou_sousouList.html";
			List<SearchBean> keyList = new ArrayList<SearchBean>();
			String mob="";
			try {
				Map<String, String> param = new HashMap<String, String>();
				// Sends the stored phone number, or a fixed fallback value when none is stored.
				if(NingBoApp.PHONE_Number !=null && NingBoApp.PHONE_Number.length() > 0){
					 mob=NingBoApp.PHONE_Number;
				}else{
					mob="12345678912";
				}
				
				param.put("mobile", mob);
				param.put("userDer", NingBoApp.PHONE_IMEI);
				// searchWord is read when the task runs, so it carries whatever the box, a chip, a
				// hint or the intent put there last.
				param.put("keyword", searchWord);
				param.put("type", "1");
				// The raw reply is kept in jsonData for onPostExecute.
				jsonData = HttpConBase.getJsonByPost(url, param, "UTF-8");
				System.out.println("搜索结果===="+ jsonData);
				keyList = ParseJsonCommon
						.parseJson(jsonData, SearchBean.class);
				return keyList;
			} catch (Exception e) {
				// Any failure in the request or the parsing ends with null.
				e.printStackTrace();
				System.out.println(e);
				try {
					return null;
				} catch (Exception e2) {
					System.out.println(e2);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<SearchBean> result) {
			super.onPostExecute(result);
			//停止加载图标
			MyProgressDialog.stopProgressDialog();
			searchBtn.setEnabled(true);
			// Re-enables the search button and plays the finished sound for every outcome,
			// including failure.
			MediaPlayerUtils.playerVoice(SearchActivity.this,
					R.raw.search_over);

			// Null means the request or parsing failed; an empty list is a valid answer with no
			// matches.
			if (result != null) {
				hotLayout.setVisibility(View.GONE);
				resultLayout.setVisibility(View.VISIBLE);

				resGridData = result;

				resGridView.setVisibility(View.VISIBLE);
				// 第一个结果类型为6或3时不显示GridView
				if(resGridData.size() > 0){
					// Only the first result's type decides whether the grid is hidden; types "6"
					// and "3" show text instead of a grid.
					SearchBean sb = resGridData.get(0);
					if(sb.getType().equals("6") || sb.getType().equals("3")){
						resGridView.setVisibility(View.GONE);
					}
				}

				// Must run after resGridData is set, because the adapter takes its list from that
				// field.
				initResAdapter();

				noresulttoremen_txt.setText("搜索结果");
				// No matches: shows the no-result text and the hot chips, then starts the
				// countdown; because the list is empty, doAction(0) at the end does nothing else.
				if (result.size() == 0) {
					txt2_layout.setVisibility(View.VISIBLE);
					noresult_layout.setVisibility(View.GONE);
					keyWordTxt.setText(getResources().getString(R.string.no_search_res));
					actionTxt.setText("正在为您打开");
					targetTxt.setText("热门搜索");
					timingLayout.setVisibility(View.VISIBLE);
					resGridLayout.setVisibility(View.GONE);
					startTiming();
					noresulttoremen_txt.setText("热门搜索");
				} else {
					String keys = "";
					txt2_layout.setVisibility(View.GONE);
					noresult_layout.setVisibility(View.VISIBLE);
					try {
						// The "word" field comes from the raw reply; if it is missing or
						// unreadable, the header shows an empty list of keywords.
						JSONObject jdata = new JSONObject(jsonData);
						keys = jdata.getString("word");
					} catch (JSONException e) {
						e.printStackTrace();
						System.out.println(e);
					}
					keyWordTxt.setText("您提到了:" + keys);
					
					//判断返回结果
					SearchBean sb = resGridData.get(0);
					if(sb.getType().equals("6")){
						// 随机取一个结果显示
						int randomIndex = (int) (Math.random()*resGridData.size());
						// Math.random() is in [0, 1), so the index is always in range; with 4
						// results and 0.8, it is (int) 3.2 = 3.
						SearchBean sb0 = resGridData.get(randomIndex);
						keyWordTxt.setText(sb0.getAction());
						noresult_layout.setVisibility(View.GONE);
						txt2_layout.setVisibility(View.VISIBLE);
						
						noresulttoremen_txt.setText("热门搜索");
					}else if(sb.getType().equals("3")){
						// Type "3" shows the first result's action text in place of the keyword
						// header.
						keyWordTxt.setText(sb.getAction());

						noresult_layout.setVisibility(View.GONE);
						txt2_layout.setVisibility(View.VISIBLE);
						noresulttoremen_txt.setText("热门搜索");
						
					}
					
					// Runs after the type 6/3 handling, so those types still reach the
					// single-result checks below.
					SearchBean searchBean = result.get(0);
					// 只有一项问答结果时直接执行
					if (result.size() == 1 &&
						searchBean.getAction().substring(0, 2).equals("问答")) {
						// A single "问答" result is shown at once, with no countdown.
						doAction(0);
					} else if (result.size() == 1&& searchBean.isSame()) {
						// 只匹配一项，倒计时后自动打开
						timingLayout.setVisibility(View.VISIBLE);
						// Exactly one exact match: the target is labelled like a grid item and
						// opened when the countdown ends.
						resGridLayout.setVisibility(View.GONE);
						actionTxt.setText("正在为您打开");
						if (searchBean.getAction().equals("应用")) {
							targetTxt.setText(searchBean.getAppName());
						} else {
							if (searchBean.getAction().substring(0, 2).equals("简介")) {
								targetTxt.setText("简介");
							} else {
								targetTxt.setText(searchBean.getAction());
							}
						}
						startTiming();
						// 否，则显示列表
					} else {
						// Several results, or one result that is not an exact match, are left for
						// the user to pick from the grid.
						timingLayout.setVisibility(View.GONE);
						resGridLayout.setVisibility(View.VISIBLE);
						actionTxt.setText("以下搜索结果请选择");
						targetTxt.setText("");		
					}
				}
			} else {
				// Shown whenever doInBackground returned null.
				Toast.makeText(SearchActivity.this, R.string.string_not_network,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	@Override
	public void onClick(View v) {
		// 点击其他区域时隐藏软键盘
		if (v != searchEdt &&
				v != deleteBtn) {
			// Every clicked view except the search box and the clear icon hides the soft keyboard
			// first.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEdt.getWindowToken(), 0);
		}
		// 语音输入
		if (v == micBtn) {
			popupWindow.showMic(getWindow().getDecorView(), searchEdt);
		} else if (v == againBtn) {
			// Cancels the countdown without running its action, then shows the hot-search panel
			// again.
			isStop = true;
			handler.sendEmptyMessage(TIMING_OVER);
			resultLayout.setVisibility(View.GONE);
			hotLayout.setVisibility(View.VISIBLE);
		} else if (v == deleteBtn) {
			searchEdt.setText("");
			searchWord = "";
		} else if (v == outBtn) {
			// The four hot buttons return codes 1 to 4 in "yuyin_toApp" to MainActivity and close
			// this screen.
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("yuyin_toApp", 1);
			setResult(RESULT_OK, intent);
			finish();
		} else if (v == carBtn) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("yuyin_toApp", 2);
			setResult(RESULT_OK, intent);
			finish();
		} else if (v == homeBtn) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("yuyin_toApp", 3);
			setResult(RESULT_OK, intent);
			finish();
		} else if (v == happyBtn) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("yuyin_toApp", 4);
			setResult(RESULT_OK, intent);
			finish();
		} else if (v == backBtn) {
			// A disabled search button means a search or countdown is running; stopping the
			// countdown keeps doAction from firing on a closing screen.
			if (!searchBtn.isEnabled()) {
				isStop = true;
				handler.sendEmptyMessage(TIMING_OVER);
			}
			finish();
		} else if (v == searchBtn) {
			// Disabled until onPostExecute, so repeated taps cannot start overlapping searches.
			searchBtn.setEnabled(false);
			search();
		} else if (v == resMicImg) {
			popupWindow.showMic(getWindow().getDecorView(), searchEdt);
		} 
	}
}
