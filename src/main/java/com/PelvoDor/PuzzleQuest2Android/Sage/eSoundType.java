package com.PelvoDor.PuzzleQuest2Android.Sage;

/**
 * Category of a sound. SOUNDTYPE_NONE stays first so its ordinal is zero.
 */
public enum eSoundType
{
    // Make sure you reserve the zero type for "None"
    SOUNDTYPE_NONE           ,

    SOUNDTYPE_MUSIC          ,
    SOUNDTYPE_ATMOSPHERE     ,
    SOUNDTYPE_VOICE          ,
    SOUNDTYPE_SYSTEMVOICE    ,
    SOUNDTYPE_INTERFACE      ,
    SOUNDTYPE_EFFECT         ,
    SOUNDTYPE_ENVIRONMENT    ,

    // streamed music
    SOUNDTYPE_STREAMEDMUSIC
}
