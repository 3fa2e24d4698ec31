/*
 * Fetches a named minimap from Global.require under the key "Minimaps.<name>".
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Global;

public class Minimaps {
	public static Minimap Get(String minimapName) {
		return (Minimap)Global.require(String.format("Minimaps.%s", minimapName));
	}

}
