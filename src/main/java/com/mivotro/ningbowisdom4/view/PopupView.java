/*
 * Shows a list of strings in a drop-down popup under an anchor view and reports the tapped row's
 * index to a listener. The constructor inflates the content and binds the list once.
 * showPopupWindow creates the popup the first time, then refreshes the list and shows it when it
 * is not already open. A row tap, a touch on the popup content or a key press closes the popup.
 */
package com.mivotro.ningbowisdom4.view;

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
import com.fendafen.lib.utils.DataAdapter;

import java.util.List;

public class PopupView {
	// Start 装饰信息
	private View popView;
	/**
	 * Stays null until the first showPopupWindow call and is reused after that.
	 */
	public PopupWindow popup = null;
	private OnListViewItemClickListener onItemClickListener;
	// End 装饰信息

	// Start 数据源信息
	private List<Object> items;
	/**
	 * Wraps the items list passed to the constructor; each item is cast to String when its row is
	 * drawn, so the list must hold only strings.
	 */
	private DataAdapter<Object> adapter;
	/**
	 * Set from each showPopupWindow call; nothing shown here reads it.
	 */
	private int checkedIndex = 0;
	// End 数据源信息

	public PopupView(Activity _context, List<Object> _items,OnListViewItemClickListener _onItemClickListener) {
		this.popView = _context.getLayoutInflater().inflate(
				R.layout.layout_popup, null);
		this.items = _items;
		initListView(_context);
		// The listener is assigned after the list is bound, but the click handler reads the field
		// only when a tap happens, so it is already set by then.
		this.onItemClickListener = _onItemClickListener;
	}

	private void initListView(final Activity _context) {
		final ListView listview = (ListView) popView
				.findViewById(R.id.popup_listview);
		if (null == this.adapter)
			this.adapter = new DataAdapter<Object>(_context, this.items,
					R.layout.layout_popup_item,
					new DataAdapter.InitViewData<Object>() {
						@Override
						public void initViewData(View _convertView,
								List<Object> _objList, int _position,
								boolean _convertViewIsNull) {
							TextView itemTxt = (TextView) _convertView
									.findViewById(R.id.jinge);
							itemTxt.setText(((String) _objList.get(_position)));
						}
					});
		listview.setAdapter(this.adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The popup is closed before the listener runs, so the listener may open
						// it again.
						if (null != popup && popup.isShowing()) {
							popup.dismiss();
						}

						if (null != onItemClickListener) {
							onItemClickListener.onItemClick(position);
						}
					}
				});

		listview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Any key event closes the popup; returning false lets the list handle the key as
				// well.
				popup.dismiss();
				return false;
			}
		});
	}

	public void showPopupWindow(View view, View _locationView,int _checkedIndex) {
		this.checkedIndex = _checkedIndex;
		if (null != this.popView) {

			if (null == popup) {
				// The width is the anchor width plus the other view's width, for example 200 + 40
				// = 240 pixels; it is fixed on first show and not recalculated later.
				popup = new PopupWindow(popView, _locationView.getWidth()
						+ view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
				// 需要设置一下此参数，点击外边可消失
				popup.setOutsideTouchable(true);
				// 触摸弹窗内容时关闭弹窗
				popup.getContentView().setOnTouchListener(
						new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								// Focus is dropped before dismissing; showPopupWindow sets it back
								// to true the next time it runs.
								popup.setFocusable(false);
								popup.dismiss();
								return true;
							}
						});
			}

			// 使PopupWindow获取焦点
			popup.setFocusable(true);
			// 刷新状态
			popup.update();
			// 重新加载数据，刷新样式
			adapter.notifyDataSetChanged();
			// Showing only when not already open avoids a second show call on an open popup.
			if (!popup.isShowing()) {
				popup.showAsDropDown(_locationView);
			}
		}
	}

	public interface OnListViewItemClickListener {
		void onItemClick(int _index);
	}
}
