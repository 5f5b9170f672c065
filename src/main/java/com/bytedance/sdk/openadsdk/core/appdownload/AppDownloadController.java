/*
 * Drives the download or install flow behind an ad click and reports each step to the JS bridge
 * and a host callback. A click enters through onAction, which checks the context, ad info and
 * download permission and builds a parameter map of URL, download id and app size. That map then
 * passes through tryInstall, executeAsync, startAction or requestAndRun, and every path ends in
 * handleResult, which hands it to dispatchParams or sendDownloadRequest. The isDestroyed flag is
 * shared by markPending, flushPendingRequests, executeAsync and handleResult. The started flag is
 * shared by refreshUi, resumeDownload and releaseResources, and refreshUi registers
 * downloadListener so that progress becomes status codes 1 to 7.
 */
package com.bytedance.sdk.openadsdk.core.appdownload;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.AdPageOpener;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdResponseData;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.frequency.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdActionController;
import com.bytedance.sdk.openadsdk.core.jsbridge2.AdJsBridge;
import com.bytedance.sdk.openadsdk.core.appdownload.click.listener.InstallCallback;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdCallback;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdItemClickListener;
import com.bytedance.sdk.openadsdk.core.appdownload.listener.DownloadStatusListener;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.report.ReportEvent;
import com.bytedance.sdk.openadsdk.core.tracking.ReportedUrlTracker;
import com.natives.codec.strings.NativeStringDecoder;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import java.util.Map;

import org.json.JSONObject;

public class AppDownloadController extends AdClickController {

    public AppDownloadController(Context context, AdModel2 model, String slot, boolean flag) {
        super(context, model, slot, flag);
    }

    /**
     * Entry point for a click payload; all the work is done in processObject.
     */
    @Override
    public void onAction(JSONObject payload, boolean flag) {
        processObject(payload, flag);
    }

    /**
     * Runs the click flow in order: flush any earlier pending result, validate state, send the
     * event, build parameters, then go down the ready path or the startAction path.
     */
    private void processObject(JSONObject payload, boolean flag) {
        // This runs before the null checks, so an earlier unanswered pending request is closed
        // with a false result even when this click is then dropped.
        flushPendingRequests();
        if (getContext() == null || adInfoExtra == null) {
            return;
        }
        if (!checkDownloadAllowed()) {
            return;
        }

        String slot = slotId;
        AdJsBridge.sendJsonEvent(slot, slot, payload, getDownloadId());
        // The third entry is the constant 2; the URL and download id come from the current ad
        // info.
        ParamsBuilder params = new ParamsBuilder<>()
                .add(StringDecodeKt.decodeString(new byte[]{}, 167), adInfoExtra.getUrl())
                .add(StringDecodeKt.decodeString(new byte[]{}, 97), getDownloadId())
                .add(StringDecodeKt.decodeString(new byte[]{}, 10), 2);

        // The app size is parsed as a decimal and then truncated to a long, so "12.7" is stored as
        // 12. A non-numeric size throws NumberFormatException out of this method.
        if (adModel != null && !TextUtils.isEmpty(adModel.getAppSize())) {
            double length = Double.valueOf(adModel.getAppSize());
            params.add(NativeStringDecoder.decodeString(new byte[]{}, 206), Long.valueOf((long) length));
        }

        if (isReady()) {
            // Callback for the ready path. On finish it resets the JS status to 0, sets the click
            // helper action and drops one key from the shared params. It then tries the install
            // flow again and falls back to the mode-based dispatch in dispatchByMode.
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onFinish() {
                    // params is an effectively final local that is always assigned above, so this
                    // check never returns in practice.
                    if (params == null) {
                        return;
                    }
                    AdJsBridge.sendStatusChange(0, getDownloadId());
                    getClickHelper().setAction(createAdView());
                    params.remove(NativeStringDecoder.decodeString(new byte[]{}, 123));
                    if (AppDownloadController.tryPrepareInstall(AppDownloadController.this, null, null, params, flag)) {
                        return;
                    }
                    AppDownloadController.dispatchEvent(AppDownloadController.this, params);
                }

                @Override
                public void onResult(boolean success) {
                }
            };
            AdJsBridge.attachCallbackInfo(params, adCallback);
            // If the install flow takes over (it opened the app or showed a prompt), nothing more
            // happens here. Otherwise the request is marked pending and the delayed dispatch is
            // scheduled.
            if (tryInstall(null, adCallback, params, flag)) {
                return;
            }
            markPending(true);
            executeAsync(params, adCallback);
        } else {
            startAction(params, flag);
        }
    }

    /**
     * Returns false only when the click helper declines to show (tryShow fails), leaving the
     * caller to continue its own flow. A true result means the app was opened directly or a prompt
     * was started whose onConfirm carries on the flow.
     */
    private boolean tryInstall(AdResponseData resp, AdCallback adCallback, Map<String, Object> data, boolean flag) {
        AdActionController actionController = getClickHelper();
        if (!actionController.tryShow(flag)) {
            return false;
        }
        if (openIfPossible(getContext(), adModel, slotId)) {
            return true;
        }

        actionController.prepareAndLoad(resp, slotId, adInfoExtra.getUrl(), new InstallCallback() {
            @Override
            public void onConfirm() {
                // After confirmation, the ready state decides the path: a pending mark plus the
                // delayed dispatch, or an immediate handleResult with the same callback and data.
                if (isReady()) {
                    markPending(true);
                    AppDownloadController.dispatchCallback(AppDownloadController.this, data, adCallback);
                } else {
                    AppDownloadController.dispatchShow(AppDownloadController.this, adCallback, data);
                }
            }
        });
        return true;
    }

    @Override
    public boolean isLiteMode() {
        // Lite mode holds only when a host callback exists and the bridge reports the value 2 for
        // this download id.
        return callback != null && AdJsBridge.queryIntValue(callback, getDownloadId()) == 2;
    }

    /**
     * Marks a request as awaiting a reply by setting isDestroyed. The ready check comes after that
     * assignment, so the flag is set even when no result is sent. Nothing happens below SDK
     * version code 5400 or when the flag is false.
     */
    @Override
    public void markPending(boolean flag) {
        if (SdkConstants.sdkVersionCode < 5400) {
            return;
        }
        if (!flag) {
            return;
        }

        isDestroyed = true;

        if (!isReady()) {
            return;
        }

        // Any failure while building or sending the playable callback result is logged and
        // swallowed, so the caller's flow continues.
        try {
            AdJsBridge.sendCallbackResult(true, AdJsBridge.buildPlayableCallback(adModel, loaded), getDownloadId());
        } catch (Throwable th) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 143), NativeStringDecoder.decodeString(new byte[]{}, 130), th);
        }
    }

    /**
     * Sends the host callback command 17 with the wrapped AdCallback, download id, one null-valued
     * key and all caller data. It does nothing when no host callback is set.
     */
    private void sendDownloadRequest(AdCallback adCallback, Map<String, Object> data) {
        if (callback == null) {
            return;
        }
        ParamsBuilder params = new ParamsBuilder<>()
                .add(StringDecodeKt.decodeString(new byte[]{}, 226), null)
                .add(NativeStringDecoder.decodeString(new byte[]{}, 164), CallbackSerializer.wrap(adCallback))
                .add(StringDecodeKt.decodeString(new byte[]{}, 69), getDownloadId())
                .addAll(data);

        AdItemClickListener listener = new AdItemClickListener() {
            @Override
            public void onItemClick() {
                // Interactive or direct-download ads send play progress 1 and re-issue command 17
                // with the same params minus one key. All other ads open the landing page instead.
                if (interactive || adModel.isDownloadDirect()) {
                    AdJsBridge.sendPlayProgress(1, getDownloadId());
                    params.remove(NativeStringDecoder.decodeString(new byte[]{}, 65));
                    SparseArray<Object> rawData = CommonUtils.buildConfigForClass(17, Void.class)
                            .param(0, params)
                            .build();
                    callback.apply(rawData);
                } else {
                    Context context = getContext();
                    String url = adModel.getLandingUrl();
                    AdPageOpener.open(context, url, adModel, slotId);
                }
            }
        };

        // The item-click listener is placed into the same params map it later modifies. Its
        // removal therefore also affects this map after the first request has been sent.
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 131), CallbackSerializer.wrap(listener));
        SparseArray<Object> map = RequestBuilder.create()
                .command(17)
                .resultType(Void.class)
                .param(0, params)
                .build();
        callback.apply(map);
    }

    /**
     * Chooses the non-ready path by mode. Mode 1 only shows a toast. Mode 2 queries the ad loader
     * on a pool thread and continues only with a valid response. Any other mode requests and runs
     * right away with no response.
     */
    private void startAction(Map<String, Object> data, boolean flag) {
        switch (mode) {
            case 1:
                AdHelper.showToast(SdkContext.getContext());
                break;
            case 2:
                ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 140)) {

                    @Override
                    public void run() {
                        AdLoaderFactory<ReportEvent> loaderFactory = SdkContext.getAdLoader();
                        // This query runs off the calling thread. A null or invalid result shows
                        // the toast, so requestAndRun is never reached with a bad response in mode
                        // 2.
                        AdResponseData adResult = loaderFactory.query(adModel, adInfoExtra.getUrl());

                        if (adResult != null && adResult.isValid()) {
                            AppDownloadController.dispatchRequest(AppDownloadController.this, adResult, data, flag);
                        } else {
                            AdHelper.showToast(SdkContext.getContext());
                        }
                    }
                });
                break;
            default:
                requestAndRun(null, data, flag);
                break;
        }
    }

    /**
     * Sends a download request whose callback, on a success result, first tries the install flow.
     * A failed result, or an install flow that declines, falls back to handleResult with no
     * callback, which goes to dispatchParams.
     */
    private void requestAndRun(AdResponseData result, Map<String, Object> data, boolean flag) {
        AdCallback adCallback = new AdCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(boolean success) {
                if (!success
                        || !AppDownloadController.tryPrepareInstall(AppDownloadController.this, result, null, data, flag)) {
                    AppDownloadController.dispatchShow(AppDownloadController.this, null, data);
                }
            }
        };

        handleResult(adCallback, data);
    }

    /**
     * Schedules handleResult through AdDownloadHelper with the ad model. isDestroyed is cleared
     * right after scheduling, not when the runnable runs.
     */
    private void executeAsync(Map<String, Object> data, AdCallback adCallback) {
        AdDownloadHelper.runAfterDelay(new Runnable() {
            @Override
            public void run() {
                AppDownloadController.dispatchShow(AppDownloadController.this, adCallback, data);
            }
        }, adModel);
        isDestroyed = false;
    }

    /**
     * Mode-based dispatch used after the ready callback finishes. Mode 1 does nothing, mode 2
     * hands the data to a pool task, and other modes call handleResult without a callback.
     */
    private void dispatchByMode(Map<String, Object> data) {
        switch (mode) {
            case 1:
                break;
            case 2:
                ThreadPool.execute(new AppDownloadController$6(
                        AppDownloadController.this, StringDecodeKt.decodeString(new byte[]{}, 5), data));
                break;
            default:
                handleResult(null, data);
                break;
        }
    }

    /**
     * Common sink of every path. A null callback sends the data to dispatchParams, otherwise to
     * sendDownloadRequest, and either way clears isDestroyed afterwards.
     */
    private void handleResult(AdCallback adCallback, Map<String, Object> data) {
        try {
            if (adCallback == null) {
                dispatchParams(data);
                isDestroyed = false;
                return;
            }
            sendDownloadRequest(adCallback, data);
            // Any Throwable thrown before this reset skips it, so isDestroyed keeps its earlier
            // value after a failed dispatch.
            isDestroyed = false;
        } catch (Throwable th) {
            // dispatch failures are ignored
        }
    }

    /**
     * The static forwarders below let the anonymous callbacks and runnables reach private instance
     * methods of the given controller; each one only delegates.
     */
    public static void dispatchShow(AppDownloadController controller, AdCallback adCallback, Map map) {
        controller.handleResult(adCallback, map);
    }

    public static void dispatchRequest(AppDownloadController controller, AdResponseData result, Map data, boolean flag) {
        controller.requestAndRun(result, data, flag);
    }

    public static boolean tryPrepareInstall(AppDownloadController controller, AdResponseData resp, AdCallback adCallback, Map data, boolean flag) {
        return controller.tryInstall(resp, adCallback, data, flag);
    }

    public static void dispatchCallback(AppDownloadController controller, Map data, AdCallback adCallback) {
        controller.executeAsync(data, adCallback);
    }

    public static void dispatchEvent(AppDownloadController controller, Map data) {
        controller.dispatchByMode(data);
    }

    /**
     * Sends a false callback result for a request that is not pending. It is skipped below version
     * code 5400, when not ready, or while isDestroyed is set by markPending.
     */
    private void flushPendingRequests() {
        if (SdkConstants.sdkVersionCode < 5400) {
            return;
        }

        if (!isReady()) {
            return;
        }

        if (isDestroyed) {
            return;
        }

        AdJsBridge.sendCallbackResult(false, null, getDownloadId());
    }

    /**
     * Reports the ad event, render state and page event for this download id, in that order.
     */
    @Override
    public void onInit(boolean flag) {
        AdJsBridge.sendAdEvent(slotId, adModel, null, getDownloadId());
        AdJsBridge.sendRenderState(adModel, getDownloadId(), flag);
        AdJsBridge.sendPageEvent(slotId, getDownloadId());
    }

    /**
     * Synchronized with refreshUi so that unregistering and registering cannot interleave. Command
     * 4 is sent only if refreshUi left started set, and the flag is cleared first, so a repeated
     * call does not send it again.
     */
    @Override
    public synchronized void releaseResources() {
        if (adInfoExtra == null) {
            return;
        }
        // Callback info is cleared only on version code 6400 or higher and when the SDK is not
        // restricted.
        if (callback != null && SdkConstants.sdkVersionCode >= 6400 && !SdkConstants.isRestricted()) {
            AdJsBridge.sendCallbackInfo(null, getDownloadId());
        }

        if (started != null && started.get()) {
            started.set(false);
            if (callback != null) {
                ParamsBuilder params = new ParamsBuilder<>()
                        .add(NativeStringDecoder.decodeString(new byte[]{}, 198), getDownloadId());
                SparseArray<Object> rawData = RequestBuilder.create()
                        .command(4)
                        .resultType(Void.class)
                        .param(0, params)
                        .build();
                callback.apply(rawData);
            }
        }
        handleClick();
    }

    /**
     * Maps download events to status codes 1 idle, 2 start, 3 active, 4 paused, 5 failed, 6
     * finished and 7 installed. In multi-process mode each event becomes a report task, otherwise
     * it goes to the local state tracker.
     */
    private final DownloadStatusListener downloadListener = new DownloadStatusListener() {
        @Override
        public void onIdle() {
            status.set(1);
            if (ProcessUtils.isMultiProcess()) {
                AppDownloadController.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 186), 0L, 0L, null, null);
            } else {
                // Idle and start both call onStart on the tracker; the two cases differ only in
                // the status code.
                if (stateTracker != null) {
                    stateTracker.onStart();
                }
            }
        }

        @Override
        public void onDownloadStart() {
            status.set(2);
            if (ProcessUtils.isMultiProcess()) {
                AppDownloadController.this.setReportTask(NativeStringDecoder.decodeString(new byte[]{}, 154), 0L, 0L, null, null);
            } else {
                if (stateTracker != null) {
                    stateTracker.onStart();
                }
            }
        }

        @Override
        public void onDownloadActive(long completed, long total, String name) {
            status.set(3);
            // finished is cleared on active and paused progress and set only on install. Failed
            // and finished events leave it unchanged.
            finished.set(false);
            if (ProcessUtils.isMultiProcess()) {
                AppDownloadController.this.setReportTask(NativeStringDecoder.decodeString(new byte[]{}, 167), completed, total, name, adInfoExtra.getTitle());
            } else {
                if (stateTracker != null) {
                    stateTracker.onActive(completed, total, name, adInfoExtra.getTitle());
                }
                // While the tracker has not yet reported, the ad's tracking URLs are passed to
                // ReportedUrlTracker.removeAndReport during active progress.
                if (stateTracker != null && !stateTracker.hasReported()) {
                    AdModel2 data = AppDownloadController.this.adModel;
                    if (data != null) {
                        ReportedUrlTracker.removeAndReport(data.getTrackingUrls());
                    }
                }
            }
        }

        @Override
        public void onDownloadPaused(long completed, long total, String path) {
            status.set(4);
            finished.set(false);
            if (ProcessUtils.isMultiProcess()) {
                AppDownloadController.this.setReportTask(NativeStringDecoder.decodeString(new byte[]{}, 94), completed, total, path, adInfoExtra.getTitle());
            } else {
                if (stateTracker != null) {
                    stateTracker.onPaused(completed, total, path, adInfoExtra.getTitle());
                }
            }
        }

        @Override
        public void onDownloadFailed(long completed, long total, String path) {
            status.set(5);
            if (ProcessUtils.isMultiProcess()) {
                AppDownloadController.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 193), completed, total, path, adInfoExtra.getTitle());
            } else {
                if (stateTracker != null) {
                    stateTracker.onFailed(completed, total, path, adInfoExtra.getTitle());
                }
            }
        }

        @Override
        public void onDownloadFinished(long completed, long total, String path) {
            status.set(6);
            if (ProcessUtils.isMultiProcess()) {
                AppDownloadController.this.setReportTask(StringDecodeKt.decodeString(new byte[]{}, 71), completed, total, path, adInfoExtra.getTitle());
            } else {
                if (stateTracker != null) {
                    stateTracker.onFinished(completed, path, adInfoExtra.getTitle());
                }
            }
        }

        @Override
        public void onInstalled(long completed, long total, String path) {
            status.set(7);
            finished.set(true);
            // A null or empty path is replaced by an empty string before it is reported or
            // tracked.
            String fileName = TextUtils.isEmpty(path) ? "" : path;
            if (ProcessUtils.isMultiProcess()) {
                AppDownloadController.this.setReportTask(NativeStringDecoder.decodeString(new byte[]{}, 112), completed, total, fileName, adInfoExtra.getTitle());
            } else {
                if (stateTracker != null) {
                    stateTracker.onInstalled(fileName, adInfoExtra.getTitle());
                }
            }
        }
    };

    /**
     * Marks the download as started and registers downloadListener with the host through command
     * 5. started is set even when no host callback exists.
     */
    @Override
    public synchronized void refreshUi() {
        if (adInfoExtra == null) {
            return;
        }
        started.set(true);
        if (callback != null) {
            ParamsBuilder params = new ParamsBuilder<>()
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 105), getDownloadId())
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 124), CallbackSerializer.wrap(downloadListener));
            SparseArray<Object> rawData = RequestBuilder.create()
                    .command(5)
                    .resultType(Void.class)
                    .param(0, params)
                    .build();
            callback.apply(rawData);
        }
    }

    /**
     * Clears started, sends command 8 with a TRUE flag and the download id, then calls refreshUi.
     * That call sets started again and re-registers the listener.
     */
    @Override
    public void resumeDownload() {
        if (adInfoExtra == null) {
            return;
        }
        started.set(false);
        if (callback != null) {
            SparseArray<Object> rawData = CommonUtils.buildConfigForClass(8, Void.class)
                    .param(0, new ParamsBuilder()
                            .add(NativeStringDecoder.decodeString(new byte[]{}, 147), Boolean.TRUE)
                            .add(StringDecodeKt.decodeString(new byte[]{}, 244), getDownloadId()))
                    .build();
            callback.apply(rawData);
        }
        refreshUi();
    }
}
