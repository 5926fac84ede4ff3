// Stand-in for the Baidu location SDK: delivers fixes from Android's LocationManager to its listeners.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationClient implements LocationListener {
	private LocationManager manager;
	private LocationClientOption option = new LocationClientOption();
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		Location last = null;
		for (String provider : manager.getProviders(true)) {
			if (LocationManager.PASSIVE_PROVIDER.equals(provider)
					|| (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider))) {
				continue;
			}
			try {
				Location known = manager.getLastKnownLocation(provider);
				if (known != null && (last == null || known.getTime() > last.getTime())) {
					last = known;
				}
				manager.requestLocationUpdates(provider, option.scanSpan, 0, this, Looper.getMainLooper());
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
		// The last known fix arrives like any other, after start() has returned.
		if (last != null) {
			final Location first = last;
			handler.post(new Runnable() {
				public void run() {
					onLocationChanged(first);
				}
			});
		}
	}

	public void stop() {
		handler.removeCallbacksAndMessages(null);
		manager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		// The fix keeps Android's coordinates unchanged and the coorType set in the option is
		// never read here, whereas the Baidu SDK delivers coordinates in the requested coordinate
		// type.
		BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude());
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(fix);
		}
	}
}
