/*
 * Gets and sets a grid gem's type, its x and y position, and its Gem definition.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

import com.PelvoDor.PuzzleQuest2Android.Game.Gem;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

public interface IGridGem {
	GemType getName();
	void setName(GemType name);
	int getX();
	void setX(int x);
	int getY();
	void setY(int y);
	Gem getDef();
	void setDef(Gem def);
}
