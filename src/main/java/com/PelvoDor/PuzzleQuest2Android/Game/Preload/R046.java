package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

// The room's asset script in its plainest form: what every room loads and its level's minimap group.
public class R046 extends PreloadData
{
	public R046()
	{
		super();
		Preloads.add("RoomType");
		AssetGroups.add("Minimaps/LVL2_assets");
	}
}
