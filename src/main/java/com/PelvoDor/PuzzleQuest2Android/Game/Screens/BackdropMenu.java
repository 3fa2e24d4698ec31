package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

/**
 * Holds a reference on one raw asset while the screen is open. OnOpen adds it and OnClose removes
 * it, so the two calls must stay paired.
 */
public class BackdropMenu extends Menu
{
	public static final long ASSET_ID = 7367175065182090875L;
	
	public BackdropMenu()
	{ Initialize("Assets\\Screens\\BackdropMenu.xml"); }

	
/***************************************************************************
*	remove references to the background
***************************************************************************/
public MessageStatus OnClose()
	{
	Asset asset = AssetManager.raw_assets.GetAsset(ASSET_ID);
	// If the asset is missing, both sides skip it, so the reference count stays balanced.
	if(asset != null)
		{asset.RemoveReference();}
	
	//remember to call parent's function
	return super.OnClose();
	}


/***************************************************************************
*	When this screen is opened (typically for the first time)
***************************************************************************/
public MessageStatus OnOpen()
	{
	Asset asset = AssetManager.raw_assets.GetAsset(ASSET_ID);
	if(asset != null)
		{asset.AddReference();}

	//remember to call parent's function
	return super.OnOpen();
	}

}
