/*
 * Draws one asset, found through a name index, centred on its owner. The constructor adds a
 * reference to the asset and PreDestroy removes it, so each view holds one reference for its life.
 * Bounds are the asset's source size times the uniform scale and a per-axis modifier. Draw places
 * that box at the owner's position plus the caller's offset.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class GraphicAssetView extends GameObjectView {

	protected long m_asset;
	protected Vector2 m_scale_modifier;
	/**
	 * Reused across frames; Draw resets it before filling it in.
	 */
	BlitOptions options = null;
	
	public GraphicAssetView(String assetName) 
	{
		super();
		options  = new BlitOptions();
		
		// Must be set before UpdateBounds below, which multiplies by it.
		m_scale_modifier = new Vector2(1, 1);
		m_asset	= AssetManager.GenerateAssetNameIndex(assetName);
		
		AssetManager.raw_assets.GetAsset(m_asset).AddReference();
		SetAlpha(1.0f);
		UpdateBounds();
	}
	
	@Override
	protected void do_StartAnimation(String szName) {
		
		// Graphic assets don't animate, so this is a nop.
	}

	@Override
	protected void do_Update(long deltaMS) {

	}

	@Override
	public void Draw(Vector2 offset, Rectangle pClipRect) {
		
		Rectangle dest_rect = GetBoundingBoxLocal( );
		
		dest_rect.Offset((int)(offset.x + GetX()), (int)(offset.y + GetY()));
		
		options.resetAll();
		options.setDestination(dest_rect);
		options.setRotation(GetDir());
		options.setEffects(GetFlip() ? BlitOptions.SpriteEffects.FlipHorizontally: BlitOptions.SpriteEffects.None);
		options.setColor(GetColor());
		options.setAlpha(GetAlpha());

		// Stencil drawing ends the activity's current batch and opens a stencil-mask batch;
		// afterwards the normal non-premultiplied batch is reopened so later views draw as usual.
		if (this.stencilRef > 0)
		{
			if (Global.m_PQ2Activity != null)
			{
			   Global.m_PQ2Activity.EndRend();
			}
			SpriteBatch.BeginStencilMask(SpriteBatch.BlendState.NonPremultiplied, stencilRef);
		
		}

		Asset asset = AssetManager.raw_assets.GetAsset(m_asset);
		if (asset != null)
			asset.Draw(options);
		if (this.stencilRef > 0)
		{
			SpriteBatch.End();
			SpriteBatch.Begin(SpriteBatch.BlendState.NonPremultiplied);

		}
		
	}
	
	@Override
	public void PreDestroy() {
		
		// Index 0 is skipped.
		if( m_asset != 0 )
			AssetManager.raw_assets.GetAsset(m_asset).RemoveReference( );
		
	}
	
	public void SetScaleX( float x )
	{
		m_scale_modifier.x = x;
		UpdateBounds( );
	}
	
	public void SetScaleY( float y )
	{
		m_scale_modifier.y = y;
		UpdateBounds( );
	}
	
	@Override
	public void UpdateBounds() 
	{
		Rectangle src_rect = AssetManager.raw_assets.GetAsset(m_asset).GetSourceRect();
		float scale = this.GetScale();
		Vector2 size = new Vector2(src_rect.Width, src_rect.Height);
		size = size.multiply(scale);
		
		size.x = size.x * m_scale_modifier.x;
		size.y = size.y * m_scale_modifier.y;
		// Centres the box on the owner: a 64x32 source at scale 2 with modifier (1, 0.5) gives
		// 128x32 and a box at (-64, -16).
		m_boundBox = new Rectangle((int)(size.x * -0.5f), (int)(size.y * -0.5f), (int)size.x, (int)size.y);
	}
	
	
}
