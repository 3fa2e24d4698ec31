/*
 * Provides the game's OpenGL ES drawing surface and the renderer that drives each frame. The
 * constructor registers the view in Global and creates the shared static GameTime.
 * initializeSurface must run before rendering starts: it requests the EGL format and installs
 * PuzzleQuestRenderer. onSurfaceCreated sets fixed GL state and constructs the game once, and
 * onSurfaceChanged fits a fixed-aspect game rectangle inside the screen. onDrawFrame advances
 * time, then either ticks the game or reloads textures one step per frame until done.
 * processLoadNow drains Global.m_loads and sets loadSkip so that the next unpaused frame can drop
 * a long time gap.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.NISMenu;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.GameTime;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.LifecycleManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TextureManager;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class PuzzleQuestGLView extends GLSurfaceView 
{
	protected PuzzleQuestGLView	m_view = null;
	
	//GameTime for update - not used for draw yet..
	protected static GameTime gameTime = null;
	/**
	 * When true, onDrawFrame renders only an empty frame and processLoadNow stops draining queued
	 * loads.
	 */
	public    boolean		  m_paused = false;
	
	public PuzzleQuestGLView(Context context)
	{
		
		super(context);
		
		// Registers this view globally so other code can reach it through Global.
		Global.m_PQ2GLView = this;

		// gameTime is static and is replaced each time a view is constructed; the renderer reads
		// and writes this shared instance every frame.
		gameTime = new GameTime();
				
		if (PuzzleQuest2.IS_BN)
		{
			this.setKeepScreenOn(false);
		}		
	}
	
	//disable debug output
	private final void DPRINT(String s)
	{
	}

	public void initializeSurface()
	{
		
		// Requests 8 bits for each of red, green, blue and alpha, no depth buffer and an 8-bit
		// stencil; GLSurfaceView requires the chooser to be set before setRenderer.
		setEGLConfigChooser(8, 8, 8, 8, 0, 8);

		getHolder().setFormat(PixelFormat.RGBA_8888);			
		// Kept in Global so the renderer instance can be reached outside this view.
		Global.m_renderer = new PuzzleQuestRenderer();
		
		setRenderer(Global.m_renderer);
	}
	
	/**
	 * Picks an EGL config whose color channel sizes match exactly, where -1 accepts any size, and
	 * whose depth and stencil are at least the requested sizes.
	 */
	private class ConfigChooser implements EGLConfigChooser
	{
	    public ConfigChooser(int r, int g, int b, int a)
	    {
	        m_sizeForRed = r;
	        m_sizeForGreen = g;
	        m_sizeForBlue = b;
	        m_sizeForAlpha = a;
	        m_sizeForDepth = 0;
	        m_sizeForStencil = 0;
	    }

	    public ConfigChooser(int r, int g, int b, int a, int depth, int stencil)
	    {
	        m_sizeForRed = r;
	        m_sizeForGreen = g;
	        m_sizeForBlue = b;
	        m_sizeForAlpha = a;
	        m_sizeForDepth = depth;
	        m_sizeForStencil = stencil;
	    }

	    
	    private int   EGL_OPENGL_ES2_BIT = 4;
	    private int[] s_configAttribs2 =
	       {
	           EGL10.EGL_RED_SIZE, 4,
	           EGL10.EGL_GREEN_SIZE, 4,
	           EGL10.EGL_BLUE_SIZE, 4,
	           EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
	           EGL10.EGL_NONE
	       };

	    /**
	     * Queries twice: the first call only counts configs with at least 4-bit RGB and ES2
	     * support, and the second fills an array of that size; returns null when none match.
	     */
	    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
	    { 
	        // Get the number of minimally matching EGL configurations
	        int[] num_config = new int[1];
	        egl.eglChooseConfig(display, s_configAttribs2, null, 0, num_config);

	        EGLConfig config = null;
	        int numConfigs = num_config[0];

	        if (numConfigs <= 0)
	            DPRINT("chooseConfig() - No configs found!");
            else 
            {
	        	// Allocate then read the array of minimally matching EGL configs
	        	EGLConfig[] configs = new EGLConfig[numConfigs];
	        	egl.eglChooseConfig(display, s_configAttribs2, configs, numConfigs, num_config);

        		config = chooseConfig(egl, display, configs);
            }
	 
	        return config;
	    }

	    /**
	     * Returns the first acceptable config in EGL's order. For a request of (8,8,8,8,0,8), a
	     * 5/6/5/0 config is skipped, while 8/8/8/8 with depth 16 and stencil 8 is accepted because
	     * 16 >= 0.
	     */
	    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) 
	    {
			for (int i = 0; i < configs.length; i++)
			{
				EGLConfig config = configs[i];
				
				int d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
				int s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
				
				if ((d >= m_sizeForDepth) && (s >= m_sizeForStencil))
				{
					int r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
					int g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
					int b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
					int a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);

	        		if (((m_sizeForRed == -1) || (r == m_sizeForRed)) && 
	        			((m_sizeForGreen == -1) || (g == m_sizeForGreen)) && 
	        			((m_sizeForBlue == -1) || (b == m_sizeForBlue)) &&
	        			((m_sizeForAlpha == -1) || (a == m_sizeForAlpha)) )
					{
	        			Global.DPRINT(String.format("Selected Config: %d, %d, %d, %d  %d : %d", r, g, b, a, d, s));
	       				return config;
	        		}
				}
			}
	 
			return null;
	    }
	 
	    /**
	     * Falls back to defaultValue when the attribute query fails, so a failed depth or stencil
	     * query counts as 0.
	     */
	    private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) 
	    {
			int[] value = new int[1];
			
			if (egl.eglGetConfigAttrib(display, config, attribute, value)) 
				return value[0];
			
			return defaultValue;
		}


		protected int m_sizeForRed;
		protected int m_sizeForGreen;
		protected int m_sizeForBlue;
		protected int m_sizeForAlpha;
		protected int m_sizeForDepth;
		protected int m_sizeForStencil;
	}
	
	public class PuzzleQuestRenderer implements Renderer
	{
		long	  FPS_TIME = 0;
		long	  FPS_COUNT = 0;
		long	  Last_FPS = 0;
		
		/**
		 * Uptime in milliseconds at the start of the last frame; onSurfaceCreated seeds it so the
		 * first frame's elapsed time stays small.
		 */
		protected long currentTime = 0;
		
		//---------------------------------------------------------------------
		public PuzzleQuestRenderer()
		{
		}

		//---------------------------------------------------------------------
		@Override
		public void onDrawFrame(GL10 gl)
		{
	        // Calculate the elapsed game-time since the last frame was presented.
	        // This is passed in to the component's game loop so it can update correctly
	        Long timeElapsed = SystemClock.uptimeMillis() - currentTime;

	        // Clamps elapsed time to zero so it can never be negative.
	        if (timeElapsed < 0)
	        	timeElapsed = 0L;

	        currentTime = SystemClock.uptimeMillis();

	        //always Update game time - for touch time (only want Elapsed...)
	        gameTime.ElapsedGameTime = timeElapsed;
	        // TotalGameTime holds raw uptime, including paused time; only TotalElapsedGameTime
	        // below skips paused frames.
	        gameTime.TotalGameTime   = currentTime;
	        
	        // Audio is updated on every frame, whether paused or not, until the desktop exit flag
	        // is set.
	        if (!cDesktop.m_bExit)
	        {
	        	Global.m_PQ2Activity.FMODUpdate();
	        }
	        
	        //only add to total game time if not paused
	        if (!PQ2.IsPaused())
	        {
	        	// After processLoadNow ran queued loads, a frame gap caused by them is discarded:
	        	// 3000 ms becomes 0, while 800 ms is kept. The flag is cleared only on an unpaused
	        	// frame.
	        	if (loadSkip == true)
	        	{
	        		loadSkip = false;
	        		
	        		//check for more > 1 second, zero out
	        		if (timeElapsed > 1000)
	        			timeElapsed = 0L;
	        	}
	        	
	        	gameTime.TotalElapsedGameTime += timeElapsed;
	        }
	        
	        {
				//Paused = no tick
				if (m_paused)
				{
					// A paused frame still goes through the render begin/end pair, but nothing
					// ticks.
					AssetManager.StartRender();
					AssetManager.EndRender();
				}
				else
				{
					if (Global.renderer_ready)
					{
						// Asks the activity to create any pending textures before the lifecycle
						// tick uses them.
						processLoad();
			                                
						//tick
						LifecycleManager.getInstance().tick(gameTime);

						//see if any thing needs deleting
						TextureManager.getInstance().DeleteTextures();
		                        
					}
					else
					{
						// While textures are still reloading, pending deletions still run and the
						// progress indicator is shown.
						TextureManager.getInstance().DeleteTextures();
						
						Global.m_PQ2Activity.showProgress();
						
			    		//hide the trustee button while reloading; restored once loading is done
						Global.m_PQ2Activity.setNeedsTrusteeButtonVisibilityRestore();
						Global.m_PQ2Activity.setTrusteButtonVisible(View.INVISIBLE);		    			
		        
						AssetManager.StartRender();
						AssetManager.EndRender();
						
						// Special logic for reloading textures one at a time, so the app doesn't go ANR
						if (!TextureManager.getInstance().ReloadAllTexturesIter())
						{
			    			//done reloading, set focus for startup
			    			processLoad();
			    			// The reload iterator has reported no more work; because
			    			// renderer_ready becomes true here, this block runs once for each
			    			// reload cycle.
			    			Global.m_PQ2Activity.hideProgress();
			    			Global.renderer_ready = true;
			    			
			    			//also, alert window on focus done loading
			    			if (cDesktop.GetCurrentFocusWindow() != null) 
			    			{
			    				// The focus window and the current menu each receive OnGainFocus
			    				// once; when they are the same object, the second call is skipped.
			    				cDesktop.GetCurrentFocusWindow().OnGainFocus();
			    				if (cDesktop.GetCurrentFocusWindow() != cDesktop.GetCurrentMenu())
			    					cDesktop.GetCurrentMenu().OnGainFocus();  	//add full menu on gain focus for startup
			    			}
			    			
			    			//reset update time on NIS (not called in menu framework - will reset to zero without). 
			    			if (NISMenu.GetInstance().getNIS() != null)
			    				NISMenu.GetInstance().getNIS().setUpdateTime(SystemClock.uptimeMillis());
				        		        
			    			//reopen text entry window if needed
			    			if (PuzzleQuest2.TE_WasOpen)
			    			{
			    				// Clears the flag before reopening, so the text entry is reopened
			    				// only once.
			    				PuzzleQuest2.TE_WasOpen = false;
			    				PuzzleQuest2.reOpenTextEntry();
			    			}
			    			
			    			//done loading - restore trustee button visibility back to what it was before hiding a bit further up..
			    			Global.m_PQ2Activity.RestoreTrusteeButtonVisibility();
						}
					}
				}
			}
		}
		
		//process load
		public synchronized void processLoad()
		{
			// Does nothing until the activity has been registered in Global.
			if (Global.m_PQ2Activity != null)
				Global.m_PQ2Activity.CreateTexturesNat();
		}

		//process load
		public synchronized void processLoadNow()
		{
			// synchronized stops other threads, but the same thread can re-enter; the flag makes a
			// nested call from inside a runnable return immediately instead of draining the list
			// again.
			if (!procLoad)
			{
				procLoad = true;

				// Takes items from the end, so a list [A, B, C] runs C, B, A. Setting m_paused
				// mid-drain leaves the rest queued, and null entries are dropped without running.
				while ((Global.m_loads.size() > 0) && (!m_paused))
				{
					loadSkip = true;
					
					Runnable runnable = Global.m_loads.get(Global.m_loads.size() - 1);
					
					Global.m_loads.remove(Global.m_loads.size() - 1);
					
					if (runnable != null)
						runnable.run();
				}
				
				procLoad = false;
			}
		}
		
		//---------------------------------------------------------------------
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height)
		{
			//reduced screen height for input kindle devices (use same code for all kindles)
			if (PuzzleQuest2.IS_KF)
				height -= 20;
			
			
			// Size comes from the display metrics, not from the width and height passed in.
			Display display = Global.m_display;
			
			DisplayMetrics displayMetrics = new DisplayMetrics();
			DisplayHelper.getMetrics(display, displayMetrics);
			
			//set width and height based on metrics
			int m_width = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
			// The larger dimension is always treated as the width, so the layout is landscape
			// whatever the reported orientation.
			int m_height = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

			Global.gl = gl;
			
			Global.m_width = m_width;  //use sized from metrics
			Global.m_height = m_height;
			
	        
	        // Tries to fit the game rectangle to the full height; if the scaled width overflows,
	        // it fits to the width instead. If neither fits, RES_W and RES_H keep their previous
	        // values.
	        int test = (int)(Global.m_height * Global.ASPECT_RATIO);
	        
	        if (test <= Global.m_width)
	        {
	        	Global.RES_W = test;
	        	Global.RES_H = Global.m_height;
	        }
	        else
	        {
	        	test = (int)(Global.m_width * Global.ASPECT_RATIO_INV);
	        	
	        	if (test <= Global.m_height)
	        	{
		        	Global.RES_W = Global.m_width;
		        	Global.RES_H = test;
	        	}
	        }

	        DPRINT("PQGLView - onSurfaceChanged. width=" + Global.m_width + " height=" + Global.m_height);
	        
	        if (Global.m_width > Global.RES_W)
	        {
	        	// Centers the game rectangle: a 1280-wide screen with RES_W 1080 gets an x offset
	        	// of (1280 - 1080) / 2 = 100.
	        	Global.m_screen_offset_x = (Global.m_width - Global.RES_W) / 2;
	        }
	        else
	        {
	        	Global.m_screen_offset_x = 0;
	        }
	
	        if (Global.m_height > Global.RES_H)
	        {
	        	Global.m_screen_offset_y = (Global.m_height - Global.RES_H) / 2;
	        }
	        else
	        {
	        	Global.m_screen_offset_y = 0;
	        }
	        
	        if (Global.m_screen_offset_x < 0)
	        	Global.m_screen_offset_x = 0;
	
	        if (Global.m_screen_offset_y < 0)
	        	Global.m_screen_offset_y = 0;

	        DPRINT("offsetX=" + Global.m_screen_offset_x + " offsetY=" + Global.m_screen_offset_y);
	        
			// Exact float comparison: 720x600 gives 600f/720f, which equals 10f/12f because both
			// are the rounded value of 5/6. Such a screen is forced to portrait and marked
			// dual-screen; a 480-wide screen is forced to landscape, and other sizes keep their
			// orientation.
			float	aspectRatio = (float)Global.m_height/Global.m_width;
			
			if (aspectRatio == (10.0f/12.0f))
			{
				Global.m_activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				Global.dualscreen = true;
			}
			else if (Global.m_width == 480)
			{
				Global.m_activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				Global.dualscreen  = false;
			}

			// On the IS_KF build, the viewport and scissor are both shifted up by 20 pixels.
			int kfOffset = 0;
			//edge y offset - making kindles same for now...
			if (PuzzleQuest2.IS_KF)
				kfOffset = 20;
			
			
			// The viewport spans the whole screen, while the scissor test limits drawing to the
			// centered game rectangle.
			gl.glViewport(0, kfOffset, Global.m_width, Global.m_height);
			gl.glEnable(GL10.GL_SCISSOR_TEST);
			gl.glScissor((int)Global.m_screen_offset_x, (int)Global.m_screen_offset_y + kfOffset, Global.RES_W, Global.RES_H);
	
			//Hide banner...
			PuzzleQuest2.hideBanners();

			DPRINT("PQGLView - onSurfaceChanged. width=" + m_width + " height=" + m_height + " ratio=" + aspectRatio);
		}
		
		//---------------------------------------------------------------------
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig	config)
		{
	        
			//Setup timer stuff
	        currentTime = SystemClock.uptimeMillis();
	        
			if (Global.m_PQ2Activity != null)
			{
				// Init runs on every surface creation, including re-creations after the surface is
				// lost.
				Global.m_PQ2Activity.Init();
			}

			Global.gl = gl;
			
			//if no textures to reload, renderer is ready right away
			if (!TextureManager.RELOAD_TEX)
			{
				// With texture reloading disabled, frames skip the step-by-step reload path and
				// tick right away.
				Global.renderer_ready = true;
			}
			
			
			gl.glDisable(GL10.GL_DITHER);
			gl.glClearStencil(0x00);
			// Clockwise winding is the front face, and back faces are culled, so triangles wound
			// counter-clockwise are not drawn.
			gl.glFrontFace(GL11.GL_CW);
			
			gl.glEnable(GL11.GL_CULL_FACE);
			gl.glCullFace(GL11.GL_BACK);
			
			gl.glDisable(GL10.GL_LIGHTING);
			// Vertex, texture coordinate and color arrays stay enabled for all later draw calls.
			gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL11.GL_COLOR_ARRAY);
			
			if (PuzzleQuest2.m_bNew)
			{
				// The flag is cleared first, so the game object is built only on the first surface
				// creation and not on later ones.
				PuzzleQuest2.m_bNew = false;
						
				// Force Construction
				new PQ2();
			}

			DPRINT("PQGLView - onSurfaceCreated. currentTime=" + currentTime);
		}
		
	}
	/**
	 * Re-entry guard for processLoadNow; it is static, so it is shared by all renderer instances.
	 */
	public static boolean procLoad = false;
	/**
	 * Set by processLoadNow for each load it runs and consumed by the next unpaused onDrawFrame.
	 */
	static boolean loadSkip = false;
}
