package com.zenlelor.iap.NokiaX;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the DETAILS_LIST the Nokia X payment enabler returns for a product query.
 */
public class NokiaxProductDetails
{
	private final String m_szProductId;
	private final String m_szPrice;
	private final String m_szCurrency;

	public NokiaxProductDetails(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		m_szProductId = o.getString("productId");
		m_szPrice = o.getString("price");
		m_szCurrency = o.getString("currency");
	}

	public String getProductId()
	{
		return m_szProductId;
	}

	public String getPrice()
	{
		return m_szPrice;
	}

	public String getCurrency()
	{
		return m_szCurrency;
	}
}
