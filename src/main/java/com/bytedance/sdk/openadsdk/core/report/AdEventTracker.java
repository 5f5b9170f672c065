/*
 * Reports one ad page's lifecycle as analytics events for the given ad model. reportSessionStart
 * records the start times and sets the started flag once. reportSessionEnd and reportPlayDuration
 * measure from those times and cap durations at 600000 ms, which is ten minutes. Most events are
 * built as a JSON params object. sendEventWithDuration sends one of these only after
 * setEnabled(true), placing the params as a string inside an extra object and adding a duration
 * only when it is positive. reportSessionEnd instead calls AdEventReporter.sendEventWithCallback
 * directly, so the enabled flag does not gate it, and every event adds ugen info only when
 * NativePageChecker supports the ad.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.tracker.AdParamsHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker {
   private final AdModel2 adInfo;
   /**
    * Declared volatile so that a start recorded on one thread is seen by the others. Only
    * reportSessionStart sets it, and nothing resets it.
    */
   private volatile boolean started = false;
   private String eventTag;
   private long pageStartTime;
   private long lastEventTime;
   private long resumeTime;
   private long createTime;
   private long reportTime;
   private long sessionStartTime;
   private AtomicInteger eventCount;
   private boolean enabled;
   /**
    * A one-shot flag. Once reportPlayDuration sets it, further play-duration reports and the
    * session-end report are both suppressed.
    */
   private AtomicBoolean reported;

   public AdEventTracker(AdModel2 adInfo) {
      this.eventTag = NativeStringDecoder.decodeString(new byte[]{}, 196);
      this.pageStartTime = 0L;
      this.lastEventTime = 0L;
      this.resumeTime = 0L;
      this.createTime = 0L;
      this.reportTime = 0L;
      this.sessionStartTime = 0L;
      this.eventCount = new AtomicInteger(0);
      this.enabled = false;
      this.reported = new AtomicBoolean(false);
      this.adInfo = adInfo;
   }

   /**
    * Sets resume and page-start time to the same moment. reportProgress measures elapsed time from
    * the later of the two.
    */
   public void markPageStart() {
      this.resumeTime = System.currentTimeMillis();
      this.pageStartTime = System.currentTimeMillis();
   }

   /**
    * Sends only after reportSessionStart and before any play-duration report. The params are
    * filled in the callback, so the duration is taken when populate runs and is measured from
    * sessionStartTime. For example, a session started 12 minutes earlier gives 720000 ms, which is
    * capped to 600000.
    */
   public void reportSessionEnd() {
      if (!this.reported.get() && this.started) {
         AdEventReporter.sendEventWithCallback(this.adInfo, this.eventTag, StringDecodeKt.decodeString(new byte[]{}, 149), new JsonCallback() {
            @Override
            public void populate(JSONObject params) throws JSONException {
               JSONObject extra = new JSONObject();
               extra.putOpt(StringDecodeKt.decodeString(new byte[]{}, 68), StringDecodeKt.decodeString(new byte[]{}, 49));
               if (AdEventTracker.this.adInfo != null && NativePageChecker.isSupported(AdEventTracker.this.adInfo)) {
                  params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 114), AdEventTracker.this.adInfo.getUgenInfo());
               }

               AdParamsHelper.appendAdParams(extra, AdEventTracker.this.adInfo);
               params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 74), extra);
               // Session length, capped at ten minutes
               params.put(NativeStringDecoder.decodeString(new byte[]{}, 0), Math.min(System.currentTimeMillis() - AdEventTracker.this.sessionStartTime, 600000L));
            }
         });
      }

   }

   /**
    * The started flag means repeated calls send a single start event. createTime set here is the
    * baseline that reportPlayDuration measures from. An exception while building params is
    * swallowed, and the event is still sent with whatever was added.
    */
   public void reportSessionStart() {
      if (!this.started) {
         this.createTime = System.currentTimeMillis();
         this.sessionStartTime = System.currentTimeMillis();
         this.started = true;
         JSONObject params = new JSONObject();

         try {
            params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 95), NativeStringDecoder.decodeString(new byte[]{}, 59));
            if (this.adInfo != null && NativePageChecker.isSupported(this.adInfo)) {
               params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 14), this.adInfo.getUgenInfo());
            }
         } catch (Exception e) {
         }

         this.sendEvent(StringDecodeKt.decodeString(new byte[]{}, 194), params);
      }
   }

   /**
    * Returns this so the call can be chained. Until it is set to true, sendEventWithDuration drops
    * every event, including those from reportSessionStart, reportClose and reportError.
    */
   public AdEventTracker setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
   }

   /**
    * There is no duplicate guard, so each call sends a close event. A JSON error is logged and the
    * event is still sent.
    */
   public void reportClose() {
      JSONObject params = new JSONObject();

      try {
         params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 236), StringDecodeKt.decodeString(new byte[]{}, 223));
         if (this.adInfo != null && NativePageChecker.isSupported(this.adInfo)) {
            params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 72), this.adInfo.getUgenInfo());
         }
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      this.sendEvent(NativeStringDecoder.decodeString(new byte[]{}, 253), params);
   }

   /**
    * Adds the code and message to the params. A null message is left out, because
    * JSONObject.putOpt ignores null values.
    */
   public void reportError(int code, String message) {
      JSONObject params = new JSONObject();

      try {
         params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 190), NativeStringDecoder.decodeString(new byte[]{}, 44));
         if (this.adInfo != null && NativePageChecker.isSupported(this.adInfo)) {
            params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 112), this.adInfo.getUgenInfo());
         }

         params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 226), code);
         params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 241), message);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      this.sendEvent(StringDecodeKt.decodeString(new byte[]{}, 100), params);
   }

   /**
    * The reported flag lets this run once per tracker. Elapsed time runs from createTime to now
    * and is capped at 600000 ms before being attached. The duration argument goes into the params
    * separately.
    */
   public void reportPlayDuration(long duration) {
      if (!this.reported.get()) {
         this.reported.set(true);
         this.reportTime = System.currentTimeMillis();
         JSONObject params = new JSONObject();
         long elapsed = this.reportTime - this.createTime;

         try {
            params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 208), NativeStringDecoder.decodeString(new byte[]{}, 12));
            params.put(StringDecodeKt.decodeString(new byte[]{}, 82), duration);
            if (this.adInfo != null && NativePageChecker.isSupported(this.adInfo)) {
               params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 113), this.adInfo.getUgenInfo());
            }
         } catch (JSONException e) {
            LogUtils.logException(e);
         }

         this.sendEventWithDuration(NativeStringDecoder.decodeString(new byte[]{}, 33), params, Math.min(elapsed, 600000L));
      }
   }

   /**
    * Measures from the later of pageStartTime and resumeTime. For example, with page start at
    * 1000, resume at 5000 and now at 8000, elapsed is 3000 ms. The current eventCount and the
    * progress value go into the params.
    */
   public void reportProgress(int progress) {
      this.lastEventTime = System.currentTimeMillis();
      long elapsed = this.lastEventTime - Math.max(this.pageStartTime, this.resumeTime);
      JSONObject params = new JSONObject();

      try {
         params.put(StringDecodeKt.decodeString(new byte[]{}, 25), 2);
         params.put(StringDecodeKt.decodeString(new byte[]{}, 169), this.eventCount.get());
         params.put(NativeStringDecoder.decodeString(new byte[]{}, 74), progress);
         params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 94), StringDecodeKt.decodeString(new byte[]{}, 192));
         if (this.adInfo != null && NativePageChecker.isSupported(this.adInfo)) {
            params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 27), this.adInfo.getUgenInfo());
         }
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      this.sendEventWithDuration(StringDecodeKt.decodeString(new byte[]{}, 178), params, Math.min(elapsed, 600000L));
   }

   /**
    * Passing -1 as the duration means no duration field is added.
    */
   private void sendEvent(String label, JSONObject params) {
      this.sendEventWithDuration(label, params, -1L);
   }

   /**
    * The whole params object is stored as a single string inside extra. The duration is added only
    * when it is above zero, so zero or negative elapsed time is omitted. Null params send a null
    * extra. On a JSON error, extra may be partly filled and is still reported.
    */
   private void sendEventWithDuration(String label, JSONObject params, long duration) {
      if (this.enabled) {
         if (this.adInfo != null && !TextUtils.isEmpty(label)) {
            JSONObject extra = null;
            if (params != null) {
               try {
                  extra = new JSONObject();
                  extra.put(StringDecodeKt.decodeString(new byte[]{}, 57), params.toString());
                  if (duration > 0L) {
                     extra.put(StringDecodeKt.decodeString(new byte[]{}, 125), duration);
                  }
               } catch (JSONException e) {
                  LogUtils.logException(e);
               }
            }

            AdEventReporter.reportEvent(this.adInfo, this.eventTag, label, extra);
         }
      }
   }
}
