/*
 * Writes debug lines under the WELTANIA tag after String.format formatting.
 */
package com.weltania.android.utils;

import android.util.Log;

public class BRLogger {

	static final String TAG = "WELTANIA";

	public static void d(String format, Object... args) {
		Log.d(TAG, String.format(format, args));
	}
}
