/*
 * Small static helpers for empty strings, clock values and the device id.
 */
package com.wellalor.app.apputils;

import java.util.Calendar;

/**
 * 通用工具类
 */
public class CommonUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 当前时间，以小时计（饥饿、醉酒按小时比较）
	 */
	public static int getCurrentTime() {
		// Integer division drops the partial hour, e.g. 7,199,999 ms gives 1 and 7,200,000 ms
		// gives 2.
		return (int) (System.currentTimeMillis() / (60 * 60 * 1000));
	}

	/**
	 * 当前日期，如20261212
	 */
	public static int getCurrentDate() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1; year, month and day each land in their own
		// decimal places.
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 当前小时 0-23
	 */
	public static int getCurrentHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * 当前设备号
	 */
	public static String getCurrentImei() {
		return PhoneUtil.getImei();
	}
}
