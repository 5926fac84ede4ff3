/*
 * Feeds a ViewPager with one full-width banner image per AdBean, each built once in the
 * constructor and kept in views at the same index as its bean. Images come from AsyncDownImage,
 * either straight from its return value or later through the callback. The pager then attaches and
 * detaches these fixed views by position, and tapping a page opens BrowserActivity with that ad's
 * url and name.
 */
package com.mivotro.ningbowisdom4.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.entity.AdBean;
import com.fendafen.lib.utils.AsyncDownImage;
import com.fendafen.lib.ui.browser.BrowserActivity;
import com.fendafen.lib.utils.CodeString;

import java.util.ArrayList;
import java.util.List;

public class AdverAdapter extends PagerAdapter {
	// 对应的view
	private List<View> views = new ArrayList<View>();
	private List<AdBean> listData;
	private Context context;
	// 异步获取图片
	private AsyncDownImage asyncDownImage = null;

	/**
	 * Detaches the view only; it stays in views and is added back when the page is instantiated
	 * again.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	public AdverAdapter(Context context, List<AdBean> listData) {
		this.context = context;
		this.listData = listData;
		// Passes the same width and quarter-width values that the banner layout uses below, e.g.
		// 1080 and 270 on a 1080 px wide screen.
		asyncDownImage = new AsyncDownImage(NingBoApp.maxPool, false,
				NingBoApp.screenWidth, NingBoApp.screenWidth / 4, 1f);
		for (int i = 0; i < listData.size(); i++) {
			// The ImageView is final so the download callback can set its bitmap after the
			// constructor has returned.
			final ImageView img = new android.widget.ImageView(context);
			ViewPager.LayoutParams p = new ViewPager.LayoutParams();
			p.width = ViewPager.LayoutParams.MATCH_PARENT;
			p.height = NingBoApp.screenWidth / 4;
			img.setLayoutParams(p);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			final AdBean bean = this.listData.get(i);
			Bitmap appBitmap = asyncDownImage.loadDrawable(
					CodeString.getGBKString(bean.getAdIcon()),
					NingBoApp.cacheImgDir, new AsyncDownImage.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap _bitmap) {
							if (_bitmap == null) {
								System.out.println("没有图片");
							}
							img.setImageBitmap(_bitmap);
						}
					});
			// On a null return the view is cleared with resource 0, so the image appears only if
			// the callback later sets it.
			if (appBitmap == null) {
				img.setImageResource(0);
			} else {
				img.setImageBitmap(appBitmap);
			}
			this.views.add(img);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(views.get(position));
		final AdBean bean = this.listData.get(position);
		// The listener is set again on each instantiation, replacing the earlier one, and captures
		// the bean at this position.
		views.get(position).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, BrowserActivity.class);
				intent.putExtra("url", bean.getAdUrl());
				intent.putExtra("webName", bean.getAdName());
				context.startActivity(intent);
			}
		});
		return views.get(position);
	}

	@Override
	public int getCount() {
		return this.listData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as its
		// key.
		return view == object;
	}
}
