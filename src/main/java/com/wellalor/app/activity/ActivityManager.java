/*
 * Keeps one shared stack of open screens. Screens are pushed and popped as they open and close,
 * and killAll pops each remaining screen and finishes it, top first.
 */
package com.wellalor.app.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的界面栈
 */
public class ActivityManager {
	private static ActivityManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	public static ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void push(Activity activity) {
		activityStack.push(activity);
	}

	public void pop() {
		if (!activityStack.isEmpty()) {
			activityStack.pop();
		}
	}

	/**
	 * 关闭全部界面
	 */
	public void killAll() {
		while (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}
}
