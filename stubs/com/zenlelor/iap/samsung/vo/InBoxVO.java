// Stand-in for the Samsung IAP (v2) inbox value copied into the project: never created, as the stand-in helper answers no request.
package com.zenlelor.iap.samsung.vo;

public class InBoxVO
{
	public String getItemId()
	{
		return null;
	}
}
