// Stand-in for the Amazon Appstore IAP SDK purchase response: never created, as the stand-in service answers no request.
package com.amazon.device.iap.model;

public class PurchaseResponse
{
	public enum RequestStatus
	{
		SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED, NOT_SUPPORTED
	}

	public RequestId getRequestId()
	{
		return null;
	}

	public UserData getUserData()
	{
		return null;
	}

	public Receipt getReceipt()
	{
		return null;
	}

	public RequestStatus getRequestStatus()
	{
		return RequestStatus.NOT_SUPPORTED;
	}
}
