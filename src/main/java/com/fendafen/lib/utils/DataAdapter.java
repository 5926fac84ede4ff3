/*
 * Backs an Android list with the caller's own List. Counts and items come straight from that list,
 * and item ids are simply the positions. Each row layout is inflated only when no recycled view is
 * offered. Filling the row is left to the InitViewData callback, which is also told whether the
 * view was just inflated, so it can tell a fresh row from a reused one.
 */
package com.fendafen.lib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器: 持有调用者的数据集合, 每行的显示交给InitViewData回调
 */
public class DataAdapter<T> extends BaseAdapter {

	private LayoutInflater inflater;
	/** 调用者传入的集合本身, 修改后调用notifyDataSetChanged即可刷新 */
	protected List<T> list;
	private int itemLayoutId;
	private InitViewData<T> init;

	public DataAdapter(Context context, List<T> list, int itemLayoutId, InitViewData<T> init) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.itemLayoutId = itemLayoutId;
		this.init = init;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The flag is taken before convertView is reassigned below; for a recycled row it stays
		// false and the callback receives a view that still shows its earlier contents.
		boolean convertViewIsNull = convertView == null;
		if (convertViewIsNull) {
			convertView = inflater.inflate(itemLayoutId, parent, false);
		}
		init.initViewData(convertView, list, position, convertViewIsNull);
		return convertView;
	}

	/**
	 * 行数据显示回调
	 */
	public interface InitViewData<T> {
		public void initViewData(View convertView, List<T> objList, int position, boolean convertViewIsNull);
	}
}
