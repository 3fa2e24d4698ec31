/*
 * Board routines shared by the puzzle games, each working on a Puzzle passed in. FillGems refills
 * empty cells with random gems and keeps going until the refill leaves no ready-made match.
 * StartNextTurn schedules a check: when no valid move remains, it explodes and clears every
 * non-blocking gem, refills through FillGems, and then sets up the hint and selection.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles;

import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.ValidMoveFunctor;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

import java.util.ArrayList;

public class PuzzleHelpers {


	
	public static void FillGems(final Puzzle puzzle)
	{
		ArrayList<Match> matches;
		
		do
		{
			for(int x=0;x<puzzle.width;x++)
			{
				for(int y=0;y<puzzle.height;y++)
				{
					// Null cells and cells holding an Empty gem are replaced. DestroyGemAt runs
					// before Set so whatever sits there is removed first.
					if(puzzle.grid.Get(x,y)==null || puzzle.grid.Get(x,y).getName() == GemType.Empty)
					{
												
						puzzle.DestroyGemAt(x, y);
						puzzle.grid.Set(x, y, puzzle.CreateGem(GemType.Random,x,y, true)); 
						
						
			
					}
				}
			}
	
			
			
			matches = puzzle.grid.FindMatches();
			

			//Break up matches created by the refill, then refill again
			if(matches != null && matches.size()>0)
			{

				for (Match m : matches)
				{
					// The first and last gem of each match are skipped. A three-gem match loses
					// its middle gem, and a five-gem match loses indices 1 to 3.
					for(int i = 1; i < m.gems.size()-1; i++)
					{	
						MatchGem g = m.gems.get(i);
						puzzle.DestroyGemAt(g.x, g.y);
					}

				}
			}
			
		
		
		
		} while(matches.size() > 0);
		

	}
	
	
	public static void StartNextTurn(final Puzzle puzzle)
	{
		Scheduler.AddChildThread(puzzle, new Runnable() {

			public void run() {

				
				// The functor passes each candidate swap to puzzle.IsValidMove, so the puzzle's
				// own move rules decide whether the board is locked.
				if(puzzle.grid.IsLocked(new ValidMoveFunctor() {
					public boolean invoke(int x1, int y1, int x2, int y2,
							ArrayList<Match> matches) {
						
						return puzzle.IsValidMove(x1, y1, x2, y2, matches);
					}
				}))
				{
					//----------------------
					//Explode all movable tiles
					//----------------------
					puzzle.isMoving = true;
					
					SCREENS.EffectsMenu().PlayBoardLockTextEffect("[NO_MOVES]");
					
					ArrayList<GemAt> gems = puzzle.grid.GetAllGems();
					
					ArrayList<GemAt> explosionList = new ArrayList<GemAt>();
					
					//Shuffle the gems into a random explosion order
					while(gems.size()>0)
					{
						int n = Global.Random(gems.size());
						explosionList.add(gems.get(n));
						gems.remove(n);
					}
					
					for(GemAt gem : explosionList)
					{
						if(!gem.def.blocking)
						{
							SoundSystem.GetInstance().Play("pq2audio/board/gemtransform");
							puzzle.ExplodeGem(gem.x,gem.y);
								
							// The 50 ms pause staggers the explosions one gem at a time.
							try {Thread.sleep(50);} catch (InterruptedException e){}
						}
					}
					

					for(int x=0;x<puzzle.width;x++)
					{
						for(int y=0;y<puzzle.height;y++)
						{
							// Blocking gems stay in place, while any non-blocking gem left in the
							// grid is destroyed before the refill.
							if(puzzle.grid.Get(x,y)!=null && !puzzle.grid.Get(x,y).getDef().blocking)
								puzzle.DestroyGemAt(x,y);
						}					
					}
					
					PuzzleHelpers.FillGems(puzzle);

					
					
					puzzle.isMoving = false;
				}

				// This call runs whether or not the board was locked.
				puzzle.SetupHintAndSelection();
				
				
										
			}
		});
	}
	

	public final static SCREENS.MenuLabel[] PuzzlesList = new SCREENS.MenuLabel[] {
		SCREENS.MenuLabel.BASH,
		SCREENS.MenuLabel.CAPTURE,
		SCREENS.MenuLabel.DISARM,
		SCREENS.MenuLabel.HOARD,
		SCREENS.MenuLabel.KNOCK,
		SCREENS.MenuLabel.PICK,
		SCREENS.MenuLabel.SEARCH
	};
	
	public static void TurnsLeftFeedback(int turnsLeft)
	{
		// Only 1 to 3 turns left give feedback: 1 shows the last-turn text, while 2 or 3 is
		// formatted into the translated turns-left text.
		if(turnsLeft > 0 && turnsLeft < 4)
		{
			if(turnsLeft == 1)
			{
				SCREENS.EffectsMenu().PlayDefaultSpellTextEffect("[LAST_TURN]");
			}
			else 
			{
				SCREENS.EffectsMenu().PlayDefaultSpellTextEffect(
					String.format(cTextSystem.translate_text("[X_TURNS_LEFT]"), turnsLeft));
			}
		}	
		
	}
}
