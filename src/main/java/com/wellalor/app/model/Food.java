/*
 * Holds a food's icon, name and number, set once by the constructor and read back through getters.
 */
package com.wellalor.app.model;

/**
 * 食物
 */
public class Food {
	private int icon;
	private String name;
	private int num;

	public Food(int icon, String name, int num, int state, int gold, int goodwill) {
		this.icon = icon;
		this.name = name;
		this.num = num;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}
}
