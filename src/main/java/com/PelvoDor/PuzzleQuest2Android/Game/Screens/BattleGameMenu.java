/*
 * Runs the battle screen: opening it builds a battle-ground view as the menu's world, opens the
 * effects, background and item-activation menus and layers them, and starts battle music.
 * SetClientInfo opens each player's info panel at one of two screen positions and, for the second
 * slot, mirrors that panel's layout once by flipping images and shifting widgets. While the screen
 * is open, keys go to the pause menu and, with debug cheats on, to win, lose, mana and health
 * cheats sent to the host's active client. ShowStealthHalo and HideStealthHalo keep a counter that
 * drives a looping halo fade thread. Closing tears all of this down in turn and leaves the
 * clients, counter and thread in their initial state.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundView;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Layout;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreHealth;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreMana;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.SchedulerThread;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TwoBooleanDelegate;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class BattleGameMenu extends IGameMenu
{
    static String[] default_hints = { "[HINT_DEFAULT1]", "[HINT_DEFAULT2]" };

    /**
     * Indexed by info slot: 0 is the panel at x 39, 1 the mirrored panel at x 641; slots stay null
     * until SetClientInfo fills them.
     */
    public BattleGroundPlayer[] clients = new BattleGroundPlayer[2];

    public BattleGroundView view;

	/**
	 * Home positions of the two player info panels, one per client slot; RefreshClientMenus moves
	 * a panel back here when it has drifted.
	 */
	Vector2[] infoLocations = new Vector2[]
	{
		new Vector2(39, 0), new Vector2(641, 0)
	};
	
	public final static int MODE_GRID = 0;
	public final static int MODE_LEFT = 1;
	public final static int MODE_RIGHT = 2;

    public boolean selected = false;

    /**
     * Number of spell buttons per panel, numbered 1 to 5 in the widget names.
     */
    public static final int MAX_SPELLS = 5;

    /**
     * Each constant's ordinal indexes widgetLocations, so the order here must match that array
     * entry for entry.
     */
    enum WidgetIndex
    {
        TurnFlame, TurnTop, StatusEffect1, StatusEffect2, StatusEffect3, StatusEffectPad, AttackRating, DefRating
    }

    Vector2 GetInfoLocations(int index) { return infoLocations[index]; }

    /**
     * Used only when mirroring the second panel: the TurnFlame and TurnTop entries are absolute
     * positions, while the rest are offsets added to or subtracted from a widget's current x.
     */
    Vector2 widgetLocations[] = new Vector2[] { new Vector2(5, 39), new Vector2(-230, -8), new Vector2(95, 0), new Vector2(65, 0), new Vector2(5, 0), new Vector2(72, 0), new Vector2(88, 0), new Vector2(88,0) };
    Vector2 GetWidgetLocations(WidgetIndex index) { return widgetLocations[index.ordinal()]; }
    public BattleGroundView GetWorld()
    {
        // The cast holds because OnOpen passes a BattleGroundView to SetWorld.
        return (BattleGroundView)super.GetWorld();
    }
	
	public BattleGameMenu()
	{
		Initialize("Assets\\Screens\\BattleGameMenu.xml");
	}

    /**
     * Counts nested show requests. A count of -1 means idle and is raised to 0 before the
     * increment, so the first call yields 1. Only the call that finds no thread starts one; later
     * calls just add to the count.
     */
    public void ShowStealthHalo()
    {
        if (stealth_count < 0) stealth_count = 0;
        stealth_count++;
        if (stealth_thread == null)
        {
            stealth_thread = Scheduler.AddChildThread(this, new Runnable()
        	  {
                  public void run()
                  {
                      // Loops while the menu is open: the halo fades up, holds 2.5 s, fades down
                      // and holds 2.5 s. An interrupted sleep is ignored and the loop carries on.
                      while (IsOpen())
                      {
                          MenuHelpers.FadeUpWidget(stealth_thread, SCREENS.MenuLabel.EFFECTS, "icon_fullscreen_halo", 0.2f, 0.5f, 0.12f);
                          try
                          {
                              Thread.sleep(2500);
                          }
                          catch (Exception e)
                          {

                          }
                          MenuHelpers.FadeDownWidget(stealth_thread, SCREENS.MenuLabel.EFFECTS, "icon_fullscreen_halo", 0.5f, 0.2f, 0.12f);

                          try
                          {
                              Thread.sleep(2500);
                          }
                          catch (Exception e)
                          {

                          }
                      }
                      // Once the menu has closed, the halo is forced fully transparent.
                      Menu.set_alpha(SCREENS.EffectsMenu(), "icon_fullscreen_halo", 0);
                  }
                  
              });
        }
    }
    protected SchedulerThread stealth_thread;
    /**
     * -1 means idle. HideStealthHalo lowers it and stops the thread when it reaches 0.
     */
    int stealth_count = -1;
    /**
     * Pairs with ShowStealthHalo. Two shows give a count of 2; the first hide gives 1 and leaves
     * the halo looping, and the second gives 0 and stops it. An extra hide only moves the count
     * between 0 and -1, because the thread is already null. Stopping all threads for this object
     * also ends any other child thread of this menu. The effects menu hides its halo on every
     * call, whatever the count.
     */
    public void HideStealthHalo()
    {
        if (stealth_count >= 0) stealth_count--;
        else stealth_count = 0;
        if (stealth_thread != null && stealth_count == 0)
        {
            Scheduler.StopThread(stealth_thread);
            Scheduler.StopAllThreadsForObject(this);
            stealth_thread = null;
        }
        SCREENS.EffectsMenu().HideStealthHalo();
    }

    /**
     * Opens the client's panel at its slot position and mirrors it for slot 1. It then brings the
     * battle and effects menus to the front so the panel sits beneath them. The client is stored
     * in clients only after this setup.
     */
    public void SetClientInfo(int index, BattleGroundPlayer client)
    {
    	PlayerInfoMenu menu = SCREENS.Get(client);
        menu.SetClient(client);

        menu.hero = client.hero;
        menu.Open(GetInfoLocations(index));
        SetupPlayerInfo(index, client);
        SCREENS.BattleGameMenu().MoveToFront();
        SCREENS.EffectsMenu().MoveToFront();

        clients[index] = client;
    }

	
	public boolean IsPopupsEnabled()
	{
        return true;
    }
	
	/**
	 * Forwards the start-of-turn event to each slot's info panel.
	 */
	public void OnEventStartTurn(StartTurn evt)
	{
        for (BattleGroundPlayer client : clients)
        {
            SCREENS.Get(client).StartTurn(evt);
        }
    }

    // Mirrors the second player's info panel; done only once per menu.
    protected  void SetupPlayerInfo(int index, BattleGroundPlayer client)
    {
        PlayerInfoMenu menu = SCREENS.Get(client);
        
        // IsSetUp is stored on the panel, so this guard also stops RefreshClientMenus from
        // applying the offsets a second time and doubling them.
        if (index != 1 || menu.IsSetUp) return;
        
        set_image_flip(menu, "icon_portrait", true);
        set_image_flip(menu, "icon_turn_top", true);
        set_image(menu, "icon_weapon1_ready", "img_weaponbutton_ready_player2");
        set_image(menu, "icon_weapon2_ready", "img_weaponbutton_ready_player2");

        Vector2 turn_flame = GetWidgetLocations(WidgetIndex.TurnFlame);
        Vector2 turn_top = GetWidgetLocations(WidgetIndex.TurnTop);
        set_widget_position(menu, "icon_turn_flame", (short)turn_flame.x, (short)turn_flame.y);
        set_widget_position(menu, "icon_turn_top", (short)turn_top.x, (short)turn_top.y);

        
        
        for (int i = 1; i <= MAX_SPELLS; i++)
        {
        	set_image(menu, String.format("icon_spell%s_ready", i), String.format("img_spellbutton%s_ready_player2", i));
        }
        
        
        Vector2 ep1 = GetWidgetLocations(WidgetIndex.StatusEffect1);
        Vector2 ep2 = GetWidgetLocations(WidgetIndex.StatusEffect2);
        Vector2 ep3 = GetWidgetLocations(WidgetIndex.StatusEffect3);



        // Status icons move in three bands: 1-4 by StatusEffect1 (+95), 5-8 by StatusEffect2 (+65)
        // and the rest by StatusEffect3 (+5). For example, icon 6 at x 100 moves to 165, and its
        // highlight follows to the same spot.
        for (int i = 1; i <= PlayerInfoMenu.MAX_STATUS_EFFECTS; i++)
        {
            short t1x = get_widget_x(menu, String.format("icon_statuseffect%s", i));
            short t1y = get_widget_y(menu, String.format("icon_statuseffect%s", i));
            int t2x;
            if (i < 5)
            {
                t2x = (int)(t1x + ep1.x);
            }
            else if (i < 9)
            {
                t2x = (int)(t1x + ep2.x);
            }
            else
            {
                t2x = (int)(t1x + ep3.x);
            }
            set_widget_position(menu, String.format("icon_statuseffect%s", i), (short)t2x, t1y);
            set_widget_position(menu, String.format("icon_statuseffect%s_highlight", i), (short)t2x, t1y);
        }

        {
        	Vector2 loc = GetWidgetLocations(WidgetIndex.StatusEffectPad);
            short x = get_widget_x(menu, "pad_statuseffect");
            short y = get_widget_y(menu, "pad_statuseffect");
            set_widget_position(menu, "pad_statuseffect", (short)(x + loc.x), (short)(y + loc.y));
        }


        {
        	Vector2 loc = GetWidgetLocations(WidgetIndex.AttackRating);
            short x1 = get_widget_x(menu, "icon_attackrating");
            short y1 = get_widget_y(menu, "icon_attackrating");
            
            // Attack widgets shift left by 88. The icon and its pad both take the icon's new x,
            // the value text takes its own x minus 88, and all three take the icon's y.
            int x2 = (int)(x1 - loc.x);
            short x3 = get_widget_x(menu, "str_attack_value");
            int x4 = (int)(x3 - loc.x);

            set_widget_position(menu, "icon_attackrating", (short)x2, y1);
            set_widget_position(menu, "pad_attackrating", (short)x2, y1);
            set_widget_position(menu, "str_attack_value", (short)x4, y1);
        }
        {
        	// Defence widgets get the same 88-pixel left shift, with the pad and text handled as
        	// for attack.
        	Vector2 loc = GetWidgetLocations(WidgetIndex.DefRating);
            short x1 = get_widget_x(menu, "icon_defrating");
            short y1 = get_widget_y(menu, "icon_defrating");
            
            int x2 = (int)(x1 - loc.x);
            short x3 = get_widget_x(menu, "str_def_value");
            int x4 = (int)(x3 - loc.x);

            set_widget_position(menu, "icon_defrating", (short)x2, y1);
            set_widget_position(menu, "pad_defrating", (short)x2, y1);
            set_widget_position(menu, "str_def_value", (short)x4, y1);
        }
        menu.IsSetUp = true;
    }

	@Override public MessageStatus OnOpen()
	{
        offsetOverride = true;

        // A new view is built each time the screen opens, and OnClose destroys it.
        view = (BattleGroundView)GameObjectManager.Construct(GameObjectType.BGND);

        SetWorld(view);

        MenuHelpers.StopUpdatingWidgets();
        // Effects stay in front of the battle screen, while the background, backdrop and
        // item-activation menus are pushed behind it. Each menu is opened only if it is not
        // already open.
        if (!SCREENS.EffectsMenu().IsOpen())
            SCREENS.EffectsMenu().Open();
        SCREENS.EffectsMenu().MoveToFront();

        if (!SCREENS.BattleGameMenuBackground().IsOpen())
            SCREENS.BattleGameMenuBackground().Open();
        SCREENS.BattleGameMenuBackground().MoveToBack();

        if (SCREENS.IsOpen(SCREENS.MenuLabel.BACKDROP))
            SCREENS.BackdropMenu().MoveToBack();
        
     // Make sure item activation menu is open.
        if (!SCREENS.ItemActivationMenu().IsOpen())
        	SCREENS.ItemActivationMenu().Open();
        
        SCREENS.ItemActivationMenu().MoveToBack();
        
        MusicManager.GetInstance().SetState(MusicState.BATTLE_START);
        
        

        return super.OnOpen();
    }
	/**
	 * Back opens the pause menu and still falls through to the cheat checks and the base handler.
	 * Cheat keys act only when Battles reports this side as host.
	 */
	public MessageStatus OnKey(long key)
	{
		// Pause key opens the pause menu.
		if (key == SageInterface.BACK_BUTTON)
		{
			OpenPauseMenu();
		}
		
	    if (PQ2.DEBUG_CHEATS)
	    {

	        if (key == SageInterface.CHEAT_RIGHT_WIN)
	        {
	            if (Battles.IsHost())
	                Battles.GetHost().CheatBattleWin();
	        }
	        else if (key == SageInterface.CHEAT_RIGHT_LOSE)
	        {
	            if (Battles.IsHost())
	                Battles.GetHost().CheatBattleLose();
	        }
	        else if (key == SageInterface.KEY_F5)
	        {
	            if (Battles.IsHost())
	            {
	                BattleGroundGameLogic gameLogic = Battles.GetHost();
	                // F5 sends five RestoreMana events of 100 each, one per gem colour. Each pool
	                // is named by the lower-cased enum name, so Red becomes "red".
	                for (GemType type : new GemType[] { GemType.Red, GemType.Blue, GemType.Green, GemType.Yellow, GemType.Black })
	                {
	                    RestoreMana me = (RestoreMana)EventManager.Construct(EventManager.EventType.RestoreMana);
	                    me.pool = type.name().toLowerCase();
	                    me.amount = 100;
	                    EventManager.Send(me, gameLogic.ActiveClient().state);
	                }
	            }
	        }
	        else if (key == SageInterface.KEY_F6)
	        {
	            if (Battles.IsHost())
	            {
	                BattleGroundGameLogic gameLogic = Battles.GetHost();
	                // F6 sends a single 5000-point RestoreHealth to the active client.
	                RestoreHealth rh = (RestoreHealth)EventManager.Construct(EventManager.EventType.RestoreHealth);
	                rh.amount = 5000;
	                EventManager.Send(rh, gameLogic.ActiveClient().state);
	            }
	        }

	    }
	    return super.OnKey(key);
	}
    
    // Open pause menu unless the battle is already done.
    private void OpenPauseMenu()
    {
    	if (view.m_bDone) return;
    	
    	SCREENS.PauseMenu().Open("BattleGameMenu", new TwoBooleanDelegate()
    	{
    		public void invoke(boolean quit, boolean save)
    		{
    			// The save flag is not read. Quitting cancels the battle through Battles.
    			if (quit)
    			{
    				Battles.CancelBattle(true);
    			}
    			else
    			{
    				// Reload the hint of the battle screen.
    				view.HideHint();
    				view.ShowHint();
    			}
    		}
    	});
    }

    /**
     * Teardown order: stop FX, close the background and item-activation menus and strip their
     * widgets, animations and window links, then close and destroy each client's panel and object.
     * After that it resets spells and the halo, destroys the view, and finally stops threads and
     * particle systems.
     */
    @Override public MessageStatus OnClose()
    {
        FXContainerManager.StopAll();

        // Destroy effects.
        SCREENS.EffectsMenu().DestroyEffects();
        

        MenuHelpers.StopUpdatingWidgets();

        {
            Menu screen = SCREENS.Get(SCREENS.MenuLabel.BATTLEGAME_BG);
            SCREENS.Close(SCREENS.MenuLabel.BATTLEGAME_BG);
            screen.CleanupWidgets();
            screen.ClearAnimations();
            screen.ClearWindowLinks();
        }

        SCREENS.EffectsMenu().Close();
        
        {
            Menu screen = SCREENS.Get(SCREENS.MenuLabel.ITEM_ACTIVATE);
            SCREENS.Close(SCREENS.MenuLabel.ITEM_ACTIVATE);
            screen.CleanupWidgets();
            screen.ClearAnimations();
            screen.ClearWindowLinks();
        }

        for (BattleGroundPlayer client : clients)
        {
            SCREENS.Close(client);
            GameObjectManager.Destroy(client);
        }

        // Empties both slots for the next opening.
        clients = new BattleGroundPlayer[2];

        SPELLS.ResetSpellInstances();

        // HideStealthHalo only lowers the count by one, so the thread and count are reset directly
        // below as well.
        HideStealthHalo();

        GameObjectManager.Destroy(view);
        view = null;
        SetWorld(null);
        // Manually stop all sub threads of this menu.
        Scheduler.StopAllThreadsForObject(this);
        stealth_thread = null;
        stealth_count = -1;
        
    	// Free all particle systems of the battle screen.
        cParticleRenderer.DumpParticleDefinitions();
        cParticleRenderer.ClearParticleSystems();
        return super.OnClose();
    }
	
	public boolean IsLocalMultiplayer()
    {
        // True only when both clients are local and neither is an NPC, and it reads both slots, so
        // both must be filled.
        return (clients[0].local && clients[1].local && !clients[0].npc && !clients[1].npc);
    }
	/**
	 * Moves a filled slot's panel back to its home position only if its x or y differs, then calls
	 * SetupPlayerInfo again, which does nothing once the panel is mirrored.
	 */
	public void RefreshClientMenus()
    {
        for (int i = 0; i < clients.length; i++)
        {
        	Vector2 pt = GetInfoLocations(i);
            BattleGroundPlayer client = clients[i];
            if (client != null)
            {
                if (pt.x != SCREENS.Get(client).GetX() || pt.y != SCREENS.Get(client).GetY())
                    SCREENS.Get(client).Move((short)pt.x, (short)pt.y);
                SetupPlayerInfo(i, client);
            }
        }
    }

	@Override public void OnRefresh()
	{
        // Redraw is handed entirely to the battle view.
        view.RefreshView();
    }
	
	public void SetGameName(String name)
    {
        set_text(this, "str_heading", name);
    }
	public void SetGameInfo(Layout layout, java.util.HashMap<GemType, Integer> gemCensus, int turn)
    {
    }

}
