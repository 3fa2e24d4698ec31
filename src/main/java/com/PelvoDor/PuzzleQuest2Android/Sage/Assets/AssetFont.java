/*
 * Font asset that stores a face name and id and builds a cFont from the id in Initialize. destroy
 * drops both references.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;

public class AssetFont extends Asset
{
	private boolean 	is_loaded;
	
	public String		font_name;
	public int			font_id;
	
	public cFont		font;

	
	public AssetFont(AssetType type)
	{
		super(type);
		is_loaded = false;
	}
	
	public boolean isLoaded()
	{
		return is_loaded;
	}
	
	
	@Override
	public void destroy()
	{
		font_name = null;
		font = null;
	}
	
	public void Initialize(String name, int face_id)
	{
		// Copies the name, so a null name throws here.
		font_name = String.copyValueOf(name.toCharArray());
		font_id = face_id;
		// The face id is narrowed to short for cFont.
		font = new cFont((short)font_id);
	}
	
	
	public cFont GetFont()
	{
		return font;
	}
	
	
	public String GetFontName()
	{
		return font_name;
	}
	
}
