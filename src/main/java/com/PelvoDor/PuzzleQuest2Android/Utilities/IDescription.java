/*
 * Base description with a Load that reads nothing and a fixed name.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class IDescription
{
	public IDescription() 
	{}
	
    public void Load(BinaryReader reader)
	{
	    
	}
	
	public String Name()
	{
		return "IDescription";
	}
}
