/* Stands for a part of the Pangle SDK's template/material cache (com.bytedance.sdk.component.adexpress) that its carried CreativeCache calls; written from that caller. */
package com.bytedance.sdk.component.adexpress.model;

/** One cached creative row: tag, key, md5, url, data and its state text and a number (an update time), set fluently. */
public class CreativeEntry {
    private String tag;
    private String key;
    private String md5;
    private String url;
    private String data;
    private String adStates;
    private Long adExtras;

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

    public CreativeEntry adStates(String v) {
        adStates = v;
        return this;
    }

    public CreativeEntry adExtras(Long v) {
        adExtras = v;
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

    public String adStates() {
        return adStates;
    }

    public Long adExtras() {
        return adExtras;
    }
}
