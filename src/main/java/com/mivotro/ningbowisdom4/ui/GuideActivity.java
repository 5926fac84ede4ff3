/*
 * Shows a swipeable guide built from four inflated copies of one page layout in a ViewPager, and
 * closes itself once the user reaches the last page. The page list is built once in initMainView
 * and shared with the page-change listener, which compares the selected index against its size.
 * When the launching intent carries the from_splash extra as true, MainActivity is started before
 * the guide finishes; otherwise the guide simply finishes and returns to whatever launched it.
 */
package com.mivotro.ningbowisdom4.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.MainActivity;
import com.fendafen.lib.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:引导界面
 */
public class GuideActivity  extends Activity{

    /**
     * Assigned in initMainView from the layout_guide view before the adapter and page listener are
     * attached.
     */
    private ViewPager guideViewPager = null;
    private  List<View> viewList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMainView();
    }


    /**
     * @Description: 初始化显示的View
     */
    private void initMainView(){

        //获得一个LayoutInflater实例，用于加载其中的view
        LayoutInflater inflater = getLayoutInflater();
        viewList = new ArrayList<View>();
        // Each page is a separate inflation of the same item layout, so setting the image on one
        // page does not change the others.
        View view1 = inflater.inflate(R.layout.layout_guide_item,null);
        ((ImageView)view1.findViewById(R.id.page_img)).setImageResource(R.drawable.page_item1);
        viewList.add(view1);
        View view2 = inflater.inflate(R.layout.layout_guide_item,null);
        ((ImageView)view2.findViewById(R.id.page_img)).setImageResource(R.drawable.page_item2);
        viewList.add(view2);
        View view3 = inflater.inflate(R.layout.layout_guide_item,null);
        ((ImageView)view3.findViewById(R.id.page_img)).setImageResource(R.drawable.page_item3);
        viewList.add(view3);
        View view4 = inflater.inflate(R.layout.layout_guide_item,null);
        // The fourth page gets no image; because selecting the last index ends the activity,
        // swiping onto this page acts as the exit gesture.
        viewList.add(view4);

        /****************初始化界面布局*******************/
        View mainView = inflater.inflate(R.layout.layout_guide,null);
        guideViewPager = (ViewPager)mainView.findViewById(R.id.guide_Viewpager);
        setContentView(mainView);

        guideViewPager.setAdapter(new ViewPagerAdapter(viewList));
        guideViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // With four pages the last index is 3, so the check fires as soon as the pager
                // settles on view4.
                if(i == viewList.size() - 1){
                    // The default of false means a launch without the extra only finishes the
                    // guide and does not open MainActivity.
                    if(getIntent().getBooleanExtra("from_splash",false)){
                        Intent intent = new Intent();
                        intent.setClass(GuideActivity.this,MainActivity.class);
                        startActivity(intent);
                    }
                    GuideActivity.this.finish();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
