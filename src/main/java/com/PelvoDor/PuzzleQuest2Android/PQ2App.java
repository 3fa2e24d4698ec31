/*
 * Application subclass that holds package-level constants for a game's identity and credentials,
 * in a full set and a Lite set, and adds no startup work.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.app.Application;

public class PQ2App extends Application {
   /**
    * Package-private static finals, so other classes in this package read them as PQ2App.gameID
    * without needing an instance.
    */
   static final String gameID = "YOUR_GAME_ID";
   static final String gameName = "Puzzle Quest 2";
   static final String gameSecret = "YOUR_GAME_SECRET";
   static final String gameKey = "YOUR_GAME_KEY";
   static final String gameID_Lite = "";
   static final String gameName_Lite = "";
   static final String gameSecret_Lite = "";
   static final String gameKey_Lite = "";
   
   @Override
   public void onCreate() { super.onCreate(); }
}
