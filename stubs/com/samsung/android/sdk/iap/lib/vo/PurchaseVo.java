// Stand-in for the Samsung IAP SDK (v3+) purchase: never created, as the stand-in helper answers no request.
package com.samsung.android.sdk.iap.lib.vo;

public class PurchaseVo
{
	public String getItemId()
	{
		return null;
	}

	public String getPaymentId()
	{
		return null;
	}

	public String getPurchaseId()
	{
		return null;
	}

	public String getPurchaseDate()
	{
		return null;
	}

	public String dump()
	{
		return "";
	}
}
