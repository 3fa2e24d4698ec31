/*
 * Gates the game behind a store authorization check. onCreate broadcasts an authorization request
 * and registers a receiver for the reply. The receiver stores the result and, three seconds later
 * on a worker thread, calls continueApp, which either launches PuzzleQuest2 or restarts this
 * activity in retry mode. Static fields carry state from one instance to the next, notably
 * isRetrying, m_bIsOnline and bIsFinishing. A grace-run counter kept in the BN_DRM preferences
 * lets an app that has passed once start offline a limited number of times.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BNDRM extends Activity {
	
	// Nook EANs for the testing and retail builds.
	public static String Nook_Testing_EAN = "9781433521539";
	public static String PQ2_NOOK_EAN = "2940043875570";
	
	// B&N authorization check state
	public static int authValue;
	public static int authErrorValue;
	private Button retryButton;
	private Button exitButton;
	private TextView textView;
	private ProgressBar progress;
	/**
	 * Static so it outlives finish() and tells the next instance to show the retry screen instead
	 * of checking again.
	 */
	private static boolean isRetrying = false;
	public static boolean m_bIsOnline = false;
	boolean m_bFlurryStarted = false;
	static BNDRM currentInstance;
	/**
	 * Starts true so the first launch sends a request; onDestroy clears it when the activity is
	 * destroyed without finishing.
	 */
	public static boolean bIsFinishing = true;
	/**
	 * Offline launches still allowed; reset to 6 on each successful check and lowered by one per
	 * offline launch.
	 */
	public static int m_nGraceRuns = 0;
	public static boolean m_bHasRun = false;
	long currentTime;
	public Display display;
	
	// B&N authorization check
	public static void loadPrefs(Context context) {
    	try{
    	// Grab your prefs
    	SharedPreferences prefs =
    		context.getSharedPreferences("BN_DRM", MODE_PRIVATE);
    	   
    	// Stored as a string: a missing key gives 6, and a value that fails to parse lands in the
    	// catch, which sets 6 but leaves m_bHasRun as it was.
    	m_nGraceRuns = Integer.valueOf(prefs.getString("GraceRunOne", "6"));
    	m_bHasRun = prefs.getBoolean("HasRun", false);
    	}
    	catch (Exception e)
    	{
    		m_nGraceRuns = 6;
    	}
    	// Writes the values back through currentInstance rather than the context argument, so
    	// currentInstance must be assigned before this runs.
    	savePrefs(currentInstance.getApplication());
	}
   
	public static void savePrefs(Context context) {
		try{
        SharedPreferences prefs=
        	context.getSharedPreferences("BN_DRM", MODE_PRIVATE);
        
          SharedPreferences.Editor editor = prefs.edit();
          
          editor.putString("GraceRunOne", String.valueOf(m_nGraceRuns));
          editor.putBoolean("HasRun", m_bHasRun);
          editor.commit();
		}
		catch (Exception exc)
		{
			System.out.println(exc.toString());
		}
	}
	
	// B&N authorization check
	private BroadcastReceiver mBNAuthCheckReceiver;
	private IntentFilter mBNAuthCheckIntentFilter;
	private void setupBNAuthCheckIntentReceiver() {
		mBNAuthCheckReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				authValue = intent.getIntExtra("com.bn.nook.intent.extra.APP_AUTHORIZATION", 0);
				authErrorValue = intent.getIntExtra("com.bn.nook.intent.extra.APP_AUTHORIZATION_FAILURE_REASON", 0);
				// The reply is handled after a three-second sleep on a separate thread, so
				// continueApp runs off the main thread.
				new Thread() {
					@Override
					public void run()
					{
						try
						{
							Thread.sleep(3000);
						}
						catch (Exception exc)
						{}
						
						currentInstance.continueApp();
					}
				}.start();
			}
		};
		// The action carries the same suffix as the APP_CLASS extra sent with the request in
		// onCreate.
		mBNAuthCheckIntentFilter = new IntentFilter("com.bn.nook.intent.action.APP_AUTHORIZATION_CHECK_RESPONSE.PuzzleQuest2");
		registerReceiver(mBNAuthCheckReceiver, mBNAuthCheckIntentFilter);
	}
	
	protected void continueApp()
	{
		Intent intent;
		if (authValue == 1)
		{
			// Success
			
			SocialAPI.logEvent(getString(R.string.BN_CHECK), getString(R.string.BN_CHECK_STAT), getString(R.string.BN_PASS));
			
			// After a pass the counter is 6 and HasRun is true, which arms the offline grace path
			// for later launches.
			m_nGraceRuns = 6;
			m_bHasRun = true;
			savePrefs(getApplication());
			
			intent = new Intent(this, PuzzleQuest2.class);
		}
		else
		{
			// Taken when m_bIsOnline, measured in onCreate before the request, is false; a failure
			// while online gets no grace.
			if (!m_bIsOnline == true)
			{
				if ( (m_nGraceRuns > 0) && (m_bHasRun == true))
				{
					SocialAPI.logEvent(getString(R.string.BN_CHECK), getString(R.string.BN_CHECK_STAT), getString(R.string.BN_PASS_GR));
					SocialAPI.logEvent(getString(R.string.BN_GR), getString(R.string.BN_GR_REM), "" + m_nGraceRuns);
					
					// Example: with 6 left, the event reports 6, the counter becomes 5 and the
					// game starts; at 0 every offline launch goes to the retry screen until a
					// check passes.
					m_nGraceRuns--;
					savePrefs(getApplication());
					intent = new Intent(this, PuzzleQuest2.class);
				}
				else
				{
					// Failure, no net connection
					SocialAPI.logEvent(getString(R.string.BN_CHECK), getString(R.string.BN_CHECK_STAT), getString(R.string.BN_FAIL_CON));
					
					isRetrying = true;
					intent = new Intent(this, BNDRM.class);
				}
			}
			else
			{
				// Failure, with net connection
				SocialAPI.logEvent(getString(R.string.BN_CHECK), getString(R.string.BN_CHECK_STAT), getString(R.string.BN_FAIL));
				
				isRetrying = true;
				intent = new Intent(this, BNDRM.class);
			}
		}
		
		// Calling finish() first makes the later onDestroy see isFinishing() true, so bIsFinishing
		// stays true and the next instance checks again.
		finish();
		
		startActivity(intent);
	}
	
	// B&N authorization check
	public boolean isOnline() {
		boolean flag = false;
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		try{
			// Wi-Fi is tried first, then mobile; getNetworkInfo can return null for a type the
			// device lacks, and that or any other exception counts as not connected.
			flag = ((cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()));
			if(flag == true)
				return flag;
		}
		catch(Exception e){}
		
		try{
			flag = (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting());
			if(flag == true)
				return flag;
		}
		catch(Exception e){}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		currentInstance = this;
		// Cleared first so that the catch path in loadPrefs, which does not set it, leaves it
		// false.
		m_bHasRun = false;
			
		loadPrefs(getApplication());
	
		SocialAPI.startFlurry(this);
		m_bFlurryStarted = true;
		
		// A retry instance picks its layout from the m_bIsOnline value recorded by the attempt
		// that failed.
		if (isRetrying){
			if(m_bIsOnline == true) {
				setContentView(R.layout.bn_retry_fail);
				textView = (TextView)findViewById(R.id.bn_error);
			}
			else{
				setContentView(R.layout.bn_retry_no_net);
				textView = (TextView)findViewById(R.id.retry_text);
			}

			display = getWindowManager().getDefaultDisplay();
			
			retryButton = (Button)findViewById(R.id.retry_button);
			retryButton.setVisibility(View.VISIBLE);
			retryButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SocialAPI.logEvent(getString(R.string.BN_RETRY), getString(R.string.BN_RETRY_SEL), getString(R.string.BN_RETRYING));
					
					// Cleared before relaunching so the new instance runs a fresh check rather
					// than showing this screen again.
					isRetrying = false;
					finish();
					Intent intent = new Intent(BNDRM.this, BNDRM.class);
					startActivity(intent);
				}
			});

			exitButton = (Button)findViewById(R.id.exit_button);
			exitButton.setVisibility(View.VISIBLE);
			exitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SocialAPI.logEvent(getString(R.string.BN_RETRY), getString(R.string.BN_EXIT_SEL), getString(R.string.BN_EXITING));
					
					isRetrying = false;	
					finish();
				}
			});
		}
		else {
			// Skipped when the previous instance was destroyed without finishing, so a recreated
			// activity does not send a second request.
			if(bIsFinishing) {
				SocialAPI.logEvent(getString(R.string.BN_CHECK), getString(R.string.BN_CHECK_STAT), getString(R.string.BN_CHECKING));
				
				m_bIsOnline = isOnline();
				setContentView(R.layout.drmmenu);
				progress = (ProgressBar)findViewById(R.id.progress_bar);
				textView = (TextView)findViewById(R.id.drm_menu_text);
				
				// B&N authorization check
				setupBNAuthCheckIntentReceiver(); 

			    Intent intent = new Intent("com.bn.nook.intent.action.APP_AUTHORIZATION_CHECK_REQUEST");
			    // With BN_BOOK_EAN set the testing EAN is sent, otherwise the retail one.
			    if (!PuzzleQuest2.BN_BOOK_EAN)
			    	// Release EAN
			    	intent.putExtra("com.bn.nook.intent.extra.APP_EAN", PQ2_NOOK_EAN);
			    else // Testing EAN
			    	intent.putExtra("com.bn.nook.intent.extra.APP_EAN", Nook_Testing_EAN);
	
			    intent.putExtra("com.bn.nook.intent.extra.APP_PACKAGE", PuzzleQuest2.class.getPackage().getName());
			    intent.putExtra("com.bn.nook.intent.extra.APP_CLASS", "PuzzleQuest2");
			    sendBroadcast(intent);
	
				progress.setVisibility(View.VISIBLE);
				textView.setText(getResources().getString(R.string.drm_validating));
			}
		}
	}
	
	protected void onDestroy(){
		
		if(isFinishing())
			bIsFinishing = true;
		else
			bIsFinishing = false;
		
		// The receiver is only registered on the checking path, so retry-screen instances have
		// nothing to unregister.
		if (mBNAuthCheckReceiver != null)
			unregisterReceiver(mBNAuthCheckReceiver);
		super.onDestroy();
	}

	
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onStart() {
		super.onStart();
		// onCreate already opens the session and sets the flag; once onStop clears it, a restart
		// opens a new session here.
		if(!m_bFlurryStarted)
			SocialAPI.startFlurry(this);
	}

	@Override
	protected void onStop()	{
		super.onStop();
		SocialAPI.stopFlurry(this);
		m_bFlurryStarted = false;
	}

}
