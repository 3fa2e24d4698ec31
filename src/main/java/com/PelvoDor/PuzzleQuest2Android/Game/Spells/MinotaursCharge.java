/*
 * Defines a spell that costs 12 yellow gems, with a cooldown of 6. Apply returns a deferred
 * function that knocks the target down unless it carries a "Sturdy" status effect, then deals 10
 * health damage in either case. Notify shows the charge in two parts. Fourteen yellow particle
 * trails sweep 900 pixels sideways from the caster's portrait. A new object showing the caster's
 * small portrait is shaken in place by a jittering spline. A direction factor taken from the
 * caster's screen side mirrors the trails, and the same side test flips the portrait image.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class MinotaursCharge extends Spell
{

  public MinotaursCharge()
  {
    id = "MINOTAURSCHARGE";
    icon = "img_spell_minotaurs_charge";
    sound = "sp_minotaurscharge";

    cooldownForAI = 6;
    cooldown = 6;

    cost = new HashMap<GemType, Integer>();
    cost.put(GemType.Yellow, 12);

    effects = new String[]
    {
      "[MINOTAURSCHARGE_EFFECT0_HEAD]",
      "[MINOTAURSCHARGE_EFFECT0_BODY]",
    };

    title = GetTitleTag();
    subtitles = new String[]
    {
      GetEffectTag(0),
    };
  }

  @Override
  public BasicFunc Apply(final SpellParams param, SpellNotify notify)
  {
    final Spell spell = this;
    return new BasicFunc()
    {
      @Override
      public void invoke()
      {
        Spell.Pause(500);

        // Sturdy blocks only the knockdown; the damage on the next step still applies.
        if (!param.target.state.FindStatusEffectType("Sturdy"))
          Spell.ApplyStatusEffectTo(param.target, param, spell, "KnockedDown", 11);

        Spell.DamageHealth(param, 10);

        Spell.Pause(1000);
        Spell.Pause(500);
      }
    };
  }

  @Override
  public void Notify(Grid grid, SpellNotify notify)
  {
    ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);

    BattleGroundPlayer attachedBGPlayer = (BattleGroundPlayer)notify.client;
    Point iconPos = this.GetWidgetTargetPosition(attachedBGPlayer, "icon_portrait");
    int directionFactor = 1;
    if (iconPos.x > Global.GetScreenWidth() / 2)
      directionFactor = -1;

    // Offsets from the portrait centre. x is multiplied by directionFactor, while y is added
    // unchanged, so the starting points form a curved vertical band 242 pixels tall.
    Point[] movementPattern = new Point[]
    {
      new Point(16, 0), 
      new Point(-14, 6), 
      new Point(-18, 22), 
      new Point(-24, 44), 
      new Point(-31, 66), 
      new Point(-33, 88), 
      new Point(-24, 110), 
      new Point(-24, 132), 
      new Point(-33, 154), 
      new Point(-31, 176), 
      new Point(-24, 198), 
      new Point(-18, 220), 
      new Point(-14, 238), 
      new Point(16, 242)
    };
    // With fourteen points midPoint is 7, so distanceFromMiddle runs from 7 at i = 0 down to 0 at
    // i = 7 and back up to 6 at i = 13.
    int midPoint = movementPattern.length / 2;

    for(int i = 0; i < movementPattern.length; i++)
    {
      // Trails get smaller the farther they are from the middle of the pattern
      int distanceFromMiddle = Math.abs(i - midPoint);
      ParticleDescription pd = Global.CloneDescription("LongPathYellow");
      pd.SetTargetAlpha(0.0F);
      pd.SetOffsetVariation(0.1F);
      pd.SetReleaseInterval(2);
      pd.SetAnimateSize(false);
      pd.SetLifeCycle(100);
      // Sizes therefore range from 0.40 for the first trail to 0.75 for the middle one and 0.45
      // for the last.
      pd.SetSize(0.75F - 0.05F * distanceFromMiddle);

      RoundedNonuniformSplineMovement pathMovement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
      pathMovement.Duration = 1600;

      this.PushPosition(pathMovement, iconPos.x + directionFactor * movementPattern[i].x, iconPos.y + movementPattern[i].y);
      this.PushVelocity(pathMovement, 0.0F, 0.0F);
      // Each trail ends 900 pixels further along the charge direction at the same height, arriving
      // with a velocity of 2 in that direction.
      this.PushPosition(pathMovement, iconPos.x + directionFactor * (movementPattern[i].x + 900), iconPos.y + movementPattern[i].y);
      this.PushVelocity(pathMovement, directionFactor * 2, 0.0F);

      this.AddParticleTrail(pathMovement, pd, 0, 0, null);
    }

    // This repeats the iconPos lookup, and the right-side test below is the same one that set
    // directionFactor to -1.
    Point startingPosition = this.GetWidgetTargetPosition(attachedBGPlayer, "icon_portrait");
    boolean casterOnRightSide = false;
    if(startingPosition.x > Global.GetScreenWidth() / 2)
      casterOnRightSide =  true;

    RoundedNonuniformSplineMovement movement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
    movement.Duration = 1600;

    // Jitter around the portrait to make it shake
    for(int i = 0; i < 30; i++)
    {
      this.PushPosition(movement, startingPosition.x + Global.Random(0, 3), startingPosition.y + Global.Random(0, 3));
      this.PushVelocity(movement, 0.0F, 0.0F);
    }

    // Ending on the exact portrait position lets the shake come to rest where it began.
    this.PushPosition(movement, startingPosition.x, startingPosition.y);
    this.PushVelocity(movement, 0.0F, 0.0F);

    // The shaking image is a new game object added to the effects menu world. It shows the caster
    // hero's small portrait at scale 1 and sorting value 25, and it is moved by the jitter spline
    // built above.
    BattleGemFragment gem = (BattleGemFragment)GameObjectManager.Construct(GameObjectType.BGMF);
    SCREENS.EffectsMenu().GetWorld().AddChild(gem);
    gem.SetPos(startingPosition.x, startingPosition.y);
    GameObjectView gov = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, attachedBGPlayer.hero.GetSmallPortrait());
    gem.SetView(gov);
    gov.SetScale(1.0F);
    gov.SetSortingValue(25);
    gem.SetMovementController(movement);

    if (casterOnRightSide)
      gov.SetFlip(true);

    Pause(500);
    Pause(500);

    Spell.RemoveStandardSpellHeader(spellInfo);
  }

}
