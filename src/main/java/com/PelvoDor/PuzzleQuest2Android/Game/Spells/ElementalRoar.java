/*
 * Resolves and displays a spell that destroys one random mana-giving gem and damages the opponent
 * by the target's current mana in that gem's colour. Apply picks the gem and records its colour
 * name and grid position in the notify object. It then returns a deferred action that explodes the
 * gem and deals the damage. Notify uses the recorded name to choose an explosion of matching
 * colour, shown over a shaking copy of the opponent's portrait. If no mana gem exists, nothing is
 * recorded and Notify shows only the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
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

public class ElementalRoar extends Spell
{
	/**
	 * Costs 15 green and 10 yellow; no cooldown is set here.
	 */
	public ElementalRoar() 
	{
		id = "ELEMENTALROAR";
		icon = "img_spell_elemental_roar";
		sound = "sp_elementalroar";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 15);
		cost.put(GemType.Yellow, 10);		
		effects = new String[ 2 ];
		effects[ 0 ] = "[ELEMENTALROAR_EFFECT0_HEAD]";
		effects[ 1 ] = "[ELEMENTALROAR_EFFECT0_BODY]";
		title = GetTitleTag();
		subtitles = new String[ 1 ];
		subtitles[ 0 ] = GetEffectTag( 0 );
	};

	@Override
	public BasicFunc Apply( final SpellParams params, final SpellNotify notify )
	{
		// Counts every gem with the givesMana attribute. If none is on the grid, the spell has
		// no effect.
		int manaGemCount = params.grid.GetAllGemsByAttribute( "givesMana" ).size();
		if ( manaGemCount == 0 )
			return new BasicFunc() { @Override public void invoke() { Pause( 500 ); } };
		
		// idx is used directly as an index into the gem list, so it must fall in [0,
		// manaGemCount).
		int idx = Global.Random( 0, manaGemCount );
		
		// The list is queried again here, and the gem at idx is taken from that second result.
		final GemAt randomGem = params.grid.GetAllGemsByAttribute( "givesMana" ).get( idx );
		// The colour name is stored as text because Notify needs it to pick the particle
		// description by name.
		notify.sparams.add( randomGem.def.name.toString() );
		notify.gemx.add( randomGem.x );
		notify.gemy.add( randomGem.y );
		
		return new BasicFunc() {
			
			@Override
			public void invoke()
			{
				{	
					Pause( 500 );
					
					// The gem is exploded first, and the target's mana for that colour is read
					// afterwards, inside the same deferred action.
					ExplodeGemByPos( params, randomGem.x, randomGem.y, false, null );
					
					// The damage is the current mana amount of that colour, so a target with 0 of
					// it takes 0.
					int rawDamage = params.target.state.GetManaAmount( randomGem.def.name ).current;
					DamageHealth( params, rawDamage );
					Pause( 1000 );
				}
				
				Pause( 500 );
			}
		};		
	}

	@Override
	public void Notify( Grid g, SpellNotify notify )
	{
		ShowSpellInfo ssh = ShowStandardSpellHeader( title );
		// An empty list means Apply found no mana gem, so only the header is shown and removed.
		if ( notify.sparams.size() == 0 )
		{
			RemoveStandardSpellHeader( ssh );
			return;
		}
		
		String gemName = notify.sparams.get( 0 );
		
		final BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
		final BattleGroundPlayer opposingClient = GetOpposingClient( client );
		
		// Determine final position of the fragment			
		Point endPortraitPos = GetWidgetTargetPosition( opposingClient, "icon_portrait" );
		// The portrait copy is mirrored when the opponent's portrait sits in the right half of the
		// screen.
		boolean flip = endPortraitPos.x > ( Global.GetScreenWidth() / 2 );			

		RoundedNonuniformSplineMovement sp = (RoundedNonuniformSplineMovement)MovementManager.Construct( MovementType.RoundedNonuniformSpline );
		// The 2000 ms shake starts immediately; there is no delay task as in DualShot.
		sp.Duration = 2000;
		
		// Thirty jittered points followed by the exact position leave the portrait copy back where
		// it started.
		for ( int idx = 0; idx < 30; idx++ )
		{
			PushPosition(  sp, endPortraitPos.x + Global.Random( 0, +3 ), endPortraitPos.y + Global.Random( 0, +3 ) );
			PushVelocity(  sp, 0.0f, 0.0f );
		}
		PushPosition(  sp, endPortraitPos.x, endPortraitPos.y );
		PushVelocity(  sp, 0.0f, 0.0f );

		
		// The description name is built from the gem colour: "Red" gives "RedExplosion", while
		// "Black" maps to "PurpleExplosion".
		ParticleDescription pdexplosion = Global.CloneDescription( String.format( "%sExplosion", ( gemName.equals( "Black" ) ? "Purple" : gemName ) ) );
		pdexplosion.SetNumParticlesToRelease( 60 );
		pdexplosion.SetReleaseInterval( 10 );
		
		int explosionDuration = 200;
		pdexplosion.SetLifeCycle( explosionDuration );			
		pdexplosion.SetMaxParticles( 400 );
		pdexplosion.SetAnimationStart( 0 );
		pdexplosion.SetVelocityVariation( 10.0f );
		// Particle lifetime matches the 2000 ms shake, so the explosion lasts as long as the
		// movement.
		pdexplosion.SetLifetime( 2000 );
		
		final ParticleView pexview = new ParticleView( pdexplosion );
		pexview.SetSortingValue( 24 );
		
		// Shake the target portrait with an explosion in the gem's colour
		//
		{	
			BattleGemFragment bf = (BattleGemFragment)GameObjectManager.Construct( GameObjectType.BGMF );				
			SCREENS.EffectsMenu().GetWorld().AddChild( bf );
			
			bf.SetPos( endPortraitPos.x, endPortraitPos.y );
			
			GameObjectView v = GameObjectViewManager.Construct( GameObjectViewType.GOV_GRAPHICASSET, opposingClient.hero.GetSmallPortrait() );
			bf.SetView( v );
			v.SetScale( 1.0f );
			
			v.SetSortingValue( 25 );
			
			// Attaching the movement before the overlay means the explosion rides along with the
			// shaking portrait.
			bf.SetMovementController( sp );										

			if ( flip )
				v.SetFlip( true );				
			
			// Resets the shared zero vector so the overlay is centred on the fragment.
			Vector2.Zero.zero();
			bf.AddOverlay( "explosion", pexview, Vector2.Zero );									
			
		}
		
		Pause( 500 );
		ShowStandardEffectSubtitle( subtitles[ 0 ], 1000, null );
		Pause( 500 );
		
		RemoveStandardSpellHeader( ssh );
	}
}
