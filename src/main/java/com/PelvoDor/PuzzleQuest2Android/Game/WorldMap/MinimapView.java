/*
 * A GameObject that adds no fields or methods; it only tags itself with the MMAP class ID.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class MinimapView extends GameObject
{
    public MinimapView()
    {
        // The superclass receives a ClassID built from GameObjectType.MMAP.
        super(new ClassID( GameObjectType.MMAP ));
    }
}
