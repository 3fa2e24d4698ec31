/*
 * Constructor adds four image names and one sprite name to the inherited Images and Sprites lists.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class Conversation extends PreloadData
{
  public Conversation() {
    Images.add("bmp_reserved_for_voice0");
    Images.add("bmp_reserved_for_voice1");
    Images.add("bmp_reserved_for_voice2");
    Images.add("bmp_reserved_for_voice3");
    Sprites.add("img_backdrop_conversation");
  }
}
