/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry here); no speech
 * service is reached.
 */
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
