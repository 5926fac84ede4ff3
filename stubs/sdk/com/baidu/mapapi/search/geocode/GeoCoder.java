// Stand-in for the Baidu map search SDK: reverse geocodes with Android's Geocoder on a background thread.
package com.baidu.mapapi.search.geocode;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
		new Thread() {
			public void run() {
				final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
				try {
					List<Address> found = new Geocoder(application(), Locale.CHINA).getFromLocation(
							option.location.latitude, option.location.longitude, 1);
					if (found == null || found.isEmpty()) {
						result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
					} else {
						// Only the first address line of the single match is kept; Baidu's reverse
						// geocode result also carries structured address detail and nearby places,
						// and those never exist here.
						result.address = found.get(0).getAddressLine(0);
					}
				} catch (IOException e) {
					result.error = SearchResult.ERRORNO.NETWORK_ERROR;
				}
				handler.post(new Runnable() {
					public void run() {
						if (listener != null) {
							listener.onGetReverseGeoCodeResult(result);
						}
					}
				});
			}
		}.start();
		return true;
	}

	public void destroy() {
		listener = null;
	}

	// The SDK takes no Context here; Geocoder needs one, so the running application is used.
	private static Context application() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
