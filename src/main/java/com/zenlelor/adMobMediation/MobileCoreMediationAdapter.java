/*
 * Connects AdMob's custom-event interstitial to the MobileCore SDK. The first request sets up the
 * SDK from a JSON server parameter and registers this object as the ad unit event listener. Each
 * request then loads an interstitial under a trigger name. SDK events arrive in onAdUnitEvent,
 * which posts them to the main activity's UI thread and passes them to the listener of the latest
 * request. A ready ad is shown at once. The setup flag, the listener and the trigger are all
 * static, so every instance shares them.
 */
package com.zenlelor.adMobMediation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.zenlelor.ads.NMALib;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileCoreMediationAdapter implements CustomEventInterstitial, AdUnitEventListener
{
	// Private members
	private static final String SDK_VERSION = "1.1";
	private static final String TAG = "MobileCore";

	private static boolean m_bIsInitialised = false;
	private static CustomEventInterstitialListener s_interstitialListener = null;
	
	private static String m_sTrigger = null;
	
	
	// Public Methods
	@Override
	public void onPause()
	{
	}

	@Override
	public void onResume()
	{
	}
	
	@Override
	public void onDestroy()
	{
	}

	@Override
	public void requestInterstitialAd(Context context,
            CustomEventInterstitialListener interstitialListener,
            String serverParameter, MediationAdRequest adRequest,
            Bundle mediationExtras) 
	{
		// Reset on each request so that a config without "trigger" loads under "Default" rather
		// than under an earlier request's trigger.
		m_sTrigger = "Default";
		
		if(!m_bIsInitialised)
		{
			if(serverParameter == null)
			{
				interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				return;
			}
				
			try
			{
				// Expects JSON such as {"hashcode":"h","trigger":"t"}. Malformed JSON or a missing
				// "hashcode" key throws JSONException, which fails the request as invalid and
				// leaves m_bIsInitialised false, so the next request tries setup again.
				JSONObject config = new JSONObject(serverParameter);
				String hashcode = config.getString("hashcode");
				
				if(hashcode == null)
				{
					interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
					return;
				}
				
				// The SDK is bound to the main activity from NMALib, not to the context passed in,
				// and only the interstitial ad unit is set up.
				MobileCore.init(NMALib.getMainActivity(), hashcode, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
				MobileCore.setAdUnitEventListener(this);
				
				// Set before the first load; each later request replaces it with its own listener
				// so events reach the current request.
				s_interstitialListener = interstitialListener;
				m_bIsInitialised = true;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				return;
			}
			
		}
		
		// Replaced on every request, so events from an earlier load reach the newest listener.
		s_interstitialListener = interstitialListener;
		
		// We have a custom trigger
		try
		{
			// The parameter is parsed again on every request to pick up the trigger. A parse
			// failure here is only logged, and the trigger stays "Default".
			JSONObject config = new JSONObject(serverParameter);		
				
			if(config.has("trigger"))
			{
				m_sTrigger = config.getString("trigger");
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		// The load result comes back later through onAdUnitEvent, not from this call.
		MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL,  m_sTrigger);
	}
	
	@Override
	public void showInterstitial()
	{
	}
	
	// AdUnitEventListener
	@Override
	public void onAdUnitEvent(MobileCore.AD_UNITS emAdUnit, EVENT_TYPE emEventType, MobileCore.AD_UNIT_TRIGGER... emAdTrigger)
	{
		Log.d(TAG, "onAdUnitEvent " + emEventType.name());
		
		// Event types other than these four are only logged.
		switch (emEventType)
		{
			case AD_UNIT_READY:
			{			
				// A ready ad is reported as loaded and then shown right away, because
				// showInterstitial does nothing. If showing throws, the same listener also gets a
				// no-fill failure after its loaded callback.
				NMALib.getMainActivity().runOnUiThread(new Runnable() 
		    	{
					public void run()
					{
						s_interstitialListener.onAdLoaded();

						try
						{
							MobileCore.showInterstitial(NMALib.getMainActivity(), m_sTrigger, null);							
						}
						catch (Exception e)
						{
							s_interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
						}
					}
		    	});
				
				break;
			}
			
			case AD_UNIT_NOT_READY:
			{
				NMALib.getMainActivity().runOnUiThread(new Runnable() 
		    	{
					public void run()
					{
						s_interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
					}
		    	});
				break;
			}
				
			case AD_UNIT_DISMISSED:
			{
				NMALib.getMainActivity().runOnUiThread(new Runnable() 
		    	{
					public void run()
					{	
						s_interstitialListener.onAdClosed();
					}
		    	});
				
				break;
			}
			
			case AD_UNIT_CLICK:
			{
				NMALib.getMainActivity().runOnUiThread(new Runnable() 
		    	{
					public void run()
					{	
						s_interstitialListener.onAdClicked();
					}
		    	});
				break;
			}			
		}
	}
}
