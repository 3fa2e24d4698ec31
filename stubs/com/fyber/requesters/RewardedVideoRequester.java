// Stand-in for the Fyber ad SDK (7.x API): request that always answers "no ad available".
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public class RewardedVideoRequester {
	private final RequestCallback callback;

	private RewardedVideoRequester(RequestCallback callback) {
		this.callback = callback;
	}

	public static RewardedVideoRequester create(RequestCallback callback) {
		return new RewardedVideoRequester(callback);
	}

	public RewardedVideoRequester withPlacementId(String placementId) {
		return this;
	}

	public RewardedVideoRequester withVirtualCurrencyRequester(VirtualCurrencyRequester requester) {
		return this;
	}

	public void request(Context context) {
		callback.onAdNotAvailable(AdFormat.REWARDED_VIDEO);
	}
}
