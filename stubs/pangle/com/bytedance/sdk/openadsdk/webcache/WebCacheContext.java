// Stand-in for the Pangle SDK's own missing internals: the page-side host of a web resource task,
// which the page interceptor (web.WebResourceInterceptor) implements: its in-memory resource store,
// the count of page loads (the id of the load under way) and a place to run work. Written from the
// interceptor and its tasks WebResourceRecorder (currentId/post) and WebResourceCache.
package com.bytedance.sdk.openadsdk.webcache;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public interface WebCacheContext {
    /** The resources kept in memory, by kind. */
    HashMap getCache();

    /** Runs a task off the caller. */
    void runOnExecutor(Runnable task);

    /** The count of page loads. */
    AtomicInteger getLoadCount();

    /** The id of the page load under way: the load count. */
    default AtomicInteger currentId() {
        return getLoadCount();
    }

    /** Runs a task of the web resource task off the caller. */
    default void post(Runnable task) {
        runOnExecutor(task);
    }
}
