/*
 * Plain holder for one schedule entry: id, title, remark, timing and repeat settings as raw
 * strings, plus a list of NoteItemBean entries.
 */
package com.mivotro.ningbowisdom4.entity;

import java.util.List;

/**
 * 日程实体类
 *
 */
public class NoteBean {
	private String title;//标题
	private String id;
	/**
	 * allTiming and repeatPeriod are raw strings; no format or range is checked here.
	 */
	private String allTiming;
	private String repeatPeriod;
	private String remark;//备注
	/**
	 * Null until setXqlist is called; the setter keeps the caller's list itself rather than a
	 * copy.
	 */
	private List<NoteItemBean> xqlist;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAllTiming() {
		return allTiming;
	}
	public void setAllTiming(String allTiming) {
		this.allTiming = allTiming;
	}
	public String getRepeatPeriod() {
		return repeatPeriod;
	}
	public void setRepeatPeriod(String repeatPeriod) {
		this.repeatPeriod = repeatPeriod;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public List<NoteItemBean> getXqlist() {
		return xqlist;
	}
	public void setXqlist(List<NoteItemBean> xqlist) {
		this.xqlist = xqlist;
	}
	@Override
	public String toString() {
		return "NoteBean [title=" + title + ", id=" + id + ", allTiming="
				+ allTiming + ", repeatPeriod=" + repeatPeriod + ", remark="
				+ remark + ", xqlist=" + xqlist + "]";
	}
	
	
}
