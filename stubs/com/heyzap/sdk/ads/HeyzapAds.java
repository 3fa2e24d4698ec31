// Stand-in for the Heyzap ad SDK: SDK start-up and listener types; no network.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	public interface OnStatusListener {
		void onAudioFinished();

		void onAudioStarted();

		void onAvailable(String tag);

		void onClick(String tag);

		void onFailedToFetch(String tag);

		void onFailedToShow(String tag);

		void onHide(String tag);

		void onShow(String tag);
	}

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	public static String getVersion() {
		return "stand-in";
	}

	public static void start(String publisherId, Activity activity, int flags) {
	}
}
