/*
 * Connects AdMob's custom-event interstitial to PlayHaven placements. Each request stores its
 * listener in a static field. The first request sets up the SDK from "token" and "secret" in the
 * JSON server parameter. Every request then builds a placement from the "placement" key, preloads
 * it and opens it full screen from the main activity. Placement results come back through
 * placementListener, which passes them to whichever listener the latest request stored.
 */
package com.zenlelor.adMobMediation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.zenlelor.ads.NMALib;
import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayhavenMediationAdapter implements CustomEventInterstitial 
{
    /**
     * Request code passed to startActivityForResult when the full-screen placement opens.
     */
    public static final int INTERSTITIAL_REQUEST_CODE = 14;
    public static final String TAG = "PlayhavenAdapter";

    /**
     * Static and set on every request; placement events go to the listener of the latest request.
     */
    public static CustomEventInterstitialListener m_adListener = null;
    /**
     * Static, so credentials are applied once per process. Later requests skip setup even if they
     * carry different credentials.
     */
    public static boolean m_bInitialised = false;

    @Override
    public void onDestroy() 
	{
    }

    @Override
    public void onPause()
	{
    }

    @Override
    public void onResume()
	{
    }

    @Override
    public void requestInterstitialAd(Context context, 
                                      CustomEventInterstitialListener customEventInterstitialListener, 
                                      String serverParameter,
                                      MediationAdRequest mediationAdRequest, 
                                      Bundle customEventExtra) 
	{ 	
		m_adListener = customEventInterstitialListener;
		
		// Initialise
		if(!m_bInitialised && serverParameter != null)
		{
			try 
			{
				JSONObject config = new JSONObject(serverParameter);
				
				// Both keys must be present. For example,
				// {"token":"t","secret":"s","placement":"p"} sets up the SDK, sends an open
				// request and marks the adapter initialised.
				if (config != null && config.has("token") && config.has("secret"))
				{
					PlayHaven.configure(context, config.getString("token"), config.getString("secret"));
					new OpenRequest().send(context);
					
					m_adListener = customEventInterstitialListener;
					m_bInitialised = true;
				}
				else
				{
					// Missing credentials end the request with a failure callback.
					Log.e(TAG, "There was a problem while parsing credentials. Placement will not be launched");
					customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
					return;
				}
				
			} 
			catch (JSONException e)
			{
			    // A JSON or PlayHaven error during setup is only logged. m_bInitialised stays
			    // false, so the next request tries setup again, and this request still goes on to
			    // the placement step.
			    e.printStackTrace();
			}
			catch (PlayHavenException e) 
			{
				e.printStackTrace();
			}
		}
		
		try 
		{
			// A null parameter becomes "", which new JSONObject rejects with JSONException, so the
			// catch below reports an invalid request.
			JSONObject config = new JSONObject(serverParameter != null ? serverParameter : "");
			
			if (config != null && config.has("placement"))
			{
				String placementString = config.getString("placement");
				
			    //This is the object based on a placement string
			    Placement placement = new Placement(placementString);
			    // The listener is this instance's field, but it passes events to the static
			    // m_adListener. A placement from an older request can therefore notify a newer
			    // request's listener.
			    placement.setListener(placementListener);
			    
		        //initiate the content pre-download
		        placement.preload(context.getApplicationContext());
		        
				// The full-screen activity starts right after preload begins, without waiting for contentLoaded.
				NMALib.getMainActivity().startActivityForResult(FullScreen.createIntent(NMALib.getMainActivity(), placement, 0), INTERSTITIAL_REQUEST_CODE);
			}
			else
			{
				// A config without "placement" ends the request with a failure callback.
				Log.e(TAG, "There was a problem while parsing credentials. Placement will not be launched");
				customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				return;
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			// This path covers both malformed JSON and the empty string that a null parameter
			// becomes.
			customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		}
    }

    @Override
    public void showInterstitial() 
	{
    }
    
    //Placement listener
    private PlacementListener placementListener = new PlacementListener() 
    {
        @Override
        public void contentFailed(Placement placement, PlayHavenException e) 
        {
    		// m_adListener stays null until the first request, so events before then are dropped.
    		if (m_adListener != null)
    		{
    			// A failed placement is reported as no fill, while a bad config is reported as an
    			// invalid request.
    			m_adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    		}
        }

        @Override
        public void contentLoaded(Placement placement) 
        {
    		if (m_adListener != null)
    		{
    			m_adListener.onAdLoaded();
    		}
        }

        @Override
        public void contentDismissed(Placement placement, PlayHavenView.DismissType dismissType, Bundle extras) 
        {
    		// Every dismiss type is reported as closed. The dismiss type and the extras are not
    		// read.
    		if (m_adListener != null)
    		{
    			m_adListener.onAdClosed();
    		}
        }
    };
}
