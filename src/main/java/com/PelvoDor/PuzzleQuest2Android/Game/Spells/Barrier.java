/*
 * Black-and-blue spell that replaces power gems with green ones and calls RestoreMana for
 * GemType.Power with half the power gem count, rounded down. Apply counts before returning its
 * closure, so the half reflects the board before ReplaceGems runs. GetScore gives an empty score
 * below five power gems. Notify sends green paths from every other power gem to the power value,
 * under the spell header and subtitle.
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

public class Barrier extends Spell
{
  /**
   * Costs 6 black and 6 blue gems. Only the AI cooldown is set here, so the player cooldown keeps
   * the value the base class holds.
   */
  public Barrier()
  {
    id = "BARRIER";
    icon = "img_spell_barrier";
    sound = "sp_barrier";
    cooldownForAI = 3;
    warmageSpellIndex = 8;
    
    cost = new HashMap<>();

    cost.put( GemType.Black, 6 );
    cost.put( GemType.Blue, 6);

    effects = new String[]{"[BARRIER_EFFECT0_HEAD]", "[BARRIER_EFFECT0_BODY]"};
    title = GetTitleTag();
    subtitles = new String[] {
        GetEffectTag(0)
      };
  }
  
  public BasicFunc Apply( final SpellParams params_, SpellNotify notify )
  {
    // Divides by 2.0f, then floors: 7 power gems give 3.5, floored to 3. A single gem gives 0,
    // which skips RestoreMana below.
    final double numPower = Math.floor(params_.grid.CountByName( GemType.Power ) / 2.0f);
    
    return new BasicFunc()
    {
      public void invoke()
      {
        Pause(500);

        ReplaceGems( params_, GemType.Power, GemType.Green, 100 );        
        
        if (numPower > 0)
          RestoreMana( params_, GemType.Power, (int)numPower );        
        
        Pause(1000);
        Pause(500);
      }
    };
  }
  
  public SpellScore GetScore( SpellParams params )
  {   
    if ( params != null && params.grid != null )
    {   
      // Below 5 power gems, or with no params or grid, a default SpellScore is returned. Otherwise
      // base scoring decides.
      int numgems = params.grid.CountByName( GemType.Power );
      if ( numgems < 5 ) return new SpellScore();
              
      return super.GetScore( params );
    }
    else
      return new SpellScore();
  }
  
  public void Notify( Grid grid, SpellNotify notify )
  {
    ShowSpellInfo handle = ShowStandardSpellHeader( title );
    
    // board_w is a short here. The halved width is subtracted from each gem's x and y to form its
    // path start.
    short board_w = Menu.get_widget_w( SCREENS.BattleGameMenu(), "icon_board" );
    board_w /= 2;
        
    {
      ArrayList<GemAt> power_gems = grid.GetAllGemsByName( GemType.Power );
      
      for ( int j = 0; j < power_gems.size(); ++j )
      {
        GemAt gem = power_gems.get(j);                    
        
        // Computed for every j but used only on even indices: j = 0 starts at 300 ms and j = 2 at
        // 500 ms, each path lasting 1500 ms.
        int start_offset = ( j + 1 ) * 100 + 200;
        
        if ( j % 2 == 0 )
        {
          IGridGem gridgem = grid.Get( gem.x, gem.y );      
  
          WidgetInfo widget1 = new WidgetInfo( 3, "icon_board", new Point(gridgem.getX() - board_w, gridgem.getY() - board_w ) );
          WidgetInfo widget2 = new WidgetInfo( 1, "str_power_value", new Point( 0, 0 ) );
  
          RoundedNonuniformSplineMovement movement = this.WidgetPath( null, notify, new WidgetInfo[] { widget1, widget2 }, 2, 1.5f, null );
          movement.Duration = 1500;
          
          ParticleDescription particle_desc = Global.CloneDescription( "LongPathGreen" );
  
          AttachParticleMotionFragments( movement, particle_desc, 0, start_offset );
        }
      }
    }
        
    Pause( 500 );
    
    ShowStandardEffectSubtitle( subtitles[0], 1000, null );
    
    Pause( 500 );
    
    RemoveStandardSpellHeader( handle );
  }
}
