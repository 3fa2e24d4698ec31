/*
 * Draws one image asset stretched over the whole virtual screen. The constructor turns the asset
 * name into an index and adds a reference to that asset, and PreDestroy removes it again. Draw and
 * PreDestroy look the asset up by that index each time they run. The update, bounds and animation
 * hooks do nothing, so the view has no size or animation of its own.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class GameObjectBackgroundView extends GameObjectView{
	private long mImage = 0;
	BlitOptions options = null;	
	public GameObjectBackgroundView(String pAsset){
		options = new BlitOptions();
		mImage = AssetManager.GenerateAssetNameIndex(pAsset);
		AssetManager.raw_assets.GetAsset(mImage).AddReference();
	}
	
	@Override
	public void Draw(Vector2 view_offset, Rectangle clip_rect) {
		// A zero index means there is no image, so nothing is drawn.
		if(mImage!=0){
			// The same options object is reused on every draw, so it is reset first to clear
			// settings left from the last draw.
			options.resetAll();
			options.setDestination(0, 0, AssetManager.VIRTUAL_WIDTH, AssetManager.VIRTUAL_HEIGHT);
			options.setSource(0, 0, AssetManager.VIRTUAL_WIDTH, AssetManager.VIRTUAL_HEIGHT);
			options.setColor(Color.White);
			AssetManager.raw_assets.GetAsset(mImage).Draw(options);
		}
		
	}
	
	@Override
	public void PreDestroy(){
		// This mirrors the reference added in the constructor, so the asset's count goes back down
		// when the view goes away.
		if(mImage!=0){
			AssetManager.raw_assets.GetAsset(mImage).RemoveReference();
		}
	}
	
	@Override
	public void UpdateBounds() {

	}

	@Override
	protected void do_Update(long milliseconds) {

	}

	@Override
	protected void do_StartAnimation(String animation) {
		
	}

}
