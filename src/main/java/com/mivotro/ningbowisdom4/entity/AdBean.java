/*
 * Read-only icon, link and name of one advertisement, parsed from the ad-list reply in
 * FirstFragment.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 广告实体类
 */
public class AdBean {
	private String adIcon;
	private String adUrl;
	private String adName;

	public String getAdIcon() {
		return adIcon;
	}
	public String getAdUrl() {
		return adUrl;
	}
	public String getAdName() {
		return adName;
	}
}
