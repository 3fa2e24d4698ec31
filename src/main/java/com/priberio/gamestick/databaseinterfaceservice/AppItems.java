/*
 * Parses a JSON product listing into AppItem objects plus a success flag and message. Parsing is
 * table-driven: each JSONParserData array pairs a key with a Callback, the top-level table's body
 * entry recurses into m_body_data, and its products entry recurses into m_item_data. The object
 * being filled travels as the owner, first this AppItems, then each new AppItem.
 */
package com.priberio.gamestick.databaseinterfaceservice;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppItems
{
	public class AppItem
	{		
		public String Cost ()
		{
			return m_cost;
		}

		public String Currency ()
		{
			return m_currency;
		}

		public String Description ()
		{
			return m_description;
		}

		public String ID ()
		{
			return m_id;
		}

		public String Name ()
		{
			return m_name;
		}

		void SetCost ( String cost )
		{
			m_cost = cost;
		}

		void SetCurrency ( String currency )
		{
			m_currency = currency;
		}

		void SetDescription ( String description )
		{
			m_description = description;
		}

		void SetID ( String id )
		{
			m_id = id;
		}

		void SetName ( String name )
		{
			m_name = name;
		}

		void SetURL ( String url )
		{
			m_url = url;
		}

		public String URL ()
		{
			return m_url;
		}

		String m_id;
		String m_name;
		String m_description;
		String m_cost;
		String m_currency;
		String m_url;
	}

	/**
	 * Java runs field initializers, including the parser tables and m_items, before this body, so
	 * Parse finds them ready.
	 */
	AppItems ( String json_text )
	{
		JSONParser parser = new JSONParser ( json_text );
        parser.Parse ( m_parser_data, this );
	}

	public String Message()
	{
		return m_message;
	}

	void SetMessage ( String message )
	{
		m_message = message;
	}

	void SetSuccess ( boolean success )
	{
		m_success = success;
	}

	public boolean Success()
	{
		return m_success;
	}

	public Vector<AppItem> GetItems ()
	{
		return m_items;
	}
	
	// Main parser data
	final JSONParserData [] m_parser_data = 
	{
		new JSONParserData ( "body", new Callback ()
		{
			// Overrides the JSONObject overload, so the body value is parsed as a nested object
			// against m_body_data with the same AppItems owner.
			public void ParseItem ( JSONParser parser, JSONObject object, Object owner, String name )
			{
		        parser.Parse ( object, ((AppItems) owner).m_body_data, owner );
			}
		} )
	};
	
	// JSON Body parser data (contains an array of the products)
	final JSONParserData [] m_body_data = 
	{
		new JSONParserData ( "success", new Callback ()
		{
			// The value must arrive as a Boolean; the cast unboxes it into m_success.
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItems) owner).SetSuccess ( (Boolean) obj );
			}
		} ),
		
		new JSONParserData ( "message", new Callback ()
		{
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItems) owner).SetMessage ( (String) obj );
			}
		} ),
		
		new JSONParserData ( "products", new Callback ()
		{
			// Each new AppItem joins the list before it is filled and is returned for use as the
			// owner.
			public Object CreateArrayItem ( Object owner )
			{
				AppItem app_item = new AppItem ();
				((AppItems) owner).m_items.add ( app_item );
				return app_item;
			}
			
			public void ParseArray ( JSONParser parser, JSONArray object, Object owner, String name )
			{
				// Hands the parser this callback, which carries CreateArrayItem, together with
				// m_item_data for the product fields.
				parser.Parse ( object, this, ((AppItems) owner).m_item_data, owner );
			}
		} )
	};
	
	final JSONParserData [] m_item_data = 
	{
        new JSONParserData ( "id", new Callback ()
		{
			// The id must arrive as an Integer and is kept as its decimal text, so 42 becomes
			// "42".
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItem) owner).SetID ( ((Integer)obj).toString () );
			}
		} ),
        
        new JSONParserData ( "name", new Callback ()
		{
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItem) owner).SetName ( (String)obj );
			}
		} ),
        
        new JSONParserData ( "description", new Callback ()
		{
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItem) owner).SetDescription ( (String)obj );
			}
		} ),
        
        new JSONParserData ( "url", new Callback ()
		{
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItem) owner).SetURL ( (String)obj );
			}
		} ),
       
        new JSONParserData ( "cost", new Callback ()
		{
			// The cost must be a Double, formatted to two decimals in the default locale: 4.5
			// becomes "4.50" where the decimal mark is a dot.
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItem) owner).SetCost ( String.format( "%.2f", (Double)obj ) );
			}
		} ),
        
        new JSONParserData ( "currency", new Callback ()
		{
			public void ParseItem ( JSONParser parser, Object obj, Object owner, String name )
			{
				((AppItem) owner).SetCurrency ( (String)obj );
			}
		} )
	};
	
	// Internal data
	boolean 	m_success;
	String    	m_message;
	Vector<AppItem> m_items = new Vector<AppItem> ();
}
