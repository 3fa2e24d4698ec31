// Stand-in for the Play billing v3 helper's product details copied into the project: never created, as the stand-in helper answers every query with a failure.
package com.zenlelor.iap.Google_v3;

public class SkuDetails
{
	public String getJsonDetails()
	{
		return null;
	}

	public String getPrice()
	{
		return null;
	}
}
