/*
 * Adapts the Heyzap SDK to ManagerBase for interstitials and incentivized videos. init starts the
 * SDK with the app key from NMALib settings and registers three static listeners. The launch
 * methods only fetch by placement tag, and each status listener displays its ad as soon as the SDK
 * reports it available. Display, click, failure and dismissal events go to NMALib keyed by the tag
 * the SDK passes back, so no placement state is kept here.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;

/**
 * Obtained through getInstance; m_bInitialised, inherited from ManagerBase, is set once the SDK
 * has started and gates both fetch calls.
 */
public class HeyzapManager extends ManagerBase {

    private static final String DEBUG_TAG = "HeyzapManger";

    private static HeyzapManager sharedInstance = null;

    /**
     * Status events for incentivized videos. Dismissal for this format comes from
     * m_incentiveListener, not from onHide.
     */
    private static HeyzapAds.OnStatusListener m_videoListener = new HeyzapAds.OnStatusListener() {
        @Override
        public void onAudioFinished() {
            NMALib.Log.d(DEBUG_TAG, "onAudioFinished");
        }

        @Override
        public void onAudioStarted() {
            NMALib.Log.d(DEBUG_TAG, "onAudioStarted");
        }

        @Override
        public void onAvailable(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onAvailable " + tag);
            // Showing the ad here makes fetch and display one step, so the empty cache methods
            // have no effect.
            IncentivizedAd.display(NMALib.getMainActivity(), tag);
        }

        @Override
        public void onClick(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onClick " + tag);
            NMALib.onAdClicked(tag, NMALib.ManagerType.HEYZAP, NMALib.ADType.REWARDED_VIDEO);
        }

        @Override
        public void onFailedToFetch(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onFailedToFetch " + tag);
            // The SDK passes no reason for fetch or show failures, so both report unknown error
            // with an empty message.
            NMALib.onAdFailure(tag, NMALib.ManagerType.HEYZAP, NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR, NMALib.ADType.REWARDED_VIDEO, "");
        }

        @Override
        public void onFailedToShow(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onFailedToShow " + tag);
            NMALib.onAdFailure(tag, NMALib.ManagerType.HEYZAP, NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR, NMALib.ADType.REWARDED_VIDEO, "");
        }

        @Override
        public void onHide(String tag) {
            // Only logged, so that a video's dismissal is reported once, by m_incentiveListener.
            NMALib.Log.d(DEBUG_TAG, "onHide " + tag);
        }

        @Override
        public void onShow(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onShow " + tag);
            NMALib.onAdDisplay(tag, NMALib.ManagerType.HEYZAP, NMALib.ADType.REWARDED_VIDEO);
        }

    };

    /**
     * Carries the outcome of an incentivized video: a finished view reports completed, and an
     * unfinished one reports closed with error.
     */
    private static HeyzapAds.OnIncentiveResultListener m_incentiveListener = new HeyzapAds.OnIncentiveResultListener() {
        @Override
        public void onComplete(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onComplete " + tag);
            NMALib.onAdDismiss(tag, NMALib.ManagerType.HEYZAP, NMALib.NMAStatus.NMA_DISMISS_STATUS_COMPLETED, NMALib.ADType.REWARDED_VIDEO);
        }

        @Override
        public void onIncomplete(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onIncomplete " + tag);
            NMALib.onAdDismiss(tag, NMALib.ManagerType.HEYZAP, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED_WITH_ERROR, NMALib.ADType.REWARDED_VIDEO);
        }
    };

    /**
     * Status events for interstitials. With no incentive result for this format, onHide is where
     * dismissal is reported.
     */
    private static HeyzapAds.OnStatusListener m_interstitialListener = new HeyzapAds.OnStatusListener() {
        @Override
        public void onAudioFinished() {
            NMALib.Log.d(DEBUG_TAG, "onAudioFinished");
        }

        @Override
        public void onAudioStarted() {
            NMALib.Log.d(DEBUG_TAG, "onAudioStarted");
        }

        @Override
        public void onAvailable(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onAvailable " + tag);
            InterstitialAd.display(NMALib.getMainActivity(), tag);
        }

        @Override
        public void onClick(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onClick " + tag);
            NMALib.onAdClicked(tag, NMALib.ManagerType.HEYZAP, NMALib.ADType.INTERSTITIAL);
        }

        @Override
        public void onFailedToFetch(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onFailedToFetch " + tag);
            NMALib.onAdFailure(tag, NMALib.ManagerType.HEYZAP, NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR, NMALib.ADType.INTERSTITIAL, "");
        }

        @Override
        public void onFailedToShow(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onFailedToShow " + tag);
            NMALib.onAdFailure(tag, NMALib.ManagerType.HEYZAP, NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR, NMALib.ADType.INTERSTITIAL, "");
        }

        @Override
        public void onHide(String tag) {
            NMALib.Log.d(DEBUG_TAG, "onHide " + tag);
            // Every hide reports a plain close, whether or not the ad was clicked first.
            NMALib.onAdDismiss(tag, NMALib.ManagerType.HEYZAP, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.INTERSTITIAL);
        }

        @Override
        public void onShow(String tag) {
            NMALib.Log.d(DEBUG_TAG, " " + tag);
            NMALib.onAdDisplay(tag, NMALib.ManagerType.HEYZAP, NMALib.ADType.INTERSTITIAL);
        }
    };

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static HeyzapManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new HeyzapManager();
        }

        return sharedInstance;
    }

    @Override
    public void init() {
        Log.d("NMALib","************************************");
        Log.d("NMALib","Heyzap manager initialised with version: " + HeyzapAds.getVersion());

        // The version is logged before this check, so repeat calls still log but change nothing.
        if (m_bInitialised == true)
            return;


        String appkey = NMALib.getSetting("AppKey_heyzap");
        // Without a key the flag stays false, and both launch methods skip their fetch.
        if (appkey == null) {
            NMALib.Log.e(DEBUG_TAG, "No Credentials");
            return;
        }

        // Start flags value 1
        HeyzapAds.start(appkey, NMALib.getMainActivity(), 1);
        // Set right after start. The listeners below are static, so every later fetch reports
        // through them.
        m_bInitialised = true;

        IncentivizedAd.setOnStatusListener(m_videoListener);
        IncentivizedAd.setOnIncentiveResultListener(m_incentiveListener);
        InterstitialAd.setOnStatusListener(m_interstitialListener);
    }

    // The ad is displayed from the status listener once it is available
    @Override
    public boolean launchRewardedVideo(Activity activity, String sPlacement, String customData, boolean bWithGiveaway) {
        // Returns false even when a fetch is issued. activity, customData and bWithGiveaway are
        // unused, since the listener displays on NMALib's main activity.
        if (m_bInitialised == true) {
            IncentivizedAd.fetch(sPlacement);
        }

        return false;
    }

    @Override
    public boolean launchInterstitial(Activity activity, String sPlacement) {
        if (m_bInitialised == true) {
            // Same as launchRewardedVideo: fetches by tag, lets m_interstitialListener display it,
            // and returns false.
            InterstitialAd.fetch(sPlacement);
        }

        return false;
    }

    @Override
    public boolean launchMoreGames(Activity activity, String sPlacement) {
        // Not supported; always returns false.
        return false;
    }

    @Override
    public boolean launchOfferWall(final Activity mainActivity, String sPlacement, String sCustomData, boolean bWithGiveaway) {
        return false;
    }

    /**
     * Activity results are not used; every event arrives through the SDK listeners instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * This and the remaining overrides do nothing for this network.
     */
    @Override
    public void cacheRewardedVideo(String sPlacement) {
    }

    @Override
    public void cacheInterstitial(String sPlacement) {
    }

    @Override
    public void cacheMoreGames(String sPlacement) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void adBannerViewToAdLayout() {

    }

    @Override
    public void onBannerVisibilityChange(boolean isVisible) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
