/*
 * Shows a web page in a WebView, taking the header title and the page address from the launching
 * intent's "title" and "url" extras. BrowserClient keeps every navigation inside the same WebView
 * and shows the ring progress view while a page loads. Downloads are handed to an outside viewer.
 * Both the back key and the header's back text close the screen at once.
 */
package com.mivotro.ningbowisdom4.ui.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.common.InitHeaderActivity;
import com.fendafen.lib.view.JLRingProgress;

/**
 * 我的便签界面，用webview显示
 */
@SuppressLint("SetJavaScriptEnabled")
public class MyNoteActivity extends InitHeaderActivity implements OnClickListener {

	private WebView mynote_wb;
	private TextView appTitleTxt;
	private RelativeLayout area_header;

	/**
	 * Replaced in onCreate by the "url" extra, so it becomes null when the intent lacks that
	 * extra.
	 */
	private String url = "";
    String title="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_my_mynote);
		// Must run after setContentView, because findViewById returns null before the layout is
		// set; openLoading and closeLoading then do nothing.
		initProgress();
		title=getIntent().getStringExtra("title");
		initHeader(title);
		url =getIntent().getStringExtra("url");
		initWeb();
	}

	// 初始化webview
	private void initWeb() {
		area_header=( RelativeLayout)findViewById(R.id.area_header);
	      area_header.setVisibility(View.VISIBLE);
		appTitleTxt=(TextView) findViewById(R.id.back_txt);	
	    appTitleTxt.setOnClickListener(this);
		mynote_wb = (WebView) findViewById(R.id.mynote_wb);
		// The same client instance is kept in a local so that it can also start the first load at
		// the end of this method.
		BrowserClient mBorwserClient = new BrowserClient();
		mynote_wb.setWebViewClient(mBorwserClient);
		mynote_wb.setDownloadListener(new BrowserDownloadListener());
		// Progress is only printed; the ring view is driven by the page start and finish callbacks
		// instead.
		mynote_wb.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				System.out.println("progress=" + newProgress);
			}
		});

		// JavaScript is enabled, and scripts may open windows; saved passwords and form data are
		// turned off.
		final WebSettings mWebSetting = mynote_wb.getSettings();
		mWebSetting.setSavePassword(false);
		mWebSetting.setSaveFormData(false);
		mWebSetting.setSupportZoom(true);
		mWebSetting.setJavaScriptEnabled(true);
		mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSetting.setBuiltInZoomControls(true);
		mWebSetting.setUseWideViewPort(true);

		// 同步到这个webview
		CookieSyncManager.createInstance(this);
		// 管理器
		cookieManager = CookieManager.getInstance();
		// 获取到存的cookie
		String cookieValue = cookieManager.getCookie(url);
		// 同步
		if (cookieValue != null)
			cookieManager.setCookie(url, cookieValue);
		// The cookie block reads any stored cookie for url and writes it back, then syncs, so the
		// WebView has it before the first request.
		CookieSyncManager.getInstance().sync();
		// Calling the override directly just runs view.loadUrl(url); it is how the first page is
		// loaded.
		mBorwserClient.shouldOverrideUrlLoading(mynote_wb, url);
	}

	// 初始化Progress
	public void initProgress() {
		jlRingProgress = (JLRingProgress) findViewById(R.id.jlRingProgress);

	}

	/**
	 * Set in initWeb; it is only used during that setup.
	 */
	private CookieManager cookieManager;

	/**
	 * 加载框显示
	 */
	public void openLoading() {
		// The null check covers a layout without the ring view, or a call before initProgress has
		// run.
		if (jlRingProgress != null) {
			jlRingProgress.setVisibility(View.VISIBLE);
			jlRingProgress.start();
		}
	}

	/**
	 * 加载框隐藏
	 */
	public void closeLoading() {
		if (jlRingProgress != null) {
			jlRingProgress.stop();
			jlRingProgress.setVisibility(View.GONE);
		}
	}

	public JLRingProgress jlRingProgress;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The first key-down of Back closes the screen and ignores the WebView's page history; key
		// repeats and key-ups go to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			finish();
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

	// 响应本应用内的浏览网页事件并显示
	private class BrowserClient extends WebViewClient {
		private static final String TAG = "BrowserClient";

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the link here keeps every link inside this WebView
			// instead of passing it to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			openLoading();
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			closeLoading();
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// The ring is also hidden on a load error, so it does not keep spinning on a failed
			// page.
			closeLoading();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	/**
	 * 响应文件下载
	 * 
	 */
	private class BrowserDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The reported mimetype is ignored, and the link is always offered to other apps as
			// text/html.
			intent.setDataAndType(uri, "text/html");
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the header's back text is handled here; other clicked views are ignored.
		if(v==appTitleTxt){
			finish();
		}
		
	}
}
