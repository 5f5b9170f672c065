// Stand-in for com.bytedance.sdk.component.threadpool.core.RejectedHandler, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** What a full pool does with a task: runs it on the caller's thread unless the pool is shut down. */
public final class RejectedHandler {
    public static final RejectedExecutionHandler HANDLER = new ThreadPoolExecutor.CallerRunsPolicy();

    private RejectedHandler() {
    }
}
