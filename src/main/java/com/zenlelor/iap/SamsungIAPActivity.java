/*
 * Runs Samsung in-app billing for the app through SamsungIapHelper, one request at a time, and
 * passes product details and purchase states on to IAPManager. executeIAPAction makes an IAPAction
 * (get items, restore or purchase) the static current action, or appends it to a static FIFO queue
 * if another action is already running. startIAPCheck confirms the IAP package is installed and
 * valid, then binds the service, or opens the account screen first. The helper callbacks and
 * onActivityResult continue the flow. Every completion path clears the current action and calls
 * checkRequestQueue. Purchase states are kept in arrays indexed like the IAP id list and persisted
 * to SharedPreferences; Initialize must run before any other call.
 */
package com.zenlelor.iap;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.zenlelor.iap.samsung.helper.SamsungIapHelper;
import com.zenlelor.iap.samsung.vo.ErrorVO;
import com.zenlelor.iap.samsung.vo.InBoxVO;
import com.zenlelor.iap.samsung.vo.ItemVO;
import com.zenlelor.iap.samsung.vo.PurchaseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

/**
 * Registers as the helper's init, item-list, inbox and purchase listener (in Initialize), so each
 * asynchronous helper result comes back into the request flow here.
 */
public class SamsungIAPActivity implements SamsungIapHelper.OnGetItemListListener, SamsungIapHelper.OnInitIapListener, SamsungIapHelper.OnGetInboxListListener, SamsungIapHelper.OnPurchaseFinishedListener {

    private final String DEBUG_TAG = SamsungIAPActivity.class.getSimpleName();

    enum RequestType {

        RequestType_None,
        RequestType_PurchaseProduct,
        RequestType_GetAllItems,
        RequestType_GetPurchasedItems
    };

    private static final String TAG = SamsungIAPActivity.class.getSimpleName();
    /**
     * Extra-param keys for IAPAction: "item.id" holds the product id String of a purchase, and
     * "forceinstall" holds a Boolean read in executeIAPAction.
     */
    private static final String IAP_ACTION_PARAM_KEY_ITEM_ID = "item.id";
    private static final String IAP_ACTION_PARAM_KEY_FORCE_IAP_INSTALL = "forceinstall";

    /**
     * Static, so every instance shares one queue. poll takes from the head, so actions run in the
     * order they arrived.
     */
    private static Queue<IAPAction> s_IAPRequestQueue = new LinkedList<IAPAction>();
    /**
     * The single action in flight. While it is non-null, executeIAPAction queues new actions
     * instead of starting them. Each finishing branch sets it back to null before advancing the
     * queue.
     */
    private static IAPAction s_CurrentAction = null;
    /**
     * Set when startIAPCheck launches the package install. onResume reads it to resume work once
     * the install has happened.
     */
    private static boolean s_bWaitingForIapInstall = false;

    private String mItemGroupId;
    private String mItemId;
    /**
     * Item type passed to safeGetItemList when the product list is requested.
     */
    private String mItemType = "10";
    private SamsungIapHelper mSamsungIapHelper;
    /**
     * Last product list from onFinishedGetItemList. It is replaced, not merged, on each successful
     * result.
     */
    private ArrayList<ItemVO> mItemVOList = new ArrayList<ItemVO>();
    /**
     * Last purchase inbox from OnFinishedGetInboxList. It is replaced on each successful restore.
     */
    private ArrayList<InBoxVO> mInboxVOList = new ArrayList<InBoxVO>();
    private static final String IAP_SAMSUNG_PREFS = "IAP_SAMSUNG";

    /**
     * These arrays share m_pIAPIids' length and order, so index i in each refers to the same
     * product.
     */
    private String[] m_pIAPPrices = null;
    private String[] m_pIAPProductNames = null;
    private String[] m_pIAPDesc = null;
    private String[] m_pIAPIids = null;
    private String m_pIAPCurrencyUnit = null;
    /**
     * Per-product owned flag: 1 after a successful purchase or an inbox match, 0 otherwise. It is
     * persisted under each product id.
     */
    private int[] m_pProducstState = null;
    /**
     * Mode handed to SamsungIapHelper.getInstance. It becomes 1 only for development builds.
     */
    private int mIapMode = 0;
    /**
     * Static host activity used for dialogs, string lookups, preferences and helper calls. Cleanup
     * sets it to null.
     */
    static private Activity mainActivity = null;

    // Helper
    private int getProductIndex(String strPurchaseProductID) {
        // Linear scan of m_pIAPIids that stops at the first exact, case-sensitive match; -1 means
        // not found. Example: with ids {"a","b"}, "b" returns 1 and "B" returns -1.
        int nIdx = -1;
        for (int i = 0; i < m_pIAPIids.length; ++i) {
            if (strPurchaseProductID.equals(m_pIAPIids[i])) {
                nIdx = i;
                break;
            }
        }
        return nIdx;
    }

    /**
     * For each store item, finds the IAPManager product whose id matches ignoring case. diffIdx
     * indexes both getProducts() and the m_pIAP arrays, so the code depends on the two lists
     * having the same order and length.
     */
    private void sendProductInfoToApp() {
        for (int i = 0; i < mItemVOList.size(); i++) {
            ItemVO item = mItemVOList.get(i); // contains valid IAP product info
            if (item != null) {
                IAPManager.IAPProductData dataToModify = null;
                int diffIdx;
                for (diffIdx = 0; diffIdx < IAPManager.getProducts().size(); diffIdx++) {
                    if (IAPManager.getProducts().get(diffIdx).id.equalsIgnoreCase(item.getItemId())) {
                        dataToModify = IAPManager.getProducts().get(diffIdx); // contains invalid IAP product info
                        break;
                    }
                }

                // Any store item with no matching product aborts the whole update. Arrays already
                // written for earlier items keep their new values, but nothing is pushed to
                // IAPManager.
                if (dataToModify == null) {
                    Log.i(TAG, "Serious error in Samsung IAP! IAP Id's are not what we expected!");
                    if (AppConfig.isNativeEnabled()) {
                        IAPManager.nativeCheckProductsStateFailedCallback(true);
                    }
                    return;
                }

                // The currency comes from the first item seen and stays until Cleanup, so later
                // items cannot change it.
                if (m_pIAPCurrencyUnit == null) {
                    m_pIAPCurrencyUnit = item.getCurrencyUnit();
                }

                dataToModify.description = item.getItemDesc();
                dataToModify.price = item.getItemPrice().toString();
                dataToModify.title = item.getItemName();

                m_pIAPPrices[diffIdx] = dataToModify.price;
                m_pIAPDesc[diffIdx] = dataToModify.description;
                m_pIAPProductNames[diffIdx] = dataToModify.title;
            }
        }

        // Products the store did not return keep their previous values, which are empty strings
        // after Initialize.
        IAPManager.setAllIAPProductDetails(m_pIAPIids, IAPManager.getIAPLocalIds(), m_pIAPPrices, m_pIAPProductNames, m_pIAPDesc, m_pIAPCurrencyUnit, null);

        // The native side gets the currency, then the prices, then the success signal, and is then
        // told to save the values locally.
        if (AppConfig.isNativeEnabled()) {
            IAPManager.nativeSetCurrencyCallback(m_pIAPCurrencyUnit);
            IAPManager.nativeSetPricesCallback(m_pIAPPrices);
            IAPManager.nativeCheckProductsStateSuccesCallback();
            IAPManager.nativeSaveLocalPricesAndCurrency();
        }
    }

    /**
     * Recomputes every owned flag from mInboxVOList and then persists them. Each maintained
     * product is reported as 7 if any inbox entry matches its id ignoring case, otherwise 3.
     * Non-maintained products stay at the reset 0 and are not reported.
     */
    private void sendPurchaseInfoToApp() {
        boolean bWasPurchased = false;
        for (int i = 0; i < m_pProducstState.length; ++i) { // reset state to 'not purchased'
            m_pProducstState[i] = 0;
        }

        for (int x = 0; x < IAPManager.getProducts().size(); x++) {
            IAPManager.IAPProductData curData = IAPManager.getProducts().get(x);
            if (curData.isMaintained) {
                // Reset for each product, so a match on one product does not carry over to the
                // next.
                bWasPurchased = false;
                for (int y = 0; y < mInboxVOList.size(); ++y) {
                    if (mInboxVOList.get(y).getItemId().equalsIgnoreCase(curData.id)) {
                        bWasPurchased = true;
                        break;
                    }
                }

                int nIdx = getProductIndex(curData.id);
                // getProductIndex can return -1, for example when the ids differ only in case,
                // because it matches exactly. The guard skips storing the flag, but the response
                // is still sent.
                if (nIdx >= 0 && nIdx < m_pProducstState.length) {
                    m_pProducstState[nIdx] = bWasPurchased ? 1 : 0;
                }
                IAPManager.PurchaseResponse(curData.id, bWasPurchased ? 7 : 3);
            }
        }
        savePrefs();
    }

    /**
     * Three outcomes. If the package is installed and valid, the current action proceeds. If it is
     * installed but invalid, the whole queue is dropped. If it is missing, the code either starts
     * the install (force) or drops just this action and moves to the next one.
     */
    private void startIAPCheck(boolean bForceInstall) {
        if (s_CurrentAction == null && AppConfig.isDebugEnabled()) {
            Log.e(TAG, "No action in iapcheck");
        }
        if (true == mSamsungIapHelper.isInstalledIapPackage(mainActivity)) {
            if (true == mSamsungIapHelper.isValidIapPackage(mainActivity)) {
                switch (s_CurrentAction.getType()) {
                    case GetItems:
                        getItemListService();
                        break;
                    case Restore:
                    case Purchase:
                        // Nothing else happens here for Restore and Purchase. The request-code-2
                        // branch of onActivityResult continues these actions by their type.
                        mSamsungIapHelper.showProgressDialog(mainActivity);
                        mSamsungIapHelper.startAccountActivity(mainActivity);
                        break;
                    default:
                        Log.i(TAG, "ERROR! Samsung IAP. Current Request not set.");
                }
            } else {
                // A failed purchase is reported with code 1. Every queued request is then
                // discarded, because none can run on an invalid package.
                mSamsungIapHelper.showIapDialog(mainActivity,
                        mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                        mainActivity.getString(IAPManager.getIdentifier("invalid_iap_package", "string")),
                        false,
                        null);
                if (s_CurrentAction.getType() == IAPAction.Type.Purchase && s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID) != null) // If the current action was a purchase, notify the request failure
                {
                    IAPManager.PurchaseResponse((String) s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID), 1);
                }
                s_IAPRequestQueue.clear();
                s_CurrentAction = null;
                if (AppConfig.isDebugEnabled()) {
                    Log.d(TAG, "Invalid IAP Package!!");
                }
            }
        } else {
            // With force, the pending purchase is reported with code 0 and the queue is emptied.
            // The waiting flag lets onResume rebuild the work after the install. Without force,
            // only this action is dropped and the next queued one starts.
            if (bForceInstall) {
                mSamsungIapHelper.installIapPackage(mainActivity);
                if (s_CurrentAction.getType() == IAPAction.Type.Purchase && s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID) != null) {
                    IAPManager.PurchaseResponse((String) s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID), 0);
                }
                s_IAPRequestQueue.clear();
                s_CurrentAction = null;
                s_bWaitingForIapInstall = true;
            } else {
                s_CurrentAction = null;
                checkRequestQueue();
            }
        }
    }

    /**
     * Queues a GetItems action without the forceinstall flag. If the IAP package is missing,
     * startIAPCheck skips it instead of prompting an install.
     */
    public void CheckProductsState() {
        executeIAPAction(new IAPAction(IAPAction.Type.GetItems, null));
    }

    /**
     * Helper tasks are stopped before the state they might write back into is cleared. The static
     * queue and current action are not touched here.
     */
    public void Cleanup() {
        if (mSamsungIapHelper != null) {
            // Stop all running tasks first
            mSamsungIapHelper.stopRunningTask();
        }

        m_pProducstState = null;
        mainActivity = null;
        m_pIAPPrices = null;
        m_pIAPProductNames = null;
        m_pIAPDesc = null;
        m_pIAPIids = null;
        m_pIAPCurrencyUnit = null;
        mItemVOList.clear();
        mInboxVOList.clear();
        s_bWaitingForIapInstall = false;
    }

    /**
     * Returns IAPManager's default currency until a product list has supplied one.
     */
    public String GetCurrency() {
        if (m_pIAPCurrencyUnit == null) {
            return IAPManager.s_szDefaultCurrency;
        }

        return m_pIAPCurrencyUnit;
    }

    /**
     * Without a Samsung group id, IAP is disabled and mSamsungIapHelper stays null. Without an IAP
     * id list, the market is disabled and the arrays are not created. Only when both are present
     * does the rest of the class have the state it needs.
     */
    public void Initialize(Activity aActivity) {
        if (AppConfig.isDebugEnabled()) {
            Log.d(TAG, "Initialize()");
        }

        mainActivity = aActivity;
        mItemGroupId = AppConfig.getSetting(AppConfig.Setting.ID.SAMSUNG_GROUPID);

        if (mItemGroupId == null) {
            Log.e(TAG, "Setting not found for samsung group id.Disabling iap..");
            IAPManager.disableIAP();
        } else {
            if (AppConfig.s_bDevelopementBuild) {
                mIapMode = 1;
            }

            // Load prefs
            m_pIAPIids = IAPManager.getIAPList();
            if (m_pIAPIids == null) {
                AppConfig.s_bDisableMarket = true;
            } else {
                // Must follow the assignment of m_pIAPIids, because loadPrefs sizes
                // m_pProducstState from it and reads one saved value per id.
                loadPrefs();

                // Initialize iap product data
                m_pIAPPrices = new String[m_pIAPIids.length];
                m_pIAPDesc = new String[m_pIAPIids.length];
                m_pIAPProductNames = new String[m_pIAPIids.length];
                // Filled with empty strings, so callers such as getPricingInfo never see null
                // entries before an item list arrives.
                for (int i = 0; i < m_pIAPIids.length; ++i) {
                    m_pIAPPrices[i] = "";
                    m_pIAPDesc[i] = "";
                    m_pIAPProductNames[i] = "";
                }

                // The listeners are registered right after the helper is obtained, so the init,
                // item, inbox and purchase callbacks all come back to this instance.
                mSamsungIapHelper = SamsungIapHelper.getInstance(mainActivity, mIapMode);
                mSamsungIapHelper.setOnInitIapListener(this);
                mSamsungIapHelper.setOnGetItemListListener(this);
                mSamsungIapHelper.setOnGetInboxListListener(this);
                mSamsungIapHelper.setPurchaseFinishedListener(this);
            }
        }
    }

    /**
     * Only success together with error code 0 counts as a restore. It replaces the inbox and
     * recomputes owned flags; the other branches report failure and show a dialog. Every branch
     * clears the current action and starts the next queued one.
     */
    @Override
    public void OnFinishedGetInboxList(boolean success, ErrorVO errorVo, ArrayList<InBoxVO> inBoxVOList) { // called on restore
        if (AppConfig.isDebugEnabled()) {
            Log.i(TAG, "getInboxList has finished successfully");
        }
        mSamsungIapHelper.dismissProgressDialog();

        if (true == success) {
            if (errorVo.getErrorCode() == 0) {
                IAPManager.onRestoreSucceded();

                mInboxVOList.clear();
                mInboxVOList.addAll(inBoxVOList);
                sendPurchaseInfoToApp();

                s_CurrentAction = null;
                checkRequestQueue();
            } else {
                IAPManager.onRestoreFailed();

                mSamsungIapHelper.showIapDialog(mainActivity,
                        mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                        mainActivity.getString(IAPManager.getIdentifier("msg_failed_to_load_list_of_purchase", "string")) + "\n\n"
                        + errorVo.getErrorString(), false, null);

                s_CurrentAction = null;
                checkRequestQueue();
            }
        } else {
            IAPManager.onRestoreFailed();

            mSamsungIapHelper.showIapDialog(mainActivity,
                    mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                    mainActivity.getString(IAPManager.getIdentifier("msg_failed_to_load_list_of_purchase", "string")),
                    false, null);

            s_CurrentAction = null;
            checkRequestQueue();
        }
    }

    /**
     * The owned flag is stored and saved only for ids found in m_pIAPIids. The response to
     * IAPManager is sent either way, then the queue advances.
     */
    @Override
    public void OnFinishedPurchase(boolean success, String itemID) {
        // store locally
        int nIdx = getProductIndex(itemID);
        if (nIdx >= 0 && nIdx < m_pProducstState.length) {
            m_pProducstState[getProductIndex(itemID)] = success ? 1 : 0;
            savePrefs();
        }

        // Unified handling in IAPManager. 2=sucess, 1=failed
        IAPManager.PurchaseResponse(itemID, success ? 2 : 1);
        s_CurrentAction = null;
        checkRequestQueue();
    }

    /**
     * When offline, it replays the states stored in preferences and contacts no service. When
     * online, it queues a Restore that may trigger the IAP package install.
     */
    public void RestorePurchases() {
        if (!IAPManager.isConnected()) {
            checkProductsStateCallback();
        } else {
            IAPAction action = new IAPAction(IAPAction.Type.Restore, null);
            action.putExtraParam(IAP_ACTION_PARAM_KEY_FORCE_IAP_INSTALL, true);
            executeIAPAction(action);
        }
    }

    /**
     * A bind result of 0 goes on to safeInitIap, whose success callback onSucceedInitIap starts
     * the purchase for the current action. Any other bind result shows an error, ends the action
     * and advances the queue.
     */
    public void bindIapService() {
        mSamsungIapHelper.bindIapService(new SamsungIapHelper.OnIapBindListener() {
            @Override
            public void onBindIapFinished(int error_code) {
                if (error_code == 0) {
                    mSamsungIapHelper.safeInitIap(mainActivity);
                } else {
                    mSamsungIapHelper.dismissProgressDialog();
                    mSamsungIapHelper.showIapDialog(mainActivity,
                            mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                            mainActivity.getString(IAPManager.getIdentifier("msg_iap_service_bind_failed", "string")),
                            false,
                            null);

                    s_CurrentAction = null;
                    checkRequestQueue();
                }
            }
        });

    }

    /**
     * Reports the stored owned flags without contacting the store: 7 for a stored 1, otherwise 3.
     * Only maintained products are reported. It needs both the id list and the loaded states from
     * Initialize.
     */
    public void checkProductsStateCallback() {
        if (m_pIAPIids != null && m_pProducstState != null) {
            for (int i = 0; i < m_pIAPIids.length; i++) {
                IAPManager.IAPProductData data = IAPManager.getProductById(m_pIAPIids[i]);
                if (data == null) {
                    if (AppConfig.isDebugEnabled()) {
                        Log.w(TAG, "checkProductsStateCallback - Could not get procuct for id: " + m_pIAPIids[i]);
                    }
                    continue;
                }

                // Only take care of maintained items
                if (data.isMaintained) {
                    IAPManager.PurchaseResponse(m_pIAPIids[i], (m_pProducstState[i] == 1 ? 7 : 3));
                }
            }
        } else if (AppConfig.isDebugEnabled()) {
            Log.e(TAG, "checkProductsStateCallback - Local Purchase Restore failed");
        }
    }

    /**
     * Takes at most one action per call. It does not check s_CurrentAction, so callers clear it
     * first; if it is still set, executeIAPAction puts the polled action back at the tail.
     */
    public void checkRequestQueue() {
        if ((s_IAPRequestQueue != null) && !s_IAPRequestQueue.isEmpty()) {
            IAPAction action = (IAPAction) s_IAPRequestQueue.poll();
            executeIAPAction(action);
        }
    }

    public void executeIAPAction(IAPAction action) {
        // Check if forced to install IAP

        boolean bForceInstall = (action.getExtraParam(IAP_ACTION_PARAM_KEY_FORCE_IAP_INSTALL) == null) ? false : (Boolean) action.getExtraParam(IAP_ACTION_PARAM_KEY_FORCE_IAP_INSTALL);


        // Only one action runs at a time. A second caller's action waits in the queue until the
        // current one finishes.
        if (SamsungIAPActivity.s_CurrentAction == null) {
            SamsungIAPActivity.s_CurrentAction = action;
            switch (action.getType()) {
                case GetItems: {
                    if (AppConfig.isDebugEnabled()) {
                        Log.e(TAG, "Getting item list");
                    }

                    startIAPCheck(bForceInstall);
                    break;
                }
                case Restore:

                    if (AppConfig.isDebugEnabled()) {
                        Log.e(TAG, "Getting purchase hystory");
                    }
                    startIAPCheck(bForceInstall);
                    break;

                case Purchase: {
                    // check if we have no id set
                    if (action.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID) == null) {
                        if (AppConfig.isDebugEnabled()) {
                            Log.e(TAG, "Purchase item: Error: No item id");
                        }
                        checkRequestQueue();
                        break;
                    }

                    mItemId = (String) action.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID);

                    if (AppConfig.isDebugEnabled()) {
                        Log.e(TAG, "Purchase item: " + mItemId);
                    }

                    // If we didnt check the products yet, we have to cancel this.
                    if (m_pIAPIids == null || m_pProducstState == null) {
                        if (AppConfig.isDebugEnabled()) {
                            Log.e(TAG, "m_pIAPIids || m_pProducstState null.Canceling purchase");
                        }
                        if (SamsungIAPActivity.s_CurrentAction.getType() == IAPAction.Type.Purchase && SamsungIAPActivity.s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID) != null) // If the current action was a purchase, notify the request failure
                        {
                            IAPManager.PurchaseResponse((String) SamsungIAPActivity.s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID), 1);
                        }
                        s_CurrentAction = null;
                        checkRequestQueue();
                        break;
                    }

                    // Check if item is already owned
                    IAPManager.IAPProductData pd = IAPManager.getProductById(mItemId);
                    // An owned, maintained product only gets the "owned" dialog. No purchase
                    // response is sent, and the queue moves on.
                    if ((pd != null) && pd.isMaintained && m_pProducstState[getProductIndex(mItemId)] == 1) {
                        if (AppConfig.isDebugEnabled()) {
                            Log.w(TAG, "item " + mItemId + "owned.Canceling purchase");
                        }
                        mSamsungIapHelper.showIapDialog(mainActivity,
                                mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                                mainActivity.getString(IAPManager.getIdentifier("msg_item_owned", "string")),
                                false,
                                null);

                        s_CurrentAction = null; // item is owned, so no further reqests
                        checkRequestQueue();
                        break;
                    }

                    // Initiate getting ready for the purchase.
                    startIAPCheck(bForceInstall);

                    break;
                }
                default: {
                    // Invalid request process next one
                    checkRequestQueue();
                    break;
                }
            }
        } else {
            // Queued until a finishing branch clears the current action and calls
            // checkRequestQueue.
            SamsungIAPActivity.s_IAPRequestQueue.add(action);
        }
    }

    /**
     * Same bind handling as bindIapService. Here the init success leads onSucceedInitIap, for a
     * Restore action, to fetch the purchase inbox.
     */
    public void getItemInboxListService() {
        mSamsungIapHelper.bindIapService(new SamsungIapHelper.OnIapBindListener() {
            @Override
            public void onBindIapFinished(int error_code) {
                if (error_code == 0) {
                    mSamsungIapHelper.safeInitIap(mainActivity);
                } else {
                    mSamsungIapHelper.dismissProgressDialog();
                    mSamsungIapHelper.showIapDialog(mainActivity,
                            mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                            mainActivity.getString(IAPManager.getIdentifier("msg_iap_service_bind_failed", "string")),
                            false,
                            null);

                    s_CurrentAction = null;
                    checkRequestQueue();
                }
            }
        });
    }

    /**
     * On a successful bind it asks for the item list of mItemGroupId with mItemType. The result
     * arrives in onFinishedGetItemList, which ends the action.
     */
    public void getItemListService() {
        mSamsungIapHelper.bindIapService(new SamsungIapHelper.OnIapBindListener() {
            @Override
            public void onBindIapFinished(int error_code) {
                if (error_code == 0) {
                    mSamsungIapHelper.safeGetItemList(mainActivity, mItemGroupId,
                            1, 15, mItemType);
                } else {
                    mSamsungIapHelper.dismissProgressDialog();
                    mSamsungIapHelper.showIapDialog(mainActivity,
                            mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                            mainActivity.getString(IAPManager.getIdentifier("msg_iap_service_bind_failed", "string")),
                            false,
                            null);

                    s_CurrentAction = null;
                    checkRequestQueue();
                }
            }
        });
    }

    public void getPricingInfo() {
        if (AppConfig.isDebugEnabled()) {
            Log.v(TAG, "getPricingInfo()");
        }

        // Pushes the current price array, which holds empty strings until a product list has been
        // received.
        IAPManager.setIAPPricesAndApplicationDesc(m_pIAPPrices, null);
    }

    /**
     * Mirrors the inbox handler. Only success with error code 0 updates products; the native
     * failure callback fires only when the error code is nonzero.
     */
    @Override
    public void onFinishedGetItemList(boolean success, ErrorVO errorVo, ArrayList<ItemVO> itemList) {
        mSamsungIapHelper.dismissProgressDialog();
        if (true == success) {
            if (errorVo.getErrorCode() == 0) {
                mItemVOList.clear();
                mItemVOList.addAll(itemList);
                sendProductInfoToApp();

                s_CurrentAction = null;
                checkRequestQueue();
            } else {
                if (AppConfig.isNativeEnabled()) {
                    IAPManager.nativeCheckProductsStateFailedCallback(true);
                }

                mSamsungIapHelper.showIapDialog(mainActivity,
                        mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                        mainActivity.getString(IAPManager.getIdentifier("msg_failed_to_load_list_of_product", "string")) + "\n\n"
                        + errorVo.getErrorString(), false, null);
                s_CurrentAction = null;
                checkRequestQueue();
            }
        } else {
            mSamsungIapHelper.showIapDialog(mainActivity,
                    mainActivity.getString(IAPManager.getIdentifier("in_app_purchase", "string")),
                    mainActivity.getString(IAPManager.getIdentifier("msg_failed_to_load_list_of_product", "string")),
                    false, null);
            s_CurrentAction = null;
            checkRequestQueue();
        }
    }

    /**
     * Only when offline, it fills each product from string resources named after reduced_id. For
     * example, reduced_id "coins" looks up "coins_title", "coins_description" and "coins_price". A
     * missing resource leaves that field unchanged.
     */
    public void initProductInfos() {
        if (!IAPManager.isConnected()) {
            String ids[] = new String[IAPManager.getProducts().size()];
            String nativeIds[] = new String[IAPManager.getProducts().size()];
            String titles[] = new String[IAPManager.getProducts().size()];
            String details[] = new String[IAPManager.getProducts().size()];
            String prices[] = new String[IAPManager.getProducts().size()];

            // Locate all strings in the string.xml and complete the products data
            int ctr = 0;
            boolean bIAPValid = true;
            for (IAPManager.IAPProductData product : IAPManager.getProducts()) {
                // Get id
                int id = IAPManager.getIdentifier(product.reduced_id + "_title", "string");
                if (id == 0) {
                    if (!IAPManager.isNativeEnabled()) {
                        Log.e(DEBUG_TAG, "String " + product.reduced_id + "_title not found. Make sure you added strings_iap _products.xml in res/values folder");
                    }
                } else {
                    product.title = this.mainActivity.getString(id);
                }

                // Get Desc
                id = IAPManager.getIdentifier(product.reduced_id + "_description", "string");
                if (id == 0) {
                    if (!IAPManager.isNativeEnabled()) {
                        Log.e(DEBUG_TAG, "String " + product.reduced_id + "_description not found. Make sure you added strings_iap _products.xml in res/values folder");
                    }
                } else {
                    product.description = this.mainActivity.getString(id);
                }

                // Get Price
                id = IAPManager.getIdentifier(product.reduced_id + "_price", "string");
                if (id == 0) {
                    if (!IAPManager.isNativeEnabled()) {
                        Log.e(DEBUG_TAG, "String " + product.reduced_id + "_price not found. Make sure you added strings_iap _products.xml in res/values folder");
                    }
                } else {
                    product.price = this.mainActivity.getString(id);
                }

                // Update IAP product setup status
                bIAPValid = bIAPValid && (product.reduced_id != null) && (product.id != null) && (product.title != null) && (product.description != null) && (product.price != null);
                if (bIAPValid) {
                    nativeIds[ctr] = product.reduced_id;
                    ids[ctr] = product.id;
                    titles[ctr] = product.title;
                    details[ctr] = product.description;
                    prices[ctr] = product.price;
                    ctr++;
                }

            }

            if (bIAPValid) {
                // Passes a single space for both the currency and the last argument, because no
                // store data is available offline.
                IAPManager.setAllIAPProductDetails(ids, nativeIds, prices, titles, details, " ", " ");
            } else {
                if (AppConfig.isDebugEnabled()) {
                    Log.e(DEBUG_TAG, "IAP Products not set up properly");
                }
            }

            if (AppConfig.isDebugEnabled()) {
                for (int c = 0; c < IAPManager.getProducts().size(); c++) {
                    IAPManager.IAPProductData product = IAPManager.getProducts().get(c);

                    Log.v(DEBUG_TAG, "PRODUCTS[" + c + "].id=" + product.id);
                    Log.v(DEBUG_TAG, "PRODUCTS[" + c + "].reduces_is=" + product.reduced_id);
                    Log.v(DEBUG_TAG, "PRODUCTS[" + c + "].title=" + product.title);
                    Log.v(DEBUG_TAG, "PRODUCTS[" + c + "].descriptions=" + product.description);
                    Log.v(DEBUG_TAG, "PRODUCTS[" + c + "].price=" + product.price);
                }
            }
        }
    }

    // Preferences
    public void loadPrefs() {
        if (AppConfig.isDebugEnabled()) {
            Log.d(TAG, "Loading IAP Purchase Data");
        }
        // Mode 0 is Context.MODE_PRIVATE. The state array is created only once, and ids never
        // saved read back as 0, meaning not owned.
        SharedPreferences settings = this.mainActivity.getSharedPreferences(IAP_SAMSUNG_PREFS, 0);
        if (settings != null && m_pIAPIids != null) {
            if (m_pProducstState == null) {
                m_pProducstState = new int[m_pIAPIids.length];
            }

            for (int i = 0; i < m_pIAPIids.length; ++i) {
                m_pProducstState[i] = settings.getInt(m_pIAPIids[i], 0);
            }
        }
    }

    /**
     * Purchases always carry forceinstall = true, so a missing IAP package starts its
     * installation.
     */
    public void makeRequestPurchase(String itemId) {
        HashMap<String, Object> dataParams = new HashMap<String, Object>();
        dataParams.put(IAP_ACTION_PARAM_KEY_ITEM_ID, itemId);
        dataParams.put(IAP_ACTION_PARAM_KEY_FORCE_IAP_INSTALL, true);
        executeIAPAction(new IAPAction(IAPAction.Type.Purchase, dataParams));
    }

    /**
     * Request code 1 handles the payment screen started by onSucceedInitIap. Request code 2
     * continues the current action by its type.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: { // Coming from startPurchase
                if (data != null) {
                    Bundle extras = data.getExtras();

                    String resultstring = "";
                    String purchaseID = "";
                    String result_thirdpartyname = "";
                    String errorString = "";
                    int nStatusCode = 1;
                    if (extras != null) {
                        result_thirdpartyname = extras.getString("THIRD_PARTY_NAME");
                        nStatusCode = extras.getInt("STATUS_CODE");
                        errorString = extras.getString("ERROR_STRING");
                        purchaseID = extras.getString("ITEM_ID");

                        if (AppConfig.isDebugEnabled()) {
                            Log.i(TAG, "Extras is: " + extras.toString());
                            resultstring = "3rdParty Name : " + result_thirdpartyname + "\n" + "ItemId        : "
                                    + purchaseID + "\n" + "StatusCode    : " + nStatusCode + "\n" + "errorString   : "
                                    + errorString;
                            Log.i(TAG, resultstring);
                        }
                    } else {
                        // With no extras there is no status to read, so it is treated as a payment
                        // failure and reported with code 1 if a purchase is in progress.
                        mSamsungIapHelper.showIapDialog(mainActivity,
                                mainActivity.getString(IAPManager.getIdentifier("dlg_title_payment_error", "string")),
                                mainActivity.getString(IAPManager.getIdentifier("msg_payment_was_not_processed_successfully", "string")),
                                false, null);

                        if (s_CurrentAction != null && s_CurrentAction.getType() == IAPAction.Type.Purchase) {
                            IAPManager.PurchaseResponse(mItemId, 1);
                        }

                        s_CurrentAction = null;
                        this.checkRequestQueue();
                        break;
                    }

                    if (resultCode == Activity.RESULT_OK) {
                        switch (nStatusCode) {
                            // The current action stays set here, unlike the other branches, while
                            // verifyPurchaseResult checks the purchase built from RESULT_OBJECT.
                            case 0: // sucess
                                PurchaseVO purchaseVO = new PurchaseVO(extras.getString("RESULT_OBJECT"));
                                mSamsungIapHelper.verifyPurchaseResult(mainActivity, purchaseVO);
                                break;

                            default: // error

                                mSamsungIapHelper.showIapDialog(mainActivity,
                                        mainActivity.getString(IAPManager.getIdentifier("dlg_title_payment_error", "string")),
                                        errorString,
                                        false, null);

                                if (s_CurrentAction.getType() == IAPAction.Type.Purchase) {
                                    IAPManager.PurchaseResponse(mItemId, 1);
                                }

                                s_CurrentAction = null;
                                checkRequestQueue();
                                break;
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        if (s_CurrentAction.getType() == IAPAction.Type.Purchase) {
                            // A cancelled payment is reported with code 0, separate from the
                            // failure code 1.
                            IAPManager.PurchaseResponse(mItemId, 0);
                        }

                        s_CurrentAction = null;
                        checkRequestQueue();
                    }
                }
                break;
            }

            case 2:
                // -1 is Activity.RESULT_OK. Restore and Purchase bind the service first, while
                // GetItems goes straight to init.
                if (-1 == resultCode) {
                    switch (s_CurrentAction.getType()) {
                        case Restore:
                            getItemInboxListService();
                            break;
                        case Purchase:
                            bindIapService();
                            break;
                        case GetItems:
                            mSamsungIapHelper.safeInitIap(mainActivity);
                            break;

                        default:
                            Log.i(TAG, "Error! Current Request not set!");
                            break;
                    }
                } else if (resultCode == 0) // Back button
                {
                    mSamsungIapHelper.dismissProgressDialog();

                    if (s_CurrentAction.getType() == IAPAction.Type.Purchase) {
                        IAPManager.PurchaseResponse(mItemId, 0);
                    }
                    s_CurrentAction = null;
                    checkRequestQueue();
                }
                break;
        }

    }

    /**
     * For Restore it requests the inbox from a fixed start up to today, formatted yyyyMMdd in the
     * default locale. For Purchase it opens the payment screen with request code 1, which
     * onActivityResult handles. GetItems does nothing here and leaves the current action set.
     */
    @Override
    public void onSucceedInitIap() {
        mSamsungIapHelper.dismissProgressDialog();
        if (AppConfig.isDebugEnabled()) {
            Log.d(TAG, "onSucceedInitIap with m_nCurrentAction.type = " + s_CurrentAction.getType() + " & mItemGroupId = " + mItemGroupId + " & mItemId = " + mItemId);
        }

        switch (s_CurrentAction.getType()) {
            case Restore:
                Date date = new Date();

                String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
                mSamsungIapHelper.safeGetItemInboxTask(mainActivity, mItemGroupId, 1, 15, "20130101", today);
                break;
            case Purchase:
                mSamsungIapHelper.startPurchase(mainActivity, 1, mItemGroupId, mItemId);
                break;
            case GetItems:
                break;
            default:
                Log.i(TAG, "Error! Current Request not set!");
        }
    }

    /**
     * Runs only after a forced install. If the package is now installed and valid, the queue is
     * replaced with GetItems followed by Restore and processing restarts. If not, the flag stays
     * set, so the next resume checks again.
     */
    void onResume() {
        if (s_bWaitingForIapInstall) {
            if (mainActivity != null && mSamsungIapHelper != null) {
                if (mSamsungIapHelper.isInstalledIapPackage(mainActivity) && mSamsungIapHelper.isValidIapPackage(mainActivity)) {
                    s_IAPRequestQueue.clear(); // If we succeeded to install the package, we continue.

                    // Reinit the user cmd queue
                    IAPAction getAction = new IAPAction(IAPAction.Type.GetItems, null);
                    IAPAction restAction = new IAPAction(IAPAction.Type.Restore, null);
                    s_IAPRequestQueue.add(getAction);
                    s_IAPRequestQueue.add(restAction);

                    s_CurrentAction = null;
                    checkRequestQueue();
                    s_bWaitingForIapInstall = false;
                }
            } else {
                // Without an activity or helper, nothing can continue. A pending purchase is
                // reported with code 1 and all queued work is dropped.
                if (SamsungIAPActivity.s_CurrentAction.getType() == IAPAction.Type.Purchase && s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID) != null) // If the current action was a purchase, notify the request failure
                {
                    IAPManager.PurchaseResponse((String) s_CurrentAction.getExtraParam(IAP_ACTION_PARAM_KEY_ITEM_ID), 1);
                }
                s_CurrentAction = null;
                s_IAPRequestQueue.clear();
            }
        }
    }

    /**
     * Writes one int per id, under the id as key. This relies on m_pProducstState matching
     * m_pIAPIids in length whenever the ids are set. commit writes synchronously.
     */
    public void savePrefs() {
        if (AppConfig.isDebugEnabled()) {
            Log.d(TAG, "Savind IAP Purchase data");
        }
        SharedPreferences settings = this.mainActivity.getSharedPreferences(IAP_SAMSUNG_PREFS, 0);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            if (m_pIAPIids != null) {
                for (int i = 0; i < m_pIAPIids.length; ++i) {
                    editor.putInt(m_pIAPIids[i], m_pProducstState[i]);
                }
            }
            editor.commit();
        }
    }

}
