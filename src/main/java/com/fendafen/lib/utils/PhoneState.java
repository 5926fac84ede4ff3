package com.fendafen.lib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机工具类
 */

public class PhoneState {
	

	/**
	 * The manager is cached after the first call, so later calls reuse the first context's
	 * service.
	 */
	private static TelephonyManager pManager=null;
	
	private static void getPhoneManager(Context context){
		if(pManager==null){
			pManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		}
	}
	
	/**
	 * 获取手机号码
	 * @param context 上下文
	 * @return 手机号码
	 */
	public static String getPhoneNumber(Context context) {
		getPhoneManager(context);
		String phone="";
		if(pManager!=null){
			// Can return null or an empty string when the SIM does not store the number, and needs
			// phone-state permission.
			phone=pManager.getLine1Number();
		}
		return phone;
	}
	
	/**
	 * 获取手机唯一标识
	 * @param context 上下文
	 * @return 手机设备唯一标记
	 */
	public static String getPhoneIMEI(Context context) {
		getPhoneManager(context);
		String IMEI="";
		if(pManager!=null){
			IMEI=pManager.getDeviceId();
		}
		return IMEI;
	}
	
	/**
	 * 判断手机是否是中国移动
	 * @param context 上下文
	 * @return boolean -> true 为中国移动 false 不是中国移动
	 */
	public static boolean isChinaMobile(Context context){
		getPhoneManager(context);
		// No null check here, unlike the other getters; an empty operator string simply returns
		// false.
		String networkoper=pManager.getNetworkOperator();
		// The operator string is MCC plus MNC, so only this exact code counts; other codes of the
		// same operator return false.
		return networkoper.trim().equals("46000");
	}
}
