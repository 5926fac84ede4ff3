/*
 * Plain holder for one station on a line: its id, its position and its name, all kept as strings.
 */
package com.mivotro.ningbowisdom4.entity;

public class DownLineListBean {
	private String StationId;
	/**
	 * The position is kept as text, so any numeric use needs parsing by the caller.
	 */
	private String StationIndex;
	private String StationName;
	
	public String getStationId() {
		return StationId;
	}
	public void setStationId(String stationId) {
		StationId = stationId;
	}
	public String getStationIndex() {
		return StationIndex;
	}
	public void setStationIndex(String stationIndex) {
		StationIndex = stationIndex;
	}
	public String getStationName() {
		return StationName;
	}
	public void setStationName(String stationName) {
		StationName = stationName;
	}
	@Override
	public String toString() {
		// The printed label says DownLineList rather than the class name.
		return "DownLineList [StationId=" + StationId + ", StationIndex="
				+ StationIndex + ", StationName=" + StationName + "]";
	}
	
	
}
