/*
 * Carries one billing request kind (get items, restore or purchase) with an optional string-keyed
 * map of extra values.
 */
package com.zenlelor.iap;

import java.util.HashMap;

public class IAPAction {
	enum Type 
	{
		GetItems,
		Restore,
		Purchase
	}
	
	private Type m_Type;
	
	/**
	 * Created on the first putExtraParam when absent; getExtraParam returns null for a missing map
	 * or key.
	 */
	private HashMap<String, Object> m_extraParams;
	
	/**
	 * Private so every action is created with a type.
	 */
	private IAPAction() {}
	
	public Object getExtraParam(String szKey)
	{
		if((m_extraParams != null) && m_extraParams.containsKey(szKey))
		{
			return m_extraParams.get(szKey);
		}
		else
		{
			return null;
		}
	}
	
	public Type getType()
	{
		return m_Type;
	}
	
	public IAPAction(Type type) {
		this.m_Type = type;
	}

	public IAPAction(Type type, HashMap<String, Object> extra_params) {
		this.m_Type = type;
		this.m_extraParams = extra_params;
	}
	
	public void putExtraParam(String szKey, Object value)
	{
		if(this.m_extraParams == null)
		{
			this.m_extraParams = new HashMap<String, Object>();
		}
		
		this.m_extraParams.put(szKey, value);
	}
}
