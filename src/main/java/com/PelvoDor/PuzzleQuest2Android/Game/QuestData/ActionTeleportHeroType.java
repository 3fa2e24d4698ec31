/*
 * Quest action record for moving the hero: a target room and node, both RoomID, plus the
 * DoorDirectionType to face on exit and a show setting.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;

public class ActionTeleportHeroType extends ActionBaseType
{
	public ActionShowType show;
	public RoomID room;
	public RoomID node;
	public DoorDirectionType exitFacingDirection;
	
	public ActionTeleportHeroType()
	{
		super();
	}
	
	/**
	 * Room and node share one type, so passing them in the wrong order still compiles.
	 */
	public ActionTeleportHeroType(ActionType name, ActionShowType show, RoomID room, RoomID node, DoorDirectionType exitFacingDirection)
	{
		super(name);
		this.show = show;
		this.room = room;
		this.node = node;
		this.exitFacingDirection = exitFacingDirection;
	}
}
