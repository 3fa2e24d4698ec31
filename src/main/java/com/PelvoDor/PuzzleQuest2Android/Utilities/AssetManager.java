/*
 * Static hub for the 2D drawing layer: it maps between real screen pixels and a fixed 800 by 480
 * virtual layout, forwards begin, start, end and text calls to the sprite batch and activity, and
 * draws lines through one shared BasicPrimitives instance. It also loads PNG textures named by a
 * numeric key that GenerateAssetNameIndex builds from a string. Init must run before DrawLine
 * because the primitives object is only created there. Scaling uses the smaller of the two screen
 * ratios and centres the result, so VirtualToReal and RealToVirtual undo each other for the
 * current Global size.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.RawAssetSystem;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteFont;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Texture2D;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TextureManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class AssetManager 
{
	//=============================================================================================
	// Virtual screen size. The interface is designed around this reference resolution.
	//=============================================================================================
	public static final int VIRTUAL_WIDTH 	= 800;
  	public static final int VIRTUAL_HEIGHT 	= 480;
  	
  	public static int screen_width = 0;
    public static int screen_height = 0;

  	//=============================================================================================
	//=============================================================================================
	public static XMLAssetSystem xml_assets			= new XMLAssetSystem();
	public static RawAssetSystem raw_assets			= new RawAssetSystem();
	/**
	 * Null until Init runs, and DrawLine dereferences it directly.
	 */
	private static BasicPrimitives primitives;

	//=============================================================================================
	//=============================================================================================
	private static Vector2 draw_scale = new Vector2();
	private static Vector2 draw_position = new Vector2();
	
	/**
	 * Serialises GetTexture so only one thread at a time asks the texture manager to load.
	 */
	private static Object asset_lock 		 		= new Object();

	//=============================================================================================
	//=============================================================================================
  	public static final Color BLACK						= new Color(Color.Black);
  	
  	//=============================================================================================
	//=============================================================================================
	public static void Begin(SpriteBatch.BlendState blendstate)
	{
		SpriteBatch.Begin(blendstate);
	}

	//=============================================================================================
	//=============================================================================================
	public static Point CalculateResolutionOffset()
	{
		Point screen_offset 		= new Point();
		float draw_scale_ratio 		= AssetManager.GetScreenScaleRatio();

		// Centres the scaled virtual screen: for a 1280 by 720 display the ratio is min(1.6, 1.5)
		// = 1.5, the virtual area becomes 1200 by 720, so x = (1280 - 1200) / 2 = 40 and y = 0.
		screen_offset.x 			= (Global.m_width - (int)(AssetManager.VIRTUAL_WIDTH * draw_scale_ratio)) / 2;
    	screen_offset.y 			= (Global.m_height - (int)(AssetManager.VIRTUAL_HEIGHT * draw_scale_ratio)) / 2;
    	
    	return screen_offset;
	}
	
	//=============================================================================================
	//=============================================================================================
	public static void DrawLine(Vector2 position1, Vector2 position2, Color color, float thickness)
	{
		// Every line goes through the one shared primitives object; its colour and thickness are
		// overwritten on each call and stay set afterwards.
		primitives.CreateLine(position1, position2);
		primitives.setColour(color);
		primitives.setThickness(thickness);
		primitives.RenderLinePrimitive();
	}
  	
  	//=============================================================================================
	//=============================================================================================
	public static void DrawString(SpriteFont font, String text, Vector2 position, Color color, float alpha) 
	{
		SpriteBatch.DrawString(font, text, position, color, alpha);
	}
	
	//=============================================================================================
	//=============================================================================================
	public static void EndRender()
	{
		// please end rendering here.
		if(Global.m_PQ2Activity != null)
		{
			Global.m_PQ2Activity.EndRend();
		}
	}
	
	//=============================================================================================
	//=============================================================================================
	public static long GenerateAssetNameIndex(String key) 
	{
		// Rolling hash over the characters: each step computes name_index * 65599 + char, since (n
		// << 6) + (n << 16) - n equals n * (64 + 65536 - 1). For the key ab, 'a' gives 97, then 98
		// + 97 * 65599 = 6363201. Long keys wrap around silently in long arithmetic, so results
		// can be negative.
		long name_index = 0;

		int length 		= key.length();
		int i;
	    for (i = 0; i < length; i++)
	    {
	        name_index = (key.charAt(i)) + (name_index << 6) + (name_index << 16) - name_index;
	    }
	    return name_index;
	}
	
	//=============================================================================================
	//=============================================================================================
	private static float GetScreenScaleRatio()
    {
        // Takes the smaller axis ratio so the whole 800 by 480 layout fits; the other axis keeps a
        // border that CalculateResolutionOffset splits evenly.
        return Math.min(Global.m_width / (float)AssetManager.VIRTUAL_WIDTH,
            Global.m_height / (float)AssetManager.VIRTUAL_HEIGHT);
    }
	
	//=============================================================================================
	//=============================================================================================
	public static Texture2D GetTexture(long index)
 	{
		Texture2D texture2d = null;

		synchronized (asset_lock) 
		{		
			try
			{
				// The numeric key becomes the file name, e.g. 6363201 gives 6363201.png; a
				// negative key keeps its minus sign.
				String asset_name 		= Long.toString(index);
				asset_name += ".png";
				texture2d 				= TextureManager.getInstance().LoadTexture(asset_name);	
			}
			catch(Exception e)
			{
				// Load failures are logged and swallowed, so callers get null instead of an
				// exception.
				Global.WPRINT(e.toString());
			}
		}
		
		return texture2d;
	}
	
	//=============================================================================================
	//=============================================================================================
	public static void Init()
 	{
		xml_assets = new XMLAssetSystem();
		raw_assets = new RawAssetSystem();
		// primitives has no initializer, so this is the only place it is created.
		primitives = new BasicPrimitives();
	}
	
	//=============================================================================================
	//=============================================================================================
	private static String NormalizeFileName(String sPath)
    {
    	// make a copy so we can modify it
		String sTemp = sPath;
    	
		// change slashes to the correct direction
		sTemp = sTemp.replace('\\', '/');
        
        // get rid of any extensions
        if(sTemp.lastIndexOf('.') >= 0 &&
           sTemp.length()-sTemp.lastIndexOf('.') <= 4)
        {
        	// Only a dot within the last four characters counts as an extension: art\Hero.PNG ends
        	// as art/hero, x.jpeg keeps its dot, and in v1.2/x the dot in the folder is taken as
        	// one, leaving v1.
        	sTemp = new String(sTemp.substring(0, sTemp.lastIndexOf('.')));
        }
        
        // make sure it is lower case
        
        return sTemp.toLowerCase();
    }
	
	//=============================================================================================
	//=============================================================================================
	public static Vector2 RealToVirtual(Vector2 position) 
	{
		Point resolution_offset = AssetManager.CalculateResolutionOffset();
		// Shifts the caller's vector in place before scaling, so the argument no longer holds real
		// coordinates afterwards. On a 1280 by 720 screen, (640, 360) becomes (600, 360) and then
		// (400, 240), the virtual centre.
		position.x -= resolution_offset.x;
		position.y -= resolution_offset.y;
		float draw_scale_ratio 	= AssetManager.GetScreenScaleRatio();
		position = position.multiply(1.0f / draw_scale_ratio);

		return position;
	}
	
	//=============================================================================================
	//=============================================================================================
	public static void StartRender()
	{
		SpriteBatch.StartRender();
	}
	
	//=============================================================================================
	//=============================================================================================
	public static Vector2 VirtualToReal(Vector2 position)
	{
		Point resolution_offset = AssetManager.CalculateResolutionOffset();
		float draw_scale_ratio 	= AssetManager.GetScreenScaleRatio();
		// Scales first and then shifts, the reverse order of RealToVirtual: (400, 240) * 1.5 =
		// (600, 360), plus the offset (40, 0), gives (640, 360).
		Vector2 new_position 	= position.multiply(draw_scale_ratio);
		new_position.x += resolution_offset.x;
		new_position.y += resolution_offset.y;
		
		return new_position;
	}
	
	//=============================================================================================
	//=============================================================================================
	public static String getSimpleName(String sPath)
    {
		// make a copy so we can return it in a modified form
		String sTemp = sPath;
		
		// change slashes to the correct direction
		sTemp = sTemp.replace('\\', '/');
		
		// find where the filename begins
        int nBase = sTemp.lastIndexOf('/')+1;  
        
        // find where the extension is
        int nExtension = sTemp.lastIndexOf('.');
        
        // if there is none, return the whole thing
        if(nExtension<=nBase)  
        	nExtension=sTemp.length();

        // The name runs from after the last slash to before the last dot and keeps its case:
        // art\Hero.png gives Hero. A dot at or before the name start, as in .cfg or v1.2/x, is not
        // treated as an extension, giving .cfg and x.
        return new String(sTemp.substring(nBase, nExtension));
    }
}
