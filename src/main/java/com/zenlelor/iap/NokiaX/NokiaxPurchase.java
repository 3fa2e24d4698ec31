/*
 * Parses a purchase JSON string into its product id and purchase token, both fixed after
 * construction.
 */
package com.zenlelor.iap.NokiaX;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase record (INAPP_PURCHASE_DATA) from the Nokia X payment enabler.
 */
public class NokiaxPurchase
{
	private final String m_szProductId;
	private final String m_szToken;

	public NokiaxPurchase(String json) throws JSONException
	{
		// getString throws JSONException when either key is missing, so construction fails instead
		// of leaving a field unset.
		JSONObject o = new JSONObject(json);
		m_szProductId = o.getString("productId");
		m_szToken = o.getString("purchaseToken");
	}

	public String getProductId()
	{
		return m_szProductId;
	}

	public String getToken()
	{
		return m_szToken;
	}
}
