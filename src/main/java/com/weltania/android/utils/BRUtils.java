/*
 * Lenient helpers for parsing integers and checking emptiness.
 */
package com.weltania.android.utils;

public class BRUtils {

	/* 转为整数，空或非数字为 0 */
	public static int fmtInt(String value) {
		if (value == null) {
			return 0;
		}
		try {
			// Surrounding spaces are trimmed, so " 12 " gives 12, while "1.5" throws and gives 0.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean isNotEmpty(Object value) {
		return value != null && !"".equals(value);
	}
}
