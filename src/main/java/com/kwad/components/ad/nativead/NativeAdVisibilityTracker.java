/*
 * Singleton that sends sensor events to registered ad views. A shake detector passes each angle to
 * just one visible view, the one nearest the vertical centre of the screen. A rotation detector
 * passes each rotation value to the first registered rotate listener. Each detector is created
 * lazily on its first registration and then shared; the screen height is read once, at that
 * moment. Holders live in copy-on-write lists, so the sensor callbacks iterate a snapshot even
 * while views or listeners are added or removed. Views are held through weak references.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.common.display.ViewUtils;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.RotateCallback;
import com.kwad.sdk.core.sensor.RotationDetector;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ViewVisibilityUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;

public final class NativeAdVisibilityTracker {
   /**
    * Static, so the 500 ms throttle is shared by every caller. It is read and written only inside
    * the synchronized method below.
    */
   private static long lastCheckTime;
   private int screenHeight;
   private ShakeDetector angleSensor;
   private RotationDetector rotateSensor;
   private CopyOnWriteArrayList<VisibleViewHolder> visibleViews = new CopyOnWriteArrayList<>();
   private CopyOnWriteArrayList<RotateListenerHolder> rotateListeners = new CopyOnWriteArrayList<>();

   public static NativeAdVisibilityTracker getInstance() {
      return NativeAdVisibilityTracker.SingletonHolder.getInstance();
   }

   // Returns true at most once per 500 ms.
   public static synchronized boolean isIntervalElapsed() {
      long now = SystemClock.elapsedRealtime();
      // Worked case: with lastCheckTime 1000, a call at 1500 gives a gap of 500 and returns false.
      // A call at 1501 returns true and moves the mark to 1501. Since the field starts at 0, the
      // first call normally succeeds.
      if (now - lastCheckTime <= 500L) {
         return false;
      }
      lastCheckTime = now;
      return true;
   }

   private void initAngleSensor(float threshold, Context context) {
      this.angleSensor = new ShakeDetector(threshold);
      // The view list is replaced here. addVisibleView calls this before adding its holder, so the
      // first view lands in the new list.
      this.visibleViews = new CopyOnWriteArrayList<>();
      this.angleSensor.setShakeCallback(new ShakeCallback() {
         @Override
         public final void onShakeEnd() {
         }

         @Override
         public final void onShake(double angle) {
            if (NativeAdVisibilityTracker.this.visibleViews != null) {
               NativeAdVisibilityTracker.this.dispatchAngle(angle);
               // After each dispatched shake, the detector is reset 500 ms later.
               HandlerUtils.postDelayed(new Task() {
                  @Override
                  public final void doTask() {
                     Logger.d(NativeStringDecoder.decode(new byte[]{}, 53),
                             StringDecodeKt.decode(new byte[]{}, 238));
                     NativeAdVisibilityTracker.this.angleSensor.reset();
                  }
               }, null, 500L);
            }

         }
      });
      // The threshold is given both to the constructor and to this setter before the detector
      // starts.
      this.angleSensor.setShakeThreshold(threshold);
      this.angleSensor.start(context);
   }

   private void initRotateSensor(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
      this.rotateSensor = new RotationDetector(rotateInfo);
      this.rotateSensor.setRotateCallback(new RotateCallback() {
         @Override
         public final void onRotateEnd() {
         }

         @Override
         public final void onRotate(String value) {
            if (NativeAdVisibilityTracker.this.rotateListeners != null) {
               // Only the first holder with a listener is notified.
               for (RotateListenerHolder holder : NativeAdVisibilityTracker.this.rotateListeners) {
                  if (holder != null && holder.listener != null) {
                     holder.listener.onRotate(value);
                     return;
                  }
               }
            }
         }
      });
      this.rotateSensor.start(context);
   }

   // Notifies the visible view closest to the vertical center of the screen.
   private void dispatchAngle(double angle) {
      CopyOnWriteArrayList<VisibleViewHolder> holders = this.visibleViews;
      // The configured ratio becomes a whole percentage, e.g. 0.5 gives 50, which is cast down to
      // an int.
      int visiblePercent = (int)(ConfigHelper.getVisibleRatio() * 100.0F);
      if (!holders.isEmpty()) {
         int minDistance = Integer.MAX_VALUE;
         VisibleViewHolder closest = null;
         VisibleViewHolder tied = null;
         for (VisibleViewHolder holder : holders) {
            WeakReference<View> viewRef = holder.viewRef;
            if (viewRef != null) {
               Rect rect = new Rect();
               if (viewRef.get().getGlobalVisibleRect(rect) && ViewVisibilityUtils.isVisible(viewRef.get(), visiblePercent)) {
                  int center = this.screenHeight / 2;
                  // The distance is measured from the rect edge nearer the centre line. With
                  // screenHeight 2000 the centre is 1000; a rect with top 700 and bottom 1300
                  // gives min(300, 300) = 300.
                  int distance = Math.min(Math.abs(rect.top - center), Math.abs(rect.bottom - center));
                  if (distance < minDistance) {
                     closest = holder;
                     minDistance = distance;
                     continue;
                  }
                  // This records a holder whose distance equals the minimum as it stands at that
                  // point in the loop.
                  if (distance == minDistance) {
                     tied = holder;
                  }
               }
            }
         }

         if (closest != null) {
            if (tied != null) {
               // Of two equally close views, the lower one wins.
               Rect closestRect = new Rect();
               closest.viewRef.get().getGlobalVisibleRect(closestRect);
               Rect tiedRect = new Rect();
               tied.viewRef.get().getGlobalVisibleRect(tiedRect);
               // A larger top means the view sits lower on screen.
               if (closestRect.top < tiedRect.top) {
                  closest = tied;
               }
            }
            // Only one listener receives each shake, never all visible views.
            closest.listener.onAngle(angle);
         }

      }
   }

   /**
    * Only the first call creates the rotation detector with its context. Later calls just push the
    * new rotateInfo into the existing detector; their context is stored only in the holder.
    */
   public final void addRotateListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, NativeAdVisibilityTracker.RotateListener listener) {
      if (this.rotateSensor == null) {
         this.initRotateSensor(rotateInfo, context);
      } else {
         this.rotateSensor.updateRotateInfo(rotateInfo);
      }

      NativeAdVisibilityTracker.RotateListenerHolder holder = new NativeAdVisibilityTracker.RotateListenerHolder(listener, context);
      this.rotateListeners.add(holder);
   }

   /**
    * A null view, or one with no context, is ignored. The threshold and context take effect only
    * on the call that creates the shake detector.
    */
   public final void addVisibleView(float threshold, View view, NativeAdVisibilityTracker.AngleListener listener) {
      if (view != null && view.getContext() != null) {
         if (this.angleSensor == null) {
            this.screenHeight = ViewUtils.getScreenHeight(view.getContext());
            this.initAngleSensor(threshold, view.getContext());
         }

         NativeAdVisibilityTracker.VisibleViewHolder holder = new NativeAdVisibilityTracker.VisibleViewHolder(listener, view);
         this.visibleViews.add(holder);
      }

   }

   /**
    * Only the rotation detector is stopped; the shake detector keeps running across pause and
    * resume.
    */
   public final void onPause(Context context) {
      try {
         if (this.rotateSensor != null) {
            this.rotateSensor.stop(context);
         }
      } catch (Throwable throwable) {
         ServiceProvider.reportSdkCaughtException(throwable);
      }

   }

   public final void onResume(Context context) {
      try {
         if (this.rotateSensor != null) {
            this.rotateSensor.start(context);
         }
      } catch (Throwable throwable) {
         ServiceProvider.reportSdkCaughtException(throwable);
      }

   }

   /**
    * Matching is by identity, and every holder for the listener is removed. Removing while
    * iterating works because the copy-on-write iterator walks a snapshot. The remaining count is
    * then logged.
    */
   public final void removeRotateListener(NativeAdVisibilityTracker.RotateListener listener) {
      Iterator<RotateListenerHolder> iterator = this.rotateListeners.iterator();

      while(iterator.hasNext()) {
         NativeAdVisibilityTracker.RotateListenerHolder holder = iterator.next();
         if (holder != null && holder.listener == listener) {
            this.rotateListeners.remove(holder);
         }
      }

      StringBuilder message = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 7));
      message.append(this.rotateListeners.size());
      Logger.d(StringDecodeKt.decode(new byte[]{}, 84), message.toString());

   }

   /**
    * Matching is by identity, and every holder carrying this listener is removed before the
    * remaining count is logged.
    */
   public final void removeVisibleView(NativeAdVisibilityTracker.AngleListener listener) {
      Iterator<VisibleViewHolder> iterator = this.visibleViews.iterator();

      while(iterator.hasNext()) {
         NativeAdVisibilityTracker.VisibleViewHolder holder = iterator.next();
         if (holder.listener == listener) {
            this.visibleViews.remove(holder);
         }
      }

      StringBuilder message = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 11));
      message.append(this.visibleViews.size());
      Logger.d(NativeStringDecoder.decode(new byte[]{}, 31), message.toString());

   }

   /**
    * The instance is created when this holder class is first initialised, i.e. on the first
    * getInstance call, and the JVM makes that initialisation thread-safe.
    */
   public static final class SingletonHolder {
      private static final NativeAdVisibilityTracker INSTANCE = new NativeAdVisibilityTracker();

      public static NativeAdVisibilityTracker getInstance() {
         return INSTANCE;
      }
   }

   public interface RotateListener {
      void onRotate(String value);
   }

   public interface AngleListener {
      void onAngle(double angle);
   }

   public static final class RotateListenerHolder {
      private NativeAdVisibilityTracker.RotateListener listener;
      private Context context;

      public RotateListenerHolder(NativeAdVisibilityTracker.RotateListener listener, Context context) {
         this.listener = listener;
         this.context = context;
      }
   }

   /**
    * The view is held through a WeakReference, so being registered here does not by itself keep
    * the view reachable.
    */
   public static final class VisibleViewHolder {
      private final NativeAdVisibilityTracker.AngleListener listener;
      private final WeakReference<View> viewRef;

      public VisibleViewHolder(NativeAdVisibilityTracker.AngleListener listener, View view) {
         this.viewRef = new WeakReference<>(view);
         this.listener = listener;
      }
   }
}
