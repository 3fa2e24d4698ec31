// Stand-in for the Samsung IAP SDK (v3+) helper: no store service exists; requests are dropped and no listener is ever called (unpaid).
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;

import com.samsung.android.sdk.iap.lib.listener.OnGetItemListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;

public class SamsungIapHelper
{
	public static SamsungIapHelper getInstance(Context context, int mode)
	{
		return new SamsungIapHelper();
	}

	public void dispose()
	{
	}

	public void getItemList(int startNum, int endNum, String itemType, int mode, OnGetItemListener listener)
	{
	}

	public void startPayment(String itemId, boolean showSuccessDialog, OnPaymentListener listener)
	{
	}
}
