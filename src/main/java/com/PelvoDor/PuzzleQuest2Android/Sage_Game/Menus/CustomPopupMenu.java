/*
 * Builds an information popup from a slash-separated format string, fills it with data, sizes it,
 * places it near a hint point and fades it in. SetFormat tokenizes the format with GetNextToken
 * and creates one text or icon widget per element, recording each widget and its keyword at the
 * same index of m_elements and m_elementTypes. SetData then walks those lists and takes one token
 * of a second slash-separated string per text or icon element. SetDimensions measures that text,
 * stacks and sizes the elements, stretches shading panels and clamps the popup to the screen, so
 * it runs after SetData. SetHints supplies the width that SetFormat and SetDimensions both read,
 * and Open records the fade times that xMessage_Draw uses for the backdrop and border.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.GUIAnimation;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticIcon;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticString;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWidgetGroup;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cSageFontSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.eGUIAnimInterpolator;
import com.PelvoDor.PuzzleQuest2Android.Sage.xSAGEANIMRECORD;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

/*
== CustomPopupMenu
== ============================================================
== This popup menu is used to display information about game elements
*/

public class CustomPopupMenu extends Menu
{
	//=====  Formatting Strings  =======================================================================================
	//=====																											 =====

	// The format string is a slash-separated list of keywords, each followed by its parameters.

	// TEXT/x/y or auto/font - single line of text
	static final String FMT_TEXT = "TEXT";
	
	// TITLE/y or auto/font - title line spanning the popup width
	static final String FMT_TITLE = "TITLE";

	// ICON/x or center/y or auto/w/h
	static final String FMT_ICON = "ICON";

	// TEXTBLOCK/x or center/y or auto/w/h/font/justify/vjustify
	static final String FMT_TEXTBLOCK = "TEXTBLOCK";
	
	// HELP/x/y or auto/font - word-wrapped to the popup width
	static final String FMT_HELP = "HELP";

	// HELPEX is HELP followed by justify/vjustify
	static final String FMT_HELPEX = "HELPEX";

	// SHADING/image tag or off - shading panel behind the following elements
	static final String FMT_SHADING = "SHADING";

	// BACKGROUND/image tag - overall background
	static final String FMT_BACKGROUND = "BACKGROUND";

	// BORDER/r/g/b/a - border color
	static final String FMT_BORDER = "BORDER";

	//=====																											 =====
	//=====  Formatting Strings  =======================================================================================

	// Special x coordinate: the icon or text block is centered horizontally
	public static final int CENTER_COORD = -3588;
	// Special y coordinate: the element is placed below the elements laid out before it
	public static final int AUTO_COORD   = -3587;

	/**
	 * Length of the fade-in that follows the delay. Open adds it to m_timeDelay to get m_timeEnd,
	 * and SetAnimations uses it as the span of the fade record.
	 */
	static final int ANIM_OPEN_TIME = 300;

	/**
	 * Holds one token produced by GetNextToken; a single instance is reused for every call.
	 * m_number is only written for TOKEN_NUMBER tokens, so for any other type it still holds the
	 * value of an earlier number token.
	 */
	class CustomPopupToken
	{
		public PopupTokenType	m_tokenType;
		public String			m_string;
		public int				m_number;
		
		public CustomPopupToken()
		{
			// SetData and the BACKGROUND case treat TOKEN_UNDEFINED the same as TOKEN_END, so a
			// token that was never filled in is never used.
			m_tokenType = PopupTokenType.TOKEN_UNDEFINED;
			m_number = 0;
		}
	};

	/**
	 * Static, so it applies to every popup at once. HideBG sets it, and SetDefaults clears it
	 * again, which happens in the constructor of each new popup.
	 */
	private static boolean HIDE_BG = false;

	/**
	 * Stores the format string as passed in, before SetFormat appends any trailing double slash.
	 */
	private String m_format;

	/**
	 * Parallel to m_elementTypes: index n of both lists describes the same element. A SHADING/off
	 * element stores null here, and HELPEX elements are recorded with the HELP type.
	 */
	private ArrayList<cWindow> m_elements;
	private ArrayList<PopupTokenType> m_elementTypes;

	/**
	 * Hint point in screen coordinates; SetDimensions places the popup relative to it according to
	 * m_hintDir.
	 */
	private int m_hintX;
	private int m_hintY;
	/**
	 * Direction code from -1 to 7 read by the switch in SetDimensions; any other value leaves the
	 * position at 0,0 before the screen clamp.
	 */
	private int m_hintDir;
	/**
	 * Minimum content width: SetDimensions starts its width at this plus both horizontal paddings,
	 * and SetFormat uses it for the initial width of text widgets.
	 */
	private int m_hintW;

	/**
	 * -1 means not attached; SetDefaults sets this value.
	 */
	private int m_attachId;
	/**
	 * Name of the parent menu looked up through cDesktop when opening, closing and losing focus;
	 * SetDefaults sets it to an empty string.
	 */
	private String m_menuName;

	/**
	 * Asset index of the image drawn behind the whole popup; it starts as the "img_black" tag and
	 * is replaced by a BACKGROUND element.
	 */
	private long m_backdrop;
	/**
	 * xMessage_Draw scales the alpha of this object in place while drawing and restores it
	 * afterwards.
	 */
	private Color m_borderColor;

	/**
	 * Set by Open from the game clock: when the popup opened, when the delay ends and when the
	 * fade ends.
	 */
	private long m_timeStart, m_timeDelay, m_timeEnd;

	// === 3DS ===
	private boolean m_dsVersion;
	/**
	 * When true, SetDimensions shrinks its screen margins to one pixel.
	 */
	private boolean m_isSmallScreen;

	// Delay in ms before the popup fades in
	private static int s_animDelayTime = 500;

	static final int PAD_HORIZONTAL = 4;	// horizontal padding inside window
	static final int PAD_VERTICAL = 4;		// vertical padding
	/**
	 * Added to the width only after the shading panels are sized, so panels do not extend into
	 * this extra space.
	 */
	static final int PAD_FOR_KERNING = 10;	// extra width added to the popup
	static final int PAD_POSN_X = 4;		// Space between hint point and popup window
	static final int PAD_POSN_Y = 4;
	/**
	 * Thickness passed to AssetManager.DrawLine for each of the four border lines.
	 */
	static final float LINE_WIDTH = 1.0f;

	/**
	 * Reused for every backdrop draw and reset at the start of each one, so no setting carries
	 * over between frames.
	 */
	BlitOptions options = null;

    public CustomPopupMenu()
	{
		options = new BlitOptions();
		m_elements = new ArrayList<cWindow>();
		m_elementTypes = new ArrayList<PopupTokenType>();

		// AvoidParse clears both element lists, so the lists have to be created above this call.
		AvoidParse();
		// Runs after AvoidParse and sets the backdrop, border color, attach id and parent name; it
		// also clears the static HIDE_BG flag for every popup.
		SetDefaults();
		
		// === 3DS ===
		m_dsVersion = false;
		m_isSmallScreen = false;
	}

	/**
	 * Skips any leading slashes, collects characters up to the next '/', classifies the text and
	 * returns the index of that slash, which the next call skips. The scan stops only at a slash,
	 * so the string must end with one; SetFormat appends "//" and SetData asserts it. For
	 * "TEXT/4/auto/f//" the calls return 4 (TEXT), 6 (number 4), 11 (string "auto"), 13 (string
	 * "f"), then -1 with TOKEN_END.
	 */
	private int GetNextToken(String str, int nIndex, CustomPopupToken tokenOut)
	{
		// After TOKEN_END the caller stores -1 as its index, so every further call also reports
		// TOKEN_END instead of reading the string again.
		if ((nIndex >= str.length()) || (nIndex < 0))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_END;
			return -1;
		}

		while(true)
		{
			char charCurrent = str.charAt(nIndex);
			if ((charCurrent != '/'))
			{
				break;
			}
			else
			{
				nIndex++;
				if (nIndex >= str.length())
				{
					tokenOut.m_tokenType = PopupTokenType.TOKEN_END;
					return -1;
				}
			}
		}
		// Found prime character
		tokenOut.m_string = "";
		// Stays true only if every character is a digit, so "-5" or "12px" is classified as a
		// string rather than a number.
		boolean fNumeric = true;
		boolean fDone = false;
		int nPosn = nIndex;
		while(fDone == false)
		{
			if (str.charAt(nPosn) == '/')
			{
				fDone = true;
				continue;
			}

			char[] szTemp = new char[2];
			szTemp[0] = str.charAt(nPosn++);
			szTemp[1] = '0';
			tokenOut.m_string += szTemp[0];
			if ((szTemp[0] < '0') || (szTemp[0] > '9'))
			{
				fNumeric = false;
			}
		}
		// Keywords match exactly and are case-sensitive. A data value spelled the same as a
		// keyword, such as "TEXT", is classified as a keyword, but SetData only reads m_string, so
		// it is still used as the text.
		if (tokenOut.m_string.equals(FMT_TITLE))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_TITLE;
		}
		else if (tokenOut.m_string.equals(FMT_ICON))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_ICON;
		}
		else if (tokenOut.m_string.equals(FMT_TEXT))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_TEXT;
		}
		else if (tokenOut.m_string.equals(FMT_TEXTBLOCK))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_TEXTBLOCK;
		}
		else if (tokenOut.m_string.equals(FMT_HELP))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_HELP;
		}
		else if (tokenOut.m_string.equals(FMT_HELPEX))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_HELPEX;
		}
		else if (tokenOut.m_string.equals(FMT_SHADING))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_SHADING;
		}
		else if (tokenOut.m_string.equals(FMT_BACKGROUND))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_BACKGROUND;
		}
		else if (tokenOut.m_string.equals(FMT_BORDER))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_KEYWORD_BORDER;
		}
		else if ((fNumeric == true) && (tokenOut.m_string.length() > 0))
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_NUMBER;
		}
		else
		{
			tokenOut.m_tokenType = PopupTokenType.TOKEN_STRING;
		}

		if (tokenOut.m_tokenType == PopupTokenType.TOKEN_NUMBER)
		{
			// Only digit runs reach parseInt; a run too long for an int makes it throw
			// NumberFormatException.
			tokenOut.m_number = Integer.parseInt(tokenOut.m_string);
		}

		return nPosn;
	}
	
	/**
	 * Static: it hides the backdrop of every popup until a new popup is constructed or SetDefaults
	 * runs again.
	 */
	public static void HideBG()
	{
		HIDE_BG = true;
	}
	
	// -- Open menu
	@Override
	public short Open()
	{
		// With a 500 ms delay and a start time of 10000, m_timeDelay becomes 10500 and m_timeEnd
		// 10800; xMessage_Draw fades the backdrop and border between those two times.
		m_timeStart = PQ2.xGetGameTime();
		m_timeDelay = m_timeStart + s_animDelayTime;
		m_timeEnd = m_timeDelay + ANIM_OPEN_TIME;

		return super.Open((short)-1, (short)-1);
	}

	// -- 3DS
	private boolean IsSmallScreen()
	{
		return m_isSmallScreen;
	}
	
	/**
	 * Passes the position straight to the base class; it does not reset the fade times, so drawing
	 * keeps whatever times the last Open() call set.
	 */
	@Override
	public short Open(short posx, short posy)
	{
		return super.Open(posx, posy);
	}
	
	// External call to set delay time before a popup opens
	public static void SetDelayTime(int dtime)
	{
		// Static, shared by all popups. Open and SetAnimations both read it, so change it before
		// calling them to keep the widget fade and the backdrop fade in step.
		s_animDelayTime = dtime;
	}

	// -- Reset elements, animations and widgets
	public void AvoidParse()
	{
		// Empties both element lists, the animations and the child widgets, so a popup can be
		// rebuilt with a new SetFormat call.
		m_elementTypes.clear();
		m_elements.clear();
		
		ClearAnimations();
		CleanupWidgets();

		m_name = "CustomPopupMenu";
		// Marks the menu as initialized without loading a menu layout; the widgets come from
		// SetFormat instead.
		m_fInitialized = true;
	}

	// -- Returns the attach id, -1 if not attached
	public int GetAttachId()
	{
		return m_attachId;
	}
	/**
	 * True only when the popup is open, attached and attached to this id. -1 is excluded on both
	 * sides, so an unattached popup never matches an id of -1.
	 */
	public boolean IsOpenAndAttached(int xWidgetId)
	{
		return ((IsOpen() == true) && (GetAttachId() != -1) && (xWidgetId != -1) && (GetAttachId() == xWidgetId));
	}

	@Override
	public MessageStatus OnClose()
	{
		// -- detach from the parent menu unless it is closing itself
		if (m_menuName != null && m_menuName != "")
	    {
	       	Menu pMenu = cDesktop.GetMenu(m_menuName);
	        if (pMenu != null && pMenu.IsClosing() == false)
	            pMenu.RemoveChildMenu(this);
	    }

    	return super.OnClose();
	}

	@Override
	public MessageStatus OnGainFocus()
	{
		// Reports the message as handled without calling the base class.
		return MessageStatus.MESSAGE_HANDLED;
	}

	// -- When focus is lost while the parent menu stays open, close this popup.
	@Override
	public MessageStatus OnLoseFocus()
	{
		// Closes only when a parent name is set, this popup is not already closing and the parent
		// exists and stays open. A popup without a parent name stays open when it loses focus.
		if (m_menuName != null && m_menuName != "" && IsClosing() == false)
		{
			Menu pMenu = cDesktop.GetMenu(m_menuName);
			if ((pMenu != null) && (pMenu.IsClosing() == false))
				Close();
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnOpen()
	{
		// -- register with the parent menu
		if (m_menuName != null && m_menuName != "")
        {
          	Menu pMenu = cDesktop.GetMenu(m_menuName);
           	if (pMenu != null)
                pMenu.AddChildMenu(this);
        }

		return super.OnOpen();
	}

	/**
	 * Groups every current child widget under "grp_cpm" and builds an "open" animation that holds
	 * the group invisible for the delay, then fades it in. The group takes m_nWidth and m_nHeight,
	 * so this is called after SetDimensions; it only wraps children that already exist when it
	 * runs.
	 */
	public void SetAnimations()
	{
		// === 3DS
		// No open animation for 3DS
		if (!m_dsVersion)
		{
			cWidgetGroup pWidgetGroup = new cWidgetGroup();
			pWidgetGroup.xSetTagName("grp_cpm");
			pWidgetGroup.xSetPosition((short)0, (short)0);
			pWidgetGroup.xSetSize(m_nWidth, m_nHeight);
			pWidgetGroup.xSetSelectable(false);
			
			// transfer all widgets to group
			cWindow pChild = xGetChild();
			// The group is added only after this loop, so it does not list itself among its
			// children.
			while (pChild != null)
			{
				pWidgetGroup.AddChildName(pChild.xGetTagName());
				pChild = pChild.xGetNext();
			}
		
			// add group and resolve
			xAddWindowToRear(pWidgetGroup);
			// Runs after the group is added so that the group is part of the widget tree when
			// names are resolved.
			ResolveWidgetReferences(this);
			
			// Drops any earlier animations, so "open" is the only animation left on the menu.
			ClearAnimations();
			GUIAnimation pSampleOpen = new GUIAnimation();
	    
			// -- stay invisible during the delay
			xSAGEANIMRECORD sAnim = new xSAGEANIMRECORD();
			sAnim.sTag = "grp_cpm";
			sAnim.pObject = null;
			sAnim.fActive = false;
			sAnim.dwStartTime = 0x00000000;
			sAnim.dwEndTime = s_animDelayTime;
			sAnim.fUsedX = false;
			sAnim.fUsedY = false;
			sAnim.fUsedW = false;
			sAnim.fUsedH = false;
			sAnim.fUsedAlpha = true;
			sAnim.fUsedSound = false;
			sAnim.fAutoStartAlpha = false;
			sAnim.fAutoEndAlpha = false;
			sAnim.rStartAlpha = 0.0f;
			sAnim.rEndAlpha	= 0.0f;
			sAnim.eInterpolation = eGUIAnimInterpolator.egaiLinear;
	    
			// -- then fade in
			xSAGEANIMRECORD sAnimFade = new xSAGEANIMRECORD();
			sAnimFade.sTag = "grp_cpm";
			sAnimFade.pObject = null;
			sAnimFade.fActive = false;
			sAnimFade.dwStartTime = s_animDelayTime;
			sAnimFade.dwEndTime	= s_animDelayTime + ANIM_OPEN_TIME;
			sAnimFade.fUsedX = false;
			sAnimFade.fUsedY = false;
			sAnimFade.fUsedW = false;
			sAnimFade.fUsedH = false;
			sAnimFade.fUsedAlpha = true;
			sAnimFade.fUsedSound = false;
			sAnimFade.fAutoStartAlpha = false;
			sAnimFade.fAutoEndAlpha = false;
			sAnimFade.rStartAlpha = 0.0f;						// -- 0%
			sAnimFade.rEndAlpha	= 1.0f;							// -- 100%
			sAnimFade.eInterpolation = eGUIAnimInterpolator.egaiLinear;

			pSampleOpen.AddRecord(sAnim);
			pSampleOpen.AddRecord(sAnimFade);
	    
			// -- set/add time variables
			pSampleOpen.SetDefaults(s_animDelayTime + ANIM_OPEN_TIME);
		    pSampleOpen.SetName("open");
			pSampleOpen.AttachToMenu(this );
		    m_animations.add(pSampleOpen);
		}
	}

	public void SetAttachId(int attachId)
	{
		m_attachId = attachId;
	}

	/**
	 * Takes one data token per TITLE, TEXT, TEXTBLOCK, HELP or ICON element, in the order the
	 * format created them; SHADING elements take none. With format
	 * "TITLE/auto/f/ICON/center/auto/32/32/TEXT/0/auto/f//", data "t_key/img_a/b_key//" gives the
	 * title t_key, the icon img_a and the text b_key.
	 */
	public void SetData(String strData, boolean rawText)
	{
		int nIndex = 0;
		CustomPopupToken token = new CustomPopupToken();
		Global.SAGE_ASSERT(strData.endsWith("//"), "No double slash on the end of data string");

		// When the data runs out, GetNextToken returns TOKEN_END and every remaining element keeps
		// its current text or image.
		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_TITLE ||
				element == PopupTokenType.TOKEN_KEYWORD_TEXT ||
				element == PopupTokenType.TOKEN_KEYWORD_TEXTBLOCK ||
				element == PopupTokenType.TOKEN_KEYWORD_HELP)
			{
				nIndex = GetNextToken(strData, nIndex, token);
				if ((token.m_tokenType != PopupTokenType.TOKEN_END) && (token.m_tokenType != PopupTokenType.TOKEN_UNDEFINED))
				{
					cStaticString pStaticString = (cStaticString)m_elements.get(n);
					// With rawText the token is shown as it is; otherwise it is used as a key for
					// the text system.
					if (rawText == true)
					{
						pStaticString.xSetText(token.m_string);
					}
					else
					{
						pStaticString.xSetText(cTextSystem.GetInstance().GetText(token.m_string));
					}
					// Reformats right after the text changes; SetDimensions measures this text
					// later.
					pStaticString.xReformat();
				}
			}
			else if (element == PopupTokenType.TOKEN_KEYWORD_ICON)
			{
				nIndex = GetNextToken(strData, nIndex, token);
				if ((token.m_tokenType != PopupTokenType.TOKEN_END) && (token.m_tokenType != PopupTokenType.TOKEN_UNDEFINED))
				{
					cStaticIcon pStaticIcon = (cStaticIcon)m_elements.get(n);
					// A zero index leaves the icon image unchanged.
					long dwAsset = AssetManager.GenerateAssetNameIndex(token.m_string);
					if (dwAsset != 0)
					{
						pStaticIcon.xSetInitImage(dwAsset);
					}
				}
			}
		}
	}

	public void SetDefaults()
	{
		// The default backdrop, which a BACKGROUND element in the format can replace.
		m_backdrop = AssetManager.GenerateAssetNameIndex("img_black");
		SetModal(false);

		m_borderColor = new Color(255, 220, 200, 255);

		SetAttachId(-1);
		SetMenuName("");

		// Clears the static flag for all popups, not only this one.
		HIDE_BG = false;
	}

	// Lays out the elements, computes the popup size and positions the popup around the hint point.
	public void SetDimensions()
	{
		// Find dimension of longest string or its help line
		int nMaxW = 2 * PAD_HORIZONTAL + m_hintW;
		// Starts the width at the hint width plus padding on both sides: a hint width of 200 gives
		// 208.
		int nMaxH = 0;
		// Elements are measured in separate passes: all titles, then all icons, then all text,
		// then all text blocks. An element with y of auto is placed 2 pixels below the lowest
		// element measured so far, so it stacks under everything from earlier passes, whatever its
		// place in the format.
		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_TITLE)
			{
				cStaticString pString = (cStaticString)m_elements.get(n);

				cFont pFont = pString.xGetFont();
				Global.SAGE_ASSERT(pFont != null, "Title Font not found");

				short nTmpW = pFont.xGetLength(pString.xGetText());

				if (pString.xGetY() == AUTO_COORD)
				{
					pString.xSetPosition(pString.xGetX(), (short)(nMaxH + 2));
				}

				// Title widths are compared without an x offset because SetFormat places titles at
				// x 0.
				nMaxW = Math.max(nMaxW, nTmpW);
				nMaxH = Math.max(nMaxH, pString.xGetY() + pString.xGetHeight());
			}
		}

		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_ICON)
			{
				cStaticIcon pIcon = (cStaticIcon)m_elements.get(n);

				if (pIcon.xGetY() == AUTO_COORD)
				{
					pIcon.xSetPosition(pIcon.xGetX(), (short)(nMaxH + 2));
				}

				// A centered icon counts as x 0 here; its real x is only known once the final
				// width is set.
				short nTmpX = pIcon.xGetX();
				if (nTmpX == CENTER_COORD)
				{
					nTmpX = 0;
				}

				nMaxW = Math.max(nMaxW, nTmpX + pIcon.xGetWidth());
				nMaxH = Math.max(nMaxH, pIcon.xGetY() + pIcon.xGetHeight());
			}
		}

		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_TEXT)
			{
				cStaticString pString = (cStaticString)m_elements.get(n);

				cFont pFont = pString.xGetFont();
				Global.SAGE_ASSERT(pFont != null, "Text Font not found");

				short nTmpW = pFont.xGetLength(pString.xGetText());

				if (pString.xGetY() == AUTO_COORD)
				{
					pString.xSetPosition(pString.xGetX(), (short)(nMaxH + 2));
				}

				nMaxW = Math.max(nMaxW, pString.xGetX() + nTmpW);
				nMaxH = Math.max(nMaxH, pString.xGetY() + pString.xGetHeight());
			}
		}

		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_TEXTBLOCK)
			{
				cStaticString pString = (cStaticString)m_elements.get(n);

				cFont pFont = pString.xGetFont();
				Global.SAGE_ASSERT(pFont != null, "Text Font not found");

				// The measured length is not used; a text block's width comes from its declared
				// size.
				pFont.xGetLength(pString.xGetText());

				if (pString.xGetY() == AUTO_COORD)
				{
					pString.xSetPosition(pString.xGetX(), (short)(nMaxH + 2));
				}

				nMaxW = Math.max(nMaxW, pString.xGetX() + pString.xGetWidth());
				nMaxH = Math.max(nMaxH, pString.xGetY() + pString.xGetHeight());
			}
		}

		// === 3DS == give a little bit of leeway
		if (m_dsVersion == true)
		{
			// Widths above 250 become 240, while widths from 241 to 250 are kept.
			if (nMaxW > 250) nMaxW = 240;
		}

		// Help lines come last because they wrap to the width found above and never widen the
		// popup. With a width of 208 and x 0, the text wraps at 204 pixels. An auto help line sits
		// right at nMaxH, with no 2-pixel gap.
		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_HELP)
			{
				cStaticString pString = (cStaticString)m_elements.get(n);

				cFont pFont = pString.xGetFont();
				Global.SAGE_ASSERT(pFont != null, "Help Font not found");

				if (pString.xGetY() == AUTO_COORD)
				{
					pString.xSetPosition(pString.xGetX(), (short)nMaxH);
				}

				Rectangle rect = pFont.xCalculateRect(pString.xGetText(), (short)(nMaxW - pString.xGetX() - PAD_HORIZONTAL));

				// Replaces the width SetFormat derived from the hint, and sets the height to the
				// wrapped text height plus vertical padding.
				pString.xSetWidth((short)(nMaxW - pString.xGetX() - PAD_HORIZONTAL));
				pString.xSetHeight((short)(rect.Height + PAD_VERTICAL));

				nMaxH = Math.max(nMaxH, pString.xGetY() + pString.xGetHeight());
			}
		}

		// Each shading panel spans from its position down to the bottom of the elements before the next panel
		int nBottom = PAD_VERTICAL;
		// Each shading panel starts at x 2, one pixel below the bottom of the last non-shading
		// element before it in the list. It is sized when the next SHADING entry or the end of the
		// list is reached, as wide as nMaxW minus 3 and tall enough to reach the bottom of the
		// last element before that point. Example: a panel after a title ending at 20 is placed at
		// y 21; if the following elements end at 60, its height is 39.
		int nLeft = 2;
		int nRight = nMaxW - 1;
		cStaticIcon pPrevIcon = null;
		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			cWindow pElement = m_elements.get(n);
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_SHADING)
			{
				cStaticIcon pCurrentIcon = (cStaticIcon)pElement;
				if (pPrevIcon != null)
				{
					int nTop = pPrevIcon.xGetY();
					pPrevIcon.xSetSize((short)(nRight - nLeft), (short)(nBottom - nTop));
				}
				if (pCurrentIcon != null)
				{
					pCurrentIcon.xSetPosition((short)nLeft, (short)(nBottom + 1));
				}
				// A SHADING/off entry stores null here, which ends the previous panel without
				// starting a new one.
				pPrevIcon = pCurrentIcon;
			}
			else if (pElement != null)
			{
				// Tracks the bottom of the most recent element in list order, not the largest
				// bottom seen so far.
				nBottom = pElement.xGetY() + pElement.xGetHeight();
			}
		}
		if (pPrevIcon != null)
		{
			int nTop = pPrevIcon.xGetY();
			pPrevIcon.xSetSize((short)(nRight - nLeft), (short)(nBottom - nTop));
		}

		// Now increase overall sizes
		nMaxH += PAD_VERTICAL;
		// Applied after the shading panels are sized, so the panels stop short of this extra
		// width.
		nMaxW += PAD_FOR_KERNING;

		// Center all icons - by this time the width is final
		for (int n = 0; n < m_elementTypes.size(); n++)
		{
			PopupTokenType element = m_elementTypes.get(n);
			if (element == PopupTokenType.TOKEN_KEYWORD_ICON)
			{
				cStaticIcon pIcon = (cStaticIcon)m_elements.get(n);
				if (pIcon.xGetX() == CENTER_COORD)
				{
					// With a final width of 218 and a 32-wide icon, x becomes 93; the padding
					// shift at the end of this method then moves it to 97.
					pIcon.xSetPosition((short)(nMaxW / 2 - pIcon.xGetWidth() / 2), pIcon.xGetY());
				}
			}
		}

		// Set final width and height
		m_nX = m_nY = 0;
		m_nWidth = (short)nMaxW;
		m_nHeight = (short)nMaxH;
		if (m_dsVersion)
		{
			// On this path the popup is centered in a 256 by 192 area and pinned to 0 when it is
			// larger than that area; the hint point is ignored.
			m_nX = (short)((256 - m_nWidth) / 2);
			m_nY = (short)((192 - m_nHeight) / 2);

			// If the window is too big, just fill the screen
			if (m_nX < 0) m_nX = 0;
			if (m_nY < 0) m_nY = 0;
		}
		else
		{
			// Dialog window positions itself around hint coordinates
			switch(m_hintDir)
			{
				case -1:	// centered on the hint point
					m_nX = (short)(m_hintX - (m_nWidth / 2));
					m_nY = (short)(m_hintY - (m_nHeight / 2));
					break;
				case 0:
					m_nX = (short)(m_hintX - (m_nWidth / 2));
					m_nY = (short)(m_hintY - m_nHeight - PAD_POSN_Y);
					break;
				case 1:
					m_nX = (short)(m_hintX + PAD_POSN_X);
					m_nY = (short)(m_hintY - m_nHeight - PAD_POSN_Y);
					break;
				case 2:
					m_nX = (short)(m_hintX + PAD_POSN_X);
					m_nY = (short)(m_hintY - (m_nHeight / 2));
					break;
				case 3:
					m_nX = (short)(m_hintX + PAD_POSN_X);
					m_nY = (short)(m_hintY + PAD_POSN_Y);
					break;
				case 4:
					m_nX = (short)(m_hintX - (m_nWidth / 2));
					m_nY = (short)(m_hintY + PAD_POSN_Y);
					break;
				case 5:
					m_nX = (short)(m_hintX - m_nWidth - PAD_POSN_X);
					m_nY = (short)(m_hintY + PAD_POSN_Y);
					break;
				case 6:
					m_nX = (short)(m_hintX - m_nWidth - PAD_POSN_X);
					m_nY = (short)(m_hintY - (m_nHeight / 2));
					break;
				case 7:
					m_nX = (short)(m_hintX - m_nWidth - PAD_POSN_X);
					m_nY = (short)(m_hintY - m_nHeight - PAD_POSN_Y);
					break;
			};

			int nRightMax = Global.GetScreenWidth() - PAD_POSN_X;
			int nBottomMax = Global.GetScreenHeight() - PAD_POSN_Y;
			int nTopMin = PAD_POSN_Y;
			// Keeps a horizontal margin of about a twentieth of the screen: on an 800-pixel-wide
			// screen, nRightMax is 796 and nLeftOff is 40.
			int nLeftOff = nRightMax / 20 + 1;
			int nTopOff = nTopMin;

			// === 3DS
			if (IsSmallScreen())
			{
				// Shrinks both margins to one pixel.
				nTopOff = nLeftOff = 1;
			}

			// Keep it in the title-safe area of the screen
			if (m_nX < 0 + nLeftOff)
			{
				m_nX = (short)(0 + nLeftOff);
			}

			if (m_nY < 0 + nTopOff)
			{
				m_nY = (short)(0 + nTopOff);
			}

			// The right and bottom checks run after the left and top ones, so on a popup too large
			// for the screen they win. A 750-wide popup on an 800-wide screen gets x = 796 - 790 =
			// 6, inside the left margin.
			if (m_nX + m_nWidth >= nRightMax - nLeftOff)
			{
				m_nX = (short)(nRightMax - (m_nWidth + nLeftOff));
			}

			if (m_nY + m_nHeight >= nBottomMax - nTopOff)
			{
				m_nY = (short)(nBottomMax - (m_nHeight + nTopOff));
			}
		}

		// Set left and width of all elements with text in them correctly
		for (int n = 0; n < m_elements.size(); n++)
		{
			// Titles are stretched to the full width and stay at x 0. Every other element except a
			// null shading entry is moved right by the horizontal padding; the move is added to
			// the current x, so each call of this method moves them again.
			PopupTokenType element = m_elementTypes.get(n);
			cWindow pElement = m_elements.get(n);

			// Set title width to full width (eases hit-testing)
			if (element == PopupTokenType.TOKEN_KEYWORD_TITLE)
			{
				pElement.xSetWidth((short)nMaxW);
			}
			else if (pElement != null)
			{
				pElement.xSetX((short)(pElement.xGetX() + PAD_HORIZONTAL));
			}
			// Reformats every text widget so its text is laid out for its final position and size.
			if ((element == PopupTokenType.TOKEN_KEYWORD_TITLE) ||
				(element == PopupTokenType.TOKEN_KEYWORD_TEXT) ||
				(element == PopupTokenType.TOKEN_KEYWORD_TEXTBLOCK) ||
				(element == PopupTokenType.TOKEN_KEYWORD_HELP))
			{
				cStaticString pStaticString = (cStaticString)pElement;
				pStaticString.xReformat();
			}
		}
	}

	// Builds the popup widgets from a slash-separated format string.
	public void SetFormat(String strFmt)
	{
		// Stored before the "//" check below, so it keeps the caller's exact string.
		m_format = strFmt;

		CustomPopupToken token = new CustomPopupToken();
		int nIndex = 0;
		// The position variables carry over between elements: a y token that is a string other
		// than "auto" leaves the y of the previous element, or 0 for the first one.
		int nPosX = 0;
		int nPosY = 0;
		int nTitles = 0;
		int nHelp = 0;
		int nText = 0;
		int nIcon = 0;
		cStaticString pCurrentString = null;
		cStaticIcon pCurrentIcon = null;

		// Parse type list
		// Must end in a double slash
		if ((strFmt.length() <= 2) || (strFmt.endsWith("//") == false))
		{
			// Makes sure the string ends with the double slash that GetNextToken needs to find the
			// end: "TEXT/0/0/f" becomes "TEXT/0/0/f//".
			strFmt += "//";
		}

		while(true)
		{
			// Each keyword case reads its own parameters and then returns to this loop. Parsing
			// ends at TOKEN_END, or at any token that is not a keyword.
			nIndex = GetNextToken(strFmt, nIndex, token);
			switch(token.m_tokenType)
			{
				// Reads four numbers, each asserted to be from 0 to 255, for red, green, blue and
				// alpha.
				case TOKEN_KEYWORD_BORDER:
					{
						// Red
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) && (Global.INRANGE(token.m_number, 0, 0xff)), "Border Red value must be between 0..255");
						int nRed = token.m_number;

						// Green
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) && (Global.INRANGE(token.m_number, 0, 0xff)), "Border Green value must be between 0..255");
						int nGreen = token.m_number;

						// Blue
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) && (Global.INRANGE(token.m_number, 0, 0xff)), "Border Blue value must be between 0..255");
						int nBlue = token.m_number;

						// Alpha
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) && (Global.INRANGE(token.m_number, 0, 0xff)), "Border Alpha value must be between 0..255");
						int nAlpha = token.m_number;

						// RGBA
						m_borderColor = new Color(nRed, nGreen, nBlue, nAlpha);
					}
					break;

				case TOKEN_KEYWORD_HELP:
				case TOKEN_KEYWORD_HELPEX:
					{
						// Both forms read x, y and a font. HELPEX also reads horizontal and
						// vertical justification, while HELP uses FF_DEFAULT. Both are stored with
						// the HELP type, so SetData and SetDimensions treat them the same.
						boolean fHelpEx = (token.m_tokenType == PopupTokenType.TOKEN_KEYWORD_HELPEX);

						// X position
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_NUMBER, "Illegal token in format string HELP(EX) - expected number (x)");
						nPosX = token.m_number;

						// Y position
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) || (token.m_tokenType == PopupTokenType.TOKEN_STRING), "Illegal token in format string HELP(EX) - expected number os string (y or auto)");
						if (token.m_tokenType == PopupTokenType.TOKEN_STRING)
						{
							// Only "auto" changes y; any other string keeps the previous y.
							if (token.m_string.equals("auto"))
							{
								nPosY = AUTO_COORD;
							}
						}
						else
						{
							nPosY = token.m_number;
						}

						// Font name
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string HELP(EX) - expected string");

						// Find font
						long dwFont = AssetManager.GenerateAssetNameIndex(token.m_string);
						// The font asset is loaded here only to get the height of "Ay", which sets
						// the initial height of the widget.
						AssetFont pFont = (AssetFont)(AssetManager.raw_assets.GetAsset(dwFont));
						Global.SAGE_ASSERT(pFont != null, "Illegal font in format string HELP - not found");

						long dwFlags = cFont.FF_DEFAULT;

						if (fHelpEx == true)
						{
							// HELPEX is followed by horizontal and vertical justification
							dwFlags = 0;

							nIndex = GetNextToken(strFmt, nIndex, token);
							Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string HELPEX - expected string (justify: center,left,right)");
							if (token.m_string.equals("center"))
							{
								dwFlags |= cFont.FF_CENTER;
							}
							if (token.m_string.equals("right"))
							{
								dwFlags |= cFont.FF_RIGHT;
							}
							if (token.m_string.equals("left"))
							{
								dwFlags |= cFont.FF_LEFT;
							}

							nIndex = GetNextToken(strFmt, nIndex, token);
							Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string HELPEX - expected string (vjustify: vcenter,top,bottom)");
							if (token.m_string.equals("vcenter"))
							{
								dwFlags |= cFont.FF_VCENTER;
							}
							if (token.m_string.equals("top"))
							{
								dwFlags |= cFont.FF_TOP;
							}
							if (token.m_string.equals("bottom"))
							{
								dwFlags |= cFont.FF_BOTTOM;
							}
						}

						// Set dimensions
						cStaticString pHelpString = new cStaticString();
						// Produces tags "str_help1", "str_help2" and so on, numbered in the order
						// the elements appear.
						pHelpString.xSetTagName(String.format("str_help%s", ++nHelp));
						pHelpString.xSetPosition((short)nPosX, (short)nPosY);
						// The height is set to the height of the font, the width to the hint width
						pHelpString.xSetSize((short)(m_hintW-nPosX), pFont.GetFont().xGetHeight("Ay"));
						pHelpString.xSetSelectable(false);
						pHelpString.xSetText("");
						pHelpString.xSetFlags(dwFlags);
						pHelpString.xSetFont(dwFont);
						xAddWindowToRear(pHelpString);
						m_elements.add(pHelpString);
						m_elementTypes.add(PopupTokenType.TOKEN_KEYWORD_HELP);
					}
					break;

				case TOKEN_KEYWORD_TEXT:
					{
						// X position
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_NUMBER, "Illegal token in format string TEXT - expected number (x)");
						nPosX = token.m_number;

						// Y position
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) || (token.m_tokenType == PopupTokenType.TOKEN_STRING), "Illegal token in format string TEXT - expected number or string (y or auto)");
						if (token.m_tokenType == PopupTokenType.TOKEN_STRING)
						{
							if (token.m_string.equals("auto"))
							{
								nPosY = AUTO_COORD;
							}
						}
						else
						{
							nPosY = token.m_number;
						}

						// Font name
						nIndex = GetNextToken(strFmt, nIndex, token);
						Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string TEXT - expected string");

						// Find font
						long dwFont = AssetManager.GenerateAssetNameIndex(token.m_string);
						AssetFont pFont = (AssetFont)(AssetManager.raw_assets.GetAsset(dwFont));
						Global.SAGE_ASSERT(pFont != null, "Illegal font in format string TEXT - not found");

						// Set dimensions
						pCurrentString = new cStaticString();
						// TEXT and TEXTBLOCK share the nText counter, so their tags continue one
						// "str_textN" sequence.
						pCurrentString.xSetTagName(String.format("str_text%s", ++nText));
						pCurrentString.xSetPosition((short)nPosX, (short)nPosY);
						// The height is set to the height of the font, the width to the hint width
						pCurrentString.xSetSize((short)(m_hintW-nPosX), pFont.GetFont().xGetHeight("Ay"));
						pCurrentString.xSetSelectable(false);
						pCurrentString.xSetText("");
						pCurrentString.xSetFlags(2065L);
						pCurrentString.xSetFont(dwFont);
						xAddWindowToRear(pCurrentString);
						m_elements.add(pCurrentString);
						m_elementTypes.add(PopupTokenType.TOKEN_KEYWORD_TEXT);
					}
					break;

				case TOKEN_KEYWORD_TEXTBLOCK:
					// This case has no braces, so the variables it declares stay in scope for the
					// rest of the switch. The ICON and TITLE cases below assign nWidth, nHeight,
					// dwFont and pFont without declaring them, so wrapping this case in braces or
					// moving it below them stops those cases from compiling.
					long dwTextBlockFlags = 0;

					// X position
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) || (token.m_tokenType == PopupTokenType.TOKEN_STRING), "Illegal token in format string TEXTBLOCK - expected number or string (x or center)");
					// "center" sets x to CENTER_COORD, and any other string keeps the previous x.
					if (token.m_tokenType == PopupTokenType.TOKEN_STRING)
					{
						if (token.m_string.equals("center"))
						{
							nPosX = CENTER_COORD;
						}
					}
					else
					{
						nPosX = token.m_number;
					}

					// Y position
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) || (token.m_tokenType == PopupTokenType.TOKEN_STRING), "Illegal token in format string TEXTBLOCK - expected number or string (y or auto)");
					if (token.m_tokenType == PopupTokenType.TOKEN_STRING)
					{
						if (token.m_string.equals("auto"))
						{
							nPosY = AUTO_COORD;
						}
					}
					else
					{
						nPosY = token.m_number;
					}

					// Width
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_NUMBER, "Illegal token in format string TEXTBLOCK - expected number (w)");
					int nWidth = token.m_number;

					// Height
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_NUMBER, "Illegal token in format string TEXTBLOCK - expected number (h)");
					int nHeight = token.m_number;

					// Font name
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string TEXTBLOCK - expected string (font)");
					long dwFont = AssetManager.GenerateAssetNameIndex(token.m_string);
					AssetFont pFont = (AssetFont)(AssetManager.raw_assets.GetAsset(dwFont));
					Global.SAGE_ASSERT(pFont != null, "Illegal font in format string TEXTBLOCK - not found");

					// Horizontal justify
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string TEXTBLOCK - expected string (justify: center,left,right)");
					if (token.m_string.equals("center"))
					{
						dwTextBlockFlags |= cFont.FF_CENTER;
					}
					if (token.m_string.equals("right"))
					{
						dwTextBlockFlags |= cFont.FF_RIGHT;
					}
					if (token.m_string.equals("left"))
					{
						dwTextBlockFlags |= cFont.FF_LEFT;
					}

					// Vertical justify
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string TEXTBLOCK - expected string (vjustify: vcenter,top,bottom)");
					if (token.m_string.equals("vcenter"))
					{
						dwTextBlockFlags |= cFont.FF_VCENTER;
					}
					if (token.m_string.equals("top"))
					{
						dwTextBlockFlags |= cFont.FF_TOP;
					}
					if (token.m_string.equals("bottom"))
					{
						dwTextBlockFlags |= cFont.FF_BOTTOM;
					}

					// Set dimensions
					pCurrentString = new cStaticString();
					pCurrentString.xSetTagName(String.format("str_text%s", ++nText));
					pCurrentString.xSetPosition((short)nPosX, (short)nPosY);
					// Unlike TEXT, the width and height come from the format string rather than
					// from the hint width and the font.
					pCurrentString.xSetSize((short)nWidth, (short)nHeight);
					pCurrentString.xSetSelectable(false);
					pCurrentString.xSetText("");
					pCurrentString.xSetFlags(dwTextBlockFlags);
					pCurrentString.xSetFont(dwFont);
					xAddWindowToRear(pCurrentString);
					m_elements.add(pCurrentString);
					m_elementTypes.add(PopupTokenType.TOKEN_KEYWORD_TEXTBLOCK);
					break;

				case TOKEN_KEYWORD_ICON:
					// X position
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) || (token.m_tokenType == PopupTokenType.TOKEN_STRING), "Illegal token in format string ICON - expected number or string (x or center)");
					// "center" marks the icon for horizontal centering once SetDimensions knows
					// the final width.
					if (token.m_tokenType == PopupTokenType.TOKEN_STRING)
					{
						if (token.m_string.equals("center"))
						{
							nPosX = CENTER_COORD;
						}
					}
					else
					{
						nPosX = token.m_number;
					}

					// Y position
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) || (token.m_tokenType == PopupTokenType.TOKEN_STRING), "Illegal token in format string ICON - expected number or string (y or auto)");
					if (token.m_tokenType == PopupTokenType.TOKEN_STRING)
					{
						if (token.m_string.equals("auto"))
						{
							nPosY = AUTO_COORD;
						}
					}
					else
					{
						nPosY = token.m_number;
					}

					// Width
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_NUMBER, "Illegal token in format string ICON - expected number (w)");
					nWidth = token.m_number;

					// Height
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_NUMBER, "Illegal token in format string ICON - expected number (h)");
					nHeight = token.m_number;

					// Set dimensions
					pCurrentIcon = new cStaticIcon();
					// ICON and SHADING share the nIcon counter, so both use tags in one
					// "str_iconN" sequence.
					pCurrentIcon.xSetTagName(String.format("str_icon%s", ++nIcon));
					pCurrentIcon.xSetPosition((short)nPosX, (short)nPosY);
					pCurrentIcon.xSetSize((short)nWidth, (short)nHeight);
					pCurrentIcon.xSetSelectable(false);
					// The icon starts without an image; SetData supplies one through its data
					// token.
					pCurrentIcon.xSetImage(0L);
					xAddWindowToRear(pCurrentIcon);
					m_elements.add(pCurrentIcon);
					m_elementTypes.add(PopupTokenType.TOKEN_KEYWORD_ICON);
					break;

				case TOKEN_KEYWORD_TITLE:
					// Y position
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT((token.m_tokenType == PopupTokenType.TOKEN_NUMBER) || (token.m_tokenType == PopupTokenType.TOKEN_STRING), "Illegal token in format string TITLE - expected number or string (y or auto)");
					if (token.m_tokenType == PopupTokenType.TOKEN_STRING)
					{
						if (token.m_string.equals("auto"))
						{
							nPosY = AUTO_COORD;
						}
					}
					else
					{
						nPosY = token.m_number;
					}

					// Font name
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string TITLE - expected string");

					// Find font
					dwFont = AssetManager.GenerateAssetNameIndex(token.m_string);
					pFont = (AssetFont)(AssetManager.raw_assets.GetAsset(dwFont));
					Global.SAGE_ASSERT(pFont != null, "Illegal font in format string TITLE - not found");

					pCurrentString = new cStaticString();
					pCurrentString.xSetTagName(String.format("str_title%s", ++nTitles));
					// A title has no x parameter and always starts at x 0.
					pCurrentString.xSetPosition((short)0, (short)nPosY);

					// The height is set to the height of the font, but the width is set to the hint, to ease hit-testing.
					// Resized once all string elements are known
					pCurrentString.xSetSize((short)m_hintW, pFont.GetFont().xGetHeight("Ay"));
					pCurrentString.xSetSelectable(false);
					pCurrentString.xSetText("");
					pCurrentString.xSetFlags(2068L);
					pCurrentString.xSetFont(dwFont);
					xAddWindowToRear(pCurrentString);
					m_elements.add(pCurrentString);
					m_elementTypes.add(PopupTokenType.TOKEN_KEYWORD_TITLE);
					break;

				case TOKEN_KEYWORD_SHADING:
					nIndex = GetNextToken(strFmt, nIndex, token);
					Global.SAGE_ASSERT(token.m_tokenType == PopupTokenType.TOKEN_STRING, "Illegal token in format string SHADING - expected string (img_asset or off)");
					// "off" adds a null placeholder that ends the previous shading panel in
					// SetDimensions without creating a widget.
					if (token.m_string.equals("off"))
					{
						m_elements.add(null);
						m_elementTypes.add(PopupTokenType.TOKEN_KEYWORD_SHADING);
					}
					else
					{
						cStaticIcon pBackground = new cStaticIcon();
						pBackground.xSetTagName(String.format("str_icon%s", ++nIcon));
						pBackground.xSetPosition((short)0, (short)0);
						// Position and size are set by SetDimensions from the elements that follow
						// this one.
						pBackground.xSetSize((short)0, (short)0); // Sized in SetDimensions()
						pBackground.xSetSelectable(false);

						long dwIconAsset = AssetManager.GenerateAssetNameIndex(token.m_string);
						Global.SAGE_ASSERT(AssetManager.raw_assets.GetAsset(dwIconAsset) != null, "Shading bitmap image tag not found");

						pBackground.xSetInitImage(dwIconAsset);
						xAddWindowToRear(pBackground);
						m_elements.add(pBackground);
						m_elementTypes.add(PopupTokenType.TOKEN_KEYWORD_SHADING);
					}
					break;

				case TOKEN_KEYWORD_BACKGROUND:
					{
						nIndex = GetNextToken(strFmt, nIndex, token);
						// A missing value leaves the current backdrop unchanged.
						if ((token.m_tokenType != PopupTokenType.TOKEN_END) && (token.m_tokenType != PopupTokenType.TOKEN_UNDEFINED))
						{
							m_backdrop = AssetManager.GenerateAssetNameIndex(token.m_string);
							Global.SAGE_ASSERT(m_backdrop != 0L, "Backdrop bitmap image tag not found");
						}
					}
					break;

				case TOKEN_END:
					// Move all background icons to the rear, behind text
					for (int n = 0; n < m_elementTypes.size(); n++)
					{
						PopupTokenType element = m_elementTypes.get(n);
						if (element == PopupTokenType.TOKEN_KEYWORD_SHADING)
						{
							pCurrentIcon = (cStaticIcon)m_elements.get(n);
							if (pCurrentIcon != null)
							{
								xRemoveWindow(pCurrentIcon);
								xAddWindowToRear(pCurrentIcon);
							}
						}
					}

					// Widget names are resolved only here. The default branch below returns
					// without doing so, and without moving the shading icons.
					ResolveWidgetReferences(this);
					return;

				// A number or plain string where a keyword is expected ends parsing, and no later
				// elements are built.
				default:
					// Unexpected token: stop parsing
					return;
			};
		}
	}

	/**
	 * Only stores the values; they are used later by SetDimensions and by text widgets that
	 * SetFormat creates after this call.
	 */
	public void SetHints(int nX, int nY, int nDir, int nW)
	{
		m_hintX = nX;
		m_hintY = nY;
		m_hintDir = nDir;
		m_hintW = nW;

		if (m_dsVersion == true)
		{
			if (m_hintW > 240)
			{
			}
		}
	}

	public void SetMenuName(String strMenu)
	{
		m_menuName = strMenu;
	}

	/**
	 * Draws the backdrop, then the border, then the child widgets, scaling the backdrop and border
	 * by a fade factor taken from the game clock.
	 */
	@Override
	public MessageStatus xMessage_Draw()
	{
		if (m_fVisible)
		{
			float multiplier = 1.0f;
			// When no animation is active, the factor stays 1 and the popup is drawn fully opaque.
			if (IsActiveAnimation())
			{
				long lCurrentTime = PQ2.xGetGameTime();
				if (lCurrentTime < m_timeDelay)
				{
					multiplier = 0.0f;
				}
				else if (lCurrentTime < m_timeEnd)
				{
					// With a delay end of 10500 and a fade end of 10800, a current time of 10650
					// gives 150 / 300 = 0.5. If both times were equal this branch could not be
					// reached, so there is no division by zero.
					multiplier = (float)(lCurrentTime - m_timeDelay) / (float)(m_timeEnd - m_timeDelay);
				}
			}

			// If the window is visible, draw the background first and the widgets after.
			// === INTERNAL BACKGROUND ===
			
			// Background is skipped once HideBG() was called
			if (HIDE_BG == false)
			{
				options.resetAll();
				options.setAlpha(multiplier);
				options.setDestination(m_nX, m_nY, m_nWidth, m_nHeight);
				// Stretched over the whole popup rectangle, faded with the same factor as the
				// border.
				AssetManager.raw_assets.GetAsset(m_backdrop).Draw(options);
			}

			// === BORDER AROUND EDGE ===
			Color colBlitColor = m_borderColor;
			// The alpha is changed on the shared m_borderColor object, so the stored value is put
			// back after the lines are drawn.
			float fStoredAlpha = colBlitColor.a;
			if (multiplier < 1)
				colBlitColor.a = (byte)(int)(colBlitColor.a * multiplier);

			// At factor 0 the border is skipped entirely.
			if (multiplier > 0)
			{
				// Top, left, right and bottom.
				AssetManager.DrawLine(new Vector2(m_nX+2, m_nY+2), new Vector2(m_nX+m_nWidth-3, m_nY+2), colBlitColor, LINE_WIDTH);
				AssetManager.DrawLine(new Vector2(m_nX+2, m_nY+2), new Vector2(m_nX+2, m_nY+m_nHeight-3), colBlitColor, LINE_WIDTH);
				AssetManager.DrawLine(new Vector2(m_nX+m_nWidth-3, m_nY+2), new Vector2(m_nX+m_nWidth-3, m_nY+m_nHeight-3), colBlitColor, LINE_WIDTH);
				AssetManager.DrawLine(new Vector2(m_nX+2, m_nY+m_nHeight-3), new Vector2(m_nX+m_nWidth-3, m_nY+m_nHeight-3), colBlitColor, LINE_WIDTH);
			}
			colBlitColor.a = fStoredAlpha;

			// Draw widgets second
			cWindow pCurrentWidget = m_pChildTail;
			while (pCurrentWidget != null)
			{		
				cWindow pPreviousWidget = pCurrentWidget.xGetPrevious();

				MessageStatus nResult = pCurrentWidget.xMessage_Draw();
				if (nResult == MessageStatus.MESSAGE_HANDLED)
				{
					return MessageStatus.MESSAGE_NOT_HANDLED;
				}

				pCurrentWidget = pPreviousWidget;
			}
			
			// Flushes the text the widgets queued while they were drawn.
			cSageFontSystem.DrawBatchText();
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
}
