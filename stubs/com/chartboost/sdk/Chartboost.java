// Stand-in for the Chartboost ad SDK (5.x API): no network, no real ad; every show reports a load failure to the delegate.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static boolean isAnyViewVisible() {
		return false;
	}

	public static void cacheInterstitial(String location) {
	}

	/**
	 * Unlike Chartboost, which fetches and shows an ad, this stub shows nothing and at once
	 * reports NO_AD_FOUND to the delegate, inside the call.
	 */
	public static void showInterstitial(String location) {
		if (delegate != null) delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
	}

	public static void cacheMoreApps(String location) {
	}

	public static void showMoreApps(String location) {
		if (delegate != null) delegate.didFailToLoadMoreApps(location, CBError.CBImpressionError.NO_AD_FOUND);
	}

	public static void showRewardedVideo(String location) {
		if (delegate != null) delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
	}
}
