/*
 * Defines a spell that costs 16 red and 10 green gems, has a cooldown of 3, and hits the target
 * twice for the caster's main-hand weapon damage. Apply stores that damage in slot 0 of
 * notify.iparams, and Notify reads it to decide whether to draw the slash effects. With no weapon,
 * or a weapon whose damage is zero or less, Apply returns an action that does nothing and the slot
 * holds 0.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class ClawAssault extends Spell
{
	public ClawAssault()
	{
		id = "CLAWASSAULT";
		icon = "img_spell_claw_assault";
		sound = "sp_clawassault";
		cooldown = 3;
		cost = new HashMap<>();
		cost.put(GemType.Red, 	16);
		cost.put(GemType.Green,	10);
		effects	= new String[] 
		{
				"[CLAWASSAULT_EFFECT0_HEAD]",
				"[CLAWASSAULT_EFFECT0_BODY]",
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		Hero resSource = params.source.hero;
		EquippableItem weaponSource = resSource.mainHandItem;

		// The slot is added before any check, so Notify's get(0) always finds a value. Apply must
		// run on the same notify before Notify does.
		notify.iparams.add(0); // weapon damage

		if (weaponSource != null)
		{
			final int finalDamage = weaponSource.GetDamage(resSource);
			
			notify.iparams.set(0,finalDamage);
			
			// Damage of zero or less falls through to the empty action below.
			if (finalDamage > 0)
			{
				return(
						new BasicFunc()
						{
							public void invoke()
							{
								final int STARTDELAY = 500;
								final int ANIMATIONDELAY = 1000;
								final int ENDDELAY = 500;
								
								Pause(STARTDELAY);						
								
								// The first of two identical hits. Example: a weapon worth 12
								// deals 24 in total, with 2000 ms between the two hits.
								DamageHealth(params,finalDamage);
								
								Pause(ANIMATIONDELAY);
																		
								Pause(ENDDELAY);
								
								Pause(STARTDELAY);						
								
								DamageHealth(params,finalDamage);
								
								Pause(ANIMATIONDELAY);
																		
								Pause(ENDDELAY);
							}
						});
			}
		}
		
		// no weapon or no weapon damage; make a dummy
		return(
				new BasicFunc()
				{
					public void invoke()
					{
					}
				});
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{			
		// show spell title, icon, etc.
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		int value = notify.iparams.get(0);
		if (value > 0)
		{
			// One random vertical offset is shared by the first four slashes so they move as a
			// group. The second set uses 30 - yoff, so yoff 10 gives an offset of 20.
			int yoff = Global.Random(-15,16);
		
			AddParticleTrail("Paths.Slash1", "LightningPathRed",-200,yoff,460);
			AddParticleTrail("Paths.Slash2", "LightningPathRed",-200,yoff,460);
			AddParticleTrail("Paths.Slash3", "LightningPathRed",-200,yoff,460);
			AddParticleTrail("Paths.Slash3", "LightningPathRed",-150,yoff-50,460);
			
			final int off = 30-yoff;
			
			// second set of slashes, slightly delayed
			Scheduler.AddThread(new Runnable()
			{
				public void run()
				{
					try
					{
						// The 360 ms wait delays the second set until after the first set has
						// started.
						Thread.sleep(360);
					} 
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					// Each path is built from a newly constructed spline movement, starting
					// further left (-700 against -200) and lasting twice as long (920 against 460)
					// as the first set.
					AddParticleTrail(AddSplinePath((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash1",-700,off,false,true),"LightningPathRed",0,0,920);
					AddParticleTrail(AddSplinePath((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash2",-700,off,false,true),"LightningPathRed",0,0,920);
					AddParticleTrail(AddSplinePath((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash3",-700,off,false,true),"LightningPathRed",0,0,920);
						
					AddParticleTrail(AddSplinePath((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash3",-650,off-50,false,true),"LightningPathRed",0,0,920);
				}
			}, "ClawAssult");
		}
		
		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0],1000,null);

		Pause(500);
		
		RemoveStandardSpellHeader(info);
	}

}
