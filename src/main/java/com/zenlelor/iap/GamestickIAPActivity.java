/*
 * Connects the app's in-app purchase layer (IAPManager) to the Gamestick database interface
 * service, acting as the listener for that service's asynchronous responses. Initialize fetches
 * the product id list and loads a per-product purchase count from SharedPreferences.
 * InitProductInfos then fills product titles, descriptions and prices from string resources and
 * asks the service for the store item list, which later drives availability checks, pricing and
 * currency. Purchases and restores are sent to the service, and the response callbacks update the
 * counts, save them and report status codes back to IAPManager. The counts array is indexed in
 * parallel with the product id array and is shared by every one of these paths.
 */
package com.zenlelor.iap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.zenlelor.iap.IAPManager.IAPProductData;
import com.priberio.gamestick.databaseinterfaceservice.Achievements;
import com.priberio.gamestick.databaseinterfaceservice.AppItems;
import com.priberio.gamestick.databaseinterfaceservice.AppItems.AppItem;
import com.priberio.gamestick.databaseinterfaceservice.DatabaseInterfaceService;
import com.priberio.gamestick.databaseinterfaceservice.DatabaseInterfaceService.IJavaDatabaseInterfaceResponse;
import com.priberio.gamestick.databaseinterfaceservice.DatabaseInterfaceService.Request;
import com.priberio.gamestick.databaseinterfaceservice.LeaderboardData;
import com.priberio.gamestick.downloadservice.DownloadService.IDownloadResponse;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;

public class GamestickIAPActivity  implements IJavaDatabaseInterfaceResponse, IDownloadResponse
{
	// Constants
	private final static String DEBUG_TAG = "GamestickIAPActivity";
	/**
	 * Name of the SharedPreferences file; each product id is a key in it, and its int value is
	 * that product's purchase count.
	 */
	private static final String IAP_GAMESTICK_PREFS = "IAP_GAMESTICK";
	/**
	 * Separator between a product's full name and its numeric store ID, used both to split names
	 * in GetProductID and to rebuild them in GetProductName.
	 */
	private static final String ID_KEY = ".id";

	private DatabaseInterfaceService m_databaseService = null;

	// Members
	private Activity m_MainActivity = null;

	/**
	 * Store items from the GetItemsForPurchase response; stays null until that response arrives,
	 * so availability checks return false and pricing does nothing before then.
	 */
	private Vector<AppItem> m_itemsList = null;

	public void Initialize(Activity Parent)
	{
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Initialize()");
	
		m_MainActivity = Parent;
        // Passes this object as the response listener, so every service result comes back through
        // the callback methods below.
        m_databaseService = new DatabaseInterfaceService(m_MainActivity, this);

        m_pIAPIids = IAPManager.getIAPList();
        // A null id list turns the market off for the whole app, and the stored purchase counts
        // are then never loaded.
        if (m_pIAPIids == null) // Market not enabled
        {
        	AppConfig.s_bDisableMarket = true;
        }
        else // Market Enabled
        {
        	LoadPrefs();
        }
	}
	
	/**
	 * m_pProducstState holds a purchase count per product at the same index as m_pIAPIids; the
	 * reporting code treats a count above zero as owned.
	 */
	private String[] m_pIAPPrices = null;
	private String[] m_pIAPIids = null;
	private int[] m_pProducstState = null;	
	private String m_szCurrency = null;
	
	public void LoadPrefs()
	{
		boolean bShouldInit = false;
		// Counts missing from the prefs file read as 0, so a product that has never been saved is
		// treated as not owned.
		SharedPreferences prefs = m_MainActivity.getSharedPreferences(IAP_GAMESTICK_PREFS, Context.MODE_PRIVATE);
		if (prefs != null)
		{
			if (m_pIAPIids != null)
			{
				if (m_pProducstState == null)
				{
					// The array is created only once and reused on later reloads, so it keeps the
					// length of the id list it was first built for.
					m_pProducstState = new int[m_pIAPIids.length];
				}
				
				for (int i=0; i<m_pIAPIids.length; i++)
				{
					m_pProducstState[i] = prefs.getInt(m_pIAPIids[i], 0);
					Log.d(DEBUG_TAG, "GamestickIAPActivity/ m_pProducstState[" + i + "] = " + m_pProducstState[i]);
				}
			}
			else
			{
				bShouldInit = true;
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
				m_pProducstState = new int[m_pIAPIids.length];
			}
			for (int i=0; i<m_pIAPIids.length; i++)
			{
				m_pProducstState[i] = 0;
			}
		}
		
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Loading IAP Purchase Data: bShouldInit = " + bShouldInit);
	}
	
	/**
	 * Writes every count under its product id; commit writes synchronously, so the counts are on
	 * disk when this returns.
	 */
	public void SavePrefs()
	{
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Savind IAP Purchase data");
		SharedPreferences prefs = m_MainActivity.getSharedPreferences(IAP_GAMESTICK_PREFS, Context.MODE_PRIVATE);
		if (prefs != null)
		{
			Editor edit = prefs.edit();
			if (m_pIAPIids != null)
			{
				for (int i=0; i<m_pIAPIids.length; i++)
				{
					edit.putInt(m_pIAPIids[i], m_pProducstState[i]);
				}
			}
	
			edit.commit();
		}
	}

	/**
	 * Copies each store item's cost, in store list order, and pushes the array to IAPManager; an
	 * empty list sets the prices to null and pushes nothing, and a null list leaves the old prices
	 * in place.
	 */
	public void GetPricingInfo()
	{
		if (m_itemsList != null)
		{	
			if ( m_itemsList.size() > 0 )
			{
				m_pIAPPrices = new String[m_itemsList.size()];

				for (int i = 0; i < m_itemsList.size(); i++)
				{
					m_pIAPPrices[i] = m_itemsList.get(i).Cost();
				}
			}
			else
			{
				m_pIAPPrices = null;
			}

			if (m_pIAPPrices != null)
			{
				IAPManager.setIAPPricesAndApplicationDesc(m_pIAPPrices, null);
			}
		}
	}
	
	/**
	 * Returns the text after the first ".id" in the name, for example "pack.id7" gives index 4, 4
	 * + 3 = 7 < 8, so "7"; a name that ends with ".id" gives "".
	 */
	public String GetProductID(String szProduct)
	{
		String szProductID = "";
		int i = szProduct.indexOf(ID_KEY, 0);
		if (i+ID_KEY.length() < szProduct.length())
		{
			szProductID = szProduct.substring(i+ID_KEY.length());
		}
		return szProductID;
	}
	
	
	public String GetCurrency()
	{
		// Falls back to the IAPManager default until a non-empty store list has set the currency.
		return m_szCurrency==null?IAPManager.s_szDefaultCurrency:m_szCurrency;
	}
	
	/**
	 * Compares ignoring case, so a product counts as available only if the store list contains an
	 * item with a matching ID.
	 */
	public boolean IsProductAvailable(String product)
	{
		if (m_itemsList != null)
		{
			for (int i=0; i<m_itemsList.size(); i++)
			{
				
				if (m_itemsList.get(i).ID().toLowerCase().equals(product.toLowerCase()))
					return true;
			}
		}
		return false;
	}
	
	public void MakeRequestPurchase(String szProductName)
	{
		String szProductID = GetProductID(szProductName);
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ MakeRequestPurchase() : szProductName = " + szProductName + " szProductID = " + szProductID);
		if ( !IsProductAvailable(szProductID) )
		{
			// If we cannot find this product just return failure response
			IAPManager.PurchaseResponse(szProductName, 5);
			return;
		}

		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ InAppPurchase_PurchaseItem() : " + szProductID);
		// The ID is passed both as text and parsed as an int, so the part after ".id" must be a
		// decimal number or parseInt throws NumberFormatException.
		m_databaseService.InAppPurchase_PurchaseItem(szProductID, Integer.parseInt(szProductID));
	}
	
	// METHODS FROM THE DATABASE RESPONVE INTERFACE
	
	@Override
	public void DatabaseRequestFailed(Request arg0, String arg1, String arg2, int arg3) 
	{
		if(AppConfig.isDebugEnabled()) 
			Log.d(DEBUG_TAG, "GamestickIAPActivity/ DatabaseRequestFailed arg0 = " + arg0 
											+ ", arg1 = " + arg1 
											+ ", arg2 = " + arg2 
											+ ", arg3 = " + arg3);

		// If the purchased-items query fails, the cached counts loaded from prefs are reported
		// instead.
		if (arg0 == Request.InAppPurchase_GetPurchasedItems)
		{
			checkProductsStateCallback();
		}
		else if (arg0 == Request.InAppPurchase_PurchaseItem)
		{
			if (arg1.equals(new String("server_error")))
			{
				// Only this server error message produces a response, code 1 with an empty product
				// name; other purchase failures are only logged.
				if (arg2.contains(new String("payment can not be made")))
				{
					IAPManager.PurchaseResponse("", 1);
				}
			}
		}
	}
	
	/**
	 * These and the other non-IAP service responses only log when debugging is enabled.
	 */
	public void Game_LoadState_Response(InputStream savedGame, int lastModifiedTimestamp) 
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Game_LoadState_Response");
    }
	 
    public void Game_SaveState_Response(int saveSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Game_SaveState_Response");
    }

    
    public void Analytics_GameEvent_Response(int gameEventSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Analytics_GameEvent_Response");
    }
    
    public void LeaderBoard_SaveScore_Response(int saveScoreSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ LeaderBoard_SaveScore_Response");
    }

    public void LeaderBoard_GetNearest_Response(LeaderboardData leaderBoard, int getNearestSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ LeaderBoard_GetNearest_Response");
    }

    public void LeaderBoard_GetTop50_Response(LeaderboardData leaderBoard, int getTop50Successful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ LeaderBoard_GetTop50_Response");
    } 

    public void LeaderBoard_GetRange_Response(LeaderboardData leaderBoard, int getRangeSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ LeaderBoard_GetRange_Response");
    }
    
    public void Achievement_SetAchievementComplete_Response(int saveAchievementsSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Achievement_SetAchievementComplete_Response");
    }
 
    public void Achievement_GetAllAchievements_Response(Achievements allAchievements, int getAllAchievementsSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ Achievement_GetAllAchievements_Response");
    }
    
    public void InAppPurchase_GetItemsForPurchase_Response(AppItems items, int getItemsForPurchaseSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ InAppPurchase_GetItemsForPurchase_Response");
    	// Replaces the store list that IsProductAvailable and GetPricingInfo read; the currency
    	// comes from the first item only.
    	m_itemsList = items.GetItems();

    	if (m_itemsList.size() > 0)
    	{
    		m_szCurrency = new String(m_itemsList.get(0).Currency());
    		Log.d(DEBUG_TAG, "GamestickIAPActivity/ m_szCurrency  -> " + m_szCurrency);
    	}
    	
    	Log.d(DEBUG_TAG, "GamestickIAPActivity/ m_itemsList.size() " + m_itemsList.size());
    	for (int i = 0; i < m_itemsList.size(); i++)
        {
			if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ at " + i + " -> " + m_itemsList.get(i).Name());
			if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ at " + i + " -> " + m_itemsList.get(i).ID());
			if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ at " + i + " -> " + m_itemsList.get(i).Currency());
        }    	
    }
    
    public void InAppPurchase_GetPurchasedItemURL_Response(String itemURL, int getPurchasedItemURLSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ InAppPurchase_GetPurchasedItemURL_Response");
    }
    
    /**
     * Builds ".id" plus the numeric ID, for example 7 gives ".id7", and returns the first
     * configured product id that contains it, or "" if none does.
     */
    public String GetProductName(String szProductID)
    {
		String szTemp = ID_KEY+szProductID;
		String szProductName = "";
		for (Iterator<IAPManager.IAPProductData> itr = IAPManager.getProducts().iterator(); itr.hasNext();)  
		{
			IAPManager.IAPProductData product = itr.next();
			if (product.id.contains(szTemp))
			{
				szProductName = product.id;
				break;
			}
		}		
		return szProductName;    	
    	
    }
    
    /**
     * Exact, case-sensitive lookup in the id array; returns -1 when the name is not there.
     */
    private int GetProductIndex(String szProductName)
    {
    	int nIndex = -1;
		for (int i=0; i<m_pIAPIids.length; i++)
		{
			if (szProductName.equals(m_pIAPIids[i]))
			{
				nIndex = i;
				break;
			}
		}		
		
		return nIndex;    	   	
    }
    
    public void InAppPurchase_GetPurchasedItems_Response(AppItems items, int getPurchasedItemsSuccessful)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ InAppPurchase_GetPurchasedItems_Response");
		
		// Counts are rebuilt from scratch from the service's list, so a product the service no
		// longer lists drops back to 0.
		for (int i = 0; i < m_pProducstState.length; i++)
		{
			m_pProducstState[i] = 0;
		}
		
		Vector<AppItem> aItems = items.GetItems();
		for (int i = 0; i < aItems.size(); i++)
		{
			String szProductName = GetProductName(aItems.get(i).ID());
    		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "InAppPurchase_GetPurchasedItems_Response() at " + i + " name -> " + aItems.get(i).Name());
    		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "InAppPurchase_GetPurchasedItems_Response() at " + i + " ID -> " + aItems.get(i).ID());
    		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "InAppPurchase_GetPurchasedItems_Response() at " + i + " szProductName -> " + szProductName);
			IAPProductData productData = IAPManager.getProductById(szProductName);
			// Only products marked isMaintained are counted; other purchases in the list are
			// skipped.
			if(null != productData && productData.isMaintained )
			{
				int nIndex = GetProductIndex(szProductName);
				if (nIndex >= 0 && nIndex < m_pProducstState.length)
				{
					m_pProducstState[nIndex]++;
				}
			}
		}
		
		// Saves before reporting, so the prefs already hold the new counts when the IAPManager
		// callbacks run.
		SavePrefs();
		
		
		for (int i = 0; i < m_pProducstState.length; i++)
		{
		    IAPProductData productData = IAPManager.getProductById(m_pIAPIids[i]);
			if(null == productData)
			    {
            	if(AppConfig.isDebugEnabled()) Log.w(DEBUG_TAG, "InAppPurchase_GetPurchasedItems_Response() - Could not get product for id: "+m_pIAPIids[i]);
            }
			else if (productData.isMaintained)
			{
				if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "InAppPurchase_GetPurchasedItems_Response() send PurchaseResponse() for m_pIAPIids[i] = " + m_pIAPIids[i]);
				// Each maintained product gets code 2 if its count is above zero and code 3
				// otherwise; owned products also trigger the native restore callback when native
				// code is enabled.
				IAPManager.PurchaseResponse(m_pIAPIids[i], (m_pProducstState[i] > 0) ? 2 : 3);
				if(AppConfig.isNativeEnabled()&&(m_pProducstState[i] > 0))
				{
				    IAPManager.nativeRestoreTransactionCallback(m_pIAPIids[i]);
				}
			}
		}
		
    }
    
    public void InAppPurchase_PurchaseItem_Response(boolean purchaseItemSuccessful, int ItemID)
    {
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ InAppPurchase_PurchaseItem_Response: " + purchaseItemSuccessful + " for product " + ItemID);
		// The service returns only the numeric item ID, so the full product name is rebuilt from
		// it.
		String szProductName = GetProductName(String.valueOf(ItemID));
		
		// Success requires both the service flag and a resolved name, so an unknown ID is reported
		// with code 1 even if the service succeeded.
		boolean bSuccess = purchaseItemSuccessful==true && !szProductName.isEmpty();

		if(bSuccess)
		{
			IAPManager.PurchaseResponse(szProductName, 2);
		}
		else
		{
			IAPManager.PurchaseResponse(szProductName, 1);
		}
		
		int nIndex = GetProductIndex(szProductName);
		
		// The response is sent before the count changes, and the count is raised and saved only on
		// success with a valid index.
		if (bSuccess && nIndex >= 0 && nIndex < m_pProducstState.length)
		{
			m_pProducstState[nIndex]++;
			SavePrefs();
		}
    }
    
    /**
     * Looks up the string resources <reduced_id>_title, _description and _price for each product;
     * an identifier of 0 means the resource is missing, and the field keeps whatever value it
     * already had.
     */
    public void InitProductInfos()
    {
    	boolean foundAll = true;
    	String[]		products = new String[	IAPManager.getProducts().size()];
    	String[]		reduced_ids = new String[IAPManager.getProducts().size()];
    	String[] 		descriptions = new String[IAPManager.getProducts().size()];
    	String[] 		short_description = new String[IAPManager.getProducts().size()];
    	String[] 		prices = new String[IAPManager.getProducts().size()];
    	
    	int current = 0;
		
		for (Iterator<IAPManager.IAPProductData> itr = IAPManager.getProducts().iterator(); itr.hasNext();)
		{
			IAPManager.IAPProductData product = itr.next();

			int nId = IAPManager.getIdentifier(product.reduced_id+"_title", "string");

			if (nId == 0) // There is no entry in the string table
			{
				if (!IAPManager.isNativeEnabled())
				{
					Log.e(DEBUG_TAG, "String " + product.reduced_id + "_title not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			}
			else
			{
				product.title = m_MainActivity.getString(nId);
			}

			nId = IAPManager.getIdentifier(product.reduced_id+"_description", "string");

			if (nId == 0) // There is no entry in the string table
			{
				if (!IAPManager.isNativeEnabled())
				{
					Log.e(DEBUG_TAG, "String " + product.reduced_id + "_description not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			}
			else
			{
				product.description = m_MainActivity.getString(nId);
			}
			
			nId = IAPManager.getIdentifier(product.reduced_id+"_price", "string");

			if (nId == 0) // There is no entry in the string table
			{
				if (!IAPManager.isNativeEnabled())
				{
					Log.e(DEBUG_TAG, "String " + product.reduced_id + "_price not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
			}
			else
			{
				product.price = m_MainActivity.getString(nId);
			}

			// Because the check includes !foundAll, one incomplete product sets foundAll to false
			// for good, and later products are no longer copied into the arrays.
			if (!foundAll || product.reduced_id == null || product.id == null || product.title == null || product.description == null || product.price == null)
			{
				foundAll = false;
			}


			if(foundAll)
			{
				reduced_ids[current] = product.reduced_id;
				products[current] = product.id;
				descriptions[current] = product.title;
				short_description[current] = product.description;
				prices[current] = product.price;
				current++;
			}
		}

		if(foundAll)
		{
			// The titles go into the descriptions array and the descriptions into
			// short_description, in that argument order; the store list is requested only after
			// every product's details are set.
			IAPManager.setAllIAPProductDetails(products, reduced_ids, prices, descriptions, short_description, " ", " ");
			
			m_databaseService.InAppPurchase_GetItemsForPurchase(0);
		}
		else
		{
			if (AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "IAP Products not set up properly");
		}

		if (AppConfig.isDebugEnabled())
		{
			for(int i = 0; i < IAPManager.getProducts().size(); i++) {
				IAPManager.IAPProductData product = IAPManager.getProducts().get(i);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].id=" + product.id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].reduces_is=" + product.reduced_id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].title=" + product.title);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].descriptions=" + product.description);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].price=" + product.price);
			}
		}
    }
    
    /**
     * Drops the activity, the service and the arrays; Initialize must run again before the other
     * methods are used.
     */
    public void CleanUp()
	{
		m_MainActivity = null;
        m_databaseService  = null;
        
    	m_pIAPPrices = null;
    	m_pIAPIids = null;
    	m_pProducstState = null;    	
	}

	/**
	 * Download callbacks are part of the listener interface and only log when debugging is
	 * enabled.
	 */
	@Override
	public void DownloadFailed(String arg0, String arg1, String arg2) 
	{
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ DownloadFailed");	
	}

	@Override
	public void DownloadProgress(String arg0, int arg1) 
	{
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ DownloadProgress");
	}

	@Override
	public void DownloadSuccess(String szUrl, String szFile) 
	{
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GamestickIAPActivity/ DownloadSuccess");	
	}
	
	/**
	 * Reports from the counts held in memory without contacting the service, using the same code 2
	 * or 3 rule as the purchased-items response; it only logs an error if the ids or counts are
	 * null.
	 */
	public void checkProductsStateCallback()
	{
		if (m_pIAPIids != null && m_pProducstState != null)
		{
			for (int i = 0; i < m_pIAPIids.length; i++)
			{
			    
			    IAPProductData productData = IAPManager.getProductById(m_pIAPIids[i]);
			    if(null == productData)
			    {
			    	if(AppConfig.isDebugEnabled()) Log.w(DEBUG_TAG, "GamestickIAPActivity/ checkProductsStateCallback - Could not get product for id: "+m_pIAPIids[i]);
			    }
				else if (productData.isMaintained)
				{
					IAPManager.PurchaseResponse(m_pIAPIids[i], (m_pProducstState[i] > 0) ? 2 : 3);
					if(AppConfig.isNativeEnabled()&&(m_pProducstState[i] > 0))
	                {
	                    IAPManager.nativeRestoreTransactionCallback(m_pIAPIids[i]);
	                }
				}
			}
		}
		else
		{
			if(AppConfig.isDebugEnabled()) Log.e(DEBUG_TAG, "GamestickIAPActivity/ checkProductsStateCallback - Local Purchase Restore failed");
		}
	}
	
	public void restoreDatabase()
	{
		// Locks on the class object, so restore requests from different threads run this choice
		// and the request one at a time.
		synchronized(GamestickIAPActivity.class)
		{
    		if(!IAPManager.isConnected())
    		{
    			// When offline, the counts loaded from prefs are reported; when online, the
    			// purchased-items response rebuilds and reports them later.
    			checkProductsStateCallback();
    		}
    		else
    		{
        		// this restore/query service is actually a request for all purchased items(products)
    		    m_databaseService.InAppPurchase_GetPurchasedItems(0);
    		}
        	if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restoring transactions");
		}
	}
}
