// Stand-in for com.bytedance.sdk.openadsdk.core.config.yr, the Pangle SDK's own ad model under its
// obfuscated name (the SDK's missing internals); written from its callers, called members only.
// A plain ad: no expiry set, no cache key, no tracked target.
package com.bytedance.sdk.openadsdk.core.config;

public class yr {
    private long expireTime;

    /** The ad's expiry time in seconds; 0 while unset. */
    public long tr() {
        return expireTime;
    }

    public void cy(long expireSeconds) {
        expireTime = expireSeconds;
    }

    /** The ad's key in the SDK's ad cache: none. */
    public String cw() {
        return null;
    }

    /** The time the ad is kept tracked while its view lives: none. */
    public long ss() {
        return 0L;
    }
}
