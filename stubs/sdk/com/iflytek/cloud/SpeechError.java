// Stand-in for the iFlytek MSC speech SDK: a recognition error.
package com.iflytek.cloud;

public class SpeechError {
	private String description;

	public SpeechError(String description) {
		this.description = description;
	}

	public String getErrorDescription() {
		return description;
	}
}
