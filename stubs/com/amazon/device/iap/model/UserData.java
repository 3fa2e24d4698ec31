// Stand-in for the Amazon Appstore IAP SDK user data: never created, as the stand-in service answers no request.
package com.amazon.device.iap.model;

public class UserData
{
	public String getUserId()
	{
		return null;
	}
}
