/*
 * Reads a menu layout from a binary stream. It takes position, size, modal and entry names, a
 * background value and three flags, followed by a counted list of widget descriptions and a
 * counted list of animation descriptions. Each widget is preceded by its type name, which selects
 * the description subclass whose Load consumes that widget's bytes; the parsed type is then stored
 * on the widget. Every read advances the shared reader, so the order of reads must match the data
 * exactly.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.ArrayList;

public class MenuDescription extends IDescription
{
	public String name;
	public String pModalName;
	public String pEntryName;
	
	public ArrayList<cWindowDescription> m_nWindows;
	public ArrayList<GUIAnimationDescription> m_nAnimations;
	public boolean m_fOnTimer;
	public boolean m_fOnDraw;
	public boolean m_OpenAlwaysUsesGpEntry;
	public short m_nWidth;
	public short m_nHeight;
	public short m_nX;
	public short m_nY;
	public long m_pBackground;
	

	
	public MenuDescription()
	{
		m_nWindows = new ArrayList<cWindowDescription>();
		m_nAnimations = new ArrayList<GUIAnimationDescription>();
	}
	
	public void Load(BinaryReader reader)
	{
		name = reader.ReadString();
		m_nX = reader.ReadInt16();
		m_nY = reader.ReadInt16();
		m_nWidth = reader.ReadInt16();
		m_nHeight = reader.ReadInt16();
		pModalName = reader.ReadString();
		pEntryName = reader.ReadString();
		m_pBackground = reader.ReadInt64();
        m_fOnTimer = reader.ReadBoolean();
        m_fOnDraw = reader.ReadBoolean();
		m_OpenAlwaysUsesGpEntry = reader.ReadBoolean();
		
		int NumWidgets = reader.ReadInt32();
		// A fresh list replaces the one made by the constructor, so calling Load again does not
		// accumulate widgets; a count of zero or less leaves it empty.
		m_nWindows = new ArrayList<cWindowDescription>();
		for( int i = 0; i< NumWidgets; i++ )
		{
			cWindowDescription widget = new cWindowDescription();
			
			String temp_type = reader.ReadString();
			// valueOf throws IllegalArgumentException when the name matches no MenuWidgetsType
			// constant.
			switch( MenuWidgetsType.valueOf(temp_type) ) 
			{
				case String:
					widget = new cStaticStringDescription();		
					widget.Load( reader );
					break;
				case Icon:
					widget = new cStaticIconDescription();
					widget.Load( reader );
					break;
				case Button:
					widget = new cButtonDescription();
					widget.Load( reader );
					break;
				case TextButton:
					widget = new cTextButtonDescription();
					widget.Load( reader );
					break;
				case Checkbox:
					widget = new cCheckBoxDescription();
					widget.Load( reader );
					break;
				// Pad has no subclass and loads through the base cWindowDescription made above.
				case Pad:
					widget.Load( reader );
					break;
				case Group:
					widget = new cWidgetGroupDescription();
					widget.Load( reader );
					break;
				// Both scrollbar orientations share one description class; only the type assigned
				// after the switch tells them apart.
				case VScrollbar:
					widget = new cScrollbarDescription();
					widget.Load( reader );
					break;
				case HScrollbar:
					widget =  new cScrollbarDescription();
					widget.Load( reader );
					break;	
				case Listbox:
					widget =  new ListBoxDescription() ;
					widget.Load( reader );
					break;
				case ProgressBar:
					widget =  new ProgressBarDescription();
					widget.Load( reader );
					break;
				// If any new widgets are added they will be implemented here 
			}
	
			widget.type = MenuWidgetsType.valueOf(temp_type);
			m_nWindows.add( widget );
		}
		// Load any animations
		m_nAnimations = new ArrayList<GUIAnimationDescription>();
		int NumAnimations = reader.ReadInt32();
		for(int i=0; i< NumAnimations; i++)
		{
			GUIAnimationDescription animation = new GUIAnimationDescription();
			animation.Load(reader);
			m_nAnimations.add( animation );
		}	
	}
	
	
}
