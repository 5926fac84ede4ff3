/*
 * Read-only record that links a search keyword to an app: its package and class name, a link, an
 * intro text and an apk name, each exposed only through a getter.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 关键词对应的应用实体类
 */
public class KeyAppBean {
	private String keyword;
	private String packageName;
	private String url;
	private String intro;
	private String apkname;
	private String className;

	public String getKeyword() {
		return keyword;
	}
	public String getPackageName() {
		return packageName;
	}
	public String getUrl() {
		return url;
	}
	public String getIntro() {
		return intro;
	}
	public String getApkname() {
		return apkname;
	}
	public String getClassName() {
		return className;
	}
}
