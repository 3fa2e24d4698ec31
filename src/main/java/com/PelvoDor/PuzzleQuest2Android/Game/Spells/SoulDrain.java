/*
 * Defines a targeted spell costing 20 black gems. It applies DamageMana and RestoreMana with half
 * of the target's mana in the colour of the gem the player picks. The pick must be a red, green,
 * blue or yellow gem. Apply stores that gem's colour name in notify.sparams at once and returns a
 * BasicFunc that reads the colour again when invoked. Notify reads the stored name back to choose
 * colour-specific particle assets and the enemy's matching mana icon. GetScore defers to base
 * scoring only when the host board holds at least five gems of the colour in which the target is
 * richest.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class SoulDrain extends Spell
{
    /**
     * Shared in Notify by the shake path, the explosion particle lifetime and the particles
     * circling the caster's portrait.
     */
    protected int EXPLOSION_DURATION = 2000;
    /**
     * Velocity variation applied to the explosion particles.
     */
    protected int VARIATION = 14;

    public SoulDrain(){
        id = "SOULDRAIN";
        icon = "img_spell_soul_drain";
        sound = "sp_souldrain";

        requiresTarget = true;
        targetText = "[SOULDRAIN_TARGETTEXT]";
        // Only these four colours may be targeted; Black, the cost colour, is not among them.
        targetOnly = new ArrayList<GemType>();
        targetOnly.add(GemType.Red);
        targetOnly.add(GemType.Green);
        targetOnly.add(GemType.Blue);
        targetOnly.add(GemType.Yellow);

        warmageSpellIndex = 16;

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Black, 20);
        effects = new String[]{"[SOULDRAIN_EFFECT0_HEAD]", "[SOULDRAIN_EFFECT0_BODY]"};

        title = this.GetTitleTag();
        subtitles = new String[]{
                this.GetEffectTag(0)
        };
    }

    @Override
    public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
    {
        // Add the selected name to the spell params
        notify.sparams.add(params.grid.Get(params.targetX, params.targetY).getDef().name.toString());

        return new BasicFunc()
        {
            @Override
            public void invoke()
            {
                // Read again from targetX/targetY when invoke runs.
                GemType name = params.grid.Get(params.targetX, params.targetY).getDef().name;
                // Half of the target's mana of that colour, rounded down: 7 gives 3, and 1 gives
                // 0, so a target holding one or none loses nothing.
                int drained = (int) Math.floor(params.target.state.get(name) / 2f);

                SoulDrain.Pause(500);
                // The same drained amount goes to both calls.
                SoulDrain.DamageMana(params, name, drained);
                SoulDrain.RestoreMana(params, name, drained);
                SoulDrain.Pause(1000);
                SoulDrain.Pause(500);
            }
        };
    }

    @Override
    public SpellScore GetScore(SpellParams params)
    {
        // Any missing link in params gives a default SpellScore instead of a null dereference
        // below.
        if (params == null || params.host == null || params.host.grid == null || params.target == null || params.target.state == null){
            return new SpellScore();
        }

        // Gems are counted on host.grid, not params.grid.
        ArrayList<GemAt> red = params.host.grid.GetAllGemsByName(GemType.Red);
        ArrayList<GemAt> grn = params.host.grid.GetAllGemsByName(GemType.Green);
        ArrayList<GemAt> blu = params.host.grid.GetAllGemsByName(GemType.Blue);
        ArrayList<GemAt> blk = params.host.grid.GetAllGemsByName(GemType.Black);
        ArrayList<GemAt> ylw = params.host.grid.GetAllGemsByName(GemType.Yellow);
        ArrayList<GemAt> colorGems = null;
        int redMana = params.target.state.red;
        int greenMana = params.target.state.green;
        int blueMana = params.target.state.blue;
        int yellowMana = params.target.state.yellow;
        int blackMana = params.target.state.black;
        ArrayList<Integer> manas = new ArrayList<Integer>();
        manas.add(redMana);
        manas.add(greenMana);
        manas.add(blueMana);
        manas.add(yellowMana);
        manas.add(blackMana);
        int maxMana = Collections.max(manas);
        // Ties go to the last matching check in the order red, green, blue, yellow, black: if red
        // and blue both hold the maximum of 10, blue gems are used.
        if (redMana == maxMana) { colorGems = red; }
        if (greenMana == maxMana) { colorGems = grn; }
        if (blueMana == maxMana) { colorGems = blu; }
        if (yellowMana == maxMana) { colorGems = ylw; }
        if (blackMana == maxMana) { colorGems = blk; }

        // With fewer than five gems of that colour on the board the default score is returned;
        // otherwise base Spell scoring decides.
        if (colorGems == null || colorGems.size() < 5){
            return new SpellScore();
        }

        return super.GetScore(params);
    }

    @Override
    public void Notify(Grid grid, final SpellNotify notify)
    {
        final ShowSpellInfo info = ShowStandardSpellHeader(title);

        // Colour name stored by Apply; Apply must have run on this notify first, or get(0) has no
        // element to read.
        String name = notify.sparams.get(0);

        final BattleGroundPlayer client = (BattleGroundPlayer) notify.client;
        final BattleGroundPlayer enemy = GetOpposingClient(client);
        Point startingPoint = GetWidgetTargetPosition(enemy, "icon_portrait");

        boolean flip = false;

        // Flip the portrait when it sits on the right half of the screen
        if(startingPoint.x > (Global.GetScreenWidth()/2))
        {
            flip = true;
        }

        // Shake the portrait
        final RoundedNonuniformSplineMovement shakePath = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        shakePath.Duration = EXPLOSION_DURATION;
        // limit bounds each axis: every one of the 30 points adds Global.Random(-2, 3) to x and to
        // y.
        int limit = 2; // Amount to shake the object in any direction from the origin point.
        int lower = limit * (-1);
        for(int i = 0; i < 30; i++)
        {
            PushPosition(shakePath, startingPoint.x + Global.Random(lower, limit+1), startingPoint.y + Global.Random(lower, limit+1));
            PushVelocity(shakePath, 0, 0);
        }
        // The last point returns the copy exactly to the portrait position.
        PushPosition(shakePath, startingPoint.x, startingPoint.y);
        PushVelocity(shakePath, 0, 0);

        // Setup some random explosion particles
        if(name.equals("Black")) // Black gems use the purple effects
        {
            // Names below are built from name: Red gives RedExplosion, JetRed, LongPathRed and the
            // widget icon_red, while Black uses the Purple assets and icon_purple.
            name = "Purple";
        }
        ParticleDescription expFrags = Global.CloneDescription(String.format("%sExplosion", name));
        // 60 particles are released every 10, with at most 400 alive, each lasting as long as the
        // shake.
        expFrags.SetNumParticlesToRelease(60);
        expFrags.SetReleaseInterval(10);
        expFrags.SetLifeCycle(200);
        expFrags.SetMaxParticles(400);
        expFrags.SetAnimationStart(0);
        expFrags.SetVelocityVariation(VARIATION);
        expFrags.SetLifetime(EXPLOSION_DURATION);

        // Place the portrait in the world
        final BattleGemFragment bgmf = (BattleGemFragment) GameObjectManager.Construct(GameObjectType.BGMF);
        SCREENS.EffectsMenu().GetWorld().AddChild(bgmf);
        bgmf.SetPos(startingPoint.x, startingPoint.y);
        // Uses the hero's small portrait at scale 1 and starts shaking immediately, with no delay
        // thread.
        GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, enemy.hero.GetSmallPortrait());
        bgmf.SetView(view);
        view.SetScale(1f);
        view.SetSortingValue(25);
        bgmf.SetMovementController(shakePath); // Let's get jivy!

        if(flip)
        {
            view.SetFlip(true);
        }

        // The explosion rides on the portrait copy as an overlay at zero offset, sorted at 24, one
        // below the portrait's 25.
        ParticleView overlayView = new ParticleView(expFrags);
        overlayView.SetSortingValue(24);
        Vector2.Zero.zero();
        bgmf.AddOverlay("explosion", overlayView, Vector2.Zero);

        // Setup the jet.
        Point endPoint = GetWidgetTargetPosition(enemy, String.format("icon_%s", name.toLowerCase()));
        // The jet path is a one-pixel vertical step at the enemy's mana icon of the drained
        // colour, so the jet particles stay there; they are attached with 0 and 1000.
        RoundedNonuniformSplineMovement jet = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        PushPosition(jet, endPoint.x, endPoint.y);
        PushVelocity(jet, 0, 0);
        PushPosition(jet, endPoint.x, endPoint.y + 1);
        PushVelocity(jet, 0, 0);

        ParticleDescription Jet = Global.CloneDescription("Jet" + name);
        AttachParticleMotionFragments(jet, Jet, 0, 1000);

        // Attach some particles to make the effect more visible!
        ParticleDescription LCP = Global.CloneDescription(String.format("LongPath%s", name));
        // Long-path particles, shrunk to 0.2, circle the caster's portrait for EXPLOSION_DURATION.
        LCP.SetSize(0.2f);

        CircleWidget(client, "icon_portrait", LCP, EXPLOSION_DURATION, 7);

        // Waits 500 before the subtitle; the header is removed right after the subtitle call.
        Pause(500);

        // Finish with an effect subtitle
        ShowStandardEffectSubtitle(subtitles[0], 1000);
        RemoveStandardSpellHeader(info);
    }
}
