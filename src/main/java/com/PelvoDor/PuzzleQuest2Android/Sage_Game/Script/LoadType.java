/*
 * Enum of five load types whose constants carry no fields, only their identity and ordinal.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Script;

//--------------------------------------------------------------------------------------------------
public enum LoadType
{
    LOADTYPE_IMAGE,
	LOADTYPE_ASSETGROUP,
	LOADTYPE_POLYSPRITE,
	LOADTYPE_SPRITE,
	LOADTYPE_PARTICLE,

};
