package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class WorldMaps
{
	      
    /// Generates a function that opens the desired worldmap at the given node. 
    /** @param location Identifier of the map to load. 
        @param node The node the hero is placed on. 
        @return Returns a function that opens up the WorldMapMenu, but only when invoked. */

	public static BasicFunc StartWorldMapAt(RoomID location, RoomID node)
	{
		// Defaults the hero's facing to nw.
		return WorldMaps.StartWorldMapAt(location, node, DoorDirectionType.nw);
	}
	
    /**
     * Sets the hero's location, node and facing and marks the room visited right away, but the map
     * only loads when the returned function is invoked.
     */
    public static BasicFunc StartWorldMapAt(final RoomID location, final RoomID node, final DoorDirectionType heroDirection)
	{
        GameObjectManager.RemoveDeadNodes();
        
        Hero hero = HeroManager.GetActiveHero();
       
        hero.currentLocation = location;
        hero.currentNode = node;
        hero.currentDir = heroDirection;
        
        hero.SetRoomVisited(location);

        // Wait until the world map's path finder has been built.
        while (WorldMapView.pathFinder == null)
        {
            // Polls every 100 ms until the path finder exists. An interrupt is only printed, so
            // the loop keeps waiting.
            try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }

        return new BasicFunc()
        {

			@Override
			public void invoke() 
			{
		        SCREENS.WorldMapMenu().Load(location, node, heroDirection, true);
		        
		        // Load runs on every invoke, but Open is called only when the menu is not already
		        // open.
		        if (!SCREENS.WorldMapMenu().IsOpen())
		            SCREENS.WorldMapMenu().Open();
				
			}
        	
        };
        
        
	
	} // StartWorldMapAt
	

}
