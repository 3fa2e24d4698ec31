/*
 * Adapts the Fyber SDK to the shared ManagerBase contract so NMALib can show offer walls,
 * interstitials and rewarded videos. init reads the app id and security token from NMALib settings
 * and starts the SDK once, adding a user id if initFyberUserId ran first. Each launch method
 * records the placement in shared static state and posts a requester to the UI thread. The request
 * callbacks then either report a display and start the ad activity with a request code for that
 * format, or report a failure. onActivityResult matches those codes to report dismissals and
 * clicks, and after an offer wall it schedules a delayed coin poll. One static placement field
 * serves every format, so callbacks report whichever placement was launched most recently.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.LoggerListener;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Obtained through getInstance; the inherited m_bInitialised flag is set only by a successful init
 * and gates the interstitial, offer wall, rewarded video and coin requests.
 */
public class FyberManager extends ManagerBase {

    /**
     * Passed to startActivityForResult by the callbacks and compared in onActivityResult, so the
     * three values must stay distinct from one another for each result to reach its own branch.
     */
    public static final int REQUEST_CODE_OFFER_WALL = 11;
    public static final int REQUEST_CODE_INTERSTITIAL = 12;
    public static final int REQUEST_CODE_REWARDED_VIDEO = 13;

    private static final String DEBUG_TAG = "FyberManager";
    /**
     * Written only by initFyberUserId and read only in init, so it has to be set before init runs
     * to reach the SDK.
     */
    private static String m_fyberUserId = null;
    private static boolean isTokensRequestForOfferWall = false;
    /**
     * Written by each launch method before its request is posted, and read by every callback and
     * by onActivityResult to tag the events sent to NMALib.
     */
    private static String m_sLastLaunchedPlacement = null;

    /**
     * A single instance is shared by every offer wall request.
     */
    private static RequestCallback m_offerWallListener = new RequestCallback() {

        // Use the supplied Intent to show this ad.
        @Override
        public void onAdAvailable(Intent intent) {
            NMALib.onAdDisplay(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.ADType.OFFER_WALL);
            // The result comes back through onActivityResult with REQUEST_CODE_OFFER_WALL, which
            // reports the dismissal and starts the coin poll.
            NMALib.getMainActivity().startActivityForResult(intent, REQUEST_CODE_OFFER_WALL);
        }


        // There are no ads available to show at this time for the given format.
        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            NMALib.Log.e(DEBUG_TAG, "No interstitials available");
            NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_FAILED_STATUS_NO_FILL, NMALib.ADType.OFFER_WALL, "ad not available");
        }


        // A request error occurred; the error is mapped to an NMA status.
        @Override
        public void onRequestError(RequestError error) {
            NMALib.Log.e(DEBUG_TAG, "Interstitial failed with error " + error.getDescription());
            NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, getNMAStatusFromFyberErrorCode(error), NMALib.ADType.OFFER_WALL, error.getDescription());
        }
    };


    /**
     * Shared by every interstitial request; the flow matches the offer wall callback, with its own
     * request code.
     */
    private static RequestCallback m_interstitialListener = new RequestCallback() {

        // Ad has been fetched and can be shown with the supplied Intent.
        @Override
        public void onAdAvailable(Intent intent) {

            NMALib.onAdDisplay(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.ADType.INTERSTITIAL);
            // The close reason returns in onActivityResult as the AD_STATUS extra.
            NMALib.getMainActivity().startActivityForResult(intent, REQUEST_CODE_INTERSTITIAL);
        }

        // No ad currently available.
        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            NMALib.Log.e(DEBUG_TAG, "Interstitial not available");
            NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_FAILED_STATUS_NO_FILL, NMALib.ADType.INTERSTITIAL, "ad not available");
        }

        // A request error occurred; the error is mapped to an NMA status.
        @Override
        public void onRequestError(RequestError error) {
            NMALib.Log.e(DEBUG_TAG, "Interstitial did not load " + error.getDescription());
            NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, getNMAStatusFromFyberErrorCode(error), NMALib.ADType.INTERSTITIAL, error.getDescription());
        }
    };


    /**
     * Shared by every rewarded video request.
     */
    private static RequestCallback m_RewardedVideoListener = new RequestCallback() {

        // Ad has been fetched and can be shown with the supplied Intent.
        @Override
        public void onAdAvailable(Intent intent) {
            NMALib.onAdDisplay(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.ADType.REWARDED_VIDEO);
            // The outcome returns in onActivityResult as the ENGAGEMENT_STATUS string extra.
            NMALib.getMainActivity().startActivityForResult(intent, REQUEST_CODE_REWARDED_VIDEO);
        }

        // There are no ads available to show at this time for the given format.
        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            NMALib.Log.e(DEBUG_TAG, "No ad available");
            NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_FAILED_STATUS_NO_FILL, NMALib.ADType.REWARDED_VIDEO, "ad not available");
        }

        // A request error occurred; the error is mapped to an NMA status.
        @Override
        public void onRequestError(RequestError error) {
            NMALib.Log.e(DEBUG_TAG, "Rewarded video failed with error " + error.getDescription());
            NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, getNMAStatusFromFyberErrorCode(error), NMALib.ADType.REWARDED_VIDEO, error.getDescription());
        }
    };


    /**
     * Receives currency results both from the requester attached to rewarded videos and from
     * requestNewCoins. Both error paths only log, so NMALib gets no failure event for currency.
     */
    private static VirtualCurrencyCallback m_currencyCallback =
            new VirtualCurrencyCallback() {

                // The virtual currency server returned an error.
                @Override
                public void onError(VirtualCurrencyErrorResponse error) {
                    NMALib.Log.d(DEBUG_TAG, error.getErrorMessage());
                }

                // The virtual currency request could not be performed.
                @Override
                public void onRequestError(RequestError error) {
                    NMALib.Log.d(DEBUG_TAG, error.getDescription());
                }

                // Coins were received; the delta is forwarded as a reward.
                @Override
                public void onSuccess(VirtualCurrencyResponse response) {
                    // A null response is dropped, so no reward event is raised for it.
                    if (response != null) {
                        NMALib.Log.d(DEBUG_TAG, response.getCurrencyName() + ": " + response.getDeltaOfCoins());
                        NMALib.onRewardReceived(response.getDeltaOfCoins(), false);
                    }
                }
            };

    /**
     * Created once at class load and attached to every rewarded video request. requestNewCoins
     * builds its own requester instead, but both report to m_currencyCallback.
     */
    private static VirtualCurrencyRequester virtualCurrencyRequester = VirtualCurrencyRequester.create(m_currencyCallback);

    private static FyberManager sharedInstance = null;
    
    private String m_fyberAppId;
    private String m_fyberSecurityToken;


    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static FyberManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FyberManager();
        }

        return sharedInstance;
    }


    /**
     * Maps an SDK request error to an NMA failure status. CONNECTION_ERROR becomes a network
     * error, and SDK_NOT_STARTED and SECURITY_TOKEN_NOT_PROVIDED become session-not-started. The
     * other listed cases become request errors, and any unlisted value falls to unknown. For
     * example, NULL_CONTEXT_REFERENCE gives NMA_FAILED_STATUS_REQUEST_ERROR.
     */
    private static NMALib.NMAStatus getNMAStatusFromFyberErrorCode(final RequestError error) {
        switch (error) {
            case DEVICE_NOT_SUPPORTED:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR;
            case CONNECTION_ERROR:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_NETWORK_ERROR;
            case ERROR_REQUESTING_ADS:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR;
            case MISMATCH_CALLBACK_TYPE:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR;
            case NULL_CONTEXT_REFERENCE:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR;
            case SDK_NOT_STARTED:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_SESSION_NOT_STARTED;
            case SECURITY_TOKEN_NOT_PROVIDED:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_SESSION_NOT_STARTED;
            case UNABLE_TO_REQUEST_ADS:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR;
            default:
                return NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR;
        }
    }

    /**
     * Stores the id for init. Once init has succeeded it returns early, so a later call here never
     * reaches the running SDK.
     */
    public static void initFyberUserId(final String userId) {
        m_fyberUserId = userId;
    }


    @Override
    public void adBannerViewToAdLayout() {
    }


    /**
     * Caching does nothing here, so each launch method fetches its ad at show time.
     */
    @Override
    public void cacheInterstitial(final String placementId) {
    }

    @Override
    public void cacheMoreGames(final String placementId) {
    }

    @Override
    public void cacheRewardedVideo(final String placementId) {
    }

    @Override
    public void init() {
        // Repeat calls return at once. Every failure path below returns before the flag is set, so
        // init can be tried again later.
        if (m_bInitialised) {
            return;
        }

        // Both settings are required; if either is null, init stops before the SDK is touched.
        m_fyberAppId = NMALib.getSetting("ApplicationKey_fyber");
        m_fyberSecurityToken = NMALib.getSetting("SecurityToken");

        if (m_fyberAppId == null || m_fyberSecurityToken == null) {
            NMALib.Log.e(DEBUG_TAG, "No Credentials");
            return;
        }

        NMALib.Log.credentials(DEBUG_TAG, "Fyber app id: " + m_fyberAppId);

        final Activity activity = NMALib.getMainActivity();

        // The SDK is started with this activity, so init has to run after NMALib has a main
        // activity.
        if (activity == null) {
            NMALib.Log.e(DEBUG_TAG, "Fyber init: failed to get main activity");
            return;
        }

        // Forwards SDK log lines to NMALib's debug log only when debugging is enabled; the level
        // and exception are discarded.
        if (NMALib.isDebugEnabled()) {
            FyberLogger.addLoggerListener(new LoggerListener() {
                @Override
                public void log(FyberLogger.Level level, String tag, String message, Exception exception) {
                    NMALib.Log.d(tag, message);
                }
            });
        }

        Fyber.Settings fyberSettings;

        // A missing user id is logged but is not fatal: the SDK is started without one.
        if (m_fyberUserId == null) {
            NMALib.Log.e(DEBUG_TAG, "Fyber user id is null; Call NMALib.initFyberUserId() before calling NMALib.init()");
            fyberSettings = Fyber.with(m_fyberAppId, activity)
                    .withSecurityToken(m_fyberSecurityToken)
                    .start();
        } else {
            fyberSettings = Fyber.with(m_fyberAppId, activity)
                    .withSecurityToken(m_fyberSecurityToken)
                    .withUserId(m_fyberUserId)
                    .start();
        }

        // A null settings object means the start failed. The flag stays false and every launch
        // returns false.
        if (fyberSettings == null) {
            NMALib.Log.e(DEBUG_TAG, "Fyber init failed!");
            return;
        }

        // Turns off the SDK's own user notifications for completion and reward.
        fyberSettings.notifyUserOnCompletion(false).notifyUserOnReward(false);

        // Reached only when the credentials, the activity and the SDK start have all passed.
        m_bInitialised = true;

        NMALib.Log.d(DEBUG_TAG, DEBUG_TAG + " initialised with version: 7.2.5");
    }


    /**
     * Returning true means only that the request was posted. Whether an ad shows is reported later
     * through m_interstitialListener. Returns false before init or when activity is null.
     */
    @Override
    public boolean launchInterstitial(final Activity activity, final String placementName) {
        if (m_bInitialised) {
            if (activity == null) {
                NMALib.Log.e(DEBUG_TAG, "Main activity is null! Cannot launch interstitial");
                return false;
            }

            // Stored before posting, because the callback runs later and reads this field to tag
            // its events.
            m_sLastLaunchedPlacement = placementName;
            // The requester is created and run on the UI thread of the activity passed in.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    InterstitialRequester.create(m_interstitialListener)
                            .withPlacementId(placementName)
                            .request(activity);
                }
            });

            return true;
        }
        return false;
    }

    /**
     * Not supported by this manager; always returns false.
     */
    @Override
    public boolean launchMoreGames(final Activity activity, final String placementName) {
        return false;
    }

    /**
     * Same flow as launchInterstitial, using m_offerWallListener. customData and bWithGiveaway are
     * not passed on to the SDK.
     */
    @Override
    public boolean launchOfferWall(final Activity activity, final String placementName, final String customData, final boolean bWithGiveaway) {
        if (m_bInitialised) {
            if (activity == null) {
                NMALib.Log.e(DEBUG_TAG, "Main activity is null! Cannot launch offer wall");
                return false;
            }

            m_sLastLaunchedPlacement = placementName;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    OfferWallRequester.create(m_offerWallListener)
                            .withPlacementId(placementName)
                            .request(activity);
                }
            });

            return true;
        }
        Log.e(DEBUG_TAG, "launchOfferWall: manager is not initialised");
        return false;
    }

    /**
     * Same flow as the other launches. The shared virtualCurrencyRequester is also attached, so
     * currency results from the video arrive on m_currencyCallback.
     */
    @Override
    public boolean launchRewardedVideo(final Activity activity, final String placementName, final String customData, final boolean bWithGiveaway) {
        if (m_bInitialised) {
            if (activity == null) {
                NMALib.Log.e(DEBUG_TAG, "Main activity is null! Cannot launch rewarded video");
                return false;
            }

            m_sLastLaunchedPlacement = placementName;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    RewardedVideoRequester.create(m_RewardedVideoListener)
                            .withPlacementId(placementName)
                            .withVirtualCurrencyRequester(virtualCurrencyRequester)
                            .request(activity);
                }
            });

            return true;
        }
        Log.e(DEBUG_TAG, "launchRewardedVideo: manager is not initialised");
        return false;
    }


    /**
     * Dispatches on requestCode alone: resultCode is never read, and codes other than the three
     * constants are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The dismissal is reported at once, while the coin poll runs 3 seconds later on a
        // one-thread executor. Calling shutdown right after schedule still lets that delayed task
        // run, because by default a ScheduledThreadPoolExecutor runs its pending delayed tasks
        // after shutdown.
        if (requestCode == REQUEST_CODE_OFFER_WALL) {
            // Poll for coins earned in the offer wall after a short delay
            ScheduledThreadPoolExecutor coinPollExecutor = new ScheduledThreadPoolExecutor(1);
            coinPollExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    // If init has not succeeded, requestNewCoins returns false without making a
                    // request.
                    requestNewCoins(null, false);
                }
            }, 3, TimeUnit.SECONDS);
            coinPollExecutor.shutdown();
            NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.OFFER_WALL);
            isTokensRequestForOfferWall = true;
        }

        // CLOSE_FINISHED reports completed, CLOSE_ABORTED reports closed and ERROR reports closed
        // with error. Missing data or a missing extra also reports closed. Any other string
        // matches none of the checks, so no dismiss event is sent.
        if (requestCode == REQUEST_CODE_REWARDED_VIDEO) {

            if (data != null) {
                String engagementStatus = data.getStringExtra("ENGAGEMENT_STATUS");
                NMALib.Log.d(DEBUG_TAG, engagementStatus);

                if (engagementStatus != null) {
                    if (engagementStatus.equals("CLOSE_FINISHED")) {
                        NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_COMPLETED, NMALib.ADType.REWARDED_VIDEO);
                    }

                    if (engagementStatus.equals("CLOSE_ABORTED")) {
                        NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.REWARDED_VIDEO);
                    }

                    if (engagementStatus.equals("ERROR")) {
                        NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED_WITH_ERROR, NMALib.ADType.REWARDED_VIDEO);
                    }
                } else {
                    NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.REWARDED_VIDEO);
                }
            } else {
                NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.REWARDED_VIDEO);
            }
            isTokensRequestForOfferWall = false;
        }

        if (requestCode == REQUEST_CODE_INTERSTITIAL) {

            if (data != null) {
                // The extra is cast directly to InterstitialAdCloseReason; a null value is treated
                // as a plain close and ends the method.
                InterstitialAdCloseReason status = (InterstitialAdCloseReason) data.getSerializableExtra("AD_STATUS");
                if (status == null) {
                    NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.INTERSTITIAL);
                    return;
                }
                NMALib.Log.d(DEBUG_TAG, "Interstitial dismiss status: " + status.toString());

                if (status.equals(InterstitialAdCloseReason.ReasonError)) {
                    NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED_WITH_ERROR, NMALib.ADType.INTERSTITIAL);
                }

                // A click result sends only a click event, with no dismiss event for that close.
                if (status.equals(InterstitialAdCloseReason.ReasonUserClickedOnAd)) {
                    NMALib.onAdClicked(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.ADType.INTERSTITIAL);
                }

                if (status.equals(InterstitialAdCloseReason.ReasonUserClosedAd)) {
                    NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.INTERSTITIAL);
                }
            } else {
                NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.FYBER, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.INTERSTITIAL);
            }
        }
    }


    /**
     * This and the lifecycle hooks below do nothing for this network.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onBannerVisibilityChange(final boolean isVisible) {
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


    /**
     * Both parameters are ignored. A fresh requester queries currency against the main activity,
     * and its results arrive on m_currencyCallback. Returns true when the request is issued and
     * false before init.
     */
    public boolean requestNewCoins(String placement, boolean bWithGiveaway) {
        if (m_bInitialised) {
            VirtualCurrencyRequester currencyRequester = VirtualCurrencyRequester.create(m_currencyCallback);
            currencyRequester.request(NMALib.getMainActivity());
            return true;
        }
        return false;
    }
}
