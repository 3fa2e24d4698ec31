// Stand-in for the Fyber ad SDK (7.x API): virtual currency server error (never produced).
package com.fyber.currency;

public interface VirtualCurrencyErrorResponse {
	String getErrorMessage();
}
