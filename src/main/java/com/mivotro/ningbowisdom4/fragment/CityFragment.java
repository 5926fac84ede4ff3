/*
 * Shows a page from the app's base address in a WebView, with a ring spinner while each page loads
 * and city_layout visible only when there is no history to go back to. onCreateView wires the
 * WebView's client, download listener, JavaScript bridge, settings and cookies, then loads the
 * start URL. Page scripts may call handler.download to install or open an app, but only while the
 * current page shares host and scheme with the start URL. The host can call goBack to send the
 * back key into the WebView history.
 */
package com.mivotro.ningbowisdom4.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.common.BaseFragment;
import com.mivotro.ningbowisdom4.util.AndroidUtils;
import com.mivotro.ningbowisdom4.util.UpdataInfoParser;
import com.fendafen.lib.view.JLRingProgress;

public class CityFragment extends BaseFragment implements View.OnClickListener{
	private View view;
	private WebView mynote_wb;
	private LinearLayout city_layout;
	public JLRingProgress jlRingProgress;
	private CookieManager cookieManager;
	private String url=NingBoApp.BaseUrl4+"AZ/city.jsp?type=1";
	/**
	 * Written on the UI thread in onPageStarted and read by Handler.download, which WebView calls
	 * on its own background thread; volatile makes the latest value visible there.
	 */
	private volatile String currentPageUrl;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.layout_my_mynote, container, false);
		initWeb();
		initProgress();
		return view;
	}
	 public void initProgress() {
			jlRingProgress = (JLRingProgress) view.findViewById(R.id.jlRingProgress);

		}

		public void openLoading() {
			// Null until initProgress runs, which happens after initWeb has already started the
			// first load.
			if(jlRingProgress!=null){
				jlRingProgress.setVisibility(View.VISIBLE);
				jlRingProgress.start();
			}
		}

		public void closeLoading() {
			if(jlRingProgress!=null){
				jlRingProgress.stop();
				jlRingProgress.setVisibility(View.GONE);
			}
		}

	private void initWeb() {
		city_layout=(LinearLayout)view.findViewById(R.id.city_layout);
		city_layout.setVisibility(View.VISIBLE);
		city_layout.setOnClickListener(this);
		mynote_wb = (WebView) view.findViewById(R.id.mynote_wb);
		 mynote_wb.requestFocus();
		 BrowserClient mBorwserClient =new BrowserClient();
		 mynote_wb.setWebViewClient(mBorwserClient);
		 mynote_wb.setDownloadListener(new BrowserDownloadListener()); 
		 // Exposes Handler to page scripts as window.handler; only its @JavascriptInterface method
		 // download can be called from JavaScript.
		 mynote_wb.addJavascriptInterface(new Handler(), "handler");
		 WebSettings mWebSetting = mynote_wb.getSettings();
		 mWebSetting.setSavePassword(false);
		 mWebSetting.setSaveFormData(false);
		 mWebSetting.setSupportZoom(true);
		 mWebSetting.setJavaScriptEnabled(true);
		 mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		 mWebSetting.setBuiltInZoomControls(true);
		 mWebSetting.setUseWideViewPort(true);
	      CookieSyncManager.createInstance(getActivity()); 
	        //设置cookie
	        cookieManager = CookieManager.getInstance();
	        // Reads any stored cookie for the start URL and writes it back, then sync flushes the
	        // cookie store.
	        String cookieValue = cookieManager.getCookie(url);
	        if (cookieValue != null)
	        	cookieManager.setCookie(url, cookieValue);
	        CookieSyncManager.getInstance().sync(); 
		 // Calling the client's override directly just runs loadUrl on the start URL; its return
		 // value is ignored.
		 mBorwserClient.shouldOverrideUrlLoading(mynote_wb, url);
		 
		 
	}

	//web view 中返回键生效
	public boolean goBack() {
		// Returns true when the WebView stepped back in its history, false when the caller must
		// handle back itself; onPageFinished later resets city_layout from the new history state.
		if(mynote_wb.canGoBack()){
			mynote_wb.goBack();
			city_layout.setVisibility(View.GONE);
			return true;
		}else{
			city_layout.setVisibility(View.VISIBLE);
			return false;
		}
	}
	@Override
	public void onClick(View v) {
		if(v==city_layout){
			// Acts only when history exists; at the first page the click does nothing.
			if(mynote_wb.canGoBack()){
				mynote_wb.goBack();
			}
		}
	}
	
	private class BrowserClient extends WebViewClient {
		private static final String TAG = "BrowserClient";

		public BrowserClient() {

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			currentPageUrl = url;
			openLoading();
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			closeLoading();
			// city_layout is hidden whenever there is a page to go back to and shown on the first
			// page.
			if (view.canGoBack()) {
				city_layout.setVisibility(View.GONE);
			} else {
				city_layout.setVisibility(View.VISIBLE);
			}
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			closeLoading();
			super.onReceivedError(view, errorCode, description, failingUrl);

		}

	}

	// web view 下载
	private class BrowserDownloadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// The reported mimetype is ignored: the intent is typed text/html so an app that views
			// HTML receives the URL, and with no such app startActivity throws.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "text/html");
			startActivity(intent);

		}
	}

	/* 与javascript进行交互 */
	class Handler {
		@JavascriptInterface
		public void download(String url, String apkname, String Packagename,
				String className, String intro, String appUrl) {
			System.out.println(Packagename+"======url=========="+url);
			// Refuses the call unless the current page matches the start URL's host and scheme,
			// e.g. an https page on the same host is rejected if the start URL is http.
			if (!isAppPage(currentPageUrl)) {
				return;
			}
			try {
				// A missing package gets the download dialog with url and intro; a present one is
				// opened by package, apk and class name. appUrl is unused and any exception is
				// only printed.
				if (!AndroidUtils.checkApkIsExist(getActivity(), Packagename)) {
					// 不存在，则下载、安装
					UpdataInfoParser.showDownLoadDialog(getActivity(), url,
							intro);
				} else {
					// 存在，则打开
					AndroidUtils.turnToOther(getActivity(), Packagename,
							apkname, className);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isAppPage(String pageUrl) {
		if (pageUrl == null) {
			return false;
		}
		Uri page = Uri.parse(pageUrl);
		Uri base = Uri.parse(CityFragment.this.url);
		// Both comparisons ignore case; a null host or scheme on either the start URL or the page
		// yields false.
		return base.getHost() != null
				&& base.getHost().equalsIgnoreCase(page.getHost())
				&& base.getScheme() != null
				&& base.getScheme().equalsIgnoreCase(page.getScheme());
	}

}
