/*
 * Result screen shown after a minigame. SetupAndOpen stores the hero, texts, experience and
 * callback, then opens the menu, and OnOpen writes the texts and experience into widgets. The done
 * button and the back key finish the same way: they award the experience if a hero was given, run
 * the callback, and close this menu and the effects menu. OnClose clears all stored state,
 * resetting xp to -1.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class MinigameResultsMenu extends Menu {
	
	protected Hero hero;
	protected String head,body;
	protected BasicFunc closeCallback;
	protected int xp;
	
	public MinigameResultsMenu()
	{
		Initialize("Assets\\Screens\\MinigameResultsMenu.xml");
	}
	
	public MessageStatus OnButton(long id, short x, short y)
	{
		// Buttons other than done are reported as not handled and are not passed to the base
		// class.
		MessageStatus status=MessageStatus.MESSAGE_NOT_HANDLED;
		if(get_widget_id(this, "butt_done")==id)
		{
			// The experience is awarded before the callback, so the callback sees the hero with
			// the new experience.
			if(hero!=null) hero.AwardExperience(xp);
			if(closeCallback!=null) closeCallback.invoke();
			
			SCREENS.Close(SCREENS.MenuLabel.MINIGAME_RES);
			SCREENS.Close(SCREENS.MenuLabel.EFFECTS);
			
			status=MessageStatus.MESSAGE_HANDLED;
		}
		return status;
	}
	
	public MessageStatus OnClose()
	{
		hero=null;
		head=body=null;
		xp=-1;
		closeCallback=null;
		return super.OnClose();
	}
	
	public MessageStatus OnKey(long keycode)
	{
		MessageStatus status;
		
		if(keycode==SageInterface.BACK_BUTTON)
		{
			if(hero!=null) hero.AwardExperience(xp);
			if(closeCallback!=null) closeCallback.invoke();
			
			SCREENS.Close(SCREENS.MenuLabel.MINIGAME_RES);
			SCREENS.EffectsMenu().Close();
			
			status=MessageStatus.MESSAGE_HANDLED;
		}else status=super.OnKey(keycode);
		return status;
	}
	
	public MessageStatus OnOpen()
	{
		set_text(this, "str_heading", head);
		set_text(this, "str_body", body);
		set_text_raw(this, "str_xp", Integer.toString(xp));
		return super.OnOpen();
	}
	
	public void SetupAndOpen(Hero hero, String head, String body, int xp, BasicFunc closeCallback)
	{
		this.hero=hero;
		this.head=head;
		this.body=body;
		this.xp=xp;
		this.closeCallback=closeCallback;
		
		Open();
	}
}
