/*
 * Turns text into upper-case hex of its bytes in a named charset, and back again; both directions
 * need the same charset.
 */
package com.wellalor.app.apputils;

import java.nio.charset.Charset;

/**
 * 十六进制编码（偏好设置的存储格式）
 */
public class HexDataUtils {

	public static String stringToHexString(String str, String charset) {
		StringBuilder sb = new StringBuilder();
		for (byte b : str.getBytes(Charset.forName(charset))) {
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}

	public static String hexStringToString(String hex, String charset) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// Each pair of digits becomes one byte. An odd last digit is dropped, and a non-hex
			// pair throws NumberFormatException.
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(bytes, Charset.forName(charset));
	}
}
