/*
 * Wraps a Runnable so that running it can temporarily change the thread priority, measure queue
 * wait and run time, and report slow runs. Callers mark the queueing moment with markWaitStart and
 * progress with setState before run. run then reads the shared ThreadPoolConfig and, when checks
 * are enabled, sends a JSON record through MonitorService. It does this if the wait exceeds the
 * schedule or batch threshold, or if the run time exceeds the status delay. compareTo defers
 * ordering to the wrapped tasks, and the static runningCount is shared by every instance.
 */
package com.bytedance.sdk.component.thread;

import com.bytedance.sdk.component.monitor.MonitorService;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.threadpool.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 封装 runnable，记录任务状态并上报执行耗时
 */
public class MonitoredTask implements Comparable, Runnable {

  public final Runnable task;
  private final long createTime;
  public final static AtomicInteger runningCount = new AtomicInteger(0);

  public static boolean debugEnabled = false;

  /**
   * Milliseconds from creation to markWaitStart. It stays 0 if the task is never marked, so the
   * wait is then counted from creation.
   */
  private long enqueueOffset;

  /**
   * When false, run decrements runningCount after a task that is in state 2.
   */
  private boolean counted = true;
  private boolean monitored = true;

  public void setCounted(boolean counted) {
    this.counted = counted;
  }

  private int state = 0;
  private int previousState = 0;

  public MonitoredTask(Runnable task) {
    this.task = task;
    this.createTime = System.currentTimeMillis();
  }

  public MonitoredTask(Runnable task, TaskListener listener) {
    this.task = task;
    this.createTime = System.currentTimeMillis();
    this.listener = listener;
  }

  private TaskListener listener;

  private void notifyListener(boolean z) {
    TaskListener listener = this.listener;
    if (listener != null) {
      listener.onStatusChanged(this, z);
    }
  }

  @Override
  public int compareTo(Object o) {
    return compareTask((MonitoredTask) o);
  }

  /**
   * Returns 0 unless one wrapped class is assignable from the other and both are Comparable, in
   * which case the wrapped compareTo decides. For example, two unrelated Runnable types always
   * tie.
   */
  public int compareTask(MonitoredTask o) {
    //尝试匹配子对象中的比较逻辑
    Class task = this.task.getClass();
    Class oTask = o.task.getClass();
    if (task.isAssignableFrom(oTask) ||
        oTask.isAssignableFrom(task)) {
      if (this.task instanceof Comparable &&
          o.task instanceof Comparable) {
        return ((Comparable) this.task).compareTo(o.task);
      }
    }
    return 0;
  }

  /**
   * The first state set from 0 becomes both the current and the previous state, and later calls
   * shift the old value into previousState. Example: setState(1) gives state 1 and previous 1,
   * then setState(2) gives state 2 and previous 1, which makes isSlow use the batch threshold.
   */
  public void setState(int state) {
    if (this.state == 0) {
      this.previousState = state;
    } else {
      this.previousState = this.state;
    }
    this.state = state;
  }

  public int getState() {
    return state;
  }

  @Override
  public void run() {
    final Thread t = Thread.currentThread();
    int priority = t.getPriority();
    int runPriority = priority;
    NamedRunnable r = null;
    if (task instanceof NamedRunnable) {
      r = (NamedRunnable) task;
      // The NamedRunnable priority is capped at MAX_PRIORITY. If setPriority throws, the original
      // priority is kept and is the one reported.
      runPriority = Math.min(r.getPriority(), Thread.MAX_PRIORITY);
      try {
        t.setPriority(runPriority);
      } catch (Throwable e) {
        LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 140), e);
        runPriority = priority;
      }
    }
    long time = 0;
    long start = 0;
    int sp = 0;
    int pp = 0;
    ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
    boolean checkEnabled = config.isCheckEnabled();
    // Both pools' active counts are sampled before the task runs, so the report shows the load at
    // start. The wait equals the start time minus the markWaitStart time. Example: created at
    // 1000, marked at 1200 (offset 200) and started at 1500 gives 1500 − 200 − 1000 = 300.
    if (checkEnabled) {
      ThreadPoolExecutor highPool = ThreadPoolConfig.INSTANCE.getPriorityPool();
      ThreadPoolExecutor poorPool = ThreadPoolConfig.INSTANCE.getStandardPool();
      pp = highPool.getActiveCount();
      sp = poorPool.getActiveCount();
      start = System.currentTimeMillis();
      time = start - enqueueOffset - createTime;
    }

    task.run();

    // With checks off, start is 0 and this value means nothing, but it is only read after the
    // checkEnabled return below.
    long duration = System.currentTimeMillis() - start;

    // 仅 non count 且处于状态 2 时递减
    if (!counted && state == 2) {
      runningCount.decrementAndGet();
    }
    try {
      // Restores the thread's original priority so the next task on this pool thread does not
      // inherit the change.
      t.setPriority(priority);
    } catch (Throwable e) {
      LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 140), e);
    }
    // The listener is told false after every completed run, whether or not checks are enabled.
    notifyListener(false);
    if (!checkEnabled) {
      return;
    }
    //status report here
    if (isSlow(time) || duration > config.getStatusDelay()) {
      // Without a registered MonitorService, the slow case is only logged.
      MonitorService monitor = AutoService.get(MonitorService.class);
      if (monitor == null) {
        LogUtils.e(StringDecodeKt.decodeString(new byte[]{},
                236), NativeStringDecoder.decodeString(new byte[]{},
                168));
        return;
      }
      //插入任务信息到参数
      report(time, duration, r != null ? r.getName() : task.getClass().getName(), runPriority,
          pp, sp, monitor);
    }
  }

  public void markWaitStart() {
    this.enqueueOffset = System.currentTimeMillis() - createTime;
  }

  public void setListener(TaskListener listener) {
    this.listener = listener;
  }

  public void setMonitored(boolean monitor) {
    this.monitored = monitor;
  }

  public Runnable getTask() {
    return task;
  }

  /**
   * A previousState of 1 selects the batch delay. Any other value, including a task never given a
   * state, uses the schedule delay.
   */
  private boolean isSlow(long time) {
    if (previousState == 1) {
      return time > ThreadPoolConfig.INSTANCE.getBatchDelay();
    } else {
      return time > ThreadPoolConfig.INSTANCE.getScheduleDelay();
    }
  }

  public boolean isMonitored() {
    return monitored;
  }

  /**
   * Builds one flat JSON record of timing, state, thread and pool figures. A failing put is
   * swallowed, so the entries already added are still recorded.
   */
  private void report(long time, long duration, String lableName, int priority, int pp, int sp,
      MonitorService monitor) {
    JSONObject object = new JSONObject();
    try {
      object.put(StringDecodeKt.decodeString(new byte[]{}, 210),
          createTime);
      object.put(NativeStringDecoder.decodeString(new byte[]{}, 14),
          task instanceof MonitoredTask);
      object.put(NativeStringDecoder.decodeString(new byte[]{}, 46),
          debugEnabled);

      object.put(NativeStringDecoder.decodeString(new byte[]{}, 28), time);
      object.put(NativeStringDecoder.decodeString(new byte[]{}, 107), priority);
      object.put(StringDecodeKt.decodeString(new byte[]{}, 169),
          enqueueOffset);
      object.put(StringDecodeKt.decodeString(new byte[]{}, 200), state);
      object.put(NativeStringDecoder.decodeString(new byte[]{}, 190),
          previousState);
      object.put(StringDecodeKt.decodeString(new byte[]{}, 206), duration);
      object.put(NativeStringDecoder.decodeString(new byte[]{}, 64), lableName);
      object.put(NativeStringDecoder.decodeString(new byte[]{},
          193), Thread.currentThread().getName());

      ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
      object.put(NativeStringDecoder.decodeString(new byte[]{},
          183), pp);
      object.put(StringDecodeKt.decodeString(new byte[]{}, 96), sp);
      object.put(NativeStringDecoder.decodeString(new byte[]{},
          242), config.isClosed());
      object.put(NativeStringDecoder.decodeString(new byte[]{},
          19), ThreadPool.getThreadCount());
      object.put(NativeStringDecoder.decodeString(new byte[]{},
          140), runningCount.get());
      object.put(NativeStringDecoder.decodeString(new byte[]{},
          170), config.getCorePoolSize());
      object.put(StringDecodeKt.decodeString(new byte[]{}, 84),
          config.getMaxPoolSize());
      object.put(StringDecodeKt.decodeString(new byte[]{}, 71),
          config.isAvailable());
    } catch (Exception e) {
    }
    monitor.record(StringDecodeKt.decodeString(new byte[]{}, 54),
        object);
  }
}
