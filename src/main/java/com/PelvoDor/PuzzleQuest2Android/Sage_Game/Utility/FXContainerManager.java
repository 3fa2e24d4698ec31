/*
 * Builds, runs and tears down timed effect sequences. Each sequence holds drawable elements whose
 * position, scale, rotation, alpha, visibility and color follow keyframe tracks, plus particle,
 * sound and rumble triggers fired at set times. All state is static: the list of containers, the
 * list of active container ids and a counter that issues container ids. The expected order is
 * CreateContainer, then the Add and Change calls to fill the container, then Start to build game
 * objects under a world object, then Update every frame with the current time. Update samples each
 * track at the time elapsed since Start, fires due triggers, and calls Stop on containers past
 * their duration, which destroys their objects, removes them and can send an end event.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.EndSpecialEffect;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectPolySpriteView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectTextView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GraphicAssetView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.InterpolationType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.KeyType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

import java.util.ArrayList;
import java.util.Iterator;

public class FXContainerManager
{

	/**
	 * Every created container, active or not, in creation order; GetContainer and RemoveContainer
	 * scan it linearly by id, and only StopAll clears it.
	 */
	private static ArrayList<FXContainer>		m_containers		= new ArrayList<FXContainer>( );
	/**
	 * Ids of containers that Start has activated and Stop has not yet deactivated; Update walks it
	 * each frame under activeContainersLock, and ActivateContainer and DeactivateContainer change
	 * it under the same lock.
	 */
	private static ArrayList<Integer>		m_activeContainers	= new ArrayList<Integer>( );
	/**
	 * Last container id handed out; GetUnusedContainerId increments it before returning, so the
	 * first id is 1 and 0 is never issued, which lets 0 serve as a failure result.
	 */
	private static int							m_lastContainerId	= 0;

	//============================================	
	// Handle locking
	private static Object						activeContainersLock = new Object( );
	private static Object					keysLockObject = new Object( );


	/**
	 * Appends without checking for duplicates; Start calls this only after IsActive returned
	 * false, so an id enters the list at most once through that path.
	 */
	private static void ActivateContainer( FXContainer container )
	{
		synchronized ( activeContainersLock )
		{
			m_activeContainers.add( container.m_id );
		}
	}

	
	// Uses the default distortion values
	public static int AddDistortion( int containerId, int m_elementId, int m_time, float sort )
	{
		return AddDistortion( containerId, m_elementId, m_time, sort, 10.0f, 10.0f, 0.2f, 0.5f, 1.0f );
	}

	
	public static int AddDistortion
								  (	int						containerId,
									int						m_elementId,
									int						m_time,
									float					sort,
									float					m_distort_bound_width,
									float					m_distort_bound_height,
									float					m_distort_ring_radius,
									float					m_distort_ring_width,
									float					m_distort_strength )

	{
		return 0;
	}

	

	/**
	 * Creates one element and gives it two keys at time 0: a KEY_ALL key holding position, scale,
	 * rotation and alpha, and a visibility key. It returns the new element id, or 0 when the
	 * container id is unknown. Normally one of the text, sprite or image tags is non-empty, and
	 * Start picks the object kind from whichever is set.
	 */
	private static int AddGenericElement(
												   int						containerId,
												   String					m_fontTag,
												   String					m_string,
												   String					m_imageTag,
												   String					m_spriteTag,
												   String					m_animTag,
												   String					m_post_process_tag,
												   int							x,	// the starting X pos
												   int							y,	// the starting Y pos
												   float					scale,
												   float					rot,
												   float					alpha,
												   int						visible,
												   int						m_sort,
												   int						m_flip )
	{
		FXContainer container = GetContainer( containerId );
		if ( container == null )
		{
			return ( 0 );
		}

		// Add an FXContainerElement
		//============================
		FXContainerElement	element = new FXContainerElement();
		// Ids are the highest existing id plus one, so they are unique only within this container;
		// element 1 of two different containers are unrelated.
		element.m_id		= GetUnusedElementId( container );
		element.m_string	= m_string;
		element.m_animTag	= m_animTag;
		element.m_spriteTag	= m_spriteTag;
		element.m_imageTag	= m_imageTag;
		element.m_fontTag	= m_fontTag;
		element.m_post_process_tag	= m_post_process_tag;
		element.m_sort		= m_sort;
		element.m_flip		= m_flip;
		// The element must be in the list before the key calls below, because they find it again
		// through GetElement.
		container.m_elements.add( element );


		// Add keys to the element
		//=================================		
		AddKey( containerId, element.m_id, 0, KeyType.KEY_ALL, x, y, scale, rot, alpha, InterpolationType.INT_DISCRETE );
		AddKeyVis( containerId, element.m_id, 0, visible );

		// Clearing the flags after the two initial keys leaves those keys as defaults only.
		// UpdateElement reads them through m_keys.get(0) when forced at Start, and a property is
		// resampled each frame only after a later key of its kind sets its flag again. For
		// example, an image given one extra KEY_ALPHA key has its alpha updated every frame, while
		// its position is written only at Start.
		element.m_hasTrackX		= false;
		element.m_hasTrackY		= false;
		element.m_hasTrackScale = false;
		element.m_hasTrackRot	= false;
		element.m_hasTrackAlpha = false;
		element.m_hasTrackVis	= false;
		element.m_hasTrackColor = false;
		element.m_hasTrack_distort_bound_width		= false;
		element.m_hasTrack_distort_bound_height = false;
		element.m_hasTrack_distort_ring_radius = false;
		element.m_hasTrack_distort_ring_width = false;
		element.m_hasTrack_distort_strength = false;
		
		return ( element.m_id );		
	}


	/**
	 * Works like the plain image overload but also adds discrete KEY_SCALE_X and KEY_SCALE_Y keys
	 * at time 0. These set the per-axis track flags after AddGenericElement has cleared the
	 * others, so UpdateElement pushes both axis scales to the image view every frame. With an
	 * unknown container the id is 0 and both key calls return without effect.
	 */
	public static int AddImage(
							   int						containerId,	
 							   String					m_imageTag,			// the image to draw
							   int							x,				// the starting X pos
							   int							y,				// the starting Y pos
							   float					scale,
							   float					scaleX,
							   float					scaleY,
							   float					rot,
							   float					alpha,
							   int						visible,
							   int						sort,
							   int						flip )
	{
		int id = AddGenericElement( containerId, "", "", m_imageTag, "", "", "", x, y, scale, rot, alpha, visible, sort, flip );
		AddKey( containerId, id, 0, KeyType.KEY_SCALE_X, scaleX, InterpolationType.INT_DISCRETE );
		AddKey( containerId, id, 0, KeyType.KEY_SCALE_Y, scaleY, InterpolationType.INT_DISCRETE );
		return ( id );		
	}
	
	public static int AddImage(
			   int						containerId,	
				   String					m_imageTag,			// the image to draw
			   int							x,				// the starting X pos
			   int							y,				// the starting Y pos
			   float					scale,
			   float					rot,
			   float					alpha,
			   int						visible,
			   int						sort,
			   int						flip )
	{
		return AddGenericElement( containerId, "", "", m_imageTag, "", "", "", x, y, scale, rot, alpha, visible, sort, flip );
	}

	
	/**
	 * Accepts the scale, per-axis scale, rotation, alpha and distortion key types, writing value
	 * into that type's field and raising the element's matching track flag. Keys are appended, not
	 * sorted, so for each key type they must be added in ascending time for the lookups to bracket
	 * the right pair of keys.
	 */
	public static void AddKey( int containerId, int m_elementId, int m_time, KeyType m_keyType, float value, InterpolationType m_interpolationType )
	{
		FXContainer container = GetContainer( containerId );
		if ( container == null )
		{
			return;
		}

		// If we can't find the element, then don't add a key
		// ===================================================
		FXContainerElement element = GetElement( container, m_elementId );
		if ( element == null )
		{
			return;
		}

		// Make a new interpolation key
		// =================================
		FXContainerKey key = new FXContainerKey();
		key.m_time	  = m_time;
		key.m_keyType		= m_keyType;
		key.m_interpolationType = m_interpolationType;
		switch ( key.m_keyType )
		{
			case KEY_SCALE_X:
			{				
				key.m_scale_x = value;
				element.m_hasTrackScaleX = true;
			}
			break;
			
			case KEY_SCALE_Y:
			{				
				key.m_scale_y = value;
				element.m_hasTrackScaleY = true;
			}
			break;

			case KEY_SCALE:
			{				
				key.m_scale = value;
				element.m_hasTrackScale = true;
			}
			break;

			case KEY_ROT:
			{				
				key.m_rot = value;
				element.m_hasTrackRot = true;
			}
			break;

			case KEY_ALPHA:
			{			
				key.m_alpha = value;
				element.m_hasTrackAlpha = true;
			}
			break;

			case KEY_DISTORT_BOUND_WIDTH:
			{
				key.m_distort_bound_width = value;
				element.m_hasTrack_distort_bound_width = true;
			}
			break;

			case KEY_DISTORT_BOUND_HEIGHT:
			{
				key.m_distort_bound_height = value;
				element.m_hasTrack_distort_bound_height = true;
			}
			break;

			case KEY_DISTORT_RING_RADIUS:
			{
				key.m_distort_ring_radius = value;
				element.m_hasTrack_distort_ring_radius = true;
			}
			break;

			case KEY_DISTORT_RING_WIDTH:
			{
				key.m_distort_ring_width = value;
				element.m_hasTrack_distort_ring_width = true;
			}
			break;

			case KEY_DISTORT_STRENGTH:
			{
				key.m_distort_strength = value;
				element.m_hasTrack_distort_strength = true;
			}
			break;

			default:
			{
				// This overload takes a single float and stores it in the field that matches the
				// key type. Rotation and alpha arrive through value.
				Global.SAGE_ASSERT( false, "Wrong key_type for key_value type" );
			}
			break;
		}

		// The lock is on the element because the GetKeyValue lookups iterate m_keys under the same
		// monitor during Update; adding without it could change the list in the middle of that
		// iteration.
		synchronized ( element )
		{
			element.m_keys.add( key );
		}
	}
	
	/**
	 * Multi-value overload used for position and for KEY_ALL; fields that the key type does not
	 * cover keep the key's defaults. KEY_XY writes both coordinates into one key, and
	 * IsMatchingKey lets that key answer both the X and the Y lookups.
	 */
	public static void AddKey( int containerId, int m_elementId, int m_time, FXContainer.KeyType m_keyType, int m_x, int m_y, float m_scale, float m_rot, float m_alpha, InterpolationType m_interpolationType )
	{
		FXContainer container = GetContainer( containerId );
		if ( container == null )
		{
			return;
		}

		// If we can't find the element, then don't add a key
		// ===================================================
		FXContainerElement element = GetElement( container, m_elementId );
		if ( element == null )
		{
			return;
		}

		// Make a new interpolation key
		// =================================
		FXContainerKey key = new FXContainerKey();
		key.m_time = m_time;
		key.m_keyType = m_keyType;
		key.m_interpolationType = m_interpolationType;
		switch ( key.m_keyType )
		{
			case KEY_X:
			{					
				key.m_x = m_x;
				element.m_hasTrackX = true;
			}
			break;
			
			case KEY_Y:
			{					
				key.m_y = m_y;
				element.m_hasTrackY = true;
			}
			break;

			case KEY_XY:
			{					
				key.m_x = m_x;
				key.m_y = m_y;
				element.m_hasTrackX = true;
				element.m_hasTrackY = true;
			}
			break;

			case KEY_SCALE:
			{				
				key.m_scale = m_scale;
				element.m_hasTrackScale = true;
			}
			break;

			case KEY_ROT:
			{				
				key.m_rot = m_rot;
				element.m_hasTrackRot = true;
			}
			break;

			case KEY_ALPHA:
			{			
				key.m_alpha = m_alpha;
				element.m_hasTrackAlpha = true;
			}
			break;

			// A KEY_ALL key matches every lookup in IsMatchingKey, so a single key at a given time
			// joins the X, Y, scale, rotation and alpha tracks together and sets all five flags.
			case KEY_ALL:
			{					
				key.m_x		  = m_x;
				key.m_y		  = m_y;
				key.m_scale	  = m_scale;
				key.m_rot	  = m_rot;
				key.m_alpha	  = m_alpha;
				element.m_hasTrackAlpha = true;
				element.m_hasTrackRot	= true;
				element.m_hasTrackScale	= true;
				element.m_hasTrackX	= true;
				element.m_hasTrackY	= true;
			}
			break;

			default:
			{
				Global.SAGE_ASSERT( false, "Invalid FXContainer.KeyType.KEY_TYPE" );
			}
			break;
		}

		synchronized ( element )
		{
			element.m_keys.add( key );
		}
	}
	
	/**
	 * Integer overload for single-axis position keys; KEY_X and KEY_Y are the accepted types, and
	 * any other type trips the assertion.
	 */
	public static void AddKey( int containerId, int m_elementId, int m_time, FXContainer.KeyType m_keyType, int value, FXContainer.InterpolationType m_interpolationType )
	{
		FXContainer container = GetContainer( containerId );
		if ( container == null )
		{
			return;
		}

		// If we can't find the element, then don't add a key
		// ===================================================
		FXContainerElement element = GetElement( container, m_elementId );
		if ( element == null )
		{
			return;
		}

		// Make a new interpolation key
		// =================================
		FXContainerKey key = new FXContainerKey();
		key.m_time	  = m_time;
		key.m_keyType		= m_keyType;
		key.m_interpolationType = m_interpolationType;
		switch ( key.m_keyType )
		{
			case KEY_X:
			{					
				key.m_x = value;
				element.m_hasTrackX = true;
			}
			break;
			
			case KEY_Y:
			{					
				key.m_y = value;
				element.m_hasTrackY = true;
			}
			break;

			default:
			{
				Global.SAGE_ASSERT( false, "Wrong key_type for key_value type" );
			}
			break;
		}

		synchronized ( element )
		{
			element.m_keys.add( key );
		}
	}
	
	
	/**
	 * Channels are expected in the 0 to 1 range, since GetKeyValueColor and UpdateElement multiply
	 * them by 255. AddKeyColor records every color key as linear, so colors blend smoothly between
	 * consecutive keys.
	 */
	public static void	AddKeyColor( int containerId, int m_elementId, int m_time, float m_r, float m_g, float m_b )
	{
		FXContainer container = GetContainer( containerId );
		if ( container == null )
		{
			return;
		}

		// If we can't find the element, then don't add a key
		// ===================================================
		FXContainerElement element = GetElement( container, m_elementId );
		if ( element == null )
		{
			return;
		}

		// Make a new interpolation key
		// =================================
		FXContainerKey key = new FXContainerKey();
		key.m_time = m_time;
		key.m_keyType = KeyType.KEY_COLOR;
		key.m_r = m_r;
		key.m_g = m_g;
		key.m_b = m_b;
		key.m_interpolationType = InterpolationType.INT_LINEAR;
		element.m_hasTrackColor = true;

		synchronized ( element )
		{
			element.m_keys.add( key );
		}
	}

	
	public static void	AddKeyVis( int containerId, int m_elementId, int m_time, int visible )
	{
		FXContainer container = GetContainer( containerId );
		if ( container == null )
		{
			return;
		}

		// If we can't find the element, then don't add a key
		// ===================================================
		FXContainerElement element = GetElement( container, m_elementId );
		if ( element == null )
		{
			return;
		}

		// Make a new interpolation key
		// =================================
		FXContainerKey key = new FXContainerKey();
		key.m_time = m_time;
		key.m_keyType = KeyType.KEY_VIS;
		// Any nonzero visible counts as shown. Whatever the interpolation type, InterpolateBool
		// keeps the earlier key's value until the later key's time is reached.
		key.m_vis = visible != 0;
		key.m_interpolationType = InterpolationType.INT_DISCRETE;
		element.m_hasTrackVis = true;

		synchronized ( element )
		{
			element.m_keys.add( key );
		}
	}
	

	/**
	 * Queues a particle effect that Update attaches to the element's game object at the given
	 * position once the time since Start reaches m_time. The record is built before the container
	 * lookup and is simply dropped if the container is missing.
	 */
	public static void	AddParticles( int containerId, int m_elementId, int m_time, String m_pfxTag, int x, int y )
	{
		FXContainerPFX pfx = new FXContainerPFX();
		pfx.m_pfxTag = m_pfxTag;
		pfx.m_time = m_time;
		pfx.m_activated = false;
		pfx.m_position = new Point( x, y );
		pfx.m_elementId = m_elementId;

		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			container.m_pfx.add( pfx );
		}
	}

	/**
	 * Update hands m_user, m_amount and m_duration unchanged to Global.AddRumble on the first
	 * frame the elapsed time reaches m_time.
	 */
	public static void AddRumble( int containerId, int m_time, int m_user, float m_amount, int m_duration )
	{
		FXContainerRumble rumble = new FXContainerRumble();
		rumble.m_amount		= m_amount;
		rumble.m_time		= m_time;
		rumble.m_user		= m_user;
		rumble.m_duration	= m_duration;
		rumble.m_activated	= false;

		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			container.m_rumble.add( rumble );
		}
	}

	/**
	 * Update flags the sound as activated on the first frame the elapsed time reaches m_time, and
	 * Start clears the flag so each run triggers it again.
	 */
	public static void AddSound( int containerId, int m_time, String m_soundTag )
	{
		FXContainerSound sound  = new FXContainerSound();
		sound.m_soundTag = m_soundTag;
		sound.m_time = m_time;
		sound.m_activated = false;

		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			container.m_sounds.add( sound );
		}
	}

	/**
	 * Start builds a poly-sprite view for this element and starts m_animTag on it; returns the
	 * element id, or 0 if the container is unknown.
	 */
	public static int AddSprite(
							int						containerId,	
 							   String					spriteTag,			// the sprite tag to attach
							   String					m_animTag,			// the anim tag of the sprite
							   int							x,				// the starting X pos
							   int							y,				// the starting Y pos
							   float					scale,
							   float					rot,
							   float					alpha,
							   int						visible,
							   int						sort,
							   int						flip )

	{
		return ( AddGenericElement( containerId, "", "", "", spriteTag, m_animTag, "", x, y, scale, rot, alpha, visible, sort, flip ) );		
	}

	/**
	 * The non-empty string is what makes Start build a text view, and text takes precedence over
	 * any sprite or image tag on the same element.
	 */
	public static int AddText(
			 int					containerId,	
			 String					m_fontTag,			// the font to draw with
			 String					string,
			 int					x,					// the starting X pos
			 int					y,					// the starting Y pos
			 float					scale,
			 float					rot,
			 float					alpha,
			 int					visible,
			 int					sort,
			 int					flip )
	{
		return ( AddGenericElement( containerId, m_fontTag, string, "", "", "", "", x, y, scale, rot, alpha, visible, sort, flip ) );		
	}


	/**
	 * Also stores font flags and a layout rectangle, which Start applies to the text view only
	 * when the flags are nonzero and the rectangle is non-null. Unlike the other Add methods, this
	 * one returns -1 rather than 0 for a missing container, because the second lookup fails after
	 * AddGenericElement has returned 0.
	 */
	public static int AddText(
			 int					containerId,	
			 String					m_fontTag,			// the font to draw with
			 long					font_flags,
			 String					string,
			 int					x,					// the starting X pos
			 int					y,					// the starting Y pos
			 Rectangle				text_rect,
			 float					scale,
			 float					rot,
			 float					alpha,
			 int					visible,
			 int					sort,
			 int					flip )
	{
 		int id = AddGenericElement( containerId, m_fontTag, string, "", "", "", "", x, y, scale, rot, alpha, visible, sort, flip );

 		// The container is looked up again because AddGenericElement returns only the id, not the
 		// element.
 		FXContainer container = GetContainer( containerId );
 		Global.SAGE_ASSERT( container != null, "no fx container found" );
 		if ( container == null )
 		{
 			return ( -1 );
 		}
 		FXContainerElement element = GetElement( container, id );
 		Global.SAGE_ASSERT( element != null, "no fx container element found. (consistency error. please report)" );
 		if ( element == null )
 		{
 			return ( -1 );
 		}
 		
 		element.m_font_flags	= font_flags;
 		element.m_text_rect		= text_rect;

		return ( id );		
	}

	public static void AddUserSound( int containerId, int m_elementId, String soundTag, int time )
	{
	}

	/**
	 * Only the stored tag changes. StartAnimation is called in Start only, so a sprite view that
	 * already exists keeps its animation, and the new tag takes effect on the next Start.
	 */
	public static void ChangeAnimation( int containerId, int m_elementId, String m_animTag )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			// If we can't find the element, then don't change the animation
			// ==============================================================
			FXContainerElement element = GetElement( container, m_elementId );
			if ( element != null )
			{
				element.m_animTag = m_animTag;
			}
		}
	}

	public static void ChangeDistortion( int containerId, int m_elementId )
	{
		// Only looks the element up; nothing is changed
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			GetElement( container, m_elementId );
		}
	}

	/**
	 * The font is read only when Start builds the text view, so a running element keeps its old
	 * font until the next Start.
	 */
	public static void ChangeFont( int containerId, int m_elementId, String m_fontTag )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			// If we can't find the element, then don't change the font
			// =========================================================
			FXContainerElement element = GetElement( container, m_elementId );
			if ( element != null )
			{
				element.m_fontTag = m_fontTag;
			}
		}
	}

	/**
	 * The image tag is read only when Start builds the image view; an object already on screen
	 * keeps its old image.
	 */
	public static void ChangeImage( int containerId, int m_elementId, String m_imageTag )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			// If we can't find the element, then don't change the image
			// ==========================================================
			FXContainerElement element = GetElement( container, m_elementId );
			if ( element != null )
			{
				element.m_imageTag = m_imageTag;
			}
		}
	}

	/**
	 * index is the trigger's position in m_pfx, in the order AddParticles appended them; an index
	 * at or past the end is ignored. The activated flag is untouched, so a trigger that has
	 * already fired stays fired until the next Start.
	 */
	public static void ChangeParticles( int containerId, int index, String m_pfxTag, int m_time, int x, int y, int m_elementId )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			if ( index < container.m_pfx.size() )
			{
				container.m_pfx.get( index ).m_pfxTag  = m_pfxTag;
				container.m_pfx.get( index ).m_time = m_time;
				container.m_pfx.get( index ).m_position = new Point( x, y );
				container.m_pfx.get( index ).m_elementId = m_elementId;
			}
		}
	}


	/**
	 * Same index rule as ChangeParticles, applied to m_sounds; the activated flag is left as it
	 * is.
	 */
	public static void ChangeSounds( int containerId, int index, String m_soundTag, int m_time )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			if ( index < container.m_sounds.size() )
			{
				container.m_sounds.get( index ).m_soundTag = m_soundTag;
				container.m_sounds.get( index ).m_time = m_time;
			}
		}
	}

	
	/**
	 * Takes effect at the next Start, which builds the poly-sprite view from this tag.
	 */
	public static void ChangeSprite( int containerId, int m_elementId, String m_spriteTag )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			// If we can't find the element, then don't change the sprite
			// ===========================================================
			FXContainerElement element = GetElement( container, m_elementId );
			if ( element != null )
			{
				element.m_spriteTag = m_spriteTag;
			}
		}
	}


	/**
	 * Unlike the other Change methods, this one also updates a live text view, so the new string
	 * shows at once while the container runs.
	 */
	public static void ChangeText( int containerId, int m_elementId, String m_string )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			// If we can't find the element, then don't change the text
			// =========================================================
			FXContainerElement element = GetElement( container, m_elementId );
			if ( element != null )
			{
				element.m_string = m_string;
				if ( element.m_gameObject != null )
				{
					// The cast assumes the element was created as text; a sprite or image element
					// has another view type, and the cast would throw ClassCastException.
					GameObjectTextView view = (GameObjectTextView) element.m_gameObject.GetView( );
					if ( view != null )
					{
						view.SetString( element.m_string );
					}
				}
			}
		}
	}

	
	/**
	 * Registers an inactive container and returns its id; nothing is drawn until Start. An
	 * m_eventId of 0 means Stop sends no end event.
	 */
	public static int CreateContainer( int m_duration, int m_eventId )
	{
		FXContainer container = new FXContainer();

		container.m_id		= GetUnusedContainerId( );
		container.m_duration= m_duration;
		container.m_eventId = m_eventId;
		// A null world also blocks the end event in Stop until Start stores a world object here.
		container.m_world   = null;

		m_containers.add( container );
		
		return( container.m_id );
	}
	

	/**
	 * Removes the container's id from the active list if present; an id that is not there is
	 * ignored.
	 */
	private static void DeactivateContainer( FXContainer container )
	{
		synchronized ( activeContainersLock )
		{
			int index = -1;

			for ( int i = 0; i < m_activeContainers.size( ); i++ )
			{
				if ( m_activeContainers.get(i) == container.m_id )
				{
					index = i;
					break;
				}
			}

			if ( index >= 0 )
			{
				// Removing by position matters here, because passing the int id itself would pick
				// the index overload of ArrayList<Integer> and drop the wrong entry.
				m_activeContainers.remove( index );
			}
		}
	}

	
	/**
	 * Copies a container under a new id with its start and end times cleared, so the copy can be
	 * started on its own; returns 0 if the source id is unknown.
	 */
	public static int DuplicateContainer( int containerId )
	{
		FXContainer container = GetContainer( containerId );
		if ( container == null )
		{
			return( 0 );
		}

		FXContainer containerDup = new FXContainer( container );

		containerDup.m_id	= GetUnusedContainerId();
		containerDup.m_startTime = 0;
		containerDup.m_endTime = 0;

		m_containers.add( containerDup );

		return( containerDup.m_id );
	}

	
	/**
	 * Linear search by id, synchronized on the class. A miss logs an error and returns null, and
	 * callers check for null and skip their work.
	 */
	private static synchronized FXContainer GetContainer( int containerId )
	{
		for ( int i = 0; i < m_containers.size( ); i++ )
		{
			FXContainer container = m_containers.get(i);
			if ( ( container != null ) && ( container.m_id == containerId ) )
			{
				return ( container );
			}
		}

		Global.WRITELINE( "Error: FXContainerManager::GetContainer - couldn't find container with id (%s)", containerId );
		return( null );
	}

	
	/**
	 * Linear scan that skips null entries; it returns null when no element has the id, including
	 * id 0, which GetUnusedElementId never issues.
	 */
	private static FXContainerElement GetElement( FXContainer container, int id )
	{
		for ( Iterator< FXContainerElement > it = container.m_elements.iterator( ); it.hasNext( ); ) 
		{
			FXContainerElement element = it.next( );
			if ( element != null )
			{
				if ( element.m_id == id )
				{
					return ( element );
				}
			}			
		}

		return( null );
	}


	/**
	 * Samples the visibility track at time, an offset since Start. Keys are scanned in list order:
	 * the last matching key before time becomes lowKey, and the first matching key at or after
	 * time becomes highKey and ends the scan. Before the first key both ends are that key, and
	 * past the last key both ends are the last key.
	 */
	private static boolean	GetKeyValueBool( FXContainerElement element, FXContainer.KeyType type, int time )
	{
		boolean	result		= false;
		FXContainerKey lowKey	= null;
		FXContainerKey highKey	= null;

		// enter critical section
		synchronized ( element )
		{
			// Because KEY_ALL matches any type, the KEY_ALL starting key from AddGenericElement is
			// also a candidate in this scan.
			for ( FXContainerKey key : element.m_keys )
			{
				if ( IsMatchingKey( key.m_keyType, type ) )
				{
					if ( time <= key.m_time )
					{
						highKey = key;
						break;
					}
					lowKey = key;
				}
				
			}
		}// end critical section		

		float lowTime = 0;
		float highTime = 0;

		if ( ( lowKey == null ) && ( highKey == null ) )
		{
			Global.SAGE_ASSERT( false, "Found an element with NO keyframes - should not be possible" );
		}
		else if ( lowKey == null )
		{
			lowTime  = 0.0f;
			highTime = highKey.m_time;
			lowKey   = highKey;
		}
		else if ( highKey == null )
		{
			lowTime	 = lowKey.m_time;
			highTime = lowKey.m_time;
			highKey  = lowKey;
		}
		else
		{
			lowTime  = lowKey.m_time;
			highTime = highKey.m_time;
		}

		// progress is the fraction of the way from lowKey to highKey; for example, keys at 100 and
		// 300 sampled at 250 give (250 - 100) / (300 - 100) = 0.75. When both ends are the same
		// key, the from and to values are equal, so the interpolators return that key's value.
		float progress = 0.0f;
		if ( highTime != lowTime )
		{
			progress = ( time - lowTime ) / ( highTime - lowTime );
		}

		// Interpolate here
		// ==============================
		if ( type == KeyType.KEY_VIS )
		{
			result = InterpolateBool( lowKey.m_vis, highKey.m_vis, progress, highKey.m_interpolationType );
		}

		return ( result );
	}

	
	
	/**
	 * Uses the same bracketing as GetKeyValueBool over color keys, blends each channel with the
	 * later key's interpolation type, and returns an opaque Color in the 0 to 255 range. Any type
	 * other than KEY_COLOR returns white.
	 */
	private static Color GetKeyValueColor( FXContainerElement element, FXContainer.KeyType type, int time )
	{
		FXContainerKey lowKey	= null;
		FXContainerKey highKey	= null;

		// enter critical section
		synchronized ( element )
		{
			for ( FXContainerKey key : element.m_keys )
			{
				if ( IsMatchingKey( key.m_keyType, type ) )
				{
					if ( time <= key.m_time )
					{
						highKey = key;
						break;
					}
					lowKey = key;
				}
			}
		}// end critical section		
		
		float lowTime = 0;
		float highTime = 0;

		if ( ( lowKey == null ) && ( highKey == null ) )
		{
			Global.SAGE_ASSERT( false, "Found an element with NO keyframes - should not be possible" );
		}
		else if ( lowKey == null )
		{
			lowTime  = 0.0f;
			highTime = highKey.m_time;
			lowKey   = highKey;
		}
		else if ( highKey == null )
		{
			lowTime	 = lowKey.m_time;
			highTime = lowKey.m_time;
			highKey  = lowKey;
		}
		else
		{
			lowTime  = lowKey.m_time;
			highTime = highKey.m_time;
		}

		float progress = 0.0f;
		if ( highTime != lowTime )
		{
			progress = ( time - lowTime ) / ( highTime - lowTime );
		}

		// Interpolate here
		// =================
		Color result = Color.White;
		if ( type == KeyType.KEY_COLOR )
		{
			float r	= InterpolateFloat( lowKey.m_r, highKey.m_r, progress, highKey.m_interpolationType );
			float g	= InterpolateFloat( lowKey.m_g, highKey.m_g, progress, highKey.m_interpolationType );
			float b	= InterpolateFloat( lowKey.m_b, highKey.m_b, progress, highKey.m_interpolationType );

			// For example, a red channel going from 0 to 1 sampled halfway gives 0.5 * 255 =
			// 127.5, truncated to 127.
			result  = new Color( (int) ( r * 255 ), (int) ( g * 255 ), (int) ( b * 255 ), 255 );
		}

		return ( result );
	}

	
	/**
	 * Uses the same bracketing as GetKeyValueBool, reading the field that type names and blending
	 * with highKey's interpolation type, so each key's type governs the stretch leading up to it.
	 * For example, linear alpha keys 0 at time 0 and 1 at time 400 sampled at 100 give progress
	 * 0.25 and alpha 0.25.
	 */
	private static float GetKeyValueFloat( FXContainerElement element, FXContainer.KeyType type, int time )
	{
		FXContainerKey lowKey	= null;
		FXContainerKey highKey	= null;

		// enter critical section
		synchronized ( element )
		{
			for ( FXContainerKey key : element.m_keys )
			{
				if ( IsMatchingKey( key.m_keyType, type ) )
				{
					if ( time <= key.m_time )
					{
						highKey = key;
						break;
					}
					lowKey = key;
				}
			}
		}// end critical section		
		
		float lowTime  = 0;
		float highTime = 0;

		if ( ( lowKey == null ) && ( highKey == null ) )
		{
			Global.SAGE_ASSERT( false, "Found an element with NO keyframes - should not be possible" );
		}
		else if ( lowKey == null )
		{
			lowTime  = 0.0f;
			highTime = highKey.m_time;
			lowKey   = highKey;
		}
		else if ( highKey == null )
		{
			lowTime	 = lowKey.m_time;
			highTime = lowKey.m_time;
			highKey  = lowKey;
		}
		else
		{
			lowTime  = lowKey.m_time;
			highTime = highKey.m_time;
		}

		float progress = 0.0f;
		if ( highTime != lowTime )
		{
			progress = ( time - lowTime ) / ( highTime - lowTime );
		}

		// Interpolate here
		// =================
		float result = 0.0f;
		switch ( type )
		{
			case KEY_SCALE_X:
			{				
				result = InterpolateFloat( lowKey.m_scale_x, highKey.m_scale_x, progress, highKey.m_interpolationType );
			}
			break;
			
			case KEY_SCALE_Y:
			{				
				result = InterpolateFloat( lowKey.m_scale_y, highKey.m_scale_y, progress, highKey.m_interpolationType );
			}
			break;
			
			case KEY_SCALE:
			{				
				result = InterpolateFloat( lowKey.m_scale, highKey.m_scale, progress, highKey.m_interpolationType );
			}
			break;

			case KEY_ROT:
			{				
				result = InterpolateFloat( lowKey.m_rot, highKey.m_rot, progress, highKey.m_interpolationType );
			}
			break;

			case KEY_ALPHA:
			{			
				result = InterpolateFloat( lowKey.m_alpha, highKey.m_alpha, progress, highKey.m_interpolationType );
			}
			break;

			case KEY_DISTORT_BOUND_WIDTH:
			{
				result = InterpolateFloat( lowKey.m_distort_bound_width, highKey.m_distort_bound_width, progress, highKey.m_interpolationType );
			}
			break;
			
			case KEY_DISTORT_BOUND_HEIGHT:
			{
				result = InterpolateFloat( lowKey.m_distort_bound_height, highKey.m_distort_bound_height, progress, highKey.m_interpolationType );
			}
			break;
			
			case KEY_DISTORT_RING_RADIUS:
			{
				result = InterpolateFloat( lowKey.m_distort_ring_radius, highKey.m_distort_ring_radius, progress, highKey.m_interpolationType );
			}
			break;
			
			case KEY_DISTORT_RING_WIDTH:
			{
				result = InterpolateFloat( lowKey.m_distort_ring_width, highKey.m_distort_ring_width, progress, highKey.m_interpolationType );
			}
			break;
			
			case KEY_DISTORT_STRENGTH:
			{
				result = InterpolateFloat( lowKey.m_distort_strength, highKey.m_distort_strength, progress, highKey.m_interpolationType );
			}
			break;

			// Types without a float field here, such as X, Y, color or visibility, return 0.
			default:
			{
			}
			break;
		}

		return ( result );
	}

	
	/**
	 * Same bracketing for the position tracks. Only KEY_X and KEY_Y produce a value, and any other
	 * type returns 0; KEY_XY and KEY_ALL keys count for both axes through IsMatchingKey.
	 */
	private static int GetKeyValueInt( FXContainerElement element, FXContainer.KeyType type, int time )
	{
		int result				= 0;
		FXContainerKey lowKey	= null;
		FXContainerKey highKey	= null;

		// enter critical section
		synchronized ( element )
		{

			for ( FXContainerKey key : element.m_keys )
			{
				if ( IsMatchingKey( key.m_keyType, type ) )
				{
					if ( time <= key.m_time )
					{
						highKey = key;
						break;
					}
					lowKey = key;
				}
			}
		}// end critical section		
		
		float lowTime = 0;
		float highTime = 0;

		if ( ( lowKey == null ) && ( highKey == null ) )
		{
			Global.SAGE_ASSERT( false, "Found an element with NO keyframes - should not be possible" );
		}
		else if ( lowKey == null )
		{
			lowTime  = 0.0f;
			highTime = highKey.m_time;
			lowKey   = highKey;
		}
		else if ( highKey == null )
		{
			lowTime	 = lowKey.m_time;
			highTime = lowKey.m_time;
			highKey  = lowKey;
		}
		else
		{
			lowTime  = lowKey.m_time;
			highTime = highKey.m_time;
		}

		float progress = 0.0f;
		if ( highTime != lowTime )
		{
			progress = ( time - lowTime ) / ( highTime - lowTime );
		}

		// Interpolate here
		// =================
		if ( type == KeyType.KEY_X )
		{
			// For example, linear X keys 0 at time 0 and 100 at time 500 sampled at 250 give 0 +
			// (int)(100 * 0.5) = 50.
			result = InterpolateInt( lowKey.m_x, highKey.m_x, progress, highKey.m_interpolationType );
		}
		else if ( type == KeyType.KEY_Y )
		{
			result = InterpolateInt( lowKey.m_y, highKey.m_y, progress, highKey.m_interpolationType );
		}


		return ( result );
	}

	
	/**
	 * Ids only grow; StopAll and RemoveContainer never hand an id back for reuse.
	 */
	private static int GetUnusedContainerId( )
	{		
		m_lastContainerId++;
		return ( m_lastContainerId );
	}


	/**
	 * Returns one more than the largest id among all elements of the container; an empty container
	 * gives 1.
	 */
	private static int GetUnusedElementId( FXContainer container )
	{
		int highestId = 0;

		for ( Iterator< FXContainerElement > it = container.m_elements.iterator( ); it.hasNext( ); ) 
		{
			FXContainerElement element = it.next( );
			highestId = Math.max( element.m_id, highestId );
		}

		return ( highestId+1 );
	}


	/**
	 * Returns fromVal until progress reaches 1, that is until the sample time equals the later
	 * key's time. For example, keys hidden at 0 and shown at 300 give hidden at 299 and shown from
	 * 300 on; the type argument plays no part.
	 */
	private static boolean InterpolateBool( boolean fromVal, boolean toVal, float progress, InterpolationType type )
	{
		boolean result = false;

		if ( progress < 1.0f )
		{
			result = fromVal;
		}
		else
		{
			result = toVal;
		}

		return ( result );
	}


	/**
	 * Maps progress from 0 to 1 onto the range fromVal to toVal with the chosen easing. Equal
	 * values short-circuit to toVal and progress 0 returns fromVal. A discrete key therefore jumps
	 * to toVal at any progress above 0: discrete scale keys 1 at time 0 and 2 at time 400 already
	 * read 2 at time 1.
	 */
	private static float InterpolateFloat( float fromVal, float toVal, float progress, InterpolationType type )
	{
		float newVal = 0;

		if ( fromVal != toVal )
		{
			if ( progress == 0.0f )
			{
				newVal = fromVal;
			}
			else if ( type == InterpolationType.INT_DISCRETE )
			{
				newVal = toVal;
			}
			else if ( type == InterpolationType.INT_LINEAR )
			{
				newVal = fromVal + ( toVal - fromVal ) * progress;
			}
			else if ( type == InterpolationType.INT_BOUNCE )
			{
				// Bounce overshoots by 2.5 percent of the distance, truncated to a whole number.
				// From 0 to 200 the overshoot is 5, so the value eases in to 205 over the first 80
				// percent, swings to 195 by 90 percent and settles at 200. For distances under 40
				// the truncation gives 0 and the bounce flattens out.
				int bounceOver = (int) ( ( toVal - fromVal ) * 0.025f );

				if ( progress < 0.80f )
				{
					newVal = InterpolateFloat( fromVal, toVal + bounceOver, progress / 0.80f, InterpolationType.INT_PUNCH_IN );
				}
				else if ( progress < 0.90 )
				{
					newVal = InterpolateFloat( toVal + bounceOver, toVal - bounceOver, ( progress - 0.80f ) / 0.10f, InterpolationType.INT_SMOOTH );
				}
				else
				{
					newVal = InterpolateFloat( toVal - bounceOver, toVal, ( progress - 0.90f ) / 0.10f, InterpolationType.INT_SMOOTH );
				}
			}
			else if ( type == InterpolationType.INT_PUNCH_IN )
			{
				// Ease-in: sin((p*PI - PI)/2) + 1 runs from 0 at p=0 through about 0.29 at p=0.5
				// to 1 at p=1, so the motion starts slowly and speeds up.
				float easedProgress = (float) ( Math.sin( (float) ( progress * Math.PI - ( Math.PI ) ) / 2.0f ) + 1.0 );
				newVal = fromVal + ( toVal - fromVal ) * easedProgress;
			}
			else if ( type == InterpolationType.INT_PUNCH_OUT )
			{
				// Ease-out: sin(p*PI/2) gives 0 at the start, about 0.71 at the midpoint and 1 at
				// the end, so the motion starts fast and slows down.
				float easedProgress = (float) Math.sin( (float) ( progress * Math.PI / 2.0 ) );
				newVal = fromVal + ( toVal - fromVal ) * easedProgress;
			}
			else if ( type == InterpolationType.INT_SMOOTH )
			{
				// Ease in and out: (sin(p*PI - PI/2) + 1) / 2 is 0 at the start, 0.5 at the
				// midpoint and 1 at the end, and changes slowly at both ends.
				float easedProgress = (float) ( Math.sin( (float) ( progress * Math.PI - Math.PI / 2 ) ) + 1.0 ) / 2.0f;
				newVal = fromVal + ( toVal - fromVal ) * easedProgress;
			}
		}
		else
		{
			newVal = toVal;
		}

		return ( newVal );
	}


	/**
	 * Integer counterpart of InterpolateFloat with the same branches. Each offset is truncated
	 * toward zero before it is added, so linear 0 to 10 at progress 0.25 gives 2, not 2.5.
	 */
	private static int InterpolateInt( int fromVal, int toVal, float progress, InterpolationType type )
	{
		int newVal = 0;

		if ( fromVal != toVal )
		{
			if ( progress == 0.0f )
			{
				newVal = fromVal;
			}
			else if ( type == InterpolationType.INT_DISCRETE )
			{
				newVal = toVal;
			}
			else if ( type == InterpolationType.INT_LINEAR )
			{
				newVal = fromVal + (int)( ( toVal - fromVal ) * progress );
			}
			else if ( type == InterpolationType.INT_BOUNCE )
			{
				int bounceOver = (int) ( ( toVal - fromVal ) * 0.025f );

				if ( progress < 0.80f )
				{
					newVal = InterpolateInt( fromVal, toVal + bounceOver, progress / 0.80f, InterpolationType.INT_PUNCH_IN );
				}
				else if ( progress < 0.90 )
				{
					newVal = InterpolateInt( toVal + bounceOver, toVal - bounceOver, ( progress - 0.80f ) / 0.10f, InterpolationType.INT_SMOOTH );
				}
				else
				{
					newVal = InterpolateInt( toVal - bounceOver, toVal, ( progress - 0.90f ) / 0.10f, InterpolationType.INT_SMOOTH );
				}
			}
			else if ( type == InterpolationType.INT_PUNCH_IN )
			{
				float easedProgress = (float) ( Math.sin( (float) ( progress * Math.PI - ( Math.PI ) ) / 2.0f ) + 1.0 );
				newVal = fromVal + (int)( ( toVal - fromVal ) * easedProgress );
			}
			else if ( type == InterpolationType.INT_PUNCH_OUT )
			{
				float easedProgress = (float) Math.sin( (float) ( progress * Math.PI / 2.0 ) );
				newVal = fromVal + (int)( ( toVal - fromVal ) * easedProgress );
			}
			else if ( type == InterpolationType.INT_SMOOTH )
			{
				float easedProgress = (float) ( Math.sin( (float) ( progress * Math.PI - Math.PI / 2 ) ) + 1.0 ) / 2.0f;
				newVal = fromVal + (int)( ( toVal - fromVal ) * easedProgress );
			}
		}
		else
		{
			newVal = toVal;
		}

		return ( newVal );
	}


	/**
	 * True from Start until Stop; the id is boxed and compared by value.
	 */
	public static boolean IsActive( int containerId )
	{
		return ( m_activeContainers.contains( containerId ) );
	}


	private static boolean IsMatchingKey( KeyType type, KeyType otherType )
	{
		// Returns true if the keys are the same, or a group key, etc. i.e.	X and Y return true for XY. KEY_ALL returns true for all
		// ========================================================================================================
		if ( type == otherType )
		{
			return ( true );
		}
		if ( ( type == KeyType.KEY_ALL ) || ( otherType == KeyType.KEY_ALL ) )
		{
			return ( true );
		}

		// Handle cases where X != Y but XY == posX, posY
		// ================================================
		if ( ( type == KeyType.KEY_XY ) && ( ( otherType == KeyType.KEY_X ) || ( otherType == KeyType.KEY_Y ) ) ||
		   ( ( otherType == KeyType.KEY_XY ) && ( ( type == KeyType.KEY_X ) || ( type == KeyType.KEY_Y ) ) )	)
		{
			return ( true );
		}

		return ( false );
	}


	/**
	 * Removes the first container with the id. When none matches, index ends up equal to the size
	 * and the check below removes nothing.
	 */
	private static synchronized void RemoveContainer( int containerId )
	{
		int index = 0;
		for ( Iterator< FXContainer > it = m_containers.iterator( ); it.hasNext( ); ) 
		{
			FXContainer container = it.next( );

			if ( container.m_id == containerId )
			{
				break;
			}
			index++;
		}

		if ( m_containers.size( ) > index )
		{
			m_containers.remove( index );
		}
	}

	/**
	 * Drops every key except the first, leaving the element with its defaults only. The track
	 * flags stay set, so later lookups fall back to that first key until new keys are added. For
	 * an element built by AddGenericElement, the time-0 visibility key is removed too, leaving
	 * only the KEY_ALL key.
	 */
	public static void RemoveKeys( int containerId, int m_elementId )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			// If we can't find the element, then don't remove any keys
			// =========================================================
			FXContainerElement element = GetElement( container, m_elementId );
			if ( element != null )
			{
				// First check one isn't being used at the moment
				// ===============================================
				synchronized ( element )
				{
					// The first key must not be removed
					// ==================================
					while ( element.m_keys.size( ) > 1 )
					{
						// Removing from the end avoids shifting the remaining entries on each
						// removal.
						element.m_keys.remove( element.m_keys.size( ) - 1 );
					}
				}// end critical section		
			}
		}
	}


	/**
	 * Starts an inactive container with its origin at (x, y) inside m_world, which must not be
	 * null because each created object is added to it. A container that is already active is left
	 * untouched, so a second Start does not restart it.
	 */
	public static void	Start( GameObject m_world, int containerId, int x, int y )
	{
		if ( !IsActive( containerId ) )
		{
			FXContainer container = GetContainer( containerId );
			if ( container != null )
			{
				// Create all the GameObjects
				// ==========================
				container.m_position.x = x;
				container.m_position.y = y;
				// Times come from PQ2.xGetGameTime, so the time passed to Update must be on the
				// same clock for the elapsed time and m_endTime to line up; for example, a start
				// of 5000 and a duration of 1500 give an end time of 6500.
				container.m_startTime = PQ2.xGetGameTime( );
				container.m_endTime   = container.m_startTime + container.m_duration;
				container.m_world	  = m_world;

				// Clearing the activated flags makes every trigger fire again during this run,
				// whatever state it was left in.
				for ( Iterator< FXContainerPFX > it = container.m_pfx.iterator( ); it.hasNext( ); ) 
				{
					FXContainerPFX pfx = it.next( );
					pfx.m_activated	   = false;
				}// end for loop

				for ( Iterator< FXContainerSound > it = container.m_sounds.iterator( ); it.hasNext( ); ) 
				{
					FXContainerSound sound = it.next( );

					sound.m_activated = false;
				}// end for loop

				for ( Iterator< FXContainerRumble > it = container.m_rumble.iterator( ); it.hasNext( ); ) 
				{
					FXContainerRumble rumble = it.next( );

					rumble.m_activated = false;
				}// end for loop

				for ( Iterator< FXContainerElement > it = container.m_elements.iterator( ); it.hasNext( ); ) 
				{
					FXContainerElement element = it.next( );

					// Ensure previous element destroyed
					// ==================================
					if ( element.m_gameObject != null )
					{
						// Destroying a leftover object first keeps each element tied to at most
						// one game object.
						GameObjectManager.Destroy( element.m_gameObject );
					}
					// The object kind follows the first non-empty tag in the order text string,
					// sprite tag, image tag. An element with none of them stays without an object,
					// so UpdateElement skips it and its particle triggers attach nothing.
					element.m_gameObject = null;

					// Create the element, depending on what type it is
					// ================================================
					if ( ( element.m_string != null ) && ( !"".equals(element.m_string)  ) )
					{
						// Construct the game object
						// ===================================
						element.m_gameObject = GameObjectManager.Construct( GameObjectType.FFXT );

					    // Attach a text view
			            //========================				
						GameObjectTextView view = (GameObjectTextView)GameObjectViewManager.Construct( GameObjectViewType.GOV_TEXT, null );	
						view.SetString( element.m_string );
						
						// set font properties
						//=====================
						view.SetFont(element.m_fontTag);

						// set initial sorting value
						//===========================
						view.SetSortingValue(element.m_sort);

						// Flags of 0 and a null rectangle leave the view's own settings in place.
						if(element.m_font_flags != 0)
						{
							view.SetFlags( element.m_font_flags );
						}
							
						if(element.m_text_rect != null)
						{
							view.SetLocalRect( element.m_text_rect );
						}
						
						element.m_gameObject.SetView( view );						
					}
					else if ( ( element.m_spriteTag != null ) && ( !"".equals(element.m_spriteTag) ) )
					{
						// Construct the game object
						// ===================================
						element.m_gameObject = GameObjectManager.Construct( GameObjectType.FFXT );
						GameObjectPolySpriteView view = (GameObjectPolySpriteView)GameObjectViewManager.Construct( GameObjectViewType.GOV_POLYSPRITE, element.m_spriteTag );
						
						view.SetSortingValue( element.m_sort );
						view.SetFlip( ( element.m_flip != 0 )  );
						// The animation is started here once; a later ChangeAnimation call does
						// not reach this view.
						view.StartAnimation( element.m_animTag );
						
						element.m_gameObject.SetView( view );
					}
					else if ( ( element.m_imageTag != null ) && ( !"".equals(element.m_imageTag) ) )
					{
						// Construct the game object
						// ===================================
						element.m_gameObject = GameObjectManager.Construct( GameObjectType.FFXT );
						GraphicAssetView view = (GraphicAssetView)GameObjectViewManager.Construct( GameObjectViewType.GOV_GRAPHICASSET, element.m_imageTag ); 
						
						view.SetSortingValue( element.m_sort );
						view.SetFlip( element.m_flip != 0 );
						
						element.m_gameObject.SetView( view );
					}

					// Assign to the world container 
					// ==============================
					if ( element.m_gameObject != null )
					{
						// After the object is attached, UpdateElement is forced at time 0 so every
						// property, tracked or not, gets its starting value before
						// ActivateContainer exposes the container to Update.
						m_world.AddChild( element.m_gameObject );
					}

					// Update the object to its starting position and properties
					// ==========================================================
					UpdateElement( container, element, 0, true );
				}

				// Activate the container now
				// ===========================
				ActivateContainer( container );
			}
		}

	}


	/**
	 * Deactivates the container, destroys its game objects and removes it from the container list,
	 * so its id no longer resolves afterwards. An EndSpecialEffect carrying m_eventId is sent to
	 * the world object only when sendEvent is true, the event id is nonzero and the container was
	 * started, leaving a non-null world.
	 */
	public static void  Stop( int containerId, boolean sendEvent )
	{
		FXContainer container = GetContainer( containerId );
		if ( container != null )
		{
			 // Mark container as not active
			 // ==============================
			 DeactivateContainer( container );

				 // Destroy the objects associated with this container
				 // ===================================================
				 for ( Iterator< FXContainerElement > it = container.m_elements.iterator( ); it.hasNext( ); ) 
				 {
					 FXContainerElement element = it.next( );
					 if ( element.m_gameObject != null )
					 {
						 GameObjectManager.Destroy( element.m_gameObject );
						 element.m_gameObject = null;
					 }
				 }

			 // Send end event for the FFX - if required
			 // =========================================
			 GameObject world = container.m_world;	 
			 int eventId = container.m_eventId;
			 RemoveContainer( container.m_id);

			 // Send event now for this ffx
			 // ============================
			 if ( sendEvent && ( eventId != 0 ) && ( world != null ) )
			 {
 
				EndSpecialEffect event = (EndSpecialEffect) EventManager.Construct( EventManager.EventType.EndSpecialEffect );
		
				event.effect_num = eventId;
				EventManager.Send( event , world );
			 }
		}
	}

	
	/**
	 * Stops every active container without events, then discards the inactive ones as well. The id
	 * counter is not reset, so new ids continue from the last one.
	 */
	public static void StopAll( )
	{
		synchronized ( activeContainersLock )
		{
			// Destroy all active containers
			// ==============================
			while ( m_activeContainers.size( ) > 0 )
			{
				// When the container is found, Stop removes this front id through
				// DeactivateContainer; the monitor is reentrant, so the nested synchronized block
				// inside Stop does not block this thread.
				Stop( m_activeContainers.get(0), false );
			}
			m_activeContainers.clear( );

			// and clear all used
			// ===================
			m_containers.clear( );
		}
	}

	
	/**
	 * Per-frame driver; time should be on the PQ2.xGetGameTime clock used by Start. The first pass
	 * samples the elements and fires due triggers of containers still running, while containers
	 * past their end time are only noted and are not updated in that frame.
	 */
	public static void Update( long time )
	{	
		boolean containerDeletedThisFrame = false;

		synchronized ( activeContainersLock )
		{
			// First pass only updates
			// ========================
			for ( int containerId : m_activeContainers ) 
			{
				FXContainer container = GetContainer( containerId );
				if ( container != null )
				{
				   // Mark container to delete when it's duration is up
				   // ==================================================
				   if ( time >= container.m_endTime )
				   {
					   // Stopping here would remove entries from m_activeContainers during the
					   // for-each loop and raise ConcurrentModificationException, so expiry is
					   // handled in a second pass.
					   containerDeletedThisFrame = true;
				   }

				   // Update objects
				   // ===============
				   else
				   {
					   // relTime is the offset since Start against which all key and trigger times
					   // are measured; for example, a container started at 5000 and updated at
					   // 5250 uses 250.
					   int relTime = (int) (time - container.m_startTime);
					   for ( Iterator< FXContainerElement > it = container.m_elements.iterator( ); it.hasNext( ); ) 
					   {
						   FXContainerElement element = it.next( );
						   // Update the element's object if it exists
						   // =========================================
						   if ( element.m_gameObject != null )
						   {
								   // Elements without a game object are skipped, which includes
								   // elements added after Start.
								   UpdateElement( container, element, relTime, false );
						   }// end if
					   }// end for loop
				   
					   // Now process any sound triggers
					   // ======================================
					   for ( Iterator< FXContainerSound > it = container.m_sounds.iterator( ); it.hasNext( ); ) 
					   {
						   FXContainerSound sound = it.next( );
						   // Each trigger fires at most once per Start: on the first frame whose
						   // relTime is at or past its time, even if that frame arrives late.
						   if ( !sound.m_activated )
						   {
							   if ( relTime >= sound.m_time )
							   {
								   sound.m_activated = true;
							   }
						   }// end if
					   }// end for all sounds

					   // Now process any pfx triggers
					   // =============================
					   for ( Iterator< FXContainerPFX > it = container.m_pfx.iterator( ); it.hasNext( ); ) 
					   {
						   FXContainerPFX pfx = it.next( );
						   if ( !pfx.m_activated )
						   {
							   if ( relTime >= pfx.m_time )
							   {
								  // Attach the particles
								  // =====================
								    FXContainerElement element = GetElement( container, pfx.m_elementId );
									// A particle trigger whose element has no object is still
									// marked as fired and is not retried.
									if (element != null)
									{				
										GameObject go = element.m_gameObject;
										if (go != null)
											Global.AttachParticles(go, pfx.m_pfxTag, pfx.m_position.x, pfx.m_position.y);								
									}
								   pfx.m_activated = true;
							   }
						   }// end if
					   }// end for all pfx

					   // Now process any rumble triggers
					   // =================================
					   for ( Iterator< FXContainerRumble > it = container.m_rumble.iterator( ); it.hasNext( ); ) 
					   {
						   FXContainerRumble rumble = it.next( );
						   if ( !rumble.m_activated )
						   {
							   if ( relTime >= rumble.m_time )
							   {
								  // Start the rumble
								  // =================
								   Global.AddRumble( rumble.m_user, rumble.m_amount, rumble.m_duration );
								   rumble.m_activated = true;
							   }
						   }// end if
					   }// end for all rumbles

					
				   }// end if (container still active)
			   }// end if (valid container)
			}// end for (all containers)
		}

		// Ids are collected into toDestroy first because Stop calls DeactivateContainer, which
		// edits m_activeContainers; looping over the copy keeps the active list from changing
		// under the loop that reads it.
		if ( containerDeletedThisFrame )
		{
			ArrayList<Integer> toDestroy = new ArrayList<Integer>( );
	   
			synchronized ( activeContainersLock )
			{
				// Collect the containers whose duration is up, then stop them
				//=============================================================
				for ( int containerId : m_activeContainers ) 
				{
					FXContainer container = GetContainer( containerId );
					// Mark container to delete when it's duration is up
					// ==================================================
					if ( ( container != null ) && ( time >= container.m_endTime ) )
					{
						toDestroy.add( containerId );
					}
				}

				// Each Stop here passes true, so an expired container sends its end event when it
				// has one.
				for ( int c_id : toDestroy ) 
				{
					Stop( c_id, true );
				}
			}
		}
	}

	/**
	 * Pushes the element's sampled properties to its game object at time, an offset since Start.
	 * With force set, as Start does at time 0, every property is written, falling back to the
	 * first key for untracked ones; otherwise only tracked properties are written. Nothing happens
	 * without an object or keys.
	 */
	private static	void	UpdateElement( FXContainer container, FXContainerElement element, int time, boolean force )
	{
		if ( element.m_gameObject != null && element.m_keys != null && element.m_keys.size( ) > 0 )
		{
			// Fill in default values
			// =======================
			float rot	= element.m_keys.get(0).m_rot;
			// The defaults come from the first key, which for elements built by AddGenericElement
			// is the KEY_ALL key holding the starting position, scale, rotation and alpha.
			float alpha	= element.m_keys.get(0).m_alpha;
			boolean vis	= element.m_keys.get(0).m_vis;

			// A game object whose GOID is INVALID_GOID has been destroyed elsewhere; the element
			// is left alone and a warning is logged.
			if ( element.m_gameObject.GOID != GameObjectManager.INVALID_GOID )
			{
			    // Update position
				// ================
				if ( element.m_hasTrackX || element.m_hasTrackY || force )
				{
					// Fill in default position 
					// =========================
					int localX = element.m_keys.get(0).m_x;
					int localY = element.m_keys.get(0).m_y;

					if ( element.m_hasTrackX )
					{
						localX = GetKeyValueInt( element, KeyType.KEY_X, time );
					}
					if ( element.m_hasTrackY )
					{
						localY = GetKeyValueInt( element, KeyType.KEY_Y, time );
					}// end if

					// Key positions are offsets from the container origin given to Start; for
					// example, origin (100, 50) and key (10, -5) place the object at (110, 45).
					element.m_gameObject.SetPos( container.m_position.x + localX, container.m_position.y + localY );
				}

				// Update scale
				// =============
				if ( element.m_hasTrackScale || force )
				{
					// Fill in default scale
					// =======================
					float scale = element.m_keys.get(0).m_scale;
					if ( element.m_hasTrackScale )
					{
						scale = GetKeyValueFloat( element, KeyType.KEY_SCALE, time );
					}
					element.m_gameObject.GetView( ).SetScale( scale );
				}

				// Set Alpha
				// ==========
				if ( element.m_hasTrackAlpha || force )
				{
					if ( element.m_hasTrackAlpha )
					{
						alpha = GetKeyValueFloat( element, KeyType.KEY_ALPHA, time );
					}
					element.m_gameObject.GetView( ).SetAlpha( alpha );
				}

				// Update rotation
				// ================
				if ( element.m_hasTrackRot || force )
				{
					if ( element.m_hasTrackRot )
					{
						rot = GetKeyValueFloat( element, KeyType.KEY_ROT, time );
					}
					element.m_gameObject.GetView( ).SetDir( rot );
				}

				// Visibility
				// ===========
				if ( element.m_hasTrackVis || force )
				{
					if ( element.m_hasTrackVis )
					{
						vis = GetKeyValueBool( element, KeyType.KEY_VIS, time );
					}
					// Visibility is applied after the alpha step and overwrites it. Hidden sets
					// alpha to 0, while shown resamples the alpha track even when no alpha flag is
					// set, which through the KEY_ALL key yields the starting alpha.
					if ( vis )
					{
						float alphaVal = GetKeyValueFloat( element, KeyType.KEY_ALPHA, time );
						element.m_gameObject.GetView( ).SetAlpha( alphaVal );
					}
					else
					{
						element.m_gameObject.GetView( ).SetAlpha( 0 );
					}
				}

				// Color
				// ======
				if ( element.m_hasTrackColor || force )
				{
					FXContainerKey firstKey = element.m_keys.get(0);

					{
						// The first key stores channels from 0 to 1 and they are scaled here,
						// while GetKeyValueColor already returns 0 to 255, so both paths hand
						// SetColor values from 0 to 255.
						int r = (int)(255 * firstKey.m_r);
						int g = (int)(255 * firstKey.m_g);
						int b = (int)(255 * firstKey.m_b);
						if ( element.m_hasTrackColor )
						{
							Color color = GetKeyValueColor( element, KeyType.KEY_COLOR, time );
							r = (int) color.r;
							g = (int) color.g;
							b = (int) color.b;
						}
						
						element.m_gameObject.GetView( ).SetColor( r, g, b );
					}
				}// end if (color)

				if ( element.m_hasTrackScaleX )
				{
					float scaleX = element.m_keys.get(0).m_scale_x;
					scaleX       = GetKeyValueFloat( element, KeyType.KEY_SCALE_X, time );
					// The cast requires a GraphicAssetView, which only image elements receive in
					// Start; per-axis scale keys on a text or sprite element would throw
					// ClassCastException here.
					GraphicAssetView view = (GraphicAssetView)element.m_gameObject.GetView( );
					Global.SAGE_ASSERT( view != null, "" );

					view.SetScaleX( scaleX );
				}

				if ( element.m_hasTrackScaleY )
				{
					float scaleY = element.m_keys.get(0).m_scale_y;
					scaleY       = GetKeyValueFloat( element, KeyType.KEY_SCALE_Y, time );
					GraphicAssetView view = (GraphicAssetView)element.m_gameObject.GetView( );
					Global.SAGE_ASSERT( view != null, "" );

					view.SetScaleY( scaleY );
				}
			}// end if (object still exists)
			else 
			{			
				Global.WRITELINE("FXContainer tried to update a destroyed object. Did you forget to stop the fx system?");
			}
		}// end if (valid element)
	}


}
