/*
 * Schedules asynchronous calls onto a thread pool, capping how many run at once and parking the
 * rest in a ready deque until running calls finish. enqueue either submits a call at once or
 * queues it. finishedAsync removes a finished call and promotes waiting calls in arrival order.
 * Synchronous calls are only tracked, never scheduled. Every change to the deques happens while
 * holding the dispatcher's monitor.
 */
package com.bytedance.sdk.component.net.http.client.urlconnection;

import com.bytedance.sdk.component.net.http.AbstractDispatcher;
import com.bytedance.sdk.component.threadpool.proxy.FallbackExecutor;
import com.bytedance.sdk.component.threadpool.proxy.ProxyThread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.ooOO0o00;

public class Dispatcher2 extends AbstractDispatcher {
    private final Deque<RealCall.AsyncCall> readyAsyncCalls;
    private final Deque<RealCall.AsyncCall> runningAsyncCalls;
    private final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();
    /**
     * Cap on concurrent async calls, 64 by default; setMaxRequests can change it while running,
     * and the new value is used at the next enqueue or promotion.
     */
    private AtomicInteger maxRequests = new AtomicInteger(64);
    private ExecutorService executorService;

    public Dispatcher2() {
        readyAsyncCalls = new ArrayDeque<>();
        runningAsyncCalls = new ArrayDeque<>();
        // Zero core threads, an unbounded maximum, a 20 second idle timeout and a SynchronousQueue
        // mean each submit reuses an idle thread or starts a new one, so only maxRequests limits
        // concurrency.
        if (executorService == null) {
            // Mimic a cached thread pool executor.
            executorService = new FallbackExecutor(0, Integer.MAX_VALUE, 20L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            Thread result = new ProxyThread(runnable,
                                    ooOO0o00.ooOO0o00(new byte[] {}, 80));
                            // Threads are non-daemon and get priority 10, the highest Java thread
                            // priority.
                            result.setDaemon(false);
                            result.setPriority(10);
                            return result;
                        }
                    });
        }
    }

    /**
     * Runs only from finish, already under the dispatcher's lock. It moves ready calls to running
     * in insertion order, starting timing and submitting each one, and stops when the running
     * count reaches the cap. Example: with a cap of 64, 63 running and 5 ready, one call is
     * promoted and 4 stay queued.
     */
    private void promoteCalls() {
        if (runningAsyncCalls.size() >= getMaxRequests()) {
            return;
        }// Already running max capacity.

        if (readyAsyncCalls.isEmpty()) {

            return;
        } // No ready calls to promote.

        for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext();) {
            RealCall.AsyncCall call = i.next();
            // The call is removed from the ready deque before it is added to running, so it is
            // never in both.
            i.remove();
            runningAsyncCalls.add(call);
            if (call != null) {
                call.startTiming();
            }
            executorService().submit(call);
            if (runningAsyncCalls.size() >= getMaxRequests()) {
                break;
            }// Reached max capacity.
        }
    }

    @Override
    public ExecutorService executorService() {
        return executorService;
    }

    @Override
    public void setMaxRequests(int cnt) {
        maxRequests.set(cnt);
    }

    public void finishedAsync(RealCall.AsyncCall call) {
        finish(runningAsyncCalls, call, true);
    }

    @Override
    public void setMaxRequestsPerHost(int i) {

    }

    @Override
    public int getMaxRequests() {
        return maxRequests.get();
    }

    public void finishedSync(RealCall call) {
        finish(runningSyncCalls, call, false);
    }

    /**
     * Example: with the default cap of 64 and 64 calls running, a 65th waits in readyAsyncCalls
     * until finishedAsync frees a slot. Any exception thrown here, including a rejection by the
     * executor, is caught and dropped.
     */
    public synchronized void enqueue(RealCall.AsyncCall call) {
        try {
            if (runningAsyncCalls.size() < getMaxRequests()) {
                runningAsyncCalls.add(call);
                if (call != null) {
                    call.startTiming();
                }
                executorService().submit(call);
            } else {
                readyAsyncCalls.add(call);
            }
        } catch (Throwable th) {

        }
    }

    /**
     * Sync calls run on the caller's thread and are only recorded here; finishedSync removes them
     * without promoting anything.
     */
    public synchronized void executed(RealCall call) {
        runningSyncCalls.add(call);
    }

    /**
     * Removes a finished call and, if asked, promotes ready calls.
     */
    private <T> void finish(Deque<T> calls, T call, boolean promoteCalls) {
        synchronized (this) {
            calls.remove(call);
            if (promoteCalls) {
                promoteCalls();
            }
        }
    }

}
