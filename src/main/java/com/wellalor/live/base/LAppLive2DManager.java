/*
 * Owns the character view and its background. createView builds the view and must run before
 * changeBackground or soundEvent, since both use the stored view.
 */
package com.wellalor.live.base;

import android.app.Activity;

import com.wellalor.app.apputils.SecretaryUtil;

/**
 * 人物与背景管理
 */
public class LAppLive2DManager {
	private LAppView view;

	public LAppView createView(Activity act) {
		view = new LAppView(act);
		view.setBackgroundResource(getBackImageId());
		return view;
	}

	public int getBackImageId() {
		// Maps the stored background number to an image: 1 and 2 get their own images, and any
		// other value gets the 00 image.
		switch (SecretaryUtil.getCurrentBg()) {
		case 1:
			return LAppDefine.BACK_IMAGE_NAME_01;
		case 2:
			return LAppDefine.BACK_IMAGE_NAME_02;
		default:
			return LAppDefine.BACK_IMAGE_NAME_00;
		}
	}

	/**
	 * 切换背景
	 */
	public void changeBackground(int num) {
		SecretaryUtil.setCurrentBg(num);
		view.setBackgroundResource(getBackImageId());
	}

	/**
	 * 人物动作
	 */
	public void soundEvent(String motionGroup) {
		view.startMotion(motionGroup);
	}

	// 占位人物没有渲染线程，无需暂停或恢复
	public void onResume() {
	}

	public void onPause() {
	}
}
