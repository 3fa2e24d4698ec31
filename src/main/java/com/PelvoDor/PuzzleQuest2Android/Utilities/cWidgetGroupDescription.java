/*
 * Extends the base window record with an ordered list of child widget tags, read as a count
 * followed by that many 64-bit values.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.ArrayList;

public class cWidgetGroupDescription extends cWindowDescription
{
    public ArrayList<Long>	m_widgetNames; // tag names     
    public cWidgetGroupDescription()
    {
        m_widgetNames = new ArrayList<Long>();
    }

    public void Load(BinaryReader streamEntry)
    {
        super.Load(streamEntry);
        
        int numchildren = streamEntry.ReadInt32();
        
		// A fresh list is built, so any names added earlier through AddChildName are dropped. A
		// count of zero or less leaves the list empty.
		m_widgetNames = new ArrayList<Long>();

        for( int i = 0; i < numchildren; i++)
                m_widgetNames.add(streamEntry.ReadInt64());	        
    }
    
	public void     AddChildName( long tag) { m_widgetNames.add(tag); }

};
