/*
 * Loads achievements from a JSON file into a list of Item objects. The constructor reads the file
 * and walks the array at body.achievements, building one Item per entry and appending it to
 * m_items; GetItems then hands that list out. Read and parse failures are only logged, so callers
 * get whatever items were built before the failure, possibly none.
 */
package com.priberio.gamestick.databaseinterfaceservice;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Achievements 
{
	public class Item 
	{
		Item (JSONObject json_item) 
		{
			// Fields are read in order, so a missing or mistyped key leaves the earlier fields
			// set, the later ones at 0 or null, and the Item still created.
			try
			{
				m_id						= json_item.getInt   ( "id" );
				m_type						= json_item.getString( "achievementType" );
				m_name						= json_item.getString( "achievementName" );
				m_description				= json_item.getString( "description" );
				m_xpvalue					= json_item.getInt   ( "xpValue" );
				m_filename					= json_item.getString( "fileName" );
				m_fileURL					= json_item.getString( "fileUrl" );
				m_isCurrentUserOwner		= json_item.getInt   ( "isCurrentUserOwner");
			}
			catch ( JSONException e ) 
			{
				Log.d ( "GameStick", "JSON error: exception = " + e.toString () );
			}
		}
		
	   public String Description ()
	   {
		   return m_description;
	   }
		
	   public String FileName ()
	   {
		   return m_filename;
	   }
	   
	   public String FileURL ()
	   {
		   return m_fileURL;
	   }
	   
	   public int ID ()
	   {
		   return m_id;
	   }
		
	   public String Name ()
	   {
		   return m_name;
	   }
		
	   public String Type ()
	   {
		   return m_type;
	   }
		
	   public int XPValue ()
	   {
		   return m_xpvalue;
	   }
	   
	   /**
	    * Only a stored value of exactly 1 counts as owned; 0, 2 or an unread value all give false.
	    */
	   public boolean isCurrentUserOwner ()
	   {
		   return (m_isCurrentUserOwner == 1);
	   }

		int		  m_id;
		String    m_type;
		String    m_name;
		String    m_description;
		int       m_xpvalue;
		String    m_filename;
		String    m_fileURL;
		int		  m_isCurrentUserOwner;
	}
	
	Achievements (String json_file)
	{
		BufferedReader json_file_reader = null;
		
		try
		{
			json_file_reader = new BufferedReader ( new FileReader ( json_file ) );

			// Only the first line is read, so the whole JSON document must sit on one line.
			String json_text = json_file_reader.readLine();

			JSONObject jsonObject = new JSONObject( json_text );
			JSONArray items = jsonObject.getJSONObject ( "body" ).getJSONArray ( "achievements" );

			for ( int i = 0; i < items.length (); i++  )
			{
				JSONObject json_item = items.getJSONObject( i );
				// An Item whose parse stopped part way is still appended.
				m_items.add ( new Item ( json_item ) );
			}
		}
		catch ( IOException e ) 
		{
			Log.d ( "GameStick", "File IO Error: exception = " + e.toString () );
		}
		catch ( JSONException e ) 
		{
			Log.d ( "GameStick", "JSON error: exception = " + e.toString () );
		}
		finally
		{
			try 
			{
				if ( json_file_reader != null )
				{
					json_file_reader.close();
				}
			}
			catch ( IOException e ) 
			{
				Log.d ( "GameStick", "json_file.close (): File IO Error: exception = " + e.toString () );
			}
		}
	}
	
	/**
	 * Returns the list field itself, so a caller's changes to it show up here too.
	 */
	public Vector<Item> GetItems()
	{
		return m_items;
	}
	
	Vector<Item> m_items = new Vector<Item> ();
}
