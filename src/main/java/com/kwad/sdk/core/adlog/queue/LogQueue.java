/*
 * Keeps a process-wide, bounded FIFO of ad log entries awaiting retry, gated by a config parsed
 * from the config service when the singleton is built. enqueue wraps new request data in a
 * LogEntry or re-queues an existing one, rejecting it when disabled, filtered out or out of
 * retries, evicting the oldest entry when full, then appending. takeForRetry removes the oldest
 * entry, discards it if it is past the timeout, and otherwise bumps its retry count and returns
 * it. flushOnMainThread posts LogFlusher.flush to the UI thread when anything is queued, and each
 * step is reported through LogReporter with the current queue size.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.adlog.AdInfoLog;
import com.kwad.sdk.core.adlog.LogFlusher;
import com.kwad.sdk.core.adlog.builder.AdLogData;
import com.kwad.sdk.core.adlog.report.LogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class LogQueue {
    /**
     * Size and emptiness are read without the lock, while adding and removing go through the
     * synchronized helpers so a check-and-remove in pollEntry stays atomic.
     */
    private final List<LogEntry> entries;
    /**
     * Parsed once when the instance is built; a null result makes isDisabled return true, so
     * nothing is ever queued.
     */
    private final AdLogExtraInfo config = JsonUtils.parse(ServiceProvider.get(ConfigService.class).getConfigJson(), new JsonModelCreator<AdLogExtraInfo>() {
        @Override
        public final AdLogExtraInfo create() {
            return new AdLogExtraInfo();
        }
    });

    /**
     * Initialization-on-demand holder: the queue is created on the first getInstance call, and
     * class initialization makes that happen once.
     */
    public static final class Holder {
        private static final LogQueue INSTANCE = new LogQueue((byte) 0);

        public static LogQueue getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The byte argument is unused; the constructor just delegates to the private no-arg
     * constructor so Holder can build the instance.
     */
    public LogQueue(byte b) {
        this();
    }

    public static LogQueue getInstance() {
        return Holder.getInstance();
    }

    @Nullable
    private synchronized LogEntry pollEntry() {
        // Index 0 is the oldest entry, so this removes from the head; an empty queue yields null.
        return CollectionUtils.isEmpty(this.entries) ? null : this.entries.remove(0);
    }

    private boolean isDisabled() {
        return this.config == null || !this.config.enabled;
    }

    private boolean isFilterEnabled() {
        return this.config != null && this.config.filterEnabled;
    }

    private static boolean isHighPriority(AdLogData adLogData) {
        if (adLogData == null) {
            return false;
        }
        int i = adLogData.adType;
        // With the filter on, only ad types 1 and 2 get through; null ad data never does.
        return i == 1 || i == 2;
    }

    private synchronized void addEntry(LogEntry logEntry) {
        this.entries.add(logEntry);
    }

    public final void flushOnMainThread() {
        try {
            if (!isDisabled()) {
                // Nothing queued means no task is posted to the UI thread.
                if (CollectionUtils.isEmpty(this.entries)) {
                    return;
                } else {
                    HandlerUtils.runOnUiThread(new Task() {
                        @Override
                        public final void doTask() {
                            LogFlusher.flush();
                        }
                    });
                }
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    @Nullable
    public final LogEntry takeForRetry() {
        LogEntry entry = pollEntry();
        if (entry == null) {
            return null;
        }
        // Reported for every polled entry before the age check, with the size already reduced by
        // the removal.
        LogReporter.reportDrop(entry, this.config, this.entries.size());
        long delay = System.currentTimeMillis() - entry.timestamp;
        // Entries older than the configured timeout are dropped instead of retried
        if (delay > this.config.timeoutSeconds * 1000L) {
            LogReporter.reportRetryAbort(entry, this.config, this.entries.size(), delay);
            Logger2.i(StringDecodeKt.decode(new byte[]{}, 50), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 20)).append(delay).append(NativeStringDecoder.decode(new byte[]{}, 248)).append(entry).toString());
            return null;
        }
        // Counted before returning, so if the entry comes back through enqueue the max-retry check
        // sees this attempt.
        entry.retryCount++;
        LogReporter.reportSendDuration(entry, this.config, this.entries.size(), delay);
        Logger2.i(StringDecodeKt.decode(new byte[]{}, 53), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 28)).append(entry).toString());
        return entry;
    }

    public final void enqueue(@Nullable LogEntry logEntry, String url, JSONObject params, AdLogData adLogData, int sourceType, String tag) {
        try {
            if (isDisabled()) {
                return;
            }
            // With filtering enabled, anything not high priority is silently skipped without a
            // report.
            if (isFilterEnabled() && !isHighPriority(adLogData)) {
                return;
            }
            LogEntry queued = logEntry;
            if (logEntry == null) {
                if (adLogData != null) {
                    // Reuses the ad data's parser when present, marks it type 1, and writes the
                    // info log JSON into params under a fixed key.
                    AdInfoLog.AdInfoLogParser infoLogParser = adLogData.getParser() == null ? new AdInfoLog.AdInfoLogParser() : adLogData.getParser();
                    infoLogParser.type = 1;
                    adLogData.setParser(infoLogParser);
                    JsonUtils.putValue(params, StringDecodeKt.decode(new byte[]{}, 37), adLogData.infoLog.toJson().toString());
                }
                // Only new entries get a timestamp; re-queued ones keep their first timestamp, so
                // the timeout counts from the original creation.
                queued = LogEntry.create().setUrl(url).setParams(params).setAdInfo(adLogData).setTimestamp(System.currentTimeMillis());
            }
            // Source type and tag are overwritten for both new and re-queued entries.
            queued.setSourceType(sourceType).setTag(tag);
            LogReporter.reportSend(queued, this.config, this.entries.size());
            // Example: maxRetryCount 3 and an entry taken three times (retryCount 3) is given up
            // and not queued.
            if (queued.retryCount >= this.config.maxRetryCount) {
                LogReporter.reportGiveUp(queued, this.config, this.entries.size());
                Logger2.i(StringDecodeKt.decode(new byte[]{}, 223), new StringBuilder(StringDecodeKt.decode(new byte[]{}, 63)).append(queued.retryCount).append(NativeStringDecoder.decode(new byte[]{}, 61)).append(queued).toString());
                return;
            }
            // Queue is full: drop the oldest entry to make room
            if (this.entries.size() >= this.config.maxQueueSize) {
                // Only one entry is evicted per enqueue, so the queue grows back to maxQueueSize,
                // not past it, when adds run one at a time.
                LogEntry evicted = pollEntry();
                Logger2.i(NativeStringDecoder.decode(new byte[]{}, 190), new StringBuilder(StringDecodeKt.decode(new byte[]{}, 0)).append(this.entries.size()).append(NativeStringDecoder.decode(new byte[]{}, 198)).append(evicted).toString());
                LogReporter.reportEvict(evicted, this.config, this.entries.size());
            }
            // Appended at the tail so takeForRetry serves entries oldest first.
            addEntry(queued);
            Logger2.i(NativeStringDecoder.decode(new byte[]{}, 31), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 141)).append(this.entries.size()).append(NativeStringDecoder.decode(new byte[]{}, 246)).append(queued).toString());
            LogReporter.reportRetry(queued, this.config, this.entries.size());
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    private LogQueue() {
        this.entries = new CopyOnWriteArrayList<>();
    }
}
