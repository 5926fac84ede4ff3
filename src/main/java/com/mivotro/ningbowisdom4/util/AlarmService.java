/*
 * Builds and posts a medication-reminder notification each time it is started with an intent. The
 * "msg" extra and the "content" extra are joined into the notification text, and the "num" extra
 * is used as the notification id. The service cannot be bound; the create and destroy callbacks
 * only print.
 */
package com.mivotro.ningbowisdom4.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mivotro.ningbowisdom.ui.R;

public class AlarmService extends Service{
	private NotificationManager notificationManager;
	private Notification notification;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service, not bind to it.
		return null;
	}
	@Override
	public void onDestroy() {
		System.out.println("service被销毁");
		super.onDestroy();
	}
	@Override
	public void onCreate() {
		System.out.println("service被创建");
		super.onCreate();
	}
	
	@SuppressLint("NewApi")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// When the intent is null, no notification is posted.
		if(intent != null){
			String title = intent.getStringExtra("content");
			
			String msg = intent.getStringExtra("msg");
			// num is the notification id, and it defaults to 0; a later start with the same id
			// replaces the earlier notification.
			int num = intent.getIntExtra("num", 0);
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notification = new Notification.Builder(this)
			.setAutoCancel(true)
			.setTicker("新消息")// 设置在status bar上显示的提示文字
			.setSmallIcon(R.drawable.ningbologo)// 设置小ICON
			.setContentTitle("用药提醒").setContentText(msg + "    "+ title)// 设置详细内容
			.setDefaults(Notification.DEFAULT_SOUND)// 设置默认提示音
			.setWhen(System.currentTimeMillis()).build();

			// 让通知显示出来
			notificationManager.notify(num, notification);
		}
		// The return value comes from the superclass, so restart behaviour is its default.
		return super.onStartCommand(intent, flags, startId);
	}
	

}
