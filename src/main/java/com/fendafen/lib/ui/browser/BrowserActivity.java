/*
 * Shows a web page in a WebView with back, forward, refresh and stop buttons, using the header and
 * loading indicator from BrowserBasicActivity. The caller passes the extras url, webName and
 * hasBack. onCreate wires the views and WebView settings, loads the page only when the network
 * check passes, then fills the header. BrowserClient sets the shared isLoading flag, drives the
 * loading indicator and re-enables the back and forward buttons from the WebView history;
 * ButtonClickListener and the hardware Back key navigate that same history. Only http and https
 * links stay inside the WebView, and downloads are handed to an external app.
 */
package com.fendafen.lib.ui.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.fendafen.lib.R;

public class BrowserActivity extends BrowserBasicActivity {
	
	private WebView mWebView;
	private ImageButton btnGoBack;
	private ImageButton btnGoForward;
	private ImageButton btnRefresh;
	private ImageButton btnClose;
	/**
	 * Set true by onPageStarted and false by onPageFinished; the close button reads it before
	 * stopping a load.
	 */
	private boolean isLoading = false; // 当前Activity中内容是否正在加载状态
	/**
	 * Header title; stays empty when the network check fails, because only initData assigns it.
	 */
	private String webNameStr = "";
	
	private static final String HOME_URL = "http://wap.portal.example/wxcs/hangzhou/csqh.3.jsp"; // 主页的url
	private static final String Home_title = "智慧城市";// 主页的title
	
	private CookieManager cookieManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The layout must be set before super.onCreate, because the parent's onCreate looks up the
		// ring progress view with findViewById and would otherwise get null.
		setContentView(R.layout.layout_browser);
		super.onCreate(savedInstanceState);
		
		this.initView();
		this.initSetting();
		
		if (isNetEnabled()) {
			//网络可用标志
			this.initData();
		} else {
			this.openToast("请查看您的网络是否可用!", Toast.LENGTH_SHORT);
		}
		
		// Runs after initData so the title it resolved is used; hasBack defaults to true when the
		// extra is absent.
		this.initHeader(webNameStr, this.getIntent().getBooleanExtra("hasBack", true));
	}
	
	public void initView(){
		mWebView = (WebView) this.findViewById(R.id.webviewContent);
		btnGoBack = (ImageButton) this.findViewById(R.id.btnGoBack);
		btnGoForward = (ImageButton) this.findViewById(R.id.btnGoForward);
		btnRefresh = (ImageButton) this.findViewById(R.id.btnRefresh);
		btnClose = (ImageButton) this.findViewById(R.id.btnClose);
	}
	
	public void initSetting(){
		ButtonClickListener btnClickListener = new ButtonClickListener();
		// Back and forward start disabled and are turned on only by onPageFinished or a button
		// press, once the WebView has history.
		btnGoBack.setEnabled(false);
		btnGoBack.setOnClickListener(btnClickListener);
		btnGoForward.setEnabled(false);
		btnGoForward.setOnClickListener(btnClickListener);
		btnRefresh.setOnClickListener(btnClickListener);
		btnClose.setOnClickListener(btnClickListener);
		mWebView.requestFocus();
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setWebViewClient(new BrowserClient());
		mWebView.setDownloadListener(new BrowserDownloadListener());
		WebSettings mWebSetting = mWebView.getSettings();
		mWebSetting.setSavePassword(false);
		mWebSetting.setSaveFormData(false);
		mWebSetting.setSupportZoom(true);
		mWebSetting.setJavaScriptEnabled(true);
		mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSetting.setBuiltInZoomControls(true);
		mWebSetting.setUseWideViewPort(true);
	}
	
	public void initData(){
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		webNameStr =  intent.getStringExtra("webName");
		
		if ("".equals(url) || url == null || !isWebUrl(url)) {
			url = HOME_URL;
		}
		
		if (webNameStr == null || webNameStr.trim().equals("")) {
			webNameStr = Home_title;
		}
		
		// CookieSyncManager must exist before getInstance is used. Any cookie already stored for
		// the URL is written back and synced before the page loads.
		CookieSyncManager.createInstance(this);
		cookieManager = CookieManager.getInstance();
		String cookieValue = cookieManager.getCookie(url);
		if (cookieValue != null)
			cookieManager.setCookie(url, cookieValue);
		CookieSyncManager.getInstance().sync();
		
		mWebView.loadUrl(url);
	}
	
	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first Back press (repeat count 0) with WebView history is consumed, to go back
		// one page. A held Back key and every other key go to the default handling, which may
		// finish the activity.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}else {
				ret = super.onKeyDown(keyCode, event);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	/**
	 * 实现网页的监听事件
	 */
	private class BrowserClient extends WebViewClient {

		// 重写shouldOverrideUrlLoading用来判断开启新的窗口还是继续在当前的进行
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Always returns true, so the WebView never navigates on its own: http(s) links are
			// loaded into the same view, and any other scheme is dropped.
			if (isWebUrl(url)) {
				view.loadUrl(url);
			}
			return true;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			isLoading = true;
			openLoading();
			super.onPageStarted(view, url, favicon);
		}

		public void onPageFinished(WebView view, String url) {
			isLoading = false;
			closeLoading();
			// Button states are refreshed here because the new history position is known once the
			// page finishes.
			btnGoForward.setEnabled(view.canGoForward());
			btnGoBack.setEnabled(view.canGoBack());
			super.onPageFinished(view, url);
		}

		/**
		 * 加载出错时关闭Loading并提示
		 */
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Hides the indicator and shows a short toast for each reported error.
			closeLoading();
			openToast("网络加载出错~", Toast.LENGTH_SHORT);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	
	/**
	 * 将下载链接交给外部应用打开
	 * @Title: BrowserActivity.java
	 * @Package com.fendafen.lib.ui.browser
	 */
	private class BrowserDownloadListener implements DownloadListener {
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// Opens the download URL with ACTION_VIEW typed as text/html, so an external app
			// handles it instead of this WebView.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "text/html");
			startActivity(intent);
		}
	}
	
	private class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Buttons are told apart by reference. After back or forward, the enabled states are
			// recomputed from the new history position.
			if (v == btnGoBack) {
				if(mWebView.canGoBack()) {
					mWebView.goBack();
					btnGoForward.setEnabled(mWebView.canGoForward());
					btnGoBack.setEnabled(mWebView.canGoBack());
				}
			}else if (v == btnGoForward) {
				if(mWebView.canGoForward()) {
					mWebView.goForward();
					btnGoForward.setEnabled(mWebView.canGoForward());
					btnGoBack.setEnabled(mWebView.canGoBack());
				}
			}else if (v == btnRefresh) {
				mWebView.reload();
				btnGoForward.setEnabled(mWebView.canGoForward());
			}else if (v == btnClose) {
				//停止页面的加载
				if (isLoading) {
					// Stops the current load only; the activity stays open.
					mWebView.stopLoading();
				}
			}
		}
	}

}
