/*
 * A debug screen that picks a stored save by chapter and save name, loads its hero from the
 * download directory, grants it fixed stocks of gold and materials, registers it and opens hero
 * selection. The chapters list and the saves list of lists are parallel by index: the chapter
 * listbox index picks both the chapter folder and the inner list, and the save listbox index picks
 * the file within it. OnOpen and OnListbox fill the listboxes from these lists and keep both
 * selections valid before GetSavePath reads them.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroData;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.syravan.installer.Installer;

import java.util.ArrayList;

public class DebugLoadSaveMenu extends Menu 
{		
	/**
	 * Chapter folder names; position i matches saves.get(i), so adding or reordering must keep
	 * both lists in step.
	 */
	ArrayList<String> chapters = new ArrayList<String>();
	/**
	 * One inner list per chapter, seven in all, each holding save file names without the .bin
	 * suffix that RetrieveHero appends.
	 */
	ArrayList<ArrayList<String>> saves;
	/**
	 * Built fresh on each play press; RetrieveHero needs it and its saveHandle set first.
	 */
	HeroData heroData;
	
	/**
	 * Fills both lists before Initialize loads the layout, so they are ready when the screen
	 * opens.
	 */
	public DebugLoadSaveMenu()
	{
		chapters.add("1-Verloren");		
		chapters.add("2-The Ice Caves");		
		chapters.add("3-The Orc Tribe");		
		chapters.add("4-The Catacombs");
		chapters.add("5-Dark Dwarven Lab");
		chapters.add("6-Dark Elven Keep");
		chapters.add("7-Gorgon's Cathedral");
		
		saves = new ArrayList<ArrayList<String>>();
		
		{
			// Each block builds the saves for the chapter at the same position in chapters, here
			// index 0.
			ArrayList<String> temp = new ArrayList<String>();

			temp.add("01_R909_Rat O Phobia");			
			temp.add("02_R900_Rescue the Farmers");
			temp.add("03_R907_Crye's Problem");
			temp.add("04_R906_Flaming Joe's");
			temp.add("05_R908_Trouble in the Town Square");
			temp.add("06_R903_Goblin Raiders");
			temp.add("07_R904_Defeat the Troll");
			temp.add("08_R909_Defend Verloren");
			temp.add("09_R904_Speak to Matt Derrell");
			temp.add("SQ_R901_Left Behind");
			
			saves.add(temp);
		}
		
		{
			ArrayList<String> temp = new ArrayList<String>();

			temp.add("01_R007_The Goblin Boss");
			temp.add("02_R032_A Door for a Key");
			temp.add("03_R039_Explore the Tower");
			temp.add("04_R039_Goblinses");
			temp.add("05_R036_Find the Jelly Cube");
			temp.add("06_R024_Find King Godd's Door");
			temp.add("07_R040_Defeat King Godd");
			temp.add("08_R014_Find the Ruined Keep's Exit");
			temp.add("SQ_R006_Kurak");
			temp.add("SQ_R029_Yeti");
			temp.add("SQ_R037_Find the Cat man");
			
			saves.add(temp);
		}
		
		{
			ArrayList<String> temp = new ArrayList<String>();

			temp.add("01_R098_Speak to Gibbins");
			temp.add("02_R069_Find Grumm's Throne Room");
			temp.add("03_R070_Defeat Brek");
			temp.add("04_R082_Find the Fallen Shaman");
			temp.add("05_R083_Defeat the Dark Shaman");			
			temp.add("06_R083_Find the Fallen Berzerker");
			temp.add("07_R054_Defeat the Dark Berzerker");
			temp.add("08_R054_Find the Fallen Wolf Master");
			temp.add("09_R060_Defeat the Fallen Wolf Master");
			temp.add("10_R060_Find the Fallen Orc");
			temp.add("11_R077_Defeat the Fallen Orc");
			temp.add("12_R077_Find the Fallen Chieftain");
			temp.add("13_R046_Defeat the Fallen Chieftain");			
			temp.add("14_R070_Return to Brek");
			
			temp.add("15_R899_Defeat the Shadowbringer");
			temp.add("16_R045_Break the Sigil Barrier");
			temp.add("17_R045_Enter the Catacombs");
			
			temp.add("SQ_R055_Fashion Conscious Goblin");
			temp.add("SQ_R058_Crye Wolf");
			temp.add("SQ_R062_Man's best friend");
			temp.add("SQ_R067_Eye of the OwlBear");
			temp.add("SQ_R081_It's a Trap");
			temp.add("SQ_R085_Cave Ogre");
			temp.add("SQ_R093_Find and seek");
			
			saves.add(temp);
		}
		
		{
			ArrayList<String> temp = new ArrayList<String>();
			
			temp.add("01_R157_Find the Hammer's Handle");
			temp.add("02_R126_Find the Hammer's Head");
			temp.add("03_R110_Find the First page");
			temp.add("04_R110_Search the Room");
			temp.add("05_R144_Find the Second Journal page");
			temp.add("06_R144_Search the Room");
			temp.add("07_R138_Find the Third Journal page");
			temp.add("08_R126_Speak to Laurella");
			temp.add("09_R129_Defeat the Lich");
			temp.add("10_R906_Forging the Hammer");
			temp.add("11_R144_Find the Stone");
			temp.add("12_R144_Smash the Stone");
			temp.add("13_R147_Find the First Necromancer");
			temp.add("14_R147_Pull the First Lever");
			temp.add("15_R146_Find the Second Necromancer");
			temp.add("16_R146_Pull the Second Lever");
			temp.add("17_R145_Find the Third Necromancer");
			temp.add("18_R145_Pull the Third Lever");
			temp.add("19_R119_Exit the Catacombs");
			
			temp.add("SQ_R106_Arch Lich");
			temp.add("SQ_R128_Imp");
			temp.add("SQ_R154_Shady Dealings");
			temp.add("SQ_R162_Lost");
			
			saves.add(temp);
		}
		
		{
			ArrayList<String> temp = new ArrayList<String>();

			temp.add("01_R215_Head North Towards the Exit");
			
			temp.add("02_R217_Pull the Lever");
			temp.add("03_R174_Find the Southern Lever");
			temp.add("04_R174_Pull the Southern Lever");
			temp.add("05_R228_Find the Eastern Lever");
			temp.add("06_R228_Pull the Eastern Lever");
			temp.add("07_R204_Find the Western Lever");
			temp.add("08_R204_Pull the Western Lever");
			temp.add("09_R217_Return to Entrance Hall");
			temp.add("10_R217_Defeat the Dark Elven Warrior");
			temp.add("11_R217_Defeat the Dark Elven War Mage");
			temp.add("12_R217_Escape");
			
			temp.add("SQ_R170_Wake-Up Tonic");
			temp.add("SQ_R211_Insurance Fraud");
			temp.add("SQ_R237_Lucky Dip");
			temp.add("SQ_R240_Green Dragon");
			
			saves.add(temp);
		}
		
		{
			ArrayList<String> temp = new ArrayList<String>();

			temp.add("01_R999_Help Brek");
			
			temp.add("02_R247_Find Laurella");
			
			temp.add("03_R247_Speak to Laurella");
			
			temp.add("04_R244_Free the Farmer");
			temp.add("05_R244_Speak to Drayle");
			
			temp.add("06_R245_Escape the Arena");
			
			temp.add("07_R251_Find the Iron Golem");
			temp.add("08_R264_Defeat the Iron Golem");
			
			temp.add("09_R272_Find the Prisoners");
			temp.add("10_R272_Speak to Jarrum");
			
			temp.add("11_R257_Defeat the Dark Elven Boss");
			temp.add("12_R257_Enter the Cathedral");
			
			temp.add("SQ_R255_Deep Delving Dwarf");
			
			saves.add(temp);
		}

		{
			ArrayList<String> temp = new ArrayList<String>();
			
			temp.add("01_R277_Find the Gorgon");			
			temp.add("02_R281_Defeat Raltheia");
			temp.add("03_R281_Find Gorgon");
			temp.add("04_R284_Defeat Gorgon");
			temp.add("05_R284_Return to Verloren");
			temp.add("06_R285_Defeat the Gorgon's True Form");
			temp.add("07_R285_Return to Verloren");
			
			temp.add("SQ_R909_An able Replacement");
			
			saves.add(temp);
		}

		Initialize("Assets\\Screens\\DebugLoadSaveMenu.xml");
	}	 
	
	/**
	 * Returns properly formatted save game path
	 * 
	 * @return save game path
	 */
	private String GetSavePath()
	{		
		// Reads list_chapters twice and list_saves once. Example: chapter index 1 and save index 2
		// give "2-The Ice Caves/03_R039_Explore the Tower". An index past a list's end makes get
		// throw IndexOutOfBoundsException.
		return chapters.get( (int) get_list_value(this, "list_chapters") ) + "/" + 
				saves.get( (int) get_list_value(this, "list_chapters") ).get( (int) get_list_value(this, "list_saves") );
	}
	
	/**
	 * Load the hero from the selected save
	 */
	private void RetrieveHero()
	{
		// The full path is the download directory, then the chapter/save path, then .bin; a null
		// result is handled in OnButton.
		heroData.hero = heroData.saveHandle.Load( Installer.getDownloadDirPath() + GetSavePath() + ".bin" );
	}
	
	@Override
	public MessageStatus OnButton(long id, short x, short y)
	{		
		if(id == get_widget_id(this, "butt_play"))
		{
			// Each press starts from a new HeroData and SaveGame, so nothing carries over from a
			// previous load.
			heroData = new HeroData();
			heroData.saveHandle = new SaveGame((byte) 0);
			
			RetrieveHero();		
			
			Hero hero = heroData.hero;
			// Stats are initialised and then calculated only for a loaded hero; the null check
			// below reports a failed load in str_dest and keeps this screen open.
			if(hero != null)
			{
				hero.InitializeStats();
				hero.CalculateStats();				
			}
			
			if(hero == null)
			{
				set_text(this, "str_dest", "ERROR: Save not loading hero correctly.");
				return MessageStatus.MESSAGE_HANDLED;
			}
			
			// Fixed amounts overwrite whatever the save held, so every loaded hero starts with the
			// same stock.
			hero.gold = 999999;
			hero.fang = 99;
			hero.amber = 99;
			hero.wood = 99;
			hero.metal = 99;					
			hero.leather = 99;
			hero.pearl = 99;
			hero.emerald = 99;
			hero.ruby = 99;
			hero.sapphire = 99;
			hero.crystal = 99;
						
			String [] init_commodities = new String []
			{
					"wood", "metal", "leather", "amber", "pearl", "emerald", "ruby", "sapphire", "fang", "crystal"
			};
			
			// Each of the ten commodity names gets 250 through AddCommodity, separate from the
			// field values set above.
			for(int i=0; i<init_commodities.length; ++i)
			{
				hero.AddCommodity(init_commodities[i], 250);
			}
			
			// SetActiveHero(0) picks the hero at index 0, which is this one when the manager held
			// no heroes before.
			HeroManager.AddNewHero(hero);    		
			HeroManager.SetActiveHero(0);					    
			
			// Hero selection opens only when the manager reports at least one hero; otherwise the
			// load error text is shown.
			if (HeroManager.GetNumHeroes() > 0)
			{					
				// This menu closes before hero selection opens with the callback below.
				SCREENS.DebugLoadSaveMenu().Close();
				
				// A successful selection goes on to single player, and any other outcome goes back
				// to the main menu.
				BooleanFunc callback = new BooleanFunc()
				{				
					@Override
					public void invoke(boolean success)
					{
						if (success)
						{
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.SINGLE_PLAYER);
						}
						else
						{
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.MAIN);
						}				
					}
				};
			
				SCREENS.SelectHeroMenu().SetupAndOpen(callback);
			}
			else
			{
				set_text(this, "str_dest", "ERROR: Save not loading hero correctly.");
			}
		    
			return MessageStatus.MESSAGE_HANDLED;
		}
		
		// Cancel and the back key both hand control back to the debug menu through the screen
		// sequencer.
		if(id == get_widget_id(this, "butt_cancel"))
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG_LOAD_SAVE, SCREENS.MenuLabel.DEBUG);
			return MessageStatus.MESSAGE_HANDLED;
		}
		
		
		return super.OnButton(id, x, y);
	}
	
	@Override
	public MessageStatus OnKey(long key_id)
	{		
		if(key_id == SageInterface.BACK_BUTTON)
		{
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG_LOAD_SAVE, SCREENS.MenuLabel.DEBUG);
			return MessageStatus.MESSAGE_HANDLED;
		}
		
		return super.OnKey(key_id);
	}
	
	/**
	 * Switch the list of saves when a chapter is selected
	 */
	@Override
	public MessageStatus OnListbox(long id, short result)
	{		
		// Only a chapter change refills the saves list; choosing a save just refreshes the path
		// label below.
		if(id == get_widget_id(this, "list_chapters"))
		{
			reset_list(this, "list_saves");
			
			// result is the chosen chapter index and indexes saves directly.
			ArrayList<String> temp = saves.get(result);
			
			for(String save : temp)
			{
				set_list_option(this, "list_saves", save);				
			}						
			
			// Set to 0 so the save index is valid for the new chapter: the third chapter has 24
			// saves but the seventh has 8, and an index of 20 would make GetSavePath throw.
			set_list_value(this, "list_saves", (short) 0);
		}
		
		// Runs for every listbox message, so the label shows the path that play would load.
		set_text(this, "str_dest", GetSavePath());
		
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	@Override
	public MessageStatus OnOpen()
	{	
		// The lists are reset before refilling, so reopening does not add options twice; chapter 0
		// and its first save are then selected so GetSavePath has valid indices.
		reset_list(this, "list_chapters");		
		
		for(String chapter : chapters)
		{
			set_list_option(this, "list_chapters", chapter);				
		}						
		
		set_list_value(this, "list_chapters", (short) 0);
		
		reset_list(this, "list_saves");		
		
		ArrayList<String> temp = saves.get(0);
		
		for(String save : temp)
		{
			set_list_option(this, "list_saves", save);				
		}						
		
		set_list_value(this, "list_saves", (short) 0);
		
		set_text(this, "str_dest", GetSavePath());
		
		return super.OnOpen();
	}
	
	/**
	 * Opens the Debug Load Save Menu
	 */
	public void SetupAndOpen()
	{			
		// Opens the screen; OnOpen then fills the lists.
		Open();		
	}
}
