package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.cEvent;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;

import java.util.HashMap;

public class cWindow
{
	/** 
	 * cWindow handling gamepad focus and input.
	 */

	// -------------------------------------------------------------------------
	// CONSTANT DEFINITIONS
	// -------------------------------------------------------------------------
	
	// Generic input identifiers.
	enum GamepadGeneric
	{
		// Special flags to tell the system there's no input assigned yet, or that the input is unassigned.
		GAMEPAD_NONE(-1),
		/**
		 * Each value below is built from constants declared above it, so entries can't be moved
		 * ahead of the constants they refer to. Real inputs run from 1 to 14.
		 */
		GAMEPAD_INVALID(			0),

		// Main button inputs
		GAMEPAD_BUTTON_OKAY(		GAMEPAD_INVALID.getValue()+1),
		GAMEPAD_BUTTON_CANCEL(		GAMEPAD_INVALID.getValue()+2),
		GAMEPAD_BUTTON_START(		GAMEPAD_INVALID.getValue()+3),

		// Cross buttons
		GAMEPAD_BUTTON_CROSS_TOP(	GAMEPAD_INVALID.getValue()+4),
		GAMEPAD_BUTTON_CROSS_BOTTOM(GAMEPAD_INVALID.getValue()+5),
		GAMEPAD_BUTTON_CROSS_LEFT(	GAMEPAD_INVALID.getValue()+6),
		GAMEPAD_BUTTON_CROSS_RIGHT(	GAMEPAD_INVALID.getValue()+7),

		// Shoulder buttons
		GAMEPAD_BUTTON_SHOULDER_LEFT( GAMEPAD_INVALID.getValue()+8),
		GAMEPAD_BUTTON_SHOULDER_RIGHT(GAMEPAD_INVALID.getValue()+9),

		// Sliders
		GAMEPAD_SLIDER_LEFT(		GAMEPAD_INVALID.getValue()+10),
		GAMEPAD_SLIDER_RIGHT(		GAMEPAD_INVALID.getValue()+11),

		// DPad and joystick
		GAMEPAD_DPAD(				GAMEPAD_INVALID.getValue()+12),
		GAMEPAD_JOYSTICK(			GAMEPAD_INVALID.getValue()+13),
		/**
		 * This is an alias. It has the same value (13) as GAMEPAD_JOYSTICK, so code that compares
		 * values can't tell the two apart.
		 */
		GAMEPAD_JOYSTICK_1(			GAMEPAD_JOYSTICK.getValue()),
		GAMEPAD_JOYSTICK_2(			GAMEPAD_INVALID.getValue()+14),

		/**
		 * This is the count of generic inputs (15), not an input itself. It has to stay last and
		 * be one more than the highest real input.
		 */
		NUM_GENERIC_INPUTS(			GAMEPAD_INVALID.getValue()+15);

        private int val;
        GamepadGeneric(int value) { val = value; }
        public int getValue(){ return val; }
	}
	
	/**
	 * Values 0-3 are used as indices into the per-direction link arrays, and NUM_DIRECTIONS sizes
	 * those arrays. NULL_DIRECTION (-1) and ANY_DIRECTION (5) are not valid indices.
	 */
	enum NavigationDirection {
	 	NULL_DIRECTION(-1),
        UP_DIRECTION(0),
        RIGHT_DIRECTION(1),
        DOWN_DIRECTION(2),
        LEFT_DIRECTION(3),
        NUM_DIRECTIONS(4),
        ANY_DIRECTION(5);

        private int val;
        NavigationDirection(int value) { val = value; }
        public int getValue(){ return val; }
    }

	// -------------------------------------------------------------------------
	// DATA
	// -------------------------------------------------------------------------

	// Direction and repeat time of the last joystick navigation
	protected static int s_current_gamepad_direction_;
	/**
	 * These fields are static, so every window shares one repeat state. The direction starts at 0
	 * (UP_DIRECTION) and the repeat time at 0, so the very first move is never held back.
	 */
	protected static long s_current_gamepad_repeat_time_;

	// Game time before a held direction is repeated
	final long s_GAMEPAD_REPEAT_TIME = 500L;

	// To assist in debugging...
	static int objCount = 0;
		
	// Protected data
	protected String m_Caption;

	// Gamepad override links (corresponding to directions).
	// These determine what this cWindow refers to for each direction.
	protected cWindow[] m_pGamepadLink;
	
	// When resolving tags, each of the m_pGamepadLink instances will use this for linking.
	protected String[] m_sGamepadLinkTag;

	protected short m_Id;          /* window identification */
	protected boolean m_fVisible;      /* is the object visible to users */
	protected boolean m_fActive;       /* is the object active */
	protected boolean m_fModal;      /* object is modal */
	protected boolean m_fAcceptsInput; /* cWindow responds to Input */

	protected short m_nState;
	protected boolean m_Selectable;
	
	protected short m_nX;
	protected short m_nY;           /* location of the object */
	protected short m_nWidth;
	protected short m_nHeight;      /* size of the object */

	protected Color m_color;        /* color - used to colorize the object when rendered */
	protected float m_rAlpha;       /* alpha that the window should be rendered AS */

	// Used to build a dbl linked list of these child objects
	protected cWindow m_pPrev;
	protected cWindow m_pNext;
	protected cWindow m_pChildHead;
	protected cWindow m_pChildTail;
	protected cWindow m_pParent;

	/**
	 * Starts at -1. The tag is read when a window is added to a parent, and becomes its key in the
	 * parent's children_ map.
	 */
	protected long m_tag;
	protected boolean m_pfnEvent;

	protected short m_nGroup;       /* allows the user to group objects together */
	protected long m_dwValue;       /* multi-purpose data */

	protected boolean m_fGamepadFocus;
	
	// Generic gamepad input this window is associated with
	protected int m_associated_gamepad_input_id;
	
	/**
	 * Maps a direct child's tag to the child. It is filled on add, so a child whose tag changes
	 * after it was added is found only by the subtree walk. Children that share a tag leave only
	 * the last one added in this map, but all of them stay in the linked list.
	 */
	protected HashMap<Long, cWindow> children_;
	
	// -------------------------------------------------------------------------
	// SHARED UTILITY FUNCTIONS
	// -------------------------------------------------------------------------


	/**
	 * Extracts a signed int8 embedded in a dword.
	 *
	 * @param offset Valid values 0-3: the byte select for the dword. (0x000000ff << offset*8)
	 * @param dw A DWORD that contains the packed int8 to extract.
	 *
	 * @return The signed value
	 */
	public static int ExtractINTfromDWORD( int offset, long dw )
	{
	   // Bytes are read as sign-magnitude. Bit 7 is the sign and the low 7 bits are the magnitude,
	   // which matches PackINTsIntoDWORD. For example, byte 0x85 gives -5, 0x05 gives 5, and 0x80
	   // gives 0.
	   int ret = 0;
	   
	   // The offset must be 0-3. Offset 2 shifts right by 16 and keeps bits 16-23.
	   long masked = (dw >> (offset<<3)) & 0xff;	// boundary 8, goes from 0-3 (0x000000ff << offset*8)
	   
	   if( (masked & 0x80) != 0 )
	   {
	      ret = (int)-(masked ^ 0x80);
	   }
	   else
	   {
	      ret = (int)masked;
	   }

	   return ret;
	}
	
	/**
	 * Computes index * 65599 + char for each character, since (i<<6)+(i<<16)-i equals i*65599. The
	 * long wraps silently on long names. For example, "a" gives 97 and "ab" gives 97*65599+98 =
	 * 6363201. Equal names always give equal tags, but different names can collide.
	 */
	public static long GenerateTagIndex(String str) {
		
		int j = str.length();
		long index = 0;
		
		for (int i = 0; i < j; i++)
			index = str.charAt(i) + (index << 6) + (index << 16) - index;
	
		return index;
	}

	
	/**
	 * Takes three INTs, clamped to a magnitude of 127, and packs them into a UINT
	 *
	 * @param x	The first int in a signed eight-bit byte
	 * @param y	The second int in a signed eight-bit byte
	 * @param z	The third int in a signed eight-bit byte
	 *
	 * @return	The result of the packing
	 */
	public static long PackINTsIntoDWORD( int x, int y, int z)
	{
	   // The fourth byte is 0, so the top byte of the result is always 0x00.
	   return(PackINTsIntoDWORD( x, y, z, 0));
	}

	/**
	 * Takes four INTs, clamped to a magnitude of 127, and packs them into a UINT
	 *
	 * @param x	The first int in a signed eight-bit  byte
	 * @param y	The second int in a signed eight-bit  byte
	 * @param z	The third int in a signed eight-bit  byte
	 * @param w	The fourth int in a signed eight-bit  byte
	 *
	 * @return	The result of the packing
	 */
	public static long PackINTsIntoDWORD( int x, int y, int z, int w)
	{
	   // Each value becomes one sign-magnitude byte: the magnitude is clamped to 127 and bit 7
	   // holds the sign. For example, -5 gives 0x85, 200 gives 0x7F and -300 gives 0xFF.
	   long gx;
	   long gy;
	   long gz;
	   long gw;
	   long gret;
	   
	   gx = (x >= 0)?x:-x;
	   gx = gx > 127?127:gx;
	   gx = (x < 0)?(gx|0x80):gx;

	   gy = (y >= 0)?y:-y;
	   gy = gy > 127?127:gy;
	   gy = (y < 0)?(gy|0x80):gy;

	   gz = (z >= 0)?z:-z;
	   gz = gz > 127?127:gz;
	   gz = (z < 0)?(gz|0x80):gz;

	   gw = (w >= 0)?w:-w;
	   gw = gw > 127?127:gw;
	   gw = (w < 0)?(gw|0x80):gw;

	   // x goes in the low byte and w in the high byte. For example, Pack(1, -2, 3) gives
	   // 0x00038201, and ExtractINTfromDWORD(1, that) gives -2 back.
	   gret = (gx) | (gy << 8) | (gz << 16) | (gw << 24);
	   
	   return(gret);
	}

	public static boolean exists( cWindow obj)
	{
		return (obj != null);
	}


	// -------------------------------------------------------------------------
	// SHARED UTILITY FUNCTIONS UNIQUE TO THIS MENU VERSION
	// -------------------------------------------------------------------------
	
	private static final void DPRINT(String str) {
	}
	
	protected Object lockObject = new Object();

	// -------------------------------------------------------------------------
	// Methods
	// -------------------------------------------------------------------------
	
	public cWindow()
	{
		// Both arrays are sized by NUM_DIRECTIONS. The tag slots stay null until
		// xSetGamepadLinkTag is called.
		m_pGamepadLink = new cWindow[NavigationDirection.NUM_DIRECTIONS.getValue()];
		m_sGamepadLinkTag = new String[NavigationDirection.NUM_DIRECTIONS.getValue()];
		
		m_Id = -1;
		m_fVisible = true;
		m_fActive = false;
		m_fModal = false;
		m_fAcceptsInput = false;
		m_nState = 0;
		m_Selectable = true;
		m_nX = 0;
		m_nY = 0;
		m_nWidth = 0;
		m_nHeight = 0;
		m_color = new Color(Color.White);
		m_rAlpha = 1.0f;
		m_pPrev = null;
		m_pNext = null;
		m_pChildHead = null;
		m_pChildTail = null;
		m_pParent = null;
		m_tag = -1;
		m_pfnEvent = false;
		m_nGroup = 0;
		m_dwValue = 0;
		m_fGamepadFocus = false;
		// GAMEPAD_INVALID (0) means "no input assigned". GetGamepadInputMapping returns it until
		// SetGamepadInputMapping(int) is called.
		m_associated_gamepad_input_id = GamepadGeneric.GAMEPAD_INVALID.getValue();
		
		
	   for(int i=0; i< NavigationDirection.NUM_DIRECTIONS.getValue(); i++ ) {
	      m_pGamepadLink[i] = null;
	   }
	   
	   children_ = new HashMap<Long, cWindow>();
	}


	public void AddAssetReferences()
	{
		// NOP
	}

	public void DebugStructure()
	{
		cWindow node = null;

		for ( node = m_pChildHead; node != null; node = node.m_pNext)
		{
			DPRINT( "--" + node.getClass().getSimpleName() );
		}
	}


	/**
	 * The search order is this window, then the direct-child map, then each child's subtree
	 * depth-first from head to tail. The first match wins. Returns null when nothing matches.
	 */
	public cWindow FindWidgetFromName(long tag)
	{
	    cWindow k = this;

	    if (xGetTagName() != tag) // check on root
	    {
	    	// direct children are looked up by their tag
	    	if (!children_.containsKey(tag))
	        {
	            // otherwise search each child's subtree
	            cWindow node = xGetChild();

	            // Reached only when no direct child has the tag, so a match in a deeper subtree is
	            // found only after the direct-child map check has failed.
	            while (node != null)
	            {
		              k = node.FindWidgetFromName(tag);

		              if ( k != null)
		                  return k;

		              node = node.xGetNext();
		        }

		        return null;
	    	}
	    	else
	    	{
	    		k = children_.get(tag);
	    	}

	      }

	      return k;
	}
	
	public cWindow FindWidgetFromName(String name) {
		return FindWidgetFromName(GenerateTagIndex(name));
	}

	/**
	   See if an object is using the specified asset.
	   @param tag Tag name of asset we're checking usage of
	   @return true if this object depends on that file
	  */
	public boolean IsUsingAsset(long tag)
	{
	   return(false);
	}

	/**
	 * x and y are in the parent's coordinate space, the same space as this window's own X/Y.
	 * Invisible or inactive windows never hit.
	 */
	public cWindow GetActiveChildAt(short x, short y)
	{
		cWindow selected = null;

		cWindow node;

		if( !m_fVisible || !m_fActive)
		return(null);

		// The right and bottom edges are exclusive. A window 10 wide at X=5 covers x 5 through 14.
		if( !Global.INRANGE( x, xGetX(), xGetX() + xGetWidth()-1 ) || !Global.INRANGE( y, xGetY(), xGetY() + xGetHeight()-1 ) )
		{
			return(null);
		}

		node = m_pChildHead;

		while( node != null )
		{
			// next is read before recursing, so the walk does not depend on the child's links
			// after the call.
			cWindow next = node.xGetNext();

			// not active, not visible, or otherwise not in range...
			if( !node.xIsActive() || !node.xIsVisible() ||
			    !Global.INRANGE( x - xGetX(), node.xGetX(), node.xGetX() + node.xGetWidth() - 1 ) ||
			    !Global.INRANGE( y - xGetY(), node.xGetY(), node.xGetY() + node.xGetHeight() - 1 ) )
			{
			}
			else
			{
				// The coordinates are shifted into this window's space, which is the space the
				// children's X/Y are stored in.
				selected = node.GetActiveChildAt( (short)(x - xGetX()), (short)(y - xGetY()));
				 
				if( selected != null && selected.xAcceptsInput())
					return(selected);
			}

			// A modal child hides every sibling after it from hit-testing, whether or not the
			// point was inside the modal child.
			if( node.xGetModal() )
				next = null;

			node = next;
		}

		// this is the one being hit!
		selected = this;

		// Falls back to this window even when it does not accept input. A child hit is returned
		// only if it accepts input.
		return(selected);

	}

	
	
	/**
	  Returns the gamepad entry point of this object (typically used in initializing a menu).
	  Iterates through all children, children's children, etc. and picks the top-most
	  visible, active and selectable one.
	  @param lastRank the current 'best value' (the top coordinate); only objects with a smaller
	       top than this are returned.
	  @returns the 'best' object (see lastRank above) or null if there is none.
	  */
	public cWindow GetBestGamepadEntryWidget(int lastRank)
	{
	   // A lower top (absolute Y) ranks better, and the comparison is strict, so on a tie the
	   // window found first keeps the spot. Children are searched even when this window is hidden
	   // or inactive. Returns null when nothing beats lastRank.
	   cWindow best = null;
	   
	   if (xIsVisible() && xIsActive())
	   {
	      if (xIsSelectable() && xGetTop() < lastRank)
	      {
	    	  lastRank = xGetTop();
	    	  best = this;
	      }
	   }

	   // Find children and have them return values
	   cWindow child = xGetChild();
	   while (child != null)
	   {
	      // Passing the running best into the child narrows its search. Any candidate it returns
	      // has already beaten lastRank.
	      cWindow candidate = child.GetBestGamepadEntryWidget(lastRank);
	      if (candidate != null)
	      {
	    	   lastRank = candidate.xGetTop();
	    	   best = candidate;
	      }
	      
	      child = child.xGetNext();
	   }
	   
	   return best;
	}

	public int GetBlueColor()
	{
	   return m_color.getBInt();
	}


	public Color GetColor()
	{
	   return(m_color);
	}
	
	/**
	Gets the main Sage object that should handle events from this
	@remarks This could return NULL
	*/
	public cWindow GetEventHandlingWidget()
	{
		// Walks up to the nearest ancestor, or this window itself, that has the event-function
		// flag set. Returns null and logs a line when none in the chain does.
		cWindow pSage = this;

		while( (pSage != null) && !pSage.m_pfnEvent )
			pSage = pSage.xGetParent();

		if( (pSage == null) || !pSage.m_pfnEvent )
			Global.WRITELINE( "Post condition violated" );

		return( pSage );
	}
	
	/**
	  @returns the gamepad input id associated with this window (GAMEPAD_INVALID if none was set).
	  */
	public int GetGamepadInputMapping() {
	   return m_associated_gamepad_input_id;
	}

	public int GetGreenColor()
	{
	   return m_color.getGInt();
	}

	/**
	 * Navigates up the parent chain and retrieves the top-most window as a Menu.
	 *
	 * @return	The top-most window, cast to Menu.
	 */
	public Menu GetMenu()
	{
		// The root of the parent chain must be a Menu. Otherwise the cast throws
		// ClassCastException.
		cWindow hwnd = this;

		while( hwnd.xGetParent() != null )
			hwnd = hwnd.xGetParent();

		return (Menu)hwnd;

	}

	public int GetRedColor()
	{
	   return m_color.getRInt();
	}

	/**
	 * Same hit test as GetActiveChildAt, except that the active flag is ignored and only
	 * visibility counts.
	 */
	public cWindow GetVisibleChildAt(short x, short y)
	{
	    cWindow selected = null;
	    cWindow node;

	    if (!m_fVisible)
	       return(null);

	    if (!Global.INRANGE(x, xGetX(), xGetX()+xGetWidth()-1) || !Global.INRANGE(y, xGetY(), xGetY()+xGetHeight()-1))
	       return(null);

	    node = m_pChildHead;
	    while (node != null)
	    {
	        cWindow next = node.xGetNext();

	        // not visible, or otherwise not in range...
	        if (!node.xIsVisible() || !Global.INRANGE(x-xGetX(), node.xGetX(), node.xGetX()+node.xGetWidth()-1) || !Global.INRANGE(y-xGetY(), node.xGetY(), node.xGetY()+node.xGetHeight()-1))
	        {
	        }
	        else
	        {
	           selected = node.GetVisibleChildAt((short)(x-xGetX()), (short)(y-xGetY()));
	           if (selected != null && selected.xAcceptsInput())
	              return(selected);
	        }

	        if (node.xGetModal())
	           next = null;

	        node = next;
	    }

	    // this is the one being hit!
	    selected = this;

	    return(selected);
	}
	
	/**
	 * D-pad input is not mapped to a direction here.
	 * @param deltaX
	 * @param deltaY
	 * @return always 0
	 */
	public int MapDPadInputToDirection(int deltaX, int deltaY) 
	{
	   return 0;
	}


	/***
	 * Maps a joystick input to the cWindow directional links.
	 * The axis with the larger magnitude decides the direction; on a tie the Y axis is used.
	 * A direction that is held is only returned again once the repeat time has passed.
	 * @param deltaX
	 * @param deltaY
	 * @return The NavigationDirection value of which way the joystick was
	 * tilted, or NULL_DIRECTION if the input should be ignored.
	 */
	public int MapJoystickInputToDirection(int deltaX, int deltaY)
	{
	   // For example, a move right at tick 1000 returns RIGHT and sets the next repeat to 1500.
	   // Another right at 1200 returns NULL_DIRECTION, and right again at 1500 or later returns
	   // RIGHT. Up at 1200 returns UP at once, because the direction changed.
	   int return_direction;
	   long current_tick;
	   
	   NavigationDirection current_direction = NavigationDirection.NULL_DIRECTION;

	   // When both axes have the same magnitude, the Y axis decides, so (3, -3) maps to
	   // DOWN_DIRECTION.
	   if (Math.abs(deltaX) > Math.abs(deltaY))
	   {
	      if (deltaX > 0)
	         current_direction = NavigationDirection.RIGHT_DIRECTION;
	      else if (deltaX < 0)
	         current_direction = NavigationDirection.LEFT_DIRECTION;
	   }
	   else
	   {
	      // A positive Y maps to UP_DIRECTION. Zero input on both axes leaves NULL_DIRECTION, and
	      // that value is stored and returned like any other direction.
	      if (deltaY > 0)
	         current_direction = NavigationDirection.UP_DIRECTION;
	      else if (deltaY < 0)
	         current_direction = NavigationDirection.DOWN_DIRECTION;
	   }
	      
	   current_tick = PQ2.xGetGameTime();
	   
	   // Only the same direction inside the repeat window is held back. A change of direction
	   // always goes through and restarts the window.
	   if((s_current_gamepad_direction_ == current_direction.getValue()) && (current_tick < s_current_gamepad_repeat_time_))
	   {
	      // we're already going that direction, but its too soon to repeat that direction
	      // so ignore this request for a direction change and tell user to ignore input as well.
	      return_direction = NavigationDirection.NULL_DIRECTION.getValue();
	   }
	   else
	   {
	      // save the direction so we will know if it changed since the last time called,
	      // and save the tick count so that after a specified time interval we will return
	      // that direction again (thereby repeating the direction movement without user
	      // having to release and re-press to move again).

	      s_current_gamepad_repeat_time_ = current_tick + s_GAMEPAD_REPEAT_TIME;
	      s_current_gamepad_direction_ = current_direction.getValue();
	      return_direction = current_direction.getValue();
	   }

	   return return_direction;

	}


	public void RemoveAssetReferences()
	{
		// NOP
	}


	/**
	 * Sets up the cWindow relationships and general window layout.
	 * Used to convert string widget IDs into actual references here.
	 * @param rootSiblingOrContainingNode The calling node used to resolve relationships -- that way we can resolve references to non-childed widgets and those outside the current Window container.
	 *
	 * @see #xSetGamepadLink(int, cWindow)
	 * @see #xSetGamepadLinkTag(int, String)
	 */
	public void ResolveWidgetReferences(cWindow rootSiblingOrContainingNode) {
    	// Recursively walk the widget tree and set links
		for (int direction = 0; direction < NavigationDirection.NUM_DIRECTIONS.getValue(); direction++) {
	    	// Every direction is rewritten on each call. A direction with no tag, or whose tag
	    	// matches nothing, ends up with a null link, so links set earlier with xSetGamepadLink
	    	// are cleared.
	    	cWindow pCallingWidget = null;
	    	String name = xGetGamepadLinkTag(direction);
	    	if ((name != null)) {
	    		// The same root is passed to every descendant, so a tag can point to a widget
	    		// anywhere under that root, not just to a sibling.
	    		pCallingWidget = rootSiblingOrContainingNode.FindWidgetFromName(name);
	    	}
	    	
	    	// set the link, whether used or not
	    	xSetGamepadLink(direction, pCallingWidget); 
	   }
	   
	   // Now try the node's children
	   cWindow child = xGetChild();
	   
	   while (child != null)
	   {
		  child.ResolveWidgetReferences(rootSiblingOrContainingNode);
	      child = child.xGetNext();
	   }

	}

	public void SetColor(int r, int g, int b)
	{
	   m_color = new Color(r, g, b);
	}

	/**
	 * The Color object is stored as given, not copied, so later changes the caller makes to it
	 * show through.
	 */
	public void SetColor( Color col )
	{
	   m_color = col;
	}

	/**
	  Sets the gamepad input mapping used by this window, identified by the input position's enumerated value.

	    @param id Identifier that this gamepad node will refer to.
	  */
	public void SetGamepadInputMapping(int id) {
		m_associated_gamepad_input_id = id;
	}

	/**
	  Sets up the gamepad input type.
	  Deriving class will need to translate to something that makes sense with the source data.

	  @param identifier identifier that this gamepad node will refer to.
	  */
	public void SetGamepadInputMapping(String identifier) {
		// no op by default -- will have to be overridden if necessary
	}

	
	/**
	 * After this, m_pGamepadLink is null, so the gamepad link getters and setters throw
	 * NullPointerException. The window is not taken out of its parent's child list or children_
	 * map.
	 */
	public void destroy() {
		
		
		m_fVisible = false;          // is the object visible to users

		m_color = null;

		// unlink from any parent
		m_pParent = null;

		for (int i=0; i< NavigationDirection.NUM_DIRECTIONS.getValue(); i++) {
			m_pGamepadLink[i] = null;
		}

		m_pGamepadLink = null;
	}


	@Override
	protected void finalize() {
		destroy();
	}


	public boolean xAcceptMouseMove()
	{
		return false;
	}


	public boolean xAcceptsInput()
	{
	   return(m_fAcceptsInput);
	}


	public void xActivate()
	{
	   m_fActive = true;
	}


	// Adds a child at the front of the child list
	public void xAddWindow(cWindow obj)
	{
		// obj must not already be in a child list. Its old neighbour links are overwritten without
		// being unlinked.
		if( m_pChildHead == null )
			m_pChildTail = obj;
		else
			m_pChildHead.m_pPrev = obj;

		obj.xSetNext( m_pChildHead );
		obj.xSetPrevious( null );
		m_pChildHead = obj;

		// obj's tag must be set before it is added. If another child already has the same tag, its
		// map entry is replaced by obj.
		children_.put(obj.xGetTagName(), obj);
		
		obj.xSetParent( this );

		objCount++;
	  }

	  // Adds a child at the end of the child list
	  public void xAddWindowToRear(cWindow obj)
	  {
	    // obj must not already be in a child list. As in xAddWindow, its tag is taken from it at
	    // this point.
	    if( m_pChildTail == null ) {
	      m_pChildHead = obj;
	    }
	    else {
	      m_pChildTail.m_pNext = obj;
	    }

	    obj.xSetNext( null );
	    obj.xSetPrevious( m_pChildTail );
	    m_pChildTail = obj;
	    
	    children_.put(obj.xGetTagName(), obj);

	    obj.xSetParent( this );

	    objCount++;
	  }


	public void xClearEventFunction()
	{
		m_pfnEvent = false;
	}


	public void xClose()
	{
		//NOP
	}

	/**
	 * x and y are in this window's own space, from 0 to width-1 and 0 to height-1, not in the
	 * parent's space.
	 */
	public boolean xContains(short x, short y)
	{
	   return( Global.INRANGE( x, 0, m_nWidth - 1 ) && Global.INRANGE( y, 0, xGetHeight() - 1 ) );
	}


	public void xDeactivate()
	{
	   m_fActive = false;
	}


	/**
	 * The alpha values of all ancestors are multiplied together. For example, 0.5 under a parent
	 * with 0.5 gives 0.25.
	 */
	public float xGetActualAlpha()
	{
	   if (xGetParent() != null)
	      return( m_rAlpha * xGetParent().xGetActualAlpha());

	   return(m_rAlpha);
	}
	
	
	public float xGetAlpha()
	{
	   return(m_rAlpha);
	}
	

	public cWindow xGetChild()
	{
	   return(m_pChildHead);
	}
	
	
	/**
	   Finds the item to go to based on the input direction.
	   @param direction This is the way relative to the cControl the gamepad's DPad/analog should point
	   @param getPeerIfFail if no link is available, fall back to the first available peer

	   1- Follow the chain of links in the given direction until a node available for gamepad
	      links is found (stops when the chain returns to the first link).
	   2- Otherwise, if getPeerIfFail is set, return the first available child of the parent.
	   3- Otherwise return null.
	  */
	public cWindow xGetEffectiveGamepadLink(int direction, boolean getPeerIfFail)
	{
	   // direction must be 0-3 or ANY_DIRECTION, which is treated as up. Any other value indexes
	   // outside m_pGamepadLink and throws.
	   int link_limiter = 0;

	   cWindow selected = null;
	   cWindow initial_link = null;

	   if( direction == NavigationDirection.ANY_DIRECTION.getValue() )
	   {
	      // up is the default
	      direction = NavigationDirection.UP_DIRECTION.getValue();
	   }

	   // get first link node level
	   initial_link = xGetGamepadLink(direction);

	   selected = initial_link;
	   
	   // now start looking through all the forward links
	   while(selected != null)
	   {
	      // The base class is never available for a link, so only subclasses that override
	      // xIsAvailableForGamepadLink can be picked.
	      if( selected != null && selected.xIsAvailableForGamepadLink() )
	      {
	         return( selected );
	      }
	      
	      // The chain keeps following the same direction, so a link that is not available is
	      // skipped over to its own neighbour in that direction.
	      selected = selected.xGetGamepadLink(direction);

	      // back to the first link node
	      if( selected == initial_link )
	         break;

	      link_limiter++;
	      
	      // This catches cycles that never return to initial_link, for example A to B to C to B.
	      if( link_limiter > 10000 )
	      {
	         Global.WRITELINE("Infinite loop detected in xGetEffectiveGamepadLink. bailing.");
	         break;
	      }
	   }

	   // try going through peers just at the top parent level
	   if( getPeerIfFail && xGetParent() != null )
	   {
	      // The fallback takes the first available child of the parent in list order. That can be
	      // this window itself.
	      selected = xGetParent().xGetChild();

	      while( selected != null )
	      {
	         if( selected.xIsAvailableForGamepadLink() )
	         {
	            return( selected );
	         }
	         selected = selected.xGetNext();
	      }
	   }
	   
	   return null;
	}
	
	

	/**
	 * @param direction Indicates which of the cControl's gamepad links to follow to its neighbor
	 * @return The gamepad link associated with (i.e. by direction)
	 * @see #xSetGamepadLink(int, cWindow)
	 */

	public cWindow xGetGamepadLink(int direction)
	{
	   // direction must be 0-3.
	   return(m_pGamepadLink[direction]);
	}
	

	/**
	 * @param direction Indicates which of the cControl's gamepad link names to return
	 * @return Name of string reference to control that identifies the direction of the gamepad.
	 * This name is set up to then be resolved in ResolveWidgetReferences()
	 * @see #xSetGamepadLinkTag(int, String)
	 */
	public String xGetGamepadLinkTag(int direction)
	{
	   return(m_sGamepadLinkTag[direction]);
	}
	
	public short xGetGroup() {
		return(m_nGroup);
	}

	public short xGetHeight()
	{
	   return(m_nHeight);
	}
	
	
	public short xGetId()
	{
	   return m_Id;
	}


	public cWindow xGetLastChild()
	{
	  return(m_pChildTail);
	}
	
	public short xGetLeft()
	{
	   short parent_result;
	   
	   // This is the absolute position, the sum of the X of every ancestor. The short cast wraps
	   // above 32767.
	   parent_result = (short)((exists(m_pParent)) ? m_pParent.xGetLeft() : (short)0);
	
	   return( (short)( parent_result + xGetX()));
	}

	public boolean xGetModal()
	{
	   return(m_fModal);
	}
	

	public cWindow xGetNext()
	{
	   return(m_pNext);
	}
	

	public cWindow xGetParent()
	{
	   return(m_pParent);
	}
	
	public cWindow xGetPrevious()
	{
	   return(m_pPrev);
	}
	
	public short xGetState()
	{
	   return(m_nState);
	}


	public long xGetTagName()
	{
	   return m_tag;
	}
	
	public String xGetText()
	{
	   return m_Caption;
	}
	
	public short xGetTop()
	{
		short parent_result;

	   // This is the absolute position, the sum of the Y of every ancestor.
	   // GetBestGamepadEntryWidget ranks windows by it.
	   parent_result = (short)((exists(m_pParent)) ? m_pParent.xGetTop() : (short)0);

	   return( (short)( parent_result + xGetY()));
	  }
	

	public long xGetValue()
	{
	   return(m_dwValue);
	}

	public short xGetWidth()
	{
	   return(m_nWidth);
	}

	public short xGetX()
	{
	   return(m_nX);
	}

	public short xGetY()
	{
	   return(m_nY);
	}

	public void xHide()
	{
	   m_fVisible = false;
	}
	
	

	public void xInitialize()
	{
	   // nop
	}
	
	
	public boolean xIsActive()
	{
	   return(m_fActive);
	}
	
	
	/**
	  Determines if this cWindow object can be used for gamepad links
	  @returns bool based on the object we're referrring to (TRUE = valid)
	  */
	public boolean xIsAvailableForGamepadLink() 
	{
	   return false;
	}


	/**
	  @returns true if control is selectable, false if not
	  */
	public boolean xIsSelectable()
	{
	   return(m_Selectable);
	}
	

	public boolean xIsVisible()
	{
	   return(m_fVisible);
	}

	public MessageStatus xMessage_CenterMouseDown(short x, short y) throws Exception
	{
		cWindow node, next;
		MessageStatus hr;

		// Children are tried from head to tail, and only those that accept input. The first child
		// that handles the message ends the dispatch.
		node = m_pChildHead;
		while (node != null)
		{
			// next is taken before the call, so the walk does not depend on the child's links
			// after its handler runs.
			next = node.xGetNext();
			if (node.xAcceptsInput())
			{
				// The coordinates are converted into the child's own space by subtracting the
				// child's X/Y.
				hr = node.xMessage_CenterMouseDown((short) (x - node.xGetX()), (short) (y - node.xGetY()));
				if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
					return MessageStatus.MESSAGE_HANDLED;
			}

			node = next;
		}

		// still here
		if (xGetModal())
			return MessageStatus.MESSAGE_HANDLED;

		// Reached only when no child handled the message and this window is not modal. A modal
		// window swallows any input its children leave.
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public MessageStatus xMessage_CenterMouseUp(short x, short y) throws Exception
	{
		cWindow node, next;
		MessageStatus hr;

		node = m_pChildHead;
		while (node != null)
		{
			next = node.xGetNext();
			if (node.xAcceptsInput())
			{
				hr = node.xMessage_CenterMouseUp((short) (x - node.xGetX()), (short) (y - node.xGetY()));
				if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
					return MessageStatus.MESSAGE_HANDLED;
			}

			node = next;
		}

		// still here
		if (xGetModal())
			return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}


	public MessageStatus xMessage_Draw(  )
	{
		   cWindow node;
		    MessageStatus hr;

		    if (!m_fVisible)
		       return MessageStatus.MESSAGE_NOT_HANDLED;

		    // draw from the tail back to the head
		    node = m_pChildTail;
		    // Drawn from tail to head, so the head, which receives input first, is painted last
		    // and ends up on top.
		    while (node != null)
		    {
		        cWindow next = node.xGetPrevious();

		        hr = node.xMessage_Draw();
		        if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
		           return MessageStatus.MESSAGE_NOT_HANDLED;

		        node = next;
		    }

		    return MessageStatus.MESSAGE_NOT_HANDLED;
	} 


	public MessageStatus xMessage_GamepadButton(  int button, int newState, int oldState)
	{
		cWindow node, next;
		MessageStatus hr;
		
		node = xGetChild();
		while (node != null)
		{
			next = node.xGetNext();
			if (node.xAcceptsInput())
			{
				// Button messages carry no coordinates, so they are passed on unchanged.
				hr = node.xMessage_GamepadButton(button, newState, oldState);
				if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
				{
					return MessageStatus.MESSAGE_HANDLED;
			   }
			}

			node = next;
		}

		// still here
		if (xGetModal())
			return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	

	public MessageStatus xMessage_GamepadDPad ( int dgX, int dgY, int drX, int drY )
	{
		cWindow node, next;
		MessageStatus hr;

		node = m_pChildHead;
		while (node != null)
		{
			next = node.xGetNext();
			if (node.xAcceptsInput())
			{
				hr = node.xMessage_GamepadDPad(dgX, dgY, drX, drY);
				if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
					return MessageStatus.MESSAGE_HANDLED;
			}

			node = next;
		}

		// still here
		if (xGetModal())
			return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	
	/**
	  Called to signal that a joystick of the input device has been moved.
	  Passes the input on to the children that accept input.
	  @param which_joystick the joystick that moved
	  @param x movement in the x-direction
	  @param y movement in the y-direction
	  @param z additional axis value
	  @returns MessageStatus indicating whether or not the message was handled.
	*/
	public MessageStatus xMessage_GamepadJoystick ( int which_joystick, int x, int y, int z)
	{
	   cWindow node, next;
	   MessageStatus hr;

	   node = xGetChild();
	   while (node != null)
	   {
	      next = node.xGetNext();
	      if (node.xAcceptsInput())
	      {
	         hr = node.xMessage_GamepadJoystick( which_joystick, x, y, z );
	         if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	            return MessageStatus.MESSAGE_HANDLED;
	      }

	      node = next;
	   }

	   // still here
	   if (xGetModal())
	   {
	      return MessageStatus.MESSAGE_HANDLED;
	   }

	   return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	

	// Notification about motion for a gamepad.
	public MessageStatus xMessage_GamepadMotion(int x_movement, int y_movement, int scroll_movement)
	{
	   cWindow node, next;
	   MessageStatus hr;

	   node = xGetChild();
	   while (node != null)
	   {
	      next = node.xGetNext();
	      if (node.xAcceptsInput())
	      {
	         hr = node.xMessage_GamepadMotion(x_movement, y_movement, scroll_movement);
	         if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	            return MessageStatus.MESSAGE_HANDLED;
	      }

	      node = next;
	   }

	   // still here
	   if (xGetModal())
	      return MessageStatus.MESSAGE_HANDLED;

	   return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	


	public MessageStatus xMessage_GamepadSlider ( int slider, int xOffset, int yOffset)
	{
		cWindow node, next;
		MessageStatus hr;

		node = xGetChild();
		while (node != null)
		{
			next = node.xGetNext();
			if (node.xAcceptsInput())
			{
				hr = node.xMessage_GamepadSlider(slider, xOffset, yOffset);
				if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
					return MessageStatus.MESSAGE_HANDLED;
			}

			node = next;
		}

		// still here
		if (xGetModal())
			return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	

	// Passes the highlight state on to the children
	public MessageStatus xMessage_Highlight(boolean highlightOn)
	{
	    cWindow node, next;
	    MessageStatus hr;

	    node = m_pChildHead;
	    while (node != null)
	    {
	        next = node.xGetNext();
	        // Unlike input messages, highlight goes to every child whether or not it accepts
	        // input.
	        hr = node.xMessage_Highlight(highlightOn);
	        if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	           return MessageStatus.MESSAGE_HANDLED;

	        node = next;
	    }

	    // still here
	    if (xGetModal())
	       return MessageStatus.MESSAGE_HANDLED;

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	

	/**
	 * Passes a key press on to the children that accept input.
	 * @throws Exception 
	 */
	public MessageStatus xMessage_KeyDown(short keyCode) throws Exception
	{
		cWindow node, next;
		MessageStatus hr;
		
		node = m_pChildHead;
		while( node != null )
		{
		  next = node.xGetNext();
		  if( node.xAcceptsInput() )
		  {
		     hr = node.xMessage_KeyDown(keyCode);
		     if( hr != MessageStatus.MESSAGE_NOT_HANDLED )
		        return MessageStatus.MESSAGE_HANDLED;
		  }

		  node = next;
		}

		// still here
		if( xGetModal() )
		   return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public MessageStatus xMessage_LeftMouseDoubleClick(short x, short y) throws Exception
	{
		cWindow node, next;
		MessageStatus hr;

		node = m_pChildHead;
		while (node != null)
		{
		    next = node.xGetNext();
		    if (node.xAcceptsInput())
		    {
		        hr = node.xMessage_LeftMouseDoubleClick((short)(x - node.xGetX()), (short)(y - node.xGetY()));
		        if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
		           return MessageStatus.MESSAGE_HANDLED;
		    }

		    node = next;
		}

		// still here
		if (xGetModal())
		   return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}


	public MessageStatus xMessage_LeftMouseDown(short x, short y) throws Exception
	{
	    cWindow node, next;
	    MessageStatus hr;

	    node = m_pChildHead;
	    while (node != null)
	    {
	        next = node.xGetNext();
	        if (node.xAcceptsInput())
	        {
	            hr = node.xMessage_LeftMouseDown((short)(x - node.xGetX()), (short)(y - node.xGetY()));
	            if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	               return MessageStatus.MESSAGE_HANDLED;
	        }

	        node = next;
	    }

	    // still here
	    if (xGetModal())
	       return MessageStatus.MESSAGE_HANDLED;

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	
	public MessageStatus xMessage_LeftMouseDrag(short x, short y) throws Exception
	{
		cWindow node, next;
		MessageStatus hr;
		
		node = m_pChildHead;
		while( node != null )
		{
		  next = node.xGetNext();
		  if( node.xAcceptsInput() )
		  {
		     hr = node.xMessage_LeftMouseDrag((short)(x - node.xGetX()), (short)(y - node.xGetY()));
		     if( hr != MessageStatus.MESSAGE_NOT_HANDLED )
		        return MessageStatus.MESSAGE_HANDLED;
		  }

		  node = next;
		}

		// still here
		if( xGetModal() )
		   return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	
	public MessageStatus xMessage_LeftMouseUp(short x, short y) throws Exception
	{
		cWindow node, next;
		MessageStatus hr;

		node = m_pChildHead;
		while (node != null)
		{
		    next = node.xGetNext();

		    if (node.xAcceptsInput())
		    {
		        hr = node.xMessage_LeftMouseUp((short)(x - node.xGetX()), (short)(y - node.xGetY()));
		        if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
		           return MessageStatus.MESSAGE_HANDLED;
		    }

		    node = next;
		}

		// still here
		if (xGetModal())
		   return MessageStatus.MESSAGE_HANDLED;

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	

	public MessageStatus xMessage_MouseMove(short x, short y) throws Exception
	{
	    cWindow node, next;
	    MessageStatus hr;

	    node = m_pChildHead;
	    while (node != null)
	    {
	        next = node.xGetNext();
	        if (node.xAcceptsInput())
	        {
	            hr = node.xMessage_MouseMove((short)(x - node.xGetX()), (short)(y - node.xGetY()));
	            if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	               return MessageStatus.MESSAGE_HANDLED;
	        }
	        node = next;
	    }

	    // still here
	    if (xGetModal())
	       return MessageStatus.MESSAGE_HANDLED;

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	
	public MessageStatus xMessage_MouseWheel(short x, short y, short delta) throws Exception
	{
	    cWindow node, next;
	    MessageStatus hr;

	    node = m_pChildHead;
	    while (node != null)
	    {
	        next = node.xGetNext();
	        if (node.xAcceptsInput())
	        {
	            // The wheel position is passed on as received, not shifted into the child's space
	            // the way mouse-button positions are.
	            hr = node.xMessage_MouseWheel(x, y, delta);
	            if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	               return MessageStatus.MESSAGE_HANDLED;
	        }

	        node = next;
	    }

	    // still here
	    if (xGetModal())
	       return MessageStatus.MESSAGE_HANDLED;

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	

	public MessageStatus xMessage_RightMouseDown(short x, short y) throws Exception
	{
	    cWindow node, next;
	    MessageStatus hr;

	    node = m_pChildHead;
	    while (node != null)
	    {
	        next = node.xGetNext();
	        if (node.xAcceptsInput())
	        {
	            hr = node.xMessage_RightMouseDown((short)(x - node.xGetX()), (short)(y - node.xGetY()));
	            if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	               return MessageStatus.MESSAGE_HANDLED;
	        }
	        node = next;
	    }

	    // still here
	    if (xGetModal())
	       return MessageStatus.MESSAGE_HANDLED;

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public MessageStatus xMessage_RightMouseDrag(short x, short y) throws Exception
	{
	    cWindow node, next;
	    MessageStatus hr;

	    node = m_pChildHead;
	    while (node != null)
	    {
	        next = node.xGetNext();
	        if (node.xAcceptsInput())
	        {
	            hr = node.xMessage_RightMouseDrag((short)(x - node.xGetX()), (short)(y - node.xGetY()));
	            if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	               return MessageStatus.MESSAGE_HANDLED;
	        }
	        node = next;
	    }

	    // still here
	    if (xGetModal())
	       return MessageStatus.MESSAGE_HANDLED;

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	
	public MessageStatus xMessage_RightMouseUp(short x, short y) throws Exception
	{
	    cWindow node, next;
	    MessageStatus hr;

	    node = m_pChildHead;
	    while (node != null)
	    {
	       next = node.xGetNext();
	       if (node.xAcceptsInput())
	       {
	          hr = node.xMessage_RightMouseUp((short)(x - node.xGetX()), (short)(y - node.xGetY()));
	          if (hr != MessageStatus.MESSAGE_NOT_HANDLED)
	             return MessageStatus.MESSAGE_HANDLED;
	       }
	       node = next;
	    }

	    // still here
	    if (xGetModal())
	       return MessageStatus.MESSAGE_HANDLED;

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	
	/**
	 * Passes the timer event on to all children; it's up to the windows to do something with it.
	 *
	 * @param tickTime The timer tick value
	 * @return always MESSAGE_NOT_HANDLED
	 */
	public MessageStatus xMessage_Timer(long tickTime)
	{
	    cWindow node, next;

	    node = m_pChildHead;
	    while (node != null)
	    {
	       next = node.xGetNext();
	       // Every child gets the tick and its result is ignored, so timer messages never stop
	       // early.
	       node.xMessage_Timer(tickTime);
	       node = next;
	    }

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}


	public void xRemoveAll()
	{
		cWindow child = m_pChildHead;

		if( child == null )
		{
			while( child != null )
			{
				xRemoveWindow(child);
				child = m_pChildHead;
			}

		}
		else
		{
			// Children are removed from the tail. Each xRemoveWindow moves m_pChildTail back, and
			// the loop ends when the list is empty.
			child = m_pChildTail;
			while( child != null )
			{
			   xRemoveWindow(child);
			   child = m_pChildTail;
			}
		}

		m_pChildTail = null;
		m_pChildHead = null;

	}


	/**
	 * obj must be a child of this window. Otherwise the head and tail fields of this window are
	 * overwritten with obj's neighbours.
	 */
	public void xRemoveWindow(cWindow obj)
	{
		if( obj.m_pPrev != null )
			obj.m_pPrev.m_pNext = obj.m_pNext;
		else
			m_pChildHead = obj.m_pNext;

		if( obj.m_pNext != null )
			obj.m_pNext.m_pPrev = obj.m_pPrev;
		else
			m_pChildTail = obj.m_pPrev;

		obj.xSetNext( null );
		obj.xSetPrevious( null );


		obj.xSetParent( null);
		
		// The entry is removed by tag. If another child shares obj's tag, the map entry removed
		// may be that child's.
		if (children_.size() != 0) {
			children_.remove(obj.xGetTagName());
		}
		objCount--;
	}


	public void xRenderAll()
	{
		// just call the draw message
		xMessage_Draw();
	}


	public MessageStatus xSendMessage( cEvent evt )
	{
	    // Only the existence of a handling window is checked. The event itself is always passed to
	    // Menu.evt_sagemenu.
	    cWindow pSage = GetEventHandlingWidget();

	    if( pSage != null )
	       return( Menu.evt_sagemenu( evt ) );

	    return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public void xSetAcceptsInput(boolean input)
	{
	   m_fAcceptsInput = input;
	}


	public void xSetAlpha(float rAlpha)
	{
	   m_rAlpha = rAlpha;
	}


	public void xSetEventFunction()
	{
	   m_pfnEvent = true;
	}

	
	public void xSetGamepadFocus ( boolean focus_status )
	{
	   // Sending the highlight to the children keeps their visual state in step with the focus
	   // flag.
	   m_fGamepadFocus = focus_status;

	   // set the visual highlight state that goes with gamepad focus
	   xMessage_Highlight(focus_status);
	}
	

	public void xSetGamepadLink(int direction, cWindow newLink)
	{
	   m_pGamepadLink[direction] = newLink;
	}
	

	/**

	Set which item to go to based on the input direction (a gamepad equivelent to mouse input).
	@param direction This is the way relative to the cControl that the gamepad's DPad/analog should target
	@param nameOfGamepadLink Tag name of the widget to link to; null is stored as an empty string.
	@see #ResolveWidgetReferences(cWindow)
	*/
	public void xSetGamepadLinkTag(int direction, String nameOfGamepadLink)
	{
	   // A null name is stored as "", so ResolveWidgetReferences looks up every tag set through
	   // this method, including ones passed as null.
	   m_sGamepadLinkTag[direction] = (nameOfGamepadLink == null)?"":nameOfGamepadLink;
	}
	
	public void xSetGamepadLinkTags(String north, String east, String south, String west) {
		
		// The indices are the NavigationDirection values: 0 is up, 1 right, 2 down, 3 left.
		xSetGamepadLinkTag(0, north);		// UP_DIRECTION
		xSetGamepadLinkTag(1, east);			// RIGHT_DIRECTION
	    xSetGamepadLinkTag(2, south);		// DOWN_DIRECTION
	    xSetGamepadLinkTag(3, west);		// LEFT_DIRECTION
		
	}

	
	public void xSetGamepadLinks(cWindow north, cWindow east, cWindow south, cWindow west) {
		
		// These links stay only until the next ResolveWidgetReferences, which rewrites all four
		// directions from the tags.
		m_pGamepadLink[0] = north;		// UP_DIRECTION
		m_pGamepadLink[1] = east;			// RIGHT_DIRECTION
	    m_pGamepadLink[2] = south;		// DOWN_DIRECTION
	    m_pGamepadLink[3] = west;		// LEFT_DIRECTION
		
	}

	public void xSetGroup(short nGroup) {
		m_nGroup = nGroup;
	}


	public void xSetHeight(short height)
	{
	   m_nHeight = height;
	}
	

	public void xSetId(short Id)
	{
	   m_Id = Id;
	}
	

	public void xSetModal(boolean modal)
	{
	   m_fModal = modal;
	}


	public void xSetNext(cWindow obj)
	{
	   m_pNext = obj;
	}


	public void xSetParent(cWindow obj)
	{
	   m_pParent = obj;
	}

	
	public void xSetPosition(short x, short y)
	{
	   m_nX = x;
	   m_nY = y;
	}

	
	public void xSetPrevious(cWindow obj)
	{
		m_pPrev = obj;
	}


	public void xSetSelectable(boolean selectable)
	{
	    m_Selectable = selectable;
	}
	
	
	public void xSetSize(short width, short height)
	{
		xSetWidth(width);
	    xSetHeight(height);
	}

	
	public void xSetState(short newState)
	{
	   m_nState = newState;
	}

	
	public void xSetTagName(long hash)
	{
	   m_tag = hash;
	}

	/**
	 * The name is hashed with GenerateTagIndex, the same hash FindWidgetFromName(String) uses, so
	 * lookups by name match this tag.
	 */
	public void xSetTagName(String str) {
		m_tag = GenerateTagIndex(str);

	}
	
	public void xSetText(String text)
	{
	   m_Caption = text;
	}


	public void xSetValue(long value)
	{
	   m_dwValue = value;
	}


	public void xSetWidth(short width)
	{
		m_nWidth = width;
	}


	public void xSetX(short x)
	{
		 m_nX = x;
	}


	public void xSetY(short y)
	{
		m_nY = y;
	}

	  
	public void xShow()
	{
	   m_fVisible = true;
	}	
}
