package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

public class ClassID 
{
	private GameObjectType cid;
	
	public ClassID( GameObjectType c )
	{
		cid = c;
	}
	
	public ClassID( long value )
	{
		SetSaveValue( value );
	}

	/**
	 * Compare kind.
	 * @param rhs
	 * @return boolean same or not
	 */
	public boolean Equals( ClassID rhs )
	{
		return ( GetValue() == rhs.GetValue() );
	}
	
	/**
	 * Packs the first four characters of the type name into a long, first character in the lowest byte.
	 * @return the packed value
	 */
	public long GetSaveValue()
	{
		// Throws StringIndexOutOfBoundsException when the type name has fewer than four
		// characters. Characters past the fourth are dropped, so only four-character names come
		// back intact through SetSaveValue.
		String str = toString();
		long retv = 0;
		retv = ( str.charAt(0)) << 0;
		retv |= ( str.charAt(1)) << 8;
		retv |= ( str.charAt(2) << 16);
		retv |= ( str.charAt(3) << 24);
		return retv;
	}
	
	public GameObjectType GetValue()
	{
		return cid;
	}
	
	
	/**
	 * Unpacks the value into four characters and looks up the type of that name.
	 */
	public void SetSaveValue( long value )
	{
		String str = "";
		str += (char)( value & 0xFF );
		str += (char)( ( value & 0xFF00 ) >> 8 );
		str += (char)( ( value & 0xFF0000 ) >> 16 );
		str += (char)( ( value & 0xFF000000 ) >> 24 );
		// Enum.valueOf throws IllegalArgumentException when no constant has exactly the unpacked
		// name. For example, 0x44434241 unpacks to "ABCD".
		cid = Enum.valueOf( GameObjectType.class, str );
		
	}
	
	public String toString()
	{
		return cid.toString();
	}
}
