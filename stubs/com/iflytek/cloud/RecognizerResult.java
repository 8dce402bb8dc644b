/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry here); no speech
 * service is reached.
 */
package com.iflytek.cloud;

public class RecognizerResult {
	private final String json;

	public RecognizerResult(String json) {
		this.json = json;
	}

	public String getResultString() {
		return json;
	}
}
