/*
 * Keeps one shared pool object that hands out looper-backed thread handles. It reuses pooled
 * LooperThread instances before it starts new HandlerThreads, and release takes them back,
 * quitting any that the pool refuses. Two long-lived handles, one for work and one for IO, are
 * created lazily on first request. tryQuit and quitWhenIdle form a polling loop that stops a
 * looper only once its queue is idle.
 */
package com.bytedance.sdk.component.looper;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.ThreadHandle;

import app.codec.strings.StringDecodeKt;

public class LooperPool {

  private final ObjectPool<LooperThread> pool = ObjectPool.create(2);
  private Handler workHandler;
  private Handler ioHandler;

  public static void quitWhenIdle(LooperPool looperPool, Handler handler, Handler postHandler) {
    looperPool.tryQuit(handler, postHandler);
  }

  /**
   * Double-checked lazy creation under the class lock means concurrent first callers share one
   * handle. The thread name comes from decodeString.
   */
  public Handler getWorkHandler() {
    if (workHandler == null) {
      synchronized (LooperPool.class) {
        if (workHandler == null) {
          workHandler = acquire(StringDecodeKt.decodeString(new byte[]{}, 217));
        }
      }
    }
    return workHandler;
  }

  public Handler getIoHandler() {
    if (ioHandler == null) {
      synchronized (LooperPool.class) {
        if (ioHandler == null) {
          ioHandler = acquire(StringDecodeKt.decodeString(new byte[]{}, 167));
        }
      }
    }
    return ioHandler;
  }

  private LooperPool() {
  }

  public static LooperPool getInstance() {
    return LooperPool.Holder.getInstance();
  }

  /**
   * Checks the queue once. If messages are due, it posts itself again on postHandler after 1000
   * ms, repeating until the looper is found idle and quit.
   */
  private void tryQuit(Handler handler, Handler postHandler) {
    //当前没有消息
    if (handler.getLooper().getQueue().isIdle()) {
      handler.removeCallbacksAndMessages(null);
      handler.getLooper().quit();
    } else {
      //有消息稍后检测
      postHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          quitWhenIdle(LooperPool.this, handler, postHandler);
        }
      }, 1000);
    }
  }


  /**
   * 创建LooperThread，并指定名称
   */
  private LooperThread createThread(ThreadHandle.Callback2 callback, final String name) {

    final HandlerThread handlerThread = new HandlerThread(
      name);
    handlerThread.start();
    return new LooperThread(handlerThread, callback);
  }

  public ThreadHandle acquire(ThreadHandle.Callback2 callback, final String name) {
    // A reused thread gets the new callback and is renamed from a runnable posted to its own
    // looper, because calling setName here would rename the caller's thread. Only a pool miss
    // starts a new HandlerThread.
    LooperThread thread = pool.acquire();
    if (thread != null) {
      thread.setCallback(callback);
      thread.post(new Runnable() {
        @Override
        public void run() {
          Thread.currentThread().setName(name);
        }
      });
    } else {
      thread = createThread(callback, name);
    }
    return thread;
  }

  public ThreadHandle acquire(final String name) {
    return acquire(null, name);
  }

  /**
   * Returns true for any LooperThread, even when the pool refuses it and it is quit instead. Any
   * other ThreadHandle is left untouched and gives false.
   */
  public boolean release(ThreadHandle thread) {
    if (thread instanceof LooperThread) {
      LooperThread t = (LooperThread) thread;
      if (!pool.release(t)) {
        t.quit();
      }
      return true;
    }
    return false;
  }


  /**
   * The JVM initializes INSTANCE once, on first use of Holder, so getInstance needs no locking.
   */
  public static class Holder {
    private static final LooperPool INSTANCE = new LooperPool();

    public static LooperPool getInstance() {
      return INSTANCE;
    }
  }
}
