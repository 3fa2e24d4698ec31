/*
 * Loads the conversation menu's layout, timing and notification settings from an XML resource into
 * static fields and serves them through static getters. Initialize fetches the resource bytes by
 * name, wraps them in an XmlReader and hands it to Parse. Parse first scans for the
 * ConversationMenuDefinition root, then walks every later element, mapping each element name
 * through the private enum to a block of attribute reads. All state is class-wide, so Initialize
 * has to run before the getters return anything but their defaults, and a later call overwrites
 * earlier values. Bad input other than a missing root surfaces as an exception rather than a false
 * result.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.XmlReader;

/**
 * Holds only static members, so there is a single set of conversation settings shared by every
 * caller.
 */
public class ConversationMenuDefinition
{
	/**
	 * Default image extension, stored as three letters followed by a zero char. Parse can
	 * overwrite the three letters in place, and because the array is static and mutated, the
	 * change affects every later GetImageFileExtension call.
	 */
	protected static char[] m_imgFileExtension = {'p','n','g',0};

	/**
	 * Set from the root element's time attribute during the first pass of Parse; every other field
	 * below comes from a child element during the second pass.
	 */
	protected static int m_speech_time;
	/**
	 * This and the following m_speech_bubble fields are filled from the SpeechBubbles element,
	 * each from the attribute whose name follows the prefix, e.g. big_ymin goes into
	 * m_speech_bubble_big_ymin.
	 */
	protected static int m_speech_bubble_time;
	protected static int m_speech_bubble_alphamin;
	protected static int m_speech_bubble_alphamax;
	protected static int m_speech_bubble_x;
	protected static int m_speech_bubble_y;
	protected static int m_speech_bubble_width;
	protected static int m_speech_bubble_height;
	protected static int m_speech_bubble_dw;
	protected static int m_speech_bubble_dh;
	protected static int m_speech_bubble_x0;
	protected static int m_speech_bubble_x1;
	protected static int m_speech_bubble_ymin;
	protected static int m_speech_bubble_ymax;
	protected static int m_speech_bubble_big_x0;
	protected static int m_speech_bubble_big_x1;
	protected static int m_speech_bubble_big_ymin;
	protected static int m_speech_bubble_big_ymax;
	protected static int m_speech_bubble_text_pad_x;
	protected static int m_speech_bubble_text_pad_y;
	protected static int m_speech_bubble_textw;
	protected static int m_speech_bubble_texth;
	protected static int m_speech_bubble_text_spacing_y;
	/**
	 * Filled from the SpeechConv element's offset0_x, offset1_x, offset0_y and offset1_y
	 * attributes.
	 */
	protected static int m_speech_conv_offset0_x;
	protected static int m_speech_conv_offset1_x;
	protected static int m_speech_conv_offset0_y;
	protected static int m_speech_conv_offset1_y;
	/**
	 * Filled from the SpeechCharacter element. The plain char fields read dw, dh, width, height
	 * and the char0/char1 offsets, while the charbig fields read big_-prefixed attributes, e.g.
	 * big1_offset_y goes into m_speech_charbig1_offset_y.
	 */
	protected static int m_speech_char_dw;
	protected static int m_speech_char_dh;
	protected static int m_speech_char0_offset_x;
	protected static int m_speech_char1_offset_x;
	protected static int m_speech_char0_offset_y;
	protected static int m_speech_char1_offset_y;
	protected static int m_speech_char_width;
	protected static int m_speech_char_height;
	protected static int m_speech_charbig_dw;
	protected static int m_speech_charbig_dh;
	protected static int m_speech_charbig0_offset_x;
	protected static int m_speech_charbig1_offset_x;
	protected static int m_speech_charbig0_offset_y;
	protected static int m_speech_charbig1_offset_y;
	protected static int m_speech_charbig_width;
	protected static int m_speech_charbig_height;
	/**
	 * Filled from the SpeechDialog element: zoomw and zoomh, then the d-prefixed and s-prefixed x,
	 * y, w and h attributes under the same suffixes.
	 */
	protected static int m_speech_dlg_zoomw;
	protected static int m_speech_dlg_zoomh;
	protected static int m_speech_dlg_dx;
	protected static int m_speech_dlg_dy;
	protected static int m_speech_dlg_dw;
	protected static int m_speech_dlg_dh;
	protected static int m_speech_dlg_sx;
	protected static int m_speech_dlg_sy;
	protected static int m_speech_dlg_sw;
	protected static int m_speech_dlg_sh;
	/**
	 * Filled from the SpeechNext element's sx, sy, sw, sh, dx, dy, dw and dh attributes.
	 */
	protected static int m_speech_next_sx;
	protected static int m_speech_next_sy;
	protected static int m_speech_next_sw;
	protected static int m_speech_next_sh;
	protected static int m_speech_next_dx;
	protected static int m_speech_next_dy;
	protected static int m_speech_next_dw;
	protected static int m_speech_next_dh;
	/**
	 * Filled from the element named SpeechBar, not blackbar. It supplies one source rectangle and
	 * two destination rectangles, suffixed 0 and 1.
	 */
	protected static int m_speech_blackbar_sx;
	protected static int m_speech_blackbar_sy;
	protected static int m_speech_blackbar_sw;
	protected static int m_speech_blackbar_sh;
	protected static int m_speech_blackbar_dx0;
	protected static int m_speech_blackbar_dy0;
	protected static int m_speech_blackbar_dw0;
	protected static int m_speech_blackbar_dh0;
	protected static int m_speech_blackbar_dx1;
	protected static int m_speech_blackbar_dy1;
	protected static int m_speech_blackbar_dw1;
	protected static int m_speech_blackbar_dh1;
	/**
	 * Filled from the SpeechNotification element. The interval is parsed as an int, the sound is
	 * stored as the raw attribute string, and the volume goes through Global.StringToFloat.
	 */
	protected static int m_speech_notification_interval;
	/**
	 * Starts as an empty string, so GetSpeech_Notification_Sound returns a non-null value even
	 * before Initialize has run.
	 */
	protected static String m_speech_notification_sound = "";
	protected static float m_speech_notification_vol;	

	/**
	 * Builds a fresh String from all four array slots, so the result is four chars long and its
	 * last char is the zero char; for the default that is the letters p, n, g followed by zero.
	 */
	public static String GetImageFileExtension() { return new String(m_imgFileExtension); }
	/**
	 * Each getter below returns a static field as last written by Parse; until Parse writes it, an
	 * int reads 0 and the volume reads 0.0.
	 */
	public static int GetSpeech_Blackbar_dh0() { return m_speech_blackbar_dh0; }
	public static int GetSpeech_Blackbar_dh1() { return m_speech_blackbar_dh1; }
	public static int GetSpeech_Blackbar_dw0() { return m_speech_blackbar_dw0; }
	public static int GetSpeech_Blackbar_dw1() { return m_speech_blackbar_dw1; }
	public static int GetSpeech_Blackbar_dx0() { return m_speech_blackbar_dx0; }
	public static int GetSpeech_Blackbar_dx1() { return m_speech_blackbar_dx1; }
	public static int GetSpeech_Blackbar_dy0() { return m_speech_blackbar_dy0; }
	public static int GetSpeech_Blackbar_dy1() { return m_speech_blackbar_dy1; }
	public static int GetSpeech_Blackbar_sh() { return m_speech_blackbar_sh; }
	public static int GetSpeech_Blackbar_sw() { return m_speech_blackbar_sw; }
	public static int GetSpeech_Blackbar_sx() { return m_speech_blackbar_sx; }
	public static int GetSpeech_Blackbar_sy() { return m_speech_blackbar_sy; }
	public static int GetSpeech_Bubble_alphamax() { return m_speech_bubble_alphamax; }
	public static int GetSpeech_Bubble_alphamin() { return m_speech_bubble_alphamin; }
	public static int GetSpeech_Bubble_big_x0() { return m_speech_bubble_big_x0; }
	public static int GetSpeech_Bubble_big_x1() { return m_speech_bubble_big_x1; }
	public static int GetSpeech_Bubble_big_ymax() { return m_speech_bubble_big_ymax; }
	public static int GetSpeech_Bubble_big_ymin() { return m_speech_bubble_big_ymin; }
	public static int GetSpeech_Bubble_dh() { return m_speech_bubble_dh; }
	public static int GetSpeech_Bubble_dw() { return m_speech_bubble_dw; }
	public static int GetSpeech_Bubble_height() { return m_speech_bubble_height; }
	public static int GetSpeech_Bubble_text_pad_x() { return m_speech_bubble_text_pad_x; }
	public static int GetSpeech_Bubble_text_pad_y() { return m_speech_bubble_text_pad_y; }
	public static int GetSpeech_Bubble_text_spacing_y() { return m_speech_bubble_text_spacing_y; }
	public static int GetSpeech_Bubble_texth() { return m_speech_bubble_texth; }
	public static int GetSpeech_Bubble_textw() { return m_speech_bubble_textw; }
	public static int GetSpeech_Bubble_time() { return m_speech_bubble_time; }
	public static int GetSpeech_Bubble_width() { return m_speech_bubble_width; }
	public static int GetSpeech_Bubble_x() { return m_speech_bubble_x; }
	public static int GetSpeech_Bubble_x0() { return m_speech_bubble_x0; }
	public static int GetSpeech_Bubble_x1() { return m_speech_bubble_x1; }
	public static int GetSpeech_Bubble_y() { return m_speech_bubble_y; }
	public static int GetSpeech_Bubble_ymax() { return m_speech_bubble_ymax; }
	public static int GetSpeech_Bubble_ymin() { return m_speech_bubble_ymin; }
	public static int GetSpeech_Char0_offset_x() { return m_speech_char0_offset_x; }
	public static int GetSpeech_Char0_offset_y() { return m_speech_char0_offset_y; }
	public static int GetSpeech_Char1_offset_x() { return m_speech_char1_offset_x; }
	public static int GetSpeech_Char1_offset_y() { return m_speech_char1_offset_y; }
	public static int GetSpeech_Char_dh() { return m_speech_char_dh; }
	public static int GetSpeech_Char_dw() { return m_speech_char_dw; }
	public static int GetSpeech_Char_height() { return m_speech_char_height; }
	public static int GetSpeech_Char_width() { return m_speech_char_width; }
	public static int GetSpeech_Charbig0_offset_x() { return m_speech_charbig0_offset_x; }
	public static int GetSpeech_Charbig0_offset_y() { return m_speech_charbig0_offset_y; }
	public static int GetSpeech_Charbig1_offset_x() { return m_speech_charbig1_offset_x; }
	public static int GetSpeech_Charbig1_offset_y() { return m_speech_charbig1_offset_y; }
	public static int GetSpeech_Charbig_dh() { return m_speech_charbig_dh; }
	public static int GetSpeech_Charbig_dw() { return m_speech_charbig_dw; }
	public static int GetSpeech_Charbig_height() { return m_speech_charbig_height; }
	public static int GetSpeech_Charbig_width() { return m_speech_charbig_width; }
	public static int GetSpeech_Conv_offset0_x() { return m_speech_conv_offset0_x; }
	public static int GetSpeech_Conv_offset0_y() { return m_speech_conv_offset0_y; }
	public static int GetSpeech_Conv_offset1_x() { return m_speech_conv_offset1_x; }
	public static int GetSpeech_Conv_offset1_y() { return m_speech_conv_offset1_y; }
	public static int GetSpeech_Dlg_dh() { return m_speech_dlg_dh; }
	public static int GetSpeech_Dlg_dw() { return m_speech_dlg_dw; }
	public static int GetSpeech_Dlg_dx() { return m_speech_dlg_dx; }
	public static int GetSpeech_Dlg_dy() { return m_speech_dlg_dy; }
	public static int GetSpeech_Dlg_sh() { return m_speech_dlg_sh; }
	public static int GetSpeech_Dlg_sw() { return m_speech_dlg_sw; }
	public static int GetSpeech_Dlg_sx() { return m_speech_dlg_sx; }
	public static int GetSpeech_Dlg_sy() { return m_speech_dlg_sy; }
	public static int GetSpeech_Dlg_zoomh() { return m_speech_dlg_zoomh; }
	public static int GetSpeech_Dlg_zoomw() { return m_speech_dlg_zoomw; }
	public static int GetSpeech_Next_dh() { return m_speech_next_dh; }
	public static int GetSpeech_Next_dw() { return m_speech_next_dw; }
	public static int GetSpeech_Next_dx() { return m_speech_next_dx; }
	public static int GetSpeech_Next_dy() { return m_speech_next_dy; }
	public static int GetSpeech_Next_sh() { return m_speech_next_sh; }
	public static int GetSpeech_Next_sw() { return m_speech_next_sw; }
	public static int GetSpeech_Next_sx() { return m_speech_next_sx; }
	public static int GetSpeech_Next_sy() { return m_speech_next_sy; }
	public static int GetSpeech_Notification_Interval() { return m_speech_notification_interval; }
	public static String GetSpeech_Notification_Sound() { return m_speech_notification_sound; }
	public static float GetSpeech_Notification_Vol() { return m_speech_notification_vol; }
	public static int GetSpeech_Time() { return m_speech_time; }

	/**
	 * Works in two passes over one reader. The first loop reads until it meets the root element
	 * and takes its attributes. The second loop continues from that point and fills the field
	 * group for each recognised child element. Returns false only when no root is found; all other
	 * problems propagate as exceptions.
	 */
	protected static boolean Parse( XmlReader reader )
	{
		// Never changed afterwards, so once the root has been found the method can only return
		// true or throw.
		boolean returnValue = true;
		// Stays null unless the root carries imgfileextension, in which case the default extension
		// is kept.
		String sTemp = null;
		boolean found = false;

		// Skip ahead to the root element.
		while (reader.Read())
		{
			switch (reader.NodeType)
			{
				case XmlReader.XmlNodeType_Element:
				{
					// The root name is matched case-insensitively, unlike the child elements,
					// whose names the enum lookup matches exactly.
					if ("ConversationMenuDefinition".equalsIgnoreCase(reader.Name))
					{
						// Integer.parseInt throws NumberFormatException on null or non-numeric
						// text, and nothing here catches it, so the root needs a numeric time
						// attribute. Every other parseInt call in this method follows the same
						// rule.
						m_speech_time = Integer.parseInt(reader.GetAttribute("time"));
						if (reader.GetAttribute("imgfileextension") != null) sTemp = reader.GetAttribute("imgfileextension");
						if (sTemp != null && !"".equals(sTemp))
						{
							// Copies chars 1 to 3 and skips the first, so ".jpg" yields j, p, g. A
							// value shorter than four chars makes charAt throw
							// StringIndexOutOfBoundsException, and chars beyond the fourth are
							// ignored.
							m_imgFileExtension[0] = sTemp.charAt(1);
							m_imgFileExtension[1] = sTemp.charAt(2);
							m_imgFileExtension[2] = sTemp.charAt(3);
							// Keeps the array in its three-letters-plus-zero shape after the
							// overwrite.
							m_imgFileExtension[3] = '\0';
						}
						found = true;
					}
					break;
				}

				default:
					// Other node types are ignored.
					break;
			}
			// Leaves the first loop as soon as the root is handled, so the second loop resumes
			// reading at the node right after it.
			if (found) break;
		}

		// If the first loop did not find the root element, nothing has been set apart from
		// nothing at all.
		if (!found)
			return false;

		// Runs until the reader reports no more nodes. The root's end tag is not checked for, so
		// every element up to the end of the input goes through the enum lookup.
		while (reader.Read())
		{
			switch (reader.NodeType)
			{
				case XmlReader.XmlNodeType_Element:
				{
					// Enum.valueOf throws IllegalArgumentException for any name that is not
					// exactly one of the seven constants, differently cased names included, so
					// every element after the root must be one of them. An element that appears
					// twice overwrites the earlier values, and one that never appears leaves its
					// fields unchanged.
					switch (ConversationMenuDefinitionXmlElements.valueOf(reader.Name))
					{
						case SpeechBubbles:
						{
							m_speech_bubble_time = Integer.parseInt(reader.GetAttribute("time"));
							m_speech_bubble_alphamin = Integer.parseInt(reader.GetAttribute("alphamin"));
							m_speech_bubble_alphamax = Integer.parseInt(reader.GetAttribute("alphamax"));
							m_speech_bubble_x = Integer.parseInt(reader.GetAttribute("x"));
							m_speech_bubble_y = Integer.parseInt(reader.GetAttribute("y"));
							m_speech_bubble_width = Integer.parseInt(reader.GetAttribute("width"));
							m_speech_bubble_height = Integer.parseInt(reader.GetAttribute("height"));
							m_speech_bubble_dw = Integer.parseInt(reader.GetAttribute("dw"));
							m_speech_bubble_dh = Integer.parseInt(reader.GetAttribute("dh"));
							m_speech_bubble_x0 = Integer.parseInt(reader.GetAttribute("x0"));
							m_speech_bubble_x1 = Integer.parseInt(reader.GetAttribute("x1"));
							m_speech_bubble_ymin = Integer.parseInt(reader.GetAttribute("ymin"));
							m_speech_bubble_ymax = Integer.parseInt(reader.GetAttribute("ymax"));
							m_speech_bubble_big_x0 = Integer.parseInt(reader.GetAttribute("big_x0"));
							m_speech_bubble_big_x1 = Integer.parseInt(reader.GetAttribute("big_x1"));
							m_speech_bubble_big_ymin = Integer.parseInt(reader.GetAttribute("big_ymin"));
							m_speech_bubble_big_ymax = Integer.parseInt(reader.GetAttribute("big_ymax"));
							m_speech_bubble_text_pad_x = Integer.parseInt(reader.GetAttribute("text_pad_x"));
							m_speech_bubble_text_pad_y = Integer.parseInt(reader.GetAttribute("text_pad_y"));
							m_speech_bubble_textw = Integer.parseInt(reader.GetAttribute("textw"));
							m_speech_bubble_texth = Integer.parseInt(reader.GetAttribute("texth"));
							m_speech_bubble_text_spacing_y = Integer.parseInt(reader.GetAttribute("text_spacing_y"));
							break;
						}
						case SpeechConv:
						{
							m_speech_conv_offset0_x = Integer.parseInt(reader.GetAttribute("offset0_x"));
							m_speech_conv_offset1_x = Integer.parseInt(reader.GetAttribute("offset1_x"));
							m_speech_conv_offset0_y = Integer.parseInt(reader.GetAttribute("offset0_y"));
							m_speech_conv_offset1_y = Integer.parseInt(reader.GetAttribute("offset1_y"));
							break;
						}
						case SpeechCharacter:
						{
							m_speech_char_dw = Integer.parseInt(reader.GetAttribute("dw"));
							m_speech_char_dh = Integer.parseInt(reader.GetAttribute("dh"));
							m_speech_char0_offset_x = Integer.parseInt(reader.GetAttribute("char0_offset_x"));
							m_speech_char1_offset_x = Integer.parseInt(reader.GetAttribute("char1_offset_x"));
							m_speech_char0_offset_y = Integer.parseInt(reader.GetAttribute("char0_offset_y"));
							m_speech_char1_offset_y = Integer.parseInt(reader.GetAttribute("char1_offset_y"));
							m_speech_char_width = Integer.parseInt(reader.GetAttribute("width"));
							m_speech_char_height = Integer.parseInt(reader.GetAttribute("height"));
							m_speech_charbig_dw = Integer.parseInt(reader.GetAttribute("big_dw"));
							m_speech_charbig_dh = Integer.parseInt(reader.GetAttribute("big_dh"));
							m_speech_charbig0_offset_x = Integer.parseInt(reader.GetAttribute("big0_offset_x"));
							m_speech_charbig1_offset_x = Integer.parseInt(reader.GetAttribute("big1_offset_x"));
							m_speech_charbig0_offset_y = Integer.parseInt(reader.GetAttribute("big0_offset_y"));
							m_speech_charbig1_offset_y = Integer.parseInt(reader.GetAttribute("big1_offset_y"));
							m_speech_charbig_width = Integer.parseInt(reader.GetAttribute("big_width"));
							m_speech_charbig_height = Integer.parseInt(reader.GetAttribute("big_height"));
							break;
						}
						case SpeechDialog:
						{
							m_speech_dlg_zoomw = Integer.parseInt(reader.GetAttribute("zoomw"));
							m_speech_dlg_zoomh = Integer.parseInt(reader.GetAttribute("zoomh"));
							m_speech_dlg_dx = Integer.parseInt(reader.GetAttribute("dx"));
							m_speech_dlg_dy = Integer.parseInt(reader.GetAttribute("dy"));
							m_speech_dlg_dw = Integer.parseInt(reader.GetAttribute("dw"));
							m_speech_dlg_dh = Integer.parseInt(reader.GetAttribute("dh"));
							m_speech_dlg_sx = Integer.parseInt(reader.GetAttribute("sx"));
							m_speech_dlg_sy = Integer.parseInt(reader.GetAttribute("sy"));
							m_speech_dlg_sw = Integer.parseInt(reader.GetAttribute("sw"));
							m_speech_dlg_sh = Integer.parseInt(reader.GetAttribute("sh"));
							break;
						}
						case SpeechNext:
						{
							m_speech_next_sx = Integer.parseInt(reader.GetAttribute("sx"));
							m_speech_next_sy = Integer.parseInt(reader.GetAttribute("sy"));
							m_speech_next_sw = Integer.parseInt(reader.GetAttribute("sw"));
							m_speech_next_sh = Integer.parseInt(reader.GetAttribute("sh"));
							m_speech_next_dx = Integer.parseInt(reader.GetAttribute("dx"));
							m_speech_next_dy = Integer.parseInt(reader.GetAttribute("dy"));
							m_speech_next_dw = Integer.parseInt(reader.GetAttribute("dw"));
							m_speech_next_dh = Integer.parseInt(reader.GetAttribute("dh"));
							break;
						}
						case SpeechBar:
						{
							m_speech_blackbar_sx = Integer.parseInt(reader.GetAttribute("sx"));
							m_speech_blackbar_sy = Integer.parseInt(reader.GetAttribute("sy"));
							m_speech_blackbar_sw = Integer.parseInt(reader.GetAttribute("sw"));
							m_speech_blackbar_sh = Integer.parseInt(reader.GetAttribute("sh"));
							m_speech_blackbar_dx0 = Integer.parseInt(reader.GetAttribute("dx0"));
							m_speech_blackbar_dy0 = Integer.parseInt(reader.GetAttribute("dy0"));
							m_speech_blackbar_dw0 = Integer.parseInt(reader.GetAttribute("dw0"));
							m_speech_blackbar_dh0 = Integer.parseInt(reader.GetAttribute("dh0"));
							m_speech_blackbar_dx1 = Integer.parseInt(reader.GetAttribute("dx1"));
							m_speech_blackbar_dy1 = Integer.parseInt(reader.GetAttribute("dy1"));
							m_speech_blackbar_dw1 = Integer.parseInt(reader.GetAttribute("dw1"));
							m_speech_blackbar_dh1 = Integer.parseInt(reader.GetAttribute("dh1"));
							break;
						}
						case SpeechNotification:
						{
							m_speech_notification_interval = Integer.parseInt(reader.GetAttribute("interval"));
							// Stored as returned by the reader, with no default applied if the
							// attribute is absent.
							m_speech_notification_sound = reader.GetAttribute("sound");
							// The volume is the only float setting, and its parsing rules depend
							// on Global.StringToFloat rather than on parseInt.
							m_speech_notification_vol = Global.StringToFloat(reader.GetAttribute("volume"));
							break;
						}
					}
					break;
				}

				default:
					// Other node types are ignored.
					break;
			}
		}

		// Reached only after the second loop has consumed the whole input, so by then every
		// recognised element has been applied.
		return returnValue;
	}

	/**
	 * Returns false when the resource lookup yields null or when Parse finds no root; otherwise it
	 * returns Parse's true. Exceptions thrown by Parse pass straight through to the caller,
	 * possibly after some fields have already been written.
	 */
	public static boolean Initialize( String packagename )
	{
		boolean value = true;

		// Set up to parse the conversation menu definition file using our custom down-n-dirty XML parser.
		byte[] buffer = ResourceManager.getResource( packagename );
		// With a null buffer no field is touched, so the previous values, or the defaults, stay in
		// place.
		if (buffer != null)
		{
			// The bytes are decoded with the platform default charset, and the byte count is
			// passed to the reader as the length.
			XmlReader reader = new XmlReader(new String(buffer), buffer.length);
			value = Parse( reader );
		}
		else
		{
			value = false;
		}

		return value;
	}

	/**
	 * The constant names double as the exact child element names Parse accepts. A constant without
	 * a matching case in Parse's inner switch would be accepted and skipped, because that switch
	 * has no default branch.
	 */
	private enum ConversationMenuDefinitionXmlElements
	{
		SpeechBubbles,      SpeechConv,     SpeechCharacter,    SpeechDialog,
		SpeechNext,         SpeechBar,      SpeechNotification
	};
}
