/*
 * Adds one string for each button state to the inherited name.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

public class MenuAssetButton extends MenuAsset {
    public String m_active;
    public String m_grayed;
    public String m_pressed;
    public String m_highlight;
};
