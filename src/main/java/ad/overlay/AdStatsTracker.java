/*
 * Counts ad-related events, forwards them to two reporting channels, and raises extra events when
 * usage crosses fixed thresholds. All reporting funnels through trackEvent, which sends each event
 * to StatsReporter and then to EventSender. recordPending and recordOutcome share a 16-slot ring
 * buffer guarded by a lock on the array itself. trackRateLimited keeps a 60 second window counter,
 * while recordOutcome also keeps a list of recent timestamps and milestone counters that
 * reportSummary checks.
 */
package ad.overlay;

import android.text.TextUtils;

import app.ads.bridge.StatsReporter;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.ads.common.util.singleton.SingletonBase;

import com.velraria.DeviceInfo;
import com.velraria.EventSender;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdStatsTracker extends SingletonBase {
    private static final AdStatsTracker instance = new AdStatsTracker();
    /**
     * Slot values are 0 for empty, 1 for a pending entry and 2 for an error entry; only this array
     * is locked, so the other counters are updated without synchronization.
     */
    private final int[] ringStates = new int[16];

    public static AdStatsTracker getInstance() {
        return instance;
    }

    /**
     * Grows with every ring write; the slot used is ringIndex % 16, so the 17th write overwrites
     * the first slot. It is reset to 0 only after an error report.
     */
    private int ringIndex;
    private int step;
    private long windowStart;
    /**
     * Kept equal to the number of slots holding 2 by adjusting it whenever a slot is overwritten.
     */
    private int errorCount;
    private int eventCount;
    private ArrayList<Long> timestamps = new ArrayList<>();
    private int matchCount;

    // 60 秒窗口内事件超过 100 次时上报
    // Reports when more than 100 events were tracked within a 60 second window
    private void reportRateLimit() {
        track(NativeStringDecoder.decodeString(new byte[]{}, 130));
        AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 227), StringDecodeKt.decode(new byte[]{}, 12));
    }


    // 环形缓冲区中错误状态达到 6 个时上报
    // Reports when the ring buffer holds six or more error entries
    private void reportErrorLimit() {
        track(NativeStringDecoder.decodeString(new byte[]{}, 197));
        AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 120), StringDecodeKt.decode(new byte[]{}, 103));
    }

    // 空事件或包含任一排除关键字的事件返回 false
    // Returns false for empty events and for events containing any of three excluded keywords
    private boolean isAllowed(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        String l = msg.toLowerCase();
        if (l.contains(StringDecodeKt.decode(new byte[]{}, 199))) {
            return false;
        }
        if (l.contains(StringDecodeKt.decode(new byte[]{}, 169))) {
            return false;
        }
        if (l.contains(StringDecodeKt.decode(new byte[]{}, 65))) {
            return false;
        }
        return true;
    }

    // 在环形缓冲区中记录一个非错误状态
    // Records a non-error entry in the ring buffer
    public void recordPending(String eventName) {
        if (!isAllowed(eventName)) {
            return;
        }
        synchronized (ringStates) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 222),
                    StringDecodeKt.decode(new byte[]{119, 54, 122, 65, 112, 78, 105, 74, 54, 82, 70, 90, 87, 104, 43, 109,
                            122, 113, 83, 108, 88, 114, 100, 77, 104, 97, 69, 72, 100, 100, 82, 47, 77, 77, 80, 83, 122, 68,
                            72, 57, 83, 120, 99, 51, 79, 108, 103, 61, 10}, 7) + ringIndex
                            + StringDecodeKt.decode(new byte[]{}, 148) + errorCount);
            // Overwriting an error slot with a pending entry removes one error from the count, so
            // old errors age out after 16 newer writes.
            int baseIndex = ringIndex % 16;
            if (ringStates[baseIndex] == 2) {
                errorCount--;
            }
            ringStates[ringIndex % 16] = 1;
            ringIndex++;
        }
    }

    public AdStatsTracker() {
        super();
    }

    /**
     * A null params map selects reportKey instead of report, and EventSender then receives an
     * empty map. Exceptions from EventSender are swallowed, but exceptions from StatsReporter
     * propagate to the caller.
     */
    public void trackEvent(String eventName, Map<String, String> params) {
        if (params != null) {
            StatsReporter.report(eventName, params);
        } else {
            StatsReporter.reportKey(eventName);
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            if (params != null) {
                map.putAll(params);
            }
            EventSender.sendEvent(eventName, map);
        } catch (Exception ignored) {
        }
    }

    public void trackRateLimited(String eventName) {
        if (!isAllowed(eventName)) {
            return;
        }
        String message = NativeStringDecoder.decodeString(new byte[]{}, 124) + step + NativeStringDecoder.decodeString(new byte[]{}, 205) + windowStart;
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 164), message);
        // A gap of more than 60000 ms, or a negative gap, restarts the window. Since windowStart
        // starts at 0, the first call normally restarts it.
        long elapsed = DeviceInfo.getElapsedRealtime() - windowStart;
        if (elapsed > 60000L || elapsed < 0L) {
            windowStart = DeviceInfo.getElapsedRealtime();
            step = 0;
        }
        step++;
        // The 101st allowed call inside one window triggers the report and resets the counter, so
        // another 101 calls are needed for the next one.
        if (step > 100) {
            windowStart = DeviceInfo.getElapsedRealtime();
            step = 0;
            reportRateLimit();
        }
    }

    public void track(String eventName) {
        trackEvent(eventName, null);
    }

    public void recordOutcome(String eventName) {
        // These counters change before the isAllowed filter, so excluded events still count toward
        // milestones. eventName must be non-null because equals is called on it.
        eventCount++;
        if (eventName.equals(StringDecodeKt.decode(new byte[]{}, 150))) {
            matchCount++;
        }
        // The first nine calls only collect timestamps. After that, each call compares now with
        // the oldest entry: within 180 ms it clears the list and tracks a burst event; otherwise
        // it drops the oldest and appends now. For example, ten calls within 180 ms of the first
        // fire on the tenth.
        if (timestamps.size() >= 9) {
            if (timestamps.size() == 9) {
                if (DeviceInfo.getElapsedRealtime() - timestamps.get(0) <= 180) {
                    timestamps.clear();
                    track(StringDecodeKt.decode(new byte[]{}, 247));
                } else {
                    timestamps.remove(0);
                    timestamps.add(DeviceInfo.getElapsedRealtime());
                }
            }
        } else {
            timestamps.add(DeviceInfo.getElapsedRealtime());
        }
        reportSummary();
        if (!isAllowed(eventName)) {
            return;
        }
        synchronized (ringStates) {
            AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 15), NativeStringDecoder.decodeString(new byte[]{}, 118) + ringIndex + NativeStringDecoder.decodeString(new byte[]{}, 115) + errorCount);
            // The count rises only when the overwritten slot was not already an error, so the
            // count never exceeds 16.
            int baseIndex = ringIndex % 16;
            if (ringStates[baseIndex] == 2) {
                //nothing
            } else {
                errorCount++;
            }
            ringStates[ringIndex % 16] = 2;
            ringIndex++;
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 220), StringDecodeKt.decode(new byte[]{}, 5) + ringIndex + NativeStringDecoder.decodeString(new byte[]{}, 249) + errorCount);

            // 720 / 120 is 6, so a report needs six error slots among the last 16 writes.
            if (errorCount < 720 / 120) {
                return;
            }
            reportErrorLimit();
            // Clearing the index, the count and all 16 slots means the next report needs six fresh
            // errors.
            ringIndex = 0;
            errorCount = 0;
            System.arraycopy(new int[16], 0, ringStates, 0, ringStates.length);
        }
    }

    /**
     * Fires an event when eventCount equals 20, 30, 40 or 50 and when matchCount equals 10, 20 or
     * 30. recordOutcome calls this after each increment, so each milestone is seen on the call
     * that reaches it.
     */
    public void reportSummary() {
        switch (eventCount) {
            case 30:
                track(NativeStringDecoder.decodeString(new byte[]{}, 185));
                break;
            case 40:
                track(StringDecodeKt.decode(new byte[]{}, 121));
                break;
            case 50:
                track(NativeStringDecoder.decodeString(new byte[]{}, 3));
                break;
            case 20:
                track(StringDecodeKt.decode(new byte[]{}, 184));
                break;
        }
        String eventName = null;
        switch (matchCount) {
            case 30:
                eventName = NativeStringDecoder.decodeString(new byte[]{}, 98);
                break;
            case 10:
                eventName = NativeStringDecoder.decodeString(new byte[]{}, 176);
                break;
            case 20:
                eventName = NativeStringDecoder.decodeString(new byte[]{}, 205);
                break;
        }
        if (eventName != null) {
            track(eventName);
        }
    }

    public void trackSummary(Map<String, String> params) {
        trackEvent(StringDecodeKt.decode(new byte[]{}, 214), params);
        AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 241), StringDecodeKt.decode(new byte[]{}, 229));
    }
}
