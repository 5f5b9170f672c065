// Stand-in for com.bytedance.sdk.component.panglearmor.apk.internal.signing.block.BufferReader, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor.apk.internal.signing.block;

import com.bytedance.sdk.component.panglearmor.apk.internal.zip.CentralDirectoryInfo;
import com.bytedance.sdk.component.panglearmor.apkparse.DataSource;
import com.bytedance.sdk.component.panglearmor.signing.block.SigningBlockReader;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the APK Signing Block (the block of ID-value pairs before the central directory) and its
 * length-prefixed sections.
 */
public final class BufferReader {
    private BufferReader() {
    }

    /** The value of one ID-value pair of the signing block. */
    public static class SignatureInfo {
        public final ByteBuffer signatureBlock;

        SignatureInfo(ByteBuffer signatureBlock) {
            this.signatureBlock = signatureBlock;
        }
    }

    /** The value stored under the given ID in the APK's signing block. */
    public static SignatureInfo findSignatureBlock(DataSource apk, CentralDirectoryInfo zipSections, int blockId) throws Exception {
        SigningBlockReader.Region2 region = SigningBlockReader.locateSigningBlock(apk, zipSections);
        DataSource block = region.getSource();
        ByteBuffer all = block.readBytes(0, (int) block.size());
        all.order(ByteOrder.LITTLE_ENDIAN);
        // 8-byte size at the start; the pairs; then 8-byte size and 16-byte magic at the end
        ByteBuffer pairs = sliceFromTo(all, 8, all.capacity() - 24);
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new Exception("Insufficient data to read size of APK Signing Block entry");
            }
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new Exception("APK Signing Block entry size out of range: " + length);
            }
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            if (id == blockId) {
                ByteBuffer value = sliceFromTo(pairs, pairs.position(), next);
                return new SignatureInfo(value);
            }
            pairs.position(next);
        }
        throw new Exception("No block with ID " + blockId + " in APK Signing Block");
    }

    /** The section that starts at the buffer's position with a 4-byte little-endian length; the position moves past it. */
    public static ByteBuffer getLengthPrefixedSlice(ByteBuffer source) throws Exception {
        source.order(ByteOrder.LITTLE_ENDIAN);
        if (source.remaining() < 4) {
            throw new Exception("Remaining buffer too short to contain length of length-prefixed field");
        }
        int length = source.getInt();
        if (length < 0 || length > source.remaining()) {
            throw new Exception("Length-prefixed field longer than remaining buffer: " + length);
        }
        int start = source.position();
        ByteBuffer result = sliceFromTo(source, start, start + length);
        source.position(start + length);
        return result;
    }

    public static byte[] readLengthPrefixedByteArray(ByteBuffer source) throws Exception {
        source.order(ByteOrder.LITTLE_ENDIAN);
        int length = source.getInt();
        if (length < 0 || length > source.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] result = new byte[length];
        source.get(result);
        return result;
    }

    private static ByteBuffer sliceFromTo(ByteBuffer source, int start, int end) {
        ByteBuffer copy = source.duplicate();
        copy.position(0);
        copy.limit(end);
        copy.position(start);
        ByteBuffer slice = copy.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return slice;
    }
}
