/*
 * Holds one path waypoint for WidgetPath: a widget id, a widget name and a pixel offset,
 * defaulting to 0, empty and (0,0).
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

public class WidgetInfo {
    
    public int id;
    public String name;
    public Point offset;
    
    public WidgetInfo() {
        id = 0;
        name = "";
        offset = new Point();
    }
    
    public WidgetInfo(int _id, String _name, Point _offset) {
        id = _id;
        name = _name;
        offset = _offset;
    }
    
}
