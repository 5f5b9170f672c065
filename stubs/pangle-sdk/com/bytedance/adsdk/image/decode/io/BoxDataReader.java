// Stand-in for com.bytedance.adsdk.image.decode.io.BoxDataReader, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.adsdk.image.decode.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads the little-endian fields of a four-CC box file (RIFF-like) from memory. */
public class BoxDataReader {
    private final ByteBuffer buffer;

    public BoxDataReader(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static BoxDataReader from(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new BoxDataReader(out.toByteArray());
    }

    public int available() {
        return buffer.remaining();
    }

    public int position() {
        return buffer.position();
    }

    public byte readByte() throws IOException {
        need(1);
        return buffer.get();
    }

    public short readShort() throws IOException {
        need(2);
        return buffer.getShort();
    }

    public int readInt() throws IOException {
        need(4);
        return buffer.getInt();
    }

    /** The four-CC code, as Box.fourCcToInt gives it. */
    public int readTypeCode() throws IOException {
        return readInt();
    }

    public void read(byte[] dst, int offset, int length) throws IOException {
        need(length);
        buffer.get(dst, offset, length);
    }

    public void skip(int count) throws IOException {
        need(count);
        buffer.position(buffer.position() + count);
    }

    /** Reads four bytes and tells whether they spell the given four-CC. */
    public boolean matches(String fourCc) throws IOException {
        need(4);
        byte[] b = new byte[4];
        buffer.get(b);
        if (fourCc == null || fourCc.length() != 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if ((b[i] & 0xFF) != (fourCc.charAt(i) & 0xFF)) {
                return false;
            }
        }
        return true;
    }

    private void need(int n) throws IOException {
        if (n < 0 || buffer.remaining() < n) {
            throw new EOFException();
        }
    }
}
