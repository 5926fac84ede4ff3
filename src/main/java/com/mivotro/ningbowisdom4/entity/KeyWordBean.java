/*
 * Read-only hot search word together with the state string that marks its role.
 */
package com.mivotro.ningbowisdom4.entity;

/**
 * 热门搜索词实体类
 */
public class KeyWordBean {
	private String keyWord;
	private String state;//"1" 为默认搜索词

	public String getKeyWord() {
		return keyWord;
	}
	public String getState() {
		return state;
	}
}
