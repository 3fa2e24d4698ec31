// Stand-in for the Supersonic mediation ad SDK (6.x API): mediation agent interface.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.LogListener;

public interface Supersonic {
	void setInterstitialListener(InterstitialListener listener);

	void initInterstitial(Activity activity, String appKey, String userId);

	void setRewardedVideoListener(RewardedVideoListener listener);

	void initRewardedVideo(Activity activity, String appKey, String userId);

	void setLogListener(LogListener listener);

	boolean isInterstitialAdAvailable();

	void showInterstitial();

	boolean isRewardedVideoAvailable();

	void showRewardedVideo(String placementName);

	void onPause(Activity activity);

	void onResume(Activity activity);
}
