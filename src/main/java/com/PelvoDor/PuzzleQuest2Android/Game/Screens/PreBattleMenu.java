/*
 * Shows the pre-battle screen with the player and monster portraits, names and description, plus
 * fight, flee and optional previous/next monster buttons. SetupAndOpen stores the heroes,
 * callbacks and battle parameters, recalculates the player's stats and opens the screen. Each
 * button locks input and starts an animation, and the animation handlers do the work. At frame 1
 * of "fight" the battle is queued through the screen sequencer. At frame 1 of "flee" a loading
 * screen is opened whose callback runs onFlee. Switching monsters chains "switchmonster_out",
 * which replaces the monster hero, with "switchmonster_in", which unlocks input. OnClose sets the
 * music for a flee and clears every stored reference.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import android.os.SystemClock;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.BattleFinishedMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleParams;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.Levels;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.MonsterDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.Monsters;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.PreBattle;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;

public class PreBattleMenu extends Menu 
{
	/**
	 * Position of the current monster in monsterList. -1 means not yet looked up, so it is
	 * resolved by name on the first previous or next press.
	 */
	protected int					monsterIndex = -1;
	protected ArrayList<String>		monsterList;
	protected boolean				selectableMonster;
	protected	BasicFunc			onFlee;
	protected	BattleFinishedMethod	onResult;
	protected	BattleFinishedMethod	onFinished;
	protected	PreBattleMenuFunc 		onFight;
	protected	Hero					playerHero;
	protected	Hero					monsterHero;
	protected SCREENS.MenuLabel				transitionFrom;
	protected BattleParams				params_;
	/**
	 * Set while an animation is running, so button and back-key presses are ignored until
	 * EnableInput runs.
	 */
	protected boolean			lockInput;
	/**
	 * Read in OnClose: "flee" changes the music and "fight" leaves it alone.
	 */
	protected String closeReason;
	
	public PreBattleMenu() { Initialize("Assets\\Screens\\PreBattleMenu.xml"); }

	/**
	 * Searches the list linearly for the current monster's definition name and caches the match.
	 * If the name is absent it returns -1 and leaves monsterIndex unchanged.
	 */
	protected int DetermineMonsterIndex()
	{
		for (int i=0;i < monsterList.size(); ++i)
			if (monsterList.get(i).equals(this.monsterHero.def.name))
			{
				monsterIndex = i;
				return i;
			}
		return -1;
	}
	
	protected void DisableInput()
	{
		lockInput = true;
		deactivate_widget(this, "butt_prev");
		deactivate_widget(this, "butt_next");
		deactivate_widget(this, "grp_pcbuttons");
	}
	
	protected void EnableInput()
	{
		lockInput = false;
		activate_widget(this, "butt_prev");
		activate_widget(this, "butt_next");
		activate_widget(this, "grp_pcbuttons");
	}
	
	protected void Flee()
	{
		// Copied to a final local because the anonymous callback needs it, and OnClose nulls the
		// onFlee field when PREBATTLE closes just below.
		final BasicFunc _onFlee = onFlee;
		
		SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "PreBattle", new BasicFunc()
		{ 
			@Override
			public void invoke()
			{
				SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
				if (_onFlee != null)
					_onFlee.invoke();
			}
			
		});
		
		SCREENS.Close(SCREENS.MenuLabel.PREBATTLE);					
	}
	
	/**
	 * Wraps forward. With 5 monsters, index 4 becomes 5 and then 0. If the current monster is not
	 * in the list, -1 becomes 0, which is the first monster.
	 */
	protected void NextMonster()
	{
		int i = monsterIndex;
		
		if (i < 0)
			i = DetermineMonsterIndex();
		
		++i;
		
		if (i >= monsterList.size())
			monsterIndex = 0;
		else
			monsterIndex = i;
		
		this.StartAnimation("switchmonster_out");
	}

	@Override
	public void OnAnimFight(short frame) 
	{
		if (frame == 1)
		{
			closeReason = "fight";
			
			if (onFight != null)
			{
				// A supplied fight handler receives the full setup, including itself.
				onFight.invoke(transitionFrom, playerHero, monsterHero, onResult, onFinished, onFlee, onFight, params_, selectableMonster);
			}
			else
			{
				SCREENS.WorldMapMenu().Close();
				SystemClock.sleep(1000L);				
			}
			
			// These values are copied into finals so the sequencer callback still has them after
			// OnClose nulls the fields.
			final SCREENS.MenuLabel _transitionFrom = transitionFrom;
			final Hero _playerHero = playerHero;
			final Hero _monsterHero = monsterHero;
			final BattleFinishedMethod _onResult = onResult;
			final BattleFinishedMethod _onFinished = onFinished;
			final BasicFunc _onFlee = onFlee;
			final BattleParams _params = params_;
			
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.PREBATTLE, new BasicFunc()
			{ @Override
			public void invoke()
			{
				// Starts the battle with the monster currently shown, which may have been changed
				// by the monster switcher.
				Battles.StartBattle(_transitionFrom, _playerHero, _monsterHero, _onResult, _onFinished, _onFlee, _params);
			}});
		}
		
		activate_widget(this, "butt_fight");
		activate_widget(this, "butt_flee");
	}

	@Override
	public void OnAnimFlee(short frame)
	{
		if (frame == 1)
		{
			closeReason = "flee";
			
			Flee();
		}

		activate_widget(this, "butt_fight");
		activate_widget(this, "butt_flee");
	}

	@Override
	public void OnAnimOpen(short frame) 
	{
		// Frame 1 hides the backdrop and plays the monster's aggro voice line, if its definition
		// names a voice.
		if (frame == 1)
		{
			Global.HideBackdropMenu();
			
			{
				MonsterDef def = monsterHero.def;
				if (def != null && def.voice != null && !"".equals(def.voice))
					SoundSystem.GetInstance().Play(String.format("pq2audio/vox/%s_agro", def.voice));
			}
		}
	}

	@Override
	public void OnAnimSwitchmonster_in(short frame) 
	{
		MonsterDef def = monsterHero.def;
		if (def != null && def.voice != null && !"".equals(def.voice))
			SoundSystem.GetInstance().Play(String.format("pq2audio/vox/%s_agro", def.voice));
		
		// This is the end of a monster switch, so input locked by the previous/next press is
		// released here.
		EnableInput();
	}

	@Override
	public void OnAnimSwitchmonster_out(short frame) 
	{
		// Releases the portrait asset recorded in PreBattle.monsterAsset before the old hero is
		// destroyed.
		if (monsterHero.def != null)
		{
			// unload monster portrait
			long asset_index = AssetManager.GenerateAssetNameIndex(PreBattle.monsterAsset);
			AssetManager.raw_assets.GetAsset(asset_index).RemoveReference();
		}
		
		// destroy the current hero
		Heroes.DestroyHero(monsterHero);
		
		// populate new hero
		monsterHero = Monsters.CreateMonsterHero(monsterList.get(monsterIndex), playerHero);
		// Slot 1 of the battle parameters holds the opponent, so the battle that follows uses the
		// newly chosen monster.
		params_.heroes[1] = monsterHero;
		
		set_image(this, "icon_portrait_enemy", monsterHero.GetBigPortrait());
		// Recorded so the next switch can release this portrait.
		PreBattle.monsterAsset = monsterHero.GetBigPortrait();
		set_text(this, "str_name_value2", monsterHero.GetName());
		set_text(this, "str_name_value3", monsterHero.GetName());
		set_text(this, "str_description", monsterHero.GetDescriptionTag());
		
		StartAnimation("switchmonster_in");
	}

	@Override
	public MessageStatus OnButton(long id, short x, short y) 
	{
		// While an animation runs, every button press is consumed without any effect.
		if (lockInput)
		{
			return MessageStatus.MESSAGE_HANDLED;
		}
		else if (id == get_widget_id(this, "butt_fight"))
		{
			DisableInput();
			SoundSystem.GetInstance().Play("pq2audio/ui/battleload");
			StartAnimation("fight");
		}
		else if (id == get_widget_id(this, "butt_flee"))
		{
			DisableInput();
			StartAnimation("flee");
			SoundSystem.GetInstance().Play("pq2audio/ui/battleclose");

		}
		else if (selectableMonster && id == get_widget_id(this, "butt_prev"))
		{
			DisableInput();
			PreviousMonster();
		}
		else if (selectableMonster && id == get_widget_id(this, "butt_next"))
		{
			DisableInput();
			NextMonster();
		}
		else
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnClose() 
	{
		// Only a flee changes the music, going back to the world theme if the world map is open
		// and to the menu theme otherwise.
		if (closeReason != null && !"".equals(closeReason))
		{
			if (closeReason.equals("flee"))
			{
				if (Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
					MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
				else
					MusicManager.GetInstance().SetState(MusicState.MENU);
			}
		}
		
		playerHero = null;
		monsterHero = null;
		onFight = null;
		onFinished = null;
		onResult = null;
		onFlee = null;
		
		selectableMonster = false;
		monsterList = null;
		
		return super.OnClose();
	}

	@Override
	public MessageStatus OnKey(long key) 
	{
		if (key == SageInterface.BACK_BUTTON)
		{
			// When input is unlocked, the back key acts exactly like the flee button.
			if (!lockInput)
			{
				DisableInput();
				StartAnimation("flee");
				SoundSystem.GetInstance().Play("pq2audio/ui/battleclose");
			}
		}
			
		return super.OnKey(key);
	}

	@Override
	public MessageStatus OnOpen() 
	{
		hide_widget(this, "grp_xboxbuttons");
		activate_widget(this, "grp_pcbuttons");

		EnableInput();
		
		// setup the backdrop
		{
			String asset_name = Levels.Get(playerHero.GetCurrentLocationLevelName()).combatBanner;
			
			// Fills the single backdrop widget "icon_level_backdrop00" with the level's combat
			// banner name followed by "00".
			set_init_image(this, String.format("icon_level_backdrop%s%s", 0, 0), String.format("%s%s%s", asset_name, 0, 0));
		}
		
		set_init_image(this, "icon_portrait_player", playerHero.GetBigPortrait());
		set_init_image(this, "icon_portrait_enemy", monsterHero.GetBigPortrait());
		
		set_text(this, "str_name_value1", playerHero.GetName());
		set_text(this, "str_name_value2", monsterHero.GetName());
		set_text(this, "str_name_value3", monsterHero.GetName());
		set_text(this, "str_description", monsterHero.GetDescriptionTag());

		// The monster list is fetched only when selection is enabled, and the current monster's
		// position in it is located immediately.
		if (selectableMonster)
		{
			// fill in monster list
			monsterList = Monsters.GetListOfMonsters(playerHero, true);

			DetermineMonsterIndex();
			
			activate_widget(this, "grp_monsterselect");
		}
		else
		{
			// hide little panel
			hide_widget(this, "grp_monsterselect");
		}

		MusicManager.GetInstance().boss_encounter = (monsterHero.def.boss);
		MusicManager.GetInstance().SetState(MusicState.PREBATTLE);
		
		return super.OnOpen();
	}

	/**
	 * Wraps backward. Index 0 becomes -1, which becomes the last index. An unresolved -1 becomes
	 * -2, which also selects the last monster.
	 */
	protected void PreviousMonster() 
	{
		int i = monsterIndex;
		
		if (i < 0)
			i = DetermineMonsterIndex();
		
		--i;
		
		if (i < 0)
			monsterIndex = monsterList.size()-1;
		else
			monsterIndex = i;
			
		StartAnimation("switchmonster_out");
	}

	public void SetupAndOpen(SCREENS.MenuLabel fight_from, Hero player_hero, Hero monster_hero, BattleFinishedMethod result_function, BattleFinishedMethod return_function, BasicFunc flee_func, PreBattleMenuFunc fight_func, BattleParams params, boolean show_next) 
	{ 
		SoundSystem.GetInstance().Play("pq2audio/ui/battle");
		transitionFrom = fight_from;
		playerHero = player_hero;
		monsterHero = monster_hero;
		onResult = result_function;
		onFinished = return_function;
		onFlee = flee_func;
		onFight = fight_func;
		params_ = params;
		
		selectableMonster = show_next;
		
		// Player stats are reinitialised and recalculated before opening, so the screen and the
		// battle use the current values.
		player_hero.InitializeStats();
		player_hero.CalculateStats();
		Open(); 
	}
}
