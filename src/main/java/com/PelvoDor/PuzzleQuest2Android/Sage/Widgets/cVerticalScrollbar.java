/*
 * Lays out and draws a vertical scrollbar made of a top decrement button, a track, a thumb and a
 * bottom increment button, each button sized by m_nButtonSize. The superclass supplies the value
 * range, slider position, hovered part and drag point. This class turns them into vertical
 * geometry, maps a local point to the part under it, and picks pressed, normal or gray art for
 * each button. Reference counts for all eight graphics are taken and released by the paired Add
 * and Remove methods.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

public class cVerticalScrollbar extends cScrollbar 
{
	/**
	 * A single options object is reset and reused for every blit this bar makes.
	 */
	BlitOptions options = null;

	public cVerticalScrollbar()
	{
		// allocate the render options
		options = new BlitOptions();
	}	

	@Override
	public void AddAssetReferences() {
		long pAssets[] = {
				m_pGraphicBG,
				m_pGraphicThumb,
				m_pGraphicDecUp,
				m_pGraphicDecDown,
				m_pGraphicDecGray,
				m_pGraphicIncUp,
				m_pGraphicIncDown,
				m_pGraphicIncGray
		};
		
		// Handles for which the manager returns null are skipped. RemoveAssetReferences walks the
		// same eight handles, so the two calls must stay paired.
		for(long pPic : pAssets) {
			Asset    pAsset  = AssetManager.raw_assets.GetAsset(pPic);
			if ( pAsset != null) 
				pAsset.AddReference();
		}
	}
	
	@Override
	public void RemoveAssetReferences() {
		long pAssets[] = {
				m_pGraphicBG,
				m_pGraphicThumb,
				m_pGraphicDecUp,
				m_pGraphicDecDown,
				m_pGraphicDecGray,
				m_pGraphicIncUp,
				m_pGraphicIncDown,
				m_pGraphicIncGray
		};
		
		for(long pPic : pAssets) {
			Asset    pAsset  = AssetManager.raw_assets.GetAsset(pPic);
			if ( pAsset != null) 
				pAsset.RemoveReference();
		}
	}

	/**
	 * The position is relative to the top of the track: a drag at y 70 with a range offset of 20
	 * puts the thumb at 50.
	 */
	@Override
	protected void drag_slider_() {
		// slider position follows the drag point within the slider range
		m_slider_position = (short) ((m_ptMouseDrag.y) - get_slider_range_offset_());
	}

	@Override
	protected long get_slider_range_size_() {
		// A 200-pixel bar with 20-pixel buttons leaves a 160-pixel track.
		return xGetHeight() - (m_nButtonSize*2);
	}

	@Override
	protected long get_slider_size_() {
		return m_nButtonSize;
	}
	
	// Return which part of the widget the mouse is currently over	
	@Override
	public short xGetPart( short nLocalX, short nLocalY ) {
		
		int nLeft             = 0;
		int nTop              = 0;
		
		int nRight            = nLeft + m_nWidth;
		int nBottom           = nTop + m_nHeight;	
		
		if ( nLocalX < nLeft || nLocalX >= nRight || nLocalY < nTop || nLocalY >= nBottom )
			return SBPART_NULL;
	
		int range_offset = (int) get_slider_range_offset_();
		
		// Check top arrow	
		if (nLocalY < range_offset)
			return SBPART_DECREMENT;
	
		// The checks run top to bottom. Take an offset of 20, a slider position of 50, 20-pixel
		// buttons and a height of 200: y 40 hits the page-down area, 75 hits the thumb, 150 hits
		// page-up and 190 hits the increment button.
		if ( nLocalY < range_offset + m_slider_position) 
			return SBPART_PAGEDOWN;
		if ( nLocalY < range_offset + m_slider_position + m_nButtonSize) 
			return SBPART_SLIDER;
		if ( nLocalY < nBottom - m_nButtonSize)
			return SBPART_PAGEUP;
		
		// Must be bottom arrow
		return SBPART_INCREMENT;
	}
	
	// Draw the widget
	@Override
	public MessageStatus xMessage_Draw() {
		
		if ( !xIsVisible() ) 
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		// Get position and size
		short nLeft          = xGetLeft();
		short nTop           = xGetTop();	
		// When there is no background graphic, nothing is drawn at all, including the arrow
		// buttons and the thumb.
		float fActualAlpha   = xGetActualAlpha();
			
		// If visible, draw the background
	    if ( m_pGraphicBG != 0 ) {
	    	options.resetAll();
	    	options.setColor(m_color);
	    	options.setAlpha(fActualAlpha);
	    	
	    	// paint the background color
	    	options.resetSource();
			options.setDestination(nLeft, (int) (nTop + get_slider_range_offset_()), m_nWidth, (int) get_slider_range_size_());
			AssetManager.raw_assets.GetAsset(m_pGraphicBG).Draw(options);
			
			// paint the two buttons
			options.resetSource();
			// Each button shows pressed art while its part is held. It shows normal art only while
			// the value can still move that way and the bar is active, and gray art otherwise. A
			// zero handle draws nothing.
			options.setDestination(nLeft,  nTop, m_nButtonSize, m_nButtonSize);
			// Draw top buttons
			if (m_nPart == SBPART_DECREMENT) {
				if (m_pGraphicDecDown != 0) {
					AssetManager.raw_assets.GetAsset(m_pGraphicDecDown).Draw(options);
				}
			} else if (m_dwValue > m_dwMin && m_fActive) {
				if (m_pGraphicDecUp != 0) {
					AssetManager.raw_assets.GetAsset(m_pGraphicDecUp).Draw(options);
				}
			} else {
				if (m_pGraphicDecGray != 0) {
					AssetManager.raw_assets.GetAsset(m_pGraphicDecGray).Draw(options);
				}
			}
			
			// Draw bottom buttons
			options.resetSource();
			options.setDestination(nLeft, nTop + m_nHeight - m_nButtonSize, m_nButtonSize, m_nButtonSize);
			if (m_nPart == SBPART_INCREMENT) {
				if (m_pGraphicIncDown != 0) {
					AssetManager.raw_assets.GetAsset(m_pGraphicIncDown).Draw(options);
				}
			} else if (m_dwValue < m_dwMax && m_fActive) {
				if (m_pGraphicIncUp != 0) {
					AssetManager.raw_assets.GetAsset(m_pGraphicIncUp).Draw(options);
				}
			} else {
				if (m_pGraphicIncGray != 0) {
					AssetManager.raw_assets.GetAsset(m_pGraphicIncGray).Draw(options);
				}
			}

			// Draw thumb
			if ( xGetState() != 3 )
			{
				// The thumb is drawn only outside state 3, while the bar is active and has thumb
				// art.
				if ( m_fActive && m_pGraphicThumb != 0)
				{
					// only draw the thumb if the scrollbar is active
					options.resetSource();
					options.setDestination(nLeft, 
											(int) (nTop + get_slider_range_offset_() + m_slider_position), 
											m_nButtonSize,
											(int) get_slider_size_());
					AssetManager.raw_assets.GetAsset(m_pGraphicThumb).Draw(options);
				}
			}
	      }
	      
	      return MessageStatus.MESSAGE_NOT_HANDLED;
	    }
	
	@Override
	public MessageStatus xMessage_KeyDown(short key) {
		// Keys reach the superclass only while the bar is shown and active.
		if (xIsVisible() && m_fActive)
			return super.xMessage_KeyDown(key);
		else	
			return MessageStatus.MESSAGE_NOT_HANDLED;
	}
}
