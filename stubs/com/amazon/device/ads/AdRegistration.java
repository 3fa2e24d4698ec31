// Stand-in for the Amazon Mobile Ads SDK: app registration; no network.
package com.amazon.device.ads;

public class AdRegistration {
	public static void setAppKey(String appKey) {
	}

	public static void enableTesting(boolean enabled) {
	}

	public static void enableLogging(boolean enabled) {
	}

	public static String getVersion() {
		return "stand-in";
	}
}
