// Stand-in for the Amazon Appstore IAP SDK product: never created, as the stand-in service answers no request.
package com.amazon.device.iap.model;

public class Product
{
	public String getSku()
	{
		return null;
	}

	public ProductType getProductType()
	{
		return null;
	}

	public String getDescription()
	{
		return null;
	}

	public String getPrice()
	{
		return null;
	}

	public String getTitle()
	{
		return null;
	}
}
