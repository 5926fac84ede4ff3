/*
 * Plain holder tying a direction, line id and station id to a list of BusComeItemBean entries;
 * every value is stored as given.
 */
package com.mivotro.ningbowisdom4.entity;

import java.util.List;

/**
 * 到站实体类
 *
 */
public class BusComeBean {
	private String Direct;
	private String LineId;
	private String StationId;
	/**
	 * A field named List can sit beside the imported type, because in type positions List still
	 * resolves to java.util.List.
	 */
	private List<BusComeItemBean> List;
	
	public String getDirect() {
		return Direct;
	}
	public void setDirect(String direct) {
		Direct = direct;
	}
	public String getLineId() {
		return LineId;
	}
	public void setLineId(String lineId) {
		LineId = lineId;
	}
	public String getStationId() {
		return StationId;
	}
	public void setStationId(String stationId) {
		StationId = stationId;
	}
	public List<BusComeItemBean> getList() {
		return List;
	}
	public void setList(List<BusComeItemBean> list) {
		List = list;
	}
	@Override
	public String toString() {
		return "BusComeBean [Direct=" + Direct + ", LineId=" + LineId
				+ ", StationId=" + StationId + ", List=" + List + "]";
	}
	
	
}
