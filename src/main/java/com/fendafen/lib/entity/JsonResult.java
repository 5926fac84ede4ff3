/*
 * Holds one server reply as a string result code, a string message and a content payload of the
 * caller's chosen type, each set and read through plain getters and setters that do no checking.
 */
package com.fendafen.lib.entity;

/**
 * 接口返回数据: 结果码, 结果信息和结果内容
 */
public class JsonResult<T> {
	private String resultCode;
	private String resultMsg;
	private T resultContent;

	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	public T getResultContent() {
		return resultContent;
	}
	public void setResultContent(T resultContent) {
		this.resultContent = resultContent;
	}
}
