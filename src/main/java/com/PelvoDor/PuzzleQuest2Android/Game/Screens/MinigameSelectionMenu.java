/*
 * Selection screen for seven minigames. Button ids 1 to 7 index PuzzleList and PreloadList at
 * id-1. Capture and Hoard (ids 2 and 4) preload and start directly at difficulty 1. The rest go
 * through MinigameDifficultyMenu, which receives the same id. Back plays a fadeout, and the
 * finished fadeout animation of type 1 sequences to the main menu. OnButtonAvailable keeps the
 * preview image and caption in step with the button whose availability changes.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticIcon;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class MinigameSelectionMenu extends Menu {
	
	/**
	 * The two arrays share an order, so id 2 is CAPTURE with preload "Capture".
	 */
	protected SCREENS.MenuLabel[] PuzzleList={ SCREENS.MenuLabel.BASH,SCREENS.MenuLabel.CAPTURE,SCREENS.MenuLabel.DISARM,SCREENS.MenuLabel.HOARD,SCREENS.MenuLabel.KNOCK,SCREENS.MenuLabel.PICK,SCREENS.MenuLabel.SEARCH };
	protected String[] PreloadList={ "Bash","Capture","Disarm","Hoard","Knock","Pick","Search" };
	
	public MinigameSelectionMenu()
	{
		Initialize("Assets\\Screens\\MinigameSelectionMenu.xml");
	}
	
	public void OnAnimFadeout(short animType)
	{
		if(animType==1)
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.MINIGAME_SELECT, SCREENS.MenuLabel.MAIN);
		}
	}

	public MessageStatus OnButton(long id, short x, short y)
	{
		if(id==get_widget_id(this, "butt_back"))
			StartAnimation("fadeout");
		else if(id >= 1 && id <= PuzzleList.length){
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.MINIGAME_SELECT, 
				new BasicFunc(){
					public void invoke()
					{
						// These two skip the difficulty screen and always open at difficulty 1.
						if(id == 2 || id == 4){//Capture or Hoard
							SCREENS.CustomLoadingMenu().SetupAndOpen(PreloadList[(int)id-1], "Menus", 
							new BasicFunc() {
								public void invoke() {
									IPuzzleGameMenu menu=(IPuzzleGameMenu)SCREENS.Get(PuzzleList[(int)(id-1)]);
									menu.SetDifficulty(1);
									menu.Open();
									SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
									PuzzleQuest2.launchInterstitial(4);
								}
							});
						}else{
							// The raw button id is passed, matching the 1-based index that menu
							// expects.
							SCREENS.MinigameDifficultyMenu().SetMiniGame(id);
							SCREENS.MinigameDifficultyMenu().Open();
						}
					}
			});
		}else
			return super.OnButton(id, x, y);
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnButtonAvailable(long id,short x,short y,boolean available)
	{
		if(id >= 1 && id <= PuzzleList.length)
		{
			if(!available)
			{
				cStaticIcon fragIcon = (cStaticIcon)GetWidget("icon_minigameimage");
				String imageToLoad = String.format("img_minigame_%s",PreloadList[(int)id-1].toLowerCase());
				// The preview is cleared only when it still shows this button's image, so another
				// button's preview is left intact.
				if(fragIcon.xGetImage() == AssetManager.GenerateAssetNameIndex(imageToLoad) ){
					set_image(this, "icon_minigameimage", "");
					set_text(this,"str_minigame","");
				}
			}else{
				set_image(this, "icon_minigameimage", String.format("img_minigame_%s",PreloadList[(int)id-1].toLowerCase()));
				set_text(this,"str_minigame",String.format("[MINIGAMES_%s]",PreloadList[(int)id-1].toUpperCase()));
			}
		}
		
		// Every availability change is reported as handled, including ids outside 1 to 7.
		return MessageStatus.MESSAGE_HANDLED;
	}

	
	public MessageStatus OnKey(long keycode)
	{
		if(keycode==SageInterface.BACK_BUTTON)
			StartAnimation("fadeout");
		return super.OnKey(keycode);
	}
	
	public MessageStatus OnOpen()
	{
		// Each time the menu opens, the preview resets to the first minigame.
		set_image(this, "icon_minigameimage", "img_minigame_bash");
		set_text(this,"str_minigame","[MINIGAMES_BASH]");
		activate_widget(this,"butt_back");
		return super.OnOpen();
	}
	
}
