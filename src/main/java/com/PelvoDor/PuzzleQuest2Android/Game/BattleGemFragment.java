/*
 * A short-lived mana fragment that flies from a start point toward a target on a randomized
 * four-point path, trailing particles, then removes itself. SetInfo must run before Fire, since
 * Fire builds the particle effect name from the name SetInfo stores. Fire then places the
 * fragment, attaches the trail and calls Collect to install the movement. When the movement
 * finishes, the trail stops emitting and a scheduler thread destroys the fragment two seconds
 * later unless PreDestroy ran first.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.MovementFinishedEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.ManaGemMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;

public class BattleGemFragment extends GameObject implements EventReceiver {
	
	public String name;
	String mode;
	int dirX, dirY, targetX, targetY, delay;
	
	public Gem def;
	public ParticleSystem particles;
	/**
	 * Written in PreDestroy and read on the scheduler thread, hence volatile.
	 */
	private volatile boolean destroyed;
	
	public BattleGemFragment() {
		super(new ClassID(GameObjectType.BGMF));
	}
	
	/**
	 * The two middle points sit near one third and two thirds of the way to the target, each
	 * jittered by up to dist. Example: from (100,100) to (500,400), dx,dy = 100,75 and dist =
	 * (int)(125/4) = 31, so point 1 lands near (232,199) and point 2 near (364,298).
	 */
	void Collect() {
		ManaGemMovement manaGemMovement = (ManaGemMovement) MovementManager.Construct(MovementType.ManaGem);
				
		int x = (int) GetX(), y = (int) GetY();
		int targetRelX = targetX - x, targetRelY = targetY - y;
		
		int dx = targetRelX / 4;
	    int dy = targetRelY / 4;
	    int dist = (int) (Math.sqrt(dx * dx + dy * dy) / 4.0);

	    manaGemMovement.Point0X = x;
	    manaGemMovement.Point0Y = y;
	    
	    manaGemMovement.Point1X = (int) (0.33 * targetRelX) + x + Global.Random(-dist, dist);
	    manaGemMovement.Point1Y = (int) (0.33 * targetRelY) + y + Global.Random(-dist, dist);
	    manaGemMovement.Point2X = (int) (0.66 * targetRelX) + x + Global.Random(-dist, dist);
	    manaGemMovement.Point2Y = (int) (0.66 * targetRelY) + y + Global.Random(-dist, dist);
	    manaGemMovement.Point3X = targetX;
	    manaGemMovement.Point3Y = targetY;
	    manaGemMovement.Duration = delay + 1000;

	    SetMovementController(manaGemMovement);

        // Leaves mode as "collect", so the next MovementFinished takes the destroy branch.
        mode = "collect";
	}
	
	public void Fire(int x, int y, int targetX, int targetY, int delay) {
		SetPos(x, y);
		
		dirX = Global.Random(-20, 20);
		dirY = Global.Random(-20, 20);

        mode = "explode";

        this.targetX = targetX;
        this.targetY = targetY;
        this.delay = delay;

        particles = Global.AttachParticles(this, String.format("ManaPath%s", name), 0, 0);

		Collect();
	}
	
	public void HandleEvent(GameEvent event) {
		switch (event.GetName()) {
			case MovementFinished:
				OnEventMovementFinished((MovementFinishedEvent) event);
				break;
			default:
				super.HandleEvent(event);
				break;
		}
	}
	
	public void OnEventMovementFinished(MovementFinishedEvent event) {
		if (mode == null || "".equals(mode) || !mode.equals("explode")) {
		    if (particles != null) {
		    	particles.SetNewParticlesEnabled(false);
		    }

		    final GameObject self = this;
		    
		    // let the particle trail fade out before the fragment is destroyed
		    Scheduler.AddThread(new Runnable() {
		    	public void run() {
		    		try { Thread.sleep(2000); } catch (InterruptedException e) { }
			    	
		    		if (!destroyed) {
		    			GameObjectManager.Destroy(self);
		    		}
		    	}
		    }, "Fragment destruction");
		} else {
			Collect();
		}
	}
	
	public void PreDestroy() {
		// Set before cleanup so a pending destruction thread skips its Destroy call.
		destroyed = true;
		Scheduler.StopAllThreadsForObject(this);

		cParticleRenderer.RemoveParticleSystem(particles);

		particles = null;
		
		super.PreDestroy();
	}
	
	public BattleGemFragment SetInfo(Gem definition, float scale, int variant) {
		GameObjectView gov = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, String.format("%s_%s", definition.image, variant));

		gov.SetSortingValue(1);
		gov.SetScale(0.05f);
		
		name = definition.name.name();
		def = definition;
		
		SetView(gov);
		
		// Returns this so construction and SetInfo can be chained.
		return this;
	}
	
	public String toString() {
		return String.format("BGMF %s @ %s,%s", name, GetX(), GetY());
	}
}
