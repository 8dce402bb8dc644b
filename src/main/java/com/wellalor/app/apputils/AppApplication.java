/*
 * Saves the application Context in a static field when the app starts; getAppContext returns null
 * until then.
 */
package com.wellalor.app.apputils;

import android.app.Application;
import android.content.Context;

/**
 * 程序入口，保存全局Context
 */
public class AppApplication extends Application {
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}
}
