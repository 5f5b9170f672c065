/*
 * Static helpers for counting the JVM's threads and retiring pools. shutdownAfter shortens an old
 * executor's keep-alive and hands its drain to another executor. There, shutdownGracefully runs
 * any leftover queued tasks itself, waits until no worker is active, and then calls shutdown.
 */
package com.bytedance.sdk.component.threadpool;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public final class ThreadPoolHelper {

  public static ThreadGroup getRootThreadGroup() {
    try {
      // The argument passed to get is not a ThreadGroup, so the read succeeds only for a static
      // field; any failure returns null.
      Field f = ThreadGroup.class.getDeclaredField(StringDecodeKt.decodeString(new byte[]{}, 235));
      f.setAccessible(true);
      return (ThreadGroup) f.get(ThreadGroup.class);
    } catch (Exception e) {
      logError(e);
    }
    return null;
  }

  public static void shutdownExecutor(ThreadPoolExecutor executor) {
    shutdownGracefully(executor);
  }

  private static void logError(Throwable e) {
    String s = e.getMessage();
    String.valueOf(s);
  }

  public static int getActiveThreadCount() {
    ThreadGroup threadGroup = getRootThreadGroup();
    if (threadGroup == null) return		0;
    int numThreads = threadGroup.activeCount();
    // Sized at 1.5 times activeCount to leave room for threads started between the two calls, so
    // 10 active threads give 15 slots. If enumerate throws, the activeCount estimate is returned
    // instead.
    Thread[] threads = new Thread[numThreads + (numThreads / 2)];
    try {
      numThreads = threadGroup.enumerate(threads);
    } catch (Throwable e) {
    }
    return numThreads;
  }

  private static void shutdownGracefully(ThreadPoolExecutor executor) {
    try {
      executor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
      executor.allowCoreThreadTimeOut(true);
    } catch (Exception e) {
      logError(e);
    }
    BlockingQueue queue = executor.getQueue();
    // Runs queued tasks on the calling thread and stops once no worker is active; otherwise it
    // waits a second. Any exception, from a task or an interrupt, restarts the loop.
    while (true) {
      try {
        int size = queue != null ? queue.size() : 0;
        if (size > 0) {
          while (true) {
            Runnable r = (Runnable) queue.poll(0, TimeUnit.MILLISECONDS);
            if (r == null) break;
            r.run();
          }
        }
        int count = executor.getActiveCount();
        if (count == 0) {
          break;
        }
        Thread.sleep(1000);
      } catch (Exception e) {
        continue;
      }
    }
    // after all runnables were executed, then shutdown the executor.
    executor.shutdown();
  }

  public static void shutdownAfter(final ExecutorService control, final ThreadPoolExecutor executor) {
    if (executor != null) {
      try {
        executor.allowCoreThreadTimeOut(true);
        // A 2 ms keep-alive with core timeout lets the old executor's idle workers exit soon. The
        // full drain then runs as a task on control, so control must still accept tasks.
        executor.setKeepAliveTime(2, TimeUnit.MILLISECONDS);
      } catch (Exception e) {
        ThreadPoolHelper.logError(e);
      }
      control.execute(new Runnable() {
        @Override
        public void run() {
          ThreadPoolHelper.shutdownExecutor(executor);
        }
      });
    }
  }
}
