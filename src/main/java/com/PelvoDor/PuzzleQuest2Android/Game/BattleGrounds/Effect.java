/*
 * Animates one mana gem as a particle-trailed game object flying along a four-point path to a
 * target, then removes itself. Fire places it, attaches a ManaPath particle system named after the
 * gem type set by SetInfo, and starts the path through Collect. When the movement controller
 * reports MovementFinished, the effect stops emitting and is destroyed 2 seconds later on a
 * scheduler thread. PreDestroy stops that thread and removes the particles.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.ManaGemMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;

public class Effect extends GameObject implements EventReceiver {
	protected GemType name;
	protected String mode;
	protected int x, y, dirX, dirY, delay, targetX, targetY;
	protected ParticleSystem particles;
	
	public Effect(){
		super(new ClassID(GameObjectType.EFCT));
	}
	
	/**
	 * Builds the path: it starts at the current position, passes two control points jittered by r
	 * around the start and the target, and ends at the target. r is the length of a quarter of the
	 * offset; from (0,0) to (400,300), dx is 100, dy is 75 and r is 125, so each control
	 * coordinate shifts by Global.Random(-125, 126). Duration is delay plus 1000 ms.
	 */
	public void Collect(){
		ManaGemMovement mgm = (ManaGemMovement)MovementManager.Construct(MovementType.ManaGem);
		int dx, dy, sx, sy, r;
		sx = (int)GetX();
		sy = (int)GetY();
		dx = targetX - sx;
		dy = targetY - sy;
		dx /= 4; dy /= 4;
		r = (int)Math.sqrt(dx*dx+dy*dy);
		mgm.Point0X = sx;
		mgm.Point0Y = sy;
		mgm.Point1X = sx + Global.Random(-r, r+1);
		mgm.Point1Y = sy + Global.Random(-r, r+1);
		mgm.Point2X = targetX + Global.Random(-r, r+1);
		mgm.Point2Y = targetY + Global.Random(-r, r+1);
		mgm.Point3X = targetX;
		mgm.Point3Y = targetY;
		mgm.Duration = delay + 1000;
		SetMovementController(mgm);
		// Set after the controller is attached, so the next finished movement takes the shutdown
		// branch.
		mode = "collect";
	}
	
	/**
	 * The gem type must be set through SetInfo first, because the particle name is built from
	 * name.name().
	 */
	public void Fire(int sx, int sy, int tx, int ty, int delay){
		SetPos(sx, sy);
		dirX = Global.Random(-20,20);
		dirY = Global.Random(-20,20);
		mode = "explode";
		targetX = tx; targetY = ty;
		this.delay = delay;
		particles = Global.AttachParticles(this, String.format("ManaPath%s", name.name()));
		// Collect runs last and sets mode to collect, so after Fire the mode is collect, not
		// explode.
		Collect();
	}
	
	@Override
	public void HandleEvent(GameEvent e) {
		switch (e.GetName()){
			case MovementFinished: 
				OnEventMovementFinished(e);
				break;
			default:
				super.HandleEvent(e);
		}
	}
	
	public void OnEventMovementFinished(GameEvent e){
		final Effect self = this;
		if (mode.equals("explode"))
			Collect();
		else{
			// New particles stop at once. The 2000 ms wait keeps the object, and with it the
			// particle system that PreDestroy removes, alive a while longer.
			particles.SetNewParticlesEnabled(false);
			Scheduler.AddThread(new Runnable(){
				public void run() {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {e.printStackTrace();}
					GameObjectManager.Destroy(self);
				}
			}, "Effect destruction");
		}
	}

	public void PreDestroy(){
		// Scheduled threads for this object are stopped before the particle system is removed.
		Scheduler.StopAllThreadsForObject(this);
		cParticleRenderer.RemoveParticleSystem(particles);
		particles = null;
		super.PreDestroy();
	}
	
	public Effect SetInfo(GemType n){
		name = n;
		return this;
	}
	
	public String toString(){
		return String.format("EFCT %s @ %s,%s", name, x, y); 
	}
}
