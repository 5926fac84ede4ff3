/*
 * Shows the user's saved bus stops in a list loaded from the server, and lets the user delete a
 * stop from its row. During view setup a list request is posted with the device IMEI, and a
 * progress dialog opens. The reply goes to jsonToBean with type 0, which parses it into MyBusInfo
 * rows and builds an adapter. A row's delete icon starts a DeleteBusTask with that row's id. Its
 * reply goes to jsonToBean with type 1, and a success there fetches the list again and sets a
 * shared app flag.
 */
package com.mivotro.ningbowisdom4.ui.bus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.common.BaseActivity;
import com.mivotro.ningbowisdom4.entity.MyBusInfo;
import com.mivotro.ningbowisdom4.util.DataAdapter;
import com.fendafen.lib.utils.HttpConBase;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.view.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 常用公交站列表
 */
public class MyBusListActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Header label. Tapping it closes the activity through onClick.
	 */
	private TextView choose_txt; // 返回
	private ListView mystationView;
	/**
	 * Starts empty. Each list reply is parsed into a new list that replaces this one, and that
	 * result may be null.
	 */
	private List<MyBusInfo> mystationList = new ArrayList<MyBusInfo>();
	/**
	 * Stays null until the first list reply that has at least one row.
	 */
	private DataAdapter<MyBusInfo> myBusadapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bus_mylist);
		InitView();
	}

	private void InitView() {
		choose_txt = (TextView) findViewById(R.id.choose_txt);
		mystationView = (ListView) findViewById(R.id.buslist);
		choose_txt.setText("常用公交报站提醒设置");
		choose_txt.setOnClickListener(this);
		// Volley posts its callbacks to the main thread, so the dialog opened on the next line is
		// already showing when either listener stops it.
		MyBusVolley();
		MyProgressDialog.createDialog(MyBusListActivity.this, "正在获取数据", true);
	}

	private void MyStationAdapter() {
		myBusadapter = new DataAdapter<MyBusInfo>(MyBusListActivity.this,
				mystationList, R.layout.layout_item_mystation,
				new DataAdapter.InitViewData<MyBusInfo>() {
					@Override
					public void initViewData(View convertView,
							List<MyBusInfo> objList, int position) {
						TextView busnum_txt = (TextView) convertView
								.findViewById(R.id.busnum_txt);
						TextView station_txt = (TextView) convertView
								.findViewById(R.id.station_txt);
						ImageView delete_img = (ImageView) convertView
								.findViewById(R.id.delete_img);
						final MyBusInfo busInfo = objList.get(position);
						// The non-greedy regex strips each parenthesised part of the line name.
						// For example, "K1(X)" with origin A and end point B shows as "K1", a line
						// break, then "A--B".
						busnum_txt
								.setText(busInfo.getLineName().replaceAll(
										"\\(.*?\\)", "")
										+ "\n"
										+ busInfo.getOrigin()
										+ "--"
										+ busInfo.getEndPoint());
						station_txt.setText(busInfo.getStationName());
						// 删去常用公交站
						delete_img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// busInfo is captured per row, so the task receives the id of the
								// stop on the tapped row.
								new DeleteBusTask().execute(busInfo.getId());
							}
						});
					}
				});
		mystationView.setAdapter(myBusadapter);
	}

	/** 我的常用提醒站 接口 */
	private void MyBusVolley() {
		String url = NingBoApp.BaseUrl4 + "inter_Index_busList.html";
		StringRequest request = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String jsondata) {
						MyProgressDialog.stopProgressDialog();
						// Type 0 selects the list-parsing branch of jsonToBean.
						jsonToBean(0, jsondata);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure only the dialog closes, and the list keeps whatever it
						// already showed.
						MyProgressDialog.stopProgressDialog();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userid", NingBoApp.PHONE_IMEI);
				map.put("type", "1");
				return map;
			}
		};
		VolleyTool.getInstance(MyBusListActivity.this).getmRequestQueue()
				.add(request);
	}

	/** 删除常用 提醒站 接口 */
	private void DeleteBusVolley(final String busId) {
		// Posts to the same delete endpoint as DeleteBusTask and sends its reply through the same
		// jsonToBean(1) path.
		String url = NingBoApp.BaseUrl4 + "inter_Index_delUserBus.html";
		StringRequest request = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String jsondata) {
						MyProgressDialog.stopProgressDialog();
						System.out.println("是否删除成功======" + jsondata);
						jsonToBean(1, jsondata);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						MyProgressDialog.stopProgressDialog();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", busId);
				System.out.println("map===========" + map);
				return map;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				// Sets a 20000 ms timeout with one retry. Because the backoff multiplier is 1.0f,
				// the retry also waits 20000 ms.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(20000,
						1,
						1.0f);
				return retryPolicy;
			}
		};
		VolleyTool.getInstance(MyBusListActivity.this).getmRequestQueue()
				.add(request);
		MyProgressDialog.createDialog(MyBusListActivity.this, "", true);
	}

	/**
	 * Handles both replies: type 0 is a list reply and type 1 is a delete reply. Exceptions in
	 * either branch are only printed.
	 */
	private void jsonToBean(int type, String jsondata) {
		switch (type) {
		case 0:
			try {
				if (mystationList != null) mystationList.clear();
				// The cleared list is replaced by the parsed one, so the adapter built earlier
				// still points at the old list; a fresh adapter is made on every non-empty fetch.
				// An empty result shows a toast and tells the old adapter its list was cleared.
				mystationList = ParseJsonCommon.parseJson(jsondata,
						MyBusInfo.class);
				if (mystationList != null && mystationList.size() > 0) {
					MyStationAdapter();
				} else {
					if (myBusadapter != null) myBusadapter.notifyDataSetChanged();
					Toast.makeText(MyBusListActivity.this, "暂无数据",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				// A malformed reply or a missing resultCode or resultContent throws into the
				// catch, so no toast appears.
				JSONObject object = new JSONObject(jsondata);
				// Only a resultCode of "200" reloads the list and sets the flag. The server's
				// resultContent text is shown as a toast either way.
				if (object.getString("resultCode").equals("200")) {
					MyBusVolley();
					// Sets the static NingBoApp.mybusUpdata flag after a successful delete.
					NingBoApp.mybusUpdata = true;
				}
				String content = object.getString("resultContent");
				Toast.makeText(MyBusListActivity.this, content,
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Runs the delete POST through HttpConBase off the main thread. onPreExecute opens the dialog,
	 * and onPostExecute closes it and passes the reply to jsonToBean(1).
	 */
	private class DeleteBusTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			MyProgressDialog.createDialog(MyBusListActivity.this, "正在删除", true);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("id", params[0]);
			// Stays null if the POST throws, and that null reaches onPostExecute and then
			// jsonToBean.
			String jsondata = null;
			try {
				jsondata = HttpConBase
						.getJsonByPost(
								NingBoApp.BaseUrl4
										+ "inter_Index_delUserBus.html", map,
								"utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jsondata;
		}

		@Override
		protected void onPostExecute(String result) {
			MyProgressDialog.stopProgressDialog();
			jsonToBean(1, result);
			super.onPostExecute(result);
		}

	}

	@Override
	public void onClick(View v) {
		// The header label is the only view registered with this listener.
		if (v == choose_txt) {
			finish();
		}
	}

}
