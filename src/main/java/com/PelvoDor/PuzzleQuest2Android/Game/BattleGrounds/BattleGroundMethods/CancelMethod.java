/*
 * Holds an invoke method that takes battle results, a remote-click flag, and a remote address and
 * name; its body does nothing.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;

public class CancelMethod {
    public void invoke(BattleResults results, boolean remoteClicked, String remoteIPAddr, String remoteName) {
    }
}
