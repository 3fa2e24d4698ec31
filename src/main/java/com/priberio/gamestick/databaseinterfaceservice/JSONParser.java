package com.priberio.gamestick.databaseinterfaceservice;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walks a JSON document with parser tables. For each table key present in an object, the key's
 * callback gets the value: ParseItem(JSONObject) for an object, ParseArray for an array, and
 * ParseItem(Object) for anything else (Boolean, String, Integer, Double, ...). Errors are logged,
 * never thrown.
 */
public class JSONParser 
{
	JSONParser ( String json_text )
	{
		try
		{
			m_root = new JSONObject ( json_text );
		}
		catch ( JSONException e ) 
		{
			Log.d ( "GameStick", "JSON error: exception = " + e.toString () );
		}
	}

	/**
	 * Parses the root object; does nothing when the text was not a JSON object.
	 */
	void Parse ( JSONParserData [] table, Object owner )
	{
		if ( m_root != null )
		{
			Parse ( m_root, table, owner );
		}
	}

	void Parse ( JSONObject object, JSONParserData [] table, Object owner )
	{
		for ( JSONParserData data : table )
		{
			Object value = object.opt ( data.m_name );

			if ( value instanceof JSONObject )
			{
				data.m_callback.ParseItem ( this, (JSONObject) value, owner, data.m_name );
			}
			else if ( value instanceof JSONArray )
			{
				data.m_callback.ParseArray ( this, (JSONArray) value, owner, data.m_name );
			}
			else if ( value != null && value != JSONObject.NULL )
			{
				data.m_callback.ParseItem ( this, value, owner, data.m_name );
			}
		}
	}

	/**
	 * Each object element gets a new item from callback.CreateArrayItem and is parsed with that
	 * item as owner.
	 */
	void Parse ( JSONArray array, Callback callback, JSONParserData [] table, Object owner )
	{
		for ( int i = 0; i < array.length (); i++ )
		{
			JSONObject element = array.optJSONObject ( i );

			if ( element != null )
			{
				Parse ( element, table, callback.CreateArrayItem ( owner ) );
			}
		}
	}

	JSONObject m_root;
}
