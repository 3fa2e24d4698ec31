/*
 * Callbacks through which ad events reach the host. These cover display, dismissal, failure, video
 * completion, loaded PlayHaven placements and reward amounts.
 */
package com.zenlelor.ads;

import com.playhaven.android.Placement;
import com.playhaven.android.data.Reward;

import java.util.ArrayList;
import java.util.Map;

public interface NMALibDelegate {
    public void onVideoCompleted(String vcsName);
    public void onInterstitialDisplay(String name);
    public void onInterstitialDismiss(String name);
    /**
     * Carries the PlayHaven rewards granted when the named interstitial closed.
     */
    public void onInterstitialDismissedWithReward(String name, ArrayList<Reward> rewards);
    public void onInterstitialFailed(String name, String error);
    public void onConfigurationListLoaded(Map<String, Placement> placementMap, Placement primaryPlacement);
    public void onOfferWallNotConfigured();
    public void onRewardReceived(double delta, boolean isOfferWall);
}
