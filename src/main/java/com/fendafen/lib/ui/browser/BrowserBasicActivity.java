/*
 * Base activity for the in-app browser. It supplies a header with a title and an optional back
 * button, a ring progress loading indicator, a network check and toast messages. onCreate only
 * looks up the indicator, so a subclass must call setContentView before super.onCreate, or the
 * indicator stays null. openLoading and closeLoading skip a null indicator, so layouts without
 * that view still work.
 */
package com.fendafen.lib.ui.browser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fendafen.lib.R;
import com.fendafen.lib.utils.NetWork;
import com.fendafen.lib.view.JLRingProgress;

/**
 * 浏览器Activity父类 
 * @Title: BrowserBasicActivity.java
 * @Package com.fendafen.lib.ui.browser
 */
public class BrowserBasicActivity extends Activity{
	
	/**
	 * Null when the layout has no R.id.jlRingProgress view. openLoading shows and starts it;
	 * closeLoading stops and hides it.
	 */
	public JLRingProgress jlRingProgress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		this.initProgress();
	}
	
	/**
	 * 初始化Header
	 * @param _title
	 * @param _hasBack
	 */
	public void initHeader(String _title, boolean _hasBack){
		// The layout must contain back_btn and appTitle_txt. A null title shows as empty text.
		// Hiding the back button uses GONE, so it takes no space; when shown, a click finishes the
		// activity.
		Button backBtn = (Button) this.findViewById(R.id.back_btn);
		TextView appTitleTxt = (TextView) this.findViewById(R.id.appTitle_txt);
		appTitleTxt.setText(_title == null ? "" : _title);
		
		if (!_hasBack) {
			backBtn.setVisibility(View.GONE);
		}else {
			backBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//finish
				BrowserBasicActivity.this.finish();
				}
			});
		}
	}
	
	/**
	 * 初始化Loading控件
	 */
	public void initProgress() {
		jlRingProgress = (JLRingProgress) this.findViewById(R.id.jlRingProgress);
	}
	
	/**
	 * 判断网络是否可用
	 * @return
	 */
	public boolean isNetEnabled() {
		return NetWork.checkNetWorkStatus(this);
	}
	
	/**
	 * 打开对话框
	 */
	public void openDialog() {
		
	}
	
	/**
	 * 关闭对话框
	 */
	public void closeDialog() {
		
	}
	
	/**
	 * 打开Loading
	 */
	public void openLoading() {
		if (jlRingProgress != null) {
			jlRingProgress.setVisibility(View.VISIBLE);
			jlRingProgress.start();
		}
	}
	
	/**
	 * 关闭Loading
	 */
	public void closeLoading() {
		if (jlRingProgress != null) {
			jlRingProgress.stop();
			jlRingProgress.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 打开提示框
	 */
	public void openToast(String msg, int duration){
		Toast.makeText(this, msg, duration).show();
	}
}
