/*
 * Shows a grid of place categories. Tapping one searches the server for nearby places of that kind
 * and then closes the screen. Each tap puts the category label into the static keyword and posts
 * it with the user's coordinates. A non-empty reply is stored raw in FindFragment.jsondata.
 * keyToApk then matches the keyword against a bundled JSON resource to set the static keyAppBean,
 * and the activity finishes. The header label closes the screen after clearing
 * FindFragment.jsondata.
 */
package com.mivotro.ningbowisdom4.ui.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.entity.FindScenceInfo;
import com.mivotro.ningbowisdom4.entity.KeyAppBean;
import com.mivotro.ningbowisdom4.fragment.FindFragment;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.view.dialog.MyProgressDialog;
import com.fendafen.lib.utils.DataAdapter;
import com.fendafen.lib.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 地点列表
 * 
 */
public class FindListActivity extends Activity implements View.OnClickListener {
	/**
	 * Static, so its value outlives the activity. It is set on each grid tap and sent as the q
	 * parameter.
	 */
	public static String keyword = "";
	/**
	 * Output of keyToApk: the first bundled entry whose keyword occurs in the search text, or null
	 * when none does.
	 */
	public static KeyAppBean keyAppBean = null;
	private TextView choose_txt;
	private GridView gridView;
	private List<Object> placeList = new ArrayList<Object>();

	/**
	 * Must stay the same length and order as typeIcons; the grid indexes both by position.
	 */
	private String[] searchStr = { "公交站", "地铁站", "自行车", "美食", "超市", "便利店",
			"厕所", "医院", "药店", "银行", "家政维修", "营业厅", "电影院", "KTV", "网吧",
			"酒店", "车票代售点", "公交卡充值点", "景点", "停车场", "加油站" };
	/**
	 * Read by grid position in initViewData. It has 21 entries, the same as searchStr.
	 */
	private int[] typeIcons = { R.drawable.find_type_busstation_img,
			R.drawable.find_type_subway_img, R.drawable.find_type_bike_img,
			R.drawable.find_type_food_img, R.drawable.find_type_shopping_img,
			R.drawable.find_type_cvs_img, R.drawable.find_type_wc_img,
			R.drawable.find_type_hospital_img,
			R.drawable.find_type_medical_img, R.drawable.find_type_bank_img,
			R.drawable.find_type_housekeeping_img,
			R.drawable.find_type_move_img, R.drawable.find_type_movie_img,
			R.drawable.find_type_ktv_img, R.drawable.find_type_interbar_img,
			R.drawable.find_type_hotel_img,
			R.drawable.find_type_carmarket_img,
			R.drawable.find_type_buspoint_img,
			R.drawable.find_type_scenic_img, R.drawable.find_type_park_img,
			R.drawable.find_type_gas_img };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_find_placelist);
		initView();
	}

	private void initView() {
		choose_txt = (TextView) findViewById(R.id.choose_txt);
		gridView = (GridView) findViewById(R.id.gridView);
		choose_txt.setOnClickListener(this);
		// Copies the labels in order, so grid position p shows searchStr[p] with typeIcons[p].
		for (int i = 0; i < searchStr.length; i++) {
			placeList.add(searchStr[i]);
		}
		initAdapter();
	}

	/**
	 * 搜索关键字对应APK
	 */
	private void keyToApk(String value) {
		String str;
		try {
			str = FileUtils.getStringFromRaw(this, R.raw.findapp);
			if (str != null) {
				// The pattern "\\s*" removes every whitespace character from the resource text,
				// including spaces inside keyword strings. For example, "a b" becomes "ab".
				Pattern p = Pattern.compile("\\s*");
				Matcher m = p.matcher(str);
				str = m.replaceAll("");
			}
			Gson gson = new Gson();
			List<KeyAppBean> keyAppBeans = gson.fromJson(str,
					new TypeToken<List<KeyAppBean>>() {
					}.getType());
			// Uses contains and stops at the first match, so the order of entries in the resource
			// decides ties. A bean keyword "X" matches the value "AXB".
			for (int i = 0; i < keyAppBeans.size(); i++) {
				if (value.contains(keyAppBeans.get(i).getKeyword())) {
					keyAppBean = keyAppBeans.get(i);
					return;
				}
			}
			// Reached only when no entry matches. Any exception instead skips this line and leaves
			// keyAppBean as it was before.
			keyAppBean = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 获取列表
	 */
	private void ScenicVolley() {
		String url = NingBoApp.BaseUrl4 + "inter_Scenic_getScenicList.html";
		StringRequest request = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String jsondata) {
						MyProgressDialog.stopProgressDialog();
						List<FindScenceInfo> list = ParseJsonCommon
								.parseJsonToFind(jsondata, FindScenceInfo.class);
						// A null or empty result keeps the activity open and shows a toast,
						// leaving FindFragment.jsondata unchanged.
						if (list != null && list.size() > 0) {
							// The raw reply is stored and keyAppBean is resolved before finish, so
							// both values are in place once the activity closes.
							FindFragment.jsondata = jsondata;
							keyToApk(keyword);
							finish();
						} else {
							Toast.makeText(FindListActivity.this, "数据暂无",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure only the dialog closes, and the grid stays open for another
						// tap.
						MyProgressDialog.stopProgressDialog();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				// Sends the static NingBoApp coordinates as strings along with the current
				// keyword.
				map.put("lon", String.valueOf(NingBoApp.my_lon));
				map.put("lat", String.valueOf(NingBoApp.my_lat));
				map.put("pn", "0");
				map.put("ps", "10");
				map.put("q", keyword);
				return map;
			}

		};
		VolleyTool.getInstance(FindListActivity.this).getmRequestQueue()
				.add(request);
		MyProgressDialog.createDialog(FindListActivity.this, "正在为您搜寻周边信息...",
				true);
	}

	private void initAdapter() {
		DataAdapter<Object> adapter = new DataAdapter<Object>(
				FindListActivity.this, placeList, R.layout.layout_item_findtype,
				new DataAdapter.InitViewData<Object>() {
					@Override
					public void initViewData(View convertView,
							List<Object> objList, int position,
							boolean arg3) {
						TextView area_txt = (TextView) convertView
								.findViewById(R.id.area_txt);
						ImageView type_img = (ImageView) convertView
								.findViewById(R.id.type_img);
						area_txt.setText(objList.get(position).toString());
						// Indexes typeIcons by grid position. The grid gets its size from
						// placeList, which has one entry per label.
						type_img.setImageResource(typeIcons[position]);
					}
				});
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Sends the tapped label as the keyword, except that any label containing "营业厅" is
				// replaced by the fixed term "移动营业厅".
				keyword = searchStr[position];
				if(keyword.contains("营业厅")){
					keyword = "移动营业厅";
				}
				ScenicVolley();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == choose_txt) {
			// Clears FindFragment.jsondata, so closing without a search leaves no earlier result
			// stored there.
			FindFragment.jsondata = null;
			finish();

		}
	}

}
