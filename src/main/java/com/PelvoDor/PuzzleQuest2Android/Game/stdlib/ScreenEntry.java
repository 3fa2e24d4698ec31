/*
 * Plain mutable record holding two menu labels, a callable and an argument array; every field
 * starts null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.stdlib;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class ScreenEntry
{
  public SCREENS.MenuLabel scr1;
  public SCREENS.MenuLabel scr2;
  public BasicFunc call;
  public Object[] params_;
}
