/*
 * Converts numbers, strings, byte blocks and booleans to and from byte arrays, most significant
 * byte first. Strings and data blocks are stored as a four byte length followed by the bytes, so a
 * reader takes the length at the start offset and the payload from offset plus four. The
 * deserialize methods read at a position the caller gives and do not report how far they read.
 * Callers therefore advance by the fixed width, or by length plus four, themselves.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

public class Serialization {
    /**
     * Has an empty body; any debug text passed in is discarded.
     */
    private static final void DPRINT(final String text) {

    }

    /**
     * Holds a crc value, one of the type codes below, and the value itself. As a non-static inner
     * class it needs a Serialization instance to be created.
     */
    public class var_data {
        public int crc;
        public int type;
        public Object data_ptr;
    }

    /**
     * Type codes for var_data.type, one per supported kind of value.
     */
    public final static int BYTE_TYPE = 0x0;
    public final static int SHORT_TYPE = 0x1;
    public final static int INT_TYPE = 0x2;
    public final static int LONG_TYPE = 0x3;
    public final static int FLOAT_TYPE = 0x4;
    public final static int DOUBLE_TYPE = 0x5;
    public final static int STRING_TYPE = 0x6;
    public final static int DATA_TYPE = 0x7;

    /**
     * Shifts each byte down into the low eight bits, highest first, so 0x0102030405060708L becomes
     * [1, 2, 3, 4, 5, 6, 7, 8].
     */
    public static byte[] serialize_int64(long val) {
        final byte[] data = new byte[8];

        data[0] = (byte) ((val >> 56) & 0xFF);
        data[1] = (byte) ((val >> 48) & 0xFF);
        data[2] = (byte) ((val >> 40) & 0xFF);
        data[3] = (byte) ((val >> 32) & 0xFF);
        data[4] = (byte) ((val >> 24) & 0xFF);
        data[5] = (byte) ((val >> 16) & 0xFF);
        data[6] = (byte) ((val >> 8) & 0xFF);
        data[7] = (byte) ((val >> 0) & 0xFF);

        return data;
    }

    public static byte[] serialize_int32(int val) {
        final byte[] data = new byte[4];

        data[0] = (byte) ((val >> 24) & 0xFF);
        data[1] = (byte) ((val >> 16) & 0xFF);
        data[2] = (byte) ((val >> 8) & 0xFF);
        data[3] = (byte) ((val >> 0) & 0xFF);

        return data;
    }

    public static byte[] serialize_int16(short val) {
        final byte[] data = new byte[2];

        data[0] = (byte) ((val >> 8) & 0xFF);
        data[1] = (byte) ((val >> 0) & 0xFF);

        return data;
    }

    public static long deserialize_int64(byte[] data, int start_pos) {
        long val = 0;

        // The masks are needed because a byte widens with sign extension: byte 0x80 cast to long
        // has all ones above bit 7, and without the mask those ones would overwrite the higher
        // bytes already set.
        val |= (((long) data[start_pos + 0]) << 56) & 0xFF00000000000000L;
        val |= (((long) data[start_pos + 1]) << 48) & 0xFF000000000000L;
        val |= (((long) data[start_pos + 2]) << 40) & 0xFF0000000000L;
        val |= (((long) data[start_pos + 3]) << 32) & 0xFF00000000L;
        val |= (((long) data[start_pos + 4]) << 24) & 0xFF000000L;
        val |= (((long) data[start_pos + 5]) << 16) & 0xFF0000L;
        val |= (((long) data[start_pos + 6]) << 8) & 0xFF00L;
        val |= (((long) data[start_pos + 7]) << 0) & 0xFFL;

        return val;
    }

    public static int deserialize_int32(byte[] data, int start_pos) {
        int val = 0;

        // For bytes [0, 0, 0x01, 0x80], the last byte widens to -128, that is 0xFFFFFF80; the 0xFF
        // mask keeps only 0x80, giving 0x180 = 384.
        val |= ((data[start_pos + 0]) << 24) & 0xFF000000;
        val |= ((data[start_pos + 1]) << 16) & 0xFF0000;
        val |= ((data[start_pos + 2]) << 8) & 0xFF00;
        val |= ((data[start_pos + 3]) << 0) & 0xFF;

        return val;
    }

    public static short deserialize_int16(byte[] data, int start_pos) {
        short val = 0;

        // The value is built in an int and cast back to short, so a high bit in the first byte
        // gives a negative short.
        val |= (short) (((data[start_pos + 0]) << 8) & 0xFF00);
        val |= (short) (((data[start_pos + 1]) << 0) & 0xFF);

        return val;
    }

    /**
     * Identical to serialize_int64: Java has no unsigned types, so the same bits are written.
     */
    public static byte[] serialize_uint64(long val) {
        final byte[] data = new byte[8];

        data[0] = (byte) ((val >> 56) & 0xFF);
        data[1] = (byte) ((val >> 48) & 0xFF);
        data[2] = (byte) ((val >> 40) & 0xFF);
        data[3] = (byte) ((val >> 32) & 0xFF);
        data[4] = (byte) ((val >> 24) & 0xFF);
        data[5] = (byte) ((val >> 16) & 0xFF);
        data[6] = (byte) ((val >> 8) & 0xFF);
        data[7] = (byte) ((val >> 0) & 0xFF);

        return data;
    }

    public static byte[] serialize_uint32(int val) {
        byte[] data = new byte[4];

        data[0] = (byte) ((val >> 24) & 0xFF);
        data[1] = (byte) ((val >> 16) & 0xFF);
        data[2] = (byte) ((val >> 8) & 0xFF);
        data[3] = (byte) ((val >> 0) & 0xFF);

        return data;
    }

    public static byte[] serialize_uint16(short val) {
        byte[] data = new byte[2];

        data[0] = (byte) ((val >> 8) & 0xFF);
        data[1] = (byte) ((val >> 0) & 0xFF);

        return data;
    }

    public static long deserialize_uint64(byte[] data, int start_pos) {
        long val = 0;

        val |= ((long) data[start_pos + 0] << 56) & 0xFF00000000000000L;
        val |= ((long) data[start_pos + 1] << 48) & 0xFF000000000000L;
        val |= ((long) data[start_pos + 2] << 40) & 0xFF0000000000L;
        val |= ((long) data[start_pos + 3] << 32) & 0xFF00000000L;
        val |= ((long) data[start_pos + 4] << 24) & 0xFF000000L;
        val |= ((long) data[start_pos + 5] << 16) & 0xFF0000L;
        val |= ((long) data[start_pos + 6] << 8) & 0xFF00L;
        val |= ((long) data[start_pos + 7] << 0) & 0xFFL;

        return val;
    }

    /**
     * A stored 0xFFFFFFFF comes back as -1, since the result is a signed int.
     */
    public static int deserialize_uint32(byte[] data, int start_pos) {
        int val = 0;

        val |= (data[start_pos + 0] << 24) & 0xFF000000;
        val |= (data[start_pos + 1] << 16) & 0xFF0000;
        val |= (data[start_pos + 2] << 8) & 0xFF00;
        val |= (data[start_pos + 3] << 0) & 0xFF;

        return val;
    }

    public static short deserialize_uint16(byte[] data, int start_pos) {
        short val = 0;

        val |= (short) ((data[start_pos + 0] << 8) & 0xFF00);
        val |= (short) ((data[start_pos + 1] << 0) & 0xFF);

        return val;
    }

    public static byte[] serialize_float(float fval) {
        // Stores the IEEE 754 bit pattern; floatToIntBits maps every NaN to one canonical pattern.
        int val = Float.floatToIntBits(fval);
        return serialize_int32(val);
    }

    public static float deserialize_float(byte[] data, int start_pos) {
        int val = deserialize_int32(data, start_pos);

        float fval = Float.intBitsToFloat(val);

        return fval;
    }

    public static byte[] serialize_double(double d_val) {
        long val = Double.doubleToLongBits(d_val);
        return serialize_int64(val);
    }

    public static double deserialize_double(byte[] data, int start_pos) {
        long val = deserialize_int64(data, start_pos);

        double d_val = Double.longBitsToDouble(val);

        return d_val;
    }

    /**
     * Writes the char count as a four byte length, then one byte per char keeping only its low
     * eight bits. So "Hi" becomes [0, 0, 0, 2, 0x48, 0x69], and chars above 0xFF lose their upper
     * bits.
     */
    public static byte[] serialize_string(String str) {
        int len, pos;
        byte[] data;

        final char[] t = str.toCharArray();
        len = t.length;

        DPRINT("SERIALIZE STRING=" + str + " len=" + len);

        data = new byte[len + 4]; // enough room for string descriptor (4
        // bytes)

        final byte[] lenblock = serialize_int32(len); // 4 bytes
        for (int i = 0; i < 4; i++)
            data[i] = lenblock[i]; // copy over int len to data block

        for (pos = 4; pos < len + 4; pos++) {
            data[pos] = (byte) (t[pos - 4] & 0xFF);
            DPRINT("-- char:" + t[pos - 4] + " stored=" + data[pos]);
        }

        return data;
    }

    /**
     * 
     * @param raw_data
     *            input data
     * @param raw_len
     *            number of bytes of raw_data to store
     * @return the data prefixed with its 4 byte length
     */
    public static byte[] serialize_data(byte[] raw_data, int raw_len) {
        // raw_len may be smaller than raw_data.length to store only a prefix; it must not be
        // greater.
        byte[] lenblock = serialize_uint32(raw_len); // 4 bytes

        byte[] data = new byte[raw_len + 4]; // enough room for length
        // descriptor (4 bytes)

        for (int i = 0; i < 4; i++)
            data[i] = lenblock[i]; // copy over int len to data block

        for (int i = 4; i < raw_len + 4; i++)
            data[i] = raw_data[i - 4];

        return data;
    }

    public static String deserialize_string(byte[] data, int start) {
        // extracts a string out of a data byte array

        int len = deserialize_uint32(data, start);

        DPRINT("DESRIALIZE STRING: length=" + len);

        // Bytes are decoded with the platform default charset rather than one byte per char, so
        // non-ASCII text may not read back as it was written.
        byte[] raw_data = new byte[len];
        byte b = 0;

        // Reads len bytes starting four bytes after start, past the length prefix, so data must
        // hold at least start + 4 + len bytes.
        for (int i = start + 4; i < len + 4 + start; i++) {
            b = (byte) (data[i] & 0xFF);
            raw_data[i - (start + 4)] = b;
        }

        return new String(raw_data);
    }

    public static byte[] deserialize_data(byte[] data, int start) {
        // extracts a byte array out of a data byte array

        int len = deserialize_uint32(data, start);
        byte[] raw_data = new byte[len];

        // the data follows the 4 byte length at start
        for (int i = start + 4; i < len + 4 + start; i++) {
            raw_data[i - (start + 4)] = data[i];
        }
        return raw_data;
    }

    // bool is unlikely a native type in large systems and serialized as a
    // byte
    public static byte serialize_bool(boolean val) {
        // true is stored as 0xFF, which is -1 as a Java byte; deserialize_bool treats any nonzero
        // byte as true.
        return (byte) ((val == true) ? 0xFF : 0);
    }

    public static boolean deserialize_bool(byte[] data, int start_pos) {
        return data[start_pos] != 0;
    }
}
