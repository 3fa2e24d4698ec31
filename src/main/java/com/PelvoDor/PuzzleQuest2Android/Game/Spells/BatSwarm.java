/*
 * Red spell that puts a DamageOverTime status and a ModifyDefensePerTurn status on the target.
 * Apply's closure applies both back to back between pauses. Notify sends bat particles from the
 * caster's spell button to the target portrait, under the spell header and subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class BatSwarm extends Spell
{
  public BatSwarm()
  {
    id = "BATSWARM";
    icon = "img_spell_bat_swarm";
    sound = "sp_batswarm";
    cooldown = 4;
    cooldownForAI = 4;
    cost = new HashMap<>();

    cost.put( GemType.Red, 6 );

    effects = new String[]{"[BATSWARM_EFFECT0_HEAD]", "[BATSWARM_EFFECT0_BODY]",
                            "[BATSWARM_EFFECT1_HEAD]", "[BATSWARM_EFFECT1_BODY]"};
    title = GetTitleTag();
    subtitles = new String[] {
        GetEffectTag(0)
      };
  }  
  public BasicFunc Apply( final SpellParams params_, SpellNotify notify )
  {
    final Spell spell = this;
    return new BasicFunc()
    {
      public void invoke()
      {
        Pause(500);
        
        // Arguments are passed as given: DamageOverTime gets 6 and 5, and ModifyDefensePerTurn
        // gets 6, -50, 0 and 6. Neither depends on the board.
        ApplyStatusEffectTo(params_.target, params_, spell, "DamageOverTime", 6, 5 );
        ApplyStatusEffectTo(params_.target, params_, spell, "ModifyDefensePerTurn", 6, -50, 0, 6 );
        Pause(1000);
        
        Pause(500);
      }
    };
  }
  
  public void Notify( Grid grid, SpellNotify notify )
  {
    ShowSpellInfo handle = ShowStandardSpellHeader( title );
    
      BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
      Point spell = GetWidgetTargetPosition( client, this.GetSpellButtonWidgetName( notify ) );
    
      // The bat variant depends on which half of the screen the spell button sits in: an x beyond
      // half the screen width uses Bats2, otherwise Bats.
      ParticleDescription particle_desc = Global.CloneDescription( spell.x > Global.GetScreenWidth() / 2 ? "Bats2" : "Bats" );
      particle_desc.SetNumParticlesToRelease( 50 );
      particle_desc.SetMaxParticles( 200 );
      particle_desc.SetGravity( 0, -3, 0 );
      
      // One description is reused for ten paths starting every 100 ms, from 0 to 900. Each ends at
      // a random point within 50 units horizontally and 30 vertically of the portrait. Its curve
      // value is Random(5, 15) / 10, roughly 0.5 to 1.5.
      for ( int j = 0; j < 10; ++j )
      {
        RoundedNonuniformSplineMovement movement = this.WidgetPath( null, notify, new WidgetInfo[] 
                 { new WidgetInfo( 1, GetSpellButtonWidgetName( notify ), new Point(0, 10) ), 
        new WidgetInfo( 2, "icon_portrait", new Point(Global.Random(-50, 50), Global.Random( -30, 30 )) ) }, 2, Global.Random(5, 15) / 10.0f, null );
        movement.Duration = 1000;
        
        AttachParticleMotionFragments( movement, particle_desc, 0, j * 100 );
      }
        
    Pause( 500 );    
    
    ShowStandardEffectSubtitle( subtitles[0], 1000, null );
    
    Pause( 500 );         
    
    RemoveStandardSpellHeader( handle );
  }
}
