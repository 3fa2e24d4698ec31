/*
 * Cheap yellow spell that puts a ModifyDefense status on the target and then grants a bonus move.
 * Apply returns a closure that pauses, applies the status, pauses another 1.5 s and only then
 * calls AwardBonusMove, so the bonus always comes last. Notify plays a staged animation on the
 * str_def_value widget: thrown red paths, then a shield that grows at 600 ms, shakes from 800 ms
 * and shatters at 1800 ms, under the spell header and first subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class BarbaricRoar extends Spell
{
  /**
   * Costs 3 yellow gems, with an AI cooldown of 3 against 5 for the player.
   */
  public BarbaricRoar()
  {
    id = "BARBARICROAR";
    icon = "img_spell_barbaric_roar";
    sound = "sp_barbaricroar";
    cooldownForAI = 3;
    cooldown = 5;
    cost = new HashMap<>();

    cost.put( GemType.Yellow, 3 );

    effects = new String[]{"[BARBARICROAR_EFFECT0_HEAD]", "[BARBARICROAR_EFFECT0_BODY]"};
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

        // The arguments 7, -75 and 0 are passed unchanged. No gem count is involved, so the status
        // does not depend on the board.
        ApplyStatusEffectTo( params_.target, params_, spell, "ModifyDefense", 7, -75, 0 );
        Pause(1000);

        Pause(500);

        // Reached after 2000 ms of pauses, once the status has been applied.
        AwardBonusMove( params_ );
      }
    };
  }


  public void Notify( Grid grid, SpellNotify notify )
  {
    ShowSpellInfo handle = ShowStandardSpellHeader( title );

    {    
      ThrowParticle( notify, "LongPathRed", new WidgetInfo( 2, "str_def_value", new Point(0, 0) ), 2, 0.5f, 700, null );
      ThrowParticle( notify, "RedExplosion", new WidgetInfo( 2, "str_def_value", new Point(0, 0) ), 2, 0.5f, 700, null );

      // Ten extra red paths start at 100, 200, up to 1000 ms, and each lasts 800 ms. Each one
      // takes Global.Random(2, 5) truncated to int as its first path parameter, so the throws vary
      // between casts.
      for ( int ii = 0; ii < 10; ++ii )
      {
        float time = Global.Random( 2, 5 );

        ThrowParticle( notify, "LongPathRed", new WidgetInfo( 2, "str_def_value", new Point(0, 0) ), (int)time, 1.1f, 800, ( ii + 1 ) * 100 );
      }

      // Growing shield: 10 particles scale from 0.6 to 1.5 in a fixed colour along a 200 ms path
      // from offset (-2, 10) to (-2, 0), starting at 600 ms.
      ParticleDescription particle_desc = Global.CloneDescription( "Shield" );    
      particle_desc.SetColor( 0.8f, 0.2f, 0.2f, 0.7f );
      particle_desc.SetTargetColor( 0.8f, 0.2f, 0.2f, 0.7f );  
      particle_desc.SetSize( 0.6f );
      particle_desc.SetTargetSize( 1.5f );
      particle_desc.SetNumParticlesToRelease( 10 );
      particle_desc.SetMaxParticles(10);
      particle_desc.SetOffsetVariation( 0 );
      particle_desc.SetVelocityVariation( 0 );
      particle_desc.SetLifeCycle( 200 );

      WidgetInfo widget1 = new WidgetInfo( 2, "str_def_value", new Point(-2, 10) );

      RoundedNonuniformSplineMovement movement = this.WidgetPath( null, notify, new WidgetInfo[] { widget1, 
        new WidgetInfo( 2, "str_def_value", new Point(-2, 0) ) }, 0, 0, null );
      movement.Duration = 200;

      AttachParticleMotionFragments( movement, particle_desc, 0, 600 );

      ParticleDescription particle_desc_exp = Global.CloneDescription( "Shield" );    
      particle_desc_exp.SetColor( 0.8f, 0.2f, 0.2f, 0.7f );
      particle_desc_exp.SetTargetColor( 0.8f, 0.2f, 0.2f, 0.7f );  
      particle_desc_exp.SetSize( 1.5f );
      particle_desc_exp.SetTargetSize( 1.5f );
      particle_desc_exp.SetNumParticlesToRelease( 10 );
      particle_desc_exp.SetReleaseInterval( 100 );
      particle_desc_exp.SetOffsetVariation( 0 );
      particle_desc_exp.SetVelocityVariation( 0 );
      particle_desc_exp.SetLifeCycle( 100 );
      particle_desc_exp.SetLifetime(1000);
      
      // Twenty random waypoints within x -4..0 and y -2..2 of the widget make the shield shake.
      // This 1000 ms path starts at 800 ms, exactly when the growth path ends.
      int N = 20;
      WidgetInfo [] widgets = new WidgetInfo[ N ];
      for ( int i = 0; i < N; ++i )
      {
        widgets[i] = new WidgetInfo( 2, "str_def_value", new Point( Global.Random( -4, 0 ), Global.Random (-2, 2) ) );
      }
      
      movement = this.WidgetPath( null, notify, widgets, 0, 0, null );
      movement.Duration = 1000;

      AttachParticleMotionFragments( movement, particle_desc_exp, 0, 600 + 200 );

      // broken
      ParticleDescription [] particle_effects = new ParticleDescription [6];
      // All six descriptions share one 800 ms path and start at 1800 ms (600 + 200 + 1000), right
      // as the shaking ends. SkullExp03 and SkullExp04 each appear twice, and only the last copy
      // is shifted by -50 in y.
      particle_effects[0] = Global.CloneDescription( "ShieldBroken1" );    
      particle_effects[1] = Global.CloneDescription( "ShieldBroken2" );    
      particle_effects[2] = Global.CloneDescription( "SkullExp03" );    
      particle_effects[3] = Global.CloneDescription( "SkullExp04" );    
      particle_effects[4] = Global.CloneDescription( "SkullExp03" );    
      particle_effects[5] = Global.CloneDescription( "SkullExp04" );    
      
      particle_effects[5].SetOffset(0, -50, 0);

      WidgetInfo widget3 = new WidgetInfo( 2, "str_def_value", new Point(0, 10) );

      movement = this.WidgetPath( null, notify, new WidgetInfo[] { widget3, 
        new WidgetInfo( 2, "str_def_value", new Point(0, 0) ) }, 0, 0, null );
      movement.Duration = 800;

      for ( int i = 0; i < particle_effects.length; ++i )
      {
        AttachParticleMotionFragments( movement, particle_effects[i], 0, 600 + 200 + 1000 );    
      }
    }

    Pause( 500 );    

    ShowStandardEffectSubtitle( subtitles[0], 1000 );    

    Pause( 500 );

    RemoveStandardSpellHeader( handle );
  }
}
