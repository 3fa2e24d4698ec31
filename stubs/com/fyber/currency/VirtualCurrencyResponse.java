// Stand-in for the Fyber ad SDK (7.x API): virtual currency delta (never produced).
package com.fyber.currency;

public interface VirtualCurrencyResponse {
	String getCurrencyName();

	double getDeltaOfCoins();
}
