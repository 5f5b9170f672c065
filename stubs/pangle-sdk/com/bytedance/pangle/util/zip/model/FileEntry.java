/* Stands for a part of the Pangle plugin runtime's ZIP tools (com.bytedance.pangle.util.zip) that its carried central-directory reader/writer and aligner call; written from those callers. */
package com.bytedance.pangle.util.zip.model;

/**
 * One ZIP entry as its central record and local header give it. The local header is 30 fixed bytes
 * (26 before the extra-length field), then the name, the local extra field, then the data.
 */
public class FileEntry {
    private String name;
    private int compressionMethod;
    private long crc;
    private long compressedSize;
    private long uncompressedSize;
    private int nameLength;
    private int extraLength;
    private int localExtraLength;
    private long localHeaderOffset;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCompressionMethod() {
        return compressionMethod;
    }

    public void setCompressionMethod(int compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public long getCrc() {
        return crc;
    }

    public void setCrc(long crc) {
        this.crc = crc;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public long getUncompressedSize() {
        return uncompressedSize;
    }

    public void setUncompressedSize(long uncompressedSize) {
        this.uncompressedSize = uncompressedSize;
    }

    public int getNameLength() {
        return nameLength;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }

    public int getExtraLength() {
        return extraLength;
    }

    public void setExtraLength(int extraLength) {
        this.extraLength = extraLength;
    }

    public int getLocalExtraLength() {
        return localExtraLength;
    }

    public void setLocalExtraLength(int localExtraLength) {
        this.localExtraLength = localExtraLength;
    }

    public long getLocalHeaderOffset() {
        return localHeaderOffset;
    }

    public void setLocalHeaderOffset(long localHeaderOffset) {
        this.localHeaderOffset = localHeaderOffset;
    }

    /** The local header bytes before its extra-length field. */
    public int getHeaderPrefixLength() {
        return 28;
    }

    public long getLocalHeaderLength() {
        return 30 + nameLength + localExtraLength;
    }

    public long getDataLength() {
        return compressedSize;
    }

    public long getEntryLength() {
        return getLocalHeaderLength() + getDataLength();
    }
}
