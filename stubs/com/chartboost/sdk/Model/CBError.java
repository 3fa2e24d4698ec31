// Stand-in for the Chartboost ad SDK (5.x API): error kinds reported to the delegate.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError { NO_AD_FOUND }

	public enum CBClickError { INTERNAL }
}
