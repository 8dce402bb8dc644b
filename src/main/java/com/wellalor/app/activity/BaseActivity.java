/*
 * Base class for screens. onCreate stores the screen as mContext, then calls installViews before
 * registerEvents, so handlers are registered against views that are already in place.
 */
package com.wellalor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 界面基类
 */
public abstract class BaseActivity extends Activity {
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		installViews();
		registerEvents();
	}

	/**
	 * 配置布局
	 */
	protected abstract void installViews();

	/**
	 * 事件注册
	 */
	protected abstract void registerEvents();
}
