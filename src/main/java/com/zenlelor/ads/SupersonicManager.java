/*
 * Runs Supersonic mediation interstitials and rewarded videos behind the ManagerBase contract,
 * using one shared instance and static SDK state. init reads the app key, gets the SDK agent and
 * initialises only the ad types that NMALib lists for SUPERSONIC, with the device's ANDROID_ID as
 * the user ID. Two static listeners pass SDK events to NMALib, tagged with the placement stored by
 * the last launch call. The launch methods depend on init having succeeded. Pause and resume are
 * passed to the agent, while banner, more games, offer wall and caching do nothing.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.supersonic.mediationsdk.logger.LogListener;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.logger.SupersonicLogger;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class SupersonicManager extends ManagerBase{

	private static final String	DEBUG_TAG	= "SupersonicManager";
	
	/**
	 * Created on first getInstance call; all SDK state is static, so every instance shares it.
	 */
	private static SupersonicManager sharedInstance = null;
	/**
	 * Null until init finds an app key; onPause and onResume check for null, and the launch
	 * methods rely on m_bInitialised instead.
	 */
	private static Supersonic mMediationAgent = null;
	/**
	 * Shared by both listeners and null until the first launch, so early events such as a video
	 * init failure are reported with a null placement.
	 */
	private static String m_sLastLaunchedPlacement=null;
	
    public static SupersonicManager getInstance(){
    	if (sharedInstance == null) 
    	{
			sharedInstance = new SupersonicManager();
		}
    	
		return sharedInstance;
    }
    
    /**
     * Codes 501 to 507 map to a request error, 508 to session-not-started, and 509 or any other
     * code to unknown; e.g. 504 gives NMA_FAILED_STATUS_REQUEST_ERROR.
     */
    private static NMALib.NMAStatus getNMAStatusFromSupersonicErrorCode(int errorCode)
    {
    	NMALib.NMAStatus status;
    	
    	switch (errorCode) 
    	{
			case 501: status = NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR; break;
			
			case 502: status = NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR; break;
			
			case 503: status = NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR; break;
			
			case 504: status = NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR; break;
			
			case 505: status = NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR; break;
			
			case 506: status = NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR; break;
			
			case 507: status = NMALib.NMAStatus.NMA_FAILED_STATUS_REQUEST_ERROR; break;
			
			case 508: status = NMALib.NMAStatus.NMA_FAILED_STATUS_SESSION_NOT_STARTED; break;
			
			case 509: status = NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR; break;
			
			default : status = NMALib.NMAStatus.NMA_FAILED_STATUS_UNKNOWN_ERROR; break;
		}
    	
    	return status;
    }
    
    /**
     * Only click, close and show success or failure reach NMALib; availability and init results
     * are only logged, so an interstitial init failure raises no NMALib failure.
     */
    private static InterstitialListener m_interstitialListener =new InterstitialListener()
    {
		@Override
		public void onInterstitialAdClicked() 
		{
			NMALib.Log.d(DEBUG_TAG,"onInterstitialAdClicked");
			NMALib.onAdClicked(m_sLastLaunchedPlacement, NMALib.ManagerType.SUPERSONIC, NMALib.ADType.INTERSTITIAL);
		}
		
		@Override
		public void onInterstitialAdClosed() 
		{
			NMALib.Log.d(DEBUG_TAG,"onInterstitialAdClosed");
			NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.SUPERSONIC, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED,NMALib.ADType.INTERSTITIAL);
		}
		
		@Override
		public void onInterstitialAvailability(boolean available) 
		{
			NMALib.Log.d(DEBUG_TAG,"onInterstitialAvailability "+available);
		}
		
		@Override
		public void onInterstitialInitFail(SupersonicError error) 
		{
			NMALib.Log.d(DEBUG_TAG,"onInterstitialInitFail with error "+error.getErrorMessage());
		}
		
		@Override
		public void onInterstitialInitSuccess() {NMALib.Log.d(DEBUG_TAG,"onInterstitialInitSuccess");}
		
		@Override
		public void onInterstitialShowFail(SupersonicError error) 
		{
			NMALib.Log.d(DEBUG_TAG,"onInterstitialShowFail with error "+error.getErrorMessage());
			// The SDK error code is translated by getNMAStatusFromSupersonicErrorCode before it is
			// reported.
			NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.SUPERSONIC, getNMAStatusFromSupersonicErrorCode( error.getErrorCode() ), NMALib.ADType.INTERSTITIAL, error.getErrorMessage());
		}
		
		@Override
		public void onInterstitialShowSuccess() 
		{
			NMALib.Log.d(DEBUG_TAG,"onInterstitialShowSuccess");
			NMALib.onAdDisplay(m_sLastLaunchedPlacement, NMALib.ManagerType.SUPERSONIC, NMALib.ADType.INTERSTITIAL);
		}
    };
    
    
    /**
     * Unlike the interstitial listener, an init failure here is reported to NMALib as an ad
     * failure, while availability and video start or end are only logged.
     */
    private static RewardedVideoListener m_videoListener = new RewardedVideoListener() 
    {
    	
		@Override
		public void onRewardedVideoAdClosed() 
		{
			NMALib.Log.d(DEBUG_TAG,"onRewardedVideoAdOpened");
			NMALib.onAdDismiss(m_sLastLaunchedPlacement, NMALib.ManagerType.SUPERSONIC, NMALib.NMAStatus.NMA_DISMISS_STATUS_CLOSED, NMALib.ADType.REWARDED_VIDEO);
		}
		
		@Override
		public void onRewardedVideoAdOpened() 
		{
			NMALib.Log.d(DEBUG_TAG,"onInterstitialAdClosed");
			NMALib.onAdDisplay( m_sLastLaunchedPlacement, NMALib.ManagerType.SUPERSONIC, NMALib.ADType.REWARDED_VIDEO);
		}
		
		@Override
		public void onRewardedVideoAdRewarded(Placement placement) 
		{
			NMALib.Log.d(DEBUG_TAG, "onRewardedVideoAdRewarded for placement "+placement.getPlacementName()+" with reward "+placement.getRewardAmount()+" "+placement.getRewardName());
			
			// Passes only the reward amount from the SDK placement; the reward name is logged but
			// not forwarded.
			NMALib.onRewardReceived(placement.getRewardAmount(), false);
			
		}
		
		@Override
		public void onRewardedVideoInitFail(SupersonicError error)
		{
			NMALib.Log.d(DEBUG_TAG,"onRewardedVideoInitFail with error "+error.getErrorMessage());
			NMALib.onAdFailure(m_sLastLaunchedPlacement, NMALib.ManagerType.SUPERSONIC, getNMAStatusFromSupersonicErrorCode( error.getErrorCode() ), NMALib.ADType.REWARDED_VIDEO, error.getErrorMessage()	);
		}
		
		@Override
		public void onRewardedVideoInitSuccess() 
		{
			NMALib.Log.d(DEBUG_TAG,"onRewardedVideoInitSuccess");
			
		}
		
		@Override
		public void onVideoAvailabilityChanged(boolean available) 
		{
			NMALib.Log.d(DEBUG_TAG,"onVideoAvailabilityChanged");
		}
		
		@Override
		public void onVideoEnd() 
		{
			NMALib.Log.d(DEBUG_TAG, "onVideoEnd");
			
		}
		
		@Override
		public void onVideoStart() 
		{
			NMALib.Log.d(DEBUG_TAG,"onVideoStart");
			
		}
	};
    
	
	@Override
	public void adBannerViewToAdLayout() {}

	@Override
	public boolean launchMoreGames(Activity activity, String placement) {return false;}

	@Override
	public boolean launchOfferWall(Activity activity, String placement,	String customParam, boolean automatic) {return false;}

	@Override
	public void onBannerVisibilityChange(boolean visible) {}

	@Override
	public void onBackPressed() {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onDestroy() {}

	@Override
	public void onStart() {}

	@Override
	public void onStop() {}

	@Override
	public void cacheInterstitial(String placement) {}

	@Override
	public void cacheMoreGames(String placement) {}

	@Override
	public void cacheRewardedVideo(String placement) {}

	@Override
	public void init() 
	{
		// With no app key, m_bInitialised stays false and later calls try again.
		if(!m_bInitialised)
		{		
			String sAppKey =  NMALib.getSetting("appKey_supersonic");
			
			if( sAppKey==null)
			{
				NMALib.Log.e(DEBUG_TAG,"No credentials");
			}
			else
			{
				// If NMALib lists neither ad type for SUPERSONIC, the agent is kept but
				// m_bInitialised stays false, so both launch methods return false.
				mMediationAgent = SupersonicFactory.getInstance();;
				
				// Needs NMALib's main activity to be non-null here.
				String sUserId = Settings.Secure.getString(NMALib.getMainActivity().getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
				
				if(NMALib.existInterstitialsFromManager(NMALib.ManagerType.SUPERSONIC))
				{
					mMediationAgent.setInterstitialListener(m_interstitialListener);
					mMediationAgent.initInterstitial(NMALib.getMainActivity(), sAppKey, sUserId);
					// m_bInitialised does not record which type was set up, so either launch
					// method passes its check once one type is initialised.
					m_bInitialised = true;
					
				}
				if(NMALib.existVideosFromManager(NMALib.ManagerType.SUPERSONIC))
				{
		            mMediationAgent.setRewardedVideoListener(m_videoListener);
		            mMediationAgent.initRewardedVideo(NMALib.getMainActivity(), sAppKey, sUserId);
		            m_bInitialised = true;
				}
				
				// Sends SDK log lines to NMALib's debug log, tagged with the SDK tag name.
				if(NMALib.isDebugEnabled())
				{
					mMediationAgent.setLogListener(new LogListener(){@Override
						public void onLog(SupersonicLogger.SupersonicTag tag, String message, int logLevel) 
							{
					       		NMALib.Log.d(tag.name(), message );
							}
					});
				}
			}
		}
	}

	/**
	 * Returns true whenever init succeeded, even if no ad is available; in that case nothing is
	 * shown and no NMALib callback follows.
	 */
	@Override
	public boolean launchInterstitial(Activity activity, String placement) 
	{
		boolean bRetValue = false;
		
		if(m_bInitialised)
		{
			bRetValue = true;
			m_sLastLaunchedPlacement = placement;
			 
			if( mMediationAgent.isInterstitialAdAvailable() )
			{
				mMediationAgent.showInterstitial();
			}
			
		}

		return bRetValue;
	}

	@Override
	public boolean launchRewardedVideo(Activity activity, String placement,String customParam, boolean automatic) 
	{
		boolean bRetValue = false;
		
		if(m_bInitialised)
		{
			bRetValue = true;
			m_sLastLaunchedPlacement = placement;
			
			if( mMediationAgent.isRewardedVideoAvailable() )
			{
				// The placement name is passed to the SDK as well as stored for the listener
				// callbacks.
				mMediationAgent.showRewardedVideo( placement );
			}
			
		}

		return bRetValue;
	}

	@Override
	public void onPause() 
	{
		// Uses the main activity, not the activity given at launch, for the agent's lifecycle
		// calls.
		if(mMediationAgent != null)
		{
			mMediationAgent.onPause(NMALib.getMainActivity());
		}
	}

	@Override
	public void onResume() 
	{	
		if(mMediationAgent != null)
		{
			mMediationAgent.onResume(NMALib.getMainActivity());
		}

	}

}
