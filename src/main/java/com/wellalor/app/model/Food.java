package com.wellalor.app.model;

/**
 * 食物
 */
public class Food {
	private int icon;
	private String name;
	private int num;
	private int state;
	private int gold;
	private int goodwill;

	public Food(int icon, String name, int num, int state, int gold, int goodwill) {
		this.icon = icon;
		this.name = name;
		this.num = num;
		this.state = state;
		this.gold = gold;
		this.goodwill = goodwill;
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
