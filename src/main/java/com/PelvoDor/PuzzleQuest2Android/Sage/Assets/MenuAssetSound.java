/*
 * Adds one string for each pointer event to the inherited name.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

public class MenuAssetSound extends MenuAsset {
    public String m_mouseenter;
    public String m_mouseleave;
    public String m_pressed;
    public String m_released;
};
