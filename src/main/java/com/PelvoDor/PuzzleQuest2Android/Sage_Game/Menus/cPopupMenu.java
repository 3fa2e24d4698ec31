package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

/**
 * Holds the one shared CustomPopupMenu. Every open call reuses the instance Init creates, so Init
 * must run before any open or IsCustomPopupMenuOpen call.
 */
public class cPopupMenu extends Object
{
	
	// Instance.
	static CustomPopupMenu instance;
	
	
	// Closes the custom popup menu.
	public static void CloseCustomPopupMenu(){
		// Does nothing before Init has run.
		if(instance != null){
			instance.Close();
		}
	}
	
	
	// Closes the custom popup menu (if its owned by the attached id argument).
	public static void CloseCustomPopupMenu(int AttachID)
	{
		CustomPopupMenu menu;

		menu = GetInstance();
		// An AttachID of -1 on either side matches anything. A -1 request closes whatever is open,
		// and a menu opened with -1 closes for any request.
		if (menu != null && (AttachID == -1 || menu.GetAttachId() == -1 || menu.GetAttachId() == AttachID))
		{
			menu.Close();
		}

	}
	
	
	// Returns the menu instance.
	public static CustomPopupMenu GetInstance()
	{
		return instance;
	}
	
	
	// Initializes the instance and closes it.
	public static void Init(){
		instance = new CustomPopupMenu();
		// Created closed, so IsCustomPopupMenuOpen reports false until a popup is actually opened.
		instance.Close();
	}
	
	
	// Returns a bool indicating if the custom popup menu is open.
	public static boolean IsCustomPopupMenuOpen()
	{
		return instance.IsOpen();
	}
	
	
	// Opens the custom popup menu.
	public static void OpenCustomPopupMenu(String MenuIndicators, String MenuData, int Left, int Top, int Width, int Height)
	{
		// Get the menu instance.
		CustomPopupMenu menu = instance;

		// If the menu is already open, close it.
		if (menu.IsOpen()) CloseCustomPopupMenu();

		// Prepare all the data.
		menu.AvoidParse();
		menu.SetDefaults();
		menu.SetHints(Left,Top,Width,Height);
		menu.SetFormat(MenuIndicators);
		menu.SetData(MenuData,false);
		menu.SetAnimations();
		menu.SetDimensions();

		// Open the menu.
		menu.Open();
		
	}
	
	
	// Opens the custom popup menu (attached to a dialog menu).
	public static void OpenCustomPopupMenu(String MenuIndicators, String MenuData, int Left, int Top, int Width, int Height, String MenuAttaching, int AttachID)
	{
		// Get the menu instance.
		CustomPopupMenu menu = instance;

		// If the menu is already open (and the AttachID is the same), bail out.
		if (menu.IsOpenAndAttached(AttachID)) return;

		// If we are attaching to a dialog menu, ensure the dialog menu isn't closing (bail if it is).
		if (MenuAttaching != null && MenuAttaching != "")
		{
			// The dialog is looked up by name. If no menu has that name, the popup still opens.
			Menu attaching = cDesktop.GetMenu(MenuAttaching);
			
			// Returns without touching a popup that is already open.
			if (attaching != null && (attaching.IsClosing())) return;
		}

		// If a different menu is already open, close it.
		if (menu.IsOpen()) CloseCustomPopupMenu();

		// Prepare all the data.
		menu.AvoidParse();
		menu.SetDefaults();
		menu.SetAttachId(AttachID);
		menu.SetMenuName(MenuAttaching);
		menu.SetHints(Left,Top,Width,Height);
		menu.SetFormat(MenuIndicators);
		menu.SetData(MenuData,false);
		menu.SetAnimations();
		menu.SetDimensions();

		// Open the menu.
		menu.Open();
		// Only the attached variant moves the popup to the front, so it shows above the dialog it
		// belongs to.
		menu.MoveToFront();
		
	}
	
	
	// Opens a custom popup menu (with unformated data).
	public static void OpenCustomPopupMenuRaw(String MenuIndicators, String MenuData, int Left, int Top, int Width, int Height)
	{
		// Get the menu instance.
		CustomPopupMenu menu = instance;

		// If the menu is already open, close it.
		if ( menu.IsOpen() ) CloseCustomPopupMenu();

		// Prepare all the data.
		menu.AvoidParse();
		menu.SetDefaults();
		menu.SetHints(Left,Top,Width,Height);
		menu.SetFormat(MenuIndicators);
		// true passes the data as raw; the other open paths pass false.
		menu.SetData(MenuData,true);
		menu.SetAnimations();
		menu.SetDimensions();

		// Open the menu.
		menu.Open();
		
	}
	
	
}
