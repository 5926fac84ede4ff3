package com.mivotro.ningbowisdom4.view;

import android.view.View;

/**
 * 页面切换视图, 这里只保留指示器所用的切换监听接口
 */
public class ViewFlow {

	/**
	 * 页面切换监听
	 */
	public interface ViewSwitchListener {
		/**
		 * @param view 当前显示的页面
		 * @param position 当前页面位置
		 */
		void onSwitched(View view, int position);
	}
}
