/*
 * Read-only holder for a single street name string.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 街道实体类
 */
public class StreetBean {
	private String streetName;

	public String getStreetName() {
		return streetName;
	}
}
