/*
 * Runs the game's per-frame loop as a small state machine kept in static fields. Update first
 * applies any state requested through ChangeLiveState, then does one of three things: one-time
 * startup, the loading tick, or the full game tick. Draw renders only in LOADING and NORMAL.
 * Startup chains two loading screens through callbacks, and the second switches to NORMAL and
 * opens the splash menu. Touches are converted from screen pixels to virtual coordinates and
 * forwarded to SageInterface once touch is enabled and the renderer is ready. The timing helpers
 * read a shared GameTime copy that UpdateNormal refreshes while not paused.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.WorldMapMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Stats;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cSageFontSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenuDefinition;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.OptionsMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.GameTime;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Lifecycle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TextureManager;

import java.util.Locale;

public class PQ2 extends Lifecycle
{
	/**
	 * ACHIEVEMENTS, LEADERBOARDS and restore have no branch in Update or Draw, so in those states
	 * neither method does any work.
	 */
	public enum GameState
	{
		STARTUP,
		LOADING,
		NORMAL,
		ACHIEVEMENTS,
		LEADERBOARDS,
		restore;
	}

	/**
	 * Created in Initialize, so the time getters return 0 before then; UpdateNormal copies into it
	 * only while not paused, so game time holds still during a pause.
	 */
	private static GameTime time                   = null;
    /**
     * currState is what Update and Draw switch on; nextState is only a pending request copied into
     * currState at the start of the next Update.
     */
    private static GameState currState = GameState.STARTUP;
    private static GameState nextState = GameState.STARTUP;
	private static boolean   isPaused              = false;
	private static boolean   isReadyForTouch       = false;

	/**
	 * While true, the next Update recomputes PuzzleQuest2.AD_LEVEL once and clears this flag;
	 * setting it true again forces a recompute.
	 */
	public static boolean s_bUpdateAdLevel  = true;

	/**
	 * The request takes effect at the start of the next Update, not immediately, so a change made
	 * mid-frame leaves the rest of that frame in the old state.
	 */
	public static void ChangeLiveState(GameState nextState)
	{
		PQ2.nextState = nextState;
	}

	private static final void DPRINT(String text)
	{
	}

	/**
	 * Static fields live as long as the process, so a new instance resets them here rather than
	 * inheriting a previous instance's state.
	 */
	public PQ2()
	{
		// NULL everything out
		time                   = null;
		currState = GameState.STARTUP;
		nextState = GameState.STARTUP;
		cDesktop.m_bExit       = false;
		isPaused               = false;
		isReadyForTouch        = false;
		is_started			   = false;
		displayTitleUpdateMessage = false;
		allowCheck				  = false;
		backKeyPressed			  = false;
	}

	/**
	 * Called once from the STARTUP branch of Update. Fonts, startup assets and the text system,
	 * using the device language, come first, and the remaining asset libraries are registered
	 * before the first loading screen opens. The LOADING request made here only applies on the
	 * next Update.
	 */
	private void InitLoading(GameTime time)
	{
		Global.DPRINT("Memory use is " + Runtime.getRuntime().freeMemory() + " free / " + Runtime.getRuntime().totalMemory() + " total.");

		cSageFontSystem.Initialize("Font.xml");
		AssetManager.raw_assets.AddAssetLibrary("StartupAssets.xml");

		cTextSystem.GetInstance().Initialize(Locale.getDefault().getLanguage());
		ChangeLiveState(GameState.LOADING);

		ConversationMenuDefinition.Initialize("ConvDef.xml");
	    cPopupMenu.Init();

	    Scheduler.Init();
	    Stats.Init();
	    Gems.Init();
	    Heroes.Initialize();
	    HeroManager.ResetSaving();
		QuestState.Register();

		SageInterface.SetIsMouseActive(true);

		Global.DPRINT("Memory use is " + Runtime.getRuntime().freeMemory() + " free / " + Runtime.getRuntime().totalMemory() + " total.");

		AssetManager.raw_assets.AddAssetLibrary("AssetsBitmaps.xml");
	    AssetManager.raw_assets.AddAssetLibrary("Assets.xml");
	    AssetManager.raw_assets.AddAssetLibrary("Animations.xml");
	    AssetManager.raw_assets.AddAssetLibrary("ParticleAssets.xml");
	    AssetManager.raw_assets.AddAssetgroupLibrary("AssetGroups.xml");
	    AssetManager.raw_assets.AddAssetgroupLibrary("AssetGroupsUI.xml");

		// Runs when the "Global" load completes: it closes that screen, keeps the state NORMAL and
		// opens the splash menu.
		BasicFunc normalStart = new BasicFunc() {
			@Override
			public void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
				ChangeLiveState(GameState.NORMAL);
				SCREENS.SplashMenu().Open();
			}
		};

		// Runs when the "Startup" load completes. It sets NORMAL before opening the "Global" load,
		// so that screen is already ticked by UpdateNormal and drawn through the full render path.
		BasicFunc emptyLoadDone = new BasicFunc() {
			@Override
			public void invoke() {

				SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
				ChangeLiveState(GameState.NORMAL);
				SCREENS.CustomLoadingMenu().SetupAndOpen("Global", null, normalStart);
			}
		};

		SCREENS.EmptyLoadingMenu().SetupAndOpen("Startup", null, emptyLoadDone);

	}

	public static boolean IsPaused()
	{
		return isPaused;
	}

	public static boolean IsReadyForTouch()
	{
		return isReadyForTouch;
	}

	public static void Pause()
	{
		isPaused = true;
	}

	public static void SetIsReadyForTouch(boolean isReadyForTouch)
	{
		PQ2.isReadyForTouch = isReadyForTouch;
	}

	public static void UnPause()
	{
		isPaused = false;
	}

	/**
	 * Nothing is drawn in STARTUP or after exit. LOADING draws only the desktop, and NORMAL also
	 * brackets SageInterface.xRender with the AssetManager render calls.
	 */
	@Override public void Draw(GameTime time)
	{
		if(cDesktop.m_bExit == false)
		{
			switch(currState)
			{
				case LOADING:
					cDesktop.HandleOnDrawEvent(xGetGameTime());
					break;
				case NORMAL:
					cDesktop.HandleOnDrawEvent(xGetGameTime());
		 			AssetManager.StartRender();
		    		SageInterface.xRender();
		    		AssetManager.EndRender();
			}
		}
	}

	@Override public void Finalize()
	{
		super.Finalize();
	}

	/**
	 * Managers, cheats and demo status are set up before super.Initialize. The shared GameTime is
	 * created only here.
	 */
	@Override public void Initialize()
	{
		LoadCheats();
		Global.UpdateIsDemo();

		AssetManager.Init();
		BattleGroundConstants.init();
		cParticleRenderer.Initialize();
		OptionsMenu.StartupLoad();

		MenuHelpers.Init();

		Achievement.InitializeAchievements();

		time = new GameTime();

		super.Initialize();
	}

	protected void LoadCheats()
	{
	}

	@Override public void LoadContent()
	{
		super.LoadContent();
	}

	/**
	 * Re-runs Global.UpdateIsDemo only when Global.IsDemo() returns an even value.
	 */
	@Override public void OnActivated(Object sender, Object args)
	{
		if(Global.IsDemo() % 2 == 0)
		{
			Global.UpdateIsDemo();
		}
	}

	@Override public void OnDeactivated(Object sender, Object args)
	{
	}

	@Override public void OnExiting(Object sender, Object args)
	{
		SCREENS.CloseAll();
		MusicManager.GetInstance().StopMusic();
	}

	@Override public void UnloadContent()
	{
		super.UnloadContent();
	}

	@Override public void Update(GameTime time)
	{
		if(cDesktop.m_bExit == false)
		{
			// Trace: if IsDemo is even and checkDemo is even, the level is 0; if IsDemo is even
			// and checkDemo is odd, it is 1. IS_TMOB3PG overrides either to 2, and an odd IsDemo
			// always gives 2.
			if(s_bUpdateAdLevel)
			{
				// Determine the ad level for this application
				if(Global.IsDemo() % 2 == 0)
				{
					if(Global.checkDemo() % 2 == 0)			PuzzleQuest2.AD_LEVEL = 0;
					else                                	PuzzleQuest2.AD_LEVEL = 1;

					if(PuzzleQuest2.IS_TMOB3PG)				PuzzleQuest2.AD_LEVEL = 2;
				}
				else
				{
					PuzzleQuest2.AD_LEVEL = 2;
				}
				s_bUpdateAdLevel = false;
			}


			if (nextState != currState)
				currState = nextState;
			switch (currState)
			{
				case STARTUP:
					// is_started keeps InitLoading from running twice if Update is called again
					// while the state is still STARTUP.
					if (!is_started)
					{
						Global.m_PQ2Activity.showProgress();
						is_started = true;
						InitLoading(time);
						break;
					}
					break;
				case LOADING:
					// Timers are driven by the frame's total time so loading screens advance, and
					// touch input is enabled from here on.
					Global.m_PQ2Activity.showProgress();
					SageInterface.xHandleTimer(time.TotalGameTime);
					isReadyForTouch = true;
					break;
				case NORMAL:
					UpdateNormal(time);
					break;
			}
		}
	}

	/**
	 * Timers are always handled with the caller's total time, even while paused. The shared time
	 * copy and every game subsystem below are updated only when not paused.
	 */
	public void UpdateNormal(GameTime time)
    {
		if(isPaused == false)
		{
        	PQ2.time.ElapsedGameTime = time.ElapsedGameTime;
        	PQ2.time.TotalElapsedGameTime = time.TotalElapsedGameTime;
        	PQ2.time.TotalGameTime = time.TotalGameTime;
		}

	    SageInterface.xHandleTimer(time.TotalGameTime);

		if(isPaused == false)
		{
			// Every subsystem after the scheduler and screen handler receives xGetGameTime, the
			// shared TotalElapsedGameTime, so all of them see the same frozen value during a
			// pause.
			Scheduler.Update();
			ScreenHandler.CallScreenHandler();
		    EventManager.Tick(xGetGameTime());
		    MenuHelpers.Update(xGetGameTime());
		    FXContainerManager.Update(xGetGameTime());

		    GameObjectManager.Tick(xGetGameTime());

			// Each music instance is null-checked before it ticks, so a missing music or voice
			// manager is skipped rather than stopping the tick.
			if(MusicManager.GetInstance() != null)
		    	MusicManager.GetInstance().Tick(xGetGameTime());

			if(MusicManager.GetInstanceVO() != null)
		    	MusicManager.GetInstanceVO().Tick(xGetGameTime());

			Global.TickContinuous(xGetGameTime());

			cParticleRenderer.Update(xGetGameTime());
		}
    }
	
	/**
	 * Removes the letterbox offset and then scales to virtual units. For example, with an offset
	 * of 40 and a virtual width half of RES_W, X = 440 maps to 200.
	 */
	protected static float   convertX(float X)          { return ((X - Global.m_screen_offset_x) * AssetManager.VIRTUAL_WIDTH) / Global.RES_W; }
	protected static float   convertY(float Y)          { return ((Y - Global.m_screen_offset_y) * AssetManager.VIRTUAL_HEIGHT) / Global.RES_H; }


	public static long startTime = 0;
	public static long endTime   = 0;

	public static boolean DEBUG_CHEATS = false;
	public static boolean DEBUG_REQUIRE_UPDATE = false;

	public static boolean DISPLAY_ESRB = false;

	/**
	 * Both stamps use uptimeMillis, so the elapsed time is in milliseconds and does not advance
	 * during deep sleep.
	 */
	public static void startProf()
	{
		startTime = SystemClock.uptimeMillis();
		endTime   = SystemClock.uptimeMillis();
	}

	/**
	 * Logs when bOnlySlow is false or the span is at least 175 ms; for example, a 120 ms span is
	 * logged only when bOnlySlow is false.
	 */
	public static void endProf(String Message, boolean bOnlySlow)
	{
		endTime = SystemClock.uptimeMillis();
		long result = endTime - startTime;
		if(!bOnlySlow || result >= 175)	
			Log.i("DEBUGGING", "******* " + Message + ": " + result);
	}

	/**
	 * Returns the shared elapsed game time, which stops advancing while paused, or 0 before
	 * Initialize.
	 */
	public static long xGetGameTime()
    {
        return (time != null)? time.TotalElapsedGameTime : 0;
    }

    public static long xGetSystemTime()
    {

        return SystemClock.uptimeMillis();
    }

    /**
     * Returns the shared total game time, or 0 before Initialize.
     */
    public static long xGetTotalTime()
    {
        return (time != null)? time.TotalGameTime : 0;
    }

	/**
	 * Does nothing once the activity reference is null, so a repeat call is a no-op. Audio is
	 * stopped before m_bExit is set, which halts Update and Draw. The activity is finished before
	 * textures, menus and global references are cleared, and the process is killed last.
	 */
	public static void exit()
	{
		if (Global.m_PQ2Activity != null)
		{
			SoundSystem.GetInstance().destroy();
			MusicManager.GetInstance().pauseMusic();
			MusicManager.GetInstanceVO().pauseMusic();
			MusicManager.CleanUp();
			
			cDesktop.m_bExit = true;
			Global.m_PQ2Activity.finish();
			Global.m_PQ2Activity.onDestroy();
			
			TextureManager.getInstance().CleanTextures();						
			cDesktop.CloseAllMenus();
			SCREENS.CloseAll();
			cDesktop.clear();

			Global.m_PQ2Activity.m_view = null;
			
			Global.m_context = null;
			Global.m_activity = null;
			Global.m_PQ2Activity = null;
						
			android.os.Process.killProcess(android.os.Process.myPid());			
		}
	}

	private boolean is_started = false;
	private boolean displayTitleUpdateMessage = false;
	private boolean allowCheck = false;
	protected boolean backKeyPressed = false;


	/**
	 * Always returns false. PROCESSING_IO drops events that arrive while one is being handled, and
	 * the loop busy-waits until WorldMapMenu stops processing. Coordinates are converted and then
	 * cast to short. CANCEL and OUTSIDE move the pointer to (-1,-1), and UP sends mouse-up
	 * followed by the same move.
	 */
	public static boolean onTouchEvent(MotionEvent event)
	{
		if(isReadyForTouch && Global.renderer_ready && !PROCESSING_IO)
		{
			PROCESSING_IO = true;
			while(WorldMapMenu.isProcessing()) {}
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				SageInterface.xHandleLeftMouseDown((short)convertX(event.getX()), (short)convertY(event.getY()));
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				SageInterface.xHandleMouseMove((short)-1, (short)-1);
				break;
			case MotionEvent.ACTION_UP:
				SageInterface.xHandleLeftMouseUp((short)convertX(event.getX()), (short)convertY(event.getY()));
				SageInterface.xHandleMouseMove((short)-1, (short)-1);
				break;
			case MotionEvent.ACTION_MOVE:
				SageInterface.xHandleMouseMove((short)convertX(event.getX()), (short)convertY(event.getY()));
				break;
			}
			PROCESSING_IO = false;
		}
		
		return false;	
	}

    public static boolean PROCESSING_IO = false;
}
