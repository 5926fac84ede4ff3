/*
 * Shows the home tab: an ad carousel and the bus stops this device has saved for reminders. Both
 * come from POST requests on the shared Volley queue. Each reply is kept in static NingBoApp
 * fields, so a later fragment reparses it instead of fetching again. jsonToBean is the single path
 * for both cached and fresh replies: key 0 fills the carousel, and key 1 refills the bus list in
 * place. onResume fetches the stops again when NingBoApp.mybusUpdata is set.
 */
package com.mivotro.ningbowisdom4.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.common.BaseFragment;
import com.mivotro.ningbowisdom4.entity.AdBean;
import com.mivotro.ningbowisdom4.entity.MyBusInfo;
import com.mivotro.ningbowisdom4.ui.bus.BusSetActivity;
import com.mivotro.ningbowisdom4.util.DataAdapter;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.widget.AdverAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: 广告轮播和常用公交提醒站
 */
public class FirstFragment extends BaseFragment implements View.OnClickListener {

	private View view;
	private ViewPager lunbo; // 广告轮播
	private ListView buslist; // 常用公交站
	private TextView add_txt; // 公交报站设置
	/**
	 * The adapter keeps this exact list object, so the list must be changed in place and never
	 * reassigned.
	 */
	private List<MyBusInfo> mybusList = new ArrayList<MyBusInfo>();
	private DataAdapter<MyBusInfo> busAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root is kept because InitView looks up its children on it.
		view = inflater.inflate(R.layout.layout_first, container, false);
		InitView();
		return view;
	}

	@Override
	public void onResume() {
		// The bus screens set mybusUpdata after a save or delete, so the saved stops are fetched again.
		if (NingBoApp.mybusUpdata) {
			// The flag is cleared before the request, so another resume while the reply is pending
			// does not send a second request.
			NingBoApp.mybusUpdata = false;
			MyBusVolley();
		}
		super.onResume();
	}

	private void InitView() {
		lunbo = (ViewPager) view.findViewById(R.id.lunbo);
		buslist = (ListView) view.findViewById(R.id.buslist);
		add_txt = (TextView) view.findViewById(R.id.add_txt);
		add_txt.setOnClickListener(this);

		busAdapter = new DataAdapter<MyBusInfo>(getActivity(), mybusList, R.layout.layout_item_busitem,
				new DataAdapter.InitViewData<MyBusInfo>() {
					@Override
					public void initViewData(View convertView, List<MyBusInfo> objList, int position) {
						TextView busnum_txt = (TextView) convertView.findViewById(R.id.busnum_txt);
						TextView station_txt = (TextView) convertView.findViewById(R.id.station_txt);
						MyBusInfo busInfo = objList.get(position);
						// Removes each parenthesised part non-greedily: "18(A)X(B)" becomes "18X",
						// whereas a greedy match would cut everything from the first bracket to
						// the last and leave "18".
						busnum_txt.setText(busInfo.getLineName().replaceAll("\\(.*?\\)", ""));
						station_txt.setText(busInfo.getStationName());
					}
				});
		buslist.setAdapter(busAdapter);

		// The cached JSON is reparsed; MainActivity's refresh clears it so a new fragment fetches again.
		if (NingBoApp.jsonToBanner == null) {
			AdVolley();
		} else {
			jsonToBean(0, NingBoApp.jsonToBanner);
		}
		if (NingBoApp.jsonToMyBus == null) {
			MyBusVolley();
		} else {
			jsonToBean(1, NingBoApp.jsonToMyBus);
		}
	}

	/** 广告列表 接口 */
	private void AdVolley() {
		// The ad list is posted with no parameters. A failure is only printed, which leaves the
		// pager without an adapter and the cache still null.
		StringRequest request = new StringRequest(Request.Method.POST, NingBoApp.BaseUrl4 + "inter_Index_adList.html", new Response.Listener<String>() {

			@Override
			public void onResponse(String jsondata) {
				jsonToBean(0, jsondata);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				System.out.println(arg0);
			}
		});
		// The activity context matters only on the first call, which builds the shared queue on
		// the application context.
		VolleyTool.getInstance(getActivity()).getmRequestQueue().add(request);
	}

	/** 我的常用提醒站 接口 */
	private void MyBusVolley() {
		StringRequest request = new StringRequest(Request.Method.POST, NingBoApp.BaseUrl4 + "inter_Index_busList.html", new Response.Listener<String>() {

			@Override
			public void onResponse(String jsondata) {
				jsonToBean(1, jsondata);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				System.out.println(arg0);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// The server finds the saved stops by the device IMEI sent as userid, and type is
				// always "1"; Volley sends this map as the form body.
				Map<String, String> map = new HashMap<String, String>();
				map.put("userid", NingBoApp.PHONE_IMEI);
				map.put("type", "1");
				return map;
			}
		};
		VolleyTool.getInstance(getActivity()).getmRequestQueue().add(request);
	}

	/**
	 * k selects the kind of reply: 0 for the ad list and 1 for the saved stops. Any other value
	 * does nothing, and a parse failure is only printed.
	 */
	private void jsonToBean(int k, String jsondata) {
		switch (k) {
		case 0:
			try {
				List<AdBean> adList = ParseJsonCommon.parseJson(jsondata, AdBean.class);
				// Only a non-empty ad list is cached and shown. An empty or unparsable reply
				// leaves the cache as it was, so a new fragment asks again while it is still null.
				if (adList != null && adList.size() > 0) {
					NingBoApp.jsonToBanner = jsondata;
					// The pager's own context, as the answer may come after the fragment left its activity.
					lunbo.setAdapter(new AdverAdapter(lunbo.getContext(), adList));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				List<MyBusInfo> list = ParseJsonCommon.parseJson(jsondata, MyBusInfo.class);
				// An empty list is kept too, so a deleted last stop does not come back from the cache.
				if (list != null) {
					NingBoApp.jsonToMyBus = jsondata;
					// Clearing before addAll replaces the rows: 3 old stops and 2 new ones leave
					// exactly the 2 new rows, and notifyDataSetChanged then redraws the list.
					mybusList.clear();
					mybusList.addAll(list);
					busAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == add_txt) {
			// When the user comes back from the settings screen, the list is refreshed through
			// onResume and the update flag rather than through a result.
			startActivity(new Intent(getActivity(), BusSetActivity.class));
		}
	}
}
