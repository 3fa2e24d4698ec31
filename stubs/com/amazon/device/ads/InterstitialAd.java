// Stand-in for the Amazon Mobile Ads SDK: interstitial that never loads; each load reports "no fill" to its listener.
package com.amazon.device.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	private AdListener listener;

	public InterstitialAd(Activity activity) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd() {
		if (listener != null) listener.onAdFailedToLoad(this, new AdError(AdError.ErrorCode.NO_FILL, "No ad (stand-in)"));
		return true;
	}

	public boolean showAd() {
		return false;
	}
}
