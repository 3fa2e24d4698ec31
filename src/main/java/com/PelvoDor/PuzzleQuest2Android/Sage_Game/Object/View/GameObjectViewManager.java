/*
 * Builds a view for a given view type, passing the object name to the name-based views while line
 * and text views take none; a type with no case leaves the result null, which is logged and
 * returned to the caller.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.Global;

public class GameObjectViewManager {

	public static GameObjectView Construct(GameObjectViewType type, String objectName)
	{
		GameObjectView view = null;
		switch (type)
		{
		case GOV_BACKGROUND:
			view = new GameObjectBackgroundView( objectName );
			break;
		case GOV_GRAPHICASSET:
			view = new GraphicAssetView( objectName );
			break;
		case GOV_LINE:
			view = new GameObjectLineView( );
			break;
		case GOV_PARTICLESYSTEM:
			view = new ParticleView( objectName );
			break;
		case GOV_POLYSPRITE:
			view = new GameObjectPolySpriteView( objectName );
			break;
		case GOV_TEXT:
			view = new GameObjectTextView( );
			break;
			
		}

		if( view == null )
		{
			Global.WRITELINE( "ERROR: GameObjectViewManager.Construct: Unknown view " +
				"type=%s name=%s", type, objectName );
		}

		return view;

	}

}
