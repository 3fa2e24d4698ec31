/*
 * Acts as a launcher: it checks whether the game task already exists, loads build flags from an
 * asset properties file into PuzzleQuest2's static fields, and starts either BNDRM or
 * PuzzleQuest2. It always calls finish, so it does not stay on the back stack. When needStartApp
 * returns false, no activity is started and only the existing task remains.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import com.savegame.SavesRestoring;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import unnamed.banner_2;

public class PQ2Entry extends Activity
{
    private static final String TAG = "PQ2Entry";
	
	public static final boolean ENABLE_VCAST_DRM = false;
	public static final boolean ENABLE_TMOBILE_DRM = false;
	public static final boolean ENABLE_GOOGLE_DRM = false;
	
	/**
	 * Scans up to 1024 running tasks, and the first one whose base activity belongs to this
	 * package decides the result. It returns true if that task holds exactly one activity and
	 * false if it holds more, meaning the game is already open there. It also returns true when
	 * the list is empty or no task matches.
	 */
	private boolean needStartApp()
	{
		ActivityManager am = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1024);
		if (!tasks.isEmpty())
		{
			final String ourBase = this.getPackageName();
			for (int i = 0, len = tasks.size(); i < len; ++i)
			{
				ActivityManager.RunningTaskInfo task = tasks.get(i);
				final String taskBase = task.baseActivity.getPackageName();

				if (ourBase.equals(taskBase))
				{
					if (1 == task.numActivities)
					{
						return true;
					}
					return false;
				}
			}
			return true;
		}
		return true;
	}

    /**
     * Every key follows the same rule. A missing key gives false and logs NOT FOUND, and a present
     * key is true only if it equals "true" ignoring case, so "TRUE" gives true and "yes" gives
     * false. If opening or parsing fails, no flag is assigned and each keeps its current value.
     */
    private void readProperties()
    {
    	AssetManager assetManager = getResources().getAssets();
    	InputStream is = null;
        try 
        {
            // Open the application properties file.
            is = assetManager.open("application.properties");

            // Load/parse the properties file
            Properties properties = new Properties();
            // Properties.load(InputStream) reads key=value lines as ISO-8859-1 text.
            properties.load(is);
            Log.d(TAG, "The properties are now loaded");
            Log.d(TAG, "properties: " + properties);
            
            String is_google = properties.getProperty("IS_GOOGLE");
            if(is_google == null)
            {
            	Log.d(TAG,"property IS_GOOGLE NOT FOUND");
            	PuzzleQuest2.IS_GOOGLE = false;
            }            
            else 
            {
            	Log.d(TAG,"property IS_GOOGLE = " + is_google);
            	PuzzleQuest2.IS_GOOGLE = is_google.equalsIgnoreCase("true");
            }
            
            String is_amazon = properties.getProperty("IS_AMAZON");
            if (is_amazon == null) 
            {
                Log.d(TAG, "property IS_AMAZON NOT FOUND");
                PuzzleQuest2.IS_AMAZON = false;
            } 
            else 
            {
                Log.d(TAG, "property IS_AMAZON = " + is_amazon);
                PuzzleQuest2.IS_AMAZON = is_amazon.equalsIgnoreCase("true");
            }            
            
            
            String is_bn = properties.getProperty("IS_BN");
            if (is_bn == null) 
            {
                Log.d(TAG, "property IS_BN NOT FOUND");
                PuzzleQuest2.IS_BN = false;
            } 
            else 
            {
                Log.d(TAG, "property IS_BN = " + is_bn);
                PuzzleQuest2.IS_BN = is_bn.equalsIgnoreCase("true");
            }
                    
            
            String is_tmob3pg = properties.getProperty("IS_TMOB3PG");
            if (is_tmob3pg == null) 
            {
                Log.d(TAG, "property IS_TMOB3PG NOT FOUND");
                PuzzleQuest2.IS_TMOB3PG = false;
            } 
            else 
            {
                Log.d(TAG, "property IS_TMOB3PG = " + is_tmob3pg);
                PuzzleQuest2.IS_TMOB3PG = is_tmob3pg.equalsIgnoreCase("true");
            }
            
            String is_samsung_test = properties.getProperty("IS_SAMSUNG");
            if (is_samsung_test == null) 
            {
                Log.d(TAG, "property IS_SAMSUNG NOT FOUND");
                PuzzleQuest2.IS_SAMSUNG = false;
            } 
            else 
            {
                Log.d(TAG, "property IS_SAMSUNG = " + is_samsung_test);
                PuzzleQuest2.IS_SAMSUNG = is_samsung_test.equalsIgnoreCase("true");
            }
            
            String use_restore_beta = properties.getProperty("USE_RESTORE");
            if (use_restore_beta == null) 
            {
                Log.d(TAG, "property USE_RESTORE NOT FOUND");
                PuzzleQuest2.USE_RESTORE = false;
            } 
            else 
            {
                Log.d(TAG, "property USE_RESTORE = " + use_restore_beta);
                PuzzleQuest2.USE_RESTORE = use_restore_beta.equalsIgnoreCase("true");
            }
            		    		
    		    

            String is_iap_supported = properties.getProperty("IAP_SUPPORTED");
            if (is_iap_supported == null) 
            {
                Log.d(TAG, "property IAP_SUPPORTED NOT FOUND");
                PuzzleQuest2.IAP_SUPPORTED = false;
            } 
            else 
            {
                Log.d(TAG, "property IAP_SUPPORTED = " + is_iap_supported);
                PuzzleQuest2.IAP_SUPPORTED = is_iap_supported.equalsIgnoreCase("true");
            }       
            
            String is_enable_nab_supported = properties.getProperty("ENABLE_NAB");
            if (is_enable_nab_supported == null) 
            {
                Log.d(TAG, "property ENABLE_NAB NOT FOUND");
                PuzzleQuest2.ENABLE_NAB = false;
            } 
            else 
            {
                Log.d(TAG, "property ENABLE_NAB = " + is_enable_nab_supported);
                PuzzleQuest2.ENABLE_NAB = is_enable_nab_supported.equalsIgnoreCase("true");
            }            
              
            String bn_no_drm = properties.getProperty("BN_NO_DRM");
            if (bn_no_drm == null) 
            {
                Log.d(TAG, "property BN_NO_DRM NOT FOUND");
                PuzzleQuest2.BN_NO_DRM = false;
            } 
            else 
            {
                Log.d(TAG, "property BN_NO_DRM = " + bn_no_drm);
                PuzzleQuest2.BN_NO_DRM = bn_no_drm.equalsIgnoreCase("true");
            } 

            String bn_book_ean = properties.getProperty("BN_BOOK_EAN");
            if (bn_book_ean == null) 
            {
                Log.d(TAG, "property BN_BOOK_EAN NOT FOUND");
                PuzzleQuest2.BN_BOOK_EAN = false;
            } 
            else 
            {
                Log.d(TAG, "property BN_BOOK_EAN = " + bn_book_ean);
                PuzzleQuest2.BN_BOOK_EAN = bn_book_ean.equalsIgnoreCase("true");
            }            

            String use_fmod = properties.getProperty("USE_FMOD");
            if (use_fmod == null) 
            {
                Log.d(TAG, "property USE_FMOD NOT FOUND");
                PuzzleQuest2.USE_FMOD = false;
            } 
            else 
            {
                Log.d(TAG, "property USE_FMOD = " + use_fmod);
                PuzzleQuest2.USE_FMOD = use_fmod.equalsIgnoreCase("true");
            }            
            
        	String is_google_humble_bundle = properties.getProperty("IS_GOOGLE_HUMBLE_BUNDLE");
            if (is_google_humble_bundle == null) 
            {
                Log.d(TAG, "property IS_GOOGLE_HUMBLE_BUNDLE NOT FOUND");
                PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE = false;
            } 
            else 
            {
                Log.d(TAG, "property IS_GOOGLE_HUMBLE_BUNDLE = " + is_google_humble_bundle);
                PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE = is_google_humble_bundle.equalsIgnoreCase("true");
            }            
            
        } 
        catch (IOException e) 
        {
            System.err.println("Failed to open application property file");
            e.printStackTrace();
        }
        finally
        {
            // The stream is closed in finally so it is released on both the success and the
            // IOException path; a failure while closing is only printed.
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
	
    /**
     * readProperties must run before the IS_BN and BN_NO_DRM check, because those flags come from
     * the file. For example, IS_BN=true with BN_NO_DRM=false opens BNDRM, while IS_BN=true with
     * BN_NO_DRM=true, or IS_BN=false, opens PuzzleQuest2.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
        banner_2.showBanner(this);
        SavesRestoring.DoSmth(this);
		super.onCreate(savedInstanceState);
		
        Log.i(TAG, "onCreate()");  		
        if (needStartApp())
        {
        	// always set our parameters from our flat properties file	      	
        	readProperties();	        	
        			
            // BN
        	if(PuzzleQuest2.IS_BN && !PuzzleQuest2.BN_NO_DRM)
        	{
        		startActivity(new Intent(this, BNDRM.class));
        	}
        	else
        	{
				startActivity(new Intent(this, PuzzleQuest2.class));
	  			        		
        	}
        }
        // Runs whether or not an activity was started, so this launcher always closes after
        // onCreate.
        finish();
	}

    /**
     * This and the remaining lifecycle overrides only forward to Activity and add no behaviour.
     */
    @Override protected void onStart()
    {
        super.onStart();
    }

    @Override protected void onResume()
    {
        super.onResume();
    }

    @Override protected void onPause()
    {
        super.onPause();
    }

    @Override protected void onStop()
    {
        super.onStop();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
    }
}
