package com.zenlelor.iap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class AmazonIAPActivity extends Activity implements PurchasingListener {
	private String m_pCurrentAmazonUser;

	private static String FMK_AMAZON_PREFS = "FMK_PREFS";
    private static final String START_DATE = "startDate";
    private static final String OFFSET = "offset";
    private static final String TAG = "Amazon-IAP";

    private final Activity m_pMainActivity;
	
    // List of IAP ids to be sent to the Amazon store
    private static String[] m_pIAPIids = null;

    // List of IAP prices retrieved from the Amazon store
    private String[] m_pIAPPrices = null;

    // List of IAP product names (titles) retrieved from the Amazon store
    private String[] m_pIAPProductNames = null;

    // List of IAP product descriptions retrieved from the Amazon store
    private String[] m_pIAPDescriptions = null;

    // IAP products states 0:buy, 1:restore 2:already purchased
    private int[] m_pProducstState = null;

    // Map to track the RequestId issued by Amazon Store to the SKU.
    public Map<String, String> m_pAmazonRequestIds;

    /** Whether the Amazon IAP SDK runs in sandbox mode. */
    private boolean m_bIsSandboxMode;
	
	public AmazonIAPActivity(Activity activity){
		m_pMainActivity = activity;
		
		/*
		 *	Initialize the Amazon IAP handler 
		 */
		Initialize();
	}

	/**
	 * Initialize Amazon Manager
	 */
	public void Initialize(){
        m_pAmazonRequestIds = new HashMap<String, String>();
		
		m_pIAPIids = IAPManager.getIAPList();
        if(null == m_pIAPIids)
        {
            AppConfig.s_bDisableMarket = true;
        }
        else
        {
        	//Load existing prefs
        	loadPrefs();
        	
        	m_pIAPPrices = new String[m_pIAPIids.length];
       		m_pIAPProductNames = new String[m_pIAPIids.length];
          	m_pIAPDescriptions = new String[m_pIAPIids.length];
          	
			m_bIsSandboxMode = PurchasingService.IS_SANDBOX_MODE;
        }  
	}
	

    /** Start a request user id from Amazon. */
    void InitiateGetUserIdRequest() {
        PurchasingService.getUserData();
    }
	
    /**
     * Called when the local or native code request a purchase a product. Calls
     * Amazon purchase api which starts the flow to buy the productId specified.
     * 
     * @param productId
     */
    public void MakeRequestPurchase(final String productId) {
        if (!AppConfig.s_bDevelopementBuild && m_bIsSandboxMode) {
            //Simulate purchase response if running in sandbox mode
            IAPManager.PurchaseResponse(productId, 1);
            if(getProductIndex(productId) != -1)
            {
	            //Set m_pProductsState to Buy state
	            m_pProducstState[getProductIndex(productId)] = 0;
            }
        }else{
	        // Start flow to buy the productId specified and get the request Id.
	        // Store the requestId vs productId.
	        storeRequestId(PurchasingService.purchase(productId).toString(), productId);
        }
    }
    
	/**
	 * Register Amazon Manager
	 */
	public void RegisterObserver(){
    	PurchasingService.registerListener(m_pMainActivity, this);
	}

	/**
	 * Unregister Amazon Manager
	 */	
	public void UnregisterObserver(){	
	}

    /**
     * Check the status of each SKU and call the appropriate functions in IAPManager.
     */
    public void checkProductsStateCallback() {
        for (int nIndex = 0; nIndex < m_pIAPIids.length; nIndex++) {
            if(m_pProducstState[nIndex] != 2) // PURCHASED
            {
                if (AppConfig.isDebugEnabled()) {
                    Log.v(TAG, "checkProductsStateCallback() : m_pProducstState["+nIndex+"] = " + m_pProducstState[nIndex]);
                }
                // Update the IAP Manager ProductState
                IAPManager.PurchaseResponse(m_pIAPIids[nIndex], (m_pProducstState[nIndex] == 1)? 2 : 3);
                if(AppConfig.isNativeEnabled()) {
                    if(m_pProducstState[nIndex] == 1) { // IAP Not Consumable / Subscriptions
                        // Restore Transaction
                        IAPManager.IAPProductData pData = IAPManager.getProductById(m_pIAPIids[nIndex]);
                        if(pData != null && pData.isMaintained == true) {
                            // Call the native method which restore transaction
                            IAPManager.nativeRestoreTransactionCallback(m_pIAPIids[nIndex]);
                        }
                    }
                }
            }
        }
    }
	
	/**
	 * Amazon Observers
	 */
	@Override
    public void onProductDataResponse(final ProductDataResponse productDataResponse) {
		
		if (AppConfig.isDebugEnabled()) {
			Log.v(TAG, "onItemDataResponse recieved");
            Log.v(TAG, "ItemDataRequestStatus " + productDataResponse.getRequestStatus());
			Log.v(TAG, "ItemDataRequestId " + productDataResponse.getRequestId());

		}
		// Execute AsycTask to process Product Data Response
        new ItemDataAsyncTask().execute(productDataResponse);
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		
		if (AppConfig.isDebugEnabled()) {
			Log.v(TAG, "onPurchaseResponse recieved");
			Log.v(TAG, "PurchaseRequestStatus:" + purchaseResponse.getRequestStatus());
		}
		// Execute AsyncTask to process PurcheseResponse
        new PurchaseAsyncTask().execute(purchaseResponse);
	}

	@Override
	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
		
		if (AppConfig.isDebugEnabled()) {
			Log.v(TAG, "onPurchaseUpdatesRecived recieved: Response -" + purchaseUpdatesResponse);
			Log.v(TAG, "PurchaseUpdatesRequestStatus:" + purchaseUpdatesResponse.getRequestStatus());
			Log.v(TAG, "RequestID:" + purchaseUpdatesResponse.getRequestId());
		}
		// Execute AsyncTask to process Purchase Update Response
        new PurchaseUpdatesAsyncTask().execute(purchaseUpdatesResponse);
	}

    @Override
    public void onUserDataResponse(UserDataResponse userDataResponse) {

    	if (AppConfig.isDebugEnabled()) {
			Log.v(TAG, "onGetUserIdResponse recieved: Response -" + userDataResponse.toString());
			Log.v(TAG, "RequestId:" + userDataResponse.getRequestId());
            Log.v(TAG, "IdRequestStatus:" + userDataResponse.getRequestStatus());
		}
        // Exceute AsyncTask to process User Data Response
        new GetUserIdAsyncTask().execute(userDataResponse);
    }

	
	public void getPricingInfo() {
		
    	if (AppConfig.isDebugEnabled()) {
    		Log.v(TAG, "getPricingInfo()");
    	}
		IAPManager.setIAPPricesAndApplicationDesc(m_pIAPPrices, null);
	}
	
	public void initProductInfos() {
    	if (AppConfig.isDebugEnabled()) {
    		Log.v(TAG, "initProductInfos()");
    	}
    	Set<String> skuSet = new HashSet<String>();
    	for (int i = 0; i < m_pIAPIids.length; i++) {
    		skuSet.add(m_pIAPIids[i]);
    	}
    	PurchasingService.getProductData(skuSet);
	}
	
	/**
	 * Save Amazon prefs
	 */
	public void savePrefs(){
    	SharedPreferences prefs = m_pMainActivity.getSharedPreferences(FMK_AMAZON_PREFS, Context.MODE_PRIVATE);
    	if(prefs != null){
            SharedPreferences.Editor editor = prefs.edit();
            if(m_pIAPIids != null){
                for(int i=0; i<m_pIAPIids.length; i++){
                	editor.putInt(m_pIAPIids[i], m_pProducstState[i]);
                }
            }
            editor.commit();
    	}
	}
	
	/**
	 * Load Amazon prefs
	 */
	public void loadPrefs(){
	   	SharedPreferences prefs = m_pMainActivity.getSharedPreferences(FMK_AMAZON_PREFS, Context.MODE_PRIVATE);
    	if(prefs != null && m_pIAPIids != null){
    		if(m_pProducstState == null){
    			m_pProducstState = new int[m_pIAPIids.length];
    		}
            for(int i=0; i<m_pIAPIids.length; i++){
            	m_pProducstState[i] = prefs.getInt(m_pIAPIids[i], 0);
            }
    	}
	}

	/**
	 * Get Index of the specified product.
	 */
    private int getProductIndex(String productId) {
    	
    	int index = -1;
        if (null != productId) {
        	
	        for (int i = 0; i < m_pIAPIids.length; i++) {
	            if (productId.equals(m_pIAPIids[i])) {
	                index = i;
	                break;
	            }
	        }
        }
        return index;
    }

    /**
     * Stores the userID to be used for the receipt processing later.
     * 
     * @param userId
     */
    void setCurrentUser(String userId) {
        // Store the userId to a member variable.
        m_pCurrentAmazonUser = userId;
    }
    
    String getCurrentUser() {
        return m_pCurrentAmazonUser;
    }

    /**
     * Used to store requestId issued by Amazon vs the productId, so when an
     * appropriate purchase response is received we figure out which request
     * that response corresponds to.
     * 
     * @param requestId
     * @param productId
     */
    void storeRequestId(String requestId, String productId) {
        m_pAmazonRequestIds.put(requestId, productId);

    }
    
    /**
     * Get SharedPreferences editor.
     */
    private SharedPreferences.Editor getSharedPreferencesEditor() {
        return getSharedPreferencesForCurrentUser().edit();
    }

    /**
     * Each user has their own set of SharedPreferences scoped to their
     * UserId as identifier.
     */
    private SharedPreferences getSharedPreferencesForCurrentUser() {
        return m_pMainActivity.getSharedPreferences(m_pCurrentAmazonUser, Context.MODE_PRIVATE);

    }
    
    class SubscriptionPeriod {
        private Date m_startDate;
        private Date m_endDate;

        public SubscriptionPeriod(final Date startDate, final Date endDate) {
            this.m_startDate = startDate;
            this.m_endDate = endDate;
        }

        public Date getEndDate() {
            return m_endDate;
        }

        public Date getStartDate() {
            return m_startDate;
        }
    }
    
    
    /**
     * Async task to process Product Data Responses.
     */
    private class ItemDataAsyncTask extends AsyncTask<ProductDataResponse, Void, Void> {

		@Override
		protected Void doInBackground(ProductDataResponse... params) {
			
			// Get the Product Data Response from params[0]
	        final ProductDataResponse productDataResponse = params[0];

	        int nbElement = 0;
	        switch (productDataResponse.getRequestStatus()) {
            case SUCCESSFUL:
                
                final Map<String, Product> products = productDataResponse.getProductData();
                for (final String key : products.keySet()) {
                    final Product product = products.get(key);
                    if (AppConfig.isDebugEnabled()) {
                        Log.v(TAG, String.format(
                                        "Item: %s\n Type: %s\n SKU: %s\n Price: %s\n Description: %s\n", product.getTitle(),
                                        product.getProductType(), product.getSku(), product.getPrice(),
                                        product.getDescription()));
                    }
                    // Match the SKU against the known IAP ids and store its data
                    boolean bHasProduct = false;
                    for(int i=0; i<m_pIAPIids.length && bHasProduct == false; i++){
                    	if(product.getSku().equals(m_pIAPIids[i])){
                    		m_pIAPPrices[i] = new String(product.getPrice());
                    		m_pIAPProductNames[i] = new String(product.getTitle());
                    		m_pIAPDescriptions[i] = new String(product.getDescription());
                    		
                    		IAPManager.IAPProductData data = (IAPManager.IAPProductData) IAPManager.getProducts().get(i);
                    		data.title = product.getTitle();
                    		data.description = product.getDescription();
                    		data.price = product.getPrice();
                    		
                    		bHasProduct = true;
                    		nbElement++;
                    	}
                    }
                }
                break;

            case FAILED:
            case NOT_SUPPORTED:
                break;
	        }
	        
         if (AppConfig.isDebugEnabled()) {
        	 for( int i=0; i< IAPManager.getProducts().size(); i++){
             	IAPManager.IAPProductData data = (IAPManager.IAPProductData) IAPManager.getProducts().get(i);
             	Log.v(TAG,"PRODUCTS["+i+"].id="+data.id);
             	Log.v(TAG,"PRODUCTS["+i+"].reduces_is="+data.reduced_id);
             	Log.v(TAG,"PRODUCTS["+i+"].title="+data.title);
             	Log.v(TAG,"PRODUCTS["+i+"].descriptions="+data.description);
             	Log.v(TAG,"PRODUCTS["+i+"].price="+data.price);
    	    }	
         }
       
         if(nbElement == m_pIAPIids.length){
            //Set Setup product details data into the IAPManager
         	IAPManager.setAllIAPProductDetails(m_pIAPIids, IAPManager.getIAPLocalIds(), m_pIAPPrices, m_pIAPProductNames, m_pIAPDescriptions, null, null);
         	
         	return null;
         }
         
         if (AppConfig.isDebugEnabled()) {
        	 Log.e(TAG,"IAP Products not set up properly");
         }
            
	        return null;
		}
    }

    /**
     * Async task to process Purchase Responses.
     */
    private class PurchaseAsyncTask extends AsyncTask<PurchaseResponse, Void, Boolean> {

        protected Boolean doInBackground(PurchaseResponse... params) {

        	// Get the purchase Response from params[0]
	        final PurchaseResponse purchaseResponse = params[0];
    	   	// Verify the User currently signed in, refresh prefs if needed
            // (should always pass, but as they say in Boy Scouts, be prepared)
    	   	final String currentUserId = getCurrentUser();
    	   	if (currentUserId == null) {
    	   		// Report a failed purchase when no user is known
    	   		IAPManager.PurchaseResponse(m_pAmazonRequestIds.get(purchaseResponse.getRequestId().toString()), 1);
    	   		
    	   		return false;
    	   	}else{
                if(null != purchaseResponse && null != purchaseResponse.getUserData() && null != purchaseResponse.getUserData().getUserId()) {
                    if (!purchaseResponse.getUserData().getUserId().equals(currentUserId)) {
                        setCurrentUser(purchaseResponse.getUserData().getUserId());
                        PurchasingService.getPurchaseUpdates(true);
                    }
                }
            }

            // Retrieve the shared preferences for this user.
            final SharedPreferences settings = getSharedPreferencesForCurrentUser();

            final SharedPreferences.Editor editor = getSharedPreferencesEditor();

        	switch (purchaseResponse.getRequestStatus()) {
            case SUCCESSFUL:
                // Get products receipt from purchaseResponse
                final Receipt receipt = purchaseResponse.getReceipt();

                // Process the receipt based on its product type
                switch (receipt.getProductType()) {
                    case CONSUMABLE:
                        final String productId = receipt.getSku();
                        final int previousConsumedCount = settings.getInt(productId, 0);
                        editor.putInt(productId, previousConsumedCount + 1);
                        IAPManager.PurchaseResponse(productId, 2);
                        int nIndexConsumable = getProductIndex(productId);
                        if(nIndexConsumable != -1)
                        {
                            // Update the ProductState 2: PURCHASED
                            m_pProducstState[nIndexConsumable] = 2;
                            savePrefs();
                        }
                        break;
                    case ENTITLED:
                        final String productIdEntitled = receipt.getSku();
                        // Set entitlement in user preferences
                        editor.putBoolean(productIdEntitled, true);
                        IAPManager.PurchaseResponse(productIdEntitled, 2);    
                        final int nIndexEntitled = getProductIndex(productIdEntitled);
                        if(nIndexEntitled != -1)
                        {
                            // Update the ProductState 1: RESTORE
                            m_pProducstState[nIndexEntitled] = 1;
                            savePrefs();
                        }
                        break;

                    case SUBSCRIPTION:
                        assert false;
                        editor.putBoolean(receipt.getSku(), true);
                        editor.putLong(START_DATE, new Date().getTime());
                        break;
                }
                
                // Write to permanent storage (flat file) to survive application restarts.
                editor.commit();

                return true;

            case ALREADY_PURCHASED:
            	final String alreadyPurchasedRequestId = purchaseResponse.getRequestId().toString();
            	final String alreadyPurchasedSKU = m_pAmazonRequestIds.get(alreadyPurchasedRequestId);

                editor.putBoolean(alreadyPurchasedSKU, true);

                // Commit these updates back to prefs.
                editor.commit();

                IAPManager.PurchaseResponse(alreadyPurchasedSKU, 2);
                int nIndexCurrent = getProductIndex(alreadyPurchasedSKU);
                if(nIndexCurrent != -1)
                {
                    // Update the ProductState 1: RESTORE
                    m_pProducstState[nIndexCurrent] = 1;
                    savePrefs();
                    return true;
                }
                break;

            case FAILED:
            	final String failedRequestId = purchaseResponse.getRequestId().toString();
            	final String failedSKU = m_pAmazonRequestIds.get(failedRequestId);
            	IAPManager.PurchaseResponse(failedSKU, 1);
                int nIndexFailed = getProductIndex(failedSKU);
                if(nIndexFailed != -1)
                {
                    // Update the ProductState 0: BUY
                    m_pProducstState[nIndexFailed] = 0;
                    savePrefs();
                    Log.v(TAG,"Failed purchase for request"+failedSKU);
                }
                break;

            case INVALID_SKU:
            	final String invalidRequestId = purchaseResponse.getRequestId().toString();
            	final String invalidSKU = m_pAmazonRequestIds.get(invalidRequestId);
            	IAPManager.PurchaseResponse(invalidSKU, 1);
                // Check the ProductState (Restore -> Buy)
                int nIndexInvalid = getProductIndex(invalidSKU);
                if(nIndexInvalid != -1)
                {
                    // Update the ProductState 0: BUY
                    m_pProducstState[nIndexInvalid] = 0;
                    savePrefs();
                    Log.v(TAG,"Invalid Sku for request "+invalidSKU);
                }
                break;

            default:
               break;
            }
        	return false;
        }
    }

    /**
     * Async task to process PurchaseUpdates.
     */
    private class PurchaseUpdatesAsyncTask extends AsyncTask<PurchaseUpdatesResponse, Void, Boolean> {

        protected Boolean doInBackground(PurchaseUpdatesResponse... params) {
            
        	// Get the purchase Update Response from params[0]
            final PurchaseUpdatesResponse purchaseUpdatesResponse = params[0];
            final SharedPreferences.Editor editor = getSharedPreferencesEditor();

            // Verify the user id of the prefs being retrieved is the currently signed in Amazon user
            final String currentUserId = getCurrentUser();
            if (currentUserId == null) {
                    return false;
            }else if(!purchaseUpdatesResponse.getUserData().getUserId().equals(currentUserId)) {
                    return false;
            }

            // Verify revoked receipts and put them in SharedPrefs
            for (Receipt revokedReceipt : purchaseUpdatesResponse.getReceipts()) {
                
                if (revokedReceipt.isCanceled()) {
                    if (AppConfig.isDebugEnabled()) {
                    	Log.v(TAG,"Revoked Sku:" + revokedReceipt.getSku());
                    }
                    // Reset revoked SKU state
                    final String productId = revokedReceipt.getSku();
                    IAPManager.PurchaseResponse(productId, 3);  
                    final int nIndexCurrent = getProductIndex(productId);
                    if(nIndexCurrent != -1)
                    {
                        // Update the ProductState 0: BUY
                        m_pProducstState[nIndexCurrent] = 0;
                        
                        //Store canceled product state on preferences 
                        editor.putBoolean(productId, false);                            
                        // Write to permanent storage (flat file) to survive application restarts.
                        editor.commit();
                    }
                }
            }
            
            // Process receipts
            switch (purchaseUpdatesResponse.getRequestStatus()) {
                case SUCCESSFUL: {
                    SubscriptionPeriod latestValidSuscription = null;
                    final LinkedList<SubscriptionPeriod> validParticipatedSuscriptions = new LinkedList<SubscriptionPeriod>();

                    // Parse each receipt.
                    for (final Receipt receipt : purchaseUpdatesResponse.getReceipts()) {
                        final String productId = receipt.getSku();

                        // Try and process the receipt based on its product type.
                        switch (receipt.getProductType()) {
                            case CONSUMABLE: {
                                // Update product state (CONSUMED)
                                IAPManager.PurchaseResponse(productId, 2);
                                final int nIndexCurrent = getProductIndex(productId);
                                if(nIndexCurrent != -1)
                                {
                                    // Update the ProductState 2: PURCHASED
                                    m_pProducstState[nIndexCurrent] = 2;
                                    
                                    editor.putInt(productId, 1);
                                    
                                    // Write to permanent storage (flat file) to survive application restarts.
                                    editor.commit();
                                }
                                break;
                            }

                            case ENTITLED: {
                                // Update the products ownership state.
                                IAPManager.PurchaseResponse(productId, 2);
                                final int nIndexCurrent = getProductIndex(productId);
                                if(nIndexCurrent != -1)
                                {
                                    // Update the ProductState 1: RESTORE
                                    m_pProducstState[nIndexCurrent] = 1;
                                    
                                    // Setting the entitlement data for reference later for un-entitled.
                                    editor.putBoolean(productId, true);                            
                                    // Write to permanent storage (flat file) to survive application restarts.
                                    editor.commit();
                                }
                            
                                break;
                            }

                            case SUBSCRIPTION: {
                                assert false;
                                final SubscriptionPeriod subscription = new SubscriptionPeriod(
                                        receipt.getPurchaseDate(), receipt.getCancelDate());

                                final Date subscriptionStartDate = subscription.getStartDate();
                                if (latestValidSuscription != null && !subscriptionStartDate.after(latestValidSuscription.getStartDate())) {
                                    if (subscriptionStartDate.equals(latestValidSuscription.getStartDate())) {
                                        validParticipatedSuscriptions.add(subscription);
                                    }
                                    // Ignore old subscription renewal records.
                                    break;
                                }
                                // Reset the state here.
                                validParticipatedSuscriptions.clear();
                                latestValidSuscription = subscription;
                                validParticipatedSuscriptions.add(latestValidSuscription);
                                break;
                            }
                        }
                    }

                    // The subscription is open only if none of the latest periods has a cancel date.
                    if (latestValidSuscription != null) {
                        boolean open = true;
                        for (SubscriptionPeriod period : validParticipatedSuscriptions) {
                            final Date cancelDate = period.getEndDate();

                            if (cancelDate != null) {
                                open = false;
                                break;
                            }
                        }

                        editor.putBoolean("sub", open);
                        editor.commit();
                    }

                    return true;
                }

                case FAILED:
                case NOT_SUPPORTED:
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Async task to process User Data Responses.
     */
    private class GetUserIdAsyncTask extends AsyncTask<UserDataResponse, Void, Boolean> {

        @Override
        protected Boolean doInBackground(UserDataResponse... params) {
            final UserDataResponse userDataResponse = params[0];
            if (userDataResponse.getRequestStatus() == UserDataResponse.RequestStatus.SUCCESSFUL) {
                // Store the current user id
                setCurrentUser(userDataResponse.getUserData().getUserId());
                return true;
            }
            if (AppConfig.isDebugEnabled()) {
                Log.v(TAG, "onGetUserIdResponse: Unable to get user ID.");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Once the user is known, fetch the purchase updates
            if (result) {
                PurchasingService.getPurchaseUpdates(true);
            }
        }
    }
}
