package com.PelvoDor.PuzzleQuest2Android.Sage;

public abstract interface SageController
{
/*
 * float GetProgress(dword dwStartTime, dword dwEndTime, dword dwCurTime) This
 * method is used to blend Nodes over time. The Nodes are blended using a
 * GetProgress value which is the percentage of blending complete from dwStartTime
 * to dwEndTime at the time dwCurTime
 */
	public float GetProgress(long dwStartTime, long dwEndTime, long dwCurTime);	
}
