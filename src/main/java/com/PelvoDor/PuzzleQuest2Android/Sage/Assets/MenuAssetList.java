/*
 * Adds four strings for list parts, from top to bottom, to the inherited name.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

public class MenuAssetList extends MenuAsset {
    public String m_top;
    public String m_center;
    public String m_centerHi;
    public String m_bottom;
};
