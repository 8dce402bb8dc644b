/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry here); no speech
 * service is reached.
 */
package com.iflytek.cloud;

import android.content.Context;

/** Speaking ends at once: the listener hears the start and then the end. */
public class SpeechSynthesizer {

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		listener.onInit(ErrorCode.SUCCESS);
		return new SpeechSynthesizer();
	}

	public void setParameter(String key, String value) {
	}

	/**
	 * Both callbacks run on the caller's thread before this returns, while the iFlytek SDK calls
	 * them later as it speaks.
	 */
	public void startSpeaking(String text, SynthesizerListener listener) {
		listener.onSpeakBegin();
		listener.onCompleted(null);
	}

	public void stopSpeaking() {
	}

	public void destroy() {
	}
}
