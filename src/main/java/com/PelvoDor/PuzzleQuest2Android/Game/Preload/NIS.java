package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class NIS extends PreloadData
{
    public static String Sequence; // the name of the NIS sequence to load

    public NIS()
    {
        // Sequence is read here, so set it first. "Intro" gives "NIS/Intro_Assets".
        AssetGroups.add(String.format("NIS/%s_Assets", Sequence));
    }
}
