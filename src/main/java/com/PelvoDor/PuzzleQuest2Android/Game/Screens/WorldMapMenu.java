/*
 * Runs the world map screen: it loads one room into a WorldMapView with a WorldMapHero, drives the
 * HUD widgets and the circular micro map, and delivers the hero's quest feedback. Load must run
 * first, since it sets up the world, hero state, room definition and feedback lists that OnOpen,
 * OnRefresh and ProcessMessages read. OnOpen starts a static background loop that calls
 * ProcessMessages every 500 ms while the world map is open; OnClose destroys the world and stops
 * the menu's child threads. Quest messages are split into modal ones, shown one per pass when
 * IsReadyForModalQuestFeedback finds no blocking menu, and modeless ones, flushed as timed banners
 * by GiveFeedback. ProcessMessages and ShowMinimap share the inherited lockObject, and static
 * flags let the minimap load hold back modal feedback.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import android.graphics.Point;
import android.os.SystemClock;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.QuestMessage;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.Minimap;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.MinimapRoomLoc;
import com.PelvoDor.PuzzleQuest2Android.Game.Minimaps.Minimaps;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Inventory;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.PuzzleHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.SchedulerThread;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS.MenuLabel;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RoomType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.FeedbackManager;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapHero;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.xUSERASSETFUNCTION;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.CustomPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.NISMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TwoBooleanDelegate;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorldMapMenu extends IGameMenu {
	protected boolean minimap;
	boolean ignoreJoystick;
	int lastMessageTime;
	public WorldMapHero hero;

	public static final int DEAD_ZONE_VALUE = 96;

	/**
	 * Single BlitOptions reused by every DrawImage call; it is reset before each use, so settings
	 * never carry over between images.
	 */
	BlitOptions opt = null;

	public WorldMapMenu() {
		opt = new BlitOptions();
		
		Initialize("Assets\\Screens\\WorldMapMenu.xml");
		
		// AD_CENTER, AD_ALIGN and AD_HIDE_DELAY (6000) are the arguments ProcessMessages passes to
		// PuzzleQuest2.showBanners after it opens a quest banner.
		MENU_AD_LEVEL = 2;
		AD_ALIGN = 10;
		AD_CENTER = true;
		AD_HIDE_DELAY = 6000;
	}

	public void OnAnimQuesttext_fadein(int eventId) {
	}

	/**
	 * Event 1 of the fade-out animation hides the quest text widget, so it stays hidden once faded
	 * rather than lingering at zero alpha.
	 */
	public void OnAnimQuesttext_fadeout(short eventId) {
		if (eventId == 1) {
			hide_widget(this, "str_questtext");
		}
	}
	
	int numHiddenObjects;
	
	/**
	 * Saving waits until no blocking menu is open and no modal message is pending; ProcessMessages
	 * uses this to defer a required save until feedback has been shown.
	 */
	private boolean CanSave() {
		return IsReadyForModalQuestFeedback() && modalQuestFeedback.size() <= 0;
	}
	
	/**
	 * Returns true only when neither static block flag is set and none of the listed menus is
	 * open: loading screens, banner, dialogs, conversation, cutscene, hero menus, minimap or any
	 * puzzle. It gates each modal message, the modeless flush and ShowMinimap.
	 */
	public static boolean IsReadyForModalQuestFeedback() {
		if (WorldMapMenu.MM_NOT_READY_FOR_MQF) {
			return false;
		}

		if (WorldMapMenu.NOT_READY_FOR_MQF) {
			return false;
		}

		if (SCREENS.IsOpen(MenuLabel.CUSTOM_LOAD))
			return false;
		if(SCREENS.IsOpen(MenuLabel.BLANK_LOAD))
			return false;
		if(SCREENS.IsOpen(MenuLabel.EMPTY_LOAD))
			return false;
		
		if (Global.IsOpen(MenuLabel.QUEST_BANNER))
			return false;

		if (YesNoMenu.IsYesNoMenuOpen())
			return false;
		
		if (cMessageMenu.IsMessageMenuOpen())
			return false;
		
		if (ConversationMenu.GetInstance().IsOpen())
			return false;
		
		if (NISMenu.IsOpened())
			return false;
		
		if (NISMenu.IsOpening())
			return false;
		
		if (Global.IsOpen(MenuLabel.QUEST_FEEDBACK))
			return false;
		
		if (Global.IsOpen(MenuLabel.QUEST_REWARDS))
			return false;
		
		if (Global.IsOpen(MenuLabel.SAVE))
			return false;
		
		if (Global.IsOpen(MenuLabel.LEVEL_UP))
			return false;
		
		if (Global.IsOpen(MenuLabel.LOOT))
			return false;
		
		if (Global.IsOpen(MenuLabel.INVENTORY))
			return false;
		
		if (Global.IsOpen(MenuLabel.UPGRADE))
			return false;

		if (Global.IsOpen(MenuLabel.QUESTLOG))
			return false;

		if (Global.IsOpen(MenuLabel.SPELLBOOK))
			return false;
		
		if (Global.IsOpen(MenuLabel.MINIMAP))
			return false;
		
		// Any open puzzle menu from PuzzleHelpers.PuzzlesList blocks feedback, so banners never
		// appear over a running minigame.
		for (MenuLabel lbl : PuzzleHelpers.PuzzlesList) {
			if (Global.IsOpen(lbl)) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Room definition read in Load; its level string selects the micro map data and decides
	 * whether the minimap is offered.
	 */
	RoomType areaDef;
	WorldMapNode location;
	/**
	 * Active hero captured by Load; quest feedback is pulled from it and search and save state are
	 * written to it.
	 */
	protected Hero state;
	/**
	 * FIFO of modal messages; ProcessMessages shows at most the head entry per pass.
	 */
	protected ArrayList<QuestMessage> modalQuestFeedback;
	/**
	 * Modeless messages gathered until ProcessMessages flushes them all at once through
	 * GiveFeedback.
	 */
	protected ArrayList<QuestMessage> modelessQuestFeedback;
	boolean roomTransitionPending;
	SchedulerThread popupThread;
	/**
	 * True when modeless messages have been added since the last flush; the flush only happens
	 * while it is set.
	 */
	protected boolean queued = false;
	
	static final int MODE_MAP = 0;
	static final int MODE_HERO = 1;
	
	/**
	 * On a child thread owned by this menu, inserts one banner; FeedbackManager returns its
	 * display time in ms as x and its FX container id as y, and the thread sleeps that long before
	 * stopping the container. A null title or type shows nothing.
	 */
	public void GiveFeedback(final String title, final String subtitle, final String type, final String _icon) {
		if (title == null || type == null) 
			return;
		
		Scheduler.AddChildThread(this, new Runnable() {
			public void run() {
				Point banner = FeedbackManager.GetInstance().Insert(title, subtitle, type, _icon);
				int delay = banner.x;
				int containerId = banner.y;
				
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				FXContainerManager.Stop(containerId, false);
	    	}
		}, "ProcessMessages");
	}
	
	/**
	 * Drains the given list from the front on a child thread. Each titled message gets its own
	 * banner thread and the drain waits 1 s before the next, so banners are staggered one second
	 * apart; untitled messages only run their action, at once. Actions run only while hero is set.
	 */
	public void GiveFeedback(final ArrayList<QuestMessage> qmlist) {
		Scheduler.AddChildThread(this, new Runnable() {
			public void run() {
				while (qmlist != null && qmlist.size() > 0) {
					final QuestMessage qm = qmlist.get(0);
					qmlist.remove(0);
					
					if (qm != null) {
						if (qm.title != null && qm.type != null) {
							Scheduler.AddChildThread(WorldMapMenu.this,new Runnable() {
								public void run() {
									Point banner = FeedbackManager.GetInstance().Insert(qm.title, qm.subtitle, qm.type, qm.icon);
									int delay = banner.x;
									int containerId = banner.y;
									
									// The action receives the world and the hero's current
									// location, and runs on the banner thread while the banner is
									// showing.
									if (qm.action != null && hero != null) {
										qm.action.invoke(GetWorld(), hero.location);
									}
									
									try {
										Thread.sleep(delay);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									
									FXContainerManager.Stop(containerId, false);
								}
							}, "ProcessQuestMessage");
							
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						} else {
							if (qm.action != null && hero != null) {
								qm.action.invoke(GetWorld(), hero.location);
							}
						}
					}
				}
				
				// Once drained, the active quest line is shown again, unless a quest banner or
				// feedback menu is open, which would cover it.
				if (SCREENS.IsOpen(MenuLabel.QUEST_BANNER)) {} else {
					if (SCREENS.IsOpen(MenuLabel.QUEST_FEEDBACK)) {} else {
						Hero h = HeroManager.GetActiveHero();
						ShowActiveQuest(h, h.activeQuest, true);
					}
				}
			}
		}, "ProcessMessages");
	}
	
	/**
	 * The hint sits 4 px right of and below the point; with PrimaryWidget given, the point is
	 * relative to that widget and the screen offset is added horizontally. Example: x=10, widget
	 * x=100, offset 0 gives hx=114. The id, cast to int, is the popup id RemoveHint closes.
	 */
	public void AddHint(String text, short x, short y, String PrimaryWidget, long id) {
		int hx = x + 4, hy =  y + 4;
		
		if (PrimaryWidget != null) {
			hx += get_widget_x(this, PrimaryWidget);
			hx += Global.GetScreenOffset();
			hy += get_widget_y(this, PrimaryWidget);
		}

		cPopupMenu.OpenCustomPopupMenu("//TITLE/0/font_uitext//", 
				String.format("//%s//", cTextSystem.translate_text(text)), 
				hx, hy, 3, 0, "WorldMapMenu", (int)id);
		
		CustomPopupMenu.HideBG();
	}
	
	/**
	 * Builds a WMAP game object and installs it as this menu's world; Load calls this before
	 * loading the room into it.
	 */
	public void CreateWorld() {
		SetWorld(GameObjectManager.Construct(GameObjectType.WMAP));
	}
	
	/**
	 * A missing asset is skipped silently; the scale is applied uniformly and the tint is always
	 * white.
	 */
	protected void DrawImage(String name, int x, int y, int w, int h, float s, float r) {
		Asset asset = AssetManager.raw_assets.GetAsset(name);
		opt.resetAll();
		opt.setDestination(x, y, w, h);
		opt.setScale(s, s);
		opt.setRotation(r);
		opt.setColor(Color.White);
		
		if (asset != null) {
			asset.Draw(opt);
		}
	}

	/**
	 * Ignored while a conversation or loading screen is open, and while a node transition runs.
	 * Otherwise opens the pause menu; on quit it closes the map, resets the music and goes through
	 * a loading screen to the single player menu.
	 */
	public void EndCampaign() {
		if (ConversationMenu.GetInstance().IsOpen()) {
			return;
		}
		
		if (SCREENS.CustomLoadingMenu().IsOpen()) {
			return;
		}
		
		TwoBooleanDelegate onPauseClosed = new TwoBooleanDelegate() {
			@Override
			public void invoke(boolean quit, boolean save) {
				if (quit) {
					BasicFunc func = new BasicFunc() {
						@Override
						public void invoke() {
							// Clearing the static flag first ends the background message loop at
							// its next check, so it stops calling ProcessMessages on a closed
							// menu.
							worldmap_process_thread_on = false;
							SCREENS.WorldMapMenu().Close();
							SystemClock.sleep(1000);
							MusicManager.GetInstance().SetState(MusicState.MENU);
							
							BasicFunc onLoaded = new BasicFunc() {
								@Override
								public void invoke() {
									SCREENS.Close(MenuLabel.CUSTOM_LOAD);
									SCREENS.SinglePlayerMenu().Open();
								}
							};
							
							// The loading screen is labelled with the class name of the hero's
							// current location.
							SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", HeroManager.GetActiveHero().currentLocation.getClassName(), onLoaded);
						}
					};
					
					// With save set, func goes to the save menu instead of running at once.
					if (save) {
						SCREENS.SaveMenu().Display(func);
					} else {
						func.invoke();
					}
				}
			}
		};
		
		if (!WorldMapNode.isTransitioning())
			SCREENS.PauseMenu().Open("WorldMapMenu", onPauseClosed);
	}

	/**
	 * Treats the room rectangle as a circle with radius half its longer side and tests overlap
	 * with the micro map circle held in microMapData. Example: 20x10 room at (100,100) has centre
	 * (110,105), radius 10; micro map centre (200,105), radius 80; distance 90 <= 90, so it is
	 * drawn.
	 */
	private boolean inMicroMap(int x, int y, int w, int h) {
		float cx = x + w / 2.0F;
		float cy = y + h / 2.0F;
		int r = (w > h ? w : h) >> 1;
		
		// Very simple circle collision test
		float dx = microMapData.x - cx;
		float dy = microMapData.y - cy;

		return (float) Math.sqrt(dx * dx + dy * dy) <= (r + microMapData.z);
	}

	/**
	 * True only while the loop runs, the world map is open and the loop is inside a
	 * ProcessMessages call.
	 */
	public static boolean isProcessing() {
		return worldmap_process_thread_on && Global.IsOpen(MenuLabel.WORLDMAP) && PROCESSING; 
	}

	public void Load(RoomID currentLocation, RoomID currentNode, DoorDirectionType direction) {
		Load(currentLocation, currentNode, direction, false);
	}

	/**
	 * Order matters: the world is created and loaded before the hero exists, the hero is placed
	 * before LoadPostHeroSetup, and the node is told of arrival last. Both feedback lists are
	 * recreated, so messages still pending from the previous room are dropped.
	 */
	public void Load(RoomID currentLocation, RoomID currentNode, DoorDirectionType direction, boolean enable_movement) {
		modalQuestFeedback = new ArrayList<QuestMessage>();
		modelessQuestFeedback = new ArrayList<QuestMessage>();
		areaDef = ResourceManager.ReadRoomMeta(currentLocation);
		state = HeroManager.GetActiveHero();

		state.currentLocation = currentLocation;
		state.currentNode = currentNode;
		
		CreateWorld();
		GetWorld().Load(currentLocation, currentNode, areaDef);
		hero = (WorldMapHero)GameObjectManager.Construct(GameObjectType.WMHR);
		hero.SetWorld(GetWorld());
		hero.TeleportTo(currentNode);
		hero.SetFacingDirection(direction);
		hero.speed = 2;
		GetWorld().LoadPostHeroSetup(currentLocation, currentNode);
		// The node is looked up after post-hero setup and cast to WorldMapNode; OnHeroArrived gets
		// the hero state, not the map hero object.
		location = (WorldMapNode)GetWorld().graph.GetNode(currentNode);
		location.OnHeroArrived(state);
		
		// The entry walk animation plays only when enable_movement is set; the three-argument Load
		// passes false.
		if (enable_movement) {
			hero.StartRoomEntryAnimation(GetWorld(), currentNode, direction);
		}
		
		// The music manager receives the room, VERLOREN_SAFE_QUEST_ID and the hero; OnClose clears
		// the same fields.
		MusicManager.GetInstance().m_bWMMUpdate = true;
		MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
		MusicManager.GetInstance().room_def_queue = areaDef;
		MusicManager.GetInstance().town_cleared_quest = VERLOREN_SAFE_QUEST_ID;
		MusicManager.GetInstance().town_cleared_hero = state;
		
		// On the first campaign visit the intro conversation is queued as the first modal message,
		// so it opens only once no blocking menu remains; closing it marks the intro as played, so
		// later loads skip it.
		if (!state.HasIntroConversationBeenPlayed()) {
			MessageAction openIntro = new MessageAction() {
				@Override
				public void invoke(Object... params) {
					BasicFunc onIntroClosed = new BasicFunc() {
						@Override
						public void invoke() {
							state.SetIntroConversationCompleted();
						}
					};
					
					ConversationMenu.GetInstance().Open("Assets/Conversations/START_CAMPAIGN.xml", state.GetName(), state.GetConversationPortrait(),
							state.GetGenderForConversation(), "", "", "", onIntroClosed, Global.GetScreenWidth()/2, Global.GetScreenHeight()/2);
				}
			};
			
			modalQuestFeedback.add(new QuestMessage(true, openIntro));
		}

		// Rebuilt on each Load with the effects and compass menus, the two menus OnOpen opens on
		// top of this screen.
		VALID_FRONT_MENUS = new HashMap<Menu, Boolean>();
		VALID_FRONT_MENUS.put(SCREENS.EffectsMenu(), true);
		VALID_FRONT_MENUS.put(SCREENS.WorldMapCompassMenu(), true);
		
		// Snapshot of the hero's visited rooms; OnDrawMicromap draws only rooms contained in this
		// list.
		roomVisited = new ArrayList<RoomID>();
		
		for (RoomID room : state.visitedRooms) {
			roomVisited.add(room);
		}
	}

	@Override
	public WorldMapView GetWorld() {
		return (WorldMapView)super.GetWorld();
	}

	/**
	 * Turns the minimap button off for four levels, registers the micro map draw callback and sets
	 * the HUD texts. viewBounds is how far the world view exceeds the menu, e.g. a 2048-wide view
	 * in a 1024-wide menu gives 1024.
	 */
	public void OnRefresh() {
		Hero state = HeroManager.GetActiveHero();
		final WorldMapView world = GetWorld();
		minimap = true;

		// These four levels lose the minimap button; the micro map itself is governed separately
		// by LevelType.minimap.
		if ("LVL0".equals(areaDef.level) ||
			"LVL4".equals(areaDef.level) ||
			"LVL8".equals(areaDef.level) ||
			"LVL9".equals(areaDef.level))
		{
			minimap = false;
		}
		
		hide_widget(this, "icon_inventory_highlight");
		hide_widget(this, "icon_spellbook_highlight");
		hide_widget(this, "icon_questlog_highlight");
		hide_widget(this, "icon_search_highlight");
		hide_widget(this, "icon_minimap_highlight");
		hide_widget(this, "icon_search_gray");

		if (minimap) {
			activate_widget(this, "icon_minimap_maparea");
			activate_widget(this, "butt_minimap");
		} else {
			hide_widget(this, "icon_minimap_maparea");
			hide_widget(this, "butt_minimap");
		}
		
		// Registered on each refresh; OnClose registers null under the same name to detach it.
		AssetManager.raw_assets.AddUserFunction("OnDrawMicromap", new xUSERASSETFUNCTION() {
			@Override
			public void invoke(int sortId, BlitOptions options) {
				OnDrawMicromap();
			}
		});

		if (world.GetView() != null) {
			Rectangle bbox = world.GetView().GetBoundingBoxLocal();
			viewBoundsX = bbox.Width - GetWidth();
			viewBoundsY = bbox.Height - GetHeight();
		} else {
			Global.WRITELINE("ERROR: WorldMapMenu.OnRefresh: view not set for world!");
		}

		if (PQ2.DEBUG_CHEATS) {
			String title = cTextSystem.GetInstance().GetText(world.GetRoomName()) + " " + world.location;
			set_text(this, "str_heading", title);
		} else {
			set_text(this, "str_heading", world.GetRoomName());
		}

		set_text_raw(this, "str_level", String.valueOf(state.level));
		set_widget_position(this, "str_level", (short)41, (short)457);
		
		// The percentage is floored before display, e.g. 67.9 shows as 67.
		long progress = (long)Math.floor(state.GetExperienceData().percent_progress);
		set_progress(this, "prog_xp", progress);

		UpdateSearchability();
		SetWounds(state.wounds);
	}
	
	/**
	 * Back opens the pause menu through EndCampaign, and the key is still passed to the base menu.
	 */
	public MessageStatus OnKey(long key) {
		if (key == SageInterface.BACK_BUTTON) {
			EndCampaign();
		}
		
		return super.OnKey(key);
	}

	public MessageStatus OnTimer(long tick) {
		return super.OnTimer(tick);
	}
	
	/**
	 * With hidden objects present, enables search and pushes a hint message onto the hero, which
	 * ProcessMessages later delivers; each call with hidden objects pushes another such message.
	 */
	public void UpdateSearchability() {
		WorldMapView world = GetWorld();
		if (world.HiddenObjectsExist()) {
			activate_widget(this, "butt_search");
			hide_widget(this, "icon_search_gray");
			QuestMessage message = new QuestMessage();
			message.title = "[MAP_HINT_HIDDENOBJECTSINROOM]";
			message.subtitle = "[MAP_HINT_USESEARCHGAME]";
			message.type = "gain";
			state.PushQuestFeedback(message);
		} else {
			deactivate_widget(this, "butt_search");
			activate_widget(this, "icon_search_gray");
		}
	}

	/**
	 * Makes the three compass widgets cover exactly the minimap area of this menu.
	 */
	public void PositionCompassMenu() {
		short x1 = get_widget_x(this, "icon_minimap_maparea");
		short y1 = get_widget_y(this, "icon_minimap_maparea");
		short w1 = get_widget_w(this, "icon_minimap_maparea");
		short h1 = get_widget_h(this, "icon_minimap_maparea");

		Menu compass = SCREENS.WorldMapCompassMenu();
		set_widget_position(compass, "WorldMapCompassMenuWorldIcon", x1, y1);
		set_widget_position(compass, "WorldMapCompassMenuWorldPad", x1, y1);
		set_widget_position(compass, "WorldMapCompassMenuEffectIcon", x1, y1);

		set_widget_size(compass, "WorldMapCompassMenuWorldIcon", w1, h1);
		set_widget_size(compass, "WorldMapCompassMenuWorldPad", w1, h1);
		set_widget_size(compass, "WorldMapCompassMenuEffectIcon", w1, h1);
	}
	
	/**
	 * Skipped for levels without a minimap. The circle centre is the area's middle and its radius
	 * half the longer side: area (10,20) sized 200x180 gives centre (110,110), radius 100. The
	 * mask uses stencil 4, the value OnDrawMicromap masks against.
	 */
	protected void SetupMicromap() {
		LevelType level = (LevelType) Global.require(String.format("LevelData.%s", areaDef.level));

		if (!level.minimap)
			return;
		
		short x1 = get_widget_x(this, "icon_minimap_maparea");
		short y1 = get_widget_y(this, "icon_minimap_maparea");
		short w1 = get_widget_w(this, "icon_minimap_maparea");
		short h1 = get_widget_h(this, "icon_minimap_maparea");
		
		Vector2 position = new Vector2(x1 + (w1 / 2), y1 + (h1 / 2));
		GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_Worldmap_mask");
		
		view.SetSortingValue(10000);
		view.SetStencil(4);

		microMapData.x = position.x;
		microMapData.y = position.y;
		int r1 = w1 > h1 ? w1 : h1;
		microMapData.z = r1 >> 1;
		
		GetWorld().AddOverlay("micromapMask", view, position);
	}

	/**
	 * x and y hold the micro map centre and z its radius, in screen pixels; all zero until
	 * SetupMicromap runs.
	 */
	private Vector3 microMapData = new Vector3();
	
	/**
	 * Scrolls the level map so the current room's centre lands at the middle of the minimap area.
	 * Example: room x1=720, width=144 gives centre 792, virtual 563; with area x=0, w=200,
	 * viewX=100-563=-463. Drawing is stencil-masked to the circle.
	 */
	public void OnDrawMicromap() {
		String levelStr = areaDef.level;
		LevelType level = (LevelType) Global.require(String.format("LevelData.%s", levelStr));

		if (!level.minimap)
			return;

		int scrollX, scrollY, viewX, viewY;

		Hero state = HeroManager.GetActiveHero();
		RoomID room = state.currentLocation;
		Minimap map = Minimaps.Get(levelStr);
		MinimapRoomLoc currentRect = map.get(room);
		MinimapRoomLoc textureRect;

		// A room absent from the minimap data leaves the map unscrolled.
		if (currentRect != null) {
			scrollX = convert_hdtv_to_virtual_x(currentRect.x1 + (currentRect.width / 2));
			scrollY = convert_hdtv_to_virtual_y(currentRect.y1 + (currentRect.height / 2));
		} else {
			scrollX = 0;
			scrollY = 0;
		}

		short w1 = get_widget_w(this, "icon_minimap_maparea");
		short h1 = get_widget_h(this, "icon_minimap_maparea");
		short x1 = get_widget_x(this, "icon_minimap_maparea");
		short y1 = get_widget_y(this, "icon_minimap_maparea");
		
		viewX = x1 + (w1 / 2) - scrollX;
		viewY = y1 + (h1 / 2) - scrollY;

		if (Global.m_PQ2Activity != null) {
			Global.m_PQ2Activity.EndRend();
		}

		SpriteBatch.BeginMaskPixels(SpriteBatch.BlendState.NonPremultiplied, 4);

		// The level's own RoomID entry gives the rectangle of the whole level image, drawn under
		// the room overlays.
		textureRect = map.get(RoomID.getValueOf(levelStr));

		if(textureRect != null) {
			DrawImage(String.format("img_minimap_%s", levelStr),
					viewX + convert_hdtv_to_virtual_x(textureRect.x1),
					viewY + convert_hdtv_to_virtual_y(textureRect.y1),
					convert_hdtv_to_virtual_x(textureRect.width),
					convert_hdtv_to_virtual_y(textureRect.height), 1.f, 0);
		}

		for(Map.Entry<RoomID, MinimapRoomLoc> pair : map.entrySet()) {
			textureRect = pair.getValue();

			// Entries not flagged as rooms, such as the level entry above, get no overlay.
			if (!textureRect.room)
				continue;
			
			RoomID rid = pair.getKey();

			if (!roomVisited.contains(rid))
				continue;

			int rx = viewX + convert_hdtv_to_virtual_x(textureRect.x1);
			int ry = viewY + convert_hdtv_to_virtual_y(textureRect.y1);
			int rw = convert_hdtv_to_virtual_x(textureRect.width);
			int rh = convert_hdtv_to_virtual_y(textureRect.height);

			if (inMicroMap(rx, ry, rw, rh)) {
				DrawImage(String.format("img_minimap_%s", rid), rx, ry, rw, rh, 1.f, 0);
			}
		}

		// Closes the masked batch and reopens a plain NonPremultiplied batch, so drawing after
		// this callback is not masked.
		SpriteBatch.End();
		SpriteBatch.Begin(SpriteBatch.BlendState.NonPremultiplied);
	}
	
	/**
	 * Scales 1440x1080 coordinates to 1024x768 with truncating integer division; e.g. x 720 gives
	 * 512, y 540 gives 384.
	 */
	protected int convert_hdtv_to_virtual_x(int x) {
		return ((x * 1024) / 1440);
	}

	protected int convert_hdtv_to_virtual_y(int y) {
		return ((y * 768) / 1080);
	}
	
	public void ShowActiveQuest(Hero state, int quest) {
		ShowActiveQuest(state, quest, false);
	}
	
	protected ArrayList<RoomID> roomVisited;
	public HashMap<Menu, Boolean> VALID_FRONT_MENUS;

	/**
	 * Quest 0 or a disabled quest helper fades the line out. Otherwise the text is the quest name
	 * alone when the log is empty, else "name: log", with a space before the colon for language 1.
	 * The fade-in only restarts when the text changed; appear re-activates the widget first.
	 */
	public void ShowActiveQuest(Hero state, int quest, boolean appear) {
		String log = null;
		
		if (quest == 0 || !Global.questHelper) {
			StartAnimation("questtext_fadeout");
			return;
		}

		QuestState qstate = null;
		if(state != null && state.quest_state != null && state.quest_state.get(quest) != null) {
			qstate = state.quest_state.get(quest).GetCurrentState();
		}
		if (qstate != null) {
			if (appear)
				activate_widget(this, "str_questtext");
			
			log = cTextSystem.translate_text(qstate.log);

			if (log == null) {
				log = "";
			}
			
			String previousText = get_text(this, "str_questtext");
			
			if (log == null || "".equals(log)) {
				set_text_raw(this, "str_questtext", cTextSystem.translate_text(Quest.GetQuestName(quest)));
			} else {
				if (cTextSystem.GetInstance().GetLanguage() == 1) {
					set_text_raw(this, "str_questtext", String.format("%s : %s", cTextSystem.translate_text(Quest.GetQuestName(quest)), log));
				} else {
					set_text_raw(this, "str_questtext", String.format("%s: %s", cTextSystem.translate_text(Quest.GetQuestName(quest)), log));
				}
			}

			WorldMapView world = GetWorld();
	
			if (world != null) {
				world.SetNodeAsSelected();
			}
			
			// Null-safe comparison of the old and new text.
			if (previousText == null ? get_text(this, "str_questtext") != null : !previousText.equals(get_text(this, "str_questtext")))
				StartAnimation("questtext_fadein");
		} else {
			StartAnimation("questtext_fadeout");
		}
	}

	public void SetRoomTransitionFlag() {
		roomTransitionPending = true;
	}

	/**
	 * Runs under lockObject. Pulls hero feedback only while no modal message waits, stopping as
	 * soon as one is queued so later ones stay behind it. After the last is pulled, an action-only
	 * message re-enabling movement is appended to whichever list took that last message. Example:
	 * hero holds [modal A, modeless B]; pass 1 queues A, pass 2 shows it, pass 3 moves B plus the
	 * movement message to the modeless list and flushes them.
	 */
	public void ProcessMessages() {
		synchronized (lockObject) {
			if(modalQuestFeedback != null) {
				if (state != null) {
					Hero h = state;
				
					while (modalQuestFeedback.size() == 0 && h.HasQuestFeedback()) {
						QuestMessage qm = h.PopQuestFeedback();
						
						if (qm != null) {
							if (qm.modal) {
								modalQuestFeedback.add(qm);
							
								if (!h.HasQuestFeedback()) {
									MessageAction o = new MessageAction() {
										@Override
										public void invoke(Object... arg0) {
											if (hero != null) {
												hero.EnableMovement();
											}
										}
									};
								
									modalQuestFeedback.add(new QuestMessage(false, o));
								}
							} 
							else 
							{
								modelessQuestFeedback.add(qm);
								queued = true;
								if (!h.HasQuestFeedback()) {
									MessageAction o = new MessageAction() {
										@Override
										public void invoke(Object... arg0) {
											if (hero != null) {
												hero.EnableMovement();
											}
										}
									};
								
									modelessQuestFeedback.add(new QuestMessage(false, o));
								}
							}
						}
					}
				}
			
				// See if we can pop a new window open, if so try to display it.
				if (modalQuestFeedback.size() > 0 && modalQuestFeedback.get(0) != null) {
					// If a blocking menu is open the message stays at the head and is retried next
					// pass.
					if (IsReadyForModalQuestFeedback()) {
						QuestMessage qm = modalQuestFeedback.get(0);
						modalQuestFeedback.remove(0);
					
						if (qm != null) {
							boolean show_ad = false;
						
						    // Prepare banner.
						    if (qm.title != null && qm.subtitle != null) 
						    {
						        SCREENS.QuestBanner().SetupAndOpen(qm.title, qm.subtitle, qm.index);
						    
								// The ad banner is shown only when a quest banner was opened and
								// AD_LEVEL is zero or below.
								if (PuzzleQuest2.AD_LEVEL <= 0) show_ad = true;
						    }

						    if (qm.action != null) 
						    {
						        qm.action.invoke(GetWorld(), hero.location);
						    }
						    
						    if (show_ad)
						    {
						    	PuzzleQuest2.showBanners(AD_CENTER, AD_ALIGN, AD_HIDE_DELAY);
						    }
						} 
					} 

					// Returning here, even when nothing was shown, skips the save check while
					// modal messages are pending.
					return;
				} else if (IsReadyForModalQuestFeedback() && queued && modelessQuestFeedback.size() > 0) {
					// A copy of the modeless list is passed, and GiveFeedback empties that copy
					// from the front on its own thread.
					GiveFeedback(new ArrayList<QuestMessage>(modelessQuestFeedback));
					modelessQuestFeedback.clear();
					queued = false;
				}
			}
			
			Hero _h = HeroManager.GetActiveHero();
			
			// The require-save flag is cleared before the save menu opens, so it is shown once per
			// request.
			if (_h != null && CanSave()) {
				if (_h.GetRequireSave()) {
					_h.SetRequireSave(false);
					SCREENS.SaveMenu().Display(null);
				}
			}
		}
	}
	
	/**
	 * Resets the scroll offsets, opens the effects and compass menus with the micro map mask,
	 * shows the active quest and keeps any loading screen in front.
	 */
	public MessageStatus OnOpen() {
		cDesktop.SetCurrentFocusWindow(this);
		
		Global.HideBackdropMenu();
			
		lastMessageTime = 0;
		viewOffsetX = 0;
		viewOffsetY = 0;
		
		Hero hero = HeroManager.GetActiveHero();
		WorldMapView world = GetWorld();
		
		SCREENS.EffectsMenu().Open();
		SCREENS.EffectsMenu().MoveToFront();
		SetupMicromap();
		SCREENS.WorldMapCompassMenu().Open();
		SCREENS.WorldMapCompassMenu().InitialiseCompass(hero, world);

		ShowActiveQuest(hero, hero.activeQuest);
		
		if (Global.IsOpen(MenuLabel.BLANK_LOAD)) {
			SCREENS.BlankLoadingMenu().MoveToFront();
		} else if(Global.IsOpen(MenuLabel.CUSTOM_LOAD)) {
			SCREENS.CustomLoadingMenu().MoveToFront();
		}
		
		// The flag is static, so only one background loop runs; EndCampaign clears it to stop the
		// loop.
		if (!worldmap_process_thread_on) {
			worldmap_process_thread_on = true;
			Scheduler.AddChildThread(this, WorldMapProcessMessages, "WorldMapMenu.WorldMapProcessMessages");
		}
			
		return super.OnOpen();
	}

	/**
	 * Tears down in reverse of Load and OnOpen: world, hero, compass, banner, music fields and
	 * draw callback, then asks the Scheduler to stop child threads registered for this menu.
	 */
	public MessageStatus OnClose() {
		cDesktop.SetCurrentFocusWindow(null);
		FXContainerManager.StopAll();
		SCREENS.PopupMenu().Close();
		
		GameObjectManager.Destroy(GetWorld());
		hero = null;
		SetWorld(null);
		SCREENS.WorldMapCompassMenu().Close();
		SCREENS.Close(MenuLabel.QUEST_BANNER);
		MusicManager.GetInstance().m_bWMMUpdate = true;
		MusicManager.GetInstance().room_def_queue = null;
		MusicManager.GetInstance().town_cleared_quest = 0;
		MusicManager.GetInstance().town_cleared_hero = null;		
		AssetManager.raw_assets.AddUserFunction("OnDrawMicromap", null);
		
		Scheduler.StopAllThreadsForObject(this);
		cParticleRenderer.ClearParticleSystems();
		
		return super.OnClose();
	}

	int viewOffsetX, viewOffsetY;
	int viewBoundsX, viewBoundsY;
	
	/**
	 * Uses the same int cast as AddHint, so a hint is closed by the id it was opened with.
	 */
	public void RemoveHint(long hint) {
		cPopupMenu.CloseCustomPopupMenu((int)hint);
	}
		
	/**
	 * The effects menu is reopened on focus if another screen closed it meanwhile.
	 */
	public MessageStatus OnGainFocus() {
		if (!Global.IsOpen(MenuLabel.EFFECTS)) {			
			SCREENS.EffectsMenu().Open();
			SCREENS.EffectsMenu().MoveToFront();
		}
		
		return super.OnGainFocus();
	}

	/**
	 * Hint reads "current\next (Next Level: n)", e.g. "1200\1500 (Next Level: 7)"; when next_lvl
	 * is not positive it shows current XP twice and level 50.
	 */
	public MessageStatus OnMouseEnter(long id, short x, short y) {
		if (id == get_widget_id(this, "pad_xp")) {
			Hero.XPData xp = HeroManager.GetActiveHero().GetExperienceData();
			String hint = String.format("%s\\%s (Next Level: %s)", xp.curr_xp, xp.next_lvl > 0 ? xp.next_lvl_xp:xp.curr_xp, xp.next_lvl > 0 ? xp.next_lvl:50);
			AddHint(hint, x, y, "pad_xp", id);
		}
		
		return super.OnMouseEnter(id, x, y);
	}
	
	public MessageStatus OnMouseLeave(long id, short x, short y) {
		if (id == get_widget_id(this, "pad_xp")) {
			RemoveHint(id);
		}
		
		return super.OnMouseLeave(id, x, y);
	}

	/**
	 * Hints sit 40 px right of the button at a fixed y of 355; any event without hover removes the
	 * hint for that id.
	 */
	public MessageStatus OnButtonAvailable(long id, short x, short y, boolean mouse_over) {
		short posx = (short) (x + 40);
		if (mouse_over) {
			// Add hint.
			
			if (id == get_widget_id(this, "butt_search")) {
				AddHint("[MAP_HINT_SEARCHROOM]", posx, (short)355, null, id);
			} else if (id == get_widget_id(this, "butt_minimap")) {
				AddHint("[MAP_HINT_MINIMAP]", posx, (short)355, null, id);
			} else if (id == get_widget_id(this, "butt_inventory")) {
				AddHint("[MAP_HINT_INVENTORY]", posx, (short)355, null, id);
			} else if (id == get_widget_id(this, "butt_spellbook")) {
				AddHint("[MAP_HINT_SPELLBOOK]", posx, (short)355, null, id);
			} else if (id == get_widget_id(this, "butt_questlog")) {
				AddHint("[MAP_HINT_QUESTS]", posx, (short)355, null, id);
			}
		} else {
			// Kill hint.
			RemoveHint(id);
		}
	
		return MessageStatus.MESSAGE_HANDLED;
	}	

	/**
	 * Static; set only around the loop's ProcessMessages call and reported by isProcessing.
	 */
	static boolean PROCESSING = false;
	public static boolean worldmap_process_thread_on = false;
	public long last_frame_time = 0;
	
	/**
	 * Opens the search minigame at difficulty 1 behind a loading screen. On success the hidden
	 * objects are exposed, search is greyed out, the room is marked searched on the hero and the
	 * SEARCHER achievement advances by one.
	 */
	public void SearchRoom() {
		BooleanFunc EndActivity = new BooleanFunc() {
			@Override
			public void invoke(boolean flag) {
				if (flag) {
					SCREENS.WorldMapMenu().GetWorld().ExposeObjectsFromSearchGame();
					deactivate_widget(SCREENS.WorldMapMenu(), "butt_search");
					activate_widget(SCREENS.WorldMapMenu(), "icon_search_gray");
					state.SetRoomSearched(state.currentLocation);
					Achievement.AwardAchievementProgress("SEARCHER", 0, (short)1);
				}
			}
		};
		
		BasicFunc onLoaded = new BasicFunc() {
			@Override
			public void invoke() {
				SCREENS.Close(MenuLabel.CUSTOM_LOAD);
				IPuzzleGameMenu g = SCREENS.SearchGameMenu();
				g.SetDifficulty(1);
				g.SetEndMinigame(EndActivity);
				g.Open();
			}
		};
		
		SCREENS.CustomLoadingMenu().SetupAndOpen("Search", null, onLoaded);
	}
	
	/**
	 * Gamepad buttons, D-pad and joystick input are all consumed with no effect on this screen.
	 */
	public MessageStatus OnGamepadButton(int device_id, int button, int state) 
	{
		return MessageStatus.MESSAGE_HANDLED;
	}	
	
	public MessageStatus OnGamepadDPad(int direction, int pressure, int deviceNum, int changedMask) 
	{
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnGamepadJoystick(int xPosition, int yPosition, int deviceNum, int sequence)
	{
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public static final int MAX_NODE_BUTTONS_Y = 3;
	public static final int MAX_NODE_BUTTONS_X = 4;
	
	static final int VERLOREN_SAFE_QUEST_ID = 50;
	
	/**
	 * All buttons are ignored while the hero is moving or a conversation is open; unknown ids fall
	 * through to the base menu.
	 */
	public MessageStatus OnButton(long id, short x, short y) {
		if (GetWorld().hero.IsMoving() || ConversationMenu.GetInstance().IsOpen()) {
			return MessageStatus.MESSAGE_HANDLED;
		}

		if(id == get_widget_id(this,"butt_info")) {
			cMessageMenu.OpenMessageMenu("[MAP_HELP_HEAD]", "[MAP_HELP_TEXT]");
		} else if (id == get_widget_id(this,"butt_close")) {
			EndCampaign();
		} else if (id == get_widget_id(this, "butt_search")) {
			SearchRoom();
		} else if (id == get_widget_id(this,"butt_minimap")) {
			if (minimap) {
				ShowMinimap();
			}
		} else if (id == get_widget_id(this,"butt_questlog")) {
			SCREENS.QuestLogMenu().Open();
		} else if (id == get_widget_id(this,"butt_inventory")) {
			// The static Inventory.hero is set before the loading screen; the inventory menu
			// receives the active hero once loaded.
			Inventory.hero = state;
			
			BasicFunc onLoaded = new BasicFunc() {
				@Override
				public void invoke() {
					SCREENS.Close(MenuLabel.CUSTOM_LOAD);
					SCREENS.InventoryMenu().Open();
					SCREENS.InventoryMenu().SetHero(HeroManager.GetActiveHero());
				}
			};
		    
			SCREENS.CustomLoadingMenu().SetupAndOpen("Inventory", null, onLoaded);
		} else if (id == get_widget_id(this,"butt_spellbook")) {
			SCREENS.SpellbookMenu().SetHero(HeroManager.GetActiveHero());
			SCREENS.SpellbookMenu().Open();
		} else {
			return super.OnButton(id, x, y);
		}

		return MessageStatus.MESSAGE_HANDLED;
	}
	
	/**
	 * Static blockers for modal feedback; ShowMinimap sets MM_NOT_READY_FOR_MQF while the minimap
	 * loads.
	 */
	public static boolean NOT_READY_FOR_MQF = false;
	public static boolean MM_NOT_READY_FOR_MQF = false;
	/**
	 * Refuses while any blocking menu is open. The flag covers the loading gap; once the minimap
	 * is open, its MINIMAP label blocks feedback instead, so the flag is cleared in the same
	 * locked callback.
	 */
	public void ShowMinimap() {
		synchronized (lockObject) {
			if (!IsReadyForModalQuestFeedback()) return;
			
			// This will ensure that a quest does not try to give the user a quest banner 
			// while this menu is popped up.
			MM_NOT_READY_FOR_MQF = true;
			
			BasicFunc onLoaded = new BasicFunc() {
				@Override
				public void invoke() {
					synchronized (lockObject) {
						SCREENS.Close(MenuLabel.CUSTOM_LOAD);
						SCREENS.MinimapMenu().SetupMapAndOpen(areaDef.level, HeroManager.GetActiveHero());
						SCREENS.MinimapMenu().MoveToFront();
						MM_NOT_READY_FOR_MQF = false;
					}
				}
			};
			
			SCREENS.CustomLoadingMenu().SetupAndOpen("Minimap", null, onLoaded);
		}
	}
	
	/**
	 * Static loop shared by all instances: every 500 ms, while the world map is open and no IO is
	 * in progress, it calls ProcessMessages on the current world map menu and records the game
	 * time. It exits once worldmap_process_thread_on is cleared.
	 */
	public static Runnable WorldMapProcessMessages = new Runnable() {
		@Override
		public synchronized void run() {
			while (worldmap_process_thread_on) {
				if (Global.IsOpen(MenuLabel.WORLDMAP)) {
					if(!PQ2.PROCESSING_IO)
					{
			            WorldMapMenu worldMap    = SCREENS.WorldMapMenu();
						PROCESSING = true;
						worldMap.ProcessMessages();
						PROCESSING = false;
						
						long CurrentTime = PQ2.xGetGameTime();
						
						if (worldMap.last_frame_time == 0)
						{
							
						}
						else
						{
				            long frame_delta = CurrentTime - worldMap.last_frame_time;
						}
						
						worldMap.last_frame_time = CurrentTime;
					}
				}
				
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			PROCESSING = false;
			Global.WRITELINE("WorldMapMenu:: WorldMapProcessMessages ==> Exiting");
		}
	};
	
	/**
	 * With the quest helper on, shows the quest line and refreshes every quest-driven element of
	 * the world view for the active hero; off, it fades the line and removes the quest icons.
	 */
	public void UpdateQuestHelper() {
		if (Global.questHelper) {
			activate_widget(this, "str_questtext");
			StartAnimation("questtext_fadein");
			Hero hero = HeroManager.GetActiveHero();
			WorldMapView v = GetWorld();
			v.UpdateGraphVisibility();
			v.UpdateQuestEncounters(hero);
			v.UpdateQuestNPCs(hero);
			v.UpdateQuestIcons(hero);
			v.UpdateQuestBarriers(hero);
			v.UpdateQuestPortals(hero);
			v.UpdateQuestOverlays(hero);
			v.UpdateQuestDirections(hero);
			v.UpdateCompass(hero);
		} else {
			StartAnimation("questtext_fadeout");
			GetWorld().RemoveQuestIcons();
		}
	}

	/**
	 * Zero wounds hides both widgets; any other value shows them with the count.
	 */
	public void SetWounds(int wounds) {
		if (wounds == 0) {
			hide_widget(this, "str_wounds");
			hide_widget(this, "icon_wounds");
		} else {
			activate_widget(this, "str_wounds");
			activate_widget(this, "icon_wounds");
			set_text_raw(this, "str_wounds", String.valueOf(wounds));
		}
	}
}
