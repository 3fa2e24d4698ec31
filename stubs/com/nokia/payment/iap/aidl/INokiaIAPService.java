// Stand-in for the Nokia X in-app payment enabler's AIDL interface: no enabler is installed, so the service is never bound (unpaid).
package com.nokia.payment.iap.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INokiaIAPService extends IInterface
{
	public static abstract class Stub
	{
		/** No enabler service exists behind any binder. */
		public static INokiaIAPService asInterface(IBinder obj)
		{
			return null;
		}
	}

	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getProductDetails(int apiVersion, String packageName, String type, Bundle productsBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, Bundle productsBundle, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String productId, String token) throws RemoteException;
}
