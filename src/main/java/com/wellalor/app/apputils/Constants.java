/*
 * Endpoint of the local knowledge server. SERVER_URL ends in a slash, so PathMaker can append each
 * URL_ name below to it as a path.
 */
package com.wellalor.app.apputils;

/**
 * 常量
 */
public class Constants {
	/** 服务器端口与地址（本机） **/
	public static final int SERVER_PORT = 18473;
	public static final String SERVER_URL = "http://localhost:" + SERVER_PORT + "/";

	public static final String URL_ADD_USER = "addUser";
	public static final String URL_GET_ANSWER = "getAnswer";
	public static final String URL_ADD_KNOWLEDGE = "addKnowledge";
	public static final String URL_SEARCH_KNOWLEDGE = "searchKnowledge";
	public static final String URL_DELETE_KNOWLEDGE = "deleteKnowledge";
}
