/*
 * Plain holder for one bus line: an id, a name and two station lists, one per direction, with no
 * checks or conversion.
 */
package com.mivotro.ningbowisdom4.entity;

import java.util.List;

public class BusBean {
	private String LineId;
	private String LineName;
	private List<DownLineListBean> DownLineList;
	/**
	 * The up-direction list also holds DownLineListBean items, so both directions share one
	 * station type.
	 */
	private List<DownLineListBean> UpLineList;
	
	public String getLineId() {
		return LineId;
	}
	public void setLineId(String lineId) {
		LineId = lineId;
	}
	public String getLineName() {
		return LineName;
	}
	public void setLineName(String lineName) {
		LineName = lineName;
	}
	public List<DownLineListBean> getDownLineList() {
		return DownLineList;
	}
	public void setDownLineList(List<DownLineListBean> downLineList) {
		DownLineList = downLineList;
	}
	public List<DownLineListBean> getUpLineList() {
		return UpLineList;
	}
	public void setUpLineList(List<DownLineListBean> upLineList) {
		UpLineList = upLineList;
	}
	@Override
	public String toString() {
		// Each list prints through its own toString, one DownLineListBean entry after another;
		// null fields print as null.
		return "BusBean [LineId=" + LineId + ", LineName=" + LineName
				+ ", DownLineList=" + DownLineList + ", UpLineList="
				+ UpLineList + "]";
	}
	
	
}
