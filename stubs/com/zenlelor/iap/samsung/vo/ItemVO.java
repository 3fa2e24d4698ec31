// Stand-in for the Samsung IAP (v2) item value copied into the project: never created, as the stand-in helper answers no request.
package com.zenlelor.iap.samsung.vo;

public class ItemVO
{
	public String getItemId()
	{
		return null;
	}

	public String getItemName()
	{
		return null;
	}

	public String getItemDesc()
	{
		return null;
	}

	public Double getItemPrice()
	{
		return null;
	}

	public String getCurrencyUnit()
	{
		return null;
	}
}
