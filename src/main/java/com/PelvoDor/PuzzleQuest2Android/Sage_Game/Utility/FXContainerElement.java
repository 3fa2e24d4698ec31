package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

import java.util.ArrayList;

/**
 * One animated part of an FXContainer. It names what to draw (animation, font, image, sprite, post
 * process or string) and carries the keys that drive it.
 */
public class FXContainerElement
{
    public int m_id;							// The id of the element.
    public String m_animTag;					// The tag of the animation.
    public String m_fontTag;					// The tag of the font to use.
    public String m_imageTag;					// The tag of the image to use.
    public String m_post_process_tag;			// The tag of the post process to use.
    public String m_spriteTag;					// The tag of the sprite to use.
    public String m_string;						// The string to display.
    public Rectangle m_text_rect;								// The rectangle to render the text into.
    public int m_sort;							// *** The sort value of the object.
    public int m_flip;							// The flip flags for the sprite.
    public long m_font_flags;						// The text flags for the font.
    /**
     * Each m_hasTrack flag matches the KeyType of the same name, and all of them start false.
     */
    public boolean m_hasTrackX;					// Does this animate X or not.
    public boolean m_hasTrackY;					// Does this animate Y or not.
    public boolean m_hasTrackScale;				// Does this animate scale or not.
    public boolean m_hasTrackRot;				// Does this animate rotatation or not.
    public boolean m_hasTrackAlpha;				// Does this animate alpha or not.
    public boolean m_hasTrackVis;				// Does this animate visibility or not.
    public boolean m_hasTrackColor;				// Does this animate color or not.
    public boolean m_hasTrack_distort_bound_width;		// Does this animate the distort bounds width.
    public boolean m_hasTrack_distort_bound_height;		// Does this animate the distort bounds height.
    public boolean m_hasTrack_distort_ring_radius;		// Does this animate the distort ring radius.
    public boolean m_hasTrack_distort_ring_width;	// Does this animate the distort ring width.
    public boolean m_hasTrack_distort_strength;			// Does this animate the distort strength.
    public boolean m_hasTrackScaleX;				// Does this animate X scale or not.
    public boolean m_hasTrackScaleY;				// Does this animate Y scale or not.
    public GameObject  m_gameObject;// The game object this element will be playing animations on.
    public ArrayList<FXContainerKey> m_keys;				// The keys for this element.

    public FXContainerElement()
    {
        // -1 marks an element whose id has not been assigned yet.
        m_id=-1;
        m_sort=0;
        m_flip=0;
        m_font_flags=0;
        m_hasTrackX=false;
        m_hasTrackY=false;
        m_hasTrackScale=false;
        m_hasTrackRot=false;
        m_hasTrackAlpha=false;
        m_hasTrackVis=false;
        m_hasTrackColor=false;
        m_hasTrack_distort_bound_width=false;
        m_hasTrack_distort_bound_height=false;
        m_hasTrack_distort_ring_radius=false;
        m_hasTrack_distort_ring_width=false;
        m_hasTrack_distort_strength=false;
        m_hasTrackScaleX=false;
        m_hasTrackScaleY=false;
        // The tag strings, m_string and m_text_rect are not set here and stay null until filled
        // in.
        m_gameObject=null;
        m_keys=new ArrayList<FXContainerKey>();
    }
};
