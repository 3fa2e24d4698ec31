package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

/**
 * Rectangle of one room (or, with room false, a whole level background) on the minimap.
 * The third and fourth arguments (a second corner) are not used.
 */
public class MinimapRoomLoc {
	public int x1;
	public int y1;
	public int width;
	public int height;
	public boolean room;
	
	public MinimapRoomLoc(int x1, int y1, int x2, int y2, int width, int height, boolean room) {
		this.x1 = x1;
		this.y1 = y1;
		this.width = width;
		this.height = height;
		this.room = room;
	}
}
