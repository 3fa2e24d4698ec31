/*
 * Holds one keyframe for an FX element: a time, a key type and an interpolation type, plus values
 * for position, scale, rotation, alpha, visibility, color, distortion and per-axis scale; all
 * fields are public.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility;

public class FXContainerKey
{
    public int m_time;
    public FXContainer.KeyType m_keyType;
    public FXContainer.InterpolationType m_interpolationType;

    public int m_x;
    public int m_y;
    public float m_scale;
    public float m_rot;
    public float m_alpha;

    public boolean m_vis;

    public float m_r;
    public float m_g;
    public float m_b;

    public float m_distort_bound_width;
    public float m_distort_bound_height;
    public float m_distort_ring_radius;
    public float m_distort_ring_width;
    public float m_distort_strength;

    public float m_scale_x;
    public float m_scale_y;

    /**
     * Defaults are neutral (full scale and alpha, visible, white color, zero distortion, KEY_ALL,
     * linear); m_scale_x and m_scale_y are not assigned here, so they start at 0.
     */
    public FXContainerKey()
    {
        m_time=0;
        m_keyType=FXContainer.KeyType.KEY_ALL;
        m_interpolationType=FXContainer.InterpolationType.INT_LINEAR;
        m_x=0;
        m_y=0;
        m_scale=1;
        m_rot=0;
        m_alpha=1;
        m_vis=true;
        m_r=1;
        m_g=1;
        m_b=1;
        m_distort_bound_width=0;
        m_distort_bound_height=0;
        m_distort_ring_radius=0;
        m_distort_ring_width=0;
        m_distort_strength=0;
    }
};
