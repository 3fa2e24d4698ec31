// Stand-in for the Samsung AdHub ad SDK (3.x API): interstitial listener.
package com.sec.android.ad;

public interface AdInterstitialListener {
	void onAdInterstitialFailed(AdHubInterstitial interstitial, Exception e);

	void onAdInterstitialReceived(AdHubInterstitial interstitial);

	void onAdInterstitialClosed(AdHubInterstitial interstitial);
}
