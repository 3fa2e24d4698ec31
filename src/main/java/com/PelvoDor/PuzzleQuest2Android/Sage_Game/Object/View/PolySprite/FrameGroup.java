/*
 * Samples a timed run of frames at one moment. The caller passes in a Frame to fill. GetFrame
 * finds the frame whose accumulated duration covers the time and copies its bitmap, source and
 * reflection flags. It then blends destination, alpha, rotation, rotation centre and skew toward
 * the next frame, using the group's interpolation method.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolation;
import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

import java.util.ArrayList;

public class FrameGroup
{
    //public
    //*****************************************************
    public long start_time;
    public long end_time;
    public Interpolator interpolate;
    public ArrayList<Frame> Frames;
    
    //constructor/destructor
    //*****************************************************
    public FrameGroup()
    {
        //public variables
        start_time = 0;
        end_time = 0;
        // Frames are held in steps unless Load sets another method read from the stream.
        interpolate = Interpolator.DISCRETE;
        Frames = new ArrayList<Frame>();
    }
    //functions
    //*****************************************************
    public boolean GetFrame(Frame frame, long time)
    {
        boolean result = false;

        // Outside the inclusive range [start_time, end_time], this returns false and leaves frame
        // untouched, which lets PolySprite.GetState reuse the same Frame for the next group.
        if (time >= start_time && time <= end_time)
        {
            int i = 0;
            long i_diff = 0;
            long i_frame = time - start_time;
            // Frames must not be empty, because get(0) throws on an empty list.
            Frame frame0 = Frames.get(0);
            Frame frame1 = Frames.get(Frames.size()-1);

            // Walks the running sum of durations until the elapsed time falls before it; if it
            // never does, frame0 ends on the last frame and frame1 is null.
            for (i = 0; i < Frames.size(); i++)
            {
                frame0 = Frames.get(i);
                i_diff += frame0.duration;
                frame1 = (i+1 < Frames.size()) ? Frames.get(i+1) : null;

                if (i_frame < i_diff)
                    break;
            }

            // Time spent inside frame0: with durations 100, 200 and 300 and time - start_time =
            // 150, the loop stops at i=1 with i_diff=300, so duration = 150 - 300 + 200 = 50.
            frame.duration = i_frame - i_diff + frame0.duration;
            frame.bitmap = frame0.bitmap;
            frame.reflect_x = frame0.reflect_x;
            frame.reflect_y = frame0.reflect_y;
            frame.source = frame0.source;

            if (frame1 != null)  // in the middle of the group
            {
                // Fraction of frame0 already shown; in the example above it is 50/200 = 0.25 of
                // the way toward the third frame.
                float percent = (float)frame.duration / (float)frame0.duration;
                frame.destination = Interpolation.Interpolate(interpolate, frame0.destination, frame1.destination, percent);
                frame.alpha = Interpolation.Interpolate(interpolate, frame0.alpha, frame1.alpha, percent);
                frame.rotation = Interpolation.Interpolate(interpolate, frame0.rotation, frame1.rotation, percent);
                frame.rotation_center = Interpolation.Interpolate(interpolate, frame0.rotation_center, frame1.rotation_center, percent);
                frame.skew = Interpolation.Interpolate(interpolate, frame0.skew, frame1.skew, percent);
            }
            else  // at the end of group, constant
            {
                // The last frame has no successor, so its values are held as they are.
                frame.destination = frame0.destination;
                frame.alpha = frame0.alpha;
                frame.rotation = frame0.rotation;
                frame.rotation_center = frame0.rotation_center;
                frame.skew = frame0.skew;
            }

            result = true;
        }

        return result;
    }
}
