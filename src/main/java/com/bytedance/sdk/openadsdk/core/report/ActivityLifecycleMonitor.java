/*
 * Installs one set of activity lifecycle callbacks on the global event manager, so that the first
 * create, start, resume, stop or destroy seen after registering reaches the listener once. Each of
 * those callbacks passes null to setLifecycleCallbacks before it notifies, so later transitions no
 * longer reach this listener. Pause only records the activity weakly for the later stop check, and
 * save-state does nothing. A null listener or a missing event manager makes register return
 * without installing anything, and unregister also returns quietly when there is no event manager.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.device2.EventManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

public class ActivityLifecycleMonitor {
   public void register(final ActivityLifecycleMonitor.Listener l) {
    if (l == null) {
         return;
      } else {
         final EventManager eventManager = GlobalConfig.getInstance().getEventManager();
         if (eventManager == null) {
            return;
         } else {
            // Every callback except pause and save-state unregisters before notifying the listener.
            eventManager.setLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
               // Held weakly so that remembering the last paused activity does not keep it alive;
               // onActivityStopped compares it by identity.
               private WeakReference pausedActivity;

               // Returns false when the activity is null, when nothing has paused yet, or when the
               // weak reference was cleared (get gives null, which never equals a non-null
               // activity).
               private boolean isPausedActivity(@ForbidWrapParam Activity activity) {
                if (activity == null) {
                  return false;
                  }
                 if (pausedActivity == null) {
                  return false;
                  } else {
                    return activity == pausedActivity.get();
                  }
               }

               public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle savedInstanceState) {
                  // Unregistering before notifying matters: if the listener calls register again
                  // from onEvent, its new callbacks are installed last and are not wiped out
                  // afterwards.
                  ActivityLifecycleMonitor.unregister(ActivityLifecycleMonitor.this);
                  l.onEvent(NativeStringDecoder.decodeString(new byte[]{},113));
               }

               public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
                  ActivityLifecycleMonitor.unregister(ActivityLifecycleMonitor.this);
                  l.onEvent(StringDecodeKt.decodeString(new byte[]{},169));
               }

               public void onActivityPaused(@ForbidWrapParam Activity activity) {
                  this.pausedActivity = new WeakReference(activity);
               }

               public void onActivityResumed(@ForbidWrapParam Activity activity) {
                  ActivityLifecycleMonitor.unregister(ActivityLifecycleMonitor.this);
                  l.onResumed();
               }

               public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle outState) {
               }

               public void onActivityStarted(@ForbidWrapParam Activity activity) {
                  ActivityLifecycleMonitor.unregister(ActivityLifecycleMonitor.this);
                  l.onEvent(NativeStringDecoder.decodeString(new byte[]{},96));
               }

               public void onActivityStopped(@ForbidWrapParam Activity activity) {
                  ActivityLifecycleMonitor.unregister(ActivityLifecycleMonitor.this);
                  // For example, a pause then a stop on activity A reports true, while a stop on
                  // activity B after A paused reports false.
                  l.onStateChanged(this.isPausedActivity(activity));
               }
            });
         }
      }
   }

   private void unregister() {
      EventManager eventManager = GlobalConfig.getInstance().getEventManager();
      if (eventManager == null) {
         return;
      } else {
         eventManager.setLifecycleCallbacks((Application.ActivityLifecycleCallbacks)null);
      }
   }

   /**
    * Static bridge to the private instance method; the monitor must not be null or this throws.
    */
   public static void unregister(ActivityLifecycleMonitor monitor) {
      monitor.unregister();
   }

   /**
    * Receives a single notification per registration, chosen by which lifecycle callback fires
    * first.
    */
   public interface Listener {
      void onEvent(String event);

      void onResumed();

      void onStateChanged(boolean wasPaused);
   }
}
