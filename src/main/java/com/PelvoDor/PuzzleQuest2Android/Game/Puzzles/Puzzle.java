/*
 * Runs a match-three gem board as a game object. Cursor events select or drag gems, and a legal
 * swap moves them and starts a chain of delayed events. That chain destroys matches, refills the
 * board and animates falling gems until no match remains. Grid rows count from 0 at the bottom,
 * and GemCoordToPixel/GemPixelToCoord convert between cells and pixels, where y grows downward.
 * The shared isMoving flag is set by SwapGems, GameWon and GameLost, and cleared only when a
 * CheckForMatches pass finds nothing or a SwapBack completes. While it is set, taps and releases
 * are ignored.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.DropTimeCalculator;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.CheckForMatches;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameOver;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartGemFalling;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapBack;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MoveScore;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.ScoreFunctor;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings.DifficultySetting;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.SchedulerThread;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.SpinHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorAction;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorEntered;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorExited;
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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.ContinuousFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class Puzzle extends GameObject implements EventReceiver{
	//grid dimensions
	public int width;
	public int height;
	
	//management data
	public Grid grid;
	/**
	 * Table that CreateGem draws from for Random requests; wildcardProbabilityTable is built by
	 * CreateGem the first time a Wildcard is resolved.
	 */
	protected ProbabilityTable<GemType> gemProbabilityTable;
	protected ProbabilityTable<GemType> wildcardProbabilityTable;
	/**
	 * True while a swap, swap-back, cascade chain or end-of-game sequence is in progress;
	 * OnEventCursorAction drops presses and releases while it is set, and SetupHint shows no hint.
	 */
	public boolean isMoving;
	
	//selected gem
	protected int selectGemX = -1;
	/**
	 * Grid coordinates of the first tapped gem; -1 in both means nothing is selected, and
	 * ClearSelectedGemOverlay ignores negative coordinates so it can be called with this sentinel.
	 */
	protected int selectGemY = -1;
	
	//swap gem
	protected int targetGemX = -1;
	/**
	 * Grid coordinates of the adjacent gem chosen as the swap partner in tap mode; reset to -1
	 * once SwapGems or an empty-pair Swap clears its overlay.
	 */
	protected int targetGemY = -1;
	
	//Used for dragging and dropping
	protected BattleGem dragStartObj = null;
	/**
	 * dragHoverObj is the gem under the cursor during a drag, kept only when it is a swappable
	 * orthogonal neighbour of dragStartObj and null otherwise.
	 */
	protected BattleGem dragHoverObj = null;
	
	//pixel offset
	protected int gemStep;
	

	/**
	 * Entry picked from Configuration.DifficultySettings by the difficulty index passed to
	 * Initialise.
	 */
	protected DifficultySetting state;
	
	protected BooleanFunc endMiniGame;
	
	/**
	 * Toggles between the two deliveries of one SwapBack event: false means the next delivery
	 * performs the swap back, true means it finishes the rejection.
	 */
	protected boolean swappedBack;
	
	//Puzzle Specific Settings
	protected PuzzleConfiguration Configuration;
	
	//hint
	protected GameObjectView hint1;
	/**
	 * Hint overlay views; SetupHint places a hint only when both are set, and PreDestroy checks
	 * each for null.
	 */
	protected GameObjectView hint2;
	
	//other sprites
	protected GameObjectView drag1;
	protected GameObjectView drag2;
	
	//selection sprites
	protected GameObjectView select1;
	/**
	 * select1 marks the primary selection and select2 the swap target.
	 */
	protected GameObjectView select2;
	/**
	 * Overlay used in place of select1 when SetSpinSpeed asks for the fast spin.
	 */
	protected GameObjectView selectFast;
	
	//hint thread
	protected SchedulerThread hintThread;
	
	//Specifies the current spin object for a gem
	protected HashMap<BattleGem, ContinuousFunc> spinHandle;
	
	//set once the game has been won or lost
	public boolean m_bDone = false;
	
	public Puzzle(ClassID id)
	{
		super(id);
		// Maps each gem with a running overlay spin to its handle, so the spin can be ended before
		// the overlay is removed or replaced.
		spinHandle = new HashMap<BattleGem, ContinuousFunc>();
		m_bDone=false;
	}
	
	//Public
	
	/**
	 * Initialise the puzzle for game play
	 * @param gridDef - definition for the grid
	 * @param bonusTurns - extra turns added to the puzzle's starting turns
	 * @param probabilityTable - probability table for generating gems
	 * @param difficulty - the difficulty for this puzzle
	 * @param endMiniGame - callback on end of mini game
	 */
	public void Initialise(GridDef gridDef, 
						   int bonusTurns, 
						   ProbabilityTable<GemType> probabilityTable,
						   int difficulty,
						   BooleanFunc endMiniGame)
	{
		this.width = gridDef.grid_width;
		this.height = gridDef.grid_height;
		
		this.gemProbabilityTable = probabilityTable;
		
		// Configuration must already be assigned before this call; difficulty is used as the index
		// into its DifficultySettings list.
		this.state = this.Configuration.DifficultySettings.get(difficulty);
		
		this.endMiniGame = endMiniGame;
	}

	protected int CalculateMatchScore(Match match, int sx, int sy, int tx,
			int ty) {
		// Base scoring hook used by SetupHint's best-move search; returning 0 gives every
		// candidate move the same score here.
		return 0;
	}

	protected boolean CanSelect(int x, int y) {
		// True only for cells inside 0..width-1 by 0..height-1; pixel positions off the board map
		// to out-of-range coordinates and are rejected here.
		return ((x>=0) &&
				(x<this.width) && 
				(y>=0) &&
				(y<this.height));
	}
	
	protected boolean CanShowHint()
	{
		// A hint may show only when nothing is animating and no gem is selected.
		return(!this.isMoving && this.selectGemX < 0);
	}
	
	//Methods common to battlegrounds and puzzles
	protected long Cascade(Cascade evt) {
		// The grid first moves existing gems down, then every cell left null or holding an Empty
		// gem is refilled with a random gem. top and right are widened to the largest y and x
		// filled, bottom and left to the smallest. For example, if evt.bottom is 6 and cells (2,5)
		// and (4,3) are refilled, bottom ends as 3 and top is at least 5. The returned delay is
		// the longest of the grid's cascade time and each new gem's drop time from row height,
		// just above the board.
		DropTimeCalculator dropTime = BattleGroundConstants.MakeDropTimeCalculator(this.gemStep);
		long delay = grid.Cascade(evt, dropTime);
		
		int top = evt.top;
		int bottom = evt.bottom;
		int right = evt.right;
		int left = evt.left;
		
		// Then create new gems
		for (int x = 0 ; x < this.width ; x++) {
			for (int y = 0 ; y < this.height ; y++) {
				// A cell may hold an Empty-typed gem object rather than null; that object is
				// destroyed before the cell is overwritten so it is not left behind.
				if ((this.grid.Get(x,y) == null) || (this.grid.Get(x,y).getName() == GemType.Empty)) {
					
					this.DestroyGem((BattleGem)this.grid.Get(x, y));
					
					// New gems are created hidden (immediates false); OnEventStartGemFalling makes
					// them visible when their drop starts.
					this.grid.Set(x, y, this.CreateGem(GemType.Random, x, y, false));
					evt.newx.add(x);
					evt.newy.add(y);
					if (top < y) top = y;
					if (bottom > y) bottom = y;
					if (right < x) right = x;
					if (left > x) left = x;
					
					delay = Math.max(delay, dropTime.invoke(x, this.height, x, y, bottom));
				}
			}
		}
		
		//Set for appropriate end of turn event
		evt.top = top;
		evt.bottom = bottom;
		evt.right = right;
		evt.left = left;
		
		return delay;
	}
	
	public void CheatGameWin()
	{
		// Has an effect only when PQ2.DEBUG_CHEATS is on.
		if (PQ2.DEBUG_CHEATS)
			this.GameWon();
	}
	/**
	 * Overridden to perform any individual checks after a move
	 */
	protected void CheckEndOfTurn()
	{
		
	}
	
	protected void ClearSelectedGemOverlay(int x, int y) {
		// Negative coordinates are the no-selection sentinel, so callers may pass
		// selectGemX/selectGemY without checking them.
		if (x < 0 || y < 0)
			return;
		
		BattleGem gem = (BattleGem)this.grid.Get(x, y);
		if (gem != null)
		{
			SoundSystem.GetInstance().Play("pq2audio/board/select0");
			
			// Ends the gem's running spin, if any, before its overlay is removed.
			if (this.spinHandle.containsKey(gem))
			{
				ContinuousFunc handle = this.spinHandle.get(gem);
				SpinHelpers.EndSpin(handle);
			}
			gem.RemoveOverlay("target");
		}
	}
	
	public BattleGem CreateGem(GemType type, int x, int y, boolean immediates)
	{
		// Random draws from the board's table. A Wildcard result, whether passed in or drawn, is
		// then replaced by a second draw from the wildcard table, which is built from
		// WILDCARD_DIST on first need.
		if (type == GemType.Random) 
		{
			type = this.gemProbabilityTable.RandomItem();
		}
		
		if (type == GemType.Wildcard) 
		{
			if (this.wildcardProbabilityTable == null)
				this.wildcardProbabilityTable = new ProbabilityTable<GemType>(BattleGroundConstants.WILDCARD_DIST);
			
			
			type = this.wildcardProbabilityTable.RandomItem();
		}
		
    	BattleGem gem = (BattleGem)GameObjectManager.Construct(GameObjectType.BGEM);
    	gem.SetInfo(Gems.Get(type), BattleGroundConstants.PUZZLE_GEM_SCALE, BattleGroundConstants.PUZZLE_GEM_SIZE);
    
    	// The gem starts at its own cell's pixel centre; falling gems are repositioned later by
    	// OnEventStartGemFalling.
    	Point pos = this.GemCoordToPixel(x, y);
    	gem.SetPos(pos.x, pos.y);
		
		if (!immediates)
			gem.GetView().SetAlpha(0);
		
		this.AddChild(gem);
		return gem;
	}

	protected void DestroyGem(BattleGem gem) {
		// Accepts null so it can be called on cells that are already cleared; alpha is zeroed
		// first so the gem is hidden at once.
		if (gem != null)
		{
			gem.GetView().SetAlpha(0);
			GameObjectManager.Destroy(gem);
		}
	}

	public void DestroyGemAt(int x, int y) {
		// Leaving the cell null is what makes Cascade treat it as a hole to refill.
		this.DestroyGem((BattleGem)this.grid.Get(x, y));
		this.grid.Set(x, y, null);
	}

	protected long DestroyMatches(ArrayList<Match> matches) {
		// The sound is chosen once from the total gem count of all matches. A gem shared by two
		// matches is exploded only once, because ExplodeGem does nothing once its cell is null.
		// The Cascade event is filled by this.Cascade and sent at once, and the returned delay
		// tells the caller how long the drop takes.
		this.PlayMatchAudio(matches);
		for (Match match : matches) {
			for (MatchGem gem : match.gems) {
				//this is actually where the grid data should be destroyed
				this.ExplodeGem(gem.x, gem.y);
			}
		}
		
		//Send off event
		Cascade evt = (Cascade)EventManager.Construct(EventManager.EventType.Cascade);
		long delay = this.Cascade(evt);
		
		//Send evt
		EventManager.Send(evt, this);
		
		//delay next cascade
		return delay;
	}
	
	public void EndMiniGame(BooleanFunc endCallback, boolean canceled)
	{
		
	}
	
	public void ExplodeGem(int x, int y) {
		// Explode this one first
		if (this.grid.Get(x, y) != null) {
			// Spawns each particle effect of the gem's definition at the cell's pixel centre, then
			// removes the gem and nulls the cell; an already empty cell is left alone.
			for (String effect : Gems.Get(this.grid.Get(x, y).getName()).particleEffects) {
				Global.AttachParticles(this, effect, this.GemCoordToPixel(x, y));
			}
			
			this.DestroyGemAt(x, y);
		}
	}
	
	protected void GameLost() {
		// Setting isMoving locks the board against further input; the GameOver event, with won
		// left unset, is sent 2500 ms of game time later.
		this.isMoving = true;
		m_bDone = true;
		MusicManager.GetInstance().SetState(MusicState.MINIGAME_DEFEAT);
		SCREENS.EffectsMenu().PlayGameOverTextEffect("[GAME_OVER]", "[NO_ENERGY_LEFT]");
		
		GameEvent evt = EventManager.Construct(EventManager.EventType.GameOver);
		EventManager.SendDelayed(evt, this, PQ2.xGetGameTime() + 2500);
	}
	
	protected void GameWon() {
		// As in GameLost, but the GameOver event carries won = 1.
		this.isMoving = true;
		m_bDone = true;
		MusicManager.GetInstance().SetState(MusicState.MINIGAME_VICTORY);
		SCREENS.EffectsMenu().PlayGameWonTextEffect("[GAME_WON]");
	
		GameOver evt = (GameOver)EventManager.Construct(EventManager.EventType.GameOver);
		evt.won = 1;
		EventManager.SendDelayed(evt, this, PQ2.xGetGameTime() + 2500);
	}
	
	public Point GemCoordToPixel(int x, int y) {
		// Cell centres: column x maps to gemStep*x + gemStep/2, and row y is flipped so row 0 is
		// at the bottom. With gemStep 64 and height 8, (2,0) gives (160, 480) and (2,7) gives
		// (160, 32).
		int xPos = (gemStep * x) + (gemStep / 2);
		int yPos = (this.gemStep * (this.height - y)) - (this.gemStep / 2);
		Point pos = new Point(xPos, yPos);
		return pos;
	}
	
	public Point GemCoordToPixel(Vector2 pos)
	{
		return this.GemCoordToPixel((int)pos.x, (int)pos.y);
	}
	
	public Point GemPixelToCoord(int x, int y)
	{
		// Inverse of GemCoordToPixel by integer division: with gemStep 64 and height 8, pixel
		// (160, 480) gives column 2 and row 8 - (7 + 1) = 0. A y of height*gemStep or more gives a
		// negative row, which CanSelect rejects.
		int xPos = x / this.gemStep;
		int yPos = this.height - ((y / this.gemStep) + 1);
		return new Point(xPos, yPos);
	}
	
	public Point GemPixelToCoord(Vector2 pos)
	{
		return this.GemPixelToCoord((int)pos.x, (int)pos.y);
	}

	protected Vector2 GetNextDisplacement(int distpx1, int distpx2) {
		// Returns a vector one pixel further along the first non-zero distance. x wins over y,
		// only one component is set, and (0,0) gives a zero vector. For example, (-3, 5) gives
		// (-4, 0) and (0, 2) gives (0, 3).
		Vector2 result = new Vector2();								// Declare an empty Vector2
		
		if (distpx1 < 0) result.x = distpx1 - 1;		// <-- Basically get the next offset to use.
		else if (distpx1 > 0) result.x = distpx1 + 1;
		else if (distpx2 < 0) result.y = distpx2 - 1;
		else if (distpx2 > 0) result.y = distpx2 + 1;

		return result;
	}
	
	@Override
	public void HandleEvent(GameEvent event) {
		// Routes board and cursor events to their handlers; any other event goes to GameObject's
		// handling.
		switch (event.GetName())
		{		
			case Cascade				: this.OnEventCascade((Cascade)event); break;
			case CheckForMatches		: this.OnEventCheckForMatches((CheckForMatches)event); break;
			case CursorAction			: this.OnEventCursorAction((CursorAction)event); break;
			case CursorEntered			: this.OnEventCursorEntered((CursorEntered)event); break;
			case CursorExited			: this.OnEventCursorExited((CursorExited)event); break;
			case StartGemFalling		: this.OnEventStartGemFalling((StartGemFalling)event);  break;
			case SwapBack				: this.OnEventSwapBack((SwapBack)event); break;
			default						: super.HandleEvent(event); break;

		}
	}

	protected void HandleSwapRejection(int sx, int sy, int tx, int ty)
	{
		// The gems are really swapped and then swapped back. SwapBack carries the pair reversed
		// and arrives after GEM_SWAP_TIME, the length of the first move animation. The
		// illegal-move text is drawn at the midpoint of the two cell centres.
		this.SwapGems(sx,sy,tx,ty);//Swap before event, as swapBack will swap back
		SoundSystem.GetInstance().Play("pq2audio/illegal");
		Point sPos = this.GemCoordToPixel(sx, sy);
		Point tPos = this.GemCoordToPixel(tx, ty);
		int avgX = (sPos.x+tPos.x)/2;
		int avgY = (sPos.y+tPos.y)/2;
		SCREENS.EffectsMenu().PlayFallingTextEffectAt(avgX,avgY,"[ILLEGAL_MOVE]");
		SwapBack evt = (SwapBack)EventManager.Construct(EventManager.EventType.SwapBack);

		// Set up event data //
		evt.source_x = tx;
		evt.source_y = ty;
		evt.target_x = sx;
		evt.target_y = sy;

		// Send event with delay //
		EventManager.SendDelayed(evt, this, PQ2.xGetGameTime() + BattleGroundConstants.GEM_SWAP_TIME);
	}
	
	protected boolean IsAdjacent(int fromX, int fromY, int toX, int toY)
	{
		// Only orthogonal neighbours count: same column with a row difference of 1, or same row
		// with a column difference of 1. The same cell and diagonals give false.
		if (fromX == toX) {									// If they're in the same column
			return Math.abs(fromY - toY) == 1; // Check there's only one variant in the y axis
		} else if (fromY == toY) {                        // If they're in the same row
			return Math.abs(fromX - toX) == 1; // Check there's only one variant in the x axis
		} else {
			return false;
		}
	}
	
	protected boolean IsCoordsInTable(ArrayList<MatchGem> list, MatchGem gem) {
	    // Compares grid position only, with a linear scan of the list.
	    for (MatchGem listgem : list) {
	        if ((gem.x == listgem.x) && (gem.y == listgem.y)) {
	            return true;
	        }
	    }
		return false;
	}
	
	protected boolean IsValidMove()
	{
		// Base hooks that accept every move; Swap itself asks grid.IsValidMove.
		return true;
	}
	
	public boolean IsValidMove( int sx, int sy, int tx, int ty, ArrayList<Match> matches)
	{
		return true;
	}
	
	protected void MoveGemTo(BattleGem gem, int x, int y)
	{
		// The grid cell is updated at once, before the animation runs. Grid lookups therefore
		// already see the gem at its new place while it is still sliding there from its current
		// pixel position over GEM_SWAP_TIME.
		Point targetPos = this.GemCoordToPixel(x, y);
		Point startPos = new Point((int)gem.GetX(),(int)gem.GetY());
		
		// Move gem to new spot
		this.grid.Set(x, y, gem);
		
		//Need to calculate and set different movement formulas
		SmoothMovement movement = (SmoothMovement)MovementManager.Construct(MovementType.Smooth);
		movement.Duration = BattleGroundConstants.GEM_SWAP_TIME;
		movement.StartX = startPos.x;
		movement.StartY = startPos.y;
		movement.EndX = targetPos.x;
		movement.EndY = targetPos.y;
		gem.SetMovementController(movement);
	}
	
	protected boolean OnDragEnd(BattleGem gem, int gemx, int gemy)
	{
		//check for whether a drag swap was started
		//if BattleGem was set drag, check for starting a move
		if (this.dragStartObj != null && 
			gem != null && 
			gem.getDef().canSwap)
		{
			// A swap needs a drag source and a swappable release gem whose grid position is an
			// orthogonal neighbour of the source. The drag state is always reset, and the result
			// tells OnEventCursorAction whether to skip tap selection.
			boolean swap = false;
			if (this.dragStartObj != null &&
				((this.dragStartObj.getX() == gem.getX() + 1) ||
			    (this.dragStartObj.getX() == gem.getX() - 1))
			    &&
			   this.dragStartObj.getY() == gem.getY())
			{
				//move on x
				swap = true;
			}
			else if ((this.dragStartObj.getY() == gem.getY() + 1 ||
				     this.dragStartObj.getY() == gem.getY() - 1)
					&&
					 this.dragStartObj.getX() == gem.getX())
			{
				//move on y
				swap = true;
			}
			if (swap)
			{
				this.Swap(this.dragStartObj.getX(), 
						this.dragStartObj.getY(), 
						gem.getX(),
						gem.getY());
			}
			
			this.OnDragReset();
			return swap;
		}
		else
		{
			this.OnDragReset();
		}
		
		return false;
	}
	
	protected void OnDragReset()
	{
		// Removes both drag overlays and forgets both gems; either field may already be null.
		if (this.dragHoverObj != null)
			this.dragHoverObj.RemoveOverlay("drag_target");
		
		if (this.dragStartObj != null)
			this.dragStartObj.RemoveOverlay("drag_start");
		
		this.dragHoverObj = null;
		this.dragStartObj = null;
	}
	
	protected void OnDragStart(BattleGem gem)
	{
		// Starting a new drag clears any earlier one; a gem that cannot swap starts no drag,
		// leaving dragStartObj null.
		if (this.dragStartObj != null)
			this.OnDragReset();

		if (gem != null && gem.getDef().canSwap)
		{
			this.dragStartObj = gem;
			this.dragStartObj.AddOverlay("drag_start", this.drag1, new Vector2(0,0));
		}
	}
	
	protected void OnDragUpdate(BattleGem gem)
	{
		//must have active drag source
		if (this.dragStartObj != null)
		{
			// Any candidate that is not a swappable orthogonal neighbour of the drag source is
			// turned into null, so the hover overlay only ever marks a legal drag target.
			boolean canSwap = false;
			
			if (gem == null ||
				gem != null && gem.getDef().canSwap)
			{
				if (gem != null && (
				   (gem.getX() == this.dragStartObj.getX() + 1) ||
				   (gem.getX() == this.dragStartObj.getX() - 1))
				   &&
				   gem.getY() == this.dragStartObj.getY())
				{
					canSwap = true;
				}
				else if (gem != null && (
						 gem.getY() == this.dragStartObj.getY() + 1 ||
					     gem.getY() == this.dragStartObj.getY() - 1)
						 &&
					     gem.getX() == this.dragStartObj.getX())
				{
					canSwap = true;
				}
			}
			
			if (!canSwap)
				gem = null;
				
			// Overlays and the sound change only when the hover target changes, so repeated enter
			// events for the same gem do nothing.
			if (gem != this.dragHoverObj)
			{
				if (this.dragHoverObj != null)
				{
					//clear overlay
					this.dragHoverObj.RemoveOverlay("drag_target");
					SoundSystem.GetInstance().Play("pq2audio/board/select1");
				}
				
				this.dragHoverObj = gem;
				
				if (this.dragHoverObj != null)
				{
					//set overlay
					Vector2.Zero.zero();
					this.dragHoverObj.AddOverlay("drag_target", this.drag2, Vector2.Zero);
					SoundSystem.GetInstance().Play("pq2audio/board/select1");
				}
			}
		}
	}

	public void OnEventCascade(Cascade event)
	{
		// Each moved gem gets its own StartGemFalling event, delayed by (ty - bottom) * DROP_DELAY
		// + tx * DROP_XDELAY, so lower rows and then left columns start first. With bottom 2, a
		// gem landing on (3,5) waits 3 * DROP_DELAY + 3 * DROP_XDELAY. Moves whose target cell is
		// now null are skipped.
		int bottom = event.bottom;
		// Move gems that will need to fall
		for (int i = 0 ; i < event.sx.size() ; i++) {
			int sx = event.sx.get(i);
			int sy = event.sy.get(i);
			int tx = event.tx.get(i);
			int ty = event.ty.get(i);
			
			if (this.grid.Get(tx,ty) != null) {
				StartGemFalling msg = (StartGemFalling)EventManager.Construct(EventManager.EventType.StartGemFalling);
				
				msg.sx = sx;
				msg.sy = sy;
				msg.tx = tx;
				msg.ty = ty;
				msg.gem = (GameObject)this.grid.Get(tx, ty);
				EventManager.SendDelayed(msg, this, PQ2.xGetGameTime() + ((ty - bottom) * BattleGroundConstants.DROP_DELAY + tx * BattleGroundConstants.DROP_XDELAY));
			}
		}
		
		// Drop in new gems
		for (int i = 0 ; i < event.newx.size() ; i++) {
			int newx = event.newx.get(i);
			int newy = event.newy.get(i);

			StartGemFalling msg = (StartGemFalling)EventManager.Construct(EventManager.EventType.StartGemFalling);
			
			msg.tx = newx;
			msg.ty = newy;
			msg.sx = newx;
			// New gems fall in their own column from row height, one row above the top of the
			// board.
			msg.sy = this.height;
			msg.gem = (GameObject)this.grid.Get(newx, newy);
			EventManager.SendDelayed(msg, this, PQ2.xGetGameTime() + ((newy - bottom) * BattleGroundConstants.DROP_DELAY + newx * BattleGroundConstants.DROP_XDELAY));
		}
		
	}
	
	public void OnEventCheckForMatches(CheckForMatches event)
	{
		// One pass of the match loop. Found matches are destroyed, and another check is scheduled
		// after the cascade delay plus PAUSE_BETWEEN_CASCADES, with count raised by one. count is
		// therefore the cascade depth, starting at 1 from Swap. When a pass finds nothing, the
		// board is unlocked and CheckEndOfTurn runs.
		ArrayList<Match> matches = grid.FindMatches();
		
		// Any matches found?
		if (matches.size() > 0) {
			long delay = this.DestroyMatches(matches);
			
			// Send another check!
			CheckForMatches evt = (CheckForMatches)EventManager.Construct(EventManager.EventType.CheckForMatches);
			evt.count = event.count + 1;
			EventManager.SendDelayed(evt, this, PQ2.xGetGameTime() + delay + BattleGroundConstants.PAUSE_BETWEEN_CASCADES);
		} else {
			// Whew we're done
			this.isMoving = false;
			
			// Check is all is over
			this.CheckEndOfTurn();
		}		
	}
	
	public void OnEventCursorAction(CursorAction event)
	{
		int x = event.x;
		int y = event.y;
		BattleGem gem = null;
		boolean up = event.up;
		
		// Presses and releases are ignored while the board is moving.
		if (!this.isMoving) {
			if (event.object instanceof BattleGem) {
				gem = (BattleGem)event.object;
				// Empty, EmptyBlocking and Blocking gems are treated as no gem unless the knock
				// game menu is open.
				if (!SCREENS.KnockGameMenu().IsOpen() && 
					(gem.getName() == GemType.Empty || gem.getName() == GemType.EmptyBlocking || gem.getName() == GemType.Blocking))
					gem = null;
			}
			
			Point coords = this.GemPixelToCoord(x, y);
			int gemx = coords.x;
			int gemy = coords.y;
			
			// Snapping reaches two large-gem widths from the drag source's centre.
			int snapDistance = BattleGroundConstants.LARGE_GEM_SIZE * 2;
			
    		// Are we a drop?
    		if (up) {
    			//Enhanced Drag & Drop support
    			if (dragStartObj != null)
    			{
    				Point dragStartPos = this.GemCoordToPixel(dragStartObj.getX(), dragStartObj.getY());
    				int dragStartX = dragStartPos.x;
    				int dragStartY = dragStartPos.y;
    				if (this.dragStartObj.getX() == gemx)
    				{
    					// Release snapping: if the finger lands in the start gem's column within
    					// snapDistance pixels of its centre but on another row, the target becomes the
    					// direct neighbour. Pixel y grows downward and rows grow upward, so a
    					// release below the centre (y > dragStartY) picks row - 1.
    					int delta = Math.abs(dragStartY - y);
    					if (delta <= snapDistance && gemy != this.dragStartObj.getY())
    					{
    						if (y > dragStartY)
    							gemy = this.dragStartObj.getY() - 1;
    						else
    							gemy = this.dragStartObj.getY() + 1;
    						gem = (BattleGem)this.grid.Get(gemx, gemy);
    					}
    				}
    				else if (this.dragStartObj.getY() == gemy)
    				{
    					// Same snapping along the row; here pixel x and column grow the same way,
    					// so x > dragStartX picks column + 1.
    					int delta = Math.abs(dragStartX - x);
    					if (delta <= snapDistance && gemx != this.dragStartObj.getX())
    					{
    						if (x > dragStartX)
    							gemx = this.dragStartObj.getX() + 1;
    						else
    							gemx = this.dragStartObj.getX() - 1;
    						gem = (BattleGem)this.grid.Get(gemx, gemy);
    					}
    				}
    			}
    			
    			// A successful drag swap ends handling here; otherwise the release is a tap. With
    			// no selection, the gem is selected. Tapping the selection again deselects it and
    			// sets up the hint. A non-adjacent gem moves the selection, and an adjacent gem
    			// becomes the target and triggers Swap.
    			boolean swap = this.OnDragEnd(gem, gemx, gemy);
        		// Otherwise handle as an immediate selection
        		if (!swap && this.CanSelect(gemx, gemy) && 
        				 gem != null && 
        				 gem.getDef().canSwap) { //we have a touched on a valid gem
                    // First check if this gem is our current selection..  if so de-select
        			if (selectGemX >= 0 && selectGemY >= 0) {
                    	if (selectGemX == gemx && selectGemY == gemy) { //if selecting same gem
                    		// SetupHint runs while the selection is still recorded; it places a
                    		// hint only if the board is not moving.
                    		SetupHint();
                        	
                            //This is a de-select
                            ClearSelectedGemOverlay(selectGemX, selectGemY);
                        	selectGemX = -1;
                        	selectGemY = -1;
                    	} else {// User has selected another tile
                    		if (!IsAdjacent(selectGemX, selectGemY, gemx, gemy)) { //If it's not adjacent we'll select
                    			ClearSelectedGemOverlay(selectGemX, selectGemY);
        	                    selectGemX = gemx;
        	                    selectGemY = gemy;
                            	SetSelectedGemOverlay(selectGemX, selectGemY, true);
        	                } else {// It is adjacent to first selected gem so must be trying to swap
        	                	// Now we set the target to the just triggered value
                            	targetGemX = gemx;
                            	targetGemY = gemy;
            					this.SetSelectedGemOverlay(targetGemX, targetGemY, false);
            					this.Swap(selectGemX, selectGemY, targetGemX, targetGemY);
        	                }
                    	}
                    } else {//this is an initial selection
                		selectGemX = gemx;
                        selectGemY = gemy;
                        SetSelectedGemOverlay(selectGemX,selectGemY, true);
                    }
                }
    		} else {
    			// A press starts a drag from the gem under the cursor, or from nothing if the gem
    			// was filtered out above.
    			this.OnDragStart(gem);
    		}
		}
	}
	
	public void OnEventCursorEntered(CursorEntered event)
	{
		GameObject obj = event.object;
		// Entering a gem updates the drag hover; with no drag source, OnDragUpdate does nothing.
		if (obj != null && obj instanceof BattleGem)
		{
			this.OnDragUpdate((BattleGem)obj);
		}
	}
	
	public void OnEventCursorExited(CursorExited event)
	{
		GameObject obj = event.object;
		if (obj != null && obj instanceof BattleGem)
		{
			// Leaving any gem passes null, which clears the hover overlay until another gem is
			// entered.
			this.OnDragUpdate(null);
		}
	}
	
	public void OnEventStartGemFalling(StartGemFalling event)
	{
		// The gem is first snapped to its start cell, then made fully visible, so gems created
		// hidden by Cascade appear only as their fall begins. A GravityMovement with
		// FALL_ACCELERATION carries it to the target cell. A null gem is ignored.
		BattleGem gem = (BattleGem)event.gem;
		
		if (gem != null) {
			//get start and end
			int sx = event.sx;
			int sy = event.sy;
			int tx = event.tx;
			int ty = event.ty;
			
			Point startPos = this.GemCoordToPixel(sx, sy);
			Point endPos = this.GemCoordToPixel(tx, ty);
	        
			gem.SetPos(startPos.x,startPos.y);
			
			//Need to calculate and set different movement formulas
			if (gem.GetView().GetAlpha() < 1.0f)
			{
				gem.GetView().SetAlpha(1.0f);
			}
			
			GravityMovement movement = (GravityMovement)MovementManager.Construct(MovementType.Gravity);
			movement.Accel = BattleGroundConstants.FALL_ACCELERATION;
			movement.StartX = startPos.x;
			movement.StartY = startPos.y;
			movement.EndX = endPos.x;
			movement.EndY = endPos.y;
			gem.SetMovementController(movement);
		}
		
	}
	
	public void OnEventSwapBack(SwapBack event) {
		// One SwapBack event is delivered twice. The first delivery swaps the pair back and
		// resends the same event 440 ms later. The second resets the flag, clears isMoving and
		// reinitialises selection and hint.
		if (!this.swappedBack)
		{
			this.swappedBack = true;
			this.SwapGems(event.source_x, event.source_y, event.target_x, event.target_y);
			EventManager.SendDelayed(event, this, (long)(PQ2.xGetGameTime() + 440.0f));
		}
		else
		{
			this.swappedBack = false;
			//move on and check to reinitialise selection + hint
			this.isMoving = false;
			this.SetupHintAndSelection();
		}
	}
	
	protected void PlayMatchAudio(ArrayList<Match> matches)
	{
		// Picks the match sound from the total gem count: under 7 plays gemmatch_0, 7 to 12 plays
		// gemmatch_1, and 13 or more plays gemmatch_2. Two matches of 3 and 4 gems total 7 and
		// play gemmatch_1.
		int gemCount = 0;
		for (Match m : matches) {
			gemCount += m.count;
		}
		
		if (gemCount < 7)
		{
			SoundSystem.GetInstance().Play("pq2audio/board/gemmatch_0");
		}
		else if (gemCount < 13)
		{
			SoundSystem.GetInstance().Play("pq2audio/board/gemmatch_1");
		}
		else
		{
			SoundSystem.GetInstance().Play("pq2audio/board/gemmatch_2");
		}
	}
	
	/**
	 * Stops every scheduler thread for this object before tearing down views. Hint views may be
	 * null, but select1, select2 and selectFast are expected to exist by this point.
	 */
	@Override
	public void PreDestroy()
	{
		//stop all the threads for hints.
		Scheduler.StopAllThreadsForObject(this);
		
		//destroy hints
		if (this.hint1 != null)
			this.hint1.PreDestroy();
		
		if (this.hint2 != null)
			this.hint2.PreDestroy();
		
		//destroy sprites
		this.select1.PreDestroy();
		this.select2.PreDestroy();
		this.selectFast.PreDestroy();
		
		super.PreDestroy();
	}
	
	public void RemoveHint()
	{
		this.RemoveOverlay("hint1");
    	this.RemoveOverlay("hint2");
	}
	
	protected void SetSelectedGemOverlay(int x, int y) {
		// Defaults to the primary sprite with spin.
		this.SetSelectedGemOverlay(x, y, true, false);
	}
	
	protected void SetSelectedGemOverlay(int x, int y, boolean primary) {
		this.SetSelectedGemOverlay(x, y, primary, false);
	}
	
	protected void SetSelectedGemOverlay(int x, int y, boolean primary, boolean noSpin) {
		// Any existing overlay and spin on the gem are cleared first. Then the primary (select1)
		// or secondary (select2) sprite is added as the "target" overlay. Unless noSpin is set, a
		// spin at SPIN_RATE starts, and its handle replaces any earlier one for that gem in
		// spinHandle. SwapGems passes noSpin for its temporary swap markers.
		BattleGem gem = (BattleGem)this.grid.Get(x, y);
		
		if (gem != null)
		{
			SoundSystem.GetInstance().Play("pq2audio/board/select1");
			
			//choose sprite
			GameObjectView sprite = (primary) ? this.select1 : this.select2;
			
			//we must clear any existing selections first
			this.ClearSelectedGemOverlay(x, y);
			
			//show overlay
			gem.AddOverlay("target", sprite, new Vector2(0,0));
			
			if (!noSpin)
			{
				ContinuousFunc handle = SpinHelpers.StartOverlaySpin(gem, "target", BattleGroundConstants.SPIN_RATE);
				this.spinHandle.put(gem, handle);
			}
			
		}
	}
	
	protected void SetSpinSpeed(boolean fast)
	{
		// Acts only when a gem is selected. It restarts the selection overlay with either
		// selectFast at FAST_SPIN_RATE or select1 at SPIN_RATE, removing the old handle from
		// spinHandle first.
		if (this.selectGemX >= 0 && this.selectGemY >= 0)
		{
			BattleGem gem = (BattleGem)this.grid.Get(this.selectGemX, this.selectGemY);
			
			if (gem != null)
			{
				//stop the spin
				if (this.spinHandle.containsKey(gem))
				{
					ContinuousFunc handle = this.spinHandle.get(gem);
					SpinHelpers.EndSpin(handle);
					
					this.spinHandle.remove(gem);
				}
				
				if (fast)
				{
					//set faster spin
					this.ClearSelectedGemOverlay(this.selectGemX, this.selectGemY);
					gem.AddOverlay("target", this.selectFast, new Vector2(0,0));
					//Create another spin
					ContinuousFunc handle = SpinHelpers.StartOverlaySpin(gem, "target", BattleGroundConstants.FAST_SPIN_RATE);
					this.spinHandle.put(gem, handle);
				}
				else
				{
					//set normal spin
					this.ClearSelectedGemOverlay(this.selectGemX, this.selectGemY);
					gem.AddOverlay("target", this.select1, new Vector2(0,0));
					//Create another spin
					ContinuousFunc handle = SpinHelpers.StartOverlaySpin(gem, "target", BattleGroundConstants.SPIN_RATE);
					this.spinHandle.put(gem, handle);
				}
			}
		}
	}
	
	public void SetupHint()
	{
		// Old hint overlays are always removed, even when no new hint follows because the board is
		// moving or hintarrowdelay is 0 or less. Any previous hint thread is stopped. The first
		// entry from grid.FindBestMove, scored through CalculateMatchScore, is taken, so that list
		// must not be empty. Both hint overlays are placed at the two cells' pixel centres and
		// start at alpha 0.
		this.RemoveHint();
		
		//no hint while moving or when hint arrows are disabled
		if (this.isMoving || Global.hintarrowdelay <= 0)
			return;
		
		//reset old thread
		if (this.hintThread != null)
		{
			Scheduler.StopThread(this.hintThread);
			this.hintThread = null;
		}
		
		if (this.hint1 != null && this.hint2 != null)
		{
			//Do move calc
			MoveScore best_move = grid.FindBestMove(new ScoreFunctor() {
				@Override
				public int invoke(Match m, int sx, int sy, int tx, int ty) {
					return Puzzle.this.CalculateMatchScore(m, sx, sy, tx, ty);
				}
			}).get(0);
			
			//convert to a pixel
			Point pos1 = this.GemCoordToPixel(best_move.x, best_move.y);
			Point pos2 = this.GemCoordToPixel(best_move.x2, best_move.y2);
			
			this.AddOverlay("hint1", this.hint1, new Vector2(pos1.x, pos1.y));
			this.AddOverlay("hint2", this.hint2, new Vector2(pos2.x, pos2.y));
			
			//make invisible so thread can control alpha
			this.hint1.SetAlpha(0);
			this.hint2.SetAlpha(0);
		}
	}
	
	/**
	 * Stub; overridden to set up the hint and selection again.
	 */
	public void SetupHintAndSelection()
	{
	}

	protected void Swap(int sx, int sy, int tx, int ty) {
		//always remove a hint on a swap attempt
		this.RemoveHint();
		
		// Every attempt drops the hint first. A rejected move between two Empty gems only clears
		// selection and target, then reinitialises hint and selection without the illegal-move
		// animation; both cells must hold gem objects for that test. Other rejections animate a
		// swap and swap-back. A valid move swaps and starts the match loop with count 1 after
		// PAUSE_AFTER_MOVE.
		boolean valid = grid.IsValidMove(sx, sy, tx, ty);
		
		if (!valid)
		{
			//Both gems empty - just clear the selection and reset
			if (grid.Get(sx, sy).getName() == GemType.Empty && grid.Get(tx, ty).getName() == GemType.Empty)
			{
				this.ClearSelectedGemOverlay(this.selectGemX, this.selectGemY);
				this.selectGemX = -1;
				this.selectGemY = -1;
				
				if (targetGemX >= 0 && targetGemY >= 0)
				{
					this.ClearSelectedGemOverlay(this.targetGemX, this.targetGemY);
					this.targetGemX = -1;
					this.targetGemY = -1;
				}
				
				//check for resetup hint
				this.SetupHintAndSelection();
				
				return;
			}
			
			this.HandleSwapRejection(sx,sy,tx,ty);
		}
		else
		{
			SoundSystem.GetInstance().Play("pq2audio/board/gemmove");
			this.SwapGems(sx, sy, tx, ty);

			// Create event
			CheckForMatches evt = (CheckForMatches)EventManager.Construct(EventManager.EventType.CheckForMatches);
			evt.count = 1;

			// Send event with delay
			EventManager.SendDelayed(evt, this, PQ2.xGetGameTime() + BattleGroundConstants.PAUSE_AFTER_MOVE);
		}			
	}

	protected void SwapGems(int sx, int sy, int tx, int ty) {
		// Are moving!
		this.isMoving = true;
		
		// Selection and target overlays are cleared first, then each occupied cell gets a
		// non-spinning marker: primary on the source, secondary on the target.
		this.ClearSelectedGemOverlay(this.selectGemX, this.selectGemY);
		this.selectGemX = -1;
		this.selectGemY = -1;
		
		if (this.targetGemX >= 0 && this.targetGemY >= 0)
		{
			this.ClearSelectedGemOverlay(this.targetGemX, this.targetGemY);
			this.targetGemX = -1;
			this.targetGemY = -1;
		}
		
		// Physically swap the two gems
		BattleGem gem1 = (BattleGem)this.grid.Get(sx, sy);
		BattleGem gem2 = (BattleGem)this.grid.Get(tx, ty);
		
		//show swap sprites temporarily
		if (gem1 != null)
		{
			this.SetSelectedGemOverlay(sx, sy, true, true);
		}
		
		if (gem2 != null)
		{
			this.SetSelectedGemOverlay(tx, ty, false, true);
		}
		
		if (gem1 != null)
		{
			this.MoveGemTo(gem1, tx, ty);
		}

		if (gem2 != null)
		{
			this.MoveGemTo(gem2, sx, sy);
		}
	}
}
