// Stand-in for the missing part of the galbebex ad SDK: interstitial that loads nothing (no network, no real ad).
package com.galbebex.android.view;

import android.app.Activity;

import com.galbebex.android.listener.GalbeBexAdEventListener;
import com.galbebex.android.model.GalbeBexAdRequest;

public class GalbeBexInterstitial {
	public GalbeBexInterstitial(Activity activity) {
	}

	public void loadInterstitial(GalbeBexAdEventListener listener, GalbeBexAdRequest request) {
	}
}
