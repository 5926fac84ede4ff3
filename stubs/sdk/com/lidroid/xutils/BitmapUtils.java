// Replacement for xUtils' BitmapUtils: loads the image at a URL on a worker thread and shows it or reports it.
package com.lidroid.xutils;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public class BitmapUtils {
	private static final ExecutorService loader = Executors.newFixedThreadPool(3);
	/**
	 * The cache holds at most 30 bitmaps, since LruCache counts each entry as 1 by default; there
	 * is no disk cache and no scaling to the view size as in xUtils, so every miss downloads the
	 * full image again.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(30);
	private Context context;
	private Handler handler = new Handler(Looper.getMainLooper());
	private BitmapDisplayConfig config = new BitmapDisplayConfig();

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callback) {
		Bitmap cached = uri == null ? null : cache.get(uri);
		if (cached != null) {
			show(container, uri, cached, BitmapLoadFrom.MEMORY_CACHE, callback);
			return;
		}
		loader.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(uri).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (bitmap != null) {
					cache.put(uri, bitmap);
				}
				final Bitmap loaded = bitmap;
				handler.post(new Runnable() {
					public void run() {
						show(container, uri, loaded, BitmapLoadFrom.URI, callback);
					}
				});
			}
		});
	}

	private <T extends View> void show(T container, String uri, Bitmap bitmap, BitmapLoadFrom from,
			BitmapLoadCallBack<T> callback) {
		if (callback != null) {
			if (bitmap != null) {
				callback.onLoadCompleted(container, uri, bitmap, config, from);
			} else {
				callback.onLoadFailed(container, uri, null);
			}
		} else if (bitmap != null) {
			if (container instanceof ImageView) {
				((ImageView) container).setImageBitmap(bitmap);
			} else {
				container.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
			}
		}
	}
}
