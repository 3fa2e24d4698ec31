/*
 * Abstract named base for the menu asset classes, with a null test.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

public abstract class MenuAsset {
    public String m_name;

    /**
     * Returns true exactly when asset is non-null.
     */
    public static boolean operatorBoolean(MenuAsset asset) {
        //noinspection SimplifiableIfStatement
        if (asset != null)
            return true;

        return false;
    }
}
