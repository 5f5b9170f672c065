// Stand-in for the Pangle SDK's stored tracking-URL record (ids, URL, retries left, extras), a part
// of the SDK that this tree lacks; written from its callers (EventSender, SqliteRecordDao). The
// record's tag is its URL and its level the retries left.
package com.bytedance.sdk.component.event;

import org.json.JSONObject;

public class CacheRecord {
    private final String ids;
    private final String url;
    private final boolean replaceNonce;
    private int retryCount;
    private final JSONObject extras;
    private final int compress;

    public CacheRecord(String ids, String url, boolean replaceNonce, int retryCount, JSONObject extras, int compress) {
        this.ids = ids;
        this.url = url;
        this.replaceNonce = replaceNonce;
        this.retryCount = retryCount;
        this.extras = extras;
        this.compress = compress;
    }

    public String getIds() {
        return ids;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return url;
    }

    public boolean shouldReplaceNonce() {
        return replaceNonce;
    }

    public boolean isPart() {
        return replaceNonce;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getLevel() {
        return retryCount;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public JSONObject getCacheMap() {
        return extras == null ? new JSONObject() : extras;
    }
}
