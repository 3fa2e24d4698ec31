// Stand-in for the Supersonic mediation ad SDK (6.x API): rewarded placement (never produced).
package com.supersonic.mediationsdk.model;

public interface Placement {
	String getPlacementName();

	int getRewardAmount();

	String getRewardName();
}
