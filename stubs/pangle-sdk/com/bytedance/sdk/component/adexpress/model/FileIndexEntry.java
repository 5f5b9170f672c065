/* Stands for a part of the Pangle SDK's template/material cache (com.bytedance.sdk.component.adexpress) that its carried CreativeCache calls; written from that caller. */
package com.bytedance.sdk.component.adexpress.model;

/** Where a creative's file lies in the disk cache: its tag, key and md5. */
public class FileIndexEntry {
    private final String tag;
    private final String key;
    private final String md5;

    public FileIndexEntry(String tag, String key, String md5) {
        this.tag = tag;
        this.key = key;
        this.md5 = md5;
    }

    public String tag() {
        return tag;
    }

    public String key() {
        return key;
    }

    public String md5() {
        return md5;
    }

    /** The express cache's names: the resource folder (tag), the id (key), and the list's name/value (key, md5). */
    public String getResourceDir() {
        return tag;
    }

    public String getId() {
        return key;
    }

    public String getName() {
        return key;
    }

    public String getValue() {
        return md5;
    }
}
