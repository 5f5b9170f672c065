// Stand-in for the Pangle SDK's own missing internals: the answer of a strategy request to the
// ad server (written from AdLoadController: the parsed answer, its code and an extra value).
package com.bytedance.sdk.openadsdk.core.cache.strategy;

public interface SkipCallback<T> {
    void onResult(T answer, long code, long extra);
}
