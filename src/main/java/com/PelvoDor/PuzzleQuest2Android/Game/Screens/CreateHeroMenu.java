/*
 * Runs the new-hero screen, where the player picks one of four classes in either gender, edits a
 * name, and then either creates the hero or cancels. The pick lives in selectedClass and
 * selectedGender, which OnOpen defaults to a male Assassin and the class buttons in OnButton
 * change, after OnButtonAvailable has moved the highlight and portrait. Okay builds the hero,
 * registers it with HeroManager and shows the save menu before moving on to single player; info
 * opens CreateHeroInfoMenu for the current pick. After okay or cancel, lockInput blocks every
 * button until OnClose clears it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

import java.util.HashMap;
import java.util.Map;

public class CreateHeroMenu extends Menu
{
	// Player class list, so we can loop over the classes.
	protected static final HashMap<String, String> PLAYER_CLASSES;
	static {
		PLAYER_CLASSES = new HashMap<String, String>();
		PLAYER_CLASSES.put("[CLASS_BARBARIAN]", "Barbarian");
		PLAYER_CLASSES.put("[CLASS_WARMAGE]", "WarMage");
		PLAYER_CLASSES.put("[CLASS_ASSASSIN]", "Assassin");
		PLAYER_CLASSES.put("[CLASS_INQUISITOR]", "Inquisitor");
	}

	protected String selectedClass;
	protected String selectedGender;

	/**
	 * Set on open and on each selection change, and cleared on close; butt_ok is activated only
	 * when this is set and the selection changed.
	 */
	protected boolean activateOk;

	/**
	 * Set by okay and cancel so that further presses are swallowed; OnClose resets it.
	 */
	protected boolean lockInput;


	public CreateHeroMenu() {
		// Load definitions from a file
		Initialize("Assets\\Screens\\CreateHeroMenu.xml");
	}

	protected void Cancel() {
		// An even checkDemo value just fades out, and OnAnimFadeout then returns to the main menu;
		// otherwise the saved heroes are loaded behind a loading screen.
		if (Global.checkDemo()%2 == 0) {
			StartAnimation("fadeout");
		} else {
			// The sequencer leaves this screen and runs loading, which opens the loading menu.
			// Once that menu reports loaded, the heroes are loaded: if any exist, the hero select
			// menu opens and its result leads to single player on success or to main otherwise;
			// with none, the player goes back to main.
			BasicFunc loading = new BasicFunc() {
				public void invoke() {
					BasicFunc loaded = new BasicFunc() {
						public void invoke() {
							 HeroManager.LoadHeroes(new BasicFunc() {
								 public void invoke() {
									 if (HeroManager.GetNumHeroes() > 0) {
										 SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);

										 BooleanFunc jumpFunc = new BooleanFunc() {
											 public void invoke(boolean success) {
												 if (success)
													 ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.SINGLE_PLAYER);
												 else
													 ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO, SCREENS.MenuLabel.MAIN);
											 }
										 };

										 SCREENS.SelectHeroMenu().SetupAndOpen(jumpFunc);
									 } else {
										 ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CUSTOM_LOAD, SCREENS.MenuLabel.MAIN);
									 }
								 }
							 });
						}
					};

					SCREENS.CustomLoadingMenu().SetupAndOpen(null, null, loaded, "[LOADING]", 2000);
				}
			};

			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CREATE_HERO, loading);
		}
	}

	protected Hero CreateNewHero(String heroName, String heroClass, String portrait, String gender) {
		// Create the hero.
		HeroDef stock = Heroes.Get(heroClass);
		// The hero starts from the stock hero named Default<class>, e.g. DefaultBarbarian, before
		// its name, class, portrait and gender are set.
		Hero newHero = Heroes.CreateStockHero(String.format("Default%s", heroClass));
		newHero.InitialiseCampaign();

		// Give it a name, etc.
		newHero.name = heroName;
		newHero.class_ = heroClass;
		newHero.portrait = portrait;
		newHero.sex = gender;

		// Add the starting spells and skills.
		for (String strSpell : stock.startData.spells) {
			newHero.knownSpells.add(strSpell);
			newHero.activeSpells.add(strSpell);
		}

		newHero.InitializeStats();
		newHero.CalculateStats();

		// Add it to the hero manager.
		HeroManager.AddNewHero(newHero);

		return newHero;
	}

	protected String GetName(String strGender) {
		int nIndex = 0;
		String[] strName = null;

		// Only "male" and "female" pick a list; each list holds ten names, and one is chosen at
		// random.
		if (strGender.equals("male")) {
			strName = new String[] { "Sirian", "Jormungard", "Oberron", "Sholto", "Goethe", "Ehlarion", "Artos", "Galad", "Christof", "Nikolas" };
		} else if (strGender.equals("female")) {
			strName = new String[] { "Kiesha", "Artema", "Lycene", "Rycella", "Amarante", "Sekhma", "Saraphine", "Bethriane", "Gwynnyth", "Tempest" };
		} else {
			Global.DPRINT(String.format("%s is not a valid gender.  Must be 'male' or 'female'", strGender));
		}

		nIndex = Global.Random(strName.length);
		return strName[nIndex];
	}

	// Return to the main menu once the fade-out finishes.
	@Override
	public void OnAnimFadeout(short step) {

		// Only step 1 of the fadeout animation triggers the return to the main menu.
		if (step == 1) {
			ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CREATE_HERO, SCREENS.MenuLabel.MAIN);
		}
	}

	@Override
	public MessageStatus OnButton(long nControlID, short nMouseX, short nMouseY) {
		MessageStatus eRet;

		// Only process this if input isn't locked.
		if (lockInput) {
			eRet = MessageStatus.MESSAGE_HANDLED;
		} else {

			// Called first with bAvailable true, so the highlight box, class label and portrait
			// follow the pressed button.
			OnButtonAvailable(nControlID, nMouseX, nMouseY, true);

			if (nControlID == get_widget_id(this, "butt_cancel")) {
				lockInput = true;
				Cancel();

				eRet = MessageStatus.MESSAGE_HANDLED;
			} else if (nControlID == get_widget_id(this, "butt_ok")) {
				lockInput = true;

				// The portrait id joins the class and the gender letter, e.g. portrait_WarMageF.
				String portraitName = String.format("portrait_%s%s", selectedClass, selectedGender);
				Hero newHero = CreateNewHero(get_text(this, "edit_name").trim(), selectedClass, portraitName, selectedGender);
				HeroManager.SetActiveHero(newHero);
				newHero.InitializeStats();
				newHero.CalculateStats();


				// Display the save game menu, and move to the single player menu.
				BasicFunc onNextMenu = new BasicFunc() {
					public void invoke() {
						ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CREATE_HERO, SCREENS.MenuLabel.SINGLE_PLAYER);
					}
				};
				// Save the players new stuff!
				SCREENS.SaveMenu().Display(onNextMenu);

				eRet = MessageStatus.MESSAGE_HANDLED;
			} else if (nControlID == get_widget_id(this, "butt_info")) {
				CreateHeroInfoMenu playerInfo = SCREENS.CreateHeroInfoMenu();
				// Set up and display the player info.
				playerInfo.SetupAndOpen(selectedClass, selectedGender);
				// Paired with info_in, which the info panel's OnClose starts on this menu.
				StartAnimation("info_out");

				eRet = MessageStatus.MESSAGE_HANDLED;
			} else if (nControlID == get_widget_id(this, "edit_name")) {
				BasicFunc callback = new BasicFunc() {
					public void invoke() {
						// The entered name is trimmed and stripped of slashes, braces and a set of
						// symbols; an empty result leaves the current name unchanged.
						String s = PuzzleQuest2.getTextEntryText().trim();
						s = s.replace("/", "");
						s = s.replace("\\", "");
						s = s.replace("∞", "");
						s = s.replace("√", "");
						s = s.replace("•", "");
						s = s.replace("≈", "");
						s = s.replace("}", "");
						s = s.replace("{", "");
						s = s.replace("÷", "");
						s = s.replace("π", "");
						s = s.replace("˚", "");
						s = s.replace("°", "");
						if(s.length() > 0)
							Menu.set_text_raw(CreateHeroMenu.this, "edit_name", s);
					}
				};

				PuzzleQuest2.openTextEntry(callback);
				eRet = MessageStatus.MESSAGE_HANDLED;
			} else {
				boolean bSelectionChanged = false;
				boolean bGender = false;
				String strIconID;
				String strGender;
				String strClassName;
				String strOldName = selectedClass;
				String strOldGender = selectedGender;

				// Walks all eight class and gender buttons. If the pressed one differs from the
				// current pick, it gets its full image and a random name of that gender, and
				// becomes the selection; every other icon gets its _g image. For example, pressing
				// butt_barbarianf while a male Assassin is chosen sets icon_barbarianf to
				// img_charselect_BarbarianF, selectedClass to Barbarian and selectedGender to F.
				// Pressing the current pick again leaves its icon untouched.
				for (Map.Entry<String, String> pair : PLAYER_CLASSES.entrySet()) {
					strClassName = pair.getValue().toLowerCase();

					// Check gender selections.
					for (int i = 0; i < 2; i++) {
						strGender = i == 0 ? "M" : "F";
						bGender = i == 0 ? true : false;
						strIconID = String.format("icon_%s%s", strClassName, strGender.toLowerCase());

						// On button.
						if (nControlID == get_widget_id(this, String.format("butt_%s%s", strClassName, strGender.toLowerCase()))) {
							if ((!strOldName.equals(pair.getValue())) || (!strOldGender.equals(strGender))) {
								bSelectionChanged = true;
								activateOk = true;
								set_text_raw(this, "edit_name", GetName(bGender ? "male" : "female"));
								set_image(this, strIconID, String.format("img_charselect_%s%s", pair.getValue(), strGender));
								selectedClass = pair.getValue();
								selectedGender = strGender;
							}
						} else {
							set_image(this, strIconID, String.format("img_charselect_%s%s_g", pair.getValue(), strGender));
						}
					}

				}

				if (bSelectionChanged && activateOk) {
					activate_widget(this, "butt_ok");
				}

				eRet = MessageStatus.MESSAGE_HANDLED;
			}
		}

		return eRet;
	}

	// Button available.
	@Override
	public MessageStatus OnButtonAvailable(long nControlID, short nMouseX, short nMouseY, boolean bAvailable) {
		String strIconOverlayID;
		String strGender;
		String strClassName;

		if (nControlID == get_widget_id(this, "butt_info")
				|| nControlID == get_widget_id(this, "butt_ok")
				|| nControlID == get_widget_id(this, "butt_cancel")) {
			String oClassName = selectedClass;
			String oGender = selectedGender;

			// For okay, info or cancel, the label and portrait revert to the current pick once a
			// class and gender are both set.
			if (!(oClassName == null || "".equals(oClassName)
					|| oGender == null || "".equals(oGender))) {
				set_text(this, "str_charselect", String.format("[CLASS_%s]", oClassName.toUpperCase()));
				set_image(this, "icon_portrait", String.format("portrait_%s%s_M", oClassName, oGender));
			}
		}

		for (Map.Entry<String, String> pair : PLAYER_CLASSES.entrySet()) {
			strClassName = pair.getValue().toLowerCase();

			// Check gender selections.
			for (int i = 0; i < 2; i++) {
				strGender = i == 0 ? "M" : "F";
				strIconOverlayID = String.format("icon_%s%s_hi", strClassName, strGender.toLowerCase());

				// The matching class button gets the highlight box when available, and every other
				// class button's overlay is cleared. Portraits always use the _M variant, placed
				// after the gender letter.
				if (nControlID == get_widget_id(this, String.format("butt_%s%s", strClassName, strGender.toLowerCase()))) {
					if (bAvailable) {
						set_image(this, strIconOverlayID, "img_charselect_HighlightBox");
						set_text(this, "str_charselect", pair.getKey());
						set_image(this, "icon_portrait", String.format("portrait_%s%s_M", pair.getValue(), strGender));
					}
				} else {
					set_image(this, strIconOverlayID, "");
				}
			}
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnClose() {
		lockInput = false;
		activateOk = false;
		return super.OnClose();
	}

	@Override
	public MessageStatus OnKey(long nChar) {
		// Back dismisses any open text entry before fading out, and the key still goes to the base
		// menu.
		if (nChar == SageInterface.BACK_BUTTON) {
			PuzzleQuest2.TE_WasOpen = false;
			PuzzleQuest2.closeTextEntry();
			StartAnimation("fadeout");
		}

		return super.OnKey(nChar);
	}

	@Override
	public MessageStatus OnOpen() {
		// Each open resets the screen to a male Assassin with a random male name, and sets that
		// pick's icon to its selected image.
		activateOk = true;
		set_text_raw(this, "edit_name", GetName("male"));

		hide_widget(this, "grp_xboxbuttons");
		activate_widget(this, "grp_pcbuttons");

		selectedGender = "M";
		selectedClass = PLAYER_CLASSES.get("[CLASS_ASSASSIN]");

		set_text(this, "str_charselect", "[CLASS_ASSASSIN]");

		set_init_image(this, String.format("icon_%s%s", selectedClass.toLowerCase(), selectedGender.toLowerCase()),
						String.format("img_charselect_%s%s", selectedClass, selectedGender));
		set_init_image(this, "icon_portrait", String.format("portrait_%s%s_M", selectedClass, selectedGender));

		return super.OnOpen();
	}
}
