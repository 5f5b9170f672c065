/*
 * Wraps a DFA delegate that is built asynchronously: the constructor fetches a POFactory on the
 * a.g executor, then creates the delegate on the main thread. Calls to loadGDTApk made before the
 * delegate is ready are counted and replayed once it is; later calls go straight to the delegate,
 * or log an error if it is null. startInstall does nothing while there is no delegate. If
 * construction stops early, enabled stays false and every load is ignored.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

public class GDTApkManager {
  public Context context;
  public DFA delegate;
  public boolean enabled = false;
  public boolean delegateReady = false;
  /**
   * Number of loadGDTApk calls made before delegateReady became true.
   */
  public AtomicInteger pendingLoads = new AtomicInteger(0);
  public GDTApkManager(final Context context, final IGDTApkListener listener) {
    // When a.b().d() is false, nothing is set up and the manager stays disabled.
    if (a.b().d()) {
      if (TextUtils.isEmpty(a.b().a())
          || context == null) {
        GDTLogger.e( StringDecodeKt.decodeString(new byte[]{}, 5));
        return;
      }
      
      if (!com.qq.e.comm.a.a(context)) {
        GDTLogger.e( NativeStringDecoder.decodeString(new byte[]{}, 102));
        return;
      }
      
      enabled = true;
      this.context = context;
      a.g.execute(new Runnable() {
        @Override
        public void run() {
          try {
            final POFactory poFactory = a.b().c().getPOFactory();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                try {
                  if (null != poFactory) {
                    // The factory is fetched again here; poFactory only decides whether a delegate
                    // is requested.
                    delegate = a.b().c().getPOFactory()
                        .getGDTApkDelegate(listener);
                    delegateReady = true;
                    // Replay the loads requested before the delegate was ready
                    while (pendingLoads.getAndDecrement() > 0) {
                      loadGDTApk();
                    }
                  }
                } catch (Throwable t) {
                  GDTLogger.e( NativeStringDecoder.decodeString(new byte[]{}, 133), t);
                } finally {
                  // Ready is set even after a failure or a null factory, so later loads reach the
                  // null-delegate branch instead of being counted forever.
                  delegateReady = true;
                }
              }
            });
            
          } catch (Throwable t) {
            GDTLogger.e( StringDecodeKt.decodeString(new byte[]{}, 75), t);
          }
        }
      });
    }
  }  
  
  public final void loadGDTApk() {
    if (!enabled) {
      return;
    }
    if (!delegateReady) {
      // Delegate still loading: count the request so it runs once ready
      pendingLoads.incrementAndGet();
      return;
    }
    if (null != delegate) {
      delegate.loadGDTApk();
    } else {
      GDTLogger.e( NativeStringDecoder.decodeString(new byte[]{}, 46));
    }
  }
  
  public final void startInstall(GDTApk apk) {
    if (null == delegate) {
      return;
    }
    delegate.startInstall(context, apk);
  }
}
