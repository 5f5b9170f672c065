/*
 * Buffers track events as serialized commercial log reports in a static map keyed by each log's
 * id, and hands them in batches to ActionUploader. Each add tries a flush. A flush sends a
 * snapshot of every cached report once the rule interval has passed. The snapshot's entries leave
 * the cache only when the upload callback reports success, so reports from an upload that does not
 * succeed stay cached for a later batch.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.CommercialLog;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.natives.codec.strings.oooo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.ooOO0o00;

public final class ActionCache {

    /**
     * Keyed by the log id of each report, so removal after upload deletes exactly the entries that
     * were in the sent snapshot and leaves any others in place.
     */
    private static final Map<String, ActionReport> actionCache = new ConcurrentHashMap<>();

    /**
     * Starts at zero, so the first check after anything is cached sees the whole current clock
     * value as elapsed time and sends at once.
     */
    private static long lastFlushTime;

    public static void removeActions(List actions){
        removeFromCache(actions);
    }

    public static void flushIfDue() {
        // The check needs a non-empty cache and a strictly greater elapsed time; e.g. with an
        // interval of 5000 ms, a call 5000 ms after the last flush does not send, one at 5001 ms
        // does.
        long interval = System.currentTimeMillis() - lastFlushTime;
        if ((actionCache.size() > 0) && (interval > RuleManager.getInstance().getIntervalTime())) {
            // Updated before uploading, so an upload that fails still waits a full interval before
            // the next attempt.
            lastFlushTime = System.currentTimeMillis();
            final List<ActionReport> actions = getActionList();

            StringBuilder rslt = new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 104));
            rslt.append(actions.size());
            SdkUtils.onDebug();

            // The callback removes only the reports in this snapshot; if it is not called, they
            // remain cached for the next flush.
            ActionUploader.upload(actions, new ActionUploader.UploadCallback() {
                @Override
                public void onSuccess() {
                    SdkUtils.onDebug();
                    removeActions(actions);
                }
            });
        }
    }

    /**
     * Copies the values into a new list so the batch being uploaded does not change as the map
     * does.
     */
    private static synchronized List<ActionReport> getActionList() {
        ArrayList<ActionReport> list = new ArrayList<>(actionCache.size());
        for (Map.Entry<String, ActionReport> entry : actionCache.entrySet()) {
            list.add(entry.getValue());
        }

        return list;
    }

    private static synchronized void removeFromCache(List<ActionReport> actionReportList) {
        if (actionReportList != null) {
            for (ActionReport actionReport : actionReportList) {
                actionCache.remove(actionReport.actionId);
            }
        }
    }

    @WorkerThread
    public static synchronized void add(TrackEvent2 trackEvent, boolean isImmediate) {
        // The size is checked before insertion, so the cache can reach 201 entries; above 200, new
        // events are logged and dropped rather than evicting older ones.
        if (actionCache.size() > 200) {
            SdkUtils.writeLog(oooo.ooOO0o00(new byte[]{}, 183), oooo.ooOO0o00(new byte[]{}, 88));
        } else {
            ActionReport actionReport = buildAction(trackEvent, isImmediate);
            actionCache.put(actionReport.actionId, actionReport);
        }
        // Runs even when the event was dropped, so a full cache still gets a chance to drain.
        flushIfDue();
    }

    private static ActionReport buildAction(TrackEvent2 trackEvent, boolean isImmediate) {
        // The immediate flag only chooses the builder kind; business type, sub-type and tag are
        // the same for every event.
        CommercialLog.Builder builder = isImmediate ? CommercialLog.Builder.newImmediate() : CommercialLog.Builder.newNormal();
        CommercialLog.Builder built = builder.businessType(BusinessType.OTHER).subBusinessType(SubBusinessType.OTHER)
                .tag(ooOO0o00.ooOO0o00(new byte[]{}, 47));
        CommercialLog log = built.name(trackEvent.elementName)
                .message(trackEvent.toJson()).build();
        // The log id becomes the cache key, and the report keeps the log's string form along with
        // the source event.
        String actionId = log.getLogId();
        String report = log.toString();
        return new ActionReport(actionId, report, trackEvent);
    }
}
