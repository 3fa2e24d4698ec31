/*
 * Draws a bar graphic with a fill graphic over it whose width follows progressCurrent /
 * progressMax. Setters store values and mark isProgressDirty. xMessage_Draw rebuilds the fill
 * rectangles through update_progress_draw when that flag is set or the window has moved, then
 * draws bar and fill through two reused BlitOptions. Graphics are asset indices looked up in
 * AssetManager.raw_assets at draw time. AddAssetReferences and RemoveAssetReferences adjust the
 * reference counts of both assets.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class ProgressBar extends cWindow
{

	/**
	 * Reused on every draw and reset with resetAll, so no settings carry over from the previous
	 * frame.
	 */
	BlitOptions bar_options = null;
	BlitOptions progress_options = null;
	
	/**
	 * Asset indices, where 0 means none; the draw code asserts against 0.
	 */
	protected long graphicBar;
	protected long graphicFill;
	protected Rectangle graphicBarDestination;
	protected Rectangle graphicFillSource;
	protected Rectangle graphicFillDesination;
	protected boolean isFlipped;
	protected float rotation;
	protected short progressMax;
	protected short progressCurrent;
	protected boolean isProgressDirty;
	
	public ProgressBar()
	{
		bar_options = new BlitOptions();
		progress_options = new BlitOptions();
		graphicBar = 0;
		graphicFill = 0;
		graphicBarDestination = new Rectangle(0,0,0,0);
		graphicFillSource = new Rectangle(0,0,0,0);
		graphicFillDesination = new Rectangle(0,0,0,0);
		isFlipped = false;
		rotation = 0.0f;
		progressMax = 0;
		progressCurrent = 0;
		isProgressDirty = true;
		xSetAcceptsInput( true );
	}
	
	/**
	 * Here the two graphics are given as asset indices; the next constructor derives them from
	 * names.
	 */
	public ProgressBar( short windowID, short left, short top, short width, short height, short max, short current, float orientation, long bar, long fill )
	{
		bar_options = new BlitOptions();
		progress_options = new BlitOptions();
	graphicBar = bar;
	graphicFill = fill;
	graphicBarDestination = new Rectangle(0,0,0,0);
	graphicFillSource = new Rectangle(0,0,0,0);
	graphicFillDesination = new Rectangle(0,0,0,0);
	isFlipped = false;
	rotation = 0.0f;
	progressMax = max;
	progressCurrent = current;
	isProgressDirty = true;
	
	m_Id = windowID;
	// Bar and fill destinations start as one shared Rectangle, so size setters change both until
	// update_progress_draw gives the fill its own.
	graphicFillDesination = graphicBarDestination = new Rectangle(left, top, width, height);
	rotation = orientation;
	xSetAcceptsInput( true );
	
	}
	
	public ProgressBar( short windowID, short left, short top, short width, short height, short max, short current, float orientation, String barName, String fillName )
	{
		bar_options = new BlitOptions();
		progress_options = new BlitOptions();
        graphicBar = AssetManager.GenerateAssetNameIndex( barName );
        graphicFill = AssetManager.GenerateAssetNameIndex( fillName );
		graphicBarDestination = new Rectangle(0,0,0,0);
		graphicFillSource = new Rectangle(0,0,0,0);
		graphicFillDesination = new Rectangle(0,0,0,0);
		isFlipped = false;
		rotation = 0.0f;
		progressMax = max;
		progressCurrent = current;
		isProgressDirty = true;
		
		m_Id = windowID;
		graphicFillDesination = graphicBarDestination = new Rectangle(left, top, width, height);
		rotation = orientation;
		xSetAcceptsInput( true );
		
	}

	public void AddAssetReferences()
	{
        long my_temp_assets[] = {graphicBar, graphicFill };
        
        // A lookup that returns null is skipped, so a missing asset does not stop the other from
        // being counted. RemoveAssetReferences undoes this the same way.
        for( int ii = 0; ii < 2; ++ii )
        {
	        Asset ptr = AssetManager.raw_assets.GetAsset( my_temp_assets[ii] );
            if( ptr != null )
	        	ptr.AddReference();
	     }
	}
	
	public boolean IsUsingAsset(long assetIndex)
	{
        return ( graphicBar == assetIndex || graphicFill == assetIndex );
	}

	public void RemoveAssetReferences()
	{
		long my_temp_assets[] = {graphicBar, graphicFill };
        
        for( int ii = 0; ii < 2; ++ii )
        {
	        Asset ptr = AssetManager.raw_assets.GetAsset( my_temp_assets[ii] );
            if( ptr != null )
	        	ptr.RemoveReference();
	     }
	
	}
	
	public void destroy()
	{
		if( graphicBarDestination != null ) graphicBarDestination.destroy();
		if( graphicFillSource != null ) graphicFillSource.destroy();
		if( graphicFillDesination != null ) graphicFillDesination.destroy();
	}
	
	public void set_graphic_bar( long bar )
	{
		graphicBar = bar;
		isProgressDirty = true;
	}

	public void set_graphic_fill( long fill )
	{
		graphicFill = fill;
		isProgressDirty = true;
	}

	protected void update_progress_draw( Vector2 position )
	{
		Global.SAGE_ASSERT(graphicFill != 0, "ProgressBar::updateProgressDrawing - Invalid progress fill graphic");

		graphicBarDestination.setLocation( (int)position.x, (int)position.y );
		// For example, progress 30 of max 120 gives ratio 0.25, and with a 200-wide bar the fill
		// is 50 wide.
		float ratio = (float)(progressCurrent) / (float)(progressMax);
		graphicFillSource = AssetManager.raw_assets.GetAsset(graphicFill).GetSourceRect();
		Vector2 vector = new Vector2(graphicBarDestination.Width * ratio, graphicBarDestination.Height);
		graphicFillDesination = new Rectangle( (int)position.x, (int)position.y, (int)vector.x, (int)vector.y );
		if( isFlipped ) {
			// When flipped, the fill moves to the right end: with the numbers above, X moves by
			// 150, so the fill ends where the bar ends.
			graphicFillDesination.X += (int)((1 - ratio) * graphicBarDestination.Width);
		}
		// Cropping the source by the same ratio keeps the fill at the bar's scale instead of
		// squeezing the whole texture. A 64-wide source becomes 16, because the compound
		// assignment truncates to int.
		graphicFillSource.Width *= ratio;
		isProgressDirty = false;
	}
	
	public boolean xGetFlipped()
	{
		return isFlipped;
	}

	public short xGetMax()
	{
		return progressMax;
	}

	public float xGetOrientation()
	{
		return rotation;
	}

	public short xGetProgress()
	{
		return progressCurrent;
	}

	public MessageStatus xMessage_Draw()
	{
		if( !m_fVisible )
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		Global.SAGE_ASSERT(graphicBar != 0, "ProgressBar::xMessage_Draw - Invalid progress bar graphic");
		Global.SAGE_ASSERT(graphicFill != 0, "ProgressBar::xMessage_Draw - Invalid progress fill graphic");

		Vector2 position = new Vector2(xGetLeft(), xGetTop());
		// Position is checked on every draw because moving the window does not set
		// isProgressDirty.
		if( isProgressDirty || position.x != graphicBarDestination.X || position.y != graphicBarDestination.Y )
		{
			update_progress_draw(position);
		}
		
		// Draw the bar
		this.bar_options.resetAll();
		this.bar_options.setColor(this.m_color);
		// setAlpha after setColor replaces the color's alpha with xGetActualAlpha, clamped to
		// 0..1.
		this.bar_options.setAlpha( xGetActualAlpha() );
		this.bar_options.setDestination(graphicBarDestination);
		this.bar_options.setRotation(rotation);
		this.bar_options.setEffects(isFlipped ? BlitOptions.SpriteEffects.FlipHorizontally : BlitOptions.SpriteEffects.None);
		AssetManager.raw_assets.GetAsset( graphicBar ).Draw( this.bar_options );
		
		// Draw the progress
		this.progress_options.resetAll();
		this.progress_options.setColor( this.m_color );
		this.progress_options.setAlpha( xGetActualAlpha() );
		this.progress_options.setSource( this.graphicFillSource );
		this.progress_options.setDestination(graphicFillDesination);
		this.progress_options.setRotation(rotation);
		this.progress_options.setEffects( isFlipped ? BlitOptions.SpriteEffects.FlipHorizontally : BlitOptions.SpriteEffects.None);
		AssetManager.raw_assets.GetAsset(graphicFill).Draw( this.progress_options );

		// Returns MESSAGE_NOT_HANDLED whether or not it drew.
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	public void xSetFlipped(boolean fFlipped )
	{
		isFlipped = fFlipped;
		isProgressDirty = true;
	}

	public void xSetGraphics( long bar, long fill )
	{
		set_graphic_bar( bar );
		set_graphic_fill( fill );
	}

	public void xSetHeight( short height )
	{
		super.xSetHeight( height );
		graphicBarDestination.Height = height;
		graphicFillDesination.Height = height;
		isProgressDirty = true;
	}

	public void xSetMax( short max )
	{
		progressMax = max;
		isProgressDirty = true;
	}

	public void xSetOrientation( float theta )
	{
		rotation = theta;
		isProgressDirty = true;
	}

	public void xSetProgress( short value )
	{
		// Clamps only the upper end: a value above max is stored as max, while a negative value is
		// kept.
		progressCurrent = (value > progressMax) ? progressMax : value;
		isProgressDirty = true;
	}

	public void xSetSize( short width, short height )
	{
		super.xSetSize( width, height );
		graphicBarDestination.Width = width;
		graphicBarDestination.Height = height;
		// The fill sizes set here and in the other size setters are replaced on the next draw,
		// which rebuilds graphicFillDesination from the bar's size and the ratio.
		graphicFillDesination.Width = m_nWidth;
		graphicFillDesination.Height = m_nHeight;
		isProgressDirty = true;
	}

	public void xSetWidth( short width )
	{
		super.xSetWidth( width );
		graphicBarDestination.Width = width;
		graphicFillDesination.Width = width;
		isProgressDirty = true;
	}

}
