/*
 * Holds one room's map, name, overlays, particles, masks, sounds, script, searchable flag, music,
 * level and session ID, and serializes them in a fixed order. Each of the four lists is written as
 * an int count followed by that many element records, each handled by that element type's own
 * readIn or writeOut. readIn only creates a list when its count is positive, so an empty list is
 * left unassigned, while writeOut writes a count of 0 for a null list; on a fresh object empty
 * lists therefore read back as null rather than as empty lists. The scalar fields come after all
 * lists, with searchable placed before the three strings in both methods.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RoomType
{
    public String map;
    public String name;
    /**
     * These four lists stay unassigned when their stored count is zero, so callers must allow for
     * null as well as for non-empty lists.
     */
    public ArrayList<OverlayType> overlays;
    public ArrayList<ParticleType> particles;
    public ArrayList<MaskType> masks;
    public ArrayList<SoundType> sounds;
    public String script;
    public boolean searchable;
    public String music;
    public String level;
    public int sessionID;

    public void readIn(DataInputStream inStream) throws IOException
    {
        map = Global.readString(inStream);
        name = Global.readString(inStream);

        int overlayCount;

        // The overlay count is read here, and the same variable is reused below for the particle
        // count.
        overlayCount = inStream.readInt();
        if (overlayCount > 0)
        {
            overlays = new ArrayList<OverlayType>(overlayCount);
            for (int i = 0; i < overlayCount; ++i)
            {
                OverlayType overlay = new OverlayType();
                overlay.readIn(inStream);
                overlays.add(overlay);
            }
        }

        // This count belongs to the particle list that follows the overlays, even though it is
        // held in overlayCount.
        overlayCount = inStream.readInt();
        if (overlayCount > 0)
        {
            particles = new ArrayList<ParticleType>(overlayCount);
            for (int i = 0; i < overlayCount; ++i)
            {
                ParticleType particle = new ParticleType();
                particle.readIn(inStream);
                particles.add(particle);
            }
        }

        // Masks come third in the stream, after overlays and particles, matching the order in
        // writeOut.
        int maskCount = inStream.readInt();
        if (maskCount > 0)
        {
            masks = new ArrayList<MaskType>(maskCount);
            for (int i = 0; i < maskCount; ++i)
            {
                MaskType mask = new MaskType();
                mask.readIn(inStream);
                masks.add(mask);
            }
        }

        int soundCount = inStream.readInt();
        if (soundCount > 0)
        {
            sounds = new ArrayList<SoundType>(soundCount);
            for (int i = 0; i < soundCount; ++i)
            {
                SoundType sound = new SoundType();
                sound.readIn(inStream);
                sounds.add(sound);
            }
        }

        // searchable is read before the strings even though script is declared first; this order
        // must match writeOut.
        searchable = inStream.readBoolean();
        script = Global.readString(inStream);
        music = Global.readString(inStream);
        level = Global.readString(inStream);
        sessionID = inStream.readInt();
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        Global.writeString(outStream, map);
        Global.writeString(outStream, name);

        // A null list is written as a count of 0 so that readIn sees the same framing as for an
        // empty list.
        if (overlays == null)
        {
            outStream.writeInt(0);
        }
        else
        {
            outStream.writeInt(overlays.size());
            for (OverlayType overlay : overlays)
            {
                overlay.writeOut(outStream);
            }
        }

        if (particles == null)
        {
            outStream.writeInt(0);
        }
        else
        {
            outStream.writeInt(particles.size());
            for (ParticleType particle : particles)
            {
                particle.writeOut(outStream);
            }
        }

        if (masks == null)
        {
            outStream.writeInt(0);
        }
        else
        {
            outStream.writeInt(masks.size());
            for (MaskType mask : masks)
            {
                mask.writeOut(outStream);
            }
        }

        if (sounds == null)
        {
            outStream.writeInt(0);
        }
        else
        {
            outStream.writeInt(sounds.size());
            for (SoundType sound : sounds)
            {
                sound.writeOut(outStream);
            }
        }

        // The scalar tail mirrors readIn exactly: boolean, three strings, then the session ID int.
        outStream.writeBoolean(searchable);
        Global.writeString(outStream, script);
        Global.writeString(outStream, music);
        Global.writeString(outStream, level);
        outStream.writeInt(sessionID);
    }
}
