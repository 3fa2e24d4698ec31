// Stand-in for the Samsung IAP SDK (v3+) payment listener.
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

public interface OnPaymentListener
{
	void onPayment(ErrorVo errorVo, PurchaseVo purchaseVo);
}
