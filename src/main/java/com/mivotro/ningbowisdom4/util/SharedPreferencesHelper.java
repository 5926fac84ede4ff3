/*
 * Stores and reads the user's phone number under the key user_phone in one private preferences
 * file, which is cached in a static field after the first lookup.
 */
package com.mivotro.ningbowisdom4.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivotro.ningbowisdom4.NingBoApp;

/**       
 * SharedPreferences 的单例,方便存取  
 */
public class SharedPreferencesHelper {

	private static SharedPreferences sp = null;
	
	//单例模式
	public static SharedPreferences getSingleSP(Context context){  
		if (sp == null){  
			// Only the first caller's context is used; later calls return the cached instance,
			// whatever context they pass.
			sp = context.getSharedPreferences(NingBoApp.share_xml, Context.MODE_PRIVATE);  
        }  
        return sp;  
    } 
	
	//向sp文件写入电话号码
	public static void putPhone2SP(String phoneNum,Context context){
		SharedPreferences sp = SharedPreferencesHelper.getSingleSP(context);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("user_phone", phoneNum);
		edit.commit();
	}
	
	//从sp文件中  获取
	public static String getPhone2SP(Context context){
		SharedPreferences sp = SharedPreferencesHelper.getSingleSP(context);
		return sp.getString("user_phone", "");
	}
}
