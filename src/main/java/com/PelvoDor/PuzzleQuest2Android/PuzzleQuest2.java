/*
 * Starts the game in stages. onCreate fills the shared Global references and the analytics names,
 * then either calls startGame at once or waits for the installer; only startGame builds the view
 * tree, so every widget field stays null until it runs. The static entry points reach the activity
 * through Global.m_PQ2Activity or mainHand and post any widget change to the main looper. Pause
 * and resume are paired through m_view.m_paused, and m_bDontPause lets a purchase flow leave the
 * game running. The store flags choose the product ids, the store name and whether the installer
 * runs.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TextureManager;
import com.scores.ScoreService;
import com.syravan.installer.Installer;
import com.syravan.installer.InstallerListener;
import com.zenlelor.ads.NMALib;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * The game activity. It hosts PuzzleQuestGLView, whose renderer runs the game loop, and the Android
 * widgets laid over it (ad banners, loading spinner, seal button, debug text, hero-name field).
 * Methods called from the GL thread that touch widgets post to the UI thread.
 */
public class PuzzleQuest2 extends Activity
{
	// Set by PQ2Entry from application.properties
	public static boolean IS_GOOGLE = false;
	public static boolean IS_AMAZON = false;
	public static boolean IS_BN = false;
	public static boolean IS_TMOB3PG = false;
	public static boolean IS_SAMSUNG = false;
	public static boolean USE_RESTORE = false;
	public static boolean IAP_SUPPORTED = false;
	public static boolean ENABLE_NAB = false;
	public static boolean BN_NO_DRM = false;
	public static boolean BN_BOOK_EAN = false;
	public static boolean USE_FMOD = false;
	public static boolean IS_GOOGLE_HUMBLE_BUNDLE = false;
	// Kindle Fire device, set in onCreate
	public static boolean IS_KF = false;

	/**
	 * AD_LEVEL below 2 allows interstitials; 2 or more blocks them.
	 */
	public static int AD_LEVEL = 0;
	/**
	 * TE_WasOpen is written by onPause and records whether the hero-name field was on screen when
	 * the game paused.
	 */
	public static boolean m_bNew = true;
	public static boolean TE_WasOpen = false;
	public static boolean m_bDontPause = false;
	public static boolean m_bRestoreForcedByUser = false;
	public static boolean DO_SHOW_DIALOG = false;
	public static boolean CAN_SHOW_DIALOG = false;
	/**
	 * Set in onCreate and shared as mHandler; any static method that posts through it before
	 * onCreate would hit a null handler.
	 */
	public static Handler mainHand = null;

	// Analytics names, filled from R.string in onCreate
	public static String IAP_PURCH, IAP_P, IAP_REFUND, IAP_E, IAP_T, IAP_RES, IAP_UR, IAP_RTB;
	public static String GEN_PLY, GEN_SUC, GEN_SKP, GEN_CHD, CS_SKP, PLY_LVL;
	public static String MG_GenPre, MG_GenPost, MG_QB, OPTIONS_MUS, OPTION_SFX, OPTION_VIB;

	// Local product ids, in the order of Global.getPIDKey; the T-Mobile item ids follow
	public static final String PID_ALL = "unlock_all";
	public static final String PID_A = "unlock_assassin";
	public static final String PID_B = "unlock_barbarian";
	public static final String PID_S = "unlock_sorcerer";
	public static final String PID_T = "unlock_templar";
	public static final String PID_TAll = "tmo_unlock_all";
	public static final String PID_TA = "tmo_unlock_assassin";
	public static final String PID_TB = "tmo_unlock_barbarian";
	public static final String PID_TS = "tmo_unlock_sorcerer";
	public static final String PID_TT = "tmo_unlock_templar";
	/**
	 * PIDS and TPIDS share one index order, so index 2 is "unlock_barbarian" in one table and
	 * "tmo_unlock_barbarian" in the other.
	 */
	private static final String[] PIDS = { PID_ALL, PID_A, PID_B, PID_S, PID_T };
	private static final String[] TPIDS = { PID_TAll, PID_TA, PID_TB, PID_TS, PID_TT };

	public PuzzleQuestGLView m_view = null;
	public Handler mHandler = null;

	private RelativeLayout m_bannerLayout;
	private ProgressBar m_progress;
	private ProgressDialog m_progressModal;
	private ImageView m_trustee;
	private TextView m_textDebug;
	private EditText m_textEntry;
	/**
	 * Volatile because showProgress and hideProgress may run on the GL thread while the posted
	 * runnables read it on the UI thread.
	 */
	private volatile boolean m_progressWanted = false;
	private int m_trusteeVisibility = View.INVISIBLE;
	/**
	 * A value of -1 means no visibility is saved; this works as a marker because the View
	 * visibility constants are all non-negative.
	 */
	private int m_trusteeRestore = -1;
	private static BasicFunc s_textEntryDone = null;
	/**
	 * Written on the UI thread in textEntryDone and read from other threads through
	 * getTextEntryText, so it is volatile.
	 */
	private static volatile String s_textEntryText = "";

	// Stand-in state of the sprite batcher
	private float m_curZ = 0;

	//---------------------------------------------------------------------
	// Analytics, store

	public static String getStoreName()
	{
		// The first flag that is set wins, in the order shown. If IS_TMOB3PG and IS_AMAZON are
		// both true, the IS_TMOB3PG name is returned; with no flag set, the last line is the
		// default.
		if (IS_TMOB3PG) return "TMobile";
		if (IS_SAMSUNG) return "Samsung";
		if (IS_AMAZON) return "Amazon";
		if (IS_BN) return "BN";
		return "Google";
	}

	public static void logRoom()
	{
		SocialAPI.logEvent("Room");
	}

	public static void logLevel(String heroClass, String level)
	{
		SocialAPI.logEvent(PLY_LVL, heroClass, level);
	}

	public String getPID(int index)
	{
		// An index outside 0..4 gives an empty string instead of throwing.
		return (index >= 0 && index < PIDS.length) ? PIDS[index] : "";
	}

	public static void requestPurch(int index)
	{
		// index must be 0..4 for both tables, or the array lookup throws.
		if (IS_TMOB3PG)
		{
			final String pid = TPIDS[index];
			// The purchase runs on a new thread so the caller is not blocked while it works.
			new Thread(new Runnable() { public void run() { PQ2_OTP.purchase(pid); } }).start();
		}
		else
		{
			// Set before the request so that onPause leaves the game running while the store's
			// screen is in front.
			m_bDontPause = true;
			IAPManagerGame.RequestProduct(PIDS[index]);
		}
	}

	public void restoreGoogleTransactions()
	{
		// Marks the restore as user-started before the state check runs, so code that reads the
		// flag during that check sees it set.
		m_bRestoreForcedByUser = true;
		IAPManagerGame.checkProductsState(true);
	}

	//---------------------------------------------------------------------
	// Ads (AD_LEVEL 2 = no ads; menus check it before showing banners)

	public static void launchInterstitial(int placement)
	{
		// A placement of 3 is passed as the text "3".
		if (AD_LEVEL < 2)
			NMALib.launchInterstitial(String.valueOf(placement));
	}

	/** Banners are always centred horizontally; align is a RelativeLayout rule (10 top, 12 bottom). */
	public static void showBanners(boolean center, int align, int hideDelayMs)
	{
		// The center argument is not read; the alignment comes from align alone.
		NMALib.setBannerAlign(align);
		NMALib.setBannersVisible(true);
		// A delay of 0 or less leaves the banners up until hideBanners is called; a positive delay
		// schedules the hide on the main looper.
		if (hideDelayMs > 0)
			mainHand.postDelayed(new Runnable() { public void run() { hideBanners(); } }, hideDelayMs);
	}

	public static void hideBanners()
	{
		NMALib.setBannersVisible(false);
	}

	//---------------------------------------------------------------------
	// Rendering bridge: stands in for the native sprite batcher; keeps the layer depth callers read back

	public void Init() { m_curZ = 0; }
	public void InitBuffers(int quads) {}
	public void BeginRend() {}
	public void EndRend() {}
	public void Draw(int texW, int texH, int texId, float x, float y, int srcX, int srcY, int srcW, int srcH, float originX, float originY, float rotation, float scaleX, float scaleY, float r, float g, float b, float a, int spriteEffects, float layerDepth) {}
	public void FillTextBuffers(float x, float y, float w, float h, float subW, float subOffset, float u, float v, int texHeight, float a, float r, float g, float b, float scale, int index) {}
	public void DrawText(int count) {}
	public void setCurZ(float z) { m_curZ = z; }
	public float getCurZ() { return m_curZ; }
	public void setCurTex(long id) {}
	public void LoadTexturesNat(Bitmap bmp, int texId, boolean mipmapped) {}

	public void CreateTexturesNat()
	{
		// Runs the renderer's pending texture loads now when a renderer exists; with none, nothing
		// happens.
		if (Global.m_renderer != null)
			Global.m_renderer.processLoadNow();
	}

	//---------------------------------------------------------------------
	// Audio library stand-in (USE_FMOD=false sends sound through the Android media classes)

	public void FMODPlay(String path, boolean isMusic, boolean loop) {}
	public void FMODPause(String path) {}
	public void FMODResume(String path, boolean isMusic) {}
	public void FMODStop(String path) {}
	public void FMODUpdate() {}

	public int getRingerMode()
	{
		// Returns one of the AudioManager ringer-mode constants.
		return ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}

	//---------------------------------------------------------------------
	// Progress, seal button, debug text

	public void showProgress()
	{
		// The guard skips posting when the wanted state is already set, and the runnable reads the
		// flag at run time rather than a captured copy. A show quickly followed by a hide
		// therefore ends with the spinner gone, whatever order the posts run in.
		if (!m_progressWanted)
		{
			m_progressWanted = true;
			mHandler.post(new Runnable() { public void run() { m_progress.setVisibility(m_progressWanted ? View.VISIBLE : View.GONE); } });
		}
	}

	public void hideProgress()
	{
		if (m_progressWanted)
		{
			m_progressWanted = false;
			mHandler.post(new Runnable() { public void run() { m_progress.setVisibility(m_progressWanted ? View.VISIBLE : View.GONE); } });
		}
	}

	public void showProgressModal()
	{
		mHandler.post(new Runnable() { public void run() {
			// The check runs on the UI thread, so repeated calls before the dialog appears still
			// create only one dialog.
			if (m_progressModal == null)
				m_progressModal = ProgressDialog.show(PuzzleQuest2.this, "", getString(R.string.waiting_ing), true, false);
		} });
	}

	public void hideProgressModal()
	{
		mHandler.post(new Runnable() { public void run() {
			if (m_progressModal != null)
				m_progressModal.dismiss();
			// Cleared even when no dialog was open, so a later showProgressModal always starts a
			// new one.
			m_progressModal = null;
		} });
	}

	public void setTrusteButtonVisible(final int visibility)
	{
		// Stored before the post, so a save taken by setNeedsTrusteeButtonVisibilityRestore right
		// after sees the new value even if the UI has not applied it yet.
		m_trusteeVisibility = visibility;
		mHandler.post(new Runnable() { public void run() { m_trustee.setVisibility(visibility); } });
	}

	public void setNeedsTrusteeButtonVisibilityRestore()
	{
		// Only the first call saves; later calls keep that value until a restore. For example,
		// VISIBLE is saved, the button is set INVISIBLE, and the restore brings back VISIBLE.
		if (m_trusteeRestore < 0)
			m_trusteeRestore = m_trusteeVisibility;
	}

	public void RestoreTrusteeButtonVisibility()
	{
		if (m_trusteeRestore >= 0)
			setTrusteButtonVisible(m_trusteeRestore);
		// Reset even when nothing was saved, so each save is used by one restore.
		m_trusteeRestore = -1;
	}

	public static void showTextDebug()
	{
		// Unlike hideTextDebug, this does not check for a null activity.
		final PuzzleQuest2 a = Global.m_PQ2Activity;
		a.mHandler.post(new Runnable() { public void run() {
			a.m_textDebug.setText(PQ2_OTP.getHCMSISDN());
			a.m_textDebug.setVisibility(View.VISIBLE);
		} });
	}

	public static void hideTextDebug()
	{
		final PuzzleQuest2 a = Global.m_PQ2Activity;
		if (a != null)
			a.mHandler.post(new Runnable() { public void run() { a.m_textDebug.setVisibility(View.GONE); } });
	}

	//---------------------------------------------------------------------
	// Hero-name text entry

	public static void openTextEntry(BasicFunc onDone)
	{
		// The callback and the text are reset on the calling thread before the UI work is posted,
		// so getTextEntryText gives "" until the player confirms a new name.
		s_textEntryDone = onDone;
		s_textEntryText = "";
		final PuzzleQuest2 a = Global.m_PQ2Activity;
		a.mHandler.post(new Runnable() { public void run() {
			a.m_textEntry.setText("");
			a.showTextEntry(true);
		} });
	}

	public static void reOpenTextEntry()
	{
		final PuzzleQuest2 a = Global.m_PQ2Activity;
		// Keeps the current text and callback; only shows the field and keyboard again.
		a.mHandler.post(new Runnable() { public void run() { a.showTextEntry(true); } });
	}

	public static void closeTextEntry()
	{
		// Dropping the callback means a later done action on the field still stores the text but
		// invokes nothing.
		s_textEntryDone = null;
		final PuzzleQuest2 a = Global.m_PQ2Activity;
		a.mHandler.post(new Runnable() { public void run() { a.showTextEntry(false); } });
	}

	public static String getTextEntryText()
	{
		return s_textEntryText;
	}

	private void showTextEntry(boolean show)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show)
		{
			m_textEntry.setVisibility(View.VISIBLE);
			m_textEntry.requestFocus();
			// Focus is requested first, since the soft keyboard is shown for the focused field.
			imm.showSoftInput(m_textEntry, 0);
		}
		else
		{
			// The keyboard is hidden through the field's window token while the field is still
			// attached, before it is removed from layout.
			imm.hideSoftInputFromWindow(m_textEntry.getWindowToken(), 0);
			m_textEntry.setVisibility(View.GONE);
		}
	}

	private void textEntryDone()
	{
		s_textEntryText = m_textEntry.getText().toString();
		showTextEntry(false);
		BasicFunc f = s_textEntryDone;
		// The callback is cleared before it runs, so a callback that opens a new entry keeps its
		// own callback instead of having it wiped afterwards.
		s_textEntryDone = null;
		if (f != null)
			f.invoke();
	}

	//---------------------------------------------------------------------
	// Scores

	public void sendHighscore(String leaderboardId, long score, String displayText, byte[] blob)
	{
		ScoreService.submit(leaderboardId, score, displayText, blob);
	}

	public void downloadOFScoreBlobs()
	{
		// Each leaderboard id and its blob from the download are handed to Leaderboards one pair
		// at a time; an empty map does nothing.
		for (Map.Entry<String, byte[]> e : ScoreService.downloadBlobs().entrySet())
			Leaderboards.getInstance().deserialzeBlob(e.getKey(), e.getValue());
	}

	//---------------------------------------------------------------------
	// Activity

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The Global references are set before anything else, because the static entry points and
		// later setup reach the activity only through them.
		Global.m_PQ2Activity = this;
		Global.m_activity = this;
		Global.m_context = this;
		Global.m_display = getWindowManager().getDefaultDisplay();
		Global.m_loads = new ArrayList<Runnable>();
		mainHand = new Handler(Looper.getMainLooper());
		mHandler = mainHand;

		// Marks the device from its manufacturer and model prefixes; other devices leave the flag
		// false.
		IS_KF = "Amazon".equalsIgnoreCase(Build.MANUFACTURER) && (Build.MODEL.startsWith("KF") || Build.MODEL.startsWith("Kindle"));

		// IS_SAMSUNG picks another text for the purchase and IAP_T names; every other name has a
		// single source.
		IAP_PURCH = getString(IS_SAMSUNG ? R.string.IAP_PURCH_SAMSUNG : R.string.IAP_PURCH);
		IAP_T = getString(IS_SAMSUNG ? R.string.IAP_T_SAMSUNG : R.string.IAP_T);
		IAP_P = getString(R.string.IAP_P);
		IAP_REFUND = getString(R.string.IAP_R);
		IAP_E = getString(R.string.IAP_E);
		IAP_RES = getString(R.string.IAP_RES);
		IAP_UR = getString(R.string.IAP_UR);
		IAP_RTB = getString(R.string.IAP_RTB);
		GEN_PLY = getString(R.string.GEN_PLY);
		GEN_SUC = getString(R.string.GEN_SUC);
		GEN_SKP = getString(R.string.GEN_SKP);
		GEN_CHD = getString(R.string.GEN_CHD);
		CS_SKP = getString(R.string.CS_SKP);
		PLY_LVL = getString(R.string.PLY_LVL);
		MG_GenPre = getString(R.string.MG_GenPre);
		MG_GenPost = getString(R.string.MG_GenPost);
		MG_QB = getString(R.string.MG_QB);
		OPTIONS_MUS = getString(R.string.OPTIONS_MUS);
		OPTION_SFX = getString(R.string.OPTION_SFX);
		OPTION_VIB = getString(R.string.OPTION_VIB);

		SocialAPI.startFlurry(this);
		Global.initClassMap();
		Global.loadPurchData();
		// Records the install marker only once, the first time the game is started.
		if (!Global.hasBeenInstalled())
			Global.saveInstalled();
		Global.startTimeLog();
		Leaderboards.getInstance().Init();

		// Data outside the package's assets (Installer.getDecryptedResource's rule) is installed first
		if ((IS_AMAZON || IS_TMOB3PG || IS_GOOGLE_HUMBLE_BUNDLE) && !IS_BN)
			startGame();
		else
			startInstaller();
	}

	/**
	 * Starts the installer with its listener, name, version and keys; the game starts once it reports success,
	 * and closes on an error (its error screen asks to relaunch). The content server's URL is the setting
	 * CONTENT_SERVER_URL of application.properties.
	 */
	private void startInstaller()
	{
		Installer.setInstallerListener(new InstallerListener() {
			public void onInstallerSuccess() { startGame(); }
			public void onInstallerError() { finish(); }
		});
		Installer.setName(getPackageName());
		Installer.setVersion(Global.VERSION_NUMBER);
		Installer.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Installer.start(this, getSetting("CONTENT_SERVER_URL"));
		Installer.setPublicKey(R.raw.public_key);
		Installer.setAesKeyAndIv(R.raw.aes_key_and_iv);
	}

	private String getSetting(String key)
	{
		Properties settings = new Properties();
		try
		{
			InputStream in = getAssets().open("application.properties");
			settings.load(in);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return settings.getProperty(key);
	}

	private void startGame()
	{
		// The surface is set up before the view is added to the layout, and every touch goes to
		// PQ2; returning true consumes it.
		m_view = new PuzzleQuestGLView(this);
		m_view.initializeSurface();
		m_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) { PQ2.onTouchEvent(event); return true; }
		});

		// A FrameLayout draws its children in the order they were added, so the GL view is at the
		// bottom and each widget added later lies over it, with the hero-name field on top.
		FrameLayout root = new FrameLayout(this);
		root.addView(m_view);
		m_bannerLayout = new RelativeLayout(this);
		root.addView(m_bannerLayout);
		m_progress = new ProgressBar(this);
		m_progress.setVisibility(View.GONE);
		root.addView(m_progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		m_trustee = new ImageView(this);
		m_trustee.setImageResource(R.drawable.seal_wps_en_mobile_retina);
		m_trustee.setVisibility(View.INVISIBLE);
		root.addView(m_trustee, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		m_textDebug = new TextView(this);
		m_textDebug.setVisibility(View.GONE);
		root.addView(m_textDebug, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		m_textEntry = new EditText(this);
		m_textEntry.setSingleLine(true);
		m_textEntry.setHint(R.string.HERO_NAME);
		// The length filter caps the typed name at Global.m_HeroNameLimit characters.
		m_textEntry.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Global.m_HeroNameLimit) });
		m_textEntry.setImeOptions(EditorInfo.IME_ACTION_DONE);
		m_textEntry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			// Any editor action, not only Done, ends the entry.
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { textEntryDone(); return true; }
		});
		m_textEntry.setVisibility(View.GONE);
		root.addView(m_textEntry, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		setContentView(root);

		// The upper-cased store name must match a constant of NMALib.Store, or valueOf throws
		// IllegalArgumentException.
		NMALib.init(getPackageName(), NMALib.Store.valueOf(getStoreName().toUpperCase()), this, m_bannerLayout, false);
		IAPManagerGame.onCreate(this);
		if (!IS_GOOGLE_HUMBLE_BUNDLE) // the bundle sets up no store (IAPManagerGame.onCreate)
			IAPManagerGame.GetPricingInfo();
		if (IS_TMOB3PG)
			new Thread(new Runnable() { public void run() { PQ2_OTP.pricing(); } }).start();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// m_bannerLayout is null here when startGame has not run yet, such as while the installer
		// is still working.
		IAPManagerGame.onStart(m_bannerLayout);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		IAPManagerGame.onResume();
		// This acts only after an onPause that paused the view; before startGame, m_view is null
		// and only the store hook runs.
		if (m_view != null && m_view.m_paused)
		{
			// The GL context went with the pause: textures are reloaded once the surface is back
			TextureManager.RELOAD_TEX = true;
			Global.renderer_ready = false;
			m_view.m_paused = false;
			m_view.onResume();
			MusicManager.GetInstance().resumeMusic();
			MusicManager.GetInstanceVO().resumeMusic();
			PQ2.UnPause();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		IAPManagerGame.onPause();
		// When m_bDontPause is set, as during a purchase request, the game, music and view keep
		// running.
		if (!m_bDontPause && m_view != null)
		{
			PQ2.Pause();
			// The open state of the hero-name field is saved before it is hidden, so the field can
			// be shown again later.
			TE_WasOpen = m_textEntry.getVisibility() == View.VISIBLE;
			if (TE_WasOpen)
				showTextEntry(false);
			MusicManager.GetInstance().pauseMusic();
			MusicManager.GetInstanceVO().pauseMusic();
			// Setting m_paused is what lets the next onResume undo this pause.
			m_view.m_paused = true;
			m_view.onPause();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		IAPManagerGame.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		IAPManagerGame.onDestroy();
		SocialAPI.stopFlurry(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		IAPManagerGame.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is always consumed, even when the handler throws; the trace is printed and the
		// activity's default back handling never runs. Other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			try
			{
				SageInterface.xHandleKey(SageInterface.BACK_BUTTON);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
