/*
 * Plain holder for one app entry: a numeric id, name, icon and intro, package, class and apk
 * names, several link strings, two flags and three yh fields; setters store values as given and
 * toString prints all of them.
 */
package com.mivotro.ningbowisdom4.entity;

public class SearchBean {
	/**
	 * Under JavaBean naming, isSame() and setSame() expose this as a property named same, not
	 * isSame, so introspection-based tools see that name.
	 */
	private boolean isSame;
	private String action;
	/**
	 * Primitive int, so an unset id reads as 0 rather than null.
	 */
	private int appId;
	private String appName;
	private String appIcon;
	/**
	 * Same naming effect as isSame: the property appears as peculiar.
	 */
	private boolean isPeculiar;
	private String apkName;
	private String areaPeculiar;
	private String packageName;
	private String className;
	private String http;
	private String urlScheme;
	private String intro;
	private String type;
	private String yhname;
	private String yhimg;//优惠
	private String yhurl;
	private String appUrl;
	
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	/**
	 * Boolean getters use the is prefix, so there is no getSame or getPeculiar.
	 */
	public boolean isSame() {
		return isSame;
	}
	/**
	 * The parameter shares the field's name, so this.isSame is needed to assign the field.
	 */
	public void setSame(boolean isSame) {
		this.isSame = isSame;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public int getAppId() {
		return appId;
	}
	public void setAppId(int appId) {
		this.appId = appId;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppIcon() {
		return appIcon;
	}
	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}
	public boolean isPeculiar() {
		return isPeculiar;
	}
	public void setPeculiar(boolean isPeculiar) {
		this.isPeculiar = isPeculiar;
	}
	public String getApkName() {
		return apkName;
	}
	public void setApkName(String apkName) {
		this.apkName = apkName;
	}
	public String getAreaPeculiar() {
		return areaPeculiar;
	}
	public void setAreaPeculiar(String areaPeculiar) {
		this.areaPeculiar = areaPeculiar;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getHttp() {
		return http;
	}
	public void setHttp(String http) {
		this.http = http;
	}
	public String getUrlScheme() {
		return urlScheme;
	}
	public void setUrlScheme(String urlScheme) {
		this.urlScheme = urlScheme;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getYhname() {
		return yhname;
	}
	public void setYhname(String yhname) {
		this.yhname = yhname;
	}
	public String getYhimg() {
		return yhimg;
	}
	public void setYhimg(String yhimg) {
		this.yhimg = yhimg;
	}
	public String getYhurl() {
		return yhurl;
	}
	public void setYhurl(String yhurl) {
		this.yhurl = yhurl;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	@Override
	public String toString() {
		// All 18 fields print in declaration order; null strings print as null and booleans as
		// true or false.
		return "SearchBean [isSame=" + isSame + ", action=" + action
				+ ", appId=" + appId + ", appName=" + appName + ", appIcon="
				+ appIcon + ", isPeculiar=" + isPeculiar + ", apkName="
				+ apkName + ", areaPeculiar=" + areaPeculiar + ", packageName="
				+ packageName + ", className=" + className + ", http=" + http
				+ ", urlScheme=" + urlScheme + ", intro=" + intro + ", type="
				+ type + ", yhname=" + yhname + ", yhimg=" + yhimg + ", yhurl="
				+ yhurl + ", appUrl=" + appUrl + "]";
	}
	
	
}
