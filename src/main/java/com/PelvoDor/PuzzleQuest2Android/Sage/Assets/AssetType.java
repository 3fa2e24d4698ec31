/*
 * Enumerates asset kinds, with ASSET_UNKNOWN first, so it has ordinal zero.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

public enum AssetType {
    ASSET_UNKNOWN,
    ASSET_ANIMATION,
    ASSET_IMAGE,
    ASSET_SPRITE,
    ASSET_COLOR,
    ASSET_CURSOR,
    ASSET_FONT,
    ASSET_SOUND,
    ASSET_USERGRAPHIC,
}
