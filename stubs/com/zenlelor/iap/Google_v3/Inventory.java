// Stand-in for the Play billing v3 helper's inventory copied into the project: never created, as the stand-in helper answers every query with a failure.
package com.zenlelor.iap.Google_v3;

import java.util.List;

public class Inventory
{
	public SkuDetails getSkuDetails(String sku)
	{
		return null;
	}

	public List<Purchase> getAllPurchases()
	{
		return null;
	}
}
