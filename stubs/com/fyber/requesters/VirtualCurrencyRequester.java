// Stand-in for the Fyber ad SDK (7.x API): currency request that fails with a connection error (no network).
package com.fyber.requesters;

import android.content.Context;

public class VirtualCurrencyRequester {
	private final VirtualCurrencyCallback callback;

	private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
		this.callback = callback;
	}

	public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
		return new VirtualCurrencyRequester(callback);
	}

	public void request(Context context) {
		callback.onRequestError(RequestError.CONNECTION_ERROR);
	}
}
