/* Stands for a part of the Pangle plugin runtime's ZIP tools (com.bytedance.pangle.util.zip) that its carried central-directory reader/writer and aligner call; written from those callers. */
package com.bytedance.pangle.util.zip.model;

/** The end-of-central-directory facts: entry count and where the central directory starts. */
public class DirectoryInfo {
    private int entryCount;
    private long directoryOffset;

    public int getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public long getDirectoryOffset() {
        return directoryOffset;
    }

    public void setDirectoryOffset(long directoryOffset) {
        this.directoryOffset = directoryOffset;
    }
}
