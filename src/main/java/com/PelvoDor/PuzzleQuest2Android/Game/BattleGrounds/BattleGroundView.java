/*
 * Keeps an on-screen copy of the match-three battle board and animates it from incoming game
 * events, holding one BattleGem per occupied cell in a Grid. HandleEvent sends each event to its
 * OnEvent handler: GameInfo builds the grid and calls SetupView, which sets gemStep and the
 * overlay views, so it has to arrive before any board, cursor or teardown work. Cursor press,
 * release, enter and exit events either drive drag swaps and click selection, which end in a
 * SwapRequest, or, in targetting mode, hand a chosen cell to a spell callback. Fields such as
 * allowMoves, isMoving, activeClient, selectedGem and pending_swap_request are shared by every
 * handler and decide when input is accepted. A sent request blocks further input until SwapNotify
 * or SwapRejected clears it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleEndNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleStartNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BoardSnapshot;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageManaIgnored;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.EndTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ExplodeGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.HintArrow;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotifyEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ManaDrainNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MatchNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MatchesNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MissMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.PingGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ReanimationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SkullMatchNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellInvalidNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotifyEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellResistedNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartGemFalling;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StatusEffectIgnored;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.BattleGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.PlayerInfoMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.ShowSpellInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.SpinHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorAction;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorEntered;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorExited;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GravityMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.SmoothMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.ContinuousFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class BattleGroundView extends GameObject implements EventReceiver {
	// Constants
	static final int DROP_DELAY = BattleGroundConstants.DROP_DELAY;
	/**
	 * Together with DROP_DELAY, sets how far each falling gem's start is pushed back in
	 * OnEventCascade: one DROP_DELAY per row above the cascade bottom plus one DROP_XDELAY per
	 * column.
	 */
	static final int DROP_XDELAY = BattleGroundConstants.DROP_XDELAY;
	/**
	 * Acceleration handed to each GravityMovement built in OnEventStartGemFalling.
	 */
	static final int FALL_ACCELERATION = BattleGroundConstants.FALL_ACCELERATION;
	/**
	 * OnEventCascade compares this against event.count - 1, so heroic effort fires on exactly one
	 * cascade depth.
	 */
	static final int HEROIC_EFFORT_COUNT = BattleGroundConstants.HEROIC_EFFORT_COUNT;
	static final int SMALL_FONT_HEIGHT = 44;
	static final int TUTORIAL_BLOCKINGGEM = 11;
	static final int TUTORIAL_ENEMYSTATUS = 15;
	static final int TUTORIAL_GAINEDMANA = 12;
	static final int TUTORIAL_ITEMREADY = 5;
	static final int TUTORIAL_MATCH4 = 3;
	static final int TUTORIAL_MATCH5 = 2;
	static final int TUTORIAL_MATCHACTION = 10;
	static final int TUTORIAL_MATCHMANA = 9;
	static final int TUTORIAL_MATCHSKULL = 7;
	static final int TUTORIAL_MATCHSKULL5 = 6;
	static final int TUTORIAL_MATCHWILD = 8;
	static final int TUTORIAL_POSITIVEATT = 14;
	static final int TUTORIAL_POSITIVEDEF = 13;
	static final int TUTORIAL_SELFSTATUS = 16;
	static final int TUTORIAL_SPELLREADY = 4;
	static final int TUTORIAL_STEALTH = 1;
	/**
	 * These size and scale tiers are what SetupView chooses between, according to how many pixels
	 * each cell gets.
	 */
	static final int LARGE_GEM_SIZE = BattleGroundConstants.LARGE_GEM_SIZE;
	static final float LARGE_GEM_SCALE = BattleGroundConstants.LARGE_GEM_SCALE;
	static final int MEDIUM_GEM_SIZE = BattleGroundConstants.MEDIUM_GEM_SIZE;
	static final float MEDIUM_GEM_SCALE = BattleGroundConstants.MEDIUM_GEM_SCALE;
	static final int SMALL_GEM_SIZE = BattleGroundConstants.SMALL_GEM_SIZE;
	static final float SMALL_GEM_SCALE = BattleGroundConstants.SMALL_GEM_SCALE;
	/**
	 * Indexed by cascade depth clamped to 0..4, so every depth from the fifth onward reuses the
	 * last sound.
	 */
	public static String[] CASCADE_SOUNDS = {"pq2audio/board/fx_cascade1", "pq2audio/board/fx_cascade2",
			"pq2audio/board/fx_cascade3", "pq2audio/board/fx_cascade4", "pq2audio/board/fx_cascade5"};
	
	// General
	public int gemStep;
	/**
	 * Set once the battle-end event arrives; nothing in this class clears it again.
	 */
	public boolean m_bDone;
	/**
	 * Set by OnEventStartMove only when the active client is local, and cleared by swaps, spells,
	 * resisted spells, item effects and turn ends; every input path checks it.
	 */
	public boolean allowMoves;
	/**
	 * Both values are copied from GameInfo and are not read anywhere else in this class.
	 */
	public int turnTimer;
	public int turnLimit;
	/**
	 * Player whose turn it is; set on StartTurn and reset to null on EndTurn, and swap requests
	 * are sent in its name.
	 */
	BattleGroundPlayer activeClient;
	/**
	 * The single-player local player, set through SetClient; IsLocalClient only compares against
	 * it when no local clients have been registered.
	 */
	public BattleGroundPlayer client;
	/**
	 * Pixel size of the arena widget, read in SetupView; the width sets gemStep.
	 */
	int arena_width;
	int arena_height;
	
	/**
	 * Asset size and scale of the gem tier chosen in SetupView; every gem and fragment created
	 * afterwards uses them.
	 */
	int gem_size;
	float gem_scale;
	/**
	 * Written as a side effect of each IsLocalClient call: the matching local key, 1 in single
	 * player, or 2 when nothing matched. SetSpinSpeed reads it to pick an overlay colour.
	 */
	int player_index;
	/**
	 * Team number of the single-player client, used as the overlay colour for this view's own
	 * selections.
	 */
	int player_id;
	/**
	 * Board size in cells, from GameInfo; rows count upward from the bottom of the screen.
	 */
	int width;
	int height;
	/**
	 * Next id to stamp on a SwapRequest; starts at 1 so it can never equal the -1 that means no
	 * request is pending.
	 */
	int swap_request_id;
	/**
	 * Compared by the delayed hint thread so that a hint scheduled for an older move is dropped.
	 */
	int currentMoveID;
	Grid grid;
	/**
	 * Id of the swap request still waiting for an answer, or -1; while it is 0 or more, cursor,
	 * gamepad and targetting input are ignored.
	 */
	int pending_swap_request = -1;
	
	// Input
	int x = -1;
	/**
	 * x and y are only written by DoGamepadSwap and are not read in this class.
	 */
	int y = -1;
	
	// Selection
	int selectedGemX;
	int selectedGemY;
	/**
	 * The first gem of a swap in progress, or the last target chosen; it is nulled whenever that
	 * gem is destroyed, a turn ends or a swap resolves.
	 */
	BattleGem selectedGem;
	
	/**
	 * The second gem of a swap request; it gets the non-spinning overlay and is cleared on
	 * SwapNotify or SwapRejected.
	 */
	BattleGem targetGem;
	
	// Animation
	boolean isMoving;
	
	/**
	 * Created by StartTargettingMode and nulled by EndTargettingMode; while it is set,
	 * SetSelectedGemOverlay draws it under the "spell" key in place of the player overlay.
	 */
	GameObjectView targetIcon;
		
	/**
	 * Both hint views are built transparent in SetupView, attached by OnEventHintArrow, and only
	 * become visible after ShowHint's delay.
	 */
	GameObjectView hint1;
	GameObjectView hint2;
	/**
	 * Overlay1 is the spinning selection ring for a team and Overlay2 the ring on the swap target;
	 * player 1 and player 2 use different assets.
	 */
	GameObjectView player1Overlay1;
	GameObjectView player1Overlay2;
	GameObjectView player2Overlay1;
	GameObjectView player2Overlay2;
	/**
	 * Used only by SetSpinSpeed(true) as the fast-spin selection ring.
	 */
	GameObjectView OverlayFast;
	
	// Tracking mouse drag-swaps
	BattleGem dragStartObj;
	/**
	 * Gem the cursor is over during a drag; GetGemUnderCursor prefers it to the selection.
	 */
	BattleGem dragHoverObj;
	
	/**
	 * Per-gem handle of the running overlay spin, so ClearSelectedGemOverlay and SetSpinSpeed can
	 * stop it; created on first use.
	 */
	protected HashMap<BattleGem, ContinuousFunc> spinHandle;
	
	// Drag Overlays
	GameObjectView drag1;
	/**
	 * drag1 marks the gem a drag started on and drag2 the adjacent gem under the cursor.
	 */
	GameObjectView drag2;
	
	// Targetting mode
	TargetCallback targetCallback;
	/**
	 * Gem types a target may be chosen from; null accepts any gem and also means no gems were
	 * dimmed.
	 */
	ArrayList<GemType> targetOnly;
	
	// Heroic effort
	boolean dontShowHeroicEffort;
	
	// Multiplayer
	HashMap<Integer, BattleGroundPlayer> localClients;
	
	/**
	 * Gems turn cursor interaction on for themselves in CreateGem; the board object is built with
	 * it off.
	 */
	public BattleGroundView() {
		super(new ClassID(GameObjectType.BGND));
		
		swap_request_id = 1;
		
		isMoving = false;
		
		SetCursorInteract(false);
		
		m_bDone = false;
	}
	
	/**
	 * Keys are handed out as size+1, so the first client gets key 1 and the second key 2;
	 * IsLocalClient reports that key as player_index. A client added twice gets two keys.
	 */
	public void AddLocalClient(BattleGroundPlayer client) {
		if(localClients == null) {
			localClients = new HashMap<Integer, BattleGroundPlayer>();
		}
		
		localClients.put(localClients.size()+1, client);
	}
	
	public BattleGem AddNewGemToBoard(int x, int y, GemType name) {return AddNewGemToBoard(x, y, name, false); }
	/**
	 * The new gem is placed at the pixel centre of its cell and written into the grid without
	 * destroying what was there, so callers run DestroyGemAt first. With from_center the gem
	 * starts at alpha 0 and stays hidden until OnEventStartGemFalling starts its fall and makes it
	 * opaque.
	 */
	public BattleGem AddNewGemToBoard(int x, int y, GemType name, boolean from_center) {
		
		BattleGem gem = CreateGem(name);
		
		Point p = GemCoordToPixel(x,y);
		
		gem.SetPos(p.x, p.y);

		grid.Set(x, y, gem);
		if(from_center)
			gem.GetView().SetAlpha(0);
		
		AddChild(gem);
		
		return gem;
	}
	
	/**
	 * Read by the hint thread after its sleep, so a hint never appears while gems are swapping or
	 * a gem is selected.
	 */
	boolean CanShowHint() {
		return !isMoving && selectedGem == null;
	}
	
	/**
	 * A null gem does nothing. Otherwise it plays the deselect sound, stops any spin recorded for
	 * the gem, and removes both the player ring and the spell icon.
	 */
	void ClearSelectedGemOverlay(final BattleGem selectedGem)
	{
		if (selectedGem != null)
		{
			SoundSystem.GetInstance().Play("pq2audio/board/select0");
		
			// Stop spinning
			if(spinHandle != null && spinHandle.containsKey(selectedGem))
			{
				SpinHelpers.EndSpin(spinHandle.get(selectedGem));
			}
			
			if (selectedGem.GetOverlay("target") != null)
				selectedGem.RemoveOverlay("target");
			if(selectedGem.GetOverlay("spell") != null)
				selectedGem.RemoveOverlay("spell");
		}
	}
	
	/**
	 * The gem gets the current tier's scale and size but is neither placed in the grid nor added
	 * as a child; AddNewGemToBoard does both.
	 */
	public BattleGem CreateGem(GemType name) {
		BattleGem gem;
		gem = (BattleGem)GameObjectManager.Construct(GameObjectType.BGEM);
		gem.SetInfo(Gems.Get(name), gem_scale, gem_size);
		gem.SetCursorInteract(true);
		
		return gem;
	}
	
	/**
	 * Null is accepted so that callers can pass empty grid cells straight through.
	 */
	public void DestroyGem(BattleGem gem) {
		
		if(gem != null)
		{
			GameObjectManager.Destroy(gem);
		}
	}
	
	/**
	 * The cell is set to null even when it was already empty.
	 */
	public void DestroyGemAt(int x, int y) {
		
		DestroyGem((BattleGem)grid.Get(x, y));
		grid.Set(x, y, null);
	}

	/**
	 * Expects selectedGem to be set, since it is read without a check, and uses the same gating as
	 * mouse input. A displacement such as (1,0) picks the gem one column to the right; a move off
	 * the board sends nothing.
	 */
	void DoGamepadSwap(int displacement_x, int displacement_y) {
		
		if(allowMoves && !isMoving && pending_swap_request < 0 && IsLocalClient(activeClient))
		{
			// Get current gem selection coordinates 
			int cursorX = selectedGem.getX();
			int cursorY = selectedGem.getY();

			// Make sure next displacement doesn't put us out of bounds
			if( ((cursorX+displacement_x) >= 0) && ((cursorX+displacement_x) < width) &&
					((cursorY+displacement_y) >= 0) && ((cursorY+displacement_y) < height) )
			{
				BattleGem gem = (BattleGem)grid.Get(cursorX+displacement_x, cursorY+displacement_y);
				if(gem != null && gem.getDef().canSwap)
				{
					// Given a valid (non-null, swappable) destination gem to swap with, we switch target
					// cursor location then send swap request
					x = cursorX+displacement_x;
					y = cursorY+displacement_y;
					targetGem = gem;
					SetSelectedGemOverlay(targetGem, player_index, false);
					
					SendSwapRequest(selectedGem.getX(), selectedGem.getY(), targetGem.getX(), targetGem.getY());
				} else {
					// An empty or non-swappable destination still gets a request for that raw
					// cell, but no target overlay.
					SendSwapRequest(selectedGem.getX(), selectedGem.getY(), (cursorX+displacement_x), (cursorY+displacement_y));
				}
			}
		}
	}
	
	/**
	 * Targets the currently selected gem's own cell, then leaves targetting mode; a gem whose type
	 * is not in targetOnly only gets the illegal sound.
	 */
	void DoGamepadTarget() {
		
		if(targetCallback != null && selectedGem != null)
		{
			// Figure out if we can target specified gem 
			boolean applyTargetting = true;

			if( targetOnly != null )
			{
				applyTargetting = false;
				for(GemType gem_name : targetOnly)
					if( selectedGem.getName() == gem_name ) applyTargetting = true;

			}
			if( applyTargetting )
			{
				targetCallback.invoke(selectedGem.getX(), selectedGem.getY());
				EndTargettingMode();
			}
			else
			{
				SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
			}
		}
	}
	
	public void EndTargettingMode() { EndTargettingMode(false); }
	/**
	 * Alphas are only restored when a filter was set, because StartTargettingMode only dims gems
	 * in that case.
	 */
	public void EndTargettingMode(boolean keepLastTarget) {
		// Reset all alphas to normal
		if( targetOnly != null )
		{
			for (int x = 0; x < width; ++x)
			{
				for (int y = 0; y < height; ++y)
				{
					if( grid.Get(x, y) != null )
						((GameObject)grid.Get(x, y)).GetView().SetAlpha(1.0f);
				}
			}
		}
		
		targetCallback = null;
		
		targetOnly = null;

		if( selectedGem != null )
		{
			ClearSelectedGemOverlay(selectedGem);
			// SetSelectedGemOverlay runs here while targetIcon is still set, so a kept target
			// shows the spell icon and not the player ring.
			if( keepLastTarget )
				SetSelectedGemOverlay(selectedGem, player_id, true);
			else
				selectedGem = null;
		}
		
		targetIcon = null;
		
	}
	
	/**
	 * Column x maps to the cell centre, and row 0 is the bottom row because y is flipped. With
	 * gemStep 64 and height 8, cell (0,0) gives (32,480) and cell (2,7) gives (160,32); row height
	 * gives -32, one cell above the board.
	 */
	public Point GemCoordToPixel(int x, int y) {
		return new Point(gemStep*x + (gemStep/2), (height-y)*gemStep - (gemStep/2));
	}
	
	public Point GemCoordToPixel(Point p) {
		return GemCoordToPixel(p.x, p.y);
	}
	
	/**
	 * Inverse of GemCoordToPixel using integer division: with gemStep 64 and height 8, pixel
	 * (160,32) gives cell (2,7). Division truncates toward zero, so a pixel between -63 and -1
	 * lands in column 0, and a gemStep of 0 would throw, which is why OnEventCursorAction returns
	 * first in that case.
	 */
	Vector2 GemPixelToCoord(int x, int y) {
		return new Vector2(x/gemStep, height-((y/gemStep)+1));
	}
	
	Vector2 GemPixelToCoord(Vector2 pt) {
		return GemPixelToCoord((int)pt.x, (int)pt.y);
	}
	
	BattleGem GetGemUnderCursor()
	{
		return dragHoverObj != null ? dragHoverObj : selectedGem;
	}
	
	/**
	 * Returns the 1-based index of the given client in the battle menu's client list,
	 * or -1 if nothing matched.
	 */
	int GetIndexFromClient(BattleGroundPlayer client) {
		for (int i = 0; i < SCREENS.BattleGameMenu().clients.length; i++) {
			if (SCREENS.BattleGameMenu().clients[i] == client)
			{
				return i + 1;
			}
		}

		return -1;
	}
	
	/**
	 * Adds one step to the first non-zero axis, checking x before y: (-1,3) gives (-2,0), (0,2)
	 * gives (0,3), and (0,0) stays (0,0).
	 */
	Vector2 GetNextDisplacement(int deltaX, int deltaY) {
		return( (deltaX < 0) ? new Vector2(deltaX-1, 0) :
				(deltaX > 0) ? new Vector2(deltaX+1, 0) :
				(deltaY < 0) ? new Vector2(0, deltaY-1) :
				(deltaY > 0) ? new Vector2(0, deltaY+1) :
				new Vector2(0, 0) );
	}
	
	@Override
	public void HandleEvent(GameEvent event) {
		switch (event.GetName())
		{
		case BattleEndNotify:
			OnEventBattleEndNotify((BattleEndNotify)event);
			break;
		case BattleStartNotify:
			OnEventBattleStartNotify((BattleStartNotify)event);
			break;
		case BoardSnapshot:
			OnEventBoardSnapshot((BoardSnapshot)event);
			break;
		case Cascade:
			OnEventCascade((Cascade)event);
			break;
		case CursorAction:
			OnEventCursorAction((CursorAction)event);
			break;
		case CursorEntered:
			OnEventCursorEntered((CursorEntered)event);
			break;
		case CursorExited:
			OnEventCursorExited((CursorExited)event);
			break;
		case DamageManaIgnored:
			OnEventDamageManaIgnored((DamageManaIgnored)event);
			break;
		case EndTurn:
			OnEventEndTurn((EndTurn)event);
			break;
		case ExplodeGem:
			OnEventExplodeGem((ExplodeGem)event);
			break;
		case GameInfo:
			OnEventGameInfo((GameInfo)event);
			break;
		case HintArrow:
			OnEventHintArrow((HintArrow)event);
			break;
		case ItemActivationNotify:
			OnEventItemActivationNotify((ItemActivationNotify)event);
			break;
		case ItemActivationNotifyEffect:
			OnEventItemActivationNotifyEffect((ItemActivationNotifyEffect)event);
			break;
		case ManaDrainNotify:
			OnEventManaDrainNotify((ManaDrainNotify)event);
			break;
		case MatchNotify:
			OnEventMatchNotify((MatchNotify)event);
			break;
		case MissMove:
			OnEventMissMove((MissMove)event);
			break;
		case PingGem:
			OnEventPingGem((PingGem)event);
			break;
		case ReanimationNotify:
			OnEventReanimationNotify((ReanimationNotify)event);
			break;
		case SkullMatchNotify:
			OnEventSkullMatchNotify((SkullMatchNotify)event);
			break;
		case SpellInvalidNotify:
			OnEventSpellInvalidNotify((SpellInvalidNotify)event);
			break;
		case SpellNotify:
			OnEventSpellNotify((SpellNotify)event);
			break;
		case SpellNotifyEffect:
			OnEventSpellNotifyEffect((SpellNotifyEffect)event);
			break;
		case SpellResistedNotify:
			OnEventSpellResistedNotify((SpellResistedNotify)event);
			break;
		case StartGemFalling:
			OnEventStartGemFalling((StartGemFalling)event);
			break;
		case StartMove:
			OnEventStartMove((StartMove)event);
			break;
		case StartTurn:
			OnEventStartTurn((StartTurn)event);
			break;
		case StatusEffectIgnored:
			OnEventStatusEffectIgnored((StatusEffectIgnored)event);
			break;
		case SwapNotify:
			OnEventSwapNotify((SwapNotify)event);
			break;
		case SwapRejected:
			OnEventSwapRejected((SwapRejected)event);
			break;
		default:
			super.HandleEvent(event);
			break;
		}
	}
	
	/**
	 * Only makes the hint views transparent; they stay attached as overlays until RemoveHint.
	 */
	public void HideHint() {
		if (hint1 != null)
		{hint1.SetAlpha(0f);}
		if (hint2 != null)
		{hint2.SetAlpha(0f);}
	}
	
	/**
	 * True only for the four orthogonal neighbours; diagonal cells and the same cell give false.
	 */
	boolean IsAdjacent(BattleGem gem_a, BattleGem gem_b)
	{
		int x1 = gem_a.getX(), y1 = gem_a.getY();
		int x2 = gem_b.getX(), y2 = gem_b.getY();
		return x1 == x2 ? Math.abs(y1-y2) == 1 : (y1 == y2 ? Math.abs(x1-x2) == 1 : false);
	}
	
	
	
	public boolean IsInTargettingMode() { return targetCallback != null; }
	
	// Helpers
	public boolean IsLocalClient(BattleGroundPlayer client) {
		if(localClients != null) {
			// Multiplayer - Loop through HashMap of local players
		    for (Integer index : localClients.keySet()) { 
		    	if(client == localClients.get(index))
		    	{
		    		player_index = index;
		    		return true;
		    	}
		    }
		}
		else
		{
			// Single Player
		    if(this.client == client)
		    {
		    	player_index = 1;
	    		return true;
		    }
		}
		
		player_index = 2;
	    return false;
	}
	
	/**
	 * The grid cell is updated at once, before the animation runs, so grid lookups see the swapped
	 * board while the gem is still sliding from its current pixel position for GEM_SWAP_TIME.
	 */
	void MoveGemTo( BattleGem gem, int tx, int ty )
	{
		Point target_point = GemCoordToPixel(tx, ty );
		
		int px = (int) gem.GetX();
		int py = (int) gem.GetY();
		
		grid.Set(tx, ty, gem);
		
		SmoothMovement mover = (SmoothMovement)MovementManager.Construct(MovementType.Smooth);
		mover.Duration = BattleGroundConstants.GEM_SWAP_TIME;
		mover.StartX = px;
		mover.StartY = py;
		mover.EndX = target_point.x;
		mover.EndY = target_point.y;
		gem.SetMovementController(mover);
	}
	
	/**
	 * Returns true only when the release gem is orthogonally adjacent to the drag start and a
	 * request was sent; on false, OnEventCursorAction goes on to click selection. Drag state is
	 * reset on both paths.
	 */
	protected boolean OnDragEnd(BattleGem obj, int cellX, int cellY) {
		if(dragStartObj != null && obj != null && obj.getDef().canSwap)
		{
			// Verify that this is an adjacent swap
			boolean is_adjacent;
			int startX = dragStartObj.getX();
			int endX = obj.getX();
			int startY = dragStartObj.getY();
			int endY = obj.getY();
			is_adjacent = (startX == endX-1 || startX == endX+1) && startY == endY ||
					(startY == endY-1 || startY == endY+1) && startX == endX;
			if(is_adjacent)
				SendSwapRequest(dragStartObj.getX(), dragStartObj.getY(), obj.getX(), obj.getY());
			
			// Always do a reset
			OnDragReset();
			return is_adjacent;
		}
		else
		{
			// Clean up
			OnDragReset();
			return false;
		}
	}
	
	/**
	 * Removes both drag overlays before forgetting the gems, so no marker is left on a gem the
	 * view no longer tracks.
	 */
	protected void OnDragReset() {
		if(dragHoverObj != null)
		{
			dragHoverObj.RemoveOverlay("drag_target");
		}
		if(dragStartObj != null)
		{
			dragStartObj.RemoveOverlay("drag_start");
		}
		dragHoverObj = null;
		dragStartObj = null;
	}
	
	/**
	 * A non-swappable or null gem leaves no drag in progress, so a later release goes straight to
	 * click handling.
	 */
	protected void OnDragStart(BattleGem obj) {
		// Remove the old overlay (if the button was stuck down)
		if(dragStartObj != null)
		{
			OnDragReset();
		}
		
		// Only swappable gems can be dragged
		if(obj != null && obj.getDef().canSwap) {
			dragStartObj = obj;
			dragStartObj.AddOverlay("drag_start", drag1, new Vector2(0, 0));
		}
	}
	
	
	/**
	 * Without a drag in progress nothing happens. A hover over a non-adjacent or non-swappable gem
	 * is treated as no hover, and the marker and sound only change when the hovered gem is
	 * different from before.
	 */
	protected void OnDragUpdate(BattleGem obj) {
		// If the mouse leaves the board, we reset
		if(dragStartObj != null)
		{
			// If we are over a gem, verify that it's an adjacent swap
			boolean is_adjacent = false;
			if (obj != null && obj.getDef().canSwap)
			{
				int startX = obj.getX();
				int startY = obj.getY();
				int endX = dragStartObj.getX();
				int endY = dragStartObj.getY();
				is_adjacent = (startX == endX-1 || startX == endX+1) && startY == endY ||
						(startY == endY-1 || startY == endY+1) && startX == endX;
			}
			if( !is_adjacent )
				obj = null;

			if (obj != dragHoverObj)
			{
				if( dragHoverObj != null )
				{
					dragHoverObj.RemoveOverlay("drag_target");
					SoundSystem.GetInstance().Play("pq2audio/board/select1");
				}
				
				dragHoverObj = obj;
				if( dragHoverObj != null )
				{
					dragHoverObj.AddOverlay("drag_target", drag2, new Vector2(0, 0));
					SoundSystem.GetInstance().Play("pq2audio/board/select1");
				}
			}
		}
	}
	
	/**
	 * Two local human players get a team-specific text, for example team 2 gives "[PLAYER2_WON]",
	 * and no interstitial. Any other win by a local human shows the generic win text, and every
	 * remaining case, including NPC winners, shows game over with the other interstitial.
	 */
	public void OnEventBattleEndNotify(BattleEndNotify event) {
		int team = event.winningTeam;
		
		m_bDone = true;
		
		PlayerInfoMenu.m_bGameOver = true;
				
		// Determine who won
		BattleGroundPlayer winPlayer = (BattleGroundPlayer)event.winningPlayer;
		boolean winPlayerIsLocal = winPlayer.local;
		boolean winPlayerIsNPC = winPlayer.npc;
		BattleGroundPlayer losePlayer = (BattleGroundPlayer)event.losingPlayer;
		boolean losePlayerIsLocal = losePlayer.local;
		boolean losePlayerIsNPC = losePlayer.npc;
		// Play appropriate effect and subtitle for Local vs. Non-Local player wins
		
		// Both players are local humans
		if (winPlayerIsLocal && !winPlayerIsNPC && losePlayerIsLocal && !losePlayerIsNPC)
		{
			// Display custom message
			SCREENS.EffectsMenu().PlayGameWonTextEffect(String.format("[PLAYER%s_WON]", team));
		}
		else if( winPlayerIsLocal && !winPlayerIsNPC )
		{
			// Trigger win interstitial
	        PuzzleQuest2.launchInterstitial(6);

			// Display generic player won message
			SCREENS.EffectsMenu().PlayGameWonTextEffect("[GAME_WON]");
		}
		else
		{
			// Trigger loss interstitial
	        PuzzleQuest2.launchInterstitial(3);

			// Display generic game over message
			SCREENS.EffectsMenu().PlayGameOverTextEffect("[GAME_OVER]");
		}
	}
	
	/**
	 * Same three-way split as the battle end: two local humans see which team starts, a local
	 * human starting sees their own start text, and every other case shows the enemy text.
	 */
	public void OnEventBattleStartNotify(BattleStartNotify event) {
		BattleGroundPlayer activePlayer = (BattleGroundPlayer)event.activePlayer;
		boolean activePlayerIsLocal = activePlayer.local;
		boolean activePlayerIsNPC = activePlayer.npc;
		int team = activePlayer.team;
		BattleGroundPlayer nextPlayer = (BattleGroundPlayer)event.nextPlayer;
		boolean nextPlayerIsLocal = nextPlayer.local;
		boolean nextPlayerIsNPC = nextPlayer.npc;
		
		// Show appropriate battle-start message
		if( activePlayerIsLocal && !activePlayerIsNPC && nextPlayerIsLocal && !nextPlayerIsNPC )
		{
			// Show player who is starting
			SCREENS.EffectsMenu().PlayBattleStartTextEffect(String.format("[PLAYER%s_START]", team));
		}
		else if( activePlayerIsLocal && !activePlayerIsNPC )
		{
			// Display "your turn" start message
			SCREENS.EffectsMenu().PlayBattleStartTextEffect("[YOU_START]");
		}
		else
		{
			// Display enemy start message
			SCREENS.EffectsMenu().PlayBattleStartTextEffect("[ENEMY_START]");
		}
	}
	
	/**
	 * Only the listed cells are rebuilt; an "Empty" name leaves the cell empty. The selection is
	 * saved by coordinates because DestroyGemAt destroys the selected object, and the transform
	 * sound plays once for each listed cell.
	 */
	public void OnEventBoardSnapshot(BoardSnapshot event) {
		

		// Save our currently selected gem (we're going to be re-creating the snapshot)
		int cursorX = -1;
		int cursorY = -1;
		if( selectedGem != null )
		{
			cursorX = selectedGem.getX();
			cursorY = selectedGem.getY();
		}
		
		int count = event.x.size();
		for(int i = 0; i < count; i++)
		{
			int x = event.x.get(i);
			int y = event.y.get(i);
			String name = event.name.get(i);
			
			String type = event.type;
			
			DestroyGemAt(x, y);

			// Play a sound for replace/transform gem effects
			if( type.equals("transform") )
			{
				SoundSystem.GetInstance().Play("pq2audio/board/gemstransform");
			}
			else if( type.equals("replace"))
			{
				SoundSystem.GetInstance().Play("pq2audio/board/gemstransform");
			}
			
			// Create gem from element
			if ( !name.equals("Empty"))
			{
				AddNewGemToBoard(x,y, GemType.valueOf(name));
			}
		}

		// Reselect and show the old selection
		if( cursorX >= 0 && cursorY >= 0 )
		{
			// If the saved cell is now empty, selectedGem becomes null and SetSelectedGemOverlay
			// returns at once; SetSpinSpeed then does nothing as well.
			selectedGem = (BattleGem)grid.Get(cursorX, cursorY);
			SetSelectedGemOverlay(selectedGem, player_id, true);
			
			// Set fast spin speed
			if(SCREENS.BattleGameMenu().selected)
			{
				SetSpinSpeed(true);
			}
		}
	}
	
	/**
	 * Grid changes happen at once while the falls are scheduled, and each StartGemFalling carries
	 * the gem object taken before the move. Each target cell is destroyed before it is written, so
	 * moves have to be listed so that no target still holds a gem that has yet to move; if one
	 * does, that gem is destroyed and its own move reads a null gem.
	 */
	public void OnEventCascade(Cascade event) {
		
		
		// This is the Y-position of the highest cell that cascades down
		int bottom = event.bottom;
		
		// Animate Move-Gems
		int moves = event.sx.size();
		for(int i = 0; i < moves; i++)
		{
			int sx = event.sx.get(i);
			int sy = event.sy.get(i);
			int tx = event.tx.get(i);
			int ty = event.ty.get(i);
			
			StartGemFalling startFalling = (StartGemFalling)EventManager.Construct(EventManager.EventType.StartGemFalling);
			startFalling.sx = sx;
			startFalling.sy = sy;
			startFalling.tx = tx;
			startFalling.ty = ty;
			startFalling.gem = (GameObject)grid.Get(sx, sy);
			// Delay grows with height above the bottom and with column: ty=3, bottom=1, tx=2
			// starts after 2*DROP_DELAY + 2*DROP_XDELAY.
			EventManager.SendDelayed(startFalling, this, PQ2.xGetGameTime() + ((ty-bottom)*DROP_DELAY)+(tx*DROP_XDELAY));
			
			// Remove destroyed gem
			DestroyGemAt(tx, ty);

			// Update gem location
			BattleGem gem = (BattleGem)grid.Get(sx, sy);
			gem.setX(tx);
			gem.setY(ty);

			grid.Set(tx, ty, gem);
			grid.Set(sx, sy, null);
		}
		
		// Drop in Add-Gems from above the board
		int adds = event.newx.size();
		for(int i = 0; i < adds; i++)
		{
			int x = event.newx.get(i);
			int y = event.newy.get(i);
			
			// New gems go straight into their final cell but start hidden, and their scheduled
			// fall starts from row height, which GemCoordToPixel puts one cell above the top row.
			BattleGem gem = AddNewGemToBoard(x, y, GemType.valueOf(event.newname.get(i)), true);
			
			StartGemFalling startFalling = (StartGemFalling)EventManager.Construct(EventManager.EventType.StartGemFalling);
			startFalling.tx = x;
			startFalling.ty = y;
			startFalling.sx = x;
			startFalling.sy = height;
			startFalling.gem = gem;
			EventManager.SendDelayed(startFalling, this, PQ2.xGetGameTime() + (y-bottom) * DROP_DELAY + (x*DROP_XDELAY));
		}

		// Heroic effort 
		int cascade_level = event.count - 1;
		
		if( cascade_level == HEROIC_EFFORT_COUNT )
			OnHeroicEffort(event);
		
		// Play cascade sound up to a maximum tier of cascade
		int levels = CASCADE_SOUNDS.length;
		// Clamped index: count 1 gives level 0 and the first sound, count 0 gives -1 and also the
		// first sound, and count 9 gives level 8, which is capped at the fifth sound.
		SoundSystem.GetInstance().Play(CASCADE_SOUNDS[Math.min(Math.max(cascade_level, 0), levels-1)]);
	}
	
	/**
	 * The checks run in order: no input during movement or a pending swap, none before the layout
	 * exists (gemStep 0 would divide by zero), none without any player, and none unless moves are
	 * allowed. Targetting mode takes priority over drag and click handling.
	 */
	public void OnEventCursorAction(CursorAction event) {
		int pixel_x = event.x;
		int pixel_y = event.y;
		GameObject obj = event.object;
		boolean released = event.up;
		
		if(isMoving || pending_swap_request >= 0)
			return;
		
		if(gemStep == 0)
			return;
		
		Vector2 map_location = GemPixelToCoord(pixel_x, pixel_y);
		int selectedX = (int)map_location.x;
		int selectedY = (int)map_location.y;
		
		//Check players active
		if(client == null && localClients == null)
			return;
		
		if(!allowMoves)
			return;
		
		if(targetCallback != null)
		{
			// Check for leaving screen to while in targetting mode
			if (obj == this) {
				// A cursor action on the board itself, not on a gem, releases the targetting
				// lockdown of the active player's HUD.
				SCREENS.Get(activeClient).DisableTargettingLockdown();
			}
			// Process actual target selection
			else if (obj != null && (obj instanceof BattleGem)) 
			{
				boolean applyTargetting = true;
				if( targetOnly != null )
				{
					applyTargetting = false;
					for(GemType gem_name : targetOnly)
						if( ((BattleGem)obj).getName() == gem_name ) applyTargetting = true;
				}
				if( applyTargetting )
				{
					if(selectedGem != null)
					{
						ClearSelectedGemOverlay(selectedGem);
						selectedGem = (BattleGem)obj;
						SetSelectedGemOverlay(selectedGem, player_id, true);
					}
					else
					{
						HideHint();
						selectedGem = (BattleGem)obj;
						SetSelectedGemOverlay(selectedGem, player_id, true);							
					}
					
					// Play particle effect
					Global.AttachParticles(this, "RingWhite", GemCoordToPixel(selectedX, selectedY));
					// The callback gets the cell worked out from the cursor pixel, not the gem's
					// own coordinates.
					targetCallback.invoke(selectedX, selectedY);
					EndTargettingMode();
				}
				else
				{
					SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
				}
			}
		}
		else
		{
			// Snap distance is twice the large gem size in pixels, whatever tier is in use.
			int OVERLAY_DRAG_SNAP_DIST = BattleGroundConstants.LARGE_GEM_SIZE*2;
			
			if( released )
			{
				// On release, trigger the drag swap if there is one
				if( dragStartObj != null )
				{
					// Snap the release point onto the neighbour of the drag start gem
					// when it lies within snap distance on the same row or column
					Point objPt = GemCoordToPixel(dragStartObj.getX(), dragStartObj.getY());
					int objectX = objPt.x;
					int objectY = objPt.y;
					if(dragStartObj.getX() == selectedX)
					{
						if( Math.abs(objectY-pixel_y) <= OVERLAY_DRAG_SNAP_DIST && selectedY != dragStartObj.getY() )
						{
							selectedY = (pixel_y > objectY) ? dragStartObj.getY()-1 : dragStartObj.getY()+1;
							obj = (BattleGem)grid.Get(selectedX, selectedY);
						}
					}
					else if( dragStartObj.getY() == selectedY )
					{
						if( Math.abs(objectX-pixel_x) <= OVERLAY_DRAG_SNAP_DIST && selectedX != dragStartObj.getX() )
						{
							selectedX = (pixel_x > objectX) ? dragStartObj.getX()+1 : dragStartObj.getX()-1;
							obj = (BattleGem)grid.Get(selectedX, selectedY);
						}
					}
				}
				
				// A release that is not on a gem, or whose drag did not produce a swap, falls
				// through to click handling: clicking the selected gem again deselects it, a
				// non-adjacent gem moves the selection, and an adjacent gem sends a swap.
				if( !(obj instanceof BattleGem) || !OnDragEnd((BattleGem)obj, selectedX, selectedY) )
				{
					// Do swap logic
					if(obj == this)
					{
						// Swap the selected gem into an empty cell inside the grid
						// A release on the board background swaps the current selection into an
						// empty cell, but only when that cell is inside the grid.
						if( selectedX >= 0 && selectedX < width && selectedY >= 0 && selectedY < height && grid.Get(selectedX, selectedY) == null)
						{
							if( selectedGem != null )
							{
								SendSwapRequest(selectedGem.getX(), selectedGem.getY(), selectedX, selectedY);
							}
						}
					}
					else if( obj != null && (obj instanceof BattleGem) && ((BattleGem)obj).getDef().canSwap)
					{
						if( selectedGem != null )
						{
							if (obj == selectedGem)
							{
								// Unselect
								Global.WRITELINE("Deselected %s", selectedGem);
								ShowHint();
								ClearSelectedGemOverlay(selectedGem);
								selectedGem = null;
							}
							else if( !IsAdjacent(selectedGem, (BattleGem)obj) )
							{
								Global.WRITELINE("Selected %s, since it instanceof not adjacent to %s", obj, selectedGem);
								ClearSelectedGemOverlay(selectedGem);
								selectedGem = (BattleGem)obj;
								SetSelectedGemOverlay(selectedGem, player_id, true);
							}
							else
							{
								// Initiate a swap
								Global.WRITELINE("Selected %s to swap with %s", obj, selectedGem);
								targetGem = (BattleGem)obj;
								SetSelectedGemOverlay(targetGem, player_id, false);
								
								// Send swap request
								SendSwapRequest(selectedGem.getX(), selectedGem.getY(), targetGem.getX(), targetGem.getY());
							}
						}
						else
						{
							Global.WRITELINE("Selected %s(first) selection!", obj);
							HideHint();
							selectedGem = (BattleGem)obj;
							SetSelectedGemOverlay(selectedGem, player_id, true);
						}
					}
				}
			}
			else if( obj instanceof BattleGem )
			{
				// On press, start a drag
				OnDragStart((BattleGem)obj);
			}
		}
	}
	
	/**
	 * The hover is recorded before OnDragUpdate runs, so OnDragUpdate sees this gem as the current
	 * hover.
	 */
	public void OnEventCursorEntered(CursorEntered event) {
		
		if( event.object instanceof BattleGem ) {
			dragHoverObj = (BattleGem)event.object;
			OnDragUpdate(dragHoverObj);
		}
	}
	
	/**
	 * Any gem exit makes OnDragUpdate(null) drop the drag target, while a drag start that is still
	 * held stays in place.
	 */
	public void OnEventCursorExited(CursorExited event) {
		if(dragHoverObj == event.object)
			dragHoverObj = null;
		
		if(event.object instanceof BattleGem) {
			BattleGem obj = (BattleGem)event.object;
			
			if( dragHoverObj == obj )
				dragHoverObj = null;
			
			if( obj != null )
			{
				OnDragUpdate(null);
			}
		}
	}
	
	/**
	 * Keeps the mana-ignored text from stacking: once set, further events are ignored until the
	 * child thread clears it after about 4000 ms.
	 */
	boolean damageManaIgnoredEffectActive = false;
	public void OnEventDamageManaIgnored(DamageManaIgnored e) {
		if( !damageManaIgnoredEffectActive )
		{
			// Offset the effect towards the affected player's side
			int y_offset = -32;
			if( ((BattleGroundPlayer)e.client).team == 2 )
				y_offset = -y_offset;
			SCREENS.EffectsMenu()
				.PlayRisingTextEffectAt(256+y_offset, "UPPER_Y", "[STEALTH_MANA_IGNORED]", "[STEALTH_MANA_IGNORED_INFO]");
			// Make sure we don't show too many of these!
			damageManaIgnoredEffectActive = true;
			
			Scheduler.AddChildThread(this, new Runnable() {
				
				@Override
				public void run() {
					// Sleep for a few seconds for effect to finish
					try {
						Thread.sleep(4000);
					} catch (Exception e) {
						// Ignore interruption errors
					}
					// Allow the next effect to display
					damageManaIgnoredEffectActive = false;
				}
			});
		}
	}
	
	/**
	 * Hands the HUD turn-end to the ending player's screen, then clears the selection and blocks
	 * input until the next StartMove.
	 */
	public void OnEventEndTurn(EndTurn event) {
		// Disable hud for this player
		BattleGroundPlayer endingPlayer = (BattleGroundPlayer)event.client;
		
		SCREENS.Get(endingPlayer).EndTurn();
		
		if( selectedGem != null ) {
			ClearSelectedGemOverlay(selectedGem);
			selectedGem = null;
		}
		
		allowMoves = false;
		activeClient = null;
	
		if( selectedGem != null ) {
			ClearSelectedGemOverlay(selectedGem);
			selectedGem = null ;
		}
	}
	
	/**
	 * A selection that pointed at this gem is dropped first so it never refers to a destroyed
	 * object; particles are spawned at the cell centre before the gem is removed.
	 */
	public void OnEventExplodeGem(ExplodeGem event) {
		int x = event.x;
		int y = event.y;
		
		BattleGem gem = (BattleGem)grid.Get(x, y);
		
		
		if( gem == selectedGem )
			selectedGem = null;
		if( gem != null )
		{
			// Generate particles
			for(String asset : Gems.Get(gem.getName()).particleEffects)
				Global.AttachParticles(this, asset, GemCoordToPixel(x,y));
			
			DestroyGemAt(x, y);
		}
	}
	
	/**
	 * Replaces the grid with an empty one of the new size, so gems from before are no longer
	 * reachable from it. SetupView divides the arena width by width, so a width of 0 would throw
	 * there.
	 */
	public void OnEventGameInfo(GameInfo event) {
		width = event.width;
		height = event.height;
		
		grid = Grid.Construct(width, height);
		
		turnTimer = event.turnTimer;
		turnLimit = event.turnLimit;

		// Layout view elements
		SetupView();
	}
	
	/**
	 * Earlier hint overlays are removed first so only one pair is attached; the arrows are placed
	 * at both cell centres but stay invisible until ShowHint's delay passes.
	 */
	public void OnEventHintArrow(HintArrow obj) {
		
		RemoveHint();
		
		int x1 = obj.x1;
		int y1 = obj.y1;
		int x2 = obj.x2;
		int y2 = obj.y2;
		int id = obj.moveID;
		
		Global.WRITELINE(String.format("HintArrow - receive coord values: x1=%s, y1=%s, x2=%s, y2=%s (%s)", x1, y1, x2, y2, id));
		
		Point hint1Coords = GemCoordToPixel(x1, y1);
		Point hint2Coords = GemCoordToPixel(x2, y2);
		
		// Place hint overlays
		AddOverlay("hint1", hint1, new Vector2(hint1Coords.x, hint1Coords.y));
		AddOverlay("hint2", hint2, new Vector2(hint2Coords.x, hint2Coords.y));
		
		// Show hints
		ShowHint();
	}
	
	/**
	 * The temporary effect object is built, played and destroyed within this call. Sixteen
	 * follow-up events are scheduled 60 time units apart (now to now+900), and each one reaches
	 * OnEventItemActivationNotifyEffect, which clears allowMoves again.
	 */
	public void OnEventItemActivationNotify(ItemActivationNotify event) {
		
		// Hide hints
		RemoveHint();
		
		// Convert array information
		BattleGroundPlayer client = (BattleGroundPlayer)event.client;
		int client_index = GetIndexFromClient(client);
		String portrait = event.portrait+"_A";
		
		// Play the item-effect
		cPopupMenu.CloseCustomPopupMenu();
		ItemActivationEffect effect = (ItemActivationEffect)GameObjectManager.Construct(GameObjectType.BITM);
		effect.OnEventItemActivationNotify(event, client_index, portrait, SCREENS.EffectsMenu());
		
		for(int i = 1; i <= 16; i++)
		{
			ItemActivationNotifyEffect notifyEffect = (ItemActivationNotifyEffect)EventManager.Construct(EventManager.EventType.ItemActivationNotifyEffect);
			notifyEffect.effect_index = i;
			notifyEffect.widget_index = event.index;
			notifyEffect.client_index = client_index;
			notifyEffect.client = client;
			EventManager.SendDelayed(notifyEffect, this, PQ2.xGetGameTime()+(60*(i-1)) );
		}
		
		// Play the item-activation sounds
		if(IsLocalClient(client))
			SoundSystem.GetInstance().Play("pq2audio/board/attack_good");
		else
			SoundSystem.GetInstance().Play("pq2audio/board/attack_evil");
		
		GameObjectManager.Destroy(effect);
	}
	
	/**
	 * Only blocks input; each of the sixteen scheduled copies repeats this.
	 */
	public void OnEventItemActivationNotifyEffect(ItemActivationNotifyEffect e) {
		allowMoves = false;
	}
	
	public void OnEventManaDrainNotify(ManaDrainNotify e) {
		SCREENS.EffectsMenu().PlayManaDrainTextEffect("[NO_MOVES]");
		// Play audio feedback for mana drain
		SoundSystem.GetInstance().Play("pq2audio/board/fx_manadrain");
	}
	
	/**
	 * The text anchor is the integer mean of the matched cells, for example x {2,3,4} and y
	 * {5,5,5} give cell (3,5); the lists must not be empty or the division throws. Four- and
	 * five-matches also get the extra-turn sound and text.
	 */
	public void OnEventMatchNotify(MatchNotify event) {
		String name = event.name;
		GemType gem_type = GemType.valueOf(name);
		int center_x = 0;
		int center_y = 0;
		
		for (Integer x : event.x) { center_x += x; }
		for (Integer y : event.y) { center_y += y; }
		
		center_x /= event.x.size();
		center_y /= event.y.size();
		
		Point pixel_pos = GemCoordToPixel(center_x, center_y);
		
		int count = event.count;
		
		// Trigger correct voice-over if this was a four-match or five-match
		if (count >= 4) {
			SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");
			
			if (count == 4)
				SCREENS.EffectsMenu().PlayRisingTextEffectAt(pixel_pos.x, pixel_pos.y, "[OFKIND_FOUR]", "[OFKIND_TAKETURN]");
			else
				SCREENS.EffectsMenu().PlayRisingTextEffectAt(pixel_pos.x, pixel_pos.y, "[OFKIND_FIVE]", "[OFKIND_WILDCARD]");
		}
		
		// Show points awarded
		int total_points_scored = event.score*event.bonus;

		if( total_points_scored > 0)
		{
			SCREENS.EffectsMenu()
				.PlayFallingTextEffectAt(pixel_pos.x, pixel_pos.y, String.format("+%s",total_points_scored), Gems.Get(gem_type).colourEffect);

			// Fire gem-fragments at player icon
			PlayerInfoMenu menu = SCREENS.Get((BattleGroundPlayer)event.client);
			
			// Fire maximum of 25 fragments per gem
			int max_fragments = Math.min(25, total_points_scored);
			for (int i = 0; i < max_fragments; ++i)
			{
				// Get Panel, Label and Gem Offset
				BattleGemFragment particle = (BattleGemFragment)GameObjectManager.Construct(GameObjectType.BGMF);

				// For example, the name "Red" aims at the widget "icon_red"; when the player's HUD
				// is stealthed, the target becomes the weapon icon.
				String iconName = String.format("icon_%s",name.toLowerCase());
				// Place as icon of player; if player stealthed, then place as stealth icon
				int destX = menu.GetX() + Menu.get_widget_x(menu, iconName) + (Menu.get_widget_w(menu,iconName)/2);
				int destY = menu.GetY() + Menu.get_widget_y(menu, iconName) + (Menu.get_widget_h(menu,iconName)/2);

				// Get gem coordinate of start point for animation
				int index = Global.Random(event.x.size()); 
				Point offset_position = new Point(event.x.get(index), event.y.get(index));
				offset_position = GemCoordToPixel(offset_position);
				
				// Position particle in world 
				Vector2 newPos = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(offset_position);
				
				if(menu.stealthed)
				{
					// Determine Stealth Icon location
					destX = menu.GetX() + Menu.get_widget_x(menu, "icon_weapon1") + (Menu.get_widget_w(menu,"icon_weapon1")/2);
					destY = menu.GetY() + Menu.get_widget_y(menu, "icon_weapon1") + (Menu.get_widget_h(menu,"icon_weapon1")/2);
				}
			
				// Randomly offset the start point
				int maxVariance = (gem_size/2);
				newPos.x += Global.Random(-maxVariance, maxVariance+1);
				newPos.y += Global.Random(-maxVariance, maxVariance+1);
				
				particle.SetInfo(Gems.Get(gem_type), gem_scale, gem_size);
				particle.Fire((int)newPos.x, (int)newPos.y, destX, destY, i * 150);
				
				SCREENS.EffectsMenu().GetWorld().AddChild(particle);
			}
		}

	}
	
	/**
	 * Clears the selection as well, so a missed move leaves no highlight behind.
	 */
	public void  OnEventMissMove(MissMove e) {
		String reason = e.reason;
		SCREENS.EffectsMenu().PlayMissMoveTextEffect(reason);

		// Play an additional sound if this was a stun effect		
		if( reason.equals("[STUN_EFFECT_MESSAGE]") )
		{
			SoundSystem.GetInstance().Play("pq2audio/board/fx_stun");
		}
		
		if( selectedGem != null )
		{
			ClearSelectedGemOverlay(selectedGem);
			selectedGem = null;
		}
	}
	
	/**
	 * Only visual: particles at the cell centre, grid untouched; an empty cell or a gem type with
	 * no particle list does nothing.
	 */
	public void OnEventPingGem(PingGem event) {
		int ping_x = event.x;
		int ping_y = event.y;
		BattleGem gem = (BattleGem)grid.Get(ping_x, ping_y);
		
		if( gem != null )
		{
			ArrayList<String> particles =  Gems.Get(gem.getName()).particleEffects;
			
			if(particles != null) {
				// Generate particles
				for(String particle : particles)
					Global.AttachParticles(this, particle, GemCoordToPixel(ping_x, ping_y));
			}
		}
	}
	
	public void OnEventReanimationNotify(ReanimationNotify e) {
		SCREENS.EffectsMenu()
		.PlayRisingTextEffectAt("MIDDLE_X", 96, "[REANIMATION_HEADER]", "[REANIMATION_INFO]");
	}
	
	/**
	 * Same centring and four/five-match feedback as OnEventMatchNotify. An ignored match always
	 * shows the stealth text; the critical text and points only show when the match is not ignored
	 * and scores above zero.
	 */
	public void OnEventSkullMatchNotify(SkullMatchNotify event) {
		
		GemType gem_type = GemType.valueOf(event.name);
		boolean ignored = event.ignored;
		boolean critical = event.critical;
		int center_x = 0;
		int center_y = 0;
		
		for (Integer x : event.x) { center_x += x; }
		for (Integer y : event.y) { center_y += y; }
		
		center_x /= event.x.size();
		center_y /= event.y.size();
		
		Point pixel_pos = GemCoordToPixel(center_x, center_y);
	
		int count = event.count;
		
		// Trigger correct voice-over if this was a four-match or five-match
		if (count >= 4) {
			SoundSystem.GetInstance().Play("pq2audio/board/fx_extraturn");
			
			if (count == 4)
				SCREENS.EffectsMenu().PlayRisingTextEffectAt(pixel_pos.x, pixel_pos.y, "[OFKIND_FOUR]", "[OFKIND_TAKETURN]");
			else
				SCREENS.EffectsMenu().PlayRisingTextEffectAt(pixel_pos.x, pixel_pos.y, "[OFKIND_FIVE]", "[OFKIND_WILDCARD]");
		}
		
		// Show points awarded
		int total_points_scored = event.score*event.bonus;

		if( !ignored  && total_points_scored > 0)
		{
			
			// Display critical match text if necessary
			if( critical )
				SCREENS.EffectsMenu().PlayRisingTextEffectAt(pixel_pos.x, pixel_pos.y, "[CRITICAL_SKULL]");
			
			SCREENS.EffectsMenu().PlayFallingTextEffectAt(pixel_pos.x, pixel_pos.y, String.format("+%s",total_points_scored), Gems.Get(gem_type).colourEffect);
		}
		else if( ignored )
		{
			SCREENS.EffectsMenu().PlayFallingTextEffectAt(pixel_pos.x, pixel_pos.y, "[STEALTH_SKULLMATCH]", Gems.Get(gem_type).colourEffect);
		}
	}
	
	/**
	 * Looks up the spell's own invalid message, so SPELLS.Get must return a spell for event.spell.
	 */
	public void OnEventSpellInvalidNotify(SpellInvalidNotify event) {
		// Hide the hint arrow
		RemoveHint();
		
		Spell spellInfo = SPELLS.Get(event.spell);

		// Tell the user why the spell wasn't cast
		SCREENS.EffectsMenu().PlayDefaultSpellTextEffect(spellInfo.InvalidMessage());	
	}
	
	/**
	 * The spell's Notify runs in a child thread scoped to this view, which PreDestroy stops, while
	 * this handler goes on with the widget effects and sounds.
	 */
	public void OnEventSpellNotify(SpellNotify event) {

		int index = event.index;
		
		// Hide the hint
		RemoveHint();
		// Disable moves
		allowMoves = false;
		
		// Get spell info
		final Spell spellInfo = SPELLS.Get(event.spell);
			
		// Create Spell Thread
		Scheduler.StartChildThread(this, new Runnable() {
						
						@Override
						public void run() {
							spellInfo.Notify(grid, event);
							
						}
					},
					"Spell Notify");
		
		// Index -1 skips the widget effect; otherwise widget_index is one more, so index 0
		// addresses "butt_spell1".
		if( index != -1 ) {
			// Get player's assigned player id
			BattleGroundPlayer client = (BattleGroundPlayer)event.client;
			int client_index = GetIndexFromClient(client);
			
			for(int i = 1; i <= 16; i++)
			{
				// Spawn a particle effect for the spell being cast
				SpellNotifyEffect effect = (SpellNotifyEffect)EventManager.Construct(EventManager.EventType.SpellNotifyEffect);
				effect.effect_index = i;
				effect.widget_index = index+1;
				effect.client_index = client_index;
				effect.client = client;
				
				EventManager.SendDelayed(effect, this, PQ2.xGetGameTime()+(60*(effect.effect_index-1)) );
			}
		}
		
		// Play the default spell sound
		SoundSystem.GetInstance().Play("pq2audio/board/spell_default");
		// Trigger Spell Audio
		if(spellInfo.Sound() != null && !"".equals(spellInfo.Sound()))
			SoundSystem.GetInstance().Play(String.format("pq2audio/sp/%s", spellInfo.Sound()));
	
	}
	
	/**
	 * Out of the sixteen effects, only index 15 uses the filled asset; every other index, 16
	 * included, uses the filling one.
	 */
	public void OnEventSpellNotifyEffect(SpellNotifyEffect event) {
		
		String particle_asset = event.effect_index == 15 ? "NovaBarFilled" : "NovaBarFilling";
		
		ShowEffectOnWidget(event, particle_asset,  String.format("butt_spell%s",event.widget_index));
	}
	
	/**
	 * Input is blocked at once; the thread then shows the spell header, waits 500, shows the
	 * resisted subtitle for 1000 and removes the header. A spell that cannot be looked up only
	 * gets the sounds.
	 */
	public void OnEventSpellResistedNotify(SpellResistedNotify e) {
		Global.DPRINT("ONEVENTSPELLRESISTEDNOTIFY");

		// Hide the hint arrow
		RemoveHint();
		
		// Disable moves
		allowMoves = false;

		// Play the spell cast sound
		SoundSystem.GetInstance().Play("pq2audio/board/spell_default");
		SoundSystem.GetInstance().Play("pq2audio/board/fx_resist");

		// Check for info on this spell
		final Spell spellInfo = SPELLS.Get(e.spell);
			Global.DPRINT(String.format("Spell which was resisted: %s (%s)",spellInfo,e.spell));
			if(spellInfo != null) {
				// Show the spell header with a "resisted" subtitle, then remove the header
				Scheduler.AddChildThread(this,
						new Runnable() {
							
							@Override
							public void run() {
								
								Global.DPRINT(String.format("Running thread in BattleGroundView: Spell = %s", spellInfo));
								if (spellInfo != null) {
									
									ShowSpellInfo spell_info = Spell.ShowStandardSpellHeader(spellInfo.Title());
									if (spell_info != null) {
										Spell.Pause(500);
										Spell.ShowStandardEffectSubtitle("[SPELL_RESISTED]", 1000, null);
										Spell.RemoveStandardSpellHeader(spell_info);
									}
								}
							}
						},
						"SpellResistedNotify");
			}
	}
	
	/**
	 * Gems without a view are skipped. The gem is put back at the start pixel before the fall
	 * because the grid was already updated, and gems added hidden by a cascade become opaque here.
	 */
	public void OnEventStartGemFalling(StartGemFalling e) {
		BattleGem gem = (BattleGem)e.gem;
		
		if (gem != null ) {
			if (gem.GetView() != null) {
				int sx = e.sx;
				int sy = e.sy;
				int tx = e.tx;
				int ty = e.ty;
				
				
				Point fromCoords = GemCoordToPixel(sx, sy);
				Point toCoords = GemCoordToPixel(tx, ty);
				
				gem.SetPos(fromCoords.x, fromCoords.y);
				
				if( gem.GetView().GetAlpha() < 1.0f ) gem.GetView().SetAlpha(1.0f);
				
				GravityMovement movement = (GravityMovement)MovementManager.Construct(MovementType.Gravity);
				movement.Accel = FALL_ACCELERATION;
				movement.StartX = fromCoords.x;
				movement.StartY = fromCoords.y;
				movement.EndX = toCoords.x;
				movement.EndY = toCoords.y;
				gem.SetMovementController(movement);
				
			}
		} 
	}
	
	/**
	 * Only a local active client gets input; bonus moves, such as extra turns, play no turn sound.
	 * Heroic effort may show again from this move on.
	 */
	public void OnEventStartMove(StartMove event) {
		allowMoves = IsLocalClient(activeClient);
		
		isMoving = false;
		dontShowHeroicEffort = false;
		
		// Determine turn switch sound
		if( allowMoves )
		{
			if( !event.bonus )
				SoundSystem.GetInstance().Play("pq2audio/board/newturn");
		}
		else
		{
			if( !event.bonus )
				SoundSystem.GetInstance().Play("pq2audio/board/newturnx");
		}
	}
	
	/**
	 * Only records the client; moves stay blocked until OnEventStartMove decides allowMoves.
	 */
	public void OnEventStartTurn(StartTurn event) {
		activeClient = (BattleGroundPlayer)event.client;
	}
	
	/**
	 * Team 2's text is placed on the right and every other team's on the left.
	 */
	public void OnEventStatusEffectIgnored(StatusEffectIgnored event) {
		// Display correct message
		if( ((BattleGroundPlayer)event.client).team == 2 ){
			SCREENS.EffectsMenu()
			.PlayRisingTextEffectAt("RIGHT_X", "UPPER_Y", "[STEALTH_IGNORED]", event.prettyName, "[STEALTH_IGNORED_INFO]");
		}
		else {
			SCREENS.EffectsMenu()
			.PlayRisingTextEffectAt("LEFT_X", "UPPER_Y", "[STEALTH_IGNORED]", event.prettyName, "[STEALTH_IGNORED_INFO]");
		}
	}
	
	/**
	 * Both gems are read before either grid write, so the writes cannot overwrite each other's
	 * source. If one cell is empty, the other cell is cleared, which moves a gem into an empty
	 * cell.
	 */
	public void OnEventSwapNotify(SwapNotify event) {
		
		// Hide hints
		RemoveHint();
		
		// Clear the pending request if this was the user's swap
		if(pending_swap_request >= 0 && IsLocalClient((BattleGroundPlayer)event.client)) { pending_swap_request = -1; }
		
		allowMoves = false;
		isMoving = true;
		
		int px0 = event.source_x;
		int py0 = event.source_y;
		int px1 = event.target_x;
		int py1 = event.target_y;
		
		BattleGem obj0 = (BattleGem)grid.Get(px0, py0);
		BattleGem obj1 = (BattleGem)grid.Get(px1, py1);
		
		ClearSelectedGemOverlay(selectedGem);
		selectedGem = null;
		if (targetGem != null) {
			ClearSelectedGemOverlay(targetGem);
			targetGem = null;
		}
		ClearSelectedGemOverlay(obj0);
		ClearSelectedGemOverlay(obj1);
		
		BattleGroundPlayer client = (BattleGroundPlayer)event.client;
		// The swapping team's colours are used with turn_over set, so neither ring spins; the
		// source gets the first ring and the target the second.
		if (obj0 != null)
			SetSelectedGemOverlay(obj0, client.team, true, true);
		if (obj1 != null)
			SetSelectedGemOverlay(obj1, client.team, false, true);
		
		if (obj0 != null) {
			// Switch to smooth movement
			MoveGemTo(obj0, px1, py1);
		} else {
			grid.Set(px1, py1, null);
		}
		
		if (obj1 != null) {
			MoveGemTo(obj1, px0, py0);
		} else {
			grid.Set(px0, py0, null);
		}
	}
	
	/**
	 * The illegal text is placed midway between the two cells: cells (2,3) and (3,3) with gemStep
	 * 64 and height 8 give pixels (160,288) and (224,288), so the text goes at (192,288).
	 */
	public void OnEventSwapRejected(SwapRejected event) {
		SoundSystem.GetInstance().Play("pq2audio/ui/illegal");
		
		// Feedback for when swaps fail
		Point startPos = GemCoordToPixel(event.source_x, event.source_y);
		Point endPos = GemCoordToPixel(event.target_x, event.target_y);
		
		int avgX = (startPos.x+endPos.x)/2;
		int avgY = (startPos.y+endPos.y)/2;
		
		SCREENS.EffectsMenu()
		.PlayFallingTextEffectAt(avgX, avgY, "[ILLEGAL_MOVE]");
		
		// Clear pending request
		if( pending_swap_request >= 0 )
		{
			ShowHint();
			pending_swap_request = -1;
			
			// Unselect
			ClearSelectedGemOverlay(selectedGem);
			selectedGem = null;
			if (targetGem != null)
			{
				ClearSelectedGemOverlay(targetGem);
				targetGem = null;
			}
			
			if( IsLocalClient(activeClient) )
			{
				SetupSelection();
			}
		}
	}
	
	/**
	 * Guarded by dontShowHeroicEffort, so it shows at most once between two StartMove events.
	 */
	public void OnHeroicEffort(GameEvent e) {
		if (!dontShowHeroicEffort)
		{
			dontShowHeroicEffort = true; 

			SoundSystem.GetInstance().Play("pq2audio/board/fx_heroic");

			SCREENS.EffectsMenu().PlayHeroicTextEffect("[HEROIC_GAINXP]", "[HEROIC_WILDCARD]", "[HEROIC_EXTRATURN]");
		}
	}
	
	/**
	 * Match sound tier by gem count: below 7, 7 to 12, and 13 or more. Each mana colour adds its
	 * own sound; a five-skull sound replaces the normal skull sound, and the wildcard sound only
	 * plays when no skull matched.
	 */
	public void PlayMatchAudio(MatchesNotify event) {
		// Play match sound by number of matched gems
		int total_matches = event.total_num;
		
		if (total_matches < 7)
			SoundSystem.GetInstance().Play("pq2audio/board/gemmatch_0");
		else if (total_matches < 13)
			SoundSystem.GetInstance().Play("pq2audio/board/gemmatch_1");
		else
			SoundSystem.GetInstance().Play("pq2audio/board/gemmatch_2");

		// Play mana-gain sounds
		if( event.red_matched ) SoundSystem.GetInstance().Play("pq2audio/board/gemmana_red");
		if( event.green_matched ) SoundSystem.GetInstance().Play("pq2audio/board/gemmana_green");
		if( event.yellow_matched ) SoundSystem.GetInstance().Play("pq2audio/board/gemmana_yellow");
		if( event.blue_matched ) SoundSystem.GetInstance().Play("pq2audio/board/gemmana_blue");
		if( event.black_matched ) SoundSystem.GetInstance().Play("pq2audio/board/gemmana_black");
		
		// Play skull sound
		if( event.skull5_matched ) SoundSystem.GetInstance().Play("pq2audio/board/gemskull_1");
		else if( event.skull_matched ) SoundSystem.GetInstance().Play("pq2audio/board/gemskull_0");
		
		// Play wildcard, if there was one
		else if( event.wildcard_matched ) SoundSystem.GetInstance().Play("pq2audio/board/fx_wildcard");
		
		// Play power sound
		if( event.power_num > 4 ) SoundSystem.GetInstance().Play("pq2audio/board/gempower_1");
		else if( event.power_num > 0 )	SoundSystem.GetInstance().Play("pq2audio/board/gempower_0");
	}
	
	
	// callbacks
	@Override // Game Object
	public void PreDestroy() {
		//clean up all threads scoped to this object
		Scheduler.StopAllThreadsForObject(this);
		
		// Threads scoped to this view are stopped before the grid and views are released. The
		// views are used without null checks, so SetupView must have run before teardown.
		grid.Empty();
		grid = null;
		
		hint1.PreDestroy();
		hint2.PreDestroy();
		player1Overlay1.PreDestroy();
		player1Overlay2.PreDestroy();
		player2Overlay1.PreDestroy();
		player2Overlay2.PreDestroy();
		OverlayFast.PreDestroy();
	
		if (targetIcon != null)
			targetIcon.PreDestroy();
	
		hint1 = null;
		hint2 = null;
		drag1 = null;
		drag2 = null;
		player1Overlay1 = null;
		player1Overlay2 = null;
		player2Overlay1 = null;
		player2Overlay2 = null;
		OverlayFast = null;
		targetIcon = null;
		
		localClients = null;
	
		super.PreDestroy();
	}
	
	/**
	 * Does nothing before GameInfo has set a size. Otherwise it rebuilds the layout and recreates
	 * every gem so the new size and scale apply; the gem types stay the same.
	 */
	public void RefreshView() {
		if( width > 0 && height > 0 ) {
			SetupView();
			for(int x = 0; x < width; ++x) {
				for(int y = 0; y < height; ++y) {
					if( grid.Get(x, y) != null) {
						GemType name = grid.Get(x,y).getName();
						DestroyGemAt(x, y);
						AddNewGemToBoard(x, y, name);
					}
				}
			}
		}
	}
	
	/**
	 * Unlike HideHint, this also detaches both overlays from the board.
	 */
	public void RemoveHint() {
		// Hide hint arrow again
		HideHint();
		
		RemoveOverlay("hint1");
		RemoveOverlay("hint2");
	}
	
	/**
	 * Stamps the next id and makes it the pending one: the first request gets id 1, pending
	 * becomes 1, and the next id is 2. The request goes out in the name of activeClient, whose HUD
	 * is then told the move ended.
	 */
	void SendSwapRequest(int source_x, int source_y, int target_x, int target_y) {
		SwapRequest request = (SwapRequest)EventManager.Construct(EventManager.EventType.SwapRequest);
		request.source_x = source_x;
		request.source_y = source_y;
		request.target_x = target_x;
		request.target_y = target_y;
		request.request_id = swap_request_id;
		request.client = activeClient;
		
		EventManager.Send(request);
		
		pending_swap_request = swap_request_id;
		swap_request_id += 1;
		
		SCREENS.Get(activeClient).EndMove();
	}
	
	/**
	 * The client must not be null, because its team is read at once.
	 */
	public void SetClient(BattleGroundPlayer client) {
		this.client = client;
		player_id = client.team;
	}
	
	/**
	 * Changing this while a hint thread is sleeping makes that thread skip showing its arrows.
	 */
	public void SetCurrentMoveID(int id) { currentMoveID=id; }
	
	public void SetSelectedGemOverlay(BattleGem selectedGem, int player_id, boolean an_overlay) { SetSelectedGemOverlay(selectedGem, player_id, an_overlay, false); }
	/**
	 * Returns at once for a null gem. The select sound plays even when no overlay is drawn.
	 * player_id 1 and 2 choose the colour set and any other value keeps player 1's ring; while
	 * targetting, the spell icon replaces the ring and does not spin.
	 */
	public void SetSelectedGemOverlay(BattleGem selectedGem, int player_id, boolean an_overlay, boolean turn_over) {
	
		//Do nothing if there is to be no overlay
		if(selectedGem == null) return;
		
		SoundSystem.GetInstance().Play("pq2audio/board/select1");
			
		GameObjectView player_select = player1Overlay1;
		
		switch( player_id )
		{
		case 1:
			if( an_overlay )
				player_select = player1Overlay1;
			else
				player_select = player1Overlay2;
		break;
		case 2:
			if( an_overlay )
				player_select = player2Overlay1;
			else
				player_select = player2Overlay2;
		break;
		}

		// Only draw the overlay for the local active client, when there is no client, or for the other team
		if( IsLocalClient(activeClient) || client == null || (client.team != player_id) )
		{
			ClearSelectedGemOverlay(selectedGem);
			
			if(targetIcon != null)
			{
				selectedGem.AddOverlay("spell", targetIcon, new Vector2(0, 0));
			}
			else
			{
				selectedGem.AddOverlay("target", player_select, new Vector2(0, 0));
		
				// Spin the overlay unless this is a turn-over highlight
				if( !turn_over )
				{
					if( spinHandle == null )
						spinHandle = new HashMap<BattleGem, ContinuousFunc>();
					spinHandle.put(selectedGem,
							SpinHelpers.StartOverlaySpin(selectedGem, "target", BattleGroundConstants.SPIN_RATE));
				}
			}
		}
	}
	
	/**
	 * Only acts when the selected gem has a recorded spin. The old spin is stopped and the entry
	 * removed, then the ring is redrawn either as OverlayFast at the fast rate or in the colour
	 * chosen by player_index at the normal rate.
	 */
	public void SetSpinSpeed(boolean fast) {
		if(selectedGem == null)
			return;
		
		if(spinHandle == null)
			return;
		
		if(spinHandle.containsKey(selectedGem)) {
			SpinHelpers.EndSpin(spinHandle.get(selectedGem));
			spinHandle.remove(selectedGem);
			if(fast)
			{
				// Set fast overlay
				ClearSelectedGemOverlay(selectedGem);
				
				selectedGem.AddOverlay("target", OverlayFast, new Vector2(0, 0));
				if( spinHandle == null )
					spinHandle = new HashMap<BattleGem, ContinuousFunc>();
				spinHandle.put(selectedGem, SpinHelpers.StartOverlaySpin(selectedGem, "target", BattleGroundConstants.FAST_SPIN_RATE));
			}
			else
			{
				// Reset to the player's overlay
				ClearSelectedGemOverlay(selectedGem);
				selectedGem.AddOverlay("target", player_index==1 ? player1Overlay1: player2Overlay1, new Vector2(0, 0));
				if( spinHandle == null )
					spinHandle = new HashMap<BattleGem, ContinuousFunc>();
				spinHandle.put(selectedGem, SpinHelpers.StartOverlaySpin(selectedGem, "target", BattleGroundConstants.SPIN_RATE));
			}
		}
	}
	
	/**
	 * Has to be called before StartTargettingMode, because dimming reads targetOnly. The same turn
	 * and pending-swap gating applies, so a call at any other time is ignored.
	 */
	public void SetTargettingOnly(ArrayList<GemType> gemTypes) {
		// Don't set state if not allowed
		if(allowMoves == false || isMoving == true || pending_swap_request >= 0) return;
		if(IsLocalClient(activeClient) == false) return;
		
		targetOnly = gemTypes;
	}
	
	public void SetupSelection() {
	}
	
	/**
	 * gemStep is the arena width divided by the column count. The tier is chosen by the asset size
	 * a cell would need at each scale: small if that is below the medium size, medium if below the
	 * large size, otherwise large. Each call builds new overlay views that replace the old ones.
	 */
	public void SetupView() {
		BattleGameMenu menu = SCREENS.BattleGameMenu();
		arena_width = Menu.get_widget_w(menu, "pad_arena");
		arena_height = Menu.get_widget_h(menu, "pad_arena");
		
		gemStep = arena_width/width;
		
		// Recompute gem coordinate frame (to get new gem-size and gem-step)
		float gem_overlay_scale = 1f;
		if (Math.ceil(gemStep/BattleGroundConstants.MEDIUM_GEM_SCALE) < MEDIUM_GEM_SIZE )
		{
			gem_size = BattleGroundConstants.SMALL_GEM_SIZE;
			gem_scale = BattleGroundConstants.SMALL_GEM_SCALE;
			gem_overlay_scale = BattleGroundConstants.SMALL_GEM_OVERLAY_SCALE;
		}
		else if (Math.ceil(gemStep/BattleGroundConstants.LARGE_GEM_SCALE) < LARGE_GEM_SIZE )
		{
			gem_size = BattleGroundConstants.MEDIUM_GEM_SIZE;
			gem_scale = BattleGroundConstants.MEDIUM_GEM_SCALE;
			gem_overlay_scale = BattleGroundConstants.MEDIUM_GEM_OVERLAY_SCALE;
		}
		else
		{
			gem_size = BattleGroundConstants.LARGE_GEM_SIZE;
			gem_scale = BattleGroundConstants.LARGE_GEM_SCALE;
			gem_overlay_scale = BattleGroundConstants.LARGE_GEM_OVERLAY_SCALE;
		}
		
		// Hint
		hint1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_hint");
		hint1.SetScale(gem_overlay_scale);
		hint1.SetSortingValue(BattleGroundConstants.HINT_ARROW_SORTING_VALUE);
		hint1.SetAlpha(0);
		hint2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_hint");
		hint2.SetScale(gem_overlay_scale);
		hint2.SetSortingValue(BattleGroundConstants.HINT_ARROW_SORTING_VALUE);
		hint2.SetAlpha(0);
		
		// Selection
		player1Overlay1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_g");
		player1Overlay1.SetScale(gem_overlay_scale);
		player1Overlay1.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		player1Overlay1.SetAlpha(BattleGroundConstants.SELECTION_ALPHA);
		OverlayFast = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		OverlayFast.SetScale(gem_overlay_scale);
		OverlayFast.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		OverlayFast.SetAlpha(BattleGroundConstants.SELECTION_ALPHA);
		player1Overlay2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_g");
		player1Overlay2.SetScale(gem_overlay_scale);
		player1Overlay2.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		player1Overlay2.SetAlpha(BattleGroundConstants.SELECTION_ALPHA);
		player2Overlay1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_r");
		player2Overlay1.SetScale(gem_overlay_scale);
		player2Overlay1.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		player2Overlay1.SetAlpha(BattleGroundConstants.SELECTION_ALPHA);
		player2Overlay2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_r");
		player2Overlay2.SetScale(gem_overlay_scale);
		player2Overlay2.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		player2Overlay2.SetAlpha(BattleGroundConstants.SELECTION_ALPHA);
		
		// Drag
		drag1 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		drag1.SetScale(gem_overlay_scale);
		drag1.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		drag1.SetAlpha(BattleGroundConstants.SELECTION_ALPHA);
		drag2 = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_target_select_b");
		drag2.SetScale(gem_overlay_scale);
		drag2.SetSortingValue(BattleGroundConstants.GEM_SELECTION_SORTING_VALUE);
		drag2.SetAlpha(BattleGroundConstants.SELECTION_ALPHA);
	}
	
	/**
	 * Does nothing without a client. Each effect index moves the x position right by a sixteenth
	 * of the widget width: a width of 160 gives 10 pixels per step, so effect 3 lands 30 pixels
	 * in. Particles go at the widget's top and bottom edges.
	 */
	public void ShowEffectOnWidget(SpellNotifyEffect e, String particle_asset, String widget_name) {
		int effect_index = e.effect_index;
		BattleGroundPlayer client = (BattleGroundPlayer)e.client;
		
		if (client != null)
		{
			short client_x = SCREENS.Get(client).GetX();
			short client_y = SCREENS.Get(client).GetY();
			
			int new_x = Menu.get_widget_x(SCREENS.Get(client), widget_name);
			int new_y = Menu.get_widget_y(SCREENS.Get(client), widget_name);
			short widget_w = Menu.get_widget_w(SCREENS.Get(client), widget_name);
			short widget_h = Menu.get_widget_h(SCREENS.Get(client), widget_name);
			new_x += client_x + (effect_index * (widget_w/16));
			new_y += client_y;
			
			GameObject world_to_use = SCREENS.EffectsMenu().GetWorld();
			Global.AttachParticles(world_to_use, particle_asset, new_x, new_y);
			Global.AttachParticles(world_to_use, particle_asset, new_x, new_y + widget_h);
		}
	}
	
	/**
	 * The reveal is deferred to a child thread. The move id is captured before the sleep, and
	 * after waking the thread checks it again together with CanShowHint, so a newer move or a
	 * selection made during the wait cancels this hint.
	 */
	public void ShowHint() {
		// No hints for the opponent or when the setting is disabled
		if (!IsLocalClient(activeClient) || Global.hintarrowdelay <= 0)
			return;
		
		
		Scheduler.AddChildThread(this, new Runnable() {
			
			@Override
			public void run() {
				int move_id = currentMoveID;
				
				try {
					Thread.sleep(Global.hintarrowdelay);
				} catch (InterruptedException e) {
					// Ignore when a thread is interrupted
				}  
				// Update visibility of hint -- If the move ID is different then we skip this one
				if (CanShowHint() && hint1 != null && hint2 != null && move_id == currentMoveID)
				{
					hint1.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
					hint2.SetAlpha(BattleGroundConstants.HINT_ARROW_ALPHA_VALUE);
				}
			}
		}, "BattleGroundView:ShowHint");
		
	}
	
	/**
	 * Ignored unless the local player may move and nothing is pending. With a filter set, every
	 * gem is dimmed to 0.25 and matching types are raised back to 1; without a filter nothing is
	 * dimmed. The target icon uses the gem scale, not the overlay scale.
	 */
	public void StartTargettingMode(TargetCallback callback, String spellIcon) {
		if(allowMoves && !isMoving && pending_swap_request < 0 && IsLocalClient(activeClient))
		{
			// Dim all gems, then highlight the targetable ones
			if( targetOnly != null )
			{
				for (int x = 0; x < width; x++)
					for (int y = 0; y < height; y++)
					{
						BattleGem gem = (BattleGem)grid.Get(x, y);

						if( gem != null )
						{
							// Make it low alpha for now
							gem.GetView().SetAlpha(0.25f);

							// Check to see if we should highlight
							for(GemType target : targetOnly)
								if( gem.getName() == target )
									gem.GetView().SetAlpha(1.0f);
						}
					}
			}
			
			targetCallback = callback;
			
			targetIcon = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "anim_target_selection");
			targetIcon.SetScale(gem_scale);
			targetIcon.SetSortingValue(18);
		}
	}
	
	/**
	 * Same clearing that EndTurn and MissMove do inline; an empty selection does nothing.
	 */
	void Unselect()
	{
		if( selectedGem != null ) {
			ClearSelectedGemOverlay(selectedGem);
			selectedGem = null;
		}
	}
}
