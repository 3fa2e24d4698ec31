package com.zenlelor.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Ad mediation hub. It keeps the main activity, its own ad layout (placed in a parent layout given
 * by the caller), the settings and the banner state, and routes requests to the managers named by
 * ManagerType. Settings are read at init from the asset file nmalib.properties: the managers'
 * credential keys, plus "interstitials" and "videos", each a comma-separated list of ManagerType
 * names in the order they are tried. Without that file no manager is initialised.
 */
public final class NMALib {

	public enum ADType { INTERSTITIAL, REWARDED_VIDEO, OFFER_WALL }

	public enum ManagerType { ADMOB, AMAZON, FYBER, HEYZAP, SAMSUNG, SUPERSONIC }

	public enum NMAStatus {
		NMA_FAILED_STATUS_INTERNAL_ERROR,
		NMA_FAILED_STATUS_REQUEST_ERROR,
		NMA_FAILED_STATUS_NETWORK_ERROR,
		NMA_FAILED_STATUS_NETWORK_TIMEOUT,
		NMA_FAILED_STATUS_NO_FILL,
		NMA_FAILED_STATUS_UNKNOWN_ERROR,
		NMA_FAILED_STATUS_SESSION_NOT_STARTED,
		NMA_DISMISS_STATUS_CLOSED,
		NMA_DISMISS_STATUS_CLOSED_WITH_ERROR,
		NMA_DISMISS_STATUS_COMPLETED
	}

	/** The stores PuzzleQuest2.getStoreName names. */
	public enum Store { GOOGLE, AMAZON, SAMSUNG, BN, TMOBILE }

	/**
	 * Debug and credential lines are printed only when init was called with debug on.
	 */
	public static class Log {
		public static void d(String tag, String msg) {
			if (s_bDebug) android.util.Log.d(tag, msg);
		}

		public static void e(String tag, String msg) {
			android.util.Log.e(tag, msg);
		}

		public static void w(String tag, String msg) {
			android.util.Log.w(tag, msg);
		}

		public static void credentials(String tag, String msg) {
			if (s_bDebug) android.util.Log.d(tag, msg);
		}
	}

	private static final String TAG = "NMALib";
	private static final String SETTINGS_FILE = "nmalib.properties";

	private static Activity s_mainActivity = null;
	private static RelativeLayout s_adLayout = null;
	private static RelativeLayout s_parentLayout = null;
	private static final Properties s_settings = new Properties();
	private static boolean s_bDebug = false;
	private static boolean s_bBannersVisible = false;
	private static int s_bannerAlign = RelativeLayout.ALIGN_PARENT_BOTTOM;

	private NMALib() {
	}

	/**
	 * The first call reads the settings and initialises every manager; each one stays
	 * uninitialised when its credentials are missing. A later call only takes the new activity and
	 * parent layout.
	 */
	public static void init(String appId, Store store, Activity mainActivity, RelativeLayout parentLayout, boolean debug) {
		s_mainActivity = mainActivity;
		s_bDebug = debug;
		if (s_adLayout == null) {
			s_adLayout = new RelativeLayout(mainActivity);
			Log.d(TAG, "init " + appId + " for store " + store);
			try {
				InputStream in = mainActivity.getAssets().open(SETTINGS_FILE);
				s_settings.load(in);
				in.close();
			} catch (IOException e) {
				Log.w(TAG, "No " + SETTINGS_FILE + ", so no ad network is set up");
			}
			for (ManagerType type : ManagerType.values())
				getManager(type).init();
		}
		setBannersParrentLayout(parentLayout);
	}

	public static Activity getMainActivity() {
		return s_mainActivity;
	}

	public static RelativeLayout getAdLayout() {
		return s_adLayout;
	}

	public static String getSetting(String key) {
		return s_settings.getProperty(key);
	}

	public static boolean isTestDevice() {
		return s_bDebug;
	}

	public static boolean isDebugEnabled() {
		return s_bDebug;
	}

	public static boolean existInterstitialsFromManager(ManagerType type) {
		return getManagers("interstitials").contains(type);
	}

	public static boolean existVideosFromManager(ManagerType type) {
		return getManagers("videos").contains(type);
	}

	/**
	 * Offers the placement to the interstitial managers in their configured order and returns true
	 * once one of them has started a request. The outcome arrives through the onAd* callbacks.
	 */
	public static boolean launchInterstitial(String placement) {
		for (ManagerType type : getManagers("interstitials")) {
			ManagerBase manager = getManager(type);
			if (manager.isInitialised() && manager.launchInterstitial(s_mainActivity, placement))
				return true;
		}
		Log.w(TAG, "No interstitial manager took placement " + placement);
		return false;
	}

	// ************************************************************************
	// Banners
	// ************************************************************************

	public static void setBannersVisible(final boolean visible) {
		s_bBannersVisible = visible;
		if (s_mainActivity == null) return;
		s_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				layoutBanners();
				for (ManagerType type : ManagerType.values()) {
					ManagerBase manager = getManager(type);
					if (manager.isInitialised())
						manager.onBannerVisibilityChange(visible);
				}
			}
		});
	}

	public static void setBannersParrentLayout(RelativeLayout parentLayout) {
		s_parentLayout = parentLayout;
		updateBannerLayout();
	}

	/**
	 * The rule is a RelativeLayout verb such as ALIGN_PARENT_TOP (10) or ALIGN_PARENT_BOTTOM (12);
	 * banners are also centred horizontally.
	 */
	public static void setBannerAlign(int align) {
		s_bannerAlign = align;
		updateBannerLayout();
	}

	private static void updateBannerLayout() {
		if (s_mainActivity == null) return;
		s_mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				layoutBanners();
			}
		});
	}

	/**
	 * Moves the ad layout into the current parent and applies the alignment and visibility. Runs on
	 * the UI thread.
	 */
	private static void layoutBanners() {
		if (s_adLayout == null) return;
		if (s_adLayout.getParent() != s_parentLayout) {
			if (s_adLayout.getParent() != null)
				((ViewGroup) s_adLayout.getParent()).removeView(s_adLayout);
			if (s_parentLayout != null)
				s_parentLayout.addView(s_adLayout);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(s_bannerAlign);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		s_adLayout.setLayoutParams(params);
		s_adLayout.setVisibility(s_bBannersVisible ? View.VISIBLE : View.GONE);
	}

	// ************************************************************************
	// Manager callbacks
	// ************************************************************************

	public static void onAdDisplay(String placement) {
		Log.d(TAG, "Ad displayed: " + placement);
	}

	public static void onAdDisplay(String placement, ManagerType manager, ADType type) {
		Log.d(TAG, type + " from " + manager + " displayed: " + placement);
	}

	public static void onAdDismiss(String placement) {
		Log.d(TAG, "Ad dismissed: " + placement);
	}

	public static void onAdDismiss(String placement, ManagerType manager, NMAStatus status, ADType type) {
		Log.d(TAG, type + " from " + manager + " dismissed (" + status + "): " + placement);
	}

	public static void onAdFailure(String placement, String error) {
		Log.w(TAG, "Ad failed: " + placement + ": " + error);
	}

	public static void onAdFailure(String placement, ManagerType manager, NMAStatus status, ADType type, String error) {
		Log.w(TAG, type + " from " + manager + " failed (" + status + "): " + placement + ": " + error);
	}

	public static void onAdClicked(String placement, ManagerType manager, ADType type) {
		Log.d(TAG, type + " from " + manager + " clicked: " + placement);
	}

	public static void onVideoCompleted(String placement) {
		Log.d(TAG, "Video completed: " + placement);
	}

	public static void onRewardReceived(double amount, boolean isOfferWall) {
		Log.d(TAG, "Reward received: " + amount + (isOfferWall ? " from the offer wall" : ""));
	}

	// ************************************************************************
	// Managers
	// ************************************************************************

	private static ManagerBase getManager(ManagerType type) {
		switch (type) {
		case ADMOB: return AdMobManager.getInstance();
		case AMAZON: return AmazonManager.getInstance();
		case FYBER: return FyberManager.getInstance();
		case HEYZAP: return HeyzapManager.getInstance();
		case SAMSUNG: return SamsungAdHubManager.getInstance();
		default: return SupersonicManager.getInstance();
		}
	}

	private static List<ManagerType> getManagers(String key) {
		List<ManagerType> managers = new ArrayList<ManagerType>();
		String names = getSetting(key);
		if (names != null)
			for (String name : names.split(","))
				managers.add(ManagerType.valueOf(name.trim()));
		return managers;
	}
}
