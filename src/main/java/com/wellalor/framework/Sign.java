/*
 * Signs request parameters with a key as a lowercase MD5 hex digest.
 */
package com.wellalor.framework;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class Sign {

	/**
	 * 按键名排序拼接参数，末尾加上key，取MD5
	 */
	public static String buildParams(Map<String, Object> map, String key) {
		StringBuilder sb = new StringBuilder();
		// TreeMap sorts by key, so insertion order does not matter, and null values become empty
		// text; e.g. {b=2, a=1} with key k hashes a=1&b=2&key=k.
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(map).entrySet()) {
			Object value = entry.getValue();
			sb.append(entry.getKey()).append('=').append(value == null ? "" : value).append('&');
		}
		sb.append("key=").append(key);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			// Signum 1 reads the digest as a positive number, and %032x pads leading zeros to 32
			// digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
