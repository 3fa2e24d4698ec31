/*
 * Connects an ad-network interface to the Flurry SDK through one shared instance. init starts a
 * Flurry session with the app ID from the "appID_flurry" setting and registers this object as
 * Flurry's ad listener. launchInterstitial shows a placement's ad right away if Flurry has one
 * ready. Otherwise it records the activity and layout for that placement and starts a fetch. The
 * later spaceDidReceiveAd or spaceDidFailToReceiveAd callback uses that record and then clears it.
 * Rewarded video and offer walls are unsupported and return false, and the caching methods only
 * log or do nothing.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryAdManager extends ManagerBase implements FlurryAdListener {
    private static final String DEBUG_TAG = "FlurryAdManager";

    /**
     * The single shared instance, which the constructor assigns on first creation and getInstance
     * returns afterwards.
     */
    private static FlurryAdManager instance = null;

    /**
     * Read from settings in init, and left null when the setting is missing, in which case init
     * does not complete.
     */
    private String m_FlurryAppID = null;

    private enum AdType {
        AD_INTERSTITIAL,
        AD_BANNER
    };

    /**
     * Captures the context and layout in use when a fetch starts, so that the asynchronous receive
     * callback can display the ad into the same view.
     */
    private class AdLayoutDetails {
        public AdLayoutDetails(Context _context, ViewGroup _layout, AdType _type)  {
            m_NeededContext = _context;
            m_Layout = _layout;
            m_AdType = _type;
        }
        public Context m_NeededContext;
        public ViewGroup m_Layout;
        public AdType m_AdType;
    };

    /**
     * Keyed by placement (ad space) name; an entry means a fetch is pending for that space. The
     * launch and receive/fail methods that touch it are synchronized on this instance.
     */
    private Map<String, AdLayoutDetails> m_adDetailsForSpaces = null;


    /**
     * Private so that callers go through getInstance; the fields are set only when no instance
     * exists yet.
     */
    private FlurryAdManager() {
        if (instance == null) {
            m_bInitialised = false;
            m_bCachingEnabled = false;
            instance = this;
            m_adDetailsForSpaces = new HashMap<String, AdLayoutDetails>();
        }
    }

    public static FlurryAdManager getInstance() {
        if (instance == null) {
            instance = new FlurryAdManager();
        }

        return instance;
    }

    @Override
    public void init() {
        // Because m_bInitialised is set only after full success, a call that finds no main
        // activity or no app ID leaves the manager uninitialised, and a later call can try again.
        if (!m_bInitialised) {
            if (NMALib.getMainActivity() == null) {
                NMALib.Log.e(DEBUG_TAG, "AdManager's main activity is null");
            } else {
                m_FlurryAppID = NMALib.getSetting("appID_flurry");
                if (m_FlurryAppID == null) {
                    NMALib.Log.e(DEBUG_TAG, "No Credentials");
                } else {
                    NMALib.Log.credentials(DEBUG_TAG, "Flurry App ID: " + m_FlurryAppID);
                    // The session is started and the listener registered before any fetch, so that
                    // Flurry's callbacks reach this object.
                    FlurryAgent.onStartSession(NMALib.getMainActivity(), m_FlurryAppID);
                    FlurryAds.setAdListener(this);

                    NMALib.Log.d(DEBUG_TAG, "FlurryAdManager version: " + FlurryAgent.getReleaseVersion());

                    // Verbose SDK logging and test ads are switched on only when NMALib reports
                    // debug mode.
                    if (NMALib.isDebugEnabled()) {
                        // Detailed Flurry logging and test ads in debug builds.
                        FlurryAgent.setLogEnabled(true);
                        FlurryAgent.setLogLevel(android.util.Log.VERBOSE);
                        FlurryAds.enableTestAds(true);
                    }
                    m_bInitialised = true;
                }
            }
        }
    }

    @Override
    public void onStart() {
        NMALib.Log.d(DEBUG_TAG, "onStart");
    }

    @Override
    public void onStop() {
        NMALib.Log.d(DEBUG_TAG, "onStop");
    }

    @Override
    public void onPause() {
        NMALib.Log.d(DEBUG_TAG, "onPause");
    }

    @Override
    public void onResume() {
        NMALib.Log.d(DEBUG_TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        NMALib.Log.d(DEBUG_TAG, "onDestroy");
    }

    @Override
    public void onBackPressed() {

    }



    @Override
    public boolean launchRewardedVideo(Activity activity,
            String placementName,
            String hudMessage,
            boolean bShowNotifications) {
        // Always false, because rewarded video is not served through this manager.
        return false;
    }

    @Override
    public synchronized boolean launchInterstitial(Activity activity,
            String placementName) {
        // Returns false only for no network; every other path returns true, even when the ad has
        // merely been requested.
        if(!Utils.isNetworkAvailable(activity)) {
            NMALib.Log.w(DEBUG_TAG, "No internet");
            return false;
        }
        NMALib.Log.d(DEBUG_TAG, "Flurry Launching Interstitial.Placement: " + placementName);
        if (!FlurryAds.isAdReady(placementName)) {
            // We have to request it again

            if(m_adDetailsForSpaces.get(placementName) == null) {
                // At most one fetch is pending per placement. For example, a first call for "X"
                // stores details and fetches, while a second call before Flurry answers finds the
                // entry and only returns true.
                AdLayoutDetails layoutD = new AdLayoutDetails(activity, NMALib.getAdLayout(), AdType.AD_INTERSTITIAL);
                m_adDetailsForSpaces.put(placementName, layoutD);
                FlurryAds.fetchAd(activity, placementName, NMALib.getAdLayout(), FlurryAdSize.FULLSCREEN);
            }
        } else {
            // A ready ad goes straight into the shared ad layout, and NMALib is told it was
            // displayed.
            FlurryAds.displayAd(activity, placementName, NMALib.getAdLayout());
            NMALib.onAdDisplay(placementName);
        }
        return true;
    }

    @Override
    public boolean launchOfferWall(Activity activity,
            String placementName,
            String hudMessage,
            boolean bShowNotifications) {
        return false;
    }

    @Override
    public boolean launchMoreGames(Activity activity, String placementName) {
        // More-games requests share the interstitial path, network check and pending-fetch map
        // included.
        return launchInterstitial(activity, placementName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * Whether the ad should be displayed or not. If set to false, stops the display of the ad.
     *
     * @return
     * 		True for displaying the ad. False otherwise.
     */
    @Override
    public boolean shouldDisplayAd (String adSpace, FlurryAdType type) {
        // Always true, so Flurry never suppresses an ad from this side.
        NMALib.Log.d(DEBUG_TAG, "shouldDisplayAd true");
        return true;
    }

    /**
     * This notifies the listener when the rendered ad is closed.
     */
    @Override
    public void onAdClosed( String adSpace) {
        // NMALib is notified of the dismissal for every closed ad space.
        NMALib.onAdDismiss(adSpace);
        NMALib.Log.d(DEBUG_TAG, "Ad closed." + adSpace);
    }

    /**
     * This notifies the listener when the application is exiting
     * because the user has clicked on the ad.
     */
    @Override
    public void onApplicationExit( String adSpace ) {
        NMALib.Log.d(DEBUG_TAG,  "onApplicationExit " + adSpace);
    }

    /**
     * This notifies the listener when the full-screen ad of an ad space is opened.
     * Called when an ad is tapped and the user will be taken out of the application context.
     */
    @Override
    public void onAdOpened( String adSpace ) {
    }

    /**
     * This notifies listeners about clicked ads.
     */
    @Override
    public void onAdClicked(String adSpace) {
        NMALib.Log.w(DEBUG_TAG,  "Ad Clicked. " + adSpace);
    }


    /**
     * This notifies listeners that an ad was received.
     *
     * @param adSpace The requested ad space.
     *
     */
    @Override
    public synchronized void spaceDidReceiveAd(String adSpace) {
        NMALib.Log.d(DEBUG_TAG,  "didrecieveAd. Ad Space:" + adSpace);
        // Looks up the details stored by launchInterstitial. Only a space with such an entry is
        // displayed and reported here; a received ad without one is ignored.
        AdLayoutDetails layout = m_adDetailsForSpaces.get(adSpace);
        if(layout != null) {
            FlurryAds.displayAd(layout.m_NeededContext, adSpace, layout.m_Layout);
            NMALib.onAdDisplay(adSpace);
        }
        // The entry is removed whether or not it existed, so the next launch for this space can
        // issue a fresh fetch.
        m_adDetailsForSpaces.remove(adSpace);
    }

    /**
     * This notifies the listener when there is an error in fetching the requested space.
     */
    @Override
    public synchronized void spaceDidFailToReceiveAd( String adSpace ) {
        NMALib.Log.w(DEBUG_TAG,  "Failed to reciece add for " + adSpace );
        // Clearing the entry on failure is what lets a later launchInterstitial request this space
        // again. Without it, every later launch would see a pending fetch and never fetch.
        m_adDetailsForSpaces.remove(adSpace);
    }

    @Override
    public void onVideoCompleted(String adSpace) {

    }

    @Override
    public void onRenderFailed(String adSpace) {
        NMALib.Log.d(DEBUG_TAG,  "onRenderFailed " + adSpace);
    }

    @Override
    public void cacheInterstitial(String placement) {
        // Only logs an error, so nothing is pre-fetched and launchInterstitial always decides
        // between display and fetch at call time.
        NMALib.Log.e(DEBUG_TAG, "Caching not supported yet");
    }

    @Override
    public void cacheMoreGames(String placement) {
        NMALib.Log.e(DEBUG_TAG, "Caching not supported yet");
    }

    /**
     * Rewarded video caching does nothing, matching launchRewardedVideo returning false.
     */
    @Override
    public void cacheRewardedVideo(String placement) {
    }

    @Override
    public void onRendered(String adSpace) {
    }

    @Override
    public void onBannerVisibilityChange(boolean status){
        // Banner visibility changes are only logged.
        NMALib.Log.d(DEBUG_TAG,  "onBannerVisibilityChange " + status);
    }

    @Override
    public void adBannerViewToAdLayout() {
        NMALib.Log.d(DEBUG_TAG,  "adBannerViewToAdLayout");
    }
}
