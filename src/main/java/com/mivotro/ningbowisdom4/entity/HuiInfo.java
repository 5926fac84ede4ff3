/*
 * Plain holder pairing a phone string with a huinum string, with toString printing both.
 */
package com.mivotro.ningbowisdom4.entity;

public class HuiInfo {
	private String phone;
	private String huinum;
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getHuinum() {
		return huinum;
	}
	public void setHuinum(String huinum) {
		this.huinum = huinum;
	}
	@Override
	public String toString() {
		return "HuiInfo [phone=" + phone + ", huinum=" + huinum + "]";
	}
	

}
