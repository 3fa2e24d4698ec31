/*
 * Weighted random picker that totals the weights of the caller's map. It throws on a negative
 * weight but only logs a zero total.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Utils;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.util.HashMap;
import java.util.Map;

public class ProbabilityTable<T>
{
	public ProbabilityTable(HashMap<T, Integer> values)
	{
		this.values = values;
		sum = 0;
		
		for (Map.Entry<T, Integer> entry : values.entrySet())
		{
			if (entry.getValue() < 0)
				throw new UnsupportedOperationException("Cannot have a probability of < 0!");
			
			sum += entry.getValue();
		}
		
		if (sum <= 0)
			Global.WRITELINE("ProbablilityTable ERROR: Cannot have all probabilities of 0!");
	}
	
	public T RandomItem()
	{
		int i = Global.Random(sum);
		
		for (Map.Entry<T, Integer> entry : values.entrySet())
		{
			// Entries are used in map iteration order. With A=3 then B=1, a draw of 3 leaves 0
			// after A and -1 after B, so B is returned.
			i -= entry.getValue();
			
			// With all-zero weights (sum 0) the first key is returned.
			if (i < 0 || sum <= 0)
				return entry.getKey();
		}
		
		Global.WRITELINE("ProbablilityTable ERROR: Somehow made it out of RandomItem without an item!!");
		
		return null;
	}
	
	protected HashMap<T, Integer> values;
	protected int sum;
}
