/*
 * Enumerates three point classifications: front, back, or on the plane.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

public enum ClassifyPointType {
	front,
	back,
	onplane
};
