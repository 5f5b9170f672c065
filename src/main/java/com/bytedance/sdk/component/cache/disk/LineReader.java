/*
 * Reads text lines from a byte stream through a fixed buffer, ending each line at LF and dropping
 * a CR just before it. readLine first scans the bytes already buffered. When no LF is there, it
 * copies the rest into a growing LineBuffer and keeps refilling until one appears. All reads and
 * close lock on the wrapped stream, and close nulls the buffer so later readLine calls throw. End
 * of input is reported by an EOFException from fillBuffer, not by a null return.
 */
package com.bytedance.sdk.component.cache.disk;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private final Charset charset;
    private final InputStream inputStream;
    private byte[] buffer;
    private int bufferEnd;
    private int bufferPos;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Refills the whole buffer from index 0. A read of -1 becomes an EOFException, which readLine
     * lets propagate to its caller.
     */
    private void fillBuffer() throws IOException {
        int read = this.inputStream.read(this.buffer, 0, this.buffer.length);
        if (read == -1) {
            throw new EOFException();
        }

        this.bufferPos = 0;
        this.bufferEnd = read;
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }

    @Override
    public void close() throws IOException {
        InputStream lock = this.inputStream;
        synchronized (lock) {
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    /**
     * True only after readLine hit end of input while collecting a line that spanned a refill,
     * because that path sets bufferEnd to -1 before refilling.
     */
    public boolean isEndOfStream() {
        return this.bufferEnd == -1;
    }

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        }

        if (capacity < 0) {
            throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 148));
        }

        if (!charset.equals(FileUtils.PRIMARY_CHARSET)) {
            throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 18));
        }

        this.inputStream = inputStream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    public String readLine() throws IOException {
        InputStream lock = this.inputStream;
        synchronized (lock) {
            if (this.buffer == null) {
                throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 98));
            }

            // bufferPos and bufferEnd both start at 0, so the first call always fills the buffer.
            if (this.bufferPos >= this.bufferEnd) {
                this.fillBuffer();
            }

            int i;
            for (i = this.bufferPos; i != this.bufferEnd; ++i) {
                if (this.buffer[i] == 10) {
                    // Example: buffered bytes "ab\r\n" from bufferPos 0 have their LF at 3. Byte 2
                    // is CR, so lineEnd is 2 and the line is "ab". A CR is only looked for inside
                    // the current line, which is why i == bufferPos is checked first.
                    int lineEnd = i == this.bufferPos || this.buffer[i - 1] != 13 ? i : i - 1;
                    String line = new String(this.buffer, this.bufferPos, lineEnd - this.bufferPos, this.charset.name());
                    this.bufferPos = i + 1;
                    return line;
                }
            }

            // Collects a line that spans several buffer fills and drops a trailing CR.
            class LineBuffer extends ByteArrayOutputStream {
                LineBuffer(int size) {
                    super(size);
                }

                /**
                 * A CR left at the end of one fill, with its LF at the start of the next, ends up
                 * as the last collected byte and is stripped here.
                 */
                @Override
                public String toString() {
                    int length = this.count;
                    if (length > 0 && this.buf[length - 1] == 13) {
                        length = this.count;
                        length--;
                    }

                    try {
                        return new String(this.buf, 0, length, LineReader.getCharset(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            }

            ByteArrayOutputStream out = new LineBuffer(this.bufferEnd - this.bufferPos + 80);
            while (true) {
                out.write(this.buffer, this.bufferPos, this.bufferEnd - this.bufferPos);
                // Setting -1 before refilling means an EOFException here leaves isEndOfStream
                // true, and the partial line collected so far is dropped.
                this.bufferEnd = -1;
                this.fillBuffer();
                i = this.bufferPos;
                while (i != this.bufferEnd) {
                    if (this.buffer[i] != 10) {
                        ++i;
                        continue;
                    }

                    if (i != this.bufferPos) {
                        out.write(this.buffer, this.bufferPos, i - this.bufferPos);
                    }

                    this.bufferPos = i + 1;
                    return out.toString();
                }
            }
        }
    }
}
