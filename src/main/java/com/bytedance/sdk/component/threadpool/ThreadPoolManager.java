/*
 * Tracks registered FallbackExecutors through weak references and returns an idle one on request.
 * findExecutors filters out pools that are shutting down, backlogged or fully busy, and
 * obtainExecutor returns the one with the most idle threads. After each request or cleanupExecutor
 * call, a pass is scheduled on the shared scheduler when the config's shared flag is set; it
 * briefly cuts keep-alive so idle threads exit. reportIdleExecutors gathers per-pool sizes and
 * blocked-thread counts only when a callback is set. The executor list is guarded by the instance
 * lock.
 */
package com.bytedance.sdk.component.threadpool;

import com.bytedance.sdk.component.threadpool.proxy.FallbackExecutor;
import com.bytedance.sdk.component.thread.PriorityThreadFactory;
import com.bytedance.sdk.component.threadpool.thread.WrappedQueue;
import com.bytedance.sdk.component.utils.LogUtils;
import app.codec.strings.StringDecode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public class ThreadPoolManager {
  /**
   * Weak references, so registering a pool does not keep it reachable; cleared entries are skipped
   * by findExecutors.
   */
  private final List<WeakReference<ThreadPoolExecutor>> executors = new ArrayList<WeakReference<ThreadPoolExecutor>>();
  private Listener callback;
  private Observer2 monitor;

  public static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
  
  private ThreadPoolManager() {
   // Going through getScheduler makes ThreadPoolConfig create its scheduler when this manager is
   // first built.
   getScheduler().schedule(new Runnable() {
     @Override
     public void run() {
     }
   }, 1, TimeUnit.MINUTES);
  }

  public interface Listener {
  }

  public interface Observer2 {
  }

  private void countBlockedThreads() {
    // No queue type and no sorting: this takes every registered pool that passes the filters in
    // findExecutors.
    List<ThreadPoolExecutor> executors = findExecutors(null, false, false);
    if (executors == null || executors.size() == 0) return;
    Observer2 monitor = this.monitor;
    int activeCount;
    if (monitor != null) activeCount = ThreadPoolHelper.getActiveThreadCount();
    Map<String, Integer> counts = new HashMap<String, Integer>();
    for (Iterator<ThreadPoolExecutor> i = executors.iterator(); i.hasNext(); ) {
      ThreadPoolExecutor executor = i.next();
      if (executor == null) continue;
      ThreadFactory factory = executor.getThreadFactory();
      if (factory instanceof NamedThreadFactory) {
        // Keys join the factory's name, or its class name, with the executor's hashCode so pools
        // with the same prefix stay apart. The values are pool sizes.
        counts.put(((NamedThreadFactory)factory).namePrefix + StringDecode.decodeString(new byte[]{-33}, 156) + executor.hashCode(), executor.getPoolSize());
      } else if (factory instanceof PriorityThreadFactory) {
        counts.put(((PriorityThreadFactory)factory).getDelegateName() + StringDecodeKt.decodeString(new byte[]{}, 164) + executor.hashCode(), executor.getPoolSize());
      } else {
        counts.put(factory.getClass().getName() + StringDecodeKt.decodeString(new byte[]{}, 188) + executor.hashCode(), executor.getPoolSize());
      }
      // Each pool found gets a brief keep-alive cut so its idle threads exit.
      resetKeepAlive(executor);
     }
    if (monitor != null) activeCount = ThreadPoolHelper.getActiveThreadCount();
  }

  private ScheduledExecutorService getScheduler() {
    return ThreadPoolConfig.INSTANCE.getScheduledExecutor();
  }

  public synchronized void removeExecutor(FallbackExecutor executor) {
    for (Iterator<WeakReference<ThreadPoolExecutor>> i = executors.iterator(); i.hasNext(); ) {
      WeakReference<ThreadPoolExecutor> ref = i.next();
      // Compared by identity, so every entry for this executor is removed.
      if (ref.get() == executor) i.remove();
    }
  }

  public synchronized void addExecutor(FallbackExecutor executor) {
    // Removing first keeps at most one entry per executor. The lock is reentrant, so the nested
    // synchronized call is allowed.
    removeExecutor(executor);
    executors.add(new WeakReference<ThreadPoolExecutor>(executor));
  }
  
  public String getQueueName(BlockingQueue q){
    if (q instanceof WrappedQueue) {
      return ((WrappedQueue)q).getName();
    } else return q.getClass().getName();
  }

  public ThreadPoolExecutor obtainExecutor(String reason, String queueType) {
    // The list is sorted by idle threads, so the first element is the pool with the most idle
    // workers, or null when none qualify. Cleanup is scheduled either way.
    List<ThreadPoolExecutor> executors = findExecutors(queueType, false, true);
    reportIdleExecutors(executors, reason);
    ThreadPoolExecutor executor = executors.size() > 0 ? executors.get(0) : null;
    scheduleCleanup();
    return executor;
  }

  private synchronized List<ThreadPoolExecutor> findExecutors(String queueType, boolean firstMatch, boolean strictMode) {
    ArrayList<ThreadPoolExecutor> executors = new ArrayList<ThreadPoolExecutor>();
    for (Iterator<WeakReference<ThreadPoolExecutor>> i = this.executors.iterator(); i.hasNext(); ) {
      WeakReference<ThreadPoolExecutor> r = i.next();
      if (r == null) continue;
      ThreadPoolExecutor executor = r.get();
      if (executor == null) continue;

      BlockingQueue queue = executor.getQueue();
      // Looks through a WrappedQueue to its delegate to tell whether tasks are priority-ordered.
      boolean isPriority = queue instanceof WrappedQueue ? ((WrappedQueue) queue).getDelegate() instanceof PriorityBlockingQueue : queue instanceof PriorityBlockingQueue;
      
      // Drops pools that are shutting down or already have queued tasks.
      if (executor.isShutdown() || executor.isTerminated() || executor.isTerminating() || !executor.getQueue().isEmpty())continue;
      // A non-null queueType only excludes priority pools; its value is not compared.
      if (queueType != null && isPriority) continue;
      // Requires at least one idle worker: 4 threads with 4 active is skipped, while 4 threads
      // with 3 active is kept.
      if (executor.getActiveCount() >= executor.getPoolSize()) continue;

      executors.add(executor);
      if (firstMatch) break;
    }
    if (!firstMatch && strictMode) {
      try {
        // Orders by idle threads, most first. The counts are read live and can change mid-sort,
        // which may make the sort throw IllegalArgumentException. That exception is logged and the
        // list is returned in whatever order it holds.
        Collections.sort(executors, new Comparator<ThreadPoolExecutor>() {
          @Override
          public int compare(ThreadPoolExecutor a, ThreadPoolExecutor b) {
            int av = a.getPoolSize() - a.getActiveCount();
            int bv = b.getPoolSize() - b.getActiveCount();
            return bv > av ? 1 : av > bv ? -1 : 0;
          }
        });
      } catch (Exception e) {
        LogUtils.error(e);
      }
    }
    int count = executors.size();
    int size = this.executors.size();
    return executors;
  }

  
  public void scheduleCleanup() {
    // Runs only when the config's shared flag is set; the pass runs 100 ms later on the scheduler
    // thread.
    if (ThreadPoolConfig.INSTANCE.isSharedFlag())
      getScheduler().schedule(new Runnable() {
      @Override
      public void run() {
        runCleanup(ThreadPoolManager.this);
      }
    }, 100, TimeUnit.MILLISECONDS);
  }
  
  public static void runCleanup(ThreadPoolManager manager){
    manager.countBlockedThreads();
  }

  private void resetKeepAlive(final ThreadPoolExecutor pool) {
    TimeUnit unit = TimeUnit.NANOSECONDS;
    final long keepAliveNanos = pool.getKeepAliveTime(unit);
    final boolean coreTimeOut = pool.allowsCoreThreadTimeOut();
    // A 1 ns keep-alive with core timeout makes idle workers exit, core ones included.
    // allowCoreThreadTimeOut(true) only wakes idle workers when the value changes, so it is
    // switched off first if it was already on.
    pool.setKeepAliveTime(1, unit);
    if (coreTimeOut) pool.allowCoreThreadTimeOut(false);
    pool.allowCoreThreadTimeOut(true);
    getScheduler().schedule(new Runnable() {
      @Override
      public void run() {
        // Restores the saved values 10 ms later. A saved zero becomes 60 ns because
        // setKeepAliveTime rejects zero while core timeout is still on, as it is at this point.
        pool.setKeepAliveTime(keepAliveNanos == 0 ? 60 : keepAliveNanos, TimeUnit.NANOSECONDS);
        pool.allowCoreThreadTimeOut(coreTimeOut);
      }
    }, 10, TimeUnit.MILLISECONDS);
  }

  private void reportIdleExecutors(List<ThreadPoolExecutor> executors, String reason) {
    if (executors == null || executors.size() == 0) return;
    Listener callback = this.callback;
    // Returns early without a callback, so none of the counting below runs.
    if (callback == null) return;
    Map<String, Integer> counts = new HashMap<String, Integer>();
    for (Iterator<ThreadPoolExecutor> i = executors.iterator(); i.hasNext(); ) {
      ThreadPoolExecutor executor = i.next();
      if (executor == null) continue;
      ThreadFactory factory = executor.getThreadFactory();
      if (factory instanceof NamedThreadFactory) {
        counts.put(((NamedThreadFactory)factory).namePrefix + StringDecode.decodeString(new byte[]{25}, 91) + executor.hashCode(), executor.getPoolSize());
      } else if (factory instanceof PriorityThreadFactory) {
        counts.put(((PriorityThreadFactory)factory).getDelegateName() + StringDecodeKt.decodeString(new byte[]{}, 159) + executor.hashCode(), executor.getPoolSize());
      } else {
        counts.put(factory.getClass().getName() + StringDecodeKt.decodeString(new byte[]{}, 222) + executor.hashCode(), executor.getPoolSize());
      }
    }
    Map<String, Integer> blockCounts = new HashMap<String, Integer>();
    
    // Counts BLOCKED, WAITING and TIMED_WAITING threads in the group that getRootThreadGroup
    // returns. Each is keyed by its name with the parts matching a decoded regex removed, so
    // threads that differ only there share one count.
    ThreadGroup root = ThreadPoolHelper.getRootThreadGroup();
    int activeCount = root.activeCount();
    Thread[] threads = new Thread[activeCount + (activeCount / 2)];
    int count = root.enumerate(threads);
    for (int i = 0; i < count; ++i) {
      Thread thread = threads[i];
      Thread.State state = thread.getState();
      if (state == Thread.State.BLOCKED || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) {
        String key = thread.getName().replaceAll(StringDecodeKt.decodeString(new byte[]{}, 114), "");
        Integer c = blockCounts.get(key);
        if (c == null) c = 1;
        else c = c.intValue() + 1;
        blockCounts.put(key, c);
      }
    }
  }
  
  public void cleanupExecutor(String reason) {
    List<ThreadPoolExecutor> executors = findExecutors(null, false, true);
    if (executors == null || executors.size() == 0) return;
    reportIdleExecutors(executors, reason);
    int count = executors.size();
    ThreadPoolExecutor executor = executors.get(0);
    if (executor != null) {
      // Only the most idle pool is trimmed at once; the scheduled pass then trims every pool that
      // findExecutors accepts.
      resetKeepAlive(executor);
    }
    scheduleCleanup();
  }
  
}
