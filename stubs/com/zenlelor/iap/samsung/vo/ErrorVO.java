// Stand-in for the Samsung IAP (v2) error value copied into the project: never created, as the stand-in helper answers no request.
package com.zenlelor.iap.samsung.vo;

public class ErrorVO
{
	public int getErrorCode()
	{
		return -1;
	}

	public String getErrorString()
	{
		return "";
	}
}
