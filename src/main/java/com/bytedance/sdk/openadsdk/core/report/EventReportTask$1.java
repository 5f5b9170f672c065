/*
 * Builds the JSON payload for one event sent by EventReportTask. populate assembles a nested
 * object from device info, the task's ad model, its caller-supplied extras and several pieces of
 * SDK state. It then stores that object as a string under one key and adds the duration. The
 * callback keeps the owning task so it can read the task's ad model, tag and extras, along with
 * the duration the task computed when it ran.
 */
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
   /**
    * Seconds computed in EventReportTask.run; populate writes a value of zero or below as 0.
    */
   public final float durationSeconds;

   public EventReportTask$1(EventReportTask outer, float durationSeconds) {
      this.outer = outer;
      this.durationSeconds = durationSeconds;
   }

   public final EventReportTask outer;

   public void populate(JSONObject json) throws JSONException {
     JSONObject extraJson;
      extraJson = new JSONObject();
      extraJson.put(StringDecodeKt.decodeString(new byte[]{},96), DeviceInfo.getDeviceInfo(SdkContext.getContext(), AdRouteUtils.getNetworkTypeCode(this.outer.tag)).toString());
      extraJson.put(NativeStringDecoder.decodeString(new byte[]{},22), this.outer.adModel.isMarked() ? 1 : 0);
      extraJson.put(StringDecodeKt.decodeString(new byte[]{},151), this.outer.adModel.getMetricValue());
     extraJson.put(NativeStringDecoder.decodeString(new byte[]{},48), this.outer.adModel.getSourceValue());
     extraJson.put(NativeStringDecoder.decodeString(new byte[]{},246), this.outer.adModel.getExtraValue());
      // Extras are copied after the fixed fields, so an extra with the same key replaces the fixed
      // value; a null map is skipped, and keys that are not Strings throw ClassCastException.
      Map extras = this.outer.extras;
      if (extras != null) {
         Iterator iterator = extras.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            extraJson.put((String)entry.getKey(), entry.getValue());
         }
      }

      // Stores the gap between SystemClock.elapsedRealtime and MainHandlerHolder.startTime.
      extraJson.put(StringDecodeKt.decodeString(new byte[]{},255), SystemClock.elapsedRealtime() - MainHandlerHolder.startTime);
      // Writes 1 while the started flag is still false and 0 once it is set.
      extraJson.put(StringDecodeKt.decodeString(new byte[]{},59), !MainHandlerHolder.started.get() ? 1 : 0);
      extraJson.put(NativeStringDecoder.decodeString(new byte[]{},48), AdEventReporter.sendCount);
      extraJson.put(NativeStringDecoder.decodeString(new byte[]{},128), GlobalConfig.getInstance().getConfigState());
      extraJson.put(StringDecodeKt.decodeString(new byte[]{},110), GlobalConfig.getInstance().getConfigStage());
      extraJson.put(NativeStringDecoder.decodeString(new byte[]{},35), VendorConfig.getInstance().resolveState());
      AdEventReporter.addSlotTag(this.outer.adModel, this.outer.tag, extraJson);
      AdJsonHelper.appendAdInfo(extraJson, this.outer.adModel);
     // The nested object is stored as its string form, so any later change to extraJson would not
     // reach the payload.
     json.put(StringDecodeKt.decodeString(new byte[]{},58), extraJson.toString());
     // Negative, zero and NaN durations all fail the > 0 test and become 0.0; for example, -3.0
     // becomes 0.0 and 12.5 stays 12.5.
     json.putOpt(NativeStringDecoder.decodeString(new byte[]{},32), this.durationSeconds > 0.0F ? this.durationSeconds : 0.0F);
   }
}
