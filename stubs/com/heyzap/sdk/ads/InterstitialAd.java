// Stand-in for the Heyzap ad SDK: interstitial; each fetch reports a failure to the status listener.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
	private static HeyzapAds.OnStatusListener statusListener;

	public static void display(Activity activity, String tag) {
	}

	public static void fetch(String tag) {
		if (statusListener != null) statusListener.onFailedToFetch(tag);
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		statusListener = listener;
	}
}
