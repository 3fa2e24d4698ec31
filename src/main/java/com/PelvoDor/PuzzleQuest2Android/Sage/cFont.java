package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteFont;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

public class cFont {
	public static final long FF_LEFT         = 1<<0;
	public static final long FF_RIGHT        = 1<<1;
	public static final long FF_CENTER		 = 1<<2;
	public static final long FF_CENTRE		 = 1<<2;
	public static final long FF_TOP          = 1<<3;
	public static final long FF_VCENTER      = 1<<4;
	public static final long FF_VCENTRE     = 1<<4;
	public static final long FF_BOTTOM       = 1<<5;
	public static final long FF_ELLIPSIS	 = 1<<6;
	public static final long FF_DROPLEFT     = 1<<7;
	public static final long FF_DROPCENTER	 = 1<<8;
	public static final long FF_DROPCENTRE   = 1<<8;
	public static final long FF_DROPSHADOW   = 1<<9;
	public static final long FF_KEYLINE      = 1<<10;
	public static final long FF_SINGLELINE   = 1<<11;
	/**
	 * FF_OUTLINE shares bit 10 with FF_KEYLINE, so these two flags cannot be told apart. The
	 * CENTRE spellings are aliases of the CENTER ones.
	 */
	public static final long FF_OUTLINE      = 1<<10;
	
	public static final long FF_DEFAULT      = FF_LEFT | FF_TOP;
	
	
	protected short m_nFont;
	protected short m_nLineSpacing;
	
	private static char[] break_chars = { '-' };
	private static char[] nl_chars = { '\n','\n','\r' };
	private static char[] french_punc_chars = { ':', '!', '?', ';', '?' };
	
	/**
	 * Leaves m_nLineSpacing at 0 until xInitialize runs. xDrawFast and xDrawLine clamp it to at
	 * least 1.
	 */
	public cFont()
	{
		m_nFont = 0;
	}
	
	public cFont(short n)
	{
		xInitialize(n);
	}
	
	/**
	 * Cuts str where a line's pixel width would pass width, and appends ellipsis. Widths restart
	 * at each '\n', and colour codes are not measured. Example: width 100 and ellipsis 12 px. If
	 * the character at index 8 brings the total to 92, then 92 + 12 > 100 records 8. When a later
	 * character passes 100, the result is str[0, 8) + ellipsis. Text that never passes width comes
	 * back unchanged.
	 */
	public String ConstrainStringWidth(String str, int width, float sx, float sy, String ellipsis)
	{		
		int ellipsis_pos = str.length();
		int break_pos = str.length();
		int string_length = str.length();
		int ellipsis_width = cSageFontSystem.GetWidth(m_nFont, ellipsis, sx, sy);
		int index = 0;
		int pixel_accum = 0;
		String return_str = str;
		
		char[] characters = str.toCharArray();
		// The loop ends at the first cut, because break_pos then differs from string_length.
		while (	( index < string_length )&& ( break_pos == string_length ) )
		{
			char cChar = characters[index];
			//just strip entire format codes for this method
			if ( ( cChar == '{' ) && ( cSageFontSystem.IsValidColorCode(str, index)))
			{
				// index jumps to the end of the code without ++, so FindEndOfCode must return a
				// position past the '{'.
				index = cSageFontSystem.FindEndOfCode( str, index );
				cChar = ( index < string_length ) ? characters[index] : cChar;
				continue;
			}
			else if (cChar == '\n')
			{
				pixel_accum = 0;
			}
			else
			{
				pixel_accum += cSageFontSystem.GetWidth(m_nFont, cChar, sx, sy);
			}
			
			// A zero-width ellipsis leaves ellipsis_pos unset, so the cut falls at the overflowing
			// character itself.
			if ( ( ellipsis_width > 0 ) && ( ellipsis_pos == string_length ) && ( ( pixel_accum + ellipsis_width ) > width ) )
			{
				//record the position of the last/lower-most character from which we should split the sentence
				ellipsis_pos = index;
			}
			//IF we should be split at this point
			if ( pixel_accum > width )
			{
				//THE split is at the 'ellipsied' position or the width exceed, which ever is less This should lead to
				//the ellipsis being used when there is enough text to hit the specified max_width
				break_pos = Math.min(index, ellipsis_pos);
				
				return_str = new String(str.substring(0, break_pos)) + ellipsis;
			}
			
			index++;
		}
		
		return return_str;
	}
	
	public boolean Load()           
	{
		return cSageFontSystem.Load(m_nFont);
	}
	
	/**
	 * Acts only when there are at least two lines and the last one is non-empty and has no break.
	 * previous_break ends as the second-to-last break in the line before it, or 0 if that line has
	 * fewer than two.
	 */
	protected void PerformOrphanCheck( ArrayList<String> text_lines, int sx )
	{
		int len = text_lines.size();
		if ( len > 1 )
		{
			String first = text_lines.get( len - 2 );
			String last = text_lines.get( len - 1);
			if ( ( null != last ) && ( !"".equals(last) ) )
			{
				
				int last_break = 0;
				int new_last_break = 0;
				int previous_break = 0;
				if ( Global.npos == GetNextBreak( last, 0 ) )
				{
					//find the last two breaks of the second to last line
					while ( Global.npos != (new_last_break = GetNextBreak( first, new_last_break ) ) )
					{
						previous_break = last_break;
						last_break = new_last_break;
					}
				}
				else
				{	//get do nothing.
					return;
				}
				String first_section = new String(first.substring(previous_break, first.length()));
				if ( xGetLength( first_section + last ) < sx )
				{
					first_section = new String(first.substring(0, previous_break));
				}
			}
		}
	}       
	
	public void Unload() { }
	
	public float getFontScale()
	{
		return cSageFontSystem.GetFontScale(m_nFont);
	}
	
	public void setFontScale(float scale)
	{
		cSageFontSystem.SetFontScale(m_nFont, scale);
		
	}
	
	/**
	  @param	pText							: Text to wrap and calculate height and length.
	  @param	sx								: X dimension.

	  @return	r								: Area of text when x-dimension = sx.
	 */
	public Rectangle xCalculateRect( String pText, short sx)
	{
		ArrayList<String> lines = xReformatStrings( pText, sx, cSageFontSystem.REFORMAT_MAXLINES, false, 1.0f, 1.0f);
		short line_n = xGetLineSpacing();
		short index = (short)lines.size();
		Rectangle r = new Rectangle();
		
		r.X=0;
		r.Y=0;
		
		// Wraps at sx with up to 32 lines. Empty text gives 1x1, and one line is as wide as its
		// text. More lines take the full sx and add 1 px between lines, so 3 lines at spacing 20
		// give 3*20 + 2 = 62.
		if( index <= 0 )
		{
			r.Width = 1;
			r.Height= 1;
		}
		else if( index == 1 )
		{
			r.Width = xGetLength(pText, 1.0f, 1.0f);
			r.Height= line_n;
		}
		else
		{
			r.Width = sx;
			r.Height= (index*line_n) + ((index - 1) * 1 );
		}
		return r;
	}

	/**
	  Simple DRAW function. This function will format a string using any of the
	  supplied FF_ formatting flags.
	  @param	x								: Left-most screen coordinate for draw point.
	  @param	y								: Top-most screen coordinate for draw point.
	  @param	sx								: Width of string as formatting space.
	  @param	sy								: Height of string as formatting space.
	  @param	pText							: Text to be drawn.
	  @param	flags							: Text formatting flags.
	  @param	alpha							: Draw transparency (255 = opaque, 0 = transparent).
	  @param	draw_mode						: DRAW_MODE_NORMAL, MASK etc
	  @param	sxi								: X-dimension sub pixel scale.
	  @param	syi								: Y-dimension sub pixel scale.
	  @param	tint							: Tint colour.
	 */
	public void xDraw( short x, short y, short sx, short sy, String pText, long flags, short alpha, byte draw_mode, float sxi, float syi, int tint)
	{
			// Nothing is drawn at alpha 0 unless draw_mode is 1.
			if ( (alpha != 0) || (draw_mode == 1) )
			{
				ArrayList<String> pDest = null;
				short line_n = (short) Math.max( 1, xGetHeight(pText, sxi, syi) );
				short font_line_n = line_n;
				// Pulls the block line height toward the scaled line spacing. With spacing 20 and
				// sxi 1, a text height of 24 becomes 24 + (24 - 20) = 28, and 16 becomes 16 - (16
				// - 20) = 20. Only the vertical alignment below uses font_line_n.
				if ( font_line_n > m_nLineSpacing )
				{
					font_line_n += (short) (font_line_n - ( (sxi != 1.0f) ? m_nLineSpacing * sxi : m_nLineSpacing  ) );
				}
				else if ( font_line_n < m_nLineSpacing )
				{
					font_line_n -= (short) (font_line_n - ( (sxi != 1.0f) ? m_nLineSpacing * sxi : m_nLineSpacing  ) );
				}
				
				short array_size = 1;
				short index = 1;
				int noreformat = 1;
				if (/*UNARY*/ ( (flags & FF_SINGLELINE) == 0 ) )
				{
					// As many lines as fit in sy at line_n each, capped at 32 and never below 1.
					// When only one fits, the text is drawn unwrapped.
					array_size = (short) Math.min( cSageFontSystem.REFORMAT_MAXLINES, (sy / line_n) );
					if ( array_size < 1 )
					{
						array_size = 1;
					}
					if ( array_size == 1 )
					{
						flags |= FF_SINGLELINE;
					}
				}
				boolean force_single = ( flags & FF_ELLIPSIS) != 0;
				if (/*UNARY*/ ( (flags & FF_SINGLELINE) == 0 ) )
				{
					// Wraps to three fifths of the box width (sx 200 gives 120 px lines) and at
					// most array_size lines. FF_ELLIPSIS asks the wrapper to shorten text that
					// this limit cuts off.
					pDest = xReformatStrings( pText, sx * 3/5, array_size, force_single, sxi, syi);
					index = (short) pDest.size();
					if ( index == 1 )
					{
						flags |= FF_SINGLELINE;
					}
				}
				
				noreformat = ( (flags & FF_SINGLELINE) != 0 ) ? 1 : 0;
				/* Need to do any alignment before the call down to the sage layer */
				if( (flags & FF_CENTER) != 0 )
				{
					x += sx >> 1;
				}
				else if( (flags & FF_RIGHT) != 0 )
				{
					// Right alignment targets the last pixel column of the box, sx - 1 from x.
					x += sx - 1;
				}
				if( (flags & FF_VCENTER) != 0 )
				{
					y += (sy >> 1) - ((font_line_n*index)>>1);
				}
				else if( (flags & FF_BOTTOM) != 0 )
				{
					y += sy - 1 - (font_line_n*index);
				}
				
				// Single-line output draws pText whole, not pDest. x already points at the box
				// centre or right edge, and subtracting the text width, or half of it, gives the
				// left start.
				if ( 0 != noreformat )
				{
					if ( (flags & FF_CENTER) != 0 )
					{
						x -= xGetLength(pText, sxi, syi) >> 1;
					}
					else if ((flags & FF_RIGHT) != 0)
					{
						x -= xGetLength(pText, sxi, syi);
					}
					
					cSageFontSystem.DrawText( m_nFont, pText, x, y, sxi, syi, draw_mode, alpha, 0, tint);
				}
				else
				{
					
					// The first line starts step/index below y, where step is line_n less the
					// spacing lost to scaling when sxi < 1. Example: line_n 20, spacing 20 and sxi
					// 0.5 give step 20 - (20 - 10) = 10, so with 3 lines the first sits at y + 3
					// and each next one 10 lower.
					short yi = (short) (y + (int) (line_n - (sxi < 1.0f ? m_nLineSpacing - (m_nLineSpacing * sxi) : 0) ) / Math.max( 1, index ));
					
					for( short lp=0; lp<index; lp++ )
					{
						short xi = x;
						
						//switch between multiline alignment modes here
						if ( (flags & FF_CENTER) != 0 )
						{
							xi -= xGetLength(pDest.get(lp), sxi, syi) >> 1;
						}
						else if( (flags & FF_RIGHT) != 0 )
						{
							xi -= xGetLength(pDest.get(lp), sxi, syi);
						}
						
						cSageFontSystem.DrawText( m_nFont, pDest.get(lp), xi, yi, sxi, syi, draw_mode, alpha, 0, tint);
						yi += (int) (line_n - (sxi < 1.0f ? m_nLineSpacing - (m_nLineSpacing * sxi) : 0) );
					}
				}
			}
	}
	
	/**
	  This function will draw multiple lines of text in the form of an array to the
	  current rendering surface. The function currently supports the following flags :-
	  FF_LEFT FF_RIGHT FF_CENTER FF_TOP FF_BOTTOM FF_VCENTER

	  @param	x								: Left-most screen coordinate for draw point.
	  @param	y								: Top-most screen coordinate for draw point.
	  @param	sx								: Width of string as formatting space.
	  @param	sy								: Height of string as formatting space.
	  @param	text_lines						: Text array to be drawn.
	  @param	flags							: Text formatting flags.
	  @param	alpha							: Draw transparency (255 = opaque, 0 = transparent).
	 */
	public void xDrawFast( short x, short y, short sx, short sy, ArrayList<String> text_lines, long flags, short alpha )
	{
		
		// Returns at alpha 0 or with a negative font index. Missing font info also draws nothing.
		if ( (alpha == 0) || (m_nFont < 0) )
			return;
		xTTFONTINFO font_info = cSageFontSystem.GetFontInfo(m_nFont);
		SpriteFont sf = null;
		if( font_info != null )
		{
			short line_n = (short) Math.max( 1, m_nLineSpacing );
			short index = (short) text_lines.size();
			
			//alignment modes here
			if ( (flags & FF_CENTER) != 0 )
			{
				x += sx >> 1;
			}
			else if ( (flags & FF_RIGHT) != 0 )
			{
				x += sx-1;
			}
			if ( (flags & FF_VCENTER) != 0 )
			{
				y = (short) (y + ((sy >> 1) - ((line_n * index) >> 1)));
			}
			else if ((flags & FF_BOTTOM) != 0 )
			{
				// Example: sy 100, line_n 20 and 3 lines give y + 99 - 60 = 39.
				y = (short) (y + (sy - 1 - (line_n * index)));
			}
				Color color = new Color(font_info.color);
				color.setAlpha( alpha );
				for ( short lp = 0; lp < index; lp++ )
				{
					short next_x = x;
					String line = text_lines.get(lp);
					if ( ( null != line ) && ( !line.equals("") ) )
					{
						//switch between multiline alignment modes here
						if ( (flags & FF_CENTER) != 0 )
						{
							next_x -= xGetLength(line, 1.0f, 1.0f) >> 1;
						}
						else if ( (flags & FF_RIGHT) != 0 )
						{
							next_x -= xGetLength(line, 1.0f, 1.0f);
						}
						
						Color current_color = new Color(color);
						int last_code_pos = 0;
						ArrayList<Color> colors = new ArrayList<Color>();
						ArrayList<String> strings = new ArrayList<String>();
						
						for ( int i = 0; i < line.length(); ++i )
						{
							// Splits the line into runs at each valid colour code. The run before
							// a code keeps the current colour, and no run is emitted for a code at
							// position 0.
							if ( ( line.toCharArray()[i] == '{') && ( cSageFontSystem.IsValidColorCode( line, i ) ) )
							{
								if ( i != 0 )
								{
									colors.add(current_color);
									strings.add(new String(line.substring( last_code_pos, i )));
								}
								
								//the parsed colour carries over to the following lines
								color = cSageFontSystem.parse_color_code( line, i, font_info.color);
								// color_pos is a static field of cSageFontSystem, read here as the
								// end of the parsed code; keep this read directly after the parse
								// call.
								last_code_pos = cSageFontSystem.color_pos;
								//Set i to be one less than the color_pos so that it will
								//be in correct place in the next iteration.
								current_color = new Color(color);
								i = last_code_pos - 1;
							}
						}
						//remember that last string and push it on the end
						colors.add(current_color);
						strings.add(new String(line.substring( last_code_pos, line.length())));
						sf = cSageFontSystem.m_Faces.get(font_info.iFace);
						
						//now print the strings.
						for ( int i = 0; i < colors.size(); ++i )
						{
							AssetManager.DrawString(sf, strings.get(i), new Vector2( next_x, font_info.iYOffset + y), colors.get(i), font_info.fScale);
							// Each run advances by its measured width times fScale, truncated to
							// whole pixels per run.
							next_x += (int) (sf.MeasureStringX(strings.get(i)) * font_info.fScale);
						}
						// Moves down by the fixed line spacing, not by the measured text height.
						y += line_n;
					}
					else
					{
						// An empty or null line ends the whole draw, and later lines in text_lines are
						// not drawn.
						break;
					}
					
				}
			}
		}
	
	/**
	  This function draws a single line of text. The colour parameter replaces
	  the font colour unless it is magenta, in which case the font colour is used.

	  @param	x								: Left-most screen coordinate for draw point.
	  @param	y								: Top-most screen coordinate for draw point.
	  @param	sx								: Width of string as formatting space.
	  @param	sy								: Height of string as formatting space.
	  @param	pText							: Text to be drawn.
	  @param	flags							: Text formatting flags.
	  @param	alpha							: Draw transparency (255 = opaque, 0 = transparent).
	  @param	news							: Text colour (magenta for the font colour).

	  @return	Color							: Colour left at the end of the string.
	 */
	public Color xDrawLine( short x, short y, short sx, short sy, String pText, long flags, short alpha, Color news)
	{
		// Returns news unchanged for zero alpha, a negative font index, null text, or missing font
		// info.
		if ( (alpha == 0) || (m_nFont < 0) )
			return news;
		if ( pText == null )
			return news;
		xTTFONTINFO font_info = cSageFontSystem.GetFontInfo(m_nFont);
		SpriteFont sf = null;
		if( font_info != null )
		{
			// One line only, so vertical centring and bottom alignment use a single line height.
			short index = 1;
			
			short line_n = (short) Math.max( 1, m_nLineSpacing );
			
			/* Need to do any alignment before the call down to the sage layer */
			if ( (flags & FF_CENTER) != 0 )
			{
				x += sx >> 1;
			}
			else if ( (flags & FF_RIGHT) != 0 )
			{
				x += sx-1;
			}
			if ( (flags & FF_VCENTER) != 0 )
			{
				y += (sy >> 1) - ((line_n * index) >> 1);
			}
			else if ((flags & FF_BOTTOM) != 0 )
			{
				y += sy - 1 - (line_n * index >> 1);
			}
			short yi = y;
			short xi = x;
			
			Color output_color = news;
			
			// == compares references, so only the Color.Magenta object itself selects the font
			// colour, not an equal colour built elsewhere.
			if ((news == Color.Magenta) || output_color == Color.Magenta)
			{
				output_color = font_info.color;
			}
			
			output_color.setAlpha(alpha);
			
			if ( (flags & FF_CENTER) != 0 )
			{
				xi -= xGetLength(pText, 1.0f, 1.0f) >> 1;
			}
			else if ( (flags & FF_RIGHT) != 0 )
			{
				xi -= xGetLength(pText, 1.0f, 1.0f);
			}
			Color current_color = new Color(output_color.getRInt(), output_color.getGInt(), output_color.getBInt(), output_color.getAInt());
			int last_code_pos = 0;
			ArrayList<Color> colors = new ArrayList<Color>();
			ArrayList<String> strings = new ArrayList<String>();
			
			for ( int i = 0; i < pText.length(); ++i )
			{
				if ( ( pText.toCharArray()[i] == '{') && ( cSageFontSystem.IsValidColorCode( pText, i ) ) )
				{
					if ( i != 0 )
					{
						colors.add(current_color);
						strings.add(new String(pText.substring( last_code_pos, i )));
					}
					
					current_color = cSageFontSystem.parse_color_code( pText, i, font_info.color);
					last_code_pos = cSageFontSystem.color_pos;
					//Set i to be one less than the color_pos so that it will
					//be in correct place in the next iteration.
					current_color = new Color(current_color.getRInt(), current_color.getGInt(), current_color.getBInt(), current_color.getAInt());
					i = last_code_pos - 1;
				}
			}
			//remember that last string and push it on the end
			colors.add(current_color);
			strings.add(new String(pText.substring( last_code_pos, pText.length())));
			sf = cSageFontSystem.m_Faces.get(font_info.iFace);
			
			//now print the strings.
			for ( int i = 0; i < colors.size(); ++i )
			{
				AssetManager.DrawString(sf, strings.get(i), new Vector2( xi, font_info.iYOffset + yi), colors.get(i), font_info.fScale);
				xi += (int) (sf.MeasureStringX(strings.get(i)) * font_info.fScale);
			}
			
			//return the colour that was left at the end of the string (for drawing punctuation and the like);
			return colors.get(colors.size() - 1);
			
		}
		return news;
	}
	
	public short xGetFontIndex()       
	{
		return m_nFont;
	}
	public short xGetHeight( String str )
	{
		return xGetHeight(str, 1.0f, 1.0f);
	}
	
	/**
	  This function calculates the height of a supplied string
	  in pixels. Optional scaling values mimic those used in the Draw functions.
	  @param	str								: String for evaluation.
	  @param	scale_width						: Horizontal scaling.
	  @param	scale_height					: Vertical scaling.

	  @return	short							: Height of string in pixels.
	 */
	public short xGetHeight( String str, float scale_width, float scale_height )
	{
		return (short)cSageFontSystem.GetHeight(m_nFont, str, scale_width, scale_height);
	}
	
	public short xGetLength( String str )
	{
		return xGetLength(str, 1.0f, 1.0f);
	}
	
	public short xGetLength( String str, float scale_width, float scale_height )
	{
		return (short)cSageFontSystem.GetWidth(m_nFont, str, scale_width, scale_height);
	}
	
	public short xGetLineSpacing()     
	{
		return m_nLineSpacing;
	}
	
	public void xSetLineSpacing(short n)
	{
		m_nLineSpacing = n;
	}
	
	public short xInitialize(short n)         
	{
		m_nFont = n;
		m_nLineSpacing = (short)cSageFontSystem.GetLineHeight(m_nFont);
		// When the font system reports no line height, the height of "Ay" plus a quarter is used,
		// so a height of 16 gives 20. The method always returns 0.
		if ( m_nLineSpacing <= 0 )
		{
			//fake it until you make it
			m_nLineSpacing = xGetHeight("Ay");
			m_nLineSpacing += m_nLineSpacing / 4;
		}
		return 0;
	}
	
	/**
	  This function takes a complete string of text and splits it into
	  multiple lines for the renderer.

	  @param	incoming						: String to be split.
	  @param	line_length						: Hard pixel length of lines.
	  @param	max_line_count					: Maximum stored lines (0 for no limit).
	  @param	ellipsis_force					: Append an ellipsis when the line limit cuts the text short.
	  @param	scaleX							: X-dimension sub pixel scale.
	  @param	scaleY							: Y-dimension sub pixel scale.
	 */
	public ArrayList<String> xReformatStrings(String incoming, int line_length, int max_line_count, boolean ellipsis_force, float scaleX, float scaleY)
	{
		ArrayList<String> result = new ArrayList<String>();
		
		if ( ( incoming == null ) || ( incoming.equals("") ) )
		{
			return result;
		}
		
		if ( line_length <= 0 )
		{
			return result;
		}
		
		//line-handling
		int line_x = 0;
		String line = "";
		int next_break = 0;
		
		//variables to hold strings
		String line_segment;
		
		//generic counters
		int start = 0;
		boolean added_ellipsis = false;
		
		//pre-extract lengths used when validating incoming data.
		int incoming_length = incoming.length();
		
		char[] chars = incoming.toCharArray();
		
		/*	
		Algorithm:
			1) split the string into words delimited by spaces, or forced newlines
			2) length up until the first divider
			3) if we are still on the same line, append line with the postfix, change new_line flag to true (false otherwise)
			4) if the length of this append is still on the same line
			5) append to line and move onto new word else
			6) if the index > the number of indices in the incoming string, post fix the ellipsis, terminate
			7) else if the line count exceeds
			8) append the ellipsis and terminate search
			9) length of postfix at the start of a new line start the new line with the postfix
			10) append line push onto outgoing and move onto new word loop
		 */
		
		while ( ( start != Global.npos ) && ( start < incoming_length ) && ( ( 0 == max_line_count ) || ( result.size() <= max_line_count ) ) )
		{
			next_break = GetNextBreak(incoming, start);
			// define believable / reasonable defaults for the below variables
			boolean new_line = false;
			char current_char = 0;
			
			if ( ( Global.npos != next_break ) && ( next_break > 0 ) )
			{
				//remember the character before the break for forced new line detection
				current_char = chars[next_break - 1];
			}
			
			// With no further break, or a break at 0, the rest of the string becomes the segment.
			if ( ( Global.npos == next_break ) || ( 0 == next_break ) )
			{
				line_segment = "" + new String(incoming.substring(start, incoming.length()));
			}
			else
			{
				line_segment = "" + new String(incoming.substring(start, next_break));
			}
			
			int width = xGetLength(line_segment, scaleX, scaleY);
			// A segment ending in '\n' that still fits is appended and then closes the line, so
			// the newline stays in the line text.
			if ( ( width + line_x <= line_length ) && ( '\n' == current_char ) )
			{
				new_line = true;
				line += line_segment;
				line_segment = "";
			}
			else if ( width + line_x > line_length )
			{
				new_line = true;
			}
			
			if ( new_line )
			{
				// Empty lines are never pushed, for example when the very first segment overflows.
				if ( ( null != line ) && !"".equals( line ) )
				{
					result.add(line);
				}
				line = "";
				line_x = 0;
				// Stops once max_line_count lines are stored. With ellipsis_force set, the last
				// line is then marked for shortening.
				if ( ( max_line_count > 0 ) && ( result.size() >= max_line_count ) )
				{
					if ( ellipsis_force )
					{
						added_ellipsis = true;
					}
					
					break;
				}
				else if ( start >= incoming_length )
				{
					if ( ellipsis_force )
					{
						added_ellipsis = true;
					}
					
					break;
				}
				else
				{
					//recalculate the width for the next line
					width = xGetLength(line_segment, scaleX, scaleY);
				}
			}
			
			line_x += width;
			line += line_segment;
			start = next_break;
		}
		
		// The last partial line is appended after the loop, including when it is empty, unless
		// max_line_count lines are already stored.
		if ( ( null != line ) && ( ( 0 == max_line_count ) || ( result.size() < max_line_count ) ) )
		{
			result.add(line);
		}
		
		if ( added_ellipsis && ( result.size() != 0 ) )
		{
			//shorten the last line until the ellipsis fits
			short ellipsis_width = xGetLength(" ...", scaleX, scaleY);
			String last_line = result.get(result.size() - 1);
			int cut;
			// Trims the last line one character at a time until it plus " ..." fits line_length.
			// If no prefix fits, the line is left as it is.
			for ( cut = last_line.length(); ( cut > 0 ) && ( xGetLength(new String(last_line.substring(0, cut)), scaleX, scaleY) + ellipsis_width > line_length ); --cut )
			{
			}
			if ( cut > 0 )
			{
				result.set(result.size() - 1, new String(last_line.substring(0, cut)) + " ...");
			}
		}
		else if ( cTextSystem.GetInstance().GetLanguage() != cTextSystem.k_nLanguageJapanese )
		{
			// Do a simple orphan check wherein we are trying to split the last word of the second to last line
			PerformOrphanCheck( result, line_length );
		}
		
		// Runs last so that it sees the final line split.
		apply_format_tags( result );
		return result;
	}
	
	/**
	 * Carries colour codes across line breaks. Once a valid code has been seen, each later line is
	 * prefixed with the last code found so far, and is then scanned for newer ones.
	 */
	public static void apply_format_tags(ArrayList<String> text_lines)
	{
		boolean substitute = false;
		String color_sub = "";
		int size = text_lines.size();
		for ( int i = 0; i < size; ++i )
		{
			String current = text_lines.get(i);
			if ( substitute )
			{
				current = color_sub + current;
				text_lines.set(i, current);
			}
			
			int len = current.length();
			//locate the last valid colour code in this line
			for ( int pos = 0; (pos < len); )
			{
				pos = current.indexOf(123 /*'{'*/, pos);
				if ( -1 == pos )
				{
					break;
				}
				if ( cSageFontSystem.IsValidColorCode( current, pos) )
				{
					int start_pos = pos;
					// pos moves past the whole code, so the scan does not restart inside it.
					pos = cSageFontSystem.FindEndOfCode( current, pos );
					color_sub = new String(current.substring( start_pos, pos ));
					substitute = true;
				}
				else
				{
					pos += 1;
				}
			}
		}
	}
	
	/**Finds the position just after the next word break in the text, or
	 * Global.npos if there is none.
	 * @param text
	 * @param start
	 * @return
	 */
	public static int GetNextBreak(String text, int start)
	{
		char[] char_array = text.toCharArray();
		int break_location = Global.npos;
		switch(cTextSystem.GetInstance().GetLanguage())
		{
			case cTextSystem.k_nLanguageFrench:
			{
				if ( ( Global.npos == start )|| ( start >= text.length() ) )
				{
					break;
				}
				
				//every time a '{' character is encountered we need to check to see if it is a colour
				if ( ( char_array[start] == '{' ) && ( cSageFontSystem.IsValidColorCode( text, start) ) )
				{
					start = cSageFontSystem.FindEndOfCode(text, start);
				}
				
				break_location = FindBreak( text, start );
				
				// In French a space comes before : ! ? ;, so a break followed by one of them is
				// passed over and the search resumes after it. This keeps the mark on the same
				// line as its word.
				while ( ( 0 <= break_location ) && ( break_location < text.length() ) && 
						(Contains(french_punc_chars, char_array[break_location]) ) )
				{ // check for the occurance of any french punctuation
					start = break_location + 1;
					break_location = FindBreak( text, start );
				}
				if ( break_location < 0 )
				{
					break_location = Global.npos;
				}
				// With no space or newline left, falls back to the first hyphen at or after start
				// and breaks just after it.
				if ( Global.npos == break_location )
				{
					break_location = IndexOfAny( char_array, break_chars, start );
					if ( ( break_location >= 0 ) && ( Global.npos != break_location ) )
					{
						return break_location + 1;
					}
					else
					{
						break_location = Global.npos;
					}
				}
				
				break;
			}
			case cTextSystem.k_nLanguageJapanese:
			{
				// Japanese breaks after a space, a newline, or any character in the kanji and kana
				// range that is_japanese_punctuation does not list, so a line may end after almost
				// any character. Colour codes are not skipped here. Returns Global.npos when no
				// break is found.
				while ( ( Global.npos != start ) && ( start < text.length() ) )
				{
					
					//break after spaces, newlines and any kanji or kana that is not punctuation
					char break_check = char_array[start];
					if ( (break_check == ' ') ||
						(break_check == '\n') ||
						(is_kanji_hiragana_katakana((short)break_check) && !(is_japanese_punctuation((short)break_check)) ) )
					{
						break_location = start + 1;
						break;
					}
					++start;
				}
				break;
			}
			default:
			{
				if ( ( Global.npos == start ) || ( start >= text.length() ) )
				{
					break;
				}
				// A colour code at start is skipped whole, so the break search begins after the
				// code.
				if ( ( ( char_array[start] == '{' ) && ( cSageFontSystem.IsValidColorCode( text, start) ) ) )
				{
					start = cSageFontSystem.FindEndOfCode(text, start);
				}
				break_location = FindBreak( text, start );
				if ( break_location < 0 )
				{
					break_location = Global.npos;
				}
				if ( Global.npos == break_location )
				{
					break_location = IndexOfAny( char_array, break_chars, start );
					if ( ( break_location >= 0 ) && ( Global.npos != break_location ) )
					{
						return break_location + 1;
					}
					else
					{
						break_location = Global.npos;
					}
				}
				break;	
			}
		}
		
		return break_location;
	}
	
	private static boolean is_japanese_punctuation(short character)
	{
		return ( ( character == 0x2026 ) || //horizonatal ellipsis
			( (character) == 0x3001 ) || //ideographic comma
			( (character) == 0x3002 ) || //ideographic full stop
			( (character) == 0x003F ) || //question mark
			( (character) == 0x0021 ) ); //exclamation mark
	}
	
	private static boolean is_kanji_hiragana_katakana(short character)
	{
		return Global.INRANGE((character & 0xFFFF), 0x2000, 0x9fff);
	}
	
	/**
	 * Returns the index just after the first space or newline at or after start, or Global.npos if
	 * there is none.
	 */
	public static int FindBreak(String text, int start)
	{
		char[] char_array = text.toCharArray();
		int index = start;
		while ( ( Global.npos != index ) && ( index < text.length() ) )
		{
			char break_check = char_array[index];
			if ( (break_check == ' ' ) || (break_check == '\n' ) )
			{
				index += 1;
				return index;
			}
			index++;
		}
		return Global.npos;
	}
	
	public static boolean Contains(char[] char_array, char item)
	{
		for ( int i = 0; i < char_array.length; ++i )
		{
			if ( char_array[i] == item )
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Index of the first character at or after start that matches any delimiter, or -1.
	 */
	public static int IndexOfAny(char[] character, char[] delimiters, int start)
	{
		for ( int index = start; index < character.length; ++index )
		{
			for ( int dindex = 0; dindex < delimiters.length; ++dindex )
			{
				if ( delimiters[dindex] == character[index] )
				{
					return index;
				}
			}
		}
		return -1;
	}
	
	public static int get_num_pages( String key, String font_tag, short font_width, short max_px_height )
	{
		int num_pages = 0;
		AssetFont af = (AssetFont)AssetManager.raw_assets.GetAsset(font_tag);
		if ( af == null )
		{
			Global.SAGE_ASSERT( af != null,"get_num_pages could not get font from tag");
		}
		if ( af != null )
		{
			String string = cTextSystem.GetInstance().GetText(key);
			ArrayList<String> lines = af.GetFont().xReformatStrings( string, font_width, 0, false, 1.0f, 1.0f );
			int line_count = af.GetFont().xGetLineSpacing() * lines.size();
			// Pages = ceil(total line pixels / max_px_height). Example: 10 lines at spacing 20 in
			// 90 px give ceil(200 / 90) = 3. Returns 0 when the font tag is not found.
			num_pages = (int) Math.ceil((float)line_count / (float)max_px_height);
		}
		return num_pages;
	}
	
	public static String get_page( String key, String font_tag, short font_width, short max_px_height, long page )
	{
		String output = "";
		AssetFont af = (AssetFont)AssetManager.raw_assets.GetAsset(font_tag);
		Global.SAGE_ASSERT( af != null, "get_num_pages could not get font from tag");
		if ( af != null )
		{
			String string = cTextSystem.GetInstance().GetText(key);
			ArrayList<String> lines = af.GetFont().xReformatStrings( string, font_width, 0, false, 1.0f, 1.0f );
			long line_per_page = (long)Math.ceil((float)lines.size()/(float)get_num_pages( key, font_tag, font_width, max_px_height ) );
			int start = (int)(page * line_per_page);
			for ( int i = start; ( i < start + line_per_page ) && ( i < lines.size() ); ++i )
			{
				output += lines.get(i);
				// Lines within a page are joined by "\n", with none after the page's last line or
				// the text's last line.
				if ( ( (i < start+line_per_page-1) ) && ( i != lines.size() - 1 ) )
				{
					output += "\n";
				}
			}
		}
		return output;
	}

}
