/*
 * Lets the user search bus lines by name, pick one, choose its direction and boarding station,
 * then post a stop-reminder setting to the server. A search click resets the shared state and
 * calls BusVolley, whose responses flow into jsonToBean case 0; that case keeps requesting pages
 * until the list reaches 30 lines or a page is empty, then builds the line list. A line click
 * fills the detail area from its down-direction stations, the direction button swaps between down
 * and up lists, and save posts through SaveVolley into jsonToBean case 1. BusList, downlist,
 * busBean, lineId, stationId, direct and pageindex are shared across these handlers.
 */
package com.mivotro.ningbowisdom4.ui.bus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.common.BaseActivity;
import com.mivotro.ningbowisdom4.entity.BusBean;
import com.mivotro.ningbowisdom4.entity.DownLineListBean;
import com.mivotro.ningbowisdom4.util.DataAdapter;
import com.mivotro.ningbowisdom4.util.ParseJsonCommon;
import com.mivotro.ningbowisdom4.util.VolleyTool;
import com.mivotro.ningbowisdom4.view.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 公交设置
 */
public class BusSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Collects lines across every fetched page; it is cleared only by a new search, and the line
     * list adapter shows this same list.
     */
    private List<BusBean> BusList = new ArrayList<BusBean>();
    /**
     * Stations of the direction currently shown, cleared and refilled in place, so the station
     * adapter and its click handler always read the active direction.
     */
    private List<DownLineListBean> downlist = new ArrayList<DownLineListBean>();
    private ImageView search_img,delete_img,mybus_img,buschange_img;
    private EditText bussearch_edt;
    private TextView choose_txt,cancel_txt,save_txt,start_txt,end_txt,mystation_txt;
    private ListView buslist,stationlist;
    private DataAdapter<BusBean> adapter;
    private LinearLayout busmsg_layout;
    /**
     * Sent with the save request; lineId comes from the clicked line, and stationId from the first
     * station of the default direction or from a station click.
     */
    private String lineId,stationId;
    /**
     * worktype is posted as the work parameter; direct starts at 2, matching the down list that a
     * line click loads first.
     */
    private int worktype=1,direct=2; //direct 1：上行线 ,2：下行线
    /**
     * Set only when a line in the result list is clicked; the direction button reads its up and
     * down lists.
     */
    private BusBean busBean=null;
    /**
     * Page number of the next search request, reset to 1 on every new search and raised by one for
     * each further page.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bus_list);

        initView();
    }

    /**
     * @Description: 加载控件和布局
     */
    private void initView() {
        search_img = (ImageView) findViewById(R.id.search_img);
        delete_img = (ImageView) findViewById(R.id.delete_img);
        mybus_img = (ImageView) findViewById(R.id.mybus_img);
        mybus_img.setVisibility(View.VISIBLE);
        buschange_img = (ImageView) findViewById(R.id.buschange_img);
        busmsg_layout = (LinearLayout) findViewById(R.id.busmsg_layout);
        choose_txt = (TextView) findViewById(R.id.choose_txt);
        save_txt = (TextView) findViewById(R.id.save_txt);
        cancel_txt = (TextView) findViewById(R.id.cancel_txt);
        bussearch_edt = (EditText) findViewById(R.id.bussearch_edt);
        start_txt = (TextView) findViewById(R.id.start_txt);
        end_txt = (TextView) findViewById(R.id.end_txt);
        mystation_txt = (TextView) findViewById(R.id.mystation_txt);
        buslist = (ListView) findViewById(R.id.buslist);
        stationlist = (ListView) findViewById(R.id.stationlist);

        choose_txt.setText("常用公交报站提醒设置");
        choose_txt.setOnClickListener(this);
        save_txt.setOnClickListener(this);
        cancel_txt.setOnClickListener(this);
        buschange_img.setOnClickListener(this);
        mystation_txt.setOnClickListener(this);
        mybus_img.setOnClickListener(this);
        search_img.setOnClickListener(this);
        delete_img.setOnClickListener(this);

        bussearch_edt.requestFocus();
        // Only emptying the field has an effect here: it restores the plain search background,
        // which covers clearing by the delete icon, cancel and a successful save.
        bussearch_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 0) {
                    bussearch_edt.setBackgroundResource(R.drawable.bg_bus_searchword);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * @Description: 查询搜索公交信息
     */
    private void BusVolley(String busnum, int pageindex) {
        // Uri.encode escapes the line name so spaces and Chinese characters are valid in the
        // query; pagesize is fixed at 15, so reaching the 30-line threshold takes at least two
        // pages.
        String url = NingBoApp.BaseUrl4 + "inter_OneTheBus_theBus1.html?name=" + Uri.encode(busnum) + "&pageindex=" + pageindex + "&pagesize=15";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsondata) {
                        jsonToBean(0, jsondata);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error paging simply stops: the dialog closes but the result list is
                // not built, and BusList keeps any pages already added.
                MyProgressDialog.stopProgressDialog();
                System.out.println("公交信息cuowu======" + error.getMessage() + "........"+error);
            }
        });
        // Volley sends the request asynchronously and delivers the response or error on the main
        // thread, so the listeners may update views directly.
        VolleyTool.getInstance(BusSetActivity.this).getmRequestQueue().add(stringRequest);
    }

    /**
     * @Description: 保存提醒
     */
    private void SaveVolley(final String lineId, final String stationId) {
        // The parameters go in the POST form body rather than the URL.
        String url = NingBoApp.BaseUrl4 + "inter_Index_addBus.html";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsondata) {
                        MyProgressDialog.stopProgressDialog();
                        jsonToBean(1, jsondata);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyProgressDialog.stopProgressDialog();
                save_txt.setEnabled(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body, so the line name, start, end and
                // boarding texts are read from the views at send time, not when SaveVolley is
                // called.
                Map<String, String> map = new HashMap<String, String>();
                map.put("userid",NingBoApp.PHONE_IMEI);
                map.put("type","1");
                map.put("name",bussearch_edt.getText().toString());
                map.put("start",start_txt.getText().toString());
                map.put("end",end_txt.getText().toString());
                map.put("mystation",mystation_txt.getText().toString());
                map.put("work",worktype+"");
                map.put("direct",direct+"");
                map.put("lineId",lineId);
                map.put("stationId",stationId);
                return map;
            }
        };
        VolleyTool.getInstance(this).getmRequestQueue().add(stringRequest);
        // The dialog opens after the request is queued; the response and error listeners both
        // close it.
        MyProgressDialog.createDialog(this, "正在保存，请稍等",true);
    }

    /**
     * @param jsondata
     * @Description: 解析json
     */
    private void jsonToBean(int type, String jsondata) {
        // type 0 handles search pages from BusVolley and type 1 handles the save result from
        // SaveVolley.
        switch (type) {
            case 0:
                try {
                    List<BusBean> busBeans = ParseJsonCommon.parseJsonToBus(jsondata, BusBean.class);
                    System.out.println("----公交========="+busBeans.size());
                    if (busBeans != null && busBeans.size() > 0) {
                        // Pages accumulate: with 15 per page, page 1 gives 15 (below 30, so page 2
                        // is requested), and page 2 gives 30, which stops paging and shows the
                        // list. If page 2 gave 8 instead, 23 is still below 30, so page 3 is
                        // fetched, and an empty page 3 shows the 23 lines through the else branch.
                        BusList.addAll(busBeans);

                        if(BusList.size()<30){
                            pageindex++;
                            BusVolley(bussearch_edt.getText().toString(),pageindex);
                        }else{
                            MyProgressDialog.stopProgressDialog();
                            delete_img.setVisibility(View.VISIBLE);
                            search_img.setVisibility(View.INVISIBLE);
                            buslist.setVisibility(View.VISIBLE);
                            bussearch_edt.setBackgroundResource(R.drawable.bg_bus_searchword_result);

                            initAdapter();
                        }
                    } else {
                        MyProgressDialog.stopProgressDialog();
                        delete_img.setVisibility(View.VISIBLE);
                        search_img.setVisibility(View.INVISIBLE);
                        buslist.setVisibility(View.VISIBLE);
                        bussearch_edt.setBackgroundResource(R.drawable.bg_bus_searchword_result);

                        initAdapter();
                    }
                    // pageindex is still 1 only when the first response led to no further request;
                    // for an empty first page this shows the no-data toast and undoes the result
                    // icons and background set just above.
                    if(pageindex==1){
                        Toast.makeText(BusSetActivity.this, "暂无该公交数据", Toast.LENGTH_SHORT).show();
                        delete_img.setVisibility(View.INVISIBLE);
                        search_img.setVisibility(View.VISIBLE);
                        bussearch_edt.setBackgroundResource(R.drawable.bg_bus_searchword);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    JSONObject object = new JSONObject(jsondata);
                    // Only resultCode 200 clears the form, hides the list and detail area, makes
                    // the name field editable again and sets NingBoApp.mybusUpdata.
                    if(object.getString("resultCode").equals("200")){
                        start_txt.setText("起点站");
                        end_txt.setText("终点站");
                        mystation_txt.setText("请设置上车站");
                        NingBoApp.mybusUpdata = true;
                        bussearch_edt.setText("");
                        buslist.setVisibility(View.GONE);
                        busmsg_layout.setVisibility(View.GONE);
                        search_img.setVisibility(View.VISIBLE);
                        bussearch_edt.setFocusable(true);
                        bussearch_edt.setFocusableInTouchMode(true);
                    }
                    // Save is re-enabled here after being disabled on click, and in the catch when
                    // the response cannot be parsed as JSON.
                    save_txt.setEnabled(true);
                    // The server's resultContent is shown for success and failure alike; a
                    // response without this key throws into the catch below.
                    String content = object.getString("resultContent");
                    Toast.makeText(this,content, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    save_txt.setEnabled(true);
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * @Description: 处理公交数据
     */
    private void initAdapter() {

        // A new adapter is built over BusList after each finished search, so rows reflect every
        // page collected.
        adapter = new DataAdapter<BusBean>(BusSetActivity.this, BusList,R.layout.layout_item_busitem, new DataAdapter.InitViewData<BusBean>() {
            @Override
            public void initViewData(View convertView, List<BusBean> objList, int position) {
                TextView busnum_txt = (TextView) convertView.findViewById(R.id.busnum_txt);
                TextView station_txt = (TextView) convertView.findViewById(R.id.station_txt);
                BusBean bean = objList.get(position);
                busnum_txt.setText(bean.getLineName());
                // The route text uses the first and last down-direction station names, for example
                // first A and last F gives "A——F"; a line with no down stations shows an empty
                // route.
                if(bean.getDownLineList().size()>0){
                    station_txt.setText(bean.getDownLineList().get(0).getStationName().toString() + "——" + bean.getDownLineList().get(bean.getDownLineList().size()-1).getStationName());
                }else{
                    station_txt.setText("");
                }
            }
        });
        buslist.setAdapter(adapter);

        buslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buslist.setVisibility(View.GONE);
                search_img.setVisibility(View.GONE);
                delete_img.setVisibility(View.INVISIBLE);
                bussearch_edt.setBackgroundResource(R.drawable.bg_bus_searchword);

                // Locks the name field while a line is chosen so the shown name cannot drift from
                // lineId; cancel and a successful save make it focusable again.
                bussearch_edt.setFocusable(false);
                bussearch_edt.setFocusableInTouchMode(false);

                busmsg_layout.setVisibility(View.VISIBLE);
                busBean = BusList.get(position);
                bussearch_edt.setText(busBean.getLineName());
                lineId = busBean.getLineId();

                downlist.clear();
                downlist.addAll(busBean.getDownLineList());//默认下行
                direct=2;

                // If the down list is empty, stationId and the start and end texts keep their
                // previous values and the station list is not rebuilt.
                if (downlist != null && downlist.size() > 0) {
                    stationId=downlist.get(0).getStationId();
                    start_txt.setText(downlist.get(0).getStationName());
                    end_txt.setText(downlist.get(downlist.size() - 1).getStationName());
                    StationAdapter();
                }
            }
        });
        buslist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                switch (scrollState) {

                    case OnScrollListener.SCROLL_STATE_IDLE:
                        if (
                                buslist.getLastVisiblePosition() == (buslist.getCount() - 1)) {

                        }

                        break;

                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {


            }
        });

    }

    /**
     * @Description: 初始站点
     */
    private void StationAdapter() {
        // The adapter wraps downlist itself, and it is rebuilt after each change of direction so
        // the station list shows the refilled contents.
        stationlist.setAdapter(new DataAdapter<DownLineListBean>(BusSetActivity.this, downlist, R.layout.layout_item_station, new DataAdapter.InitViewData<DownLineListBean>() {
            @Override
            public void initViewData(View convertView, List<DownLineListBean> objList, int position) {
                TextView station_txt = (TextView) convertView.findViewById(R.id.station_txt);
                station_txt.setText(objList.get(position).getStationName());
            }
        }));

        stationlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a station sets both the label checked by save and the stationId that
                // save posts, then hides the list.
                mystation_txt.setText(downlist.get(position).getStationName());
                stationId=downlist.get(position).getStationId();
                stationlist.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == choose_txt) {
            finish();
        } else if (v == cancel_txt) {//取消
            bussearch_edt.setText("");
            start_txt.setText("起点");
            end_txt.setText("终点");
            mystation_txt.setText("请设置上车站");
            buslist.setVisibility(View.VISIBLE);
            bussearch_edt.setFocusable(true);
            bussearch_edt.setFocusableInTouchMode(true);
            busmsg_layout.setVisibility(View.GONE);
            search_img.setVisibility(View.VISIBLE);
        } else if (v == save_txt) {//保存
            // The placeholder text stands for no station chosen, so save is refused until a
            // station has been picked.
            if(mystation_txt.getText().toString().equals("请设置上车站")){
                Toast.makeText(BusSetActivity.this,"请设置上车站", Toast.LENGTH_SHORT).show();
            }else{
                // Disabled so repeated taps send one request; the response handler, its catch and
                // the error listener each enable it again.
                save_txt.setEnabled(false);
                SaveVolley(lineId,stationId);

            }
        } else if (v == buschange_img) {//切换上下行
            // busBean is assigned only by a line click, so this branch needs a line to have been
            // chosen first.
            downlist.clear();

            if(direct==1){
                downlist.addAll(busBean.getDownLineList());
                direct=2;
            }else if(direct==2){
                downlist.addAll(busBean.getUpLineList());
                direct=1;
            }

            if(downlist != null && downlist.size()>0)
            { 
                start_txt.setText(downlist.get(0).getStationName());
                end_txt.setText(downlist.get(downlist.size()-1).getStationName());
                // Resetting the boarding label makes save refuse until a station of the new
                // direction is picked, and that pick also replaces stationId.
                mystation_txt.setText("请设置上车站");
            }
            // Runs even when the new direction has no stations, leaving an empty station list
            // while the start and end texts keep their old values.
            StationAdapter();
        } else if (v == mystation_txt) {//站点选择
            // Toggles the station list open or closed; a station click also closes it.
            if(stationlist.getVisibility() == View.VISIBLE)
            {  
                 stationlist.setVisibility(View.GONE);
            }else{
                stationlist.setVisibility(View.VISIBLE);
            }
        } else if (v == mybus_img) {//设置列表
            Intent intent =new Intent(BusSetActivity.this,MyBusListActivity.class);
            startActivity(intent);

        } else if (v == search_img) {
            if(bussearch_edt.getText().toString().length()>0){
                // Resetting the page number and clearing BusList keeps results of the new search
                // from mixing with earlier ones; the result list stays hidden until paging ends.
                pageindex =1;
                BusList.clear();
                buslist.setVisibility(View.GONE);
                busmsg_layout.setVisibility(View.GONE);
                MyProgressDialog.createDialog(BusSetActivity.this, "正在搜索相关线路",true);

                BusVolley(bussearch_edt.getText().toString(),pageindex);
            }else{
                Toast.makeText(BusSetActivity.this,"请输入线路名称", Toast.LENGTH_SHORT).show();
            }

        } else if (v == delete_img) {
            // Emptying the field also triggers the text watcher, which restores the plain search
            // background.
            bussearch_edt.setText("");
            delete_img.setVisibility(View.INVISIBLE);
            search_img.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Orders lines by name with String.compareTo, which compares character by character, so "10"
     * sorts before "2".
     */
    public final static class ComparatorValues implements Comparator<BusBean> {
        @Override
        public int compare(BusBean object1, BusBean object2) {
            return object1.getLineName().compareTo(object2.getLineName());//线路名升序
          }
    }
    /**
     * Orders stations by their station index compared as Integer values, so the order is numeric,
     * for example 2 before 10.
     */
    private final class ComparatorValueToStationIndex implements Comparator<DownLineListBean>
    {
       @Override
     public int compare(DownLineListBean object1, DownLineListBean object2) {
              Integer indexone = new Integer(object1.getStationIndex());
            Integer indextwo = new Integer(object2.getStationIndex());
              return indexone.compareTo(indextwo);//站点序号升序
            }
       }
}
