// Stand-in for the Samsung IAP SDK (v3+) error: never created, as the stand-in helper answers no request.
package com.samsung.android.sdk.iap.lib.vo;

public class ErrorVo
{
	public int getErrorCode()
	{
		return -1;
	}

	public String dump()
	{
		return "";
	}
}
