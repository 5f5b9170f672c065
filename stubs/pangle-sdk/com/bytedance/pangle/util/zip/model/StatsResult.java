/* Stands for a part of the Pangle plugin runtime's ZIP tools (com.bytedance.pangle.util.zip) that its carried central-directory reader/writer and aligner call; written from those callers. */
package com.bytedance.pangle.util.zip.model;

import java.io.File;

/** A read ZIP file: its path, its end record facts, its entries, and the field reader/writer. */
public class StatsResult {
    private final File file;
    private final FieldIo fieldIo = new FieldIo();
    private DirectoryInfo directoryInfo;
    private EntryList entryList;

    public StatsResult(String path) {
        this.file = new File(path);
    }

    public File getFile() {
        return file;
    }

    public FieldIo getFieldIo() {
        return fieldIo;
    }

    public DirectoryInfo getDirectoryInfo() {
        return directoryInfo;
    }

    public void setDirectoryInfo(DirectoryInfo directoryInfo) {
        this.directoryInfo = directoryInfo;
    }

    public EntryList getEntryList() {
        return entryList;
    }

    public void setEntryList(EntryList entryList) {
        this.entryList = entryList;
    }
}
