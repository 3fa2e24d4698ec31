package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

/**
 * Four-page help screen, paged with prev and next and wrapping at both ends.
 */
public class HowToPlayMenu extends Menu
{
	// Page currently shown, 1 to 4
	private byte groupshown = 0;
	
	public HowToPlayMenu()
	{
		Initialize("Assets\\Screens\\HowToPlayMenu.xml");
	}

	// [Comment]
	// Route button click events to the correct handler function by 'id' param
	// [/Comment]
	public MessageStatus OnButton(long id, short x, short y)
	{
		if(id == get_widget_id(this,"butt_close"))
		{
			this.Close();
		}
		else if(id==get_widget_id(this,"butt_prev"))
			groupshown--;
		else if(id==get_widget_id(this,"butt_next"))
			groupshown++;		
		
		// Runs after every button, including close, so groupshown stays in range.
		UpdateGroups();
		return super.OnButton(id, x, y);
	}
	
	// [Comment]
	// Handle any key presses we care about on this screen
	// [/Comment]
	public MessageStatus OnKey(long key)
	{
		// Key code -8 closes the screen, like butt_close.
		if(key == SageInterface.BACK_BUTTON)
		{
			this.Close();
		}
		
		
		return super.OnKey(key);
	}
	
	// [Comment]
	// Show the first page when the menu opens
	// [/Comment]
	public MessageStatus OnOpen()
	{
		this.hide_widget(this, "grp_gamepad");
		
		groupshown = 1;
		UpdateGroups();
		
		return super.OnOpen();
	}
	
	// [Comment]
	// Restore the page widgets on refresh
	// [/Comment]
	public void OnRefresh()
	{
		this.hide_widget(this, "grp_gamepad");
		
		activate_widget(this, "grp_buttons");
	
		UpdateGroups();
	}

	public void UpdateGroups()
	{
		// Wraps the page: going past 4 returns to 1, and going below 1 goes to 4. Exactly one
		// group is then left active.
		if (groupshown > 4)
			groupshown = 1;
		else if (groupshown < 1)
			groupshown = 4;
		
		switch (groupshown)
		{
		case 1:
			this.hide_widget(this, "grp_group2");
			this.hide_widget(this, "grp_group3");
			this.hide_widget(this, "grp_group4");
			
			this.activate_widget(this, "grp_group1");
			groupshown = 1;
			break;
		case 2:
			this.hide_widget(this, "grp_group1");
			this.hide_widget(this, "grp_group3");
			this.hide_widget(this, "grp_group4");
		
			this.activate_widget(this, "grp_group2");
			
			groupshown = 2;
			break;
		case 3:
			this.hide_widget(this, "grp_group2");
			this.hide_widget(this, "grp_group1");
			this.hide_widget(this, "grp_group4");
			
			this.activate_widget(this, "grp_group3");
		
			groupshown = 3;
			break;
		case 4:
			this.hide_widget(this, "grp_group2");
			this.hide_widget(this, "grp_group1");
			this.hide_widget(this, "grp_group3");
			
			this.activate_widget(this, "grp_group4");
			
			groupshown = 4;
			break;
		}
	}
}
