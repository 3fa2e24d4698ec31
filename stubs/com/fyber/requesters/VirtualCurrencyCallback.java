// Stand-in for the Fyber ad SDK (7.x API): callback of a virtual currency request.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
	void onError(VirtualCurrencyErrorResponse response);

	void onRequestError(RequestError requestError);

	void onSuccess(VirtualCurrencyResponse response);
}
