// Stand-in for com.bytedance.sdk.component.threadpool.thread.QueueWrapper, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** A pool's queue under a name: wraps the given queue. */
public class QueueWrapper extends WrappedQueue {
    public QueueWrapper(BlockingQueue<Runnable> queue) {
        super(queue != null ? queue : new LinkedBlockingQueue<Runnable>());
    }
}
