package com.bytedance.sdk.openadsdk.core.report;

import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.vendor.VendorConfig;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.common.AdJsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportTask$1 implements JsonCallback {
   public final float durationSeconds;

   public EventReportTask$1(EventReportTask var1, float var2) {
      this.outer = var1;
      this.durationSeconds = var2;
   }

   public final EventReportTask outer;

   public void populate(JSONObject var1) throws JSONException {
     JSONObject var2;
      var2 = new JSONObject();
      var2.put(StringDecodeKt.decodeString(new byte[]{},96), DeviceInfo.getDeviceInfo(SdkContext.getContext(), AdRouteUtils.getNetworkTypeCode(this.outer.tag)).toString());
      var2.put(NativeStringDecoder.decodeString(new byte[]{},22), this.outer.adModel.isMarked() ? 1 : 0);
      var2.put(StringDecodeKt.decodeString(new byte[]{},151), this.outer.adModel.getMetricValue());
     var2.put(NativeStringDecoder.decodeString(new byte[]{},48), this.outer.adModel.getSourceValue());
     var2.put(NativeStringDecoder.decodeString(new byte[]{},246), this.outer.adModel.getExtraValue());
      Map extras = this.outer.extras;
      if (extras != null) {
         Iterator var3 = extras.entrySet().iterator();

         while(var3.hasNext()) {
            Entry var4 = (Entry)var3.next();
            var2.put((String)var4.getKey(), var4.getValue());
         }
      }

      var2.put(StringDecodeKt.decodeString(new byte[]{},255), SystemClock.elapsedRealtime() - MainHandlerHolder.startTime);
      var2.put(StringDecodeKt.decodeString(new byte[]{},59), !MainHandlerHolder.started.get() ? 1 : 0);
      var2.put(NativeStringDecoder.decodeString(new byte[]{},48), AdEventReporter.sendCount);
      var2.put(NativeStringDecoder.decodeString(new byte[]{},128), GlobalConfig.getInstance().getConfigState());
      var2.put(StringDecodeKt.decodeString(new byte[]{},110), GlobalConfig.getInstance().getConfigStage());
      var2.put(NativeStringDecoder.decodeString(new byte[]{},35), VendorConfig.getInstance().resolveState());
      AdEventReporter.addSlotTag(this.outer.adModel, this.outer.tag, var2);
      AdJsonHelper.appendAdInfo(var2, this.outer.adModel);
     var1.put(StringDecodeKt.decodeString(new byte[]{},58), var2.toString());
     var1.putOpt(NativeStringDecoder.decodeString(new byte[]{},32), this.durationSeconds > 0.0F ? this.durationSeconds : 0.0F);
   }
}
