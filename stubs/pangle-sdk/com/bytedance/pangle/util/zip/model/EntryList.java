/* Stands for a part of the Pangle plugin runtime's ZIP tools (com.bytedance.pangle.util.zip) that its carried central-directory reader/writer and aligner call; written from those callers. */
package com.bytedance.pangle.util.zip.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** The entries of a ZIP's central directory. */
public class EntryList {
    private List<FileEntry> entries = new ArrayList<>();

    public List<FileEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<FileEntry> entries) {
        this.entries = entries;
    }

    public void removeByNames(Collection<String> names) {
        for (Iterator<FileEntry> it = entries.iterator(); it.hasNext(); ) {
            if (names.contains(it.next().getName())) {
                it.remove();
            }
        }
    }
}
