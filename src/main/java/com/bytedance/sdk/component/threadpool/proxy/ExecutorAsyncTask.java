/*
 * Gives AsyncTask subclasses one shared executor: a FallbackExecutor with no core threads, at most
 * 20 threads, a 3 ms keep-alive and a SynchronousQueue, so a task does not wait in a queue for a
 * free thread.
 */
package com.bytedance.sdk.component.threadpool.proxy;

import android.os.AsyncTask;

import com.bytedance.sdk.component.threadpool.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public abstract class ExecutorAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * Static, so every subclass shares it; when ThreadPoolConfig is enabled, configure raises the
     * keep-alive to 1 s, because 3 ms is 0 whole seconds and clampKeepAlive lifts that to 1.
     */
    public static Executor defaultExecutor =
            new FallbackExecutor(0, 20, 3, TimeUnit.MILLISECONDS,
                    new SynchronousQueue(), new NamedThreadFactory(StringDecodeKt.decodeString(new byte[]{},
                    254)));

    /**
     * Unlike plain execute, which uses AsyncTask's serial executor, this runs on defaultExecutor.
     */
    public AsyncTask<Params, Progress, Result> executeWithDefault(Params... paramss) {
        return executeOnExecutor(defaultExecutor, paramss);
    }

}
