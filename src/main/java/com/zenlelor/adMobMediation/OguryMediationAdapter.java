/*
 * Connects AdMob's custom-event interstitial to the Presage SDK, with a launch counter in front of
 * it. The SDK is started once per process, on the main activity's base context. After that, each
 * request reads a counter from private shared preferences. While the counter is at most six, the
 * request gets no fill and the counter goes up by one. Otherwise the SDK is asked for an
 * interstitial, and its callbacks are posted to the main activity's UI thread for that request's
 * listener. The server parameter and the mediation extras are not read.
 */
package com.zenlelor.adMobMediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.zenlelor.ads.NMALib;

import io.presage.Presage;
import io.presage.utils.IADHandler;

public class OguryMediationAdapter implements CustomEventInterstitial {
    // Private members
    private static final String SDK_VERSION = "1.7.1";
    private static final String DEBUG_TAG = "OguryMediationAdapter";
    private static final int OGURY_ERROR_CODE = -1;
    private static boolean m_bInitialised = false;

    private static final String LAUNCH_INTERSTITIAL_PREF_KEY = "launchInterstitialPreferences";
    private static final String LAUNCH_INTERSTITIAL_COUNTER_KEY = "launchInterstitialCounter";
    /**
     * Counter values 0 through 6 are all skipped. The value is kept in shared preferences, so
     * across app restarts the first seven requests get no fill and the eighth and later ones reach
     * the SDK.
     */
    private static final int NUMBER_OF_INTERSTITIALS_SKIPPED = 6;

    // Public Methods
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void requestInterstitialAd(final Context context,
                                      final CustomEventInterstitialListener listener,
                                      final String serverParameter,
                                      MediationAdRequest adRequest,
                                      Bundle mediationExtras) {

        if (!m_bInitialised) {
            // Uses NMALib's main activity rather than the passed context. Because m_bInitialised
            // is static, only the first request in a process starts the SDK.
            Context baseContext = NMALib.getMainActivity().getBaseContext();

            Presage.getInstance().setContext(baseContext);
            Presage.getInstance().start();

            m_bInitialised = true;
        }

        int currentInterstitialNbr = 0;
        // The counter lives in the passed context's preference file and survives process restarts.
        SharedPreferences prefs = context.getSharedPreferences(LAUNCH_INTERSTITIAL_PREF_KEY, Context.MODE_PRIVATE);
        if (null != prefs) {
            currentInterstitialNbr = prefs.getInt(LAUNCH_INTERSTITIAL_COUNTER_KEY, 0);
        }

        // Worked example: a stored 6 is skipped and 7 is written, and the next request reads 7,
        // which is above 6, so it is served. Once past the threshold the counter is no longer
        // written.
        if (currentInterstitialNbr <= NUMBER_OF_INTERSTITIALS_SKIPPED) {
            //Increment Counter
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(LAUNCH_INTERSTITIAL_COUNTER_KEY, currentInterstitialNbr + 1);
            // commit writes synchronously, so the next request reads the new count.
            editor.commit();

            // Skipped requests are reported as no fill, so mediation can go on to the next
            // network.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        } else {
            Presage.getInstance().adToServe("interstitial", new IADHandler() {
                @Override
                public void onAdClosed() {
                    Log.i(DEBUG_TAG, "ad closed");
                    // Each handler callback is moved onto the UI thread before it reaches the
                    // AdMob listener.
                    NMALib.getMainActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            listener.onAdClosed();
                        }
                    });
                }

                @Override
                public void onAdFound() {
                    Log.i(DEBUG_TAG, "ad found");
                    NMALib.getMainActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // A found ad is reported as loaded. showInterstitial is empty, so this
                            // adapter takes no further step when AdMob asks to show.
                            listener.onAdLoaded();
                        }
                    });
                }

                @Override
                public void onAdNotFound() {
                    Log.i(DEBUG_TAG, "ad not found");
                    NMALib.getMainActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // A not-found result is reported as no fill, the same code used for
                            // skipped requests.
                            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showInterstitial() {
    }
}
