/*
 * Difficulty picker for one minigame, chosen beforehand with SetMiniGame as a 1-based index into
 * two arrays kept in the same order. SetMiniGame must come before OnOpen, which indexes with
 * minigame-1 to set the preview image and title. Buttons with ids 1 to 5 pick a difficulty. The
 * sequencer callback logs an event, preloads the minigame's script while unloading "Menus", then
 * opens that minigame's menu at the chosen difficulty.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.SocialAPI;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class MinigameDifficultyMenu extends Menu {
	/**
	 * Entry i here must match entry i of MenuList, since both are read with the same minigame-1
	 * index.
	 */
	protected String[] PuzzleList={ "Bash","Capture","Disarm","Hoard","Knock","Pick","Search" };
	protected SCREENS.MenuLabel[] MenuList = {SCREENS.MenuLabel.BASH,SCREENS.MenuLabel.CAPTURE,SCREENS.MenuLabel.DISARM,SCREENS.MenuLabel.HOARD,SCREENS.MenuLabel.KNOCK,SCREENS.MenuLabel.PICK,SCREENS.MenuLabel.SEARCH };
	protected int minigame;

	public MinigameDifficultyMenu()
	{
		Initialize("Assets\\Screens\\MinigameDifficultyMenu.xml");
	}
	
	public MessageStatus OnButton(long id, short x, short y)
	{
		if(id==get_widget_id(this, "butt_back"))
		{
			SCREENS.MinigameSelectionMenu().Open();
			SCREENS.MinigameDifficultyMenu().Close();
		}else if(id >= 1 && id <= 5){
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.MINIGAME_DIFF, 
			new BasicFunc(){
				public void invoke()
				{
					SocialAPI.logEvent(PuzzleQuest2.MG_GenPre+" "+PuzzleList[minigame-1]+" "+PuzzleQuest2.MG_GenPost,PuzzleQuest2.GEN_PLY,PuzzleQuest2.GEN_SUC);
					// The loading menu unloads "Menus" and loads the selected minigame's preload
					// script before the callback opens the game.
					SCREENS.CustomLoadingMenu().SetupAndOpen(PuzzleList[minigame-1], "Menus", new BasicFunc() {
							public void invoke() {
								IPuzzleGameMenu menu=(IPuzzleGameMenu)SCREENS.Get(MenuList[minigame-1]);
								menu.SetDifficulty((int)(id-1));
								menu.Open();
								SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
								PuzzleQuest2.launchInterstitial(4);
							}
						}
					);
				}
			});
		}else
			return super.OnButton(id, x, y);
		
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnKey(long keycode)
	{
		if(keycode==SageInterface.BACK_BUTTON){
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.MINIGAME_DIFF, SCREENS.MenuLabel.MINIGAME_SELECT);
		}
		return super.OnKey(keycode);
	}
	
	
	public MessageStatus OnOpen()
	{
		// With minigame 1 this shows "img_minigame_bash" and "[MINIGAMES_BASH]".
		set_init_image(this, "icon_minigameimage", String.format("img_minigame_%s",PuzzleList[minigame-1].toLowerCase()));
		set_text(this,"str_minigame",String.format("[MINIGAMES_%s]",PuzzleList[minigame-1].toUpperCase()));
		activate_widget(this,"butt_back");
		return super.OnOpen();
	}
	
	public void SetMiniGame(long index){ minigame=(int)index; }
}
