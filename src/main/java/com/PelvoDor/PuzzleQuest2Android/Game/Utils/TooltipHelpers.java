/*
 * Builds a tooltip as two growing strings in a ToolTipInfo. Each Add method appends a //-prefixed
 * command with slash-separated, scaled parameters to format and a matching //-prefixed entry to
 * data. This keeps the n-th command aligned with the n-th data entry. SetShading is the one call
 * that changes format alone.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Utils;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

public class TooltipHelpers
{
	public static void AddFormattedHelpBlock(ToolTipInfo toolTipInfo, Object x, Object y, String str, String fontHex, String fontName, String value)
	{
		String fixedVal = FixEmptyString(value);
		toolTipInfo.format = String.format("%s//HELPEX/%s/%s/%s/%s/%s", toolTipInfo.format, ScaleParam(x), ScaleParam(y), str, fontHex, fontName);
		toolTipInfo.data = String.format("%s//%s", toolTipInfo.data, fixedVal);
	}
	
	public static void AddHelpBlock(ToolTipInfo toolTipInfo, int x, int y, String str, String value)
	{
		String fixedVal = FixEmptyString(value);
		toolTipInfo.format = String.format("%s//HELP/%s/%s/%s", toolTipInfo.format, ScaleParam(x), ScaleParam(y), str);
		toolTipInfo.data = String.format("%s//%s", toolTipInfo.data, fixedVal);
	}
	
	public static void AddIcon(ToolTipInfo toolTipInfo, Object x, Object y, Object width, Object height, String name)
	{
		toolTipInfo.format = String.format("%s//ICON/%s/%s/%s/%s", toolTipInfo.format, ScaleParam(x), ScaleParam(y), ScaleParam(width), ScaleParam(height));
		toolTipInfo.data = String.format("%s//%s", toolTipInfo.data, name);
	}
	
	public static void AddSpacing(ToolTipInfo toolTipInfo, int spaceSize)
	{
		// Spacing is a square blank icon at x 0 with y left as auto.
		toolTipInfo.format = String.format("%s//ICON/0/auto/%s/%s", toolTipInfo.format, ScaleParam(spaceSize), ScaleParam(spaceSize));
		toolTipInfo.data = String.format("%s//img_Blank", toolTipInfo.data);
	}
	
	public static void AddText(ToolTipInfo toolTipInfo, int x, int y, String colorHex, String value)
	{
		String fixedVal = FixEmptyString(value);
		toolTipInfo.format = String.format("%s//TEXT/%s/%s/%s", toolTipInfo.format, ScaleParam(x), ScaleParam(y), colorHex);
		toolTipInfo.data = String.format("%s//%s", toolTipInfo.data, fixedVal);
	}
	
	public static void AddTextBlock(ToolTipInfo toolTipInfo, int x, int y, int maxLineCount, int width, String colorHex, String alignment, String vAlignment, String value)
	{
		String a = alignment;
		String v = vAlignment;
		
		// Missing alignments default to center and vcenter, so the command always carries all
		// seven fields.
		if ((a == null) || ("".equals(a)))
			a = "center";
		
		if ((v == null) || ("".equals(v)))
			v = "vcenter";
		
		String fixedVal = FixEmptyString(value);
		
		toolTipInfo.format = String.format("%s//TEXTBLOCK/%s/%s/%s/%s/%s/%s/%s", toolTipInfo.format, ScaleParam(x), ScaleParam(y), maxLineCount, ScaleParam(width), colorHex, a, v);
		toolTipInfo.data = String.format("%s//%s", toolTipInfo.data, fixedVal);
	}
	
	// Integer y values are offset by half the font's line spacing plus 5 pixels
	public static void AddTitle(ToolTipInfo toolTipInfo, Object yVal, String fontName, String value)
	{
		// A font with line spacing 20 and yVal 30 gives 30 + 10 + 5 = 45. A non-Integer y passes
		// through unchanged.
		int lineSpacing = ((AssetFont) AssetManager.raw_assets.GetAsset(AssetManager.GenerateAssetNameIndex(fontName))).GetFont().xGetLineSpacing() / 2;
		String fixedVal = FixEmptyString(value);
		
		if (yVal instanceof Integer)
			yVal = ((Integer)yVal) + lineSpacing + 5;
		
		// The field after TITLE is empty, and the adjusted y is scaled before it is written.
		toolTipInfo.format = String.format("%s//TITLE//%s/%s", toolTipInfo.format, ScaleParam(yVal), fontName);
		toolTipInfo.data = String.format("%s//%s", toolTipInfo.data, fixedVal);
	}
	
	public static void AddTitleWithoutOffset(ToolTipInfo toolTipInfo, Object yVal, String fontName, String value)
	{
		String fixedVal = FixEmptyString(value);
		
		// Only the fixed 5 is added here, without the line-spacing lookup that AddTitle does.
		if (yVal instanceof Integer)
			yVal = ((Integer)yVal) + 5;
		
		toolTipInfo.format = String.format("%s//TITLE//%s/%s", toolTipInfo.format, ScaleParam(yVal), fontName);
		toolTipInfo.data = String.format("%s//%s", toolTipInfo.data, fixedVal);
	}
	
	/**
	 * Null or empty values become one space, so each data entry has at least one character after
	 * its // separator.
	 */
	protected static String FixEmptyString(String value)
	{
		if ((value == null) || ("".equals(value)))
			return " ";
		
		return value;
	}
	
	private static Object ScaleParam(Object param)
    {		
		// Only Integer parameters are scaled, rounding up; strings such as auto pass through. With
		// the scalar at 1.0, integers are unchanged.
		if (param instanceof Integer)
			return (int)Math.ceil(TOOLTIP_SCALAR * (Integer)param);
		
        return param;
    }
	
	public static void SetShading(ToolTipInfo toolTipInfo, String shadeIconName)
	{
		toolTipInfo.format = String.format("%s//SHADING/%s", toolTipInfo.format, shadeIconName);
	}
	
	public static final float TOOLTIP_SCALAR = 1.0f;
}
