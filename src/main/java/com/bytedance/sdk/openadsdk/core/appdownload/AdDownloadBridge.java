/*
 * Connects an ad's app-download lifecycle to the SDK's event and callback handling. A listener
 * stores each download state as a numeric code in the inherited status field. In multi-process
 * mode it queues a report task; otherwise it calls the inherited state tracker. onInit creates the
 * shared params map, refreshUi fills it and hands the listener to the callback, and handleJson
 * merges params with ad, context and extra-store entries into one map for AdReportSender. The
 * setters write into the same params map, so onInit must have run before any of them.
 */
package com.bytedance.sdk.openadsdk.core.appdownload;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.cache.params.ExtraParamsStore;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.frequency.callback.CompletionCallback;
import com.bytedance.sdk.openadsdk.core.appdownload.listener.DownloadStatusListener;
import com.bytedance.sdk.openadsdk.core.jsbridge2.AdJsBridge;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.tracking.ReportedUrlTracker;
import com.bytedance.sdk.openadsdk.core.action.click.params.AdReportSender;
import com.bytedance.sdk.openadsdk.core.click.handler.action.AdActionHandler;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public class AdDownloadBridge extends AdClickController {
   /**
    * Null until onInit runs, and replaced by a new empty map on each onInit call. refreshUi, the
    * setters and handleJson all read or write it.
    */
   private Map<String, Object> params;
   // Each callback records the new state; in multi-process mode the event is forwarded
   // through setReportTask, otherwise the state tracker is notified directly.
   private final DownloadStatusListener downloadListener = new DownloadStatusListener() {
      @Override
      public void onIdle() {
         // State codes run from 1 (idle) to 7 (installed), in the order the callbacks below set
         // them: start 2, active 3, paused 4, failed 5, finished 6.
         AdDownloadBridge.this.status.set(1);
         if (ProcessUtils.isMultiProcess()) {
            AdDownloadBridge.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 11), 0L, 0L, null, null);
         } else if (AdDownloadBridge.this.stateTracker != null) {
            AdDownloadBridge.this.stateTracker.onIdle();
         }

      }

      @Override
      public void onDownloadActive(long totalBytes, long currentBytes, String fileName) {
         AdDownloadBridge.this.status.set(3);
         // Only onInstalled sets the finished flag true. An active download clears it, so a
         // reinstall or restart is not seen as complete.
         AdDownloadBridge.this.finished.set(false);
         if (ProcessUtils.isMultiProcess()) {
            AdDownloadBridge.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 64), totalBytes, currentBytes, fileName, AdDownloadBridge.this.adInfoExtra.getTitle());
         } else {
            if (AdDownloadBridge.this.stateTracker != null) {
               AdDownloadBridge.this.stateTracker.onDownloadActive(totalBytes, currentBytes, fileName, AdDownloadBridge.this.adInfoExtra.getTitle());
            }

            // Sends the model's track URL through ReportedUrlTracker only while the tracker
            // reports nothing sent yet and a model exists. The multi-process branch above skips
            // this step entirely.
            if (AdDownloadBridge.this.stateTracker != null && !AdDownloadBridge.this.stateTracker.hasReported() && AdDownloadBridge.this.adModel != null) {
               ReportedUrlTracker.removeAndReport(AdDownloadBridge.this.adModel.getTrackUrl());
            }
         }

      }

      @Override
      public void onDownloadStart() {
         AdDownloadBridge.this.status.set(2);
         if (ProcessUtils.isMultiProcess()) {
            AdDownloadBridge.this.setReportTask(NativeStringDecoder.decodeString(new byte[]{}, 155), 0L, 0L, null, null);
         } else if (AdDownloadBridge.this.stateTracker != null) {
            // A single-process tracker gets onIdle for a start event as well. The
            // start-versus-idle difference is kept only in status, which is 2 here and 1 in
            // onIdle.
            AdDownloadBridge.this.stateTracker.onIdle();
         }

      }

      @Override
      public void onDownloadPaused(long totalBytes, long currentBytes, String fileName) {
         AdDownloadBridge.this.status.set(4);
         // Like onDownloadActive, a pause clears finished. onDownloadFailed and onDownloadFinished
         // below leave the flag as it was.
         AdDownloadBridge.this.finished.set(false);
         if (ProcessUtils.isMultiProcess()) {
            AdDownloadBridge.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 62), totalBytes, currentBytes, fileName, AdDownloadBridge.this.adInfoExtra.getTitle());
         } else if (AdDownloadBridge.this.stateTracker != null) {
            AdDownloadBridge.this.stateTracker.onDownloadPaused(totalBytes, currentBytes, fileName, AdDownloadBridge.this.adInfoExtra.getTitle());
         }

      }

      @Override
      public void onDownloadFailed(long totalBytes, long currentBytes, String fileName) {
         AdDownloadBridge.this.status.set(5);
         if (ProcessUtils.isMultiProcess()) {
            // A failure sets status 5 but keeps the finished flag as it was.
            AdDownloadBridge.this.setReportTask(NativeStringDecoder.decodeString(new byte[]{}, 30), totalBytes, currentBytes, fileName, AdDownloadBridge.this.adInfoExtra.getTitle());
         } else if (AdDownloadBridge.this.stateTracker != null) {
            AdDownloadBridge.this.stateTracker.onDownloadFailed(totalBytes, currentBytes, fileName, AdDownloadBridge.this.adInfoExtra.getTitle());
         }

      }

      @Override
      public void onDownloadFinished(long contentLength, long currentBytes, String name) {
         AdDownloadBridge.this.status.set(6);
         if (ProcessUtils.isMultiProcess()) {
            AdDownloadBridge.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 46), contentLength, currentBytes, name, AdDownloadBridge.this.adInfoExtra.getTitle());
         } else if (AdDownloadBridge.this.stateTracker != null) {
            // The tracker gets the content length and name but not currentBytes. The multi-process
            // report above passes both byte counts.
            AdDownloadBridge.this.stateTracker.onDownloadFinished(contentLength, name, AdDownloadBridge.this.adInfoExtra.getTitle());
         }

      }

      @Override
      public void onInstalled(long contentLength, long currentBytes, String name) {
         AdDownloadBridge.this.status.set(7);
         AdDownloadBridge.this.finished.set(true);
         // A null or empty name becomes "", so both the report task and the tracker get a non-null
         // name.
         if (TextUtils.isEmpty(name)) {
            name = "";
         }

         if (ProcessUtils.isMultiProcess()) {
            AdDownloadBridge.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 67), contentLength, currentBytes, name, AdDownloadBridge.this.adInfoExtra.getTitle());
         } else if (AdDownloadBridge.this.stateTracker != null) {
            AdDownloadBridge.this.stateTracker.onInstalled(name, AdDownloadBridge.this.adInfoExtra.getTitle());
         }

      }
   };

   public AdDownloadBridge(Context context, AdModel2 adModel, String slotId, boolean flag) {
      super(context, adModel, slotId, flag);
   }

   /**
    * Must run after onInit has created params. The icon entry is added only when the model has a
    * config. The action handler delegates to openIfPossible with this bridge's context, model and
    * slot. The hash code is stored so the receiver can identify this instance.
    */
   private void populateParams() {
      ConfigInfo config = this.adModel.getConfigInfo();
      if (config != null) {
         this.params.put(NativeStringDecoder.decodeString(new byte[]{}, 153), config.getIcon());
      }

      this.params.put(NativeStringDecoder.decodeString(new byte[]{}, 162), this.downloadListener);
      this.params.put(StringDecodeKt.decodeString(new byte[]{}, 95), this.slotId);
      this.params.put(StringDecodeKt.decodeString(new byte[]{}, 200), new AdActionHandler() {
         @Override
         public boolean handle(Map<String, Object> params) {
            return AdDownloadBridge.this.openIfPossible(AdDownloadBridge.this.getContext(), AdDownloadBridge.this.adModel, AdDownloadBridge.this.slotId);
         }
      });
      this.params.put(NativeStringDecoder.decodeString(new byte[]{}, 193), this.getClickHelper());
      this.params.put(NativeStringDecoder.decodeString(new byte[]{}, 97), this.hashCode());
   }

   @Override
   public Map<String, Object> getParams() {
      return this.params;
   }

   @Override
   public void onInit(boolean atLoaded) {
      // The ad event and render state are sent before params is reset, so anything put into params
      // before this call is discarded.
      AdJsBridge.sendAdEvent(this.slotId, this.adModel, null, this.getAdStatus());
      AdJsBridge.sendRenderState(this.adModel, this.getAdStatus(), atLoaded);
      this.params = new HashMap();
   }

   @Override
   public synchronized void releaseResources() {
      if (this.adInfoExtra == null) {
         return;
      }
      // The callback info is sent only when a callback exists, the SDK version code is at least
      // 6400, and the SDK is not disabled.
      if (callback != null && SdkVersion.versionCode >= 6400 && !SdkVersion.isDisabled()) {
         AdJsBridge.sendCallbackInfo((CompletionCallback)null, this.getAdStatus());
      }

      // The started flag limits the type-4 request to once per refreshUi. It is cleared before the
      // callback runs, so a second release sends nothing more.
      if (this.started != null && this.started.get()) {
         this.started.set(false);
         if (this.callback != null) {
            ParamsBuilder builder = (new ParamsBuilder()).put(NativeStringDecoder.decodeString(new byte[]{}, 173), this.getAdStatus());
            this.callback.apply(RequestBuilder.newBuilder().type(4).returnType(Void.class).arg(0, builder).build());
         }
      }

      // Runs on every release where adInfoExtra is present, whether or not the type-4 request was
      // sent.
      this.handleClick();
   }

   @Override
   public boolean isLiteMode() {
      Function<SparseArray<Object>, Object> callback = this.callback;
      // Lite mode means the callback's integer answer for this ad status equals 2. With no
      // callback it is false.
      return callback != null && AdJsBridge.queryIntValue(callback, this.getAdStatus()) == 2;
   }

   @Override
   public synchronized void refreshUi() {
      // Params are refilled first, so the callback and later handleJson calls see the current
      // listener and click helper. Setting started here lets a later releaseResources send its
      // type-4 request.
      this.populateParams();
      this.started.set(true);
      if (this.callback != null) {
         ParamsBuilder builder = (new ParamsBuilder()).put(NativeStringDecoder.decodeString(new byte[]{}, 51), this.getAdStatus()).put(StringDecodeKt.decodeString(new byte[]{}, 206), CallbackSerializer.serialize(this.downloadListener));
         this.callback.apply(RequestBuilder.newBuilder().type(5).returnType(Void.class).arg(0, builder).build());
      }

   }

   @Override
   public void onStop() {
      if (this.adInfoExtra == null) {
         return;
      }
      // started is cleared and the type-8 request is sent, then refreshUi sets started back to
      // true. So onStop always ends with started true and a new type-5 request.
      this.started.set(false);
      if (this.callback != null) {
         ParamsBuilder builder = (new ParamsBuilder()).put(StringDecodeKt.decodeString(new byte[]{}, 233), Boolean.TRUE).put(StringDecodeKt.decodeString(new byte[]{}, 182), this.getAdStatus());
         this.callback.apply(CommonUtils.buildConfigForClass(8, Void.class).arg(0, builder).build());
      }

      this.refreshUi();
   }

   @Override
   public void onMessage(Message msg) {
   }

   @Override
   public void dispatchExtra(AdModel2 adModel, boolean isFinished) {
      // Without a context nothing is dispatched, and the call returns silently.
      if (this.getContext() == null) {
         return;
      }
      this.handleJson(AdRouteUtils.getExtraJson(adModel), isFinished);
   }

   @Override
   public boolean openDeepLink() {
      return false;
   }

   @Override
   public void setInteractive(boolean interactive) {
      // Like setClickable, setIntValue and setLoaded, this throws if called before onInit, because
      // params is still null.
      this.params.put(StringDecodeKt.decodeString(new byte[]{}, 31), interactive);
   }

   @Override
   public void setClickable(boolean isClickable) {
      this.params.put(StringDecodeKt.decodeString(new byte[]{}, 150), isClickable);
   }

   @Override
   public void setIntValue(int value) {
      this.params.put(StringDecodeKt.decodeString(new byte[]{}, 125), value);
   }

   @Override
   public void handleJson(JSONObject json, boolean isFinished) {
      // Later puts replace earlier ones that share a key. Entries from params replace the model,
      // context, lite and icon entries. The listener, slot, network code, handler and click helper
      // replace params. Extra-store entries replace all of these. The last four puts replace the
      // store's entries.
      AdRouteUtils.registerJsHandlers();
      Map map = new HashMap();
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 205), this.adModel);
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 158), this.getContext());
      map.put(StringDecodeKt.decodeString(new byte[]{}, 59), this.isLiteMode());
      ConfigInfo config = this.adModel.getConfigInfo();
      if (config != null) {
         map.put(StringDecodeKt.decodeString(new byte[]{}, 178), config.getIcon());
      }

      Map current = this.params;
      if (current != null) {
         map.putAll(current);
      }

      map.put(NativeStringDecoder.decodeString(new byte[]{}, 31), this.downloadListener);
      map.put(StringDecodeKt.decodeString(new byte[]{}, 7), this.slotId);
      map.put(StringDecodeKt.decodeString(new byte[]{}, 69), AdRouteUtils.getNetworkTypeCode(this.slotId));
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 181), new AdActionHandler() {
         @Override
         public boolean handle(Map<String, Object> params) {
            return AdDownloadBridge.this.openIfPossible(AdDownloadBridge.this.getContext(), AdDownloadBridge.this.adModel, AdDownloadBridge.this.slotId);
         }
      });
      map.put(StringDecodeKt.decodeString(new byte[]{}, 38), this.getClickHelper());
      // Extra parameters are looked up under a key combining the model's hash code and its ad id.
      map.putAll(ExtraParamsStore.getInstance().get(this.adModel.hashCode() + this.adModel.getAdId()));
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 197), true);
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 175), this.getAdStatus());
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 242), isFinished);
      // Stays empty; it is passed as the event-parameter map to AdReportSender together with an
      // empty fields map.
      HashMap eventParams = new HashMap();
      map.put(StringDecodeKt.decodeString(new byte[]{}, 248), this.getAdStatus());
      Map<String, Object> fields = new HashMap();
      AdReportSender.send(this.adModel, eventParams, StringDecodeKt.decodeString(new byte[]{}, 32), map, this.slotId, fields);
   }

   @Override
   public void setLoaded(boolean loaded) {
      // The field and the params entry are kept in step, so handleJson sees the loaded state
      // through params.
      this.loaded = loaded;
      this.params.put(StringDecodeKt.decodeString(new byte[]{}, 58), loaded);
   }

   @Override
   public boolean isAdReady() {
      // Fixed false for this bridge.
      return false;
   }

   @Override
   public boolean dispatchByState(JSONObject json, boolean isFinished) {
      // Always reports that nothing was dispatched, whatever the JSON or the finished flag.
      return false;
   }
}
