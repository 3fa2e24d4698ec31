/*
 * Wraps the AdMob interstitial SDK as one ad manager that reports its ad events back to NMALib.
 * init reads the publisher key, builds one shared AdRequest and creates the first InterstitialAd.
 * launchInterstitial stores the placement, swaps in a new InterstitialAd when the placement
 * changes, and posts a load to the UI thread. The shared static listener shows the ad as soon as
 * it loads and forwards open, close and failure events to NMALib, tagged with the last launched
 * placement. Other ad types, caching and lifecycle hooks are empty or return false.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenlelor.ads.NMALib.ADType;
import com.zenlelor.ads.NMALib.Log;
import com.zenlelor.ads.NMALib.ManagerType;
import com.zenlelor.ads.NMALib.NMAStatus;

/**
 * Singleton manager; its state lives in static fields, so every instance and the shared listener
 * see the same ad, request and placement.
 */
public class AdMobManager extends ManagerBase {
	
	static private AdMobManager sharedInstance = null;
	private static InterstitialAd mInterstitialAd = null;
	/**
	 * Set on each launch and read by every listener callback, so events are always reported
	 * against the most recent launch's placement.
	 */
	private static String m_sLastLaunchedPlacement = null;
	/**
	 * Built once in init and reused for every load.
	 */
	private static AdRequest m_pAdRequest = null;
	private static String m_sAdMobPublisherKey = null;
	private final static String TAG = "AdMobManager";

	// ************************************************************************
	// Interstitial listeners
	// ************************************************************************

	private static AdListener mInterstitialListener = new AdListener() {
		
        @Override
        public void onAdClosed() {
            // A closed interstitial is always reported as a normal close dismissal.
            Log.d(TAG, "onAdClosed");
            NMALib.onAdDismiss(m_sLastLaunchedPlacement, ManagerType.ADMOB, NMAStatus.NMA_DISMISS_STATUS_CLOSED, ADType.INTERSTITIAL);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The same error code is turned into both an NMAStatus and a readable message, so the
            // failure report carries both.
            Log.d(TAG, "onAdFailedToLoad with error code " + errorCode);
            NMAStatus status = AdMobManager.getStatusFromAdMobErrorCode(errorCode);
            NMALib.onAdFailure(m_sLastLaunchedPlacement, ManagerType.ADMOB, status, ADType.INTERSTITIAL, getErrorMessageFromAdMobErrorCode(errorCode));
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "onAdLeftApplication");
        }

        // Loads happen only because launchInterstitial asked for them, so a finished load is shown
        // at once; the display itself is reported later from onAdOpened.
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "onAdLoaded");
            // Show only if the current shared ad reports loaded.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        
        @Override
        public void onAdOpened() {
            Log.d(TAG, "onAdOpened");
            NMALib.onAdDisplay(m_sLastLaunchedPlacement, ManagerType.ADMOB, ADType.INTERSTITIAL);
        }
	};
	
	// ************************************************************************
	// Error code mapping
	// ************************************************************************
	
	private static String getErrorMessageFromAdMobErrorCode(final int errorCode) {
		String eMessage;
		// Uses the same four cases as getStatusFromAdMobErrorCode, so a message always matches its
		// status; any other code gets the generic unknown message.
		switch (errorCode){
		case 0: eMessage = "Something happened internally; for instance, an invalid response was received from the ad server";
		break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST: eMessage = "The ad request was invalid; for instance, the ad unit ID was incorrect";
        break;
		case 2: eMessage = "The ad request was unsuccessful due to network connectivity.";
        break;
		case AdRequest.ERROR_CODE_NO_FILL: eMessage = "The ad request was successful, but no ad was returned due to lack of ad inventory";
        break;
		default: eMessage = "Unknown status code received from provider";
		break;
		}
		return eMessage;
	}
	
	private static NMAStatus getStatusFromAdMobErrorCode(final int errorCode) {
		NMAStatus status;
		// Any code outside the four known cases maps to the unknown-error status.
		switch (errorCode){
		case 0: status = NMAStatus.NMA_FAILED_STATUS_INTERNAL_ERROR;
		break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST: status = NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR;
        break;
		case 2: status = NMAStatus.NMA_FAILED_STATUS_NETWORK_ERROR;
        break;
		case AdRequest.ERROR_CODE_NO_FILL: status = NMAStatus.NMA_FAILED_STATUS_NO_FILL;
        break;
		default: status = NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR;
		break;
		}
		return status;
	}
	
	// ************************************************************************
	// Manager Functionality
	// ************************************************************************
	
	static AdMobManager getInstance() {
		// Created lazily on the first call and then reused.
		if (sharedInstance == null) {
			sharedInstance = new AdMobManager();
		}
		return sharedInstance;
	}
	
	public void init() {
		// Calling init again after success does nothing.
		if (m_bInitialised) return;
		
		m_sAdMobPublisherKey = NMALib.getSetting("PublisherKey");
		// A missing key leaves the manager uninitialised, so init can be retried and every
		// launchInterstitial returns false until it succeeds.
		if (m_sAdMobPublisherKey == null) {
			Log.d(TAG, "No credentials");
			return;
		}
	    
	    // No ad unit ID is set here; launchInterstitial supplies it from the placement.
	    mInterstitialAd = new InterstitialAd(NMALib.getMainActivity());
        mInterstitialAd.setAdListener(mInterstitialListener);
	    
        // Build the ad request, registering the test device when testing
        if (NMALib.isTestDevice()) {
            // Test runs register a fixed test device id on the shared request.
            m_pAdRequest = new AdRequest.Builder().addTestDevice("5357F712254E0FBC8F166C96AD748D43").build();
        }
        else {
            m_pAdRequest = new AdRequest.Builder().build();
        }
        m_bInitialised = true;
	}
	
	// ************************************************************************
	// AD Methods
	// ************************************************************************
	
	public boolean launchInterstitial(Activity activity, String placement) {
		// Returns false before a successful init, since the ad and request do not exist yet.
		if (!m_bInitialised) return false;
		m_sLastLaunchedPlacement = placement;
        // The placement serves as the ad unit ID. The ad is rebuilt when the placement differs
        // from the current unit ID, for example on the first launch after init, which set no ID.
        // Repeating a placement reuses the same instance.
        if (!TextUtils.equals(mInterstitialAd.getAdUnitId(), placement)) {
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.setAdListener(mInterstitialListener);
            mInterstitialAd.setAdUnitId(placement);
	    }
	    
        // The load is posted to the main activity's UI thread. The method returns true as soon as
        // the load is posted, before any ad arrives; the outcome comes only through the listener.
        if (NMALib.getMainActivity() != null) {
            NMALib.getMainActivity().runOnUiThread(new Runnable() {
                public void run() {
                    mInterstitialAd.loadAd(m_pAdRequest);
                }
            });
            return true;
        }
        else {
            return false;
        }
	}
	
	public boolean launchMoreGames(Activity activity, String placement) {
		// Unsupported types report false so the caller knows nothing was launched.
		Log.d(TAG, "More games is not supported by this provider");
		return false;
	}
	
	public boolean launchOfferWall(Activity activity, String placement, String extra, boolean bShowClose) {
		Log.d(TAG, "Offer wall is not supported by this provider");
		return false;
	}
	
	public boolean launchRewardedVideo(Activity activity, String placement, String extra, boolean bShowClose) {
		Log.d(TAG, "Rewarded video is not supported by this provider");
		return false;
	}
	
	// ************************************************************************
	// Life cycle Methods
	// ************************************************************************
	
	public void onResume() {
	}
	
	public void onStop() {
	}
	
	public void onStart() {
	}

	public void onActivityResult(int requestCode, int resultCode,Intent intent) {
	}
	
	public void onBackPressed() {
	}

	public void onDestroy() { 	
	}
	
	public void onPause() {
	}
	
	public void onBannerVisibilityChange(boolean visible) {		
	}

	public void cacheInterstitial(String placement) {
	}

	public void cacheRewardedVideo(String placement) {
	}

	public void cacheMoreGames(String placement) {
	}
	
	public void adBannerViewToAdLayout() {	
	}

}
