// Stand-in for com.bytedance.sdk.component.panglearmor.apk.internal.signing.eocd.EocdReader, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor.apk.internal.signing.eocd;

import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.apkparse.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads a ZIP archive's End of Central Directory record (fixed part of 22 bytes, then a comment of up to 65535 bytes). */
public final class EocdReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;

    private EocdReader() {
    }

    /** The record and its offset in the file, or null when the file has none. */
    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(DataSource zip) throws IOException {
        long size = zip.size();
        if (size < EOCD_MIN_SIZE) {
            return null;
        }
        int maxComment = (int) Math.min(0xffff, size - EOCD_MIN_SIZE);
        int tailSize = maxComment + EOCD_MIN_SIZE;
        long tailOffset = size - tailSize;
        ByteBuffer tail = zip.readBytes(tailOffset, tailSize);
        tail.order(ByteOrder.LITTLE_ENDIAN);
        for (int commentLength = 0; commentLength <= maxComment; commentLength++) {
            int pos = tailSize - EOCD_MIN_SIZE - commentLength;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == commentLength) {
                ByteBuffer eocd = tail.duplicate();
                eocd.position(pos);
                eocd = eocd.slice();
                eocd.order(ByteOrder.LITTLE_ENDIAN);
                return Pair.create(eocd, tailOffset + pos);
            }
        }
        return null;
    }

    public static long getCentralDirectoryOffset(ByteBuffer eocd) {
        return eocd.getInt(16) & 0xffffffffL;
    }

    public static long getCentralDirectorySize(ByteBuffer eocd) {
        return eocd.getInt(12) & 0xffffffffL;
    }

    public static int getCentralDirectoryRecordCount(ByteBuffer eocd) {
        return eocd.getShort(10) & 0xffff;
    }
}
