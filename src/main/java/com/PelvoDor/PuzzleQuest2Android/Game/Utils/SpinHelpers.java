/*
 * Rotates game objects continuously. Each Start method queues a ContinuousFunc that, on every
 * invoke, adds elapsed time × radiansPerSecond to a direction, wraps it modulo 2π and writes it
 * back. The func reports finished once GameObjectManager returns no object for the captured GOID.
 * EndSpin unqueues the returned func to stop it early.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Utils;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.ContinuousFunc;

public class SpinHelpers
{
	public static void EndSpin(ContinuousFunc func)
	{
		Global.UnqueueContinuous(func);
	}
	
	/**
	 * The overlay's direction is read back on each tick, so other changes to it are kept. A
	 * missing overlay makes the func report finished.
	 */
	public static ContinuousFunc StartOverlaySpin(final GameObject obj, final String overlayName, final float radiansPerSecond)
	{
		final long goid = obj.GOID;
		
		ContinuousFunc func = new ContinuousFunc()
		{
			public boolean invoke(long currentTime)
			{
				boolean hasFinished = true;
				
				GameObjectView view = obj.GetOverlay(overlayName);
				
				if (view != null)
				{
					float currRot = view.GetDir();
					GameObject gameObject = GameObjectManager.GetGameObject(goid);
					
					if (gameObject != null)
					{
						// lastTime starts at -1, so the first invoke adds no rotation; at π rad/s,
						// a call 500 units later adds π/2.
						if (lastTime < 0)
							lastTime = currentTime;
						
						currRot += ((currentTime - lastTime) / 1000.0f) * radiansPerSecond;
						currRot = (float)(currRot % (2 * Math.PI));
						
						if (gameObject.GetOverlay(overlayName) != null)
							gameObject.GetOverlay(overlayName).SetDir(currRot);
						
						lastTime = currentTime;
						hasFinished = false;
					}
				}
				
				return hasFinished;
			}
			
			long lastTime = -1;
		};
		
		Global.QueueContinuous(func);
		
		return func;
	}
	
	public static ContinuousFunc StartSpin(final GameObject obj, final float radiansPerSecond)
	{
		final long goid = obj.GOID;
		
		ContinuousFunc func = new ContinuousFunc()
		{
			public boolean invoke(long currentTime)
			{
				boolean hasFinished = true;
				
				GameObject gameObject = GameObjectManager.GetGameObject(goid);
				
				if (gameObject != null)
				{
					if (lastTime < 0)
						lastTime = currentTime;
					
					currentRotation += ((currentTime - lastTime) / 1000.0f) * radiansPerSecond;
					currentRotation = (float)(currentRotation % (2 * Math.PI));
					
					gameObject.GetView().SetDir(currentRotation);
					
					lastTime = currentTime;
					hasFinished = false;
				}
				
				return hasFinished;
			}
			
			long lastTime = -1;
			// StartSpin keeps its own running rotation, seeded from the view's direction when the
			// func is built.
			float currentRotation = obj.GetView().GetDir();
		};
		
		Global.QueueContinuous(func);
		
		return func;
	}
}
