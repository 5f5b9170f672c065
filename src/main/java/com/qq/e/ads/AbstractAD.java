/*
 * Base for ad loaders that build a typed delegate from the plugin's factory and hand it to
 * subclasses on the main thread. loadAD and loadADWithPosId validate their input and then call
 * loadWithParams. That method checks global initialization and component requirements, fetches the
 * factory on GlobalManager's executor, and posts delegate creation back to the main looper.
 * Subclasses supply createDelegate, onDelegateReady and onError, and every error code here goes
 * through dispatchError. The static firstLoad flag and startTime measure time from the first
 * checkCreated call to the delegate being ready.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;
import app.codec.text.builder.StringBuilderHelper;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.ComponentChecker;
import com.qq.e.comm.managers.GlobalManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractAD<T> {
  /**
   * Shared by all instances: only the first checkCreated call on an uninitialized instance wins
   * compareAndSet and records a start time.
   */
  public static final AtomicBoolean firstLoad = new AtomicBoolean(true);
  /**
   * Bound to the main looper, so anything posted here runs on the UI thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Becomes true when the posted creation step or the background task ends, whether or not a
   * delegate was made.
   */
  public volatile boolean initialized = false;
  /**
   * Set just before the background task is queued and never cleared here; isReady combines it with
   * requested.
   */
  public volatile boolean loading = false;
  public volatile boolean requested;
  public T adInstance;
  /**
   * A value of -1 means not measured; reportLoadTime skips any value that is not above zero.
   */
  public volatile long startTime = -1;

  // Stores the time elapsed since the first load attempt in the global settings.
  public static void reportLoadTime(AbstractAD<?> ad) {
    // For example, a startTime of 1000 and a current time of 1350 store 350 ms; a failing putOpt
    // is swallowed so timing never breaks loading.
    if (ad.startTime > 0) {
      try {
        GlobalSetting.getSettings().putOpt(
            StringDecodeKt.decodeString(new byte[]{}, 42),
            (SystemClock.elapsedRealtime() - ad.startTime));
      } catch (Throwable th) {
      }
    }
  }

  public final void loadAD(Context context, String appoid) {
    // A null context or empty id ends with code 2001; this path passes an empty posId.
    if (context == null || TextUtils.isEmpty(appoid)) {
      GDTLogger.e(NativeStringDecoder.decodeString(
          new byte[]{}, 203));
      dispatchError(2001);
      return;
    }
    loadWithParams(context, appoid, "");
  }

  // Records the start time on the very first call before creation.
  public final boolean checkCreated() {
    // Applies only before initialization, and only once across all instances, because
    // compareAndSet flips the shared flag to false.
    if (!this.initialized && firstLoad.compareAndSet(true, false)) {
      this.startTime = SystemClock.elapsedRealtime();
    }
    return this.initialized;
  }

  public final void loadWithParams(final Context context, final String appoid,
      final String posId) {
    // Set even if the checks below fail, which is why isReady also needs loading.
    this.requested = true;
    if (GlobalManager.getInstance().isInitialized()) {
      final String appId = GlobalManager.getInstance().getAppId();
      // If the context fails the component check, code 4002 is dispatched and nothing is queued.
      if (ComponentChecker.checkRequirements(context)) {
        this.loading = true;
        // The factory is fetched off the main thread, but the delegate is created on the main
        // thread through mainHandler.
        GlobalManager.executor.execute(new Runnable() {
          @Override
          public void run() {
            try {
              final POFactory poFactory =
                  GlobalManager.getInstance().getPluginManager().getPOFactory();
              AbstractAD.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                  try {
                    if (poFactory != null) {
                      AbstractAD.this.adInstance = AbstractAD.this.createDelegate(context,
                          poFactory, appId, appoid, posId);
                      // Set before the null check, so a null delegate still counts as a finished
                      // attempt and dispatches 200103.
                      AbstractAD.this.initialized = true;
                      if (AbstractAD.this.adInstance == null) {
                        AbstractAD.this.dispatchError(200103);
                        return;
                      }
                      // Timing is recorded before the subclass receives the delegate.
                      AbstractAD.reportLoadTime(AbstractAD.this);
                      AbstractAD.this.onDelegateReady(AbstractAD.this.adInstance);
                      return;
                    }
                    // A null factory ends the attempt with 200102.
                    AbstractAD.this.initialized = true;
                    AbstractAD.this.dispatchError(200102);
                  } catch (Throwable th) {
                    GDTLogger.e(StringDecodeKt.decodeString(new byte[]{},
                        80), th);
                    // An exception thrown while creating the delegate or in onDelegateReady maps
                    // to 2001.
                    AbstractAD.this.initialized = true;
                    AbstractAD.this.dispatchError(2001);
                  }
                }
              });
            } catch (Throwable th) {
              GDTLogger.e(StringDecodeKt.decodeString(new byte[]{}, 51),
                  th);
              // A failure fetching the factory or posting to the handler maps to 200102.
              AbstractAD.this.initialized = true;
              AbstractAD.this.dispatchError(200102);
            }
          }
        });
        return;
      }
      GDTLogger.e(StringDecodeKt.decodeString(new byte[]{},
          130));
      dispatchError(4002);
      return;
    }
    // Reached only when the global manager is not initialized.
    dispatchError(2003);
  }
  public final void dispatchError(final int i) {
    // Calls onError directly when already on the main thread and otherwise posts it, so subclasses
    // see errors on the main thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      onError(i);
    } else {
      this.mainHandler.post(new Runnable() {
        @Override
        public void run() {
          AbstractAD.this.onError(i);
        }
      });
    }
  }

  public abstract T createDelegate(Context context,
      POFactory pOFactory, String str, String str2, String str3);

  public abstract void onDelegateReady(T t);

  public abstract void onError(int i);

  /**
   * True once a load has been requested and queued; it does not wait for the delegate to exist.
   */
  public final boolean isReady() {
    return this.requested && this.loading;
  }

  public final void loadADWithPosId(Context context, String appoid,
      String posId) {
    // Unlike loadAD, this entry point also rejects an empty posId, with code 2001.
    if (context == null || TextUtils.isEmpty(appoid)
        || TextUtils.isEmpty(posId)) {
      GDTLogger.e(StringDecodeKt.decodeString(new byte[]{},
          228));
      dispatchError(2001);
      return;
    }
    loadWithParams(context, appoid, posId);
  }

  public final void logError(String logInfo) {
    StringBuilder sb = new StringBuilder();
    // The message starts with the runtime subclass name, so logs show which ad type failed.
    sb.append(getClass().getSimpleName());
    StringBuilderHelper.appendSeparated(new byte[]{}, 247, sb, logInfo);
    GDTLogger.e(sb.append(StringDecodeKt.decodeString(new byte[]{}, 189)).toString());
  }
}
