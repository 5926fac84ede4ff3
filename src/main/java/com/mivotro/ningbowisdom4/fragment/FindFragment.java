/*
 * Shows nearby places over a live camera preview. The location client reports a fix every ten
 * seconds. The first fix triggers a POST for up to ten nearby places, and so does any later move
 * of at least 20 metres from the point saved when the last reply was handled. Each reply fills a
 * two-column list and a detail panel for the selected place. Coordinates live in static fields on
 * NingBoApp, which the request parameters, the distance check and the route search all read. A
 * shake animates the list, and the surface callbacks own the camera. Clicks open the category
 * list, refresh the address, retry the search, open the map to the chosen place or launch a
 * matching app.
 */
package com.mivotro.ningbowisdom4.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.common.BaseFragment;
import com.mivotro.ningbowisdom4.entity.FindScenceInfo;
import com.mivotro.ningbowisdom4.ui.find.FindListActivity;
import com.mivotro.ningbowisdom4.ui.find.ScenicMapActivity;
import com.mivotro.ningbowisdom4.util.AndroidUtils;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.fendafen.lib.utils.ShakeListener;
import com.mivotro.ningbowisdom4.util.UpdataInfoParser;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.view.AlwaysMarqueeTextView;
import com.mivotro.ningbowisdom4.view.FindProgressDialog;
import com.fendafen.lib.utils.DataAdapter;
import com.fendafen.lib.utils.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现
 * 
 */
public class FindFragment extends BaseFragment implements SurfaceHolder.Callback, SensorEventListener,View.OnClickListener
,OnGetGeoCoderResultListener ,OnGetRoutePlanResultListener{
	/**
	 * When this holds a non-null reply as the fragment resumes, onResume parses it into the list
	 * instead of fetching, then clears it, so each value is shown once.
	 */
	public static String jsondata =null;
	private ShakeListener shakeListener = null;
	private Animation animation;
	private LinearLayout updata_layout;
	private ImageView updata_img;
	private ListView listView;
	private LinearLayout jddetail_layout;
	private TextView jdname_txt;
	private TextView jdaddress_txt;
	private TextView time_txt;
	private ImageView type_img, update_img,goapp_txt;
	private SurfaceView surface;
	private SurfaceHolder holder;
	private Camera camera;
	private SensorManager sensorManager;
	private View view;
	/**
	 * Rebuilt by initadapter on each successful reply and null until the first one, which is why
	 * the clearing paths check it before notifying.
	 */
	private DataAdapter<FindScenceInfo> aadapter;// listview adapter
	private LinearLayout gohere_layout;
	/**
	 * Backing list shared by the adapter, the row click handlers, the route search and the detail
	 * panel; ScenicVolley appends to it, so callers clear it first when they want a fresh page.
	 */
	private List<FindScenceInfo> itemList = new ArrayList<FindScenceInfo>();
	LocationClient mLocClient;
	private GeoCoder mSearch = null;
	private String geoResult;
	private AlwaysMarqueeTextView myplace_txt;
	public MyLocationListenner myListener = new MyLocationListenner();
	/**
	 * True until the first location fix, which starts the initial search and address lookup; later
	 * fixes only refetch after a move of 20 metres or more.
	 */
	private boolean isUpdata = true;// 刷新定位信息和周边信息标志
	private FindScenceInfo selectBean = null;// 选择的对象
	// 路线规划
	RoutePlanSearch mRouteSearch = null;
	/**
	 * Filled by onGetWalkingRouteResult with the first walking route line and its distance.
	 */
	RouteLine route = null;
	private int todis = 0;
	private boolean isfirst = true;// 是不是第一次
	private int pn = 0;// 用于获取周边信息传参
	/**
	 * Index of the highlighted row; the adapter compares each position with it to pick the raised
	 * background.
	 */
	private int select = 0;// 选择的item
	private String keyword = "";// 用于商户的分类查询 默认为空
    OnGetGeoCoderResultListener listener;  

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater
				.inflate(R.layout.layout_find, container, false);
		// Sent unchanged as the q parameter of the nearby search, until onResume consumes a
		// pending jsondata and replaces it with FindListActivity.keyword.
		keyword="交通设施$美食$购物$医疗$生活服务$旅游景点$银行$休闲娱乐$宾馆$教育";
		initMap();
		initView();
		return view;
	}

	/**
	 * 摄像页面 和动画页面
	 */
	private void initView() {
		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.shake_anim);
		updata_layout = (LinearLayout) view.findViewById(R.id.updata_layout);
		updata_img = (ImageView) view.findViewById(R.id.updata_img);
		listView = (ListView) view.findViewById(R.id.listView);
		jddetail_layout = (LinearLayout) view
				.findViewById(R.id.jddetail_layout);
		gohere_layout = (LinearLayout) view.findViewById(R.id.gohere_layout);
		jdname_txt = (TextView) view.findViewById(R.id.jdname_txt);
		jdaddress_txt = (TextView) view.findViewById(R.id.jdaddress_txt);
		time_txt = (TextView) view.findViewById(R.id.time_txt);
		type_img = (ImageView) view.findViewById(R.id.type_img);
		update_img = (ImageView) view.findViewById(R.id.update_img);
		goapp_txt=(ImageView)view.findViewById(R.id.goapp_txt);

		surface = (SurfaceView) view.findViewById(R.id.camera_surface);
		holder = surface.getHolder();// 绑定SurfaceView，取得SurfaceHolder对象
		holder.addCallback(this);// SurfaceHolder加入回调接口
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 设置显示器类型，设置为SURFACE_TYPE_PUSH_BUFFERS
		// Only looked up here; the accelerometer listener is added in onResume and removed in
		// onPause and onStop.
		sensorManager = (SensorManager) getActivity().getSystemService(
				Context.SENSOR_SERVICE);

		type_img.setOnClickListener(this);
		update_img.setOnClickListener(this);
		goapp_txt.setOnClickListener(this);
		gohere_layout.setOnClickListener(this);
		updata_img.setOnClickListener(this);
	}

	/**
	 * 加载地图
	 */
	private void initMap() {
		myplace_txt = (AlwaysMarqueeTextView) view
				.findViewById(R.id.myplace_txt);
		// 开启定位
		mLocClient = new LocationClient(getActivity());
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型bd09ll
		// A scan span of 10000 ms requests a fix every ten seconds, each delivered to
		// MyLocationListenner.
		option.setScanSpan(10000);
		mLocClient.setLocOption(option);
		mLocClient.start();

		// 地址反编译
		mSearch = GeoCoder.newInstance();
		// Reverse geocode replies arrive in onGetReverseGeoCodeResult, which writes the address
		// into myplace_txt.
		mSearch.setOnGetGeoCodeResultListener(this);

		// 路线规划
		mRouteSearch = RoutePlanSearch.newInstance();
		// Walking route replies arrive in onGetWalkingRouteResult.
		mRouteSearch.setOnGetRoutePlanResultListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initadapter() {
		// A new adapter is built over itemList on every successful reply, so the highlight comes
		// only from the select field and not from any earlier adapter.
		aadapter = new DataAdapter<FindScenceInfo>(getActivity(), itemList,
				R.layout.popmuene,
				new DataAdapter.InitViewData<FindScenceInfo>() {

					@Override
					public void initViewData(View convertView,
							final List<FindScenceInfo> objList, final int position,
							boolean convertViewIsNull) {

						LinearLayout left_layout = (LinearLayout) convertView
								.findViewById(R.id.left_layout);
						LinearLayout right_layout = (LinearLayout) convertView
								.findViewById(R.id.right_layout);
						LinearLayout itemlfet_layout = (LinearLayout) convertView
								.findViewById(R.id.itemlfet_layout);
						LinearLayout itemright_layout = (LinearLayout) convertView
								.findViewById(R.id.itemright_layout);

						TextView name = (TextView) convertView
								.findViewById(R.id.tv_name);
						TextView dis = (TextView) convertView
								.findViewById(R.id.tv_distan);
						TextView cname = (TextView) convertView
								.findViewById(R.id.name);
						TextView cdis = (TextView) convertView
								.findViewById(R.id.distan);
						ImageView typeright_img = (ImageView) convertView
								.findViewById(R.id.typeright_img);
						ImageView typeleft_img = (ImageView) convertView
								.findViewById(R.id.typeleft_img);

						FindScenceInfo place = objList.get(position);
						// The distance is cast to int, so 152.7 is shown as 152m.
						int distance=(int)place.getDetail_info().getDistance();
						// Rows alternate columns: even positions fill the left half and hide the
						// right, odd ones do the reverse. For example, position 3 uses cname, cdis
						// and typeright_img.
						if (position % 2 == 0) {// 如果没有余数就显示在左边
							left_layout.setVisibility(View.VISIBLE);
							right_layout.setVisibility(View.GONE);
							itemlfet_layout
									.setBackgroundResource(R.drawable.find_view_down_bg);

							name.setText(place.getName().trim());
							dis.setText("距您" + distance +"m");
							FindFragment.this.initTypeImg(place.getDetail_info().getTag(), typeleft_img);
						} else {
							left_layout.setVisibility(View.GONE);
							right_layout.setVisibility(View.VISIBLE);
							itemright_layout
									.setBackgroundResource(R.drawable.find_view_down_right_bg);

							cname.setText(place.getName().trim());
							cdis.setText("距您" + distance +"m");
							FindFragment.this.initTypeImg(place.getDetail_info().getTag(), typeright_img);
						}

						// Rows are recycled, so the default background is set first and the
						// selected row then overrides it with the raised variant.
						if (position == select) {
							if (position % 2 == 0) {// 如果没有余数就显示在左边
								itemlfet_layout
										.setBackgroundResource(R.drawable.find_view_up_bg);
							} else {
								itemright_layout
										.setBackgroundResource(R.drawable.find_view_up_right_bg);
							}
						}

						// Both halves get the same handler. A tap copies the tapped place into the
						// detail panel, moves the highlight and redraws, so the old row drops back
						// to the default background.
						itemlfet_layout.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								selectBean = objList.get(position);
								jdname_txt.setText(selectBean.getName().trim());
								jdaddress_txt.setText(selectBean.getAddress().trim());
								select = position;
								aadapter.notifyDataSetChanged();
							}
						});

						itemright_layout
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										selectBean = objList.get(position);
										jdname_txt.setText(selectBean.getName()
												.trim());
										jdaddress_txt.setText(selectBean
												.getAddress().trim());
										select = position;
										aadapter.notifyDataSetChanged();
									}
								});
					}

				});
		listView.setAdapter(aadapter);
	}

	/**
	 * 根据标签设置相对应的图片
	 */
	private void initTypeImg(String type,ImageView view){
		// Tags are matched by substring in a fixed order and the first hit wins, so a tag
		// containing both 交通 and 美食 gets the traffic icon. A null tag or no hit leaves the image
		// unchanged, which on a recycled row is whatever it showed before.
		if(type !=null){
		if(type.contains("交通")){
			view.setImageResource(R.drawable.find_item_type_traffic_img);
		}else if(type.contains("美食")){
			view.setImageResource(R.drawable.find_item_type_food_img);
		}else if(type.contains("购物")){
			view.setImageResource(R.drawable.find_item_type_shopping_img);
		}else if(type.contains("医疗")){
			view.setImageResource(R.drawable.find_item_type_medical_img);
		}else if(type.contains("生活")){
			view.setImageResource(R.drawable.find_item_type_life_img);
		}else if(type.contains("景点")){
			view.setImageResource(R.drawable.find_item_type_scenic_img);
		}else if(type.contains("金融")){
			view.setImageResource(R.drawable.find_item_type_bank_img);
		}else if(type.contains("娱乐")){
			view.setImageResource(R.drawable.find_item_type_play_img);
		}else if(type.contains("宾馆") || type.contains("酒店")){
			view.setImageResource(R.drawable.find_item_type_hotel_img);
		}else if(type.contains("教育")){
			view.setImageResource(R.drawable.find_item_type_education_img);
		}
		}
	}

	/**
	 * 调用百度接口,步行路线规划
	 */

	private void SearchButtonProcess(final int positon) {

		// The start is the last fix stored by the location listener and the end is the place at
		// the given index, so the index must lie within itemList.
		PlanNode stNode = PlanNode.withLocation(new LatLng(NingBoApp.my_lat,
				NingBoApp.my_lon));
		System.out.println("NingBoApp.my_lat=====" + NingBoApp.my_lat
				+ "----====NingBoApp.my_lon==" + NingBoApp.my_lon);
		PlanNode enNode = PlanNode.withLocation(new LatLng(
				itemList.get(positon).getLocation().getLat(), itemList
						.get(positon).getLocation().getLng()));

		// The route comes back asynchronously in onGetWalkingRouteResult.
		mRouteSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode)
				.to(enNode));
	}

	

	/**
	 * 把传过来的json数据进行解析并展示
	 */
	private void parejson(String jsondata) {
		try {
			// Unlike the handler in ScenicVolley, this replaces the list instead of appending and
			// leaves jddetail_layout visibility as it is.
			List<FindScenceInfo> scenceInfos = ParseJsonCommon
					.parseJsonToFind(jsondata, FindScenceInfo.class);
			// A null or empty parse shows the retry layout and keeps the previous list.
			if (scenceInfos != null && scenceInfos.size() > 0) {
				itemList.clear();
				itemList.addAll(scenceInfos);
				selectBean = itemList.get(0);
				select = 0;
				updata_layout.setVisibility(View.GONE);
				jdname_txt.setText(selectBean.getName());
				jdaddress_txt.setText(selectBean.getAddress());
				initadapter();

			} else {
				updata_layout.setVisibility(View.VISIBLE);

			}

		} catch (Exception e) {
			// A parse failure is only logged, and the screen keeps its current state.
			e.printStackTrace();
		}
	}

	/**
	 * 获取商户的周边信息Scenic
	 */
	private void ScenicVolley() {
		String url = NingBoApp.BaseUrl4 + "inter_Scenic_getScenicList.html";
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String jsondata) {
						// The progress dialog opened at the end of ScenicVolley is closed first on
						// every reply path.
						FindProgressDialog.stopProgressDialog();

						try {
							List<FindScenceInfo> scenceInfos = ParseJsonCommon
									.parseJsonToFind(jsondata,
											FindScenceInfo.class);
							if (scenceInfos != null && scenceInfos.size() > 0) {
								jddetail_layout.setVisibility(View.VISIBLE);
								// Appends rather than replaces; callers that want a fresh result
								// clear itemList before calling.
								itemList.addAll(scenceInfos);
								selectBean = itemList.get(0);
								select = 0;
								updata_layout.setVisibility(LinearLayout.GONE);
								jdname_txt.setText(selectBean.getName());
								jdaddress_txt.setText(selectBean.getAddress());
								initadapter();
							} else {
								updata_layout.setVisibility(LinearLayout.VISIBLE);
								jddetail_layout.setVisibility(LinearLayout.INVISIBLE);

							}
							// The current fix becomes the reference point for the 20 metre check
							// in MyLocationListenner, even when the list came back empty. It is
							// skipped when parsing throws.
							NingBoApp.self_lat = NingBoApp.my_lat;
							NingBoApp.self_lon = NingBoApp.my_lon;

						} catch (Exception e) {
							FindProgressDialog.stopProgressDialog();
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						FindProgressDialog.stopProgressDialog();
						System.out.println("arg0=====" + arg0);
						updata_layout.setVisibility(LinearLayout.VISIBLE);
						jddetail_layout.setVisibility(LinearLayout.INVISIBLE);
					}
				}) {
			// Form parameters are the current coordinates, the page index pn, a page size of 10
			// and the category keyword.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("lon", NingBoApp.my_lon + "");
				map.put("lat", NingBoApp.my_lat + "");
				map.put("pn", pn + "");
				map.put("ps", "10");
				map.put("q", keyword);
				return map;

			}
		};
		VolleyTool.getInstance(getActivity()).getmRequestQueue().add(request);
		FindProgressDialog.createDialog(getActivity(), "正在为您搜寻周边信息...",
				true);
	}

	@Override
	public void onResume() {
		// SENSOR_DELAY_GAME gives frequent accelerometer samples for shake detection; the listener
		// is removed again in onPause.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);

		// A pending reply is shown once and cleared. The keyword is then taken from the category
		// list, so later refetches search the same category.
		if (jsondata != null) {
			parejson(jsondata);
			jsondata = null;
			keyword=FindListActivity.keyword;
		}
		
		// The app button shows only when the chosen keyword is a substring of the combined string;
		// for example, 地铁站 matches the first group and gets the transit image. A keyword that
		// matches the combined string but no single group, such as 自行车医院, keeps the previous image
		// but still makes the button visible.
		if(FindListActivity.keyAppBean != null){
			if("公交站地铁站自行车医院电影院营业厅车票代售点".contains(FindListActivity.keyAppBean.getKeyword())) {
				if("公交站地铁站自行车".contains(FindListActivity.keyAppBean.getKeyword())){
					goapp_txt.setImageResource(R.drawable.find_gongjiao_app_img);
				}else if("医院".contains(FindListActivity.keyAppBean.getKeyword())){
					goapp_txt.setImageResource(R.drawable.find_yiyuan_app_img);
				}else if("电影院".contains(FindListActivity.keyAppBean.getKeyword())){
					goapp_txt.setImageResource(R.drawable.find_yingpiao_app_img);
				}else if("营业厅".contains(FindListActivity.keyAppBean.getKeyword())){
					goapp_txt.setImageResource(R.drawable.find_yidong_app_img);
				}else if("车票代售点".contains(FindListActivity.keyAppBean.getKeyword())){
					goapp_txt.setImageResource(R.drawable.find_keyun_app_img);
				}
				goapp_txt.setVisibility(View.VISIBLE);
			}else{
				goapp_txt.setVisibility(View.INVISIBLE);
			}
	   }else{
		   goapp_txt.setVisibility(View.INVISIBLE);
	   }
		
		
		isfirst=true;
		super.onResume();
	}

	@Override
	public void onPause() {
		// Stops shake detection while the fragment is not in the foreground.
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	public void onStop() {

		sensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Stops the periodic location updates started in initMap and releases both search clients.
		mLocClient.stop();
		mSearch.destroy();
		mRouteSearch.destroy();
		super.onDestroy();
	}

	/**
	 * Radius in metres used by gps2m.
	 */
	private final double EARTH_RADIUS = 6378137.0;

	/**
	 * Great-circle distance in metres by the haversine formula. Degree inputs are turned into
	 * radians, s becomes the central angle, and the angle is scaled by the radius. Example: points
	 * 0.001 degree of latitude apart give about 0.0000175 rad, times 6378137 is roughly 111 m.
	 */
	private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
		double radLat1 = (lat_a * Math.PI / 180.0);
		double radLat2 = (lat_b * Math.PI / 180.0);
		double a = radLat1 - radLat2;
		double b = (lng_a - lng_b) * Math.PI / 180.0;
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
							+ Math.cos(radLat1) * Math.cos(radLat2)
							* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		s = Math.round(s * 10000) / 10000;
		return s;
	}

	/**
	 * Converts all four inputs to radians and takes the cosine of the central angle by the
	 * spherical law of cosines, then turns that into its sine. It returns asin of
	 * cos(lat_b)·sin(Δlng) divided by that sine, in degrees, so the result lies between −90 and
	 * 90. Identical points make numerator and denominator both zero, giving NaN.
	 */
	@SuppressWarnings("unused")
	private double gps2d(double lat_a, double lng_a, double lat_b, double lng_b) {
		double d = 0;
		lat_a = lat_a * Math.PI / 180.0;
		lng_a = lng_a * Math.PI / 180.0;
		lat_b = lat_b * Math.PI / 180.0;
		lng_b = lng_b * Math.PI / 180.0;

		d = Math.sin(lat_a) * Math.sin(lat_b) + Math.cos(lat_a)
				* Math.cos(lat_b) * Math.cos(lng_b - lng_a);
		d = Math.sqrt(1 - d * d);
		d = Math.cos(lat_b) * Math.sin(lng_b - lng_a) / d;
		d = Math.asin(d) * 180 / Math.PI;
		return d;
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	/**
	 * Shake state: the latest deviation from gravity and the largest deviation seen so far, which
	 * nothing in this class resets.
	 */
	private float currentAcceleration = 0;
	private float maxAcceleration = 0;
	private final double calibration = SensorManager.GRAVITY_EARTH;

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensortype = event.sensor.getType();
		switch (sensortype) {
		case Sensor.TYPE_ACCELEROMETER:
			double x = event.values[0];
			double y = event.values[1];
			double z = event.values[2];
			// The magnitude is rounded to a whole number before gravity is subtracted. A device at
			// rest reads about 9.8, rounds to 10 and gives 0.19, while a reading of 15 gives about
			// 5.19.
			double a = Math.round(Math.sqrt((Math.pow(x, 2)) + Math.pow(y, 2)
					+ Math.pow(z, 2)));
			currentAcceleration = Math.abs((float) (a - calibration));

			// The list animates only when a sample beats the previous maximum, so each later
			// animation needs a harder shake than all earlier ones.
			if (currentAcceleration > maxAcceleration) {
				maxAcceleration = currentAcceleration;

				listView.startAnimation(animation);
			}

			break;
		default:
			break;
		}
	}

	/** 检查设备是否有摄像头 */
	private boolean checkCameraHardware(Context context) {
		// Returns whether the platform reports the camera feature.
		if (context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			// 设备存在摄像头
			return true;
		} else {
			// 设备不存在摄像头
			return false;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The null check keeps a repeated surfaceCreated from opening the camera twice;
		// surfaceDestroyed releases it and resets the field.
		if (camera == null) {
			try {
				// Opens the default camera; a failure to open or configure it lands in the catch
				// and shows a toast.
				camera = android.hardware.Camera.open();
				camera.setPreviewDisplay(holder);
				Camera.Parameters parameters = camera.getParameters();

				// Any orientation other than landscape is treated as portrait, rotating both the
				// preview and the saved image by 90 degrees.
				if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
					parameters.set("orientation", "portrait");
					camera.setDisplayOrientation(90);
					parameters.setRotation(90);
				} else {
					parameters.set("orientation", "landscape");
					camera.setDisplayOrientation(0);
					parameters.setRotation(0);
				}

				camera.setParameters(parameters);
				camera.startPreview();

			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(),
						"摄像头数据获取失败，请检查摄像头是否打开", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			// The preview stops before release, and the field is nulled so the next surfaceCreated
			// opens the camera again.
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		surface = null;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields bound in initView.
		if(v == type_img){
			Intent intent=new Intent(getActivity(),FindListActivity.class);
			startActivity(intent);
		}else if (v == update_img) {
			// 定位到这个点
			LatLng ptCenter = new LatLng(NingBoApp.my_lat, NingBoApp.my_lon);
			// The address comes back in onGetReverseGeoCodeResult.
			mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));

		} else if (v == gohere_layout) {
			// Without a network nothing happens. Otherwise the selected place's coordinates, name
			// and distance go to the map screen, with the current address text as the start name.
			if(NetWork.checkNetWorkStatus(getActivity())){
				Intent intent = new Intent(getActivity(), ScenicMapActivity.class);
				intent.putExtra("lat", selectBean.getLocation().getLat());
				intent.putExtra("lon", selectBean.getLocation().getLng());
				intent.putExtra("toname", selectBean.getName());
				intent.putExtra("fromname", myplace_txt.getText().toString());
				intent.putExtra("distance", selectBean.getDetail_info().getDistance());
				startActivity(intent);
			}

		} else if (v == updata_img) {
			// Retry: hide the empty-result layout, then clear the list and redraw before fetching,
			// because ScenicVolley appends.
			updata_layout.setVisibility(LinearLayout.GONE);
			itemList.clear();
			if (aadapter != null) aadapter.notifyDataSetChanged();
			ScenicVolley();

		}else if(v == goapp_txt){
			if(FindListActivity.keyAppBean != null){
				// An empty package name means no app is linked. Otherwise the app is launched when
				// installed, or a download dialog is offered with its url and intro.
				if(FindListActivity.keyAppBean.getPackageName().length() > 0){
					if(!AndroidUtils.checkApkIsExist(getActivity(), FindListActivity.keyAppBean.getPackageName())){
						UpdataInfoParser.showDownLoadDialog(getActivity(), FindListActivity.keyAppBean.getUrl()
								, FindListActivity.keyAppBean.getIntro());
					}else{
						AndroidUtils.turnToOther(getActivity(), FindListActivity.keyAppBean.getPackageName()
								, FindListActivity.keyAppBean.getApkname(), FindListActivity.keyAppBean.getClassName());
					}
				}else{
					Toast.makeText(getActivity(), "暂无相关app", Toast.LENGTH_SHORT).show();
				}
			}
		}else if (v == goapp_txt) {			
			if(FindListActivity.keyAppBean != null){
				System.out.println("对应的app========="+ FindListActivity.keyAppBean);
				if(FindListActivity.keyAppBean.getPackageName().length() > 0){
					if(!AndroidUtils.checkApkIsExist(getActivity(), FindListActivity.keyAppBean.getPackageName())){
						UpdataInfoParser.showDownLoadDialog(getActivity(), FindListActivity.keyAppBean.getUrl()
								, FindListActivity.keyAppBean.getIntro());
					}else{
						AndroidUtils.turnToOther(getActivity(), FindListActivity.keyAppBean.getPackageName()
								, FindListActivity.keyAppBean.getApkname(), FindListActivity.keyAppBean.getClassName());
					}
				}else{
					Toast.makeText(getActivity(), "暂无相关app", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A successful lookup sets the address shown at the top, which the go-here click later
		// sends as the start name; any failure shows a toast instead.
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			geoResult = result.getAddress();
			System.out.println("mymymuyymmyu"+geoResult);
			myplace_txt.setText(geoResult);
		} else {
			Toast.makeText(getActivity(), "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			System.out.println("开始地址反编译");
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult arg0) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A null result or any error ends here with a toast.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Keeps the first route line and stores its distance in todis.
			route = result.getRouteLines().get(0);
			todis=route.getDistance();
		}
	}

	/**
	 * Receives the fixes scheduled in initMap and stores them in NingBoApp, where the rest of the
	 * fragment reads them.
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is ignored, leaving the stored coordinates as they were.
			if (location == null)
				return;
			NingBoApp.my_lat = location.getLatitude();
			NingBoApp.my_lon = location.getLongitude();
			// The first fix starts the nearby search and the address lookup together.
			if (isUpdata) {
				isUpdata = false;
				ScenicVolley();
				// 定位到这个点
				LatLng ptCenter = new LatLng(NingBoApp.my_lat, NingBoApp.my_lon);
				System.out.println("开始地址反编译");
				mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
			} else {
				// Later fixes are compared with the point saved when the last reply was handled. A
				// move of 20 m or more clears the list and fetches again; about 0.0002 degree of
				// latitude, around 22 m, is enough.
				double distance = gps2m(NingBoApp.self_lat, NingBoApp.self_lon,
						NingBoApp.my_lat, NingBoApp.my_lon);
				if (Math.abs(distance) >= 20) {
					itemList.clear();
					if (aadapter != null) aadapter.notifyDataSetChanged();
					ScenicVolley();
				}
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}



}
