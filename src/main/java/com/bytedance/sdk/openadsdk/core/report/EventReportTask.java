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

   public EventReportTask(String var1, AdModel2 var2, String var3, Map var4) {
      super(var1);
      this.adModel = var2;
      this.tag = var3;
      this.extras = var4;
   }

   public void run() {
      if (this.adModel == null) {
         return;
      }


      float var1 = (float) (System.currentTimeMillis() / 1000L - AdRouteUtils.getPriceValue(this.adModel));
      AdEventReporter.sendEventWithCallback(this.adModel, this.tag, StringDecodeKt.decodeString(new byte[]{},248), new EventReportTask$1(this, var1));
   }
}
