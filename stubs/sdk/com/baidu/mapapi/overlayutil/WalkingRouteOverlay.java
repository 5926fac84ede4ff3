// Stand-in for the Baidu map demo's route overlay: puts the start and end markers of a walking route on the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.route.WalkingRouteLine;

public class WalkingRouteOverlay implements BaiduMap.OnMarkerClickListener {
	private BaiduMap baiduMap;
	private WalkingRouteLine routeLine;

	public WalkingRouteOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(WalkingRouteLine line) {
		routeLine = line;
	}

	public void addToMap() {
		if (routeLine == null) {
			return;
		}
		baiduMap.addMarker(routeLine.getStarting().getLocation(), getStartMarker());
		baiduMap.addMarker(routeLine.getTerminal().getLocation(), getTerminalMarker());
	}

	/**
	 * Null means no image is drawn here, whereas Baidu's overlay uses a default one.
	 */
	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
}
