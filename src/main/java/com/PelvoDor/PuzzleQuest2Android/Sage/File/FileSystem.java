/*
 * Path-string helpers that split, test and tidy file names, plus a simple wildcard matcher. Many
 * helpers first pass their input through xNormalizePathSlash, so backslashes and forward slashes
 * are treated alike, and an empty or null name reaching it triggers its assertion. xNormalizePath
 * builds on the path and file splitters. Find_MatchPattern relies on Find_MatchWildCard_Any to
 * decide how far each star advances.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.File;

import com.PelvoDor.PuzzleQuest2Android.Global;

public class FileSystem
{
	/**
	 * Matches rhs against pattern lhs, where '*' covers any run of characters. Each literal
	 * segment between stars must start exactly at position j, and each star moves j to the first
	 * occurrence of the character after it. Example: "a*.txt" against "ab.txt": "a" sits at 0, the
	 * star jumps to the '.' at 1, and ".txt" found at 1 gives true. Only that first occurrence is
	 * tried; there is no backtracking.
	 */
	public static boolean Find_MatchPattern(String lhs, String rhs)
	{
		boolean retVal = false;

		int i = 0;
		int j = 0;
		int k = rhs.length();
		int k2 = lhs.length();
		int s = lhs.indexOf('*');

		while (s >= 0)
		{
			// If indexOf from j finds the segment anywhere other than j, the segment does not
			// start at j, so the match fails.
			if (rhs.indexOf(new String(lhs.substring(i, s)), j) != j)
			{
				return retVal;
			}
			j += Find_MatchWildCard_Any(new String(lhs.substring(s, k2)), new String(rhs.substring(j, k)));
			i = s + 1;
			s = lhs.indexOf('*', i);
		}
		// The tail after the last star only has to start at j and need not reach the end, so "a"
		// matches "abc".
		retVal = (rhs.indexOf(new String(lhs.substring(i, k2)), j) == j);
		return retVal;
	}

	/**
	 * Returns how many characters of rhs the leading star run covers. A lone '*' covers all of
	 * rhs. Otherwise the result is the index of the first character after the stars, or 0 when
	 * that character is absent, which leaves the caller's j unchanged.
	 */
	public static int Find_MatchWildCard_Any(String lhs, String rhs)
	{
		Global.SAGE_ASSERT(lhs.charAt(0) == '*', "Invalid wild card pattern!");
		int offset = 0;
		if (lhs.length() == 1)
		{
			offset = rhs.length();
		}
		else
		{
			int wildCardCount = 1;
			while (lhs.charAt(wildCardCount) == '*')
			{
				wildCardCount++;
			}
			offset = rhs.indexOf(lhs.charAt(wildCardCount));
			if (offset < 0)
			{
				offset = 0;
			}
		}
		return offset;
	}

	/**
	 * Returns the directory including its trailing slash, or "" when there is no slash. With a
	 * colon present the result starts at the first slash, dropping the disk prefix: "C:/a/b.txt"
	 * gives "/a/", while "a/b/c.txt" gives "a/b/".
	 */
	public static String xGetDirectoryFromFileName(String str)
	{
		String nStr = FileSystem.xNormalizePathSlash(str);
		int a = nStr.indexOf('/');
		String path;
		if (a < 0)
		{
			path = "";
		}
		else
		{
			int b = nStr.lastIndexOf('/');
			int n = 0;
			if (nStr.indexOf(':') >= 0)
			{
				n = a;
			}

			path = new String(nStr.substring(n, b + 1));
		}

		return path;
	}

	/**
	 * Strips the single trailing slash, so "a/b/" becomes "a/b".
	 */
	public static String xGetDirectoryFromFileName_NoSlash(String fileName)
	{
		String dir = xGetDirectoryFromFileName(fileName);

		if (dir != null && !"".equals(dir) && dir.lastIndexOf('/') == dir.length() - 1)
		{
			dir = new String(dir.substring(0, dir.length() - 1));
		}
		return dir;
	}

	/**
	 * Returns everything up to and including the first colon, e.g. "C:" for "C:/x"; with no colon,
	 * substring(0, 0) yields "".
	 */
	public static String xGetDiskFromFileName(String str)
	{
		String disk;
		int a = str.indexOf(':');
		if (a < 0)
		{
			a = -1;
		}
		disk = str.substring(0, a + 1);
		return disk;
	}

	/**
	 * Returns the text after the last dot, so "a.tar.gz" gives "gz"; the search spans the whole
	 * string, not only the file name.
	 */
	public static String xGetExtensionFromFileName(String str)
	{
		String ext;
		int a = str.lastIndexOf('.');
		if (a < 0)
		{
			ext = "";
		}
		else
		{
			ext = new String(str.substring(a + 1));
		}
		return ext;
	}

	public static String xGetFileFromFileName(String str)
	{
		String nStr = xNormalizePathSlash(str);
		String file;

		int a = nStr.lastIndexOf('/');
		if (a < 0)
		{
			a = 0;
		}
		else
		{
			a += 1;
		}
		file = new String(nStr.substring(a, nStr.length()));
		return file;
	}

	/**
	 * Returns everything up to and including the last slash, or "" when there is none;
	 * xNormalizePath depends on that trailing slash.
	 */
	public static String xGetPathFromFileName(String str)
	{
		String nStr = xNormalizePathSlash(str);

		int a = nStr.lastIndexOf('/');
		if (a < 0)
		{
			a = 0;
		}
		else
		{
			a += 1;
		}
		
		return new String(nStr.substring(0, a));
	}

	public static String xGetRootFromFileName(String str)
	{
		String file;

		String nStr = xNormalizePathSlash(str);

		int a = nStr.lastIndexOf('/');
		if (a < 0)
		{
			a = 0;
		}
		else
		{
			a += 1;
		}
		int b = nStr.lastIndexOf('.');
		// A dot before the name's start belongs to a directory, so the whole name is kept: "a.b/c"
		// gives "c", while "d/x.png" gives "x".
		if (b < a)
		{
			b = nStr.length() - 1;
		}
		else
		{
			b -= 1;
		}
		
		file = new String(nStr.substring(a, b + 1));

		return file;
	}

	/**
	 * A path is absolute when it has a leading slash or a colon directly followed by a slash, as
	 * in "C:/x" or "C:\x". Null, empty and "C:x" count as relative.
	 */
	public static boolean xIsRelativePath(String filename)
	{
		if (filename == null || filename.equals(""))
		{
			return true;
		}
		String nFilename = xNormalizePathSlash(filename);
		if (nFilename.startsWith("/"))
		{
			return false;
		}
		int n = nFilename.indexOf(':');
		if (n >= 0 && n + 1 < nFilename.length() && nFilename.charAt(n + 1) == '/')
		{
			return false;
		}

		return true;
	}

	/**
	 * Collapses "./" and "dir/../" steps in the path part only, drops a leading slash, then
	 * reattaches the file name. Example: "a/./b/../c/f.txt" becomes "a/b/../c/" and then "a/c/",
	 * giving "a/c/f.txt".
	 */
	public static String xNormalizePath(String str)
	{
		if (str == null || str.equals(""))
		{
			return str;
		}

		String path;
		String file;

		path = xGetPathFromFileName(str);
		file = xGetFileFromFileName(str);

		int a = 0;
		int b;
		a = path.indexOf('.', 0);
		String stringLeft;
		String stringRight;
		// The path always ends in '/', so a dot is never its last character and the charAt(a + 1)
		// and charAt(a + 2) lookups stay in range.
		while (a >= 0)
		{
			// Removes a leading "./" and restarts the scan at 0.
			if (a == 0 && path.charAt(a + 1) == '/')
			{
				path = path.substring(2);
				a = 0;
			}
			else if (a > 0 && path.charAt(a + 1) == '/' && path.charAt(a - 1) == '/')
			{
				stringLeft = path.substring(0, a);
				stringRight = path.substring(a + 2);
				path = stringLeft + stringRight;
			}
			else if (a > 1 && path.charAt(a + 1) == '.' && path.charAt(a + 2) == '/' && path.charAt(a - 1) == '/')
			{
				b = path.lastIndexOf('/', a - 2);
				// With no earlier slash, the previous segment starts at 0 and is cut as well. A
				// path beginning with "../" with no slash before this step keeps it, and the scan
				// moves past it.
				if (b >= 0 || !path.startsWith("../"))
				{
					stringLeft = path.substring(0, b + 1);
					stringRight = path.substring(b + 1 + (a + 2) - b);
					path = stringLeft + stringRight;
					// Resuming at b rescans from the join, so a following "../" can climb another
					// level.
					a = b;
				}
				else
				{
					a += 2;
				}
			}
			else
			{
				++a;
			}
			a = path.indexOf('.', a);

		}
		if (path != null && !"".equals(path) && path.charAt(0) == '/')
		{
			// drop the leading slash
			path = path.substring(1);
		}
		str = path + file;

		return str;
	}

	/**
	 * Converts every backslash to a forward slash after asserting the input is neither null nor
	 * empty.
	 */
	public static String xNormalizePathSlash(String str)
	{
		Global.SAGE_ASSERT((str != null && !"".equals(str)), "Invalid filename string being passed to xNormalizePathSlash!");
		
		return str.replace("\\", "/");
	}
}
