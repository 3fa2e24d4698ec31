/*
 * Resolves and displays a spell that turns 14 gems of other types on the board red. Apply returns
 * a deferred action that selects gems from every listed non-red type and replaces them. Notify
 * plays a blood burst at the caster's spell button and draws one lightning trail from the button
 * to each gem position recorded in notify.gemx and notify.gemy.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class Enrage extends Spell
{
	
	/**
	 * Costs 4 each of yellow, red and blue, with no cooldown set here.
	 */
	public Enrage() 
	{
		id = "ENRAGE";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Yellow, 4);
		cost.put(GemType.Red, 4);
		cost.put(GemType.Blue, 4);
		icon = "img_spell_enrage";
		sound = "sp_enrage";
		effects = new String[2];
		effects[ 0 ] = "[ENRAGE_EFFECT0_HEAD]";
		effects[ 1 ] = "[ENRAGE_EFFECT0_BODY]";
		title = GetTitleTag();
		subtitles = new String[1];
		subtitles[ 0 ] = GetEffectTag( 0 );
	}

	@Override
	public BasicFunc Apply( final SpellParams params, final SpellNotify notify )
	{
		return new BasicFunc() {
			
			@Override
			public void invoke()
			{
				{
					// The requested count comes from the shared constant ENRAGE_GEM_COUNT (14).
					int numRed = ENRAGE_GEM_COUNT;
					
					// Red is left out of this list, so gems that are already red are never picked
					// for replacement.
					GemType[] possible = { GemType.Green, GemType.Blue, GemType.Yellow, GemType.Black, GemType.Skull, GemType.Power, GemType.Wildcard2, GemType.Wildcard3, GemType.Wildcard4, GemType.Wildcard5, GemType.Wildcard6, GemType.Wildcard7 };
					
					ArrayList<GemAt> results = SelectGemsToReplace( params, possible, GemType.Red, numRed );
					
					// The pause falls between selecting the gems and replacing them.
					Pause( 500 ); // For Effect
					
					ReplaceSelectedGems( params, GemType.Red, results, 100 );
				}
				
				Pause( 500 );
			}
			
		};
		
	}

	@Override
	public void Notify( Grid g, SpellNotify notify )
	{
		ShowSpellInfo ssh = ShowStandardSpellHeader( title );
		
		BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
		GetOpposingClient( client );
				
		// Start position of the effect
		final Point start = GetWidgetTargetPosition( client, GetSpellButtonWidgetName( notify ) );		
		
		// The burst runs on a child thread, so the trail setup below is not held up by it.
		Scheduler.AddChildThread( this, new Runnable() {			
			@Override
			public void run()
			{
				AttachParticleMotionFragment( start, Global.CloneDescription( "Bloodsplosion" ), 0 );
			}
		}, "FX" );
		

		int screenOffset = Global.GetScreenOffset();
		
		// One trail is built per recorded position, and gemx and gemy are read at the same index.
		int numGems = notify.gemx.size();
		
		for ( int i = 0; i < numGems; i ++ )
		{
			int x = notify.gemx.get( i );
			int y = notify.gemy.get( i );
			
			RoundedNonuniformSplineMovement mover = (RoundedNonuniformSplineMovement)MovementManager.Construct( MovementType.RoundedNonuniformSpline );
			
			// The gem's grid cell is converted to a world pixel and then to screen coordinates.
			Vector2 end = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords( SCREENS.BattleGameMenu().GetWorld().GemCoordToPixel( x, y ) );
			
			// Runs from the spell button to the gem
			//			
			PushPosition(  mover, start.x, start.y );
			// Random start and end velocities bend each trail differently.
			PushVelocity(  mover, Global.Random( -1.0f, +1.0f ), Global.Random( -10.0f, +10.0f ) );
			
			// The screen offset is subtracted to bring the gem's screen position into the same
			// space as the button position.
			PushPosition(  mover, end.x - screenOffset, end.y );
			PushVelocity(  mover, Global.Random( -1.0f, +1.0f ), Global.Random( -10.0f, +10.0f ) );

			int duration = 1400;
			
			// Each trail lasts 1400 ms, matching the subtitle's display time.
			AddParticleTrail( mover, Global.CloneDescription( "LightningPathRed" ), 0, 0, duration );
		}
					
		Pause( 500 );
		ShowStandardEffectSubtitle( subtitles[ 0 ], 1400 );
		Pause( 500 );
		
		RemoveStandardSpellHeader( ssh );
	}
	
	/**
	 * Public so that code outside this class can read the gem count.
	 */
	public static final int ENRAGE_GEM_COUNT = 14;
}
