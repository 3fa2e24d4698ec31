/*
 * Draws a translated string in a named font at the object's position plus a local text rect.
 * SetString fetches the translated text, and the setters for font, flags, string and rect mark the
 * view dirty. do_Update then recalculates the bounds once and clears the mark. In auto mode the
 * bounds are the measured text size centred on the object origin and are copied into the text
 * rect. SetLocalRect switches to a fixed rect instead.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class GameObjectTextView extends GameObjectView {
	private cFont	m_font;
	private String 	m_string;
	private String 	m_stringTranslated;
	private Rectangle	m_text_rect;
	private String	m_fontName;
	private long 	m_flags;
	private boolean m_dirty;
	private boolean m_auto_calc_text_rect;
	
	public void AlignBottom() {
		// Each align method clears the bits in its mask and ORs in one alignment flag. It goes
		// through SetFlags, so the bounds are refreshed on the next update.
		SetFlags((m_flags & ~0x18L) | cFont.FF_BOTTOM);
	}

	public void AlignCenter() {
		SetFlags((m_flags & ~3L) | cFont.FF_CENTER);
	}

	public void AlignLeft() {
		SetFlags((m_flags & ~6L) | cFont.FF_LEFT);
	}

	public void AlignRight() {
		SetFlags((m_flags & ~5L) | cFont.FF_RIGHT);
	}

	public void AlignTop() {
		SetFlags((m_flags & ~0x30L) | cFont.FF_TOP);
	}

	public void AlignVCenter() {
		SetFlags((m_flags & ~0x28L) | cFont.FF_VCENTER);
	}

	public static GameObjectView Create(String string) {
		return new GameObjectTextView();
	}

	
	public void Draw(Vector2 view_offset, Rectangle clip_rect) {
		if(m_font !=null){
				// Position, size and alpha are cut to short, and alpha 1.0 becomes 255. In auto
				// mode the text rect is empty until the first update has run UpdateBounds.
				m_font.xDraw(
						(short)(view_offset.x+GetX()+m_text_rect.X),
						(short)(view_offset.y+GetY()+m_text_rect.Y),
						(short) m_text_rect.Width,
						(short) m_text_rect.Height, 
						m_stringTranslated, 
						m_flags, 
						(short) (255.0f * GetAlpha()),
						(byte)0,
						m_scale,
						m_scale,
						0);
		}
	}

	public GameObjectTextView() {
		super();
		m_text_rect = new Rectangle();
		m_fontName = new String("font_system");
		m_flags = 2068L;
		m_dirty =false;
		m_auto_calc_text_rect = true;
		// Setting the font last marks the view dirty, so the first update works out the bounds.
		SetFont(m_fontName);
	}
	
	public void SetFlags(long flags) {
		m_flags = flags;
		m_dirty = true;
	}

	public void SetFont(String fontname) {
		m_dirty = true;
		m_fontName = fontname;
		// The font is found by asset name, and a missing font trips the assert below.
		AssetFont font = (AssetFont)AssetManager.raw_assets.GetAsset(m_fontName);
		m_font = font.GetFont();

		Global.SAGE_ASSERT(m_font != null, String.format("Text View couldn't find font %s",m_fontName));
	}


	public void SetLocalRect(Rectangle text_rect) {
		m_text_rect = new Rectangle(text_rect);
		// A fixed rect turns off auto-sizing for good; the shown code has nothing that turns it
		// back on.
		m_auto_calc_text_rect = false;
		m_dirty = true;
	}

	
	public void SetString(String string) {
		m_dirty = true;
		m_string = string;
		m_stringTranslated = (cTextSystem.GetInstance()).GetText(m_string);
		
	}

	
	public void UpdateBounds() {
		if(m_font != null)
		{
			if(m_auto_calc_text_rect)
			{
				float length = m_font.xGetLength(m_stringTranslated, m_scale, m_scale);
				float height = m_font.xGetHeight(m_stringTranslated, m_scale, m_scale);

				Vector2 pos = new Vector2(-length*.5f, -height*.5f);
				Vector2 size = new Vector2(length, height);
				// The measurement already includes scale. Text 100 wide and 20 high gives the box
				// (-50,-10,100,20), centred on the object.
				m_boundBox.set((int)pos.x, (int)pos.y, (int)size.x, (int)size.y);

				m_text_rect = new Rectangle(m_boundBox);
			}
			else
			{
				m_boundBox.set(m_text_rect.X, m_text_rect.Y, m_text_rect.Width, m_text_rect.Height);
			}
		}
	}

	@Override
	protected void do_StartAnimation(String animation) {
		
	}
	
	@Override
	protected void do_Update(long milliseconds) {
		if(m_dirty){
			// The flag is cleared before recalculating, so later setter calls mark the view dirty
			// again for the next update.
			m_dirty = false;
			UpdateBounds();
		}	
	}
}
