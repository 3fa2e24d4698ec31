// Stand-in for the Amazon Appstore IAP SDK product data response: never created, as the stand-in service answers no request.
package com.amazon.device.iap.model;

import java.util.Map;

public class ProductDataResponse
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

	public Map<String, Product> getProductData()
	{
		return null;
	}
}
