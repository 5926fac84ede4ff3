/*
 * Builds the "My" screen: a list of settings entries, share buttons, a version badge and a switch
 * that turns note reminders on or off. onCreateView inflates the layout, InitView binds the views
 * to the click handler and starts an AsyncTask that fetches an XML version file through
 * getUpdataInfo. onClick sends each tap to an activity, a share method, the version checker or
 * NoteVolley. The reminder on/off state lives in the static NingBoApp.isopen and the "newsopen"
 * preference. onResume reads that state, and NoteVolley flips it and then cancels or schedules the
 * matching alarms.
 */
package com.mivotro.ningbowisdom4.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.common.BaseFragment;
import com.mivotro.ningbowisdom4.entity.NoteBean;
import com.mivotro.ningbowisdom4.entity.UpdataInfo;
import com.mivotro.ningbowisdom4.ui.set.AboutUsActivity;
import com.mivotro.ningbowisdom4.ui.set.FeedBackActivity;
import com.mivotro.ningbowisdom4.ui.set.MyNoteActivity;
import com.mivotro.ningbowisdom4.util.AlarmService;
import com.mivotro.ningbowisdom4.util.JsonUtil;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.mivotro.ningbowisdom4.util.UpdataInfoParser;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.view.dialog.MyProgressDialog;
import com.mivotro.ningbowisdom4.widget.CodeShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.fendafen.lib.utils.AndroidUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 我的界面
 * 
 */
public class MyFragment extends BaseFragment implements View.OnClickListener,SocializeListeners.SnsPostListener{
	
	/**
	 * Root of the inflated layout. InitView finds the child views through it, and onPostExecute
	 * uses it to get a Context.
	 */
	private View view;
	private TextView advice_txt,version_txt,about_txt; //意见反馈，版本更新,关于
	private LinearLayout appversion_layout,mynote_layout,mycard_layout;//版本更新，我的记事，我的卡券
	private ImageView new_img,newstoast_img,wx_img,wxquan_img,msg_img,code_img; //最新标记
	private LinearLayout share_layout;  //分享
	
	/**
	 * Social share controller created in InitView. The WeChat, moments and SMS share methods all
	 * post through it.
	 */
	private UMSocialService mController;
	/**
	 * Created on the first QR-code share tap and then reused, so repeated taps do not build new
	 * dialogs.
	 */
	private CodeShareDialog codeShareDialog=  null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.layout_my, container, false);
		InitView();
		return view;
	}

	@Override
	public void onResume() {
		// Reloads the switch state on every resume, defaulting to on when nothing is saved, so the
		// icon matches whatever NoteVolley last saved. It relies on onCreateView having already
		// set newstoast_img.
		NingBoApp.isopen = NingBoApp.preferences.getBoolean("newsopen", true);
		if(NingBoApp.isopen){
			newstoast_img.setImageResource(R.drawable.my_open_img);
		}else{
			newstoast_img.setImageResource(R.drawable.my_close_img);
		}
		super.onResume();
	}
	
	private void InitView() {
		// Runs once per view creation, so each new view also starts its own version check.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		// 设置分享内容
		mController.setShareContent("智慧民生4.0,口袋里的智慧城市。为您提供一站式民生服务。下载地址：http://www.smartcity.example");
		
		appversion_layout = (LinearLayout) view.findViewById(R.id.appversion_layout);
		new_img = (ImageView) view.findViewById(R.id.new_img);
		newstoast_img = (ImageView) view.findViewById(R.id.newstoast_img);
		advice_txt = (TextView) view.findViewById(R.id.advice_txt);  //意见反馈
		about_txt = (TextView) view.findViewById(R.id.about_txt);    //关于我们
		version_txt = (TextView) view.findViewById(R.id.version_txt); //版本更新
		mynote_layout = (LinearLayout) view.findViewById(R.id.mynote_layout);  //我的记事
		mycard_layout = (LinearLayout) view.findViewById(R.id.mycard_layout);    //我的卡券
		wx_img = (ImageView) view.findViewById(R.id.wx_img);
		wxquan_img = (ImageView) view.findViewById(R.id.wxquan_img);
		msg_img = (ImageView) view.findViewById(R.id.msg_img);
		code_img = (ImageView) view.findViewById(R.id.code_img);
		
		advice_txt.setOnClickListener(this);
		mynote_layout.setOnClickListener(this);
		about_txt.setOnClickListener(this);
		newstoast_img.setOnClickListener(this);
		appversion_layout.setOnClickListener(this);
		mycard_layout.setOnClickListener(this);
		wx_img.setOnClickListener(this);
		wxquan_img.setOnClickListener(this);
		msg_img.setOnClickListener(this);
		code_img.setOnClickListener(this);
		
		// Starts the background version check, which fills new_img and version_txt when it
		// finishes.
		new checkVersionTask().execute();
	}
	
	private class checkVersionTask extends AsyncTask<String, Integer, String>{
		@Override
		protected String doInBackground(String... params) {
			// Stays null when the URL, connection or parse fails, so onPostExecute leaves the
			// badge and label untouched.
			String info = null;
			try{
				// The returned int is a string resource id, and that resource holds the address of
				// the version XML.
				int id = MainActivity.VersionToInt();
				URL url = new URL(getActivity().getResources().getString(id));
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// Only the connect wait is capped, at 5000 ms; no read timeout is set.
				conn.setConnectTimeout(5000);
				InputStream is = conn.getInputStream();
				info = getUpdataInfo(is).getVersion();
			}catch (Exception e) {
				e.printStackTrace();
			}
			return info;
		}
		@Override
		protected void onPostExecute(String info) {
			if (info != null) {
				// Compares the server's version string with the installed one exactly; any
				// difference, older or newer, shows the "new" marker.
				if (info.equals(AndroidUtils.getAppVersion(view.getContext()))) { // 服务端版本号和本地比较
					new_img.setVisibility(View.INVISIBLE);
					// Shows the text from index 5 onward. In this branch the two strings are
					// equal, so taking info's length as the end is the same as taking the local
					// length.
					version_txt.setText(AndroidUtils.getAppVersion(view.getContext()).substring(5, info.length()));
				}else {
					new_img.setVisibility(View.VISIBLE);
					version_txt.setText(info.substring(5, info.length()));
				}
			}
			super.onPostExecute(info);
		}
	}

	// 解析出错时返回已解析的部分；解析器无法创建时返回null
	public static UpdataInfo getUpdataInfo(InputStream is) throws Exception {  
        UpdataInfo info = null;
        try {
            // Parser creation or setInput can fail before info is assigned, which is the case
            // where null is returned.
            XmlPullParser parser = Xml.newPullParser();  
            parser.setInput(is, "utf-8");  
            int type  = parser.getEventType();  
            info = new UpdataInfo();
            while(type != XmlPullParser.END_DOCUMENT ) {  
                switch (type) {
				case XmlPullParser.START_TAG:  
				    // Tags are matched by name at any depth. A second tag with the same name
				    // overwrites the first, because each setter is simply called again.
				    if("version".equals(parser.getName())){  
				        // nextText reads the element's text and leaves the parser on its end tag,
				        // so the next() below moves past the whole element.
				        info.setVersion(parser.nextText());    //获取版本号  
				    }else if ("update".equals(parser.getName())){  
				        info.setUpdate(parser.nextText());    //获取更新描述  
				    }else if ("url".equals(parser.getName())){  
				        info.setUrl(parser.nextText());    //获取下载地址  
				    }else if ("description".equals(parser.getName())){  
				        info.setDescription(parser.nextText());  
				    }
				    break;
                }
                type = parser.next();  
            }  
        } catch (Exception e) {
            e.printStackTrace();
        }
       return info;  
	} 
	
	//微信好友分享
	private void shareWeChat() {
		String shareTitle = getActivity().getResources().getString(R.string.app_name);
		// The returned handler sets the title, icon and text for this platform before postShare
		// opens the share flow. Results come back to this fragment's onComplete.
		UMWXHandler wxHandler = mController.getConfig().supportWXPlatform(getActivity(), "WX_APP_ID_PLACEHOLDER", "http://www.smartcity.example");
		wxHandler.setWXTitle(shareTitle);
		wxHandler.setCircleTitle(shareTitle);
		wxHandler.setIcon(R.drawable.ningbologo);
		wxHandler.setShowWords(shareTitle);
		mController.postShare(getActivity(), SHARE_MEDIA.WEIXIN, this);
	}
	
	//朋友圈分享
	private void shareWxcircle() {
		String shareTitle = getActivity().getResources().getString(R.string.app_name);
		// Sets up the moments platform the same way as shareWeChat, but posts to WEIXIN_CIRCLE.
		UMWXHandler circleHandler = mController.getConfig().supportWXCirclePlatform(getActivity(),"WX_APP_ID_PLACEHOLDER", "http://www.smartcity.example");
		circleHandler.setCircleTitle(getActivity().getResources().getString(R.string.app_name));
		circleHandler.setWXTitle(shareTitle);
		circleHandler.setIcon(R.drawable.ningbologo);
		circleHandler.setShowWords(shareTitle);
		mController.postShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, this);
	}
	
	//二维码扫描分享
	private void shareCode() {
		// Creates the dialog lazily on first use. The isShowing check stops open from being called
		// on a dialog that is already visible.
		if(null == codeShareDialog){
			codeShareDialog = new CodeShareDialog(getActivity());
		}
		if(!codeShareDialog.isShowing()){
			codeShareDialog.open();
		}
	}
	//短信分享
	private void shareSMS() {
		mController.postShare(getActivity(), SHARE_MEDIA.SMS, this);
	}

	/**
	 * Share results are ignored; no state changes after a post.
	 */
	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, SocializeEntity arg2) {
		
	}
	
	//----------------------------------------------------闹钟---------------------------------------
	List<NoteBean> jsonToNote = new ArrayList<NoteBean>(); 
	/**
	 * Toggles reminders. It fetches the user's notes, flips isopen and then cancels or schedules
	 * one alarm per time in each note. The progress dialog is created after the request is queued,
	 * and both listeners stop it. Its message depends on the state before the flip, so "closing"
	 * shows while the switch is on.
	 */
	private void NoteVolley(){
		StringRequest request = new StringRequest(Request.Method.POST, NingBoApp.BaseUrl4+"inter_Index_mynoteList.html", new Response.Listener<String>() {
					@Override
					public void onResponse(String json) {
						MyProgressDialog.stopProgressDialog();
						try{
							String resultCode = JsonUtil.getStringFromJson(json, "resultCode");
							// Any resultCode ending in "200" counts as success. If
							// getStringFromJson returns null, the catch below swallows the
							// exception.
							if(resultCode.endsWith("200")){
								jsonToNote.clear();
								jsonToNote = ParseJsonCommon.parseJson(json, NoteBean.class);
								// With an empty or null list the switch is not flipped; only a
								// failure toast is shown.
								if(jsonToNote != null && jsonToNote.size()>0){
									if(NingBoApp.isopen){  //开关
										NingBoApp.isopen = false;
										newstoast_img.setImageResource(R.drawable.my_close_img);
										NingBoApp.editor.putBoolean("newsopen", NingBoApp.isopen);
										NingBoApp.editor.commit();
										for(int j=0;j<jsonToNote.size();j++){
											NoteBean noteBean = jsonToNote.get(j);
											String[] times = noteBean.getAllTiming().split(",");
											for (int i = 0; i < times.length; i++) {
												Intent intent = new Intent(getActivity(), AlarmService.class);
												// The request code joins the note id and the time
												// index as text, e.g. id 12 and index 3 give "123",
												// i.e. 123. It must match the code used when
												// scheduling. PendingIntent matching ignores extras,
												// so this bare Intent finds the scheduled one.
												PendingIntent sender = PendingIntent.getService(getActivity(),
														Integer.parseInt(noteBean.getId()+""+i), intent, 0);
												AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
												am.cancel(sender);
											}
										}
									}else{           //关
										NingBoApp.isopen = true;
										newstoast_img.setImageResource(R.drawable.my_open_img);
										NingBoApp.editor.putBoolean("newsopen", NingBoApp.isopen);
										NingBoApp.editor.commit();
										for(int j=0;j<jsonToNote.size();j++){
											NoteBean noteBean = jsonToNote.get(j);
											String[] times = noteBean.getAllTiming().split(",");
											for (int i = 0; i < times.length; i++) {
												// Each entry in allTiming is expected as
												// "hour:minute", comma-separated, e.g.
												// "08:30,20:00".
												String[] t = times[i].split(":");
												Intent intent = new Intent(getActivity(), AlarmService.class);
												intent.putExtra("content",noteBean.getTitle());
												intent.putExtra("msg", times[i]);
												// The same id-plus-index number goes into the extras
												// and is used as the request code, so the alarm can
												// later be cancelled with it.
												intent.putExtra("num",Integer.parseInt(noteBean.getId()+""+i));
												PendingIntent sender = PendingIntent.getService(getActivity(),
														Integer.parseInt(noteBean.getId()+""+i), intent, PendingIntent.FLAG_UPDATE_CURRENT);
												
												// 获得日历实例  
												Calendar calendar = Calendar.getInstance();  
												// Only the hour and minute are replaced; seconds and
												// milliseconds keep the current values.
												calendar.setTimeInMillis(System.currentTimeMillis());  
												calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t[0]));
												calendar.set(Calendar.MINUTE, Integer.parseInt(t[1]));
												
												long selectTime = calendar.getTimeInMillis();  
												// 如果当前时间大于设置的时间，那么就从下一个周期的设定时间开始  
												if(System.currentTimeMillis() > selectTime) {  
													// Moves a time that has already passed forward by
													// the repeat period in days. At 09:00 with "08:30"
													// and period 1, the first alarm is tomorrow at
													// 08:30.
													calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(noteBean.getRepeatPeriod()));  
												}  
												//intervalMillis为时间间隔
												long intervalMillis = Integer.parseInt(noteBean.getRepeatPeriod())*AlarmManager.INTERVAL_DAY;
												AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
												// RTC_WAKEUP fires at wall-clock time even when the
												// device sleeps. FLAG_UPDATE_CURRENT replaces the
												// extras of an existing alarm with the same code.
												am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMillis, sender);
											}
										}
									}
								}else{
									Toast.makeText(getActivity(), "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(getActivity(), "连接出错,稍后再试..", Toast.LENGTH_SHORT).show();
							}
						}catch (Exception e) {
							// Parse and number-format errors end here after the dialog has already
							// been stopped, so the toggle may be left half applied.
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
					   // On a network error the switch, preference and alarms stay unchanged.
					   MyProgressDialog.stopProgressDialog();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				// Same user id and type=1 as the note-list page URL opened in onClick.
				map.put("userid", NingBoApp.PHONE_IMEI);
				map.put("type", "1");
				return map;
			}
		};
		VolleyTool.getInstance(getActivity()).getmRequestQueue()
						.add(request);
		// The flag is read before the response handler flips it, so the message describes the
		// change about to happen.
		if(NingBoApp.isopen){
			MyProgressDialog.createDialog(getActivity(), "正在为您关闭闹钟", true);
		}else{
			MyProgressDialog.createDialog(getActivity(), "正在为您打开闹钟", true);
		}
	}
	//-------------------------------------------------------闹钟----------------------------------------
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Matches by view identity. Only branches that set intent start an activity; the others
		// act in place.
		if(v == advice_txt){
			intent = new Intent(getActivity(), FeedBackActivity.class);
		}else if(v == mynote_layout){
			intent = new Intent(getActivity(), MyNoteActivity.class);
			intent.putExtra("title", "我的记事");
			intent.putExtra("url", NingBoApp.BaseUrl4+"AZ/mynote.jsp?userid="+NingBoApp.PHONE_IMEI+"&type=1");
		}else if(v == about_txt){
			intent = new Intent(getActivity(), AboutUsActivity.class);
		}else if(v == newstoast_img){
			NoteVolley();
		}else if(v == wx_img){
			shareWeChat();
		}else if(v == wxquan_img){
			shareWxcircle();
		}else if(v == msg_img){
			shareSMS();
		}else if(v == code_img){
			shareCode();
		}else if(v == appversion_layout){
			UpdataInfoParser.checkVersion(getActivity());
		}else if(v == mycard_layout){
			// Reuses the note web-view activity for coupons, passing a different title and URL.
			intent = new Intent(getActivity(), MyNoteActivity.class);
			intent.putExtra("title", "我的卡券");
			intent.putExtra("url", NingBoApp.MallUrl + "jfsc/user!seachYHQ");
		}
		if(intent != null)
		startActivity(intent);
	}

}
