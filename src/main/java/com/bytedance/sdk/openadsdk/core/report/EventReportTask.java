/*
 * Runnable that, for a non-null ad model, computes a duration in seconds and sends one event
 * through AdEventReporter. EventReportTask$1 fills the event JSON from this task's public fields.
 */
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

public final class EventReportTask extends com.bytedance.sdk.component.threadpool.NamedRunnable {
   public final AdModel2 adModel;
   public final Map extras;
   public final String tag;

   public EventReportTask(String name, AdModel2 adModel, String tag, Map extras) {
      super(name);
      this.adModel = adModel;
      this.tag = tag;
      this.extras = extras;
   }

   public void run() {
      if (this.adModel == null) {
         return;
      }


      // Whole seconds now minus getPriceValue, read as seconds; for example, 1000 and 940 give
      // 60.0.
      float durationSeconds = (float) (System.currentTimeMillis() / 1000L - AdRouteUtils.getPriceValue(this.adModel));
      AdEventReporter.sendEventWithCallback(this.adModel, this.tag, StringDecodeKt.decodeString(new byte[]{},248), new EventReportTask$1(this, durationSeconds));
   }
}
