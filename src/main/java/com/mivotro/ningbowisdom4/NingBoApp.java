/*
 * Holds app-wide state in static fields that other classes read and write directly: server
 * addresses, cached JSON replies, the chosen area, locations, and device and screen data. onCreate
 * fills the startup values once per process, before any activity starts. It opens the shared
 * preferences with one shared editor, reads the notification switch, records device identifiers
 * and display metrics, sets the image cache path, and starts the speech SDK with the app id from
 * resources.
 */
package com.mivotro.ningbowisdom4;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.iflytek.cloud.SpeechUtility;
import com.mivotro.ningbowisdom.ui.R;
import com.fendafen.lib.utils.PhoneState;

/**
 * 应用全局数据
 */
public class NingBoApp extends Application {

	/** 服务器地址 */
	public static String BaseUrl4 = "http://127.0.0.1:8088/zhihuinb/";
	/** 积分商城服务器地址 */
	public static String MallUrl = "http://127.0.0.1:8088/";
	public static String share_xml = "ningbo_share";

	/** 缓存的json数据 */
	public static String jsonToArea;
	public static String jsonToWord;
	/**
	 * FirstFragment reads these two replies and treats null as a reason to fetch from the server
	 * again.
	 */
	public static String jsonToBanner;
	public static String jsonToMyBus;

	/** 当前区域 */
	public static String myAreaName;
	public static String myAreaID;
	public static int myAppID;
	public static String myAppName;
	public static String AppId;

	/** 定位位置 */
	public static double my_lat;
	public static double my_lon;
	public static double self_lat;
	public static double self_lon;

	/** 消息提醒开关 */
	public static boolean isopen;
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;

	public static String PHONE_IMEI;
	public static String PHONE_Number;
	/**
	 * When true, FirstFragment fetches the saved bus stops again on its next resume, and it clears
	 * the flag itself.
	 */
	public static boolean mybusUpdata;
	public static boolean Net_state;

	public static int screenWidth;
	public static int screenHeight;
	public static float screenDensityDpiRadio;

	public static int maxPool;
	public static String cacheImgDir;

	public static String logId;
	public static long logintime;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences(share_xml, Context.MODE_PRIVATE);
		editor = preferences.edit();
		// The switch defaults to on when the newsopen key has never been saved.
		isopen = preferences.getBoolean("newsopen", true);
		PHONE_IMEI = PhoneState.getPhoneIMEI(this);
		PHONE_Number = PhoneState.getPhoneNumber(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// density is the dp-to-pixel scale factor, for example 2.0 on a 320 dpi screen, not the
		// dpi itself.
		screenDensityDpiRadio = dm.density;
		// getCacheDir() returns a File, so the concatenation uses its path; the trailing slash
		// lets file names be appended directly.
		cacheImgDir = getCacheDir() + "/img/";
		maxPool = 5;
		logintime = System.currentTimeMillis();
		myAreaName = myAppName = "智慧宁波";
		myAppID = 0;
		SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));
	}
}
