// Stand-in for the Supersonic mediation ad SDK (6.x API): agent with no ads: init reports "not available" to the listeners.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.LogListener;

public class SupersonicFactory {
	private static Supersonic instance;

	public static Supersonic getInstance() {
		if (instance == null) {
			instance = new Supersonic() {
				private InterstitialListener interstitialListener;
				private RewardedVideoListener rewardedVideoListener;

				public void setInterstitialListener(InterstitialListener listener) {
					interstitialListener = listener;
				}

				// Only unavailability is reported, synchronously; unlike the SDK, neither
				// onInterstitialInitSuccess nor onInterstitialInitFail is ever called.
				public void initInterstitial(Activity activity, String appKey, String userId) {
					if (interstitialListener != null) interstitialListener.onInterstitialAvailability(false);
				}

				public void setRewardedVideoListener(RewardedVideoListener listener) {
					rewardedVideoListener = listener;
				}

				// Likewise no init callback, only availability false.
				public void initRewardedVideo(Activity activity, String appKey, String userId) {
					if (rewardedVideoListener != null) rewardedVideoListener.onVideoAvailabilityChanged(false);
				}

				public void setLogListener(LogListener listener) {
				}

				public boolean isInterstitialAdAvailable() {
					return false;
				}

				public void showInterstitial() {
				}

				public boolean isRewardedVideoAvailable() {
					return false;
				}

				public void showRewardedVideo(String placementName) {
				}

				public void onPause(Activity activity) {
				}

				public void onResume(Activity activity) {
				}
			};
		}
		return instance;
	}
}
