/*
 * Static bridge between the game activity and the IAPManager purchase library. onCreate installs a
 * response delegate, sets debug logging from AppConfig and initializes the library. Purchase
 * results then come back through the delegate into PurchaseResponse, which updates and saves the
 * owned items in Global. Most entry points do nothing when PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE is
 * set, but onResume, onPause, GetPricingInfo and checkProductsState forward to the library
 * regardless.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zenlelor.iap.IAPManager;

public class IAPManagerGame
{
	private static final String TAG = "IAPManagerGame";

	private static PuzzleQuest2 mainActivity;
	public static boolean m_bRestoreCalled = false;

    /**
     * Asks the library to restore purchases; each restored product comes back later as a
     * PurchaseResponse call.
     */
    public static void checkProductsState(boolean forcedByUser)
    {
        IAPManager.RestorePurchases();
    }

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
        {
            IAPManager.onActivityResult(requestCode,resultCode,data);
        }
	}

	public static void onCreate(Activity activity)
	{
		if (!PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
        {
            // Installed before the library's onCreate and Init. Only purchase results, price
            // updates and network errors are passed on; the other callbacks do nothing beyond the
            // sandbox log.
            IAPManager.setResponseDelegate(new IAPManager.ResponseDelegate()
            {
                @Override
                public void PurchaseResponse(String id, int statusCode)
                {
                    IAPManagerGame.PurchaseResponse(id, statusCode);
                }

                @Override
                public void PurchaseReceiptResponse(String name, String name2)
                {}

                @Override
                public void isApplicationInSandboxCallback(boolean isSandbox)
                {
                    Log.i("PQ2","isApplicationInSandboxCallback " + (isSandbox ? "true" : "false"));
                }

                @Override
                public void setAllIAPProductDetails(String[] productIds, String[] titles, String[] descriptions,
                        String[] prices, String[] localizedPrices, String appDesc, String appTitle) {}

                @Override
                public void setIAPList(String[] productIds, int restoredCount)
                {}

                @Override
                public void setIAPPricesAndApplicationDesc(String[] prices, String appDesc)
                {
                    IAPManagerGame.setIAPPricesAndApplicationDesc(prices, appDesc);
                }

                @Override
                public void callIAPWithNetworkError()
                {
                    IAPManagerGame.callIAPWithNetworkError();
                }
            });
            IAPManager.setDebugEnabled(AppConfig.IAP_DEBUG_ENABLED);
            IAPManager.onCreate(activity);
            IAPManager.Init(false);

        }
	}

	public static void onDestroy()
	{
		if (!PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
        {
            IAPManager.onDestroy();
        }
	}

    public static void onResume()
    {
        IAPManager.onResume();
    }

    public static void onPause()
    {
        IAPManager.onPause();
    }

	public static void onStart(RelativeLayout bannerlayout)
	{
		if (!PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
		{
			IAPManager.onStart();
		}
	}

	public static void GetTMobileGameDescription()
	{
	}

	public static void GetPricingInfo()
	{
	    IAPManager.GetPricingInfo();
	}

	public static void GetAllTMobileInfo() {}

	public static void callIAPWithNetworkError()
	{
		// Clears PuzzleQuest2.m_bDontPause, the same reset PurchaseResponse makes for every
		// result.
		PuzzleQuest2.m_bDontPause = false;
	}

	public static void onStop() {
        if(!PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
        {
            IAPManager.onStop();
        }
    }

    public static void PurchaseResponse(String productId,int status)
	{
		if (!PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
		{
			// Set for every result, whatever its status.
			PQ2.s_bUpdateAdLevel = true;

			PuzzleQuest2.m_bDontPause = false;
			if (status == 2 || status == 7)
			{
				// Purchased or restored
				Log.i("DEBUGGING_IAP", "Purchased " + productId);
				SocialAPI.logEvent(PuzzleQuest2.IAP_PURCH + "_" + PuzzleQuest2.getStoreName(), PuzzleQuest2.IAP_P, productId);

				// Closes the time log kept in Global; the interval is logged only when getTimeLog
				// is positive, and LOG_TIME is then switched off.
				Global.endTimeLog();
				if (Global.getTimeLog() > 0)
					SocialAPI.logEvent(PuzzleQuest2.IAP_T + "_" + PuzzleQuest2.getStoreName(), PuzzleQuest2.GEN_PLY, "" + Global.getTimeLogInterval());

				Global.LOG_TIME = false;
				// Store ids are mapped to the game's local ids; an unmapped id logs a warning and
				// returns, which also skips the restore-time update at the end.
				if (IAPManager.getLocalIdbyId(productId) == null)
				{
					Log.w(TAG, "Product configuration problem.No id found for " + productId);
					return;
				}
				// Marks the local item as owned, then saves the purchases and the time played.
				Global.setDem(IAPManager.getLocalIdbyId(productId));
				Global.savePurch();
				Global.saveTimePlayed(Global.m_PQ2Activity);
			}
			else if (status == 3 || status == 6)
			{
				// Refunded
				Log.i("DEBUGGING_IAP", "Refunded " + productId);
				SocialAPI.logEvent(PuzzleQuest2.IAP_PURCH + "_" + PuzzleQuest2.getStoreName(), PuzzleQuest2.IAP_REFUND, productId);

				if (IAPManager.getLocalIdbyId(productId) == null)
				{
					Log.w(TAG, "Product configuration problem.No id found for " + productId);
					return;
				}
				Global.unSetDemID(IAPManager.getLocalIdbyId(productId));
				Global.savePurch();
			}
			else
			{
				// Any status other than 2, 3, 6 or 7 is only logged, with its number in the event.
				SocialAPI.logEvent(PuzzleQuest2.IAP_PURCH + "_" + PuzzleQuest2.getStoreName(), PuzzleQuest2.IAP_E, "status " + status);
			}
			// For a restore the user asked for, the restore time is recorded on the first response
			// that gets this far; the flag is then cleared, so later responses do not record it
			// again.
			if (PuzzleQuest2.m_bRestoreForcedByUser)
			{
				PuzzleQuest2.m_bRestoreForcedByUser = false;
				Global.setRestoreTime();
			}
		}
	}

	public static void setIAPPricesAndApplicationDesc(final String[] strPrices, final String strAppDescription)
	{
	}

	public static void setIAPList(final String[] productIds, int value1, int value2, int value3, int value4)
	{
	}

	public static boolean TMobileStartGameUpdate()
	{
		return false;
	}

	public static void RequestProduct(String productId)
	{
        if (!PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
        {
            // Samsung and Google get the store id looked up from the local id; every other store
            // gets productId unchanged.
            if (PuzzleQuest2.IS_SAMSUNG || PuzzleQuest2.IS_GOOGLE)
                IAPManager.RequestProduct(IAPManager.getIdbyLocalId(productId), "");
            else
                IAPManager.RequestProduct(productId, "");
        }
	}

	public static void RequestProduct(int id)
	{
        // Takes the product at that index in the library's list and passes its id to the String
        // overload, which applies the store-specific mapping; the list lookup runs even when the
        // Humble Bundle flag is set.
        RequestProduct(new String(((IAPManager.IAPProductData)IAPManager.getProducts().get(id)).id));
	}

	public static void setPurchaseFailedText(String failedText)
	{
	}

}
