// Stand-in for the Samsung IAP (v2) helper copied into the project: the store package is never installed, so no store request is made and no listener is called (unpaid).
package com.zenlelor.iap.samsung.helper;

import android.app.Activity;
import android.content.Context;

import com.zenlelor.iap.samsung.vo.ErrorVO;
import com.zenlelor.iap.samsung.vo.InBoxVO;
import com.zenlelor.iap.samsung.vo.ItemVO;
import com.zenlelor.iap.samsung.vo.PurchaseVO;

import java.util.ArrayList;

public class SamsungIapHelper
{
	public interface OnInitIapListener
	{
		void onSucceedInitIap();
	}

	public interface OnGetItemListListener
	{
		void onFinishedGetItemList(boolean success, ErrorVO errorVO, ArrayList<ItemVO> itemList);
	}

	public interface OnGetInboxListListener
	{
		void OnFinishedGetInboxList(boolean success, ErrorVO errorVO, ArrayList<InBoxVO> inboxList);
	}

	public interface OnPurchaseFinishedListener
	{
		void OnFinishedPurchase(boolean success, String itemId);
	}

	public interface OnIapBindListener
	{
		void onBindIapFinished(int result);
	}

	/**
	 * A new helper each call, unlike the SDK's single shared instance.
	 */
	public static SamsungIapHelper getInstance(Context context, int mode)
	{
		return new SamsungIapHelper();
	}

	/**
	 * Listeners passed to this and the next three setters are dropped, so none is ever called.
	 */
	public void setOnInitIapListener(OnInitIapListener listener)
	{
	}

	public void setOnGetItemListListener(OnGetItemListListener listener)
	{
	}

	public void setOnGetInboxListListener(OnGetInboxListListener listener)
	{
	}

	public void setPurchaseFinishedListener(OnPurchaseFinishedListener listener)
	{
	}

	public boolean isInstalledIapPackage(Context context)
	{
		return false;
	}

	public boolean isValidIapPackage(Context context)
	{
		return false;
	}

	public void showProgressDialog(Context context)
	{
	}

	public void dismissProgressDialog()
	{
	}

	public void startAccountActivity(Activity activity)
	{
	}

	public void installIapPackage(Activity activity)
	{
	}

	public void stopRunningTask()
	{
	}

	public void showIapDialog(Activity activity, String title, String message, boolean finishActivity, Runnable onClickRunnable)
	{
	}

	/**
	 * The listener is never called, not even with a failure result.
	 */
	public void bindIapService(OnIapBindListener listener)
	{
	}

	public void safeInitIap(Activity activity)
	{
	}

	public void safeGetItemList(Activity activity, String itemGroupId, int startNum, int endNum, String itemType)
	{
	}

	public void safeGetItemInboxTask(Activity activity, String itemGroupId, int startNum, int endNum, String startDate, String endDate)
	{
	}

	public void startPurchase(Activity activity, int requestCode, String itemGroupId, String itemId)
	{
	}

	public void verifyPurchaseResult(Activity activity, PurchaseVO purchaseVO)
	{
	}
}
