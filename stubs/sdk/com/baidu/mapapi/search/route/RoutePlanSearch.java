// Stand-in for the Baidu map search SDK: a walking route is the straight line from start to end, one step.
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

public class RoutePlanSearch {
	private OnGetRoutePlanResultListener listener;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		RouteNode start = new RouteNode(option.from.location);
		RouteNode end = new RouteNode(option.to.location);
		// The length is the great-circle distance between the two ends on a sphere of radius
		// 6378137 m, rounded to whole metres (ends 0.001° of latitude apart on the equator give
		// 111), not the length along streets that Baidu's walking search returns.
		int distance = (int) Math.round(distance(option.from.location, option.to.location));
		List<WalkingRouteLine.WalkingStep> steps = new ArrayList<WalkingRouteLine.WalkingStep>();
		steps.add(new WalkingRouteLine.WalkingStep(start, "直行" + distance + "米"));
		List<WalkingRouteLine> lines = new ArrayList<WalkingRouteLine>();
		lines.add(new WalkingRouteLine(start, end, distance, steps));
		final WalkingRouteResult result = new WalkingRouteResult();
		result.routeLines = lines;
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetWalkingRouteResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}

	// Haversine distance in metres.
	private static double distance(LatLng a, LatLng b) {
		double dLat = Math.toRadians(b.latitude - a.latitude);
		double dLon = Math.toRadians(b.longitude - a.longitude);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
				* Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
	}
}
