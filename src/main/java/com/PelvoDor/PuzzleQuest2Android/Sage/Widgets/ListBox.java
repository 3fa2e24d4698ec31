/*
 * A scrollable list widget that stores each entry as a text key, a display string and a disabled
 * flag, held in three lists kept at matching indexes. Display strings come from the text system
 * and are trimmed to the inner width with "...". Mouse down picks a row, takes mouse capture and
 * sends a listbox event; drag and move then track the hovered row, and the timer scrolls one row
 * per tick while the pointer is held above or below the box. Drawing starts at m_nTop and paints
 * top art, rows, filler and bottom art, then sets the scrollbar height. Scrollbar events come back
 * through xSendMessage as a new first row, and xUpdateScrollbar keeps the scrollbar range in step
 * with the item count.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageEventType;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.cEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

import java.util.ArrayList;

public class ListBox extends cWindow implements IListWidget
{
	/**
	 * Index into m_items, or -1 for none. xSetCurrent only accepts values that Global.INRANGE
	 * allows between -1 and the last index, and it scrolls any non-negative value into view.
	 */
	protected short m_nCurrent;					// The current row
	/**
	 * Hover row, or -1. xSetSelected only rejects values at or past the item count, so -1 clears
	 * it.
	 */
	protected short m_nSelected;					// One currently under the mouse

	/**
	 * Index of the first drawn item. xSetFirst clamps it so the window does not run past the last
	 * item, and xUpdateScrollbar forces it to 0 when every item fits.
	 */
	protected short m_nTop;					// First row to render
	/**
	 * Last pointer position recorded by mouse down and drag. While the button is held, the timer
	 * uses it to pick the current row again.
	 */
	protected short m_nLocalMouseX;
	protected short m_nLocalMouseY;

	// Editor Values
	protected short m_MinHeight;// "Size"; 
	/**
	 * Together with m_MinHeight, bounds xDisplayedHeight. Both stay 0 unless a setter assigns
	 * them, and a displayed height of 0 leaves no rows to draw.
	 */
	protected short m_MaxHeight;// "Size";  
	protected short m_nTopEdge;// "Size";    // Size of top padding.. set largely to keep text from chopping into borders	
	protected short m_nLeftEdge;// "Size";   // Same but on left side
	/**
	 * FitEntryToWidth and xSetWidth skip trimming when this id is 0.
	 */
	protected long m_pFont;// "AssetFont" // Font for normal entries
	protected long m_pFontHi;// "AssetFont" // Font for highlighted entries

	// #region Genie Values
	protected long m_pCenterHi;// "Default" // overlays the center graphic when the user hovers
	protected long m_pTop;// "Default";
	protected long m_pBottom;// "Default";
	protected long m_pCenter;// "Default";
	/**
	 * Optional. When set, it is synced by xUpdateScrollbar, sized in xMessage_Draw and unlinked
	 * and destroyed in destroy.
	 */
	protected cScrollbar m_pScrollbar;

	// #region Misc Values
	protected short m_nLineHeight; // Size of one row in pixels
	/**
	 * 1 scrolls up and -1 scrolls down. Drag sets it when the pointer leaves the rows,
	 * xMessage_Timer acts on it, and mouse up clears it.
	 */
	protected short m_scrollingDir;// Set if we are scrolling
	/**
	 * xInitialize sets this to 0. While it is 0, disabled entries are drawn with the normal font
	 * at half alpha.
	 */
	protected long m_pFontDis;// "AssetFont"  // Used for disabled entries
	/**
	 * When true, drawing highlights m_nSelected rather than m_nCurrent, and mouse moves update the
	 * hover row even without capture.
	 */
	protected boolean m_hoverActive;			// Set to highlight the entry under the mouse


	// #region Tool Values
	protected ArrayList<String> m_items        = new ArrayList<String>(); // Item text keys
	/**
	 * Rebuilt from m_items by xSetWidth and FitWidthToEntries, so it always follows the key order.
	 */
	protected ArrayList<String> m_itemsDisplay = new ArrayList<String>(); // Text displayed in list box
	/**
	 * InsertText, xRemoveItem and xReset change this list at the same indexes as the other two.
	 */
	protected ArrayList<Boolean> m_inactiveEntries = new ArrayList<Boolean>(); // which entries are disabled... should parallel m_items

	/**
	 * Reused by each draw; xMessage_Draw resets it before setting colour and alpha.
	 */
	BlitOptions options = null; 									
	
	/**
	 * Starts with zeroed geometry and asset ids, which the setters below can fill in later.
	 */
	public ListBox()
	{ 
		super();
		options = new BlitOptions();
		xInitialize((short)0, (short)0, (short)0, (short)0, (short)0,
				(short)0, (short)0, (short)0, 0, 0,
				0, 0,
				0, 0);
	}

	public ListBox(short nUnused, short pX, short pY, short pWidth, short pHeight, short nTopEdge, short nLeftEdge, short nLineHeight, long pFont, long pFontHi, long pTop, long pBottom, long pCenter, long pCenterHi)
	{ 
		super();
		options = new BlitOptions();
		xInitialize(nUnused, pX, pY, pWidth, pHeight, nTopEdge, nLeftEdge, nLineHeight, pFont, pFontHi, pTop, pBottom, pCenter, pCenterHi);
	}

	public ListBox(short nUnused, short pX, short pY, short pWidth, short pHeight, short nTopEdge, short nLeftEdge, short nLineHeight, String sFont, String sFontHi, String sTop, String sBottom, String sCenter, String sCenterHi)
	{ 
		super();
		options = new BlitOptions();
		xInitialize(nUnused, pX, pY, pWidth, pHeight, nTopEdge, nLeftEdge, nLineHeight, sFont, sFontHi, sTop, sBottom, sCenter, sCenterHi);
	}

	// used by mousedown, etc to determine which element is under mouse
	protected short xGetPart(short mouse_x, short mouse_y)
	{
		// Rows start at m_nTopEdge and step by m_nLineHeight. The returned index counts from the
		// first drawn row, so callers add m_nTop. With a top edge of 4 and a line height of 20,
		// y=30 fails row 0 (4..24) and matches row 1 (24..44). The bounds are inclusive, so y=24
		// matches row 0 first.
		short ty = m_nTopEdge;
		for(short i=0;i< m_items.size(); ++i)
		{
			if( (mouse_x >= m_nLeftEdge + 0) && (mouse_x <= m_nWidth -m_nLeftEdge) && 
					(mouse_y >= ty) && (mouse_y <= (ty + m_nLineHeight)))
				return i;
			ty += m_nLineHeight;
		}
		return  -1;
	}

	/**
	 * Sets m_nWidth directly instead of calling xSetWidth, so the rebuilt display strings are
	 * untranslated-length and not trimmed. With a longest entry of 120 px and a left edge of 6,
	 * the width becomes 132.
	 */
	public void FitWidthToEntries()
	{
		m_itemsDisplay.clear();		
		// Find the size to use
		int max = 0;
		cFont font =  ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFont)).GetFont();
		
		for(String itr : m_items)
		{
			String str = cTextSystem.GetInstance().GetText(itr); 
			max = Math.max(max,font.xGetLength(str));
			m_itemsDisplay.add(str);
		}
		this.m_nWidth = (short)(max + m_nLeftEdge*2);
		
	}

	//---------------------------------------------------------------------------

	protected void InsertText(String str, short pos)
	{	
		// The translated text is trimmed for display, while the raw key goes into m_items, so
		// xFindItem and xGetCurrentItem work with keys.
		String displayString =  
			FitEntryToWidth(cTextSystem.GetInstance().GetText(str));

		// -1 appends a new row. Any other value overwrites an existing row and re-enables it, and
		// the assert requires that row to exist.
		if(pos == -1)
		{
			m_items.add(str);
			m_inactiveEntries.add(false);
			m_itemsDisplay.add(displayString);
		}
		else
		{
			Global.SAGE_ASSERT(pos < m_items.size(),"Attempted to add text out of range in listbox");
			m_items.set(pos,str);
			m_inactiveEntries.set(pos,false);
			m_itemsDisplay.set(pos,displayString);
		}

	}
 
	public boolean IsUsingAsset(long asset_id)
	{
		// Fonts count here as well as art, although the reference methods below cover only the
		// four art ids.
		return super.IsUsingAsset(asset_id)|| 
		m_pFont == asset_id||
		m_pFontHi == asset_id||
		m_pFontDis == asset_id||
		m_pTop   == asset_id ||       
		m_pBottom  ==asset_id  ||   
		m_pCenter   ==asset_id 	  ||  
		m_pCenterHi  ==asset_id;     

	}
	public void AddAssetReferences()
	{
		// Must list the same ids as RemoveAssetReferences so reference counts balance. Ids for
		// which GetAsset returns null are skipped.
		long[] pAssets = { m_pTop   ,        
		m_pBottom  ,      
		m_pCenter   ,    
		m_pCenterHi};

		for(long itr : pAssets)
		{
			Asset pAsset = null;
			pAsset = AssetManager.raw_assets.GetAsset(itr);
			if(pAsset != null)
			{
				pAsset.AddReference();
			}
		}
		if(m_pScrollbar != null)
		{
			m_pScrollbar.AddAssetReferences();
		}
	}
	public void RemoveAssetReferences()
	{
		long[] pAssets = { m_pTop   ,        
		m_pBottom  ,      
		m_pCenter   ,    
		m_pCenterHi};

		for(long itr : pAssets)
		{
			Asset pAsset = null;
			pAsset = AssetManager.raw_assets.GetAsset(itr);
			if(pAsset != null)
			{
				pAsset.RemoveReference();
			}
		}
		if(m_pScrollbar != null)
		{
			m_pScrollbar.RemoveAssetReferences();
		}
	}
	@Override public void destroy()
	{
		// The scrollbar's back link is cleared before it is destroyed. The lists are nulled
		// afterwards, so no item method may be called once this runs.
		super.destroy();
		if(m_pScrollbar != null)
		{
			m_pScrollbar.m_pListBox = null;
			m_pScrollbar.destroy();
			m_pScrollbar = null;
		}
		m_items = null;
		m_itemsDisplay = null;
		m_inactiveEntries = null;
	}
	///////////////////////////////////////////////////////////////////////////////
	public void xAddItem(String str)
	{
		InsertText(str, (short)-1);
		xUpdateScrollbar();

		// With a gamepad, the first added item becomes current so there is a focused row.
		if((SageInterface.IsGamepadActive() == true) && (m_nCurrent < 0))
		{
			xSetCurrent( (short)0);
		}
		xUpdateScrollbar();
	}

	protected short xDisplayedItemsCount()
	{
		// Counts the rows that fit in the displayed height minus both top edges, capped by the
		// items left after m_nTop. With max height 100, top edge 5, line height 20 and 10 items,
		// the height is 100, (100-10)/20 = 4, and min(4, 10) = 4.
		return (short) Math.min( (xDisplayedHeight() - m_nTopEdge *2) / m_nLineHeight, m_items.size() - m_nTop );
	}

	/**
	 * Searches keys, not display text, and gives -1 when the key is absent.
	 */
	public short 						xFindItem( String str ){return (short) m_items.indexOf(str);	}
	public short 						xGetCurrent(){return  m_nCurrent;}
	/**
	 * Returns "" when nothing is current.
	 */
	public String xGetCurrentItem(){ return  ( m_nCurrent > -1 && m_nCurrent < m_items.size() ) ? ( m_items.get( m_nCurrent ) ) : ""; }
	public short 						xGetHeight() { return xDisplayedHeight(); }
	public short 						xGetItemCount(){return (short) m_items.size();}
	public cScrollbar                 xGetScrollbar(){		return m_pScrollbar;}
	public short 						xGetSelected(){return  m_nSelected;	}
	public String xGetSelectedItem(){ return  ( m_nSelected > -1 && m_nSelected < m_items.size() ) ? ( m_items.get( m_nSelected ) ) : ""; }

	public void xInitialize(short nUnused, short pX, short pY, short pWidth, short pHeight, short nTopEdge, short nLeftEdge, short nLineHeight, long pFont, long pFontHi, long pTop, long pBottom, long pCenter, long pCenterHi)
	{

		// Events sent by this list carry m_Id.
		m_Id = 0;

		m_pTop = pTop;
		m_pBottom = pBottom;
		m_pCenter = pCenter;
		m_pCenterHi = pCenterHi;

		m_pFont = pFont;
		m_pFontHi = pFontHi;
		m_pFontDis = 0;

		m_nTopEdge = nTopEdge;
		m_nLeftEdge= nLeftEdge;
		m_nLineHeight= nLineHeight;

		// -1 marks no hover row and no current row.
		m_nSelected  = -1;
		m_nCurrent = -1;
		m_nTop = 0;

		m_nState = 0;
		m_fActive = true;
		m_hoverActive = false;
		m_fAcceptsInput = true;
		m_pScrollbar = null;
		m_scrollingDir = 0;

		// The size is set before the position.
		xSetSize( pWidth, pHeight );
		xSetPosition(pX,pY);
	}
	
	public void xInitialize(short nUnused, short pX, short pY, short pWidth, short pHeight, short nTopEdge, short nLeftEdge, short nLineHeight, String sFont, String sFontHi, String sTop, String sBottom, String sCenter, String sCenterHi)
	{
		xInitialize(nUnused, pX, pY, pWidth, pHeight, nTopEdge, nLeftEdge, nLineHeight, sFont, sFontHi, sTop, sBottom, sCenter, sCenterHi);
	}
	
	protected short xDisplayedHeight()
	{
		// Content height is both edges plus one line per item, raised to m_MinHeight and then
		// lowered to m_MaxHeight. Because the max is applied last, it wins if min exceeds max.
		return (short) Math.min( ( short ) Math.max( m_nTopEdge * 2 + m_nLineHeight * ( m_items.size() ), ( m_MinHeight ) ), ( m_MaxHeight ) );
	}

	/**
	 * Indexes at or past the end count as disabled.
	 */
	public boolean				xIsDisabled( short index ) { 	return (index >= m_items.size()) ? ( true ) : ( m_inactiveEntries.get( index )); 	}
	public MessageStatus xMessage_Draw()
	{
		if( m_fVisible == false )
					return MessageStatus.MESSAGE_NOT_HANDLED;

				short nTop = xGetTop();
				short nLeft = xGetLeft();
				float fAlpha = xGetActualAlpha();
				// Alpha runs 0..1 and is scaled for the font calls, so 0.5 gives 127.
				short nAlpha = ( short ) ( 255 * fAlpha );
				short nItemCount = xDisplayedItemsCount();
				short nHeight = xDisplayedHeight();

				// ty is the screen y of the next strip. It starts at the window top and moves down
				// by the top edge once the top art is placed.
				short ty = nTop;
				short i = m_nTop;

				options.resetAll();  
				options.setColor( m_color );
				options.setAlpha(fAlpha);

				// draw top
				if( m_pTop != 0 )
				{
			   		options.setDestination(nLeft,nTop,m_nWidth,m_nTopEdge); 
					Asset aTopArt = AssetManager.raw_assets.GetAsset(m_pTop);
					aTopArt.Draw(options);
				}
				short temp = ( short ) ( m_nTopEdge + ty );
				ty = temp;

				// draw the visible entries
		 		while( ( i < m_itemsDisplay.size() ) && ( i - m_nTop < nItemCount ) )
		 		{  
					{
						options.resetSource();
						options.setDestination(nLeft,ty,m_nWidth,m_nLineHeight);
						
						{
							ArrayList<String> text = new ArrayList<String>();
							// If the user is hovering over a list item, they can't access any other list item
							// so we don't draw them different
							
							if( i >= m_itemsDisplay.size() )
		 						break;
								
							text.add( m_itemsDisplay.get( i ) );		
							//just draw the highlighted part
							if( ( m_hoverActive == true ) && ( i == m_nSelected ) )
							{
								// draw the "button overlay"
								if(m_pCenterHi != 0)
								{
									AssetManager.raw_assets.GetAsset(m_pCenterHi).Draw(options);
								}
								cFont pFont = ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFontHi)).GetFont();
								// Text is inset by the left edge and one pixel down, and its width
								// is reduced by both edges.
								pFont.xDrawFast( ( short ) ( nLeft + m_nLeftEdge  ), ( short ) ( ty + 1 ), ( short ) ( m_nWidth - m_nLeftEdge * 2 ), m_nLineHeight, text, 2065L, nAlpha);
								
							}
							//Draw Mouse down state highlighted
							else if( ( m_hoverActive == false ) && ( i == m_nCurrent ) )
							{
								// draw the "button overlay"
								if(m_pCenterHi != 0)
								{
									AssetManager.raw_assets.GetAsset(m_pCenterHi).Draw(options);
								}
								cFont pFont =  ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFontHi)).GetFont();
								pFont.xDrawFast( ( short ) ( nLeft + m_nLeftEdge  ), ( short ) ( ty + 1 ), ( short ) ( m_nWidth - m_nLeftEdge * 2 ), m_nLineHeight, text, 2065L, nAlpha);
							}
							else		              
							{  						
								{
									// draw the "up" overlay
									if(m_pCenter != 0)
									{	
										AssetManager.raw_assets.GetAsset(m_pCenter).Draw(options);
									}
									// Disabled rows use m_pFontDis when it is set, or else the
									// normal font at half alpha.
									if( xIsDisabled( i ) == false )
									{
										cFont pFont =  ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFont)).GetFont();
										pFont.xDrawFast( ( short ) ( nLeft + m_nLeftEdge  ), ( short ) ( ty + 1 ), ( short ) ( m_nWidth - m_nLeftEdge * 2 ), m_nLineHeight, text, 2065L, nAlpha);
									}
									else if( m_pFontDis != 0 )
									{
										cFont pFont =  ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFontDis)).GetFont();
										pFont.xDrawFast( ( short ) ( nLeft + m_nLeftEdge  ), ( short ) ( ty + 1 ), ( short ) ( m_nWidth - m_nLeftEdge * 2 ), m_nLineHeight, text, 2065L, nAlpha);
									}
									else
									{
										cFont pFont =  ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFont)).GetFont();
										pFont.xDrawFast( ( short ) ( nLeft + m_nLeftEdge ), ( short ) ( ty + 1 ), ( short ) ( m_nWidth - m_nLeftEdge * 2 ), m_nLineHeight, text, 2065L, ( short ) ( nAlpha / 2 ) );	
									}
								}               
							}
		 				}
					}

					++i; 
					temp += m_nLineHeight;
					ty = temp;
				}
		 		// Pads with center art until the strips reach the displayed height. With height
		 		// 100, top edge 5, line height 20 and 2 items, ty-nTop is 45 after the rows, and
		 		// the filler is drawn at 45, 65 and 85, ending at 105.
		 		while( (ty - nTop < nHeight - m_nTopEdge) )
		 		{   
					options.resetSource();
					options.setDestination(nLeft,ty,m_nWidth,m_nLineHeight);

					//draw "on" graphic
					if(m_pCenter != 0)
					{	
						AssetManager.raw_assets.GetAsset(this.m_pCenter).Draw(options); 
					}
					temp += m_nLineHeight; 
					ty = temp;
				} 

				// do the borders                        		 
				
				if( m_pBottom != 0 )            
				{         
		   			// The bottom art goes right after the last strip, one top edge tall.
		   			options.resetSource();    
		  			options.setDestination(nLeft,ty,m_nWidth,m_nTopEdge); 
		  			Asset aBottomArt = AssetManager.raw_assets.GetAsset(m_pBottom);
		  			aBottomArt.Draw(options); 
				}
				temp = ( short ) ( m_nTopEdge + ty );
				ty = temp;
		 		if(m_pScrollbar != null)
		 		{
		 			// The scrollbar height covers everything drawn, both edges included.
		 			m_pScrollbar.xSetHeight((short) (ty - nTop));  
		 		} 
		 		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public MessageStatus xMessage_GamepadButton(int key, int x, int y)
	{
		 // Gamepad input is not handled by the list itself.
		 return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	public MessageStatus xMessage_GamepadDPad(int key,int x, int y,int time)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	public MessageStatus xMessage_GamepadJoystick(int key,int x, int y,int time)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	public MessageStatus xMessage_KeyDown(short nKey) throws Exception
	{
		// Keys go straight to the window base class.
		return super.xMessage_KeyDown(nKey);
	}
	public MessageStatus xMessage_LeftMouseDoubleClick( short mouse_x, short mouse_y )
	{	
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;

		// The event carries m_nCurrent, as set by the preceding mouse down, not the row under the
		// pointer.
		if( xContains( mouse_x, mouse_y ) == true && xIsVisible() == true && m_fActive == true )
		{
			if( m_nCurrent < 0 )
			{
				ret = MessageStatus.MESSAGE_NOT_HANDLED;
			}
			else if( m_nCurrent >= m_items.size() )
			{
				ret = MessageStatus.MESSAGE_NOT_HANDLED;
			}
			else if( mouse_y >= m_nTopEdge + xDisplayedHeight() )
			{
				ret = MessageStatus.MESSAGE_NOT_HANDLED;
			}
			else
			{
				cEvent pEvent = new cEvent();
				pEvent.xCreate( SageEventType.xk_ET_LBDCLICK, this, m_Id, m_nCurrent );
				xSendMessage( pEvent );
				ret = MessageStatus.MESSAGE_HANDLED;
			}
		}
		else
		{
			ret = MessageStatus.MESSAGE_NOT_HANDLED;
		}
		return ret;
	}

	///////////////////////////////////////////////////////////////////////////////
	public MessageStatus xMessage_LeftMouseDown( short mouse_x, short mouse_y )	
	{  
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;

		if( xContains( mouse_x, mouse_y ) == true && xIsVisible() == true && xIsActive() == true )
		{	
			// With a gamepad active, a click also moves gamepad focus to this list.
			if( SageInterface.IsGamepadActive() == true )				
				SageInterface.xSetCurrentGamepadWindow( this );

			ret = MessageStatus.MESSAGE_NOT_HANDLED;

			// Clicks in the top padding, or at or below the top edge plus the displayed height,
			// fall through unhandled.
			if( mouse_y < m_nTopEdge )			
			{
				ret =  MessageStatus.MESSAGE_NOT_HANDLED; 
			}
			else if( mouse_y >= m_nTopEdge + xDisplayedHeight() )
			{
				ret =  MessageStatus.MESSAGE_NOT_HANDLED;
			}
			else
			{
				short nPart = xGetPart( mouse_x, mouse_y );
				// Capture is taken before the row is checked, so later drag, move, up and timer
				// messages reach this list.
				SageInterface.xSetMouseCapture( this );

				// A row past the last item is reported as handled without changing the selection.
				// m_nState is not set to 2, so drag ignores the gesture.
				if(m_nTop + nPart >= m_items.size() ) 
				{
					return  MessageStatus.MESSAGE_HANDLED;
				}

				// mouse button held down
				m_nState = 2;
				m_nLocalMouseX = mouse_x;
				m_nLocalMouseY = mouse_y;

				if (nPart >= 0 && m_nTop + nPart < m_items.size())
				{ 	     
					// Both hover and current move to the clicked row, and xSetCurrent scrolls it
					// into view.
					xSetSelected((short)(m_nTop+nPart));
					xSetCurrent((short)(m_nTop+nPart));
					cEvent pEvent = new cEvent();
					pEvent.xCreate(SageEventType.xk_ET_LISTBOX,this,m_Id,m_nCurrent);
					xSendMessage(pEvent);
				}
				ret = MessageStatus.MESSAGE_HANDLED;
			}
		}     
		else 	
		{
			// A press outside the list releases any capture it held.
			if( SageInterface.xGetMouseCapture() == this)
			{
				SageInterface.xClearMouseCapture();
			} 						            	
			ret =  MessageStatus.MESSAGE_NOT_HANDLED; 
		}
		return ret;
	}

	public MessageStatus xMessage_LeftMouseDrag( short mouse_x, short mouse_y )
	{
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;

		// Drag acts only after a mouse down on a row, which sets both capture and state 2.
		if( SageInterface.xGetMouseCapture() == this && xIsVisible() == true && m_fActive == true && m_nState == 2 )
		{
			// Above the box or below the rows, the direction is recorded and the timer scrolls one
			// row per tick.
			if( mouse_y < 0 )
			{
				m_scrollingDir = 1;
			}
			else if( mouse_y >= m_nTopEdge + xDisplayedHeight() ) 
			{
				m_scrollingDir = -1;
			}
			else
			{
				m_scrollingDir = 0;
				short nPart = xGetPart( mouse_x, mouse_y );
				if (nPart >= 0 && m_nTop+nPart < m_items.size())
				{
					short nWhich = (short)(m_nTop+nPart);
					// Dragging moves only the hover row, and the hover event reports m_nCurrent
					// rather than the hovered row.
					xSetSelected(nWhich);

					if(m_nCurrent > -1 )
					{
						cEvent pEvent = new cEvent();
						pEvent.xCreate( SageEventType.xk_ET_LISTBOXHOVER, this, m_Id, m_nCurrent );
						pEvent.xSetSourceObject( this );
						xSendMessage( pEvent );
					}
					return MessageStatus.MESSAGE_HANDLED;
				}
				// The pointer is inside the box but off every item, so the hover is cleared.
				xSetSelected((short)(-1));
			} 
			m_nLocalMouseX = mouse_x;
			m_nLocalMouseY = mouse_y;
			ret = MessageStatus.MESSAGE_HANDLED;
		}
		else
		{
			ret = MessageStatus.MESSAGE_NOT_HANDLED;
		}
		return ret;
	}

	////////////////////////////////////////////////////////////////////////////////////////
	public MessageStatus xMessage_LeftMouseUp(short mouse_x, short mouse_y)
	{
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;

		if( SageInterface.xGetMouseCapture() == this )
		{
			// Releases capture and ends both the held state and auto-scroll.
			SageInterface.xClearMouseCapture();
			m_nState =  0;
			m_scrollingDir = 0;
			ret = MessageStatus.MESSAGE_HANDLED;
		}
		else
		{
			ret = MessageStatus.MESSAGE_NOT_HANDLED;
		}
		return ret;
	}						            		

	public MessageStatus xMessage_MouseMove( short mouse_x, short mouse_y  )
	{
		boolean bHadMouseCapture = false;

		if( SageInterface.xGetMouseCapture() == this )
		{
			bHadMouseCapture = true;
		}
		// Moves are tracked while captured or in hover mode. Off-row moves count as handled only
		// while captured.
		if( bHadMouseCapture == true || m_hoverActive == true )
		{
			short nPart = xGetPart( mouse_x, mouse_y );
			if (nPart >= 0 && m_nTop+nPart < m_items.size())
			{
				short nWhich = (short)(m_nTop+nPart);
				xSetSelected(nWhich);

				if( m_nCurrent > -1 )
				{
					cEvent pEvent = new cEvent();
					pEvent.xCreate( SageEventType.xk_ET_LISTBOXHOVER, this, m_Id, m_nCurrent );
					pEvent.xSetSourceObject( this );
					xSendMessage( pEvent );
				}
				return MessageStatus.MESSAGE_HANDLED;
			}
			else														
			{
				xSetSelected((short)(-1));
				if( bHadMouseCapture == true )
				{
					return MessageStatus.MESSAGE_HANDLED;
				}
			}
		}
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public MessageStatus xMessage_Timer( long nElapsed )
	{
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;
		boolean bHasMouseCapture = false;

		if( SageInterface.xGetMouseCapture() == this )
		{ 
			bHasMouseCapture = true;
		}
		if( bHasMouseCapture && xIsVisible() == true && m_fActive == true )
		{	
			// Each tick while captured first steps by m_scrollingDir, then, if the button is held,
			// picks the row under the last pointer position again.
			if( m_scrollingDir == 1 )
			{
				if( m_nCurrent > 0 )
				{
					// Moves the window and the current row back by one. For example, top 2 and
					// current 3 become top 1 and current 2, and xSetFirst keeps the top from going
					// below 0.
					xSetFirst( (short)( m_nTop - 1 ) );				
					xSetCurrent( (short)( m_nCurrent - 1 ) );					
					cEvent pEvent = new cEvent();
					pEvent.xCreate( SageEventType.xk_ET_LISTBOX, this, m_Id, m_nCurrent );
					xSendMessage( pEvent );
				}
			}
			else if( m_scrollingDir == -1 )
			{
				// Stops at the last item. xSetFirst clamps the window at the end.
				if( m_nCurrent < m_items.size() - 1 )
				{
					xSetFirst( (short)( m_nTop + 1 ) );
					xSetCurrent( (short)( m_nCurrent + 1 ) );
					cEvent pEvent = new cEvent();
					pEvent.xCreate( SageEventType.xk_ET_LISTBOX, this, m_Id, m_nCurrent );
					xSendMessage( pEvent );
				}
			}
			if( m_nState == 2 )
			{
				// The y bound here is xDisplayedHeight alone, not the top edge plus the height
				// used by mouse down.
				if( m_nLocalMouseY >= m_nTopEdge && m_nLocalMouseY < xDisplayedHeight() )
				{
					if( m_nLocalMouseX >= m_nLeftEdge && m_nLocalMouseX < m_nWidth -m_nLeftEdge )
					{
						short nPart = xGetPart( m_nLocalMouseX, m_nLocalMouseY);

						if( ( nPart >= 0 ) && ( m_nTop + nPart < m_items.size() ) )
						{		          	  
							// An event is sent only when the row changes, so a still pointer sends
							// nothing per tick.
							if( xGetCurrent() != ( m_nTop + nPart ) )
							{
								xSetCurrent( (short) ( m_nTop + nPart ) );
								cEvent pEvent = new cEvent();
								pEvent.xCreate( SageEventType.xk_ET_LISTBOX, this, m_Id, m_nCurrent );
								xSendMessage( pEvent );
							}
						}
					}
				}
			}
			ret = MessageStatus.MESSAGE_HANDLED;
		}
		else
		{
			ret =MessageStatus.MESSAGE_NOT_HANDLED;
		}
		return ret;
	}

	public void xRemoveItem( String str )
	{
		// Only the first matching key is removed.
		short nWhich = xFindItem( str );
		if( nWhich >= 0 )
		{
			xRemoveItem( nWhich );
		}
	}

	public void xRemoveItem( short nWhich )
	{
		if( nWhich < m_items.size() )
		{
			// A short argument widens to int, so the index form of remove is used, not
			// remove(Object). All three lists lose the same index.
			m_items.remove(nWhich);		
			m_itemsDisplay.remove(nWhich);
			m_inactiveEntries.remove(nWhich);
			xUpdateScrollbar();
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	public void xReset()
	{
		// Clears the current row, all three lists and the scroll offset, then updates the
		// scrollbar.
		m_nCurrent = -1;
		m_items.clear();
		m_inactiveEntries.clear();	
		m_itemsDisplay.clear();
		m_nTop = 0;
		xUpdateScrollbar();
	} 

	public MessageStatus xSendMessage( cEvent pEvent )
	{
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;
		// Scrollbar events are consumed here with their data as the new first row. Other events go
		// to the base class.
		if( pEvent.xGetType() == SageEventType.xk_ET_SCROLLBAR )
		{
			xSetFirst( (short) ( pEvent.xGetData() ) );
			ret = MessageStatus.MESSAGE_HANDLED;
		}
		else
		{
			ret = super.xSendMessage( pEvent );
		}
		return ret;
	}
	/////////////////////////////////////////////////////////////////////////////
	public void xSetCurrent( short val )
	{
		// Rejected values leave the current row unchanged. -1 clears it without scrolling.
		if(Global.INRANGE(val,-1,xGetItemCount()-1)) 
		{
			m_nCurrent = val;
			if( m_nCurrent >= 0 && m_nCurrent <= m_items.size() - 1 )
			{
				xShowLine(m_nCurrent);
			}
		}
	}

	// disables a list item
	public void xSetDisabled( short nWhich, boolean bState )	
	{
		// Indexes at or past the end are ignored.
		if( nWhich < m_items.size() )
		{
			m_inactiveEntries.set( nWhich , bState );
		}
	}


	// sets how far in from the top of the listbox and the left of the listbox to draw the items
	public void xSetEdges( short topedge, short leftedge )		
	{
		// Display strings are not trimmed again here, so call xSetWidth afterwards to refit them.
		m_nTopEdge = topedge;
		m_nLeftEdge = leftedge;
	} 


	/////////////////////////////////////////////////////////////////////////////
	public void xSetFirst( short val )					
	{
		// The row count is taken with the old m_nTop. With 10 items and 4 rows shown, val 8
		// becomes 6; val -2 is lifted to 0.
		short nDisplayable = xDisplayedItemsCount();
		m_nTop = val;		
		if( m_nTop + nDisplayable >= m_items.size() )
		{
			m_nTop = (short)( m_items.size() - nDisplayable );
		}
		if( m_nTop < 0 )
		{
			m_nTop = 0;
		}
		xUpdateScrollbar();
	}


	// sets the normal, highlighted and disabled fonts
	public void xSetFont( long Font, long HiFont, long DisFont )
	{
		m_pFont = Font;	
		m_pFontHi = HiFont;
		m_pFontDis = DisFont;
	}

	public void xSetHeight( short nHeight )				
	{	
		// Non-positive heights are ignored. Setting min and max equal makes xDisplayedHeight
		// return this height whatever the item count.
		if( nHeight > 0 )
		{
			m_nHeight = nHeight;
			xSetMinHeight( nHeight );
			xSetMaxHeight( nHeight );
		}
	}

	public void xSetHover( )                         { xSetHover( true ); }
	public void xSetHover( boolean bActive )         { m_hoverActive = bActive; }

	/**
	 * Only existing rows can be replaced; appending goes through xAddItem.
	 */
	public void xSetItem( short nWhich, String str )
	{
		if( nWhich < m_items.size() )
		{
			InsertText( str, nWhich );
		}
	}


	// sets the height of one line
	public void xSetLineHeight( short NewLineHeight )		
	{
		// Neither the display strings nor the scrollbar are updated.
		m_nLineHeight = NewLineHeight;
	}

	// sets the top, bottom, center and highlighted center graphics
	public void xSetListGraphic( long TopGraphic, long BottomGraphic, long CenterActive, long CenterHover )
	{
		m_pTop = TopGraphic;
		m_pBottom = BottomGraphic;
		m_pCenter = CenterActive; 
		m_pCenterHi = CenterHover; 
	}
	public void xSetMaxHeight( short nHeight )		{	m_MaxHeight = nHeight;		}
	public void xSetMinHeight( short nHeight )		{	m_MinHeight = nHeight;		}
	/**
	 * Does not update the scrollbar range or add asset references.
	 */
	public void xSetScrollbar( cScrollbar pScrollbar )		{	m_pScrollbar = pScrollbar;		}
	public void xSetSelected( short val )
	{
		if( val < m_items.size() )
		{ 
			m_nSelected = val;
		}
	}
	/////////////////////////////////////////////////////////////////////////////////////////////
	protected String FitEntryToWidth( String entry )
	{
		// Trims to the inner width, ending with "...". The text comes back unchanged when there is
		// no font id or the font is null.
		String ret = entry;		
		if(m_pFont != 0)
		{
			cFont 		pFont = ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFont)).GetFont();
			if(pFont != null)
				ret = pFont.ConstrainStringWidth(entry,m_nWidth-m_nLeftEdge*2,1.0f,1.0f,"...");
		}
		return ret;
	}
	///////////////////////////////////////////////////////////////////////////////
	public void xSetWidth( short val )
	{
		if( val > 0 )
		{
			// Keeps the inner width from going negative; with a left edge of 10, val 15 becomes
			// 20.
			val = (short) Math.max(val, m_nLeftEdge*2);

			m_itemsDisplay.clear();
			
			// Must run before the refit loop, because FitEntryToWidth reads m_nWidth.
			super.xSetWidth( val );
			
			if(m_pFont != 0)
			{
			 	cFont pFont = ((AssetFont)AssetManager.raw_assets.GetAsset(m_pFont)).GetFont();
			 	if(pFont != null)
			 	{
			 		for(String itr : m_items)
			 		{
						String str =  
							FitEntryToWidth(cTextSystem.GetInstance().GetText(itr)); 
						m_itemsDisplay.add(str);
					} 				
			 	}
			}

		}
	}

	// scrolls so that the given line is visible
	public void xShowLine( short line )
	{
		if( line < m_nTop || line >= m_nTop + xDisplayedItemsCount() )
		{
			xSetFirst( line >= m_nTop + xDisplayedItemsCount() ? (short)( line - ( xDisplayedItemsCount() - 1 ) ) : line );
		}
	}

	public void xUpdateScrollbar()
	{
		if( m_pScrollbar != null )
		{
			{  
				short nShow = xDisplayedItemsCount();
				// When the items overflow, the range runs from 0 to the count minus the rows
				// shown, so 10 items with 4 shown give 0..6.
				if( m_items.size() > nShow )
				{
					m_pScrollbar.xActivate();
					m_pScrollbar.xSetRange( 0, m_items.size() - nShow, nShow - 1 );
					m_pScrollbar.xSetValue( m_nTop );
				}
				else
				{
					// When every item fits, the offset returns to 0 and the scrollbar is switched
					// off.
					m_nTop = 0;
					m_pScrollbar.xDeactivate();
				}
			}
		}
	}

}
