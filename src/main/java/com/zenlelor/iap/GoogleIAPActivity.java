package com.zenlelor.iap;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.android.vending.billing.BillingService;
import com.android.vending.billing.Consts;
import com.android.vending.billing.PurchaseDatabase;
import com.android.vending.billing.PurchaseObserver;
import com.android.vending.billing.ResponseHandler;

/// this class is made to handle the in-app billing flow with google play
@Deprecated
public class GoogleIAPActivity
{	
	// Debug tag, for logging
    private static final String DEBUG_TAG = "GoogleIAPActivity";
    
    // The Marketing Billing Service (our interface to the In-app Billing service.
    BillingService mBillingService = null;
    
	int prID = 0;
	
	PurchaseObserver mBillingPurchaseObserver;
	Handler mHandler;
	
	boolean m_bBillingSupported = false;
	
	///
    /// @brief Set when a server restore was requested; once it succeeds, a local transaction restore follows.
	private boolean m_bWasForcedRestore = false;
	
	///
    /// @brief The main activity.
    private Activity m_MainActivity = null;
	    
    /// @brief Checks that a google account is present on the device, otherwise this is a bad scenario that should be handled propely.
    private boolean checkAccountsPresent()
    {   
    	// Any account of type "com.google" counts. The result depends only on whether the array is
    	// empty.
    	AccountManager mgr = AccountManager.get(m_MainActivity);
    	Account[] accts = mgr.getAccountsByType("com.google");
    	/// @brief no "google" accounts
    	if (accts.length==0)
    	{
    		return false;
    	}
    	return true;
    }
    
    private static int getResID(String pVariableName, Class<?> pResourceType) {
		int resID;

		try {
			// Reads a static int field by name, such as a generated resource id. Any failure,
			// including a missing field, yields 0.
			resID = pResourceType.getField(pVariableName).getInt(null);
		} 
		catch (Exception e) {
			resID = 0; // 0 is an invalid resource id

		}

		return resID;
	}
    
    /// CLEANUP
    public void CleanUp()
    {
        // Initialize must have run first, otherwise mBillingService is null here.
        mBillingService.unbind();
        
        m_MainActivity = null;
    }
    
    
    public void Initialize(Activity pMainActivity)
    {      
    	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "[GoogleIAPActivity] Initialize()");
    	
    	m_MainActivity = pMainActivity; 
    	mBillingService = new BillingService();
    	mBillingService.setContext(m_MainActivity);
        
        // Handler used by the purchase observer to post notifications.
        mHandler = new Handler();
        
        // Create an observer that will handle IAP notifications from
        // the server.
        mBillingPurchaseObserver = new BillingPurchaseObserver(mHandler);
        
        // Associate this observer with the service so we'll get
        // notified of changes.
        ResponseHandler.register(mBillingPurchaseObserver);
        
        // This is only the first answer. onBillingSupported overwrites m_bBillingSupported
        // whenever the service reports again.
        if (!mBillingService.checkBillingSupported()) {
        	Log.d(DEBUG_TAG, "Billing not supported");            
        }
        else
		{
			m_bBillingSupported = true;
            if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "Billing IS supported");
		}

    }    
    
    /// @Brief manages the purchase request to the server
    public void MakeRequestPurchase(String pProductId, String pPayload)
    {         
    	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "[BILLING] >>>>> GoogleIAPActivity::MakeRequestPurchase() : sku = " + pProductId + ", developerPayload = " + pPayload);
    	
        try
        {
        	// With no Google account the purchase is not sent. It is reported with code 5, the
        	// same code used when the request throws.
        	if (checkAccountsPresent() == false)
        	{
                IAPManager.PurchaseResponse(pProductId,5);
        	}
            else if (!mBillingService.requestPurchase(pProductId, pPayload)) { 
                Log.d(DEBUG_TAG, "Requested ID is not valid");
            }
        }
        catch(Exception e)
        {
            IAPManager.PurchaseResponse(pProductId,5);
            if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "MakeRequestPurchase crashed! The phone doesn't have a google account attached to market");
        }
    }
    
    public void RegisterObserver()
    {
        ResponseHandler.register(mBillingPurchaseObserver);
    }
    
    public void UnregisterObserver()
    {
        // Deregisters the observer registered in Initialize or RegisterObserver.
        ResponseHandler.unregister(mBillingPurchaseObserver);
    }
    
    /// @brief Returns the order id stored in the local purchase database for this product
    public String getOrderId(String pProductId)
    {
    	String __orderId = null;
    	
    	synchronized (PurchaseDatabase.class) {
    		// A new database instance is opened per call and closed before returning. Null is
    		// returned when no order id is stored.
    		PurchaseDatabase mDatabase = new PurchaseDatabase(m_MainActivity);
    		
    		if (mDatabase != null)
    		{
    			__orderId = mDatabase.getPurchaseOrderId(pProductId);
    			mDatabase.close();
    		}
    		return __orderId;
    	}
    }
    
		
	private class BillingPurchaseObserver extends PurchaseObserver {
		
        public BillingPurchaseObserver(Handler handler) {
            super(m_MainActivity, handler);
            if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "BillingPurchaseObserver creation");
        }
        
        @Override
        public void onBillingSupported(boolean supported) {
        	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "onBillingSupported() supported: " + supported);
        	
        	GoogleIAPActivity.this.m_bBillingSupported = supported;
        }
        
        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload) {
        	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "[BILLING] >>>>> onPurchaseStateChange() purchaseState = " + purchaseState + ", itemId = " + itemId + ", quantity= " + quantity + ", purchaseTime= " + purchaseTime + ", developerPayload= " + developerPayload);
            
            if (purchaseState == Consts.PurchaseState.PURCHASED) 
            {
            	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "!!!!!!! PURCHASED");
            	
            	IAPManager.PurchaseResponse(itemId, 2);
            } else if (purchaseState == Consts.PurchaseState.REFUNDED || purchaseState == Consts.PurchaseState.CANCELED) {
            	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "!!!!!!! ---CANCEL----REFUNDED---- ");
            	IAPManager.PurchaseResponse(itemId, 3);
            }
        }
        
        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
            if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "onRequestPurchaseResponse(): " + request.mProductId + ": " + responseCode);

            // Only the two non-OK branches report here. An accepted request waits for
            // onPurchaseStateChange.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                /// @brief request accepted; the purchase result arrives later through onPurchaseStateChange
            	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "purchase was successfully sent to server");
            } else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
            	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "user canceled purchase");
                // User cancel is code 0. Every other non-OK response code is reported as 1.
                IAPManager.PurchaseResponse(request.mProductId, 0);
            } else {
            	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "purchase failed");
                IAPManager.PurchaseResponse(request.mProductId, 1);
            }
        }

        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) {
        	//synchronized will wait for other synchronized methods to finish first
        	synchronized(GoogleIAPActivity.class)
        	{
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
            	if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "onRestoreTransactionsResponse(): completed RestoreTransactions request");
            	
            	// Java monitors are reentrant, so calling restoreDatabase while holding this class
            	// lock does not deadlock. The local restore finishes before onRestoreSucceded is
            	// reported, and it sets the flag to false again.
            	if(m_bWasForcedRestore)
            	{
            		// the server restore filled the local database, so now restore the local transactions
            		m_bWasForcedRestore=false;
            		restoreDatabase(false);
            	}
            	IAPManager.onRestoreSucceded();
            } else {
                if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "onRestoreTransactionsResponse(): RestoreTransactions error: " + responseCode);
                IAPManager.onRestoreFailed();
            }
        	}
        }
        
    }
	
	/// @ Brief Creates product description info for all products
	///
	/// This goes and gets --user-defined-- strings!!! Make sure you added strings_iap_products.xml in res/values folder.
	public void initProductInfos()
	{
		String[] __ids;
		String[] __reduced_ids;
		String[] __name;
		String[] __descriptions;
		String[] __prices;
		boolean __allProductsCorrect = true;
		int __index = 0;

		__ids 		   = new String[IAPManager.getProducts().size()];
		__reduced_ids  = new String[IAPManager.getProducts().size()];
		__name 		   = new String[IAPManager.getProducts().size()];
		__descriptions = new String[IAPManager.getProducts().size()];
		__prices	   = new String[IAPManager.getProducts().size()];
		
		for (IAPManager.IAPProductData iPtr : IAPManager.getProducts())
		{
			// This goes and gets --user-defined-- strings!!! Make sure you added strings_iap_products.xml in res/values folder

			int __titleResId = IAPManager.getIdentifier(iPtr.reduced_id + "_title", "string");
			if (__titleResId == 0)
			{
				// Missing strings are logged only when native mode is off. The field keeps
				// whatever value it already had, possibly null.
				if(IAPManager.isNativeEnabled() == false)
				{
					Log.e(DEBUG_TAG, "String " + iPtr.reduced_id + "_title" + " not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
				
			}
			else
			{
				iPtr.title = m_MainActivity.getString(__titleResId);
			}
			
			int __descriptionResId = IAPManager.getIdentifier(iPtr.reduced_id + "_description", "string");
			if (__descriptionResId == 0)
			{
				if(IAPManager.isNativeEnabled() == false)
				{
					Log.e(DEBUG_TAG, "String " + iPtr.reduced_id + "_description" + " not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
					
			}
			else
			{
				iPtr.description = m_MainActivity.getString(__descriptionResId);
			}
			
			int __priceResId = IAPManager.getIdentifier(iPtr.reduced_id + "_price", "string");
			if (__priceResId == 0)
			{
				if(IAPManager.isNativeEnabled() == false)
				{
					Log.e(DEBUG_TAG, "String " + iPtr.reduced_id + "_price" + " not found. Make sure you added strings_iap _products.xml in res/values folder");
				}
				
			}
			else
			{
				iPtr.price = m_MainActivity.getString(__priceResId);
			}
			
			// The flag accumulates, so once one product lacks any field it stays false. No later
			// product is copied, and no details are set at all.
			__allProductsCorrect = __allProductsCorrect 
								   && (iPtr.reduced_id != null) 
								   && (iPtr.id != null) 
								   && (iPtr.title != null) 
								   && (iPtr.description!= null) 
								   && (iPtr.price != null);
			
	    	// Slots fill in order only while every product so far is complete. When all are
	    	// complete, __index ends at the list size and every array slot is filled.
	    	if (__allProductsCorrect == true)
	    	{
	    		__reduced_ids[__index] = iPtr.reduced_id;
	    		__ids[__index] = iPtr.id;
	    		__name[__index] = iPtr.title;
	    		__descriptions[__index] = iPtr.description;
	    		__prices[__index] = iPtr.price;
	    		
	    		__index++;
	    	}
			
		}
		
		// Either every product's details are handed over or none are. A partial list is never set.
		if (__allProductsCorrect == true)
		{
	    	IAPManager.setAllIAPProductDetails(__ids, __reduced_ids, __prices, __name, __descriptions, " ", " " );	
		}
		else
		{
			if(AppConfig.isDebugEnabled()){Log.e(DEBUG_TAG, "IAP Products not set up properly");} 
		}

		
		
		// Print products
		if(AppConfig.isDebugEnabled())
		{
			for (int i = 0; i < IAPManager.getProducts().size(); i++)
			{
				IAPManager.IAPProductData __productPtr = IAPManager.getProducts().get(i);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].id=" + __productPtr.id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].reduces_is=" + __productPtr.reduced_id);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].title=" + __productPtr.title);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].descriptions=" + __productPtr.description);
				Log.v(DEBUG_TAG, "PRODUCTS[" + i + "].price=" + __productPtr.price);
			}
		}
	}
	
	/// @Brief Restores the transactions
	/// @param pRequestServer <b>false</b> to only restore local transactions, <b>true</b> to query the server for transactions; a local restore follows once the server restore succeeds
	public void restoreDatabase(boolean pRequestServer) {
		
		//synchronized will wait for other synchronized methods to finish first
		synchronized(GoogleIAPActivity.class)
		{
			// Every call overwrites the flag. A local-only call made between a server request and
			// its response clears it, so that response will not trigger a local restore.
			m_bWasForcedRestore = pRequestServer;
        	if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restoreDatabase(): Force server sync = " + pRequestServer);
        	
			if (pRequestServer)
			{				
	            mBillingService.restoreTransactions();
	            if(AppConfig.isDebugEnabled())Log.d(DEBUG_TAG, "restoring transactions");
			}
			else
			{
				restoreLocalTransactions();
			}
		}
    }
	
	/// @brief Restores a transaction for this product id from the local purchase database, without querying google services
    /// @param pProductId The product (is the ID in google play) for it to be restored iff:
    /// a. The product has a purchase state recorded in the local DB
    /// b. The product is not known as a non-maintained product
	public void restoreLocalTransaction(String pProductId)
	{
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restoreLocalTransaction() : productId = " + pProductId);
		
		IAPManager.IAPProductData mProduct = IAPManager.getProductById(pProductId);
		
		// Products not found by getProductById are not rejected here and still go to the database
		// lookup.
		if (mProduct != null && mProduct.isMaintained == false)
		{
			if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "Only maintained products can be restored");
			return ;
		}
		
		// Locking on the PurchaseDatabase class keeps getOrderId and this method from using the
		// database at the same time. Each call opens and closes its own instance.
		synchronized (PurchaseDatabase.class) {
			PurchaseDatabase mDatabase = new PurchaseDatabase(m_MainActivity);
			
			if (mDatabase != null)
			{
				int __productState = mDatabase.getPurchaseState(pProductId);
	 			
	 			if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restoreLocalTransaction() : productState = " + __productState);
				// -1 means no state is recorded for this product, which is reported as code 6.
				// Recorded states other than PURCHASED, CANCELED or REFUNDED produce no response.
				if(__productState != -1)
				{
			    	Consts.PurchaseState 		__productPurchaseState = 
			    			Consts.PurchaseState.valueOf(__productState);
	 				

		 			if (__productPurchaseState == Consts.PurchaseState.PURCHASED)
		        	{
		        		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restoreLocalTransaction() : PURCHASED");
		    			// Same code 2 the observer reports for a live PURCHASED change, so a
		    			// restored purchase looks identical to a new one.
		    			IAPManager.PurchaseResponse(pProductId, 2);
		    			
		        		//native callback ONLY when purchased
		    			if(AppConfig.isNativeEnabled()) IAPManager.nativeRestoreTransactionCallback(pProductId);
		        	 }			 
		    		else if (__productPurchaseState == Consts.PurchaseState.CANCELED || __productPurchaseState == Consts.PurchaseState.REFUNDED)
		    		{
		    			if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restoreLocalTransaction() : REFUNDED");
		    			IAPManager.PurchaseResponse(pProductId, 3);
		    		}
				}
				else
				{
					IAPManager.PurchaseResponse(pProductId, 6);
				}
	 			
				mDatabase.close();
			}
		}
	}
	
	/// @brief Attempts to restore every product in the IAP list from the local database.
	public void restoreLocalTransactions()
	{
		if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "restoreLocalTransactions()");
		String __products[] = IAPManager.getIAPList();
		
		for (int i = 0; i < __products.length; i++)
		{
			// Each product opens and closes the database separately under the PurchaseDatabase
			// lock.
			restoreLocalTransaction(__products[i]);
		}
	}
	
}
