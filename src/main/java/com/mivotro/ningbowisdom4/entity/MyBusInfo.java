/*
 * Read-only saved bus reminder stop: line name, the line's two end points, and the stop name.
 * FirstFragment lists these and strips bracketed text from the line name.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 常用公交提醒站实体类
 */
public class MyBusInfo {
	private String id;
	private String lineName;
	private String origin;
	private String endPoint;
	private String stationName;

	public String getId() {
		return id;
	}
	public String getLineName() {
		return lineName;
	}
	public String getOrigin() {
		return origin;
	}
	public String getEndPoint() {
		return endPoint;
	}
	public String getStationName() {
		return stationName;
	}
}
