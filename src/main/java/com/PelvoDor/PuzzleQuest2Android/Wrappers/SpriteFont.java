/*
 * Bitmap font made of one texture and a map from character code to glyph rectangle, stored as
 * fractions of the texture size. LoadFont loads name.png through setTexture, then reads name.xml,
 * skips to the FontData element and turns each Glyph element into a CharData via ParseChar, so the
 * texture must be set before any glyph is parsed. The measuring methods turn those fractions back
 * into pixels and use DefaultCharacter for codes not in the map. Textures are taken from and
 * handed back to the shared TextureManager.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.XmlReader;

import java.util.HashMap;

public class SpriteFont {
	
	/**
	 * u and v are the glyph's top-left corner, w and h its size, each divided by the texture's
	 * pixel width or height.
	 */
	public class CharData {
		public float	u;
		public float	v;
		public float	w;
		public float	h;
	};
	
	/**
	 * Keys are characters cast to short.
	 */
	protected HashMap<Short, CharData>	characterData	= new HashMap<Short, CharData>(75);
	protected Texture2D					m_texture		= null;
	
	public char							DefaultCharacter = '*';
	
	public int							LineSpacing		= 0;
	public int							Spacing			= 0;

	public SpriteFont() {
	}
	
	public SpriteFont(String fileName) {
		LoadFont(fileName);
	}
	
	public void Debug_LoadFont() {
		setTexture("SpriteFonts/PQ2_SmallEvent.png");
		
		CharData cda = new CharData();
		cda.u = 761.0f / m_texture.m_width;
		cda.v = 8.0f / m_texture.m_height;
		cda.w = 57.0f / m_texture.m_width;
		cda.h = 65.0f / m_texture.m_height;
		
		CharData cdb = new CharData();
		cdb.u = 819.0f / m_texture.m_width;
		cdb.v = 8.0f / m_texture.m_height;
		cdb.w = 55.0f / m_texture.m_width;
		cdb.h = 65.0f / m_texture.m_height;
		
		CharData cdc = new CharData();
		cdc.u = 875.0f / m_texture.m_width;
		cdc.v = 8.0f / m_texture.m_height;
		cdc.w = 55.0f / m_texture.m_width;
		cdc.h = 65.0f / m_texture.m_height;
		
		characterData.put((short)'A', cda);
		characterData.put((short)'B', cdb);
		characterData.put((short)'C', cdc);
	}
	
	public Texture2D LoadFont(String fileName) {
		Texture2D ret = null;
		
		// A null or empty name returns null without loading anything.
		if (fileName != null && !"".equals(fileName)) {
			setTexture(fileName + ".png");
			
			byte[] buffer = ResourceManager.getResource(fileName + ".xml");
			
			if (buffer != null) {
				XmlReader reader = new XmlReader(new String(buffer), buffer.length);
				
				// Skip ahead to the FontData element
				do {
					if (reader.Read()) {
						// Stops at the FontData element or when the reader runs out.
						if (reader.NodeType == XmlReader.XmlNodeType_Element && "FontData".equalsIgnoreCase(reader.Name)) { break; }
					} else { break; }
				} while (true);
				
				// Glyphs are read only while m_pos differs from m_end; otherwise null is returned
				// although setTexture has already loaded m_texture.
				if (reader.m_pos != reader.m_end) {
					while (reader.Read()) {
						switch (reader.NodeType) {
							case XmlReader.XmlNodeType_Element:
								if ("Glyph".equalsIgnoreCase(reader.Name)) {
									// The code is parsed as an int and cast to short, and a later
									// glyph with the same code replaces the earlier one.
									characterData.put((short) Integer.parseInt(reader.GetAttribute("code")), ParseChar(reader));
								}
								break;
							default:
								break;
						}
					}
					
					ret = m_texture;
				}
			}
		}
		
		return ret;
	}

	public float MeasureStringX(String string) {
		float iWidth = 0.0f;
		
		if (string != null && !"".equals(string)) {
			try {
				for (int i = 0; i < string.length(); ++i) {
					short ch = (short) string.charAt(i);
					
					if (ch != '\n' && ch != '\r') {
						CharData cd = (characterData.containsKey(ch)) ? (characterData.get(ch)) : (characterData.get((short)DefaultCharacter));
						// Only glyph widths add, so glyphs of 57 and 55 pixels measure 112. If
						// neither the character nor DefaultCharacter is mapped, the exception is
						// caught and the width so far is returned.
						iWidth += cd.w * m_texture.m_width;
					}
				}
			} catch (Exception e) {
				Global.WRITELINE("MeasureString Exception: %s", e.toString());
			}
		}
		
		return iWidth;
	}
	
	public float MeasureStringY(String string) {
		float iHeight = 0;
		
		if (string != null && !"".equals(string)) {
			try {
				CharData cd = null;
				for (int i = 0; i < string.length(); ++i) {
					short ch = (short) string.charAt(i);
					if (ch != '\n' && ch != '\r') {
						cd = (characterData.containsKey(ch)) ? (characterData.get(ch)) : (characterData.get((short)DefaultCharacter));
						// Height is that of the tallest glyph; newlines add nothing.
						if (cd.h * m_texture.m_height > iHeight) {
							iHeight = cd.h * m_texture.m_height;
						}
					}
				}
			} catch (Exception e) {
				Global.WRITELINE("MeasureString Exception: %s", e.toString());
			}
		}
		
		return iHeight;
	}
	
	public CharData ParseChar(XmlReader reader) {
		// Attributes are pixels, divided by the current texture size below.
		float x = Float.parseFloat(reader.GetAttribute("x"));
		float y = Float.parseFloat(reader.GetAttribute("y"));
		float w = Float.parseFloat(reader.GetAttribute("width"));
		float h = Float.parseFloat(reader.GetAttribute("height"));
		
		CharData cd = new CharData();
		cd.u = x / m_texture.m_width;
		cd.v = y / m_texture.m_height;
		cd.w = w / m_texture.m_width;
		cd.h = h / m_texture.m_height;
		
		return cd;
	}
	
	public boolean contains(char c) {
		return characterData.containsKey((short) c);
	}
	
	public void destroy() {
		// m_texture keeps its reference after release.
		TextureManager.getInstance().ReleaseTexture(m_texture);
	}
	
	public CharData getChar(short c) {
		return characterData.get(c);
	};
	
	public Texture2D getTexture() {
		return m_texture;
	}
	
	public void setTexture(String path) {
		// The previous texture is released before the next is loaded, so reloading a font does not
		// hold two.
		if (m_texture != null) {
			TextureManager.getInstance().ReleaseTexture(m_texture);
		}
		m_texture = TextureManager.getInstance().LoadTexture(path);
	}
	
};
