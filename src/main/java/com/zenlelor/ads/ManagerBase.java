/*
 * Defines the contract every ad-network manager fulfils: initialisation, launching and caching
 * each ad kind, and forwarding activity lifecycle events. It also holds the initialised and
 * caching flags that subclasses set.
 */
package com.zenlelor.ads;

import android.app.Activity;
import android.content.Intent;

public abstract class ManagerBase {
    /**
     * Subclasses set this only after their init has fully succeeded, and isInitialised reports it.
     */
    protected boolean m_bInitialised = false;
    /**
     * Only stored and returned by these accessors; what it changes is up to each subclass.
     */
    protected boolean m_bCachingEnabled = false;

    public boolean isInitialised() {
        return m_bInitialised;
    }

    public void setCachingEnabled(boolean enabled) {
        m_bCachingEnabled = enabled;
    }

    public boolean isCachingEnabled() {
        return m_bCachingEnabled;
    }

    public abstract void init();
    /**
     * Each launch method returns whether the manager accepted the request, which need not mean an
     * ad was shown.
     */
    public abstract boolean launchRewardedVideo(Activity activity, String placementName, String hudMessage, boolean showNotification);
    public abstract boolean launchInterstitial(Activity activity, String placementName);
    public abstract boolean launchOfferWall(Activity activity, String placementName, String hudMessage, boolean bShowNotification);
    public abstract boolean launchMoreGames(Activity activity, String placementName);
    public abstract void cacheInterstitial(String placement);
    public abstract void cacheRewardedVideo(String placement);
    public abstract void cacheMoreGames(String placement);
    public abstract void onStart();
    public abstract void onStop();
    public abstract void onPause();
    public abstract void onResume();
    public abstract void onDestroy();
    public abstract void onBackPressed();
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onBannerVisibilityChange(boolean status);
    public abstract void adBannerViewToAdLayout();
}
