// Stand-in for the Amazon Appstore IAP SDK receipt: never created, as the stand-in service answers no request.
package com.amazon.device.iap.model;

import java.util.Date;

public class Receipt
{
	public String getSku()
	{
		return null;
	}

	public ProductType getProductType()
	{
		return null;
	}

	public Date getPurchaseDate()
	{
		return null;
	}

	public Date getCancelDate()
	{
		return null;
	}

	public boolean isCanceled()
	{
		return false;
	}
}
