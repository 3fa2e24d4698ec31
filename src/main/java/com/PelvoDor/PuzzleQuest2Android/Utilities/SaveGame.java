/*
 * Writes a Hero to a binary save file and reads it back, with each SaveGame acting as the stream
 * that both sides of the hero's own serialization use. Save writes the hero's class id save value
 * and GOID, then lets Hero.Serialize call the Write overloads. Load reads the class id, builds a
 * hero through GameObjectManager and lets Deserialize call the Read methods in the same order. The
 * reader and writer are open only during Load or Save, so Read and Write calls work only from
 * inside Deserialize or Serialize. All values are big-endian, as DataInputStream and
 * DataOutputStream encode them.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import android.content.Context;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.Timestamp;

public class SaveGame {
    // ***************************************************************************
    // **
    // ** variables
    // **
    // ***************************************************************************
    DataInputStream reader = null;
    /**
     * Both streams are set only while a Load or Save runs, and the close helpers reset them to
     * null.
     */
    DataOutputStream writer = null;

    int id;

    // ***************************************************************************
    // **
    // ** methods
    // **
    // ***************************************************************************
    /**
     * 
     * @param ID
     *            ID of the savegame
     */
    public SaveGame(final int ID) {
        id = ID;
    }

    /**
     * Zero-padded to three digits, so slot 7 uses the file 007; ids of 1000 or more get more
     * digits.
     */
    public String FileName() {
        return String.format("%03d", ID());
    }

    public int ID() {
        return id;
    }

    /**
     * Reads the slot's file from app-private storage. Returns null when the file is missing, when
     * the stored class id does not start with H, or when anything throws; the finally block closes
     * the stream in each case.
     */
    public Hero Load() {
        Hero ret = null;

        try {
            final FileInputStream fis = Global.m_context.openFileInput(FileName());
            reader = new DataInputStream(fis);

            final long id = ReadULong();

            final ClassID Class_ID = new ClassID(id);
            // The stored GOID is read to keep the stream aligned but is not used.
            ReadLong(); // GOID, not needed here

            if (Class_ID.toString().startsWith("H")) {
                ret = (Hero) GameObjectManager.Construct(Class_ID.toString());
                ret.Deserialize(this);

                reader.close();
                fis.close();
                reader = null;
            }
        } catch (final FileNotFoundException e) {
            // This isn't necessarily a problem, so I think it's best to just
            // stay quiet
        } catch (final Exception e) {
            Global.WRITELINE("ERROR: SaveGame.Deserialize: Exception occured e=" + e);
            ret = null;
        } finally {
            closeReader();
        }

        return ret;
    }

    /**
     * Reads the same format as Load, but from a filesystem path, such as a file written by
     * SaveDebug.
     */
    public Hero Load(final String filename) {
        Hero ret = null;

        try {
            final FileInputStream fis = new FileInputStream(filename);
            reader = new DataInputStream(fis);

            final long id = ReadULong();

            final ClassID Class_ID = new ClassID(id);
            ReadLong(); // GOID, not needed here

            if (Class_ID.toString().startsWith("H")) {
                ret = (Hero) GameObjectManager.Construct(Class_ID.toString());
                ret.Deserialize(this);

                reader.close();
                fis.close();
                reader = null;
            }
        } catch (final FileNotFoundException e) {
            // This isn't necessarily a problem, so I think it's best to just
            // stay quiet
        } catch (final Exception e) {
            Global.WRITELINE("ERROR: SaveGame.Deserialize: Exception occured e=" + e);
        } finally {
            closeReader();
        }

        return ret;
    }

    public byte ReadByte() throws IOException {
        return reader.readByte();
    }

    public float ReadFloat() throws IOException {
        return reader.readFloat();
    }

    public int ReadInt() throws IOException {
        return reader.readInt();
    }

    public long ReadLong() throws IOException {
        return reader.readLong();
    }

    /**
     * Reads a string written by Write(String): a two byte length followed by modified UTF-8.
     */
    public String ReadString() throws IOException {
        return reader.readUTF();
    }

    /**
     * Reads the same eight bytes as ReadLong; Java has no unsigned long, so values with the top
     * bit set come back negative.
     */
    public long ReadULong() throws IOException {
        return reader.readLong();
    }

    public boolean Readboolean() throws IOException {
        return reader.readBoolean();
    }

    /**
     * Opening with MODE_PRIVATE replaces any existing file for this slot. Returns false if the
     * hero's Serialize reports failure or anything throws, and the finally block closes the stream
     * either way.
     */
    public boolean Save(final Hero thePlayer) {
        try {
            final FileOutputStream fos = Global.m_context.openFileOutput(FileName(), Context.MODE_PRIVATE);
            writer = new DataOutputStream(fos);

            // The header order must match Load: class id first, then GOID.
            Write(thePlayer.Class_ID.GetSaveValue());
            Write(thePlayer.GOID);

            if (!thePlayer.Serialize(this)) return false;

            writer.close();
            fos.close();

            writer = null;

        } catch (final Exception e) {
            Global.WRITELINE("ERROR: SaveGame.Serialize: Exception occured e=" + e);
            return false;
        } finally {
            closeWriter();
        }
        return true;
    }

    /**
     * Writes the same format as Save into a fixed directory. The file is named after the hero's
     * next most important quest, with spaces turned into underscores, plus day, month, hour,
     * minute and second; Timestamp's getMonth counts from 0.
     */
    public boolean SaveDebug(final Hero thePlayer) {
        try {
            String name = cTextSystem.GetInstance().GetText(Quest.GetQuestName(thePlayer.GetNextMostImportantQuest()));

            name = name.replace(' ', '_');

            final Timestamp t = new Timestamp(System.currentTimeMillis());
            final FileOutputStream fos = new FileOutputStream("/sdcard/pq2assets/" + "SaveDebug" + name + "__" +
                t.getDate() + "_" + t.getMonth() + "_" + t.getHours() + "_" + t.getMinutes() + "_" + t.getSeconds() +
                ".bin");
            writer = new DataOutputStream(fos);

            Write(thePlayer.Class_ID.GetSaveValue());
            Write(thePlayer.GOID);

            if (!thePlayer.Serialize(this)) return false;

            writer.close();
            fos.close();

            writer = null;

        } catch (final Exception e) {
            Global.WRITELINE("ERROR: SaveGame.Serialize: Exception occured e=" + e);
            return false;
        } finally {
            closeWriter();
        }
        return true;
    }

    /**
     * Close failures are ignored; the field is always cleared so the next load or save starts
     * fresh.
     */
    private void closeReader() {
        if (reader != null) {
            try {
                reader.close();
            } catch (final IOException e) {
                // nothing more can be done here
            }
            reader = null;
        }
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (final IOException e) {
                // nothing more can be done here
            }
            writer = null;
        }
    }

    public void Write(final byte b) throws IOException {
        writer.writeByte(b);
    }

    public void Write(final float f) throws IOException {
        writer.writeFloat(f);
    }

    public void Write(final int i) throws IOException {
        writer.writeInt(i);
    }

    public void Write(final long l) throws IOException {
        writer.writeLong(l);
    }

    public void Write(final String s) throws IOException {
        writer.writeUTF(s);
    }

    public void Write(final boolean b) throws IOException {
        writer.writeBoolean(b);
    }

    /**
     * Copies the first len bytes of b in reverse into a new buffer one byte longer than len,
     * reading b by absolute index so its position is unchanged. For bytes [1, 2, 3] and len 3 the
     * result holds [3, 2, 1, 0] at position 3, so it must be flipped or rewound before reading.
     */
    public ByteBuffer swapEndian(final ByteBuffer b, final int len) {
        final ByteBuffer bout = ByteBuffer.allocate(len + 1);
        for (int i = len - 1; i >= 0; i--)
            bout.put(b.get(i));

        return bout;
    }

}
