/*
 * Specializes the scrollbar for horizontal layout by mapping x positions to scrollbar parts,
 * sizing the track and thumb from the widget width and button size, and drawing the background,
 * both end buttons and the thumb. m_slider_position is an offset from the start of the track,
 * shared by dragging, hit testing and drawing.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

public class cHorizontalScrollbar extends cScrollbar
{
	BlitOptions options = null;
	
	public cHorizontalScrollbar()
	{
		options = new BlitOptions();
	}
	
	protected void drag_slider_()
	{
		// The drag x minus the track offset gives the slider position, for example 50 - 16 = 34;
		// the cast to short truncates it.
		m_slider_position = (short) (m_ptMouseDrag.x - get_slider_range_offset_());
	}
	protected long get_slider_range_size_()
	{
		// The track excludes both end buttons, so a width of 100 with 16-pixel buttons gives 68.
		return (xGetWidth() - (m_nButtonSize * 2));
	}
	protected long get_slider_size_()
	{
		return (m_nButtonSize);
	}
	public short xGetPart(short x, short y)
	{
		int nPart = SBPART_NULL;
		int nLeft = 0, nRight = nLeft + m_nWidth;
		int nTop = 0, nBottom = nTop + m_nHeight;
		
		// The bounds are local to the widget, starting at 0,0, while drawing adds xGetLeft and
		// xGetTop.
		if (x >= nLeft && x < nRight && y >= nTop && y < nBottom)
		{
			// nLeft is reused as the track start. With offset 16, slider 20, button 16 and width
			// 100: x<16 is decrement, x<36 page down, x<52 slider, x<84 page up, and the rest is
			// increment.
			nLeft = (int)get_slider_range_offset_();
			// 0: decrement button, 1: track before thumb, 2: thumb, 3: track after thumb, 4: increment button
			if (x < nLeft)
			{
				nPart = SBPART_DECREMENT;
			}
			else if (x < (nLeft+m_slider_position))
			{
				nPart = SBPART_PAGEDOWN;
			}
			else if (x < (nLeft+m_slider_position+m_nButtonSize))
			{
				nPart = SBPART_SLIDER;
			}
			else if (x < nRight-m_nButtonSize)
			{
				nPart = SBPART_PAGEUP;
			}
			else
			{
				nPart = SBPART_INCREMENT;
			}
		}
		
		return ((short)nPart);
		
		
	}
	public MessageStatus xMessage_Draw()
	{
		MessageStatus retval = MessageStatus.MESSAGE_NOT_HANDLED;
		
		if (xIsVisible() == false) return retval;
		
		short nLeft = xGetLeft();
		short nTop = xGetTop();
		
		float xAlpha = xGetActualAlpha();
		
		// Nothing is drawn without a background graphic, and MESSAGE_NOT_HANDLED is returned even
		// after drawing.
		if (m_pGraphicBG != 0)
		{
			options.resetAll();
			options.setColor(this.m_color);
			options.setAlpha(xAlpha);
			options.resetSource();
			options.setDestination((int)(nLeft+get_slider_range_offset_()), nTop, (int)get_slider_range_size_(), m_nHeight);
			
			AssetManager.raw_assets.GetAsset(m_pGraphicBG).Draw(options);
			
			//Set the rectangle area of the decrement button
			options.resetSource();
			options.setDestination(nLeft, nTop, m_nButtonSize, m_nButtonSize);
			
			// The pressed image needs an active bar with the decrement part pressed; otherwise the
			// up image shows when the value is above the minimum, and the gray image shows in all
			// other cases.
			if (m_nPart == SBPART_DECREMENT && m_fActive)
			{
				if (m_pGraphicDecDown != 0)
				{
					AssetManager.raw_assets.GetAsset(m_pGraphicDecDown).Draw(options);
				}
			}
			else if (m_dwValue > m_dwMin && m_fActive)
			{
				if (m_pGraphicDecUp != 0)
				{
					AssetManager.raw_assets.GetAsset(m_pGraphicDecUp).Draw(options);
				}
			}
			else
			{	
				if (m_pGraphicDecGray != 0)
				{
					AssetManager.raw_assets.GetAsset(m_pGraphicDecGray).Draw(options);
				}
			}
			//Set the rectangle area of the increment button
			options.resetSource();
			options.setDestination(nLeft+m_nWidth-m_nButtonSize, nTop, m_nButtonSize, m_nButtonSize);
			
			if (m_nPart == SBPART_INCREMENT && m_fActive)
			{
				if (m_pGraphicIncDown != 0)
				{
					AssetManager.raw_assets.GetAsset(m_pGraphicIncDown).Draw(options);
				}
			}
			else if (m_dwValue < m_dwMax && m_fActive)
			{
				if (m_pGraphicIncUp != 0)
				{
					AssetManager.raw_assets.GetAsset(m_pGraphicIncUp).Draw(options);
				}
			}
			else
			{	
				if (m_pGraphicIncGray != 0)
				{
					AssetManager.raw_assets.GetAsset(m_pGraphicIncGray).Draw(options);
				}
			}
			// state 3: disabled
			if (xGetState() != 3 && m_fActive)
			{
				if (m_pGraphicThumb != 0)
				{
					options.resetSource();
					// The thumb height is m_nButtonSize, not m_nHeight.
					options.setDestination((int)(nLeft+get_slider_range_offset_()+m_slider_position), nTop, (int)get_slider_size_(), m_nButtonSize);
					
					AssetManager.raw_assets.GetAsset(m_pGraphicThumb).Draw(options);
				}
			}	
		}
		
		return retval;
	}
	
	public MessageStatus xMessage_KeyDown(short nKeyCode)
	{
		// A hidden or inactive bar passes no keys to the base handler.
		if (xIsVisible() == false || m_fActive == false) 
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		return super.xMessage_KeyDown(nKeyCode);
	}
}
