/*
 * A spell costing three red and five blue gems that deals direct health damage scaled by the
 * caster's blue mana. Apply fixes the damage number when it is called and returns a BasicFunc that
 * delivers it between pauses. Notify independently builds the visuals. Two particle streams follow
 * the same widget path, a blue lightning ring circles the "icon_blue" widget, and then the
 * subtitle plays.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class MageStrike extends Spell
{

	public MageStrike()
	{
		id = "MAGESTRIKE";
		warmageSpellIndex = 1;
		icon = "img_spell_mage_strike";
		sound = "sp_magestrike";
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 3);
		cost.put(GemType.Blue, 5);
		
		effects = new String[]
		{
			"[MAGESTRIKE_EFFECT0_HEAD]",
			"[MAGESTRIKE_EFFECT0_BODY]"
		};		
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}	
	
	
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// Damage is a third of the caster's blue, rounded down, plus 5. Blue 14 gives floor(4.67)
		// + 5 = 9, and blue 0 still gives 5. Because this is computed here and not inside invoke,
		// later changes to blue do not alter it.
		final int damage = (int)(Math.floor(params.source.state.blue / 3.0) + 5);
		
		return new BasicFunc() 
		{ 
			public void invoke() 
			{
				Pause(500);
				
				DamageHealth(params, damage);	
				
				Pause(1000);
				
				Pause(500);
			}
		};
	}
	
	
	public void Notify(final Grid grid, final SpellNotify notify)
	{		
		ShowSpellInfo info = ShowStandardSpellHeader(title);
				
		// The route visits four offsets and returns to its starting offset (-50,30), so the trail
		// ends where it began.
		WidgetInfo[] widgets = new WidgetInfo[] { 												
												  new WidgetInfo(2, "icon_portrait", new Point(-50,30)), 
												  new WidgetInfo(2, "icon_portrait", new Point(-50,-30)), 
												  new WidgetInfo(2, "icon_portrait", new Point(50,30)), 
												  new WidgetInfo(2, "icon_portrait", new Point(50,-30)), 
												  new WidgetInfo(2, "icon_portrait", new Point(-50,30)), 												  
												};
		
		// Both movers are built from the same widget list, so the two streams trace the same route
		// together over 2500 ms.
		GameObjectMovement obj1Path = WidgetPath(null, notify, widgets, 0, 0, null);				
		GameObjectMovement obj2Path = WidgetPath(null, notify, widgets, 0, 0, null);
		
		obj1Path.Duration = 2500;
		obj2Path.Duration = 2500;

		ParticleDescription[] descs = new ParticleDescription[]
		{
			Global.CloneDescription("BlueExplosion"),
			Global.CloneDescription("GemBlueExp04")
		};

		// Only the second description releases 10 particles per burst. The loop then gives both
		// descriptions a 200 ms release interval and a 2000-particle cap.
		descs[1].SetNumParticlesToRelease(10);
		
		for (ParticleDescription pdesc : descs)
		{
			pdesc.SetReleaseInterval(200);
			pdesc.SetMaxParticles(2000);
		}

		
		AddParticleTrail(obj1Path, descs[0], 0, 0, null);
		AddParticleTrail(obj2Path, descs[1], 0, 0, null);

		//circle		
		BattleGroundPlayer bgp =
				(BattleGroundPlayer)notify.client;

		// notify.client must be a BattleGroundPlayer; otherwise the cast above throws
		// ClassCastException.
		ParticleDescription circledesc = Global.CloneDescription("LightningPathBlue");
		
		circledesc.SetReleaseInterval(30);
		circledesc.SetNumParticlesToRelease(3);
		circledesc.SetOffsetVariation(0.1f);

		CircleWidget(bgp, "icon_blue", circledesc, 2000, 7);
			
		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		Pause(500);
		
		RemoveStandardSpellHeader(info);				
	}	
}
