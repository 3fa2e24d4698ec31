/*
 * Runs an in-app purchase screen with five item slots: one for all hero classes and one each for
 * four classes. OnOpen hides every slot and clears the selection. The first OnTimer after that
 * reveals the slots, and each later tick while the screen is open hides slots according to what
 * Global.isThisDemo returns. Clicking a slot pad stores its zero-based index and shows its
 * description, and the buy button passes that index to PuzzleQuest2.requestPurch. When the sell
 * menu is open, the active hero's class is preselected through setSelection. Leaving goes through
 * Exit, which may show the save menu first.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2_OTP;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticString;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class IAPMenu extends Menu {

    protected static final int LIST_SIZE = 6;

    protected Hero hero;
    protected HeroDef heroData;

    protected int startIndex = -1;
    /**
     * Zero-based index of the chosen slot, as passed to requestPurch: slot i maps to i - 1, so 0
     * is the all-classes item. -1 means nothing is chosen, and the buy button then does nothing.
     */
    protected int selectedIndex = -1;

    protected boolean selected = false;
    /**
     * When true, Exit shows the save menu before closing. OnClose and Exit both reset it to false.
     */
    protected boolean requiresSave = false;

	/**
	 * False until the first OnTimer after OnOpen, which sets it and reveals the slots once per
	 * open.
	 */
	boolean bInit = false;
	/**
	 * True from OnOpen until OnClose; while it is set, every OnTimer tick checks again which slots
	 * to hide.
	 */
	boolean bOpen = false;

    public IAPMenu()
	{
		super();
		bInit = false;
		Initialize("Assets\\Screens\\IAPMenu.xml");
	}

    @Override
    public short Close() {

        // Hides the same widgets OnOpen hides, so no slot, text or button group is left showing
        // when the base close runs.
        hide_widget(this, "grp_arrows");
        hide_widget(this, "grp_buttons");

        hide_widget(this, "str_IAP_head");

        for(int i = 1; i <= 5; i++)
        {
            hide_widget(this, String.format("icon_buy%s_border", i));
            hide_widget(this, String.format("str_buy%s", i));
            hide_widget(this, String.format("icon_buy%s", i));
        }
        hide_widget(this, "str_buy_desc");
        hide_widget(this, "str_item_desc");

        return super.Close();
    }

    protected void Exit()  {

        // With a pending save, the close is deferred to a callback that the save menu's Display is
        // given; otherwise the screen closes at once. Either way requiresSave ends up false.
        if (requiresSave) {

            BasicFunc onCloseAction = new BasicFunc() {
                public void invoke() {
                    SCREENS.Close(SCREENS.MenuLabel.IAP);
                }
            };

            SCREENS.SaveMenu().Display(onCloseAction);

        } else {
            SCREENS.Close(SCREENS.MenuLabel.IAP);
        }
        requiresSave = false;
    }

    @Override
    public void OnAnimOpen(short tag)
    {
        // Only animation tag 1 makes the menu visible; OnOpen keeps it hidden until then.
        if(tag == 1)
        {
            m_fVisible = true;
        }

    }


    @Override
    public MessageStatus OnButton(long id, short action, short param)
    {
        if(get_widget_id(this, "butt_close") == id) {

            Exit();
        }
		else if(get_widget_id(this, "butt_buy") == id)
		{
			// A buy press with no slot chosen (-1) is ignored. Otherwise the texts and borders are
			// hidden and the zero-based index, 0 for all classes through 4, goes to requestPurch.
			if(selectedIndex >= 0)
			{
				hide_widget(this, "str_buy_desc");
				hide_widget(this, "str_item_desc");

				for(int i = 1; i <= 5; i++)
				{
						hide_widget(this, String.format("icon_buy%s_border", i ));
				}

				PuzzleQuest2.requestPurch(selectedIndex);
			}
		}

		return MessageStatus.MESSAGE_HANDLED;
    }

	@Override
	public MessageStatus OnClose() {

		// Clears the dialog flag OnOpen set and stops the per-tick slot checks in OnTimer.
		PuzzleQuest2.DO_SHOW_DIALOG = false;
		requiresSave = false;
		bOpen = false;
	    return super.OnClose();
	}

    @Override
    public MessageStatus OnKey(long key) {
		// back key
		if(key == SageInterface.BACK_BUTTON)
		{

				// Back leaves through Exit, but the key still goes on to the base handler.
				Exit();


		}

		return super.OnKey(key);

	}

	@Override
	public MessageStatus OnMouseEnter(long id, short posx, short posy) {

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseLeave(long id, short posx, short posy) {

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnMouseLeftButton(long id, short posx, short posy, boolean down) {
		// Only the release acts; a press is swallowed. Every border is hidden first, so setItemSel
		// shows at most the clicked slot's border.
		if(down)
			return MessageStatus.MESSAGE_HANDLED;

		for(int i = 1; i <= 5; i++)
		{
			hide_widget(this, String.format("icon_buy%d_border", i));
			if(id == get_widget_id(this, "pad_buy" + i))
				setItemSel(i);
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnOpen()
	{
		// On IS_TMOB3PG builds, PQ2_OTP.validate runs on its own thread so the open does not wait
		// for it. The prices setItemSel shows are read from PQ2_OTP.
		if(PuzzleQuest2.IS_TMOB3PG) {

			final Thread otp = new Thread() {
				public void run() {
					PQ2_OTP.validate();
				}
			};
			otp.start();

		}

		PuzzleQuest2.DO_SHOW_DIALOG = true;

		// Stays hidden until OnAnimOpen receives tag 1.
		m_fVisible = false;
		bOpen = true;

		// No slot is chosen on open, and bInit is cleared below so that the next OnTimer reveals
		// the slots.
		selectedIndex = -1;
		hide_widget(this, "grp_arrows");
		hide_widget(this, "grp_buttons");
		hide_widget(this, "str_IAP_head");
		startIndex = 0;

		for(int i = 1; i <= 5; i++)
		{
			hide_widget(this, String.format("icon_buy%s_border", i));
			hide_widget(this, String.format("str_buy%s", i));

			cStaticString widget = (cStaticString)this.GetWidget(String.format("str_buy%s", i));
			// Each slot label gets its flags and a width of 170 before xReformat lays it out
			// again.
			widget.xSetFlags(17L);
			set_widget_w(this, String.format("str_buy%s", i), (short)170);
			widget.xReformat();

			hide_widget(this, String.format("icon_buy%s", i));
		}
		hide_widget(this, "str_buy_desc");
		hide_widget(this, "str_item_desc");

		bInit = false;

		return super.OnOpen();
	}

	@Override
    public MessageStatus OnTimer(long time)
    {
		// Runs once per open: shows the button group, the heading, and the labels and icons. When
		// the sell menu is open, it preselects the active hero's class, which can only match slots
		// 2 to 5.
		if(!bInit)
		{
			bInit = true;

			activate_widget(this, "grp_buttons");
			activate_widget(this, "str_IAP_head");

            for (int i = 1; i <= 5; i++) {

                activate_widget(this, String.format("str_buy%s", i));
                activate_widget(this, String.format("icon_buy%s", i));

            }
            if(SCREENS.SellMenu().IsOpen())
                setSelection(HeroManager.GetActiveHero().class_);
        }

		if(bOpen)
		{
			// Slots 2 to 5 are checked against isThisDemo flags 3, 2, 1 and 0, in that order, and
			// an even result hides and deactivates that slot. needsHiding stays true only if all
			// four are hidden, and then slot 1 and the buy button are turned off too. Example:
			// results 2, 1, 4, 6 hide slots 2, 4 and 5, keep slot 3, and leave slot 1 and buy
			// active.
			boolean needsHiding = true;
			for(int i = 2, flag = 3; i <= 5; i++, flag--)
			{
				if(Global.isThisDemo(flag) % 2 == 0) {


					hide_widget(this, String.format("icon_buy%s_border", i));
					hide_widget(this, String.format("str_buy%s", i));
					hide_widget(this, String.format("icon_buy%s", i));
					deactivate_widget(this, String.format("pad_buy%s", i));
					hide_widget(this, String.format("pad_buy%s", i));

				}
				else
					needsHiding = false;
			}
			if(needsHiding) {

				hide_widget(this, String.format("icon_buy%s_border", 1));
				hide_widget(this, String.format("str_buy%s", 1));
				hide_widget(this, String.format("icon_buy%s", 1));
				deactivate_widget(this, String.format("pad_buy%s", 1));
				hide_widget(this, String.format("pad_buy%s", 1));

				deactivate_widget(this, "butt_buy");

			}

		}



		return super.OnTimer(time);
	}

    public void SetHero(Hero h)
    {
        this.hero = h;
        // Looks up the hero definition by the hero's class name.
        this.heroData = Heroes.Get(h.class_);
    }

    public void closeGame()
    {
        // Stops world map processing, closes the map and switches to menu music. It then opens the
        // loading screen with the active hero's location class, and the callback closes that
        // screen and opens the single player menu.
        WorldMapMenu.worldmap_process_thread_on = false;

        SCREENS.WorldMapMenu().Close();

        MusicManager.GetInstance().SetState(MusicState.MENU);

        final BasicFunc loadAction = new BasicFunc() {
            public void invoke() {
                SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                SCREENS.SinglePlayerMenu().Open();
            }
        };
        SCREENS.CustomLoadingMenu().SetupAndOpen(("Menus"), HeroManager.GetActiveHero().currentLocation.getClassName(), loadAction);
    }
	public void setItemSel(int i)
	{
		// Slot i from 1 to 5 becomes index i - 1. Each case writes the slot's text, with the price
		// appended on IS_TMOB3PG builds, and every slot but 1 sets cName to its class. Example: i
		// = 3 gives index 2, the barbarian text and cName "Barbarian".
		selectedIndex = i - 1;
		String cName = "";
		String cPrice = "";
        switch (i) {
            case 1:
                if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceAll;
                set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_ALL_CLASS]") + cPrice);
                break;
            case 2:
                if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceAsn;
                cName = "Assassin";
                set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_ASSASSIN_CLASS]") + cPrice);
                break;
            case 3:
                if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceBarb;
                cName = "Barbarian";
                set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_BARBARIAN_CLASS]") + cPrice);
                break;
            case 4:
                if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceSorc;
                cName = "WarMage";
                set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_SORCERER_CLASS]") + cPrice);
                break;
            case 5:
                if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceTemp;
                cName = "Inquisitor";
                set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_TEMPLAR_CLASS]") + cPrice);
                break;
        }
		activate_widget(this, String.format("icon_buy%d_border", i));
		activate_widget(this, "str_item_desc");
        // With the sell menu open, the purchase prompt is shown only when the slot's class matches
        // the active hero's. Slot 1 leaves cName empty, so it never matches.
        if(SCREENS.SellMenu().IsOpen()) {
            if(cName.equalsIgnoreCase(HeroManager.GetActiveHero().class_))
                setSelection(cName);
            else
                hide_widget(this, "str_buy_desc");
        }
	}
	public void setSelection(String c)
	{
		// Maps a class name, ignoring case, to the index setItemSel would give: Assassin 1,
		// Barbarian 2, WarMage 3, Inquisitor 4. Example: "warmage" gives index 3 and slot i = 4,
		// showing the sorcerer text, its prompt and icon_buy4_border. Any other name leaves
		// selectedIndex unchanged and hides the prompt.
		boolean can = false;
        String cPrice = "";
		if(c.equalsIgnoreCase("Assassin"))
		{
			selectedIndex = 1;
			can = true;
		}
		else if(c.equalsIgnoreCase("Barbarian"))
		{
			selectedIndex = 2;
			can = true;
		}
		else if(c.equalsIgnoreCase("WarMage"))
		{
			selectedIndex = 3;
			can = true;
		}
		else if(c.equalsIgnoreCase("Inquisitor"))
		{
			selectedIndex = 4;
			can = true;
		}
		if(can)
		{
			int i = selectedIndex + 1;
            switch (i) {
                case 1:
                    if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceAll;
                    set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_ALL_CLASS]") + cPrice);
                    Menu.set_text(this, "str_buy_desc", "[PROMPT_HERO_ALL]");
                    break;
                case 2:
                    if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceAsn;
                    set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_ASSASSIN_CLASS]") + cPrice);
                    Menu.set_text(this, "str_buy_desc", "[PROMPT_HERO_ASSASSIN]");
                    break;
                case 3:
                    if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceBarb;
                    set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_BARBARIAN_CLASS]") + cPrice);
                    Menu.set_text(this, "str_buy_desc", "[PROMPT_HERO_BARBARIAN]");
                    break;
                case 4:
                    if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceSorc;
                    set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_SORCERER_CLASS]") + cPrice);
                    Menu.set_text(this, "str_buy_desc", "[PROMPT_HERO_SORCERER]");
                    break;
                case 5:
                    if(PuzzleQuest2.IS_TMOB3PG) cPrice = "  $" + PQ2_OTP.priceTemp;
                    set_text_raw(this, "str_item_desc", cTextSystem.GetInstance().GetText("[TEXT_TEMPLAR_CLASS]") + cPrice);
                    Menu.set_text(this, "str_buy_desc", "[PROMPT_HERO_TEMPLAR]");
                    break;
            }
			activate_widget(this, String.format("icon_buy%d_border", i));
			activate_widget(this, "str_item_desc");
			activate_widget(this, "str_buy_desc");
		}
		else
		{
			hide_widget(this, "str_buy_desc");
		}
	}
}
