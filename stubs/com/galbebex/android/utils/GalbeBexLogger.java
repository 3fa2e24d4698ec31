// Stand-in for the missing part of the galbebex ad SDK: debug logger.
package com.galbebex.android.utils;

import android.util.Log;

public class GalbeBexLogger {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
