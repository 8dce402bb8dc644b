/*
 * Builds a full server URL by prefixing a path with SERVER_URL.
 */
package com.wellalor.app.apputils;

/**
 * 接口地址
 */
public class PathMaker {

	public static String makePath(String path) {
		return Constants.SERVER_URL + path;
	}
}
