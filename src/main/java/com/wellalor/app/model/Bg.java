/*
 * Holds a background's icon, number and explanation text, set once by the constructor and read
 * back through getters.
 */
package com.wellalor.app.model;

/**
 * 背景
 */
public class Bg {
	private int icon;
	private int num;
	private String explain;

	public Bg(int icon, int num, String name, String explain, int state, int gold) {
		this.icon = icon;
		this.num = num;
		this.explain = explain;
	}

	public int getIcon() {
		return icon;
	}

	public int getNum() {
		return num;
	}

	public String getExplain() {
		return explain;
	}
}
