/*
 * Connects the Samsung in-app purchase SDK to the shared IAPManager. Initialize must run first: it
 * stores the activity, reads the product id list, loads saved ownership flags from shared
 * preferences and gets the SDK helper. With no ids it disables the market and creates no helper,
 * and CheckProductsState and MakeRequestPurchase both rely on that helper. InitProductInfos fills
 * product text and prices from string resources. CheckProductsState asks the store for item
 * details, whose prices and currency arrive in mOnGetItemListener, while MakeRequestPurchase
 * starts a payment whose result PayloadPaymentListener turns into a receipt and a PurchaseResponse
 * code.
 */
package com.zenlelor.iap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.samsung.android.sdk.iap.lib.helper.SamsungIapHelper;
import com.samsung.android.sdk.iap.lib.listener.OnGetInboxListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetItemListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.InboxVo;
import com.samsung.android.sdk.iap.lib.vo.ItemVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SamsungIAPActivity_v3 
{
	/**
	 * Price strings indexed like m_pIAPIids; Initialize allocates them with null entries, and
	 * onGetItem fills the entries it finds in the store list.
	 */
	private String[] m_pIAPPrices;
	private String[] m_pIAPIids;
	private String m_szCurrency;
	/**
	 * Ownership flag per product, indexed like m_pIAPIids and loaded by LoadPrefs, where 0 means
	 * not owned.
	 */
	private int[] m_pProducstState;
	private static final String IAP_SAMSUNG_PREFS = "IAP_SAMSUNG";
	private SamsungIapHelper mIapHelper;
	private static final String DEBUG_TAG = "[NwIAPLib][Java][SamsungIAPActivity_v3]";
	/**
	 * Passed to the SDK helper and to item requests; it is 0 unless Initialize runs in a
	 * development build, where it becomes 1.
	 */
	private int mIapMode = 0;

	private Activity m_MainActivity;

	public SamsungIAPActivity_v3()
	{
		m_pIAPPrices = null;
		m_pIAPIids = null;
		m_szCurrency = null;
		m_pProducstState = null;

		mIapMode = 0;
		m_MainActivity = null;
	}

	public void Initialize(Activity activity)
	{
		if (AppConfig.isDebugEnabled())
		{
			Log.d(DEBUG_TAG, "[SamsungIAPActivity_v3] Initialize()");
		}

		m_MainActivity = (Activity)activity;

		if (AppConfig.s_bDevelopementBuild)
		{
			// test mode for development builds
			mIapMode = 1;
		}

		// LoadPrefs below sizes its arrays from m_pIAPIids, so the list must be set first; a null
		// list only sets the market-disabled flag and leaves prices and the helper unset.
		m_pIAPIids = IAPManager.getIAPList();
		if (m_pIAPIids == null)
		{
			AppConfig.s_bDisableMarket = true;
		}
		else
		{

			// Load saved data

			LoadPrefs();

			m_pIAPPrices = new String[m_pIAPIids.length];

			//init sdk
			mIapHelper = SamsungIapHelper.getInstance(m_MainActivity, mIapMode);
		}
	}

	/**
	 * The helper is disposed before its reference is dropped, and the null check lets CleanUp run
	 * when Initialize found no ids or CleanUp already ran.
	 */
	public void CleanUp()
	{
		m_MainActivity = null;

		if (mIapHelper != null)
		{
			mIapHelper.dispose();
		}
		mIapHelper = null;

		m_pIAPPrices = null;
		m_pIAPIids = null;
	}

	/**
	 * For each product, looks up the strings "<reduced_id>_title", "_description" and "_price"; a
	 * missing string (identifier 0) leaves that field unchanged and is logged only when native
	 * support is off.
	 */
	public void InitProductInfos()
	{
		// Get the prices and descriptions from the application resources
		String[] iapLocalIds = new String[IAPManager.getProducts().size()];
		String[] iapIds = new String[IAPManager.getProducts().size()];
		String[] iapTitles = new String[IAPManager.getProducts().size()];
		String[] iapDescriptions = new String[IAPManager.getProducts().size()];
		String[] iapPrices = new String[IAPManager.getProducts().size()];

		int currentProduct = 0;
		boolean all_ok = true;

		for (IAPManager.IAPProductData product : IAPManager.getProducts())
		{
			int id_title = IAPManager.getIdentifier(product.reduced_id + "_title", "string");
			if (id_title == 0) {
				if (!IAPManager.isNativeEnabled())
				{
					Log.e(DEBUG_TAG, "String " + product.reduced_id + "_title not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			}
			else
			{
				product.title = m_MainActivity.getString(id_title);
			}

			int id_description = IAPManager.getIdentifier(product.reduced_id + "_description", "string");
			if (id_description == 0) {
				if (!IAPManager.isNativeEnabled())
				{
					Log.e(DEBUG_TAG, "String " + product.reduced_id + "_description not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			}
			else
			{
				product.description = m_MainActivity.getString(id_description);
			}

			int id_price = IAPManager.getIdentifier(product.reduced_id + "_price", "string");
			if (id_price == 0) {
				if (!IAPManager.isNativeEnabled())
				{
					Log.e(DEBUG_TAG, "String " + product.reduced_id + "_price not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			}
			else
			{
				product.price = m_MainActivity.getString(id_price);
			}

			// all_ok latches: once one product lacks a field it stays false, so later products are
			// not copied and setAllIAPProductDetails is skipped. Example: with three products
			// where the second has no price, only the first is copied, currentProduct ends at 1,
			// and nothing is passed on.
			if (all_ok && product.reduced_id != null && product.id != null && product.title != null && product.description != null && product.price != null) {
				all_ok = true;
			}
			else {
				all_ok = false;
			}

			if (all_ok)
			{
				iapLocalIds[currentProduct] = product.reduced_id;
				iapIds[currentProduct] = product.id;
				iapTitles[currentProduct] = product.title;
				iapDescriptions[currentProduct] = product.description;
				iapPrices[currentProduct] = product.price;
				currentProduct++;
			}
		}

		if (all_ok)
		{
			// When all_ok holds, every product was copied in order, so each array, sized to the
			// product count, is fully filled.
			IAPManager.setAllIAPProductDetails(iapIds, iapLocalIds, iapPrices, iapTitles, iapDescriptions, " ", " ");
		}
		else if (AppConfig.isDebugEnabled())
		{
			Log.e(DEBUG_TAG, "IAP Products not set up properly");
		}


		if (AppConfig.isDebugEnabled())
		{
			// Check what you got
			for (int i = 0; i < IAPManager.getProducts().size(); i++)
			{
				IAPManager.IAPProductData product = IAPManager.getProducts().get(i);

				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].id=" + product.id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].reduces_is=" + product.reduced_id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].title=" + product.title);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].descriptions=" + product.description);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].price=" + product.price);
			}
		}
	}

	public void RestorePurchases()
	{
		//do nothing
	}

	public void CheckProductsState()
	{
		// Requests items 1 through the product count, for example 1 to 5 for five products; the
		// answer arrives later in mOnGetItemListener.
		int startNum = 1;
		int endNum = IAPManager.getProducts().size();
		String itemType = "10";

		//req product info
		mIapHelper.getItemList(startNum, endNum, itemType, mIapMode, mOnGetItemListener);
	}

	/**
	 * Pushes the cached prices to IAPManager; entries stay null until onGetItem fills them.
	 */
	public void GetPricingInfo() {
		if (m_pIAPPrices != null)
		{
			IAPManager.setIAPPricesAndApplicationDesc(m_pIAPPrices, null);
		}
		else if (AppConfig.isDebugEnabled())
		{
			Log.i(DEBUG_TAG, "GetPricingInfo:  m_pIAPPrices is null");
		}
	}

	/**
	 * Each purchase gets its own listener, which carries the sku and payload to the callback; the
	 * sku is also the item id given to the SDK.
	 */
	public void MakeRequestPurchase(String sku, String developerPayload) {

		String itemId = sku;

		PayloadPaymentListener mOnPaymentListener = new PayloadPaymentListener(sku, developerPayload);
		mIapHelper.startPayment(itemId, true, mOnPaymentListener);
	}

	private class PayloadPaymentListener implements OnPaymentListener 
	{
		final String mDeveloperPayload;
		final String mPurchaseName;

		public PayloadPaymentListener(String purchaseName, String developerPayload) 
		{
			mDeveloperPayload = developerPayload;
			mPurchaseName = purchaseName;
		}

		/**
		 * Error code 0 with purchase data builds a JSON receipt and reports 2 for the purchased
		 * item. Codes 1, -1002 and -1003 report 0, 6 and 9 for the requested sku, and -1003 also
		 * forces a restore. Code 0 without data, any other code, or a null ErrorVo reports 1.
		 */
		public void onPayment(ErrorVo _errorVo, PurchaseVo _purchaseVo)
		{
			String paymentResult = "";
			if (_errorVo !=null) 
			{
				paymentResult = _errorVo.dump();
			}

			if (_purchaseVo !=null)
			{
				paymentResult = paymentResult + " " + _purchaseVo.dump();
			}

			if (AppConfig.isDebugEnabled())
			{
				Log.d(DEBUG_TAG, "Purchase finished: " + paymentResult);
			}

			if (_errorVo != null) 
			{
				if (_errorVo.getErrorCode() == 0)
				{
					// Update your inventory : contents purchased
					if (_purchaseVo != null)
					{
						// The store's item id, not mPurchaseName, names the product in the receipt
						// callback and in the response.
						String szProductName = _purchaseVo.getItemId();

						//For Absolute Security, contact your back-end server to validate the purchase and to include the receipt passed below

						//Receipt 
						String packageName = m_MainActivity.getPackageName();
						JSONObject jObject = new JSONObject();
						// A failing put is only printed, and the receipt is still built from
						// whatever keys were added.
						try
						{
							jObject.put("orderID", _purchaseVo.getPaymentId());
							jObject.put("purchaseTime", _purchaseVo.getPurchaseDate());
							jObject.put("packageName", packageName);
							jObject.put("developerPayload", mDeveloperPayload);
							jObject.put("token", _purchaseVo.getPurchaseId());
						} 
						catch (JSONException e)
						{
							e.printStackTrace();
						}

						//Send the JSONObject as the receipt
						String szReceipt = jObject.toString();

						// The native layer receives the receipt before PurchaseResponse is called.
						if (IAPManager.isNativeEnabled()) 
						{
							//Notify the native layer and provide the receipt
							IAPManager.nativePurchaseReceiptCallback(szReceipt, szProductName, _purchaseVo.getPurchaseId());
						}

						//notify the IAP Manager, that the purchase is complete
						IAPManager.PurchaseResponse(szProductName, 2);
					}
					else
					{
						//error
						IAPManager.PurchaseResponse(mPurchaseName, 1);
					}		

				}
				else if (_errorVo.getErrorCode() == 1 )
				{
					IAPManager.PurchaseResponse(mPurchaseName, 0);
				}
				else if (_errorVo.getErrorCode() == -1002)
				{
					IAPManager.PurchaseResponse(mPurchaseName, 6);
				}
				else if (_errorVo.getErrorCode() == -1003)
				{		
					IAPManager.PurchaseResponse(mPurchaseName, 9);
					IAPManager.nativeForceRestorePurchases();
				}
				else
				{
					//error
					IAPManager.PurchaseResponse(mPurchaseName, 1);
				}		
			}
			else
			{
				//error
				IAPManager.PurchaseResponse(mPurchaseName, 1);
			}
		}	
	}


	/**
	 * Receives the answer to CheckProductsState; on success it matches each configured id against
	 * the returned items, stores the formatted price and reports prices and currency to the native
	 * layer.
	 */
	OnGetItemListener mOnGetItemListener = new OnGetItemListener() 
	{
		public void onGetItem(ErrorVo _errorVo, ArrayList<ItemVo> _itemList) 
		{
			if (_errorVo != null && _errorVo.getErrorCode() == 0)
			{
				// update data structures
				IAPManager.onRestoreSucceded();

				// Fills the array with empty strings only if it was never allocated; after
				// Initialize it already exists, so entries with no match stay null.
				if (m_pIAPPrices == null)
				{
					// initialize the storage
					m_pIAPPrices = new String[m_pIAPIids.length];

					for (int i = 0; i < m_pIAPPrices.length; i++)
					{
						m_pIAPPrices[i] = new String("");
					}
				}

				String szExtractCurrency = "";

				ItemVo itemDetails;
				for (int i = 0; i < m_pIAPPrices.length; i++)
				{
					itemDetails = null;

					// There is no break, so if several items share an id, the last one wins.
					for (int j = 0; j < _itemList.size(); j++)
					{
						if (_itemList.get(j).getItemId().equals(m_pIAPIids[i]))
						{
							itemDetails = _itemList.get(j);
						}
					}

					if (itemDetails != null)
					{
						// A price of 4.5 becomes "4.50"; without an explicit Locale, String.format
						// uses the default locale's decimal separator.
						m_pIAPPrices[i] = String.format("%.2f", itemDetails.getItemPrice());
						// Overwritten on each match, so the currency of the last matched product
						// is sent; it stays "" when nothing matched.
						szExtractCurrency = itemDetails.getCurrencyCode();
					}			
				}

				if (AppConfig.isNativeEnabled())
				{
					IAPManager.nativeSetCurrencyCallback(szExtractCurrency);
					IAPManager.nativeSetPricesCallback(m_pIAPPrices);
					IAPManager.nativeCheckProductsStateSuccesCallback();
					IAPManager.nativeSaveLocalPricesAndCurrency();
				}
			}
			else
			{
				// Any error, including a null ErrorVo, reports failure with false.
				IAPManager.nativeCheckProductsStateFailedCallback(false);
			}
		}
	};

	OnGetInboxListener mOnGetInboxListener = new OnGetInboxListener() 
	{
		public void onGetItemInbox(ErrorVo _errorVo, ArrayList<InboxVo> _inboxList) 
		{
			if (_errorVo != null && _errorVo.getErrorCode() == 0 && _inboxList != null && _inboxList.size() > 0) 
			{
			}
		}
	};

	/**
	 * Returns IAPManager's default currency while m_szCurrency is null.
	 */
	public String GetCurrency()
	{
		return (m_szCurrency == null ? IAPManager.s_szDefaultCurrency : m_szCurrency);
	}

	/**
	 * Reads one int per product id from the private "IAP_SAMSUNG" preferences; an absent key
	 * yields 0.
	 */
	private void LoadPrefs() 
	{
		if (AppConfig.isDebugEnabled())
		{
			Log.d(DEBUG_TAG, "Loading IAP Purchase Data");
		}

		boolean bShouldInit = false;
		int i;

		SharedPreferences settings = m_MainActivity.getSharedPreferences(IAP_SAMSUNG_PREFS, Context.MODE_PRIVATE);
		// If either the settings or the id list is missing, the branch below sets every flag to 0
		// instead.
		if (settings != null && m_pIAPIids != null) 
		{
			if (m_pProducstState == null)
			{
				// initialize the storage
				m_pProducstState = new int[m_pIAPIids.length];
			}

			for (i = 0; i < m_pIAPIids.length; i++) 
			{
				m_pProducstState[i] = settings.getInt(m_pIAPIids[i], 0); // 0 Means not owned

				Log.d(DEBUG_TAG, "LoadPrefs: m_pProducstState["+ i +"] = " + m_pProducstState[i]);
			}			
		}
		else 
		{
			bShouldInit = true;
		}


		if (bShouldInit) 
		{
			if (m_pProducstState == null)
			{
				// initialize the storage
				m_pProducstState = new int[m_pIAPIids.length];
			}

			for (i = 0; i < m_pIAPIids.length; i++) 
			{
				m_pProducstState[i] = 0; // 0 Means not owned
			}	
		}

		if (AppConfig.isDebugEnabled()) 
		{
			Log.d(DEBUG_TAG, "LoadPrefs: Loading IAP Purchase Data: bShouldInit = " + bShouldInit);
		}
	}

	/**
	 * Writes each ownership flag under its product id and commits synchronously; m_pProducstState
	 * must have at least as many entries as m_pIAPIids, which LoadPrefs ensures.
	 */
	private void SavePrefs() {

		if (AppConfig.isDebugEnabled()){
			Log.d(DEBUG_TAG, "SavePrefs: Saving IAP Purchase data");
		}

		SharedPreferences settings = m_MainActivity.getSharedPreferences(IAP_SAMSUNG_PREFS, Context.MODE_PRIVATE);
		if (settings != null) 
		{
			SharedPreferences.Editor spEdit = settings.edit();

			if (m_pIAPIids != null) {

				for (int i = 0; i < m_pIAPIids.length; i++) {
					spEdit.putInt(m_pIAPIids[i], m_pProducstState[i]);
				}
			}

			spEdit.commit();
		}
	}
}
