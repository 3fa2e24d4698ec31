/*
 * Enumerates textbox parameter keys, with ordinals numbered from zero in declaration order.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

enum TextboxParam
{
    alpha,
    flip,
    ms_per_char,
    position_x,
    position_y,
    text,
    /**
     * Ordinal six, which equals the number of constants declared above it.
     */
    count,
    unknown
}
