/*
 * Resolves and displays a spell that puts two status effects on the opponent at once. Apply
 * returns a deferred action that applies both effects between pauses. Notify sends ten green rune
 * arcs from the caster's spell button. Each arc goes to a randomly chosen widget on the opponent's
 * side and winds in through shrinking rings.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Engulf extends Spell
{
	public Engulf() 
	{
		id = "ENGULF";
		icon = "img_spell_engulf";
		sound = "sp_engulf";
		cooldownForAI = 6;
		// The AI waits 6 between casts, while the player waits 4.
		cooldown = 4;
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 18);
		effects = new String[2];
		effects[ 0 ] = "[ENGULF_EFFECT0_HEAD]";
		effects[ 1 ] = "[ENGULF_EFFECT0_BODY]";
		title = GetTitleTag();
		subtitles = new String[1];
		subtitles[ 0 ] = GetEffectTag( 0 );
	};
	
	@Override
	public BasicFunc Apply( final SpellParams params, final SpellNotify notify )
	{
		final Spell spell = this;
		
		return new BasicFunc() {
			
			@Override
			public void invoke()
			{				
				Pause( 500 );
				
				{
					// Both effects go onto params.target with this spell as their source, inside
					// the same pause window.
					ApplyStatusEffectTo( params.target, params, spell, "StunLesserUntilSkullMatch", 7 );					
					ApplyStatusEffectTo( params.target, params, spell, "DamageOverTimeUntilSkullMatch", 7, 3 );
				}				
				
				Pause( 1000 );
				Pause( 500 );
			}		
		};		
	}

	@Override
	public void Notify( Grid g, SpellNotify notify )
	{
		ShowSpellInfo ssh = ShowStandardSpellHeader( title );
		
		BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
		final BattleGroundPlayer opposingClient = GetOpposingClient(client);
		
		ParticleDescription pd = Global.CloneDescription( "RuneSpellGreen" );
		
		Point f = GetWidgetTargetPosition( client, GetSpellButtonWidgetName( notify ) );
		
		// Offsets are mirrored when the spell button is in the right half of the screen, so the
		// rings curl the same way on either side.
		int xFactor = f.x > ( Global.GetScreenWidth() / 2 ) ? -1 : +1;
			
		// Possible targets for the arcs; each arc picks one at random.
		String[] endpts = { "icon_portrait", "butt_weapon1", "butt_weapon2", "butt_spell1", "butt_spell2", };
		
		// Ring radii and, per point, offset direction (x, y) and velocity (x, y)
		int rings[] = { 50, 25, 12, 6 };
		// Each row is an x/y offset direction scaled by the ring radius, followed by an x/y
		// velocity.
		int ringPt[][] = { 
				{ 0, 1, 1, 0 },
				{ 1, 0, 0, -1 },
				{ 0, -1, -1, 0 },
				{ -1, 0, 0, 1 } };
		 
		int runeDuration = 2500;
		int arcsPerCycle = 10;
		
		// Ten arcs are built; the particles of each are attached with a delay of i * 100 ms, so
		// launches spread over 0–900 ms.
		for ( int i = 0; i < arcsPerCycle; i ++ )
		{
			Point dest = GetWidgetTargetPosition( opposingClient, endpts[ Global.Random( 0, endpts.length ) ] );
			
			RoundedNonuniformSplineMovement mover = (RoundedNonuniformSplineMovement)MovementManager.Construct( MovementType.RoundedNonuniformSpline );
						
			mover.Duration = runeDuration;
			
			PushPosition(  mover, f.x, f.y );
			// A random integer divided by 5 gives a small vertical starting velocity, so the arcs
			// leave the button at different angles.
			PushVelocity(  mover, 0.0f, Global.Random( -10, +11 ) / 5.0f );
	
			
			for ( int ring : rings )
			{
				int numPoints = ringPt.length;
				
				for ( int j = 0; j < numPoints; j ++ )
				{
					// IEEEremainder(i, 3) yields 0, 1, -1 as i goes 0, 1, 2, so the row index
					// cycles 1, 2, 0. The row depends only on i, not on j.
					int[] pt = ringPt[ ( (int)Math.IEEEremainder( i, numPoints - 1 ) ) + 1 ];
					
					// The ring radius shrinks from 50 to 6, so each arc's points close in on the
					// destination.
					PushPosition(  mover, ( (float)dest.x + ( pt[ 0 ] * ring * xFactor ) ), ( dest.y + ( pt[ 1 ] * ring ) ) );
					PushVelocity(  mover, ( pt[ 2 ] * xFactor ), pt[ 3 ] );
				}
			}				

			int pathD = i * 100;
			
			AttachParticleMotionFragments( mover, pd, 0, pathD );
		}
		
		Pause( 500 );
		ShowStandardEffectSubtitle( subtitles[ 0 ], 1000, null );
		
		RemoveStandardSpellHeader( ssh );
	}
}
