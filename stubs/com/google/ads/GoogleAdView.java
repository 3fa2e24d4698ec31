// Stand-in for the legacy Google AdMob/AdSense SDK: AdSense view that shows no ad and never fetches.
package com.google.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class GoogleAdView extends FrameLayout {
	public GoogleAdView(Context context) {
		super(context);
	}

	public void setAdViewListener(AdViewListener listener) {
	}

	public void showAds(AdSenseSpec spec) {
	}

	public void setAutoRefreshSeconds(int seconds) {
	}
}
