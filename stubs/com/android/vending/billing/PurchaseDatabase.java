// Stand-in for the Play billing v2 sample PurchaseDatabase: it holds no purchases (unpaid).
package com.android.vending.billing;

import android.content.Context;

public class PurchaseDatabase
{
	public PurchaseDatabase(Context context)
	{
	}

	public String getPurchaseOrderId(String productId)
	{
		return null;
	}

	/** -1: no state recorded for this product. */
	public int getPurchaseState(String productId)
	{
		return -1;
	}

	public void close()
	{
	}
}
