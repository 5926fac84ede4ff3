/*
 * Checks a server-hosted XML file for a newer client and, on request, downloads and installs it.
 * Each check thread fetches the XML, parses it into the static info, compares its version with the
 * installed versionName, and posts a code to updateHandler, which shows a prompt or a toast.
 * Confirming the prompt opens a MyDialog progress view and starts a DownThread. That thread
 * streams the APK into the app's files folder, posts whole percentages back to update the progress
 * view, and then launches the package installer. All of these steps share static state: context,
 * info, pd, downThread and isCancle. context must therefore be set, by a check method or
 * showDownLoadDialog, before any dialog, download or install runs.
 */
package com.mivotro.ningbowisdom4.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.entity.UpdataInfo;
import com.mivotro.ningbowisdom4.view.MyDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public class UpdataInfoParser {
	/* 保存解析的XML信息 */
	private static UpdataInfo info;
	/**
	 * Set by each entry method before its thread starts. It is then used for resources, dialogs,
	 * the download folder, toasts and the install intent, so a later call replaces it for any work
	 * that is still running.
	 */
	public static Context context;
	/**
	 * Codes passed in Message.what from the worker threads to updateHandler.
	 */
	public static final int UPDATA_CLIENT = 0;
	public static final int GET_UNDATAINFO_ERROR = 1;
	public static final int DOWN_ERROR = 2;
	public static final int UPDATA_CHECK_NO = 3;

	/* 获取当前客户端版本信息 */
	private static String getVersionName() throws Exception {
		// The installed versionName is compared as a plain string, so it must use the same format
		// as the server's version tag.
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(
				context.getPackageName(), 0);
		return packInfo.versionName;
	}

	/*
	 * 用pull解析器解析服务器返回的xml文件 (xml封装了版本号)
	 */
	private static UpdataInfo getUpdataInfo(InputStream is) throws Exception {
		// Only START_TAG events are examined. nextText reads each matched element's text, unknown
		// tags are skipped, a repeated tag keeps its last value, and a tag that is absent leaves
		// that field as UpdataInfo's default.
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "utf-8");
		int type = parser.getEventType();
		UpdataInfo info = new UpdataInfo();
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
			case XmlPullParser.START_TAG:
				if ("version".equals(parser.getName())) {
					info.setVersion(parser.nextText());
				} else if ("update".equals(parser.getName())) {
					info.setUpdate(parser.nextText());
				} else if ("url".equals(parser.getName())) {
					info.setUrl(parser.nextText());
				} else if ("description".equals(parser.getName())) {
					info.setDescription(parser.nextText());
				}
				break;
			}
			type = parser.next();
		}
		return info;
	}

	/*
	 * 用于从服务器获取APK,并保存到应用的文件目录
	 */
	private static File getFileFromServer(String path, MyDialog pd)
			throws Exception {
		// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			// 获取到文件的大小
			pd.setMax(conn.getContentLength());
			InputStream is = conn.getInputStream();
			// The app's own files folder, where no other app can replace the package
			File tempFile = new File(context.getFilesDir(), "DownLoad");
			if (!tempFile.exists()) {
				tempFile.mkdirs();
			}
			String apkName = "updata.apk";
			try {
				apkName = context.getPackageName() + ".apk";
			} catch (Exception e) {
				e.printStackTrace();
			}
			File file = new File(tempFile, apkName);
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			while ((len = bis.read(buffer)) != -1) {
				if (!flag) {
					file = null;
					flag = false;
					break;
				} else {
					flag = true;
				}
				fos.write(buffer, 0, len);
				total += len;
				// 获取当前下载量
				int i = (int) (total * 100.0 / UpdataInfoParser.pd.getMax());
			}
			fos.flush();
			fos.close();
			bis.close();
			is.close();
			return file;
		} else {
			return null;
		}
	}

	public static volatile boolean flag = true;

	/*
	 * 检测软件更新
	 */
	public static void checkVersion(Context c) {
		// Unlike the other two check methods, this one reports every outcome, including an
		// up-to-date client.
		context = c;
		new Thread() {
			public void run() {
				try {
					/* 从资源文件获取服务器 地址 */
					int id = MainActivity.VersionToInt();
					String path = context.getResources().getString(id);
					URL url = new URL(path);
					/* 获取XML文件进行解析 */
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setConnectTimeout(5 * 1000);
					InputStream is = conn.getInputStream();
					info = getUpdataInfo(is);

					/*
					 * 判断服务器返回的版本是否和本地提取的版本信息一致，如果一致就说明不需要下载
					 */
					if (info.getVersion().equals(getVersionName())) {
						// The comparison is exact text equality, not an ordering: server "1.0"
						// against local "1.0.0" counts as different and prompts an update, and an
						// older server version also prompts.
						Message msg = new Message();
						msg.what = UPDATA_CHECK_NO;
						updateHandler.sendMessage(msg);
					} else {
						// 版本判断
						Message msg = new Message();
						msg.what = UPDATA_CLIENT;
						updateHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					// Any failure, such as a network error, bad XML or a missing version tag (a
					// null version makes the equals call throw), ends here, and updateHandler
					// takes no action for this code.
					updateHandler.sendEmptyMessage(GET_UNDATAINFO_ERROR);
				}
			}
		}.start();
	}

	/*
	 * 检测软件更新(默认先检测一次更新情况)
	 */
	public static void checkVersionOpen(Context c) {
		// A silent check: it uses R.string.serverurl as the address, posts only when the versions
		// differ, and drops every exception.
		context = c;
		new Thread() {
			public void run() {
				try {
					/* 从资源文件获取服务器 地址 */
					URL url = new URL(context.getResources().getString(
							R.string.serverurl));
					/* 获取XML文件进行解析 */
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setConnectTimeout(5 * 1000);
					InputStream is = conn.getInputStream();
					info = getUpdataInfo(is);

					/*
					 * 判断服务器返回的版本是否和本地提取的版本信息一致，如果一致就说明不需要下载
					 */
					if (!info.getVersion().equals(getVersionName())) {
						// 版本判断
						Message msg = new Message();
						msg.what = UPDATA_CLIENT;
						updateHandler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	/*
	 * 检测软件更新(默认先检测一次更新情况)
	 */
	public static void checkVersionFromMain(Context c) {
		// Same silent behaviour as checkVersionOpen, but the address comes from the string
		// resource whose id MainActivity.VersionToInt returns.
		context = c;
		new Thread() {
			public void run() {
				try {
					/* 从资源文件获取服务器 地址 */
					int id = MainActivity.VersionToInt();
					String path = context.getResources().getString(id);
					URL url = new URL(path);
					/* 获取XML文件进行解析 */
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setConnectTimeout(5 * 1000);
					InputStream is = conn.getInputStream();
					info = getUpdataInfo(is);

					/*
					 * 判断服务器返回的版本是否和本地提取的版本信息一致，如果一致就说明不需要下载
					 */
					if (!info.getVersion().equals(getVersionName())) {
						// 版本判断
						Message msg = new Message();
						msg.what = UPDATA_CLIENT;
						updateHandler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	// 版本更新处理
	static Handler updateHandler = new Handler() {
		// Created with the no-argument Handler constructor, so it delivers on the looper of the
		// thread that initialises this class; the dialogs and toasts below rely on that being the
		// UI thread.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UPDATA_CLIENT:
				// 提示用户本次下载是否更新
				UpdataInfoParser.showUpdataDialog();
				break;
			case GET_UNDATAINFO_ERROR:
				break;
			case DOWN_ERROR:
				// 下载异常
				if (!isCancle) {
					// isCancle is true after the user backs out of a download, so a failure that
					// follows a cancel gives no toast.
					Toast.makeText(context, "下载新版本失败", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case UPDATA_CHECK_NO:
				Toast.makeText(context, "已是最新版本，无需更新!", Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				break;
			}
		}
	};

	/*
	 * 显示版本下载对话框
	 */
	private static void showUpdataDialog() {
		// Reads info, so it is only reached after a check thread has parsed the server file.
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_dialog_down, null);
		android.app.AlertDialog.Builder builer = new AlertDialog.Builder(context);
		final AlertDialog dialog = builer.create();
		dialog.show();
		// The custom layout is set after show() because AlertDialog installs its own content
		// during its first show, which would replace a view that was set earlier.
		dialog.getWindow().setContentView(view);
		// Back presses and outside touches no longer close the prompt; only the two buttons do.
		dialog.setCancelable(false);

		TextView introTxt = (TextView) view.findViewById(R.id.dialog_intro_txt);
		TextView sureBtn = (TextView) view.findViewById(R.id.dialog_sure_btn);
		TextView cancleBtn = (TextView) view
				.findViewById(R.id.dialog_cancle_btn);
		View txtView = view.findViewById(R.id.dialog_txt);
		// The extra text view in the shared layout is hidden in this prompt.
		txtView.setVisibility(View.GONE);
		// The description is shown, centred, only when it is not the empty string.
		if (!"".equals(info.getDescription())) {
			introTxt.setVisibility(View.VISIBLE);
			introTxt.setText(info.getDescription());
			introTxt.setGravity(Gravity.CENTER);
		}
		sureBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = true;
				/* 去下载 */
				downLoadApk(info.getUrl());
				dialog.cancel();
			}
		});
		cancleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	public static void showDownLoadDialog(Context con, final String _apkUrl,
			String intro) {
		context = con;
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_dialog_down, null);
		android.app.AlertDialog.Builder builer = new AlertDialog.Builder(context);
		final AlertDialog dialog = builer.create();
		dialog.show();
		dialog.getWindow().setContentView(view);
		dialog.setCancelable(false);

		TextView introTxt = (TextView) view.findViewById(R.id.dialog_intro_txt);
		TextView sureBtn = (TextView) view.findViewById(R.id.dialog_sure_btn);
		TextView cancleBtn = (TextView) view
				.findViewById(R.id.dialog_cancle_btn);
		// The literal text "null" counts as no intro, the same as an empty string.
		if (!"".equals(intro) && !"null".equals(intro)) {
			System.out.println(intro);
			introTxt.setVisibility(View.VISIBLE);
			introTxt.setText(intro);
		}
		sureBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = true;
				/* 去下载 */
				downLoadApk(_apkUrl);
				dialog.cancel();
			}
		});
		cancleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	/**
	 * The progress dialog for the current download, shared by downLoadApk, DownThread's file loop
	 * and its progress handler.
	 */
	static MyDialog pd;

	/*
	 * 下载apk
	 */
	private static void downLoadApk() {
		pd = new MyDialog(context);

		pd.open();
		pd.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isCancle = true;
					flag = false;
				}
				return true;
			}
		});
		new Thread() {
			public void run() {
				try {
					File file = getFileFromServer(info.getUrl(), pd);
					// 让等待一下
					if (file != null) {
						sleep(2000);
						installApk(file);
					}
					pd.dismiss();
					flag = true;
					// 结束掉进度条对话框
				} catch (Exception e) {
					System.out.println(e);
					Message msg = new Message();
					msg.what = DOWN_ERROR;
					updateHandler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		}.start();

	}

	/*
	 * 下载apk 手动点击异步更新
	 */
	private static void downLoadApk(String url) {
		// pd must exist before DownThread starts, because the thread sets its maximum and its
		// handler updates its views.
		pd = new MyDialog(context);
		pd.open();
		pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// A back press marks the download as cancelled, so its failure toast is
				// suppressed, stops the copy loop before the next chunk, and closes the dialog
				// straight away.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isCancle = true;
					downThread.cancle();
					pd.dismiss();
				}
				// Every key is consumed, so no other key can close the progress dialog.
				return true;
			}
		});
		// DownThread is constructed on the UI thread, so its handler field binds to the UI looper
		// and progress updates run there.
		downThread = new DownThread(context, url);
		downThread.start();
	}

	/**
	 * Set when the user or a failing progress update cancels a download, and cleared when
	 * DownThread's run finishes without an exception.
	 */
	static boolean isCancle = false;
	static DownThread downThread = null;

	/**
	 * 下载线程
	 */
	static class DownThread extends Thread {
		private String apkUrl;
		private Context context;

		public DownThread(Context context, String apkUrl) {
			this.apkUrl = apkUrl;
			this.context = context;
		}

		public void run() {
			try {
				// A null file means storage was not mounted or the download was cancelled, and in
				// both cases no install happens.
				File file = getFileFromServerFlag(this.apkUrl);
				// 让等待一下
				if (file != null) {
					sleep(2000);
					installApk(file);
				}
				pd.dismiss();
				threadFlag = true;
				// Reached after both a finished download and a cancelled one, so the next download
				// starts with no cancel state.
				isCancle = false;
				// 结束掉进度条对话框
			} catch (Exception e) {
				// Network or file errors are reported through updateHandler; the progress dialog
				// is not dismissed on this path.
				Message msg = new Message();
				msg.what = DOWN_ERROR;
				updateHandler.sendMessage(msg);
				e.printStackTrace();
			}
		}

		/**
		 * Cleared by cancle() from the UI thread and read in the copy loop; volatile makes the
		 * change visible to this thread.
		 */
		private volatile Boolean threadFlag = true;

		public void cancle() {
			threadFlag = false;
		}

		/**
		 * Returns null, without any request, unless external storage reports MEDIA_MOUNTED,
		 * although the file itself is written to the app's internal files folder as
		 * DownLoad/<package name>.apk.
		 */
		private File getFileFromServerFlag(String path) throws Exception {
			// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// The content length becomes the progress maximum; every percentage below is
				// measured against it.
				conn.setConnectTimeout(5000);
				// 获取到文件的大小
				pd.setMax(conn.getContentLength());
				System.out.println("文件的大小========="+conn.getContentLength());
				InputStream is = conn.getInputStream();
				// The app's own files folder, where no other app can replace the package
				File tempFile = new File(context.getFilesDir(), "DownLoad");
				if (!tempFile.exists()) {
					tempFile.mkdirs();
				}
				String apkName = "updata.apk";
				try {
					apkName = context.getPackageName() + ".apk";
				} catch (Exception e) {
					e.printStackTrace();
				}
				File file = new File(tempFile, apkName);
				/** 为防止文件不完整 每次先删除之前的文件 */
				if (file.exists()) {
					file.delete();
				}
				FileOutputStream fos = new FileOutputStream(file);
				BufferedInputStream bis = new BufferedInputStream(is);
				byte[] buffer = new byte[1024];
				int len;
				int total = 0;
				while ((len = bis.read(buffer)) != -1) {
					// Checked before each chunk is written, so a cancel stops within at most one
					// more 1024-byte read; the partial file stays on disk and null is returned.
					if (!threadFlag) {
						file = null;
						threadFlag = false;
						break;
					} else {
						threadFlag = true;
					}
					System.out.println("len========="+len);
					fos.write(buffer, 0, len);
					total += len;
					System.out.println("total========="+total);
					System.out.println("Max========="+pd.getMax());
					// 获取当前下载量
					int i = (int) (total * 100.0 / pd.getMax());
					// The percentage travels in Message.what: 51200 bytes received of 102400 gives
					// 51200 * 100.0 / 102400 = 50.0, which is cast to 50.
					handler.sendEmptyMessage(i);
					System.out.println("传过去的参数============"+i);
				}
				fos.flush();
				fos.close();
				bis.close();
				is.close();
				return file;
			} else {
				return null;
			}
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				try {
					if (pd != null) {
						// Values above 100 close the dialog before the views are updated with that
						// value.
						if (msg.what > 100) {
							pd.close();
						}
						pd.getPercentTxtView().setText(msg.what + "%");
						pd.getProcessBar().setProgress(msg.what);
					}
				} catch (Exception e) {
					// If updating the views fails, the download is cancelled and a DOWN_ERROR is
					// posted, but because isCancle is set first, updateHandler shows no toast for
					// it.
					pd.dismiss();
					isCancle = true;
					downThread.cancle();
					Message msgs = new Message();
					msgs.what = DOWN_ERROR;
					updateHandler.sendMessage(msgs);
					e.printStackTrace();
				}
			};
		};
	}

	static class apkTask extends AsyncTask<String, Integer, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			int k = Integer.parseInt(params[0]);
			System.out.println("接收到的参数============"+k);
			return k;
		}

		@Override
		protected void onPostExecute(Integer result) {
			try {
				if (pd != null) {
					if (result.intValue() > 100) {
						pd.close();
					}
					pd.getPercentTxtView().setText(result + "%");
					pd.getProcessBar().setProgress(result.intValue());
				}
			} catch (Exception e) {
				pd.dismiss();
				isCancle = true;
				downThread.cancle();
				Message msg2 = new Message();
				msg2.what = DOWN_ERROR;
				updateHandler.sendMessage(msg2);
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}

	/*
	 * 安装apk
	 */
	private static void installApk(File file) {
		// The installer may read the package and its folder, but only this app writes them
		file.getParentFile().setExecutable(true, false);
		file.setReadable(true, false);
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// The stored context may not be an Activity, and starting an activity from any other
		// Context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
