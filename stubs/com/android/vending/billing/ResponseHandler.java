// Stand-in for the Play billing v2 sample ResponseHandler: no billing response ever reaches an observer.
package com.android.vending.billing;

public class ResponseHandler
{
	public static synchronized void register(PurchaseObserver observer)
	{
	}

	public static synchronized void unregister(PurchaseObserver observer)
	{
	}
}
