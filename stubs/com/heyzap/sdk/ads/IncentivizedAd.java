// Stand-in for the Heyzap ad SDK: rewarded video; each fetch reports a failure to the status listener.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd {
	private static HeyzapAds.OnStatusListener statusListener;

	public static void display(Activity activity, String tag) {
	}

	public static void fetch(String tag) {
		if (statusListener != null) statusListener.onFailedToFetch(tag);
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		statusListener = listener;
	}

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
	}
}
