// Stand-in for the Samsung AdHub ad SDK (3.x API): banner view that stays empty; each start reports a failure to its listener.
package com.sec.android.ad;

import android.content.Context;
import android.view.View;

import com.sec.android.ad.info.AdSize;

public class AdHubView extends View {
	private AdNotificationListener listener;

	public AdHubView(Context context) {
		super(context);
	}

	public void init(Context context, String inventoryId, AdSize adSize) {
	}

	public void startAd() {
		if (listener != null) listener.onAdFailed(this, new Exception("No ad (stand-in)"));
	}

	public void stopAd() {
	}

	public void setListener(AdNotificationListener listener) {
		this.listener = listener;
	}
}
