// Stand-in for the Play billing v2 sample BillingService: no billing service exists, so billing is unsupported and nothing is bought.
package com.android.vending.billing;

import android.content.Context;

public class BillingService
{
	public class RequestPurchase
	{
		public String mProductId;
	}

	public class RestoreTransactions
	{
	}

	public void setContext(Context context)
	{
	}

	public boolean checkBillingSupported()
	{
		return false;
	}

	public boolean requestPurchase(String productId, String developerPayload)
	{
		return false;
	}

	public boolean restoreTransactions()
	{
		return false;
	}

	public void unbind()
	{
	}
}
