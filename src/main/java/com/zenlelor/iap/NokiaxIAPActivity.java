/*
 * Connects the app to the payment enabler's in-app billing service and keeps a per-product
 * purchase count that mirrors the product list from IAPManager. Initialize loads the product ids
 * and their stored counts. CheckProductsState and RestorePurchases either act at once or bind the
 * service and set a flag, which onServiceConnected acts on once the binder arrives. Price lookups
 * and purchase restores run on AsyncTask background threads, write the shared price and state
 * arrays, and report through IAPManager callbacks. MakeRequestPurchase launches the buy flow; its
 * result must be passed to onActivityResult, which counts, saves and reports the purchase, and
 * consumes it for products that are not maintained.
 */
package com.zenlelor.iap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.zenlelor.iap.NokiaX.NokiaxProductDetails;
import com.zenlelor.iap.NokiaX.NokiaxPurchase;
import com.nokia.payment.iap.aidl.INokiaIAPService;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

public class NokiaxIAPActivity implements ServiceConnection {
	public static String PURCHASE_IN_PROGRESS_FOR_PRODUCT = "";
	public static final String KEY_NOT_IN_PROGRESS = "NOTINPROGRESS";
	public static final String PRODUCT_ID_KEY = "PRODUCTKEY";
	/**
	 * Becomes true only after getPurchases gets an OK response and saves the refreshed counts.
	 */
	public static boolean purchases_asked = false;
	/**
	 * Default used when a response bundle or intent has no RESPONSE_CODE, and the starting code in
	 * isBillingAvailable when no service is bound.
	 */
	public static final int RESULT_ERR = -100;
	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELED = 1;
	public static final int RESULT_BILLING_UNAVAILABLE = 3;
	public static final int RESULT_ITEM_UNAVAILABLE = 4;
	public static final int RESULT_DEVELOPER_ERROR = 5;
	public static final int RESULT_ERROR = 6;
	public static final int RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int RESULT_ITEM_NOT_OWNED = 8;
	public static final int RESULT_NO_SIM_CARD = 9;
	private static final String ENABLER_PACKAGENAME = "com.nokia.payment.iapenabler";
	private static final String IAP_NOKIA_X_PREFS = "IAP_NOKIA_X";
	private static String ITEM_TYPE_INAPP = "inapp";
	/**
	 * Binder proxy set in onServiceConnected; callers go through isBillingAvailable, which checks
	 * npayAvailable, before using it.
	 */
	public INokiaIAPService npay;
	public final static int API_VERSION = 3;
	public final static String ID_KEY = ".id";
	private static final String DEBUG_TAG = "NokiaxIAPActivity";
	public final static String PREFLOAD_FAILED = "FAIL";
	/**
	 * Price strings in the same order as m_pIAPIids, created and filled by getProductsDetails;
	 * null until the first successful details response.
	 */
	private String[] m_pIAPPrices = null;
	private String[] m_pIAPIids = null;
	/**
	 * Per-product purchase counter at the same index as m_pIAPIids; a value above 0 means owned,
	 * and SavePrefs persists it under each full product name.
	 */
	private int[] m_pProducstState = null;
	private String m_szCurrency = null;
	public boolean npayAvailable = false;
	/**
	 * Pending-operation flags: RestorePurchases and CheckProductsState set them when they must
	 * bind first, and onServiceConnected consumes them.
	 */
	public boolean m_bOperationRestore = false;
	public boolean m_bOperationCheck = false;
	private Activity m_MainActivity = null;

	/**
	 * Returns the position of the first entry in m_pIAPIids equal to the full name, or -1;
	 * m_pIAPIids must already be set by Initialize.
	 */
	private int GetProductIndex(String arg_szProductName) {
		int nProductIndex = -1;
		// Map product name to index(position) in iap
		// info buffers
		for (int i = 0; i < m_pIAPIids.length; i++) {
			if (arg_szProductName.equals(m_pIAPIids[i])) {
				nProductIndex = i;
				break;
			}
		}
		return nProductIndex;
	}

	/**
	 * Marks one owned product as restored. Only products flagged isMaintained are reported with
	 * status 7 and have their counter raised. An empty name, which GetProductName returns for an
	 * unknown id, is only logged.
	 */
	private void RestoreProduct(String productId) {
		if (!productId.isEmpty()) {
			IAPManager.IAPProductData product = IAPManager.getProductById(productId);
			if (product != null && product.isMaintained) {
				IAPManager.PurchaseResponse(productId, 7);
				int nProductIndex = GetProductIndex(productId);
				// The bound check covers index -1 for names that are not in the list.
				if ((nProductIndex >= 0) && (nProductIndex < m_pProducstState.length)) {
					m_pProducstState[nProductIndex]++;
				} 
				if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Restoring product " + productId);
			} else {
				if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Unable to restore product " + productId);
			}
		} else {
			if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Unable to restore product " + productId);
		}
	}

	/**
	 * The enabler's signing certificate is checked before binding; on a mismatch the service is
	 * marked unavailable, a message is shown and the exception reaches the caller. Binding is
	 * asynchronous, so results arrive later in onServiceConnected.
	 */
	private void connectToService() throws GeneralSecurityException {
		if (!verifyFingerprint()) {
			npayAvailable = false;
			IAPManager.showMessage("in_app_purchase", "msg_nokia_iap_unavailable", "BUTTON_OK");
			throw new GeneralSecurityException("Enabler fingerprint incorrect. Billing unavailable");
		}

		Intent serviceIntent = new Intent(
				"com.nokia.payment.iapenabler.InAppBillingService.BIND");
		// Setting the package makes the intent explicit, so only the enabler package can answer
		// the bind.
		serviceIntent.setPackage(ENABLER_PACKAGENAME);
		m_MainActivity.bindService(serviceIntent, this,
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * Consumes a purchase so it can be bought again; returns true only when the service answers
	 * RESULT_OK, and false when billing is unavailable or the remote call fails.
	 */
	private boolean consumeProduct(String productId, String purchaseData) {
		boolean success = false;
		if (isBillingAvailable()) {
			try {
				if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Consuming product: " + productId
						+ " PurchaseToken: " + purchaseData);

				int responseCode = npay.consumePurchase(API_VERSION,
						m_MainActivity.getPackageName(), productId,
						purchaseData);
				if (responseCode == RESULT_OK) {
					success = true;
				}
			} catch (RemoteException e) {
				if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, e.getMessage(), e);
			}
		}
		return success;
	}

	/**
	 * Turns each pair of hex digits into one byte, high digit first: "1aF0" gives {0x1A,
	 * (byte)0xF0}. The input needs an even length.
	 */
	private static byte[] hexStringToByteArray(String str) {
		int len = str.length();
		byte[] hex = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			hex[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character
					.digit(str.charAt(i + 1), 16));
		}
		return hex;
	}

	/**
	 * Returns true only when the enabler package is installed, has exactly one signature, and the
	 * SHA-1 digest of that signature equals the hex fingerprint from the app settings; a missing
	 * package or digest algorithm yields false.
	 */
	private boolean verifyFingerprint() {
		boolean verified = false;
		try {
			PackageInfo packageInfo = m_MainActivity.getBaseContext()
					.getPackageManager()
					.getPackageInfo(ENABLER_PACKAGENAME, PackageManager.GET_SIGNATURES);
			if (packageInfo.signatures.length == 1) {
				MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
				byte[] fingerprint = messageDigest.digest(packageInfo.signatures[0].toByteArray());
				byte[] expectedFingerprint = hexStringToByteArray(AppConfig.getSetting(AppConfig.Setting.ID.NOKIA_X_FINGERPRINT));
				if (Arrays.equals(fingerprint, expectedFingerprint)) {
					verified = true;
					Log.i("isBillingAvailable", "Nokia X IAP signature verified");
				}
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verified;
	}

	/**
	 * The check flag is set first, so if binding is needed onServiceConnected fetches the details
	 * once connected; a failed fingerprint check reports failure to native code at once.
	 */
	public void CheckProductsState() {
		m_bOperationCheck = true;
		if (npayAvailable) {
			getProductsDetails();
		} else {
			try {
				connectToService();
			} catch (GeneralSecurityException e) {
				if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "Npay initialization FAILED: "+e.getMessage(), e);
				if (AppConfig.isNativeEnabled()) IAPManager.nativeCheckProductsStateFailedCallback(true);
			}
		}
	}

	/**
	 * unbindService throws when the service was never bound or is already unbound, and the catch
	 * absorbs that. Afterwards the activity and arrays are null, so Initialize must run again
	 * before other calls.
	 */
	public void CleanUp() {
		try {
			m_MainActivity.unbindService(this);
			npayAvailable = false;
			if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Service disconnected");
		} catch (Exception e) {
			if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Service was cleared up already previously");
		}

		m_MainActivity = null;
		m_pIAPPrices = null;
		m_pIAPIids = null;
		m_pProducstState = null;
	}


	/**
	 * Falls back to IAPManager's default until getProductsDetails has parsed a currency.
	 */
	public String GetCurrency() {
		if (m_szCurrency == null) 
			return IAPManager.s_szDefaultCurrency;
		return m_szCurrency;
	}

	public void GetPricingInfo() {
		if (m_pIAPPrices != null)
			IAPManager.setIAPPricesAndApplicationDesc(m_pIAPPrices, null);
		else {
			if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "GetPricingInfo:  m_pIAPPrices is null");
		}
	}

	/**
	 * Returns the text after the first ".id": "shop.idlife1" gives "life1", while "shop.id", with
	 * nothing after it, gives an empty string.
	 */
	public String GetProductID(String arg_szFullName) {
		String szProductID = "";
		int nOffset = arg_szFullName.indexOf(ID_KEY, 0);
		// Take the part after the ".id" keyword, if anything follows it
		if ((nOffset + ID_KEY.length()) < arg_szFullName.length()) {
			szProductID = arg_szFullName.substring(nOffset + ID_KEY.length());
		}
		return szProductID;
	}

	/**
	 * Reverse of GetProductID: it finds the first full name containing ".id" plus the id, so
	 * "life1" matches "shop.idlife1". Being a substring test, it would also match "shop.idlife10",
	 * so list order decides. Returns an empty string when nothing matches or the list is not
	 * loaded.
	 */
	public String GetProductName(String szProductID) {
		// Map product id (e.g. life1, coin2) to its full name in the iap list
		if (m_pIAPIids != null) {
			int i = 0;
			szProductID = ".id" + szProductID;
			for (i = 0; i < m_pIAPIids.length; i++) {
				if (m_pIAPIids[i].contains(szProductID))
					return m_pIAPIids[i];
			}
		}
		return "";
	}

	/**
	 * Must be called before anything else, since most methods read m_MainActivity and m_pIAPIids.
	 * A null product list disables the market and skips loading stored counts.
	 */
	public void Initialize(Activity arg_MainActivity) {
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "[NokiaxIAPActivity] Initialize()");
		m_MainActivity = arg_MainActivity; 

		m_pIAPIids = IAPManager.getIAPList();
		
		if(m_pIAPIids == null) {
			AppConfig.s_bDisableMarket = true;
		} else {
			// Load IAP prefs
			LoadPrefs();
		}
	}

	/**
	 * Reads each product's stored counter from the private preferences file, defaulting to 0 for
	 * products never saved; an existing array is reused rather than reallocated.
	 */
	public void LoadPrefs() {
		// Load saved in-app-purchase information
		boolean bShouldInit = false;
		SharedPreferences settings = m_MainActivity.getSharedPreferences(IAP_NOKIA_X_PREFS, 0);
		if (settings != null) {
			if(m_pIAPIids != null){
				if (m_pProducstState == null)
					m_pProducstState = new int[m_pIAPIids.length];

				for (int i = 0; i < m_pIAPIids.length; i++) {
					m_pProducstState[i] = settings.getInt(m_pIAPIids[i], 0);
					Log.d(DEBUG_TAG, "LoadPrefs: m_pProducstState["+i+"] = "+m_pProducstState[i]);
				}
			} else {
				bShouldInit = true;
			}
		} else {
			bShouldInit = true;
		}

		// Initializing to 0, if no settings were loaded or nothing was saved
		if (bShouldInit) {
			if (m_pProducstState == null)
				m_pProducstState = new int[m_pIAPIids.length];

			for (int i = 0; i < m_pIAPIids.length; i++) {
				m_pProducstState[i] = 0;
			}
		}

		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "LoadPrefs: Loading IAP Purchase Data: bShouldInit = " + bShouldInit);
	}

	/**
	 * The purchase is requested by short id, so szProductName must contain ".id"; developerPayload
	 * is only logged. Exceptions from startPayment are printed, not passed on.
	 */
	public void MakeRequestPurchase(String szProductName, String developerPayload) {
		String productID = GetProductID(szProductName);

		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "[BILLING] >>>>> NokiaxIAPActivity::MakeRequestPurchase() : sku = "+ szProductName + ", developerPayload = "+developerPayload);
		try {
			startPayment(m_MainActivity, productID);
		} catch (Exception e) {
			System.out.println("Exception while starting payment: " + e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * Reports stored ownership without contacting the service. Each maintained product gets status
	 * 7 when its counter is above 0 and 3 otherwise, and native code is told only about owned
	 * ones. Products unknown to IAPManager are skipped with a warning.
	 */
	public void RestorableProductsCallback() {
		// Restore purchase status of Restorable Products
		if ((m_pIAPIids != null) && (m_pProducstState != null)) {
			for (int i = 0; i < m_pIAPIids.length; i++) {	
				IAPManager.IAPProductData product = IAPManager.getProductById(m_pIAPIids[i]);
				if(product == null) {
					if (AppConfig.isDebugEnabled()) Log.w(DEBUG_TAG, DEBUG_TAG+"/ RestorableProductsCallback - Could not get product for id: "+m_pIAPIids[i]);
				} else if(product.isMaintained) {
					IAPManager.PurchaseResponse(m_pIAPIids[i], (m_pProducstState[i] > 0) ? 7 : 3);
					if(AppConfig.isNativeEnabled()) {
						if(m_pProducstState[i] > 0) {
							IAPManager.nativeRestoreTransactionCallback(m_pIAPIids[i]);
						}
					}
				}
			}
		} else {
			if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, DEBUG_TAG+"/ RestorableProductsCallback - Local Purchase Restore failed");
		}
	}

	/**
	 * There are three paths. With IAPManager offline, the stored counts are replayed. With the
	 * service bound, the store is queried. Otherwise binding starts, and the restore flag makes
	 * onServiceConnected run getPurchases.
	 */
	public void RestorePurchases() {
		m_bOperationRestore = true;
		// If not connected, restore purchases locally.
		if (!IAPManager.isConnected()) {
			RestorableProductsCallback();
		} else {
			if (npayAvailable) {
				getPurchases();
			} else {
				try {
					connectToService();
				} catch (GeneralSecurityException e) {
					if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "Npay initialization FAILED: "+e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Writes every counter under its full product name with a synchronous commit; m_pProducstState
	 * must be as long as m_pIAPIids.
	 */
	public void SavePrefs() {
		// Save in-app-purchase information
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "SavePrefs: Saving IAP Purchase data");
		SharedPreferences settings = m_MainActivity.getSharedPreferences(IAP_NOKIA_X_PREFS, 0);
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			if (m_pIAPIids != null) {
				for (int i = 0; i < m_pIAPIids.length; i++) {
					editor.putInt(m_pIAPIids[i], m_pProducstState[i]);
				}
			}
			editor.commit();
		}
	}

	/**
	 * Fetches localized prices on a background thread; when billing is unavailable, native code
	 * gets the failure callback at once instead.
	 */
	public void getProductsDetails() {

		if (!isBillingAvailable()) {
			if (AppConfig.isNativeEnabled()) IAPManager.nativeCheckProductsStateFailedCallback(true);
		} else {
			new AsyncTask<Void, String, Void>() {

				// Only the first product parsed sets the currency. The product's short id is
				// mapped back to a full name and then to its index, so the price lands in the slot
				// that matches m_pIAPIids.
				private void parseProductDetails(String productJsonString) throws JSONException {
					if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, productJsonString);
					NokiaxProductDetails productDetails = new NokiaxProductDetails(productJsonString);

					// Set price
					if (m_szCurrency == null) {
						m_szCurrency = new String(productDetails.getCurrency());
					}
					int nProductIndex = GetProductIndex(GetProductName(productDetails.getProductId()));
					// The price array is sized by the response, not by m_pIAPIids, so indexes past
					// its end are skipped here when the service returns fewer details than there
					// are products.
					if ((nProductIndex >= 0) && (nProductIndex < m_pIAPPrices.length))
						m_pIAPPrices[nProductIndex] = productDetails.getPrice();
				}

				@Override
				protected Void doInBackground(Void... params) {

					ArrayList<String> productIDlist = new ArrayList<String>();
					Bundle querySkus = new Bundle();

					// Queries by short id, derived from each product's reduced_id.
					for (int i = 0; i < IAPManager.getProducts().size(); i++) {
						productIDlist.add(GetProductID(IAPManager.getProducts().get(i).reduced_id));
					}
					querySkus.putStringArrayList("ITEM_ID_LIST", productIDlist);
					try {
						Bundle priceInfo = npay.getProductDetails(API_VERSION, m_MainActivity.getPackageName(), ITEM_TYPE_INAPP,
								querySkus);

						// Parse product details
						if (priceInfo.getInt("RESPONSE_CODE", RESULT_ERR) != RESULT_OK ) {
							if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "PRICE - priceInfo was not ok: Result was: "
									+ priceInfo.getInt("RESPONSE_CODE", RESULT_ERR));
						} else {
							ArrayList<String> responseList = priceInfo.getStringArrayList("DETAILS_LIST");

							// Initializing buffer
							if(m_pIAPPrices == null) {
								m_pIAPPrices =  new String[responseList.size()];
								for(int iii = 0; iii < m_pIAPPrices.length; iii++) {
									m_pIAPPrices[iii] = new String("");
								}
							}

							for (String json : responseList) {
								parseProductDetails(json);
							}

							// Update actual prices
							if(AppConfig.isNativeEnabled()) {
								IAPManager.nativeSetCurrencyCallback(m_szCurrency);

								IAPManager.nativeSetPricesCallback(m_pIAPPrices);
								
								// Report that the product check succeeded
								IAPManager.nativeCheckProductsStateSuccesCallback();
								
								// Save pricing info on native code level
								IAPManager.nativeSaveLocalPricesAndCurrency();
							}
						}
					} catch (JSONException e) {
						if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "PRODUCT DETAILS PARSING EXCEPTION: " + e.getMessage(), e);
						if (AppConfig.isNativeEnabled()) IAPManager.nativeCheckProductsStateFailedCallback(true);
					} catch (RemoteException e) {
						if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "PRICE EXCEPTION: " + e.getMessage(), e);
						if (AppConfig.isNativeEnabled()) IAPManager.nativeCheckProductsStateFailedCallback(true);
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
				}
			}.execute();
		}
	}

	/**
	 * Asks the service which products are owned and rebuilds the counters from that answer on a
	 * background thread. When billing is unavailable, nothing happens beyond the message
	 * isBillingAvailable shows.
	 */
	public void getPurchases() {
		if (isBillingAvailable()) {
			new AsyncTask<Void, String, Void>() {

				// An owned id that is not in the product list maps to an empty name, which
				// RestoreProduct only logs.
				private void parsePurchasedData(String purchasedDataJsonString) throws JSONException {
					NokiaxPurchase nokiaxPurchaseObj = new NokiaxPurchase(purchasedDataJsonString);

					String productName = GetProductName(nokiaxPurchaseObj.getProductId());
					RestoreProduct(productName);
				}

				@Override
				protected Void doInBackground(Void... params) {

					ArrayList<String> productIDlist = new ArrayList<String>();
					Bundle query = new Bundle();

					for (int i = 0; i < m_pIAPIids.length; i++) {
						productIDlist.add(GetProductID(m_pIAPIids[i]));
					}
					query.putStringArrayList("ITEM_ID_LIST", productIDlist);
					try {
						Bundle ownedItems = npay.getPurchases(API_VERSION, m_MainActivity.getPackageName(), ITEM_TYPE_INAPP,
								query, null);

						if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "GET PURCHASES RESPONSE CODE: "
								+ ownedItems.getInt("RESPONSE_CODE", RESULT_ERR));

						if (ownedItems.getInt("RESPONSE_CODE", RESULT_ERR) == RESULT_OK) {

							// Reset product state
							for (int i = 0; i < m_pProducstState.length; i++) {
								m_pProducstState[i] = 0;
							}

							// Parse purchased data
							ArrayList<String> responseList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

							for (String purchaseData : responseList) {
								parsePurchasedData(purchaseData);
							}

							// Save preferences
							SavePrefs();
							purchases_asked = true;
						} else {
							if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "GET PURCHASES - response was not ok: Result was: "
									+ ownedItems.getInt("RESPONSE_CODE", RESULT_ERR));
						}
					} catch (JSONException e) {
						if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "PURCHASE DATA PARSING EXCEPTION: " + e.getMessage(), e);
					} catch (RemoteException e) {
						if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "EXCEPTION: " + e.getMessage(), e);
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
				}
			}.execute();
		}
	}

	/**
	 * Fills each product's title, description and price from string resources named reduced_id
	 * plus "_title", "_description" and "_price", keeping the old value when a resource is
	 * missing. Once any product lacks a field, later products are not copied and
	 * setAllIAPProductDetails is not called.
	 */
	public void initProductInfos() {

		String[] ids = new String[IAPManager.getProducts().size()];	
		String[] reduced_ids = new String[IAPManager.getProducts().size()];
		String[] titles = new String[IAPManager.getProducts().size()];
		String[] descriptions = new String[IAPManager.getProducts().size()];
		String[] prices = new String[IAPManager.getProducts().size()];
		int i = 0;
		
		boolean okay = true;
		for (IAPManager.IAPProductData product : IAPManager.getProducts()) {
			// getIdentifier returns 0 when the resource does not exist.
			int _onid = IAPManager.getIdentifier(product.reduced_id + "_title", "string");
			if(_onid == 0){
				if(!IAPManager.isNativeEnabled()){
					Log.e(DEBUG_TAG,  "String " + product.reduced_id + "_title not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			} else {
				String _tmp = m_MainActivity.getString(_onid);
				product.title = _tmp;
			}
			
			_onid = IAPManager.getIdentifier(product.reduced_id + "_description", "string");
			if(_onid == 0){
				if(!IAPManager.isNativeEnabled()){
					Log.e(DEBUG_TAG,  "String " + product.reduced_id + "_description not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			} else {
				String _tmp = m_MainActivity.getString(_onid);
				product.description = _tmp; 
			}

			_onid = IAPManager.getIdentifier(product.reduced_id + "_price", "string");
			if(_onid == 0){
				if(!IAPManager.isNativeEnabled()){
					Log.e(DEBUG_TAG,  "String " + product.reduced_id + "_price not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			} else {
				String _tmp = m_MainActivity.getString(_onid);
				product.price = _tmp; 
			}
			
			// okay is cumulative, so one incomplete product stops the copy of every product that
			// follows.
			okay = okay && (product.reduced_id != null) && (product.id != null) && (product.title != null) && (product.description != null) && (product.price != null);
			if(okay) {
				reduced_ids[i] = product.reduced_id;
				ids[i] = product.id;
				titles[i] = product.title;
				descriptions[i] = product.description;
				prices[i] = product.price;
				i++;
			}
		}

		if(okay) {
			IAPManager.setAllIAPProductDetails(ids, reduced_ids, prices, titles, descriptions, " ", " "); 
		} else {
			if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "IAP Products not set up properly");	
		}

		if (AppConfig.isDebugEnabled()){
			for (i = 0; i < IAPManager.getProducts().size(); i++) {
				IAPManager.IAPProductData lineidProduct = IAPManager.getProducts().get(i);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].id="
						+ lineidProduct.id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].reduces_is="
						+ lineidProduct.reduced_id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].title="
						+ lineidProduct.title);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].descriptions="
						+ lineidProduct.description);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].price="
						+ lineidProduct.price);
			}
		}
	}

	/**
	 * Check if billing is supported; if not, show a message telling why.
	 */
	public boolean isBillingAvailable() {
		
		// With no bound service the code stays RESULT_ERR and leads to the unavailable message; a
		// failed remote call returns false after its own message. Each false result shows a
		// dialog, so every caller that checks billing may show one.
		int responseCode = RESULT_ERR;
		
		if(npayAvailable) {
			
			try {
				responseCode = npay.isBillingSupported(API_VERSION, m_MainActivity.getPackageName(), ITEM_TYPE_INAPP);
			} catch (RemoteException e) {

				if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, e.getMessage(), e);
				IAPManager.showMessage("in_app_purchase", "msg_nokia_no_billing", "BUTTON_OK");
				return false;
			}
		}
		
		boolean result = false;
		switch (responseCode) {
		case RESULT_OK:
			result = true;

			break;
		case RESULT_ERR:
			IAPManager.showMessage("in_app_purchase", "msg_nokia_iap_unavailable", "BUTTON_OK");
			result = false;

			break;
		// A missing SIM card gets its own message; every other non-OK code gets the generic
		// no-billing one.
		case RESULT_NO_SIM_CARD:
			IAPManager.showMessage("in_app_purchase", "msg_nokia_no_simcard", "BUTTON_OK");
			result = false;

			break;
		default:
			IAPManager.showMessage("in_app_purchase", "msg_nokia_no_billing", "BUTTON_OK");
			result = false;

			break;
		}
		return result;
	}

	/**
	 * This is not an Activity override, since the class is a ServiceConnection: the caller must
	 * pass in the result of the request started by startPayment. Results other than
	 * Activity.RESULT_OK are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
		if (resultCode == Activity.RESULT_OK) {
			int responseCode = dataIntent.getIntExtra("RESPONSE_CODE", RESULT_ERR);

			try {
				switch (responseCode) {
				case RESULT_OK:

					// Order matters here: the counter is raised and saved before IAPManager is
					// told of the purchase and its token. Consumption comes last and only for
					// products that are not maintained, so maintained ones stay owned in the
					// store.
					if (dataIntent.getStringExtra("INAPP_PURCHASE_DATA") != null) {
						String strResponse = dataIntent.getStringExtra("INAPP_PURCHASE_DATA");

						NokiaxPurchase nokiaPurchase = new NokiaxPurchase(strResponse);

						String productName = GetProductName(nokiaPurchase.getProductId());
						int nProductIndex = GetProductIndex(productName);
						if ((nProductIndex >= 0) && (nProductIndex < m_pProducstState.length)) {
							m_pProducstState[nProductIndex]++;
						}

						SavePrefs();

						// Trigger callbacks
						IAPManager.PurchaseResponse(productName, 2);
						IAPManager.PurchaseReceiptResponse(productName, nokiaPurchase.getToken());

						// Consume product
						IAPManager.IAPProductData p = IAPManager.getProductById(productName);
						if(p == null) {
							if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "consumeProduct: product not found " + productName);
						} else if(!p.isMaintained) {
							consumeProduct(nokiaPurchase.getProductId(),
									nokiaPurchase.getToken());
						} else {
							if (AppConfig.isDebugEnabled()) Log.w(DEBUG_TAG, "consumeProduct: product is maintained " + productName);
						}
					}
					break;
				case RESULT_USER_CANCELED:
					if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "User canceled purchase dialog");
					IAPManager.PurchaseResponse("", 1);
					break;
				// An already-owned product triggers a full getPurchases refresh instead of a
				// purchase response.
				case RESULT_ITEM_ALREADY_OWNED:
					if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, " User already bought the item");
					getPurchases();
					break;
				default:
					if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Purchase failed: " + responseCode);
					IAPManager.PurchaseResponse("", 1);
					break;
				}
			} catch (Exception e) {
				if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Exception while parsing payment response: " + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		if (AppConfig.isDebugEnabled()) Log.i(DEBUG_TAG, "Nokia X IAP service connected");
		npay = INokiaIAPService.Stub.asInterface(service);
		npayAvailable = true;
		if (isBillingAvailable()) {

			if (m_bOperationRestore) {
				m_bOperationRestore = false;
				getPurchases();
			}

			if (m_bOperationCheck) {
				m_bOperationCheck = false;
				getProductsDetails();
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	/**
	 * Asks the service for a buy intent for the short item id with an empty payload and launches
	 * it with request code 0; the outcome comes back through onActivityResult. Remote errors
	 * propagate to MakeRequestPurchase.
	 */
	public void startPayment(Activity arg_MainActivity, String itemId) throws Exception {
		if (isBillingAvailable()) {
			Bundle buyIntentBundle = npay.getBuyIntent(API_VERSION,
					m_MainActivity.getPackageName(), itemId,
					ITEM_TYPE_INAPP, "");
			PendingIntent pendingIntent = buyIntentBundle
					.getParcelable("BUY_INTENT");

			arg_MainActivity.startIntentSenderForResult(pendingIntent
					.getIntentSender(), Integer.valueOf(0), new Intent(),
					Integer.valueOf(0), Integer.valueOf(0),
					Integer.valueOf(0));
		}
	}
}
