// Stand-in for the Amazon Appstore IAP SDK user data response: never created, as the stand-in service answers no request.
package com.amazon.device.iap.model;

public class UserDataResponse
{
	public enum RequestStatus
	{
		SUCCESSFUL, FAILED, NOT_SUPPORTED
	}

	public RequestId getRequestId()
	{
		return null;
	}

	public RequestStatus getRequestStatus()
	{
		return RequestStatus.NOT_SUPPORTED;
	}

	public UserData getUserData()
	{
		return null;
	}
}
