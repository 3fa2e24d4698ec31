// Stand-in for the Crashlytics crash-report SDK: logs the exception locally, sends nothing.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
	public static void logException(Throwable throwable) {
		Log.e("Crashlytics", "Exception", throwable);
	}
}
