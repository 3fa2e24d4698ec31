/*
 * Loads a whole resource into memory and decodes little-endian integers, floats, booleans and
 * length-prefixed strings from it, keeping its own byte offset in pos alongside the stream. Every
 * read method catches its own failure, logs it through Global.WRITELINE and returns a default, yet
 * still advances pos by the width it meant to read. Seek rewinds the stream and skips forward, so
 * positions are absolute offsets from the start of the resource. CanRead reports false when
 * construction failed and no stream was made.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BinaryReader {
	protected ByteArrayInputStream	stream;
	/**
	 * Offset kept in step by every read method and by Seek, and returned by GetFilePointer.
	 */
	protected long					pos;
	/**
	 * Seek stores the position it moved away from here.
	 */
	protected long					mark;
														
	public BinaryReader(String path) {
		try {
			byte[] bytes = ResourceManager.getResource(path);
			stream = new ByteArrayInputStream(bytes);
			pos = 0;
		} catch (Exception e) {
			Global.WRITELINE(String.format("ERROR:: BinaryReader() construction failed.  e=%s", e.getMessage()));
		}
	}
	
	public boolean CanRead() {
		return (stream != null) ? true : false;
	}
	
	public void Close() {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				Global.WRITELINE("ERROR:: BinaryReader:Close() failed");
			}
		}
	}
	
	public long GetFilePointer() {
		long ret = 0;
		try {
			ret = pos;
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:GetFilePointer() failed");
		}
		return ret;
	}
	
	public boolean ReadBoolean() {
		boolean ret = false;
		try {
			// Any nonzero byte counts as true.
			ret = (stream.read() != 0) ? (true) : (false);
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:ReadBoolean() failed");
		}
		++pos;
		return ret;
	}
	
	public byte ReadByte() {
		byte ret = 0;
		try {
			ret = (byte) (stream.read());
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:ReadByte() failed");
		}
		pos += 1;
		return ret;
	}
	
	public short ReadInt16() {
		short ret = 0;
		try {
			// Bytes arrive least significant first, and masking keeps 8 bits of each, so 0x34 0x12
			// gives 0x1234.
			ret |= (stream.read() << 0) & 0x000000ff;
			ret |= (stream.read() << 8) & 0x0000ff00;
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:ReadInt16() failed");
		}
		pos += 2;
		return ret;
	}
	
	public int ReadInt32() {
		int ret = 0;
		try {
			ret |= (stream.read() << 0) & 0x000000ff;
			ret |= (stream.read() << 8) & 0x0000ff00;
			ret |= (stream.read() << 16) & 0x00ff0000;
			// The top byte lands in the sign bit, so a high byte of 0x80 or more gives a negative
			// int.
			ret |= (stream.read() << 24) & 0xff000000;
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:ReadInt32() failed");
		}
		pos += 4;
		return ret;
	}
	
	public long ReadInt64() {
		long ret = 0;
		try {
			// Each byte is widened to long before shifting, so shifts of 32 and above are not
			// taken modulo 32 as int shifts would be.
			ret |= (long) stream.read() << 0 & 0x00000000000000ffL;
			ret |= (long) stream.read() << 8 & 0x000000000000ff00L;
			ret |= (long) stream.read() << 16 & 0x0000000000ff0000L;
			ret |= (long) stream.read() << 24 & 0x00000000ff000000L;
			ret |= (long) stream.read() << 32 & 0x000000ff00000000L;
			ret |= (long) stream.read() << 40 & 0x0000ff0000000000L;
			ret |= (long) stream.read() << 48 & 0x00ff000000000000L;
			ret |= (long) stream.read() << 56 & 0xff00000000000000L;
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:ReadInt64() failed");
		}
		pos += 8;
		return ret;
	}
	
	public float ReadSingle() {
		float ret = 0.0f;
		try {
			// ReadInt32 already advances pos by 4, so nothing more is added here.
			ret = Float.intBitsToFloat(ReadInt32());
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:ReadSingle() failed");
		}
		return ret;
	}
	
	/**
	 * The length prefix holds 7 bits per byte, with the high bit meaning another byte follows.
	 * Each extra byte adds its low 7 bits shifted 7 places further than the one before, so
	 * 0x85 0x01 gives 5 + 128 = 133. Text is decoded with the
	 * platform default charset, and the result is null on failure.
	 */
	public String ReadString() {
		String ret = null;
		try {
			int len = 0;
			int b = stream.read();
			len |= (b & 0x7F) * 1;
			pos += 1;
			int shift = 7;
			while ((b & 0x80) != 0) {
				b = stream.read();
				len |= (b & 0x7F) << shift;
				shift += 7;
				pos += 1;
			}
			// The prefix loop ends at the first byte with a clear high bit, and len then sizes the
			// buffer exactly.
			byte[] bytes = new byte[len];
			for (int i = 0; i < len; ++i) {
				bytes[i] = (byte) (stream.read() & 0xff);
				pos += 1;
			}
			ret = new String(bytes);
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:ReadString() failed");
		}
		return ret;
	}
	
	public void Seek(long p) {
		try {
			mark = pos;
			// With no mark set on the stream, reset returns to offset 0, so skip(p) lands at
			// absolute offset p.
			stream.reset();
			stream.skip(p);
			pos = p;
		} catch (Exception e) {
			Global.WRITELINE("ERROR:: BinaryReader:Seek() failed");
		}
	}
	
};
