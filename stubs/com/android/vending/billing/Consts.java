// Stand-in for the Play billing v2 sample Consts: the purchase states and response codes the callers compare.
package com.android.vending.billing;

public class Consts
{
	public enum PurchaseState
	{
		PURCHASED, CANCELED, REFUNDED;

		public static PurchaseState valueOf(int index)
		{
			return values()[index];
		}
	}

	public enum ResponseCode
	{
		RESULT_OK, RESULT_USER_CANCELED, RESULT_ERROR
	}
}
