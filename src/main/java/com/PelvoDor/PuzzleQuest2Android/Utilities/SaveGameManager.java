/*
 * Keeps the index of save slots in the private file "saves" and hands out SaveGame objects for
 * them. Init must run first: it creates the static map from slot id to SaveGame and fills it from
 * the index, and Create, Delete and EnumerateSaves all use that map. Every change rewrites the
 * whole index through UpdateSaves, in this format: a version byte, a one byte count, then one byte
 * per slot id.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import android.content.Context;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SaveGameManager {
    // ***************************************************************************
    // **
    // ** variables
    // **
    // ***************************************************************************
    protected static final String SAVEDATA_FILE = "saves";
    /**
     * Index files with any other version byte have their listed save files deleted on Init.
     */
    protected static final byte SAVE_VERSION = 0;
    protected static HashMap<Byte, SaveGame> saves;

    // ***************************************************************************
    // **
    // ** methods
    // **
    // ***************************************************************************
    public static void Close() {
        // After Close the map is null, so Init must run again before the other calls.
        saves = null;
    }

    /**
     * Takes the lowest id not in the map, so with slots 0 and 2 taken it returns 1. The index is
     * updated at once, but the returned object is a new SaveGame with that id, not the instance
     * stored in the map.
     */
    public static SaveGame Create() {
        int id = 0;
        while (saves.containsKey((byte) id))
            id++;

        if (id >= 256)
            return null;

        final SaveGame ret = new SaveGame(id);

        saves.put((byte) id, ret);
        UpdateSaves();

        return new SaveGame(id);
    }

    /**
     * Looks the slot up by id, so any SaveGame with a matching id works. It removes the slot's
     * file and rewrites the index, and returns false when the id is unknown.
     */
    public static boolean Delete(final SaveGame sg) {
        boolean ret = false;

        if (saves.containsKey((byte) sg.ID())) {
            saves.remove((byte) sg.ID());

            Global.m_context.deleteFile(sg.FileName());
            UpdateSaves();
            ret = true;
        }

        return ret;
    }

    public static Iterator<SaveGame> EnumerateSaves() {
        return saves.values().iterator();
    }

    public static void Init() {
        saves = new HashMap<Byte, SaveGame>();

        FileInputStream fis = null;
        try {
            fis = Global.m_context.openFileInput(SAVEDATA_FILE);
            final DataInputStream reader = new DataInputStream(fis);

            boolean deleteSaves = false;
            // On a version mismatch the ids are still read so each listed file can be deleted, and
            // the emptied index is written back afterwards.
            int version = reader.readByte();
            if (version != SAVE_VERSION)
                deleteSaves = true;

            final byte num = reader.readByte();
            for (int i = 0; i < num; i++) {
                final byte id = reader.readByte();
                if (deleteSaves == false)
                    saves.put(id, new SaveGame(id));
                else
                    // Saves written by another version are discarded
                    Global.m_context.deleteFile(String.format("%03d", id));
            }

            reader.close();
            fis.close();

            if (deleteSaves == true)
                UpdateSaves();

        } catch (final FileNotFoundException e) {
            // With no index yet, as on a first run, an empty one is written.
            UpdateSaves();
        } catch (final Exception e) {
            Global.WRITELINE("ERROR: SaveGame.Deserialize: Exception occured e=" + e);
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (final IOException e) {
                }
        }
    }

    /**
     * Overwrites the whole index; ids are written in the map's iteration order.
     */
    protected static void UpdateSaves() {
        FileOutputStream fos = null;
        try {
            fos = Global.m_context.openFileOutput(SAVEDATA_FILE, Context.MODE_PRIVATE);
            final DataOutputStream writer = new DataOutputStream(fos);

            writer.writeByte(SAVE_VERSION);
            writer.writeByte((byte) saves.size());

            final Iterator<Map.Entry<Byte, SaveGame>> iter = saves.entrySet().iterator();
            while (iter.hasNext()) {
                final Map.Entry<Byte, SaveGame> pairs = iter.next();
                writer.writeByte((byte) pairs.getKey());
            }

            writer.close();
            fos.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (final IOException e) {
                }
        }
    }
}
