/*
 * Adapts the library list adapter to a three-argument row callback: the constructor wraps the
 * caller's callback in one that drops the fresh-row flag. clearList and addList change the held
 * list in place and do not redraw, so callers still call notifyDataSetChanged afterwards.
 */
package com.mivotro.ningbowisdom4.util;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 通用列表适配器, 回调不带convertViewIsNull参数
 */
public class DataAdapter<T> extends com.fendafen.lib.utils.DataAdapter<T> {

	public DataAdapter(Context context, List<T> list, int itemLayoutId, final InitViewData<T> init) {
		super(context, list, itemLayoutId, new com.fendafen.lib.utils.DataAdapter.InitViewData<T>() {
			@Override
			public void initViewData(View convertView, List<T> objList, int position, boolean convertViewIsNull) {
				init.initViewData(convertView, objList, position);
			}
		});
	}

	/** 清空持有的集合 */
	public void clearList() {
		list.clear();
	}

	/** 向持有的集合添加数据 */
	public void addList(List<T> list) {
		this.list.addAll(list);
	}

	/**
	 * 行数据显示回调
	 */
	public interface InitViewData<T> {
		public void initViewData(View convertView, List<T> objList, int position);
	}
}
