/*
 * Read-only record for one nearby place: its name and address, a nested Location with lat and lng,
 * and a nested DetailInfo with distance and tag. The nested classes are static, so they can be
 * created without an outer instance. None of the classes has setters, so values are only read
 * here.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 周边地点实体类
 */
public class FindScenceInfo {
	private String name;
	private String address;
	private Location location;
	private DetailInfo detail_info;

	public String getName() {
		return name;
	}
	public String getAddress() {
		return address;
	}
	public Location getLocation() {
		return location;
	}
	public DetailInfo getDetail_info() {
		return detail_info;
	}

	/** 经纬度 */
	public static class Location {
		private double lat;
		private double lng;

		public double getLat() {
			return lat;
		}
		public double getLng() {
			return lng;
		}
	}

	/** 详情: 距离(米)和分类标签 */
	public static class DetailInfo {
		private double distance;
		private String tag;

		public double getDistance() {
			return distance;
		}
		public String getTag() {
			return tag;
		}
	}
}
