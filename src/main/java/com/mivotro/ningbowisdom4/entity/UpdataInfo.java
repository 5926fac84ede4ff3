/*
 * Mutable version-update record. Every field starts as null and is set one at a time through its
 * setter. Afterwards, version, url and description are read back through their getters.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 版本更新信息, 由服务器版本xml解析得到
 */
public class UpdataInfo {
	private String version;
	private String update;
	private String url;
	private String description;

	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
