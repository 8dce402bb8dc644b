package com.wellalor.live.utils;

import android.content.Context;

/**
 * 模型文件管理
 */
public class FileManager {
	private static Context context;

	public static void init(Context c) {
		context = c;
	}
}
