// Stand-in for the legacy Google AdMob/AdSense SDK: listener of an AdSense view.
package com.google.ads;

public interface AdViewListener {
	void onStartFetchAd();

	void onFinishFetchAd();

	void onClickAd();
}
