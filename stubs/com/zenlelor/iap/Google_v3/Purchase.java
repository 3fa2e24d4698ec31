// Stand-in for the Play billing v3 helper's purchase copied into the project: never created, as nothing is ever bought.
package com.zenlelor.iap.Google_v3;

public class Purchase
{
	public String getSku()
	{
		return null;
	}

	public String getOriginalJson()
	{
		return null;
	}

	public String getSignature()
	{
		return null;
	}
}
