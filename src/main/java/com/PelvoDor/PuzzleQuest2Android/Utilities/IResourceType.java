/*
 * Seven fieldless constants, told apart only by identity, name and declaration order.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

public enum IResourceType 
{
	ParticaDescription,
	Conversation,
	PolySprite,
	TextDescription,
	SplinePath,
	MenuDescription,
	NISDescription;
	
	private IResourceType() { }
}
