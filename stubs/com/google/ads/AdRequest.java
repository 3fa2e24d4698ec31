// Stand-in for the legacy Google AdMob/AdSense SDK: ad request; no network, no real ad.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode { NO_FILL }

	public AdRequest setTesting(boolean testing) {
		return this;
	}
}
