/*
 * Collects static helpers that turn requests into Android Intents and system calls. They cover
 * opening URLs in external or in-app browsers, dialing, sending SMS, playing video, launching or
 * installing other apps, reading version info, managing a launcher shortcut and checking run
 * state. Most helpers build an Intent and pass it straight to Context.startActivity, so a missing
 * handler raises from that call unless the helper catches it. turnToOther uses checkApkIsExist and
 * checkApkExist to launch an installed app, and otherwise installs an apk copied from assets.
 * sendToOther sends http URLs to BrowserActivity through sendBrowser and treats other strings as
 * activity class names.
 */
package com.fendafen.lib.utils;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.fendafen.lib.R;
import com.fendafen.lib.ui.browser.BrowserActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安卓操作工具类
 * @Title: AndroidUtils.java
 */
public class AndroidUtils {

	/**
	 * 构建用系统中某个可用浏览器打开url的Intent
	 * @param ctx
	 * @param url
	 * @param isFirst
	 * @return
	 */
	public static Intent openBrowser(Context ctx, String url, boolean isFirst){
		// Builds a text/html VIEW Intent and pins it to a resolved activity. It scans from the
		// last match down to index 1 and takes the first entry whose class name can be set. With
		// zero or one match the loop never runs, and the Intent stays implicit, so the system
		// chooses.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setDataAndType(uri, "text/html");

		Map<Integer, ResolveInfo> browserMap = getCanOpenResolveMap(ctx, intent);
		int browserSize = browserMap.size();
		
		for (int i = browserSize-1; i > 0; i--) {
			ResolveInfo info = browserMap.get(i);
			try {
				intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
				break;
			} catch (Exception e) {
				continue;
			}
		}
		return intent;
	}
	
	/**
	 * 接收系统所有可用的浏览器跟进用户的选择
	 * @param ctx
	 * @param url
	 * @return
	 */
	public static Intent openBrowserByUserChose(Context ctx, String url){
		// Returns an untargeted text/html VIEW Intent, which leaves the choice of browser to the
		// system; the caller must start it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setDataAndType(uri, "text/html");

		return intent;
	}
	
	/**
	 * 筛选可用的浏览器列表
	 * @param ctx
	 * @param intent
	 * @return
	 */
	public static Map<Integer, ResolveInfo> getCanOpenResolveMap(Context ctx, Intent intent){
		
		// Keys are positions in the query result, from 0 to size-1, and openBrowser fetches
		// entries by those indexes. An empty map is returned when nothing resolves or the list is
		// null.
		Map<Integer, ResolveInfo> map = new HashMap<Integer, ResolveInfo>();
		List<ResolveInfo> rInfos = ctx.getPackageManager().queryIntentActivities(intent, 0);
		if (rInfos != null) {
			for (int i = 0; i < rInfos.size(); i++) {
				ResolveInfo info = rInfos.get(i);
				map.put(i, info);
			}
			return map;
		}
		else{
			return map;
		}
	}
	
	/**
	 * 检测对应的应用是否存在,有则返回对应intent
	 * @return
	 */
	public static Intent checkApkExist(Context ctx, String packageName) {
		// Returns the package's launch Intent. It returns null for a null or blank name, for a
		// package with no launcher entry, or on any exception from the package manager.
		if (packageName == null || "".equals(packageName.trim())) {
			return null;
		} else {
			try {
				PackageManager packageManager = ctx.getPackageManager(); 
				return packageManager.getLaunchIntentForPackage(packageName);
			} catch (Exception e) {
				return null;
			}
		}
	}
	
	/**
	 * 检查包是否存在
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean checkApkIsExist(Context context, String packageName) {
		// Scans every installed application for an exact package-name match. A null or empty name,
		// or any exception, gives false. Unlike checkApkExist, this method does not trim the name.
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			List<ApplicationInfo> applicationInfos = context.getPackageManager().getInstalledApplications(0);
			for (ApplicationInfo applicationInfo : applicationInfos) {
				if (applicationInfo.packageName.equals(packageName)) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 判断App是否在运行中
	 * @param appName
	 * @param context
	 * @return
	 */
	public static boolean checkAppRun(String appName, Context context){
		// Checks up to 100 running tasks and returns true when the top or base activity of any of
		// them belongs to the package appName.
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(100);
		boolean isAppRunning = false;
		for(ActivityManager.RunningTaskInfo ti: rti){
			if(ti.topActivity.getPackageName().equals(appName)||ti.baseActivity.getPackageName().equals(appName)){
				isAppRunning = true;
				break;
			}
		}
		return isAppRunning;
	}
	
	/**
	 * 唤起系统拨号界面
	 * @param context
	 * @param phoneNum
	 */
	public static void goPhoneDial(Context context,String phoneNum){
		// ACTION_VIEW on a tel: URI opens the dialer with the number filled in but does not call,
		// unlike derectPhoneDial, which uses ACTION_CALL.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("tel:" + phoneNum));
		context.startActivity(intent);
	}
	
	/**
	 * 直接拨出 
	 * @param context
	 * @param phoneNum
	 */
	public static void derectPhoneDial(Context context,String phoneNum){
		Intent intent = new Intent();
		// ACTION_CALL places the call at once, which needs the CALL_PHONE permission.
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + phoneNum));
		context.startActivity(intent);
	}
	
	/**
	 * 跳转到浏览器
	 * @param _context
	 * @param url
	 * @param title
	 */
	public static void sendBrowser(Context _context,String url,String title){
		// Keeps the back button shown in BrowserActivity.
		sendBrowser(_context, url, title, true);
	}
	
	/**
	 * 调转到浏览器
	 * @param _context
	 */
	public static void sendBrowser(Context _context,String url,String title,boolean _hasBack){
		// The extras use the names BrowserActivity reads: url, webName and hasBack. An empty or
		// non-http(s) url there falls back to its home page.
		Intent infoIntent = new Intent(_context, BrowserActivity.class);
		infoIntent.putExtra("url", url);
		infoIntent.putExtra("webName", title);
		infoIntent.putExtra("hasBack", _hasBack);
	    _context.startActivity(infoIntent);
	}
	
	/**
	 * 跳转到播放视频
	 */
	public static void turnToVideo(Context _context,String _url){
        Intent videoIntent = new Intent(Intent.ACTION_VIEW);
        Uri videoUri = Uri.parse(_url);
        // Typing the Uri as video/mp4 routes it to a video player rather than a browser.
        videoIntent.setDataAndType(videoUri,"video/mp4"); 
        _context.startActivity(videoIntent);
	}
	
	/**
	 * 播放流量视频(输入到外部浏览器)
	 * @param _context
	 * @param _url
	 */
	public static void turnToFlowVideo(Context _context,String _url){
		Uri uriUrl = Uri.parse(_url);  
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);  
		// FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context. The Uri has no type,
		// so any app that views it may answer.
		launchBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		_context.startActivity(launchBrowser);  ;
	}

	/**
	 * 跳转到指定的界面
	 * @param _context
	 * @param _packageName
	 * @param _apkName
	 */
	public static void turnToOther(Context _context,String _packageName, String _apkName){
		// Assumes the entry activity is SplashActivity in the package itself; for example, package
		// com.a.b gives com.a.b.SplashActivity.
		turnToOther(_context, _packageName, _apkName, _packageName + "." + "SplashActivity");
	}
	
	/**
	 * 跳转到指定界面(加入启动类)
	 * @param _context
	 * @param _packageName
	 * @param _apkName
	 * @param _MainClassActivity
	 */
	public static void turnToOther(Context _context,String _packageName, String _apkName, String _MainClassActivity){
		// An installed app is started from its launch Intent, or, if it has none, from the
		// explicit entry class with ACTION_MAIN; a failure there shows a toast. An app that is not
		// installed is installed from an apk bundled in assets under _apkName.
		boolean isOk = checkApkIsExist(_context, _packageName);
		if (isOk) {
			Intent intent = checkApkExist(_context, _packageName);
			if(intent != null){
				_context.startActivity(intent);
			} else {
				try {
					Intent launchIntent = new Intent();
		            //设置启动的apk包名和入口Activity路径
		            ComponentName tComp = new ComponentName(_packageName,
		            		_MainClassActivity);
		            launchIntent.setComponent(tComp);   //设置要启动的组件
		            launchIntent.setAction(Intent.ACTION_MAIN);
		            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            _context.startActivity(launchIntent);
					
				} catch (Exception e) {
					Toast.makeText(_context, "没有找到该应用!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
		}else {
			// Target path for the copied apk. The installer opens only when the copy reports
			// success; otherwise nothing visible happens.
			String fileStr = "mnt/sdcard/Download/"+_apkName;
			File tempFile = new File(fileStr);
			// mkdirs makes the folder that the copy writes the apk into.
			if(!tempFile.exists()){
				tempFile.getParentFile().mkdirs();
			}
			if(FileUtils.copyFileFromAssets(_context, _apkName, tempFile.toString())){
				Intent intent = new Intent();
				intent.setAction(android.content.Intent.ACTION_VIEW);
				// The apk MIME type makes the system package installer handle the file Uri.
				intent.setDataAndType(Uri.fromFile(tempFile), "application/vnd.android.package-archive");//设置文件类型
				_context.startActivity(intent);
			}
		}
	}
	
	/**
	 * 获取应用版本名字
	 * @param context
	 * @return
	 */
	public static String getAppVersion(Context context){
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		String version = "1.0.1";
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}
	
	/**
	 * 获取应用版本号
	 * @param context
	 * @return
	 */
	public static int getAppVersionCode(Context context){
		PackageManager packageManager = context.getPackageManager();
		// Fallback of 1 when the package lookup fails.
		int version = 1;
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			version = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}
	
	/**
	 * 发送短信
	 * @param _content
	 */
	public static void sendMsm(Context _context,String _number,String _content){
		try{
				// Sends the text directly through the default SmsManager. The sent PendingIntent
				// wraps an empty Intent, and any exception, such as a missing SMS permission,
				// shows a retry toast.
				SmsManager sms = SmsManager.getDefault();
				PendingIntent mPI = PendingIntent.getBroadcast(_context, 0, new Intent(), 0);
				sms.sendTextMessage(_number, null, _content, mPI, null);
			}
		catch(Exception ex){
			Toast.makeText(_context, "操作错误,请重试.", Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}
	
	/**
	 * 进入短信系统
	 * @param context
	 * @param phone
	 * @param content
	 */
	public static void goSmsSystem(Context context,String phone,String content){
		// Opens the messaging app with the recipient and body filled in; the user must send the
		// message.
		Uri uri = Uri.parse("smsto:"+phone);  
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);  
		intent.putExtra("sms_body", content);   
		context.startActivity(intent); 
	}
	
	/**
	 * 跳转到指定界面(跳转类或网络连接)
	 * @param url
	 * @param title
	 */
	public static void sendToOther(Context context,String url,String title){
		// A null or empty url does nothing. A value starting with "http" goes to BrowserActivity.
		// Anything else must be a fully qualified activity class name, such as
		// com.fendafen.lib.ui.browser.BrowserActivity, loaded with Class.forName; a missing class
		// shows a toast.
		if (url != null && url.length() > 0){
			try {
				if(url.startsWith("http")){
					//采用浏览器打开网址
					sendBrowser(context,url,title);
				}
				else {
					Class<?> toClass = Class.forName(url);
					Intent intent = new Intent(context,toClass);
					context.startActivity(intent);
				}
				
			} catch (Exception ex) {
				Toast.makeText(context, "跳转错误，该界面不存在~", Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * 加载R.Drawable动态获取img
	 * @return
	 */
	public static int getImage(Class<?> _class,String pic){
		// Reads, by reflection, an int field named pic from the given class. A blank name, a
		// missing field or a failed read returns ic_launcher.
		int i = R.drawable.ic_launcher;
		if(pic == null || pic.trim().equals("")){return i;}
		try {
			Field field = _class.getDeclaredField(pic);
			// For a static field, the object argument is ignored. A non-static or non-int field
			// throws and falls back to ic_launcher.
			i = field.getInt(pic);
		} catch (SecurityException e1) {
			return R.drawable.ic_launcher;
		} catch (NoSuchFieldException e1) {
			return R.drawable.ic_launcher;
		} catch (IllegalArgumentException e) {
			return R.drawable.ic_launcher;
		} catch (IllegalAccessException e) {
			return R.drawable.ic_launcher;
		}
		return i;
	}
	
	/**
	 * 判断是否已创建快捷方式
	 * @param _context
	 */
	public static boolean isAddShortCut(Context _context) {
		boolean isInstallShortcut = false; 
        final ContentResolver cr = _context.getContentResolver();
        // Queries the launcher favorites table, found through the provider guarded by
        // READ_SETTINGS, for a row titled with this app's name; any matching row counts as an
        // existing shortcut.
        String authority = getAuthorityFromPermission(_context.getApplicationContext(),
                "com.android.launcher.permission.READ_SETTINGS");
        //为了得到launcher当前页面的快捷方式的数据库链接，从而可对当前页面的快捷方式数据库中的数据进行操作
        final Uri CONTENT_URI = Uri.parse("content://" + authority + "/favorites?notify=true");
        Cursor c = cr.query(CONTENT_URI, new String[] {
                "title", "iconResource"
        }, "title=?",
                new String[] {
           _context.getString(R.string.app_name)
               }, null);
        if (c != null && c.getCount() > 0) {
            isInstallShortcut = true;
        }
        // Closes every non-null cursor, whether or not it matched.
        if (c != null) {
            c.close();
        }
        
        return isInstallShortcut;
	}
	
	/**
	 * 进行创建快捷方式
	 * @param _context
	 */
	public static void addShortCut(Context _context) {
		// 给ShortCut添加Name
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // Broadcasts the launcher install-shortcut action under the app name; duplicate=false asks
        // the launcher not to add a second copy.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, _context.getResources().getString(R.string.app_name));

        // 给ShortCut添加Icon
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(_context.getApplicationContext(), R.drawable.ic_launcher);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconRes);
        shortcut.putExtra("duplicate", false);

        // 给ShortCut添加Launch Class
        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(_context, R.drawable.ic_launcher);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The shortcut relaunches the class of the passed Context, so call this with the activity
        // that the shortcut should open.
        mainIntent.setClassName(_context, _context.getClass().getName());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, mainIntent);
        _context.sendBroadcast(shortcut);
	}
	
	/**
	 * 获取系统Launcher数据
	 * @param context
	 * @param permission
	 * @return
	 */
	public static String getAuthorityFromPermission(Context context, String permission) {
        // Returns the authority of the first provider, across all installed packages, whose read
        // or write permission equals the given one. It returns null when the permission is empty
        // or when no provider matches.
        if (TextUtils.isEmpty(permission)) {
            return null;
        }
        List<PackageInfo> packInfos = context.getPackageManager().getInstalledPackages(
                PackageManager.GET_PROVIDERS);
        if (packInfos == null) {
            return null;
        }
        for (PackageInfo info : packInfos) {
            ProviderInfo[] providers = info.providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    if (permission.equals(provider.readPermission)
                            || permission.equals(provider.writePermission)) {
                        return provider.authority;
                    }
                }
            }
        }
        return null;
    }
	
	public static boolean isFirstRun(Context _context,String _appShareXml) throws NullPointerException {
		
		// A null or blank preferences name throws NullPointerException. The stored isFirst flag
		// defaults to true: the first call writes false and returns true, and each later call on
		// that file returns false.
		if(_appShareXml == null || _appShareXml.trim().length()<=0){
			throw new NullPointerException("SharedPreferences名称不能为空!"); 
		}
		else{
				boolean isFirst = false;
				SharedPreferences sp = _context.getSharedPreferences(_appShareXml, Context.MODE_PRIVATE);
				if (sp.getBoolean("isFirst", true)) {
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("isFirst", false);
					editor.commit();
					isFirst = true;
				}
				return isFirst;
		}
	}
	
	/**
	 * 判断当前activity进程是否是前台进程
	 * @param context
	 * @return
	 */
	public static boolean isRunningForeground (Context context) {
	    ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
	    // Reads the top activity of the most recent task and returns true only when its package
	    // equals this app's package.
	    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
	    String currentPackageName = cn.getPackageName();
	    if(!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
	        return true ;
	    }
	    return false;
	}
	
}
