// Stand-in for the Pangle SDK's own missing internals: a named store of event counts (written from
// its implementers in core/counter).
package com.bytedance.sdk.openadsdk.core.ad;

public interface CounterStore {
    /** The name of the key-value store the counts live in. */
    String getStoreKey();

    String getCount(String code);

    void putCount(String code, String content);
}
