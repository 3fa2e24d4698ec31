// Stand-in for the ironSource MobileCore ad SDK: no network, no real ad; each load reports "not ready" to the listener.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public enum AD_UNIT_TRIGGER { APP_START }

	private static AdUnitEventListener listener;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	public static void setAdUnitEventListener(AdUnitEventListener adUnitEventListener) {
		listener = adUnitEventListener;
	}

	public static void loadAdUnit(AD_UNITS adUnit, String trigger) {
		if (listener != null) listener.onAdUnitEvent(adUnit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY);
	}

	public static void showInterstitial(Activity activity, String trigger, Object callback) {
	}
}
