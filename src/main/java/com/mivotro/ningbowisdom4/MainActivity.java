/*
 * Hosts the app's main screen: a bottom tab bar that swaps fragments into one container, a header
 * showing weather and a search box, and a left drawer for choosing an area and street. onCreate
 * builds the views, starts a weather fetch, a hot-word fetch and a version check, and then wires
 * the drawer. Network replies from Volley and the AsyncTasks return on the main thread and write
 * straight into the views. The chosen area is held in NingBoApp's static fields, shared with other
 * screens. The `indexback` field tracks the visible tab, and dispatchKeyEvent reads it to decide
 * what Back does.
 */
package com.mivotro.ningbowisdom4;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.common.BaseFragmentActivity;
import com.mivotro.ningbowisdom4.entity.Area;
import com.mivotro.ningbowisdom4.entity.KeyWordBean;
import com.mivotro.ningbowisdom4.entity.StreetBean;
import com.mivotro.ningbowisdom4.entity.TemperatureBean;
import com.mivotro.ningbowisdom4.fragment.CityFragment;
import com.mivotro.ningbowisdom4.fragment.FindFragment;
import com.mivotro.ningbowisdom4.fragment.FirstFragment;
import com.mivotro.ningbowisdom4.fragment.MyFragment;
import com.mivotro.ningbowisdom4.fragment.ZhuTiFragment;
import com.mivotro.ningbowisdom4.ui.search.SearchActivity;
import com.mivotro.ningbowisdom4.util.JsonUtil;
import com.mivotro.ningbowisdom4.util.LogRecond;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.mivotro.ningbowisdom4.util.UpdataInfoParser;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.view.FindProgressDialog;
import com.mivotro.ningbowisdom4.view.dialog.MyProgressDialog;
import com.mivotro.ningbowisdom4.widget.VoicePopupWindow;
import com.lidroid.xutils.BitmapUtils;
import com.show.api.ShowApiRequest;
import com.fendafen.lib.utils.AndroidUtils;
import com.fendafen.lib.utils.DataAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click listener for every tab, header and drawer control, and tells them apart
 * in onClick by comparing view identity.
 */
public class MainActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Tabs 1 and 2 get a new fragment on every switch; the city and "my" fragments are created
	 * once and reused, so they keep their state across switches.
	 */
	private FirstFragment firstFragment;
	private FindFragment findFragment;
	private CityFragment cityFragment;
	private ZhuTiFragment zhuTiFragment;
	private MyFragment myFragment;

	/** 底部标签 */
	private LinearLayout first_layout, find_layout, city_layout, zhuti_layout, my_layout;

	private TextView first_txt, find_txt, city_txt, zhuti_txt, my_txt, choose_txt, myroad_txt;
	
	/**
	 * These three are static so they can be reached without an instance; initDrawerLayout assigns
	 * them and area changes rewrite them.
	 */
	public static TextView mylocation_txt;
	public static TextView zhtitle_txt;
	public static TextView myarea_txt;

	/** 顶部布局, 包括位置布局和搜索布局 */
	private RelativeLayout header_layout;

	/** 位置布局, 温度布局, 搜索布局 */
	private LinearLayout place_layout, temp_layout, search_layout;

	private TextView temp_txt;
	private ImageView temp_img;
	
	/** 语音按钮和搜索输入框 */
	private ImageView search_mic;
	private TextView search_txt;
	
	private AlarmManager am;
	
	/**
	 * Created in initVoice, shared with the voice popup, and released in onDestroy.
	 */
	public SpeechRecognizer mIat;
	
	private VoicePopupWindow voicePop;
	
	private BitmapUtils bitmapUtils;
	
	/**DrawerLayout*/
    private DrawerLayout mDrawerLayout;
	
	private LinearLayout left_drawer;
	
	private ListView area_list, row_list;
	
	/**
	 * Replaced wholesale by each parse in jsonToBean, so it can become null if the parser returns
	 * null.
	 */
	private List<Area> areaList = new ArrayList<Area>();
	
	private List<StreetBean> rowList = new ArrayList<StreetBean>();
	
	private DataAdapter<Area> adapter;
	
	private DataAdapter<StreetBean> adapter1;
	
	/**
	 * Starts as an empty array, so its length is zero.
	 */
	public static int[] typeId = new int[] {};
	
	public static long starttime = 0L;
	
	/**
	 * Index of the highlighted area row; -1 means no row is highlighted. The adapter binding and
	 * item clicks both write it.
	 */
	private int changnum = -1;
	
	/**
	 * Index of the highlighted street row; -1 means none. It is reset to -1 whenever a new area is
	 * picked.
	 */
	private int changrow = -1;
	
	/**
	 * Records whether the area and street lists are currently shown. The open_img click flips it
	 * along with their visibility.
	 */
	private boolean isopen = false;
	
	private ImageView open_img;
	
	//startActivityForResult id
	public static final int START_AREA_INTENT = 0;
	/**
	 * Declared beside START_AREA_INTENT, which is the only request code this class passes to
	 * startActivityForResult.
	 */
	public static final int START_CUSTOM_INTENT = 1;
	public static final int START_SEARCH_INTENT = 2;
	
	private ImageView redpoint_img;
	
	/**
	 * Row that the area list scrolls to after each adapter rebuild; nothing here changes it from
	 * 0.
	 */
	private int areaPosition = 0;
	
	/**
	 * Number of the visible tab, using the same 1 to 5 numbering as initColor's argument. It
	 * starts at 1 because initView opens FirstFragment, and Back handling reads it.
	 */
	private int indexback = 1;
	
	/**
	 * Set by onActivityResult and consumed by the next onResume. Android runs onActivityResult
	 * before onResume, so the switch to tab 5 happens as the screen returns.
	 */
	private boolean changFm = false;
	
	/**
	 * 初始化语音识别监听。
	 */
	private InitListener mInitListener = new InitListener() {
		// The init result code is ignored.
		@Override
		public void onInit(int code) {
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView and initDrawerLayout look up views.
		// checkVersionTask is started before initDrawerLayout assigns redpoint_img, but its
		// onPostExecute runs on the main thread only after onCreate returns, so the field is set
		// by then.
		setContentView(R.layout.activity_first);
		UpdataInfoParser.checkVersionFromMain(MainActivity.this);
		initView();
		initVoice();
		new checkVersionTask().execute();
		initDrawerLayout();
		// Paired with the OutVolley call in onDestroy.
		LogRecond.getLog(MainActivity.this).InVolley(MainActivity.this);
	}
	
	/**
	 * Time of the last Back press that showed the exit prompt. It starts at 0, so the first press
	 * is always more than 3000 ms after it.
	 */
	private long exitTime;
	
	/**
	 * Looks up the header and tab views, sets this activity as their click listener, shows
	 * FirstFragment as the starting tab, then starts the weather and hot-word fetches that fill
	 * temp_txt and search_txt.
	 */
	private void initView() {
		am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		header_layout = (RelativeLayout) findViewById(R.id.header_layout);
		header_layout.setVisibility(View.VISIBLE);
		
		choose_txt = (TextView) findViewById(R.id.choose_txt);
		
		temp_txt = (TextView) findViewById(R.id.temp_txt);
		temp_img = (ImageView) findViewById(R.id.temp_img);
		
		place_layout = (LinearLayout) findViewById(R.id.place_layout);

		temp_layout = (LinearLayout) findViewById(R.id.temp_layout);

		search_layout = (LinearLayout) findViewById(R.id.search_layout);
		search_txt = (TextView) findViewById(R.id.search_txt);
		search_mic = (ImageView) findViewById(R.id.search_mic);

		first_layout = (LinearLayout) findViewById(R.id.first_layout);
		city_layout = (LinearLayout) findViewById(R.id.city_layout);
		find_layout = (LinearLayout) findViewById(R.id.find_layout);
		zhuti_layout = (LinearLayout) findViewById(R.id.zhuti_layout);
		my_layout = (LinearLayout) findViewById(R.id.my_layout);

		first_txt = (TextView) findViewById(R.id.first_txt);
		city_txt = (TextView) findViewById(R.id.city_txt);
		find_txt = (TextView) findViewById(R.id.find_txt);
		zhuti_txt = (TextView) findViewById(R.id.zhuti_txt);
		my_txt = (TextView) findViewById(R.id.my_txt);

		// 添加listener
		first_layout.setOnClickListener(this);
		city_layout.setOnClickListener(this);
		zhuti_layout.setOnClickListener(this);
		find_layout.setOnClickListener(this);
		my_layout.setOnClickListener(this);

		place_layout.setOnClickListener(this);
		search_layout.setOnClickListener(this);
		search_mic.setOnClickListener(this);
		
		choose_txt.setOnClickListener(this);
		temp_layout.setOnClickListener(this);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		firstFragment = new FirstFragment();
		transaction.replace(R.id.advice_fl, firstFragment).commit();
		
		bitmapUtils = new BitmapUtils(this);
		
		new WeatherTask().execute();
		
		keyVolley();
	}
	
	/**
	 * Greys all five tab labels, then colours the chosen one and swaps its fragment into
	 * advice_fl. Tab 1 shows the header and the others hide it. Index 4 has no branch, so it only
	 * greys the labels and commits an empty transaction, leaving the header as it was. Any
	 * exception, including one thrown by commit, is caught and printed, and the current screen
	 * stays.
	 */
	public void initColor(int index) {
		try {
		
		first_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.gray));
		city_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.gray));
		find_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.gray));
		zhuti_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.gray));
		my_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.gray));
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();

		if (index == 1) {
			header_layout.setVisibility(View.VISIBLE);
			firstFragment = new FirstFragment();
			transaction.replace(R.id.advice_fl, firstFragment);
			first_txt.setTextColor(getResources().getColor(R.color.first_orange));
		} else if (index == 2) {
			header_layout.setVisibility(View.GONE);
			findFragment = new FindFragment();
			transaction.replace(R.id.advice_fl, findFragment);
			find_txt.setTextColor(getResources().getColor(R.color.find_purple));
		} else if (index == 3) {
			header_layout.setVisibility(View.GONE);
			if (cityFragment == null) {
				cityFragment = new CityFragment();
			}
			transaction.replace(R.id.advice_fl, cityFragment);
			city_txt.setTextColor(getResources().getColor(R.color.city_blue));
		} else if (index == 5) {//我的Fragment
			header_layout.setVisibility(View.GONE);
			if (myFragment == null) {
				myFragment = new MyFragment();
			}
			transaction.replace(R.id.advice_fl, myFragment);
			my_txt.setTextColor(getResources().getColor(R.color.my_gray));
		}
		transaction.commit();
		
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initVoice() {
		// The recognizer and the popup share one instance, so the popup's speech input goes
		// through mIat.
		mIat = SpeechRecognizer.createRecognizer(MainActivity.this, mInitListener);
		voicePop = new VoicePopupWindow(this, mIat, null);
	}
	
	/**
	 * The area list loads lazily: on each drawer open it is parsed from the JSON cached in
	 * NingBoApp.jsonToArea, or fetched from the server the first time.
	 */
	private void initDrawerLayout() {
		mylocation_txt = (TextView) findViewById(R.id.mylocation_txt);
		zhtitle_txt = (TextView) findViewById(R.id.zhtitle_txt);
		myarea_txt = (TextView) findViewById(R.id.myarea_txt);
		myroad_txt = (TextView) findViewById(R.id.myroad_txt);
		redpoint_img = (ImageView) findViewById(R.id.redpoint_img);
		open_img = (ImageView) findViewById(R.id.open_img);
		area_list = (ListView) findViewById(R.id.area_list);
		row_list = (ListView) findViewById(R.id.row_list);
		left_drawer = (LinearLayout) findViewById(R.id.left_drawer);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			
			@Override
			public void onDrawerStateChanged(int arg0) {
			}
			
			@Override
			public void onDrawerSlide(View arg0, float arg1) {
			}
			
			@Override
			public void onDrawerOpened(View arg0) {
				if (NingBoApp.jsonToArea == null) {
				AreaVolley();
				} else {
					jsonToBean(1, NingBoApp.jsonToArea);
				}
			}
			
			@Override
			public void onDrawerClosed(View arg0) {
			}
		});
		open_img.setOnClickListener(this);		
		mylocation_txt.setText(NingBoApp.myAreaName);
		// Takes the characters at indexes 2 and 3 of the area name, so myAreaName needs at least
		// four characters here or substring throws.
		zhtitle_txt.setText("智慧·" + NingBoApp.myAreaName.substring(2, 4));
		myarea_txt.setText(NingBoApp.myAreaName);
	}
	
	/**
	 * Requests the area list. A successful reply goes to jsonToBean(1, ...), which caches it and
	 * builds the area adapter; errors are only printed, so the list stays empty until the drawer
	 * is opened again.
	 */
	private void AreaVolley() {
		StringRequest request = new StringRequest(Request.Method.POST, NingBoApp.BaseUrl4 + "inter_AreaStreet_getAreaList.html?type=1", new Response.Listener<String>() {
			
			@Override
			public void onResponse(String jsondata) {
				jsonToBean(1, jsondata);
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError arg0) {
				System.out.println(arg0);
			}
		});
		VolleyTool.getInstance(MainActivity.this).getmRequestQueue().add(request);
	}
	
	/**
	 * Requests the streets of area qyid and shows a progress dialog. The request is queued before
	 * the dialog is created, but Volley delivers both listeners on the main thread after this
	 * method returns, so the stop calls in them come after the dialog exists.
	 */
	private void RoadVolley(String qyid) {
		StringRequest request = new StringRequest(Request.Method.POST, NingBoApp.BaseUrl4 + "inter_AreaStreet_getStreetByArea.html?qyid=" + qyid, new Response.Listener<String>() {
			
			@Override
			public void onResponse(String jsondata) {
				FindProgressDialog.stopProgressDialog();
				jsonToBean(2, jsondata);
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError arg0) {
				FindProgressDialog.stopProgressDialog();
				System.out.println(arg0);
			}
		});
		VolleyTool.getInstance(MainActivity.this).getmRequestQueue().add(request);
		FindProgressDialog.createDialog(this, "正在获取所属街道信息", true);
	}
	
	/**
	 * Fetches the hot search words and caches the raw JSON in NingBoApp.jsonToWord for
	 * SearchActivity. Each word whose state is "1" is written into the search box, so when several
	 * match, the last one in the list is shown. Both paths stop the progress dialog that a
	 * temp_layout refresh opens.
	 */
	private void keyVolley() {//搜索词
		StringRequest request = new StringRequest(Request.Method.POST, NingBoApp.BaseUrl4 + "inter_Sou_hotWord.html", new Response.Listener<String>() {

			@Override
			public void onResponse(String jsondata) {
				MyProgressDialog.stopProgressDialog();
				try {
					List<KeyWordBean> beans = ParseJsonCommon.parseJson(jsondata,
							KeyWordBean.class);
					if (beans != null && beans.size() > 0) {
						NingBoApp.jsonToWord = jsondata;
						for (int i = 0; i < beans.size(); i++) {
							if (beans.get(i).getState().equals("1")) {
								search_txt.setText(beans.get(i).getKeyWord());
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyProgressDialog.stopProgressDialog();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				MyProgressDialog.stopProgressDialog();
			}
		});
		VolleyTool.getInstance(MainActivity.this).getmRequestQueue().add(request);
	}
	
	/**
	 * k chooses the parse: 1 for areas, 2 for streets. Area JSON is cached only when it yields at
	 * least one area, so an empty reply leads to a refetch on the next drawer open. Street JSON is
	 * not cached and always rebuilds the adapter.
	 */
	private void jsonToBean(int k, String jsondata) {
		switch(k) {
		case 1:
			try {
				areaList = ParseJsonCommon.parseJson(jsondata,Area.class);
				if (areaList != null && areaList.size() > 0) {
					NingBoApp.jsonToArea = jsondata;
					AreaAdapter();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				rowList = ParseJsonCommon.parseJson(jsondata,StreetBean.class);
				RowAdapter();
			} catch(Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	/**
	 * Builds a new adapter on each call, so the list reflects the latest areaList.
	 */
	private void AreaAdapter() {
		adapter = new DataAdapter<Area>(this, areaList, R.layout.layout_item_area, new DataAdapter.InitViewData<Area>() {
			@Override
			public void initViewData(View convertView, List<Area> objList, int position, boolean convertViewIsNull) {
				TextView area_txt = (TextView) convertView.findViewById(R.id.area_txt);
				ImageView upline_img = (ImageView) convertView.findViewById(R.id.upline_img);
				ImageView downline_img = (ImageView) convertView.findViewById(R.id.downline_img);
				// While rows are bound, any row whose name contains the current area name takes
				// the highlight. After a pick, the highlight therefore follows myAreaName, not
				// only the tapped position.
				if (objList.get(position).getAreaName().contains(NingBoApp.myAreaName)) {
					changnum = position;
				}
				if (changnum == position && changnum != -1) {
					area_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.black));
					upline_img.setVisibility(View.VISIBLE);
					downline_img.setVisibility(View.VISIBLE);
				} else {
					area_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.gray));
					upline_img.setVisibility(View.GONE);
					downline_img.setVisibility(View.GONE);
				}
				area_txt.setText(objList.get(position).getAreaName());
			}
		}); 
		area_list.setAdapter(adapter);
		area_list.setSelection(areaPosition);
		// A tap makes that area current in NingBoApp, clears the street choice, starts the street
		// fetch, refreshes the labels, and closes the drawer.
		area_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, final View view,
					int position, long arg3) {
				changnum = position;
				// The id is stored as a string because RoadVolley puts it into the URL query.
				NingBoApp.myAreaID = "" + areaList.get(position).getId();
				NingBoApp.myAreaName = areaList.get(position).getAreaName();
				changrow = -1;
				myroad_txt.setText("未选择");
				RoadVolley(NingBoApp.myAreaID);
				myarea_txt.setText(NingBoApp.myAreaName);
				mylocation_txt.setText(NingBoApp.myAreaName);
				zhtitle_txt.setText("智慧·" + NingBoApp.myAreaName.substring(2, 4));
				adapter.notifyDataSetChanged();
				mDrawerLayout.closeDrawer(left_drawer);
				Toast.makeText(MainActivity.this, "已切换至" + NingBoApp.myAreaName, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Street rows are drawn black at changrow and grey elsewhere. A tap only updates changrow and
	 * the street label and does not touch NingBoApp.
	 */
	private void RowAdapter() {
		adapter1 = new DataAdapter<StreetBean>(this, rowList, R.layout.layout_item_row, new DataAdapter.InitViewData<StreetBean>() {
			@Override
			public void initViewData(View convertView, List<StreetBean> objList, int position, boolean convertViewIsNull) {
				TextView row_txt = (TextView) convertView.findViewById(R.id.row_txt);
				if (changrow == position && changrow != -1) {
					row_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.black));
				} else {
					row_txt.setTextColor(getResources().getColor(com.fendafen.lib.R.color.gray));
				}
				row_txt.setText(objList.get(position).getStreetName());
			}
		});
		row_list.setAdapter(adapter1);
		row_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long arg3) {
				changrow = position;
				adapter1.notifyDataSetChanged();
				myroad_txt.setText(rowList.get(position).getStreetName());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from SearchActivity.
		SpeechUtility.getUtility()
			.checkServiceInstalled();
		// Consumes the flag set by a voice "分享" result by switching to tab 5 and keeping indexback
		// in step with the shown tab.
		if (changFm) {
			changFm = false;
			initColor(5);
			indexback = 5;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		LogRecond.getLog(MainActivity.this).OutVolley(MainActivity.this);
		mIat.destroy();
		super.onDestroy();
	}
	
	/**
	 * The request code is not checked, so any OK result is read for the voice extras. A non-empty
	 * area name becomes the current area and updates the three labels, which needs the same
	 * four-character name as initDrawerLayout.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			String yuyin_areaname = data.getStringExtra("yuyin_areaname");
			String yuyin_action = data.getStringExtra("yuyin_action");
			if (yuyin_areaname != null && yuyin_areaname.length() > 0) {
				NingBoApp.myAreaName = yuyin_areaname;
				myarea_txt.setText(NingBoApp.myAreaName);
				mylocation_txt.setText(NingBoApp.myAreaName);
				zhtitle_txt.setText("智慧·" + NingBoApp.myAreaName.substring(2, 4));
				Toast.makeText(MainActivity.this, "已切换至" + NingBoApp.myAreaName, Toast.LENGTH_SHORT).show();
			}
			if (yuyin_action != null && yuyin_action.length() > 0) {
				if (yuyin_action.equals("分享")) {
					changFm = data.getBooleanExtra("changeFm", false);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override 
    public boolean dispatchKeyEvent(KeyEvent event) { 
		// Handled back presses return false and never reach super.dispatchKeyEvent, so the
		// default back behaviour (finishing the activity) never runs for them. Only the first
		// press (repeat count 0) of a key-down counts; repeats and key-ups fall through to the
		// else branch.
        if( event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
        		&& event.getRepeatCount() == 0){
        	if (indexback == 1) {//firstFragment
        		// Example: a press at t=10000 with exitTime 0 shows the prompt and sets exitTime
        		// to 10000. A second press at 12000 is 2000 ms later, not over 3000, so the
        		// activity finishes. A press at 14000 instead would show the prompt again.
        		if((System.currentTimeMillis() - exitTime) > 3000){  
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",  
                            Toast.LENGTH_SHORT).show();     
                    exitTime = System.currentTimeMillis();  
                } else {  
                	MainActivity.this.finish();
                }  
        	} else {
        		// The city tab is asked to go back within itself first. Only when goBack returns
        		// false does Back return to tab 1.
        		if (indexback == 3) {//cityFragment
        			boolean go = cityFragment.goBack();
        			if (!go) {
        				initColor(1);
        				indexback = 1;
        			}
        		} else {
        			initColor(1);
        			indexback = 1;
        		}
        	}
            return false;
        }else{  
            return super.dispatchKeyEvent(event);  
        }  
    }

	/**
	 * Maps NingBoApp.myAppID values 0 to 11 to the server URL string resource for that app. For
	 * example, 3 gives R.string.serverurljb; any other value gives -1.
	 */
	public static int VersionToInt(){
		int urlResId = -1;
			switch(NingBoApp.myAppID){
			case 0:
				urlResId = R.string.serverurl;
				break;
			case 1:
				urlResId = R.string.serverurlcx;
				break;
			case 2:
				urlResId = R.string.serverurlyy;
				break;
			case 3:
				urlResId = R.string.serverurljb;
				break;
			case 4:
				urlResId = R.string.serverurlzh;
				break;
			case 5:
				urlResId = R.string.serverurljd;
				break;
			case 6:
				urlResId = R.string.serverurlhs;
				break;
			case 7:
				urlResId = R.string.serverurlbl;
				break;
			case 8:
				urlResId = R.string.serverurlfh;
				break;
			case 9:
				urlResId = R.string.serverurlyz;
				break;
			case 10:
				urlResId = R.string.serverurlxs;
				break;
			case 11:
				urlResId = R.string.serverurlnh;
				break;
			default:
				break;
			}
		return urlResId;
	}
	
	@Override
	public void onClick(View v) {
		// Tab clicks keep indexback equal to the index passed to initColor, so Back handling knows
		// which tab is shown.
		if (v == first_layout) {
			initColor(1);
			indexback = 1;
		} else if (v == find_layout) {
			initColor(2);
			indexback = 2;
		} else if (v == city_layout) {
			initColor(3);
			indexback = 3;
		} else if (v == zhuti_layout) {
			initColor(4);
			indexback = 4;
		} else if (v == my_layout) {
			initColor(5);
			indexback = 5;
		} else if (v == place_layout) {
			// The drawer's location label is refreshed on each open, because the voice result or
			// another screen may have changed myAreaName.
			mDrawerLayout.openDrawer(left_drawer);
			mylocation_txt.setText(NingBoApp.myAreaName);
		} else if (v == search_layout) {
			Intent intent = new Intent(MainActivity.this, SearchActivity.class);
			intent.putExtra("word", NingBoApp.jsonToWord);
			startActivityForResult(intent, START_AREA_INTENT);
		} else if (v == search_mic) {
			voicePop.showMicMain(getWindow().getDecorView());
		} else if (v == choose_txt) {
			mDrawerLayout.closeDrawer(left_drawer);
		} else if (v == open_img) {
			// Shows or hides the area and street lists together.
			if (isopen) {
				area_list.setVisibility(View.GONE);
				row_list.setVisibility(View.GONE);
				isopen = false;
			} else {
				area_list.setVisibility(View.VISIBLE);
				row_list.setVisibility(View.VISIBLE);
				isopen = true;
			}
		} else if (v == temp_layout) {
			// Refreshes the home data: it reloads the weather and hot words, clears the banner and
			// bus caches in NingBoApp so the new FirstFragment has to reload them, and replaces
			// the fragment in advice_fl. keyVolley's listeners stop the dialog opened here.
			// Exceptions are swallowed, and indexback and the header are left as they were.
			try {
				MyProgressDialog.createDialog(MainActivity.this, "正在更新数据", true);
				new WeatherTask().execute();
				keyVolley();
				NingBoApp.jsonToBanner = null;
				NingBoApp.jsonToMyBus = null;
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				firstFragment = new FirstFragment();
				transaction.replace(R.id.advice_fl, firstFragment);
				transaction.commit();
			} catch(Exception e) {
				
			}
		}
	}
	
	/**
	 * Fetches the current weather on a background thread and shows the temperature and weather
	 * icon in the header.
	 */
	public class WeatherTask extends AsyncTask<String, Integer, TemperatureBean> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected TemperatureBean doInBackground(String... params) {
			// Stays null if any step throws, including the network post and the two JSON
			// extractions, and onPostExecute treats that null as failure.
			TemperatureBean bean = null;
			try {
				ShowApiRequest request = new ShowApiRequest("http://route.showapi.com/9-2", "YOUR_SHOWAPI_APP_ID", "YOUR_SHOWAPI_SECRET");
				request.addTextPara("areaid", "101210401");
				request.addTextPara("area", "宁波");
				request.addTextPara("needMoreDay", "0");
				request.addTextPara("needIndex", "0");
				String json = request.post();
				// The reply nests the data: first the showapi_res_body object is taken, then its
				// now object is mapped onto TemperatureBean.
				String resBody = JsonUtil.getStringFromJson(json, "showapi_res_body");
				bean = JsonUtil.getObjectFromJson(resBody, "now", TemperatureBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}

		@Override
		protected void onPostExecute(TemperatureBean result) {
			// A null result means the request or its parsing failed. The icon is then hidden until
			// a later successful refresh shows it again.
			if (result != null) {
				temp_txt.setText(result.getTemperature() + "℃");
				temp_img.setVisibility(View.VISIBLE);
				bitmapUtils.display(temp_img, result.getWeather_pic());
			} else {
				temp_txt.setText("");
				temp_img.setVisibility(View.GONE);
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Reads the latest version from the server URL chosen by VersionToInt and shows the red dot
	 * when it differs from the installed app version.
	 */
	private class checkVersionTask extends AsyncTask<String, Integer, String> {
	
		@Override
		protected String doInBackground(String... params) {
			String info = null;
			try {

				int id = VersionToInt();
				// When VersionToInt returns -1, getString throws Resources.NotFoundException. The
				// catch below handles it, so info stays null.
				URL url = new URL(getResources().getString(id));
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// Only the connect timeout is set to 50 seconds; reading the input stream has no
				// timeout set here.
				conn.setConnectTimeout(50000);
				InputStream is = conn.getInputStream();
				info = MyFragment.getUpdataInfo(is).getVersion();

			} catch (Exception e) {
				e.printStackTrace();
			}
			return info;
		}

		@Override
		protected void onPostExecute(String info) {
			// A null info, from any failure, leaves the red dot as it was.
			if (info != null) {
				if (info.equals(AndroidUtils.getAppVersion(MainActivity.this))) {
					redpoint_img.setVisibility(View.INVISIBLE);
				} else {
					redpoint_img.setVisibility(View.VISIBLE);
				}
			}
	
			super.onPostExecute(info);
		}
	
	}
}
