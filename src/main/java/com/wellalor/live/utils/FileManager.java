package com.wellalor.live.utils;

import android.content.Context;

/**
 * 模型文件管理
 */
public class FileManager {

	// 占位人物不读取模型文件，无需保存Context
	public static void init(Context c) {
	}
}
