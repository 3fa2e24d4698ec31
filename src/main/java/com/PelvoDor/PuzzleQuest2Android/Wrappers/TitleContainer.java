/*
 * Opens a file path for read-only random access; FileNotFoundException propagates when the file
 * cannot be opened.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class TitleContainer
{
	public static RandomAccessFile OpenStream(String file) throws FileNotFoundException
	{
		File f = new File(file);
		return new RandomAccessFile(f, "r");
	}

}
