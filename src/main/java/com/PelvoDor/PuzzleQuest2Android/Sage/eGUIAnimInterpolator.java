/*
 * Five interpolation mode constants, ordered from egaiLinear to egaiSpline.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

public enum eGUIAnimInterpolator
{
	egaiLinear,
    egaiBezier,
    egaiSpring,
    egaiDiscrete,
    egaiSpline
}
