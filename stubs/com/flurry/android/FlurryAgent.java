// Stand-in for the Flurry analytics and ads SDK (pre-5.x API): session agent; records nothing, sends nothing.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
	}

	public static String getReleaseVersion() {
		return "stand-in";
	}

	public static void setLogEnabled(boolean enabled) {
	}

	public static void setLogLevel(int level) {
	}
}
