// Stand-in for the Samsung IAP SDK (v3+) item: never created, as the stand-in helper answers no request.
package com.samsung.android.sdk.iap.lib.vo;

public class ItemVo
{
	public String getItemId()
	{
		return null;
	}

	public Double getItemPrice()
	{
		return null;
	}

	public String getCurrencyCode()
	{
		return null;
	}
}
