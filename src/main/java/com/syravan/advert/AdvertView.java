package com.syravan.advert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSenseSpec;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.AdViewListener;
import com.google.ads.GoogleAdView;
import com.syravan.log.UniteLog;
import com.syravan.log.UniteLog.LEVEL;
import com.syravan.unite.core.Core;
import com.syravan.unite.net.WebConnection;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p><code>AdvertView</code> - This class represents the whole advertisements
 * engine. It retrieves the advert configuration from the server and shows
 * the matching advert (NamcoBar, AdSense or AdMob).</p>
 * Usage:
 * <ul>
 * 	<li>init() - Attaching the Advert to a layout (this defines its place)</li>
 * 	<li>start() - Start the advert thread</li>
 * 	<li>setAdvertVisible(true) - Display the advert (make it visible)</li>
 * 	<li>stop() - Stop the advert thread, which then resets the inner objects</li>
 * </ul>
 */

public class AdvertView {
	/**
	 * This defines the maximal width of the ADVERT
	 */
	private static int MAX_WIDTH;
	/**
	 * This defines the maximal height of the ADVERT
	 */
	private static int MAX_HEIGHT = 50;
	private static final int AD_DEFAULT_REFRESH_TIME = 10 * 1000; // 10 seconds
	/**
	 * Current adsense spec data for adsense
	 */
	private static AdSenseSpec adSenseSpec = null;
	/**
	 * Current ad view for adsense
	 */
	private static GoogleAdView googleAdView = null;
	/**
	 * Current ad view for AdMob
	 */
	private static AdView googleAdMobView = null;
	/**
	 * Current ad request for AdMob
	 */
	private static AdRequest adRequest = null;
	/**
	 * Current client web view for retrieval of Namco cross ads.
	 */
	private static WebView namcoCrossView = null;
	/**
	 * The URI of the server to connect to.
	 */
	private static String strServerUrl = "";

	/**
	 * The response string from the last namco server request.
	 */
	private static String strLoadedResponse = "";
	/**
	 * The type of the last loaded advert.
	 */
	private static int nLoadedAdvertType = -1;
	/**
	 * The last loaded error.
	 */
	private static int nErrorID = -1;
	/**
	 * Holds the session id of the given user.
	 */
	private static String strSessionID = null;
	/**
	 * Value received from the server and sent back as the "ca" parameter.
	 */
	private static int nLuad = 0;
	/**
	 * Holds the server GTO value, converted to miliseconds.
	 */
	private static long lServerGTO = 0;
	/**
	 * The time of the last successful server response, used to tell when the GTO expires.
	 */
	private static long lGTOStartTime = System.currentTimeMillis();
	/**
	 * Holds the client GTO value, converted to miliseconds.
	 */
	private static long lClientGTO = 0;
	/**
	 * This flag indicates if the GTO check is enabled.
	 */
	private static boolean bEnableGTO = false;
	/**
	 * This is a hash table that holds the advertisement loading order.
	 */
	private static Hashtable<Integer, Integer> advertOrder = new Hashtable<Integer, Integer>();
	/**
	 * This is a hash table that holds the advertisement refresh times.
	 */
	private static Hashtable<Integer, Integer> advertOrderTimeouts = new Hashtable<Integer, Integer>();
	/**
	 * This is a sorted list of the advertisement ad sources (by their precedence numbers).
	 */
	private static Integer[] sortedKeys = null;
	/**
	 * This is the current advertisement source index (in the sorted list).
	 */
	private static int nCurrentAdvertIndex = -1;
	/**
	 * This indicates the max idle time of an advertisement (its duration).
	 */
	private static int nAdvertRefresh = 0;
	/**
	 * The starting time of an advertisement
	 */
	private static long lAdvertStart = 0;
	/**
	 * The time it takes an advert to load
	 */
	private static long lAdvertLag = 0;
	/**
	 * This is the flag that tells if an advert was added to the screen at least once.
	 */
	private static boolean bLoadedAtLeastOnce = false;
	/**
	 * This holds the advertisement visibility
	 */
	private static boolean bVisible = false;
	/**
	 * This is the flag that tells if the ads are disabled
	 */
	private static boolean bDisable = false;
	/**
	 * This flag indicates if loading the configuration of the adverts failed
	 */
	private static boolean bLoadConfigError = false;
	/**
	 * The current advert rule (top, left, right...)
	 */
	private static int nCurrentAdvertRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
	/**
	 * This flag indicates if advert is paused
	 */
	private static boolean bPauseAdvert = false;
	/**
	 * The actual advert thread that runs the advert loading/handling process
	 */
	private static Thread advertThread = null;
	/**
	 * A flag to indicate if the thread to initiate {@link AdvertView} is alive
	 */
	private static boolean bAdvertAlive = true;
	/**
	 * A flag to indicate if encryption is currently active.
	 */
	private static boolean isEncryptionEnabled = false;
	/**
	 * Responsible on client-server connection for the advert configuration
	 */
	private static WebConnection webConnection = null;
	/**
	 * Responsible on client-server connection for advert events
	 */
	private static WebConnection webConnectionForEvents = null;
	/**
	 * The layout where the advert is going to be put.
	 */
	private static RelativeLayout parentLayout = null;
	/**
	 * The layout that contains the advterisements.
	 */
	private static RelativeLayout advertLayout = null;
	/**
	 * Left margin
	 */
	private static int nMarginLeft = 0;
	/**
	 * Top margin
	 */
	private static int nMarginTop = 0;
	/**
	 * Right margin
	 */
	private static int nMarginRight = 0;
	/**
	 * Bottom margin
	 */
	private static int nMarginBottom = 0;
	/**
	 * Represents a flag of whether the current server configuration was downloaded from the server.
	 */
	private static boolean bDownloadedServerConfig = false;
	/**
	 * This is the last successful response from server
	 */
	private static String strServerResponse = null;
	/**
	 * This is the last successful server headers
	 */
	private static Map<String, List<String>> mapServerHeaders = null;
	/**
	 * This key is used to encrypt server communication
	 */
	private static String strEncryptionKey = "";
	/**
	 * This flag indicates if SyraVan Bar ads were requested
	 */
	private static boolean bInitNamcoBar = false;
	/**
	 * This flag indicates if AdSense ads were requested
	 */
	private static boolean bInitAdSense = false;
	/**
	 * This flag indicates if AdMob ads were requested
	 */
	private static boolean bInitAdMob = false;
	/**
	 * A Handler binds to the looper of the thread that creates it, and creating one on a thread
	 * without a looper throws. init replaces it through reset, so init must run on the UI thread
	 * for the posted view work to run there.
	 */
	private static Handler mHandler = new Handler();
	private static Activity parentActivity = null;
	/**
	 * A unique ID for the new {@link AdvertView} thread
	 */
	private static int nThreadCounter = 0;

	/* Ad sources */
	private static final int AD_AdSense = 1;
	private static final int AD_iAd = 2;
	private static final int AD_AdMob = 3;
	/* Ad sources over 100000 are from Namco */
	private static final int AD_NamcoBar = 100000;
	/* Namco reponse result strings */
	private static final String AD_SOURCE_KEY = "x-nad-adsource";
	private static final String AD_SESSION_ID_KEY = "x-nad-sessionid";
	private static final String AD_ORDER = "";
	private static final String AD_TIMEOUT_KEY = "x-nad-timeout";
	private static final String AD_TIMEOUT_ORDER = "";
	private static final String AD_ERROR_KEY = "x-nad-error";
	private static final String AD_GTO_KEY = "x-nad-gto";
	private static final String AD_LUAD_KEY = "x-nad-luad";

	/**
	 * The class holds only static state and is never instantiated.
	 */
	private AdvertView() {}

	/**
	 * This method adds the custom ad view to the main screen, and performs all the transformations required.
	 */
	private static void addViewToScreen() {
		// View changes are posted because this is called from the advert thread and from WebView
		// callbacks.
		mHandler.post(new Runnable() {
			public void run() {
				try {
					// This is set first so that later configuration errors no longer hide the
					// layout.
					bLoadedAtLeastOnce = true;
					// Clear the current ad layout
					advertLayout.removeAllViews();
					// Finally add the selected view
					if (nLoadedAdvertType == AD_AdSense) {
						// Add the adsense view
						advertLayout.addView(googleAdView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.FILL_PARENT));
						// Show the adsense ad
						googleAdView.showAds(adSenseSpec);
					} else if (nLoadedAdvertType == AD_AdMob) {
						// Add the admob view
						advertLayout.addView(googleAdMobView,
								new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.FILL_PARENT));
						// Start counting lag
						startCountingServerLag();
						// Load the banner
						googleAdMobView.loadAd(adRequest);
					} else if (nLoadedAdvertType == AD_NamcoBar) {
						// Make sure the view is ready (not null...)
						try {
							// This sleep runs on the UI thread inside the posted runnable.
							Thread.sleep(65l);
						} catch (Exception e) { }
						// Add the namco view
						advertLayout.addView(namcoCrossView,
								new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.FILL_PARENT));
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * This method creates the advertisement request url by building it from the given base url.
	 * This method assumes that the given strBaseUrl is valid!!
	 * 
	 * @param strBaseUrl The base url to build the data from.
	 * @return The actual final url to ping the advertisement server from.
	 */
	private static String buildUrl(String strBaseUrl) {
		// Build the request
		String strData = "";
		try {
			// Once an x-nad-sessionid header was received, only the session and the last
			// x-nad-luad value are sent. The first request, and any request after reset, sends the
			// device description instead.
			if (strSessionID != null && !strSessionID.equals("")) {
				/* Result will be: ?sessionid=STRING&ca=NUMBER */
				strData = "sessionid=" + prepareStringForWeb(strSessionID) + "&ca=" + prepareStringForWeb(nLuad + "");
			} else {
				// Build a query based on the device's parameters
				/* Result will be: ?deviceid=STRING&appver=STRING&platformid=STRING&modelid=STRING&manufacturer=STRING&osversion=STRING&langid=STRING */
				strData = "deviceid=" + prepareStringForWeb(Core.getUDID((Activity)advertLayout.getContext()))
						+ "&appver=" + prepareStringForWeb(NamcoBarInfo.APP_VERSION)
						+ "&platformid=" + prepareStringForWeb(NamcoBarInfo.PLATFORM_ID)
						+ "&modelid=" + prepareStringForWeb(Core.getModel())
						+ "&manufacturer=" + prepareStringForWeb(Core.getManufacturer())
						+ "&osversion=" + prepareStringForWeb(Core.getOSVersion())
						+ "&langid=" + prepareStringForWeb(Core.getLocale());
			}
		} catch (Exception ex) {
			// If building the query fails, the exception message is sent in its place, unencoded.
			strData = "error=" + ex.getMessage();
		}
		strData = strBaseUrl + "/?" + strData;
		return strData;
	}
	private static void checkAdMobConfiguration() throws AdvertException {
		if (googleAdMobView == null) {
			Log.w("NAB_DEBUG", "AdMob is disabled!");
		} else {
			if (AdMobInfo.UNIT_ID == null || AdMobInfo.UNIT_ID.equals(""))
				throw new AdvertException("Bad configuration for AdMob");
		}
	}
	private static void checkAdSenseConfiguration() throws AdvertException {
		if (googleAdView == null) {
			Log.w("NAB_DEBUG", "AdSense is disabled!");
		} else {
			if (AdSenseInfo.CLIENT_ID == null || AdSenseInfo.CLIENT_ID == "" ||
				AdSenseInfo.COMPANY_NAME == null || AdSenseInfo.COMPANY_NAME == "" ||
				AdSenseInfo.APP_NAME == null || AdSenseInfo.APP_NAME == "" ||
				AdSenseInfo.CHANNEL_ID == null || AdSenseInfo.CHANNEL_ID == "")
				throw new AdvertException("Bad configuration for AdSense");
			Log.w("NAB_DEBUG", "setAdTestEnabled is set to " + (AdSenseInfo.bAdSenseTest ? "TRUE" : "FALSE") + " !!!");
		}
	}
	private static void checkAdvertConfigurations() throws AdvertException {
		// Only created views are checked, meaning those requested through initNamcoBar,
		// initAdSense or initAdMob. The first bad one throws.
		checkNamcoBarConfiguration();
		checkAdSenseConfiguration();
		checkAdMobConfiguration();
	}
	private static void checkNamcoBarConfiguration() throws AdvertException {
		if (namcoCrossView == null) {
			Log.w("NAB_DEBUG", "NamcoBar is disabled!");
		} else {
			if (NamcoBarInfo.APP_VERSION == null || NamcoBarInfo.APP_VERSION == "" ||
				NamcoBarInfo.GAME_ID == null || NamcoBarInfo.GAME_ID == "" ||
				NamcoBarInfo.PROTOCOL_VERSION == null || NamcoBarInfo.PROTOCOL_VERSION == "" ||
				NamcoBarInfo.PLATFORM_ID == null || NamcoBarInfo.PLATFORM_ID == "")
				throw new AdvertException("Bad configuration for NamcoBar");
		}
	}
	/**
	 * Updates the enable+visible advertisement combination value
	 */
	private static void disableAdvert(boolean bDisable) {
		AdvertView.bDisable = bDisable;
		refreshVisibility();
	}

	/**
	 * <p>This function disables the encrypted communication between the client and the server.</p>
	 */
	public static void disableEncryption() {
		// Update the flag
		AdvertView.isEncryptionEnabled = false;
		// Send an update request
		if (AdvertView.webConnection != null)
			AdvertView.webConnection.enableEncryption(AdvertView.isEncryptionEnabled);
		if (AdvertView.webConnectionForEvents != null)
			AdvertView.webConnectionForEvents.enableEncryption(AdvertView.isEncryptionEnabled);
	}

	private static void downloadServerConfig(String strUrl) {
		// This is the prefetch gate. Once a response is stored, further calls do nothing until
		// loadServerConfig clears the flag, so the call on every loop pass fetches at most once
		// per rotation. A failed fetch also sets the flag and leaves strServerResponse null.
		if (!bDownloadedServerConfig) {
			UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "Download server configuration from server");
			// Get the response
			strServerResponse = getPageBody(strUrl);
			// Set the flag to not force loading
			bDownloadedServerConfig = true;
		}
	}
	/**
	 * This function enables the encrypted communication between the client (app) and the server.<br>
	 * It must be called only and only prior starting the {@link AdvertView} via start().
	 */
	public static void enableEncryption(String strEncryptionKey) {
		// Set the encryption key (note, this does not update the web connection objects yet!)
		AdvertView.strEncryptionKey = strEncryptionKey;
		// init calls reset, which clears this flag, so enableEncryption must come after init and
		// before start. The key reaches the connections only in initializeEncryption on the advert
		// thread.
		AdvertView.isEncryptionEnabled = true;
	}
	/**
	 * This method enables or diables the GTO check.
	 * 
	 * @param bEnable If true, the server configuration is reloaded once the GTO expires.
	 */
	public static void enableGTO(boolean bEnable) {
		AdvertView.bEnableGTO = bEnable;
	}
	/**
	 * This function returns the active advert height, in case no advert initialized, it
	 * will return -1
	 *
	 * @return The height of the advert layout.
	 */
	public static int getAdvertHeight() {
		// The height is 0 until the layout has been measured, and -1 only before init.
		return (advertLayout == null ? -1 : advertLayout.getHeight());
	}
	/**
	 * Gets the HTML body According to the specified URL, doing it safely
	 * 
	 * @param strUrl The URL to get the page from
	 * @return The required HTML as a string
	 */
	private static String getPageBody(String strUrl) {
		// Create the actual return variable
		String strReturn;
		try {
			// Send the request for handling
			webConnection.enableEncryption(isEncryptionEnabled);
			webConnection.sendRequest(strUrl);
			// Wait for the response to come
			webConnection.waitForServerResponse();
			// Check for errors
			if (webConnection.getError() == -1) {
				// Take down headers
				mapServerHeaders = webConnection.getResponseHeaders();
				// Start counting the GTO factor
				lGTOStartTime = System.currentTimeMillis();
				// Get the response body
				strReturn = webConnection.getResponseBody();
			} else {
				// On failure mapServerHeaders keeps the last successful headers. The next
				// loadServerConfig then reprocesses those while strLoadedResponse becomes null,
				// and that null stops loadAdvert.
				strReturn = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			strReturn = null;
		}
		return strReturn;
	}
	/**
	 * This method initializes the adverts stream (must be called once before start).<br>
	 * Make sure to call initNamcoBar() before this method!
	 * @param parentLayout The parent layout in which we'll inject the advert view into.
	 */
	public static void init(RelativeLayout parentLayout, String strServerUrl, int nAdvertRule, boolean bKeepDensity) {
		// Reset everything
		reset();
		// Create the layout
		advertLayout = new RelativeLayout(parentLayout.getContext());
		advertLayout.setBackgroundColor(0xFF888888); // Background color while loading
		AdvertView.parentLayout = parentLayout;
		AdvertView.strServerUrl = strServerUrl;
		// This is the base size in dp, scaled by density in setSize.
		MAX_WIDTH = 320;
		MAX_HEIGHT = 50;
		// Calculate ratio (according to the dpi we determine the size of the text)
		if (!bKeepDensity)
			advertLayout.getContext().getResources().getDisplayMetrics().density = 1f;
		// Set properties
		setAdvertProperties(nAdvertRule);
		// The layout stays hidden until an advert has loaded and visibility is on.
		advertLayout.setVisibility(View.INVISIBLE);
	}
	/**
	 * This method initializes the adverts stream (must be called once before start).<br>
	 * With this method the rule will be RelativeLayout.ALIGN_PARENT_BOTTOM.
	 * @param layout The parent layout in which we'll inject the advert view into.
	 */
	public static void init(RelativeLayout layout, String strServerUrl, boolean bKeepDensity) {
		init(layout, strServerUrl, RelativeLayout.ALIGN_PARENT_BOTTOM, bKeepDensity);
	}
	public static void initAdMob(Activity parentActivity, String strUnitId) {
		// Set flag for initialization
		AdvertView.bInitAdMob = true;
		// Set values
		AdvertView.parentActivity = parentActivity;
		AdMobInfo.UNIT_ID = strUnitId;
	}
	public static void initAdSense(String strClientId, String strCompanyName, String strAppName, String strChannelId, boolean bTest) {
		// Set flag for initialization
		AdvertView.bInitAdSense = true;
		// Set the given values
		AdSenseInfo.CLIENT_ID = strClientId;
		AdSenseInfo.COMPANY_NAME = strCompanyName;
		AdSenseInfo.APP_NAME = strAppName;
		AdSenseInfo.CHANNEL_ID = strChannelId;
		AdSenseInfo.bAdSenseTest = bTest;
	}
	public static void initNamcoBar(String strAppVersion, String strGameId, String strProtocolVersion, String strPlatformId) {
		// Set flag for initialization
		AdvertView.bInitNamcoBar = true;
		// Set the given values
		NamcoBarInfo.APP_VERSION = strAppVersion;
		NamcoBarInfo.GAME_ID = strGameId;
		NamcoBarInfo.PROTOCOL_VERSION = strProtocolVersion;
		NamcoBarInfo.PLATFORM_ID = strPlatformId;
	}
	/**
	 * Initializes the AdMob SDK
	 */
	static private void initializeAdMob() {
		// Set the request data
		adRequest = new AdRequest();
		adRequest.setTesting(true);
		// Create the view (must be in UI thread!!!)
		mHandler.post(new Runnable() {
			public void run() {
				// Create the ad view
				googleAdMobView = new AdView(parentActivity, AdSize.BANNER, AdMobInfo.UNIT_ID);
				// Add the listener
				googleAdMobView.setAdListener(new AdListener() {
					public void onDismissScreen(Ad ad) {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "AdMob view - onFailedToReceiveAd");
					}
					public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode code) {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "AdMob view - onFailedToReceiveAd");
						sendEventToServer(AdEvent.ERROR, AD_AdMob);
					}
					public void onLeaveApplication(Ad ad) {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "AdMob view - onLeaveApplication");
					}
					public void onPresentScreen(Ad ad) {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "AdMob view - onPresentScreen");
						// Presenting the full-screen AdMob ad is reported as a click.
						sendEventToServer(AdEvent.CLICK, AD_AdMob);
					}
					public void onReceiveAd(Ad ad) {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "AdMob view - onReceiveAd");
						sendEventToServer(AdEvent.SHOW, AD_AdMob);
						// This ends the lag counted from just before loadAd in addViewToScreen.
						stopCountingServerLag();
					}
				});
			}
		});
		// Make sure the view is not null
		while (googleAdMobView == null) {
			// The advert thread polls every 500 ms until the runnable posted to the UI thread has
			// assigned the view. If this ran on the UI thread itself it would never end, because
			// the posted runnable could not run.
			UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "googleAdMobView is NULL");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) { }
		}
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "googleAdMobView is OK");
	}
	/**
	 * Initializes the AdSense SDK
	 */
	static private void initializeAdSense() {
		// Set the ad specification
		adSenseSpec = new AdSenseSpec(AdSenseInfo.CLIENT_ID);
		adSenseSpec.setCompanyName(AdSenseInfo.COMPANY_NAME);
		adSenseSpec.setAppName(AdSenseInfo.APP_NAME);
		adSenseSpec.setChannel(AdSenseInfo.CHANNEL_ID);
		adSenseSpec.setAdType(AdSenseSpec.AdType.TEXT_IMAGE);
		adSenseSpec.setAdTestEnabled(AdSenseInfo.bAdSenseTest);
		// Create the view (must be in UI thread!!!)
		mHandler.post(new Runnable() {
			public void run() {
				// Initialize the creation of the ad layout
				googleAdView = new GoogleAdView(advertLayout.getContext());
				// Initialize a listener for the layout
				googleAdView.setAdViewListener(new AdViewListener() {
					public void onClickAd() {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "onClickAd");
						// Send the user info to the server
						sendEventToServer(AdEvent.CLICK, AD_AdSense);
					}
					public void onFinishFetchAd() {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "AdSense view - onFinishFetchAd");
						// Send the user info to the server
						sendEventToServer(AdEvent.SHOW, AD_AdSense);
						// Stop counting lag
						stopCountingServerLag();
					}
					// AdSense lag runs from fetch start to fetch finish.
					public void onStartFetchAd() {
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "AdSense view - onStartFetchAd");
						// Start counting lag
						startCountingServerLag();
					}
				});
			}
		});
		// Make sure the view is not null
		while (googleAdView == null) {
			// This is the same wait as for the AdMob view and has the same UI-thread restriction.
			UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "googleAdView is NULL");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) { }
		}
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "googleAdView is OK");
	}
	/**
	 * Initializes and enables the encryption logic (if required)
	 */
	static private void initializeEncryption() {
		// Enable encryption for both connections
		webConnection.enableEncryption(isEncryptionEnabled);
		webConnectionForEvents.enableEncryption(isEncryptionEnabled);
		// Set the encryption key
		if (isEncryptionEnabled) {
			// The key is padded with '0' characters or cut so it is exactly 16 long. "abcdefghij"
			// gets six zeros, and a 20-character key keeps its first 16. The result is written
			// back to strEncryptionKey.
			int nLength = strEncryptionKey.length();
			// Pad the key with zeros or cut it so that it is exactly 16 characters long
			if (nLength < 16) {
				for (int i = 0 ; i < (16 - nLength) ; i++) strEncryptionKey += "0";
			} else if (nLength > 16) {
				strEncryptionKey = strEncryptionKey.substring(0, 16);
			}
			webConnection.setEncryptionKey(strEncryptionKey);
			webConnectionForEvents.setEncryptionKey(strEncryptionKey);
		}
	}
	/**
	 * Initializes the Android Namco Bar SDK.
	 */
	static private void initializeNamcoBar() {
		// Create the view (must be in UI thread!!!)
		mHandler.post(new Runnable() {
			public void run() {
				// Initialize the creation of the ad layout
				namcoCrossView = new WebView(AdvertView.advertLayout.getContext());
				// Create a new web view client and set it as the client
				namcoCrossView.setWebViewClient(new WebViewClient() {
					// NamcoBar lag runs from page start to page finish, and the view is attached
					// only once the page has finished.
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "Namco cross view - page finished");
						stopCountingServerLag();
						AdvertView.addViewToScreen();
					}
					public void onPageStarted(WebView view, String url, Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "Namco cross view - page started");
						startCountingServerLag();
					}
					public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
						super.onReceivedError(view, errorCode, description, failingUrl);
						UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "ERROR on receiving from server in webview: " + errorCode);
					}
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						boolean bReturnValue = false;
						UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "overriding url loading");
						Uri newUrl = Uri.parse(url);
						// Links to any other host go to an external activity, and returning true
						// keeps the WebView from loading them. Links on the compared host load
						// inside the view.
						if (!"www.crossad.example".equals(newUrl.getHost())) {
							// Not our host, so open the link outside of the WebView
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							view.getContext().startActivity(intent);
							bReturnValue = true;
						}
						return bReturnValue;
					}
				});
				// Set a zoom for the namco view according to the density
				float fNamcoScale = 100f * AdvertView.advertLayout.getContext().getResources().getDisplayMetrics().density;
				namcoCrossView.setInitialScale((int)fNamcoScale);
				// Disable any scroll bars
				namcoCrossView.setVerticalScrollBarEnabled(false);
				namcoCrossView.setHorizontalScrollBarEnabled(false);
				// Set the page width to respect the screen...
				namcoCrossView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			}
		});
		// Make sure the view is not null
		while (namcoCrossView == null) {
			// This is the same wait as for the AdMob view and has the same UI-thread restriction.
			UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "namcoCrossView is NULL");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) { }
		}
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "namcoCrossView is OK");
	}
	/**
	 * This function creates the web connections and the requested ad views
	 */
	static private void initializeObjects() {
		// Create the web connection objects
		webConnection = new WebConnection();
		webConnectionForEvents = new WebConnection();
		// Set the other connection protocol values
		webConnection.setProtocolProperties(NamcoBarInfo.GAME_ID, NamcoBarInfo.PROTOCOL_VERSION);
		webConnectionForEvents.setProtocolProperties(NamcoBarInfo.GAME_ID, NamcoBarInfo.PROTOCOL_VERSION);
		// If required, initialize the needed objects
		if (bInitNamcoBar)
			initializeNamcoBar();
		if (bInitAdSense)
			initializeAdSense();
		if (bInitAdMob)
			initializeAdMob();
		// Initialize encryption if required
		initializeEncryption();
		// Create the advert list
		String strAdverts = "";
		if (namcoCrossView != null) {
			strAdverts += "NamcoBar" + ", ";
		}
		if (googleAdView != null) {
			strAdverts += "AdSense" + ", ";
		}
		if (googleAdMobView != null) {
			strAdverts += "AdMob"; /* No adding of ", " so that we can trim more easily below */
		}
		// Trim the last ", "
		if (strAdverts.endsWith(", ")) {
			// For example, "NamcoBar, AdSense, " becomes "NamcoBar, AdSense".
			strAdverts = strAdverts.substring(0, strAdverts.length() - 2);
		}
		// Various generic debug messages
		UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "*** AdvertView Properties ***");
		UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "Enabled adverts: " + strAdverts);
	}
	/**
	 * This function returns true if the advertisement is visible right now.
	 */
	public static boolean isAdvertVisible() {
		return ((advertLayout != null) && (advertLayout.getVisibility() == View.VISIBLE));
	}
	/**
	 * This method indicates if the device currently has an active network.
	 * 
	 * @return True if there is an active network.
	 */
	private static boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager =
			(ConnectivityManager) advertLayout.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only null counts as offline; the network's connected state is not checked.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetInfo != null;
	}
	/**
	 * This method returns the current advertisement thread state.
	 * 
	 * @return A boolean that indicates whether the current Library's
	 * advertisement thread is running or not.
	 */
	public static boolean isRunning() {
		return (advertThread != null && advertThread.isAlive());
	}
	/**
	 * Loads the google AD MOB ad type
	 */
	static private void loadAdMobConfiguration() {
		// Make sure the view is not null
		if (googleAdMobView != null) {
			// Set the advert type
			nLoadedAdvertType = AD_AdMob;
			// Add the ad view
			addViewToScreen();
			// Update the advert start
			setAdvertStart();
		}
	}
	/**
	 * Loads the google AD SENSE ad type
	 */
	static private void loadAdSenseConfiguration() {
		// Make sure the view is not null
		if (googleAdView != null) {
			// The current source must have a timeout. A missing one makes the unboxing below
			// throw, which ends the advert thread.
			UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "--- load adsense config ---");
			// Get the timeout to refresh
			int nTimeToRefresh = advertOrderTimeouts.get(sortedKeys[nCurrentAdvertIndex]).intValue();
			// Set the advert type
			nLoadedAdvertType = AD_AdSense;
			// Set the refresh rate for the view
			googleAdView.setAutoRefreshSeconds(nTimeToRefresh);
			// Add the ad view
			addViewToScreen();
			// Update the advert start
			setAdvertStart();
		}
	}
	/**
	 * Chooses the correct advert to load and redirects the load to its encapsulating method.
	 */
	static private void loadAdvert() {
		// Only load when a valid configuration without errors is present
		if (strLoadedResponse != null && sortedKeys != null && nErrorID == -1 && !(advertOrder.containsKey(1) && advertOrder.get(1).equals(0))) {
			for (int i = 0 ; i < sortedKeys.length ; i++) {
				// Each pass reads the source at nCurrentAdvertIndex, not at i, so the loop
				// evaluates the same entry every time. An iAd (2), a 0 or any other unknown value
				// loads nothing until the next rotation. All values from 100000 up select
				// NamcoBar.
				int nCurrentAD = advertOrder.get(sortedKeys[nCurrentAdvertIndex]).intValue();
				// Make sure the advert type is in compliance with our implementation
				if (nCurrentAD == AD_iAd) { /* iAd is not supported */ }
				else if (nCurrentAD == AD_AdSense) {
					loadAdSenseConfiguration();
					return; // Call return so that we leavethe check to the view and not the config
				} else if (nCurrentAD == AD_AdMob) {
					loadAdMobConfiguration();
					return; // Call return so that we leavethe check to the view and not the config
				} else if (nCurrentAD >= AD_NamcoBar) {
					loadNamcoBarConfiguration();
					return; // Call return so that we leavethe check to the view and not the config
				}
			}
		}
	}
	/**
	 * Loads the SyraVan ad type
	 */
	static private void loadNamcoBarConfiguration() {
		// Only load when the view exists and a response is present
		if (namcoCrossView != null && strLoadedResponse != null && strLoadedResponse.compareTo("") != 0) {
			// The response body is rendered as HTML. The view is attached only when onPageFinished
			// calls addViewToScreen.
			UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "--- load namco cross config ---");
			// Set the advert type
			nLoadedAdvertType = AD_NamcoBar;
			// Load the data into the view
			namcoCrossView.loadData(strLoadedResponse, "text/html", "utf-8");
			// Set the time the advert starts/loads
			setAdvertStart();
		}
	}
	/**
	 * This method loads the current downloaded server configuration.
	 */
	private static void loadServerConfig() {
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "Load server configuration");
		// Reset the configuration order
		sortedKeys = null;
		// Update the current response string
		strLoadedResponse = strServerResponse;
		// Process the headers for further handling
		processHeaders(mapServerHeaders);
		// Reset the download flag
		bDownloadedServerConfig = false;
	}

	/**
	 * This method hides the advert layout.
	 */
	public static void pause() {
		// This only hides the layout. The loop keeps running, and the next refreshVisibility may
		// show it again.
		if (advertLayout != null)
			advertLayout.setVisibility(View.INVISIBLE);
	}
	/**
	 * This method pauses or resumes the advert thread loop.
	 *
	 * @param bState True to pause, false to resume.
	 */
	public static void pauseAdvert(boolean bState) {
		bPauseAdvert = bState;
	}
	/**
	 * This is a utility function that returns the string as is when encryption
	 * is enabled, or URL encoded otherwise.
	 *
	 * @param strIn The input string to prepare.
	 * @return The required string, either encoded or not.
	 */
	private static String prepareStringForWeb(String strIn) {
		String strReturn;
		if (isEncryptionEnabled) {
			strReturn = strIn;
		} else {
			// With encryption on, values go out raw; otherwise they are form-encoded, so "a b&c"
			// becomes "a+b%26c". The one-argument encode uses the platform default charset, UTF-8
			// on Android.
			strReturn = URLEncoder.encode(strIn);
		}
		return strReturn;
	}
	/**
	 * Processes the headers and sets the api variables accordingly.
	 *
	 * @param headers The server response headers
	 */
	private static void processHeaders(Map<String,List<String>> headers) {
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "\n\n\n");
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "---------------------------------------------");
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "Processing Headers...");
		// Null headers leave sortedKeys null, because loadServerConfig cleared it, so the loop
		// takes the bad-headers path.
		if (headers == null) {
			UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "Null headers received");
		} else {
			Iterator<String> iterator = headers.keySet().iterator();
			String strKey = "";
			// Reset the hash tables
			advertOrder.clear();
			advertOrderTimeouts.clear();
			// Run the enumeration and assign values accordingly
			while (iterator.hasNext()) {
				strKey = iterator.next();
				UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", strKey + "\t\t\t -> " + headers.get(strKey));
				// Check whether this is an order or a timeout mapping
				if (strKey.toLowerCase().contains(AD_SOURCE_KEY)) {
					try {
						// The precedence number is the header name after the prefix, and the value
						// is the source type. For example, "x-nad-adsource2: 3" maps precedence 2
						// to AdMob. The suffix is taken by position, so a name that contains the
						// prefix without starting with it fails to parse and is skipped.
						advertOrder.put(Integer.parseInt(strKey.substring(AD_SOURCE_KEY.length())), Integer.parseInt(headers.get(strKey).get(0)));
					} catch (Exception e) { e.printStackTrace(); }
				} else if (strKey.toLowerCase().contains(AD_SESSION_ID_KEY)) {
					strSessionID = headers.get(strKey).get(0);
				} else if (strKey.toLowerCase().contains(AD_TIMEOUT_KEY)) {
					try {
						// Timeouts use the same layout, in seconds: "x-nad-timeout2: 15" gives
						// precedence 2 a 15 s refresh.
						advertOrderTimeouts.put(Integer.parseInt(strKey.substring(AD_TIMEOUT_KEY.length())), Integer.parseInt(headers.get(strKey).get(0)));
					} catch (Exception e) { e.printStackTrace(); }
				} else if (strKey.toLowerCase().contains(AD_ERROR_KEY)) {
					try {
						nErrorID = Integer.parseInt(headers.get(strKey).get(0));
					} catch (Exception e) {
						nErrorID = -1;
					}
				} else if (strKey.toLowerCase().contains(AD_LUAD_KEY)) {
					try {
						nLuad = Integer.parseInt(headers.get(strKey).get(0));
					} catch (Exception e) {
						nLuad = 0;
					}
				} else if (strKey.toLowerCase().contains(AD_GTO_KEY)) {
					try {
						// This converts seconds to milliseconds, so 30 becomes 30000. The product
						// is computed in int before widening, so values above 2147483 seconds
						// wrap.
						lServerGTO = Integer.parseInt(headers.get(strKey).get(0)) * 1000; // Convert to miliseconds
					} catch (Exception e) {
						lServerGTO = 0;
					}
				}
			}
			// Extract both keys and sort them for later use
			sortedKeys = new Integer[advertOrder.keySet().size()];
			advertOrder.keySet().toArray(sortedKeys);
			Arrays.sort(sortedKeys);
			UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "Done.");
			UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "---------------------------------------------");
			UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "\n\n\n");
		}
	}
	/**
	 * Updates the enable+visible advertisement combination value
	 */
	private static void refreshVisibility() {
		// This is posted because the flags are changed from the advert thread.
		mHandler.post(new Runnable() {
			public void run() {
				if (advertLayout != null) {
					// Until an advert type has been loaded the layout stays hidden, even after
					// setAdvertVisible(true).
					if (nLoadedAdvertType == -1)
						advertLayout.setVisibility(View.INVISIBLE);
					else
						advertLayout.setVisibility(bVisible && !bDisable ? View.VISIBLE : View.INVISIBLE);
				}
			}
		});
	}
	/**
	 * This method reloads the current {@link AdvertView} settings to the new layout given.
	 * 
	 * @param layout The new Layout to put the {@link AdvertView} in.
	 */
	public static void reload(RelativeLayout layout) {
		// Reloading always resumes a paused loop.
		bPauseAdvert = false;
		reload(layout, nCurrentAdvertRule);
	}
	/**
	 * This method reloads the current {@link AdvertView} settings to the new layout given.
	 * 
	 * @param parentLayout The new Layout to put the {@link AdvertView} in.
	 * @param nAdvertRule The new rule to set on the {@link AdvertView}.
	 */
	public static void reload(RelativeLayout parentLayout, int nAdvertRule) {
		if (AdvertView.isRunning()) {
			// Check if this is a different layout from the last one
			if (AdvertView.parentLayout != parentLayout) {
				// This acts only while the thread runs and the parent actually changed. The layout
				// is detached from its old parent before setPosition attaches it to the new one.
				if (AdvertView.advertLayout.getParent() instanceof RelativeLayout) {
					((RelativeLayout)AdvertView.advertLayout.getParent()).removeView(AdvertView.advertLayout);
				}
				AdvertView.parentLayout = parentLayout;
				setAdvertProperties(nAdvertRule);
			}
		}
	}
	/**
	 * Resets all the internal members
	 */
	private static void reset() {
		// Reset objects
		mHandler = new Handler();
		// Stop and delete each web connection
		if (webConnection != null) {
			webConnection.stopConnection();
			webConnection = null;
		}
		if (webConnectionForEvents != null) {
			webConnectionForEvents.stopConnection();
			webConnectionForEvents = null;
		}
		// Hide and disable the advert
		setAdvertVisible(false);
		disableAdvert(true);
		// Reset the ad views
		googleAdMobView = null;
		adRequest = null;
		googleAdView = null;
		adSenseSpec = null;
		// Stop and delete the namco view
		if (namcoCrossView != null) {
			namcoCrossView.stopLoading();
			namcoCrossView.clearView();
			namcoCrossView.loadData("<html></html>", "text/html", "utf-8");
		}
		namcoCrossView = null;
		// Reset other fields
		strServerUrl = "";
		strLoadedResponse = "";
		nLoadedAdvertType = -1;
		nErrorID = -1;
		strSessionID = null;
		nLuad = 0;
		lServerGTO = 0;
		// GTO is measured from this moment until the first successful download.
		lGTOStartTime = System.currentTimeMillis();
		lClientGTO = 0;
		bEnableGTO = false;
		advertOrder = new Hashtable<Integer, Integer>();
		advertOrderTimeouts = new Hashtable<Integer, Integer>();
		sortedKeys = null;
		nCurrentAdvertIndex = -1;
		nAdvertRefresh = 0;
		lAdvertStart = 0;
		lAdvertLag = 0;
		bVisible = false;
		bDisable = false;
		bLoadConfigError = false;
		nCurrentAdvertRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
		bPauseAdvert = false;
		// This is restored to true so that a later start runs its loop again; reset is also what
		// the thread calls on exit after stop.
		bAdvertAlive = true;
		// Reset encryption and connection objects
		isEncryptionEnabled = false;
		webConnection = null;
		webConnectionForEvents = null;
		// Clearing margins
		nMarginLeft = 0;
		nMarginTop = 0;
		nMarginRight = 0;
		nMarginBottom = 0;
		// Reset server configuration values
		bDownloadedServerConfig = false;
	}
	/**
	 * Resets the client GTO so that the server GTO is used instead.
	 */
	public static void resetClientGTO() {
		// -1 is the marker that makes the loop use the server GTO.
		lClientGTO = -1;
	}
	/**
	 * Runs the currently loaded advert or load a new advert accordingly.
	 */
	private static void runAdverts() {
		// First of all, update the visibility of the current advert
		refreshVisibility();
		// Second we load the advertisement
		loadAdvert();
	}
	/**
	 * Sends an event regarding the given advertisement state/type to the server.
	 * @param nEventId The type of the event: see AdEvent for details.
	 * @param nAdId The ad type id: see AdvertView.AD_x for details.
	 */
	private static void sendEventToServer(int nEventId, int nAdId) {
		// Build the querystring
		String strEvent = "sessionid=" + strSessionID + "&event=" + nEventId + "&adid=" + nAdId;
		// Send an update to the server
		if (webConnectionForEvents != null) {
			webConnectionForEvents.enableEncryption(isEncryptionEnabled);
			// The event connection is shared, so the previous event's response is awaited before
			// the next request is sent. The session id goes out without URL encoding.
			webConnectionForEvents.waitForServerResponse();
			webConnectionForEvents.sendRequest(strServerUrl + "/?" + strEvent);
			if (webConnectionForEvents.getError() != -1) { }
		}
	}
	/**
	 * <p>The method sets the advertisement properties on the advertLayout.
	 * The properties include the Layout rule and the background color.<br>
	 * This major method also updates the dimensions of the layout according to the
	 * relevant dpi ratio.</p>
	 */
	private static void setAdvertProperties(int nRule) {
		// Set the position of the advert
		setPosition(nRule);
		// Set the background color
		advertLayout.setBackgroundColor(0xFF444444);
	}
	/**
	 * Updates the refresh value and sets the advert's starting time
	 */
	private static void setAdvertStart() {
		try {
			// Timeouts arrive in seconds, so 15 gives 15000 ms. A missing timeout for the current
			// source, or a null sortedKeys, throws here and falls back to AD_DEFAULT_REFRESH_TIME
			// (10000 ms).
			nAdvertRefresh = advertOrderTimeouts.get(sortedKeys[nCurrentAdvertIndex]).intValue() * 1000; // Multiplication is conversion from sec to ms
		} catch (Exception e) {
			nAdvertRefresh = AD_DEFAULT_REFRESH_TIME;
			e.printStackTrace();
		}
		lAdvertStart = System.currentTimeMillis();
	}
	/**
	 * <p>This method sets the visibility of the adverts component.</p>
	 * @param bVisible The visibility of the advert - true for visible, false for hidden.
	 */
	public static void setAdvertVisible(boolean bVisible) {
		AdvertView.bVisible = bVisible;
		// Update the visibility of the current advert
		refreshVisibility();
	}
	/**
	 * Sets the new client GTO value (after having converted it into miliseconds).
	 * @param nClientGTO GTO in seconds
	 */
	public static void setClientGTO(int nClientGTO) {
		// Seconds are multiplied in int, so 20 becomes 20000 and inputs above 2147483 wrap.
		lClientGTO = nClientGTO * 1000;
	}
	/**
	 * This method is a utility method that enables you to set margins to the {@link AdvertView} display.
	 * 
	 * @param nLeft The left margin
	 * @param nTop The top margins
	 * @param nRight The right margin
	 * @param nBottom The bottom margin
	 */
	public static void setMargins(int nLeft, int nTop, int nRight, int nBottom) {
		AdvertView.nMarginLeft = nLeft;
		AdvertView.nMarginTop = nTop;
		AdvertView.nMarginRight = nRight;
		AdvertView.nMarginBottom = nBottom;
		setAdvertProperties(nCurrentAdvertRule);
	}
	/**
	 * Updates the maximum height of the advert
	 */
	@SuppressWarnings("unused")
	private static void setMaxHeight(int nHeight) {
		MAX_HEIGHT = nHeight;
	}
	/**
	 * This method sets the current advert position (according to RelativeLayout)
	 * @param nPosition The position to put the advert in.
	 */
	public static void setPosition(int nPosition) {
		AdvertView.nCurrentAdvertRule = nPosition;
		// Set the layout parameters according to the given constraint
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(nPosition);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.setMargins(nMarginLeft, nMarginTop, nMarginRight, nMarginBottom);
		// Add the advert layout to the parent, and load the advertisement
		parentLayout.removeView(advertLayout);
		parentLayout.addView(advertLayout, params);
		// setSize must follow addView, because it writes into the layout params that addView
		// attached.
		setSize(MAX_WIDTH, MAX_HEIGHT);
	}
	/**
	 * This method updates the dimensions of the actual advert, based on
	 * its bounding advert-rectangle and the dpi.
	 * 
	 * @param nWidth The required max width of the advert.
	 * @param nHeight The required max height of the advert.
	 */
	public static void setSize(int nWidth, int nHeight) {
		float density = 
			advertLayout.getContext().getResources().getDisplayMetrics().density;
		// Update  the size parameters of the layout
		advertLayout.getLayoutParams().width = (int)(nWidth * density);
		advertLayout.getLayoutParams().height = (int)(nHeight * density);
	}
	/**
	 * Sets the Server URL to send the ad requests at.
	 * @param strServerUrl
	 */
	public static void setUrl(String strServerUrl) {
		AdvertView.strServerUrl = strServerUrl;
	}
	/**
	 * Prints out the advertisement visibility and height to the log.
	 */
	@SuppressWarnings("unused")
	private static void showDebugInfo() {
		UniteLog.PRINTF(LEVEL.SCREEN, "NAB_DEBUG", String.format("Advert Info:\n\t isAdvertVisible()=%s\n\t getAdvertHeight()=%d",
			isAdvertVisible(),
			getAdvertHeight()));
	}
	/**
	 * <p>This method is the heart of the {@link AdvertView}, and is responsible for checking the 
	 * {@link AdvertView} state, downloading the session ID, downloading if necessary and loading
	 * the advertisement upon gained confirmation.
	 */
	public static void start() {
		// If the thread is alive, do nothing
		if (advertThread == null || !advertThread.isAlive()) {
			// Create the main thread to handle requests
			advertThread =
			new Thread("AdvertView-" + (nThreadCounter++)) {
				// Order matters. The connections and views must exist before the configuration
				// checks and the first request. checkAdvertConfigurations throws, ending the
				// thread, when a requested source is misconfigured.
				public void run() {
					try {
						// Prepare a looper for this thread
						Looper.prepare();
						// Build the connection data
						initializeObjects();
						// Sanity checks
						checkAdvertConfigurations();
						// Download the server configuration for the first time and process it
						downloadServerConfig(buildUrl(strServerUrl));
						// The first configuration is downloaded and applied at once. From here on,
						// downloads fill strServerResponse and mapServerHeaders, and
						// loadServerConfig moves them into the active fields, so one configuration
						// is held ahead of the one in use.
						loadServerConfig();
						// Loop continuously until flag is given
						do {
							// Check for thread pause
							if (bPauseAdvert) {
								// Wait just enough for the CPU to share enough time with others
								try {
									Thread.sleep(65l);
								} catch (Exception e) { }
							} else {
								// Check if there is connectivity
								if (!isNetworkAvailable()) {
									UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "--- NO CONNECTIVITY ---");
									bLoadConfigError = true;
								} else {
									if (null == sortedKeys || sortedKeys.length == 0) {
										UniteLog.PRINTF(LEVEL.INFO, "NAB_DEBUG", "--- BAD HEADERS ---");
										bLoadConfigError = true;
										// Re-download the server configuration
										bDownloadedServerConfig = false;
										// Load the server configuration again
										downloadServerConfig(buildUrl(strServerUrl));
										// Reload
										loadServerConfig();
									} else {
										bLoadConfigError = false;
									}
								}
								// Check for configuration errors
								if (bLoadConfigError) {
									// If we were unable to load the advert for the first time we must hide it
									if (bLoadedAtLeastOnce == false) {
										// The layout is hidden only if no advert was ever shown.
										// After the first one, configuration errors leave the last
										// advert in place.
										disableAdvert(true);
									}
									try {
										// This is the retry period for connectivity and header
										// errors.
										Thread.sleep(3000l);
									} catch (Exception e) { }
								} else {
									// Check if lag was measured
									if (lAdvertLag != 0) {
										// lAdvertLag is non-zero only between
										// startCountingServerLag and stopCountingServerLag, that
										// is, while an advert is loading. During that time the
										// loop idles in 65 ms steps and neither downloads nor
										// rotates until the load callback sets it back to zero.
										try {
											Thread.sleep(65l);
										} catch (Exception e) { }
									} else {
										// Download the server configuration
										// this tells us which AD to load - if any
										downloadServerConfig(buildUrl(strServerUrl));
										// First check if the advert is visible or not
										if (bVisible == false) {
											// While hidden the loop only idles, though a
											// configuration may already have been prefetched
											// above.
											try {
												Thread.sleep(65l);
											} catch (Exception e) { }
										} else {
											// Let the advert at least be enabled (though it might not be visible)
											disableAdvert(false);
											// Here we fix the problem with new ads not being on top of other views
											if (advertLayout.isShown() == false) {
												mHandler.post(new Runnable() {
													public void run() {
														parentLayout.bringChildToFront(advertLayout);
													}
												});
											}
											// Check if we need to load the advert (first time, and when advert refresh timed out).
											if (nCurrentAdvertIndex == -1 || (System.currentTimeMillis() - lAdvertStart) > nAdvertRefresh) {
												// Update the current advert index 
												nCurrentAdvertIndex++;
												// Check if we went through all the ad sources
												if (nCurrentAdvertIndex == sortedKeys.length) {
													// Load the downloaded server configuration
													loadServerConfig();
													// Re-download the server configuration
													downloadServerConfig(buildUrl(strServerUrl));
													// And set the current index to zero again
													nCurrentAdvertIndex = 0;
												} else {
													// Rotation moves one source per refresh period.
													// Reaching sortedKeys.length applies the prefetched
													// configuration and restarts at 0, so with 3 sources
													// the index runs -1, 0, 1, 2, then 3 becomes 0. The
													// modulo matters only when a GTO reload shrank
													// sortedKeys: index 4 with 2 keys becomes 0.
													nCurrentAdvertIndex = (nCurrentAdvertIndex % sortedKeys.length);
												}
												// Run the adverts
												runAdverts();
											} else if (bEnableGTO) {
												// Check if we're passed the GTO
												long lGtoDuration = 0;
												// Get the GTO to compare against
												if (lClientGTO == -1)
													lGtoDuration = lServerGTO;
												else 
													lGtoDuration = lClientGTO;
												// A client GTO of -1 (after resetClientGTO) means
												// the server's x-nad-gto value is used. The default
												// client GTO of 0 gives a duration of 0, so no
												// reload happens until setClientGTO or
												// resetClientGTO is called. For example, an
												// x-nad-gto of 30 expires 30000 ms after the last
												// successful download.
												if (lGtoDuration > 0 && ((System.currentTimeMillis() - lGTOStartTime) > lGtoDuration)) {
													UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "GTO expired");
													// Update the server configuration
													loadServerConfig();
													if (sortedKeys != null && nCurrentAdvertIndex >= sortedKeys.length)
														nCurrentAdvertIndex = 0;
													// Reload the adverts
													runAdverts();
												}
											}
											// Wait time...
											try {
												// This is the main tick, so refresh and GTO expiry
												// are checked at about 250 ms resolution.
												Thread.sleep(250l);
											} catch (Exception e) { }
										} // END Inner-Visibility
									} // END Outer-Visibility
								}
							}
						} while(bAdvertAlive);
						// Reset the engine on Exit
						reset();
					} catch (Exception e) {
						// Any exception ends the thread here without reset, so isRunning turns
						// false and the last state stays until the next init.
						UniteLog.PRINTF(LEVEL.ERROR, "NAB_DEBUG", "AdvertView FAILED: " + e.getMessage());
					}
				}
			};
			advertThread.start();
		}
	}
	/**
	 * This method starts measuring the advert loading lag by setting lAdvertLag
	 * to the current time.
	 */
	private static void startCountingServerLag() {
		// A non-zero value marks a load in progress and holds the main loop.
		lAdvertLag = System.currentTimeMillis();
	}
	/**
	 * This function ends the advert thread loop (the thread then resets the engine)
	 * and hides the advert.
	 */
	public static void stop() {
		// The thread reads this flag only at the end of its current pass, which may include a
		// sleep of up to 3 s, and then calls reset.
		bAdvertAlive = false;
		if (advertLayout != null)
			advertLayout.setVisibility(View.INVISIBLE);
	}
	/**
	 * This method ends measuring the advert loading lag, adds the measured lag to the
	 * refresh time and resets the lag.
	 */
	private static void stopCountingServerLag() {
		if (lAdvertLag != 0) {
			// Lag is end time minus start time. A start at 1000 and a finish at 1800 give 800, so
			// a 10000 ms refresh becomes 10800. If no start was recorded, 0 is added.
			lAdvertLag = System.currentTimeMillis() - lAdvertLag;
		}
		// Calculate the actual refresh time according to the lag
		nAdvertRefresh += lAdvertLag;
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "AdvertLag: " + lAdvertLag);
		UniteLog.PRINTF(LEVEL.DEBUG, "NAB_DEBUG", "refresh: " + nAdvertRefresh);
		// Reset the lag
		lAdvertLag = 0;
	}
	/**
	 * Contains possible ad events that can happen
	 */
	static private class AdEvent {
		/**
		 * These codes are sent as the event parameter.
		 */
		static private int SHOW = 1;
		static private int CLICK = 2;
		static private int ERROR = 3;
	}
	static private class AdMobInfo {
		/** The AdMob ad unit ID */
		static private String UNIT_ID = null;
	}
	static private class AdSenseInfo {
		/** The AdSense client ID */
		static private String CLIENT_ID = null;
		/** The AdSense client's company name */
		static private String COMPANY_NAME = null;
		/** Name others know your application by */
		static private String APP_NAME = null;
		/** AdSense channel ID */
		static private String CHANNEL_ID = null;
		/**
		 * Enables AdSense test ads, for development and testing.
		 */
		static private boolean bAdSenseTest = true;
	}
	static private class NamcoBarInfo {
		static String APP_VERSION = null;
		static String GAME_ID = null;
		static String PROTOCOL_VERSION = null;
		static String PLATFORM_ID = null;
	}
}
