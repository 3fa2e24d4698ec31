/*
 * Holds the game's shared static state and helpers: the activity, GL view and renderer, screen
 * geometry, settings flags, and a queue of per-tick functions that TickContinuous runs until each
 * one reports it is finished. Purchases are kept as a bit mask (m_dem) whose bit positions come
 * from classMap. Call initClassMap before loadPurchData, setDem or unSetDemID, and set
 * m_PQ2Activity before any method that touches preferences. The mask is written both to
 * SharedPreferences and to a private backup file, so loadPurchData can restore bits missing from
 * the preferences. The same preferences hold the play-time total, a one-shot room-logging flag and
 * the rating-prompt counters that tryRate reads; the rest are smaller helpers for random numbers,
 * stream strings, byte parsing, bitmaps, particles and reflection.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SplinePathDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.ContinuousFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;
import com.crashlytics.android.Crashlytics;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.zip.CRC32;

import javax.microedition.khronos.opengles.GL10;

public class Global {
    //SET THE STUFF BELOW TO EQUAL FALSE FOR COMMERICAL (SHIPPING) BUILD
    public static final boolean ENABLE_DEBUG_LOGGING = false;
    public static final boolean ENABLE_FLURRY = false;
    public static final boolean ENABLE_DRM = false;



    /**
     * Four 4-byte floats per colour give 16 bytes; a UV pair is two floats, so 8 bytes.
     */
    public static final int SIZEOF_COLOR = 4 * 4;
    public static final int SIZEOF_UV = 2 * 4;
    public static final int SIZEOF_VERTEX2 = 12;
    public static final int SIZEOF_VERTEX3 = 3 * 4;
    public static CRC32 crc_builder;
    /**
     * 5/3 matches the default 800x480 resolution below, since 800 / 480 is about 1.667.
     */
    public static final float ASPECT_RATIO = 5 / 3.0f;//a w/h
    public static final float ASPECT_RATIO_INV = 3 / 5.0f;//a w^-1/h^-1
    public static int RES_W = 800;
    public static int RES_H = 480;

    public static Display m_display;
    public static int m_width;
    public static int m_height;
    public static float m_screen_offset_x;
    public static float m_screen_offset_y;

    /**
     * Each call invokes every queued function with the elapsed milliseconds and drops those that
     * return true.
     */
    public static void TickContinuous(long msecs) {
        if (contFuncs.size() != 0) {
            for (int i = 0; i < contFuncs.size(); ++i) {
                try
                {
                    // After a removal, i is decremented so the element that shifted into slot i is
                    // not skipped on the next pass.
                    if (contFuncs.get(i).invoke(msecs)) {
                        contFuncs.remove(i--);
                    }
                }
                catch (Exception e)
                {
                    // An exception is reported to Crashlytics but the function stays queued, so it
                    // will be invoked again next tick.
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * The GL_TRIANGLES type has no shared vertices, so each quad takes six vertices (two triangles
     * of three).
     */
    public static final int NUM_OF_QUAD_VERTICES = 6;
    public static final int GL_QUAD_TYPE = GL10.GL_TRIANGLES;
    public static final int QUAD_V0 = 0;
    public static final int QUAD_V1 = 1;
    public static final int QUAD_V2 = 2;
    public static final int QUAD_V3 = 3;
    public static final int QUAD_V4 = 4;
    public static final int QUAD_V5 = 5;
    /*
    The quad is drawn as two triangles:
    Standard: 012|021
    v0   v1
         v2 (v3) v5
   			   v4
     */


    public static final String VERSION_NUMBER = "1.0.1";

    /**
     * Filled by QueueContinuous and emptied by UnqueueContinuous or by TickContinuous when a
     * function returns true.
     */
    public static ArrayList<ContinuousFunc> contFuncs = new ArrayList<ContinuousFunc>();

    public static PuzzleQuest2 m_PQ2Activity = null;
    public static android.content.Context m_context;
    public static android.app.Activity m_activity;
    public static PuzzleQuestGLView.PuzzleQuestRenderer m_renderer;
    public static PuzzleQuestGLView m_PQ2GLView;
    public static ArrayList<Runnable> m_loads = null;
    public static GL10 gl;
    public static boolean renderer_ready;
    public static ArrayList<String> rooms;
    public static boolean m_GoogleDRM = false;
    public static boolean m_NamcoDRM = false;
    public static int m_HeroNameLimit = 8;
    public static final String DRM_URL = "http://drm.example/androiddrm.php";
    public static final String MNG_URL = "market://search?q=\"Example Studio\"";
    public static final String SOCIAL_FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public static final int DEFAULT_GRACERUNS_GOOGLE = 5;
    public static final int STARTING_GRACERUNS = 100;

    //Map from class name to its bit in the purchase mask
    private static HashMap<String, Integer> classMap = null;
    private static final String All_Classes = "ALL";
    private static final String T_Class = "Inquisitor";
    private static final String S_Class = "WarMage";
    private static final String B_Class = "Barbarian";
    private static final String A_Class = "Assassin";

    //Bit mask of purchased classes
    private static int m_dem = 0;
    /**
     * Rating-prompt counter: incrementRateCount raises it, tryRate needs it at 3 or more and
     * resets it to 0 when the prompt is shown.
     */
    private static int m_RT = 0;
    private static String RT_KEY = "PQ2_RT";
    /**
     * Millisecond time of the last savePurch; tryRestoreTransactions compares its day number with
     * today's.
     */
    private static long m_TS = 0;
    private static final String PQ_PREFS = "PQ2_PREFS";
    private static final String PURCH_KEY = "PQ2_PURCHS";
    private static final String DEM_BACKUP_FILE = "PQ2_PURCHS.BKP";
    private static final String INST_KEY = "PQ2_INST";
    private static final String TS_KEY = "PQ2_TS";
    private static boolean m_inst = false;
    /**
     * Millisecond time written by setRestoreTime; getRestoreTime reloads it from preferences
     * instead of trusting this copy.
     */
    private static long m_URTT = 0;
    private static String URTT_KEY = "PQ2_URTT";

    /**
     * Only read by getCompVal; with these values it returns (3 + 4) * 2 = 14.
     */
    private static int LComp = 3;
    private static int RComp = 4;
    private static int CompMod = 2;

    public static boolean dualscreen;

    public static boolean HIDE_DIALOG = false;

    //Connectivity
    static ConnectivityManager connMgr = null;
    static NetworkInfo[] netInfo = null;

    //Time Played Vars
    private static long TIME_PLAYED = 0;
    private static long START_TIME = 0;

    public static final String PREFNAME_DATA = "GRACERUNS";

    public static boolean LOG_TIME = false;
    private static String TP_KEY = "PQ2_TP";

    //Rooms Explored vars
    private static boolean LOG_ROOM = true;
    private static String LR_KEY = "PQ2_LR";

    //Rating variables
    private static long m_RC = 0;
    private static String RC_KEY = "PQ2_RC";
    private static boolean m_RD = true;
    private static String RD_KEY = "PQ2_RD";

    public static boolean music_on = true;
    public static boolean sfx_on = true;
    /**
     * Delay in msecs before hint arrows are displayed.
     */
    public static int hintarrowdelay = 5000;
    public static boolean questHelper = true;

    public static boolean vibration = true;

    public static boolean is_demo = false;

    //Support no network mode to run demo.
    public static boolean no_network_mode = false;

    public static int index = -1;

    public static Random rand = new Random();

    public static boolean TUTORIALS_ON = false;

    /**
     * Max unsigned 16bit integer
     */
    public static int npos = 65535;


    //Classes we support
    public static final int CLASSMAP_KEY_T_CLASS = 0;
    /**
     * These values are bit positions in m_dem, not counts; bit 4 (ALL) counts as owning every
     * class in the checks below.
     */
    public static final int CLASSMAP_KEY_S_CLASS = 1;
    public static final int CLASSMAP_KEY_B_CLASS = 2;
    public static final int CLASSMAP_KEY_A_CLASS = 3;
    public static final int CLASSMAP_KEY_ALL = 4;

    //Returns 3 if any purchase was made, 2 otherwise
    public static int checkDemo() {
        // Any set bit, even one class, gives 3; tryRate relies on this by testing checkDemo() % 2
        // != 0.
        return m_dem != 0 ? 3 : 2;
    }

    public static int getCompVal() {
        return (LComp + RComp) * CompMod;
    }

    public static void saveInstalled() {
        // Only writes the flag; m_inst is read back solely in loadPurchData, so hasBeenInstalled
        // reflects the new value after the next load.
        SharedPreferences prefs = m_PQ2Activity.getSharedPreferences(PQ_PREFS, 0);

        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean(INST_KEY, true);

            editor.commit();
        }
    }

    public static boolean hasBeenInstalled() {
        return m_inst;
    }

    /**
     * Persists the mask twice, in preferences along with a fresh time stamp and in the private
     * backup file, so that loadPurchData can recover bits if either copy loses them.
     */
    public static void savePurch() {

        PQ2.s_bUpdateAdLevel = true;

        Log.i("DEBUGGING_IAP", "!!!*** Save Purchases");

        SharedPreferences prefs = m_PQ2Activity.getSharedPreferences(PQ_PREFS, 0);

        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();

            Calendar cal = Calendar.getInstance();

            //Immediately increment time stamp in case the user kills the app before leaving shop
            m_TS = cal.getTimeInMillis();

            editor.putInt(PURCH_KEY, m_dem);
            editor.putLong(TS_KEY, m_TS);

            editor.commit();

            Log.i("DEBUGGING_IAP", "!!!*** Save Purchases Demo: " + m_dem);
        }

        try {
            // A failure here is only logged; the preference copy written above still holds the
            // mask.
            OutputStream outstr = m_PQ2Activity.openFileOutput(DEM_BACKUP_FILE, android.content.Context.MODE_PRIVATE);

            DataOutputStream dos = new DataOutputStream(outstr);

            dos.writeInt(m_dem);

            dos.close();

            outstr.close();
        } catch (Exception e) {
            Log.d("DEBUG_TAG", "Could not write backup data");
            e.printStackTrace();
        }
    }

    /**
     * The checks run on whole days since the epoch, so for example m_TS of 0 (never saved) gives a
     * huge difference and forces a restore.
     */
    public static void tryRestoreTransactions() {
        //Think about 10 days
        long prev = convertToDays(m_TS);
        long now = convertToDays(Calendar.getInstance().getTimeInMillis());

        long day_diff = now - prev;
        //If there have been 10 days, or the device time has changed negatively......
        if ((day_diff < 0 || day_diff >= 10) && PuzzleQuest2.IAP_SUPPORTED) {
            //Kill the dialog!
            HIDE_DIALOG = true;

            //Force the restore  to happen
            PuzzleQuest2.m_bRestoreForcedByUser = true;

            // The restore call is made only for the Google or Samsung flags and not for the
            // humble-bundle flag; the other flags only set the two booleans above.
            if ((PuzzleQuest2.IS_GOOGLE || PuzzleQuest2.IS_SAMSUNG) && !PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE)
                IAPManagerGame.checkProductsState(true);
        }
    }

    /**
     * Loads every persisted counter, then merges the backup file into the mask. The merge needs
     * classMap, because a null classMap throws inside the try and is reported only as a read
     * failure.
     */
    public static void loadPurchData() {
        PQ2.s_bUpdateAdLevel = true;
        SharedPreferences prefs = m_PQ2Activity.getSharedPreferences(PQ_PREFS, 0);

        if (prefs != null) {
            m_RT = prefs.getInt(RT_KEY, 0);
            m_TS = prefs.getLong(TS_KEY, 0);
            m_inst = prefs.getBoolean(INST_KEY, false);
            TIME_PLAYED = prefs.getLong(TP_KEY, 0);
            LOG_ROOM = prefs.getBoolean(LR_KEY, true);
            m_RC = prefs.getLong(RC_KEY, 0);
            m_dem = prefs.getInt(PURCH_KEY, 0);
            m_RD = prefs.getBoolean(RD_KEY, true);
        }

        try {
            InputStream instrRaw = m_PQ2Activity.openFileInput(DEM_BACKUP_FILE);

            DataInputStream dis = new DataInputStream(instrRaw);

            boolean updatestuff = false;

            // The backup holds one int; an empty file leaves the mask as the preferences had it.
            if (dis.available() > 0) {
                int temp = dis.readInt();

                for (String key : classMap.keySet()) {
                    int val = classMap.get(key);

                    // For each mapped bit, t_dem is the preference copy and a_dem the backup; bits
                    // are only ever added here, never cleared. For example, prefs 0b00001 and
                    // backup 0b01001 become 0b01001.
                    int t_dem = (m_dem >> val) & 1;
                    int a_dem = (temp >> val) & 1;
                    //Restore bits present in the backup but missing from the preferences
                    if (a_dem > 0 && t_dem <= 0) {
                        m_dem = m_dem | (1 << val);
                        updatestuff = true;
                    }
                }
            }

            //Close
            dis.close();
            instrRaw.close();

            //Write to preference if we updated a demo.
            if (updatestuff) {
                // Rewrites both copies so the preferences now match the merged mask.
                savePurch();
            }


        } catch (Exception e) {
            Log.d("DEBUG_TAG", "Could not read backup data");
            e.printStackTrace();
        }

        // For either flag tested here the mask is forced regardless of what was loaded.
        // getDemSeed() - 12 is 15, which sets bits 0 to 3 and leaves bit 4 clear. m_RT becomes 15
        // % 3 = 0 and is then raised to 1 and saved by incrementRateCount, so the first assignment
        // of 15 has no lasting effect.
        if( PuzzleQuest2.IS_AMAZON || PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE )
        {
            m_RT = 15;
            m_dem = getDemSeed() - 12;
            m_RT = m_dem % 3;
            incrementRateCount(m_PQ2Activity);
        }

    }

    public static boolean isEmulator(){
        String brand = "android_id";

        return brand == null || brand.equals("9774D56D682E549C");
    }

    /**
     * Maps a product id to a class bit by scanning product slots 0 to 4 through getPID and
     * getPIDKey, then ORs that bit into the mask; nothing is persisted until savePurch is called.
     */
    public static void setDem(String id) {
        PQ2.s_bUpdateAdLevel = true;

        Log.i("DEBUGGING", "!!!*** Set Dem: " + id);
        int pos = 0;

        //Find the index
        for (int j = 0; j < 5; ++j) {

            Log.i("DEBUGGING_IAP", "!!!*** Check Dem: " + m_PQ2Activity.getPID(j));

            if (id.equalsIgnoreCase(m_PQ2Activity.getPID(j))) {
                String key = getPIDKey(j);
                pos = (Integer) classMap.get(key);
                Log.i("DEBUGGING_IAP", "!!!*** Found Dem: " + key);
                Log.i("DEBUGGING_IAP", "!!!*** Found Key: " + pos);
                break;
            }
        }

        // For example, slot 2 maps to Barbarian, bit 2, so lhs is 4 and m_dem gains 0b00100.
        int lhs = 1 << pos;
        m_dem = m_dem | lhs;

        Log.i("DEBUGGING", "!!!*** New Dem: " + m_dem);
    }

    /**
     * Clears every purchase bit in memory only; savePurch must be called to persist it.
     */
    public static void unSetDem() {
        PQ2.s_bUpdateAdLevel = true;
        m_dem = 0;
    }

    /**
     * Inverse of setDem: the same slot lookup picks the bit, and ANDing with its complement clears
     * just that bit.
     */
    public static void unSetDemID(String id) {
        PQ2.s_bUpdateAdLevel = true;
        int pos = 0;

        //Find the index
        for (int j = 0; j < 5; ++j) {
            if (id.equalsIgnoreCase(m_PQ2Activity.getPID(j))) {
                String key = getPIDKey(j);
                pos = (Integer) classMap.get(key);
                break;
            }
        }

        int lhs = 1 << pos;
        int not = ~lhs;
        m_dem = m_dem & not;
    }


    /**
     * Returns 3 when everything is owned, either through bit 4 or through all four class bits 0 to
     * 3, and 2 otherwise. For example, a mask of 15 returns 3, and a mask of 0b0111 returns 2.
     */
    public static int IsDemo() {
        //Advance check
        if (((m_dem >> 4) & 1) > 0)
            return 3;
        else {
            int check = 0;

            //All except all vars
            for (int b = 0; b < 4; ++b) {
                if (((m_dem >> b) & 1) > 0) ++check;
            }

            return check == 4 ? 3 : 2;
        }
    }

    public static void UpdateIsDemo() {
    }

    public static int isCurDemo() {
        // Note the inverted sense from IsDemo: here 2 means the active hero's class is owned and 3
        // means it is not.
        if (classMap == null) return 3;

        //Advance check
        if (((m_dem >> 4) & 1) > 0)
            return 2;
        else {
            Hero h = HeroManager.GetActiveHero();

            //Find the caraterer
            Integer p = classMap.get(h.class_);

            if (p == null) return 3;
            else {
                int lhs = 1 << p;

                return (m_dem & lhs) > 0 ? 2 : 3;
            }
        }
    }

    /**
     * cls is a bit position such as CLASSMAP_KEY_B_CLASS. It returns 2 when that bit or bit 4 is
     * set, and 3 otherwise.
     */
    public static int isThisDemo(int cls) {
        //Advance check
        if (((m_dem >> 4) & 1) > 0) return 2;

        int lhs = 1 << cls;

        return (m_dem & lhs) > 0 ? 2 : 3;
    }

    private static int getDemSeed() {
        return 27;
    }

    public static void initClassMap() {
        classMap = new HashMap<String, Integer>();
        classMap.put(All_Classes, CLASSMAP_KEY_ALL);
        classMap.put(A_Class, CLASSMAP_KEY_A_CLASS);
        classMap.put(B_Class, CLASSMAP_KEY_B_CLASS);
        classMap.put(S_Class, CLASSMAP_KEY_S_CLASS);
        classMap.put(T_Class, CLASSMAP_KEY_T_CLASS);
    }

    /**
     * Translates a product slot into a classMap key: slot 0 is ALL, then 1 to 4 run Assassin,
     * Barbarian, WarMage, Inquisitor, which is the reverse of their bit order. Any other slot
     * returns an empty string.
     */
    public static String getPIDKey(int pos) {
        String key = "";
        switch (pos) {
            case 0:
                key = All_Classes;
                break;
            case 1:
                key = A_Class;
                break;
            case 2:
                key = B_Class;
                break;
            case 3:
                key = S_Class;
                break;
            case 4:
                key = T_Class;
                break;
        }

        return key;
    }

    /**
     * Integer division truncates at each step, so these return whole units since the epoch, and
     * day boundaries fall on UTC midnights.
     */
    private static long convertToDays(long time) {
        return time / 1000 / 60 / 60 / 24;
    }

    private static long convertToHours(long time) {
        return time / 1000 / 60 / 60;
    }

    private static long convertToMinutes(long time) {
        return time / 1000 / 60;
    }

    private static long convertToSeconds(long time) {
        return time / 1000;
    }

    private static long convertFromDays(long time) {
        return time * 24 * 60 * 60 * 1000;
    }

    private static long convertFromHours(long time) {
        return time * 60 * 60 * 1000;
    }

    private static long convertFromMinutes(long time) {
        return time * 60 * 1000;
    }

    /**
     * Stamps the current time so getRestoreTime can measure hours since it.
     */
    public static void setRestoreTime() {
        SharedPreferences prefs = m_PQ2Activity.getSharedPreferences(PQ_PREFS, 0);

        Calendar cal = Calendar.getInstance();

        m_URTT = cal.getTimeInMillis();

        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(URTT_KEY, m_URTT);
            editor.commit();
        }
    }

    /**
     * Returns whole hours elapsed since setRestoreTime, or -1 if none was ever saved. For example,
     * 90 minutes ago gives 1.
     */
    public static long getRestoreTime() {

        //Get value, assume -1 in error
        m_URTT = m_PQ2Activity.getSharedPreferences(PQ_PREFS, 0).getLong(URTT_KEY, -1);

        if (m_URTT >= 0) {
            //Calculate the hours between saved and restored time
            long now = Calendar.getInstance().getTimeInMillis();
            return convertToHours(now - m_URTT);

        } else {
            return -1;
        }
    }

    /**
     * Uptime-based, so a device clock change does not affect the measured span; pair it with
     * endTimeLog to add the span to TIME_PLAYED.
     */
    public static void startTimeLog() {
        START_TIME = SystemClock.uptimeMillis();
    }

    public static void endTimeLog() {
        long diff = SystemClock.uptimeMillis() - START_TIME;
        incrementTimeLog(diff);
    }

    public static void incrementTimeLog(long val) {
        TIME_PLAYED += val;
    }

    public static void setTimeLog(long val) {
        TIME_PLAYED = val;
    }

    public static long getTimeLog() {
        return TIME_PLAYED;
    }

    /**
     * Only the in-memory total is kept by the time-log methods; this is the step that persists it.
     */
    public static void saveTimePlayed(PuzzleQuest2 p) {
        if (p != null) {
            SharedPreferences prefs = p.getSharedPreferences(PQ_PREFS, Context.MODE_PRIVATE);

            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();

                editor.putLong(TP_KEY, TIME_PLAYED);

                editor.commit();
            }
        }
    }

    /**
     * Splits TIME_PLAYED by subtracting each whole unit before taking the next. For example,
     * 90,061,000 ms gives 1 day, leaving 3,661,000, then 1 hour, leaving 61,000, then 1 minute and
     * 1 second.
     */
    public static String getTimeLogString() {

        long temp = TIME_PLAYED;

        long days = convertToDays(temp);
        temp -= convertFromDays(days);

        long hours = convertToHours(temp);
        temp -= convertFromHours(hours);

        long min = convertToMinutes(temp);
        temp -= convertFromMinutes(min);

        long sec = convertToSeconds(temp);

        String str = days + " Days, ";
        str += hours + " Hours, ";
        str += min + " Minutes, ";
        str += sec + " Seconds";

        return str;
    }

    /**
     * Upper bounds are inclusive and tested in order, so exactly 5 minutes is "0 to 5" and 7
     * minutes is "5 to 10".
     */
    public static String getTimeLogInterval() {

        long min = convertToMinutes(TIME_PLAYED);

        if (min <= 5) return "0 to 5 Minutes";
        if (min <= 10) return "5 to 10 Minutes";
        if (min <= 15) return "10 to 15 Minutes";
        if (min <= 20) return "15 to 20 Minutes";
        if (min <= 25) return "20 to 25 Minutes";
        if (min <= 30) return "25 to 30 Minutes";
        if (min <= 60) return "30 to 60 Minutes";

        return "60 Minutes +";
    }

    /**
     * Logs at most once across launches: the flag is cleared and saved, and loadPurchData reads it
     * back as false.
     */
    public static void logRoom() {
        if (LOG_ROOM) {
            PuzzleQuest2.logRoom();
            LOG_ROOM = false;
            //Update on startup
            SharedPreferences prefs = m_PQ2Activity.getSharedPreferences(PQ_PREFS, Context.MODE_PRIVATE);

            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();

                editor.putBoolean(LR_KEY, LOG_ROOM);

                editor.commit();
            }
        }


    }

    /**
     * Once saved as false, m_RD makes tryRate skip the prompt on every later launch.
     */
    private static void disableRate(PuzzleQuest2 p) {
        m_RD = false;

        SharedPreferences prefs = p.getSharedPreferences(PQ_PREFS, Context.MODE_PRIVATE);

        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean(RD_KEY, m_RD);

            editor.commit();
        }
    }

    /**
     * "Later" leaves rating enabled.
     */
    private static class RateClick implements DialogInterface.OnClickListener {
        /**
         * Set by showRate before the dialog is shown; onClick uses it for preferences and to start
         * the store activity.
         */
        PuzzleQuest2 activity = null;

        @Override
        public void onClick(DialogInterface dialog, int btn) {
            dialog.dismiss();

            switch (btn) {
                //Yes
                case DialogInterface.BUTTON_POSITIVE:
                    SocialAPI.logEvent("Market Rating", "Rating Choice", "Rate");
                    Global.disableRate(activity);

                    //Move to the market place
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent in = new Intent(Intent.ACTION_VIEW, uri);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(in);
                    break;

                //Later
                case DialogInterface.BUTTON_NEUTRAL:
                    SocialAPI.logEvent("Market Rating", "Rating Choice", "Later");
                    break;

                //No
                case DialogInterface.BUTTON_NEGATIVE:
                    SocialAPI.logEvent("Market Rating", "Rating Choice", "Do Not Rate");
                    Global.disableRate(activity);
                    break;
            }
        }
    }

    /**
     * One RateClick instance serves all three buttons and tells them apart by the button id.
     */
    private static void showRate(PuzzleQuest2 p) {
        AlertDialog alerted = new AlertDialog.Builder(p).create();
        alerted.setTitle("Rate Puzzle Quest 2");
        alerted.setMessage("Let us know what you think.");

        RateClick rc = new RateClick();
        rc.activity = p;
        alerted.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", rc);
        alerted.setButton(DialogInterface.BUTTON_NEUTRAL, "Ask Me Later", rc);
        alerted.setButton(DialogInterface.BUTTON_NEGATIVE, "No", rc);
        alerted.show();
    }

    /**
     * Shows the prompt only if a purchase bit is set, rating is still enabled, the counter has
     * reached 3, and at least one calendar day has passed since the last prompt.
     */
    public static void tryRate(PuzzleQuest2 p) {
        if (checkDemo() % 2 != 0 && m_RD && m_RT >= 3) {
            //Grab start of day for compare
            long prev = convertToDays(m_RC);
            long now = convertToDays(Calendar.getInstance().getTimeInMillis());

            long day_diff = now - prev;

            //Open after one day, or if the device time went backwards
            if (day_diff < 0 || day_diff >= 1) {
                // The counter and time stamp are reset and saved before the dialog opens, so a
                // dismissed dialog still waits for three more increments and a new day.
                m_RT = 0;
                m_RC = Calendar.getInstance().getTimeInMillis();

                SharedPreferences prefs = p.getSharedPreferences(PQ_PREFS, Context.MODE_PRIVATE);

                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();

                    //Edit
                    editor.putInt(RT_KEY, m_RT);
                    editor.putLong(RC_KEY, m_RC);

                    editor.commit();
                }

                showRate(p);
            }
        }
    }

    public static void incrementRateCount(Activity p) {
        m_RT += 1;

        SharedPreferences prefs = p.getSharedPreferences(PQ_PREFS, Context.MODE_PRIVATE);

        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt(RT_KEY, m_RT);

            editor.commit();
        }
    }


    //Debug logging is disabled in this build
    public static final void DPRINT(String message) {
    }

    public static final void WPRINT(String message) {
    }


    public static final void EPRINT(String message) {
    }

    public static void WRITELINE(String format, Object... params) {
    }


    public static int GetScreenWidth() {
        return AssetManager.VIRTUAL_WIDTH;
    }

    public static int GetScreenHeight() {
        return AssetManager.VIRTUAL_HEIGHT;
    }

    /**
     * Returns corners in the order (x1,y1), (x2,y1), (x1,y2), (x2,y2). In dual-screen mode both y
     * values move down by half of m_height; for example, with m_height 960, y1 10 becomes 490.
     */
    public static Vector2[] AASoloSpriteNoScale(float x1, float y1, float width, float height) {
        float x2 = x1 + width;
        float y2 = y1 + height;

        //If dualscreen, remap y positions
        if (Global.dualscreen) {
            y1 += Global.m_height / 2;
            y2 += Global.m_height / 2;
        }

        return new Vector2[]{new Vector2(x1, y1),
                new Vector2(x2, y1),
                new Vector2(x1, y2),
                new Vector2(x2, y2)};
    }

    /**
     * Same corner order as AASoloSpriteNoScale but never shifted, for sprites that stay on the
     * first half in dual-screen mode.
     */
    public static Vector2[] AASoloSpriteNoScaleUpperScreen(float x1, float y1, float width, float height) {
        float x2 = x1 + width;
        float y2 = y1 + height;

        return new Vector2[]{new Vector2(x1, y1),
                new Vector2(x2, y1),
                new Vector2(x1, y2),
                new Vector2(x2, y2)};
    }


    public static int GetScreenOffset() {
        return 0;
    }

    /*================================================================================
                                    Miscellaneous utilities
================================================================================*/
    // Bool helpers
    public static boolean INRANGE(int f, int r, int l) {
        // Inclusive at both ends: INRANGE(5, 1, 5) is true and INRANGE(0, 1, 5) is false.
        return (f >= r && f <= l);
    }

    public static boolean INRANGE(long f, long r, long l) {
        return (f >= r && f <= l);
    }

    public static boolean IsOpen(SCREENS.MenuLabel label) {
        // Get is only called when RawGet has returned true, because && stops at the first false.
        return SCREENS.RawGet(label) && SCREENS.Get(label).IsOpen();
    }

    public static void ShowBackdropMenu() {
        // Skipped while either the backdrop or the world map is already open; MoveToBack keeps the
        // opened backdrop behind other menus.
        if (!Global.IsOpen(SCREENS.MenuLabel.BACKDROP) && !Global.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
            //Open it up
            SCREENS.BackdropMenu().Open();
            SCREENS.BackdropMenu().MoveToBack();
        }
    }

    public static void HideBackdropMenu() {
        if (IsOpen(SCREENS.MenuLabel.BACKDROP)) {
            //Close
            SCREENS.Close(SCREENS.MenuLabel.BACKDROP);
        }
    }

    public static void QueueContinuous(ContinuousFunc func) {
        contFuncs.add(func);
    }

    public static void UnqueueContinuous(ContinuousFunc func) {
        contFuncs.remove(func);
    }

    /**
     * Only logs an error; execution continues even when b is false.
     */
    public static void SAGE_ASSERT(boolean b, String text) {
        if (!b)
            Log.e("SAGE_ASSERT", text);
    }

    public static int PlayerToUser(int pid) {
        // Ids 1 to 4 pass through unchanged; anything else, including 0, maps to -1.
        if (pid <= 0 || pid >= 5) return -1;
        return pid;
    }

    public static void AddRumble(int player, float val, int ms) {
        // Only player 1 vibrates and only when the vibration setting is on; val does not affect
        // the vibration.
        if (player == 1 && vibration) {
            Vibrator p = (Vibrator) m_PQ2Activity.getSystemService(Context.VIBRATOR_SERVICE);
            p.vibrate(ms);
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when there is no activity.
     * The manager and list are cached in the static fields as a side effect.
     */
    public static boolean hasConnection() {
        if (m_PQ2Activity != null) {
            connMgr = (ConnectivityManager) m_PQ2Activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            Global.netInfo = connMgr.getAllNetworkInfo();

            for (NetworkInfo info : netInfo) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }

        }


        return false;
    }

    /*================================================================================
            Randomization.
================================================================================*/
    public static int Random(int _bound) {
        //Make the random bound
        return _bound <= 0 ? 0 : rand.nextInt(_bound);
    }

    public static float Random(float _bound) {
        return _bound <= 0.0f ? 0.0f : rand.nextFloat() * _bound;
    }

    /**
     * :: FLOAT VERSION FOR STRINGS
     */
    public static float StringToFloat(String str) {
        return Float.parseFloat(str);
    }

    /**
     * Random in range [f,l).
     */
    public static int Random(int f, int l) {
        // The range is [f, l); when l <= f the inner bound is zero or less, so the result is f.
        return Random(l - f) + f;
    }


    public static float Random(float f, float l) {
        // Scales a [0,1) double into [f, l). For example, Random(2f, 4f) with 0.5 drawn gives 3.
        return ((float) Random() * (l - f)) + f;
    }

    public static double Random() {
        return rand.nextDouble();
    }

    /**
     * Reads an int length and then that many bytes in the platform default charset. A length of 0
     * yields null, so an empty string written by writeString comes back as null.
     */
    public static String readString(DataInputStream is) throws IOException {
        int len = is.readInt();
        String ret = null;

        if (len != 0) {
            byte[] buffer = new byte[len];

            is.readFully(buffer, 0, len);

            ret = new String(buffer);
        }

        return ret;
    }

    public static void writeString(DataOutputStream os, String str) throws IOException {
        // Null and empty both write only a zero length, which readString turns into null.
        if (str == null || "".equals(str)) {
            //Length is 0
            os.writeInt(0);
        } else {
            byte[] buffer = str.getBytes();
            int len = buffer.length;

            //Write to stream
            os.writeInt(len);
            os.write(buffer, 0, len);
        }
    }

    public static Bitmap getImage(String fn) {
        if (fn == null) return null;

        Bitmap bitmap = null;

        //Load with normal loader
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // These names load at ARGB_8888 (4 bytes per pixel); all others use ARGB_4444 (2 bytes per
        // pixel) to halve memory.
        if (fn.contains("23147790666363168") || fn.contains("8664952610063874378") || fn.contains("8668057772631159161"))
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        else
            opts.inPreferredConfig = Bitmap.Config.ARGB_4444;

        try {
            byte[] buffer = ResourceManager.getResource("Image/" + fn);
            if (buffer != null)
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opts);
        } catch (Exception e) {
            Global.DPRINT("BitmapFactory Exception: " + e);

            // The retry repeats the same load once; an exception from it propagates to the caller.
            byte[] buffer = ResourceManager.getResource("Image/" + fn);
            if (buffer != null)
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opts);
        }
        return bitmap;
    }


    public static ParticleDescription CloneDescription(String name) {
        // The resource is looked up by name in the XML asset store, and the cast fails if that
        // name is a different resource type.
        return (ParticleDescription) AssetManager.xml_assets.GetResource(IResourceType.ParticaDescription, null, name);
    }

    //Function to grab a spline path description based on file name
    public static SplinePathDescription CloneSplinePath(String name) {
        //Grab a spline path description resource
        return (SplinePathDescription) AssetManager.xml_assets.GetResource(IResourceType.SplinePath, null, name);
    }

    //Helper function to attached particles to a game object
    public static ParticleSystem AttachParticles(GameObject obj, String particle_name) {
        // Both shorter overloads delegate to the five-argument form with zero offsets.
        return AttachParticles(obj, particle_name, 0, 0, 0);
    }

    public static ParticleSystem AttachParticles(GameObject obj, String particle_name, int x, int y) {
        return AttachParticles(obj, particle_name, x, y, 0);
    }

    /**
     * When no particle system can be created it returns null without touching obj; otherwise the
     * system is attached at (x, y, z) and returned.
     */
    public static ParticleSystem AttachParticles(GameObject obj, String particle_name, int x, int y, int z) {
        //Get the Particle Description from the XML Manager
        final ParticleDescription desc = (ParticleDescription) AssetManager.xml_assets.GetResource(IResourceType.ParticaDescription, null, particle_name);

        //Make the description into a Particle System
        ParticleSystem system = cParticleRenderer.CreateParticleSystem(desc);

        //Make sure we got the particle system
        if (system == null) {
            //Error handling
            Global.WRITELINE("Unabled to find particle system: " + particle_name);
            //return null value
            return null;
        }

        //Add this System to the given parent
        obj.AddParticlesPos(system, x, y, z);

        return system;
    }

    public static ParticleSystem AttachParticles(GameObject obj, String particle_name, Point p) {
        return AttachParticles(obj, particle_name, p.x, p.y, 0);
    }

    /**
     * Unlike AttachParticles, the description is supplied by the caller and only a null
     * description is checked.
     */
    public static ParticleSystem AttachSpellParticles(GameObject obj, Vector3 vec, ParticleDescription desc) {
        ParticleSystem system = null;

        //Make sure we got the particle description
        if (desc == null) {
            return null;
        }

        //Make the description into a Particle System
        system = cParticleRenderer.CreateParticleSystem(desc);

        //Add this System to the given parent
        obj.AddParticlesPos(system, vec.x, vec.y, vec.z);

        return system;
    }

    /**
     * Null or empty text returns 0. The shared CRC32 is created lazily and reset before each use,
     * so earlier input never carries over.
     */
    public static long CRC32Make(String text) {
        if (text == null || text.length() == 0) return 0;
        if (crc_builder == null) crc_builder = new CRC32();
        crc_builder.reset();
        crc_builder.update(text.getBytes());
        return crc_builder.getValue();
    }

    /**
     * Writes to the root of external storage; any failure is passed to DPRINT, which discards it,
     * so the caller gets no sign of an error.
     */
    public static void saveFileExternal(String filename, final byte[] array) {
        try { //Access card
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();

            Global.DPRINT("AppUtil.saveFileExternal: SAVING filename=" + filename + " path=" + path + " size=" + array.length);

            File file = new File(path, filename);
            FileOutputStream myOutWriter = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(myOutWriter);
            bos.write(array, 0, array.length);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            Global.DPRINT("AppUtil.saveFileExternal: ERROR saving filename=" + filename + " size=" + array.length + " e=" + e.toString());
        }
    }

    public static float parseFloat(byte[] b, int offset) {
        // Little-endian: byte 0 is the lowest. The mask after each shift removes the sign
        // extension of negative bytes; for example, byte 0xFF at offset 0 becomes 0xFF and not -1.
        int i = b[offset + 0] << 0 & 0xff |
                b[offset + 1] << 8 & 0xff00 |
                b[offset + 2] << 16 & 0xff0000 |
                b[offset + 3] << 24 & 0xff000000;

        return Float.intBitsToFloat(i);
    }

    public static int parseInt(byte[] b, int offset) {
        // The same little-endian assembly as parseFloat, returned as an int. For example, bytes 01
        // 02 00 00 give 0x0201 = 513.
        return b[offset + 0] << 0 & 0xff |
                b[offset + 1] << 8 & 0xff00 |
                b[offset + 2] << 16 & 0xff0000 |
                b[offset + 3] << 24 & 0xff000000;
    }

    /**
     * Builds an instance of a class under the Game package by name through its public no-argument
     * constructor. On any failure it prints the trace, logs through SAGE_ASSERT and returns null.
     * The cast is unchecked, so a wrong T fails only where the caller assigns the result.
     */
    public static <T> T require(String name) {
        //Holds tempary result
        Object p = null;

        try {
            //Grab the class file
            Class<?> cls = Class.forName("com.PelvoDor.PuzzleQuest2Android.Game." + name);

            //Grab the constructor
            Constructor<?> c = cls.getConstructor();

            //Make a new instance of this
            p = c.newInstance();

        } catch (Exception e) {
            e.printStackTrace();
        }

        SAGE_ASSERT(p != null, "Cannot CreateInstance via Activator for path " + name);

        //Cast and return
        return (T) p;
    }
}
