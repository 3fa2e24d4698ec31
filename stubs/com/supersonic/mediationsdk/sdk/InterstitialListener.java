// Stand-in for the Supersonic mediation ad SDK (6.x API): interstitial listener.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

public interface InterstitialListener {
	void onInterstitialAdClicked();

	void onInterstitialAdClosed();

	void onInterstitialAvailability(boolean available);

	void onInterstitialInitFail(SupersonicError error);

	void onInterstitialInitSuccess();

	void onInterstitialShowFail(SupersonicError error);

	void onInterstitialShowSuccess();
}
