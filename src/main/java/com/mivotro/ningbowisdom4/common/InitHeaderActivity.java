/*
 * Gives screens a shared header: initHeader writes the title into back_txt and registers this
 * activity as its click listener, and a click on that view finishes the screen.
 */
package com.mivotro.ningbowisdom4.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;

/**
 * 带公共标题栏的界面基类, 点击标题返回
 */
public class InitHeaderActivity extends Activity implements View.OnClickListener {

	/** 设置标题栏文字, 须在setContentView之后调用 */
	public void initHeader(String title) {
		TextView back_txt = (TextView) findViewById(R.id.back_txt);
		back_txt.setText(title);
		back_txt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_txt) {
			finish();
		}
	}
}
