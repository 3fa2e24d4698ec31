/*
 * Turns on a static native-ad flag and then loads an interstitial through GalbeBexInterstitial,
 * built from the activity this view holds. The flag is shared by every instance, so one call to
 * loadNativeAd sets it for all readers of getNativeAd until setNativeAd changes it.
 */
package com.galbebex.android.view;

import android.app.Activity;

import com.galbebex.android.listener.GalbeBexAdEventListener;
import com.galbebex.android.model.GalbeBexAdRequest;
import com.galbebex.android.utils.GalbeBexLogger;

public class GalbeBexNativeView {
	
	private Activity mContext;
	private static boolean nativeAd = false;
	
	public GalbeBexNativeView(Activity context){
		this.mContext = context;
	}
	
	public static  boolean getNativeAd(){
		return nativeAd;
	}
	
	public static void setNativeAd(boolean nativeAd){
		GalbeBexNativeView.nativeAd = nativeAd;
	}
	 
	public void loadNativeAd(GalbeBexAdEventListener galbebexAdEventListener, GalbeBexAdRequest adRequest){
		// The flag is set before the load call, so it already reads true while that call runs.
		nativeAd = true;
		GalbeBexLogger.d("Native","calling load native"+nativeAd);
		// The interstitial is created with the activity context held by this view.
		new GalbeBexInterstitial(mContext).loadInterstitial(galbebexAdEventListener, adRequest);
	}
	
}
