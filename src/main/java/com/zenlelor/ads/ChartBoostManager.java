package com.zenlelor.ads;

import android.app.Activity;
import android.content.Intent;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Singleton bridge to the Chartboost SDK. Every launch, cache and lifecycle forward to the SDK is
 * dropped until init() succeeds.
 */
public class ChartBoostManager extends ManagerBase
{
    private static ChartBoostManager instance = null;

    private static final String DEBUG_TAG = "ChartBoostManager";

    private String m_chartBoostAppID = null;
    private String m_chartBoostAppSignature = null;

    private static ChartboostDelegate m_ChartBoostDelegate;
    /**
     * Private, so instances come only from getInstance(). The static fields are reset only by the
     * first instance, and the delegate stays null until init() builds it.
     */
    private ChartBoostManager()
    {
        if ( instance == null )
        {
            instance = this;
            m_ChartBoostDelegate = null;
            m_bInitialised = false;
            m_bCachingEnabled = false;
        }
    }

    public static ChartBoostManager getInstance()
    {
        // Created lazily on first call. The constructor also assigns instance, so both paths store
        // the same object.
        if ( instance == null )
            instance = new ChartBoostManager();
        return instance;
    }

    @Override
    public void init()
    {
        if ( m_bInitialised )
        {
            return;
        }

        // Chartboost start and every lifecycle forward use the main activity, so init stops here.
        // m_bInitialised stays false, so a later call can retry.
        if ( NMALib.getMainActivity() == null )
        {
            NMALib.Log.e( DEBUG_TAG, "AdManager's main activity is null" );
            return;
        }

        m_chartBoostAppID = NMALib.getSetting("appID");
        m_chartBoostAppSignature = NMALib.getSetting("appSignature");

        // Both settings are required. If either is missing, init returns uninitialised and every
        // launch and cache call is refused.
        if ( m_chartBoostAppID == null || m_chartBoostAppSignature == null   )
        {
            NMALib.Log.e( DEBUG_TAG, "No Credentials");
            return;
        }
        else
        {
            NMALib.Log.credentials(DEBUG_TAG, "CharBoost App ID: " + m_chartBoostAppID);
            NMALib.Log.credentials(DEBUG_TAG, "CharBoost App Signature: " + m_chartBoostAppSignature);

            // Configure Chartboost
            // The app id and signature can be found inside the Chartboost Dashboard
            Chartboost.startWithAppId(NMALib.getMainActivity(), m_chartBoostAppID, m_chartBoostAppSignature);
            // Must run before setDelegate, because m_ChartBoostDelegate stays null until this
            // builds it.
            setChartboostDelegate();
            Chartboost.setDelegate(m_ChartBoostDelegate);
            Chartboost.onCreate(NMALib.getMainActivity());

            // onStart() forwards to the SDK only once initialised, so a call to it before init
            // never reached Chartboost. Init therefore issues the start itself.
            m_bInitialised = true;
            Chartboost.onStart(NMALib.getMainActivity());
            NMALib.Log.d( DEBUG_TAG, "CharboostManager initialised");
            NMALib.Log.d(DEBUG_TAG, "Chartboost version: 5.0.4");
        }

    }

    @Override
    public void cacheInterstitial( String placementName )
    {
        // This is checked before initialisation, so with caching off the call returns without
        // logging anything.
        if (!isCachingEnabled())
            return;

        if ( !m_bInitialised )
        {
            NMALib.Log.w( DEBUG_TAG, "Not caching interstitial:" + placementName);
            NMALib.Log.w( DEBUG_TAG, "Not initialised");
            return;
        }
        else
        {
            NMALib.Log.d( DEBUG_TAG, "Caching ChartBoost Interstitial." + "Placement: "+placementName);
            // Placement names are passed through unchanged as Chartboost locations. The same
            // strings come back as location in the delegate callbacks.
            Chartboost.cacheInterstitial(placementName);
        }
    }

    @Override
    public void cacheMoreGames(String placementName)
    {
        if (!isCachingEnabled())
            return;

        if ( !m_bInitialised )
        {
            NMALib.Log.w( DEBUG_TAG, "Not caching More Apps");
            NMALib.Log.w( DEBUG_TAG, "Not initialised");
            return;
        }
        else
        {
            NMALib.Log.d( DEBUG_TAG, "Caching ChartBoost More Apps");
            Chartboost.cacheMoreApps(placementName);
        }
    }

    @Override
    public void cacheRewardedVideo(String placementName)
    {
    }

    @Override
    public boolean launchInterstitial(Activity activity, final String placement)
    {
        if (!m_bInitialised)
        {
            NMALib.Log.w(DEBUG_TAG, "Not launching interstitial:" + placement);
            NMALib.Log.w(DEBUG_TAG, "Not initialised");
            return false;
        }
        // When offline the call only logs and returns. NMALib receives no onAdFailure, so callers
        // get no callback.
        if ( !Utils.isNetworkAvailable( activity ) )
        {
            NMALib.Log.w( DEBUG_TAG, "Not launching interstitial:" + placement);
            NMALib.Log.w( DEBUG_TAG, "No internet");

            return false;
        }

        // pertinent code must be run on the Main UI Thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                NMALib.Log.d(DEBUG_TAG, "Launching ChartBoost Interstitial." + "Placement: " + placement);
                Chartboost.showInterstitial(placement);
            }
        });
        return true;
    }

    @Override
    public boolean launchMoreGames(Activity activity, String placement)
    {
        if (!m_bInitialised)
        {
            NMALib.Log.w(DEBUG_TAG, "Not launching more games" + placement);
            NMALib.Log.w(DEBUG_TAG, "Not initialised");
            return false;
        }
        if ( !Utils.isNetworkAvailable( activity ) )
        {
            NMALib.Log.w( DEBUG_TAG, "Not launching more games:" + placement );
            NMALib.Log.w( DEBUG_TAG, "No internet");
            return false;
        }

        NMALib.Log.d( DEBUG_TAG, "Launching ChartBoost More Games Widget." + "Placement does not matter for this add provider");
        // Runs on the calling thread, unlike launchInterstitial, which posts to the UI thread. The
        // placement is passed through despite the log text.
        Chartboost.showMoreApps(placement);
        return true;
    }

    @Override
    public boolean launchOfferWall(Activity activity, String placementName, String message, boolean showNotification)
    {
        return false;
    }

    @Override
    public boolean launchRewardedVideo(Activity activity, String placementName, String message, boolean showNotification)
    {
        if (!m_bInitialised)
        {
            NMALib.Log.w(DEBUG_TAG, "Not launching video:" + placementName);
            NMALib.Log.w(DEBUG_TAG, "Not initialised");
            return false;
        }

        // There is no network check here, unlike the interstitial and more-games launches. Load
        // failures arrive through didFailToLoadRewardedVideo.
        Chartboost.showRewardedVideo(placementName);
        return true;
    }

    /**
     * Activity lifecycle events reach the SDK only after init; before that these hooks only log.
     */
    @Override
    public void onStart()
    {

        NMALib.Log.d( DEBUG_TAG, "OnStart()");
        if (m_bInitialised)
            Chartboost.onStart(NMALib.getMainActivity());

    }

    @Override
	public void onStop()
	{
        NMALib.Log.d( DEBUG_TAG, "onStop()");
        if ( m_bInitialised )
            Chartboost.onStop(NMALib.getMainActivity());

	}

	public void onDestroy()
	{
        NMALib.Log.d( DEBUG_TAG, "onDestroy()");
        if ( m_bInitialised )
            Chartboost.onDestroy(NMALib.getMainActivity());
	}

	public void onBackPressed()
	{
        // Back presses reach Chartboost only when initialised and one of its views is visible.
        if (m_bInitialised)
            if (Chartboost.isAnyViewVisible())
                Chartboost.onBackPressed();
	}

    public void onPause()
    {
        NMALib.Log.d( DEBUG_TAG, "onPause");
        if ( m_bInitialised )
            Chartboost.onPause(NMALib.getMainActivity());
    }

    public void onResume()
    {
        NMALib.Log.d( DEBUG_TAG, "onResume");
        if ( m_bInitialised )
            Chartboost.onResume(NMALib.getMainActivity());
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
    }


    public void onBannerVisibilityChange( boolean visible )
    {
        NMALib.Log.d( DEBUG_TAG, "onBannerVisibilityChange " + visible);
    }

    public void adBannerViewToAdLayout()
    {
        NMALib.Log.d( DEBUG_TAG, "adBannerViewToAdLayout");
    }

    /* Delegate functions */

    public void setChartboostDelegate() {
        // Builds the SDK listener. The should* callbacks all return true, so the SDK never
        // suppresses a request or display.
        m_ChartBoostDelegate = new ChartboostDelegate()
        {
            /**
             * Called before requesting an interstitial from the back-end.
             * Implement to maintain a count of interstitials shown vs. requested.
             * Return false to prevent the SDK from sending the request.
             * Otherwise, return true or don't implement this method.
             *
             * WARNING: If you set this to false, please make sure you know exactly what you're doing!
             * If you supress the interstitial requests, you will need to keep track of them yourself
             * to ensure the user doesn't get bombarded with interstitials once you enable them again.
             * You will also need to take steps to make sure you are requesting interstitials from
			 * the sytem often enough and that Impression rates for the user stay as close to 100%
			 * as possible.
             *
             * @param location The current location associated with this interstitial
             * @return true if the interstitial ad should be requested.
             */
            @Override
            public boolean shouldRequestInterstitial(String location) {
                return true;
            }

            /**
             * Called before an interstitial is presented on the screen.
             * Implement to perform an action once the user has seen a certain number of interstitials.
             * Return false to prevent the SDK from showing the interstitial.
             * Otherwise, return true or don't implement this method.
             *
             * @param location The current location associated with this interstitial
             * @return true if the interstitial ad should be shown.
             */
            @Override
            public boolean shouldDisplayInterstitial(String location) {
                return true;
            }

            /**
             * Called when an interstitial has been received and cached.
             * Implement to track the availability of interstitials.
             */
            @Override
            public void didCacheInterstitial(String location)
            {
                NMALib.Log.d( DEBUG_TAG, "didCacheInterstitial: " + location);
            }

            /**
             * Called when an interstitial has failed to come back from the server.
             * Implement to track the availability of interstitials.
             */
            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                // Load failures are reported to NMALib with the error's enum name as the message.
                NMALib.onAdFailure(location, error.name());
                NMALib.Log.d( DEBUG_TAG, "didFailToLoad " + location + " with error: " + error.name() );
            }

            /**
             * Called when the interstitial has been dismissed.
             * Implement to resume your app state if it was paused when the interstitial was shown.
             * Calling cacheInterstitial from this method is safe.
             */
            @Override
            public void didDismissInterstitial(final String location)
            {
            	NMALib.onAdDismiss( location );
                NMALib.Log.d( DEBUG_TAG, "didDismissInterstitial " + location);

                // NMALib hears of the dismiss first. The same location is then re-cached straight
                // through the SDK rather than cacheInterstitial(), so neither isCachingEnabled()
                // nor m_bInitialised is checked.
                Chartboost.cacheInterstitial(location);
            }

            /**
             * Called when the interstitial has been closed.
             * Implement to resume your app state if it was paused when the interstitial was shown.
             * Calling cacheInterstitial from this method is safe.
             */
            @Override
            public void didCloseInterstitial(String location)
            {
            	// Only logs; the NMALib dismiss notification is sent from didDismissInterstitial.
            	NMALib.Log.d( DEBUG_TAG, "didCloseInterstitial " + location);
            }

            /**
             * Called when the user clicked on an interstitial to open the app store.
             * Consider the user satisfied and prevent the interstitial from showing again.
             * If you are going to cache the interstitial to show again later, make sure
             * to decouple the banner request from the interstitial request (see
             * shouldRequestInterstitial()).
             */
            @Override
            public void didClickInterstitial(String location)
            {
            	NMALib.Log.d( DEBUG_TAG, "didClickInterstitial " + location);
            }

            /**
             * Called when an interstitial has been shown on the screen.
             * Implement to track impression rates.
             */
            @Override
            public void didDisplayInterstitial(String location)
            {
            	// Display is reported with its location, like the dismiss and failure callbacks.
            	NMALib.onAdDisplay(location);
            	NMALib.Log.d( DEBUG_TAG, "didShowInterstitial " + location);

            }

            //========== CHARTBOOST MORE APPS METHODS ==========/

            /**
             * Called before requesting the "More Apps" page from the back-end.
             * Return false to prevent the SDK from sending the request.
             * Otherwise, return true or don't implement this method.
             * @return true if the more apps ad should be requested.
             */
            @Override
            public boolean shouldRequestMoreApps(String location) {
                return true;
            }

            /**
             * Called before the "More Apps" page is shown on the screen.
             * Implement to perform an action once the user has seen a certain number of these.
             * Return false to prevent the SDK from showing More Apps.
             * Otherwise, return true or don't implement this method.
             * @return true if the more apps ad should be shown.
             */
            @Override
            public boolean shouldDisplayMoreApps(String location) {
                return true;
            }

            /**
             * Called when the "More Apps" has failed to come back from the server.
             */
            @Override
            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
                // More Apps load failures are only logged; NMALib is not told.
                NMALib.Log.d( DEBUG_TAG, "didFailToLoadMoreApps with error: " + error.name() );
            }

            /**
             * Called when the "More Apps" has been received and cached.
             */
            @Override
            public void didCacheMoreApps(String location) {
                NMALib.Log.d( DEBUG_TAG, "didCacheMoreApps");
            }

            /**
             * Called when the "More Apps" has been dismissed.
             * Implement to resume your app state if it was paused when the "More Apps" was shown.
             * Calling cacheMoreApps from this method is safe.
             */
            @Override
            public void didDismissMoreApps(String location)
            {
            	// More Apps events are reported with a null location, unlike interstitials, which
            	// pass theirs.
            	NMALib.onAdDismiss(null);
                NMALib.Log.d( DEBUG_TAG, "didDismissMoreApps");

            }

            /**
             * Called when the "More Apps" has been closed.
             * Implement to resume your app state if it was paused when the "More Apps" was shown.
             * Calling cacheMoreApps from this method is safe.
             */
            @Override
            public void didCloseMoreApps(String location) {
                NMALib.Log.d( DEBUG_TAG, "didCloseMoreApps");
            }

            /**
             * Called when the user clicked on an ad in the "More Apps" to open the app store.
             */
            @Override
            public void didClickMoreApps(String location) {
                NMALib.Log.d( DEBUG_TAG, "didClickMoreApps");
            }

            /**
             * Called when the "More Apps" page has been shown on the screen.
             */
            @Override
            public void didDisplayMoreApps(String location)
            {
                NMALib.Log.d( DEBUG_TAG, "didShowMoreApps");
            	NMALib.onAdDisplay(null);
            }

      //========== CHARTBOOST URI METHODS==========//

            /**
             * Called when a click could not be recorded.
             */
            @Override
            public void didFailToRecordClick(String uri, CBError.CBClickError error) {
                // The click URI is passed where other failure reports pass a location.
                NMALib.onAdFailure(uri, error.name());
                NMALib.Log.d( DEBUG_TAG, "didFailToLoadUrl " + uri);
            }

      //========== REWARDED VIDEO METHODS==========//
            @Override
            public boolean shouldDisplayRewardedVideo(String location) {
                return true;
            }

            @Override
            public void didCacheRewardedVideo(String location) {
                NMALib.Log.d( DEBUG_TAG, "didCacheRewardedVideo");
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                // Rewarded video load failures are logged only and never reach NMALib.
                NMALib.Log.d( DEBUG_TAG, "didFailToLoadRewardedVideo with error " + error.name());
            }

            @Override
            public void didDismissRewardedVideo(String location) {
                NMALib.Log.d( DEBUG_TAG, "didDismissRewardedVideo");
            }

            @Override
            public void didCloseRewardedVideo(String location) {
                NMALib.Log.d( DEBUG_TAG, "didCloseRewardedVideo");
            }

            @Override
            public void didClickRewardedVideo(String location) {
                NMALib.Log.d( DEBUG_TAG, "didClickRewardedVideo");
            }

            @Override
            public void didCompleteRewardedVideo(String location, int reward)
            {
                NMALib.Log.d( DEBUG_TAG, "didCompleteRewardedVideo with reward " + reward);

                // The video finished playing, so report it as completed
                NMALib.onVideoCompleted( location );
                // Completion is reported before the reward. The reward amount comes straight from
                // Chartboost.
                NMALib.onRewardReceived( reward, false );

            }

            @Override
            public void didDisplayRewardedVideo(String location) {
                NMALib.Log.d( DEBUG_TAG, "didDisplayRewardedVideo");
                NMALib.onAdDisplay(location);
            }
        };
    }
}
