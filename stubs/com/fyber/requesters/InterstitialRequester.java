// Stand-in for the Fyber ad SDK (7.x API): request that always answers "no ad available".
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public class InterstitialRequester {
	private final RequestCallback callback;

	private InterstitialRequester(RequestCallback callback) {
		this.callback = callback;
	}

	public static InterstitialRequester create(RequestCallback callback) {
		return new InterstitialRequester(callback);
	}

	public InterstitialRequester withPlacementId(String placementId) {
		return this;
	}

	public void request(Context context) {
		callback.onAdNotAvailable(AdFormat.INTERSTITIAL);
	}
}
