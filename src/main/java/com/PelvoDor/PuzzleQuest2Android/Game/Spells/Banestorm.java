/*
 * Yellow-cost spell that counts yellow gems, runs the yellow explosion step and puts a
 * ModifyAttack status on the caster scaled by that count. Apply fixes the count when called and
 * returns a closure that runs later, so the figure reflects the board before the closure runs the
 * explosion step. GetScore returns an empty score below five yellow gems. Notify schedules
 * particles from every yellow gem toward the attack value, then a skull over it, and has no
 * header, subtitle or Pause calls of its own.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Banestorm extends Spell
{
  /**
   * The only cost entry is 14 yellow gems, and cooldown is 5 for both player and AI.
   */
  public Banestorm()
  {
    id = "BANESTORM";
    icon = "img_spell_banestorm";
    sound = "sp_banestorm";
    cooldown = 5;
    cooldownForAI = 5;

    cost = new HashMap<>();
    cost.put( GemType.Yellow, 14 );

    effects = new String[]{ "[BANESTORM_EFFECT0_HEAD]", "[BANESTORM_EFFECT0_BODY]"};
    title = GetTitleTag();
    subtitles = new String[] {
        GetEffectTag(0),
        GetEffectTag(1)
      };
  }

  public BasicFunc Apply( final SpellParams params_, SpellNotify notify )
  {
    // Taken outside invoke, so the value given to ModifyAttack is fixed before the explosion step
    // runs. For 9 yellow gems the status receives 9.
    final int numgems = params_.grid.CountByName( GemType.Yellow );

    final Spell spell = this;
    return new BasicFunc()
    {
      public void invoke()
      {
        Pause(500);

        ExplodeGemByName( params_, GemType.Yellow, true, 100 );
        Pause(500);

        ApplyStatusEffectTo( params_.source, params_, spell, "ModifyAttack", 7, 0, numgems );
        Pause(500);

        Pause(500);
      }
    };
  }

  public SpellScore GetScore( SpellParams params )
  {
    // Missing params or grid, or fewer than 5 yellow gems, yield a default SpellScore. With 5 or
    // more, scoring defers to the base class.
    if ( params != null && params.grid != null )
    {
      int numgems = params.grid.CountByName( GemType.Yellow );
      if ( numgems < 5 ) return new SpellScore();

      return super.GetScore( params );
    }
    else
      return new SpellScore();
  }

  public void Notify( Grid grid, SpellNotify notify )
  {
    ArrayList<GemAt> yellow_gems = grid.GetAllGemsByName( GemType.Yellow );

    int board_w  = Menu.get_widget_w( SCREENS.BattleGameMenu(), "icon_board" );
    board_w /= 2;

    // Every yellow gem gets a path, not only every other one, so 6 gems give 6 paths starting at
    // 0, 100, up to 500 ms. The start point's y is the negated gem y plus half the board width,
    // the opposite sign pattern to the x term.
    for ( int j = 0; j < yellow_gems.size(); ++j )
    {
      GemAt gem = yellow_gems.get(j);
      IGridGem gridgem = grid.Get( gem.x, gem.y );

      WidgetInfo widget1 = new WidgetInfo( 3, "icon_board", new Point(gridgem.getX() - board_w, -gridgem.getY() + board_w) );
      WidgetInfo widget2 = new WidgetInfo( 1, "str_attack_value", new Point(0, 0) );

      RoundedNonuniformSplineMovement movement = this.WidgetPath( null, notify, new WidgetInfo[] { widget1, widget2 }, 1, 1.1f, 1 );
      movement.Duration = 700;

      ParticleDescription particle_desc = Global.CloneDescription( "RuneSpellYellow" );    
      AttachParticleMotionFragments( movement, particle_desc, 0, 0 + 100 * j );

      particle_desc = Global.CloneDescription( "YellowExplosion" );
      AttachParticleMotionFragments( movement, particle_desc, 0, 0 + 100 * j );
    }

    // The skull fades in alpha from 0.7 to 0.3 and shrinks from size 1.8 to 0.6. It releases 20
    // particles with no offset or velocity spread, so they stay on the path.
    ParticleDescription particle_desc = Global.CloneDescription( "Skull" );
    particle_desc.SetColor( 0.8f, 0.2f, 0.2f, 0.7f );
    particle_desc.SetTargetColor( 0.8f, 0.2f, 0.2f, 0.3f );  
    particle_desc.SetSize(1.8f);
    particle_desc.SetTargetSize(0.6f);
    particle_desc.SetNumParticlesToRelease(20);
    particle_desc.SetMaxParticles(20);
    particle_desc.SetOffsetVariation( 0 );
    particle_desc.SetVelocityVariation( 0 );
    particle_desc.SetLifeCycle( 700 );

    WidgetInfo widget1 = new WidgetInfo( 1, "str_attack_value", new Point(0, 0) );

    RoundedNonuniformSplineMovement movement = this.WidgetPath( null, notify, new WidgetInfo[] { widget1, new WidgetInfo( 1, "str_attack_value", new Point(0, -10) ) }, 0, 0, 0 );
    movement.Duration = 2700;

    // The skull starts at size * 100 + 100, so 6 gems give 700 ms, 200 ms after the last gem path
    // begins. It moves 10 units off the attack value over 2700 ms.
    AttachParticleMotionFragments( movement, particle_desc, 0, 0 + yellow_gems.size() * 100 + 100 );
  }
}
