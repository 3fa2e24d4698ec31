/*
 * Green-cost spell that counts the green gems on the board, runs the green explosion step, then
 * puts a ModifyAttack status on the caster scaled by that count. Apply takes the count as soon as
 * it is called and returns a closure that the caller runs later, so the count reflects the board
 * before the closure runs the explosion step. GetScore gives no rating below five green gems.
 * Notify builds the particle show: paths from green gems to the attack value, then a skull burst
 * over it, framed by the spell header and first subtitle.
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

public class Banestones extends Spell
{
  /**
   * Cooldown is 5 for both player and AI. The price is 14 green gems, the only entry in the cost
   * map, so no other colour is charged.
   */
  public Banestones()
  {
    id = "BANESTONES";
    icon = "img_spell_banestones";
    sound = "sp_banestones";
    cooldown = 5;
    cooldownForAI = 5;
    
    cost = new HashMap<>();
    cost.put( GemType.Green, 14 );
    
    effects = new String[]{"[BANESTONES_EFFECT0_HEAD]", "[BANESTONES_EFFECT0_BODY]"};
    title = GetTitleTag();
    subtitles = new String[] {
        GetEffectTag(0),
        GetEffectTag(1)
      };
  }
  
  public BasicFunc Apply( final SpellParams params_, SpellNotify notify )
  {
    // Counted here, outside the closure, so the value is fixed before the explosion step in invoke
    // runs. It is also pushed onto params_.notify.iparams, which is the notify object on the
    // params, not the notify argument.
    final int numgems = params_.grid.CountByName( GemType.Green );
    params_.notify.iparams.add( numgems );
    
    final Spell spell = this;
    return new BasicFunc()
    {
      public void invoke()
      {
        Pause(500);    
        
        ExplodeGemByName( params_, GemType.Green, true, 100 );   
        Pause(500);    
        
        // The attack status gets numgems as its last argument, so 9 green gems on the board at
        // cast time pass 9.
        ApplyStatusEffectTo( params_.source, params_, spell, "ModifyAttack", 7, 0, numgems );        
        Pause(500);    
        
        Pause(500);
      }
    };
  }
  
  public SpellScore GetScore( SpellParams params )
  {   
    // With no params or no grid, the default SpellScore is returned. A grid holding, say, 4 green
    // gems gets the same empty score. Only at 5 or more does base scoring run.
    if ( params != null && params.grid != null )
    {   
      int numgems = params.grid.CountByName( GemType.Green );
      if ( numgems < 5 ) return new SpellScore();
              
      return super.GetScore( params );
    }
    else
      return new SpellScore();
  }  
  
  public void Notify( Grid grid, SpellNotify notify )
  {   
    ShowSpellInfo handle = ShowStandardSpellHeader( title );
      
      ArrayList<GemAt> green_gems = grid.GetAllGemsByName( GemType.Green );
      
      int board_w  = Menu.get_widget_w( SCREENS.BattleGameMenu(), "icon_board" );
      // The halved board icon width is subtracted from each gem's x and y below to form the start
      // point of its path.
      board_w /= 2;
      
      for ( int j = 0; j < green_gems.size(); ++j )
      {
        GemAt gem = green_gems.get(j);          
        IGridGem gridgem = grid.Get( gem.x, gem.y );
        
        // Only even indices get a path, so 7 green gems give 4 paths, for j = 0, 2, 4, 6, starting
        // at 0, 200, 400 and 600 ms. The rune and explosion particles both ride the same 700 ms
        // movement.
        if ( j % 2 == 0 )
        {
          WidgetInfo widget1 = new WidgetInfo( 3, "icon_board", new Point(gridgem.getX() - board_w, gridgem.getY() - board_w) );
          WidgetInfo widget2 = new WidgetInfo( 1, "str_attack_value", new Point(0, 0) );
          
          RoundedNonuniformSplineMovement movement = this.WidgetPath( null, notify, new WidgetInfo[] { widget1, widget2 }, 1, 1.1f, 1 );
          movement.Duration = 700;
          
          ParticleDescription particle_desc = Global.CloneDescription( "RuneSpellGreen" );    
          AttachParticleMotionFragments( movement, particle_desc, 0, 0 + 100 * j );
          
          particle_desc = Global.CloneDescription( "GreenExplosion" );
          AttachParticleMotionFragments( movement, particle_desc, 0, 0 + 100 * j );
        }
      }
      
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
      
      // The delay is green_gems.size() * 100 + 100, so with 7 gems the skull starts at 800 ms,
      // just after the last path starts at 600. It moves from the attack value to a point 10 units
      // off it over 2700 ms.
      AttachParticleMotionFragments( movement, particle_desc, 0, 0 + green_gems.size() * 100 + 100 );
    
    Pause( 500 );    
    
    ShowStandardEffectSubtitle( subtitles[0], 1000, null );
    
    Pause( 500 );
    
    RemoveStandardSpellHeader( handle );
  }  
}
