// Stand-in for the Baidu map SDK: a plain view that draws its BaiduMap's markers around the map centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Does nothing here, whereas Baidu's MapView pauses its map rendering.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFF2EFE9);
		// Mercator near the centre: a 256 dp world at zoom 0, latitude stretched by 1/cos.
		double scale = 256 * Math.pow(2, map.status.zoom) / 360 * getResources().getDisplayMetrics().density;
		double lat = map.status.target.latitude;
		for (Marker marker : map.markers) {
			Bitmap icon = marker.icon == null ? null : BitmapFactory.decodeResource(getResources(), marker.icon.resId);
			if (icon != null) {
				float x = (float) (getWidth() / 2 + (marker.position.longitude - map.status.target.longitude) * scale);
				float y = (float) (getHeight() / 2 - (marker.position.latitude - lat) * scale / Math.cos(Math.toRadians(lat)));
				canvas.drawBitmap(icon, x - icon.getWidth() / 2, y - icon.getHeight(), null);
			}
		}
	}
}
