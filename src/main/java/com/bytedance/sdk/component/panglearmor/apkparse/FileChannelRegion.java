/*
 * Exposes a window of a FileChannel, starting at a fixed absolute offset and spanning a fixed
 * length, as a DataSource whose reads are addressed relative to the window start. slice and
 * subRegion narrow the window by adding their offset to this one's, so nested regions share one
 * channel. readBytes allocates a buffer and delegates to readInto, which validates the request
 * with checkRange and then fills the buffer. Every read moves the shared channel's position, so
 * reads through any region of the same channel serialize on that channel.
 */
package com.bytedance.sdk.component.panglearmor.apkparse;

import com.textcodec.strings.util.StringDecoder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileChannelRegion implements DataSource {

    /**
     * Shared by every region derived from this one, and also used as the lock guarding its
     * position.
     */
    private final FileChannel channel;
    /**
     * Absolute channel position of this window's byte 0.
     */
    private final long offset;
    private final long length;

    public FileChannelRegion(FileChannel channel, long offset, long length) {
        if (offset < 0) {
            throw new IndexOutOfBoundsException(app.codec.strings.StringDecodeKt.decodeString(new byte[]{},
                    245) + offset);
        }
        if (length < 0) {
            throw new IndexOutOfBoundsException(app.codec.strings.StringDecodeKt.decodeString(new byte[]{},
                    20) + length);
        }
        this.channel = channel;
        this.offset = offset;
        this.length = length;
    }

    /**
     * The offset is relative to this region, so a region at 100 of length 50 asked for
     * subRegion(10, 20) yields channel offset 110, length 20; asking for the whole window returns
     * this instead of a copy.
     */
    public FileChannelRegion subRegion(long offset, long length) {
        long currentSize = size();
        checkRange(offset, length, currentSize);
        if (offset == 0 && length == currentSize) {
            return this;
        }
        return new FileChannelRegion(channel, this.offset + offset, length);
    }

    // A length of -1 stands for the whole channel; 0 is reported if its size cannot be read.
    @Override
    public long size() {
        long sz = length;
        if (sz == -1) {
            try {
                sz = channel.size();
            } catch (IOException e) {
                sz = 0;
            }
        }
        return sz;
    }

    /**
     * Reads exactly length bytes into buffer at its position, advancing it by length; it fails
     * with BufferOverflowException before touching the channel if the buffer lacks room.
     */
    public void readInto(long offset, int length, ByteBuffer buffer) throws IOException {
        checkRange(offset, length, size());
        if (length == 0) {
            return;
        }
        if (length > buffer.remaining()) {
            throw new BufferOverflowException();
        }

        long localOffset = this.offset + offset;
        int initialBufferLimit = buffer.limit();
        try {
            ((Buffer) buffer).limit(buffer.position() + length);
            while (length > 0) {
                // FileChannel is thread-safe but use of its position is not, allowing just 1 reader or writer
                // at a time.
                synchronized (channel) {
                    // The position is set again on each pass inside the lock because another
                    // reader may have moved it since the last chunk.
                    channel.position(localOffset);
                    int chunkSize = channel.read(buffer);
                    // A single read may return fewer bytes than asked, so the loop keeps going
                    // until length reaches zero.
                    localOffset += chunkSize;
                    length -= chunkSize;
                }
            }
        } finally {
            ((Buffer) buffer).limit(initialBufferLimit);
        }
    }

    @Override
    public ByteBuffer readBytes(long offset, int length) throws IOException {
        if (length < 0) {
            throw new IndexOutOfBoundsException(app.codec.strings.StringDecodeKt.decodeString(new byte[]{},
                    157) + length);
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        readInto(offset, length, buffer);
        ((Buffer) buffer).flip();
        return buffer;
    }

    @Override
    public DataSource slice(long offset, long length) {
        return subRegion(offset, length);
    }

    /**
     * Checks run in order: the sum is computed only after offset is known to fit, and endOffset <
     * offset catches a long overflow; offset 10, length 5, available 12 fails at the last check,
     * while offset == available with length 0 passes.
     */
    private static void checkRange(long offset, long length, long available) {
        if (offset < 0) {
            throw new IndexOutOfBoundsException(app.codec.strings.text.decode
                    .DecodeStringKt.decodeString(new byte[]{}, 163) + offset);
        }
        if (length < 0) {
            throw new IndexOutOfBoundsException(app.codec.strings.text.decode
                    .DecodeStringKt
                    .decodeString(new byte[]{}, 205) + length);
        }
        if (offset > available) {
            StringBuilder builder = new StringBuilder(app.codec.strings.StringDecodeKt
                    .decodeString(new byte[]{}, 143));
            builder.append(offset);
            app.codec.builders.text.MessageBuilders.appendLabelAndValue(new byte[]{}, 238, builder, available);
            throw new IndexOutOfBoundsException(
                    app.codec.builders.text.MessageBuilders.appendPartAndBuild(new byte[]{71}, 167, builder));
        }
        long endOffset = offset + length;
        if (endOffset < offset) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(
                    new byte[]{}, 131));
            builder.append(offset);
            app.codec.builders.text.MessageBuilders.appendPartAndValue(new byte[]{}, 67, builder, length);
            throw new IndexOutOfBoundsException(
                    app.codec.builders.text.MessageBuilders.appendLabelAndBuild(new byte[]{}, 211, builder));
        }
        if (endOffset > available) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(
                    new byte[]{}, 125));
            builder.append(offset);
            app.codec.builders.text.MessageBuilders.appendPartAndValue(new byte[]{}, 128, builder, length);
            app.codec.builders.text.MessageBuilders.appendPartAndValue(new byte[]{}, 207, builder, available);
            throw new IndexOutOfBoundsException(
                    app.codec.builders.text.MessageBuilders.appendPartAndBuild(new byte[]{-103}, 198, builder));
        }
    }
}
