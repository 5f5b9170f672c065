/* Stands for a part of the Pangle SDK's template/material cache (com.bytedance.sdk.component.adexpress) that its carried CreativeCache, MaterialCacheManager and OfflineResourceCache call; written from those callers. */
package com.bytedance.sdk.component.adexpress.model;

/** One cached creative row: tag, key (the material id), md5 (its checksum), url, data, its state text (the template
 * version) and a number (the update time), set fluently; the setX/getX names are the material cache's names for them. */
public class CreativeEntry {
    private String tag;
    private String key;
    private String md5;
    private String url;
    private String data;
    private String version;
    private Long updateTime;

    public CreativeEntry tag(String v) {
        tag = v;
        return this;
    }

    public CreativeEntry key(String v) {
        key = v;
        return this;
    }

    public CreativeEntry md5(String v) {
        md5 = v;
        return this;
    }

    public CreativeEntry url(String v) {
        url = v;
        return this;
    }

    public CreativeEntry data(String v) {
        data = v;
        return this;
    }

    public CreativeEntry version(String v) {
        version = v;
        return this;
    }

    public CreativeEntry updateTime(Long v) {
        updateTime = v;
        return this;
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

    public String url() {
        return url;
    }

    public String data() {
        return data;
    }

    public String version() {
        return version;
    }

    public Long updateTime() {
        return updateTime;
    }

    public CreativeEntry setTag(String v) {
        return tag(v);
    }

    public CreativeEntry setId(String v) {
        return key(v);
    }

    public CreativeEntry setChecksum(String v) {
        return md5(v);
    }

    public CreativeEntry setUrl(String v) {
        return url(v);
    }

    public CreativeEntry setData(String v) {
        return data(v);
    }

    public CreativeEntry setVersion(String v) {
        return version(v);
    }

    public CreativeEntry setUpdateTime(Long v) {
        return updateTime(v);
    }

    public String getId() {
        return key;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    /** The template list's name of an entry: its key. */
    public String getName() {
        return key;
    }

    /** The template list's value of an entry: its md5. */
    public String getValue() {
        return md5;
    }
}
