// Stand-in for com.bytedance.sdk.openadsdk.core.config.yr, the Pangle SDK's own ad model under its
// obfuscated name (the SDK's missing internals); written from its callers, called members only.
// The same ad that the named code passes as AdModel2: it extends that class, its expiry is
// AdModel2's expiry seconds. No cache key, no tracked target.
package com.bytedance.sdk.openadsdk.core.config;

public class yr extends AdModel2 {
    /** The ad's expiry time in seconds; 0 while unset. */
    public long tr() {
        return getExpireSeconds();
    }

    public void cy(long expireSeconds) {
        setExpireSeconds(expireSeconds);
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
