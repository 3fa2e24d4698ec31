/*
 * Enumerates the six kinds of visual a game object view can draw.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

public enum GameObjectViewType 
{
    GOV_GRAPHICASSET,
    GOV_BACKGROUND,
    GOV_LINE,
    GOV_PARTICLESYSTEM,
    GOV_POLYSPRITE,
    GOV_TEXT
}
