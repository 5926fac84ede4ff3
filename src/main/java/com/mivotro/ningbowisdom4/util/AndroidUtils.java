/*
 * Static helpers built on Android platform services: they open URLs, videos, the dialer and SMS,
 * query the package manager for install and run state and version, decode bitmaps with optional
 * downscaling, look up drawables by reflection, check for and add launcher shortcuts, and keep a
 * first-run flag. The class holds no state of its own. The turnToOther and turnToOtherFromUrl
 * variants first call checkApkIsExist, then launch the target or fall back to a download dialog or
 * an install from assets. openBrowser resolves through getCanOpenResolveMap, and isAddShortCut
 * finds the launcher's provider through getAuthorityFromPermission. Only isFirstRun writes
 * persistent state, a flag in shared preferences.
 */
package com.mivotro.ningbowisdom4.util;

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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.fendafen.lib.ui.browser.BrowserActivity;
import com.fendafen.lib.utils.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidUtils {

	/**
	 * 功能：获取用浏览器打开该地址的Intent
	 * 
	 * @param ctx
	 * @param url
	 * @return
	 */
	public static Intent openBrowser(Context ctx, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setDataAndType(uri, "text/html");
		// Keys run from 0 to n-1 in the package manager's result order, so get(i) below walks the
		// matches in that order.
		Map<Integer, ResolveInfo> browserMap = getCanOpenResolveMap(ctx, intent);// 得到可打开的应用map
		for (int i = 0; i < browserMap.size(); i++) {
			ResolveInfo resolveInfo = browserMap.get(i);
			try {
				// Pins the intent to the first resolved activity and stops there; the catch moves
				// on to the next entry only if this step throws. With no matches the intent stays
				// implicit and the system chooses.
				intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
				break;
			} catch (Exception e) {
			}
		}
		return intent;
	}

	/**
	 * 功能：获取由用户选择浏览器打开该地址的Intent
	 * 
	 * @param ctx
	 * @param url
	 * @return
	 */
	public static Intent openBrowserByUserChose(Context ctx, String url) {
		// No component is set, so the system resolves the activity itself and may ask the user to
		// pick one.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setDataAndType(uri, "text/html");
		return intent;
	}

	/**
	 * 获取所有可打开该intent的map
	 * 
	 * @param ctx
	 * @param intent
	 * @return
	 */
	public static Map<Integer, ResolveInfo> getCanOpenResolveMap(Context ctx, Intent intent) {
		Map<Integer, ResolveInfo> map = new HashMap<Integer, ResolveInfo>();
		// 查询可用程序列表
		final PackageManager pm = ctx.getPackageManager();
		// A null list is skipped, so the caller gets an empty map rather than null.
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ResolveInfo r = list.get(i);
				map.put(i, r);
			}
		}
		return map;
	}

	/**
	 * 功能：获取该应用的启动Intent，未安装时返回null
	 * 
	 * @param ctx
	 * @param packageName
	 * @return
	 */
	public static Intent checkApkExist(Context ctx, String packageName) {
		Intent i = null;
		// Null, empty or whitespace-only names return null without touching the package manager.
		if (packageName == null || "".equals(packageName.trim()))
			return i;
		try {
			PackageManager pm = ctx.getPackageManager();
			// Null here means the package has no launchable entry; any thrown exception is also
			// reported as null.
			i = pm.getLaunchIntentForPackage(packageName);
		} catch (Exception e) {
			return null;
		}
		return i;
	}

	/**
	 * 功能：查询该应用是否运行中
	 * 
	 * @param appName
	 * @return
	 */
	public static boolean checkAppRun(String appName, Context context) {
		boolean isAppRunning = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at up to 100 tasks and counts the app as running if it is the top or the base
		// activity of any of them.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo info : list) {
			if (info.topActivity.getPackageName().equals(appName) || info.baseActivity.getPackageName().equals(appName)) {
				isAppRunning = true;
				break;
			}
		}
		return isAppRunning;
	}

	/**
	 * 功能：查询该应用是否安装
	 * 
	 * @param ctx
	 * @param packageName
	 * @return
	 */
	public static boolean checkApkIsExist(Context ctx, String packageName) {
		boolean isApkExist = false;
		// Only null and the exact empty string are rejected here; a blank name still goes through
		// the scan and simply finds no match.
		if (packageName == null || "".equals(packageName))
			return isApkExist;
		try {
			PackageManager pm = ctx.getPackageManager();
			// Linear scan of every installed application; any exception during it reports false.
			List<ApplicationInfo> pList = pm.getInstalledApplications(0);
			for (ApplicationInfo pack : pList) {
				if (pack.packageName.equals(packageName)) {
					isApkExist = true;
					break;
				}
			}
		} catch (Exception e) {
			return isApkExist;
		}
		return isApkExist;
	}



	/*
	 * 功能：启动拨号界面
	 * 
	 * @param phoneNum
	 */
	public static void goPhoneDial(Context context, String phoneNum) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// A tel: URI with ACTION_VIEW opens the dialer with the number filled in and does not
		// place the call.
		intent.setData(Uri.parse("tel:" + phoneNum));
		context.startActivity(intent);
	}

	/**
	 * 打开内置浏览器
	 * 
	 * @param _context
	 * @param url
	 * @param title
	 */
	public static void sendBrowser(Context _context, String url, String title) {
		// Address and title travel as the extras url and webName.
		Intent infoIntent = new Intent(_context, BrowserActivity.class);
		infoIntent.putExtra("url", url);
		infoIntent.putExtra("webName", title);
		_context.startActivity(infoIntent);
	}



	/**
	 * 地址直接跳转到视频
	 * 
	 * @param _context
	 * @param _url
	 */
	public static void turnToVideo(Context _context, String _url) {
		Intent videoIntent = new Intent(Intent.ACTION_VIEW);
		Uri videoUri = Uri.parse(_url);
		// The explicit mp4 type steers resolution toward video players instead of browsers.
		videoIntent.setDataAndType(videoUri, "video/mp4");
		_context.startActivity(videoIntent);
	}

	/**
	 * 用外部应用打开视频地址
	 * 
	 * @param _context
	 * @param _url
	 */
	public static void turnToFlowVideo(Context _context, String _url) {
		Uri uriUrl = Uri.parse(_url);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		// NEW_TASK lets callers start this from a context that is not an activity; the type is
		// left for the system to infer from the URI.
		launchBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		_context.startActivity(launchBrowser);
	}

	/**
	 * 功能：已安装则跳转到目标应用，否则提示下载
	 * 
	 * @param _context
	 * @param _parkage
	 * @param _mainClassName
	 * @param _apkUrl
	 * @return
	 */
	public static boolean turnToOtherFromUrl(Context _context, String _parkage, String _mainClassName, String _apkUrl) {
		// True only when the target was launched; false means the download dialog was shown
		// instead.
		boolean result = false;
		if (!checkApkIsExist(_context, _parkage)) {
			// The parser's static context is set before the dialog call, so keep this order.
			UpdataInfoParser.context = _context;
			UpdataInfoParser.showDownLoadDialog(_context, _apkUrl,"");
		} else {
			// 跳转到目标应用
			Intent toIntent = new Intent();
			// The class name must be fully qualified, because ComponentName takes it as given.
			ComponentName tComp = new ComponentName(_parkage, _mainClassName);
			toIntent.setComponent(tComp);
			toIntent.setAction("Android.intent.action.MAIN");
			toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(toIntent);
			result = true;
		}
		return result;
	}

	/**
	 * 功能：带参数--跳转地址
	 * 
	 * @param _context
	 * @param _parkage
	 * @param _mainClassName
	 * @param _apkUrl
	 * @param areaId
	 * @return
	 */
	public static boolean turnToOtherFromUrl(Context _context, String _parkage, String _mainClassName, String _apkUrl, int areaId) {
		// Same flow as the overload above, with the area id passed to the target as the int extra
		// areaId.
		boolean result = false;
		if (!checkApkIsExist(_context, _parkage)) {
			UpdataInfoParser.context = _context;
			UpdataInfoParser.showDownLoadDialog(_context, _apkUrl,"");
		} else {
			// 跳转到目标应用
			Intent toIntent = new Intent();
			ComponentName tComp = new ComponentName(_parkage, _mainClassName);
			toIntent.setComponent(tComp);
			toIntent.setAction("Android.intent.action.MAIN");
			toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			toIntent.putExtra("areaId", areaId);
			_context.startActivity(toIntent);
			result = true;
		}
		return result;
	}

	/**
	 * 功能：带参数--跳转地址
	 * 
	 * @param _context
	 * @param _parkage
	 * @param _mainClassName
	 * @param _apkUrl
	 * @param areaId
	 * @param hasNet
	 * @param intro
	 * @return
	 */
	public static boolean turnToOtherFromUrl(Context _context, String _parkage, String _mainClassName, String _apkUrl, int areaId,boolean hasNet,String intro) {
		boolean result = false;
		if (!checkApkIsExist(_context, _parkage)) {
			// When the app is missing, hasNet picks between the download dialog and a no-network
			// toast; both paths return false.
			if(hasNet){
				UpdataInfoParser.context = _context;
				UpdataInfoParser.showDownLoadDialog(_context, _apkUrl,intro);
			}else{
				Toast.makeText(_context, R.string.string_not_network, Toast.LENGTH_SHORT).show();
			}
		} else {
			// 跳转到目标应用
			Intent toIntent = new Intent();
			ComponentName tComp = new ComponentName(_parkage, _mainClassName);
			toIntent.setComponent(tComp);
			toIntent.setAction("Android.intent.action.MAIN");
			toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			toIntent.putExtra("areaId", areaId);
			_context.startActivity(toIntent);
			result = true;
		}
		return result;
	}

	/**
	 * 跳转到其它应用
	 * 
	 * @param _context
	 * @param _packageName
	 * @param _apkName
	 */
	public static void turnToOther(Context _context, String _packageName, String _apkName) {
		// Derives the entry class from the package, e.g. pkg.demo gives pkg.demo.SplashActivity.
		turnToOther(_context, _packageName, _apkName, _packageName + "." + "SplashActivity");

	}

	/**
	 * 跳转到其它应用，未安装时从assets中复制安装包并安装
	 * 
	 * @param _context
	 * @param _packageName
	 * @param _apkName
	 * @param _MainClassActivity
	 */
	public static void turnToOther(Context _context, String _packageName, String _apkName, String _MainClassActivity) {

		// Three outcomes: the launcher intent, an explicit component if there is no launcher
		// intent, or an install from a bundled apk when the package is absent.
		if (checkApkIsExist(_context, _packageName)) {
			// 如果已经安装了，则直接跳转进入
			Intent intent = checkApkExist(_context, _packageName);
			// The explicit component below is tried only when the package exposes no launcher
			// intent.
			if (intent != null) {
				_context.startActivity(intent);
			} else {
				// 跳转到指定的Activity
				try {

					Intent componentIntent = new Intent();
					ComponentName tComp = new ComponentName(_packageName, _MainClassActivity);
					componentIntent.setComponent(tComp);
					componentIntent.setAction(Intent.ACTION_MAIN);
					componentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					_context.startActivity(componentIntent);
				} catch (Exception e) {
					// Any failure to start the named activity is shown to the user as a short
					// toast.
					Toast.makeText(_context, "没有找到该应用!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

		} else {
			// 如果未安装，则从assets中复制安装包并启动安装
			// The relative path has no leading slash, so it resolves against the process working
			// directory. mkdirs creates the folder that the copy then writes the apk into.
			File tempFile = new File("mnt/sdcard/Download/" + _apkName);
			if (!tempFile.exists()) {
				tempFile.getParentFile().mkdirs();
			}
			// The install screen opens only if the asset copy reports success; otherwise nothing
			// happens and no message is shown.
			if (FileUtils.copyFileFromAssets(_context, _apkName, tempFile.toString())) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The apk MIME type makes the system hand the file to the package installer.
				intent.setDataAndType(Uri.fromFile(tempFile), "application/vnd.android.package-archive");
				_context.startActivity(intent);
			}

		}
	}

	/**
	 * 功能：获取应用程序版本名称信息
	 * 
	 * @param context
	 * @return 当前应用的版本名称
	 */
	public static String getAppVersion(Context context) {
		PackageManager packageManager = context.getPackageManager();
		// This fallback is returned only if looking up the app's own package fails.
		String version = "2.0.0";
		// getPackageName()是当前应用的包名
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	/**
	 * 功能：获取应用程序内部标号
	 * 
	 * @param context
	 * @return 当前应用的版本号
	 */
	public static int getAppVersionCode(Context context) {
		PackageManager packageManager = context.getPackageManager();
		// Defaults to 1 if the app's own package cannot be found.
		int version = 1;
		// getPackageName()是当前应用的包名
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			version = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	/*
	 * 功能：发送短信
	 * 
	 * @param _number
	 * 
	 * @param _content
	 */
	public static void sendMsm(Context _context, String _number, String _content) {
		// 发送短信
		try {
			// Sends directly with no user interface; any exception, such as a missing SMS
			// permission, ends in the toast below.
			SmsManager sms = SmsManager.getDefault();
			// 发送结果的回调PendingIntent
			PendingIntent mPI = PendingIntent.getBroadcast(_context, 0, new Intent(), 0);
			// 发送
			sms.sendTextMessage(_number, null, _content, mPI, null);
		} catch (Exception ex) {
			// 提示出错
			Toast.makeText(_context, "操作错误,请重试.", Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	/*
	 * 功能：启动发短信界面
	 * 
	 * @param phoneNum,content
	 */
	public static void goSmsSystem(Context context, String phone, String content) {
		// Opens the messaging app with the recipient and body filled in; the user still sends it.
		Uri uri = Uri.parse("smsto:" + phone);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body", content);
		context.startActivity(it);
	}

	/**
	 * 功能：将图片加载为Bitmap，可按给定的宽高缩放
	 * 
	 * @param imgPath
	 * @param _isFull
	 * @param _width
	 * @param _height
	 * @return
	 */
	public static Bitmap getFormatImgage(String imgPath, boolean _isFull, int _width, int _height) {
		Bitmap bitmap = null;
		// Full mode has no try block, so decode or network exceptions propagate to the caller; a
		// path starting with http in any case is fetched as a stream, otherwise read as a file.
		if (_isFull) {
			// 如果显示全图---没必要设置高宽
			if (imgPath.toLowerCase().startsWith("http")) {
				bitmap = BitmapFactory.decodeStream(com.fendafen.lib.utils.HttpConBase.getInputStreamFromUrl(imgPath));
			} else {
				bitmap = BitmapFactory.decodeFile(imgPath);
			}
		} else {
			// 按给定的宽高缩放---需要设置高宽
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass reads only the dimensions into options; the bitmap it returns is
			// null.
			options.inJustDecodeBounds = true;
			options.inSampleSize = 1;
			try {
				boolean isHttp = imgPath.toLowerCase().startsWith("http");
				if (isHttp) {
					// The stream is requested again for the second pass because this one is
					// consumed by the bounds decode.
					bitmap = BitmapFactory.decodeStream(com.fendafen.lib.utils.HttpConBase.getInputStreamFromUrl(imgPath), null, options);
				} else {
					// 获取这个图片的宽和高--绝对路径
					bitmap = BitmapFactory.decodeFile(imgPath, options);
				}
				// 计算缩放比例--宽高比例
				int widthRadio = (int) Math.ceil((double) options.outWidth / _width);
				int heightRadio = (int) Math.ceil((double) options.outHeight / _height);
				// inSampleSize stays 1 unless either side is larger than the target, and the
				// larger ratio is used so both sides fit within the requested box.
				if (widthRadio > 1 || heightRadio > 1) {
					if (widthRadio > heightRadio) {
						options.inSampleSize = widthRadio;
					} else {
						options.inSampleSize = heightRadio;
					}
				}

				// 设置好缩放比例后，加载图片进内存
				options.inJustDecodeBounds = false;
				if (isHttp) {
					bitmap = BitmapFactory.decodeStream(com.fendafen.lib.utils.HttpConBase.getInputStreamFromUrl(imgPath), null, options);
				} else {
					bitmap = BitmapFactory.decodeFile(imgPath, options);
				}
			} catch (Exception e) {
				bitmap = null;
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 功能：从assets中加载图片
	 * 
	 * @param _context
	 * @param _icon
	 * @return
	 */
	public static Bitmap getAppIconFromAssets(Context _context, String _icon) {
		Bitmap bitmap = null;
		InputStream testimg;
		try {
			// Null or blank names load the default icon; every name is resolved under the appicon
			// folder of assets.
			if (_icon == null || _icon.trim().equals("")) {
				testimg = _context.getResources().getAssets().open("appicon/default_icon.png");
			} else {
				testimg = _context.getResources().getAssets().open("appicon/" + _icon);
			}
			bitmap = BitmapFactory.decodeStream(testimg);
			testimg.close();
		} catch (Exception ex) {
			// A missing asset or a decode error yields null.
			bitmap = null;
			ex.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 功能：http地址用内置浏览器打开，否则按类名启动Activity
	 * 
	 * @fn sendToOther
	 * @param context
	 * @param target
	 * @param title
	 *            void
	 */
	public static void sendToOther(Context context, String target, String title) {
		if (target != null && target.length() > 0) {
			try {
				// Targets starting with http open in the in-app browser; anything else must be a
				// fully qualified activity class name such as pkg.demo.MainActivity.
				if (target.startsWith("http")) {
					sendBrowser(context, target, title);
				} else {
					Class<?> toClass = Class.forName(target);
					Intent intent = new Intent(context, toClass);
					context.startActivity(intent);
				}
			} catch (Exception ex) {
				// Unknown classes and failed launches are printed and swallowed, so the caller
				// gets no signal.
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 功能：根据名称获取drawable资源id，找不到时返回默认图标
	 * 
	 * @fn getImage
	 * @param pic
	 * @return int
	 */
	public static int getImage(String pic) {
		// ic_launcher is the result for blank names and for names with no matching field.
		int imageId = R.drawable.ic_launcher;
		if (pic == null || pic.trim().equals("")) {
			return imageId;
		}
		Class<R.drawable> draw = R.drawable.class;
		try {
			// The name must match a drawable resource name exactly, e.g. ic_launcher.
			Field field = draw.getDeclaredField(pic);
			// The field is static, so the object passed to getInt is ignored.
			imageId = field.getInt(pic);
		} catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
		}
		return imageId;
	}

	/**
	 * 功能：是否添加过快捷方式
	 * 
	 * @fn isAddShortCut
	 * @param _context
	 * @return boolean
	 */
	public static boolean isAddShortCut(Context _context) {
		boolean isInstallShortcut = false;
		final ContentResolver cr = _context.getContentResolver();
		// The launcher's favorites provider is located by the permission it declares, not by a
		// fixed authority.
		final String AUTHORITY = getAuthorityFromPermission(_context.getApplicationContext(), "com.android.launcher.permission.READ_SETTINGS");
		final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
		// Looks for a favorites row whose title equals this app's name.
		Cursor c = cr.query(CONTENT_URI, new String[] { "title", "iconResource" }, "title=?", new String[] { _context.getString(R.string.app_name) }, null);
		// A match on the app name as title counts as installed.
		if (c != null && c.getCount() > 0) {
			isInstallShortcut = true;
		}
		if (c != null) {
			c.close();
		}
		return isInstallShortcut;
	}

	/**
	 * 功能：添加快捷方式
	 * 
	 * @fn addShortCut
	 * @return void
	 */
	public static void addShortCut(Context _context) {
		try {
			// Broadcast to the launcher; the duplicate extra below asks it not to add a second
			// copy.
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, _context.getResources().getString(R.string.app_name));
			Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(_context.getApplicationContext(), R.drawable.ic_launcher);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconRes);

			// 不允许重复创建
			shortcut.putExtra("duplicate", false);
			Parcelable icon = Intent.ShortcutIconResource.fromContext(_context, R.drawable.ic_launcher);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The shortcut opens the class of the passed context, so pass the activity the
			// shortcut should launch.
			mainIntent.setClassName(_context, _context.getClass().getName());
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, mainIntent);
			_context.sendBroadcast(shortcut);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scans every installed package with its providers and returns the authority of the first
	 * provider whose read or write permission equals the given one. Returns null for a blank
	 * permission or when nothing matches, and the package manager's order decides which match
	 * wins.
	 */
	public static String getAuthorityFromPermission(Context context, String permission) {
		String result = null;
		if (TextUtils.isEmpty(permission))
			return result;
		List<PackageInfo> packInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
		if (packInfos == null)
			return null;
		for (PackageInfo info : packInfos) {
			ProviderInfo[] providerInfos = info.providers;
			if (providerInfos != null) {
				for (ProviderInfo providerInfo : providerInfos) {
					if (permission.equals(providerInfo.readPermission) || permission.equals(providerInfo.writePermission)) {
						return providerInfo.authority;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 功能：是否首次运行，首次调用后记录为已运行
	 * 
	 * @fn isFirstRun
	 * @return boolean
	 */
	public static boolean isFirstRun(Context _context) {
		boolean isFrist = false;
		// Private preferences file whose name comes from the application class constant.
		SharedPreferences sp = _context.getSharedPreferences(NingBoApp.share_xml, Context.MODE_PRIVATE);
		// 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
		boolean isFirstIn = sp.getBoolean("isFirst", true);
		if (isFirstIn) {
			isFrist = true;
			// 实例化SharedPreferences.Editor对象
			SharedPreferences.Editor editor = sp.edit();
			// 用putBoolean的方法保存数据
			editor.putBoolean("isFirst", false);
			// commit writes synchronously, so any later call, even right after this one, returns
			// false.
			editor.commit();
		}
		return isFrist;
	}

}
