// Stand-in for the Samsung AdHub ad SDK (3.x API): interstitial that never loads; each start reports a failure to its listener.
package com.sec.android.ad;

import android.content.Context;

public class AdHubInterstitial {
	private AdInterstitialListener listener;

	public AdHubInterstitial(Context context, String inventoryId) {
	}

	public void setListener(AdInterstitialListener listener) {
		this.listener = listener;
	}

	public void startAd() {
		if (listener != null) listener.onAdInterstitialFailed(this, new Exception("No ad (stand-in)"));
	}
}
