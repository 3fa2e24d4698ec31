// Stand-in for the Play billing v3 helper (IabHelper) copied into the project: no billing service exists, so setup, queries and purchases all answer "billing unavailable" (unpaid).
package com.zenlelor.iap.Google_v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class IabHelper
{
	/** Play billing response code: billing is not available on this device. */
	static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public IabHelper(Context ctx, Handler handler, String base64PublicKey)
	{
	}

	private static IabResult unavailable()
	{
		return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
	}

	public void enableDebugLogging(boolean enable)
	{
	}

	public void startSetup(OnIabSetupFinishedListener listener)
	{
		listener.onIabSetupFinished(unavailable());
	}

	public void dispose()
	{
	}

	/**
	 * Unlike the real helper, which throws IllegalStateException before setup has succeeded, this
	 * calls the listener at once with the unavailable result and a null purchase.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
	{
		listener.onIabPurchaseFinished(unavailable(), null);
	}

	/**
	 * Nor is setup checked here.
	 */
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
	{
		listener.onConsumeFinished(purchase, unavailable());
	}

	public void getProductsDetailsAsync(String[] skus, QueryInventoryFinishedListener listener)
	{
		listener.onQueryInventoryFinished(unavailable(), null);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener)
	{
		listener.onQueryInventoryFinished(unavailable(), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}
}
