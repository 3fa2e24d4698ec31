// Stand-in for the Samsung IAP (v2) purchase value copied into the project: holds the store's result text; the stand-in helper never verifies it.
package com.zenlelor.iap.samsung.vo;

public class PurchaseVO
{
	public PurchaseVO(String jsonString)
	{
	}
}
