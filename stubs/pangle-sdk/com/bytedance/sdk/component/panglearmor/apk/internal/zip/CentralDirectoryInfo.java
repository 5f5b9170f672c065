// Stand-in for com.bytedance.sdk.component.panglearmor.apk.internal.zip.CentralDirectoryInfo, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.panglearmor.apk.internal.zip;

import java.nio.ByteBuffer;

/** Where a ZIP archive's central directory and its end record lie. */
public class CentralDirectoryInfo {
    private final long centralDirectoryOffset;
    private final long centralDirectorySize;
    private final int centralDirectoryRecordCount;
    private final long endOfCentralDirectoryOffset;
    private final ByteBuffer endOfCentralDirectory;

    public CentralDirectoryInfo(long centralDirectoryOffset, long centralDirectorySize, int centralDirectoryRecordCount,
                                long endOfCentralDirectoryOffset, ByteBuffer endOfCentralDirectory) {
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.centralDirectorySize = centralDirectorySize;
        this.centralDirectoryRecordCount = centralDirectoryRecordCount;
        this.endOfCentralDirectoryOffset = endOfCentralDirectoryOffset;
        this.endOfCentralDirectory = endOfCentralDirectory;
    }

    public long getCentralDirectoryOffset() {
        return centralDirectoryOffset;
    }

    public long getCentralDirectorySize() {
        return centralDirectorySize;
    }

    public long getEndOfCentralDirectoryOffset() {
        return endOfCentralDirectoryOffset;
    }
}
