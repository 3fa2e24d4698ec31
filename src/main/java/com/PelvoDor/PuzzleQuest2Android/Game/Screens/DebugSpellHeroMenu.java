/*
 * A test setup screen for a two-player local battle. It keeps a table of spell names per player
 * and slot, a player class choice and an enemy choice, then builds both combatants from them and
 * starts the battle. The spell slot buttons open DebugSpellListMenu and the enemy button opens
 * DebugMonsterListMenu. Those pickers call back into SetSpell and SetMonster, which update the
 * table and relabel the buttons. StartBattle reads the class and the enemy from the button texts
 * rather than from the index fields. Both battle outcomes send the sequencer back to this screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CancelMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CompleteMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleParams;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleRules;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleSessionState;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.ModifyManaType;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.MonsterDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.Monsters;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DebugSpellHeroMenu extends Menu {
    public DebugSpellHeroMenu() {
        super();
        // The field initializer has already built this array before this body runs; this line
        // replaces it with a fresh one of the same shape. Rows are players 1 and 2, and columns
        // are their active slots.
        spells = new String[2][BattleRules.MAX_ACTIVE_SPELLS];
        Initialize("Assets\\Screens\\DebugSpellHeroMenu.xml");

        // The default loadout is the first ten entries of allSpells. Slot (r, c) takes
        // allSpells[r * MAX_ACTIVE_SPELLS + c]; for example, player 2 slot 3 (r = 1, c = 2) gets
        // allSpells[7], "Banestones".
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < BattleRules.MAX_ACTIVE_SPELLS; c++)
            {
                spells[r][c] = allSpells[r * BattleRules.MAX_ACTIVE_SPELLS + c];
            }
    }

    protected String[][] spells = new String[2][BattleRules.MAX_ACTIVE_SPELLS];
    /**
     * Position in classes shown on butt_class; 0 stands for a random hero.
     */
    protected int class_index;
	protected String[] classes = new String[] {"Random", "Assassin", "Barbarian", "WarMage", "Inquisitor"};
	/**
	 * Index into Monsters.MonstersList last passed to SetMonster; it also seeds the monster
	 * picker's initial selection.
	 */
	protected int enemy_index;

    void Exit()
    {
        ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG_SPELL_HERO,SCREENS.MenuLabel.DEBUG);
    }

    /**
     * Linear search by exact, case-sensitive name. It returns the position in allSpells, or -1
     * when the name is absent. SetSpell uses the result directly as an array index, and the spell
     * picker uses it as its preselected row.
     */
    public int GetSpellIndex(String spell)
    {
        for (int i = 0; i < allSpells.length; i++)
            if (allSpells[i].equals(spell))
            {
                return i;
            }
        return -1;
    }

    /**
     * Order matters here. DebugSpellListMenu builds its list in this order, so a list position is
     * an index into this array. The constructor's default loadout is taken from the front of it.
     */
    public static String[] allSpells = new String[]
	{
		"ActionFocus",
		"Backstab",
		"Backswing",
		"Bandage",
		"Banefire",
		"Banefrost",
		"Baneshadow",
		"Banestones",
		"Banestorm",
		"BarbaricRoar",
		"Barrier",
		"BatSwarm",
		"BattleCry",
		"BattleFinesse",
		"Bearhug",
		"BellowingCrow",
		"Belter",
		"BerzerkRage",
		"Besiege",
		"BlackIronSpikes",
		"Blackjack",
		"BloodDrain",
		"Bloodfury",
		"Bloodied",
		"BoneBarrage",
		"BoneReaper",
		"BoneShield",
		"Brace",
		"BreathePoison",
		"Brutality",
		"BurningStrike",
		"Calm",
		"Charm",
		"Chasm",
		"ClawAssault",
		"Confuse",
		"Counter",
		"CrushingKill",
		"DarkBlast",
		"DarkChannels",
		"Darkness",
		"DefensiveWall",
		"Destroyer",
		"Disarm",
		"Dispel",
		"Dissolve",
		"DivinePower",
		"DoubleHeadbutt",
		"DrainPower",
		"DrainSoul",
		"DrawMana",
		"DualShot",
		"ElementalRoar",
		"Engulf",
		"Enrage",
		"ExplosiveMana",
		"FearsomeHowl",
		"FetchCommand",
		"FingerOfDeath",
		"Fireball",
		"FireShield",
		"FistOfLight",
		"FlameBlade",
		"FlameBolts",
		"FlameBurst",
		"Focus",
		"FoulStench",
		"FourLeafClover",
		"FreezingStrike",
		"FumbleHex",
		"Gnaw",
		"Gore",
		"HandOfGod",
		"HandOfIce",
		"Headbutt",
		"Headhunter",
		"HeavensWrath",
		"HoldTheLine",
		"Howl",
		"IceShield",
		"IcyBreath",
		"ImprobableArmour",
		"Intimidate",
		"LastStand",
		"LesserHaste",
		"LightningBolt",
		"Luck",
		"Maelstrom",
		"MageStrike",
		"ManaBlast",
		"ManaBlockBlue",
		"ManaBlockGreen",
		"ManaBlockPurple",
		"ManaBlockRed",
		"ManaBlockYellow",
		"ManticoreSting",
		"MinotaursCharge",
		"MirrorShield",
		"NightTerror",
		"NoxiousGas",
		"Overshadow",
		"PackRat",
		"PetrifyingGaze",
		"Plague",
		"PressurePoints",
		"Pummel",
		"RaiseDead",
		"Rampage",
		"RatSnack",
		"Regeneration",
		"Reinforce",
		"RuneWard",
		"Rush",
		"Scatter",
		"SeekShadows",
		"ShadowStrike",
		"ShieldBash",
		"Sigils",
		"SkullCrusher",
		"SkullFocus",
		"Slam",
		"Slaughter",
		"Slime",
		"Slink",
		"Smite",
		"SneakAttack",
		"SoulDrain",
		"SpinesOfBone",
		"Stalactites",
		"Stealth",
		"Stomp",
		"StoneSkin",
		"StoneStrike",
		"Strangle",
		"Strength",
		"Subjugate",
		"SwarmOfBites",
		"SwiftStrike",
		"TailWhip",
		"Taunt",
		"TremorStomp",
		"TribalMark",
		"TribalWard",
		"VampiricTouch",
		"WadeInBlood",
		"WalkItOff",
		"Warcry",
		"Weaken",
		"Weakness",
		"WildFlail",
		"WildMana",
		"WingBuffet",
		"Wrack",
		"Zap"
	};

    @Override
    public MessageStatus OnButton(long id, short x, short y)
    {
        if (id == get_widget_id(this, "butt_cancel"))
        {
            Exit();
        }
        else if (id == get_widget_id(this, "butt_fight"))
        {
            StartBattle();
        }
        else if (id == get_widget_id(this, "butt_next_class"))
        {
            class_index++;
            if (class_index >= classes.length)
            {
                class_index = 0;
            }
            set_text(this, "butt_class", classes[class_index]);
        }
        else if (id == get_widget_id(this, "butt_prev_class"))
        {
            class_index--;
            if (class_index < 0)
            {
                class_index = classes.length - 1;
            }
            set_text(this, "butt_class", classes[class_index]);
        }
        else if (id == get_widget_id(this, "butt_enemy"))
        {
            SCREENS.DebugMonsterListMenu().SetupAndOpen(enemy_index);
        }
        else
        {
            // Spell slot buttons are named with 1-based player and slot numbers, and each is
            // converted to 0-based indices. For example, butt_player2_spell3 calls SwapSpell(1,
            // 2). The loop compares against every slot id until one matches.
            for (int p = 1; p <= 2; p++)
            {
                for (int s = 1; s <= BattleRules.MAX_ACTIVE_SPELLS; s++) {
                    if (id == get_widget_id(this, String.format("butt_player%s_spell%s",p, s)))
                    {
                        SwapSpell(p - 1, s - 1);
                        return MessageStatus.MESSAGE_HANDLED;
                    }
                }
            }
        }
        // Every button is reported as handled, and the base Menu handler is never called from
        // here.
        return MessageStatus.MESSAGE_HANDLED;
    }


    @Override
    public MessageStatus OnClose()
    {
        // Runs on every close, including the Close at the end of StartBattle.
        SPELLS.ResetSpellInstances();
        return super.OnClose();
    }

    @Override
    public MessageStatus OnKey(long key)
    {
        if (key == SageInterface.BACK_BUTTON)
        {
            Exit();
            return MessageStatus.MESSAGE_HANDLED;
        }

        return super.OnKey(key);
    }
    @Override
    public MessageStatus OnOpen()
    {
        SetList();
        set_text(this, "butt_class", classes[class_index]);
        // The enemy label must name a real monster. Any other text is replaced with classes[0],
        // "Random", which StartBattle then reads as a random hero.
        String enemy = get_text(this, "butt_enemy");
        boolean chosen = false;
        // Uses |= so the loop scans the whole list without breaking; chosen ends up true if any
        // name matches.
        for (String name : Monsters.MonstersList) chosen |= name.equals(enemy);
        set_text(this, "butt_enemy", chosen ? enemy : classes[0]);
        return super.OnOpen();
    }

    void SetList()
    {
        for (int p = 1; p <= 2; p++)
        {
            for (int s = 1; s <= BattleRules.MAX_ACTIVE_SPELLS; s++)
            {
                // Buttons show each spell's name tag, not the internal name stored in spells.
                set_text(this, String.format("butt_player%s_spell%s",p,s), SPELLS.Get(spells[p - 1][s - 1]).GetNameTag());
            }
        }
    }

    public void SetMonster(int index) {
        enemy_index = index;
        set_text(this, "butt_enemy", Monsters.MonstersList[enemy_index]);
        // Fetches the definition registered under "Monsters.<name>" so its active spells can be
        // read.
        MonsterDef monster = (MonsterDef) Global.require("Monsters." + Monsters.MonstersList[enemy_index]);

        int num = 0;
        // Copies the monster's active spell names into player 2's row, one slot per map entry, in
        // the map's iteration order. Slots beyond the number of entries keep their previous
        // spells. Each name goes through GetSpellIndex, so it has to appear in allSpells.
        Set<Map.Entry<String,Integer>> spellSet=monster.activeSpells.entrySet();
        for(Map.Entry<String,Integer> spell:spellSet)
        {
            SetSpell(1,num,GetSpellIndex(spell.getKey()));
            num++;
        }
    }

    public void SetSpell(int playerIndex, int spellSlot, int index)
    {
        // index is a position in allSpells; SetList then refreshes every slot label, not just this
        // one.
        spells[playerIndex][spellSlot] = allSpells[index];
        SetList();
    }

    void StartBattle()
    {
        BattleParams params = new BattleParams();
        params.heroes = new Hero[2];
        for (int h = 0; h < 2; h++)
        {
            Hero hero;
            // Player 1 (h == 0) is random when the class label reads "Random"; player 2 is random
            // when the enemy label does.
            if ((h == 0 && get_text(this, "butt_class").equals("Random")) || (h != 0 && get_text(this, "butt_enemy").equals("Random")))
            {
                hero = Heroes.CreateRandomHero();
            }
            else if (h != 0 && get_text(this, "butt_enemy")!="Random")
            {
                // A named enemy is built as that monster from the label text, with no reference
                // hero.
                hero = Monsters.CreateMonsterWithoutReferenceHero(get_text(this, "butt_enemy"), 50, 2, null, null);
            }
            else
            {
                hero = Heroes.CreateRandomHero(get_text(this, "butt_class"));
            }
            // Every combatant gets the same fixed attributes of 100 and level 50, and its spells
            // are replaced with the chosen slots, so both sides start with identical attributes.
            hero.strength = 100;
            hero.agility = 100;
            hero.stamina = 100;
            hero.intelligence = 100;
            hero.morale = 100;
            hero.knownSpells.clear();
            hero.activeSpells.clear();

            // knownSpells and activeSpells both receive exactly this player's row, in slot order.
            for (int s = 0; s < BattleRules.MAX_ACTIVE_SPELLS; s++)
            {
                hero.knownSpells.add(spells[h][s]);
                hero.activeSpells.add(spells[h][s]);
            }

            hero.level = 50;

            // Only player 1 and a random enemy have their stats initialized and recalculated from
            // the values above; a monster enemy skips this step.
            if (h == 0 || (h != 0 && get_text(this, "butt_enemy").equals("Random")))
            {
                hero.InitializeStats();
                hero.CalculateStats();
            }
            params.heroes[h] = hero;
        }

        params.gameOptions = new GameOptions();
        // Both sides, keyed 0 and 1, start with 100 mana of each of the five gem types.
        params.gameOptions.modifyMana = new HashMap<Integer, ModifyManaType>();

        for (int i = 0; i < 2; i++)
        {
            ModifyManaType modifyMana = new ModifyManaType();
            modifyMana.startingMana = new HashMap<GemType,Integer>();
            modifyMana.startingMana.put(GemType.Red, 100);
            modifyMana.startingMana.put(GemType.Blue, 100);
            modifyMana.startingMana.put(GemType.Green, 100);
            modifyMana.startingMana.put(GemType.Yellow, 100);
            modifyMana.startingMana.put(GemType.Black, 100);
            params.gameOptions.modifyMana.put(i,modifyMana);
        }

        // Completion and cancellation both send the sequencer from the battle screen back to this
        // menu.
        params.OnComplete = new CompleteMethod() {
            @Override
            public void invoke(BattleResults results, BattleSessionState battleSessionState) {
                ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BATTLEGAME, SCREENS.MenuLabel.DEBUG_SPELL_HERO);
            }
        };

        params.OnCancel=new CancelMethod() {
            @Override
            public void invoke(BattleResults results,boolean battleRetry,String category,String reason) {
                ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BATTLEGAME, SCREENS.MenuLabel.DEBUG_SPELL_HERO);
            }
        };

        Battles.StartLocalMultiplayerBattle(params);

        // Closed after the battle has started, which also triggers the spell instance reset in
        // OnClose.
        Close();
    }

    void SwapSpell(int playerIndex, int spellIndex)
    {
        // Passes the current slot's spell index so the picker opens on that spell.
        SCREENS.DebugSpellListMenu().SetupAndOpen(playerIndex, spellIndex, GetSpellIndex(spells[playerIndex][spellIndex]));
    }
}
