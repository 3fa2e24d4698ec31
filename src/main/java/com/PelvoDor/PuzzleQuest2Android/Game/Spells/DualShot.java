/*
 * Resolves and displays a spell that hits the opposing hero with the combined damage of the
 * caster's two hand items. Apply computes the damage at once and stores it in slot 0 of
 * notify.iparams, then returns a deferred action that deals the damage between pauses. Notify
 * reads that slot back, and if it is positive it plays the visuals: lightning around both weapon
 * buttons, runes flying to the target portrait, and a copy of that portrait that shakes and
 * explodes once the runes land. The delays in Notify are chained so that each stage starts as the
 * previous one ends.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.ParticleView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class DualShot extends Spell
{
	/**
	 * The spell costs 16 of each of the five colours and has a cooldown of 4 for both the player
	 * and the AI.
	 */
	public DualShot() 
	{
		id = "DUALSHOT";
		sound = "sp_dualshot";
		icon = "img_spell_dual_shot";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 16);
		cost.put(GemType.Yellow, 16);
		cost.put(GemType.Blue, 16);
		cost.put(GemType.Green, 16);
		cost.put(GemType.Black, 16);
		effects = new String[2];
		effects[ 0 ] = "[DUALSHOT_EFFECT0_HEAD]";
		effects[ 1 ] = "[DUALSHOT_EFFECT0_BODY]";
		title = GetTitleTag();
		subtitles = new String[1];
		subtitles[ 0 ] = GetEffectTag( 0 );
		
		cooldownForAI = 4;
		cooldown = 4;
	}
	
	@Override
	public BasicFunc Apply( final SpellParams params, final SpellNotify notify )
	{
		Hero h = params.source.hero;
		final EquippableItem offhand = h.offHandItem;
		final EquippableItem mainhand = h.mainHandItem;
		
		// Slot 0 is written before any early exit, so Notify can always read it; it stays 0 when
		// nothing will be dealt, and that makes Notify skip all the visuals.
		notify.iparams.add( 0 );
		
		// Both hands must hold an item, or the method falls through to the no-op action below.
		if ( ( offhand != null ) && ( mainhand != null ) )
		{
			// Each item reports its damage relative to the caster's hero, and the two values are
			// summed.
			int dam = offhand.GetDamage( h ) + mainhand.GetDamage( h );								
				
			// Stealth doubles the damage
			//
			if ( params.source.state.FindStatusEffect( "DamageBuffer", "STEALTH" ) )
			{
				// The multipliers stack: weapons worth 5 and 7 give 12, and stealth plus a stunned
				// target turn that into 48. With all three conditions the total is eight times the
				// base.
				dam*= 2;
			}
			
			// A stunned target doubles it again
			//
			if ( params.target.state.FindStatusEffectType( "Stun" ) )
				dam*= 2;

			// A disarmed target doubles it again
			//
			if ( params.target.state.FindStatusEffect( "NoItems", "DISARM" ) )
				dam*= 2;
			
			// A total of zero or less records nothing and returns the no-op action.
			if ( dam > 0 )
			{
				notify.iparams.set( 0, dam );
				
				// The anonymous action below can only capture a final variable, so the multiplied
				// total is copied here.
				final int finalDamage = dam;
				
				return new BasicFunc() {
					
					@Override
					public void invoke()
					{
						Pause( 1000 );
						
						DamageHealth( params, finalDamage );
						Pause( 1000 );
						
						Pause( 500 );
					}
				};		
			}	
		}
		
		// Returned when there is no damage, so callers always receive an action they can invoke.
		return new BasicFunc()
		{
			@Override
			public void invoke()
			{
			}
		};
	}

	@Override
	public void Notify( Grid g, SpellNotify notify )
	{
		ShowSpellInfo ssh = ShowStandardSpellHeader( title );
		
		final BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
		final BattleGroundPlayer opposingClient = GetOpposingClient( client );
		
		int damage = notify.iparams.get( 0 );
		if ( damage > 0 )
		{			
			ParticleDescription pd = Global.CloneDescription( "LightningPathRed" );
			// pathLength sets the lightning lifecycle, and half of it (200) is the animation
			// start.
			int pathLength = 400;
			
			pd.SetReleaseInterval( 1 );
			pd.SetLifeCycle( pathLength );
			pd.SetAlpha( 0.8f );
			pd.SetTargetAlpha( 0.1f );
			pd.SetSize( 0.3f );
			pd.SetAnimateSize( false );
			pd.SetAnimationStart( pathLength / 2 );
			
			int pathDelay = 800;
			
			// Both weapon buttons are circled, each starting after pathDelay (800 ms).
			CircleWidget( client, "butt_weapon1", pd, pathDelay, 8 );
			CircleWidget( client, "butt_weapon2", pd, pathDelay, 8 );
						
			// The runes launch 400 ms after the lightning starts, which is 1200 ms in total.
			int runeDelay = 400 + pathDelay;
			ParticleDescription runepd = Global.CloneDescription( "RuneSpellRed" );
			
			int runeDuration = 600;			
			// With a 600 ms flight the rune particles live 100 ms each.
			int runeLifecycle = runeDuration / 6;
			runepd.SetLifeCycle( runeLifecycle );
			runepd.SetSize( 0.4f );
			runepd.SetAnimateSize( false );
						
			// Path from the first weapon icon to the caster's portrait; the second path differs
			// only in the weapon icon and the sign of the last argument.
			RoundedNonuniformSplineMovement mover = WidgetPath( null, notify, new WidgetInfo[ 
					] { new WidgetInfo( 1, "icon_weapon1", new Point( 0, 0 ) ),
					new WidgetInfo( 2, "icon_portrait", new Point( 0, 0 ) ) }, 1, 0.3f, 1 );
			
			int duration = 600;
			// With both durations at 600 this is 0, so finalDelay marks the moment the rune flight
			// ends.
			int delta = duration - runeDuration;			
			
			mover.Duration = duration;			
			AttachParticleMotionFragments( mover, runepd, 0, runeDelay );
			
			mover = WidgetPath( null, notify, new WidgetInfo[ 
					] { new WidgetInfo( 1, "icon_weapon2", new Point( 0, 0 ) ),
					new WidgetInfo( 2, "icon_portrait", new Point( 0, 0 ) ) }, 1, 0.3f, -1 );
			mover.Duration = duration;			
			AttachParticleMotionFragments( mover, runepd, 0, runeDelay );
			
			// 1200 + 600 + 0 = 1800 ms, the wait before the portrait starts to shake.
			final int finalDelay = runeDelay + runeDuration + delta;
			
			Point endPortraitPos = GetWidgetTargetPosition( opposingClient, "icon_portrait" );
			
			// The portrait copy is mirrored when the opponent's portrait sits in the right half of
			// the screen.
			boolean flip = endPortraitPos.x > ( Global.GetScreenWidth() / 2 );			
	
			final RoundedNonuniformSplineMovement sp = (RoundedNonuniformSplineMovement)MovementManager.Construct( MovementType.RoundedNonuniformSpline );
			sp.Duration = 600;
			
			// Thirty points jittered by a few pixels around the portrait give the shake, and the
			// final exact point leaves the copy where it started.
			for ( int idx = 0; idx < 30; idx++ )
			{
				PushPosition(  sp, endPortraitPos.x + Global.Random( 0, +3 ), endPortraitPos.y + Global.Random( 0, +3 ) );
				PushVelocity(  sp, 0.0f, 0.0f );
			}
			PushPosition(  sp, endPortraitPos.x, endPortraitPos.y );
			PushVelocity(  sp, 0.0f, 0.0f );

			
			ParticleDescription pdexplosion = Global.CloneDescription( "RedExplosion" );
			pdexplosion.SetNumParticlesToRelease( 60 );
			pdexplosion.SetReleaseInterval( 10 );
			
			int explosionDuration = 200;
			pdexplosion.SetLifeCycle( explosionDuration );			
			pdexplosion.SetMaxParticles( 400 );
			pdexplosion.SetAnimationStart( 0 );
			pdexplosion.SetVelocityVariation( 14.0f );
			pdexplosion.SetLifetime( 600 );
			
			final ParticleView pexview = new ParticleView( pdexplosion );
			pexview.SetSortingValue( 24 );
			
			// Delays the shake and the explosion on a separate thread, so Notify can carry on with
			// its own pauses.
			class DelayedShakeTask implements Runnable
			{
				BattleGemFragment g;
				
				DelayedShakeTask( BattleGemFragment g )
				{
					this.g = g;
				}
				
				@Override
				public void run()
				{
					try
					{
						// If the sleep is interrupted, the stack trace is printed and the shake
						// starts at once.
						Thread.sleep( finalDelay );
					}
					catch ( InterruptedException e )
					{
						e.printStackTrace();
					}
					
					g.SetMovementController( sp );
					// Resets the shared zero vector so the overlay sits exactly at the fragment's
					// origin.
					Vector2.Zero.zero();
					g.AddOverlay( "yellow_explosion", pexview, Vector2.Zero );
				}
				
			};
			// Shake the target portrait and explode it once the runes arrive
			//
			{	
				// The portrait copy is placed and visible right away; only its movement and
				// explosion wait for DelayedShakeTask.
				BattleGemFragment bf = (BattleGemFragment)GameObjectManager.Construct( GameObjectType.BGMF );				
				SCREENS.EffectsMenu().GetWorld().AddChild( bf );
				
				bf.SetPos( endPortraitPos.x, endPortraitPos.y );
				
				GameObjectView v = GameObjectViewManager.Construct( GameObjectViewType.GOV_GRAPHICASSET, opposingClient.hero.GetSmallPortrait() );
				bf.SetView( v );
				v.SetScale( 1.0f );
				
				v.SetSortingValue( 25 );
				
				if ( flip )
					v.SetFlip( true );				
				
				Scheduler.AddChildThread( bf, new DelayedShakeTask( bf ), "Particle Thread" );
			}
		}
		
		// These pauses and the subtitle run whether or not damage was shown, and the header is
		// removed last.
		Pause( 500 );
		ShowStandardEffectSubtitle( subtitles[ 0 ], 1000 );
		Pause( 500 );
		
		RemoveStandardSpellHeader( ssh );
	}
	
}
