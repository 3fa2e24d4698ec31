/*
 * Enumerates movement kinds.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

public enum MovementType
{
	Linear,
	Gravity,
	Inertia,
	Jitter,
	Smooth,
	ManaGem,
	RoundedNonuniformSpline,
	Drag,

	/**
	 * Its ordinal, 8, counts the kinds above it.
	 */
	MovementTypeSize
}
