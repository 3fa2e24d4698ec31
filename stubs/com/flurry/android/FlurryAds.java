// Stand-in for the Flurry analytics and ads SDK (pre-5.x API): ads; no ad is ever ready and each fetch reports a failure to the listener.
package com.flurry.android;

import android.content.Context;
import android.view.ViewGroup;

public class FlurryAds {
	private static FlurryAdListener listener;

	public static void setAdListener(FlurryAdListener adListener) {
		listener = adListener;
	}

	public static void enableTestAds(boolean enabled) {
	}

	public static boolean isAdReady(String adSpace) {
		return false;
	}

	public static void fetchAd(Context context, String adSpace, ViewGroup layout, FlurryAdSize size) {
		if (listener != null) listener.spaceDidFailToReceiveAd(adSpace);
	}

	public static void displayAd(Context context, String adSpace, ViewGroup layout) {
	}
}
