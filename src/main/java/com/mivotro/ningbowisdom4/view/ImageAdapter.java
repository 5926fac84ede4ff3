/*
 * Feeds an image carousel that scrolls without end. The adapter reports a huge item count and maps
 * each position back onto the URL arrays with modulo. Each item loads its image URL through the
 * bitmap loader and shows a placeholder drawable when loading fails. A tap opens the note activity
 * with the matching link URL when that link is non-empty.
 */
package com.mivotro.ningbowisdom4.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.ui.set.MyNoteActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	// 图片的id
	private int[] imageIds;

	private String[] imageUrls;

	private String[] linkUrls = null;

	private LayoutInflater mInflater;
	
	private TextView title;
	
	/**
	 * One loader is created per adapter, in each constructor, and every getView call uses it.
	 */
	BitmapUtils bitmapUtils;

	public ImageAdapter(Context c) {
		mContext = c;
		bitmapUtils = new BitmapUtils(c);
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public ImageAdapter(Context c, int[] imageIds) {
		mContext = c;
		bitmapUtils = new BitmapUtils(c);
		this.imageIds = imageIds;
		this.mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public ImageAdapter(Context c, String[] imageUrls, int[] imageIds,
			TextView title, String[] linkUrls) {
		mContext = c;
		bitmapUtils = new BitmapUtils(c);
		this.imageUrls = imageUrls;
		this.imageIds = imageIds;
		this.title = title;
		this.linkUrls = linkUrls;
		this.mInflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	/**
	 * Integer.MAX_VALUE lets the list scroll almost forever; the real image comes from position
	 * modulo the array length, so with 3 URLs position 7 shows image 1.
	 */
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Returns the position itself because items have no backing objects; the image is chosen only
	 * from the position.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled item view is reused as it is, and only its image and click target are
		// replaced below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_lunboimage_item,
					null);
		}
		final ImageView img = (ImageView) convertView.findViewById(R.id.imgView);
		// imageUrls must be non-null and non-empty; only the third constructor sets it, and the others
		// leave it null, so getView throws.
		bitmapUtils.display(img, imageUrls[position % imageUrls.length],new BitmapLoadCallBack<View>(){  
			  
	        @Override  
	        public void onLoadCompleted(View container,String uri,Bitmap bitmap, BitmapDisplayConfig config,BitmapLoadFrom from) {  
	            img.setImageBitmap(bitmap);  
	        }  
	  
	        @Override  
	        public void onLoadFailed(View container, String uri, Drawable drawable) {  
	            // A failed load shows a fixed local drawable, so the slot is never left blank.
	            img.setImageResource(R.drawable.main_lb_img);
	        }  
  
	    });
		// A new listener is set on every bind, so a recycled view always opens the link for its
		// current position.
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// linkUrls is indexed with its own length, so with 5 image urls and 3 links, position 4
				// shows image 4 but opens link 1.
				if (linkUrls[position % linkUrls.length] != null
						&& linkUrls[position % linkUrls.length].length() > 0) {
					System.out.println((position % linkUrls.length)+"要跳转的地址==========="+linkUrls[position % linkUrls.length]);
					// The activity receives a fixed title and the link under the keys "title" and
					// "url".
					Intent intent = new Intent(mContext, MyNoteActivity.class);
					intent.putExtra("title", "智慧宁波");
					intent.putExtra("url", linkUrls[position % linkUrls.length]);
					mContext.startActivity(intent);
				}
			}
		});
		
		return convertView;
	}

}
