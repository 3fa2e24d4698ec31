/*
 * Connects the Google Play billing helper and license checker to IAPManager, which receives
 * numeric purchase status codes and native callbacks. Initialize must run first: it stores the
 * activity, creates the Handler, reads the product id list and loads per-product purchase counts
 * from shared preferences. CheckProductsState and RestorePurchases create an IabHelper and, once
 * its asynchronous setup succeeds, query either product details (filling the price array and
 * reporting currency) or owned purchases (rebuilding the counts and saving them). Purchases start
 * in MakeRequestPurchase and finish in mPurchaseFinishedListener. The license check reports
 * sandbox state through the LicenseCheckerCallback methods, retrying while attempts remain.
 */
package com.zenlelor.iap;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.zenlelor.iap.Google_v3.IabHelper;
import com.zenlelor.iap.Google_v3.IabResult;
import com.zenlelor.iap.Google_v3.Inventory;
import com.zenlelor.iap.Google_v3.Purchase;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleIAPActivity_v3 implements LicenseCheckerCallback {

	private static final String DEBUG_TAG = "GoogleIAPActivity_v3";
	private static final String IAP_GOOGLE_V3_PREFS = "IAP_GOOGLE_V3";

	/**
	 * Salt passed, with the package name and the device ID, when building the license policy in
	 * isApplicationInSandbox.
	 */
	private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Replaced by a new checker on every isApplicationInSandbox call, including retries.
	 */
	private LicenseChecker mChecker;
	/**
	 * Created in Initialize and handed to every IabHelper built here; CleanUp clears it.
	 */
	Handler mHandler;

	private boolean m_bIsApplicationLicensed = false;
	/**
	 * Decremented before each license check, and dontAllow retries only while it is above zero.
	 * Starting at 2: first check leaves 1, a RETRY runs a second check leaving 0, and a further
	 * RETRY reports sandbox true, so at most two checks run.
	 */
	private int m_nLicenseValidationAttempts = 2;

	/**
	 * Parallel to m_pIAPIids; created in getProductsDetails with empty strings, and kept across
	 * later queries.
	 */
	private String[] m_pIAPPrices = null;
	private String[] m_pIAPIids = null;
	private String m_szCurrency = null;

	// Array for restoring products, indexes represent products, values
	// how many times were purchased (0 = not purchased)
	private int[] m_pProducstState = null;

	/**
	 * Maps the billing result code to an IAPManager status: 0 gives 2 after consuming or keeping
	 * the product, -1005 gives 0, -1003 gives 6, 7 starts a full restore instead of a response,
	 * and every other code gives 1.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			if (AppConfig.isDebugEnabled()) {
				Log.d(DEBUG_TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			}

			// need this for errors
			String productId = new String("");
			String transactionData = new String("");

			if (purchase != null) {
				productId = purchase.getSku();
				transactionData = purchase.getOriginalJson();
			}

			// Non-maintained products are consumed; maintained ones stay owned and are only
			// logged. An unknown id is logged but still reported as status 2.
			if (result.getResponse() == 0) {
				IAPManager.IAPProductData product = IAPManager.getProductById(productId);
				if (product == null) {
					if (AppConfig.isDebugEnabled()) {
						Log.e(DEBUG_TAG, "consumeProduct: product not found " + productId);
					}
				} else if (product.isMaintained == false) {
					// Consume inapp purchase
					consumeProduct(purchase);
				} else {
					if (AppConfig.isDebugEnabled()) {
						Log.w(DEBUG_TAG, "consumeProduct: product is maintained " + productId);
					}
				}
				// The native receipt callback runs before the status response, so native code has
				// the receipt when it sees status 2.
				if (IAPManager.isNativeEnabled()) {
					IAPManager.nativePurchaseReceiptCallback(transactionData, productId, purchase.getSignature());
				}

				IAPManager.PurchaseResponse(productId, 2);
			} else if (result.getResponse() == -1005) {
				IAPManager.PurchaseResponse(productId, 0);
			} else if (result.getResponse() == -1003) {
				IAPManager.PurchaseResponse(productId, 6);
			} else if (result.getResponse() == 7) {
				RestorePurchases();
			} else {
				// All other errors
				IAPManager.PurchaseResponse(productId, 1);
			}
		}
	};

	private Activity m_MainActivity = null;

	// A reference to the service used to send IAP requests
	IabHelper mHelper = null;

	/**
	 * Linear search over m_pIAPIids; returns -1 when the id is absent. Requires m_pIAPIids to be
	 * set.
	 */
	private int GetProductIndex(String productId) {
		int index = -1;

		for (int i = 0; i < m_pIAPIids.length; ++i) {
			if (productId.equals(m_pIAPIids[i])) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Only maintained products are restored: status 7 is reported and the count at the product's
	 * index is incremented. An empty id, an unknown product or a non-maintained one is only
	 * logged. getPurchases saves the counts afterwards.
	 */
	private void RestoreProduct(String productId) {
		if (productId.isEmpty() == false) {
			IAPManager.IAPProductData product = IAPManager.getProductById(productId);
			if (product != null) {
				if (product.isMaintained != false) {
					IAPManager.PurchaseResponse(productId, 7);
					int index = GetProductIndex(productId);
					// Guards the -1 returned for ids missing from m_pIAPIids.
					if (index >= 0 && index < m_pProducstState.length)
						m_pProducstState[index] += 1;

					if (AppConfig.isDebugEnabled()) {
						Log.i(DEBUG_TAG, "Restoring product " + productId);
					}
				} else {
					if (AppConfig.isDebugEnabled()) {
						Log.i(DEBUG_TAG, "Unable to restore product " + productId);
					}
				}
			} else {
				if (AppConfig.isDebugEnabled()) {
					Log.i(DEBUG_TAG, "Unable to restore product " + productId);
				}
			}
		} else {
			if (AppConfig.isDebugEnabled()) {
				Log.i(DEBUG_TAG, "Unable to restore product " + productId);
			}
		}
	}

	/**
	 * Treats the presence of at least one "com.google" account as the signed-in test used before
	 * purchasing and restoring.
	 */
	private boolean checkAccountsPresent() {
		return AccountManager.get(m_MainActivity).getAccountsByType("com.google").length != 0;
	}

	/**
	 * Asynchronous; the outcome is only logged and no purchase count changes here.
	 */
	private void consumeProduct(Purchase mPurchase) throws IllegalStateException {

		mHelper.consumeAsync(mPurchase, new IabHelper.OnConsumeFinishedListener() {

			@Override
			public void onConsumeFinished(Purchase purchase, IabResult result) {
				// Consume finished
				Log.d(DEBUG_TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

				// If we were disposed of in the meantime, quit.
				if (mHelper == null)
					return;

				if (result.isSuccess()) {
					// Consumption was successful
					Log.d(DEBUG_TAG, "Consumption successful. Provisioning.");
				}
			}
		});
	}

	/**
	 * Builds a fresh helper on every call and, after successful setup, requests product details.
	 * Failed setup is only logged.
	 */
	public void CheckProductsState() {

		String googlePublicKey = AppConfig.getSetting(AppConfig.Setting.ID.GOOGLE_PUBLIC_KEY);
		mHelper = new IabHelper(m_MainActivity, mHandler, googlePublicKey);

		mHelper.enableDebugLogging(AppConfig.isDebugEnabled());

		try {
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (AppConfig.isDebugEnabled()) {
						Log.d(DEBUG_TAG, "Setup finished.");
					}

					if (!result.isSuccess()) {
						// Oh noes, there was a problem.
						if (AppConfig.isDebugEnabled()) {
							Log.d(DEBUG_TAG, "Problem setting up in-app billing: " + result);
						}
					} else {
						// Have we been disposed of in the meantime? If so, quit.
						if (mHelper == null) {
							if (AppConfig.isDebugEnabled()) {
								Log.d(DEBUG_TAG, "mHelper has been disposed in the meantime.");
							}
						} else {
							if (AppConfig.isDebugEnabled()) {
								Log.d(DEBUG_TAG, "connectToService successful.");
							}

							getProductsDetails();
						}
					}
				}
			});
		} catch (IllegalStateException e) {
			e.printStackTrace();

			if (AppConfig.isNativeEnabled()) {
				IAPManager.nativeCheckProductsStateFailedCallback(false);
			}
		}
	}

	/**
	 * Disposes the helper before nulling it so pending callbacks see mHelper == null and return.
	 * Currency and license fields are left as they are; Initialize must run again before further
	 * use.
	 */
	public void CleanUp() {
		m_MainActivity = null;
		if (mHelper != null) {
			mHelper.dispose();
		}
		mHelper = null;
		mHandler = null;
		m_pIAPPrices = null;
		m_pIAPIids = null;
		m_pProducstState = null;
	}

	public String GetCurrency() {
		// Falls back to IAPManager's default until a currency is stored here.
		return (m_szCurrency == null) ? IAPManager.s_szDefaultCurrency : m_szCurrency;
	}

	/**
	 * Prices exist only after a successful getProductsDetails; before that this just logs.
	 */
	public void GetPricingInfo() {
		if (m_pIAPPrices != null) {
			IAPManager.setIAPPricesAndApplicationDesc(m_pIAPPrices, null);
		} else {
			if (AppConfig.isDebugEnabled()) {
				Log.i(DEBUG_TAG, "GetPricingInfo:  m_pIAPPrices is null");
			}
		}

	}

	/**
	 * A null product list disables the market and skips LoadPrefs, leaving the counts null, so
	 * RestorableProductsCallback then takes its failure branch.
	 */
	public void Initialize(Activity mainActivity) {
		if (AppConfig.isDebugEnabled()) {
			Log.d(DEBUG_TAG, "[GoogleIAPActivity_v3] Initialize()");
		}

		m_MainActivity = mainActivity;
		mHandler = new Handler();

		m_pIAPIids = IAPManager.getIAPList();
		if (m_pIAPIids == null) {
			// Error - Disable market
			AppConfig.s_bDisableMarket = true;
		} else
			LoadPrefs();
	}

	/**
	 * Reads each product's purchase count keyed by its id, defaulting to 0. The zeroing branch
	 * runs only when no preferences object is returned.
	 */
	public void LoadPrefs() {
		boolean bShouldInit = true;
		SharedPreferences iapPrefs = m_MainActivity.getSharedPreferences(IAP_GOOGLE_V3_PREFS, Context.MODE_PRIVATE);

		if (iapPrefs != null) {
			bShouldInit = false;

			if (m_pIAPIids != null) {

				// An existing array is reused rather than replaced.
				if (m_pProducstState == null) {
					m_pProducstState = new int[m_pIAPIids.length];
				}

				for (int i = 0; i < m_pIAPIids.length; i++) {
					m_pProducstState[i] = iapPrefs.getInt(m_pIAPIids[i], 0);
					Log.d(DEBUG_TAG, "LoadPrefs: m_pProducstState[" + i + "] = " + m_pProducstState[i]);
				}
			} else
				bShouldInit = true;
		}

		if (bShouldInit) {
			if (m_pProducstState == null) {
				m_pProducstState = new int[m_pIAPIids.length];
			}

			for (int i = 0; i < m_pIAPIids.length; i++) {
				m_pProducstState[i] = 0;
			}
		}

		if (AppConfig.isDebugEnabled()) {
			Log.d(DEBUG_TAG, "LoadPrefs: Loading IAP Purchase Data: bShouldInit = " + bShouldInit);
		}
	}

	// This will try to send a purchase intent to google play app, if
	// it is not installed, the callback will be called with the result
	public void MakeRequestPurchase(String productID, String devPayload) {
		if (AppConfig.isDebugEnabled()) {
			Log.d(DEBUG_TAG, "MakeRequestPurchase() : sku = " + productID + ", developerPayload = " + devPayload);
		}

		try {
			// Check first if user is signed into device
			if (checkAccountsPresent() == false) {
				// User not signed in
				IAPManager.PurchaseResponse(productID, 5);
			} else
				mHelper.launchPurchaseFlow(m_MainActivity, productID, 0, mPurchaseFinishedListener, devPayload);

		} catch (Exception e) {
			IAPManager.PurchaseResponse(productID, 1);

			if (AppConfig.isDebugEnabled()) {
				Log.d(DEBUG_TAG, "MakeRequestPurchase crashed!");
			}
		}
	}

	/**
	 * Offline restore from the saved counts: each maintained product gets status 7 if its count is
	 * above 0, otherwise 3, and each owned one also gets the native restore callback. Ids without
	 * product data are skipped.
	 */
	public void RestorableProductsCallback() {
		if (m_pIAPIids != null && m_pProducstState != null) {
			for (int i = 0; i < m_pIAPIids.length; ++i) {
				IAPManager.IAPProductData product = IAPManager.getProductById(m_pIAPIids[i]);
				if (product == null) {
					if (AppConfig.isDebugEnabled()) {
						Log.w(DEBUG_TAG, "GoogleIAPActivity_v3/ RestorableProductsCallback - Could not get product for id: " + m_pIAPIids[i]);
					}
					continue;
				}

				if (product.isMaintained != false) {
					IAPManager.PurchaseResponse(m_pIAPIids[i], (m_pProducstState[i] > 0) ? 7 : 3);

					// Call RestoreTransactionCallback after each restored product id
					if(AppConfig.isNativeEnabled() && m_pProducstState[i] > 0)
					{
						IAPManager.nativeRestoreTransactionCallback(m_pIAPIids[i]);
					}
				}
			}
		} else {
			if (AppConfig.isDebugEnabled()) {
				Log.e(DEBUG_TAG, "GoogleIAPActivity_v3/ RestorableProductsCallback - Local Purchase Restore failed");
			}
		}
	}

	/**
	 * Not connected restores from local counts; no account reports a failed restore; otherwise
	 * owned purchases are queried, setting up a helper first if none exists.
	 */
	public void RestorePurchases() {
		if (IAPManager.isConnected() == false) {
			RestorableProductsCallback();
		} else if (checkAccountsPresent() == false) {
			// No user accounts on the device
			IAPManager.onRestoreFailed();
		} else {
			if (mHelper == null) {
				String googlePublicKey = AppConfig.getSetting(AppConfig.Setting.ID.GOOGLE_PUBLIC_KEY);
				mHelper = new IabHelper(m_MainActivity, mHandler, googlePublicKey);

				mHelper.enableDebugLogging(AppConfig.isDebugEnabled());

				// The inventory query waits for setup, since it needs a connected helper.
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						if (AppConfig.isDebugEnabled()) {
							Log.d(DEBUG_TAG, "Setup finished.");
						}

						if (!result.isSuccess()) {
							// Oh noes, there was a problem.
							if (AppConfig.isDebugEnabled()) {
								Log.d(DEBUG_TAG, "Problem setting up in-app billing: " + result);
							}
						} else {
							// Have we been disposed of in the meantime? If so, quit.
							if (mHelper == null) {
								if (AppConfig.isDebugEnabled()) {
									Log.d(DEBUG_TAG, "mHelper has been disposed in the meantime.");
								}
							} else {
								if (AppConfig.isDebugEnabled()) {
									Log.d(DEBUG_TAG, "connectToService successful.");
								}

								getPurchases();
							}
						}
					}
				});
			} else {
				getPurchases();
			}
		}
	}

	/**
	 * Writes every count under its product id and commits synchronously. Assumes the counts array
	 * matches m_pIAPIids in length, as LoadPrefs creates it.
	 */
	public void SavePrefs() {
		if (AppConfig.isDebugEnabled()) {
			Log.d(DEBUG_TAG, "SavePrefs: Saving IAP Purchase data");
		}

		SharedPreferences iapPrefs = m_MainActivity.getSharedPreferences(IAP_GOOGLE_V3_PREFS, Context.MODE_PRIVATE);

		if (iapPrefs != null) {
			SharedPreferences.Editor editor = iapPrefs.edit();

			if (m_pIAPIids != null) {
				for (int i = 0; i < m_pIAPIids.length; i++) {
					editor.putInt(m_pIAPIids[i], m_pProducstState[i]);
				}
			}

			editor.commit();
		}
	}

	/**
	 * A licensed result means the app is reported as not in the sandbox.
	 */
	@Override
	public void allow(int reason) {
		IAPManager.isApplicationInSandboxCallback(false);
	}

	@Override
	public void applicationError(int errorCode) {
		// Any license checker error is reported as sandbox true.
		IAPManager.isApplicationInSandboxCallback(true);
	}

	/**
	 * Only a RETRY reason with attempts left starts another check; every other denial reports
	 * sandbox true.
	 */
	@Override
	public void dontAllow(int reason) {
		if (reason == Policy.RETRY && m_nLicenseValidationAttempts > 0) {
			isApplicationInSandbox();
		} else {
			IAPManager.isApplicationInSandboxCallback(true);
		}
	}

	/**
	 * Code -1012 with native enabled reports a failed check with flag false and stops; without
	 * native it falls through to the generic failure, which reports flag true. On success prices
	 * and currency are filled, then native code gets currency, prices, success and a save request
	 * in that order.
	 */
	public void getProductsDetails() {
		mHelper.getProductsDetailsAsync(m_pIAPIids, new IabHelper.QueryInventoryFinishedListener() {

			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inv) {

				Log.d(DEBUG_TAG, "getProductsDetails finished.");

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null) {
					Log.d(DEBUG_TAG, "mHelper has been disposed in the meantime.");
					return;
				}

				if (result.getResponse() == -1012) {
					Log.d(DEBUG_TAG, result.getMessage());

					if (AppConfig.isNativeEnabled()) {
						IAPManager.nativeCheckProductsStateFailedCallback(false);
						return;
					}
				}
				if (result.isFailure()) {
					Log.d(DEBUG_TAG, "Failed getProductsDetails: " + result);

					if (AppConfig.isNativeEnabled()) {
						IAPManager.nativeCheckProductsStateFailedCallback(true);
					}
					return;

				} else {

					if (m_pIAPPrices == null) {
						m_pIAPPrices = new String[m_pIAPIids.length];
						for (int i = 0; i < m_pIAPPrices.length; i++) {
							m_pIAPPrices[i] = new String("");
						}
					}

					String tempCurrency = "";

					// Ids without SKU details keep their previous price string.
					for (int i = 0; i < m_pIAPPrices.length; i++) {
						if (inv.getSkuDetails(m_pIAPIids[i]) != null) {
							String jsonDetailsStr = inv.getSkuDetails(m_pIAPIids[i]).getJsonDetails();
							Log.d(DEBUG_TAG, "jsonDetails: " + jsonDetailsStr);
							try {
								JSONObject jsonDetails = new JSONObject(jsonDetailsStr);

								// Determine the localized price
								if (jsonDetails.has("price_amount_micros")) {
									// Micros are divided by one million: "990000" gives 0.99,
									// formatted as "0.99" with two decimals in the default locale.
									float fLocalizedPrice = (Float.parseFloat(jsonDetails.getString("price_amount_micros")) / 1000000);
									// The default locale may print a comma as the decimal
									// separator.
									m_pIAPPrices[i] = String.format("%.2f", fLocalizedPrice);
								} else {
									// Use the price string from the SKU details
									m_pIAPPrices[i] = inv.getSkuDetails(m_pIAPIids[i]).getPrice();
								}

								// Determine the localized currency
								if ((tempCurrency.length() == 0) && (m_pIAPPrices[i] != null)) {
									if (jsonDetails.has("price_currency_code")) {
										tempCurrency = jsonDetails.getString("price_currency_code");
									} else {
										// We can't extract price currency code
										tempCurrency = "";
									}
								}
							} catch (JSONException exception) {
								exception.printStackTrace();
								// Use the price string from the SKU details
								m_pIAPPrices[i] = inv.getSkuDetails(m_pIAPIids[i]).getPrice();
								tempCurrency = m_pIAPPrices[i];
							}
						}
					}

					if (AppConfig.isNativeEnabled()) {
						IAPManager.nativeSetCurrencyCallback(tempCurrency);
						IAPManager.nativeSetPricesCallback(m_pIAPPrices);
						IAPManager.nativeCheckProductsStateSuccesCallback();
                        IAPManager.nativeSaveLocalPricesAndCurrency();
					}
				}
			}
		});
	}

	/**
	 * On success every count is zeroed, then each owned purchase is consumed if not maintained or
	 * restored if maintained, and the counts are saved. On failure the counts are left unchanged
	 * and nothing is saved. Unknown ids are only logged.
	 */
	public void getPurchases() {

		mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {

			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inv) {

				Log.d(DEBUG_TAG, "getPurchases finished.");

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null) {
					Log.d(DEBUG_TAG, "mHelper has been disposed in the meantime.");
					return;
				}

				if (result.isFailure()) {
					Log.d(DEBUG_TAG, "Failed to query inventory: " + result);
					return;
				}
				else {
					Log.d(DEBUG_TAG, "getPurchases was successful.");

					// Reset all products to not purchased
					for (int i = 0; i < m_pProducstState.length; i++) {
						m_pProducstState[i] = 0;
					}

					// Consume or restore owned purchases
					List<Purchase> lst = inv.getAllPurchases();
					for (int i = 0; i < lst.size(); i++) {
						String productId = lst.get(i).getSku();

						Log.d(DEBUG_TAG, "purchaseID = " + productId);
						IAPManager.IAPProductData product = IAPManager.getProductById(productId);
						if (product == null) {
							if (AppConfig.isDebugEnabled()) {
								Log.e(DEBUG_TAG, "consumeProduct: product not found " + productId);
							}
						} else if (product.isMaintained == false) {
							// Consume inapp purchase
							consumeProduct(lst.get(i));
						} else {
							if (AppConfig.isDebugEnabled()) {
								Log.w(DEBUG_TAG, "consumeProduct: product is maintained " + productId);
							}
							RestoreProduct(productId);
						}
					}
					
					SavePrefs();
				}
			}
		});
	}

	/**
	 * Fills each product's title, description and price from string resources named reduced_id
	 * plus "_title", "_description" or "_price"; identifier 0 means the resource is missing,
	 * logged only when native is off.
	 */
	public void initProductInfos() {
		int counter = 0;
		String[] ids = new String[IAPManager.getProducts().size()];
		String[] reduced_ids = new String[IAPManager.getProducts().size()];
		String[] titles = new String[IAPManager.getProducts().size()];
		String[] descriptions = new String[IAPManager.getProducts().size()];
		String[] prices = new String[IAPManager.getProducts().size()];

		boolean isValid = true;
		for (IAPManager.IAPProductData p : IAPManager.getProducts()) {
			
			int string_id = 0;

			string_id = IAPManager.getIdentifier(p.reduced_id + "_title", "string");
			if (string_id == 0) {
				if (IAPManager.isNativeEnabled() == false) {
					Log.e(DEBUG_TAG, "String " + p.reduced_id + "_title not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			} else {
				p.title = m_MainActivity.getString(string_id);
			}

			string_id = IAPManager.getIdentifier(p.reduced_id + "_description", "string");
			if (string_id == 0) {
				if (IAPManager.isNativeEnabled() == false) {
					Log.e(DEBUG_TAG, "String " + p.reduced_id + "_description not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			} else {
				p.description = m_MainActivity.getString(string_id);
			}

			string_id = IAPManager.getIdentifier(p.reduced_id + "_price", "string");
			if (string_id == 0) {
				if (IAPManager.isNativeEnabled() == false) {
					Log.e(DEBUG_TAG, "String " + p.reduced_id + "_price not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			} else {
				p.price = m_MainActivity.getString(string_id);
			}

			// isValid latches: once any product is incomplete it stays false, later products are
			// not copied, and the details are never passed on. With three products and the second
			// lacking a title, counter stops at 1 and nothing is set.
			isValid = isValid && (p.reduced_id != null && p.id != null && p.title != null && p.description != null && p.price != null);

			if (isValid) {
				reduced_ids[counter] = p.reduced_id;
				ids[counter] = p.id;
				titles[counter] = p.title;
				descriptions[counter] = p.description;
				prices[counter] = p.price;
				counter++;
			}
		}

		if (isValid) {
			IAPManager.setAllIAPProductDetails(ids, reduced_ids, prices, titles, descriptions, " ", " ");
		} else {
			if (AppConfig.isDebugEnabled()) {
				Log.e(DEBUG_TAG, "IAP Products not set up properly");
			}
		}

		// Debug-only dump of every product, complete or not.
		if (AppConfig.isDebugEnabled()) {
			for (int i = 0; i < IAPManager.getProducts().size(); i++) {
				IAPManager.IAPProductData p = IAPManager.getProducts().get(i);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].id=" + p.id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].reduces_is=" + p.reduced_id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].title=" + p.title);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].descriptions=" + p.description);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].price=" + p.price);
			}
		}
	}

	/**
	 * A missing public key or activity reports sandbox true at once without using an attempt.
	 * Otherwise the check result arrives in allow, dontAllow or applicationError.
	 */
	public void isApplicationInSandbox() {

		String publicKey = AppConfig.getSetting(AppConfig.Setting.ID.GOOGLE_PUBLIC_KEY);

		if (publicKey == null || m_MainActivity == null) {
			IAPManager.isApplicationInSandboxCallback(true);
			return;
		}

		m_nLicenseValidationAttempts--;

		// The device ID ties the stored license data to this device together with the package
		// name.
		String deviceId = Settings.Secure.getString(m_MainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

		try {
			mChecker = new LicenseChecker(m_MainActivity, new ServerManagedPolicy(m_MainActivity, new AESObfuscator(SALT, m_MainActivity.getPackageName(), deviceId)), publicKey);

			mChecker.checkAccess(this);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	// ************************ Activity events ****************************

	protected void onActivityResult(int mRequestCode, int mResultCode, Intent mData) {
		if (mHelper != null) {
			// Pass on the activity result to the helper for handling
			mHelper.handleActivityResult(mRequestCode, mResultCode, mData);
		}
	}
}
