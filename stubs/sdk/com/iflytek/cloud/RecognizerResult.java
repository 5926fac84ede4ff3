// Stand-in for the iFlytek MSC speech SDK: a recognition result in iFlytek's JSON form.
package com.iflytek.cloud;

public class RecognizerResult {
	private String json;

	public RecognizerResult(String json) {
		this.json = json;
	}

	public String getResultString() {
		return json;
	}
}
