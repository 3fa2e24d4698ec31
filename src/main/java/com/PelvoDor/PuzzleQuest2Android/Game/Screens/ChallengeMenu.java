/*
 * Pre-battle prompt where the player chooses to fight or flee. SetupAndOpen stores the two heroes,
 * the battle params and three callbacks, then opens the menu. A button press hides the buttons and
 * starts a "fight" or "flee" animation, and the matching animation handler does the work. Fight
 * starts the battle through the screen sequencer. Flee shows a loading screen whose completion
 * calls onFlee. OnClose picks music only after a flee and clears all stored state.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.BattleFinishedMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleParams;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.Levels;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class ChallengeMenu extends Menu 
{
	/**
	 * Result and finished callbacks are only forwarded to Battles.StartBattle.
	 */
	protected BattleFinishedMethod onResult;
	protected BattleFinishedMethod onFinished;
	protected BasicFunc onFlee;
	protected SCREENS.MenuLabel transitionFrom;
	protected Hero playerHero;
	protected Hero monsterHero;
	protected String subtitle;
	/**
	 * Set to "fight" or "flee" by the animation handlers. OnClose checks it to decide whether to
	 * restore music.
	 */
	protected String closeReason;
	protected BattleParams params_;

	public ChallengeMenu()
	{
		super();
		Initialize("Assets\\Screens\\ChallengeMenu.xml");
	}
	
	protected void Flee()
	{
        // Kept in a local so the loading screen's close action does not depend on the field, which
        // OnClose clears.
        BasicFunc tempFlee = onFlee;
        BasicFunc onClose = new BasicFunc() { public void invoke() {
        	SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
        	
            if (tempFlee != null)
            {
              tempFlee.invoke();
            }
        }};

        SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "PreBattle", onClose);
		
		Close();
	}

	
	@Override
	public void OnAnimFight(short e) 
	{
		// Acts only when the animation event code is 1.
		if(e == 1)
		{
			closeReason = "fight";
			// Every field is snapshotted because OnClose nulls them, while the battle starts later
			// through the screen sequencer.
			SCREENS.MenuLabel tempFrom = transitionFrom;
			Hero tempPlayerHero = playerHero;
			Hero tempMonsterHero = monsterHero;
			BattleFinishedMethod tempResult = onResult;
			BattleFinishedMethod tempFinished = onFinished;
			BasicFunc tempFlee = onFlee;
			BattleParams tempParams = params_;
			
			BasicFunc battleOpenFunc = new BasicFunc() { public void invoke() {
                Battles.StartBattle(tempFrom, tempPlayerHero, tempMonsterHero, tempResult, tempFinished, tempFlee, tempParams);
            }};
            
            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CHALLENGE, battleOpenFunc);
		}
	}

	@Override
	public void OnAnimFlee(short e) 
	{
		if(e == 1)
		{
			closeReason = "flee";
			Flee();
		}
	}

	@Override
	public void OnAnimOpen(short e) 
	{
		if(e == 1)
		{
			Global.HideBackdropMenu();
		}
	}
    
	@Override
	public MessageStatus OnButton(long id, short x, short y) {
		// Runs before the id check, so even an unhandled button hides the buttons. OnRefresh shows
		// them again.
		hide_widget(this, "grp_buttons");
		if(id == get_widget_id(this, "butt_fight"))
		{
			SoundSystem.GetInstance().Play("pq2audio/ui/battleload");
			StartAnimation("fight");			
		}
		else if(id == get_widget_id(this, "butt_flee"))
		{
			// Backdrop is shown for the flee transition; OnAnimOpen hides it again when the open
			// animation fires.
			Global.ShowBackdropMenu();
			StartAnimation("flee");	
		}
		else
		{
			return super.OnButton(id, x, y);
		}
		return MessageStatus.MESSAGE_HANDLED;
	}	
	
	@Override
	public MessageStatus OnClose() {
		// After a fight, music is left for the battle to set. Only a flee returns to world or menu
		// music.
		if(closeReason.equals("flee"))
		{
	        if(Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
	        {
	        	MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
	        }
	        else
	        {
	        	MusicManager.GetInstance().SetState(MusicState.MENU);
	        }
		}
		
        subtitle = null;
        transitionFrom = null;
        playerHero = null;
        monsterHero = null;
        onResult = null;
        onFinished = null;
        onFlee = null;
        params_ = null;
		
		return super.OnClose();
	}	
	
	@Override
	public MessageStatus OnKey(long key) {
		//back key
		if (key == SageInterface.BACK_BUTTON) {
			// Same as the flee button, except grp_buttons is not hidden. Every key is reported
			// handled, so none reaches the base class.
			Global.ShowBackdropMenu();
			StartAnimation("flee");	
		}
	
		return MessageStatus.MESSAGE_HANDLED;
	}	
	
	@Override
	public MessageStatus OnOpen() {
        
    	MusicManager.GetInstance().SetState(MusicState.PREBATTLE);

		return super.OnOpen();
	}	
	
	@Override
	public void OnRefresh() 
	{
        // Needs playerHero, so SetupAndOpen must come first. The image name is the banner plus two
        // zero digits, e.g. "forest" becomes "forest00".
        String combatBannerName = Levels.Get(playerHero.GetCurrentLocationLevelName()).combatBanner;
        int which = 0;
        int which2 = 0;

        set_image(this, String.format("icon_level_backdrop00"),String.format("%s%s%s",combatBannerName , which, which2));

		set_text(this, "str_subtitle", subtitle);
		
		hide_widget(this, "grp_gamepad");
		activate_widget(this, "grp_buttons");
		
		super.OnRefresh();
	}

	public void SetupAndOpen(SCREENS.MenuLabel source, Hero player, Hero monster, String subtitle, String challengeName, BattleParams params, BattleFinishedMethod onResult, BattleFinishedMethod onFinished, BasicFunc onFlee)
	{
		// All fields are stored before Open so that OnOpen and OnRefresh can read them.
		SoundSystem.GetInstance().Play("pq2audio/ui/battle");
		
        this.subtitle = subtitle;
        transitionFrom = source;
        playerHero = player;
        monsterHero = monster;
        this.onResult = onResult;
        this.onFinished = onFinished;
        this.onFlee = onFlee;
        this.params_ = params;
        Open();
	}
}
