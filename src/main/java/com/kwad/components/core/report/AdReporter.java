/*
 * Creates ReportData objects for SDK and ad events and hands them to ReportManager. Each public
 * method picks a numeric event id, either with no ad or tied to an AdTemplate through
 * newTemplateEvent. It then fills the few fields that matter for that event and reports at once.
 * The exception is buildCustomEvent, which only returns the data. Callers reach the instance
 * methods through getInstance, which returns the one object held by ReporterHolder. The only state
 * is the static initReported flag, which limits reportOnce to one task per process.
 */
package com.kwad.components.core.report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.data.ProxyReportData;
import com.kwad.sdk.collector.CollectorUtils;
import com.kwad.sdk.components.CollectService;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.AdClickUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @noinspection ALL
 */
public final class AdReporter {
    /**
     * Set by reportOnce on its first call and never cleared, so later calls do nothing. Being
     * static, it is shared by every caller.
     */
    private static boolean initReported;

    /**
     * Builds an event that has only an id. Callers fill any further fields themselves.
     */
    public static ReportData newEvent(final long eventId) {
        return new ReportData(eventId);
    }

    /**
     * Ties the event to an ad and passes the message to the ReportData constructor. Only
     * reportIndexedError uses it.
     */
    private static ReportData newEventWithMessage(long eventId, AdTemplate adTemplate, String errorMessage) {
        return new ReportData(eventId, adTemplate, errorMessage);
    }

    /**
     * Used by every ad-specific event here. The template is handed to the ReportData constructor
     * with the id.
     */
    private static ReportData newTemplateEvent(long eventId, AdTemplate adTemplate) {
        return new ReportData(eventId, adTemplate);
    }

    public static AdReporter getInstance() {
        // ReporterHolder creates the instance when the holder class is first loaded, so every
        // caller gets the same AdReporter.
        return ReporterHolder.getInstance();
    }

    public void reportCollectedConfig(final Context context) {
        final ReportData reportData = newEvent(11L);
        // With no CollectService available, nothing is built into the report and no event is sent.
        final CollectService confService = ComponentProvider.get(CollectService.class);
        if (confService != null) {
            // The collector returns an array whose first entry is the main result and whose second
            // is the extra result. Event 11 carries both.
            final JSONArray[] result = confService.collect(context, ConfigHelper.getCollectConfig());
            reportData.collectResult = result[0];
            reportData.collectExtraResult = result[1];
            ReportManager.report(reportData);
        }
    }

    public void reportCount(int count) {
        final ReportData reportData = newEvent(10107L);
        // The count is stored in the generic status field of event 10107.
        reportData.status = count;
        ReportManager.report(reportData);
    }

    public void reportAdShown(@NonNull AdTemplate adTemplate) {
        ReportManager.report(newTemplateEvent(10007L, adTemplate));
    }

    public void reportAdStarted(@NonNull AdTemplate adTemplate) {
        ReportManager.report(newTemplateEvent(10208L, adTemplate));
    }

    public void reportAdFinished(@NonNull AdTemplate adTemplate) {
        ReportManager.report(newTemplateEvent(10209L, adTemplate));
    }

    public void reportStatusCode(final int statusCode) {
        final ReportData reportData = newEvent(10104L);
        reportData.statusCode = statusCode;
        ReportManager.report(reportData);
    }

    public void reportTimestampedStatus(long posId, int status) {
        // Trace events (id 20000) go out only while the config enables trace reporting. Otherwise
        // the call returns before building anything.
        if (!ConfigHelper.isTraceReportEnabled()) {
            return;
        }
        ReportData reportData = newEvent(20000L);
        reportData.timestamp = System.currentTimeMillis();
        reportData.traceStatus = status;
        reportData.posId = posId;
        // The SDK version code is a fixed number written into every trace event. reportTraceInfo
        // writes the same value.
        reportData.sdkVersionCode = 3037605;
        ReportManager.report(reportData);
    }

    public void reportAdSceneStatus(AdTemplate adTemplate, int status) {
        final ReportData reportData = newTemplateEvent(10108L, adTemplate);
        reportData.status = status;
        ReportManager.report(reportData);
    }

    public void reportAdSizeInfo(@NonNull AdTemplate adTemplate, int width, int height) {
        final ReportData reportData = newTemplateEvent(12006L, adTemplate);
        reportData.width = width;
        reportData.height = height;
        ReportManager.report(reportData);
    }

    public void reportJsonError(@NonNull AdTemplate adTemplate, int firstValue, int secondValue) {
        final ReportData reportData = newTemplateEvent(10002L, adTemplate);
        // Common info is filled before the material URL is set. The URL comes from the video URL
        // for video material and the image URL otherwise.
        reportData.fillCommonInfo();
        if (AdTemplateUtils.isVideoMaterial(adTemplate)) {
            reportData.materialUrl = AdInfoUtils.getVideoUrl(AdTemplateUtils.getAdInfo(adTemplate));
        } else {
            reportData.materialUrl = AdTemplateUtils.getImageUrl(adTemplate);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The two ints go into a JSON object under two decoded keys, and its string form
            // becomes errorMsg. If put throws, the stack trace is logged, the event is still
            // reported and errorMsg is left unset.
            jsonObject.put(
                    StringDecodeKt.decodeString(new byte[]{}, 52),
                    firstValue);
            jsonObject.put(
                    NativeStringDecoder.decodeString(new byte[]{}, 137),
                    secondValue);
            reportData.errorMsg = jsonObject.toString();
        } catch (JSONException jsonException) {
            Logger2.printStackTraceOnly(jsonException);
        }
        ReportManager.report(reportData);
    }

    public void reportAdDuration(@NonNull AdTemplate adTemplate, long duration) {
        final ReportData reportData = newTemplateEvent(10202L, adTemplate);
        reportData.duration = duration;
        ReportManager.report(reportData);
    }

    public void reportAdTimestamp(AdTemplate adTemplate, long timestamp) {
        final ReportData reportData = newTemplateEvent(10206L, adTemplate);
        reportData.adTimestamp = timestamp;
        ReportManager.report(reportData);
    }

    public void reportAdElapsed(AdTemplate adTemplate, long elapsed) {
        final ReportData reportData = newTemplateEvent(10207L, adTemplate);
        reportData.elapsedTime = elapsed;
        ReportManager.report(reportData);
    }

    /**
     * Only builds event 12200 with the key and value and does not report it. reportCustom sends
     * it, and callers may also send it themselves.
     */
    public ReportData buildCustomEvent(String key, String value) {
        final ReportData reportData = newEvent(12200L);
        reportData.customKey = key;
        reportData.customValue = value;
        return reportData;
    }

    public void reportOnce() {
        if (!initReported) {
            initReported = true;
            // The collection and report run on TaskExecutor, so reportOnce returns at once. The
            // flag is set before the task is queued, so it stays true even if the task fails.
            TaskExecutor.execute(new Task() {
                @Override
                public final void doTask() {
                    final ReportData reportData = AdReporter.newEvent(8L);
                    reportData.collectedInfo = CollectorUtils.collectInfo();
                    ReportManager.report(reportData);
                }
            });
        }
    }

    public void reportLaunch() {
        // Events 10101 and 10106 carry nothing beyond their id.
        ReportManager.report(newEvent(10101L));
    }

    public void reportExit() {
        ReportManager.report(newEvent(10106L));
    }

    public void reportError(@NonNull AdTemplate adTemplate, String errorType, String errorMessage) {
        final ReportData reportData = newTemplateEvent(10003L, adTemplate);
        // For event 10003 the error type is stored in materialUrl and the message in errorMsg.
        reportData.materialUrl = errorType;
        reportData.errorMsg = errorMessage;
        ReportManager.report(reportData);
    }

    public void reportErrorWithSource(@NonNull AdTemplate adTemplate, String errorType, String errorMessage) {
        final ReportData reportData = newTemplateEvent(10005L, adTemplate);
        // The material URL is picked by the same video-or-image test as in reportJsonError before
        // the error fields are set.
        if (AdTemplateUtils.isVideoMaterial(adTemplate)) {
            reportData.materialUrl = AdInfoUtils.getVideoUrl(AdTemplateUtils.getAdInfo(adTemplate));
        } else {
            reportData.materialUrl = AdTemplateUtils.getImageUrl(adTemplate);
        }
        reportData.materialUrl = errorType;
        reportData.errorMsg = errorMessage;
        ReportManager.report(reportData);
    }

    // The status is always reported as 1, whatever is passed in.
    public void reportAdStatusText(AdTemplate adTemplate, int status, String text) {
        final ReportData reportData = newTemplateEvent(10109L, adTemplate);
        reportData.status = 1;
        reportData.statusText = text;
        ReportManager.report(reportData);
    }

    public void reportJsonArray(@NonNull JSONArray jsonArray) {
        final ReportData reportData = newEvent(10200L);
        reportData.dataArray = jsonArray;
        ReportManager.report(reportData);
    }

    public void reportJsonObject(@NonNull JSONObject jsonObject, int value) {
        final ReportData reportData = newEvent(10201L);
        // The value is written into the caller's JSONObject under a decoded key, so the caller's
        // object is changed before it is attached as dataObject.
        JsonUtils.putValue(jsonObject,
                StringDecodeKt.decodeString(new byte[]{}, 159),
                value);
        reportData.dataObject = jsonObject;
        ReportManager.report(reportData);
    }

    public void reportTraceInfo(@NonNull AdTemplate adTemplate, int status) {
        if (!ConfigHelper.isTraceReportEnabled()) {
            return;
        }
        // Unlike reportTimestampedStatus, this trace takes its posId and trace from the ad. adInfo
        // is read from the template and its trace field is used directly.
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        ReportData reportData = newEvent(20000L);
        reportData.timestamp = System.currentTimeMillis();
        reportData.traceStatus = status;
        reportData.trace = adInfo.trace;
        reportData.sdkVersionCode = 3037605;
        reportData.posId = AdTemplateUtils.getPosId(adTemplate);
        ReportManager.report(reportData);
    }

    public void reportCustom(String eventName, String eventMessage, boolean flag) {
        // The flag is passed to ReportManager.report with the event from buildCustomEvent.
        ReportManager.report(buildCustomEvent(eventName, eventMessage), flag);
    }

    public void reportIndexedError(int eventId, @NonNull AdTemplate adTemplate, String erroMessage) {
        // The int id is widened to long. Any id the caller gives is sent with the template and
        // message.
        ReportManager.report(newEventWithMessage((long) eventId, adTemplate, erroMessage));
    }

    public void reportErrorCode(@NonNull AdTemplate adTemplate, int errorCode, String message) {
        // Event 107 carries both a numeric code and a message for the ad.
        ReportData reportData = newTemplateEvent(107L, adTemplate);
        reportData.errorCode = errorCode;
        reportData.errorMsg = message;
        ReportManager.report(reportData);
    }

    public void reportBlock(@NonNull AdTemplate adTemplate, long startTime, long blockDuration, int blockIndex) {
        // A block is recorded by its start time, duration and index, all passed through unchanged.
        final ReportData reportData = newTemplateEvent(10203L, adTemplate);
        reportData.blockStartTime = startTime;
        reportData.blockDuration = blockDuration;
        reportData.blockIndex = blockIndex;
        ReportManager.report(reportData);
    }

    public void reportBoolList(boolean success, List<Integer> userPageIds) {
        final ReportData reportData = newEvent(10204L);
        reportData.success = success;
        // The id array is attached only when the list has entries. For an empty list the event
        // goes out with just the success flag.
        if (userPageIds.size() > 0) {
            final JSONArray jsonArray = new JSONArray();
            for (final Integer id : userPageIds) {
                jsonArray.put(id);
            }
            reportData.idArray = jsonArray;
        }
        ReportManager.report(reportData);
    }

    public void reportScene(SceneImpl scene, boolean success, String errorMessage) {
        final ReportData reportData = newEvent(10216L);
        reportData.success = success;
        reportData.resultMessage = errorMessage;
        reportData.adScene = scene;
        ReportManager.report(reportData);
    }

    public void reportClick(@NonNull AdTemplate adTemplate, long clickX, int clickY) {
        final ReportData reportData = newTemplateEvent(104L, adTemplate);
        // The click time is read from the template through AdClickUtils, not passed in. clickX is
        // a long while clickY is an int.
        reportData.clickTime = AdClickUtils.getClickTime(adTemplate);
        reportData.clickX = clickX;
        reportData.clickY = clickY;
        ReportManager.report(reportData);
    }

    public void reportProxyData(final ProxyReportData proxyReportData) {
        final ReportData reportData = newEvent(10215L);
        // All four proxy fields are copied across by reference into event 10215.
        reportData.proxyInfo = proxyReportData.proxyInfo;
        reportData.proxyResult = proxyReportData.proxyResult;
        reportData.proxyDetail = proxyReportData.proxyDetail;
        reportData.proxyExtra = proxyReportData.proxyExtra;
        ReportManager.report(reportData);
    }

    public static final class ReporterHolder {
        /**
         * Created once when the holder class is loaded, by the JVM's class initialization, without
         * any explicit locking.
         */
        private static final AdReporter instance = new AdReporter();

        public static AdReporter getInstance() {
            return instance;
        }
    }
}
