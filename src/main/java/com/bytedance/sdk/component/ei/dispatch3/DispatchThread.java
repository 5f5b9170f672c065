/*
 * A HandlerThread whose looper-ready callback forwards to an optional DispatcherBase listener; the
 * listener is notified only if setListener was called before the looper is prepared.
 */
package com.bytedance.sdk.component.ei.dispatch3;

import android.os.HandlerThread;

import com.natives.codec.strings.oooo;

public class DispatchThread extends HandlerThread {
   private DispatcherBase listener;
   public DispatchThread() {
      super(oooo.ooOO0o00(new byte[]{}, 255));
   }

   @Override
   public void onLooperPrepared() {
      super.onLooperPrepared();
      DispatcherBase listener = this.listener;
      if (listener != null) {
         listener.onThreadReady();
      }
   }

   public void setListener(DispatcherBase listener) {
      this.listener = listener;
   }
}
