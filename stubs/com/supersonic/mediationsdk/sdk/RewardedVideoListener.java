// Stand-in for the Supersonic mediation ad SDK (6.x API): rewarded video listener.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public interface RewardedVideoListener {
	void onRewardedVideoAdClosed();

	void onRewardedVideoAdOpened();

	void onRewardedVideoAdRewarded(Placement placement);

	void onRewardedVideoInitFail(SupersonicError error);

	void onRewardedVideoInitSuccess();

	void onVideoAvailabilityChanged(boolean available);

	void onVideoEnd();

	void onVideoStart();
}
