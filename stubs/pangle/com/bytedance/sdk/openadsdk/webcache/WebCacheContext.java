// Stand-in for the Pangle SDK's own missing internals: the page-side host of a web resource task
// (the task's `callback`: the id of the page load under way and a place to run work), written from
// its caller WebResourceRecorder. Nothing in the stand-in SDK makes one.
package com.bytedance.sdk.openadsdk.webcache;

import java.util.concurrent.atomic.AtomicInteger;

public interface WebCacheContext {
    /** The id of the page load under way. */
    AtomicInteger currentId();

    /** Runs a task of the web resource task off the caller. */
    void post(Runnable task);
}
