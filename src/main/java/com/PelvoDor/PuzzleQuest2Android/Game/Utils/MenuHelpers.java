/*
 * Animates menu widgets in two ways. Alpha fades run on scheduler child threads that poll game
 * time. Counting text and progress bars use twenty shared slots that Update advances on each call.
 * A caller registers a target through UpdateProgressBar, UpdateString or UpdateStringTag, and
 * GetWidgetIndex maps the menu and widget names to a slot. Each Update then steps the slot toward
 * its target, writes it to the menu and marks it FINISHED on arrival. Init must run before the
 * slot methods, and the setters and Update share lockObject.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Utils;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

public class MenuHelpers
{
	/**
	 * Starts one fade per widget, each from the widget's current alpha to its target; a widget
	 * already at its target gets no thread. The player is resolved to its menu label, so the
	 * label-based fades do the work. The rate 1000 × distance / seconds makes each fade end when
	 * elapsed game time equals seconds: 1.0 to 0.0 with seconds 500 gives rate 2.0, so after 250
	 * units alpha is 1.0 − 250/1000 × 2.0 = 0.5.
	 */
	public static void CrossFadeOverTime(Object container, BattleGroundPlayer player, String widget1, float alpha1, String widget2, float alpha2, int seconds)
	{
		float currAlpha1 = Menu.get_alpha(SCREENS.Get(player), widget1);
		SCREENS.MenuLabel ml = SCREENS.GetPlayerMenuLabel(player);
		
		if (currAlpha1 > alpha1)
			FadeDownWidget(container, ml, widget1, currAlpha1, alpha1, 1000.0f * (currAlpha1 - alpha1) / seconds);
		else if (currAlpha1 < alpha1)
			FadeUpWidget(container, ml, widget1, currAlpha1, alpha1, 1000.0f * (alpha1 - currAlpha1) / seconds);
		
		
		float currAlpha2 = Menu.get_alpha(SCREENS.Get(player), widget2);
		
		if (currAlpha2 > alpha2)
			FadeDownWidget(container, ml, widget2, currAlpha2, alpha2, 1000.0f * (currAlpha2 - alpha2) / seconds);
		else if (currAlpha2 < alpha2)
			FadeUpWidget(container, ml, widget2, currAlpha2, alpha2, 1000.0f * (alpha2 - currAlpha2) / seconds);
	}
	
	public static void CrossFadeOverTime(Object container, SCREENS.MenuLabel ml, String widget1, float alpha1, String widget2, float alpha2, int seconds)
	{
		float currAlpha1 = Menu.get_alpha(SCREENS.Get(ml), widget1);
		
		if (currAlpha1 > alpha1)
			FadeDownWidget(container, ml, widget1, currAlpha1, alpha1, 1000.0f * (currAlpha1 - alpha1) / seconds);
		else if (currAlpha1 < alpha1)
			FadeUpWidget(container, ml, widget1, currAlpha1, alpha1, 1000.0f * (alpha1 - currAlpha1) / seconds);
		
		
		float currAlpha2 = Menu.get_alpha(SCREENS.Get(ml), widget2);
		
		if (currAlpha2 > alpha2)
			FadeDownWidget(container, ml, widget2, currAlpha2, alpha2, 1000.0f * (currAlpha2 - alpha2) / seconds);
		else if (currAlpha2 < alpha2)
			FadeUpWidget(container, ml, widget2, currAlpha2, alpha2, 1000.0f * (alpha2 - currAlpha2) / seconds);
	}
	
	/**
	 * Runs on a child thread registered under container. Alpha is recomputed from elapsed game
	 * time on each pass rather than decremented, so sleep jitter does not change the total
	 * duration.
	 */
	public static void FadeDownWidget(Object container, final BattleGroundPlayer player, final String widget, final float from, final float to, final float alphaPerSecond)
	{
		Scheduler.AddChildThread(container, new Runnable()
		{
			@Override
			public void run()
			{
				long start = PQ2.xGetGameTime();
				float currAlpha = from;
				
				// Math.max clamps at to, so the exact float comparison can succeed and end the
				// loop. The loop also stops once SCREENS.RawGet returns false.
				while ((currAlpha != to) && SCREENS.RawGet(player))
				{
					currAlpha = Math.max(from - (PQ2.xGetGameTime() - start) / 1000.0f * alphaPerSecond, to);
					
					Menu.set_alpha(SCREENS.Get(player), widget, currAlpha);
					
					try
					{
						Thread.sleep(1);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	public static void FadeDownWidget(Object container, final SCREENS.MenuLabel ml, final String widget, final float from, final float to, final float alphaPerSecond)
	{
		Scheduler.AddChildThread(container, new Runnable()
		{
			@Override
			public void run()
			{
				long start = PQ2.xGetGameTime();
				float currAlpha = from;
				
				while ((currAlpha != to) && SCREENS.RawGet(ml))
				{
					currAlpha = Math.max(from - (PQ2.xGetGameTime() - start) / 1000.0f * alphaPerSecond, to);
					
					Menu.set_alpha(SCREENS.Get(ml), widget, currAlpha);
					
					try
					{
						Thread.sleep(1);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	public static void FadeUpWidget(Object container, final BattleGroundPlayer player, final String widget, final float from, final float to, final float alphaPerSecond)
	{
		Scheduler.AddChildThread(container, new Runnable()
		{
			@Override
			public void run()
			{
				long start = PQ2.xGetGameTime();
				float currAlpha = from;
				
				while ((currAlpha != to) && SCREENS.RawGet(player))
				{
					// Math.min caps the rising alpha at to, so the exact-equality exit is reached.
					currAlpha = Math.min(from + (PQ2.xGetGameTime() - start) / 1000.0f * alphaPerSecond, to);
					
					Menu.set_alpha(SCREENS.Get(player), widget, currAlpha);
					
					try
					{
						Thread.sleep(1);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	public static void FadeUpWidget(Object container, final SCREENS.MenuLabel ml, final String widget, final float from, final float to, final float alphaPerSecond)
	{
		Scheduler.AddChildThread(container, new Runnable()
		{
			@Override
			public void run()
			{
				long start = PQ2.xGetGameTime();
				float currAlpha = from;
				
				while ((currAlpha != to) && SCREENS.RawGet(ml))
				{
					currAlpha = Math.min(from + (PQ2.xGetGameTime() - start) / 1000.0f * alphaPerSecond, to);
					
					Menu.set_alpha(SCREENS.Get(ml), widget, currAlpha);
					
					try
					{
						Thread.sleep(1);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * Picks a slot by substring tests and returns -1 when nothing matches. Test order matters: a
	 * PlayerInfo widget starting with prog takes slot 0 before any colour test. PlayerInfo and
	 * skill menus reuse the same low numbers, so their widgets can share a slot.
	 */
	protected static int GetWidgetIndex(Menu menu, String widget)
	{
		final String menuName = menu.GetName();
		int index = -1;
		
		if (menuName.startsWith("PlayerInfo"))
		{
			int startingIndex = 0;
			
			if (widget.startsWith("prog"))
				index = 0;
			else if (widget.contains("red"))
				index = 1;
			else if (widget.contains("green"))
				index = 2;
			else if (widget.contains("blue"))
				index = 3;
			else if (widget.contains("yellow"))
				index = 4;
			else if (widget.contains("black"))
				index = 5;
			else if (widget.contains("power"))
				index = 6;
			else if (widget.contains("health"))
				index = 7;
			else if (widget.contains("attack"))
				index = 8;
			else if (widget.contains("def"))
				index = 9;
			
			// Menus ending in 1 use slots 10–19, so str_red in PlayerInfo1 gives 1 + 10 = 11. The
			// index >= 0 test keeps an unmatched widget at -1 rather than 9.
			if (index >= 0 && menuName.endsWith("1"))
				startingIndex += 10;
			
			index += startingIndex;
		}
		else if (menuName.startsWith("Bash") || menuName.startsWith("Disarm") || menuName.startsWith("Hoard") ||
				menuName.startsWith("Knock") || menuName.startsWith("Pick") || menuName.startsWith("Search"))
		{
			if (widget.equals("prog_turns"))
				index = 0;
			else if (widget.equals("str_turns"))
				index = 1;
			else
			{
				// Knock and Pick have no branch here, so widgets other than the turn pair return
				// -1 for them.
				if (menuName.startsWith("Bash") || menuName.startsWith("Hoard") || menuName.startsWith("Search"))
				{
					if (widget.startsWith("prog"))
						index = 2;
					else
						index = 3;
				}
				else if (menuName.startsWith("Disarm"))
				{
					if (widget.equals("str_chances"))
						index = 2;
					else
					{
						// Disarm lock widgets fill slots 3–12. The lock number selects 0–4 and str
						// widgets add 5, so str_lock5 gives 3 + 5 + 3 = 11. A name matching no
						// lock keeps subIndex 0.
						int startingIndex = 0;
						int subIndex = 0;
						
						if (widget.contains("lock1"))
							subIndex = 0;
						else if (widget.contains("lock2"))
							subIndex = 1;
						else if (widget.contains("lock4"))
							subIndex = 2;
						else if (widget.contains("lock5"))
							subIndex = 3;
						else if (widget.contains("lock6"))
							subIndex = 4;
						
						if (widget.contains("str"))
							startingIndex += 5;
						
						index = 3 + startingIndex + subIndex;
					}
				}
			}
		}
		
		if (index < 0)
			Global.DPRINT(String.format("---- MenuHelpers.GetWidgetIndex: Unable to find index for %s - %s ----", menuName, widget));
		
		return index;
	}
	
	/**
	 * Replaces every slot array, which drops any running animation, then marks all slots UNUSED.
	 * Update switches on types, so it depends on this call.
	 */
	public static void Init()
	{
		types = new MenuUpdateType[NUM_UPDATE_WIDGETS];
		menus = new Menu[NUM_UPDATE_WIDGETS];
		widgets = new String[NUM_UPDATE_WIDGETS];
		lastUpdates = new long[NUM_UPDATE_WIDGETS];
		current = new int[NUM_UPDATE_WIDGETS];
		target = new int[NUM_UPDATE_WIDGETS];
		format = new String[NUM_UPDATE_WIDGETS];
		args = new Object[NUM_UPDATE_WIDGETS][];
		
		StopUpdatingWidgets();
	}
	
	public static String LeaderboardTimeToString(long time)
    {
		String val = "";
		
		if (time <= 0)
			val = "-";
		else
		{
			// time is subtracted from 99999999 and split into whole hours and minutes, and
			// leftover seconds are dropped. A result of 3725 gives 1:02, or 1h02 in French.
			long segment = 99999999 - time;
			double hours = Math.floor(segment / 3600.0);
			segment -= hours * 3600;
			double minutes = Math.floor(segment / 60.0);
			
			if (hours > 99)
				val = "100+";
			else
			{
				if (cTextSystem.GetInstance().GetLanguage() == cTextSystem.k_nLanguageFrench)
					val = String.format("%sh%02d", (int)hours, (int)minutes);
				else
					val = String.format("%s:%02d", (int)hours, (int)minutes);
			}
		}
		
		return val;
    }
	
	/**
	 * Slot state indexed by GetWidgetIndex: current is the value shown, target the value counted
	 * toward, lastUpdates the game time of the last step. The remaining arrays say where and how
	 * to write the value.
	 */
	protected static int[] current;
	protected static int[] target;
	protected static long[] lastUpdates;
	protected static Menu[] menus;
	protected static MenuUpdateType[] types;
	protected static String[] format;
	protected static Object[][] args;
	protected static Object lockObject = new Object();
	protected static String[] widgets;
	protected static final int NUM_UPDATE_WIDGETS = 20;
	
	/**
	 * Clears the slot's destination and formatting. current, target and lastUpdates stay as they
	 * are because the next setter overwrites them.
	 */
	protected static void ResetUpdateWidget(int index)
	{
		if (index >= 0 && index < NUM_UPDATE_WIDGETS)
		{
			types[index] = MenuUpdateType.UNUSED;
			menus[index] = null;
			widgets[index] = null;
			format[index] = null;
			args[index] = null;
		}
	}
	
	/**
	 * mult is val raised to digits. With digits 0, mult is 1 and val comes
	 * back unchanged.
	 */
	public static int RoundValue(int val, int digits)
    {
		int mult = (int)Math.pow(val, digits);
		return (int)(Math.floor(val * mult + 0.5f) / mult);
    }
	
	/**
	 * The digit count picks the unit, and the division truncates: 45678 gives val 45 with
	 * [MULTIPLAYER_VAL]. With three or fewer digits the object is returned as constructed.
	 */
	public static ShortenedValue ShortenValue(long amount)
    {
		ShortenedValue retVal = new ShortenedValue();
		String numString = String.valueOf(amount);
		char[] chArray = numString.toCharArray();
		int len = chArray.length;
		
		if (len > 3 && len < 7)
		{
			retVal.val = (int)(amount / 1000);
			retVal.str = "[MULTIPLAYER_VAL]";
		}
		else if (len > 6 && len < 10)
		{
			retVal.val = (int)(amount / 1000000);
			retVal.str = "[MULTIPLAYER_VAL_M]";
		}
		else if (len > 9)
		{
			retVal.val = (int)(amount / 1000000000);
			retVal.str = "[MULTIPLAYER_VAL_B]";
		}
		
		return retVal;
    }
	
	public static void StopUpdatingWidgets()
	{
		for (int x = 0; x < NUM_UPDATE_WIDGETS; x++)
			ResetUpdateWidget(x);
	}
	
	/**
	 * UNUSED and FINISHED slots are skipped, so a finished slot holds its value until a setter
	 * retargets it.
	 */
	public static void Update(long currTime)
	{
		synchronized (lockObject)
		{
			for (int x = 0; x < NUM_UPDATE_WIDGETS; x++)
			{
				switch (types[x])
				{
					case STRING:
						UpdateString(x, currTime);
						break;
					case PROGRESS:
						UpdateProgressBar(x, currTime);
						break;
				}
			}
		}
	}
	
	/**
	 * The interval per step is 250 divided by the remaining gap, so the count slows as it closes
	 * in. From 0 toward 10 with 60 elapsed, the steps cost 25, then 250/9 = 27; 8 is left and the
	 * loop stops at 2. A gap above 250 makes the interval 0, so any positive elapsed time steps
	 * until the gap is at most 250.
	 */
	protected static void UpdateProgressBar(int index, long currTime)
	{
		final int MAX_MENU_WIDGET_UPDATE_TIME = 250;
		long timeDiff = currTime - lastUpdates[index];
		
		while (current[index] != target[index])
		{
			int divAmount = (current[index] - target[index]);
			int timeEach = MAX_MENU_WIDGET_UPDATE_TIME / Math.abs(divAmount);
			
			if (timeDiff > timeEach)
			{
				if (current[index] < target[index])
					current[index]++;
				else
					current[index]--;
				
				// The clock moves only when a step is taken, so time left over after the last step
				// is not carried forward.
				lastUpdates[index] = currTime;
				timeDiff -= timeEach;
			}
			
			if (timeDiff <= timeEach)
				break;
		}
		
		Menu.set_progress(menus[index], widgets[index], current[index]);
		
		if (current[index] == target[index])
			types[index] = MenuUpdateType.FINISHED;
	}
	
	/**
	 * Only an UNUSED slot takes the menu, widget and starting value. A running or FINISHED slot
	 * keeps those from its first call and counts on to the new amount. The clock restarts only if
	 * the slot was not already a progress bar.
	 */
	public static void UpdateProgressBar(Menu menu, int amount, String progName)
	{
		int index = GetWidgetIndex(menu, progName);
		
		if (index < 0)
			return;
		
		synchronized (lockObject)
		{
			if (types[index] == MenuUpdateType.UNUSED)
			{
				menus[index] = menu;
				current[index] = amount;
				widgets[index] = progName;
			}
			
			target[index] = amount;
			
			if (types[index] != MenuUpdateType.PROGRESS)
				lastUpdates[index] = PQ2.xGetGameTime();
			
			types[index] = MenuUpdateType.PROGRESS;
		}
	}
	
	protected static void UpdateString(int index, long currTime)
	{
		final int MAX_MENU_WIDGET_UPDATE_TIME = 250;
		long timeDiff = currTime - lastUpdates[index];
		
		while (current[index] != target[index])
		{
			int divAmount = (current[index] - target[index]);
			int timeEach = MAX_MENU_WIDGET_UPDATE_TIME / Math.abs(divAmount);
			
			if (timeDiff > timeEach)
			{
				// Larger gaps take larger strides: 111 above 1024, 11 above 128, otherwise 1. A
				// gap of 2000 drops by 111 per step.
				if (divAmount > 1024)
					current[index] -= 111;
				else if (divAmount > 128)
					current[index] -= 11;
				else if (divAmount > 0)
					current[index]--;
				
				else if (divAmount < -1024)
					current[index] += 111;
				else if (divAmount < -128)
					current[index] += 11;
				else
					current[index]++;
				
				lastUpdates[index] = currTime;
				timeDiff -= timeEach;
			}
			
			if (timeDiff <= timeEach)
				break;
		}
		
		// args slot 0 holds the animated count, and the caller's params follow from slot 1, so the
		// count is the first format argument.
		args[index][0] = current[index];
		
		Menu.set_text_raw(menus[index], widgets[index], String.format(format[index], args[index]));
		
		if (current[index] == target[index])
			types[index] = MenuUpdateType.FINISHED;
	}
	
	/**
	 * Format and params are captured only for an UNUSED slot; later calls change just the target.
	 */
	public static void UpdateString(Menu menu, int amount, String widget, String format, Object... params)
	{
		int index = GetWidgetIndex(menu, widget);
		
		if (index < 0)
			return;
		
		synchronized (lockObject)
		{
			if (types[index] == MenuUpdateType.UNUSED)
			{
				menus[index] = menu;
				current[index] = amount;
				widgets[index] = widget;
				MenuHelpers.format[index] = format;
				lastUpdates[index] = PQ2.xGetGameTime();
				args[index] = new Object[params.length + 1];
				System.arraycopy(params, 0, args[index], 1, params.length);
			}
			
			target[index] = amount;
			
			if (types[index] != MenuUpdateType.STRING)
				lastUpdates[index] = PQ2.xGetGameTime();
			
			types[index] = MenuUpdateType.STRING;
		}
	}
	
	public static void UpdateStringTag(Menu menu, int amount, String widget, String tag, Object... params)
	{
		int index = GetWidgetIndex(menu, widget);
		
		if (index < 0)
			return;
		
		synchronized (lockObject)
		{
			if (types[index] == MenuUpdateType.UNUSED)
			{
				menus[index] = menu;
				current[index] = amount;
				widgets[index] = widget;
				format[index] = cTextSystem.translate_text(tag);
				lastUpdates[index] = PQ2.xGetGameTime();
				args[index] = new Object[params.length + 1];
				System.arraycopy(params, 0, args[index], 1, params.length);
			}
			
			target[index] = amount;
			
			if (types[index] != MenuUpdateType.STRING)
				lastUpdates[index] = PQ2.xGetGameTime();
			
			types[index] = MenuUpdateType.STRING;
		}
	}
	
	/**
	 * Setters move a slot from any state into STRING or PROGRESS; Update moves it to FINISHED;
	 * reset returns it to UNUSED.
	 */
	enum MenuUpdateType
	{
		PROGRESS,
		STRING,
		FINISHED,
		UNUSED
	}
}
