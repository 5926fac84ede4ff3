/*
 * Shows the splash layout for SPLASH_TIME, then opens either the guide or the main screen
 * depending on AndroidUtils.isFirstRun. It closes itself right after starting the next screen.
 */
package com.mivotro.ningbowisdom4.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.util.AndroidUtils;

/**
 * @Description:启动界面，首次运行进入引导界面，之后进入主界面
 */
public class SplashActivity extends Activity {

	private static final long SPLASH_TIME = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splash);
		// The Handler is created on the main thread, so run() executes there once SPLASH_TIME
		// milliseconds have passed.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// If the user left during the delay, the activity is already finishing, so nothing
				// gets started behind it.
				if (isFinishing()) {
					return;
				}
				Intent intent = new Intent();
				if (AndroidUtils.isFirstRun(SplashActivity.this)) {
					intent.setClass(SplashActivity.this, GuideActivity.class);
					// The guide gets this extra so it can tell this launch apart from other ways
					// of opening it.
					intent.putExtra("from_splash", true);
				} else {
					intent.setClass(SplashActivity.this, MainActivity.class);
				}
				startActivity(intent);
				SplashActivity.this.finish();
			}
		}, SPLASH_TIME);
	}
}
