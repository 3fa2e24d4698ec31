/*
 * Title-screen menu. The constructor loads its layout and sets the ad fields, and OnButton
 * dispatches by widget id to handlers. Most handlers hand the transition to
 * ScreenHandler.CallScreenSequencer, with either a target menu label or a callback to run. OnOpen
 * and every OnTimer tick hide the purchase button when IsDemo() is odd or in-app purchase is
 * unsupported. SinglePlayer loads heroes first and then routes to hero selection or hero creation.
 * Both the exit button and the back key ask for confirmation before exiting.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PQ2_OTP;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

public class MainMenu extends Menu {
	final String BUT_PURCH = "butt_purchase";
	
	public MainMenu()
	{
		Initialize("Assets\\Screens\\MainMenu.xml");
		MENU_AD_LEVEL = 1;
		AD_ALIGN = 12;
		AD_CENTER = true;
		AD_HIDE_DELAY = 0;
		SHOW_OF_BUTTON = true;
	}
	
	void Achievements()
	{
		// Preloads the "Achievements" script with nothing to unload. Once it is loaded, the
		// callback closes the loading screen, opens achievements and closes this menu.
		SCREENS.CustomLoadingMenu().SetupAndOpen("Achievements", null,
				new BasicFunc() {
					public void invoke() {
						SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
						SCREENS.AchievementsMenu().Open();
						SCREENS.Close(SCREENS.MenuLabel.MAIN);
					}
				});
	}
	
	protected void Debug()
	{
		ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.MAIN, SCREENS.MenuLabel.DEBUG);
	}
	
	void HelpAndOptions()
	{
		ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.MAIN, new BasicFunc() {
			public void invoke()
			{
				SCREENS.HelpAndOptionsMenu().SetupAndOpen(new BasicFunc() {
					public void invoke() {
						ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.HELP,SCREENS.MenuLabel.MAIN);
					}
				});
			}
		});
		
	}
	
	void MiniGames()
	{
		SCREENS.MinigameSelectionMenu().Open();
		SCREENS.MinigameSelectionMenu().StartAnimation("fadein");
		SCREENS.Close(SCREENS.MenuLabel.MAIN);
	}
	
	public MessageStatus OnButton(long id, short x, short y)
	{
		// Only one of these handlers runs per press. The debug button is checked separately below,
		// and super.OnButton still receives every id.
		if(id==get_widget_id(this, "butt_play"))			SinglePlayer();
		else if(id==get_widget_id(this, "butt_leaderboards"))	MiniGames();
		else if(id==get_widget_id(this, "butt_achievements"))	Achievements();
		else if(id==get_widget_id(this, "butt_help"))			HelpAndOptions();
		else if(id==get_widget_id(this, "butt_purchase"))		SCREENS.IAPMenu().Open();
		else if(id==get_widget_id(this, "butt_exit"))			QuitGame();
		
		if(id==get_widget_id(this, "butt_debug")){
			// Without cheats, the debug button (labelled "MORE GAMES" in OnOpen) launches an
			// interstitial instead.
			if(PQ2.DEBUG_CHEATS)						Debug();
			else PuzzleQuest2.launchInterstitial(2);
		}
		return super.OnButton(id, x, y);
	}
	
	public MessageStatus OnKey(long keycode)
	{
		// Back is consumed here and does not reach the base class.
		if(keycode==SageInterface.BACK_BUTTON) QuitGame();
		else return super.OnKey(keycode);
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnOpen()
	{
		Global.ShowBackdropMenu();
		// Parity test: for example, IsDemo() returning 1 hides the button, while 2 leaves it
		// visible if purchase is supported.
		if(Global.IsDemo()%2!=0 || !PuzzleQuest2.IAP_SUPPORTED)			hide_widget(this, BUT_PURCH);
		// The debug group stays visible when any one of the three flags is set.
		if(PQ2.DEBUG_CHEATS==false && PuzzleQuest2.IS_GOOGLE==false && !PuzzleQuest2.IS_SAMSUNG) hide_widget(this, "grp_debug");
		set_text(this, "butt_play", "[SINGLEPLAYER]");
		set_text(this, "butt_leaderboards", "[MINIGAMES]");
		set_text(this, "butt_debug", "MORE GAMES");
		// The exit button moves 15 units up from its current y, not from a fixed position.
		set_widget_position(this, "butt_exit",get_widget_x(this, "butt_exit"), (short)(get_widget_y(this,"butt_exit")-15));

		if(PQ2_OTP.USE_HC_MSISDN)
			PuzzleQuest2.showTextDebug();
		
		return super.OnOpen();
	}

	public MessageStatus OnTimer(long timestamp)
	{

		if(PuzzleQuest2.IS_TMOB3PG){
			// On IS_TMOB3PG builds the button is hidden until a purchase is ready. The check at
			// the next condition runs afterwards, so in demo or no-purchase builds it still hides
			// the button in the same tick.
			if(!PQ2_OTP.isPurchaseReady())
				hide_widget(this,BUT_PURCH);
			else
				activate_widget(this,BUT_PURCH);
		}
		
		if(Global.IsDemo()%2!=0 || !PuzzleQuest2.IAP_SUPPORTED)			hide_widget(this, BUT_PURCH);
		
		return super.OnTimer(timestamp);
	}
	
	void PurchaseFullGame()
	{
	}
	
	void QuitGame()
	{
		YesNoMenu.OpenYesNoMenu("[CONFIRM]", "[QUITCONFIRM]", new BooleanFunc() {
				public void invoke(boolean cancel) {
					// cancel is false when the player chose "[YES]".
					if(!cancel)
						PQ2.exit();
				}
		}, "[YES]", "[NO]");
	}
	
	void SinglePlayer()
	{
		BasicFunc callback=new BasicFunc()
		{
			public void invoke()
			{
				HeroManager.LoadHeroes(
					new BasicFunc() {
						public void invoke()
						{
							// With at least one saved hero, the player picks one; otherwise the
							// sequencer goes straight from the loading screen to hero creation.
							if(HeroManager.GetNumHeroes()>0)
							{
								SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);

								BooleanFunc selectCallback=new BooleanFunc() {
										public void invoke(boolean isSinglePlayer)
										{
											// true continues to the single-player screen; false
											// returns to the main menu.
											if(isSinglePlayer)
											{
												ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.SINGLE_PLAYER);
											} else
												ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.MAIN);
										}
								};
								
								SCREENS.SelectHeroMenu().SetupAndOpen(selectCallback);
							}
							else
							{
								ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CUSTOM_LOAD,SCREENS.MenuLabel.CREATE_HERO);
							}
						}
				});

				// Runs right after LoadHeroes is called, not inside its completion callback.
				MusicManager.GetInstance().SetState(MusicState.MENU);
			}
		};
		ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.MAIN, callback);
	}
}
