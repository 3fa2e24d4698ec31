// Stand-in for the Amazon Appstore IAP SDK purchase updates response: never created, as the stand-in service answers no request.
package com.amazon.device.iap.model;

import java.util.List;

public class PurchaseUpdatesResponse
{
	public enum RequestStatus
	{
		SUCCESSFUL, FAILED, NOT_SUPPORTED
	}

	public RequestId getRequestId()
	{
		return null;
	}

	public UserData getUserData()
	{
		return null;
	}

	public RequestStatus getRequestStatus()
	{
		return RequestStatus.NOT_SUPPORTED;
	}

	public List<Receipt> getReceipts()
	{
		return null;
	}
}
