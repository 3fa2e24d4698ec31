/*
 * Drives one player's side panel during a battle. It shows the portrait, health, mana values, five
 * spell slots with their gem costs, the hand and bag items and status-effect icons, and it turns
 * button presses into spell or item requests on the player bound by SetClient. OnOpen allocates
 * the per-battle maps and arrays, InitUI and InitItemUI fill the slots from server info, and
 * UpdateUI applies each HeroSnapshot; OnRefresh rebuilds every widget from that stored state, and
 * OnClose tears it down. Damage, restore, cooldown and status events start FX containers in the
 * effects menu's world and schedule child threads that animate numbers over time. Whether buttons
 * are enabled depends on spellBlockCount, itemBlockCount, moveActive, activeClient and
 * targettingLockdown.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import static com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.InterpolationType.INT_BOUNCE;
import static com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.InterpolationType.INT_LINEAR;
import static com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.InterpolationType.INT_PUNCH_IN;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundView;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Effect;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroSnapshot;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.MovementFinishedCallback;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.SpellEffectObject;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.TargetCallback;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.AbsorbedDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.AccumulateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.AddStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ApplyAccumulateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ClientInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ImmediateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ImmediateRestoreNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RemoveStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreMana;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellCooldownNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.SchedulerThread;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.StatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.StatusEffects;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmapImage;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cButton;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.KeyType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayerInfoMenu extends Menu {

	public Hero hero;
	/**
	 * Spell IDs by slot, MAX_SPELLS long once OnOpen has run; a null or empty entry marks an
	 * unused slot, and every loop here checks for both.
	 */
	public String[] spells;
	public String portrait;
	/**
	 * Counts of active effects that block spells or items. Each NoSpells, NoItems or stun effect
	 * raises one or both by one and its removal lowers them, so buttons come back only when a
	 * count is back at zero.
	 */
	protected int spellBlockCount, itemBlockCount;
	public boolean stealthed;
	/**
	 * Label for this player's panel, taken from SCREENS in SetClient and passed to the board fade
	 * in FadeDown.
	 */
	protected SCREENS.MenuLabel menuLabel;
	/**
	 * Blink thread and overlay views for the stun icons; both are rebuilt together by AddStunIcons
	 * and cleared by RemoveStunIcons.
	 */
	protected SchedulerThread stun_thread;
	protected ArrayList<GameObjectView> stun_icons = null;
	/**
	 * Container id of the running accumulated-damage counter, -1 while none is showing, and the id
	 * of its text element inside that container.
	 */
	protected int accumulatedDamageFXC = -1, accumulatedDamageText;
	/**
	 * Fresh object per damage chain that owns the counting threads, so StopAllThreadsForObject can
	 * stop just them without touching this menu's other threads.
	 */
	protected Object accumulatedDamageOwner;
	/**
	 * Number shown by the counter so far and the game time in milliseconds when its container
	 * started, used to turn game time into container-relative key times.
	 */
	protected int accumulatedDamageAmount, accumulatedDamageStartTime;
	protected int accumulatedStealthBonusFXC = -1, accumulatedStealthBonusText;
	protected Object accumulatedStealthBonusOwner;
	protected int accumulatedStealthBonusAmount, accumulatedStealthBonusStartTime;
	/**
	 * client is the player this panel shows; activeClient is whoever's turn it is, null after
	 * EndTurn.
	 */
	protected BattleGroundPlayer client, activeClient;
	protected HashMap<String, Integer> current;
	/**
	 * Health and mana bar bookkeeping; OnRefresh sets the health state back to -1 and clears the
	 * mana maps.
	 */
	protected int currentHealthBarState = -1, currentHealthBarTarget = 0;
	protected HashMap<GemType, Integer> currentManaBarState, currentManaBarTarget;
	/**
	 * Active status effects keyed by the unique id carried by the add and remove events.
	 */
	protected HashMap<Integer, StatusEffect> statusEffects;
	protected HashMap<String, Integer> target;
	/**
	 * Effects grouped by StatusEffects.GroupStatusEffects; each group fills one icon slot, and the
	 * status popup lists every effect in every group.
	 */
	protected HashMap<String, ArrayList<StatusEffect>> displayedEffects;
	/**
	 * Sound bank names built as "<sound>_bank" from the spells and hand items that declare a
	 * sound.
	 */
	protected ArrayList<String> sounds;
	/**
	 * Weapon damage and shield defence bonuses from ClientInfo, passed into item tooltips so they
	 * include the hero's bonuses.
	 */
	protected EquippableItem.EquippableItemToolTipParams heroParams;
	/**
	 * Multiplier on an item's action power when deciding whether the player can afford it; OnOpen
	 * sets it to 1.
	 */
	protected float itemCostModifier;
	/**
	 * Four bag slots, indices 0 to 3; the hand items live apart and are addressed as slot -1
	 * (main) and -2 (off).
	 */
	protected Item[] items; //Number of non special items.
	protected Item mainHand, offHand; //Special item slots.
	/**
	 * Incremented by each StartMove; the turn-timer thread compares it with the value it captured
	 * and exits once a newer move begins.
	 */
	protected int moveID;
	/**
	 * OnButton acts on spell and item buttons only while this is true; StartMove and RestartMove
	 * set it, EndMove clears it.
	 */
	protected boolean moveActive;
	/**
	 * Particle systems per spell slot, MAX_SPELL_PARTICLES*2 wide: the first half lights a gem the
	 * player can pay for, the second half marks a spell whose whole cost is met.
	 */
	protected ParticleSystem[][] psys;
	/**
	 * Latest snapshot from UpdateUI, null until the first one; mana checks and the hero tooltip
	 * read it.
	 */
	protected HeroSnapshot snapshot;
	/**
	 * Object circling the portrait while it is this player's turn, null when none is shown.
	 */
	protected SpellEffectObject turn_indicator;
	/**
	 * True while a spell waits for a board target; another spell press or a right click cancels
	 * it.
	 */
	protected boolean targettingLockdown;
	/**
	 * Turns left under a turn limit, computed at each StartTurn and shown by StartMove.
	 */
	protected int turnsRemaining;
	protected Object updateLockObject = new Object();
	protected HashMap<String, SchedulerThread> updateThreads = new HashMap<String, SchedulerThread>();
	/**
	 * Game time of the last flip of the ready-pulse direction in OnTimer, -1 before the first
	 * tick.
	 */
	protected long lastUpdate = -1;
	/**
	 * Direction of the ready pulse: false ramps alpha up, true ramps it down.
	 */
	protected boolean fade = false;
	public boolean IsSetUp = false;
	/**
	 * Shared by all panels; OnButton ignores spell and item presses while it is true, and opening,
	 * refreshing or filling any panel sets it back to false.
	 */
	public static boolean m_bGameOver = false;

	/**
	 * Alpha for item icons that are not hovered or available; hovering or availability raises them
	 * to 1.
	 */
	static final float ITEM_DESELECT_ALPHA = 0.60f;
	static final int MAX_SPELLS = 5;
	/**
	 * Also the number of leading MANA_POOL_NAMES entries ReformatSpellWidgets walks, so that array
	 * must hold at least this many pools.
	 */
	static final int MAX_SPELL_PARTICLES = 6;
	static final int MAX_STATUS_EFFECTS = 10;
	/**
	 * Controller rumble strength and length in milliseconds for players 1 to 4 on damage;
	 * RUMBLE_TIME also sets each half of the stun icon blink.
	 */
	static final float RUMBLE_INTENSITY = 0.25f;
	static final int RUMBLE_TIME = 1000;
	/**
	 * Static cache of the original source rectangles of the cooldown images, keyed by asset name,
	 * so cropping done by cooldown notices can be undone and never compounds.
	 */
	static HashMap<String, Rectangle> BitmapImageRects = new HashMap<String, Rectangle>();

	/**
	 * Loads the widget layout from its XML screen description and clears the shared game-over
	 * flag.
	 */
	public PlayerInfoMenu(int index) {
		Initialize("Assets\\Screens\\PlayerInfoMenu.xml");
		m_bGameOver = false;
	}

	/**
	 * Replaces any existing stun overlays with one icon per blocked control: each filled spell
	 * button while spells are blocked and each equipped hand item while items are blocked. Icons
	 * start invisible and a child thread blinks them.
	 */
	public void AddStunIcons() {
		// Removing first keeps repeated calls from stacking icons or blink threads when several
		// blocking effects arrive.
		RemoveStunIcons();
		stun_icons = new ArrayList<GameObjectView>();
		GameObject effectsWorld = SCREENS.EffectsMenu().GetWorld();

		if (0 != spellBlockCount) {
			for(int i = 0; i < MAX_SPELLS; i++)
				if (null != spells[i] && !"".equals(spells[i])) {
					Vector2 widgetPos = GetWidgetPosition(String.format("butt_spell%s", i + 1));
					Vector2 iconPos = new Vector2(widgetPos.x, widgetPos.y);
					GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_status_stun");
					view.SetSortingValue(25);
					view.SetAlpha(0.0f);
					// Overlay names are "<client>_stun_icon<n>" with n counting from 1 in
					// insertion order; RemoveStunIcons rebuilds the same names from list
					// positions, so the order here must stay in step with it.
					effectsWorld.AddOverlay(String.format("%s_stun_icon%s", client.toString(), stun_icons.size() + 1), view, iconPos);
					stun_icons.add(view);
				}
		}

		if (0 != itemBlockCount) {
			if (null != mainHand) {
				Vector2 widgetPos = GetWidgetPosition("butt_weapon1");
				Vector2 iconPos = new Vector2(widgetPos.x, widgetPos.y);
				GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_status_stun");
				view.SetSortingValue(25);
				view.SetAlpha(0.0f);
				effectsWorld.AddOverlay(String.format("%s_stun_icon%s", client.toString(), stun_icons.size() + 1), view, iconPos);
				stun_icons.add(view);
			}
			if (null != offHand) {
				Vector2 widgetPos = GetWidgetPosition("butt_weapon2");
				Vector2 iconPos = new Vector2(widgetPos.x, widgetPos.y);
				GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_status_stun");
				view.SetSortingValue(25);
				view.SetAlpha(0.0f);
				effectsWorld.AddOverlay(String.format("%s_stun_icon%s", client.toString(), stun_icons.size() + 1), view, iconPos);
				stun_icons.add(view);
			}
		}

		// A thread is started only when some icon exists, so an empty list leaves stun_thread
		// null.
		if (stun_icons.size() > 0)
			stun_thread = Scheduler.AddChildThread(this, new Runnable() {
				public void run() {
					// Runs while either block count is non-zero; each pass fades the icons in over
					// RUMBLE_TIME and out over RUMBLE_TIME, so one blink takes 2000 ms.
					// RemoveStunIcons stops it directly.
					while (spellBlockCount != 0 || itemBlockCount != 0) {
						for (GameObjectView view : stun_icons) {
							GameObject.continuous_blend(view, 0.0f, 1.0f, PQ2.xGetGameTime(), PlayerInfoMenu.RUMBLE_TIME);
						}
						try {
							Thread.sleep(RUMBLE_TIME);
						} catch (InterruptedException e) {
						}

						for (GameObjectView view : stun_icons) {
							GameObject.continuous_blend(view, 1.0f, 0.0f, PQ2.xGetGameTime(), RUMBLE_TIME);
						}
						try {
							Thread.sleep(RUMBLE_TIME);
						} catch (InterruptedException e) {
						}
					}
				}
			});

	}

	public int ItemBlockCount() {
		return itemBlockCount;
	}

	/**
	 * A spell is castable only when mana, use count and cooldown all allow it; evaluation stops at
	 * the first failing check.
	 */
	boolean CheckAllRequirementsForSpell(int i) {
		return (CheckManaRequirementsForSpell(i) && CheckUseCountRequirementsForSpell(i) && CheckCooldownForSpell(i));
	}

	boolean CheckCooldownForSpell(int i) {
		return !client.IsSpellInCooldown(i, spells[i]);
	}

	/**
	 * Compares each mana pool the spell lists a cost for with the snapshot; for example a Red cost
	 * of 8 against 5 red mana gives false. A null slot or an unknown spell passes. It uses the
	 * spell's unscaled cost, and a snapshot must be set before a spell with a listed cost is
	 * checked.
	 */
	public boolean CheckManaRequirementsForSpell(int i) {
		String spell = spells[i];
		if (null != spell) {
			Spell s = SPELLS.Get(spells[i]);
			if (null != s) {
				for (GemType gt : BattleGroundConstants.MANA_POOL_NAMES) {
					if (s.Cost().containsKey(gt)) {
						if (s.Cost().get(gt) > snapshot.get(gt))
							return false;
					}
				}
			}
		}
		return true;
	}

	boolean CheckUseCountRequirementsForSpell(int i) {
		return !client.IsSpellCastLimitExceeded(i, spells[i]);
	}

	/**
	 * Puts the target menu's help widgets back to their default before closing it, so the next
	 * opening starts with the generic help text.
	 */
	void CloseSpellTargetMenu() {
		if (SCREENS.IsOpen(SCREENS.MenuLabel.SPELL_TARGET)) {
			hide_widget(SCREENS.SpellTargetMenu(), "str_targethelptext");
			hide_widget(SCREENS.SpellTargetMenu(), "str_cancelhelptext");
			activate_widget(SCREENS.SpellTargetMenu(), "str_helptext");
			SCREENS.SpellTargetMenu().Close();
		}
	}

	/**
	 * Maps a fraction to a frame index: 0 gives 0, 1 gives 52, and anything in between gives
	 * floor(50*value + 1), which stays in 1 to 50; for example 0.5 gives 26 and 0.01 gives 1.
	 */
	int ConvertNormalizedValueToManaGraphic(float value) {
		Global.SAGE_ASSERT(value >= 0, "");
		Global.SAGE_ASSERT(value <= 1, "");
		return value == 0 ? 0 : value == 1 ? 52 : (int)Math.floor(50*value + 1);
	}

	/**
	 * Deactivates every spell and hand-item button and hides empty spell slots; callers then
	 * re-enable what is allowed, so the order is disable first, enable after.
	 */
	void DisableAllSpellAndItemButtons() {
		deactivate_widget(this, "butt_weapon1");
		deactivate_widget(this, "butt_weapon2");
		for(int i = 0; i < MAX_SPELLS; i++) {
			deactivate_widget(this, String.format("butt_spell%s", i + 1));
			if (null == spells[i] || "".equals(spells[i]))
				hide_widget(this, String.format("butt_spell%s", i + 1));
		}
	}

	/**
	 * Leaves board targeting mode, brings back whichever buttons the current state allows and
	 * closes the target help menu.
	 */
	public void DisableTargettingLockdown() {
		targettingLockdown = false;
		SCREENS.BattleGameMenu().GetWorld().EndTargettingMode(true);
		EnableAvailableSpellButtons();
		EnableAvailableItemButtons();
		CloseSpellTargetMenu();
	}

	/**
	 * Works only when items are not blocked and it is this local, non-NPC player's turn. The main
	 * hand needs Power of at least action power times itemCostModifier; for example action power
	 * 10 with modifier 1.5 needs 15. A stealthy off-hand item is also accepted at its unmodified
	 * cost, so it is enabled at Power 10 in that case.
	 */
	void EnableAvailableItemButtons() {
		if (0 == itemBlockCount && IsInputAllowed()) {
			if (null != mainHand && snapshot.Power >= mainHand.GetActionPower()*itemCostModifier) {
				activate_widget(this, "butt_weapon1");
			}

			if (null != offHand) {
				if ((offHand.IsStealthy() && snapshot.Power >= offHand.GetActionPower()) || snapshot.Power >= offHand.GetActionPower()*itemCostModifier) {
					activate_widget(this, "butt_weapon2");
				}
			}
		}
	}

	/**
	 * Enables each filled spell slot that passes all three requirement checks, but only when
	 * spells are not blocked and input is allowed.
	 */
	void EnableAvailableSpellButtons() {
		if (0 == spellBlockCount && IsInputAllowed()) {
			for(int i = 0; i < MAX_SPELLS; i++)
				if (null != spells[i] && !"".equals(spells[i])) {
					if (CheckAllRequirementsForSpell(i)) {
						activate_widget(this, String.format("butt_spell%s", i + 1));
					}
				}
		}
	}

	/**
	 * Hides the timer when the battle has no turn limit, closes any target menu and clears
	 * moveActive so OnButton ignores further presses until the next move.
	 */
	public void EndMove() {
		BattleGroundView view = SCREENS.BattleGameMenu().GetWorld();
		if (null != view) {
			if (0 == view.turnLimit) {
				hide_widget(this, "icon_timer");
				hide_widget(this, "str_timer_value");
			}
		}

		CloseSpellTargetMenu();

		moveActive = false;
	}

	/**
	 * Ends the move, hides the turn markers, removes the circling indicator and forgets the active
	 * player, which makes IsInputAllowed false.
	 */
	public void EndTurn() {
		EndMove();
		hide_widget(this, "icon_turn");
		hide_widget(this, "icon_turn_top");
		hide_widget(this, "icon_turn_flame");
		StopTurnIndicator();
		activeClient = null;
	}

	/**
	 * Passes full alpha, a quarter of it and three quarters of it to MenuHelpers.FadeDownWidget
	 * for the board group.
	 */
	public void FadeDown() {
		final float alpha = 1;
		final float factor = 0.75f;
		final String group = "grp_Board";

		MenuHelpers.FadeDownWidget(this, menuLabel, group, alpha, alpha/4, alpha*factor);
	}

	Rectangle GetBitmapImageRects(String nameAndPlayer) {
		return BitmapImageRects.get(nameAndPlayer);
	}

	/**
	 * Slots 0 to 3 read the bag array within its bounds, -1 gives the main hand, -2 the off hand,
	 * and any other index gives null.
	 */
	public Item GetItemFromIndex(int index) {
		return (index >= 0 && index < items.length) ? items[index] :
			   (index == -1) ? mainHand :
			   (index == -2) ? offHand :
			   null;
	}

	/**
	 * Appends the player id so each player's panel gets its own name; SetClient must have run
	 * first.
	 */
	@Override public String GetName() {
		return m_name + client.player_id;
	}

	/**
	 * Returns the slot holding that spell ID, or -1 for a null, empty or absent name.
	 */
	public int GetSpellIndex(String spell) {
		if (null != spell && !"".equals(spell))
			for(int i = 0; i < MAX_SPELLS; i++)
				if (spell.equals(spells[i]))
					return i;
		
		return -1;
	}

	/**
	 * Screen-space centre of a widget: panel origin plus widget offset plus half its size; for
	 * example panel x 100, widget x 20 and width 40 give 140.
	 */
	public Vector2 GetWidgetPosition(String name) {
		Vector2 pos = new Vector2();
		pos.x = this.GetX() + get_widget_x(this, name) + get_widget_w(this, name)/2;
		pos.y = this.GetY() + get_widget_y(this, name) + get_widget_h(this, name)/2;

		return pos;
	}

	/**
	 * Closes whatever custom popup is open; the widget id is not used to choose one.
	 */
	public void HideItemPopup(final long widgetId) {
		cPopupMenu.CloseCustomPopupMenu();
	}

	/**
	 * Fills the static cache with up to 20 rectangles: five spells, two player variants, each in a
	 * plain and a "_ws" asset; missing assets are skipped.
	 */
	void InitBitmapImageRects() {
		for(int i = 1; i <= MAX_SPELLS; i++)
			for(int j = 1; j <= 2; j++) {
				String name = String.format("img_spellbutton%s_ready_player%s", i, j);
				AssetBitmapImage image = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(name);
				if (null != image)
					BitmapImageRects.put(name, image.GetSourceRect());
				name = String.format("img_spellbutton%s_ready_player%s_ws", i, j);
				image = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(name);
				if (null != image)
					BitmapImageRects.put(name, image.GetSourceRect());
			}
	}

	/**
	 * Builds the item described by the server and puts it in its slot: 0 to 3 in the bag, -1 main
	 * hand, -2 off hand. Only hand items add their activation sound bank.
	 */
	public void InitItemUI(ItemInfo info) {
		m_bGameOver = false;
		int i = info.slot;
		Item item;
		// Custom items are created from their unique description; all others from base type, race
		// and rarity.
		if (info.baseType == Items.ITEM_BASE_TYPES.Custom)
			item = Items.CreateUniqueItem(info.unique);
		else
			item = Items.CreateEquippableItem(info.baseType, info.race, info.rarity);
		// Bag slots map to widgets icon_item1 to icon_item4, one above the zero-based slot index.
		if (i >= 0) {
			String widgetName = String.format("icon_item%s", i + 1);
			activate_widget(this, widgetName);
			set_image(this, widgetName, item.GetIconAsset());
			set_image(this, widgetName + "_overlay", item.GetIconOverlayAsset());
			set_alpha(this, widgetName, ITEM_DESELECT_ALPHA);
			items[i] = item;
		} else if (i == -1) {
			set_text_raw(this, "butt_weapon1", item.GetName());
			set_image(this, "icon_weapon1", item.GetIconAsset());
			set_image(this, "icon_weapon1_overlay", item.GetIconOverlayAsset());
			activate_widget(this, "icon_weapon1");
			set_alpha(this, "icon_weapon1", ITEM_DESELECT_ALPHA);
			mainHand = item;
			String sound = item.GetActivationSound();
			if (sound != null && !"".equals(sound)) {
				sound = String.format("%s_bank", sound);
				sounds.add(sound);
			}
		} else if (i == -2) {
			set_text_raw(this, "butt_weapon2", item.GetName());
			set_image(this, "icon_weapon2", item.GetIconAsset());
			set_image(this, "icon_weapon2_overlay", item.GetIconOverlayAsset());
			activate_widget(this, "icon_weapon2");
			set_alpha(this, "icon_weapon2", ITEM_DESELECT_ALPHA);
			offHand = item;
			String sound = item.GetActivationSound();
			if (sound != null && !"".equals(sound)) {
				sound = String.format("%s_bank", sound);
				sounds.add(sound);
			}
		}
	}

	/**
	 * Copies the portrait and the tooltip bonuses, then fills the spell slots from the server list
	 * and shows base costs with ReformatSpellWidgets(1).
	 */
	public void InitUI(ClientInfo info) {
		m_bGameOver = false;
		portrait = info.portrait;
		set_image(this, "icon_portrait", portrait);
		heroParams = new EquippableItem.EquippableItemToolTipParams();
		heroParams.weaponBonusDamage = info.weapon_bonus_damage;
		heroParams.shieldBonusDefense = info.shield_bonus_defence;

		// Walks the list backwards, so sound banks are added in reverse slot order; slot i always
		// receives list entry i.
		for(int i = info.spells.size()-1; i >= 0 ; i--) {
			String spell = info.spells.get(i);
			spells[i] = spell;
			Spell actualSpell = SPELLS.Get(spell);

			if (actualSpell != null && actualSpell.Sound() != null && !"".equals(actualSpell.Sound())) {
				spell = String.format("%s_bank", actualSpell.Sound());
				sounds.add(spell);
			}
		}
		ReformatSpellWidgets(1);
	}

	/**
	 * True only while it is this panel's player's turn and that player is local and not an NPC.
	 */
	public boolean IsInputAllowed() {
		return null != activeClient && activeClient == client && !activeClient.npc && activeClient.local;
	}

	public Item MainHand() {
		return mainHand;
	}

	public Item OffHand() {
		return offHand;
	}

	/**
	 * Each blocking effect raises its counter, refreshes the buttons and rebuilds the stun icons;
	 * both stun variants block spells and items alike.
	 */
	public void OnAddStatusEffectNoItems() {
		itemBlockCount += 1;
		UpdateSpellAndItemButtons();
		AddStunIcons();
	}

	public void OnAddStatusEffectNoSpells() {
		spellBlockCount += 1;
		UpdateSpellAndItemButtons();
		AddStunIcons();
	}

	public void OnAddStatusEffectStunLesser() {
		spellBlockCount += 1;
		itemBlockCount += 1;
		UpdateSpellAndItemButtons();
		AddStunIcons();
	}

	public void OnAddStatusEffectStunLesserUntilSkullMatch() {
		spellBlockCount += 1;
		itemBlockCount += 1;
		UpdateSpellAndItemButtons();
		AddStunIcons();
	}

	/**
	 * Closes the popup tied to the widget, then, during an active move and when the game is not
	 * over, maps spell buttons 1 to 5 to slots 0 to 4 and the weapon buttons to hand slots -1 and
	 * -2. The base handler always runs afterwards.
	 */
	@Override public MessageStatus OnButton(final long widgetId, short x, short y) {
		cPopupMenu.CloseCustomPopupMenu((int)widgetId);
		if (moveActive && !m_bGameOver) {
			if (widgetId == get_widget_id(this, "butt_spell1")) {
				SendSpellRequest(0);
			} else if (widgetId == get_widget_id(this, "butt_spell2")) {
				SendSpellRequest(1);
			} else if (widgetId == get_widget_id(this, "butt_spell3")) {
				SendSpellRequest(2);
			} else if (widgetId == get_widget_id(this, "butt_spell4")) {
				SendSpellRequest(3);
			} else if (widgetId == get_widget_id(this, "butt_spell5")) {
				SendSpellRequest(4);
			} else if (widgetId == get_widget_id(this, "butt_weapon1")) {
				SendItemRequest(-1); //Main hand
			} else if (widgetId == get_widget_id(this, "butt_weapon2")) {
				SendItemRequest(-2); //Off Hand
			}
		}
		return super.OnButton(widgetId, x, y);
	}

	/**
	 * Brightens a hand-item icon while its button is available and dims it otherwise; when popups
	 * are enabled, an available spell or weapon button also opens its tooltip centred above it,
	 * and anything else closes the popup.
	 */
	@Override public MessageStatus OnButtonAvailable(final long widgetId, short x, short y, boolean available) {
		if (widgetId == get_widget_id(this, "butt_weapon1")) {
			if (available) {
				set_alpha(this, "icon_weapon1", 1.0f);
			} else {
				set_alpha(this, "icon_weapon1", ITEM_DESELECT_ALPHA);
			}
		} else if (widgetId == get_widget_id(this, "butt_weapon2")) {
			if (available) {
				set_alpha(this, "icon_weapon2", 1.0f);
			} else {
				set_alpha(this, "icon_weapon2", ITEM_DESELECT_ALPHA);
			}
		}
		if (available && SCREENS.BattleGameMenu().IsPopupsEnabled()) {
			for(int i = 1; i <= MAX_SPELLS; i++) {
				String widgetName = String.format("butt_spell%s", i);
				if (widgetId == get_widget_id(this, widgetName)) {
					short controlX = this.get_widget_abs_x(this, widgetName);
					short controlY = this.get_widget_abs_y(this, widgetName);
					ShowSpellPopup((i - 1), controlX + this.get_widget_w(this, widgetName)/2, controlY, widgetId);
				}
			}

			if (widgetId == get_widget_id(this, "butt_weapon1")) {
				short controlX = this.get_widget_abs_x(this, "butt_weapon1");
				ShowItemPopup( -1, controlX + this.get_widget_w(this, "butt_weapon1")/2, this.get_widget_abs_y(this, "butt_weapon1"), widgetId);
			} else if (widgetId == get_widget_id(this, "butt_weapon2")) {
				short controlX = this.get_widget_abs_x(this, "butt_weapon2");
				ShowItemPopup( -2, controlX + this.get_widget_w(this, "butt_weapon2")/2, this.get_widget_abs_y(this, "butt_weapon2"), widgetId);
			}
		} else {
			cPopupMenu.CloseCustomPopupMenu((int)widgetId);
		}
		return MessageStatus.MESSAGE_HANDLED;
	}

	/**
	 * A non-negative cooldown outside game over shows the tooltip for a hand-item button;
	 * otherwise the popup for that widget is closed.
	 */
	@Override public MessageStatus OnButtonHelp(final long widgetId, short x, short y, long wCoolDown) {
		if (wCoolDown >= 0 && !m_bGameOver) {
			if (widgetId == get_widget_id(this, "butt_weapon1")) {
				short controlX = this.get_widget_abs_x(this, "butt_weapon1");
				ShowItemPopup( -1, controlX + this.get_widget_w(this, "butt_weapon1")/2, this.get_widget_abs_y(this, "butt_weapon1"), widgetId);
			} else if (widgetId == get_widget_id(this, "butt_weapon2")) {
				short controlX = this.get_widget_abs_x(this, "butt_weapon2");
				ShowItemPopup( -2, controlX + this.get_widget_w(this, "butt_weapon2")/2, this.get_widget_abs_y(this, "butt_weapon2"), widgetId);
			}
		} else {
			cPopupMenu.CloseCustomPopupMenu((int)widgetId);
		}
		return super.OnButtonHelp(widgetId, x, y, wCoolDown);
	}

	/**
	 * Tears the panel down. Threads owned by this menu stop first, so no animation thread touches
	 * containers, items or particles while they are destroyed below.
	 */
	@Override public MessageStatus OnClose() {
		m_bGameOver = false;
		Scheduler.StopAllThreadsForObject(this);

		CloseSpellTargetMenu();

		// Restores the original cooldown image rectangles so the next battle starts with uncropped
		// images.
		ResetBitmapImageRects();

		if (null != mainHand)
			GameObjectManager.Destroy(mainHand);
		if (null != offHand)
			GameObjectManager.Destroy(offHand);

		// Four matches the size of the bag array allocated in OnOpen.
		for(int i = 0; i < 4; i++)
			GameObjectManager.Destroy(items[i]);

		mainHand = null;
		offHand = null;
		items = null;
		itemBlockCount = 0;
		spellBlockCount = 0;

		GameObject effectsWorld = SCREENS.EffectsMenu().GetWorld();
		if (null != stun_thread) {
			Scheduler.StopThread(stun_thread);
			stun_thread = null;
		}
		RemoveStunIcons();

		// Deletes every spell particle system, both the affordable-gem half and the requirement
		// half of each row.
		if (null != psys) {
			for(int spell = 0; spell < PlayerInfoMenu.MAX_SPELLS; spell++) {
				ParticleSystem[] pSpell = psys[spell];
				for(int part = 0; part < PlayerInfoMenu.MAX_SPELL_PARTICLES*2; part++) {
					if (null != pSpell[part])
						effectsWorld.DeleteParticles(pSpell[part]);
					psys[spell][part] = null;
				}
			}
		}

		set_init_image(this, "icon_portrait", "");
		set_init_image(this, "icon_statuseffect1", "");
		set_init_image(this, "icon_statuseffect2", "");
		set_init_image(this, "icon_statuseffect3", "");
		set_init_image(this, "icon_statuseffect4", "");
		set_init_image(this, "icon_statuseffect5", "");
		set_init_image(this, "icon_statuseffect6", "");
		set_init_image(this, "icon_statuseffect7", "");
		set_init_image(this, "icon_statuseffect8", "");
		set_init_image(this, "icon_statuseffect9", "");
		set_init_image(this, "icon_statuseffect10", "");
		set_init_image(this, "icon_weapon1", "");
		set_init_image(this, "icon_weapon1_overlay", "");
		set_init_image(this, "icon_weapon2", "");
		set_init_image(this, "icon_weapon2_overlay", "");
		set_init_image(this, "icon_item1", "");
		set_init_image(this, "icon_item1_overlay", "");
		set_init_image(this, "icon_item2", "");
		set_init_image(this, "icon_item2_overlay", "");
		set_init_image(this, "icon_item3", "");
		set_init_image(this, "icon_item3_overlay", "");
		set_init_image(this, "icon_item4", "");
		set_init_image(this, "icon_item4_overlay", "");

		set_init_image(this, "icon_cost_red1", "");
		set_init_image(this, "icon_cost_red2", "");
		set_init_image(this, "icon_cost_red3", "");
		set_init_image(this, "icon_cost_red4", "");
		set_init_image(this, "icon_cost_red5", "");
		set_init_image(this, "icon_cost_blue1", "");
		set_init_image(this, "icon_cost_blue2", "");
		set_init_image(this, "icon_cost_blue3", "");
		set_init_image(this, "icon_cost_blue4", "");
		set_init_image(this, "icon_cost_blue5", "");
		set_init_image(this, "icon_cost_yellow1", "");
		set_init_image(this, "icon_cost_yellow2", "");
		set_init_image(this, "icon_cost_yellow3", "");
		set_init_image(this, "icon_cost_yellow4", "");
		set_init_image(this, "icon_cost_yellow5", "");
		set_init_image(this, "icon_cost_green1", "");
		set_init_image(this, "icon_cost_green2", "");
		set_init_image(this, "icon_cost_green3", "");
		set_init_image(this, "icon_cost_green4", "");
		set_init_image(this, "icon_cost_green5", "");
		set_init_image(this, "icon_cost_black1", "");
		set_init_image(this, "icon_cost_black2", "");
		set_init_image(this, "icon_cost_black3", "");
		set_init_image(this, "icon_cost_black4", "");
		set_init_image(this, "icon_cost_black5", "");

		// Make sure that no extra popups are left around
		cPopupMenu.CloseCustomPopupMenu();

		return super.OnClose();
	}

	/**
	 * Shows "[ABSORBED]" at the portrait centre: fully visible until 1000 ms, fading with a
	 * punch-in by 2000 ms, and shrinking from scale 1.2 to 1 in the first 100 ms.
	 */
	public void OnEventAbsorbedDamageNotify(AbsorbedDamageNotify evt)
	{
		int x = this.GetX() + get_widget_x(this, "icon_portrait") + get_widget_w(this, "icon_portrait")/2;
		int y = this.GetY() + get_widget_y(this, "icon_portrait") + get_widget_h(this, "icon_portrait")/2;

		int fxc = FXContainerManager.CreateContainer(1000, 0);
		int id = FXContainerManager.AddText(fxc, "font_tiny_event", "[ABSORBED]", 0, 0, 1, 0, 1, 1, 2, 0);
		FXContainerManager.AddKey(fxc, id, 0, KeyType.KEY_ALPHA, 1, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 1000, KeyType.KEY_ALPHA, 1, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 2000, KeyType.KEY_ALPHA, 0, INT_PUNCH_IN);
		FXContainerManager.AddKey(fxc, id, 0, KeyType.KEY_SCALE, 1.2f, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 100, KeyType.KEY_SCALE, 1, INT_PUNCH_IN);

		FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), fxc, x-Global.GetScreenOffset(), y);
	}

	/**
	 * Adds one hit to the running damage counter over the portrait, creating it on the first hit
	 * of a chain. A thread adds one point every 25 ms, so a 40-point hit takes about a second to
	 * count up. It also shows a short burst with the hit amount, a rumble and a screen flash.
	 */
	public void OnEventAccumulateDamageNotify(final AccumulateDamageNotify evt)
	{
		final int amount = evt.amount;

		if (amount > 0) {
			int x = this.GetX() + get_widget_x(this, "icon_portrait") + get_widget_w(this, "icon_portrait")/2;
			int y = this.GetY() + get_widget_y(this, "icon_portrait") + get_widget_h(this, "icon_portrait")/2;

			// A 10000 ms container holds the running total until
			// OnEventApplyAccumulateDamageNotify resolves the chain and resets these fields.
			if (accumulatedDamageFXC < 0) {
				//Create the container.
				accumulatedDamageFXC = FXContainerManager.CreateContainer(10000, 0);
				accumulatedDamageText = FXContainerManager.AddText(accumulatedDamageFXC, "font_small_event", "0", 0, 0, 1, 0, 1, 1, 1, 1);
				accumulatedDamageAmount = 0;
				accumulatedDamageStartTime = (int)PQ2.xGetGameTime();
				accumulatedDamageOwner = new Object();

				FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), accumulatedDamageFXC, x-Global.GetScreenOffset(), y);
			}

			if (null != client)
			{
				int player_id = client.player_id;
				// Rumble goes only to player ids 1 to 4, the range PlayerToUser is given.
				if (1 <= player_id && player_id <= 4)
				{
					Global.AddRumble(Global.PlayerToUser(player_id), RUMBLE_INTENSITY, RUMBLE_TIME);
				}
			}

			//Alter the value over time.
			Scheduler.AddChildThread(accumulatedDamageOwner, new Runnable() {
				public void run() {
					int amount = evt.amount;
					while (amount > 0 && accumulatedDamageFXC >= 0) {
						//Wait for a little while.
						try {
							Thread.sleep(25);
						} catch (InterruptedException e) {
						}

						//Increment.
						accumulatedDamageAmount++;
						amount--;
						FXContainerManager.ChangeText(accumulatedDamageFXC, accumulatedDamageText, ""+accumulatedDamageAmount);
					}
				}
			}, "OnEventAccumulateDamageNotify");

			//Run the little boom as well.
			int fxc2 = FXContainerManager.CreateContainer(1000, 0);
			int id2 = FXContainerManager.AddText(fxc2, "font_tiny_event", ""+amount, 0, 0, 1, 0, 1, 1, 1, 1);
			FXContainerManager.AddKey(fxc2, id2, 0, KeyType.KEY_ALPHA, 1, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, 1000, KeyType.KEY_ALPHA, 0, INT_PUNCH_IN);
			FXContainerManager.AddKey(fxc2, id2, 0, KeyType.KEY_SCALE, 1.2f, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, 100, KeyType.KEY_SCALE, 1, INT_PUNCH_IN);

			FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), fxc2, x-48, y-48);

			// The damage flash is only for hits that are not stealthed and that land on a local
			// player.
			if (!evt.stealthed && SCREENS.BattleGameMenu().GetWorld().IsLocalClient((BattleGroundPlayer)(evt.client))) {
				SCREENS.EffectsMenu().PlayDamageFlashEffect(evt.amount);
			}
		}
	}

	/**
	 * Creates the status effect named in the event and stores it by its unique id; the event's
	 * turn count replaces the default only when it is zero or more.
	 */
	public void OnEventAddStatusEffect(AddStatusEffect evt)
	{
		int id = evt.id;
		StatusEffect effect = StatusEffects.CreateStatusEffect(evt.name);
		effect.unique = id;
		effect.name = evt.name;
		effect.prettyName = evt.prettyName;
		effect.reason = evt.reason;
		int turns = evt.turns;
		if (turns >= 0)
			effect.turns = turns;

		//Run the stuff that needs to be run if they're managed specially.
		if (effect.name.equals("NoItems"))
			OnAddStatusEffectNoItems();
		else if (effect.name.equals("NoSpells"))
			OnAddStatusEffectNoSpells();
		else if (effect.name.equals("StunLesser"))
			OnAddStatusEffectStunLesser();
		else if (effect.name.equals("StunLesserUntilSkullMatch"))
			OnAddStatusEffectStunLesserUntilSkullMatch();

		//Add it to our map.
		if (!statusEffects.containsKey(id)) {
			// The placeholder is overwritten at once by the next put; a repeated id replaces the
			// stored effect.
			statusEffects.put(id, null);
		}
		statusEffects.put(id, effect);
		// turnsLeft starts at the full duration and StartTurn counts it down.
		effect.turnsLeft = effect.turns;

		//And redraw.
		RedrawStatusEffects();

		//Pop the status effect icon over its slot.
		{
			int fxc = FXContainerManager.CreateContainer(2400, 1);
			int id2 = FXContainerManager.AddImage(fxc, effect.Icon(), 0, 0, 1, 0, 1, 1, 1, 0);
			FXContainerManager.AddKey(fxc, id2, 0, KeyType.KEY_ALPHA, 0, INT_LINEAR);
			FXContainerManager.AddKey(fxc, id2, 0, KeyType.KEY_SCALE, 0, INT_LINEAR);
			FXContainerManager.AddKey(fxc, id2, 2000, KeyType.KEY_ALPHA, 0, INT_LINEAR);
			FXContainerManager.AddKey(fxc, id2, 2000, KeyType.KEY_SCALE, 1, INT_LINEAR);
			FXContainerManager.AddKey(fxc, id2, 2200, KeyType.KEY_SCALE, 2, INT_BOUNCE);
			FXContainerManager.AddKey(fxc, id2, 2200, KeyType.KEY_ALPHA, 0.9f, INT_BOUNCE);
			FXContainerManager.AddKey(fxc, id2, 2400, KeyType.KEY_ALPHA, 0, INT_BOUNCE);
			FXContainerManager.AddKey(fxc, id2, 2400, KeyType.KEY_SCALE, 1, INT_BOUNCE);

			String name = String.format("icon_statuseffect%s", effect.index);
			// Halves are rounded up so odd widths and heights still land on a whole pixel at the
			// centre.
			int x = get_widget_x(this, name) + (int)Math.ceil(get_widget_w(this, name)/2.0f) + this.GetX();
			int y = get_widget_y(this, name) + (int)Math.ceil(get_widget_h(this, name)/2.0f) + this.GetY();

			FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), fxc, x, y);
		}
	}

	/**
	 * Resolves the running damage counter in one of three ways: stealthed, unblocked or partly
	 * blocked. Each way copies the container state into locals and resets the fields, so the next
	 * hit starts a fresh chain, stops the counting threads and schedules the cleanup on this menu.
	 * An accumulate notice must have created the container first.
	 */
	public void OnEventApplyAccumulateDamageNotify(final ApplyAccumulateDamageNotify evt)
	{
		Global.SAGE_ASSERT(accumulatedDamageFXC >= 0, "");

		final int amount = evt.amount;
		int blocked = evt.blocked;
		boolean stealthed = evt.stealthed;

		//The achievement we've been waiting for!
		if (amount-blocked >= 250 && !stealthed && client.npc) {
			Achievement.AwardAchievement("KILLERCOMBO");
		}

		//Update the display to the final value.
		FXContainerManager.ChangeText(accumulatedDamageFXC, accumulatedDamageText, ""+amount);

		// Stealthed damage is counted back down from the amount to 0 at 25 ms a point, held for a
		// second and faded out, alongside a stealth notice.
		if (stealthed) {
			Scheduler.StopAllThreadsForObject(accumulatedDamageOwner);
			final int fxc = accumulatedDamageFXC, text = accumulatedDamageText, damageAmount = accumulatedDamageAmount, startTime = accumulatedDamageStartTime;

			accumulatedDamageFXC = -1;
			accumulatedDamageText = -1;
			accumulatedDamageAmount = -1;
			accumulatedDamageStartTime = -1;
			accumulatedDamageOwner = null;

			//The owner isn't the accumulate owner so we don't have to worry about it tightening up the loop on us.
			Scheduler.AddChildThread(this, new Runnable() {
				public void run() {
					int amount = evt.amount;

					FXContainerManager.ChangeText(fxc, text, ""+damageAmount);

					//Wait for a bit before the damage starts going down.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}

					//Animate the decrement down.
					while (amount > 0) {
						//Let it sit on the screen for a little while.
						try {
							Thread.sleep(25);
						} catch (InterruptedException e) {
						}

						//Decrement.
						amount--;
						FXContainerManager.ChangeText(fxc, text, ""+amount);
					}

					//Wait for a bit before we fade it off the screen.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}

					//Fade it off.
					int now = (int)PQ2.xGetGameTime() - startTime;
					FXContainerManager.AddKey(fxc, text, now, KeyType.KEY_ALPHA, 1, INT_LINEAR);
					FXContainerManager.AddKey(fxc, text, now+1000, KeyType.KEY_ALPHA, 0, INT_LINEAR);

					//Wait for it to finish.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
					FXContainerManager.Stop(fxc, false);
				}
			}, "OnEventApplyAccumulatedDamageNotify");

			//Finish off with a damage ignored notification.
			int x = this.GetX() + get_widget_x(this, "icon_portrait") + get_widget_w(this, "icon_portrait")/2;
			int y = this.GetY() + get_widget_y(this, "icon_portrait") + get_widget_h(this, "icon_portrait")/2;

			// The notice lasts amount*25 + 2000 ms so it outlives the 25 ms-per-point countdown by
			// two seconds; 40 damage gives 3000 ms.
			int fxc2 = FXContainerManager.CreateContainer(amount*25 + 2000, 0);
			int id2 = FXContainerManager.AddText(fxc2, "font_tiny_event", "[STEALTH_IGNORED_DAMAGE]", 0, 0, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fxc2, id2, 0, KeyType.KEY_ALPHA, 1, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, amount*25, KeyType.KEY_ALPHA, 1, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, amount*25+2000, KeyType.KEY_ALPHA, 0, INT_PUNCH_IN);
			FXContainerManager.AddKey(fxc2, id2, 0, KeyType.KEY_SCALE, 1.2f, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, 100, KeyType.KEY_SCALE, 1, INT_PUNCH_IN);

			FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), fxc2, x, y);
		}
		else if (0 == blocked) {

			//Let it sit on the screen for a bit.
			int now = (int)PQ2.xGetGameTime() - accumulatedDamageStartTime;
			FXContainerManager.AddKey(accumulatedDamageFXC, accumulatedDamageText, now, KeyType.KEY_ALPHA, 1, INT_LINEAR);
			FXContainerManager.AddKey(accumulatedDamageFXC, accumulatedDamageText, now+1000, KeyType.KEY_ALPHA, 0, INT_LINEAR);

			final int fxc = accumulatedDamageFXC;
			final Object owner = accumulatedDamageOwner;

			//Reset these.
			accumulatedDamageFXC = -1;
			accumulatedDamageText = -1;
			accumulatedDamageAmount = 0;
			accumulatedDamageStartTime = 0;
			accumulatedDamageOwner = null;

			// The owner was copied before the field was cleared, so the counting threads of this
			// chain can still be stopped.
			Scheduler.StopAllThreadsForObject(owner);
			Scheduler.AddChildThread(this, new Runnable() {
				public void run() {
					//Wait for it to finish showing.
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}

					//And then stop the container.
					FXContainerManager.Stop(fxc, false);
				}
			}, "OnEventApplyAccumulateDamageNotify");
		}
		else {
			final int fxc = accumulatedDamageFXC, text = accumulatedDamageText, damageAmount = accumulatedDamageAmount, startTime = accumulatedDamageStartTime;
			final Object owner = accumulatedDamageOwner;

			accumulatedDamageFXC = -1;
			accumulatedDamageText = -1;
			accumulatedDamageAmount = 0;
			accumulatedDamageStartTime = -1;
			accumulatedDamageOwner = null;

			Scheduler.StopAllThreadsForObject(owner);
			Scheduler.AddChildThread(this, new Runnable() {
				public void run() {
					SoundSystem.GetInstance().Play("pq2audio/board/fx_block");

					int now = (int)PQ2.xGetGameTime() - startTime;
					for(int i = 0; i <= 500; i += 25) {
						FXContainerManager.AddKey(fxc, text, now+i, KeyType.KEY_XY, Global.Random(-2, 3), Global.Random(-2, 3), 1, 1, 1, INT_LINEAR);
					}

					//Show the full text for a second.
					int shown = amount;
					FXContainerManager.ChangeText(fxc, text, "" + shown);

					//Wait for a tinsy bit.
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}

					//Animate the decrement down.
					while (shown > amount-blocked) {
						//Wait for a tinsy bit.
						try {
							Thread.sleep(25);
						} catch (Exception e) {
						}

						//Increment down.
						shown--;
						FXContainerManager.ChangeText(fxc, text, ""+shown);
					}

					//Wait for a bit before we fade it off the screen.
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}

					//Fade it off.
					now = (int)PQ2.xGetGameTime() - startTime;
					FXContainerManager.AddKey(fxc, text, now, KeyType.KEY_ALPHA, 1, INT_LINEAR);
					FXContainerManager.AddKey(fxc, text, now+1000, KeyType.KEY_ALPHA, 0, INT_LINEAR);

					//Wait for it to finish.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
					FXContainerManager.Stop(fxc, false);
				}
			}, "OnEventApplyAccumulateDamageNotify");

			//Finish off with a blocked notification.
			int x = this.GetX() + get_widget_x(this, "icon_portrait") + get_widget_w(this, "icon_portrait")/2;
			int y = this.GetY() + get_widget_y(this, "icon_portrait") + get_widget_h(this, "icon_portrait")/2;

			int fxc2 = FXContainerManager.CreateContainer(1000, 0);
			int id2 = FXContainerManager.AddText(fxc2, "font_tiny_event", "[BLOCKED]", 0, 0, 1, 0, 1, 1, 2, 0);
			FXContainerManager.AddKey(fxc2, id2, 0, KeyType.KEY_ALPHA, 1, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, 1000, KeyType.KEY_ALPHA, 1, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, 2000, KeyType.KEY_ALPHA, 0, INT_PUNCH_IN);
			FXContainerManager.AddKey(fxc2, id2, 0, KeyType.KEY_SCALE, 1.2f, INT_LINEAR);
			FXContainerManager.AddKey(fxc2, id2, 100, KeyType.KEY_SCALE, 1, INT_PUNCH_IN);

			FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), fxc2, x-Global.GetScreenOffset(), y);
			if (!stealthed && SCREENS.BattleGameMenu().GetWorld().IsLocalClient((BattleGroundPlayer)(evt.client))) {
				SCREENS.EffectsMenu().PlayBlockFlashEffect(amount);
			}
		}
	}

	/**
	 * Shows "-amount" 32 pixels above the bottom of the portrait, rumbles for players 1 to 4, and
	 * flashes only when net damage is positive on a local player; 10 damage with 10 absorbed gives
	 * no flash.
	 */
	public void OnEventImmediateDamageNotify(ImmediateDamageNotify evt)
	{
		int x = this.GetX() + get_widget_x(this, "icon_portrait") + get_widget_w(this, "icon_portrait")/2;
		int y = this.GetY() + get_widget_y(this, "icon_portrait") + get_widget_h(this, "icon_portrait") - 32;

		int fxc = FXContainerManager.CreateContainer(1000, 0);
		int id = FXContainerManager.AddText(fxc, "font_tiny_event", String.format("-%s", evt.amount), 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fxc, id, 0, KeyType.KEY_ALPHA, 1, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 1000, KeyType.KEY_ALPHA, 1, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 2000, KeyType.KEY_ALPHA, 0, INT_PUNCH_IN);
		FXContainerManager.AddKey(fxc, id, 0, KeyType.KEY_SCALE, 1.2f, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 100, KeyType.KEY_SCALE, 1, INT_PUNCH_IN);

		FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), fxc, x-Global.GetScreenOffset(), y);

		int player_id = client.player_id;

		if (1 <= player_id && player_id <= 4) {
			Global.AddRumble(Global.PlayerToUser(player_id), RUMBLE_INTENSITY, RUMBLE_TIME);
		}

		int absorbed = evt.absorbed;
		int amount = evt.amount;
		if (amount-absorbed > 0 && SCREENS.BattleGameMenu().GetWorld().IsLocalClient((BattleGroundPlayer)(evt.client))) {
			SCREENS.EffectsMenu().PlayDamageFlashEffect(amount);
		}
	}

	/**
	 * Shows "+amount" ten pixels below the top of the portrait and plays the heal flash when the
	 * target is a local player.
	 */
	public void OnEventImmediateRestoreNotify(ImmediateRestoreNotify evt)
	{
		int x = this.GetX() + get_widget_x(this, "icon_portrait") + get_widget_w(this, "icon_portrait")/2;
		int y = this.GetY() + get_widget_y(this, "icon_portrait") + 10;

		int fxc = FXContainerManager.CreateContainer(1000, 0);
		int id = FXContainerManager.AddText(fxc, "font_tiny_event", String.format("+%s", evt.amount), 0, 0, 1, 0, 1, 1, 1, 0);
		FXContainerManager.AddKey(fxc, id, 0, KeyType.KEY_ALPHA, 1, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 1000, KeyType.KEY_ALPHA, 1, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 2000, KeyType.KEY_ALPHA, 0, INT_PUNCH_IN);
		FXContainerManager.AddKey(fxc, id, 0, KeyType.KEY_SCALE, 1.2f, INT_LINEAR);
		FXContainerManager.AddKey(fxc, id, 100, KeyType.KEY_SCALE, 1, INT_PUNCH_IN);

		FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), fxc, x-Global.GetScreenOffset(), y);
		
		if (SCREENS.BattleGameMenu().GetWorld().IsLocalClient((BattleGroundPlayer)(evt.client))) {
			SCREENS.EffectsMenu().PlayHealFlashEffect(evt.amount);
		}
	}

	public void OnEventPingStatusEffect(GameEvent evt)
	{
	}

	/**
	 * Undoes the blocking side effects of the stored effect, then drops it and redraws; the id
	 * must belong to an effect already stored by OnEventAddStatusEffect.
	 */
	public void OnEventRemoveStatusEffect(RemoveStatusEffect evt)
	{
		String name = statusEffects.get(evt.id).name;

		if (name.equals("StunLesser"))
			OnRemoveStatusEffectStunLesser();
		else if (name.equals("StunLesserUntilSkullMatch"))
			OnRemoveStatusEffectStunLesserUntilSkullMatch();
		else if (name.equals("NoItems"))
			OnRemoveStatusEffectNoItems();
		else if (name.equals("NoSpells"))
			OnRemoveStatusEffectNoSpells();

		statusEffects.remove(evt.id);
		RedrawStatusEffects();
	}

	/**
	 * Shows cooldown progress by shrinking the spell's ready icon and cropping its image: 2 turns
	 * left of 4 gives 0.5, so half of SPELL_WIDTH and half the cached source width. Team picks the
	 * player 1 or 2 image, and a non-zero screen offset picks the "_ws" variant, matching
	 * ResetBitmapImageRects.
	 */
	public void OnEventSpellCooldownNotify(SpellCooldownNotify evt)
	{
		int team = ((BattleGroundPlayer)(evt.client)).team;
		String spellName = evt.spell;
		int cooldown = evt.cooldown;

		//Find out what spell this is.
		int index = GetSpellIndex(spellName);
		int turns = SPELLS.Get(spellName).Cooldown();

		if (turns > 0)
		{
			//Set the widget correctly.
			String name = String.format("icon_spell%s_ready", index + 1);
			float percentage = (float)(turns-cooldown)/(float)turns;
			set_widget_w(this, name, (short)Math.ceil(BattleGroundConstants.SPELL_WIDTH*percentage));

			//Set the image correctly.
			name = String.format("img_spellbutton%s_ready_player%s", index+1, team);
			if (Global.GetScreenOffset() != 0)
				name = String.format("img_spellbutton%s_ready_player%s_ws", index+1, team);
			AssetBitmapImage image = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(name);
			// Cropping starts from the cached original rectangle, so repeated notices never shrink
			// an already cropped image.
			Rectangle source = GetBitmapImageRects(name);
			if (null != image) {
				image.SetSourceRect(source.X, source.Y, (int)(source.Width*percentage), source.Height);
			}
		}
	}

	public void OnItemActivationNotify(GameEvent evt)
	{
	}

	/**
	 * While popups are enabled and the game is not over, hovering a bag item shows its tooltip and
	 * brightens it, the portrait shows the hero tooltip unless another popup is open, the rating
	 * pads show hints, and spell pads show spell tooltips; otherwise the popup closes.
	 */
	@Override public MessageStatus OnMouseEnter(final long widgetId, short absX, short absY) {
		if (SCREENS.BattleGameMenu().IsPopupsEnabled() && !m_bGameOver) {
			for(int i = 1; i <= 4; i++) {
				String widgetName = String.format("pad_item%s", i);
				if (widgetId == get_widget_id(this, widgetName)) {
					short x = this.get_widget_abs_x(this, widgetName);
					short y = this.get_widget_abs_y(this, widgetName);
					ShowItemPopup((i - 1), x + get_widget_w(this, widgetName)/2, y, widgetId);
					set_alpha(this, String.format("icon_item%s", i), 1);
					return MessageStatus.MESSAGE_HANDLED;
				}
			}

			if (widgetId == get_widget_id(this, "pad_portrait")) {
				if (cPopupMenu.IsCustomPopupMenuOpen()) {
					return MessageStatus.MESSAGE_HANDLED;
				}
				ShowHeroPopup(this.get_widget_abs_x(this, "pad_portrait") + this.get_widget_w(this, "pad_portrait")/2,
							this.get_widget_abs_y(this, "pad_portrait") + this.get_widget_h(this, "pad_portrait"),
							widgetId);
				return MessageStatus.MESSAGE_HANDLED;
			} else if (widgetId == get_widget_id(this, "pad_statuseffect")) {
				// The effect popup goes left of a pad past x 400 and right otherwise: with a half
				// width of 32, a pad at 600 opens at 568 and one at 100 opens at 232.
				if (displayedEffects.size() > 0) {
					short controlX = (short)(this.get_widget_w(this, "pad_portrait")/2);
					if (this.get_widget_abs_x(this, "pad_portrait") > 400) {
						controlX *= -1;
					} else {
						controlX += 100;
					}
					ShowStatusEffectPopup(this.get_widget_abs_x(this, "pad_portrait") + controlX,
								this.get_widget_h(this, "pad_portrait")/2, widgetId);
					return MessageStatus.MESSAGE_HANDLED;
				}
			} else if (widgetId == get_widget_id(this, "pad_attackrating")) {
				short controlX = this.get_widget_abs_x(this, "pad_attackrating");
				ShowHint("[ATTACKRATING_TIP0]", controlX + this.get_widget_w(this, "pad_attackrating")/2,
						this.get_widget_abs_y(this, "pad_attackrating") + this.get_widget_h(this, "pad_attackrating"), widgetId);
				return MessageStatus.MESSAGE_HANDLED;
			} else if (widgetId == get_widget_id(this, "pad_defrating")) {
				short controlX = this.get_widget_abs_x(this, "pad_defrating");
				ShowHint("[DEFRATING_TIP0]", controlX + this.get_widget_w(this, "pad_defrating")/2,
						this.get_widget_abs_y(this, "pad_defrating") + this.get_widget_h(this, "pad_defrating"), widgetId);
				return MessageStatus.MESSAGE_HANDLED;
			} else {
				for(int i = 1; i <= MAX_SPELLS; i++) {
					String widgetName = String.format("pad_spell%s", i);
					if (widgetId == get_widget_id(this, widgetName)) {
						short x = this.get_widget_abs_x(this, widgetName);
						short y = this.get_widget_abs_y(this, widgetName);
						ShowSpellPopup((i - 1), x + this.get_widget_w(this, widgetName)/2, y, widgetId);
						return MessageStatus.MESSAGE_HANDLED;
					}
				}
			}
			return super.OnMouseEnter(widgetId, absX, absY);
		}

		cPopupMenu.CloseCustomPopupMenu((int)widgetId);
		return MessageStatus.MESSAGE_HANDLED;
	}

	/**
	 * Leaving a bag item closes its tooltip and dims it again; any other widget just has its popup
	 * closed.
	 */
	@Override public MessageStatus OnMouseLeave(final long widgetId, short absX, short absY) {
		for(int i = 1; i <= 4; i++) {
			String widgetName = String.format("pad_item%s", i);
			if (widgetId == get_widget_id(this, widgetName)) {
				HideItemPopup(widgetId);
				set_alpha(this, String.format("icon_item%s", i), ITEM_DESELECT_ALPHA);
			}
		}
		cPopupMenu.CloseCustomPopupMenu((int)widgetId);
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override public MessageStatus OnMouseLeftButton(final long widgetId, short absX, short absY, boolean released) {
		// Debug-only: clicking the mana bars on the host sends five RestoreMana events of 100, one
		// per colour, to the active client; pool names are the lower-case enum names.
		if (PQ2.DEBUG_CHEATS && widgetId == get_widget_id(this, "pad_mana_bars")) {
			if (Battles.IsHost()) {
				BattleGroundGameLogic host = Battles.GetHost();

				GemType gems[] = new GemType[] {GemType.Red, GemType.Blue, GemType.Green, GemType.Yellow, GemType.Black};
				for(int i = 0; i < gems.length; i++) {
					RestoreMana evt = (RestoreMana)EventManager.Construct(EventManager.EventType.RestoreMana);
					evt.pool = gems[i].toString().toLowerCase();
					evt.amount = 100;
					EventManager.Send(evt, host.ActiveClient().state);
				}
			}
		}
		return super.OnMouseLeftButton(widgetId, absX, absY, released);
	}

	/**
	 * A right click anywhere cancels targeting and is always reported as handled.
	 */
	@Override public MessageStatus OnMouseRightButton(final long widgetId, short absX, short absY, boolean released) {
		if (targettingLockdown)
			DisableTargettingLockdown();
		return MessageStatus.MESSAGE_HANDLED;
	}

	/**
	 * Allocates the per-battle state: empty value maps, every mana pool at 0, fixed spell buttons,
	 * four bag slots, empty spell slots, no snapshot, a cost modifier of 1 and a fresh sound list.
	 */
	@Override public MessageStatus OnOpen() {
		m_bGameOver = false;

		current = new HashMap<String, Integer>();
		target = new HashMap<String, Integer>();
		currentManaBarState = new HashMap<GemType, Integer>();
		currentManaBarTarget = new HashMap<GemType, Integer>();

		for(GemType gem : BattleGroundConstants.MANA_POOL_NAMES) {
			currentManaBarState.put(gem, 0);
			currentManaBarTarget.put(gem, 0);
		}

		((cButton)(GetWidget("butt_spell1"))).canDrag = false;
		((cButton)(GetWidget("butt_spell2"))).canDrag = false;
		((cButton)(GetWidget("butt_spell3"))).canDrag = false;
		((cButton)(GetWidget("butt_spell4"))).canDrag = false;
		((cButton)(GetWidget("butt_spell5"))).canDrag = false;

		statusEffects = new HashMap<Integer, StatusEffect>();
		moveID = 1;
		items = new Item[4];
		spells = new String[MAX_SPELLS];
		snapshot = null;
		itemBlockCount = 0;
		itemBlockCount = 0;
		itemCostModifier = 1.0f;
		sounds = new ArrayList<String>();

		set_alpha(this, "grp_Board", 1);

		// The cache is static, so only the first panel to open fills it and later panels reuse the
		// original rectangles.
		if (BitmapImageRects.size() == 0) {
			InitBitmapImageRects();
		}

		return super.OnOpen();
	}

	/**
	 * Rebuilds every widget from stored state: it clears value caches and particles, resets all
	 * highlights and cost gems to off, then reapplies the portrait, snapshot, items and turn
	 * indicator.
	 */
	@Override public void OnRefresh() {
		m_bGameOver = false;
		SCREENS.BattleGameMenu().RefreshClientMenus();
		current.clear();
		target.clear();
		currentManaBarState.clear();
		currentManaBarTarget.clear();
		currentHealthBarState = -1;

		GameObject effectsWorld = SCREENS.EffectsMenu().GetWorld();
		// Particles are deleted here so the UpdateUI call below, through ReformatSpellWidgets,
		// recreates exactly the ones the current mana supports.
		if (null != psys) {
			for(int spell = 0; spell < MAX_SPELLS; spell++) {
				ParticleSystem[] pSpell = psys[spell];
				if (null == pSpell) continue;
				for(int part = 0; part < MAX_SPELL_PARTICLES*2; part++) {
					ParticleSystem system = pSpell[part];
					if (null == system) continue;
					effectsWorld.DeleteParticles(system);
					psys[spell][part] = null;
				}
			}
		}

		for(int i = 1; i <= MAX_SPELLS; i++) {
			String widgetName = String.format("str_spell%s", i);
			set_alpha(this, widgetName, 1);
		}
		hide_widget(this, "icon_turn");
		hide_widget(this, "icon_turn_top");
		hide_widget(this, "icon_turn_flame");
		hide_widget(this, "icon_portrait_frame_highlight1");
		hide_widget(this, "icon_portrait_frame_highlight2");
		hide_widget(this, "icon_timer");
		hide_widget(this, "icon_item1");
		hide_widget(this, "icon_item2");
		hide_widget(this, "icon_item3");
		hide_widget(this, "icon_item4");
		hide_widget(this, "icon_weapon1");
		hide_widget(this, "icon_weapon2");

		hide_widget(this, "icon_weapon1_highlight");
		hide_widget(this, "icon_weapon2_highlight");
		hide_widget(this, "icon_item1_highlight");
		hide_widget(this, "icon_item2_highlight");
		hide_widget(this, "icon_item3_highlight");
		hide_widget(this, "icon_item4_highlight");
		hide_widget(this, "icon_spell1_highlight");
		hide_widget(this, "icon_spell2_highlight");
		hide_widget(this, "icon_spell3_highlight");
		hide_widget(this, "icon_spell4_highlight");
		hide_widget(this, "icon_spell5_highlight");

		set_alpha(this, "icon_spell1_ready", 0);
		set_alpha(this, "icon_spell2_ready", 0);
		set_alpha(this, "icon_spell3_ready", 0);
		set_alpha(this, "icon_spell4_ready", 0);
		set_alpha(this, "icon_spell5_ready", 0);
		set_alpha(this, "icon_weapon1_ready", 0);
		set_alpha(this, "icon_weapon2_ready", 0);

		for(int i = 1; i <= MAX_STATUS_EFFECTS; i++)
			hide_widget(this, String.format("icon_statuseffect%s_highlight", i));

		// Buttons are all disabled before UpdateUI so that only what the snapshot allows is
		// enabled again.
		DisableAllSpellAndItemButtons();
		RedrawStatusEffects();

		set_image(this, "icon_portrait", "");
		set_image(this, "icon_cost_green1", "img_spellgem_green_off");
		set_image(this, "icon_cost_red1", "img_spellgem_red_off");
		set_image(this, "icon_cost_yellow1", "img_spellgem_yellow_off");
		set_image(this, "icon_cost_blue1", "img_spellgem_blue_off");
		set_image(this, "icon_cost_black1", "img_spellgem_black_off");

		set_image(this, "icon_cost_green2", "img_spellgem_green_off");
		set_image(this, "icon_cost_red2", "img_spellgem_red_off");
		set_image(this, "icon_cost_yellow2", "img_spellgem_yellow_off");
		set_image(this, "icon_cost_blue2", "img_spellgem_blue_off");
		set_image(this, "icon_cost_black2", "img_spellgem_black_off");

		set_image(this, "icon_cost_green3", "img_spellgem_green_off");
		set_image(this, "icon_cost_red3", "img_spellgem_red_off");
		set_image(this, "icon_cost_yellow3", "img_spellgem_yellow_off");
		set_image(this, "icon_cost_blue3", "img_spellgem_blue_off");
		set_image(this, "icon_cost_black3", "img_spellgem_black_off");

		set_image(this, "icon_cost_green4", "img_spellgem_green_off");
		set_image(this, "icon_cost_red4", "img_spellgem_red_off");
		set_image(this, "icon_cost_yellow4", "img_spellgem_yellow_off");
		set_image(this, "icon_cost_blue4", "img_spellgem_blue_off");
		set_image(this, "icon_cost_black4", "img_spellgem_black_off");

		set_image(this, "icon_cost_green5", "img_spellgem_green_off");
		set_image(this, "icon_cost_red5", "img_spellgem_red_off");
		set_image(this, "icon_cost_yellow5", "img_spellgem_yellow_off");
		set_image(this, "icon_cost_blue5", "img_spellgem_blue_off");
		set_image(this, "icon_cost_black5", "img_spellgem_black_off");

		if (null != client && null != client.hero) {
			set_image(this, "icon_portrait", client.hero.portrait);
		}
		if (null != snapshot) {
			UpdateUI(snapshot);
		}
		for(int i = 0; i < 4; i++) {
			if (null != items[i]) {
				Item item = items[i];
				String widgetName = String.format("icon_item%s", i + 1);
				activate_widget(this, widgetName);
				set_image(this, widgetName, item.GetIconAsset());
				set_image(this, widgetName + "_overlay", item.GetIconOverlayAsset());
				set_alpha(this, widgetName, ITEM_DESELECT_ALPHA);
			}
		}

		if (null != mainHand) {
			set_text_raw(this, "butt_weapon1", mainHand.GetName());
			set_image(this, "icon_weapon1", mainHand.GetIconAsset());
			set_image(this, "icon_weapon1_overlay", mainHand.GetIconOverlayAsset());
			activate_widget(this, "icon_weapon1");
			set_alpha(this, "icon_weapon1", ITEM_DESELECT_ALPHA);
		}
		if (null != offHand) {
			set_text_raw(this, "butt_weapon2", offHand.GetName());
			set_image(this, "icon_weapon2", offHand.GetIconAsset());
			set_image(this, "icon_weapon2_overlay", offHand.GetIconOverlayAsset());
			activate_widget(this, "icon_weapon2");
			set_alpha(this, "icon_weapon2", ITEM_DESELECT_ALPHA);
		}
		// Restarting the indicator recomputes its path from the panel's current position.
		if (null != turn_indicator) {
			StopTurnIndicator();
			StartTurnIndicator();
		}
	}

	/**
	 * Keeps the stun icons while spells or items are still blocked, and removes them once neither is.
	 */
	void UpdateStunIcons() {
		// AddStunIcons rebuilds from scratch, so calling it while icons exist replaces them and
		// restarts the blink.
		if (0 != spellBlockCount || 0 != itemBlockCount) AddStunIcons(); else RemoveStunIcons();
	}

	public void OnRemoveStatusEffectNoItems() {
		// The floor at zero keeps an extra removal from leaving the counter negative.
		itemBlockCount -= 1;
		if (itemBlockCount < 0) itemBlockCount = 0;
		UpdateSpellAndItemButtons();
		UpdateStunIcons();
	}

	public void OnRemoveStatusEffectNoSpells() {
		spellBlockCount -= 1;
		if (spellBlockCount < 0) spellBlockCount = 0;
		UpdateSpellAndItemButtons();
		UpdateStunIcons();
	}

	/**
	 * Undoes OnAddStatusEffectStunLesser by lowering both counters, then refreshes buttons and
	 * stun icons.
	 */
	public void OnRemoveStatusEffectStunLesser() {
		spellBlockCount -= 1;
		itemBlockCount -= 1;
		UpdateSpellAndItemButtons();
		UpdateStunIcons();
	}

	public void OnRemoveStatusEffectStunLesserUntilSkullMatch() {
		spellBlockCount -= 1;
		itemBlockCount -= 1;
		UpdateSpellAndItemButtons();
		UpdateStunIcons();
	}

	/**
	 * StartMove also increments moveID, so any countdown still running for the rejected move exits
	 * and a new one starts.
	 */
	public void OnSpellRejected(SpellRejected evt) {
		//Restart the move if the request was pending.
		if (evt.pending)
			StartMove();
	}

	/**
	 * Pulses the ready highlights of affordable items and castable spells. Alpha is
	 * (elapsed/1000)*0.5, reversed on alternate seconds. From lastUpdate -1 at time 5000, elapsed
	 * is capped to 1000, giving alpha 0.5 and flipping to fading at 5000; at 5200 elapsed is 200,
	 * so alpha is 0.4.
	 */
	@Override public MessageStatus OnTimer(long timer) {
			long time = PQ2.xGetGameTime();
			int diff = (int)(time - lastUpdate);

			// A lastUpdate of 0 makes the difference equal the clock, which is treated as no
			// elapsed time.
			if (diff == time) diff = 0;
			if (diff > 1000) diff = 1000; //Just to make sure we never fade more than once per second.

			//Pulse the ready alpha between 0 and 0.5 over each second.
			float percentage = (diff/1000.0f)*0.5f;
			if (fade) percentage = 0.5f - percentage;

			String widgetName;

			//Apply the graphical effect to the items.
			if (null != snapshot && 0 == itemBlockCount) {
				if (null != mainHand && itemCostModifier > 0 && snapshot.Power >= mainHand.GetActionPower()*itemCostModifier) {
					set_alpha(this, "icon_weapon1_ready", percentage);
				} else {
					set_alpha(this, "icon_weapon1_ready", 0);
				}			
				if (null != offHand && itemCostModifier > 0 && ((offHand.IsStealthy() && snapshot.Power >= offHand.GetActionPower()) || snapshot.Power >= offHand.GetActionPower()*itemCostModifier)) {
					set_alpha(this, "icon_weapon2_ready", percentage);
				} else {
					set_alpha(this, "icon_weapon2_ready", 0);
				}
			} else {
				set_alpha(this, "icon_weapon1_ready", 0);			
				set_alpha(this, "icon_weapon2_ready", 0);
			}

			//Apply the graphical effect to the spells.
			for(int i = 0; i < MAX_SPELLS; i++) {
				widgetName = String.format("icon_spell%s_ready", i+1);
				// Spells with enough mana and uses pulse when off cooldown and sit at a fixed 0.5
				// during cooldown, where the cropped ready icon shows progress.
				if (null != snapshot && 0 == spellBlockCount && null != spells[i] && CheckManaRequirementsForSpell(i) && CheckUseCountRequirementsForSpell(i)) {
					if (CheckCooldownForSpell(i)) {
						set_alpha(this, widgetName, percentage);
					}
					else {
						set_alpha(this, widgetName, .5f);
					}
				} else {
					set_alpha(this, widgetName, 0);			
				}
			}
			// The cap above guarantees the direction flips once a full second has passed.
			if (diff == 1000) {
				fade = !fade;
				lastUpdate = time;
			}

		return super.OnTimer(timer);
	}

	/**
	 * Hides all ten slots, regroups the effects, and shows one icon per group from the group's
	 * first effect, recording the slot number on every effect in it so the pop animation can find
	 * its slot.
	 */
	public void RedrawStatusEffects() {
		String widgetName;
		for(int i = 1; i <= MAX_STATUS_EFFECTS; i++) {
			widgetName = String.format("icon_statuseffect%s", i); //Hide all slots before showing the current effects.
			hide_widget(this, widgetName);
		}

		displayedEffects = StatusEffects.GroupStatusEffects(statusEffects);
		int count = 1;
		for (Map.Entry<String, java.util.ArrayList<StatusEffect>> effect : displayedEffects.entrySet()) {
			String name = String.format("icon_statuseffect%s", count);
			activate_widget(this, name);
			set_image(this, name, effect.getValue().get(0).Icon());
			for (StatusEffect eff : effect.getValue()) {
				eff.index = count;
			}
			count += 1;
		}
	}

	/**
	 * Redraws the spell cost display at a cost multiplier. Each filled slot gets its name key
	 * "[<ID>_NAME]" and one gem per positive non-Power cost. A gem lights and gains particles when
	 * the snapshot covers the scaled cost, and requirement particles mark spells whose whole cost
	 * is met.
	 */
	void ReformatSpellWidgets(double magnitude)
	{
		for(int i = 1; i <= MAX_SPELLS; i++)
		{
			for(GemType g : BattleGroundConstants.MANA_POOL_NAMES)
			{
				if (g.equals(GemType.Power))
					continue;

				String color = g.toString().toLowerCase();

				hide_widget(this, String.format("str_cost_%s%s", color, i));
				hide_widget(this, String.format("icon_cost_%s%s", color, i));
			}
		}

		// The particle array is created once, MAX_SPELLS rows by MAX_SPELL_PARTICLES*2 columns,
		// and then reused.
		if (null == psys) {
			int[] dims = {MAX_SPELLS, MAX_SPELL_PARTICLES*2};
			psys = (ParticleSystem[][])(Array.newInstance(ParticleSystem.class, dims));
		}

		for(int i = 0; i < MAX_SPELLS; i++) {
			if ((null == spells[i] || "".equals(spells[i]))) continue;

			Spell spell = SPELLS.Get(spells[i]);
			set_text(this, String.format("str_spell%s", i + 1), String.format("[%s_NAME]", spell.ID()));

			boolean metReqs = false;

			// Without a snapshot no spell counts as affordable, so requirement particles are
			// removed.
			if (null != snapshot)
				metReqs = CheckManaRequirementsForSpell(i);

			for(int j = 0; j < MAX_SPELL_PARTICLES; j++) {
				GemType g = BattleGroundConstants.MANA_POOL_NAMES[j];
				String color = g.name().toLowerCase();

				if (!spell.Cost().containsKey(g) || spell.Cost().get(g) <= 0 || g.equals(GemType.Power))
					continue;

				// The displayed cost is the base cost times magnitude, rounded down as the battle
				// charges it. The font is plain at 1, red above 1 and green below.
				int manaCost = (int)Math.floor(spell.Cost().get(g)*magnitude);
				String strName = String.format("str_cost_%s%s", color, i + 1);
				String iconName = String.format("icon_cost_%s%s", color, i + 1);
				activate_widget(this, strName);
				activate_widget(this, iconName);
				set_text_raw(this, strName, ""+manaCost);
				if (magnitude == 1) {
					set_font(this, strName, "font_uitext");
				} else if (magnitude > 1) {
					set_font(this, strName, "font_uitext_red");
				} else if (magnitude < 1) {
					set_font(this, strName, "font_uitext_green");
				}

				GameObject effectsWorld = SCREENS.EffectsMenu().GetWorld();
				int panelX = this.GetX();
				int panelY = this.GetY();
				int iconX = get_widget_x(this, iconName);
				int iconY = get_widget_y(this, iconName);
				int iconW = get_widget_w(this, iconName);
				int iconH = get_widget_h(this, iconName);

				int partX = panelX + iconX + iconW/2;
				int partY = panelY + iconY + iconH/2;

				// A base cost of 10 at magnitude 0.8 shows 8 and lights when the snapshot holds at
				// least 8 of that colour.
				if (null != snapshot && manaCost <= snapshot.get(g)) {
					set_image(this, iconName, String.format("img_spellgem_%s_on", color));
					// Particles are made only when missing, so repeated calls do not stack them,
					// and the mana effect flying from the value widget to the gem fires only when
					// a gem turns on.
					if (null == psys[i][j]) {
						psys[i][j] = Global.AttachParticles(effectsWorld, String.format("Mana_%s", color), new Point(partX, partY));

						Effect effect = (Effect)(GameObjectManager.Construct(GameObjectType.EFCT));
						String valueWidget = String.format("str_%s_value", color);
						int fromX = GetX() + get_widget_x(this, valueWidget) + get_widget_w(this, valueWidget)/2;
						int fromY = GetY() + get_widget_y(this, valueWidget) + get_widget_h(this, valueWidget)/2;
						effect.SetInfo(g);
						effect.Fire(fromX, fromY, partX, partY, 1000);
						SCREENS.EffectsMenu().GetWorld().AddChild(effect);
					}
				} else {
					set_image(this, iconName, String.format("img_spellgem_%s_off", color));
					if (null != psys[i][j]) {
						effectsWorld.DeleteParticles(psys[i][j]);
						psys[i][j] = null;
					}
				}

				// The requirement particles use the second half of the row, offset by
				// MAX_SPELL_PARTICLES from the gem particles.
				if (metReqs) {
					if (null == psys[i][j+MAX_SPELL_PARTICLES]) {
						psys[i][j+MAX_SPELL_PARTICLES] = Global.AttachParticles(effectsWorld, String.format("ManaReq_%s", color), new Point(partX, partY));
					}
				} else {
					if (null != psys[i][j+MAX_SPELL_PARTICLES]) {
						effectsWorld.DeleteParticles(psys[i][j+MAX_SPELL_PARTICLES]);
						psys[i][j+MAX_SPELL_PARTICLES] = null;
					}
				}
			}
		}
	}

	/**
	 * Stops the blink thread before destroying the views it animates, then removes each overlay
	 * under the name AddStunIcons gave it from its list position.
	 */
	public void RemoveStunIcons() {
		GameObject effectsWorld = SCREENS.EffectsMenu().GetWorld();
		if (null != stun_thread) {
			Scheduler.StopThread(stun_thread);
			stun_thread = null;
		}

		if (null != stun_icons) {
			GameObjectView view;
			String oname;

			for(int i = 1; i <= stun_icons.size(); i++) {
				oname = String.format("%s_stun_icon%s", client.toString(), i);
				view = stun_icons.get(i - 1);
				if (null != view)
					view.PreDestroy();
				if (null != effectsWorld.GetOverlay(oname))
					effectsWorld.RemoveOverlay(oname);				
			}
			stun_icons.clear();
		}
	}

	/**
	 * Puts back the cached original rectangles of the cooldown images, choosing the "_ws" variants
	 * when the screen offset is non-zero, as OnEventSpellCooldownNotify does.
	 */
	void ResetBitmapImageRects() {
		int xOffset = Global.GetScreenOffset();
		String name;
		for(int i = 1; i <= MAX_SPELLS; i++)
			for(int j = 1; j <= 2; j++) {
				if (0 == xOffset)
					name = String.format("img_spellbutton%s_ready_player%s", i, j);
				else
					name = String.format("img_spellbutton%s_ready_player%s_ws", i, j);
				AssetBitmapImage image = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(name);
				if (null != image) {
					image.SetSourceRect(GetBitmapImageRects(name));
				}
			}
	}

	/**
	 * Unlike StartMove it keeps moveID, so a countdown still running carries on; it only shows the
	 * timer again and reopens input.
	 */
	public void RestartMove() {
		if (SCREENS.BattleGameMenu().GetWorld().turnTimer > 0)
		{
			activate_widget(this, "icon_timer");
			activate_widget(this, "str_timer_value");
		}

		moveActive = true;
	}

	public void SendItemRequest(int index) {
		client.SendItemActivationRequest(index);
	}

	/**
	 * A press during targeting cancels it. A spell that needs a target and is not in cooldown
	 * locks the buttons, may open the target help menu at the first spell button, and enters board
	 * targeting; the callback sends the request with the chosen cell and ends the move. Other
	 * spells are requested at once and end the move.
	 */
	public void SendSpellRequest(final int idx) {
		if (targettingLockdown) {
			DisableTargettingLockdown();
		} else if (idx < 0 || idx >= MAX_SPELLS || !(null == spells[idx] || "".equals(spells[idx]))) {
			String spellName = spells[idx];
			Spell s = SPELLS.Get(spellName);
			if (s.RequiresTarget() && !activeClient.IsSpellInCooldown(idx, spellName)) {
				targettingLockdown = true;
				DisableAllSpellAndItemButtons();
				if (null != s.TargetText() && !"".equals(s.TargetText())) {
					int x = GetX() + get_widget_x(this, "butt_spell1");
					int y = GetY() + get_widget_y(this, "butt_spell1");
					SCREENS.SpellTargetMenu().Open((short)x, (short)y);
					hide_widget(SCREENS.SpellTargetMenu(), "str_helptext");
					set_text(SCREENS.SpellTargetMenu(), "str_targethelptext", s.TargetText());
					activate_widget(SCREENS.SpellTargetMenu(), "str_targethelptext");
					activate_widget(SCREENS.SpellTargetMenu(), "str_cancelhelptext");
				}

				SCREENS.BattleGameMenu().GetWorld().SetTargettingOnly(s.TargetOnly());
				SCREENS.BattleGameMenu().GetWorld().StartTargettingMode(new TargetCallback() {
					// The lockdown flag is cleared before the menu closes and the request goes
					// out, so buttons can be enabled again later.
					public void invoke(int col, int row) {
						targettingLockdown = false;
						CloseSpellTargetMenu();
						PlayerInfoMenu.this.client.SendSpellRequest(idx, col, row);
						EndMove();
					}
				}, s.Icon());
			} else {
				client.SendSpellRequest(idx);
				EndMove();
			}
		}
	}

	/**
	 * Must run before GetName, stun icon naming or any rumble or input check, since they all read
	 * client.
	 */
	public void SetClient(BattleGroundPlayer client)
	{
		this.client = client;

		menuLabel = SCREENS.GetPlayerMenuLabel(client);
	}

	/**
	 * Builds the hero tooltip from the current snapshot, so a snapshot must already be set.
	 */
	public void ShowHeroPopup(int x, int y, long widgetId)
	{
		ToolTipInfo ti = Heroes.GetPlayerToolTipFormatAndData(snapshot.Name, snapshot.Level,
															  snapshot.Strength, snapshot.Agility,
															  snapshot.Intelligence, snapshot.Stamina,
															  snapshot.Morale,
															  snapshot.SpellResistChance, snapshot.SpellPenetration,
															  snapshot.WeaponCriticalChance, snapshot.ShieldCriticalChance);
		cPopupMenu.OpenCustomPopupMenu(ti.format, ti.data, x, y, 4, 200, "PlayerInfoMenu", (int)widgetId);
	}

	/**
	 * Wraps a string key in a fixed help layout and opens it 256 wide at the given point.
	 */
	public void ShowHint(String stringID, int x, int y, long widgetId)
	{
		String format = "//HELPEX/0/6/font_system/center/top//";
		String data = String.format("//%s//", stringID);

		cPopupMenu.OpenCustomPopupMenu(format, data, x, y, 4, 256, "PlayerInfoMenu", (int)widgetId);
	}

	/**
	 * Hand and bag items are cast to EquippableItem, and their tooltip includes the hero's weapon
	 * and shield bonuses; an empty slot shows nothing.
	 */
	public void ShowItemPopup(int index, int x, int y, long widgetId)
	{
		EquippableItem item = (EquippableItem)GetItemFromIndex(index);
		if (null != item)
		{
			ToolTipInfo ti = item.GetToolTipFormatAndDataWithParams(heroParams, true);
			cPopupMenu.OpenCustomPopupMenu(ti.format, ti.data, x, y, 0, 256, "PlayerInfoMenu", (int)widgetId);
		}
	}

	/**
	 * Out-of-range or empty slots show no popup.
	 */
	public void ShowSpellPopup(int spell, int x, int y, long widgetId)
	{
		if (spell >= 0 && spell < MAX_SPELLS && spells[spell] != null)
		{
			ToolTipInfo ti = SPELLS.GetSpellToolTipFormatAndData(spells[spell]);
			cPopupMenu.OpenCustomPopupMenu(ti.format, ti.data, x, y, 0, 256, "PlayerInfoMenu", (int)widgetId);
		}
	}

	/**
	 * Flattens the grouped effects into one list so the tooltip shows every effect, not one per
	 * group.
	 */
	public void ShowStatusEffectPopup(int x, int y, long widgetId)
	{
		if (null != displayedEffects) {
			ArrayList<StatusEffect> list = new ArrayList<StatusEffect>();
			for (Map.Entry<String, java.util.ArrayList<StatusEffect>> entry : displayedEffects.entrySet()) {
				for (StatusEffect effect : entry.getValue()) {
					list.add(effect);
				}
			}
			ToolTipInfo ti = StatusEffects.GetStatusEffectToolTip(list);

			cPopupMenu.OpenCustomPopupMenu(ti.format, ti.data, x, y, 0, 150, "PlayerInfoMenu", (int)widgetId);
		}
	}

	/**
	 * Non-negative slots index the bag without a bound check; -1 and -2 give the hand items.
	 */
	Item SlotIndexToItem(int slot)
	{
		return slot >= 0 ? items[slot] : slot == -1 ? mainHand : slot == -2 ? offHand : null;
	}

	public HeroSnapshot Snapshot()
	{
		return snapshot;
	}

	/**
	 * Starts a move with a fresh moveID. With a turn timer it shows whole seconds, for example
	 * 30000 ms as 30, and a thread lowers the number each second until 0 or until a newer move
	 * changes moveID. With a turn limit instead it shows the turns remaining.
	 */
	public void StartMove()
	{
		moveID += 1;
		moveActive = true;

		BattleGroundView view = SCREENS.BattleGameMenu().GetWorld();
		if (view.turnTimer > 0)
		{
			final int currentMove = moveID;
			final int time = view.turnTimer / 1000;

			activate_widget(this, "icon_timer");
			activate_widget(this, "str_timer_value");
			set_text_raw(this, "str_timer_value", ""+time);

			final Menu self = this;
			Scheduler.AddChildThread(this, new Runnable() {
				public void run() {
					int remaining = time;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}

					while (currentMove == moveID && remaining > 0) {
						remaining--;
						set_text_raw(self, "str_timer_value", ""+remaining);

						//Let it sit on the screen for 1 second.
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
					}
				}
			}, "Update Turn Timer");
		} else if (view.turnLimit > 0) {
			if (turnsRemaining > 0)
			{
				activate_widget(this, "icon_timer");
				activate_widget(this, "str_timer_value");
				set_text_raw(this, "str_timer_value", turnsRemaining+"");
			}
		}
	}

	/**
	 * Records whose turn it is, shows the turn markers only on that player's own panel, recomputes
	 * the buttons and updates the turns remaining; with a limit of 10 at turn 3 that is 8.
	 */
	public void StartTurn(StartTurn info)
	{
		activeClient = (BattleGroundPlayer)(info.client);
		if (info.client == client) {
			activate_widget(this, "icon_turn");
			activate_widget(this, "icon_turn_top");
			activate_widget(this, "icon_turn_flame");
			StartTurnIndicator();
		}
		DisableAllSpellAndItemButtons();
		EnableAvailableSpellButtons();
		EnableAvailableItemButtons();

		BattleGroundView view = SCREENS.BattleGameMenu().GetWorld();
		if (view.turnLimit > 0) {
			turnsRemaining = (view.turnLimit+1) - info.turn;
		}

		//Count down the remaining turns of each status effect.
		for(StatusEffect effect : statusEffects.values()) {
			// Effects whose turnsLeft equals Integer.MIN_VALUE are never counted
			// down. All others drop by one and stop at 0.
			if (effect.turnsLeft != Integer.MIN_VALUE) {
				effect.turnsLeft = Math.max(0, effect.turnsLeft - 1);
			}
		}
	}

	/**
	 * Creates an effect object that circles the portrait while it is this player's turn. The
	 * callback lays a closed five-point path around the portrait lasting 4000 ms and is installed
	 * as the finish callback, so each lap starts the next while the menu is open.
	 */
	protected void StartTurnIndicator() {
		if (null == turn_indicator) {
			turn_indicator = (SpellEffectObject)(GameObjectManager.Construct(GameObjectType.SPFX));
			turn_indicator.menuOffsets = new Vector2(GetX(), GetY());
			turn_indicator.height = get_widget_h(this, "icon_portrait");
			turn_indicator.width = get_widget_w(this, "icon_portrait");
			turn_indicator.start_x = get_widget_x(this, "icon_portrait");
			turn_indicator.start_y = get_widget_y(this, "icon_portrait");

			MovementFinishedCallback callback = new MovementFinishedCallback() {
				public void invoke(SpellEffectObject obj, GameEvent evt) {
					if (PlayerInfoMenu.this.IsOpen()) {
						final float left = 0, top = 0, right = 1, bottom = 1;
						Vector2 offsets = obj.menuOffsets;

						int x = (int)(obj.start_x + offsets.x);
						int y = (int)(obj.start_y + offsets.y);

						ArrayList<Vector2> list = new ArrayList<Vector2>();
						list.add(new Vector2(left, top));
						list.add(new Vector2(right, top));
						list.add(new Vector2(right, bottom));
						list.add(new Vector2(left, bottom));
						list.add(new Vector2(left, top)); //Another one so we keep rotating.

						RoundedNonuniformSplineMovement rnusm = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
						rnusm.Duration = 4000;

						//Mirror the path when on the right half of the screen.
						int factor = 1;
						// On the right half the path is mirrored from the portrait's right edge: x
						// 900 and width 100 give corners at 1000 and 900 instead of 900 and 1000.
						if (x > Global.GetScreenWidth()/2)
						{
							x += obj.width;
							factor = -1;
						}

						for(Vector2 v : list) {
							int xx = (int)(x + v.x*obj.width*factor);
							int yy = (int)(y + v.y*obj.height);

							rnusm.PointX.add(xx);
							rnusm.PointY.add(yy);

							rnusm.VelocityX.add(0);
							rnusm.VelocityY.add(0);
						}

						obj.SetPos(rnusm.PointX.get(0), rnusm.PointY.get(0));
						obj.SetMovementController(rnusm);
					}
				}
			};

			turn_indicator.SetMovementFinishedCallback(callback);
			// Calling the callback once by hand starts the first lap.
			callback.invoke(turn_indicator, null);

			// Panels whose left edge is on the left half of the screen get blue lightning, the
			// others red.
			String type = String.format("LightningPath%s", turn_indicator.menuOffsets.x < Global.GetScreenWidth()/2 ? "Blue" : "Red");
			ParticleDescription description = Global.CloneDescription(type);
			description.SetLifeCycle(1000);
			description.SetReleaseInterval(10);
			description.SetNumParticlesToRelease(1);
			description.SetMaxParticles(100);

			turn_indicator.particles = Global.AttachSpellParticles(turn_indicator, new Vector3(0, 0, 0), description);
			SCREENS.EffectsMenu().GetWorld().AddChild(turn_indicator);
		}
	}

	public void StopTurnIndicator() {
		if (null != turn_indicator) {
			GameObjectManager.Destroy(turn_indicator);
			turn_indicator = null;
		}
	}

	void UpdateHealthBar(int health)
	{
		MenuHelpers.UpdateProgressBar(this, health, "prog_health");
	}

	/**
	 * Picks the empty image at 0, full at exactly 1 and filling otherwise; 0 of 20 gives empty.
	 */
	void UpdateManaBar(String color, float percentage, String widgetName, String icon) {
		if (percentage == 0) {
			set_image(this, widgetName, String.format("%s_empty", icon));
		}
		else if (percentage == 1) {
			set_image(this, widgetName, String.format("%s_full", icon));
		}
		else {
			set_image(this, widgetName, String.format("%s_filling", icon));
		}
	}

	public void UpdateSpellAndItemButtons() {
		DisableAllSpellAndItemButtons();
		EnableAvailableSpellButtons();
		EnableAvailableItemButtons();
	}

	/**
	 * Applies a snapshot. It updates health, mana, power and rating text, colours maximums and
	 * ratings green above base and red below, stores the snapshot before the button checks read
	 * it, and redraws costs at ActualSpellCostModifier/100; 120 gives 1.2 and red cost text.
	 */
	public void UpdateUI(HeroSnapshot hero) {
		if (get_progress_max(this, "prog_health") != hero.MaxHealth)
			set_progress_max(this, "prog_health", hero.MaxHealth);
		set_text_raw(this, "str_name_value", hero.Name);
		MenuHelpers.UpdateString(this, hero.Health, "str_health_value", "%d/%d", hero.MaxHealth);
		UpdateHealthBar(hero.Health);
		MenuHelpers.UpdateString(this, hero.Red, "str_red_value", "%s");
		MenuHelpers.UpdateString(this, hero.Green, "str_green_value", "%s");
		MenuHelpers.UpdateString(this, hero.Blue, "str_blue_value", "%s");
		MenuHelpers.UpdateString(this, hero.Yellow, "str_yellow_value", "%s");
		MenuHelpers.UpdateString(this, hero.Black, "str_black_value", "%s");
		MenuHelpers.UpdateString(this, hero.Power, "str_power_value", "%s");

		// A zero maximum gives NaN or infinity under float division, which matches neither test in
		// UpdateManaBar and shows the filling image.
		UpdateManaBar("red", (float)hero.Red/hero.ActualMaxRed, "icon_red", "img_red_mana");
		UpdateManaBar("green", (float)hero.Green/hero.ActualMaxGreen, "icon_green", "img_green_mana");
		UpdateManaBar("blue", (float)hero.Blue/hero.ActualMaxBlue, "icon_blue", "img_blue_mana");
		UpdateManaBar("yellow", (float)hero.Yellow/hero.ActualMaxYellow, "icon_yellow", "img_yellow_mana");
		UpdateManaBar("black", (float)hero.Black/hero.ActualMaxBlack, "icon_black", "img_black_mana");

		if (hero.ActualMaxRed > hero.BaseMaxRed) {
			set_font(this, "str_red_value", "font_uitext_green");
		} else if (hero.ActualMaxRed < hero.BaseMaxRed) {
			set_font(this, "str_red_value", "font_uitext_red");
		} else {
			set_font(this, "str_red_value", "font_uitext");
		}

		if (hero.ActualMaxGreen > hero.BaseMaxGreen) {
			set_font(this, "str_green_value", "font_uitext_green");
		} else if (hero.ActualMaxGreen < hero.BaseMaxGreen) {
			set_font(this, "str_green_value", "font_uitext_red");
		} else {
			set_font(this, "str_green_value", "font_uitext");
		}

		if (hero.ActualMaxBlue > hero.BaseMaxBlue) {
			set_font(this, "str_blue_value", "font_uitext_green");
		} else if (hero.ActualMaxBlue < hero.BaseMaxBlue) {
			set_font(this, "str_blue_value", "font_uitext_red");
		} else {
			set_font(this, "str_blue_value", "font_uitext");
		}

		if (hero.ActualMaxYellow > hero.BaseMaxYellow) {
			set_font(this, "str_yellow_value", "font_uitext_green");
		} else if (hero.ActualMaxYellow < hero.BaseMaxYellow) {
			set_font(this, "str_yellow_value", "font_uitext_red");
		} else {
			set_font(this, "str_yellow_value", "font_uitext");
		}

		if (hero.ActualMaxBlack > hero.BaseMaxBlack) {
			set_font(this, "str_black_value", "font_uitext_green");
		} else if (hero.ActualMaxBlack < hero.BaseMaxBlack) {
			set_font(this, "str_black_value", "font_uitext_red");
		} else {
			set_font(this, "str_black_value", "font_uitext");
		}

		if (hero.ActualAttackRating > hero.BaseAttackRating) {
			set_font(this, "str_attack_value", "font_uitext_green");
		} else if (hero.ActualAttackRating < hero.BaseAttackRating) {
			set_font(this, "str_attack_value", "font_uitext_red");
		} else  if (hero.ActualAttackRating == hero.BaseAttackRating) {
			set_font(this, "str_attack_value", "font_uitext");
		}

		if (hero.ActualDefenceRating > hero.BaseDefenceRating) {
			set_font(this, "str_def_value", "font_uitext_green");
		} else if (hero.ActualDefenceRating < hero.BaseDefenceRating) {
			set_font(this, "str_def_value", "font_uitext_red");
		} else  if (hero.ActualDefenceRating == hero.BaseDefenceRating) {
			set_font(this, "str_def_value", "font_uitext");
		}

		MenuHelpers.UpdateString(this, hero.ActualAttackRating, "str_attack_value", "%s");
		MenuHelpers.UpdateString(this, hero.ActualDefenceRating, "str_def_value", "%s");

		snapshot = hero;
		DisableAllSpellAndItemButtons();
		EnableAvailableSpellButtons();
		EnableAvailableItemButtons();
		ReformatSpellWidgets(hero.ActualSpellCostModifier/100.0);
	}

	/**
	 * Divides by one and adds 0.5 before flooring, so an int comes back unchanged while it fits a
	 * float's precision.
	 */
	int hdtv_to_virtual(int value)
	{
		return (int)Math.floor((float)(value)/(float)(1) + 0.5f);
	}

	public boolean isMoveActive(){
		return this.moveActive;
	}
}
