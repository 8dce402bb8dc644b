/*
 * Stand-in for an ad plug-in SDK (not served here): shows no ads.
 */
package com.dew.plugin;

import android.content.Context;

public class PluginStarter {

	public static void start2(Context context, String appKey, boolean debug) {
	}
}
