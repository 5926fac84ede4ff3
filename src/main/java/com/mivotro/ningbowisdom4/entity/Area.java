/*
 * Read-only id and name of one area, exposed only through getters.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 区域实体类
 */
public class Area {
	private String id;
	private String areaName;

	public String getId() {
		return id;
	}
	public String getAreaName() {
		return areaName;
	}
}
