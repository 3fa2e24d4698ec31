/*
 * Supplies no-op defaults for the parser hooks, so each anonymous subclass overrides only what its
 * key needs; CreateArrayItem yields null unless overridden.
 */
package com.priberio.gamestick.databaseinterfaceservice;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Callback 
{
	void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
	{}
	
	void ParseItem ( JSONParser parser, JSONObject object, Object owner, String name )
	{}
	
	Object CreateArrayItem ( Object owner )
	{
		return null;
	}
	
	void ParseArray ( JSONParser parser, JSONArray object, Object owner, String name )
	{}
}
