/*
 * Holds a tooltip's layout commands in format and their values in data, both extended only by
 * appending.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Utils;

public class ToolTipInfo
{
	public String data;
	public String format;
	
	public ToolTipInfo()
	{
		format = "";
		data = "";
	}
	
	public ToolTipInfo(String fmt, String dat)
	{
		format = fmt;
		data = dat;
	}
	
	public void addData(String newData)
	{
		data += newData;
	}
	
	public void addFormat(String newFormat)
	{
		format += newFormat;
	}
}
