/*
 * Holds the user id, read back through getUser_id.
 */
package com.wellalor.app.model;

/**
 * 用户
 */
public class User {
	private String user_id;

	public String getUser_id() {
		return user_id;
	}
}
