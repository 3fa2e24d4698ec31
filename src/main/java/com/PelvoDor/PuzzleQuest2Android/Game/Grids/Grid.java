/*
 * Holds a rectangular board of gems in one flat row-major array and runs the match-three rules on
 * it. It finds runs of three or more, lists the adjacent swaps that would create runs, picks the
 * highest-scoring swap, and drops gems down into empty cells. All cell access goes through Get and
 * Set. Set also writes the cell's coordinates into the gem, and FindMatchesAtSwap relies on those
 * coordinates. Move search swaps gems on a Clone, scans for matches, then swaps back, so this
 * grid's cells are not changed. Cascade, SwapGems and Empty change the board in place.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.DropTimeCalculator;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Gem;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Predicate;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

public class Grid
{
    /**
     * Board size in cells. Get and Set treat x in 0..Width-1 and y in 0..Height-1 as the only
     * valid range.
     */
    public int Width;
    public int Height;



    /**
     * One slot per cell at index Width*y+x, with null meaning no gem. For example, with Width 8
     * the cell (3,2) is slot 19.
     */
    IGridGem[] cells;
    /**
     * Allocates width*height slots, all null, so a new grid holds no gems until Set is called.
     */
    protected Grid(int width, int height)
    {
        Width  = width;
        Height = height;

        cells = new IGridGem[ 0 + width * height ];
    }



    /**
     * Builds a fresh, empty grid of the given size.
     */
    public static Grid Construct( int width, int height )
    {
        return new Grid(width, height);
    }

    //reuse the existing grid, allocating storage only if it has none.
    public static Grid Construct(int width, int height, Grid oldGrid )
    {
        // The existing cells array is kept at its current length and its gems are not cleared.
        // Only a grid with no storage gets a new array sized width*height.
        oldGrid.Width  = width;
        oldGrid.Height = height;

        if( oldGrid.cells == null ) {
            oldGrid.cells = new IGridGem[0 + width * height];
        }
        return oldGrid;
    }

    /**
     * Returns true only when every pair of cells from y to y2 in column x is non-null and
     * matchable. Every pair is compared, not just neighbours. If A matches a wildcard W and W
     * matches B, but A does not match B, the run A,W,B still fails. A range with y equal to y2 has
     * no pairs, so it returns true.
     */
    protected static boolean MatchableCol( Grid grid, int y, int y2, int x )
    {
        for( int minY = y; minY <= y2; minY++ ) {
            for( int maxY = minY + 1; maxY <= y2; maxY++ ) {
                if( grid.Get(x, minY) == null ||
                        grid.Get(x, maxY) == null ||
                        !Gems.Matchable( grid.Get(x, minY).getName(), grid.Get(x, maxY).getName() ))

                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Row version of MatchableCol, comparing every pair of cells from x to x2 in row y.
     */
    protected static boolean MatchableRow( Grid grid, int x, int x2, int y )
    {
        for( int minX = x; minX <= x2; minX++ ) {
            for( int maxX = minX + 1; maxX <= x2; maxX++ ) {
                if( grid.Get(minX, y) == null ||
                        grid.Get(maxX, y) == null ||
                        !Gems.Matchable( grid.Get(minX, y).getName(), grid.Get(maxX, y).getName() )) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Lets gems fall toward row 0 to fill empty cells, adds each move to the Cascade lists (source
     * sx,sy and target tx,ty), and returns the longest single drop time from the calculator rather
     * than the sum. Example: one column holds null, null, A, B in rows 0 to 3. At y=0, A is pulled
     * up from row 2, giving A, null, null, B. At y=1, B is pulled up from row 3, giving A, B,
     * null, null. Two moves are recorded, 2→0 and 3→1.
     */
    public long Cascade( Cascade cascade, DropTimeCalculator dropTimeCalculator )
    {
        // Smallest row index touched by any recorded move, passed to every drop-time call. It
        // starts at 16 so the first move lowers it.
        int top_min_y = 16;
        int max_y = 0;
        int max_x = 0;
        int min_x = 16;

        // The last row is never a target, because nothing lies beyond it that could fall into it.
        int min_y = Height - 1;

        for( int x = 0; x < Width; x++ ) {
            for( int y = 0; y < min_y; y++ ) {

                // A cell counts as a gap when it is null or holds a gem named Empty.
                if( Get(x,y) == null || Get(x,y).getName() == GemType.Empty)
                {
                    // Searches down the column for the first gem whose definition can cascade. The
                    // search halts at a blocking gem, so nothing falls through a blocker.
                    // Non-blocking gems that cannot cascade are skipped over.
                    Vector2 gemPos = FindNextGem(x, y, new Predicate() {
                            @Override
                            public boolean test(Object obj) {
                                return obj != null && ((IGridGem)obj).getDef().canCascade;
                            }
                        }, new Predicate() {
                            @Override
                            public boolean test(Object obj) {
                                return obj != null && ((IGridGem)obj).getDef().blocking;
                            }
                        }
                    );

                    // An x of -1 means no gem could be found, so the gap stays empty.
                    if( gemPos.x >= 0 ) {
                        cascade.sx.add( (int)gemPos.x );
                        cascade.sy.add( (int)gemPos.y );
                        cascade.tx.add( x );
                        cascade.ty.add( y );

                        if( max_y < y ) { max_y = y; }
                        if( top_min_y > y ) { top_min_y = y; }
                        if( max_x < x ) { max_x = x; }
                        if( min_x > x ) { min_x = x; }

                        if( max_y < gemPos.y ) { max_y = (int)gemPos.y; }
                        if( top_min_y > gemPos.y ) { top_min_y = (int)gemPos.y; }
                        if( max_x < gemPos.x ) { max_x = (int)gemPos.x; }
                        if( min_x > gemPos.x ) { min_x = (int)gemPos.x; }

                        // The swap moves the empty cell down to the gem's old position. The scan
                        // later reaches that position and fills it again, so one pass compacts the
                        // whole column.
                        SwapGems( x, (y), (int)(gemPos.x), (int)(gemPos.y) );
                    }
                }
            }
        }

        long duration = 0;
        for( int i = 0; i < cascade.sx.size(); i++ ) {
            // Every recorded move is timed with the same top_min_y. With no moves the loop never
            // runs and the result is 0.
            duration = Math.max(duration, dropTimeCalculator.invoke(cascade.sx.get(i), cascade.sy.get(i), cascade.tx.get(i), cascade.ty.get(i), top_min_y));
        }

        return duration;
    }

    /**
     * Copies the size and the gem references, so the clone shares the same gem objects. Set
     * rewrites their coordinates with the values they already had.
     */
    public Grid Clone()
    {
        Grid clone = new Grid( Width, Height );
        for( int x = 0; x < Width; x++ ) {
            for( int y = 0; y < Height; y++ ) {
                if( Get(x, y) != null ) {
                    clone.Set(x, y, Get(x, y));
                }
            }
        }
        return clone;
    }
    /**
     * The predicate also receives null for empty cells, so it must handle null input.
     */
    public int Count( Predicate pred )
    {
        int count = 0;
        for( int i = 0; i < Width; i++ )
        {
            for( int j = 0; j < Height; j++ )
            {
                if(pred.test(Get( i, j )))
                {
                    count += 1;
                }
            }
        }
        return count;
    }
    /**
     * Counts gems whose name is the given GemType, compared by identity since GemType is compared
     * with ==.
     */
    public int CountByName( final GemType name )
    {
        return Count( new Predicate() {
            @Override
            public boolean test(Object obj) {
                return obj != null && ((IGridGem)obj).getName() == name;
            }
        });
    }

    /**
     * Clears every cell. A BattleGem is first passed to GameObjectManager.Destroy, while other gem
     * kinds are simply dropped from the grid.
     */
    public void Empty()
    {
        for( int i = 0; i < Width; i++ )
        {
            for( int j = 0; j < (Height); j++ )
            {
                IGridGem gemToEmpty = Get(i, j);

                if( gemToEmpty != null )
                {
                    if( gemToEmpty instanceof BattleGem)
                    {
                        GameObjectManager.Destroy( (BattleGem)gemToEmpty );
                    }

                    Set( i, j, null );
                }
            }
        }
    }

    /**
     * Scores each valid move by adding scoreFunctor over all its matches and keeps the first move
     * with the highest score. Later moves need a strictly greater score to replace it. The list
     * always holds exactly one MoveScore. With no valid moves, every coordinate and the score are
     * -1.
     */
    public ArrayList<MoveScore> FindBestMove(ScoreFunctor scoreFunctor)
    {
        int _best_move_x = -1;
        int _best_move_y = -1;

        int _best_move_x2 = -1;
        int _best_move_y2 = -1;

        int _best_move_score = -1;

        // Set to GemType.Random. It decides only which swapped cell is reported first in the
        // result.
        GemType _valuable_gem_name = GemType.Random;
        ArrayList<MoveScore> bestMoves = new ArrayList<>();

        ArrayList<Move> moves = FindValidMoves();

        for( Move move : moves )
        {
            int score = 0;

            for( Match match : move.matches )
            {
                score += scoreFunctor.invoke(match, move.x, move.y, move.x2, move.y2);
            }
            if( score > _best_move_score )
            {
                _best_move_score = score;

                // When the first cell of the move holds a gem with that name, the move is kept in
                // its order. Otherwise the two cells are reported in reverse order.
                if( Get( move.x, move.y ).getName() == _valuable_gem_name )
                {
                    _best_move_x  = move.x;
                    _best_move_y  = move.y;
                    _best_move_x2 = move.x2;
                    _best_move_y2 = move.y2;
                }
                else
                {
                    _best_move_x  = move.x2;
                    _best_move_y  = move.y2;
                    _best_move_x2 = move.x;
                    _best_move_y2 = move.y;
                }
            }
        }

        MoveScore bestMove = new MoveScore(_best_move_x, _best_move_y, _best_move_x2, _best_move_y2, _best_move_score);

        bestMoves.add(bestMove);

        return bestMoves;
    }
    /**
     * Scans the whole board, every column and then every row, for runs of three or more mutually
     * matchable gems. Each run becomes one Match with its name, length, summed score and a
     * multiplier. The score counts each gem's definition score, or 1 when that score is negative.
     * Matched gems are not removed, and a gem can appear both in a column match and in a row
     * match.
     */
    public ArrayList<Match> FindMatches()
    {
        ArrayList<Match> matches = new ArrayList<>();

        for( int x = 0; x < Width; x++ )
        {
            for( int y1 = 0; y1 < Height; )
            {
                int firstWildcardIndex = -1;
                int y2 = y1 + 1;
                boolean isMatch = false;
                int count = 1;

                if( Get(x, y1) != null && Get(x, y1).getDef().score >= 0 )
                {
                    count = Get(x, y1).getDef().score;
                }

                // MatchableCol only succeeds when every cell from y1 to y2 is non-null. That is
                // why the calls to Get(x, y2).getDef() inside this loop do not meet null.
                while( y2 < Height && MatchableCol( this, y1, y2, x ) )
                {
                    // firstWildcardIndex ends up pointing at the first cell of a run of wildcards
                    // only when that run reaches the end of the match. Any non-wildcard cell
                    // resets it.
                    if( Get(x, y1) != null && Get(x, y2).getDef().wildcard ) {

                        if( firstWildcardIndex < 0 ) {
                            firstWildcardIndex = y2;
                        }
                    }
                    else
                    {
                        //end current streak
                        firstWildcardIndex = -1;
                    }

                    count += ( Get(x, y1) != null && Get(x, y2).getDef().score >= 0 ) ? Get(x, y2).getDef().score : 1;
                    y2++;
                }

                int len = y2 - y1;

                if( len >= 3 )
                {
                    // The multiplier is the product of every non-negative matchBonus in the run. A
                    // gem with a negative matchBonus gives the match its name instead of the first
                    // gem doing so.
                    isMatch = true;
                    int multiplier = 1;
                    GemType matchGemName = Get(x, y1) != null ? Get(x, y1).getName() : GemType.Random;
                    ArrayList<MatchGem> gs = new ArrayList< MatchGem >();

                    for( int k = y1; k < y2; k++ )
                    {
                        if( Get(x,k) != null && Get(x,k).getDef() != null && Get(x, k).getDef().matchBonus >= 0 )
                        {
                            multiplier *= Get(x, k).getDef().matchBonus;
                        }

                        if( Get(x, k) != null && Get(x, k).getDef().matchBonus < 0 )
                        {
                            matchGemName = Get(x, k).getName();
                        }

                        gs.add( new MatchGem( x, k, Get(x, k)) );
                    }

                    matches.add( new Match( matchGemName, len, count, multiplier, gs ) );
                }

                if( isMatch )
                {
                    // After a match the scan resumes at the trailing run of wildcards, so those
                    // wildcards can also start the next run. Example: the column R,R,W,W,G,G,
                    // where W matches both colours, gives rows 0 to 3 first and then rescans from
                    // row 2, finding W,W,G,G.
                    if( firstWildcardIndex >= 0 )
                    {
                        y1 = firstWildcardIndex;
                    }
                    else
                    {
                        y1 = y2;
                    }
                }
                else
                {
                    y1++;
                }
            }
        }

        // Row pass, mirroring the column pass with x and y exchanged.
        for( int y = 0; y < Height; y++ )
        {
            for( int x1 = 0; x1 < Width; )
            {
                int firstWildcardIndex = -1;
                int x2 = x1 + 1;
                Boolean isMatch = false;
                int count = 1;

                if( Get(x1, y) != null && Get(x1, y).getDef().score >= 0 )
                {
                    count = Get(x1, y).getDef().score;
                }

                while( x2 < Width && MatchableRow( this, x1, x2, y ))
                {
                    if( Get(x1, y) != null && Get(x2, y).getDef().wildcard ) {

                        if( firstWildcardIndex < 0 ) {
                            firstWildcardIndex = x2;
                        }
                    }
                    else
                    {
                        //end current streak
                        firstWildcardIndex = -1;
                    }

                    count += ( Get(x1, y) != null && Get(x2, y).getDef().score >= 0 ) ? Get(x2, y).getDef().score : 1;
                    x2++;
                }

                int len = x2 - x1;

                if( len >= 3 )
                {
                    isMatch = true;
                    GemType matchGemName = Get(x1, y) != null ? Get(x1, y).getName() : GemType.Random;
                    int multiplier = 1;
                    ArrayList<MatchGem> gs = new ArrayList< MatchGem >();

                    for( int k = x1; k <= x2-1; k++ )
                    {
                        if( Get(k, y).getDef() != null && Get(k, y).getDef().matchBonus >= 0 )
                        {
                            multiplier *= Get(k, y).getDef().matchBonus;
                        }

                        if( Get(k, y) != null && Get(k, y).getDef().matchBonus < 0 )
                        {
                            matchGemName = Get(k, y).getName();
                        }

                        gs.add( new MatchGem( k, y, Get(k, y)) );
                    }

                    matches.add( new Match( matchGemName, len, count, multiplier, gs ) );
                }

                if( isMatch )
                {
                    if( firstWildcardIndex >= 0 )
                    {
                        x1 = firstWildcardIndex;
                    }
                    else
                    {
                        x1 = x2;
                    }
                }
                else
                {
                    x1++;
                }
            }
        }

        return matches;
    }

    /**
     * Looks for runs through each cell of the rectangle from (x1,y1) to (x2,y2), first along its
     * row and then along its column, and names each match after that cell's gem. It expects every
     * cell it reaches within the board to be non-null, because getName is called without a null
     * check. A wildcard at the cell is tracked by its coordinates, which Set keeps in the gem, so
     * that the run can be pinned to the first real colour next to it.
     */
    public ArrayList<Match> FindMatchesAtSwap( int x1, int y1, int x2, int y2 )
    {
        ArrayList<Match> matches = new ArrayList<>();

        for( int i = x1; i <= x2; i++ )
        {
            for( int j = y1; j <= y2; j++ )
            {
                IGridGem victim = Get(i, j);

                boolean hasWildcard = false;
                int wildcard_x = -1;
                int wildcard_y = -1;

                if( Gems.IsWildcard(victim.getName() ))
                {
                    hasWildcard = true;
                    wildcard_x = victim.getX();
                    wildcard_y = victim.getY();
                }

                int px = i;
                int nx = i + 1;

                int len = 0;
                int score = 0;
                IGridGem target = victim;

                // The first pass compares the gem with itself at px = i, so the starting cell is
                // always counted.
                while( px >= 0 && Gems.Matchable( Get(px, j).getName(), target.getName()) )
                {
                    if( hasWildcard && target.getX() == wildcard_x && target.getY() == wildcard_y )
                    {
                        // Once the scan is two or more cells left of the wildcard, the real
                        // neighbour becomes the new target. Any further cells must then match that
                        // colour rather than the wildcard. If the neighbour is itself a wildcard,
                        // the farther cell is used instead.
                        if( i - px > 1 ) {
                            if(  Gems.Matchable( Get(px, j).getName(), Get(px + 1, j).getName() ) )
                            {
                                target = Get(px + 1, j);

                                if( Gems.IsWildcard( target.getName() ) )
                                {
                                    target = Get(px, j);
                                }
                            }
                            else
                            {
                                //new swap hit wildcard boundary
                                break;
                            }
                        }
                    }

                    score += Get(px, j).getDef().score >= 0 ? Get(px, j).getDef().score : 1;

                    px--;
                }

                // The loop exits one cell past the run, or on a cell rejected by the break. Adding
                // 1 brings px back to the first matched cell. px equals i only if the very first
                // comparison failed.
                if( px != i ) { px += 1; }//moved one too far

                while( nx < Width && Gems.Matchable( Get(nx, j).getName(),  target.getName() ) )
                {
                    if( hasWildcard && target.getX() == wildcard_x && target.getY() == wildcard_y )
                    {
                        if( nx - px > 1 )
                        {
                            //2 cases 1-we are already at i and shift one to check
                            //        2-we are shifted and so restart with new wildcard
                            int wildcard_offset = px == i ? px + 1 : px;
                            if(  Gems.Matchable( Get(nx, j).getName(), Get(wildcard_offset, j).getName() ) )
                            {
                                target = Get(wildcard_offset, j);
                            }
                            else
                            {
                                //new swap hit wildcard boundary
                                break;
                            }
                        }
                    }

                    score += Get(nx, j).getDef().score >= 0 ? Get(nx, j).getDef().score : 1;

                    nx++;
                }

                // len spans every cell from px to nx-1, including the starting cell.
                len = nx - px;

                //a wildcard may start a larger match of its own, so rescan forward from it
                while( true )
                {
                    if( len >= 3 )
                    {
                        int multiplier = 1;

                        ArrayList<MatchGem> gs = new ArrayList< MatchGem >();

                        // Only positive matchBonus values multiply here, and every cell from px to
                        // nx-1 is added to the match.
                        for( int n = px; n < nx; n++ )
                        {
                            IGridGem gem = Get(n, j);
                            Gem gemDef = gem.getDef();

                            if( gemDef != null && gemDef.matchBonus > 0 )
                            {
                                multiplier *= gemDef.matchBonus;
                            }

                            gs.add( new MatchGem( n, j, gem ) );
                        }

                        matches.add( new Match( victim.getName(), len, score, multiplier, gs ) );
                    }

                    if( !hasWildcard )
                    {
                        break;
                    }

                    // Example: row R,R,W,G,G with W at i=2. The left scan pins the target to R and
                    // gives cells 0 to 2. G at position 3 fails against R, so nx stays i+1 and the
                    // rescan below starts again from the wildcard, recording W,G,G as a second
                    // match.
                    if( nx > i+1 )
                    {
                        //already extended past the wildcard, so no greater match can be found
                        break;
                    }

                    // Restarts at the wildcard with the wildcard as target and a fresh score,
                    // keeping nx. The cell that failed against the pinned colour is tested again
                    // against the wildcard.
                    px = i;
                    target = victim;
                    score = 0;

                    while(  nx < Width && Gems.Matchable( Get(nx, j).getName(),  target.getName() ) )
                    {
                        if( hasWildcard && target.getX() == wildcard_x && target.getY() == wildcard_y )
                        {
                            if( nx - px > 1 )
                            {
                                //2 cases 1-we are already at i and shift one to check
                                //        2-we are shifted and so restart with new wildcard
                                int wildcard_offset = px == i ? px + 1 : px;
                                if(  Gems.Matchable( Get(nx, j).getName(), Get(wildcard_offset, j).getName() ) )
                                {
                                    target = Get(wildcard_offset, j);

                                    if( Gems.IsWildcard( target.getName() ) )
                                    {
                                        target = Get(nx, j);
                                    }
                                }
                                else
                                {
                                    //new swap hit wildcard boundary
                                    break;
                                }
                            }
                        }

                        score += Get(nx, j).getDef().score >= 0 ? Get(nx, j).getDef().score : 1;

                        nx++;
                    }

                    len = nx - px;

                    if( len < 3 )
                    {
                        //no larger match, so we are done.
                        break;
                    }
                }

                // Column pass for the same cell, mirroring the row logic above with i fixed and py
                // and ny moving along y.
                int py = j;
                int ny = j + 1;

                len = 0;
                score = 0;
                target = victim;

                while( py >= 0 && Gems.Matchable( Get(i, py).getName(), target.getName()) )
                {
                    if( hasWildcard && target.getX() == wildcard_x && target.getY() == wildcard_y )
                    {
                        if( j - py > 1 ) {
                            if( Gems.Matchable( Get(i, py).getName(), Get(i, py + 1).getName() ) )
                            {
                                target = Get(i, py + 1);

                                if( Gems.IsWildcard( target.getName() ) )
                                {
                                    target = Get(i, py);
                                }
                            }
                            else
                            {
                                //new swap hit wildcard boundary
                                break;
                            }
                        }
                    }

                    score += Get(i, py).getDef().score >= 0 ? Get(i, py).getDef().score : 1;

                    py--;
                }

                // Same correction as in the row pass: py is moved back onto the first matched
                // cell.
                if( py != j ) { py += 1; }//moved one too far

                while( ny < Height && Gems.Matchable( Get(i, ny).getName(),  target.getName() ) )
                {
                    if( hasWildcard && target.getX() == wildcard_x && target.getY() == wildcard_y )
                    {
                        if( ny - py > 1 )
                        {
                            //2 cases 1-we are already at j and shift one to check
                            //        2-we are shifted and so restart with new wildcard
                            int wildcard_offset = py == j ? py + 1 : py;
                            if(  Gems.Matchable( Get(i, wildcard_offset).getName(), Get(i, ny).getName() ) )
                            {
                                target = Get(i, wildcard_offset);
                            }
                            else
                            {
                                break;
                            }
                        }
                    }

                    score += Get(i, ny).getDef().score >= 0 ? Get(i, ny).getDef().score : 1;

                    ny++;
                }

                len = ny - py;

                //a wildcard may start a larger match of its own, so rescan forward from it
                while( true )
                {
                    if( len >= 3 )
                    {
                        int multiplier = 1;
                        ArrayList<MatchGem> gs = new ArrayList< MatchGem >();

                        for( int n = py; n < ny; n++ )
                        {
                            IGridGem gem = Get(i, n);
                            Gem gemDef = gem.getDef();

                            if( gemDef != null && gemDef.matchBonus > 0 )
                            {
                                multiplier *= gemDef.matchBonus;
                            }

                            gs.add( new MatchGem( i, n, gem ) );
                        }

                        matches.add( new Match( victim.getName(), len, score, multiplier, gs ) );
                    }

                    if( !hasWildcard )
                    {
                        break;
                    }

                    // The column run already extends beyond the cell next to the wildcard, so the
                    // rescan is skipped.
                    if( ny > j+1 )
                    {
                        //already extended past the wildcard, so no greater match can be found
                        break;
                    }

                    py = j;
                    target = victim;
                    score = 0;

                    while(  ny < Height && Gems.Matchable( Get(i, ny).getName(),  target.getName() ) )
                    {
                        if( hasWildcard && target.getX() == wildcard_x && target.getY() == wildcard_y )
                        {
                            if( ny - py > 1 )
                            {
                                //2 cases 1-we are already at j and shift one to check
                                //        2-we are shifted and so restart with new wildcard
                                int wildcard_offset = py == j ? py + 1 : py;
                                if(  Gems.Matchable( Get(i, ny).getName(), Get(i, wildcard_offset).getName() ) )
                                {
                                    target = Get(i, wildcard_offset);

                                    if( Gems.IsWildcard( target.getName() ) )
                                    {
                                        target = Get(i, ny);
                                    }
                                }
                                else
                                {
                                    //new swap hit wildcard boundary
                                    break;
                                }
                            }
                        }

                        score += Get(i, ny).getDef().score >= 0 ? Get(i, ny).getDef().score : 1;

                        ny++;
                    }

                    len = ny - py;

                    if( len < 3 )
                    {
                        //no larger match, so we are done.
                        break;
                    }
                }
            }
        }

        return matches;
    }


    /**
     * Same search with no stop condition, so it runs to the board edge.
     */
    public Vector2 FindNextGem( int x, int y, Predicate selectObject )
    {
        return FindNextGem(x, y, selectObject, null);
    }


    /**
     * Walks only down column x in increasing y, starting one cell below y, and returns the first
     * cell accepted by selectObject, or (-1,-1) if none is found. stopObject is tested first, so a
     * cell that matches both predicates ends the search and is never returned.
     */
    public Vector2 FindNextGem(int x, int y, Predicate selectObject, Predicate stopObject)
    {
        Vector2 nextGem = new Vector2(-1, -1);
        y++;
        while( x >= 0 &&
                x < Width &&
                y >= 0 &&
                y < Height &&
               (stopObject == null || !stopObject.test(Get(x, y)))
              )
        {
            if( selectObject.test(Get(x, y)) )
            {
                nextGem = new Vector2(x, y);
                break;
            }

            y++;
        }

        return nextGem;
    }

    /**
     * Tries each gem's right and lower neighbour, so every adjacent pair is tried exactly once.
     * Each swap is made on the clone, checked with FindMatchesAtSwap, and then undone, which also
     * restores the coordinates of the shared gems. The neighbours being checked must be non-null,
     * since getDef is called on them directly.
     */
    public ArrayList<Move> FindValidMoves()
    {
        Grid clone = this.Clone();
        ArrayList<Move> val_moves = new ArrayList<Move>();

        for( int i = 0; i < Width; i++ )
        {
            for( int j = 0; j < Height; j++ )
            {
                IGridGem gem = Get(i, j);
                if( gem != null && gem.getDef().canSwap )
                {
                    if( i < Width -1 && Get(i + 1, j).getDef().canSwap )
                    {
                        clone.SwapGems(i, j, i + 1, j);
                        ArrayList<Match> matches = clone.FindMatchesAtSwap(i, j, i + 1, j);
                        if( matches.size() > 0 )
                        {
                            val_moves.add( new Move(i, j, i + 1, j, matches ) );
                        }
                        clone.SwapGems( i, j, i + 1, j );
                    }
                    if( j < Height -1 && Get(i, j + 1).getDef().canSwap )
                    {
                        clone.SwapGems(i, j, i, j + 1);
                        ArrayList<Match> matches = clone.FindMatchesAtSwap(i, j, i, j + 1);
                        if( matches.size() > 0 )
                        {
                            val_moves.add( new Move(i, j, i, j + 1, matches ) );
                        }
                        clone.SwapGems(i, j, i, j + 1);
                    }
                }
            }
        }

        return val_moves;
    }

    /**
     * Out-of-range coordinates give null instead of an exception, so callers can probe past the
     * edges.
     */
    public IGridGem Get(int x, int y )
    {
        if( x < 0 || x >= Width || y < 0 || y >= Height )
        {
            return null;
        }
        //row-major storage
        IGridGem gem =  cells[ 0 + Width * y + x ];
        return gem;
    }


    /**
     * Lists every cell, x outer and y inner, which is column-major and not the storage order. The
     * board must be full, because getDef is called on each cell.
     */
    public ArrayList<GemAt> GetAllGems()
    {
        ArrayList<GemAt> gems = new ArrayList<>();

        for( int x = 0; x < Width; x++ )
        {
            for( int y = 0; y < Height; y++ )
            {
                gems.add( new GemAt(x, y, Get(x, y).getDef() ) );
            }
        }

        return gems;
    }

    /**
     * Keeps the non-null gems whose definition reports the named attribute through Attribute.
     */
    public ArrayList<GemAt> GetAllGemsByAttribute(String attribute)
    {
        ArrayList<GemAt> gems = new ArrayList<>();

        for( int x = 0; x < Width; x++ )
        {
            for( int y = 0; y < Height; y++ )
            {
                if( Get(x, y) != null && Get(x, y).getDef().Attribute( attribute ) )
                {
                    gems.add( new GemAt(x, y, Get(x, y).getDef() ) );
                }
            }
        }

        return gems;
    }
    /**
     * equals on an enum behaves the same as the == used in CountByName.
     */
    public ArrayList<GemAt> GetAllGemsByName(GemType name)
    {
        ArrayList<GemAt> gems = new ArrayList<>();

        for( int x = 0; x < Width; x++ )
        {
            for( int y = 0; y < Height; y++ )
            {
                if( Get(x, y) != null && Get(x, y).getName().equals(name) )
                {
                    gems.add( new GemAt(x, y, Get(x, y).getDef() ) );
                }
            }
        }
        return gems;
    }

    /**
     * With no filter, the board is locked exactly when no swap creates a match.
     */
    public boolean IsLocked()
    {
        return IsLocked( null );
    }

    /**
     * Recomputes the valid moves on every call. The board is locked unless at least one move is
     * accepted by the functor, and a null functor accepts any move.
     */
    public boolean IsLocked(ValidMoveFunctor functor )
    {
        ArrayList<Move> moves = FindValidMoves();
        boolean locked = true;

        for (Move move : moves ) {
            if (functor == null || functor.invoke(move.x, move.y, move.x2, move.y2, move.matches)) {
                locked = false;
                break;
            }
        }

        return locked;
    }

    /**
     * Same pairwise run test as FindMatches, but it returns true at the first run of three or more
     * and builds no Match objects.
     */
    public boolean IsMatch()
    {
        boolean isMatch = false;
        for( int x = 0; x < Width; ++x )
        {
            for( int startY = 0; startY < Height; ++startY )
            {
                int endY = startY + 1;
                while( endY < Height && MatchableCol( this, startY, endY, x ) )
                {
                    endY++;
                }
                // This break leaves only the start loop. The check after it leaves the column
                // loop.
                if( (endY - startY) >= 3 ) { isMatch = true; break; }
            }

            if( isMatch ) { break; }
        }

        for( int y = 0; y < Height; ++y )
        {
            for( int startX = 0; startX < Width; ++startX )
            {
                int endX = startX + 1;
                while( endX < Width && MatchableRow( this, startX, endX, y ) )
                {
                    endX++;
                }
                if( (endX - startX) >= 3 ) { isMatch = true; break; }
            }
            if( isMatch ) { break; }
        }

        return isMatch;
    }

    /**
     * Accepts only two swappable gems that are orthogonally adjacent. For example, (2,3)-(2,4)
     * passes the check while (2,3)-(3,4) does not. It then swaps them on a clone and calls IsMatch
     * on the whole board, so a run elsewhere on the board also makes the move valid. Both cells
     * must hold gems, because getDef is called on each.
     */
    public boolean IsValidMove(int x, int y, int x2, int y2 )
    {
        boolean isValidMove = false;

        if( Get(x, y).getDef().canSwap && Get(x2, y2).getDef().canSwap )
        {
            if( x == x2 )
            {
                if( Math.abs(y - y2) == 1 )
                {
                    isValidMove = true;
                }
            }
            else if( y == y2 )
            {
                if( Math.abs(x - x2) == 1 )
                {
                    isValidMove = true;
                }
            }
        }

        if( isValidMove )
        {
            Grid clone = this.Clone();
            clone.SwapGems( x, y, x2, y2 );
            isValidMove = clone.IsMatch();
        }

        return isValidMove;
    }

    /**
     * Writes outside the board are ignored without any error. A non-null gem gets its coordinates
     * updated to the cell it now occupies.
     */
    public void Set(int x, int y, IGridGem gem)
    {
        if( x >= Width || x < 0 || y >= Height || y < 0 )
        {
            return;
        }
        cells[0 + Width * y + x ] = gem;

        if(gem != null){
            gem.setX(x);
            gem.setY(y);
        }
    }

    /**
     * Reads the first gem before overwriting its cell so neither gem is lost. Either cell may be
     * null.
     */
    public void SwapGems(int x, int y, int x2, int y2 )
    {
        IGridGem tmp = Get(x, y);
        Set(x, y, Get(x2, y2));
        Set(x2, y2, tmp);
    }

}
