/*
 * Collects timestamped ad lifecycle events into one JSON object and sends it once through
 * AdEventReporter. Most report methods post a Runnable to the handler from HandlerHolder, so edits
 * to eventJson, eventList and pendingEvents happen on that handler's thread in posting order.
 * markShown, markClosed, setSourceType and the stats methods run directly on the caller's thread.
 * mergeExtras copies extra fields in, marks the reporter ready and triggers flushEvents, which
 * sends only when shouldReport allows and only once. A separate statsJson is filled by setStatus
 * and reportPartial and sent through StatsReporter by reportStats.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdTemplateInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.core.ad.ConfigStore;
import com.bytedance.sdk.openadsdk.reporting.IReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance keeps its own eventJson and arrays, so events from different instances never mix;
 * tag is passed to AdEventReporter and SdkContext and checked against fixed values before
 * ConfigStore writes.
 */
public class EventReporter implements IReporter {

    /**
     * Besides labelling the send, it decides whether several runnables also write a timestamp to
     * ConfigStore.
     */
    private String tag;
    /**
     * Written only by setSourceType and read only by reportInfo; stays 0 if never set.
     */
    private int sourceType;
    /**
     * May be null for the no-argument constructor; reportStats and reportIntValue check for that
     * before using it.
     */
    private AdModel2 adModel;
    /**
     * Ordered start and end markers, capped at ten entries by addToArray and attached to eventJson
     * at flush time only when non-empty.
     */
    private JSONArray eventList;
    /**
     * shown, ready and closed together gate flushEvents through shouldReport; they are written
     * from caller threads and read on the handler thread.
     */
    private Boolean shown = false;
    /**
     * Set only by mergeExtras, after its keys have been copied into eventJson.
     */
    private Boolean ready = false;
    /**
     * Set by markClosed; true on its own is enough to allow a flush.
     */
    private Boolean closed = false;
    /**
     * Every keyed event is written into this object; a repeated key replaces the previous entry
     * except where putJson runs with overwrite off. Null for the no-argument constructor, and
     * putValue then ignores writes to it.
     */
    private JSONObject eventJson;
    /**
     * Records from reportDuration and reportTimeSpan, sharing one ten-entry cap.
     */
    private JSONArray pendingEvents;
    /**
     * Set after the send so later flushes return early.
     */
    private boolean reported = false;
    /**
     * Stamped by reportInfo; reportStats and reportPartial subtract it from the current time to
     * get elapsed milliseconds. While it is still 0 the difference is the full epoch millisecond
     * count.
     */
    private final AtomicLong startTime = new AtomicLong();
    /**
     * Last generation passed to setStatus; reportStats sends only when it is non-zero.
     */
    private volatile int stage = 0;
    /**
     * Makes the body of reportStats run at most once, whether or not its send conditions then
     * hold.
     */
    private volatile boolean flushed = false;
    /**
     * Created lazily by whichever of setStatus, reportPartial or reportStats runs first, so fields
     * from all three accumulate in the same object.
     */
    private JSONObject statsJson;


    /**
     * Creates both arrays empty so addToArray can append. eventJson is the caller's object stored
     * by reference, so every key this class adds lands in that same object.
     */
    public EventReporter(String tag, AdModel2 adModel2, JSONObject json) {
        this.tag = StringDecodeKt.decode(new byte[]{}, 77);
        this.tag = tag;
        this.adModel = adModel2;
        this.eventJson = json;
        eventList = new JSONArray();
        pendingEvents = new JSONArray();
    }

    /**
     * Leaves adModel, eventJson and both arrays null: putValue skips writes to a null object,
     * addToArray skips null arrays, and reportStats does nothing without adModel.
     */
    public EventReporter() {
        tag = NativeStringDecoder.decode(new byte[]{}, 8);
    }


    /**
     * Stores a one-field object holding the current time under a fixed key of eventJson; a second
     * call replaces the earlier time.
     */
    public void reportLoad() {
        try {
            // The try block only catches failures from obtaining the handler or posting; an
            // exception inside run happens later on the handler thread and is not caught here. The
            // same holds for every posted method below.
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 4), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 45), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 214), th.getMessage());
        }

    }

    /**
     * Runs immediately rather than being posted, so it can take effect before earlier posted
     * events are recorded; a flush still also needs ready unless closed is true.
     */
    @Override
    public void markShown() {
        this.shown = true;
    }


    /**
     * Unlike the keyed events, this appends to eventList, so repeated starts are all kept in order
     * up to the ten-entry cap.
     */
    public void reportPlayStart() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 14), now);
                    // Adds a fixed second field to the entry; reportEnd builds its entries the
                    // same way with its own constant.
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 150),
                            NativeStringDecoder.decode(new byte[]{}, 248));
                    addToArray(eventList, time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 38), th.getMessage());
        }

    }

    /**
     * Overwrites any earlier click entry, so only the latest click time is in the payload.
     */
    @Override
    public void reportClick() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 151), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 160), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 14), th.getMessage());
        }

    }


    /**
     * Appends to the same eventList as reportPlayStart, so starts and ends share the cap: once ten
     * markers of either kind exist, further ends are dropped.
     */
    public void reportEnd() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject endEvent = new JSONObject();
                    putValue(endEvent, StringDecodeKt.decode(new byte[]{}, 232), now);
                    putValue(endEvent, NativeStringDecoder.decode(new byte[]{}, 17),
                            NativeStringDecoder.decode(new byte[]{}, 63));
                    addToArray(eventList, endEvent);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 114), th.getMessage());
        }

    }

    /**
     * Like the other keyed events, only the latest pause time survives because putValue
     * overwrites.
     */
    @Override
    public void reportPause() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 49), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 131), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 248), th.getMessage());
        }
    }

    /**
     * Builds the final payload on the handler thread: attaches the event list and pending records
     * when non-empty, wraps eventJson in a map, refreshes GlobalConfig and hands everything to
     * AdEventReporter under this instance's tag.
     */
    @Override
    public void flushEvents() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Returning before reported is set keeps a later send possible; mergeExtras
                    // calls flushEvents again once ready is true, and a caller may call it again
                    // after markClosed.
                    if (!shouldReport())
                        return;
                    // Limits the send to one per instance, even though both mergeExtras and
                    // outside callers trigger flushes.
                    if (reported)
                        return;
                    // Empty arrays are not attached, so the key is absent rather than an empty
                    // list when nothing was recorded.
                    if (eventList != null && eventList.length() != 0) {
                        try {
                            // A JSONException from put is ignored so the rest of the payload still
                            // goes out.
                            eventJson.put(NativeStringDecoder.decode(new byte[]{}, 0), eventList);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    if (pendingEvents != null && pendingEvents.length() != 0) {
                        try {
                            eventJson.put(NativeStringDecoder.decode(new byte[]{}, 153), pendingEvents);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    // eventJson goes into the map by reference, not as a copy.
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put(NativeStringDecoder.decode(new byte[]{}, 106), eventJson);
                    GlobalConfig.getInstance().refresh();
                    AdEventReporter.reportEvent(adModel, tag, StringDecodeKt.decode(new byte[]{}, 124), extra);
                    reported = true;
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 96), th.getMessage());
        }
    }

    /**
     * Records the time under a key chosen by the caller, so distinct action names each get an
     * entry while repeating one replaces it.
     */
    @Override
    public void reportAction(final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 92), now);
                    putValue(eventJson, str, time);
                    // For every tag except two fixed ones, the time is also saved to ConfigStore
                    // as epoch milliseconds followed by a fixed suffix, e.g. 12345 becomes the
                    // text 12345 plus that suffix.
                    if (!tag.equals(StringDecodeKt.decode(new byte[]{}, 249))
                            && !tag.equals(StringDecodeKt.decode(new byte[]{}, 57))) {
                        ConfigStore.getInstance().put(StringDecodeKt.decode(new byte[]{}, 72),
                                StringDecodeKt.decode(new byte[]{}, 19),
                                String.valueOf(now) + StringDecodeKt.decode(new byte[]{}, 255));
                    }

                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 156), th.getMessage());
        }

    }

    /**
     * Delegates with null, so reportSetData builds a fresh object holding only its timestamp.
     */
    @Override
    public void reportFinish() {
        this.reportSetData(null);
    }

    /**
     * Records the render time under a fixed key, replacing any earlier render entry.
     */
    @Override
    public void reportRender() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 160), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 159), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 183), th.getMessage());
        }

    }

    /**
     * The caller's string is the key, so each scene name gets its own entry.
     */
    @Override
    public void reportScene(final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 246), now);
                    putValue(eventJson, str, time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 87), th.getMessage());
        }

    }

    /**
     * Records completion time and, unless the tag is one of two fixed values, may also store it in
     * ConfigStore.
     */
    @Override
    public void reportPlayComplete() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 74), now);
                    putValue(eventJson, NativeStringDecoder.decode(new byte[]{}, 0), time);
                    if (!tag.equals(NativeStringDecoder.decode(new byte[]{}, 208))
                            && !tag.equals(NativeStringDecoder.decode(new byte[]{}, 1))) {
                        // optInt returns -1 when the field is missing or not numeric, so only a
                        // stored value of exactly 2 takes the log-only branch; any other value,
                        // including absence, writes the time to ConfigStore.
                        if (eventJson.optInt(StringDecodeKt.decode(new byte[]{}, 31), -1) == 2) {
                            LogUtils.logDebug(tag, NativeStringDecoder.decode(new byte[]{}, 33));
                        } else {
                            ConfigStore.getInstance().put(NativeStringDecoder.decode(new byte[]{}, 212),
                                    StringDecodeKt.decode(new byte[]{}, 178),
                                    String.valueOf(now) + StringDecodeKt.decode(new byte[]{}, 38));
                        }
                    }
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 55), th.getMessage());
        }

    }

    /**
     * Records the video start time under a fixed key; a later call replaces it.
     */
    @Override
    public void reportVideoStart() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 128), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 32), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 111), th.getMessage());
        }
    }


    public void reportSkip() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 85), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 246), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 133), th.getMessage());
        }
    }

    /**
     * Records the video end time without overwriting an earlier one.
     */
    @Override
    public void reportVideoEnd() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 72), now);
                    // Passes overwrite false, so the first recorded video-end time is kept and
                    // later calls leave it unchanged, unlike the other events here.
                    putJson(eventJson, NativeStringDecoder.decode(new byte[]{}, 185), time, false);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 150), th.getMessage());
        }
    }

    /**
     * Writes two separate timed entries in one runnable.
     */
    @Override
    public void reportCreate() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 241), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 216), time);
                    // A second clock read, so the two stored times can differ by the milliseconds
                    // between the calls.
                    final long now2 = System.currentTimeMillis();
                    JSONObject time2 = new JSONObject();
                    putValue(time2, NativeStringDecoder.decode(new byte[]{}, 243), now2);
                    putValue(eventJson, NativeStringDecoder.decode(new byte[]{}, 160), time2);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 239), th.getMessage());
        }
    }

    /**
     * Uses the caller's string as key and applies the same tag-gated ConfigStore write as
     * reportAction.
     */
    @Override
    public void reportFail(final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 31), now);
                    putValue(eventJson, str, time);
                    if (!tag.equals(NativeStringDecoder.decode(new byte[]{}, 210))
                            && !tag.equals(StringDecodeKt.decode(new byte[]{}, 163))) {
                        ConfigStore.getInstance().put(StringDecodeKt.decode(new byte[]{}, 139),
                                StringDecodeKt.decode(new byte[]{}, 68),
                                String.valueOf(now) + NativeStringDecoder.decode(new byte[]{}, 59));
                    }

                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 247), th.getMessage());
        }

    }

    /**
     * Setting true lets the next flush send even if mergeExtras never ran; setting false restores
     * the shown-and-ready requirement.
     */
    @Override
    public void markClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Records the show time under a fixed key; a later call replaces it.
     */
    public void reportAdShow() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 66), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 164), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 184), th.getMessage());
        }
    }

    /**
     * The caller's string is the key; an empty or null string leaves eventJson unchanged because
     * putJson rejects empty keys.
     */
    @Override
    public void reportPlayError(final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 249), now);
                    putValue(eventJson, str, time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 161), th.getMessage());
        }
    }

    /**
     * Stores the time and the URL together in one object under a fixed key.
     */
    @Override
    public void reportUrl(final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Empty or null URLs are dropped before any timestamp is taken, so no entry is
                    // written.
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 246), now);
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 158), str);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 67), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 252), th.getMessage());
        }
    }

    /**
     * Same shape as reportUrl for a title: empty titles write nothing, otherwise time and title
     * replace any earlier entry.
     */
    @Override
    public void reportTitle(final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 81), now);
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 252), str);
                    putValue(eventJson, NativeStringDecoder.decode(new byte[]{}, 35), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 71), th.getMessage());
        }
    }

    // Reporting is allowed once closed, or once shown with the extras merged.
    private boolean shouldReport() {
        // Example: shown true, ready false and closed false give false; closed true alone gives
        // true.
        return closed || (ready && shown);
    }

    /**
     * Stores both the time and the numeric code in one object under the caller's key, then applies
     * the same tag-gated ConfigStore write as reportAction.
     */
    @Override
    public void reportEndWithCode(final int code, final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 199), now);
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 8), code);
                    putValue(eventJson, str, time);
                    if (!tag.equals(NativeStringDecoder.decode(new byte[]{}, 175))
                            && !tag.equals(StringDecodeKt.decode(new byte[]{}, 180))) {
                        ConfigStore.getInstance().put(NativeStringDecoder.decode(new byte[]{}, 53),
                                NativeStringDecoder.decode(new byte[]{}, 9),
                                String.valueOf(now) + StringDecodeKt.decode(new byte[]{}, 72));
                    }
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 192), th.getMessage());
        }
    }

    /**
     * Merges caller-supplied fields into eventJson and then attempts the send.
     */
    @Override
    public void mergeExtras(final JSONObject jSONObject) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // With either object null nothing is merged and ready stays false, so no flush
                    // is triggered.
                    if (eventJson == null || jSONObject == null) return;
                    Iterator<String> it = jSONObject.keys();
                    while (it.hasNext()) {
                        String next = it.next();
                        // Extra keys overwrite any event entries already under the same name,
                        // since putValue always replaces.
                        putValue(eventJson, next, jSONObject.opt(next));
                    }
                    // Set before the flush so shouldReport can pass when shown is already true.
                    ready = true;
                    // Called from the handler thread, flushEvents posts again, so the send is
                    // queued behind runnables posted before it.
                    flushEvents();
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 93), th.getMessage());
        }

    }

    /**
     * Same layout as reportEndWithCode, with its own keys and tag checks.
     */
    @Override
    public void reportWithCode(final int code, final String str) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject time = new JSONObject();
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 72), now);
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 229), code);
                    putValue(eventJson, str, time);
                    if (!tag.equals(NativeStringDecoder.decode(new byte[]{}, 183))
                            && !tag.equals(StringDecodeKt.decode(new byte[]{}, 229))) {
                        ConfigStore.getInstance().put(StringDecodeKt.decode(new byte[]{}, 200),
                                StringDecodeKt.decode(new byte[]{}, 81),
                                String.valueOf(now) + NativeStringDecoder.decode(new byte[]{}, 174));
                    }
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 133), th.getMessage());
        }

    }

    /**
     * Records the base information block and restarts startTime, which the stats methods measure
     * from; calling it again moves that base point.
     */
    @Override
    public void reportInfo() {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    startTime.set(System.currentTimeMillis());
                    JSONObject time = new JSONObject();
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 1), startTime.get());
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 228),
                            AdExpressConfig.getInteractionType(adModel));
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 86), sourceType);
                    putValue(time, StringDecodeKt.decode(new byte[]{}, 203),
                            WebViewPool.getInstance().getTotalCount());
                    putValue(time, NativeStringDecoder.decode(new byte[]{}, 235),
                            WebViewPool.getInstance().getPreloadedCount());

                    // The template model decides which of the two following fields is written.
                    AdTemplateInfo info = AdExpressConfig.getTemplateModel(adModel);

                    // Without a template model, a fixed placeholder value is stored under its own
                    // key instead of the template id.
                    if(info != null) {
                        putValue(time, StringDecodeKt.decode(new byte[]{}, 150), info.getId());
                    } else {
                        putValue(time, StringDecodeKt.decode(new byte[]{}, 254),
                                NativeStringDecoder.decode(new byte[]{}, 32));
                    }

                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 138), time);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 190), th.getMessage());
        }

    }

    /**
     * The value is read when the reportInfo runnable executes, not when reportInfo is called, so
     * setting it before that runnable runs is enough.
     */
    public void setSourceType(int _sourceType) {
        sourceType = _sourceType;
    }

    /**
     * A null argument becomes a new object; otherwise the caller's object itself receives the
     * timestamp field and is stored by reference.
     */
    @Override
    public void reportWithData(final JSONObject jSONObject) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject data = jSONObject;
                    if (data == null) {
                        data = new JSONObject();
                    }
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 73), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 96), data);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 89), th.getMessage());
        }

    }



    /**
     * Same shape as reportWithData under its own key; reportFinish calls it with null.
     */
    public void reportSetData(final JSONObject jSONObject) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = jSONObject;
                    if (data == null) {
                        data = new JSONObject();
                    }
                    final long now = System.currentTimeMillis();
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 26), now);
                    putValue(eventJson, NativeStringDecoder.decode(new byte[]{}, 115), data);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 91), th.getMessage());
        }


    }

    /**
     * source is always stored; message is added only when non-null.
     */
    @Override
    public void reportSource(final int source, final String message) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject data = new JSONObject();
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 6), now);
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 240), source);
                    if (message != null) {
                        putValue(data, StringDecodeKt.decode(new byte[]{}, 115), message);
                    }
                    putValue(eventJson, NativeStringDecoder.decode(new byte[]{}, 119), data);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 174), th.getMessage());
        }
    }

    /**
     * Records a measured span into pendingEvents rather than eventJson, keeping groupId, both
     * ends, count, a fixed type and their difference. Example: beginTs 1000 and endTs 1600 store a
     * length of 600; equal ends store 0.
     */
    @Override
    public void reportDuration(final String groupId, final long beginTs, final long endTs, final int count) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(groupId)) return;
                    // A reversed range such as beginTs 1000 and endTs 900 is discarded before
                    // anything is built.
                    if (endTs < beginTs) return;
                    JSONObject data = new JSONObject();
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 33), beginTs);
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 243), endTs);
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 113), count);
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 223),
                            StringDecodeKt.decode(new byte[]{}, 56));
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 119), groupId);
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 116), endTs - beginTs);
                    addToArray(pendingEvents, data);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 0), th.getMessage());
        }
    }

    /**
     * Same checks and layout as reportDuration with its own keys and type constant; both share the
     * ten-entry cap of pendingEvents.
     */
    @Override
    public void reportTimeSpan(final String groupId, final long beginTs, final long endTs, final int count) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(groupId)) return;
                    if (endTs < beginTs) return;
                    JSONObject data = new JSONObject();
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 51), beginTs);
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 52), endTs);
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 86), count);
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 242),
                            NativeStringDecoder.decode(new byte[]{}, 139));
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 120), groupId);
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 83), endTs - beginTs);
                    addToArray(pendingEvents, data);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 91), th.getMessage());
        }
    }

    /**
     * The message itself is the key, so a null or empty message stores nothing.
     */
    @Override
    public void reportNote(final String message) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject data = new JSONObject();
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 191), now);
                    putValue(eventJson, message, data);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 219), th.getMessage());
        }
    }

    /**
     * Runs on the caller's thread and sends statsJson through StatsReporter at most once.
     */
    @Override
    public void reportStats(boolean success) {
        try {
            // flushed is set before the remaining checks, so a first call that fails them, for
            // instance with stage still 0, also stops every later call.
            if (!flushed && adModel != null) {
                flushed = true;
                // Sends only when the interaction type is 0 and setStatus has recorded a non-zero
                // generation.
                if (AdExpressConfig.getInteractionType(adModel) == 0 && stage != 0) {
                    if (statsJson == null) {
                        statsJson = new JSONObject();
                    }
                    statsJson.put(StringDecodeKt.decode(new byte[]{}, 246),
                            AdExpressConfig.getInteractionType(adModel));
                    statsJson.put(StringDecodeKt.decode(new byte[]{}, 118), AdExpressConfig.getVersion(adModel));
                    statsJson.put(StringDecodeKt.decode(new byte[]{}, 84), SdkContext.getInstance().getPrefetchState(this.tag,
                            AdExpressConfig.getInteractionType(adModel)));
                    statsJson.put(NativeStringDecoder.decode(new byte[]{}, 87), adModel.getPackageName());
                    statsJson.put(StringDecodeKt.decode(new byte[]{}, 135), AdRouteUtils.getAppName(adModel));
                    statsJson.put(StringDecodeKt.decode(new byte[]{}, 99), AdRouteUtils.getAdType(adModel));
                    // On failure these two fields are not written, but the rest of statsJson is
                    // still sent.
                    if (success) {
                        // Example: startTime 5000 and current time 5750 give 750.
                        statsJson.put(StringDecodeKt.decode(new byte[]{}, 94),
                                System.currentTimeMillis() - startTime.get());
                        statsJson.put(StringDecodeKt.decode(new byte[]{}, 161), 2);
                    }
                    StatsReporter.getInstance().report(statsJson);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Writes the request value, elapsed milliseconds since startTime and a failure flag (1 for
     * failure, 0 for success) into statsJson synchronously; nothing is sent until reportStats
     * runs.
     */
    @Override
    public void reportPartial(boolean success, int req) {
        try {
            if (statsJson == null) {
                statsJson = new JSONObject();
            }
            statsJson.put(NativeStringDecoder.decode(new byte[]{35, 81, 33, 67, 57, 88, 41, -19, -87, -96}, 219), req);
            statsJson.put(NativeStringDecoder.decode(new byte[]{}, 17), System.currentTimeMillis() - startTime.get());
            statsJson.put(StringDecodeKt.decode(new byte[]{}, 4), !success ? 1 : 0);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Also sets stage, which reportStats requires to be non-zero before sending.
     */
    @Override
    public void setStatus(int generation, int stageStatus, String message) {
        try {
            stage = generation;
            if (statsJson == null) {
                statsJson = new JSONObject();
            }
            statsJson.put(StringDecodeKt.decode(new byte[]{}, 12), generation);
            statsJson.put(StringDecodeKt.decode(new byte[]{}, 44), stageStatus);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * The null check runs before posting, so nothing is queued for a null object; otherwise the
     * caller's object gains a timestamp and is stored by reference.
     */
    @Override
    public void reportJson(final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 110), now);
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 175), jSONObject);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 50), th.getMessage());
        }
    }

    /**
     * Records value with a timestamp and, when adModel is present, a marker chosen by whether
     * AdExpressConfig treats it as a download ad; without adModel the marker is omitted.
     */
    @Override
    public void reportIntValue(final int value) {
        try {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    JSONObject data = new JSONObject();
                    putValue(data, NativeStringDecoder.decode(new byte[]{}, 159), now);
                    putValue(data, StringDecodeKt.decode(new byte[]{}, 100), value);
                    if (adModel != null) {
                        if (AdExpressConfig.isDownloadAd(adModel)) {
                            putValue(data, NativeStringDecoder.decode(new byte[]{}, 205),
                                    StringDecodeKt.decode(new byte[]{}, 189));
                        } else {
                            putValue(data, StringDecodeKt.decode(new byte[]{}, 91),
                                    StringDecodeKt.decode(new byte[]{}, 245));
                        }
                    }
                    putValue(eventJson, StringDecodeKt.decode(new byte[]{}, 223), data);
                }
            });
        } catch (Throwable th) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 161), th.getMessage());
        }
    }

    /**
     * Shared writer: ignores a null target or empty key, writes when z is true or the key is
     * absent, and logs instead of throwing when put fails, e.g. on a non-finite double.
     */
    private void putJson(JSONObject jSONObject, String str, Object obj, boolean z) {
        if (jSONObject == null || TextUtils.isEmpty(str)) {
            return;
        }
        try {
            // Example: with z false and the key already present, the existing value is kept and
            // obj discarded.
            if (z || !jSONObject.has(str)) {
                jSONObject.put(str, obj);
            }
        } catch (Exception e) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 88), e.getMessage());
        }
    }


    /**
     * Always overwrites, which is why repeated keyed events keep only their latest value.
     */
    public void putValue(JSONObject jSONObject, String key, Object value) {
        putJson(jSONObject, key, value, true);
    }


    /**
     * Appends only while the array holds fewer than 10 items, so the tenth append succeeds and the
     * eleventh and later are silently dropped; a null array is ignored.
     */
    private void addToArray(JSONArray jSONArray, Object obj) {
        if (jSONArray != null && jSONArray.length() < 10) {
            try {
                jSONArray.put(obj);
            } catch (Exception e) {
                LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 139), e.getMessage());
            }
        }
    }
}
