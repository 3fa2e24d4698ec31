/*
 * A test lifecycle that loads a debug font and, on each frame, draws a fixed string whose alpha
 * steps up from 0, wrapping back to transparent every 300 frames.
 */
package com.PelvoDor.PuzzleQuest2Android;

import com.PelvoDor.PuzzleQuest2Android.Utilities.BasicPrimitives;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.GameTime;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Lifecycle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteFont;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class TestCycle extends Lifecycle {
	
	int mod = 0;
	BasicPrimitives bp_text = null;
	SpriteFont font = null;
	
	public TestCycle() {
		font = new SpriteFont();
		font.Debug_LoadFont();
		
		bp_text = new BasicPrimitives();
		bp_text.CreateLine(new Vector2(50f,50f), new Vector2(70f,55f));
	}
	
	public void Draw(GameTime time) {
        // Nothing is drawn and mod stays put until Global.gl is set.
        if (Global.gl != null) {
			SpriteBatch.Begin();
			
			// Alpha is mod/300, so it climbs from 0 to 299/300 before resetting.
			SpriteBatch.DrawString(font, "ABACABAC", new Vector2(30f,80f), new Color(1f,1f,1f,mod/300f), 1f);
	        SpriteBatch.End();
	        mod++;
			mod %= 300;
        }
	}

	public void OnActivated(Object sender, Object args) {
	}

	public void OnDeactivated(Object sender, Object args) {
	    
	}

	public void OnExiting(Object sender, Object args) {
	    
	}
	
}
