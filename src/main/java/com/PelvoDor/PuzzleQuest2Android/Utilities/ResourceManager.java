/*
 * Loads level data from pak files fetched and decrypted through Installer, and turns it into Graph
 * and RoomType objects. LoadGraphFromBin reads a whole graph in one pass. Room graphs and room
 * metadata live in two indexed pak files. setUpRoomGraph and setUpRoomMeta read each file's header
 * into the static size, skip and start-position fields. They must run before ReadRoomGraph or
 * ReadRoomMeta, which use those fields to jump straight to one room's record. Every reader fetches
 * and decrypts the whole pak again on each call and works from an in-memory copy.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.NodeTypeListObject;
import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RoomType;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.syravan.installer.Installer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Loads game resources (graphs and room data) out of the installed pak files.
 */
public class ResourceManager {
    /**
     * Byte size of each room's record in RoomGraphs.pak, indexed by room ordinal minus R000's
     * ordinal; filled by setUpRoomGraph.
     */
    public static int[] node_list_size;
    /**
     * Byte count ReadRoomGraph skips from the start of RoomGraphs.pak to reach the record area,
     * which begins with a four byte object count.
     */
    public static int node_list_skip_pos;
    /**
     * Offset of each record, measured from just after that count, as running sums of
     * node_list_size.
     */
    public static int[] node_list_startpositions;
    /**
     * The three room_list fields have the same layout as the node_list fields, but describe
     * RoomMetas.pak and are filled by setUpRoomMeta.
     */
    public static int[] room_list_size;
    public static int room_list_skip_pos;
    public static int[] room_list_startpositions;

    /**
     * Has an empty body, so the debug text built by callers is discarded.
     */
    public static final void DPRINT(final String text) {

    }

    /**
     * Loads the final game graph out of a pak file, so it is fully constructed with nodes and types.
     *
     * @param filename name of the pak file
     * @return the newly constructed graph
     */
    public static Graph LoadGraphFromBin(final String filename) {
        // On a read error the graph built so far is still returned, never null, so callers get an
        // empty or partly filled graph rather than a failure.
        final Graph this_graph = new Graph();

        try {
            DataInputStream worldloader = null;

            final ByteArrayInputStream ba = new ByteArrayInputStream(ResourceManager.getResource("LevelData/" + filename + ".pak"));
            worldloader = new DataInputStream(ba);

            this_graph.readFullGraph(worldloader);

            worldloader.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }

        return this_graph;
    }

    public static Graph ReadRoomGraph(final RoomID room) {
        NodeTypeListObject nto = null;

        try {
            DataInputStream worldloader = null;

            final ByteArrayInputStream ba = new ByteArrayInputStream(ResourceManager.getResource("LevelData/RoomGraphs.pak"));
            worldloader = new DataInputStream(ba);

            // An absolute skip from the file start, valid because the stream is freshly opened; it
            // depends on setUpRoomGraph having filled the index fields.
            worldloader.skip(node_list_skip_pos);

            worldloader.readInt(); // amount of objects, not needed here

            nto = new NodeTypeListObject();

            // Rooms are indexed relative to R000, so R000 maps to slot 0 and the next RoomID to
            // slot 1.
            int offset = room.ordinal() - RoomID.R000.ordinal();

            // This skip counts from the current position, just past the object count, which is the
            // origin node_list_startpositions uses.
            if (worldloader.skip(node_list_startpositions[offset]) > -1) {
                nto.readIn(worldloader);
            } else
                nto = null;

            worldloader.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            nto = null;
        } catch (final IOException e) {
            e.printStackTrace();
            nto = null;
        }

        Graph this_graph = null;

        if (nto != null) {
            this_graph = new Graph();

            // All nodes are created before any link is constructed.
            for (final NodeType nt : nto.nodeList)
                LocationHelpers.construct_node(nt, this_graph);

            // roadList maps a source room to the rooms it connects to; one link is built for each
            // source and destination pair.
            final Iterator<?> it = nto.roadList.entrySet().iterator();
            while (it.hasNext()) {
                @SuppressWarnings("unchecked")
                final Map.Entry<RoomID, ArrayList<RoomID>> pairs = (Map.Entry<RoomID, ArrayList<RoomID>>) it.next();
                for (final RoomID dest : pairs.getValue())
                    LocationHelpers.construct_link(pairs.getKey(), dest, this_graph);
            }
        }

        return this_graph;
    }

    /**
     * Reads one room's RoomType from RoomMetas.pak the same way ReadRoomGraph reads a node list,
     * using the room_list index from setUpRoomMeta; returns null on any read error.
     */
    public static RoomType ReadRoomMeta(final RoomID room) {
        RoomType rt = null;

        try {
            DataInputStream worldloader = null;

            final ByteArrayInputStream ba = new ByteArrayInputStream(ResourceManager.getResource("LevelData/RoomMetas.pak"));
            worldloader = new DataInputStream(ba);

            worldloader.skip(room_list_skip_pos);

            worldloader.readInt(); // amount of objects, not needed here

            rt = new RoomType();

            int offset = room.ordinal() - RoomID.R000.ordinal();

            if (worldloader.skip(room_list_startpositions[offset]) > -1)
                rt.readIn(worldloader);
            else
                rt = null;

            worldloader.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            rt = null;
        } catch (final IOException e) {
            e.printStackTrace();
            rt = null;
        }

        return rt;
    }

    /**
     * Resolves filename against the Installer download directory and returns the decrypted bytes,
     * or null after printing the stack trace if the decryption call throws.
     */
    public static byte[] getResource(final String filename) {
        DPRINT("DownloadManager.getResource: prefix=[" + Installer.getDownloadDirPath() + "] LOADING filename=" + Installer.getDownloadDirPath() + filename);
        byte[] filedata = null;

        try {
            filedata = Installer.getDecryptedResource(Global.m_context, Installer.getDownloadDirPath() + filename);

        } catch (final Exception e) {

            DPRINT("AppUtil.loadResource: ERROR with filename=" + filename + " e=" + e.toString() + " msg=");
            e.printStackTrace();
        }

        return filedata;
    }

    public static void setUpRoomGraph() {
        try {
            DataInputStream worldloader = null;

            final ByteArrayInputStream ba = new ByteArrayInputStream(ResourceManager.getResource("LevelData/RoomGraphs.pak"));
            worldloader = new DataInputStream(ba);

            // One record is expected per RoomID from R000 through R999 inclusive; any other count
            // is treated as a bad file.
            final int expected_amount_of_objects = RoomID.R999.ordinal() - RoomID.R000.ordinal() + 1;
            final int amount_of_objects = worldloader.readInt();

            // On a count mismatch the thrown IOException is caught below, and the index fields
            // keep their previous values, which are null on a first call.
            if (amount_of_objects == expected_amount_of_objects) {

                // Header layout: the count, then that many record sizes, then the skip position.
                node_list_size = new int[amount_of_objects];

                node_list_startpositions = new int[amount_of_objects];

                for (int i = 0; i < amount_of_objects; i++)
                    node_list_size[i] = worldloader.readInt();

                node_list_skip_pos = worldloader.readInt();

                // Each start position is the sum of all earlier sizes, so sizes [10, 20, 30] give
                // starts [0, 10, 30]; a new int array starts at zero, so the sums need no reset.
                for (int i = 0; i < amount_of_objects; i++)
                    for (int j = 0; j < i; j++)
                        node_list_startpositions[i] += node_list_size[j];
            } else
                throw new IOException();

            worldloader.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the room_list index for RoomMetas.pak with the same header format and count check as
     * setUpRoomGraph.
     */
    public static void setUpRoomMeta() {
        try {
            DataInputStream worldloader = null;

            final ByteArrayInputStream ba = new ByteArrayInputStream(ResourceManager.getResource("LevelData/RoomMetas.pak"));
            worldloader = new DataInputStream(ba);

            final int expected_amount_of_objects = RoomID.R999.ordinal() - RoomID.R000.ordinal() + 1;
            final int amount_of_objects = worldloader.readInt();

            if (amount_of_objects == expected_amount_of_objects) {

                room_list_size = new int[amount_of_objects];

                room_list_startpositions = new int[amount_of_objects];

                for (int i = 0; i < amount_of_objects; i++)
                    room_list_size[i] = worldloader.readInt();

                room_list_skip_pos = worldloader.readInt();

                for (int i = 0; i < amount_of_objects; i++)
                    for (int j = 0; j < i; j++)
                        room_list_startpositions[i] += room_list_size[j];
            } else
                throw new IOException();

            worldloader.close();

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

}
