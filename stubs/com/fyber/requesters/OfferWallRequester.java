// Stand-in for the Fyber ad SDK (7.x API): request that always answers "no ad available".
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public class OfferWallRequester {
	private final RequestCallback callback;

	private OfferWallRequester(RequestCallback callback) {
		this.callback = callback;
	}

	public static OfferWallRequester create(RequestCallback callback) {
		return new OfferWallRequester(callback);
	}

	public OfferWallRequester withPlacementId(String placementId) {
		return this;
	}

	public void request(Context context) {
		callback.onAdNotAvailable(AdFormat.OFFER_WALL);
	}
}
