/*
 * Keeps a static table of achievements keyed by name and stores it as a run of serialized
 * Achievement objects in a private app file. InitializeAchievements must run before any other
 * static method, because it creates the table, loads the file and falls back to defaults when the
 * count is wrong. The award and progress methods change an entry, rewrite the whole file and post
 * a toast with the translated name and description. Lookups on unknown keys return 0, -1, false or
 * the missing marker instead of failing.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Achievement implements Serializable
{
	/**
	 * This is the size a valid table must have. InitDefaultAchievements registers exactly this
	 * many keys, 21 visible and 9 hidden, matching the 30 keys in GetOrderedAchievements.
	 */
	public static final int ACHIEVEMENT_COUNT = 30;
	
	protected static final String ACHIEVEMENT_FILE = "achievements00.bin";
	protected static final String ACHIEVEMENT_HIDDEN = "[ACHIEVEMENT_HIDDEN]";
	protected static final String ACHIEVEMENT_MISSING = "[ACHIEVEMENT_MISSING]";
	/**
	 * Column indices into each progress row: the current count is at 0 and the target at 1.
	 */
	protected static final int PROGRESS_CUR = 0;
	protected static final int PROGRESS_MAX = 1;
	
	/**
	 * Null until InitializeAchievements runs, and every static accessor dereferences it.
	 */
	protected static HashMap<String, Achievement> allAchievements;
	
	/**
	 * Marks an entry earned once: unknown keys and already-earned entries do nothing, so repeat
	 * awards neither toast nor save again. The toast goes through runOnUiThread because Android
	 * shows toasts from the UI thread. The timestamp and flag are set before saving so that both
	 * are persisted.
	 */
	public static void AwardAchievement(String key)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null && a.IsEarned == false)
		{
			Global.m_activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Toast toast = Toast.makeText(Global.m_context, String.format("%s\n%s", cTextSystem.translate_text(GetName(key)), cTextSystem.translate_text(GetDescription(key))), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.LEFT, 0, 0);
					toast.show();
				}
			});
			
			// Set the achievement as earned.
			a.EarnedDateTime = System.currentTimeMillis();
			a.IsEarned = true;
		
			// Save the achievements data.
			SaveAchievements();
		}
	}
	
	/**
	 * Adds value to one progress row, saves, and shows a "cur / max" toast only if NotifyProgress
	 * is set. It then awards the achievement once every row has reached its target. An index
	 * outside the rows changes nothing but still runs the completion check.
	 */
	public static void AwardAchievementProgress(String key, int index, short value)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null && a.IsEarned == false && a.progress != null)
		{
			boolean achieved = true;
			
			for (int i = 0; i < a.progress.length; i++)
			{
				if (i == index)
				{
					// Compound assignment narrows the result back to short, so a total past 32767
					// wraps to a negative number.
					a.progress[i][PROGRESS_CUR] += value;
					SaveAchievements();
					if (a.NotifyProgress)
					{
						final String output = String.format("%s\n%s\n%d / %d", cTextSystem.translate_text(GetName(key)), cTextSystem.translate_text(GetDescription(key)), a.progress[i][PROGRESS_CUR], a.progress[i][PROGRESS_MAX]);
						Global.m_activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								Toast toast = Toast.makeText(Global.m_context, output, Toast.LENGTH_LONG);
								toast.setGravity(Gravity.TOP | Gravity.LEFT, 0, 0);
								toast.show();
							}
						});
					}
				}
	
				// This is checked for every row, not just the one updated. Example: SEARCHER has
				// one row with target 5; at 4, adding 1 gives 5, which is not below 5, so achieved
				// stays true and AwardAchievement fires.
				if (a.progress[i][PROGRESS_CUR] < a.progress[i][PROGRESS_MAX])
				{
					achieved = false;
				}
			}
	
			if (achieved)
			{
				AwardAchievement(key);
			}
		}
	}
	
	/**
	 * Walks the fixed display order, so the result is ordered like GetOrderedAchievements. Each
	 * listed key must be in the table, because the entry is read without a null check.
	 */
	public static String[] GetAwardedAchievements()
	{
		ArrayList<String> awarded = new ArrayList<String>();
		
		String[] ordered = GetOrderedAchievements();
		
		for (String s : ordered)
		{
			Achievement a = allAchievements.get(s);
			if (a.IsEarned)
			{
				awarded.add(a.Key);
			}
		}
		
		return awarded.toArray(new String[awarded.size()]);
	}

	/**
	 * Returns 0 for an unknown key, for an achievement without progress, or for an index at or
	 * past the row count.
	 */
	public static int GetCurrentProgress(String key, int index)
	{
		Achievement a = allAchievements.get(key);

		if (a != null && a.progress != null && index < a.progress.length)
		{
			return a.progress[index][PROGRESS_CUR];
		}
		
		return 0;
	}	
	
	/**
	 * Returns a bracketed text key such as "[EPICWIN_DESC]" for translate_text to resolve. The
	 * entry is looked up only to tell known keys from unknown ones.
	 */
	public static String GetDescription(String key)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null)
		{
			return String.format("[%s_DESC]", key);
		}
		
		return ACHIEVEMENT_MISSING;
	}

	/**
	 * Returns milliseconds since the epoch, as set by AwardAchievement, or -1 when the key is
	 * unknown or not yet earned.
	 */
	public static long GetEarnedTime(String key)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null && a.IsEarned)
		{
			return a.EarnedDateTime;
		}
		
		return -1;
	}
	
	public static int GetMaxProgress(String key, int index)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null && a.progress != null && index < a.progress.length)
		{
			return a.progress[index][PROGRESS_MAX];
		}
		
		return 0;
	}
	
	/**
	 * Uses the same scheme as GetDescription, giving keys such as "[EPICWIN_NAME]".
	 */
	public static String GetName(String key)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null)
		{
			return String.format("[%s_NAME]", key);
		}
		
		return ACHIEVEMENT_MISSING;
	}
	
	/**
	 * Display order for the list getters. A new array is built on each call, so callers may change
	 * it.
	 */
	protected static String[] GetOrderedAchievements()
	{
		return new String[] 
		{
				"HAPPILYEVERAFTER", 
				"ASSASSINCOMP", 
				"BARBARIANCOMP", 
				"TEMPLARCOMP", 
				"WARMAGECOMP", 
				"SAVEVERLOREN", 
				"PWNT", 
				"CHEATINGAI", 
				"EPICWIN", 
				"EPICFAIL", 
				"OMGHAX", 
				"DISARMER", 
				"SEARCHER", 
				"GATEHACKER", 
				"HANDYMAN", 
				"CRAFTSMAN", 
				"LRN2SPELL", 
				"TOURIST", 
				"KILLERCOMBO", 
				"500KILLS", 
				
				"KINGGODD", 
				"SWEETDREAMS", 
				"ABOMINABLE", 
				"SHADOWBRINGER", 
				"MATCHFIXER", 
				"RESISTANCE", 
				"DRAGONSLAYER", 
				"CRAFTY", 
				"LEFT4UNDEAD", 
				"MAXEDOUT" 				
		};
	}
	
	/**
	 * The complement of GetAwardedAchievements, in the same order and with the same need for every
	 * listed key to be present.
	 */
	public static String[] GetUnAwardedAchievements()
	{
		ArrayList<String> unawarded = new ArrayList<String>();
		
		String[] ordered = GetOrderedAchievements();
		
		for (String s : ordered)
		{
			Achievement a = allAchievements.get(s);
			if (!a.IsEarned)
			{
				unawarded.add(a.Key);
			}
		}
		
		return unawarded.toArray(new String[unawarded.size()]);
	}
	
	/**
	 * Adds only the keys the table lacks, so entries loaded from the file keep their earned state
	 * and progress, then saves so the file holds the full table. DISARMER, SEARCHER and LRN2SPELL
	 * track one counter with notifications; TOURIST and 500KILLS track one counter without them.
	 */
	protected static void InitDefaultAchievements()
	{
		if (!allAchievements.containsKey("HAPPILYEVERAFTER")) allAchievements.put("HAPPILYEVERAFTER", new Achievement("HAPPILYEVERAFTER", true));
		if (!allAchievements.containsKey("ASSASSINCOMP")) allAchievements.put("ASSASSINCOMP", new Achievement("ASSASSINCOMP", true));
		if (!allAchievements.containsKey("BARBARIANCOMP")) allAchievements.put("BARBARIANCOMP", new Achievement("BARBARIANCOMP", true));
		if (!allAchievements.containsKey("TEMPLARCOMP")) allAchievements.put("TEMPLARCOMP", new Achievement("TEMPLARCOMP", true));
		if (!allAchievements.containsKey("WARMAGECOMP")) allAchievements.put("WARMAGECOMP", new Achievement("WARMAGECOMP", true));
		if (!allAchievements.containsKey("SAVEVERLOREN")) allAchievements.put("SAVEVERLOREN", new Achievement("SAVEVERLOREN", true));
		if (!allAchievements.containsKey("MAXEDOUT")) allAchievements.put("MAXEDOUT", new Achievement("MAXEDOUT", true));
		if (!allAchievements.containsKey("PWNT")) allAchievements.put("PWNT", new Achievement("PWNT", true));
		if (!allAchievements.containsKey("CHEATINGAI")) allAchievements.put("CHEATINGAI", new Achievement("CHEATINGAI", true));
		if (!allAchievements.containsKey("EPICWIN")) allAchievements.put("EPICWIN", new Achievement("EPICWIN", true));
		if (!allAchievements.containsKey("EPICFAIL")) allAchievements.put("EPICFAIL", new Achievement("EPICFAIL", true));
		if (!allAchievements.containsKey("OMGHAX")) allAchievements.put("OMGHAX", new Achievement("OMGHAX", true));
		if (!allAchievements.containsKey("DISARMER")) allAchievements.put("DISARMER", new Achievement("DISARMER", true, new short[] { 5 }, true));
		if (!allAchievements.containsKey("SEARCHER")) allAchievements.put("SEARCHER", new Achievement("SEARCHER", true, new short[] { 5 }, true));
		if (!allAchievements.containsKey("GATEHACKER")) allAchievements.put("GATEHACKER", new Achievement("GATEHACKER", true));
		if (!allAchievements.containsKey("HANDYMAN")) allAchievements.put("HANDYMAN", new Achievement("HANDYMAN", true));
		if (!allAchievements.containsKey("CRAFTSMAN")) allAchievements.put("CRAFTSMAN", new Achievement("CRAFTSMAN", true));
		if (!allAchievements.containsKey("LRN2SPELL")) allAchievements.put("LRN2SPELL", new Achievement("LRN2SPELL", true, new short[] { 12 }, true));
		if (!allAchievements.containsKey("TOURIST")) allAchievements.put("TOURIST", new Achievement("TOURIST", true, new short[] { 250 }, false));
		if (!allAchievements.containsKey("KILLERCOMBO")) allAchievements.put("KILLERCOMBO", new Achievement("KILLERCOMBO", true));
		if (!allAchievements.containsKey("500KILLS")) allAchievements.put("500KILLS", new Achievement("500KILLS", true, new short[] { 500 }, false));

		// The following achievements are hidden until they're earned.
		if (!allAchievements.containsKey("KINGGODD")) allAchievements.put("KINGGODD", new Achievement("KINGGODD", false));
		if (!allAchievements.containsKey("SHADOWBRINGER")) allAchievements.put("SHADOWBRINGER", new Achievement("SHADOWBRINGER", false));
		if (!allAchievements.containsKey("ABOMINABLE")) allAchievements.put("ABOMINABLE", new Achievement("ABOMINABLE", false));
		if (!allAchievements.containsKey("DRAGONSLAYER")) allAchievements.put("DRAGONSLAYER", new Achievement("DRAGONSLAYER", false));
		if (!allAchievements.containsKey("LEFT4UNDEAD")) allAchievements.put("LEFT4UNDEAD", new Achievement("LEFT4UNDEAD", false));
		if (!allAchievements.containsKey("SWEETDREAMS")) allAchievements.put("SWEETDREAMS", new Achievement("SWEETDREAMS", false));
		if (!allAchievements.containsKey("MATCHFIXER")) allAchievements.put("MATCHFIXER", new Achievement("MATCHFIXER", false));
		if (!allAchievements.containsKey("RESISTANCE")) allAchievements.put("RESISTANCE", new Achievement("RESISTANCE", false));
		if (!allAchievements.containsKey("CRAFTY")) allAchievements.put("CRAFTY", new Achievement("CRAFTY", false));
		
		// Save the default achievements data.
		SaveAchievements();
	}
	
	/**
	 * Rebuilds the table from the file. ObjectInputStream signals the end of the stream by
	 * throwing, and the empty catch absorbs that, so any entries read before an exception are
	 * kept.
	 */
	public static void InitializeAchievements()
	{
		allAchievements = new HashMap<String, Achievement>();
		FileInputStream fis = null;
		ObjectInputStream oin = null;
		
		try
		{
			fis = Global.m_activity.openFileInput(ACHIEVEMENT_FILE);
			oin = new ObjectInputStream(fis);
			
			Achievement a;
			a = (Achievement)oin.readObject();
			while (a != null)
			{
				allAchievements.put(a.Key, a);
				a = (Achievement)oin.readObject();
			}
		}
		catch (Exception ex)
		{
		}
		finally
		{
			try
			{
				if (oin != null) oin.close();
				fis.close();
			}
			catch (Exception ex)
			{
				// Do nothing.
			}
		}
		
		// A missing or partial file fails this check. For example, 12 loaded entries leave 18 keys
		// for InitDefaultAchievements to add, and the 12 are not reset.
		if (allAchievements.size() != ACHIEVEMENT_COUNT)
		{
			// Achievements file is not valid so a new default file will be created.
			InitDefaultAchievements();
		}
	}
	
	public static boolean IsEarned(String key)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null)
		{
			return a.IsEarned;
		}
		
		return false;
	}
	
	/**
	 * Rewrites the whole file each time, because MODE_PRIVATE replaces the file rather than
	 * appending. HashMap order does not matter, since loading keys each entry by its Key. Failures
	 * are only printed.
	 */
	protected static void SaveAchievements()
	{
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		
		try
		{
			fos = Global.m_activity.openFileOutput(ACHIEVEMENT_FILE, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			
			for (Achievement a : allAchievements.values())
			{
				oos.writeObject(a);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				oos.close();
				fos.close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Raises one progress row to value and, unlike AwardAchievementProgress, always shows a toast;
	 * values at or below the current count are ignored. Example: LRN2SPELL with target 12 at 7,
	 * set to 12, saves, shows "12 / 12" and is awarded by the check below.
	 */
	public static void SetAchievementProgress(String key, int index, short value)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null && !a.IsEarned && a.progress != null)
		{
			boolean achieved = true;
			
			for (int i = 0; i < a.progress.length; i++)
			{
				if (i == index && a.progress[i][PROGRESS_CUR] < value)
				{
					a.progress[i][PROGRESS_CUR] = value;
					
					// Save the achievements data.
					SaveAchievements();
					
					final String output = String.format("%s\n%s\n%d / %d", cTextSystem.translate_text(GetName(key)), cTextSystem.translate_text(GetDescription(key)), a.progress[i][PROGRESS_CUR], a.progress[i][PROGRESS_MAX]);
					Global.m_activity.runOnUiThread(new Runnable()
					{
						public void run()
						{
							Toast toast = Toast.makeText(Global.m_context, output, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.TOP | Gravity.LEFT, 0, 0);
							toast.show();
						}
					});
				}
	
				if (a.progress[i][PROGRESS_CUR] < a.progress[i][PROGRESS_MAX])
				{
					achieved = false;
				}
			}
	
			if (achieved)
			{
				AwardAchievement(key);
			}
		}
	}
	
	public static boolean TracksProgress(String key)
	{
		Achievement a = allAchievements.get(key);
		
		if (a != null)
		{
			return a.progress != null;
		}
		
		return false;
	}
	
	/**
	 * The instance fields below are written with the object by SaveAchievements.
	 * DisplayBeforeEarned is false for the entries the defaults mark hidden.
	 */
	protected boolean DisplayBeforeEarned = false;
	protected long EarnedDateTime;
	protected boolean IsEarned;
	protected boolean NotifyProgress = false;
	protected String Key;
	/**
	 * One row per counter, each holding the current count and then the target; null for
	 * achievements that track none.
	 */
	protected short[][] progress;
	
	protected Achievement(String key, boolean displayBeforeEarned)
	{
		Key = key;
		DisplayBeforeEarned = displayBeforeEarned;
	}
	
	/**
	 * The row count follows progressMax.length, and every count starts at 0. An empty array gives
	 * no rows, so the first progress call finds nothing unfinished and awards the achievement at
	 * once.
	 */
	protected Achievement(String key, boolean displayBeforeEarned, short[] progressMax, boolean notifyProgress)
	{
		Key = key;
		DisplayBeforeEarned = displayBeforeEarned;
		
		int count = progressMax.length;
		progress = new short[count][];
		for (int i = 0; i < count; i++)
		{
			progress[i] = new short[2];
			progress[i][PROGRESS_CUR] = 0;
			progress[i][PROGRESS_MAX] = progressMax[i];
		}
		
		NotifyProgress = notifyProgress;
	}
}
