/*
 * Wraps the com.amazon.device.ads interstitial SDK as one ad manager that reports its ad events to
 * NMALib. init registers the application key, and also turns on SDK testing and logging on test
 * devices. Each launchInterstitial creates a fresh InterstitialAd whose listener is this singleton
 * and starts a load. The listener callbacks show the ad once it loads and report display,
 * dismissal and failure against the last launched placement. Other ad types, caching, banner and
 * lifecycle hooks do nothing or return false.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.Intent;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdError.ErrorCode;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.zenlelor.ads.NMALib.ADType;
import com.zenlelor.ads.NMALib.Log;
import com.zenlelor.ads.NMALib.ManagerType;
import com.zenlelor.ads.NMALib.NMAStatus;

/**
 * Acts as its own AdListener, so every InterstitialAd it creates reports back to this one
 * instance.
 */
public class AmazonManager extends ManagerBase implements AdListener {
    
	private final String TAG = "AmazonManager";

	static private AmazonManager sharedInstance = null;
	/**
	 * Static and overwritten on each launch, so callbacks always report the latest placement.
	 */
	private static String m_sLastLaunchedPlacement = null;
	/**
	 * Holds only the newest ad; onAdLoaded compares against it.
	 */
	private InterstitialAd interstitialAd;
	private String m_amazonAppKey;

	public static AmazonManager getInstance() {
	    if (sharedInstance == null) {
	        sharedInstance = new AmazonManager();
	    }
	    return sharedInstance;
	}
	
	public NMAStatus getStatusFromAmazonErrorCode(ErrorCode errorCode) {
	    // Starts as unknown error, so any code outside the five cases handled below keeps that
	    // status.
	    NMAStatus status = NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR;
	    switch (errorCode) {
	    case REQUEST_ERROR:
	        status = NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR;
	        break;
	    case NETWORK_TIMEOUT:
            status = NMAStatus.NMA_FAILED_STATUS_NETWORK_TIMEOUT;
            break;
	    case NETWORK_ERROR:
	        status = NMAStatus.NMA_FAILED_STATUS_NETWORK_ERROR;
	        break;
	    case INTERNAL_ERROR:
	        status = NMAStatus.NMA_FAILED_STATUS_INTERNAL_ERROR;
	        break;
	    case NO_FILL:
            status = NMAStatus.NMA_FAILED_STATUS_NO_FILL;
            break;
	    }
	    return status;
	}

	// ================================================================
	// ManagerBase Methods
	// ================================================================

	public void init() {
		if (m_bInitialised) return;
		
		// A missing key returns before m_bInitialised is set, so launches keep failing until init
		// succeeds.
		m_amazonAppKey = NMALib.getSetting("ApplicationKey");
		if (m_amazonAppKey == null) {
			Log.d(TAG, "No credentials");
			return;
		}
        
		AdRegistration.setAppKey(m_amazonAppKey);
		// SDK testing and logging are switched on only for test devices.
		if (NMALib.isTestDevice()) {
		    AdRegistration.enableTesting(true);
		    AdRegistration.enableLogging(true);
		}
	    
        Log.d(TAG, "AmazonManager initialised with version: " + AdRegistration.getVersion());
	    m_bInitialised = true;
	}
	
	public boolean launchInterstitial(Activity activity, String placement) {
	    // Unlike the other launch methods, this one logs an error when called before init.
	    if (!m_bInitialised) {
			Log.e(TAG, "Manager is not initialised");
			return false;
		}
		m_sLastLaunchedPlacement = placement;
		Log.d(TAG, "launch interstitial");
		// A new ad is made on every launch, replacing any earlier one still loading.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setListener(this);
		interstitialAd.loadAd();
		// true means only that a load started; the result arrives through the callbacks.
		return true;
	}
	
	public boolean launchMoreGames(Activity activity, String placement) {
		return false;
	}
	
	public boolean launchOfferWall(Activity activity, String placement, String extra, boolean bShowClose) {
		return false;
	}
	
	public boolean launchRewardedVideo(Activity activity, String placement, String extra, boolean bShowClose) {
		return false;
	}

    public void cacheInterstitial(String placement) {
    }

    public void cacheRewardedVideo(String placement) {
    }

    public void cacheMoreGames(String placement) {        
    }

    // ================================================================
    // Lifecycle Methods
    // ================================================================
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onBackPressed() {
	}

	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStart() {
	}

    public void onStop() {
    }
	
    // ================================================================
    // Banner Methods
    // ================================================================
	
	public void onBannerVisibilityChange(boolean visible) {		
	}

   public void adBannerViewToAdLayout() {	
	}

   // ================================================================
   // Amazon AdListener Callbacks
   // ================================================================
   
   @Override
   public void onAdCollapsed(Ad ad) {
       Log.d( TAG, "onAdCollapsed" );
   }

   @Override
   public void onAdDismissed(Ad ad) {
       Log.d( TAG, "onAdDismissed" );
       // Every dismissal is reported as a normal close of an interstitial.
       NMALib.onAdDismiss(m_sLastLaunchedPlacement, ManagerType.AMAZON, NMAStatus.NMA_DISMISS_STATUS_CLOSED, ADType.INTERSTITIAL);
   }

   @Override
   public void onAdExpanded(Ad ad) {
       Log.d( TAG, "onAdExpanded" );
   }
   
   @Override
   public void onAdFailedToLoad(Ad ad, AdError error) {
       Log.d(TAG, "onAdFailedToLoad with error: " + error.getMessage());
       // The SDK's error code becomes an NMAStatus, and its message is passed along as the failure
       // text.
       NMALib.onAdFailure(m_sLastLaunchedPlacement, ManagerType.AMAZON, getStatusFromAmazonErrorCode(error.getCode()), ADType.INTERSTITIAL, error.getMessage());
   }

   @Override
   public void onAdLoaded(Ad ad, AdProperties props) {
       Log.d(TAG, "onAdLoaded");
       // Identity check, so a load finishing for an ad that a later launch has replaced is not
       // shown.
       if(ad == interstitialAd) {
           interstitialAd.showAd();
           // Display is reported right after showAd is called, not from a separate open callback.
           NMALib.onAdDisplay(m_sLastLaunchedPlacement, ManagerType.AMAZON, ADType.INTERSTITIAL);
       }
  }
}
