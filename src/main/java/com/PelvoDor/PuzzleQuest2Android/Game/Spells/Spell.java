/*
 * Holds a base spell type whose subclasses override its scoring, prerequisite, notify and apply
 * hooks, plus static helpers that all work on one SpellParams bundle: the host, the grid, the
 * source and target players, and the notify record. Board helpers explode, replace or transform
 * gems through the host. They then set the requiresCascade or requiresCheckMatches flag on that
 * same SpellParams, which records that the board changed. Presentation helpers build FX containers
 * for headers and subtitles, and build rounded nonuniform spline movements by pushing positions
 * and velocities that carry particle fragments between widgets in the effects world. Many helpers
 * block the calling thread with Thread.sleep for pacing, while the particle helpers hand their
 * work to Scheduler threads.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.SpellEffectObject;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.PingGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.PlayerInfoMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SplinePathDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Holds a spell's data, which subclasses fill in, and default hooks: a score of three -1 values,
 * prerequisites that are always met, an empty notify and no apply function.
 */
public class Spell
{
    /**
     * Static, so a single slot is shared by every Spell instance rather than kept per spell.
     */
    protected static SpellParams lastParams;
    public static final int       SPELL_MIN_DURATION       = 1000;
    public static final int       SPELL_INTRO_PAUSE        = 500;
    public static final int       SPELL_EFFECT_PAUSE       = 500;
    public static final int       SPELL_OUTRO_PAUSE        = 500;
    public static final int       SPELL_TINY_PAUSE         = 150;

    public static final int       SPELL_TRANSFORM_PAUSE    = 100;

    public boolean                m_bNotifying             = false;
    /**
     * Key from which the bracketed localization tags are built; toString also returns it.
     */
    protected String              id;

    // SPELL DATA
    protected int                 castChance               = 50;    // cast chance
    /**
     * Mana cost per gem type; Cost() returns this map object itself, so a caller that changes the
     * result changes the spell.
     */
    protected HashMap<GemType, Integer> cost = new HashMap<GemType, Integer>(); // spell costs

    /**
     * The -1 defaults here and on the two cooldowns are only exposed through getters; nothing in
     * this class interprets them.
     */
    protected int                 castLimit                = -1;
    protected boolean             requiresTarget           = false;
    protected int                 cooldown                 = -1;
    protected int                 cooldownForAI            = -1;    // cooldown used when played by the AI
    protected String              sound                    = null;
    protected String              targetText               = null;  // what instructions
    // to give
    protected ArrayList<GemType>   targetOnly               = null;  // if target text is
    // required, which gem
    // types can be chosen
    // from
    protected String              icon                     = null;  // the spell's icon
    protected String              invalidMessage           = null;  // opt message to
    // display if this spell
    // can't be cast
    protected String[]            effects                  = null;  // effect description
    // strings
    protected String              title                    = null;
    protected String[]            subtitles                = null;  // the subtitles
    // this spell should
    // display as it's cast
    protected int                 warmageSpellIndex        = -1;
    protected int                 effectDuration           = 0;     // how long the
    // spell should take
    // to complete
    static final int              SPELL_SUBTITLE_BOUNCEAMOUNT 	= 16;	// how much to shake on screen
    static final int              SPELL_SUBTITLE_BOUNCETIME 	= 500;	// how long to shake the subtitle
    static final int              SPELL_SUBTITLE_POSITION_X 	= 400;	// where to display subtitles on x
    static final int              SPELL_SUBTITLE_POSITION_Y 	= 260;	// where to display subtitles on y
    static final int              SPELL_HEADER_POSITION_X		= 400;	// where to display the header on x
    static final int              SPELL_HEADER_POSITION_Y		= 240;	// where to display the header on y
    static final int              SPELL_HEADER_MIN_DURATION	= 1000 * 2;
    static final int              SPELL_HEADER_ALPHA_FADE_DURATION = 1000;
    /**
     * Extra lifetime added to a subtitle container beyond timeToShow, so the container outlives
     * its last key, which is set at timeToShow plus the bounce time.
     */
    static final int              SPELL_SUBTITLE_MOVE_TIME = 1350;

    public int CastChance()
    {
        return castChance;
    }

    public int CastLimit()
    {
        return castLimit;
    }


    public int Cooldown()
    {
        return cooldown;
    }

    public int CooldownForAI()
    {
        return cooldownForAI;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<GemType, Integer> Cost()
    {
        return cost;
    }

    public int EffectDuration()
    {
        return effectDuration;
    }

    /**
     * Returns the array itself, so element changes by a caller are seen by the spell.
     */
    public String[] Effects()
    {
        return effects;
    }

    /**
     * Wraps id in a bracketed tag; for an id of ABC this gives [ABC_DESC].
     */
    public String GetDescTag()
    {
        return String.format("[%s_DESC]", id);
    }

    /**
     * %s formats the int in decimal, so effect 2 of id ABC yields [ABC_EFFECT2].
     */
    public String GetEffectTag(int i)
    {
        return String.format("[%s_EFFECT%s]", id, i);
    }

    public String GetNameTag()
    {
        return String.format("[%s_NAME]", id);
    }

    /**
     * Default score of three -1 values for spells that do not override scoring.
     */
    public SpellScore GetScore(SpellParams p)
    {
        return new SpellScore(-1, -1, -1);
    }

    public String GetTitleTag()
    {
        return String.format("[%s_TITLE]", id);
    }

    public String ID()
    {
        return id;
    }

    public String Icon()
    {
        return icon;
    }

    public String InvalidMessage()
    {
        return invalidMessage;
    }

    public boolean RequiresTarget()
    {
        return requiresTarget;
    }

    public String Sound()
    {
        return sound;
    }

    public int WarmageSpellIndex()
    {
        return warmageSpellIndex;
    }

    public String[] Subtitles()
    {
        return subtitles;
    }

    public ArrayList<GemType> TargetOnly()
    {
        return targetOnly;
    }

    public String TargetText()
    {
        return targetText;
    }

    public String Title()
    {
        return title;
    }

    // checking supporting functions
    public boolean ArePrerequisitesMet(SpellParams p)
    {
        return true;
    }

    /**
     * Empty hook, so spells with nothing to react to need not override it.
     */
    public void Notify(Grid grid, SpellNotify notify)
    {
    }

    // resolve the spell's effects
    public BasicFunc Apply(SpellParams p, SpellNotify notify)
    {
        return null;
    }

    /**
     * Sends a PingGem event carrying the board cell coordinates through the event manager.
     */
    public void PingGem(int x, int y)
    {
        PingGem event = (PingGem) EventManager.Construct(EventManager.EventType.PingGem);

        event.x = x;
        event.y = y;

        EventManager.Send(event);
    }

    // BATTLE GROUND FUNCTIONS

    protected static void AddBonusTurns(SpellParams p, int i)
    {
        // Goes to the host's active player rather than to p.source or p.target.
        p.host.AddBonusTurnsToActivePlayer(i);
    }

    /**
     * Labels the effect with the spell's name tag and keys it by id; this overload passes one
     * string param where the overload below passes an Object varargs array.
     */
    public static void ApplyStatusEffect(SpellParams p, Spell s, String effect, int duration, String param)
    {
        p.host.ApplyStatusEffect(p.source, p.target, effect, s.GetNameTag(), duration, s.id, param);
    }

    /**
     * Same as ApplyStatusEffect but on an explicit client instead of p.target.
     */
    public static void ApplyStatusEffectTo(BattleGroundPlayer client, SpellParams p, Spell s, String effect, int duration, Object... params)
    {
        p.host.ApplyStatusEffect(p.source, client, effect, s.GetNameTag(), duration, s.ID(), params);
    }

    protected static void AwardBonusMove(SpellParams p)
    {
        p.host.AwardBonusMoveToActivePlayer();
    }

    /**
     * Restores mana on the target, crediting the source; RestoreMana below is the caster's own
     * version.
     */
    protected static void AwardMana(SpellParams p, GemType gemType, int i)
    {
        p.target.state.RestoreMana(p.source, gemType, i);
    }

    /**
     * Blocks the current thread; an interrupt or any other exception just ends the wait early and
     * is not reported.
     */
    public static void Pause(int miliseconds)
    {
        try
        {
            Thread.sleep(miliseconds);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Harms the target; DamageHealthSelf below applies the same call to the caster.
     */
    protected static void DamageHealth(SpellParams p, int i)
    {
        p.target.state.DamageHealth(p.source, i);
    }

    protected static void DamageHealthSelf(SpellParams p, int i)
    {
        p.source.state.DamageHealth(p.source, i);
    }

    /**
     * Drains the target's mana; ReduceMana does the same to the caster.
     */
    protected static void DamageMana(SpellParams p, GemType gemType, int i)
    {
        p.target.state.DamageMana(p.source, gemType, i);
    }

    /**
     * Scans column by column, with x outer and y inner, and explodes each cell whose gem name
     * equals gemType. With cascade, every gem the host returns plus the origin gem gets
     * ApplyEffectForSingleGem. The requiresCascade flag is set after each hit, and a positive
     * delay sleeps after each hit so the explosions play out one at a time.
     */
    protected static void ExplodeGemByName(SpellParams p, GemType gemType, boolean cascade, int delay)
    {
        Grid grid = p.grid;
        for (int x = 0; x < grid.Width; x++)
        {
            for (int y = 0; y < grid.Height; y++)
            {
                if (grid.Get(x, y).getName().equals(gemType))
                {
                    // Read before ExplodeGem runs, so the origin entry holds the gem as it was
                    // when found.
                    IGridGem gem = grid.Get(x, y);
                    ArrayList<MatchGem> gemsToExplode = p.host.ExplodeGem(x, y, cascade);

                    if (cascade)
                    {
                        gemsToExplode.add(new MatchGem(x, y, gem));
                        for (MatchGem target : gemsToExplode)
                        {
                            p.host.ApplyEffectForSingleGem(target.gem, target.x, target.y);
                        }
                    }

                    p.requiresCascade = true;
                    if (delay > 0)
                    {
                        try
                        {
                            Thread.sleep(delay);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * Coordinates off the board and Empty cells return before any sound, host call or flag change.
     * Otherwise this does what ExplodeGemByName does for a single cell, and delay may be null to
     * skip the wait.
     */
    protected static void ExplodeGemByPos(SpellParams p, int x, int y, boolean cascade, Integer delay)
    {
        if (x < 0 || x >= p.grid.Width || y < 0 || y >= p.grid.Height || p.grid.Get(x, y).getName() == GemType.Empty)
            return;
        SoundSystem.GetInstance().Play("pq2audio/board/gemtransform");
        IGridGem gem = p.grid.Get(x, y);
        ArrayList<MatchGem> gemsToExplode = p.host.ExplodeGem(x, y, cascade);
        if (cascade)
        {
            gemsToExplode.add(new MatchGem(x, y, gem));
            for (MatchGem target : gemsToExplode)
            {
                p.host.ApplyEffectForSingleGem(target.gem, target.x, target.y);
            }
        }

        p.requiresCascade = true;
        if (delay != null && delay > 0)
        {
            try
            {
                Thread.sleep(delay);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the first battle client that is not the same object as client, or null when no other
     * client is listed.
     */
    protected static BattleGroundPlayer GetOpposingClient(BattleGroundPlayer client)
    {
        for (BattleGroundPlayer p : SCREENS.BattleGameMenu().clients)
        {
            if (p != client)
            {
                return p;
            }
        }
        return null;
    }

    /**
     * The spell index plus one gives one-based widget names, so index 0 maps to butt_spell1.
     */
    protected static String GetSpellButtonWidgetName(SpellNotify notify)
    {
        BattleGroundPlayer cl = (BattleGroundPlayer) notify.client;
        return String.format("butt_spell%s", SCREENS.Get(cl).GetSpellIndex(notify.spell) + 1);
    }

    // WIDGET TARGETTING
    protected static Rectangle GetWidgetTargetBounds(BattleGroundPlayer client, String widget)
    {
        Menu menu = SCREENS.Get(client);
        return new Rectangle(Menu.get_widget_x(menu, widget) + Menu.get_widget_w(menu, widget) / 2 + menu.GetX(), Menu.get_widget_y(menu, widget) + Menu.get_widget_h(menu, widget) / 2 + menu.GetY(),
                Menu.get_widget_w(menu, widget), Menu.get_widget_h(menu, widget));
    }

    /**
     * Centre of a widget on the client's player menu, in the same screen coordinates as the bounds
     * above.
     */
    protected static Point GetWidgetTargetPosition(BattleGroundPlayer client, String widget)
    {
        PlayerInfoMenu menu = SCREENS.Get(client);
        Point position = new Point();
        position.x = Menu.get_widget_x(menu, widget) + Menu.get_widget_w(menu, widget) / 2 + menu.GetX();
        position.y = Menu.get_widget_y(menu, widget) + Menu.get_widget_h(menu, widget) / 2 + menu.GetY();
        return position;
    }

    // WIDGET TARGETTING WITH MENU LABEL
    protected static Point GetWidgetTargetPosition(SCREENS.MenuLabel key, String widgetName)
    {
        Menu menu = SCREENS.Get(key);
        Point p = new Point();
        p.x = Menu.get_widget_x(menu, widgetName) + Menu.get_widget_w(menu, widgetName) / 2 + menu.GetX();
        p.y = Menu.get_widget_y(menu, widgetName) + Menu.get_widget_h(menu, widgetName) / 2 + menu.GetY();
        return p;
    }


    /**
     * Spends the caster's own mana; the caster is both the subject and the source.
     */
    protected static void ReduceMana(SpellParams p, GemType gemType, int i)
    {
        p.source.state.DamageMana(p.source, gemType, i);
    }

    /**
     * Keys are placed relative to the header's start time, so the fade begins now: alpha 1 at the
     * elapsed time and alpha 0 half a second later. Called 3000 ms after the header appeared, the
     * keys land at 3000 and 3500. The call waits out the fade and then stops the container.
     */
    public static void RemoveStandardSpellHeader(ShowSpellInfo ssi)
    {
        int timeSinceStart = (int) (PQ2.xGetGameTime() - ssi.startTime);
        FXContainerManager.AddKey(ssi.heading, ssi.text, timeSinceStart, FXContainer.KeyType.KEY_ALPHA, 1.0f, FXContainer.InterpolationType.INT_LINEAR);
        FXContainerManager.AddKey(ssi.heading, ssi.text, timeSinceStart + 500, FXContainer.KeyType.KEY_ALPHA, 0.0f, FXContainer.InterpolationType.INT_LINEAR);
        Pause(500);
        FXContainerManager.Stop(ssi.heading, false);
    }

    /**
     * Flags requiresCheckMatches, not requiresCascade as the bulk replace helpers do.
     */
    protected static void ReplaceGem(SpellParams p, int x, int y, GemType gemType)
    {
        p.host.ReplaceGem(x, y, gemType);
        p.requiresCheckMatches = true;
    }

    /**
     * A maxCount of -1 fails the positive-count test, so every match is replaced.
     */
    protected static void ReplaceGems(SpellParams p, Object gemType, GemType with, int delay)
    {
        ReplaceGems(p, gemType, with, delay, -1);
    }

    /**
     * gemType may be the string All, a list of gem types, or a single GemType; any other kind
     * fails the cast. With a positive maxCount, random entries are removed until maxCount remain.
     * Gems are replaced in the order the grid returned them, with a sleep after each one when
     * delay is positive.
     */
    protected static void ReplaceGems(SpellParams p, Object gemType, GemType with, int delay, int maxCount)
    {
        ArrayList<GemAt> gemsToReplace;
        if (gemType.equals("All"))
        {
            gemsToReplace = p.grid.GetAllGems();
        }
        else if (gemType instanceof ArrayList)
        {
            gemsToReplace = new ArrayList<GemAt>();
            for (GemType match : (ArrayList<GemType>) gemType)
            {
                gemsToReplace.addAll(p.grid.GetAllGemsByName(match));
            }
        }
        else
        {
            gemsToReplace = p.grid.GetAllGemsByName((GemType) gemType);
        }

        // Set before any replacement happens, so the flag is on even when no gem matched.
        p.requiresCascade = true;

        while (maxCount > 0 && gemsToReplace.size() > maxCount)
        {
            gemsToReplace.remove(Global.Random(gemsToReplace.size()));
        }
        for (GemAt loc : gemsToReplace)
        {
            p.host.ReplaceGem(loc.x, loc.y, with);
            if (delay > 0)
            {
                try
                {
                    Thread.sleep(delay);
                }
                catch (Exception e)
                {
                }
            }
        }

    }

    /**
     * Replaces exactly the given positions in list order; nothing here checks that the entries are
     * on the board or unique.
     */
    protected static void ReplaceSelectedGems(SpellParams p, GemType with, ArrayList<GemAt> selected, int delay)
    {
        p.requiresCascade = true;
        for (GemAt loc : selected)
        {
            p.host.ReplaceGem(loc.x, loc.y, with);
            if (delay > 0)
            {
                try
                {
                    Thread.sleep(delay);
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Heals the caster, who is also credited as the source.
     */
    protected static void RestoreHealth(SpellParams p, int i)
    {
        p.source.state.RestoreHealth(p.source, i);
    }

    protected static void RestoreMana(SpellParams p, GemType gemType, int i)
    {
        p.source.state.RestoreMana(p.source, gemType, i);
    }

    /**
     * Picks positions without changing the board, accepting the same forms as ReplaceGems plus a
     * GemType array. After the random trim it sorts the positions and appends each to p.notify's
     * gemx and gemy lists, so those lists line up index by index with the returned list.
     */
    protected static ArrayList<GemAt> SelectGemsToReplace(SpellParams p, Object gems, Object with, int maxCount)
    {
        ArrayList<GemAt> gemsToReplace;
        if (gems.equals("All"))
        {
            gemsToReplace = p.grid.GetAllGems();
        }
        else if (gems instanceof GemType[])
        {
            gemsToReplace = new ArrayList<GemAt>();
            for (GemType match : (GemType[]) gems)
            {
                gemsToReplace.addAll(p.grid.GetAllGemsByName(match));
            }
        }
        else if (gems instanceof ArrayList)
        {
            gemsToReplace = new ArrayList<GemAt>();
            for (GemType match : (ArrayList<GemType>) gems)
            {
                gemsToReplace.addAll(p.grid.GetAllGemsByName(match));
            }
        }
        else
        {
            gemsToReplace = p.grid.GetAllGemsByName((GemType) gems);
        }

        // When maxCount is positive, random entries are dropped until exactly maxCount remain. For
        // example, 10 matches with maxCount 3 drops 7. Zero or a negative value keeps every match.
        while (maxCount > 0 && gemsToReplace.size() > maxCount)
        {
            gemsToReplace.remove(Global.Random(gemsToReplace.size()));
        }

        // Orders by column, then by row: (1,4) comes before (2,0), which comes before (2,3).
        Collections.sort(gemsToReplace, new Comparator<GemAt>()
        {
            @Override
            public int compare(GemAt lhs, GemAt rhs)
            {
                if (lhs.x == rhs.x)
                {
                    return lhs.y - rhs.y;
                }
                else
                {
                    return lhs.x - rhs.x;
                }
            }
        });

        for (GemAt loc : gemsToReplace)
        {
            // Appends to whatever the notify lists already hold; nothing is cleared first.
            p.notify.gemx.add(loc.x);
            p.notify.gemy.add(loc.y);
        }
        return gemsToReplace;
    }

    /**
     * Shows the subtitle at full end scale, with no target widget.
     */
    public static void ShowStandardEffectSubtitle(String subtitle, int timeToShow)
    {
        ShowStandardEffectSubtitle(subtitle, timeToShow, null);
    }

    /**
     * Creates a container that lives for timeToShow plus SPELL_SUBTITLE_MOVE_TIME and adds the
     * text. It keys a punch of SPELL_SUBTITLE_BOUNCEAMOUNT on y, keys for alpha, x, y and scale at
     * timeToShow, and scales to endScale by timeToShow plus the bounce time. A non-empty
     * positionWidget only changes endScale to 0.05, shrinking the text at the end. The call blocks
     * for timeToShow after starting.
     */
    public static void ShowStandardEffectSubtitle(String subtitle, int timeToShow, String positionWidget)
    {
        Vector2 endPos = new Vector2();
        float endScale = 1.0f;
        if(positionWidget != null && !"".equals(positionWidget))
        {
            endScale = 0.05f;
        }

        int container = FXContainerManager.CreateContainer(timeToShow + SPELL_SUBTITLE_MOVE_TIME, 0);
        int id = FXContainerManager.AddText(container, "font_tiny_event", subtitle, 0, 0, 1.0f, 0, 1.0f, 1, 0, 0);
        FXContainerManager.AddKey(container, id, SPELL_SUBTITLE_BOUNCETIME, FXContainer.KeyType.KEY_Y, SPELL_SUBTITLE_BOUNCEAMOUNT, FXContainer.InterpolationType.INT_PUNCH_OUT);
        FXContainerManager.AddKey(container, id, timeToShow, FXContainer.KeyType.KEY_ALPHA, 1.0f, FXContainer.InterpolationType.INT_LINEAR);
        FXContainerManager.AddKey(container, id, timeToShow, FXContainer.KeyType.KEY_X, 0, FXContainer.InterpolationType.INT_LINEAR);
        FXContainerManager.AddKey(container, id, timeToShow, FXContainer.KeyType.KEY_Y, SPELL_SUBTITLE_BOUNCEAMOUNT, FXContainer.InterpolationType.INT_LINEAR);
        FXContainerManager.AddKey(container, id, timeToShow, FXContainer.KeyType.KEY_SCALE, 1.0f, FXContainer.InterpolationType.INT_LINEAR);
        FXContainerManager.AddKey(container, id, timeToShow, FXContainer.KeyType.KEY_ALPHA, 0.0f, FXContainer.InterpolationType.INT_PUNCH_OUT);
        if(endPos.x != 0 && endPos.y != 0)
        {
            FXContainerManager.AddKey(container, id, timeToShow+SPELL_SUBTITLE_BOUNCETIME, FXContainer.KeyType.KEY_X, endPos.x, FXContainer.InterpolationType.INT_PUNCH_OUT);
            FXContainerManager.AddKey(container, id, timeToShow+SPELL_SUBTITLE_BOUNCETIME, FXContainer.KeyType.KEY_Y, endPos.y, FXContainer.InterpolationType.INT_PUNCH_OUT);
        }
        FXContainerManager.AddKey(container, id, timeToShow+SPELL_SUBTITLE_BOUNCETIME, FXContainer.KeyType.KEY_SCALE, endScale, FXContainer.InterpolationType.INT_PUNCH_OUT);
        // Starts at the fixed subtitle spot in the effects world, 400 by 260.
        FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), container, SPELL_SUBTITLE_POSITION_X, SPELL_SUBTITLE_POSITION_Y);

        Pause(timeToShow);
    }

    /**
     * Starts a 10000 ms header container at the fixed header spot and records the game time, which
     * RemoveStandardSpellHeader needs to place its fade keys; keep the returned info to remove the
     * header.
     */
    public static ShowSpellInfo ShowStandardSpellHeader(String subtitle)
    {
        int container = FXContainerManager.CreateContainer(10000, 0);
        int id = FXContainerManager.AddText(container, "font_small_event", subtitle, 0, 0, 1.0f, 0, 1.0f, 1, 0, 0);
        FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), container, SPELL_HEADER_POSITION_X, SPELL_HEADER_POSITION_Y);
        return new ShowSpellInfo(container, id, PQ2.xGetGameTime());
    }

    /**
     * Like ReplaceGem but through the host's transform call; it also flags requiresCheckMatches.
     */
    protected static void TransformGem(SpellParams p, int x, int y, GemType gemType)
    {
        p.host.TransformGem(x, y, gemType);
        p.requiresCheckMatches = true;
    }

    /**
     * Transforms up to maxReplaced random gems of searchtype, one when maxReplaced is null. The
     * grid is queried again each round, so once converttype differs a transformed gem drops out of
     * the candidates; the loop stops early when none remain. A null delay means no pause.
     */
    protected static void TransformRandomGemsByName(SpellParams p, GemType searchtype, GemType converttype, Integer maxReplaced, Integer delay)
    {
        int replace = maxReplaced != null ? maxReplaced : 1;
        int putdelay = delay != null ? delay : 0;

        for (int ix = 0; ix < replace; ix++)
        {
            ArrayList<GemAt> gemsToReplace = p.grid.GetAllGemsByName(searchtype);
            if (gemsToReplace.size() == 0)
                break;

            GemAt loc = gemsToReplace.get(Global.Random(gemsToReplace.size()));
            p.host.TransformGem(loc.x, loc.y, converttype);
            p.requiresCheckMatches = true;

            if (putdelay > 0)
            {
                try
                {
                    Thread.sleep(putdelay);
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Builds one fragment whose spline starts at start minus pos, follows the named path shifted
     * by pos, and ends at end minus pos. The two end anchors get random velocities from
     * Global.Random(-1, 2), and the duration defaults to 2500 ms when totalTime is null.
     */
    protected void AddExtendedParticleTrail(String basePath, String strParticle, int posX, int posY, int startX, int startY, int endX, int endY, Integer totalTime)
    {
        BattleGemFragment fragment = (BattleGemFragment) GameObjectManager.Construct(GameObjectType.BGMF);
        GameObject target = SCREENS.EffectsMenu().GetWorld();
        // The fragment joins the effects world before its position and movement are set.
        target.AddChild(fragment);

        RoundedNonuniformSplineMovement motion = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);

        PushPosition(motion, startX - posX, startY - posY);
        PushVelocity(motion, Global.Random(-1, 2), Global.Random(-1, 2));
        AddSplinePath(motion, basePath, posX, posY);

        PushPosition(motion, endX - posX, endY - posY);
        PushVelocity(motion, Global.Random(-1, 2), Global.Random(-1, 2));

        motion.Duration = totalTime != null ? totalTime : 2500;

        fragment.SetPos(startX - posX, startY - posY);
        fragment.SetMovementController(motion);

        fragment.particles = Global.AttachParticles(fragment, strParticle, 0, 0);
    }

    /**
     * trailObj is either a path name, which builds a new spline toward distX, distY and doubles
     * the duration, or a ready spline that is used as given; with a path name and no totalTime the
     * duration is 2500 times 2, 5000. particles may be one ParticleDescription, a particle name or
     * a ParticleDescription array; only the first two store the handle in fragment.particles.
     */
    protected void AddParticleTrail(Object trailObj, Object particles, int distX, int distY, Integer totalTime)
    {
        BattleGemFragment fragment = (BattleGemFragment) GameObjectManager.Construct(GameObjectType.BGMF);
        int timeMultiplier = 1;

        RoundedNonuniformSplineMovement motion = null;
        if (trailObj instanceof String)
        {
            motion = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            AddSplinePath(motion, (String) trailObj, distX, distY);
            timeMultiplier = 2;
        }
        else
        {
            motion = (RoundedNonuniformSplineMovement) trailObj;
        }

        motion.Duration = (totalTime != null ? totalTime : 2500) * timeMultiplier;

        GameObject target = SCREENS.EffectsMenu().GetWorld();

        // Starts the fragment at the spline's first point, so a passed spline must already hold at
        // least one position.
        fragment.SetPos(motion.PointX.get(0), motion.PointY.get(0));
        fragment.SetMovementController(motion);
        target.AddChild(fragment);

        if (particles instanceof ParticleDescription)
        {
            fragment.particles = Global.AttachSpellParticles(fragment, Vector3.Zero(), (ParticleDescription) particles);
        }
        else if (particles instanceof String)
        {
            fragment.particles = Global.AttachParticles(fragment, (String) particles, 0, 0);
        }
        else
        {
            for (ParticleDescription desc : (ParticleDescription[]) particles)
            {
                Global.AttachSpellParticles(fragment, Vector3.Zero(), desc);
            }
        }
    }

    /**
     * Adds the path as stored: forward and not mirrored.
     */
    protected GameObjectMovement AddSplinePath(RoundedNonuniformSplineMovement motion, String pathName, int destX, int destY)
    {
        return AddSplinePath(motion, pathName, destX, destY, false, false);
    }

    /**
     * Walks the cloned path forward or, with reverse, from last to first. Velocities are divided
     * by 10 and multiplied by direction, so a reversed path also runs its velocities backwards. A
     * null step ends the walk early.
     */
    protected GameObjectMovement AddSplinePath(RoundedNonuniformSplineMovement motion, String pathName, int destX, int destY, boolean reverse, boolean mirror)
    {
        SplinePathDescription path = Global.CloneSplinePath(pathName);
        int end = reverse ? -1 : path.Length();
        int direction = reverse ? -1 : 1;
        int begin = reverse ? path.Length() - 1 : 0;
        // Every point is shifted right by half the board icon's width plus destX. Mirroring
        // then reflects x about that half width, and the x velocity is negated to match.
        int halfway = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2;
        int pos = destX + halfway;

        // Zeroing the shared Vector2.Zero before each copy makes both new vectors start at 0,0,
        // whatever that shared value held.
        Vector2.Zero.zero();
        Vector2 position = new Vector2(Vector2.Zero);
        Vector2.Zero.zero();
        Vector2 velocity = new Vector2(Vector2.Zero);
        for (int i = begin; i != end; i += direction)
        {
            SplinePathDescription.SplinePath step = path.Get(i);
            if (step == null)
                break;

            // position refers to the step's own vector, so the shifts below write into the path
            // that CloneSplinePath returned.
            position = step._position;
            position.x += pos;
            position.y += destY;
            velocity.x = step._velocity.x / 10.0f;
            velocity.y = step._velocity.y / 10.0f;
            if (mirror)
            {
                // With halfway 200 and destX 50, a path point at x 30 becomes 280 and then mirrors
                // to 200 - 280 = -80.
                position.x = halfway - position.x;
                velocity.x *= -1;
            }

            PushPosition(motion, position.x, position.y);
            PushVelocity(motion, velocity.x * direction, velocity.y * direction);
        }

        return motion;
    }

    /**
     * Places an SPFX object at startPos in the effects world at once, then attaches the particles
     * on a Scheduler child thread after the optional delay, so the object is in place before its
     * particles appear.
     */
    protected void AttachParticleMotionFragment(Point startPos, final ParticleDescription particles, final Integer optDelay)
    {
        final SpellEffectObject puppet = (SpellEffectObject) GameObjectManager.Construct(GameObjectType.SPFX);

        GameObject target = SCREENS.EffectsMenu().GetWorld();
        puppet.SetPos(startPos.x, startPos.y);

        target.AddChild(puppet);

        Scheduler.AddChildThread(this, new Runnable()
        {
            @Override
            public void run()
            {
                if (optDelay != null)
                {
                    try
                    {
                        Thread.sleep(optDelay);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                Global.AttachSpellParticles(puppet, Vector3.Zero(), particles);
            }
        }, "SPFX");
    }

    /**
     * Returns at once when particle is null. Otherwise it runs AddParticleTrail on a Scheduler
     * thread after an optional positive delay, so the caller does not wait. trailObj must be a
     * RoundedNonuniformSplineMovement, because AddParticleTrail casts any non-string trail to that
     * type.
     */
    protected void AttachParticleMotionFragments(final GameObjectMovement trailObj, final Object particle, final Integer optDuration, final Integer optDelay)
    {
        if (particle == null)
            return;

        Scheduler.AddThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (optDelay != null && optDelay > 0)
                {
                    try
                    {
                        Thread.sleep(optDelay);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                AddParticleTrail(trailObj, particle, 0, 0, optDuration);
            }
        }, "Particle Thread");
    }

    /**
     * Builds four splines, each starting at a different corner of the widget's rectangle. On each
     * lap every spline gets one corner, with its index advanced by the lap number. With loops 2,
     * spline 0 visits corners 0 then 1, and spline 1 visits corners 1 then 2. Each spline gets one
     * particle trail per description.
     */
    protected void CircleWidget(BattleGroundPlayer client, String widget, Object particles, int duration, int loops)
    {
        Point pos = GetWidgetTargetPosition(client, widget);
        short w = Menu.get_widget_w(SCREENS.Get(client), widget);
        short h = Menu.get_widget_h(SCREENS.Get(client), widget);

        // Corners are the centre plus or minus half the size, with integer division; for a width
        // of 41 the half is 20.
        int x1 = pos.x - w / 2;
        int x2 = pos.x + w / 2;
        int y1 = pos.y - h / 2;
        int y2 = pos.y + h / 2;

        Vector2[] corners = new Vector2[]{new Vector2(x1, y1), new Vector2(x2, y1), new Vector2(x2, y2), new Vector2(x1, y2)};
        RoundedNonuniformSplineMovement[] motions = new RoundedNonuniformSplineMovement[]{(RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline),
                (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline),
                (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline),
                (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline)};

        for (int lap = 0; lap < loops; lap++)
        {
            int c0 = (0 + lap) % 4;
            int c1 = (1 + lap) % 4;
            int c2 = (2 + lap) % 4;
            int c3 = (3 + lap) % 4;

            PushPosition(motions[0], corners[c0].x, corners[c0].y);
            PushVelocity(motions[0], 0, 0);
            PushPosition(motions[1], corners[c1].x, corners[c1].y);
            PushVelocity(motions[1], 0, 0);
            PushPosition(motions[2], corners[c2].x, corners[c2].y);
            PushVelocity(motions[2], 0, 0);
            PushPosition(motions[3], corners[c3].x, corners[c3].y);
            PushVelocity(motions[3], 0, 0);
        }

        for (int ix = 0; ix < motions.length; ix++)
        {
            motions[ix].Duration = duration;
            if (particles instanceof ParticleDescription)
            {
                AddParticleTrail(motions[ix], particles, 0, 0, null);
            }
            else
            {
                for (ParticleDescription desc : (ParticleDescription[]) particles)
                {
                    AddParticleTrail(motions[ix], desc, 0, 0, null);
                }
            }
        }
    }

    // SPLINE FUNCTIONS

    protected void PushPosition(RoundedNonuniformSplineMovement ctrlr, float x, float y)
    {
        // Coordinates are truncated to int, so 10.9 is stored as 10.
        ctrlr.PointX.add((int) (x));
        ctrlr.PointY.add((int) (y));
    }

    /**
     * Callers here push one velocity after each position, keeping the lists the same length. A vx
     * of 0.5 is stored as 64, and values below 1/128 truncate to 0.
     */
    protected void PushVelocity(RoundedNonuniformSplineMovement ctrlr, float vx, float vy)
    {
        // velocities are stored scaled by 128
        ctrlr.VelocityX.add((int) (vx * 128.0f));
        ctrlr.VelocityY.add((int) (vy * 128.0f));
    }


    /**
     * Prints the spell as its id.
     */
    public String toString()
    {
        return ID();
    }


    /**
     * Builds a two-node widget path from the caster's spell button to target and gives the spline
     * totalTime, or 1500 ms when that is null. The spline and a cloned particle description then
     * go to AttachParticleMotionFragments with no delay override beyond the one given.
     */
    protected void ThrowParticle(SpellNotify notify, String strParticle, WidgetInfo target, int hands, float balance, Integer totalTime, Integer delay)
    {
        int destTime = totalTime != null ? totalTime : 1500;

        // widget id 1: the casting player's own menu
        WidgetInfo[] path = new WidgetInfo[]{new WidgetInfo(1, GetSpellButtonWidgetName(notify), new Point(0, 0)),
                target};
        RoundedNonuniformSplineMovement motion = WidgetPath(null, notify, path, hands, balance, null);
        motion.Duration = destTime;

        AttachParticleMotionFragments(motion, Global.CloneDescription(strParticle), null, delay);
    }

    /**
     * Same as ThrowParticle with several particle descriptions cloned in order, one per name; the
     * int balance is widened to float for WidgetPath.
     */
    protected void ThrowParticles(SpellNotify notify, String[] strParticle, WidgetInfo target, int hands, int balance, Integer totalTime, Integer delay)
    {
        int destTime = totalTime != null ? totalTime : 1500;

        // widget id 1: the casting player's own menu
        WidgetInfo[] path = new WidgetInfo[]{new WidgetInfo(1, GetSpellButtonWidgetName(notify), new Point(0, 0)),
                target};
        RoundedNonuniformSplineMovement motion = WidgetPath(null, notify, path, hands, (float) balance, null);
        motion.Duration = destTime;

        ParticleDescription[] particleDescs = new ParticleDescription[strParticle.length];
        for (int ix = 0; ix < particleDescs.length; ix++)
        {
            particleDescs[ix] = Global.CloneDescription(strParticle[ix]);
        }

        AttachParticleMotionFragments(motion, particleDescs, null, delay);
    }

    /**
     * Turns widget nodes into spline points. The first node pushes only its position. Each later
     * node pushes hands intermediate points along the straight line, each pushed sideways by a
     * random amount whose side alternates, and then pushes the node itself. Node id 2 resolves
     * against the opposing client's menu, id 3 against the board icon, and any other id against
     * the caster's menu.
     */
    protected RoundedNonuniformSplineMovement WidgetPath(RoundedNonuniformSplineMovement motion, SpellNotify notify, WidgetInfo[] path, Integer hands, Number balance, Integer startDirection)
    {
        if (motion == null)
            motion = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);

        boolean firstTarget = true;
        Point lastPos = new Point();
        Vector2 velocity = new Vector2();
        // A non-null startDirection is used as the starting direction multiplier for the sideways
        // offsets. Without it, the direction is 1 or -1 depending on
        // Global.Random(1, 3).
        int direction = startDirection != null ? startDirection : (Global.Random(1, 3) == 1 ? 1 : -1);
        int subDivisionCount = hands != null ? hands : 1;
        // balance scales the sideways offsets; with it null a factor of 0.5 is used.
        float subDivisionHandicap = balance != null ? balance.floatValue() : .5f;
        int length = path.length;

        BattleGroundPlayer client = (BattleGroundPlayer) notify.client;

        for (int ix = 0; ix < length; ix++)
        {
            WidgetInfo pathNode = path[ix];
            Object widgetOwner = client;

            // widget id 2: opponent's menu, 3: the game board
            if (pathNode.id == 2)
            {
                widgetOwner = GetOpposingClient(client);
            }
            else if (pathNode.id == 3)
            {
                widgetOwner = SCREENS.MenuLabel.BATTLEGAME;
                // Overwrites the node's name, so the caller's WidgetInfo now holds icon_board.
                pathNode.name = "icon_board";
            }
            Point pathOffset = pathNode.offset;

            // lastPos still at 0,0 means nothing has been pushed yet, so this node becomes the
            // spline start, without a velocity.
            if (lastPos.x == 0 && lastPos.y == 0)
            {
                if (widgetOwner instanceof BattleGroundPlayer)
                    lastPos = GetWidgetTargetPosition((BattleGroundPlayer) widgetOwner, pathNode.name);
                else
                    lastPos = GetWidgetTargetPosition((SCREENS.MenuLabel) widgetOwner, pathNode.name);
                lastPos.x += pathOffset.x;
                lastPos.y += pathOffset.y;

                PushPosition(motion, lastPos.x, lastPos.y);
            }
            else
            {
                Point targetPos;
                if (widgetOwner instanceof BattleGroundPlayer)
                    targetPos = GetWidgetTargetPosition((BattleGroundPlayer) widgetOwner, pathNode.name);
                else
                    targetPos = GetWidgetTargetPosition((SCREENS.MenuLabel) widgetOwner, pathNode.name);
                targetPos.x += pathOffset.x;
                targetPos.y += pathOffset.y;

                // From (100,100) to (400,100) with hands 2, step is (100,0) and distance is
                // (int)(50 / 3 * 0.5) = 8, so min is 2 and max is 8. Points land at x 200 and 300,
                // with y moved up or down by Random(2, 8).
                Vector2 step = new Vector2((targetPos.x - lastPos.x) / (subDivisionCount + 1), (targetPos.y - lastPos.y) / (subDivisionCount + 1));
                int distance = (int) (Math.sqrt(Math.pow(step.x * subDivisionHandicap, 2) + Math.pow(step.y * subDivisionHandicap, 2)) / (subDivisionCount + 1) * subDivisionHandicap);
                int min = distance / 4;
                int max = distance;
                double ang = Math.atan2(step.y, step.x);
                velocity.x = (float) Math.cos(ang);
                velocity.y = (float) Math.sin(ang);

                // This velocity pairs with the start position pushed for the first node.
                if (firstTarget)
                {
                    PushVelocity(motion, (int)velocity.x, (int)velocity.y);
                    firstTarget = false;
                }

                for (int div = 1; div <= subDivisionCount; div++)
                {
                    // Flipping before each point makes consecutive offsets land on alternating
                    // sides of the line.
                    direction *= -1;

                    // The offset runs across the main direction of travel: mostly vertical moves
                    // shift in x, and all others shift in y.
                    if (Math.abs(step.y) > Math.abs(step.x))
                        PushPosition(motion, lastPos.x + (int) (step.x * div) + Global.Random(min, max) * direction, lastPos.y + (int) (step.y * div));
                    else
                        PushPosition(motion, lastPos.x + (int) (step.x * div), lastPos.y + (int) (step.y * div) + Global.Random(min, max) * direction);

                    PushVelocity(motion, (int)velocity.x, (int)velocity.y);
                }

                PushPosition(motion, targetPos.x, targetPos.y);
                PushVelocity(motion, (int)velocity.x, (int)velocity.y);
                // The next node's segment starts from this target.
                lastPos.x = targetPos.x;
                lastPos.y = targetPos.y;
            }
        }

        return motion;
    }
}
