/*
 * Buffers incoming events in memory and writes them to a content-provider-backed table in delayed
 * batches, and also counts, loads and deletes stored events for dispatch. addEvent queues an
 * accepted event in pendingEvents and posts flushTask once on the HandlerHolder handler; while a
 * flush is posted, further adds only append. flushTask copies and clears the queue under the
 * instance lock, resets the flag, then calls saveEvents outside the lock. Subclasses supply the
 * table name and config, and the isValid check gates adding, loading and result building. The
 * quota range caps how many rows loadEvents requests and decides when isQuotaReached reports true.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.ei.chain.EventStoreBase;
import com.bytedance.sdk.component.ei.chain.RequestChannel;
import com.bytedance.sdk.component.ei.provider2.ContentProviderOps;
import com.bytedance.sdk.component.thread2.HandlerHolder;
import com.natives.codec.strings.NativeStringDecoder;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EventCache extends EventStoreBase implements EventQueryable {

    /**
     * True from the moment flushTask is posted until it runs, so a burst of adds posts it only
     * once; set in scheduleFlush and cleared in flushTask, both under the instance lock.
     */
    private boolean flushScheduled = false;
    // Moves all pending events into the store in one batch.
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            ArrayList batch;
            // Copying and clearing under the same lock that addEvent holds means no event added at
            // the same moment is lost or saved twice; the insert runs after the lock is released
            // so adds are not blocked by it.
            synchronized (EventCache.this) {
                if (EventCache.this.pendingEvents.isEmpty()) {
                    // The flag is cleared even when nothing is queued so the next addEvent can
                    // post a fresh flush.
                    setFlushScheduled(EventCache.this, false);
                    return;
                }
                batch = new ArrayList(EventCache.this.pendingEvents);
                EventCache.this.pendingEvents.clear();
                setFlushScheduled(EventCache.this, false);
            }
            EventCache.this.saveEvents(batch);
        }
    };
    /**
     * Events accepted by addEvent but not yet inserted; added and drained under the instance lock.
     */
    public final List<DispatchEvent> pendingEvents = new ArrayList<>();
    private final Context context;
    private Client config;
    private IntRange2 quota;

    public abstract String getTableName();

    public abstract Client getConfig();

    public EventCache(Context context, Client config, IntRange2 quota) {
        this.context = context;
        this.config = config;
        this.quota = quota;
    }

    /**
     * Reached only from addEvent, which holds the lock. With a timeout of 2000 ms, events added at
     * 0 ms and 1500 ms both land in the single insert made at 2000 ms.
     */
    private void scheduleFlush() {
        if (!this.flushScheduled) {
            HandlerHolder holder = HandlerHolder.getInstance(getConfig());
            holder.getHandler().postDelayed(this.flushTask, holder.getTimeoutMs());
            this.flushScheduled = true;
        }
    }

    /**
     * Static setter used by flushTask to reset the flag; returns the value it stored.
     */
    public static boolean setFlushScheduled(EventCache cache, boolean scheduled) {
        cache.flushScheduled = scheduled;
        return scheduled;
    }

    /**
     * Takes the row count from the first column of the first result row; stays 0 when the cursor
     * is null or the query throws an Exception. The cursor is closed on both paths, and a
     * non-Exception Throwable is rethrown after closing.
     */
    public int countEvents() {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = ContentProviderOps.query(getContext(), getTableName(), new String[]{}, null, null, null, null, null, this.config);
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Exception ignored) {
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
        return count;
    }

    public Context getContext() {
        return this.context;
    }

    public List<DispatchEvent> loadEvents(int channel, int quotaMin,
                                          DispatchEvent event, boolean includeBuffered) {
        // Loads nothing unless a quota exists, the sample event is non-null and valid, and
        // ReportUtils.isSpecialCode accepts the channel.
        if (this.quota == null || event == null || !ReportUtils.isSpecialCode(channel) || !isValid(event)) {
            return null;
        }
        // Requests only the room left in the quota: max 100 and quotaMin 30 ask for 70 rows, while
        // quotaMin of 100 or more loads nothing.
        int quotaMax = this.quota.getMax();
        if (quotaMax <= quotaMin) {
            return null;
        }
        return queryEventsByType(quotaMax - quotaMin, StringDecodeKt.decodeString(new byte[]{}, 132), channel, includeBuffered);
    }

    public synchronized void addEvent(DispatchEvent event) {
        // The event id must be non-empty because removeEvents and removeMatching match events by
        // id.
        if (isValid(event) && event.getContent() != null && !TextUtils.isEmpty(event.getEventId())) {
            this.pendingEvents.add(event);
            scheduleFlush();
        }
    }

    public RequestChannel buildResult(int code, List<DispatchEvent> events) {
        RequestChannel result = new RequestChannel();
        // Fails only when there is no usable first event; every other path below reports success.
        if (events == null || events.size() == 0 || events.get(0) == null || !isValid(events.get(0))) {
            result.setSuccess(false);
        } else {
            // Codes 200, -1 and -3 pass the events to delete and keep what it returns; any other
            // code only records an error text ending in the code, e.g. 500, and leaves the events
            // stored.
            if (code != 200 && code != -1 && code != -3) {
                result.setError(StringDecodeKt.decodeString(new byte[]{}, 7).concat(String.valueOf(code)));
            } else {
                result.setEvents(delete(events));
            }
            result.setSuccess(true);
        }
        return result;
    }

    public void saveEvents(List<DispatchEvent> events) {
        // The whole batch goes in one provider insert, after which each event is reported through
        // ReportUtils.handleResult.
        ContentProviderOps.insert(getContext(), getTableName(), events, this.config);
        for (DispatchEvent e : events) {
            ReportUtils.handleResult(e, this.config, StringDecodeKt.decodeString(new byte[]{}, 143));
        }
    }

    @Override
    public List<DispatchEvent> queryEvents(int channel, DispatchEvent event,
                                           boolean includeBuffered, List<String> excludeIds,
                                           String typeFilter) {
        // Reads events for the channel and strips those whose id is in excludeIds; returns null if
        // nothing was read or every event was excluded.
        List<DispatchEvent> queried = queryEvents(NativeStringDecoder.decodeString(new byte[]{}, 147), channel,
                includeBuffered);
        if (!removeMatching(queried, excludeIds)) {
            return null;
        }
        // Results of these calls are not used.
        getTableName();
        queried.size();
        return queried;
    }

    /**
     * Affects only buffered events not yet flushed, so they will not be inserted later; stored
     * rows stay. Errors during iteration are logged, not thrown.
     */
    public void removeEvents(List<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            try {
                Iterator<DispatchEvent> it = this.pendingEvents.iterator();
                while (it.hasNext()) {
                    DispatchEvent pending = it.next();
                    if (pending != null) {
                        String pendingId = pending.getEventId();
                        if (!TextUtils.isEmpty(pendingId) && ids.contains(pendingId)) {
                            it.remove();
                        }
                    }
                }
            } catch (Throwable err) {
                LogUtil.warnWithTag(
                        StringDecodeKt.decodeString(new byte[]{}, 87),
                        getTableName() + StringDecodeKt.decodeString(new byte[]{}, 245) + err.getMessage(),
                        this.config);
            }
        }
    }

    @Override
    public boolean isQuotaReached(int channel, String reason, DispatchEvent sample) {
        // Without a quota the store never reports full; otherwise 50 stored rows against a min of
        // 50 returns true. Count, min and channel description are logged first.
        if (this.quota == null) {
            return false;
        }
        int count = countEvents();
        int min = this.quota.getMin();
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 17));
        sb.append(getTableName());
        CommonUtils.appendDecodedInt(new byte[]{}, 42, sb, count);
        CommonUtils.appendDecodedInt(new byte[]{}, 239, sb, min);
        LogUtil.warn(sb.append(StringDecodeKt.decodeString(new byte[]{}, 241)).append(ReportUtils.describeCode(channel)).toString(),
                this.config);
        return count >= min;
    }

    @Override
    public boolean hasPendingEvents(String filter) {
        // True when at least one row is stored; false whenever there is no quota, even if rows
        // exist.
        if (this.quota == null) {
            return false;
        }
        int count = countEvents();
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 92)).append(getTableName());
        LogUtil.warn(CommonUtils.appendDecodedIntToString(new byte[]{}, 223, sb, count), this.config);
        return count > 0;
    }

    /**
     * Removes in place each event whose non-empty id is listed, keeping null entries, and reports
     * whether anything is left; a null or empty input gives false. An error mid-iteration is
     * logged and the partly filtered list is still judged.
     */
    private boolean removeMatching(List<DispatchEvent> events, List<String> ids) {
        if (events == null || events.isEmpty()) {
            return false;
        }
        if (ids != null && !ids.isEmpty()) {
            try {
                Iterator<DispatchEvent> it = events.iterator();
                while (it.hasNext()) {
                    DispatchEvent item = it.next();
                    if (item != null) {
                        String itemId = item.getEventId();
                        if (!TextUtils.isEmpty(itemId) && ids.contains(itemId)) {
                            it.remove();
                        }
                    }
                }
            } catch (Throwable err) {
                LogUtil.warnWithTag(
                        StringDecodeKt.decodeString(new byte[]{}, 252),
                        new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 223)).append(err.getMessage()).toString(),
                        this.config);
            }
        }
        return events != null && !events.isEmpty();
    }
}
