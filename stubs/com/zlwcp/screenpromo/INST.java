/*
 * Stand-in for an interstitial ad SDK (not served here): shows no ads.
 */
package com.zlwcp.screenpromo;

import android.content.Context;

public class INST {
	private static final INST instance = new INST();

	public static void initINST(Context context, int type, String appId, String channel) {
	}

	public static INST getINST() {
		return instance;
	}

	public void show() {
	}
}
