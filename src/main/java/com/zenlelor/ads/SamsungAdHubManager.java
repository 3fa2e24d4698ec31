/*
 * Shows banner and interstitial ads through the Samsung AdHub SDK behind the ManagerBase contract,
 * as one shared instance whose inventory IDs and seller detail are read once by init from NMALib
 * settings. When a banner ID and a main activity exist, init builds one AdHubView sized to the
 * screen and leaves it stopped. onBannerVisibilityChange and the pause, resume and destroy hooks
 * then start or stop it. Each banner that arrives is moved into NMALib's ad layout.
 * launchInterstitial stores the placement and starts a new interstitial whose callbacks come back
 * to this instance, which reports display, failure and dismissal to NMALib under that placement.
 * launchMoreGames opens a seller page by intent and falls back to an interstitial.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.sec.android.ad.AdHubInterstitial;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdInterstitialListener;
import com.sec.android.ad.AdNotificationListener;
import com.sec.android.ad.info.AdSize;

public class SamsungAdHubManager extends ManagerBase implements AdInterstitialListener{
	
	private static final String DEBUG_TAG = "AdHubManager";
	
	/**
	 * Read by init from NMALib settings; null means the setting is absent, and each null disables
	 * the feature that needs it.
	 */
	private static String interstitialInventoryID = null;
	private static String bannersIntventoryID = null;
	private static String samsungSellerDetail = null;
	
	/**
	 * Created on first getInstance call and used as the listener for every interstitial started by
	 * launchInterstitial.
	 */
	private static SamsungAdHubManager instance = null;	
	/**
	 * Last state given to onBannerVisibilityChange; onPause, onResume and onDestroy touch the
	 * banner only while it is true.
	 */
	private static boolean adsVisible = false;;	
    /**
     * Stays null unless init ran with a banner inventory ID and a main activity, so every banner
     * path checks it first.
     */
    private AdHubView adhubBannerView =	null;		
	/**
	 * Starts as "samsung_ad" and is overwritten by each launchInterstitial; callbacks report under
	 * it, so if two launches overlap, both results are reported under the second placement.
	 */
	private static String m_sLastLaunchedPlacement = "samsung_ad";
	
	private SamsungAdHubManager(){
		if(instance == null){
			m_bInitialised =false;
			m_bCachingEnabled = false;
			instance = this;
		}
	}
	
	public static SamsungAdHubManager getInstance(){
		if(instance == null)
			instance = new SamsungAdHubManager();
		return instance;
	}
	
	/**
	 * Runs on the layout's UI queue via post; the view is first removed from any current parent,
	 * because addView rejects a child that already has one; the cast assumes that parent is a
	 * RelativeLayout.
	 */
	@Override
	public void adBannerViewToAdLayout()
	{
		if(adhubBannerView != null && NMALib.getAdLayout() != null)
		{
			NMALib.getAdLayout().post(new Runnable()
			{
				@Override
				public void run() {
					if(adhubBannerView.getParent() != null)
						((RelativeLayout)adhubBannerView.getParent()).removeView(adhubBannerView);
					NMALib.getAdLayout().addView(adhubBannerView);
				}
			});
		}
	}
	
	@Override
	public void cacheInterstitial(String placement) {
		NMALib.Log.e(DEBUG_TAG, "Caching not supported yet");
	}

	@Override
	public void cacheMoreGames(String placement) {
		NMALib.Log.e(DEBUG_TAG, "Caching not supported yet");
	}

	@Override
	public void cacheRewardedVideo(String placement){}

	@Override
	public void init() {
		// If both inventory IDs are missing, m_bInitialised stays false, so a later call reads the
		// settings again.
		if(!m_bInitialised)
		{
			NMALib.Log.credentials(DEBUG_TAG, "Samsung AdHub version: " + "3.0.0");
	        
	        bannersIntventoryID = NMALib.getSetting("bannerInventoryID");
	        interstitialInventoryID=  NMALib.getSetting("interstitialInventoryID");
	        samsungSellerDetail =  NMALib.getSetting("sellerDetail");

	        if(interstitialInventoryID == null && bannersIntventoryID ==null)
			{
	        	NMALib.Log.e(DEBUG_TAG, "No Credentials");
			}
	        else
	        {
				NMALib.Log.credentials(DEBUG_TAG, "Banners' inventory ID :" + bannersIntventoryID);
	        	NMALib.Log.credentials(DEBUG_TAG, "Interstitial's inventory ID :" + interstitialInventoryID);
	        	NMALib.Log.credentials(DEBUG_TAG, "Seller detail:" + samsungSellerDetail);
	        	
	        	RelativeLayout.LayoutParams adhubViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        	
	        	// With only an interstitial ID, no banner view is built and adhubBannerView stays
	        	// null.
	        	if(bannersIntventoryID!=null && NMALib.getMainActivity()!=null){
	        		DisplayMetrics metrics = new DisplayMetrics();
		        	NMALib.getMainActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		        	// Example: 720 pixels at density 2.0 gives 360.
		        	float width = metrics.widthPixels / metrics.density;
		        	float height = metrics.heightPixels / metrics.density;
		        	
		        	NMALib.Log.d(DEBUG_TAG,"Width: "+width+" Height: " +height );
		        	
		        	// The smaller dp dimension is used, so the chosen size is the same in portrait
		        	// and landscape.
		        	float minDevice= width < height ? width : height;
		        	
		        	// Kept for screens under 320dp; e.g. 360dp gives 320x50, 700dp gives 640x100
		        	// and 800dp gives 728x90.
		        	AdSize size = AdSize.TABLET_300x250;;
		        	
		        	// Pick the largest banner that fits the smaller screen dimension
		        	if(minDevice >= 320){
		        		size=AdSize.BANNER_320x50 ;
		        	}
		        	if(minDevice >= 640){
		        		size=AdSize.BANNER_640x100 ;
		        	}
		        	if(minDevice >= 728){
		        		size=AdSize.TABLET_728x90 ;
		        	}

		        	NMALib.Log.d(DEBUG_TAG,"AdSize:" +size.toString());
		        	
		        	adhubBannerView = new AdHubView(NMALib.getMainActivity()); 
			        adhubBannerView.setLayoutParams(adhubViewParams);
			        
			        adhubBannerView.init(NMALib.getMainActivity(),bannersIntventoryID, size);
			
			        // Stopped at once so no banner is requested until
			        // onBannerVisibilityChange(true) calls startAd.
			        adhubBannerView.stopAd();
			        adhubBannerView.setListener(new AdNotificationListener() {
						@Override
						public void onAdReceived(AdHubView view) {
							// Each received ad triggers a re-parent into the current ad layout,
							// which also covers a layout replaced since the last ad.
							SamsungAdHubManager.this.adBannerViewToAdLayout();
						}
						@Override
						public void onAdFailed(AdHubView view, Exception e) {
							NMALib.Log.w(DEBUG_TAG, "Banner Ad Failed");
							if (e != null&&e.getMessage()!=null){
								NMALib.Log.w(DEBUG_TAG,"Samsung (Banner) Ad failed.Exception : " + e.getMessage());
							}
							if (e != null)
								e.printStackTrace();
						}
					});
	        	}
	        	
	        	// Set even when no banner was built, so an interstitial-only setup counts as
	        	// initialised.
	        	m_bInitialised = true;
				NMALib.Log.d(DEBUG_TAG, "AdHubManager initialised");
	        }
		}
	}

	/**
	 * Returns true once the request is queued on the UI thread, not when an ad shows; the outcome
	 * arrives through the AdInterstitialListener callbacks. The activity must not be null.
	 */
	@Override
	public boolean launchInterstitial(Activity activity, String placement) {
		boolean bRetValue = false;

		if(interstitialInventoryID == null )
		{
			bRetValue = false;
			NMALib.Log.w(DEBUG_TAG, "Interstitials : " + "No inventory id was set up");
		}
		else
		{
			m_sLastLaunchedPlacement = placement;
			activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run() {
					NMALib.Log.d(DEBUG_TAG,"Launching AdHubManager Interstitial");
					// A new interstitial object is built per launch; none is kept between calls.
					AdHubInterstitial interstitial = new AdHubInterstitial(activity, interstitialInventoryID);
					interstitial.setListener(SamsungAdHubManager.getInstance());
					interstitial.startAd();
				}
			});
			bRetValue = true;
		}

		return bRetValue;
	}

	@Override
	public boolean launchMoreGames(Activity activity, String placement) {
		
		NMALib.Log.d(DEBUG_TAG, "Trying to launch more games");

		if(samsungSellerDetail!=null)
		{
			NMALib.Log.d(DEBUG_TAG, "Trying to launch more games trough samsung apps");
			
			// Uses the caller's activity if given, otherwise the main activity; with neither, the
			// code goes straight to the interstitial fallback.
			Activity mainActivity = null;
			if(activity != null)
			{
				mainActivity = activity;
			}
			else
			{
				mainActivity = NMALib.getMainActivity();
			}
			
			if(mainActivity != null)
	        {
		    	    Uri samsungURI = Uri.parse("samsungapps://SellerDetail/"+samsungSellerDetail);
		            Intent moreGamesIntent = new Intent();
		            moreGamesIntent.setData(samsungURI);
		            // NEW_TASK lets the intent start from any context, and
		            // INCLUDE_STOPPED_PACKAGES lets it reach a store app that is installed but has
		            // not been started.
		            moreGamesIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		            try {
		                mainActivity.startActivity(moreGamesIntent);
		                NMALib.Log.d(DEBUG_TAG, "More games launched succesfully trough samsung apps");
		                return false;
		            } catch (ActivityNotFoundException anfe) {
		            	NMALib.Log.d(DEBUG_TAG, "moreGamesIntent was null.SamsungApps is probably not installed");
		                anfe.printStackTrace();
		            }
	        }
		}
		else
		{
			NMALib.Log.d(DEBUG_TAG, "No Seller Detail");
		}
		NMALib.Log.d(DEBUG_TAG, "Launghing interstitial instead of more games");
		// The result is whatever launchInterstitial returns, which is false when no interstitial
		// ID is set.
		return launchInterstitial(activity != null ? activity : NMALib.getMainActivity(), placement);
	}
	
	@Override
	public boolean launchRewardedVideo(Activity activity, String placement, String reward, boolean automatic) {return false;}

	@Override
	public boolean launchOfferWall(Activity activity, String placement, String reward, boolean automatic) {return false;}

	@Override
	public void onBannerVisibilityChange(boolean visible) {
		// adsVisible is left unchanged when no banner exists, so the lifecycle hooks stay
		// inactive.
		if(adhubBannerView == null)
		{
			NMALib.Log.e(DEBUG_TAG, "adhubView was null");
		}
		else
		{
			NMALib.Log.d(DEBUG_TAG, "onBannerVisibilityChange(" + visible + ")");
			
			if(visible)
			{
				adsVisible = true;
				adhubBannerView.startAd();
			}
			else
			{
				adsVisible = false;
				adhubBannerView.stopAd();
			}
		}
	}

	@Override
	public void onPause() {
		NMALib.Log.d(DEBUG_TAG, "onPause - AdsVisible:" + adsVisible);

		// Stops the banner, blocks the calling thread for one second, then requests garbage
		// collection.
		if(adsVisible && adhubBannerView != null)
		{
			adhubBannerView.stopAd();
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			System.gc();
		}
	}

	@Override
	public void onResume() {	
		NMALib.Log.d(DEBUG_TAG, "onResume - AdsVisible:" + adsVisible);
		if(adsVisible && adhubBannerView != null)
			adhubBannerView.startAd();
	}

	@Override
	public void onDestroy() {
		// Only stops the running banner; the view stays attached and referenced.
		if(adsVisible && adhubBannerView != null)
			adhubBannerView.stopAd();
	}

	@Override
	public void onStart() {}

	@Override
	public void onStop() {}

	@Override
	public void onBackPressed() {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onAdInterstitialFailed(AdHubInterstitial adInterstitial,Exception e) {
		NMALib.Log.d(DEBUG_TAG,"Intersitial Failed.");
		// Every failure is reported as an unknown error, with the exception message or null.
		NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.SAMSUNG, NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR, NMALib.ADType.INTERSTITIAL, e != null ? e.getMessage() : null);
		if (e != null&&e.getMessage()!=null)
			NMALib.Log.d(DEBUG_TAG,e.getMessage());
	}

	@Override
	public void onAdInterstitialReceived(AdHubInterstitial adInterstitial) {
		NMALib.Log.d(DEBUG_TAG,"Intersitial Recieved");
		NMALib.onAdDisplay(m_sLastLaunchedPlacement, NMALib.ManagerType.SAMSUNG, NMALib.ADType.INTERSTITIAL);
	}

	@Override
	public void onAdInterstitialClosed(AdHubInterstitial adInterstitial) {
		NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.SAMSUNG, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED,NMALib.ADType.INTERSTITIAL);
		NMALib.Log.d(DEBUG_TAG,"Intersitial Closed");
	}
}
