/*
 * Defines a spell that costs 20 red, 12 blue and 8 black gems, with a cooldown of 6. Apply returns
 * a deferred function that pauses, puts a "DamageOverTime" status effect on the target, then
 * pauses again. Notify draws a purple rune particle stream that arcs from the caster's portrait to
 * the opposing player's portrait along a two-point spline, wrapped in the standard spell header.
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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class ManticoreSting extends Spell
{

  public ManticoreSting()
  {
    id = "MANTICORESTING";
    icon = "img_spell_manticore_sting";
    sound = "sp_manticoresting";

    cooldownForAI = 6;
    cooldown = 6;

    cost = new HashMap<GemType, Integer>();
    cost.put(GemType.Red, 20);
    cost.put(GemType.Blue, 12);
    cost.put(GemType.Black, 8);

    effects = new String[]
    {
      "[MANTICORESTING_EFFECT0_HEAD]",
      "[MANTICORESTING_EFFECT0_BODY]",
    };

    title = GetTitleTag();
    subtitles = new String[]
    {
      this.GetEffectTag(0),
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

        Spell.ApplyStatusEffectTo(param.target, param, spell, "DamageOverTime", 11, 10);

        Spell.Pause(1000);
        Spell.Pause(500);
      }
    };
  }

  @Override
  public void Notify(Grid grid, SpellNotify notify)
  {
    ShowSpellInfo info = ShowStandardSpellHeader(title);

    BattleGroundPlayer attachedBGPlayer = (BattleGroundPlayer)notify.client;
    BattleGroundPlayer targetBGPlayer = this.GetOpposingClient(attachedBGPlayer);
    Point startingPos = this.GetWidgetTargetPosition(attachedBGPlayer, "icon_portrait");
    Point endingPos = this.GetWidgetTargetPosition(targetBGPlayer, "icon_portrait");

    // Mirror the launch angle around the vertical axis when casting from the right side
    float angle = 2.5F;
    if(startingPos.x > Global.GetScreenWidth() / 2)
      angle = 1.5707964F - (2.5F - 1.5707964F);

    float v = 2.0F;
    // With speed 2, angle 2.5 gives a launch velocity of about (-1.60, 1.20), and the mirrored
    // angle gives about (1.60, 1.20). In both cases the stream leaves heading toward the screen
    // edge on the caster's side.
    Vector2 vel = new Vector2((float)(Math.cos(angle) * v), (float)(Math.sin(angle) * v));
    RoundedNonuniformSplineMovement pathMovement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
    pathMovement.Duration = 1200;
    // The spline starts at the caster's portrait with the launch velocity and ends on the target's
    // portrait with zero velocity, so the stream settles onto the target. Its 1200 ms duration
    // matches the particle life cycle set below.
    this.PushPosition(pathMovement, startingPos.x, startingPos.y);
    this.PushVelocity(pathMovement, vel.x, vel.y);
    this.PushPosition(pathMovement, endingPos.x, endingPos.y);
    this.PushVelocity(pathMovement, 0.0F, 0.0F);

    ParticleDescription pd = Global.CloneDescription("RuneSpellPurple");
    pd.SetColor(0.8F, 0.0F, 0.0F, 1.0F);
    pd.SetTargetColor(0.0F, 0.0F, 0.9F, 0.2F);
    pd.SetReleaseInterval(1);
    pd.SetLifeCycle(1200);

    this.AttachParticleMotionFragments(pathMovement, pd, 0, 0);

    Pause(500);
    Pause(500);

    Spell.RemoveStandardSpellHeader(info);
  }

}
