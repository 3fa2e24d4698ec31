// Stand-in for the Flurry analytics and ads SDK (pre-5.x API): listener of ad events.
package com.flurry.android;

public interface FlurryAdListener {
	boolean shouldDisplayAd(String adSpace, FlurryAdType type);

	void onAdClosed(String adSpace);

	void onApplicationExit(String adSpace);

	void onAdOpened(String adSpace);

	void onAdClicked(String adSpace);

	void spaceDidReceiveAd(String adSpace);

	void spaceDidFailToReceiveAd(String adSpace);

	void onVideoCompleted(String adSpace);

	void onRenderFailed(String adSpace);

	void onRendered(String adSpace);
}
