// Stand-in for the console store's database/billing service client: no console service exists, so purchase and purchased-items requests fail and nothing is offered (unpaid).
package com.priberio.gamestick.databaseinterfaceservice;

import android.app.Activity;

public class DatabaseInterfaceService
{
	public enum Request
	{
		InAppPurchase_GetPurchasedItems, InAppPurchase_PurchaseItem
	}

	public interface IJavaDatabaseInterfaceResponse
	{
		void DatabaseRequestFailed(Request request, String error, String message, int code);
	}

	private final IJavaDatabaseInterfaceResponse m_response;

	public DatabaseInterfaceService(Activity activity, IJavaDatabaseInterfaceResponse response)
	{
		m_response = response;
	}

	public void InAppPurchase_GetItemsForPurchase(int param)
	{
	}

	public void InAppPurchase_GetPurchasedItems(int param)
	{
		m_response.DatabaseRequestFailed(Request.InAppPurchase_GetPurchasedItems, "server_error", "no console store service", 0);
	}

	public void InAppPurchase_PurchaseItem(String itemName, int itemId)
	{
		m_response.DatabaseRequestFailed(Request.InAppPurchase_PurchaseItem, "server_error", "payment can not be made", 0);
	}
}
