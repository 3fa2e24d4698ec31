/*
 * Drives in-app purchases against the one store back end that AppConfig.s_iapType selects, for
 * Java callers through a ResponseDelegate and for native callers through JNI. The host activity
 * calls onCreate first, then Init or InitFromNative, then the lifecycle hooks, and onDestroy last.
 * Purchase, restore and pricing calls are sent to the single store object created at start-up. A
 * shared PRODUCTS list maps store ids to local ids and is filled from an XML resource, a
 * serialized cache or SetupProducts. Store results come back through PurchaseResponse and the
 * other callbacks, which may show a dialog and then notify native code and the delegate.
 */
package com.zenlelor.iap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

public class IAPManager {
	
	/**
	 * Result codes passed as the state argument to PurchaseResponse, to the delegate and to
	 * nativeFailedTransactionCallback. Receivers compare against these exact integers, so the
	 * values must not be renumbered. CBPURCHASE_NO_CONNECTION is sent only to native code, by
	 * RequestProduct when offline; for that same event the delegate gets CBPURCHASE_FAILED.
	 */
	public static final int CBPURCHASE_USERCANCELLED=0;
	public static final int CBPURCHASE_FAILED=1;
	public static final int CBPURCHASE_PURCHASED=2;
	public static final int CBPURCHASE_REFUNDED=3;
	public static final int CBPURCHASE_MRC_DEMO=4;
	public static final int CBPURCHASE_NO_ACCOUNT_SET=5;		// The user has not set up an account on the device
	public static final int CBPURCHASE_NOT_BOUGHT=6;			// The user has not bought this item
	public static final int CBPURCHASE_RESTORED=7;
	public static final int CBPURCHASE_NO_CONNECTION=8;
	
	// preference key used to store the application's version code
	public static final String SP_KEY_VERSION_CODE = "namco_iap_version_code";
	
    private static final String DEBUG_TAG = "IAPManager";
    
    // XML Strings
    private static final String PRODUCTS_XML_PRODUCT_TAG = "product";
    /**
     * InitProductList matches attribute names case-sensitively with equals, but matches the
     * product tag name with equalsIgnoreCase.
     */
    private static final String PRODUCTS_XML_ID_ATTR = "id";
    private static final String PRODUCTS_XML_LOCAL_ID_ATTR = "localId";
    private static final String PRODUCTS_XML_TYPE_ATTR = "type";
    
    
    // Response Delegate        
    public interface ResponseDelegate
    {
        /**
         * Each method here is called only when setResponseDelegate has stored a non-null delegate.
         * It runs on the thread of the IAPManager method that forwards it, which may be a store
         * callback thread rather than the UI thread.
         */
        public  void setIAPList(String[] ids,int state);
        public  void setIAPPricesAndApplicationDesc(String[] price,String description);
        /**
         * Receives the product id after PurchaseResponse has swapped an empty one for the pending
         * request's id, together with one of the CBPURCHASE_ codes.
         */
        public  void PurchaseResponse(String productId, int state);
        public  void isApplicationInSandboxCallback(boolean bSandbox);
        public  void callIAPWithNetworkError();
        public  void setAllIAPProductDetails(String[] ids,String[] titles,String[] prices,String[] productTypes,String[] localIds,String currency,String description);
        public  void PurchaseReceiptResponse(String productId,String purchaseReceipt);	
    }
       
    // Google
	private static GoogleIAPActivity	s_GoogleIAPActivity = null;
	/**
	 * Store objects: Init or SetupProductsDetails creates only the one that matches
	 * AppConfig.s_iapType, and the others stay null. That is why each dispatch method below
	 * touches only the field for the active type.
	 */
	private static GoogleIAPActivity_v3	s_GoogleIAPActivity_v3 = null;
	// Amazon
	private static AmazonIAPActivity	s_AmazonIAPActivity = null;
	// Samsung
	private static SamsungIAPActivity	s_SamsungIAPActivity = null;
	// Gamestick
	private static GamestickIAPActivity s_GamestickIAPActivity = null;
    //Nokiax
    private static NokiaxIAPActivity s_NokiaxIAPActivity = null;
	
	/**
	 * Guard shared by Init and InitFromNative, so set-up runs once per activity lifetime.
	 * onDestroy clears it so that a re-created activity can initialise again.
	 */
	public static boolean		s_bInitialised = false;
	public static boolean		s_bRestoreCalled = false;
	/**
	 * Returned by GetMarketCurrency for store types that have no currency query of their own. It
	 * stays empty until some other code assigns it.
	 */
	public static String		s_szDefaultCurrency = "";
	/**
	 * Host activity stored by onCreate. Resources, preferences, internal files, system services
	 * and dialogs are all reached through it, so onCreate must run before Init, showMessage,
	 * isConnected and the restore helpers.
	 */
	private static Activity		mainActivity;
	private static ResponseDelegate responseDelegate = null;
    

	/**
	 * Shared product catalogue, in a fixed order whose indices RequestProduct(int) and getIAPList
	 * use. InitProductList or SetupProducts fills it, SetupProductsDetails adds titles and prices,
	 * and onDestroy empties it.
	 */
	private static  ArrayList<IAPProductData> PRODUCTS = new ArrayList<IAPProductData>();
    
	/**
	 * Id of the purchase in flight. RequestProduct sets it, and PurchaseResponse reads it when the
	 * store reports no id, then clears it.
	 */
	private static String s_lastProductId = null;	
	
	// copy of the device's files directory path
	private static String s_InternalDirectory = null;
	
	static enum RestoreRequestType
	{
	    FORCED_BY_USER,
	    FORCED_BY_LIB,
	    LOCAL
	};
	

	/**
	 * Retrieve the current language set up on device
	 * e.g. en (English), fr (French), de (German), es (Spanish), it (Italian)
	 */
	public static String GetDeviceLanguage()
	{
		return Locale.getDefault().getLanguage();
	}

	/*
	 * Return the path given by Context.getFilesDir
	 * */
	public static String GetFilesDirInternalPath()
	{
		// Null unless onCreate ran with native support enabled, because only that branch copies
		// the path.
		return s_InternalDirectory;
	}
	
	public static String GetMarketCurrency()
	{
	    // Asks the active store for its currency where that store has a query. The AMAZON type and
	    // the deprecated v2 Google path fall through to s_szDefaultCurrency. The matching store
	    // object must already exist, so call this only after Init or SetupProductsDetails.
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GetMarketCurrency()");
	    if(AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
	    {
	        return s_GamestickIAPActivity.GetCurrency();
	    }
        else if(AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
	    {
            return s_NokiaxIAPActivity.GetCurrency();
        }
	    else if(AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
	    {
	        return s_SamsungIAPActivity.GetCurrency();
	    }
	    else if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE && !isUseDeprecatedGoogle_v2Enabled())
	    {
	    	return s_GoogleIAPActivity_v3.GetCurrency();
	    }
	    
		return s_szDefaultCurrency;
	}

	public static void GetPricingInfo()
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GetPricingInfo()");
	    // These are separate ifs rather than an else chain, but s_iapType holds one value, so at
	    // most one store is asked. The deprecated v2 Google path sends no pricing request here.
	    if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE && !isUseDeprecatedGoogle_v2Enabled())
	    {
	    	s_GoogleIAPActivity_v3.GetPricingInfo();
	    }
	    if(AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
	    {
	        s_AmazonIAPActivity.getPricingInfo();
	    }
	    if(AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
	    {
	        s_SamsungIAPActivity.getPricingInfo();
	    }
	    if(AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
        {
            s_GamestickIAPActivity.GetPricingInfo();
        }
        if(AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
        {
            s_NokiaxIAPActivity.GetPricingInfo();
        }
	}

	public static String GetProductOrderId(String szID)
	{
	    String szOrderID = null;
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "GetProductOrderId()");
	    // Only the deprecated v2 Google path tracks order ids. Every other store, and a disabled
	    // market, gives null.
	    if(!AppConfig.s_bDisableMarket)
        {
            if(AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
            {
                if(AppConfig.isUseDeprecatedGoogle_v2Enabled())
                {
                    szOrderID = s_GoogleIAPActivity.getOrderId(szID);
                }
            }
        }
	    return szOrderID;
	}

	public static void Init(boolean isDevelopmentMode)
	{	    			
		// A second call while initialised returns at once, so calling it again does not reload
		// products or create another store object.
		if(s_bInitialised)
		{
		    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "IapManager already initialised");
			return;
		}
		else
		{
			s_bInitialised = true;
		}
		
		AppConfig.setDevelopementMode(isDevelopmentMode);
		
		// Runs AppConfig.Setup and fills PRODUCTS before the market checks below. When the cached
		// product file cannot be opened it also sets s_bDisableMarket, and the next check then
		// skips store start-up entirely.
		InitProductData();
        
        if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "Init()");
        if (!AppConfig.s_bDisableMarket)
        {
            // Start-up InApp Purchases
            if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
            {
                // The v2 object needs both Initialize and RegisterObserver. onStart and onStop
                // later re-register and unregister that observer as the activity becomes visible
                // and hidden.
                if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
                {
                    s_GoogleIAPActivity = new GoogleIAPActivity();
                    if(s_GoogleIAPActivity!=null)
                        s_GoogleIAPActivity.Initialize(mainActivity);                   
                    if (s_GoogleIAPActivity!=null)
                        s_GoogleIAPActivity.RegisterObserver();
                }
                else
                {
                    s_GoogleIAPActivity_v3  = new GoogleIAPActivity_v3();
                    if (s_GoogleIAPActivity_v3!=null)
                        s_GoogleIAPActivity_v3.Initialize(mainActivity);
                }                   
            }
            else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
            {
                s_AmazonIAPActivity = new AmazonIAPActivity(mainActivity);
                if (s_AmazonIAPActivity!=null)
                    s_AmazonIAPActivity.RegisterObserver();
            }
            else if(AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
            {
                s_SamsungIAPActivity = new SamsungIAPActivity();
                if(s_SamsungIAPActivity!=null)
                    s_SamsungIAPActivity.Initialize(mainActivity);
            }
            else if(AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
            {
                s_GamestickIAPActivity = new GamestickIAPActivity();
                if(s_GamestickIAPActivity!= null)
                    s_GamestickIAPActivity.Initialize(mainActivity);
            }
            else if(AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
            {
                s_NokiaxIAPActivity = new NokiaxIAPActivity();
                if(s_NokiaxIAPActivity!= null)
                    s_NokiaxIAPActivity.Initialize(mainActivity);
            }
            
            // Build product info list
            initProductInfos();
            
            // Restore any previous purchases
            restorePurchaseData();
        }
	}
	
	/**
	 * Only marks the manager as initialised and hands control to native code through
	 * nativeRequestSetup. It loads no products and starts no store; SetupProducts and
	 * SetupProductsDetails perform those steps on this path. Because it shares s_bInitialised with
	 * Init, whichever of the two runs first turns the other into a no-op.
	 */
	public static void InitFromNative(boolean isDevelopmentMode)
	{		
        if(s_bInitialised)
        {
            if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "IapManager already initialised");
            return;
        }
        else
        {
            s_bInitialised = true;
        }
        
        AppConfig.setDevelopementMode(isDevelopmentMode);
        nativeRequestSetup();
	}


	private static void InitProductData()
	{	  
		// AppConfig.Setup gets the activity before any AppConfig setting is read below or by Init.
		AppConfig.Setup(mainActivity);
            
        if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "InitProductData()");
        InitProductList();
        
        for (int i=0; i<PRODUCTS.size(); i++)
        {
            Log.d(DEBUG_TAG, "PRODUCTS["+i+"]="+PRODUCTS.get(i).id);
        }
        Log.d(DEBUG_TAG, "DEVELOPEMENT="+AppConfig.s_bDevelopementBuild);
        if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE GOOGLE");
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE AMAZON");
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE SAMSUNG");
        }
        else  if (AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE GAMESTICK");
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE NOKIA_X");
        }
        
        
        // Reports the id list to the delegate, with the product count in the flag argument. When
        // no delegate is set, only a debug log results.
        setIAPList(getIAPList(),PRODUCTS.size());
	}

    private static void InitProductList()
    {
        if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "InitProductList()");
        // PRODUCTS has two possible sources. When AppConfig reports an update from the wrong
        // store, products come from the serialized cache that an earlier normal run wrote to
        // internal storage. Otherwise they are parsed from res/xml/iap_products, and the cache is
        // then rewritten.
        if(AppConfig.updateFromWrongStoreDetedted())
        {
            // if the binary store doesn't match the selected store mode load up the saved version...
            
            // Attempt to open an input stream from the internal save file
            ObjectInputStream inputStream = null;
            try 
            {
                // The internal file reuses the name iap_products.xml but holds Java serialization,
                // not XML: an int count, then that many IAPProductData objects. Opening fails with
                // an exception when no normal run has written the file yet, and the else branch
                // below handles that.
                inputStream = new ObjectInputStream(mainActivity.openFileInput("iap_products.xml"));
            }
            catch (Exception e) 
            {
                if (AppConfig.isDebugEnabled()) e.printStackTrace();
            }    
            
            if(inputStream!=null) // if we successfully opened up a stream...
            {
                try
                {
                    // The save files stores an int containing the number of IAPProducts which are saved sequentially after it...
                    int numInventory = inputStream.readInt();
                    
                    // Attempt to deserialize each product...
                    for (int i=0; i<numInventory; i++)
                    {
                        // A ClassNotFoundException skips only that entry and the loop goes on. An
                        // IOException ends the whole read in the outer catch, and any products
                        // already added stay in PRODUCTS.
                        try 
                        {
                            IAPProductData currentProd = (IAPProductData)inputStream.readObject();
                            PRODUCTS.add(currentProd);
                        }
                        catch (ClassNotFoundException e) 
                        {
                            if (AppConfig.isDebugEnabled()) e.printStackTrace();
                        }   
                    }             
                    inputStream.close();
                }
                catch(IOException e)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch (IOException closeEx)
                    {
                        if (AppConfig.isDebugEnabled()) closeEx.printStackTrace();
                    }
                    if (AppConfig.isDebugEnabled()) e.printStackTrace();                
                }
            }
            else // oh-oh, there's an error
            {
                PRODUCTS.clear(); // it's unlikely whatever has been added to PRODUCTS to this point is valid...
                AppConfig.s_bDisableMarket = true; // ...so disable the market.
            }
        }
        else
        {
            XmlResourceParser xmlResourceParser = null;
            try 
            {           
                // Resolves the resource by name at run time. A result of 0 means the app ships no
                // res/xml/iap_products; PRODUCTS is then left as it was and no cache file is
                // written.
                int rawID = getIdentifier("iap_products", "xml");
                if (rawID == 0)
                {
                    Log.e(DEBUG_TAG, "iap_products.xml not found");
                    return;
                }
                xmlResourceParser = mainActivity.getResources().getXml(rawID);
                // Pulls parser events until END_DOCUMENT. Only START_TAG events whose name is
                // product create entries; text, end tags and any other elements are passed over.
                int eventType = xmlResourceParser.next();
                while (eventType != XmlResourceParser.END_DOCUMENT) 
                {
                    switch (eventType) 
                    {
                        case XmlResourceParser.START_TAG:     
                            if (xmlResourceParser.getName().equalsIgnoreCase(PRODUCTS_XML_PRODUCT_TAG)) 
                            {                 
                                String szId = null;
                                String szType = null;
                                String szLocalId = null;
                                
                                // Attributes may come in any order. Unknown names are ignored, and
                                // a repeated name keeps its last value. A type value other than
                                // the two accepted ones leaves szType null.
                                for (int i=0; i < xmlResourceParser.getAttributeCount(); i++) 
                                {
                                    final String attributeName = xmlResourceParser.getAttributeName(i);
                                    final String attributeValue = xmlResourceParser.getAttributeValue(i);
                                    if (attributeName.equals(PRODUCTS_XML_ID_ATTR)) 
                                    {
                                        szId = attributeValue;
                                    }
                                    else if (attributeName.equals(PRODUCTS_XML_TYPE_ATTR)) 
                                    {
                                        // only "nonmaintained" | "maintained" are valid
                                        if (attributeValue.equals("nonmaintained") || attributeValue.equals("maintained"))
                                        {
                                            szType = attributeValue;  
                                        }
                                    }
                                    else if(attributeName.equals(PRODUCTS_XML_LOCAL_ID_ATTR))
                                    {
                                        szLocalId = attributeValue;
                                    }
                                }  
                                
                                // Java assert statements run only when assertions are enabled for
                                // the VM. Normally, therefore, a missing attribute carries on as
                                // null instead of stopping the parse.
                                assert(szId!=null);
                                assert(szType!=null);
                                assert(szLocalId!=null);
                                
                                //Build string array
                                boolean bMaintained;             
                                // A null type and nonmaintained both give false. For example,
                                // <product id="pack.gold" localId="gold" type="maintained"/>
                                // yields an entry with isMaintained true and reduced_id gold.
                                bMaintained = "maintained".equals(szType);
                                
                                IAPProductData tempPd;
                                
                                tempPd = new IAPProductData(szId, szLocalId, bMaintained);
                                
                                PRODUCTS.add(tempPd);                
                            }   
                            break;                        
                    }
                    eventType = xmlResourceParser.next();
                }  
            } 
            catch (XmlPullParserException ex) 
            {    
            } 
            catch (IOException ex) 
            {   
            }
            
            // A malformed document or read error has already ended the loop without any log.
            // Products parsed up to that point are kept and are still written to the cache below.
            if (xmlResourceParser != null)
            {
                xmlResourceParser.close();
            }
            
            // Attemp to create an output stream to an internal file
            ObjectOutputStream outputStream = null;      
            try 
            {
                // The cache is rewritten on each normal start, so the wrong-store branch above
                // reads the latest list. MODE_PRIVATE replaces the earlier contents of the file.
                outputStream = new ObjectOutputStream(mainActivity.openFileOutput("iap_products.xml", Context.MODE_PRIVATE));
            } 
            catch (Exception e) 
            {
                if (AppConfig.isDebugEnabled()) e.printStackTrace();        
            }       
            if (outputStream != null) 
            {        
                // Write an int containing the number of IAPProducts we're going to write out first...
                try 
                {
                    // The reader uses this leading count to decide how many readObject calls to
                    // make, so it has to come before the objects. Write errors are logged only in
                    // debug mode, and the stream is still closed afterwards.
                    outputStream.writeInt(PRODUCTS.size());
            
                    // Then write them all out
                    for(int i=0;i<PRODUCTS.size();i++)
                    {
                        if(PRODUCTS.get(i)!=null)
                        {
                            outputStream.writeObject(PRODUCTS.get(i));
                        }
                    }
                            
                } 
                catch (IOException e) 
                {
                    if (AppConfig.isDebugEnabled()) e.printStackTrace(); 
                }     
                try 
                {
                    outputStream.close();
                }
                catch (IOException e) 
                {
                    if (AppConfig.isDebugEnabled()) e.printStackTrace(); 
                }
            }
        }
    }

    /**
     * Pings on a new thread so the caller is not blocked. The timeout is given in seconds and
     * converted to milliseconds, so 5 becomes 5000. The boolean result reaches
     * nativePingResponseCallback on that worker thread, not on the caller's thread.
     */
    public static void IsServerAvailable(final String url, final int timeout) 
    {
        Runnable runnable = new Runnable() 
        {
            @Override
            public void run() 
            {
                IAPManager.nativePingResponseCallback(NwHttpClient.getInstance().ping(url,timeout*1000));
            }
        };
 
        new Thread(runnable).start();
    }
        
    /**
     * Forwards the receipt to the delegate only; nothing goes to native code from here.
     */
    public static void PurchaseReceiptResponse(final String szId,final String szPurchaseReceipt)
    {
        if (AppConfig.isDebugEnabled()){ Log.d(DEBUG_TAG, "PurchaseReceiptResponse() productId = " + szId+", purchaseReceipt = "+szPurchaseReceipt);}
        if(responseDelegate!=null)
        {
            responseDelegate.PurchaseReceiptResponse(szId,szPurchaseReceipt);
            return;
        }
    }
	
	/**
	 * Worked case: RequestProduct("gold") stores "gold". The store then calls PurchaseResponse("",
	 * CBPURCHASE_PURCHASED). productId becomes "gold", native code gets the purchase callback for
	 * "gold", the success dialog may show, the delegate receives ("gold", 2), and the pending id
	 * is cleared.
	 */
	public static void PurchaseResponse(String productId, int state) 
	{	    
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "PurchaseResponse() productId = " + productId + ", state = " + state);
		
		// productId might be empty, in this case use the stored productId
		if (productId == null || productId.length() == 0)
		{
		    // A store may report without an id, and the id that RequestProduct saved fills it in.
		    // If no request is pending, productId stays null or empty.
		    productId = s_lastProductId;
		}
		
		// The purchase dialogs and the native purchase or failure callbacks fire only while a
		// RequestProduct call is pending. Unsolicited results, such as restores, skip this switch.
		if (s_lastProductId != null)
		{
			switch (state) 
			{
				case IAPManager.CBPURCHASE_PURCHASED:
				    if(AppConfig.isNativeEnabled())
				    {
				        nativePurchaseTransactionCallback(productId);
				    }
                    showMessage("IAP_PURCHASE_SUCCESSFULL_TITLE", "IAP_PURCHASE_SUCCESSFULL_CONTENT", "BUTTON_OK");
				    break;
				// Failure, no account and not bought share one dialog, but native code still
				// receives the exact state, so it can tell them apart.
				case IAPManager.CBPURCHASE_FAILED:
				case IAPManager.CBPURCHASE_NO_ACCOUNT_SET:
				case IAPManager.CBPURCHASE_NOT_BOUGHT:
	                if(AppConfig.isNativeEnabled())
	                {
	                    nativeFailedTransactionCallback(productId, state);
	                }
	                showMessage("IAP_PURCHASE_FAILED_TITLE", "IAP_PURCHASE_FAILED_CONTENT", "BUTTON_OK");
					break;
				// Cancellation reaches native code with its own code, but the user sees the same
				// failure dialog as for a real failure.
				case IAPManager.CBPURCHASE_USERCANCELLED:
	                if(AppConfig.isNativeEnabled())
	                {
	                    nativeFailedTransactionCallback(productId, state);
	                }
                    showMessage("IAP_PURCHASE_FAILED_TITLE", "IAP_PURCHASE_FAILED_CONTENT", "BUTTON_OK");
				    break;
                // CBPURCHASE_REFUNDED, CBPURCHASE_MRC_DEMO, CBPURCHASE_RESTORED,
                // CBPURCHASE_NO_CONNECTION and any unknown state do nothing in this switch.
                default:
                    break;
			}
		}
		
        // Restores are handled whether or not a request is pending, since they arrive without a
        // RequestProduct call. The restore dialog needs both system messages and debug mode, so
        // with debug off no restore dialog is shown.
        if(state == IAPManager.CBPURCHASE_RESTORED)
        {
            if (AppConfig.isNativeEnabled())
            {
                nativeRestoreTransactionCallback(productId);
            }
            if ((AppConfig.shouldUseSystemMessage() == true))
            {
                if (AppConfig.isDebugEnabled() == true)
                {
                    showMessage("IAP_RESTORE_SUCCESSFULL_TITLE", "IAP_RESTORE_SUCCESSFULL_CONTENT", "BUTTON_OK");
                }
            }
        }
		
		// Notify delegate
		if(responseDelegate!=null)
    	{
    		responseDelegate.PurchaseResponse(productId,state);
    	}    	

		// Clearing the pending id means each request supplies its id once. A later response
		// without an id has nothing to fall back on.
		s_lastProductId = null;
	}

	/**
	 * The index is a position in PRODUCTS, in the same order as getIAPList. An out-of-range index
	 * throws IndexOutOfBoundsException. The purchase is made with an empty developer payload.
	 */
	public static void RequestProduct(int iIndex)
	{
        if (AppConfig.s_bDisableMarket)
        {
            if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "Market Disabled");
            return;
        }
        
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "RequestProduct() productIdIndex = " + iIndex);
        String productId = new String(PRODUCTS.get(iIndex).id);
        RequestProduct(productId, "");
	}

	public static void RequestProduct(String productId, String developerPayload)
	{
        if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "RequestProduct() : productId = " + productId + " devPayload = " + developerPayload);
		if (AppConfig.s_bDisableMarket)
		    return;
		    
		// Keep hold of the product id
		s_lastProductId = new String(productId);
		  
		// s_lastProductId is set before this check, so the id is already stored even when the
		// request is abandoned here for lack of a connection.
		boolean connected = isConnected();
		// When offline, the delegate hears CBPURCHASE_FAILED and native code hears
		// CBPURCHASE_NO_CONNECTION. After that the network error dialog shows and the delegate's
		// callIAPWithNetworkError fires as well, so a delegate gets two notifications. The store
		// is never contacted.
		if(connected == false)
		{
		    if(responseDelegate!=null)
    	    {
		        responseDelegate.PurchaseResponse(productId,CBPURCHASE_FAILED);
    	    }
		    if(AppConfig.isNativeEnabled())
		    {
		        nativeFailedTransactionCallback(productId, CBPURCHASE_NO_CONNECTION);
		    }
		    callIAPWithNetworkError();
		    return;
		}
		else if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
		{
		    if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
		    {
		        // The deprecated v2 path and the NOKIA_X store receive null here instead of the
		        // developer payload; only the v3 Google path passes it on.
		        s_GoogleIAPActivity.MakeRequestPurchase(productId, null);
		    }
		    else
		    {
		        s_GoogleIAPActivity_v3.MakeRequestPurchase(productId, developerPayload);
		    }
		}
		else if(AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
		{
		    s_AmazonIAPActivity.MakeRequestPurchase(productId);
		}
		else if(AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
		{
		    s_SamsungIAPActivity.makeRequestPurchase(productId);
		}else if(AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
		{
			s_GamestickIAPActivity.MakeRequestPurchase(productId);
		}else if(AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
		{
            s_NokiaxIAPActivity.MakeRequestPurchase(productId, null);
        }
	}

	public static void RestorePurchases()
	{	    
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "RestorePurchases()");
		if(AppConfig.s_bDisableMarket) return;
		// Restore purchases. CBPURCHASE_RESTORED will be callback for each successfully restored purchase
		if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
		{    
		    // The v2 path always forces a full restore (true), and only when billing support was
		    // detected. Unlike restorePurchaseData, it ignores the stored version code.
		    if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
		    {
		        if(s_GoogleIAPActivity!=null)
	    		{
		        	if (s_GoogleIAPActivity.m_bBillingSupported)
		        	{
		        		s_GoogleIAPActivity.restoreDatabase(true);
		        	}
	    		}		    
		    }
		    else
		    {
		        if (s_GoogleIAPActivity_v3!=null)
		        {
		            s_GoogleIAPActivity_v3.RestorePurchases();
		        }
		    }
		}
		else if(AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
		{
			// For the AMAZON type, a restore goes through checkProductsStateCallback rather than
			// through a method named for restoring.
			s_AmazonIAPActivity.checkProductsStateCallback();
		}
		else  if (AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
		{
		    s_SamsungIAPActivity.RestorePurchases();
		}
		else  if (AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
		{
			if(s_GamestickIAPActivity!=null)
			{
				s_GamestickIAPActivity.restoreDatabase();
			}
		}
		else  if (AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
        {
            if(s_NokiaxIAPActivity != null)
            {
                s_NokiaxIAPActivity.RestorePurchases();
            }
        }
	}

    /**
     * Sends on the calling thread, unlike the ping and receipt helpers, so a slow server blocks
     * the caller. An IOException is printed and dropped, and the caller gets no failure signal.
     */
    public static void SendBufferToServer_POST(String url,String data,int timeout)
    {        
        NwHttpPostClient breeze = new NwHttpPostClient(url,timeout);
        try {
            breeze.sendRequest(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    } 

	public static void SetupAppConfig(String[] names, String[] values)
	{
		AppConfig.SetupSettings(names, values);
	}

	/**
	 * ids, localIds and types are parallel and must each hold at least ids.length entries. Any
	 * type other than "maintained" counts as non-maintained.
	 */
	public static void SetupProducts(String[] ids, String[] localIds, String[] types)
	{
        // Replaces the list rather than adding to it, so any list InitProductList loaded earlier
        // is discarded. Unlike the XML path, this writes no cache file.
        PRODUCTS.clear();    

        for(int i=0; i<ids.length; i++)
        {
            String szId = ids[i];
            String szLocalId = localIds[i];
            String szType = types[i];
            //Build string array
            boolean bMaintained = "maintained".equals(szType);
            
            IAPProductData tempPd;
            tempPd = new IAPProductData(szId, szLocalId, bMaintained);
            PRODUCTS.add(tempPd);
        }
        
        for (int i=0; i<PRODUCTS.size(); i++)
        {
            Log.d(DEBUG_TAG, "PRODUCTS["+i+"]="+PRODUCTS.get(i).id);
        }
        Log.d(DEBUG_TAG, "DEVELOPEMENT="+AppConfig.s_bDevelopementBuild);
        if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE GOOGLE");
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE AMAZON");
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE SAMSUNG");
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE GAMESTICK");
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
        {
            Log.d(DEBUG_TAG, "BUILD TYPE NOKIA X");
        }
	}
	
	/**
	 * Must run after SetupProducts, because details are matched to PRODUCTS by index and each
	 * array needs at least PRODUCTS.size() entries; three products need entries 0 to 2. It then
	 * repeats Init's store start-up, product-info and restore steps, but without the
	 * s_bDisableMarket check that Init applies before start-up.
	 */
	public static void SetupProductsDetails(String[] titles,String[] descriptions, String[] prices)
    {
		for(int i=0; i<PRODUCTS.size();i++)
		{
			PRODUCTS.get(i).SetDetails(titles[i], descriptions[i], prices[i]);
		}

		// Start-up InApp Purchases
        if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
        {
            if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
            {
                s_GoogleIAPActivity = new GoogleIAPActivity();
                if(s_GoogleIAPActivity!=null)
                    s_GoogleIAPActivity.Initialize(mainActivity);                   
                if (s_GoogleIAPActivity!=null)
                    s_GoogleIAPActivity.RegisterObserver();
            }
            else
            {
                s_GoogleIAPActivity_v3  = new GoogleIAPActivity_v3();
                if (s_GoogleIAPActivity_v3!=null)
                    s_GoogleIAPActivity_v3.Initialize(mainActivity);
            }                   
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
        {
            s_AmazonIAPActivity = new AmazonIAPActivity(mainActivity);
            if (s_AmazonIAPActivity!=null)
                s_AmazonIAPActivity.RegisterObserver();
        }
        else if(AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
        {
            s_SamsungIAPActivity = new SamsungIAPActivity();
            if(s_SamsungIAPActivity!=null)
                s_SamsungIAPActivity.Initialize(mainActivity);
        }
        else if(AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
        {
            s_GamestickIAPActivity = new GamestickIAPActivity();
            if(s_GamestickIAPActivity!= null)
                s_GamestickIAPActivity.Initialize(mainActivity);
        }
        else if(AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
        {
            s_NokiaxIAPActivity = new NokiaxIAPActivity();
            if(s_NokiaxIAPActivity!= null)
                s_NokiaxIAPActivity.Initialize(mainActivity);
        }
        
        // Build product info list
        initProductInfos();
        
        // Restore any previous purchases
        restorePurchaseData();
    }

    public static void ValidatePurchaseReceipt(String m_szSignedData,String m_szSecondarySecretKey,String m_szExternalUserId, String baseUrl,int offerId,int amount,int appIdType,boolean bSandbox)
    {
        String serverUrl = baseUrl;
        String szExternalUserId = null;
        // An empty external user id is replaced by the device's Settings.Secure.ANDROID_ID, so the
        // server always receives some user id.
        if(m_szExternalUserId.length()==0)
        {
            szExternalUserId = Settings.Secure.getString(mainActivity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID); 
        }
        else
        {
            szExternalUserId = m_szExternalUserId;
        }

        String szIsSandbox = "false";
        
        if(bSandbox==true)
        {
            szIsSandbox = "true";
        }
        
        String szAppId = mainActivity.getApplicationContext().getPackageName();
        
        // The query and the signature treat values differently. The query carries the URL-encoded
        // receipt and user id, while the md5 input joins the raw, unencoded values.
        String szTemp = "offer_id="+offerId+"&"+"receipt="+urlEncode(m_szSignedData);

        
        int nExternalUserIdType = 1;
        
        int nOfferId = offerId;
        

        // With amount 0, the signature input joins app id, app id type, user id, user id type 1,
        // offer id, signed data, sandbox flag and secret key, in that order. For offerId 7 and
        // sandbox false, the query ends in offer_id=7&receipt=...&sandbox=false&sig=.... A
        // non-zero amount appends &amount=N after the receipt and puts N into the signature
        // between the signed data and the sandbox flag.
        if(amount==0)
        {                    
            serverUrl += "?app_id="+szAppId+"&app_id_type="+appIdType+"&ext_user_id="+urlEncode(szExternalUserId)+
                            "&ext_user_id_type="+nExternalUserIdType+"&"+szTemp+"&sandbox="+szIsSandbox+
                            "&sig="+NwHttpClient.md5(szAppId+appIdType+szExternalUserId+nExternalUserIdType+
                            nOfferId+m_szSignedData+szIsSandbox+m_szSecondarySecretKey);        
        }
        else
        {
            szTemp +="&amount="+amount;            
            serverUrl += "?app_id="+szAppId+"&app_id_type="+appIdType+"&ext_user_id="+urlEncode(szExternalUserId)+
                            "&ext_user_id_type="+nExternalUserIdType+"&"+szTemp+"&sandbox="+szIsSandbox+
                            "&sig="+NwHttpClient.md5(szAppId+appIdType+szExternalUserId+nExternalUserIdType+
                            nOfferId+m_szSignedData+amount+szIsSandbox+m_szSecondarySecretKey);
        }
        
        final String urlString = serverUrl; 
        
        // Requests on a new thread with a 15000 ms timeout. A null result is reported to native
        // code as an empty string, and the callback runs on that worker thread.
        Runnable runnable = new Runnable() 
        {
            @Override
            public void run() 
            {
                String result = NwHttpClient.getInstance().makeHttpRequest(urlString,15000);
                
                if(result==null)
                {
                    IAPManager.nativePurchaseReceiptValidationCallback("");
                }
                else
                {
                    IAPManager.nativePurchaseReceiptValidationCallback(result);    
                }
                
                
            }
        };
        
        new Thread(runnable).start();
    }
	
	/**
	 * Null passes through unchanged. UTF-8 is a charset every Java platform must support, so the
	 * fallback that returns the raw value is not expected to run.
	 */
	private static String urlEncode(String value)
	{
		if (value == null)
		{
			return value;
		}
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}
	
	/**
	 * Shows the network error dialog first, subject to showMessage's own checks, and then notifies
	 * the delegate.
	 */
	public static void callIAPWithNetworkError()
	{
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "callIAPWithNetworkError()");
        showMessage("NETWORK_ERROR_TITLE", "NETWORK_ERROR_CONTENT", "BUTTON_OK");
        
        // Notify delegate
        if(responseDelegate!=null)
        {
            responseDelegate.callIAPWithNetworkError();
            return;
        }
	}
	
	/**
	 * Sets the flag that RequestProduct, RestorePurchases, GetProductOrderId, onActivityResult and
	 * the start, stop and resume hooks check. A store object that has already been created is not
	 * torn down.
	 */
	public static void disableIAP()
	{
		if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG,"Disabling IAP");
		AppConfig.s_bDisableMarket = true;
	}
	
	public static String getAppPackageName()
	{	
		String packageName = null;
		// Returns null before onCreate has stored the activity, instead of throwing.
		if (mainActivity==null)
		{
			if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "in getAppPackageName: mainActivity = null!");
			
		}
		else
		{
			packageName = mainActivity.getPackageName();
		}
		

		return packageName;
	}
	
	/**
	 * Builds a new array of ids in PRODUCTS order; its indices are the ones RequestProduct(int)
	 * expects. An empty list gives a zero-length array.
	 */
	public static String[] getIAPList()
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "getIAPList()");
	    String[] product_list = new String[PRODUCTS.size()];
	    for (int i=0; i<PRODUCTS.size(); i++)
	    {
	        IAPProductData prod = PRODUCTS.get(i);
	        product_list[i] = new String(prod.id);
	    }
	    return product_list;
	}
	
	/**
	 * All or nothing: the first product without a local id makes the whole result null. With three
	 * products where the second lacks one, the result is null, not a partial array.
	 */
	public static String[] getIAPLocalIds()
	{
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "getIAPLocalIds()");
		boolean isConfiguredCorrecly = true;
		String[] product_list = new String[PRODUCTS.size()];
	    for (int i=0; i<PRODUCTS.size(); i++)
	    {
	        IAPProductData prod = PRODUCTS.get(i);
	        if(prod.localId!=null)
	        {
	        	product_list[i] = new String(prod.localId);
	        }
	        else
	        {
	        	isConfiguredCorrecly = false;
	        	if(AppConfig.isDebugEnabled()) Log.w(DEBUG_TAG,"IAP Local IDS not configured propperly");
	        	break;
	        }
	        
	    }
		if(isConfiguredCorrecly==true)
		{
			return product_list;
		}
		else
		{
			return null;
		}
	    
	}
	
	public static AppConfig.IAPType getIAPType()
	{
		return AppConfig.s_iapType;
	}
	
	/**
	 * Looks up through getProductBylocalId, which matches case-insensitively. A miss is logged
	 * only in debug mode.
	 */
	public static String getIdbyLocalId(String szLocalId)
	{
		IAPProductData prod = getProductBylocalId(szLocalId);
		if(prod==null)
		{
			if(AppConfig.isDebugEnabled())
			{
				Log.w(DEBUG_TAG, "No id found for "+szLocalId);
			}
		}
		return getProductBylocalId(szLocalId).id;
	}
	
	//Simple function to avoid writing the process each time
    public static int getIdentifier(String resName, String defType)
    {
        // Looks the name up in the app's own package. It returns 0 when no resource of that name
        // and type exists, and callers treat 0 as not found.
        return mainActivity.getResources().getIdentifier(resName, defType, mainActivity.getPackageName());
    }
	
	/**
	 * Get the library's version
	 * @return the version
	 */
	private static final String libVersion = "2.2.3";
	public static String getLibVersion()
	{
		return libVersion;
	}
	
	/**
	 * Returns an empty string, not null, when the id is unknown. A known product without a local
	 * id returns null.
	 */
	public static String getLocalIdbyId(String szId)
	{
		IAPProductData prod = getProductById(szId);
		
		if(prod!=null)
		{
			return prod.localId;
		}
		else
		{
			return "";
		}
	}
	
	
	/**
	 * Lowercases both sides before comparing, so "Gold" finds "gold". The first match in list
	 * order wins.
	 */
	public static IAPProductData getProductById(String prodId) 
	{
		if (PRODUCTS!=null)
		{
			for(int i=0;i<PRODUCTS.size();i++)
			{	
				if (PRODUCTS.get(i).id.toLowerCase().equals(prodId.toLowerCase()))
				{
					return PRODUCTS.get(i);
				}
			}   
		}
		else
		{
			if(AppConfig.isDebugEnabled()) 
			{
				Log.w(DEBUG_TAG,"Product list is null");
				
			}
		}
		return null;
	}
	

	/**
	 * A product with a null local id is skipped with an error log instead of ending the search.
	 * Matching uses equalsIgnoreCase and returns the first hit.
	 */
	public static IAPProductData getProductBylocalId(String szLocalId)
	{
		if(szLocalId!=null)
		{
			if(AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "Geting product for "+szLocalId);
			
			if (PRODUCTS!=null)
			{
				for(int i=0;i<PRODUCTS.size();i++)
				{
					if (PRODUCTS.get(i).localId==null)
					{
						Log.e(DEBUG_TAG, "Iap products are not configured correctly.Please add localid");
						continue;
					}
					if (PRODUCTS.get(i).localId.equalsIgnoreCase(szLocalId))
					{
						return PRODUCTS.get(i);
					}               
				}
				if(AppConfig.isDebugEnabled()) Log.w(DEBUG_TAG,"No product found for "+szLocalId);
			}
			else
			{
				if(AppConfig.isDebugEnabled())
				{
					Log.w(DEBUG_TAG,"Product list is null");
				}
			}
		}
		else
		{
			Log.e(DEBUG_TAG,"getProductBylocalId - localId must not be null");
		}
		return null;
	}
	
	/**
	 * Returns the live shared list, not a copy, so a caller's changes alter what every lookup and
	 * RequestProduct(int) sees.
	 */
	public static ArrayList<IAPProductData> getProducts() 
    {
        return PRODUCTS;
    }
	
    /**
     * Init and SetupProductsDetails call this after creating the store object and before
     * restorePurchaseData, so product info is requested before purchases are checked.
     */
    private static void initProductInfos()
    {
        if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "InitProductInfos()");    
        if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
        {
            if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
            {
                if(s_GoogleIAPActivity!=null)
                    s_GoogleIAPActivity.initProductInfos();
            }
            else
            {
            	if (s_GoogleIAPActivity_v3!=null)
            	{
            		s_GoogleIAPActivity_v3.initProductInfos(); 
            	}
            }
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
        {
            if(s_AmazonIAPActivity!=null)
                s_AmazonIAPActivity.initProductInfos();           
        }
        else if(AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
        {
            s_SamsungIAPActivity.initProductInfos();
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
        {
            s_GamestickIAPActivity.InitProductInfos();
        }
        else if (AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
        {
            if(s_NokiaxIAPActivity!=null)
                s_NokiaxIAPActivity.initProductInfos();
        }
    }
	    
    /**
     * The answer arrives later, through isApplicationInSandboxCallback. Only the v3 Google object
     * produces one, so other store types never get that callback.
     */
    public static void isApplicationInSandbox()
    {     
        if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
        {
            if(s_GoogleIAPActivity_v3!=null)
            {
                s_GoogleIAPActivity_v3.isApplicationInSandbox();
            }
        }
        
        // Unused on other platforms
        
    } 
    
    /**
     * Native code is told first and the delegate second. Both receive the same flag.
     */
    public static void isApplicationInSandboxCallback(boolean bIsSandBox)
    {    	
        if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "isApplicationInSandboxCallback: "+bIsSandBox);
    	if(AppConfig.isNativeEnabled())
    	{
    		nativeIsApplicationInSandbox(bIsSandBox);
    	}
    	
    	// Notify delegate
		if(responseDelegate!=null)
    	{
    		responseDelegate.isApplicationInSandboxCallback(bIsSandBox);
    		return;
    	}  
    }
	
    
	/**
	 * Checks Wi-Fi, mobile data and Ethernet in turn and returns true at the first that is
	 * connected or connecting. getNetworkInfo returns null for a type the device lacks; the catch
	 * turns that case into simply not connected, and the next type is tried. Only when all three
	 * fail does it return false.
	 */
	public static boolean isConnected()
	{		
		ConnectivityManager connectivityManager  = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		boolean connected = true;
		
		try 
		{
			if(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting())
			{
				return connected;
			}            
		}
		catch(Exception ex) 
		{
		    if (AppConfig.isDebugEnabled()) ex.printStackTrace();
		}
		try 
		{
			if(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting())
			{				
				return connected;				
			}
		}
		catch(Exception ex) 
		{
		    if (AppConfig.isDebugEnabled()) ex.printStackTrace();
		}
		try 
		{
			if(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET).isConnectedOrConnecting())
			{				
				return connected;				
			}
		}
		catch(Exception ex) 
		{
		    if (AppConfig.isDebugEnabled()) ex.printStackTrace();
		}
		connected = false;	
		
		return connected;
	}
	
	
	public static boolean isDevelopementBuild()
	{
	    return AppConfig.s_bDevelopementBuild;	    
	}
	
	public static boolean isNativeEnabled()
	{
		return AppConfig.isNativeEnabled();
	}
	
	/**
	 * Only checks that an active network exists, without asking whether it is connected.
	 * RequestProduct relies on isConnected instead.
	 */
	public static boolean isNetworkAvailable() 
	{
		ConnectivityManager connectivityManager  = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    boolean bNetworkIsAvialable = activeNetworkInfo != null;
	    return bNetworkIsAvialable;
	}
	
	public static boolean isUseDeprecatedGoogle_v2Enabled()
	{
	    return AppConfig.isUseDeprecatedGoogle_v2Enabled();
	}
	
	
    /**
     * Implemented in native code through JNI. The native library must be loaded before any of
     * these is called, or an UnsatisfiedLinkError is thrown. Callers here invoke most of them only
     * when AppConfig.isNativeEnabled() is true.
     */
    public static native void nativeCheckProductsStateFailedCallback(boolean isMassRefundDetected);
    public static native void nativeCheckProductsStateSuccesCallback();
    public static native void nativeFailedTransactionCallback(String productID,int state);    
    public static native void nativeForceRestorePurchases();
    public static native void nativeIsApplicationInSandbox(boolean bSandbox);
    public static native void nativeOnCreate();
    public static native void nativeOnDestroy();
    public static native void nativePingResponseCallback(boolean success);
    public static native void nativeProcessResponsePOST(String server_response,int error_code );
    public static native void nativePurchaseReceiptCallback(String productId,String purchaseReceipt,String purchaseSignature);
    public static native void nativePurchaseReceiptValidationCallback(String server_response);
    public static native void nativePurchaseTransactionCallback(String productID);
    public static native void nativeRequestSetup();
    public static native void nativeRestoreTransactionCallback(String productID);
    public static native void nativeSaveLocalPricesAndCurrency();
    public static native void nativeSetCurrencyCallback( String currency);
    public static native void nativeSetPricesCallback(String[] prices);
    
	/**
	 * Passes activity results only to the v3 Google, SAMSUNG and NOKIA_X objects. The deprecated
	 * v2 path and the AMAZON and GAMESTICK types ignore them.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	    if (!AppConfig.s_bDisableMarket) 
		{
	        if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
	        {
	            if (!isUseDeprecatedGoogle_v2Enabled())
	            {
	                s_GoogleIAPActivity_v3.onActivityResult(requestCode, resultCode, data);
	            }
	        }
	        else if (AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
	        {
	            s_SamsungIAPActivity.onActivityResult(requestCode, resultCode, data);
	        }else if (AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
	        {
	            s_NokiaxIAPActivity.onActivityResult(requestCode, resultCode, data);
	        }
	    }
	}
	
	/**
	 *  Called when activity is created
	 *  @param activity the main activity
	 */
	public static void onCreate(Activity activity)
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "onCreate()");
	    
        // Stored before anything else, so that Init and the other methods that use resources or
        // services find it.
        mainActivity = activity;
	    
		if(AppConfig.isNativeEnabled())
		{
			nativeOnCreate();
			// keep a copy of the filespath
			s_InternalDirectory = mainActivity.getFilesDir().getPath();
		}
		
	}

	/**
	 *  Called when activity is destroyed
	 */
	public static void onDestroy() 
	{   
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "onDestroy()");
		// Clean-up differs by type. The Google and NOKIA_X objects are cleaned but their
		// references kept, SAMSUNG is cleaned and nulled, AMAZON is only nulled, and GAMESTICK is
		// left as it is.
		if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
		{
		    if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
		    {
		        if (s_GoogleIAPActivity!=null)
		            s_GoogleIAPActivity.CleanUp();
		    }
		    else
		    {
				if (s_GoogleIAPActivity_v3 !=null)
				{
					s_GoogleIAPActivity_v3.CleanUp();
				}
		    }
		}
		else if(AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
		{
			s_AmazonIAPActivity = null;
		}
		else if (AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
		{
		    if(s_SamsungIAPActivity!=null)
		        s_SamsungIAPActivity.Cleanup();
		    s_SamsungIAPActivity = null;
		}
		else if (AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
        {
            if(s_NokiaxIAPActivity!=null)
                s_NokiaxIAPActivity.CleanUp();
        }
		
        // Shared state is reset after store clean-up so that a later onCreate and Init cycle
        // starts fresh: PRODUCTS is refilled and the initialised guard no longer blocks.
        AppConfig.CleanUp();
        
        PRODUCTS.clear();
		s_lastProductId = null;
        s_bInitialised = false;
        
        if (AppConfig.isNativeEnabled())
        {
            nativeOnDestroy();
        }
	}
	
	/**
	 * Called when the activity pauses
	 */
	public static void onPause()
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "onPause()");
	}
	
	/**
	 * static method called when check products state fails
	 */
	static void onRestoreFailed()
	{
		// Tells native code the product-state check failed and always passes true as the
		// mass-refund flag.
		if(AppConfig.isNativeEnabled())
		{
			nativeCheckProductsStateFailedCallback(true);
		}
	}
	
	/**
	 * static method called when restore succeeds
	 * stores the current version code
	 */
	static void onRestoreSucceded()
	{
		// Records the installed version code, so the next restorePurchaseData on the same version
		// takes the non-forced path. commit writes synchronously. If the package info lookup
		// fails, the editor commits with nothing changed.
		SharedPreferences prefs = mainActivity.getPreferences(mainActivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// on restore succeeded store the current version
		try
		{
			PackageInfo info = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
			if(info != null)
			{
				edit.putInt(SP_KEY_VERSION_CODE, info.versionCode);
			}
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		edit.commit();
	}
	
	public static void onResume()
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "onResume()");
		if(!AppConfig.s_bDisableMarket)
		{
		    // Only the SAMSUNG object needs a resume hook; the other types ignore it.
		    if (AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
		    {
			        if(s_SamsungIAPActivity!=null)
			            s_SamsungIAPActivity.onResume();
		    }
		}
	}
	
	public static void onStart()
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "onStart()");		
		if(!AppConfig.s_bDisableMarket)
		{
		    // Paired with onStop: the v2 Google and AMAZON observers are registered while the
		    // activity is started and unregistered when it stops.
		    if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
		    {
		        if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
	            {
		            if (s_GoogleIAPActivity!=null)
		                s_GoogleIAPActivity.RegisterObserver();
	            }
		    }
			else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
			{
			    if(s_AmazonIAPActivity!=null)
			        s_AmazonIAPActivity.RegisterObserver();
			}
		}
	}
	
	public static void onStop()
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "onStop()");
		if(!AppConfig.s_bDisableMarket)
		{
		    // Undoes the registrations that onStart made, for the same two store types.
		    if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
		    {
		        if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
		        {
		            if (s_GoogleIAPActivity!=null)
		                s_GoogleIAPActivity.UnregisterObserver();
		        }
		    }
			else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON) 
			{
			    if(s_AmazonIAPActivity!=null)
			        s_AmazonIAPActivity.UnregisterObserver();
			}
		}
	}
	    
    private static void restorePurchaseData()
    {
        if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restorePurchaseData()");
        if (AppConfig.s_bDisableMarket)
        {
            // Market is disabled (either IAP has been disabled or there is a discrepancy in the binary store and the one requested through generator mode)
            if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG,"IAP Disabled");
        }
        else
        {
            boolean isVersionCodeChanged = false;
            // restore state from shared preferences
            SharedPreferences prefs = mainActivity.getPreferences(mainActivity.MODE_PRIVATE);
            // 0 is the default when nothing is stored yet, so a first run always counts as a
            // changed version.
            int nStoredVersionCode = prefs.getInt(SP_KEY_VERSION_CODE, 0);
            PackageInfo info = null;
            try
            {
                info = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
            }
            catch(PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
            // Worked case: the stored code is 12 and the installed versionCode is 13, so the
            // restore is forced. After onRestoreSucceded saves 13, the next launch finds them
            // equal and passes false. Only the deprecated v2 restore receives this flag; the other
            // store types run their checks either way.
            if(info == null || nStoredVersionCode == 0 || info.versionCode != nStoredVersionCode)
            {
                if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG,"IAP Restore Data.Version code change detected.Forcing server request");
                isVersionCodeChanged = true;
            }
            if (AppConfig.s_iapType == AppConfig.IAPType.GOOGLE)
            {
                    if (AppConfig.isUseDeprecatedGoogle_v2Enabled())
                    {
                        if(s_GoogleIAPActivity!=null)
                            if (s_GoogleIAPActivity.m_bBillingSupported)
                            {
                                s_GoogleIAPActivity.restoreDatabase(isVersionCodeChanged);
                            }
                    }
                    else
                    {
    				if (s_GoogleIAPActivity_v3!=null)
    				{
    					s_GoogleIAPActivity_v3.CheckProductsState();
    				}
                    }
            }
            else if (AppConfig.s_iapType == AppConfig.IAPType.AMAZON)
            {
                // Initiate a request to get the current Amazon user id and save it in a local variable
                s_AmazonIAPActivity.InitiateGetUserIdRequest();
            }
            else if (AppConfig.s_iapType == AppConfig.IAPType.SAMSUNG)
            {
                s_SamsungIAPActivity.CheckProductsState();
            }
            else if (AppConfig.s_iapType == AppConfig.IAPType.GAMESTICK)
            {
            	if(s_GamestickIAPActivity!= null)
            	{
            		s_GamestickIAPActivity.restoreDatabase();
            	}
            }
            else if (AppConfig.s_iapType == AppConfig.IAPType.NOKIA_X)
            {
                if(s_NokiaxIAPActivity != null)
                {
                    s_NokiaxIAPActivity.CheckProductsState();
                }
            }
        }
    }
    
    /**
     * Passes the arrays to the delegate in the order received and always passes null as the
     * delegate's last argument. The locale parameter is not forwarded.
     */
    public static void setAllIAPProductDetails(String[] prodIds,String[] titles,String[] descriptions,String[] prices, String[] types,String currency,String locale)
    {
    	if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "setAllIAPProductDetails()");
    	if(responseDelegate!=null)
    	{
    		responseDelegate.setAllIAPProductDetails(prodIds,titles,descriptions,prices,types,currency,null);
    	}
    	else
    	{
    		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "setAllIAPProductDetails() - response delegate");
    	}
    	
    }
    
	public static void setDebugEnabled(boolean bEnabled)
	{
		AppConfig.setDebugEnabled(bEnabled);
	}
	
	/**
	 * With no delegate set, the call does nothing beyond the debug log.
	 */
	public static void setIAPList(String[] prodIds,int nFlag)
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "setIAPList()");
	    if(responseDelegate!=null)
    	{
    		responseDelegate.setIAPList(prodIds,nFlag);
    	}
	}
	
	public static void setIAPPricesAndApplicationDesc(String[] prodPrices,String locale)
	{
	    if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "setIAPPricesAndApplicationDesc()");
	    if(responseDelegate!=null)
    	{
    		responseDelegate.setIAPPricesAndApplicationDesc(prodPrices,locale);
    	}
	}
	
	public static void setNativeEnabled(boolean bEnabled)
	{
		AppConfig.setNativeEnabled(bEnabled);
	}
	
	/**
	 * Only one delegate is held, so a new one replaces the old. Passing null turns off every Java
	 * notification.
	 */
	public static void setResponseDelegate(ResponseDelegate delegate)
    {
        IAPManager.responseDelegate = delegate;
    }
	
	public static void setUseDeprecatedGoogle_v2(boolean bValue)
	{
		AppConfig.setUseDeprecatedGoogle_v2(bValue);
	}
	
	public static void showMessage(String szTitleName, String szMessageName, String szButtonName)
	{
        // Dialogs show only when AppConfig allows system messages. Otherwise the call returns
        // before any resources are looked up.
        if(AppConfig.shouldUseSystemMessage()==false)
        {            
            if(AppConfig.isDebugEnabled()==true)
            {
                Log.d(DEBUG_TAG, "showMessage() - Not showing message.Either iap type is amazon or system messages are disabled");
            }
            return;
        }
        else
        {
            if(AppConfig.isDebugEnabled())
            {
                Log.d(DEBUG_TAG, "showMessage() - Showing message.");
            }
        }
        
		final String _title;
		final String _message;
		final String _button;
		
		String title = null;
		String message = null;
		String button = null;
		
		// Resource names are resolved each time a dialog is shown. A missing string leaves that
		// part null, and the dialog is still built and shown without it.
		int titleID = IAPManager.getIdentifier(szTitleName, "string");
        if (titleID==0)
        {
            Log.e(DEBUG_TAG, "String "+ szTitleName +" not found. Make sure you added strings_iap.xml in res/values folder");
        }
        else
        {
            title = new String(mainActivity.getString(titleID));
        }
		
        int messageID = IAPManager.getIdentifier(szMessageName, "string");
        if (messageID==0)
        {
            Log.e(DEBUG_TAG, "String "+ szMessageName +" not found. Make sure you added strings_iap.xml in res/values folder");
        }
        else
        {
        	message = new String(mainActivity.getString(messageID));
        }
        
        int buttonID = IAPManager.getIdentifier(szButtonName, "string");
        if (buttonID==0)
        {
            Log.e(DEBUG_TAG, "String "+ szButtonName +" not found. Make sure you added strings_iap.xml in res/values folder");
        }
        else
        {
        	button = new String(mainActivity.getString(buttonID));
        }
        
        if(AppConfig.isDebugEnabled()) 
        {
        	Log.d(DEBUG_TAG, "showMessage() : title = "+ title);
        	Log.d(DEBUG_TAG, "showMessage() : message = "+ message);
        	Log.d(DEBUG_TAG, "showMessage() : button = "+ button);
        }
        
        // Final copies are needed because the anonymous Runnable below captures them.
        _title = title;
        _message = message;
        _button = button;
        // Dialogs must be built on the UI thread. runOnUiThread lets store and worker threads call
        // showMessage, and the dialog appears asynchronously.
        mainActivity.runOnUiThread( new Runnable() 
        {
                @Override
                public void run() 
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setTitle(_title);
                    builder.setMessage(_message);
                    builder.setPositiveButton(_button, new DialogInterface.OnClickListener() 
                    {                                                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) 
                        {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });

	}
	
    /**
     * Serializable so that InitProductList can cache products in internal storage. The fixed
     * serialVersionUID of 1 keeps cached files readable as long as the fields stay compatible.
     */
    public static class IAPProductData implements  Serializable
    {
        private static final long serialVersionUID = 1L;
        
        public String id;
        public String reduced_id;
        public String title;
        public String description;
        public String price;
        public boolean isMaintained;
        
        // local id
        private String localId;
        
        IAPProductData(String prodId,String local_id,String prodTitle,String prodDescription,String prodPrice,boolean bIsMaintained)
        {
            assert(prodId!=null);
            assert(local_id!=null);
            
            id = prodId;
            // Keeps the text after the last dot: "pack.gold.coins" gives "coins". An id with no
            // dot gives lastIndexOf -1, so substring(0) returns the whole id.
            reduced_id = prodId.substring(prodId.lastIndexOf(".")+1);
            title = prodTitle;
            description = prodDescription;
            price = prodPrice;
            isMaintained = bIsMaintained;
            localId = local_id;
        }
        
        /**
         * The XML and SetupProducts paths use this constructor. Title, description and price stay
         * null until SetDetails fills them.
         */
        IAPProductData(String prodId,String local_id,boolean bIsMaintained)
        {
            this(prodId,local_id,null,null,null,bIsMaintained);
        }
        
        /**
         * SetupProductsDetails calls this in list order. The asserts check for null values only
         * when assertions are enabled.
         */
        public void SetDetails(String prodTitle,String prodDescription,String prodPrice)
        {
            assert(prodTitle!=null);
            assert(prodDescription!=null);
            assert(prodPrice!=null);
            
            title = prodTitle;
            description = prodDescription;
            price = prodPrice;
        }
    }
}
