/*
 * Shows a walking route on a Baidu map, from the location stored in NingBoApp.my_lat/my_lon to a
 * destination passed in the launching intent, together with a collapsible list of turn
 * instructions. onCreate reads the intent extras, initView builds the distance label and the
 * list's header and footer, and initMap centres the map and starts the walking search. The answer
 * arrives asynchronously in onGetWalkingRouteResult, which draws the overlay, stores the first
 * route and calls initRoute to fill placeList and attach the adapter. The map view and the search
 * module are released in onDestroy.
 */
package com.mivotro.ningbowisdom4.ui.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.fendafen.lib.utils.DataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the map click listener, the route plan result listener and the click
 * listener for its own views.
 */
public class ScenicMapActivity extends Activity implements
		BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener, View.OnClickListener{
	
	MapView mMapView;
	BaiduMap mBaiduMap;
	/**
	 * Destination coordinates come from the "lat" and "lon" extras and default to 0 when absent.
	 */
	private double jdlat;
	private double jdlon;
	/**
	 * Used only to build the distance and minutes label in initView.
	 */
	private double distance;
	private LinearLayout row_layout;
	private ImageView row_img;
	private ListView listView;
	private ImageView back_img;
	private TextView choose_txt;
	private TextView detail_txt;
	private String fromname;
	/**
	 * Shown as the destination name in the footer row of the instruction list.
	 */
	private String toname;
	
	// 路线节点相关
	RoutePlanSearch mSearch = null; // 搜索模块
	int nodeIndex = -1; // 节点索引
	/**
	 * Holds the first route line of the latest successful walking result; it stays null until a
	 * result arrives, and initRoute does nothing while it is null.
	 */
	RouteLine route = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_scenic_map);
		jdlat = getIntent().getDoubleExtra("lat", 0);
		jdlon = getIntent().getDoubleExtra("lon", 0);
		distance = getIntent().getDoubleExtra("distance", 0);
		fromname = getIntent().getStringExtra("fromname");
		toname = getIntent().getStringExtra("toname");
		System.out.println("jdlat======"+jdlat+"----===jdlon======="+jdlon);
		initView();
		initMap();
	}
	
	private void initView(){
		row_layout = (LinearLayout) findViewById(R.id.row_layout);
		row_img = (ImageView) findViewById(R.id.row_img);
		back_img = (ImageView) findViewById(R.id.back_img);
		choose_txt = (TextView) findViewById(R.id.choose_txt);
		detail_txt = (TextView) findViewById(R.id.detail_txt);
		listView = (ListView) findViewById(R.id.listView);
		choose_txt.setOnClickListener(this);
		detail_txt.setOnClickListener(this);
		row_img.setOnClickListener(this);
		row_layout.setOnClickListener(this);
		back_img.setOnClickListener(this);
		// Minutes are whole metres divided by 60, so 600 m shows "约10分钟"; a distance under 60 m
		// shows a fixed one minute.
		int dis = (int)distance;
		if(dis < 60){
			choose_txt.setText(dis+"m    约1分钟");
		}else {
			String minutes = (dis/60)+"";
			if(minutes.length() > 3){
				minutes = minutes.substring(0, 4);
				choose_txt.setText(dis+"m     约"+ minutes +"分钟");
			}else {
				choose_txt.setText(dis+"m     约"+ minutes +"分钟");
			}
		}
		// The instruction list is fixed at one third of the screen height stored in
		// NingBoApp.screenHeight.
		listView.getLayoutParams().height = NingBoApp.screenHeight/3;
		// The header row is marked with the start icon and the text "我的位置" (my location), and the
		// footer row with the end icon and toname; both are added here, before initAdapter later
		// sets the adapter.
		View headView = LayoutInflater.from(this).inflate(R.layout.layout_item_start_end, null);
		TextView sstoe_txt = (TextView) headView.findViewById(R.id.stoe_txt);
		TextView splace_txt = (TextView) headView.findViewById(R.id.place_txt);
		sstoe_txt.setBackgroundResource(R.drawable.find_walk_start_img);
		splace_txt.setText("我的位置");
		listView.addHeaderView(headView);
		
		View footView = LayoutInflater.from(this).inflate(R.layout.layout_item_start_end, null);
		TextView fstoe_txt = (TextView) footView.findViewById(R.id.stoe_txt);
		TextView fplace_txt = (TextView) footView.findViewById(R.id.place_txt);
		fstoe_txt.setBackgroundResource(R.drawable.find_walk_end_img);
		fplace_txt.setText(toname);
		listView.addFooterView(footView);
	}
	private void initMap(){
		mMapView = (MapView) findViewById(R.id.mymapView);
		mBaiduMap = mMapView.getMap();
		// Centres on the stored current position at zoom level 19.
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(
				NingBoApp.my_lat, NingBoApp.my_lon), 19);
		mBaiduMap.setMapStatus(msu);
		new BaiduMapOptions().zoomControlsEnabled(false);

		// 地图点击事件处理
		mBaiduMap.setOnMapClickListener(this);
		// 初始化搜索模块，注册事件监听
		mSearch = RoutePlanSearch.newInstance();
		// The listener is registered before SearchButtonProcess runs, so the walking result
		// reaches onGetWalkingRouteResult.
		mSearch.setOnGetRoutePlanResultListener(this);
		SearchButtonProcess();
	}
	
	/**
	 * 发起步行路线规划搜索
	 */
	private void SearchButtonProcess() {
		// Drops the previous route and every map overlay before a new search; the result is
		// delivered later, not returned from this method.
		route = null;
		mBaiduMap.clear();
		PlanNode stNode = PlanNode.withLocation(new LatLng(
				NingBoApp.my_lat, NingBoApp.my_lon));
		PlanNode enNode = PlanNode.withLocation(new LatLng(jdlat, jdlon));
		mSearch.walkingSearch((new WalkingRoutePlanOption())
				.from(stNode).to(enNode));
	}
	/**
	 * Replaces the overlay's default start and end markers with the app's icon_st and icon_en
	 * drawables.
	 */
	private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

		public MyWalkingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {

			return BitmapDescriptorFactory
					.fromResource(R.drawable.icon_st);			
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {

			return BitmapDescriptorFactory
					.fromResource(R.drawable.icon_en);			
		}

	}
	/**
	 * Instruction text for each route step, in route order; initRoute appends to it without
	 * clearing it first.
	 */
	private List<Object> placeList = new ArrayList<Object>();
	public void initRoute() {
		if (route == null || route.getAllStep() == null) {
			return;
		}
		
		LatLng nodeLocation = null;
		String nodeTitle = null;
		Object step = null;
		// Reads the entrance location and the instruction text of each step, whether it is a
		// driving, walking or transit step.
		for (int i = 0; i < route.getAllStep().size(); i++) {
			step = route.getAllStep().get(i);			
			if (step instanceof DrivingRouteLine.DrivingStep) {
				nodeLocation = ((DrivingRouteLine.DrivingStep) step)
						.getEntrance().getLocation();
				nodeTitle = ((DrivingRouteLine.DrivingStep) step)
						.getInstructions();
			} else if (step instanceof WalkingRouteLine.WalkingStep) {
				nodeLocation = ((WalkingRouteLine.WalkingStep) step)
						.getEntrance().getLocation();
				nodeTitle = ((WalkingRouteLine.WalkingStep) step)
						.getInstructions();
			} else if (step instanceof TransitRouteLine.TransitStep) {
				nodeLocation = ((TransitRouteLine.TransitStep) step)
						.getEntrance().getLocation();
				nodeTitle = ((TransitRouteLine.TransitStep) step)
						.getInstructions();
			}
			
			// Stops at the first step that lacks a location or an instruction; initAdapter is then
			// not called, so the list gets no adapter from this call.
			if (nodeLocation == null || nodeTitle == null) {
				return;
			}
			placeList.add(nodeTitle);
		}
		initAdapter();
	}
	
	private void initAdapter() {
		// initViewData fills each row with the step text and picks an icon by keyword, first match
		// wins: 直, 左转, 右转, 右前, 左前, otherwise straight. For example "右转进入某路" gets the right-turn
		// icon, but text containing both 直 and 左转 gets the straight icon.
		DataAdapter<Object> adapter = new DataAdapter<Object>(this, placeList, 
				R.layout.layout_item_place, new DataAdapter.InitViewData<Object>() {
					
					@Override
					public void initViewData(View convertView,
							List<Object> objList, int position, boolean convertViewIsNull) {
						TextView area_txt = (TextView) convertView.findViewById(R.id.area_txt);
						ImageView type_img = (ImageView) convertView.findViewById(R.id.type_img);	
						area_txt.setText(objList.get(position).toString());
						if(objList.get(position).toString().contains("直")){
							type_img.setImageResource(R.drawable.find_walk_go_img);
						}else if(objList.get(position).toString().contains("左转")){
							type_img.setImageResource(R.drawable.find_walk_left_img);
						}else if(objList.get(position).toString().contains("右转")){
							type_img.setImageResource(R.drawable.find_walk_right_img);
						}else if(objList.get(position).toString().contains("右前")){
							type_img.setImageResource(R.drawable.find_walk_rightgo_img);
						}else if(objList.get(position).toString().contains("左前")){
							type_img.setImageResource(R.drawable.find_walk_leftgo_img);
						}else {
							type_img.setImageResource(R.drawable.find_walk_go_img);
						}
					}
				});
		listView.setAdapter(adapter);		
	}
	
	@Override
	protected void onPause() {
		// The map view's lifecycle is forwarded from the activity's own lifecycle.
		mMapView.onPause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mMapView.onDestroy();
		mMapView = null;		
		// Releases the route search module created in initMap.
		mSearch.destroy();
		super.onDestroy();
	}
	/**
	 * Driving and transit results are left unhandled because only walking searches are issued.
	 */
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult arg0) {
			
	}
	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {
		
	}
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A null result or any error code shows "抱歉，未找到结果" (sorry, no result found) and returns.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			nodeIndex = -1;			
			// Only the first route line is used, both for the stored route and for the drawn
			// overlay; the overlay also receives marker clicks.
			route = result.getRouteLines().get(0);
			MyWalkingRouteOverlay overlay = new MyWalkingRouteOverlay(
					mBaiduMap);
			mBaiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();			
			initRoute();
		}
	}
	
	@Override
	public void onMapClick(LatLng arg0) {
		// A tap anywhere on the map hides an open info window.
		mBaiduMap.hideInfoWindow();
	}
	@Override
	public boolean onMapPoiClick(MapPoi arg0) {		
		// Returning false leaves POI taps unconsumed.
		return false;
	}
	@Override
	public void onClick(View v) {
		// The distance label and the back image both close the screen.
		if(v == choose_txt || v ==back_img){
			finish();
		}else if(v == detail_txt || v == row_img || v == row_layout){
			// The detail text, the arrow and its row toggle the instruction list, and the arrow
			// image shows whether the list is open or closed.
			if(listView.getVisibility() == View.VISIBLE){
				listView.setVisibility(View.GONE);
				row_img.setImageResource(R.drawable.find_route_uprow_img);
			}else {
				listView.setVisibility(View.VISIBLE);
				row_img.setImageResource(R.drawable.find_route_downrow_img);
			}
		}
	}
}
