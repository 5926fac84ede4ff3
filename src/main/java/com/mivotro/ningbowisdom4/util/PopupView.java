/*
 * Shows a list of strings in a PopupWindow dropped below an anchor view and reports the tapped
 * position to a listener passed in by the caller. The constructor inflates the popup layout and
 * binds the items through a DataAdapter; showPopupWindow creates the window on first use,
 * refreshes the adapter and shows the popup if it is hidden. Picking an item dismisses the popup
 * before the listener is called.
 */
package com.mivotro.ningbowisdom4.util;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;

import java.util.List;

public class PopupView {
	
	public interface OnListViewItemClickListener {
		
		void onItemClick(int _position);
	}

	
	private DataAdapter<Object> adapter;
	private View popView;
	private List<Object> items;
	private OnListViewItemClickListener onItemClickListener;
	public PopupWindow popup = null;
	private int checkedIndex = 0;
	
	public PopupView(Activity _context , List<Object> _items , OnListViewItemClickListener _onItemClickListener){
		popView =_context.getLayoutInflater().inflate(R.layout.layout_popup, null);
		items = _items;
		initListView(_context);
		// The click handler reads this field at click time, so assigning it after initListView
		// still takes effect.
		onItemClickListener = _onItemClickListener;
	}
	
	private void initListView(Activity _context){
		ListView listview = (ListView)popView.findViewById(R.id.popup_listview);
		if(adapter == null){
			adapter = new DataAdapter<Object>(_context , items  , R.layout.layout_popup_item,new DataAdapter.InitViewData<Object>() {
				@Override
				public void initViewData(View _convertView, List<Object> _objList,
						int _position) {
					TextView itemTxt = (TextView)_convertView.findViewById(R.id.jinge);
					// Items must be Strings; any other type throws ClassCastException when the row
					// is drawn.
					itemTxt.setText((String)_objList.get(_position));
				}
			});
		}
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if ((popup != null) && (popup.isShowing())) {
					popup.dismiss();
				}
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(position);
				}
			}
		});
		listview.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Any key event on the list dismisses the popup; returning false lets the event
				// continue to other handlers.
				popup.dismiss();
				return false;
			}
		});
	}
	
	
	public void showPopupWindow(View _locationView , int _checkedIndex){
		checkedIndex = _checkedIndex;
			if (this.popView == null) {
				return;
			}
			if (this.popup == null) {
				// Width follows the anchor at first creation only; later calls reuse it.
				this.popup = new PopupWindow(
						this.popView, _locationView
								.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
				this.popup.setOutsideTouchable(true);
				this.popup.getContentView().setOnTouchListener(
						new View.OnTouchListener() {
							public boolean onTouch(View v,
									MotionEvent event) {
								// A touch that reaches the content view itself closes the popup
								// and consumes the event.
								popup.setFocusable(false);
								popup.dismiss();
								return true;
							}
						});
			}
			// Focus is set again on every show because the touch handler above clears it.
			this.popup.setFocusable(true);
			this.popup.update();
			adapter.notifyDataSetChanged();
			if (!this.popup.isShowing()) {
				this.popup.showAsDropDown(_locationView);
			}
	}
}
