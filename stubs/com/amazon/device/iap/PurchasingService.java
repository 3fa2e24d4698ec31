// Stand-in for the Amazon Appstore IAP SDK service: no store client exists, so the app counts as sandboxed, requests get an id and no answer (unpaid).
package com.amazon.device.iap;

import android.content.Context;

import com.amazon.device.iap.model.RequestId;

import java.util.Set;

public class PurchasingService
{
	public static final boolean IS_SANDBOX_MODE = true;

	public static void registerListener(Context context, PurchasingListener listener)
	{
	}

	public static RequestId getUserData()
	{
		return new RequestId();
	}

	public static RequestId purchase(String sku)
	{
		return new RequestId();
	}

	public static RequestId getProductData(Set<String> skus)
	{
		return new RequestId();
	}

	public static RequestId getPurchaseUpdates(boolean reset)
	{
		return new RequestId();
	}
}
