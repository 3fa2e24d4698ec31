/*
 * An interface for objects that fill themselves in by reading fields from a BinaryReader.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public interface ISubDescription {
	public void Load(BinaryReader rdr);
}
