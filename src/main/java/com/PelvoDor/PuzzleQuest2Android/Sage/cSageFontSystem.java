/*
 * Keeps a static registry of fonts read from an XML font file, queues text for drawing in a fixed
 * batch, and measures text. Initialize must run first. It allocates the batch slots and loads a
 * SpriteFont face for each font entry. It then records each entry in m_FontInfo, pointing at its
 * face by index into m_Faces. DrawText copies a request into the next batch slot, and
 * DrawBatchText draws every queued slot and empties the queue; DrawText also flushes when the
 * slots are full. The width and validity helpers treat "{rrr,ggg,bbb,aaa}" and "{default}"
 * sequences as inline colour codes rather than printable text.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.XmlReader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteFont;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.List;

public class cSageFontSystem
{
	public final static int REFORMAT_LINELENGTH = 128;
	public final static int REFORMAT_MAXLINES = 32;
	/**
	 * Number of preallocated batch slots; the 101st DrawText since the last flush first triggers
	 * DrawBatchText.
	 */
	public final static int MAXBATCH = 100;
	
	/**
	 * Slots are created once in Initialize and reused: DrawText overwrites their fields instead of
	 * creating new objects, so only entries below m_nBatchCount are live.
	 */
	static xBATCHTEXT m_xBatchText[];
	static ArrayList< xTTFONTINFO > m_FontInfo = new ArrayList< xTTFONTINFO >();
	public static ArrayList< SpriteFont > m_Faces = new ArrayList< SpriteFont >();
	static short m_nBatchCount = 0;
	
	/**
	 * Held for callers through the get and set methods; ReplaceUnsupportedCharacters takes its
	 * replacement as an argument instead.
	 */
	static char m_illegalCharReplacement = '*';
	
	public static int l_iClipX = 0;
	public static int l_iClipY = 0;
	public static int l_iClipW = 0;
	public static int l_iClipH = 0;

	/**
	 * A null text counts as printable. Otherwise one single face must hold every character, and
	 * characters spread across different faces do not count. With no faces loaded the result is
	 * false.
	 */
	public static boolean CanPrintString(String text)
	{
		if( text != null ) {
			for( int i = 0; i < m_Faces.size(); i++ )
			{
				if( CanPrintText( m_Faces.get( i ), text ))
					return true;
			}
			return false;
		}
		return true;
	}
	
	// Returns whether text can be drawn using the font. 
	public static boolean CanPrintText(SpriteFont ft, char character) {
		return ft.contains(character);
	}

	// Returns whether text can be drawn using the font. 
	public static boolean CanPrintText(SpriteFont ft, String text) {
		char[] cc = text.toCharArray();
		for (char c : cc) {
			if (!CanPrintText(ft, c)) {
				return false;
			}
		}
		// An empty string passes, since no character fails.
		return true;
	}

	/**
	 * Afterwards GetFontInfo finds nothing, so DrawText returns -1 and the measuring methods
	 * return 0 until Initialize loads fonts again.
	 */
	public static boolean Close() {
		m_Faces.clear();
		m_FontInfo.clear();
		
		return true;
	}

	/**
	 * Each queued entry is drawn with its font's face, at its position moved down by the font's
	 * iYOffset, in its stored colour and at its vScale. Entries whose font id is no longer
	 * registered are skipped. The count is reset afterwards so slots are reused from index 0.
	 */
	public static void DrawBatchText() {
		for( short i = 0; i < m_nBatchCount; i++ ) {
			xBATCHTEXT tmp = m_xBatchText[i];
			xTTFONTINFO xtfi = GetFontInfo( tmp.nFont );
			if( xtfi != null ) {
				AssetManager.DrawString( m_Faces.get( xtfi.iFace ), tmp.text, new Vector2 (tmp.iX, tmp.iY + xtfi.iYOffset), tmp.color, tmp.vScale );
			}
		}
		m_nBatchCount = 0;
	}

	/**
	 * Returns 0 both when text is queued and when the text is null or empty, and -1 when the font
	 * is negative or unregistered. Only the request is stored; drawing happens at the next
	 * DrawBatchText.
	 */
	public static int DrawText(int nFont, String szText, int iX, int iY, float hStretch, float vStretch, short nFlags, short nAlpha, float fRotation, int nSortValue) {
		if( szText == null || szText.equals("") ) {
			// Don't show anything if there is no text!
			return 0;
		}
	
		if (nFont < 0) {
			return -1;
		}
	
		xTTFONTINFO xtfi = GetFontInfo(nFont);
		if (xtfi == null)
			return -1;
	
		// A full queue is drawn first so the new request can take slot 0.
		if ( m_nBatchCount >= MAXBATCH ) {
			DrawBatchText();
			if( m_nBatchCount >= MAXBATCH ) {
				return -1;
			}
		}
	
		// The post-increment fills the slot at the current count and then counts it; with 3
		// queued, slot 3 is filled and the count becomes 4.
		xBATCHTEXT tmp = m_xBatchText[m_nBatchCount ++ ];
		tmp.nFont = (short) nFont;
		tmp.iX = iX;
		tmp.iY = iY;
		
		tmp.hScale = hStretch;
		tmp.vScale = vStretch;
		tmp.rotation = fRotation;
	
		tmp.text = szText;
	
		// Red, green and blue come from the font's configured colour and alpha from the caller, so
		// per-call colour is limited to transparency.
		tmp.color.r = xtfi.color.r;
		tmp.color.g = xtfi.color.g;
		tmp.color.b = xtfi.color.b;
		tmp.color.setAlpha(nAlpha);
		
		tmp.sort_val = nSortValue;
		
		return 0;
	}

	/**
	 * Returns the index just past the closing '}' of the code starting at iPos, or the string
	 * length if none follows. For "{default}Hi" at 0, the loop stops at i = 9 because cc[8] is
	 * '}', so 9 is returned. A 0 char met earlier ends the scan at its own index.
	 */
	public static int FindEndOfCode(String szText, int iPos) {
		Global.SAGE_ASSERT(cSageFontSystem.IsValidColorCode( szText, iPos ), "");
	
		char[] cc = szText.toCharArray();
		int nLen = cc.length;
		int i;
		for(i = iPos + 1; 
			i < nLen; 
			i++) {
			if( cc[i] == 0 ) {
				// This handles data without the null-terminator being present.
				break;
			} if( cc[i-1] == '}' ) {
				// This handles normal data with null-termination present.
				break;
			}
		}
	
		return i;
	}

	// Returns the font info that we want to retrieve
	public static xTTFONTINFO GetFontInfo(long id) {
		if(m_FontInfo != null) {
			for ( xTTFONTINFO font : m_FontInfo) {
				if(font.id == id)
					return font;
			}
		}	
		return null;
	}
	
	/**
	 * Returns 1.0 when no font has the id, so an unknown font reads as unscaled.
	 */
	public static float GetFontScale(long id) {
		float result = 1.0f;
		if(m_FontInfo != null) {
			for ( xTTFONTINFO font : m_FontInfo) {
				if(font.id == id) {
					result = font.fScale;
					break;
				}
			}
		}	
		return result;
	}

	public static int GetHeight(short nFont, String szText)
	{
		return GetHeight(nFont, szText, 1.0f, 1.0f);
	}

	public static int GetHeight(short nFont, String szText, float hStretch, float vStretch)
	{
		return GetHeight(nFont, szText, hStretch, vStretch, 0.0f);
	}

	/**
	 * The height comes from the fixed string "Ay", which has a tall capital and a descender, then
	 * scaled and truncated. For example, a measured 20 with fScale 1.5 and vStretch 2 gives 60.
	 * Negative or unregistered fonts give 0.
	 */
	public static int GetHeight(short nFont, String szText, float hStretch, float vStretch, float rotation)
	{
		int nHeight = 0;
		if( nFont >= 0 ) {
			xTTFONTINFO xtfi = GetFontInfo( nFont );
			if( xtfi != null ) {
				SpriteFont ft = m_Faces.get( xtfi.iFace );
				nHeight = (int) (ft.MeasureStringY( "Ay" ) * xtfi.fScale * vStretch);
			}
		}
		return nHeight;
	}

	public static char GetIllegalCharReplacement() {
		return m_illegalCharReplacement;
	}
		
	/**
	 * Returns the lineheight attribute as loaded, not multiplied by fScale; 0 for negative or
	 * unknown fonts.
	 */
	public static int GetLineHeight(short nFont)
	{
		int nReturn = 0;
		if( nFont >= 0 ) {
			xTTFONTINFO xtfi = GetFontInfo( nFont );
			if( xtfi != null ) {
				nReturn = xtfi.iLineHeight;
			}
		}
		return nReturn;
	}

	public static short GetNumberOfFonts() {
		return (short) m_FontInfo.size();
	}

	// Returns the index of the font with the given tag, or the font count if none matches
	public static short GetFontIndex(String tagName) {
		short index = 0;
		for (xTTFONTINFO fi : m_FontInfo) {
			// The == test lets a null tag match a null argument; otherwise tags compare by equals.
			// The result is a position in m_FontInfo, not a font id.
			if(fi.tagname == tagName || (fi.tagname != null && fi.tagname.equals(tagName)))
				return index;
			index++;
		}
		return index;
	}
	
	/**
	 * Scaling is applied before truncation to int: a measured 7 with fScale 1.5 and hStretch 1
	 * gives 10.5, returned as 10.
	 */
	public static int GetWidth(short nFont, char text, float hStretch, float vStretch)
	{
		int nWidth = 0;
		if( nFont >= 0 ) {
			xTTFONTINFO xtfi = GetFontInfo( nFont );
			if( xtfi != null ) {
				SpriteFont ft = m_Faces.get( xtfi.iFace );
				nWidth = (int) (ft.MeasureStringX( String.valueOf(text) ) * xtfi.fScale * hStretch);
			}
		}
		return nWidth;
	}

	/**
	 * Valid colour codes are stripped before measuring so they take no width:
	 * "{255,000,000,255}Hi" is measured as "Hi". A '{' that does not start a valid code stays in
	 * the text.
	 */
	public static int GetWidth(short nFont, String text, float hStretch, float vStretch)
	{
		String buffer = "";
		char[] cc = text.toCharArray();
		for (int i = 0; i < cc.length; i++) {
			char c = cc[i];
			if(c == '{') {
				if( cSageFontSystem.IsValidColorCode( text, i ) ) {
					// Setting i one before the end of the code lets the loop's i++ land on the
					// first character after it.
					i = cSageFontSystem.FindEndOfCode(text, i) - 1;
					continue;
				}
			}			
			buffer += c;
		}
		
		return GetWidth(nFont, buffer, hStretch, vStretch, 0.0f);
	}

	/**
	 * Unlike the overload above, this measures the text as given, colour codes included.
	 */
	public static int GetWidth(short nFont, String text, float hStretch, float vStretch, float rotation) {
		int nWidth = 0;
		if( nFont >= 0 ) {
			xTTFONTINFO xtfi = GetFontInfo( nFont );
			if( xtfi != null ) {
				SpriteFont ft = m_Faces.get( xtfi.iFace );
				nWidth = (int) (ft.MeasureStringX( text ) * xtfi.fScale * hStretch);
			}
		}
		return nWidth;
	}
	
	/**
	 * Returns false when the resource is missing, when no Fonts element is found, or when no font
	 * entries were read. The batch slots are allocated here, so DrawText depends on this having
	 * run.
	 */
	public static boolean Initialize(String szFontFile) {
		m_xBatchText = new xBATCHTEXT[MAXBATCH];
		for (int i = 0; i < MAXBATCH; i++) {
			m_xBatchText[i] = new xBATCHTEXT();
		}
		
		List<xTTFONTINFO> nFontInfo = new ArrayList<xTTFONTINFO>();
	
		byte[] file = ResourceManager.getResource(szFontFile);
		if (file == null)
			return false;

		XmlReader xr = new XmlReader(new String(file), file.length);
		
		// Skip ahead to the "Fonts" element
		while (xr.Read()
				&& !(xr.NodeType == XmlReader.XmlNodeType_Element && 
					"Fonts"
							.equalsIgnoreCase(xr.Name))){}

		// The empty loop above stops either on the Fonts element or at the end of input; only the
		// end case is rejected here.
		if (xr.m_pos == xr.m_end) 
			return false;
		
		// Every element read after Fonts is taken as a font entry, and ids registered by an
		// earlier call are not collected again.
		while (xr.Read()) {
			switch (xr.NodeType) {
			case XmlReader.XmlNodeType_Element:
				xTTFONTINFO xInfo = LoadFontInfo(xr);
				if( GetFontInfo(xInfo.id) == null )
				{
					if(xInfo != null) {
						nFontInfo.add(xInfo);
					}
				}
				break;
			}
		}
		
		if(nFontInfo.size() == 0) {
			return false;
		}
	
		int nFaceCount = m_Faces.size();
	
		int i;
		int nInfoSize = nFontInfo.size();
		
		// Each entry's iFace becomes its face's index in m_Faces. A face the list already contains
		// is shared; otherwise the new face is appended and gets the next index. With 2 faces
		// loaded, two entries naming new files get 2 and 3.
		for (i = 0; i < nInfoSize; i++) {
			SpriteFont ft = new SpriteFont();
			
			ft.LoadFont(nFontInfo.get(i).sFile);

			// Reuse an already loaded face if the same font was loaded before
			if( m_Faces.contains(ft) )
			{
				int newIndex = m_Faces.indexOf(ft);
				nFontInfo.get(i).iFace = newIndex;
			}
			else
			{
				m_Faces.add( ft );
				// New faces draw '*' for characters they lack and add no extra line or character
				// spacing.
				ft.DefaultCharacter = '*';
				ft.LineSpacing = 0;
				ft.Spacing = 0;
				
				nFontInfo.get(i).iFace = nFaceCount;
				nFaceCount++;
			}
		}
	
		// Entries are registered only after faces are assigned, so each registered entry already
		// has its iFace.
		boolean boExists = false;
		for ( xTTFONTINFO xi : nFontInfo ) {
			boExists = false;
			xTTFONTINFO xc = null;
	
			// Entries are added as this loop goes, so a second entry in the same file with an id
			// already seen also finds a match here.
			for ( xTTFONTINFO existing : m_FontInfo) {
				if(xi.id == existing.id) {
					xc = existing;
					boExists = true;
					break;
				}
			}
	
			// An id already in m_FontInfo is skipped. Later entries are still registered.
			if( !boExists ) {
				m_FontInfo.add(xi);
			} else {
				Global.SAGE_ASSERT(xi.id == xc.id, "Font already exits in m_FontInfo");
				continue;
			}
		}
		return true;
	}
	
	/**
	 * An unknown id returns false after the assertion; a character is legal only if this font's
	 * own face contains it.
	 */
	public static boolean IsLegalGlyph(short nFont, char ch)
	{
		xTTFONTINFO xtfi = GetFontInfo( nFont );
		Global.SAGE_ASSERT(xtfi != null, "Undefined font");
		if( xtfi == null )
			return false;
		SpriteFont ft = m_Faces.get( xtfi.iFace );
		Global.SAGE_ASSERT(ft != null, "Undefined font face");
		
		return CanPrintText(ft, ch);
	}

	/**
	 * Returns true for "{default}" or for a 17-character code such as "{255,128,000,255}", whose
	 * closing '}' sits at offset 16 and whose digits sit at offsets 1, 5, 9 and 13. A code that
	 * would run past the string end returns false.
	 */
	public static boolean IsValidColorCode(String szText, int xStartPos) {
		int nEndOfString = szText.length();
		char[] cc = szText.toCharArray();
	
		Global.SAGE_ASSERT(xStartPos < nEndOfString, "out of bounds");
	
		if( cc[xStartPos] != '{' ) {
			return false;
		}
		
		String sComp = new String(szText.substring( xStartPos ));
		if( sComp.startsWith("{default}")) {
			return true;
		}
	
		if( xStartPos + SAGE_FONT_COLOR_CODE_LEN > nEndOfString ) {
			return false;
		}
	
		if ( cc[xStartPos + SAGE_FONT_COLOR_CODE_LEN - 1] != '}' ) {
			return false;
		}
	
		int ncc = 0;
		int i1 = 0, i2 = 0;
		for ( i1 = 0; i1 < 4; i1 ++ ) {
			// Field i1 starts one past the brace plus four characters for each earlier field:
			// three digits and a separator.
			ncc = xStartPos + i1 * 4 + 1;
			for ( i2 = 0; i2 < 3; i2 ++ ) {
				if( !( Global.INRANGE( cc[ ncc + i2 ], '0', '9' ) ) ) {
					return false;
				}
			}
		}
	
		return true;
	}

	/**
	 * True only when the id is registered and nonzero, and its face index lies within m_Faces;
	 * nothing is loaded here.
	 */
	public static boolean Load(int iFont) {
		xTTFONTINFO  xtf = GetFontInfo(iFont);
		if(xtf != null && xtf.id != 0) {
			if( xtf.iFace >= 0 && xtf.iFace < m_Faces.size() ) {
				return true;
			} else {
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Each empty attribute falls back to a default: 0 for numbers and colour channels (alpha
	 * included), 1.0 for scale, and null for file and tag. Non-numeric values make parseInt or
	 * parseLong throw NumberFormatException.
	 */
	public static xTTFONTINFO LoadFontInfo(XmlReader Node) {
		xTTFONTINFO Info = new xTTFONTINFO();
		
		Info.id = (!"".equals(Node.GetAttribute("id"))) ? Long.parseLong(Node.GetAttribute("id")) : 0;
		Info.iPointSize = (!"".equals( Node.GetAttribute("pointsize"))) ? Integer.parseInt(Node.GetAttribute("pointsize")) : 0;
		Info.iBaseline = (!"".equals( Node.GetAttribute("baseline"))) ? Integer.parseInt(Node.GetAttribute("baseline")) : 0;
		// Read in font color
		Info.color = new Color((!"".equals(Node.GetAttribute("r"))) ? Integer.parseInt(Node.GetAttribute("r")) : 0, (!"".equals(Node.GetAttribute("g"))) ? Integer.parseInt(Node.GetAttribute("g")) : 0, (!"".equals(Node.GetAttribute("b"))) ? Integer.parseInt(Node.GetAttribute("b")) : 0, (!"".equals(Node.GetAttribute("a"))) ? Integer.parseInt(Node.GetAttribute("a")) : 0);
		Info.iLineHeight = (!"".equals(Node.GetAttribute("lineheight"))) ? Integer.parseInt(Node.GetAttribute("lineheight")) : 0;
		// Read in font file name
		Info.sFile = (!"".equals(Node.GetAttribute("file"))) ? Node.GetAttribute("file") : null;
	
		Info.fScale = (!"".equals(Node.GetAttribute("scale"))) ? Global.StringToFloat(Node.GetAttribute("scale")) : 1.0f;
		Info.iYOffset = (!"".equals(Node.GetAttribute("yoffset"))) ? Integer.parseInt(Node.GetAttribute("yoffset")) : 0;
		Info.tagname = (!"".equals(Node.GetAttribute("tag"))) ? Node.GetAttribute("tag"): null;
	
		return Info;
	}

	public static void OnRelease() {
	}

	public static void OnRestore() {
	}

	/**
	 * Keeps each character that at least one face can print and swaps the rest for pcReplacement,
	 * so the length is unchanged. With no faces loaded, every character is replaced.
	 */
	public static String ReplaceUnsupportedCharacters(String strSrc, char pcReplacement) {
		
		String szReturn = "";
		char[] cc = strSrc.toCharArray();
		
		for (char c : cc) {
			boolean bPrintable = false;
			for( int i = 0; i < m_Faces.size() && !bPrintable; i++ ) {
				if( CanPrintText( m_Faces.get( i ), c ) ) {
					szReturn = szReturn.concat(String.valueOf(c));
					bPrintable = true;
					break;
				}
			}
			
			if( !bPrintable ) {
				szReturn = szReturn.concat(String.valueOf(pcReplacement));
			}
		}	
		
		return szReturn;
	}

	// Changes the scale of the font.
	public static void SetFontScale(long id, float fScale) {
		if(m_FontInfo != null) {
			for ( xTTFONTINFO font : m_FontInfo) {
				// Only the first font with the id changes, and an unknown id changes nothing;
				// later width and height measurements use the new value.
				if(font.id == id) {
					font.fScale = fScale;
					break;
				}
			}
		}
	}

	public static void SetIllegalCharReplacement(char c){
		m_illegalCharReplacement = c;
	}

	/**
	 * Drops characters no face can print, so the result can be shorter than the input; with no
	 * faces loaded it is empty.
	 */
	public static String StripUnsupportedCharacters(String strSrc) {
		
		String szReturn = "";
		
		char[] cc = strSrc.toCharArray();
		for (char c : cc) {
			for( int j = 0; j < m_Faces.size(); j++ ) {
				if( CanPrintText(m_Faces.get( j ), c) ) {
					szReturn = szReturn.concat(String.valueOf(c));
					break;
				}
			}
		}
	
		return szReturn;
	}
	
	/**
	 * Length of "{rrr,ggg,bbb,aaa}": a brace, four 3-digit fields, three commas and a closing
	 * brace, 1 + 12 + 3 + 1 = 17.
	 */
	public static int SAGE_FONT_COLOR_CODE_LEN = 17;

	/**
	 * Second result of parse_color_code; read it right after the call, before another parse
	 * overwrites it.
	 */
	public static int color_pos = 0;
	
	/* Parses a "{rrr,ggg,bbb,aaa}" or "{default}" color code and stores the position after it in color_pos */
	public static Color parse_color_code(String szSource, int xStartPosition, Color fontColor) {

		String sComp = new String(szSource.substring( xStartPosition ));
		if( sComp.startsWith("{default}")) {
			// For "{default}" the font's own colour is returned unchanged and color_pos moves past
			// its 9 characters.
			color_pos = xStartPosition + "{default}".length();
			return fontColor;
		}

		// Each field is read up to the next separator and the last up to '}'. For
		// "{255,128,000,255}" at 0 this gives 255, 128, 0, 255 and color_pos 17. color_pos assumes
		// the fixed 17-character form, so the code should pass IsValidColorCode first.
		sComp = new String(szSource.substring( xStartPosition + 1));
		int pos = sComp.indexOf(',');
		String sRed = new String(sComp.substring(0, pos));
		int red = Integer.parseInt(sRed);
		
		sComp = new String(sComp.substring(  pos + 1));
		pos = sComp.indexOf(',');
		String sGreen = new String(sComp.substring(0, pos));
		int green = Integer.parseInt(sGreen);
		
		sComp = new String(sComp.substring(  pos + 1));
		pos = sComp.indexOf(',');
		String sBlue = new String(sComp.substring(0, pos));
		int blue = Integer.parseInt(sBlue);

		sComp = new String(sComp.substring(  pos + 1));
		pos = sComp.indexOf('}');
		String sAlpha = new String(sComp.substring(0, pos));
		int alpha = Integer.parseInt(sAlpha);

		color_pos = xStartPosition + SAGE_FONT_COLOR_CODE_LEN;
		return new Color(red, green, blue, alpha);
	}

}
