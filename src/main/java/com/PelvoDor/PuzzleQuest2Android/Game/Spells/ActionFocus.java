/*
 * Moves the caster's whole green mana into power mana and animates particle puffs flying from the
 * green icon to the power value. Apply records the green amount for Notify and returns the
 * deferred effect that does the transfer. GetScore gives an empty score when params are incomplete
 * or the caster has fewer than 5 green.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class ActionFocus extends Spell {	
    public ActionFocus() {
        id = "ACTIONFOCUS";
        icon = "img_spell_savage_beast";
        sound = "sp_actionfocus";
        castChance = 50;
        cost = new HashMap<>();
        cost.put(GemType.Green, 8);
        cost.put(GemType.Black, 8);
        effects = new String[]{
             "[ACTIONFOCUS_EFFECT0_HEAD]"
            ,"[ACTIONFOCUS_EFFECT0_BODY]"
        };
        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {                        
        // The green amount at cast time is passed to Notify, which uses it as the number of puffs
        // to show.
        notify.iparams.add(params.source.state.green);
        
        return new BasicFunc() {
            public void invoke() {
			    // Green is read again when the effect runs, so the amount moved is the value at
			    // that moment, which may differ from the recorded count.
			    int green = params.source.state.green;

            	Pause(500);
                
				// The same amount is added to power and taken from green, so total mana is moved
				// one for one.
				RestoreMana(params, GemType.Power, green);
				ReduceMana(params, GemType.Green, green);
                
                Pause(1000);

                Pause(500);
            }
        };
    }
	
	public SpellScore GetScore(SpellParams params) {
		if(params != null && params.source != null && params.source.state != null) {
			// Below 5 green, a default SpellScore is returned instead of the base scoring.
			if(params.source.state.green < 5) {
				return new SpellScore();
			}
			
			return super.GetScore(params);
		}
		
		return new SpellScore();
	}

    public void Notify(Grid grid, SpellNotify notify) {   
        ShowSpellInfo info = ShowStandardSpellHeader(title);       
		
		int num = notify.iparams.get(0);
		// A recorded green of zero or less still shows two puffs.
		if(num < 1) {
			num = 2;
		}
		
		BattleGroundPlayer player = (BattleGroundPlayer)notify.client;
		
		ParticleDescription desc = Global.CloneDescription("LongPathGreen");
		desc.SetSize(0.15f);
		
		CircleWidget(player, "icon_green", desc, 2000, 5);
		
		short h = Menu.get_widget_h(SCREENS.Get(player), "icon_green");
		short w = Menu.get_widget_w(SCREENS.Get(player), "icon_green");
		Point target1 = GetWidgetTargetPosition(player, "icon_green");
		Point target2 = GetWidgetTargetPosition(player, "str_power_value");
		
		ParticleDescription puffs = Global.CloneDescription("ManaPathGreen");
		
		boolean switchIt = true;
		int totalDur = 2000;
		// Puffs start at even steps across 2000 ms: with 8 puffs, delta is 250, so they start near
		// 0, 250 and so on up to 1750, each with a small random delay added.
		int delta = totalDur / num;
		
		for(int i=0; i<num; ++i) {
			RoundedNonuniformSplineMovement m = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			m.Duration = 500;
		
			// Each puff starts at a random point within one icon width and height of the green
			// icon's target.
			this.PushPosition(m, target1.x + Global.Random(-w, w+1), target1.y + Global.Random(-h, h+1));
			
			// The starting sideways speed alternates between +4 and -4, with a little randomness,
			// so the puffs fan out to both sides.
			float xv = ((switchIt) ? 4.0f: -4.0f) + Global.Random(-10, 11) / 8.0f;
			float yv = 7.5f;
			
			this.PushVelocity(m, xv, yv);
		
			this.PushPosition(m, target2.x, target2.y);
			// A zero end velocity makes each puff come to rest at the power value.
			this.PushVelocity(m, 0.0f, 0.0f);
		    
		    AttachParticleMotionFragments(m, puffs, 0, i * delta + Global.Random(0, 50));
		    		    
		    switchIt = !switchIt;
		}
        
        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
