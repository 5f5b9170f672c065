/* Stands for a part of the Pangle plugin runtime's ZIP tools (com.bytedance.pangle.util.zip) that its carried central-directory reader/writer and aligner call; written from those callers. */
package com.bytedance.pangle.util.zip.model;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Reads and writes the little-endian fields of ZIP records. */
public class FieldIo {
    public long readInt(RandomAccessFile file) throws IOException {
        byte[] b = new byte[4];
        file.readFully(b);
        return (b[0] & 0xffL) | (b[1] & 0xffL) << 8 | (b[2] & 0xffL) << 16 | (b[3] & 0xffL) << 24;
    }

    public int readShort(RandomAccessFile file) throws IOException {
        byte[] b = new byte[2];
        file.readFully(b);
        return (b[0] & 0xff) | (b[1] & 0xff) << 8;
    }

    public void writeInt(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }

    public void writeShort(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8)});
    }

    public void writeInt(RandomAccessFile out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }

    public void writeShort(RandomAccessFile out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8)});
    }
}
