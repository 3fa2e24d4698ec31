/*
 * Holds a sprite definition read from a binary stream: image pages, plus named animations split
 * into directions that each carry frame groups and timed triggers. Load builds the whole tree.
 * LoadAssets and UnloadAssets add and remove one reference per frame on the raw bitmap assets,
 * guarded by is_loaded so that each pair balances. GetState picks a direction from an angle and
 * fills an AnimationState with the frames showing at one time and the triggers that fall between
 * two times.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmap;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolation;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.ArrayList;

public class PolySprite extends IDescription
{
    //public
    //*****************************************************
    public String name;
    public boolean is_loaded = false;
    /**
     * The three page lists are parallel, so entry i of each describes one page.
     */
    public ArrayList<Integer> page_index;
    public ArrayList<Long> page_asset;
    public ArrayList<Long> page_image_id;
    public ArrayList<Animation> animations;
    
    //constructor/destructor
    //*****************************************************
    public PolySprite()
    {
        //public variables
        page_index = new ArrayList<Integer>();
        page_asset = new ArrayList<Long>();
        page_image_id = new ArrayList<Long>();
        animations = new ArrayList<Animation>();
        is_loaded = false;
    }
    //functions
    //*****************************************************
    public void GetState(AnimationState state, String animation, float direction, long time0, long time1)
    {
        int i = 0;
        // Animations are matched by the hashed name index from AssetManager, not by the string
        // itself.
        long lanimation = AssetManager.GenerateAssetNameIndex(animation);
        Animation ptr_anim = null;
        for (i=0; i<animations.size(); i++) 
        {
            if (animations.get(i).name == lanimation) 
            {
                ptr_anim = animations.get(i);
                break;
            }
        }

        // An unknown name throws; IsValidAnimation can be checked first to avoid this.
        if (ptr_anim == null) 
            throw new IllegalArgumentException();

        // Convert & normalize to [0,2*PI]
        float r = (direction % (2.0f * (float)Math.PI));

        // Java's % keeps the sign of the dividend, so negative angles are shifted up into [0, 2π).
        if (r < 0.0f) 
            r += (2.0f * (float)Math.PI);

        int total_directions = ptr_anim.Directions.size();
        state.is_directionless = (total_directions == 1);
        // Splits the circle into equal sectors; for example, 8 directions and r = π/2 give floor(8
        // * 0.25) = 2.
        int index = (int)Math.floor(total_directions*r / (2.0f * (float)Math.PI));

        // Float rounding just below 2π can produce total_directions, which wraps to the first
        // sector.
        if (index >= total_directions) 
            index = 0;

        // Sector order is reversed, so sector 2 of 8 maps to index 5.
        if (total_directions > 1) // multiple directions, reverse direction
            index = (total_directions-1) - index;

        Direction ptr_direction = ptr_anim.Directions.get(index);

        boolean is_range_loop = false;

        // Only looping animations fold times back; for other animations both times are used as
        // given.
        if (ptr_anim.looping) 
        {
            boolean time0_over = time0 > ptr_direction.end_time;
            boolean time1_over = time1 > ptr_direction.end_time;
            // Both times are reduced together once either one passes end_time, so end_time must be
            // nonzero, since long % 0 throws. For example, end_time 1000, time0 900 and time1 1100
            // become 900 and 100, a wrapped range.
            if (time0_over || time1_over)
            {
                time0 = (time0 % ptr_direction.end_time);
                time1 = (time1 % ptr_direction.end_time);
                // range wraps around the end when the reduced start lies after the reduced end
                is_range_loop = time0 > time1;
            }
        }

        // Frames are sampled only at time1, with one Frame for each frame group whose range covers
        // it.
        state.frames.clear();

        if (ptr_direction.FrameGroups.size() > 0) 
        {
            // A new Frame is allocated only after one has been stored; a failed GetFrame leaves
            // the current one untouched, so it can be reused.
            Frame newframe = new Frame();
        
            for (i=0; i<ptr_direction.FrameGroups.size(); i++) 
            {
                if (ptr_direction.FrameGroups.get(i).GetFrame(newframe, time1)) 
                {
                    state.frames.add(newframe);
                    newframe = new Frame();
                }
            }
        }

        state.triggers.clear();
        // A wrapped range collects triggers from time0 to the end, then from the start to time1.
        // In the example above, that is times of 900 or more, then times of 100 or less.
        if (is_range_loop) 
        {
            for (i=0; i<ptr_direction.Triggers.size(); i++) 
            {
                if (ptr_direction.Triggers.get(i).time >= time0) 
                    state.triggers.add(ptr_direction.Triggers.get(i));
            }

            for (i=0; i<ptr_direction.Triggers.size(); i++) 
            {
                if (ptr_direction.Triggers.get(i).time <= time1) 
                    state.triggers.add(ptr_direction.Triggers.get(i));
            }
        } 
        else 
        {
            // An unwrapped range includes triggers at both ends.
            for (i=0; i<ptr_direction.Triggers.size(); i++) 
            {
                if (ptr_direction.Triggers.get(i).time >= time0 && ptr_direction.Triggers.get(i).time <= time1) 
                    state.triggers.add(ptr_direction.Triggers.get(i));
            }
        }
    }
    public boolean IsValidAnimation(String animation)
    {
        // Uses the same hashed-name lookup as GetState, but returns false for a null or unknown
        // name instead of throwing.
        boolean result = false;
        if (animation != null) 
        {
            long lanimation = AssetManager.GenerateAssetNameIndex(animation);
            for (int i=0; i<animations.size(); i++) 
            {
                if (animations.get(i).name == lanimation) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
    @Override
    public void Load(BinaryReader br)
    {
        // The read order below is the stream layout: name, page table, then animations nested as
        // directions, triggers and frame groups, with each list preceded by an Int32 count.
        name = br.ReadString();
        
        int i = 0, j = 0, k = 0, l = 0;
        int page_total = br.ReadInt32();
        
        for (i=0; i<page_total; i++)
        {
            // The three page lists grow together so that they stay index-aligned.
            page_index.add(new Integer(br.ReadInt32()));
            page_asset.add(new Long(br.ReadInt64()));
            page_image_id.add(new Long(br.ReadInt64()));
        }

        int anim_total = br.ReadInt32();
        
        for (i=0; i<anim_total; i++)
        {
            Animation newanim = new Animation();
            // Each animation's direction list is created here before it is filled.
            newanim.Directions = new ArrayList<Direction>();
            newanim.name = br.ReadInt64();
            newanim.looping = br.ReadBoolean();
            
            int direction_total = br.ReadInt32();
            
            for (j=0; j<direction_total; j++)
            {
                Direction newdir = new Direction();
                newdir.end_time = br.ReadInt64();
                
                int trigger_total = br.ReadInt32();
                
                for (k=0; k<trigger_total; k++)
                {
                    Trigger newtrig = new Trigger();
                    newtrig.name = br.ReadInt64();
                    newtrig.time = br.ReadInt64();
                    newtrig.offset.x = br.ReadSingle();
                    newtrig.offset.y = br.ReadSingle();
                    newtrig.offset.z = br.ReadSingle();
                    newdir.Triggers.add(newtrig);
                }
                
                int framegroup_total = br.ReadInt32();
                
                for (k=0; k<framegroup_total; k++)
                {
                    FrameGroup newframegroup = new FrameGroup();
                    newframegroup.start_time = br.ReadInt64();
                    newframegroup.end_time = br.ReadInt64();
                    // The stored byte selects the interpolation method used by
                    // FrameGroup.GetFrame.
                    newframegroup.interpolate = Interpolation.GetMethod(br.ReadByte());
                    
                    int frame_total = br.ReadInt32();
                    
                    for (l=0; l<frame_total; l++)
                    {
                        Frame newframe = new Frame();
                        newframe.duration = br.ReadInt64();
                        newframe.bitmap = br.ReadInt64();
                        newframe.alpha = br.ReadSingle();
                        // Rotation is stored as whole degrees and kept in radians.
                        newframe.rotation = (float)Math.toRadians(br.ReadInt32());
                        newframe.reflect_x = br.ReadBoolean();
                        newframe.reflect_y = br.ReadBoolean();
                        newframe.source.X = br.ReadInt32();
                        newframe.source.Y = br.ReadInt32();
                        newframe.source.Width = br.ReadInt32();
                        newframe.source.Height = br.ReadInt32();
                        newframe.destination.X = br.ReadInt32();
                        newframe.destination.Y = br.ReadInt32();
                        newframe.destination.Width = br.ReadInt32();
                        newframe.destination.Height = br.ReadInt32();
                        newframe.rotation_center.x = br.ReadSingle();
                        newframe.rotation_center.y = br.ReadSingle();
                        newframe.skew.x = br.ReadSingle();
                        newframe.skew.y = br.ReadSingle();
                        newframegroup.Frames.add(newframe);
                    }
                    
                    newdir.FrameGroups.add(newframegroup);
                }
                
                newanim.Directions.add(newdir);
            }
            
            animations.add(newanim);
        }
    }
    public void LoadAssets()
    {
        int i = 0;
        // Repeated calls do nothing until UnloadAssets clears the flag, so references are never
        // added twice for the same load.
        if (!is_loaded)
        {
            // Registers each page as an image asset keyed by its page_asset id, and initializes it
            // with that id and the page's image id.
            for (i = 0; i < page_asset.size(); i++)
            {
                ((AssetBitmap)AssetManager.raw_assets.AddAsset(page_asset.get(i).longValue(), AssetType.ASSET_IMAGE)).Initialize(page_asset.get(i).longValue(), page_image_id.get(i).longValue());
            }

            for (Animation anim : animations)
            {
                for (Direction dir : anim.Directions)
                {
                    for (FrameGroup fgroup : dir.FrameGroups)
                    {
                        // Adds one reference per frame, so a bitmap shared by several frames gains
                        // several; UnloadAssets removes exactly the same number.
                        for (Frame frame : fgroup.Frames)
                        {
                            Asset ptr_asset = AssetManager.raw_assets.GetAsset(frame.bitmap);
                            ptr_asset.AddReference();
                        }
                    }
                }
            }

            is_loaded = true;
        }
    }
    public void UnloadAssets()
    {
        // Without a prior LoadAssets this is a no-op, so references are never removed that were
        // not added.
        if (is_loaded)
        {
            for (Animation anim : animations)
            {
                for (Direction dir : anim.Directions)
                {
                    for (FrameGroup fgroup : dir.FrameGroups)
                    {
                        for (Frame frame : fgroup.Frames)
                        {
                            Asset ptr_asset = AssetManager.raw_assets.GetAsset(frame.bitmap);
                            ptr_asset.RemoveReference();
                        }
                    }
                }
            }

            is_loaded = false;
        }
    }
}
