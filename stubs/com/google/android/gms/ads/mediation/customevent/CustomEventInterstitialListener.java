// Stand-in for the Google Mobile Ads SDK (Play services): listener that custom event interstitials report to.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
	void onAdLoaded();

	void onAdFailedToLoad(int errorCode);

	void onAdClosed();

	void onAdClicked();
}
