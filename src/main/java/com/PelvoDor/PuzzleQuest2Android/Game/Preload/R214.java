package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

// The room's asset script in its plainest form: what every room loads and its level's minimap group.
public class R214 extends PreloadData
{
	public R214()
	{
		super();
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL5_assets");
	}
}
