/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry here); no speech
 * service is reached.
 */
package com.iflytek.cloud;

public class ErrorCode {
	public static final int SUCCESS = 0;
}
