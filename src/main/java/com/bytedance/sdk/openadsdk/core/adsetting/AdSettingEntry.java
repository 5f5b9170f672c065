/*
 * Holds an int of packed 4-bit fields at bit offsets 0, 4 and 8, read back as priority, status and
 * mode, and uses them with the settings JSON from AppContext to decide when to call
 * ValueLookup.reportEvent. applySettings passes four keyed sub-objects of that JSON through
 * applyItem. When an item's JSON status is 5, applyItem compares ValueLookup codes against
 * thresholds and operators given in the JSON; when it is -1, it falls back to the packed field.
 * Separately, checkAndReport posts a background task that calls ShowFrequencyCache.notifyEvent
 * when the packed status is 5, and the two-argument constructor schedules that check 5000 ms after
 * construction.
 */
package com.bytedance.sdk.openadsdk.core.adsetting;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.live.rules.ShowFrequencyCache;
import com.bytedance.sdk.openadsdk.playback.ValueLookup;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AdSettingEntry {

    /**
     * Packed and immutable, read only through getField, so each 4-bit group with zero low bits
     * reads as the default 2.
     */
    private final int flags;

    public AdSettingEntry(int flags) {
        this.flags = flags;
    }

    /**
     * Static wrapper so the delayed Runnable in the two-argument constructor can start the check.
     */
    public static void triggerCheck(AdSettingEntry entry) {
        entry.checkAndReport();
    }

    private void checkAndReport() {
        // The status is read when the task runs, not when it is posted; only exactly 5 triggers
        // the notification, so -5 (sign bit set) or the default 2 does nothing.
        ThreadUtils.post(new NamedRunnable(StringDecodeKt.decodeString(new byte[0],20)) {
            @Override
            public void run() {
                if (getStatus() == 5) {
                    ShowFrequencyCache.notifyEvent();
                }
            }
        });
    }

    public void applySettings() {
        JSONObject settings = AppContext.getInstance().getSettingsJson();
        if (settings == null) {
            return;
        }
        // One try covers all four items, so an exception in an earlier item skips the later ones
        // and is only logged.
        try {
            String key;
            key = StringDecodeKt.decodeString(new byte[0],208);
            // Each item names the packed offset used by its -1 fallback; the last two share offset
            // 0, and only the last passes usePriority false.
            applyItem(settings, key, 4, true);

            key = StringDecodeKt.decodeString(new byte[0],211);
            applyItem(settings, key, 8, true);

            key = StringDecodeKt.decodeString(new byte[0],161);
            applyItem(settings, key, 0, true);

            key = StringDecodeKt.decodeString(new byte[0],113);
            applyItem(settings, key, 0, false);
        } catch(Throwable e) {
            LogUtils.logError(NativeStringDecoder.decodeString(new byte[0],118), e);
        }
    }

    public int getMode() {
        return getField(8);
    }

    public int getStatus() {
        return getField(4);
    }

    /**
     * Unmatched keys, including null, fall through to the default 2; equals is called on the
     * decoded constant, so a null key causes no exception.
     */
    public int getValueByKey(String key) {
        if (StringDecodeKt.decodeString(new byte[0],5).equals(key)) {
            // When ads are disabled this key reports 4 whatever the packed status is.
            if (AppContext.getInstance().isAdEnabled()) {
                return getStatus();
            } else {
                return 4;
            }
        } else if (StringDecodeKt.decodeString(new byte[0],134).equals(key)) {
            return getMode();
        } else if (NativeStringDecoder.decodeString(new byte[0],254).equals(key)) {
            return getPriority();
        } else {
            return getDefaultValue();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(flags);
    }

    /**
     * 按偏移读取 3 位数值及其后的符号位；数值为 0 时返回默认值。
     */
    public int getField(int offset) {
        // Example: flags 0xD0 at offset 4 gives shifted 0xD (1101), value 5 and bit 3 set, so -5;
        // flags 0x50 gives 5; flags 0x80 gives value 0 and so 2, ignoring the sign bit. Results
        // lie in -7..-1, 1..7 or the default 2.
        int shifted = flags >> offset;
        int value = shifted & 0x07;
        if (value == 0) {
            return getDefaultValue();
        }
        if ((shifted & 0x08) >> 3 == 1) {
            return -value;
        }
        return value;
    }

    /**
     * Same value as the literal 2 that applyItem uses when the JSON status is missing.
     */
    public int getDefaultValue() {
        return 2;
    }

    private void applyItem(JSONObject allItems, String key, int offset, boolean usePriority) {
        // A missing or non-object entry for the key leaves this item unapplied.
        JSONObject settings = allItems.optJSONObject(key);
        if (settings == null) {
            return;
        }
        int statusNew = settings.optInt(NativeStringDecoder.decodeString(new byte[0],18), 2);
        // JSON status 5 decides from JSON thresholds, -1 defers to this object's packed field, and
        // any other value does nothing.
        if (statusNew == 5) {
            int priorityPlugin = ValueLookup.getPluginCode(key), priorityNew = ValueLookup.getSdkCode(key),
                    priorityOld = ValueLookup.getAppCode(key);
            // With usePriority false the item continues only if the SDK code is strictly greater
            // than the app code; with true this gate is bypassed.
            if (!usePriority && priorityNew <= priorityOld) {
                return;
            }
            String checkPluginType = settings.optString(NativeStringDecoder.decodeString(new byte[0],8), NativeStringDecoder.decodeString(new byte[0],112));
            String checkAdType = settings.optString(StringDecodeKt.decodeString(new byte[0],232), NativeStringDecoder.decodeString(new byte[0],29));
            int valuePlugin = settings.optInt(NativeStringDecoder.decodeString(new byte[0],54), 0),
                    valueAppId = settings.optInt(StringDecodeKt.decodeString(new byte[0],96), 0);
            // Both tests must hold, each with its own operator. Example: SDK code 3, threshold 1
            // and an operator mapping to kind 0 give 3 > 1, true.
            if (compare(priorityPlugin, valuePlugin, checkPluginType) &&
                    compare(priorityNew, valueAppId, checkAdType)) {
                ValueLookup.reportEvent(key);
            }
        } else if (statusNew == -1) {
            // Only a positive 5 counts here, and reporting also needs the SDK code to exceed the
            // app code, whatever usePriority says.
            int status = getField(offset);
            if (status == 5) {
                if (ValueLookup.getSdkCode(key) > ValueLookup.getAppCode(key)) {
                    ValueLookup.reportEvent(key);
                }
            }
        }
    }

    /**
     * 按运算符字符串比较两个整数：先按哈希值分派，再以字符串相等确认。
     */
    private boolean compare(int a, int b, String operation) {
        // Starts at -1 so an unknown operator, or one whose hash matches but whose text differs,
        // yields false.
        int kind = -1;
        switch (operation.hashCode()) {
            case 60:
                if (operation.equals(NativeStringDecoder.decodeString(new byte[0],129))) {
                    kind = 1;
                }
                break;
            case 61:
                if (operation.equals(StringDecodeKt.decodeString(new byte[0],36))) {
                    kind = 2;
                }
                break;
            case 62:
                if (operation.equals(NativeStringDecoder.decodeString(new byte[0],161))) {
                    kind = 0;
                }
                break;
            case 1921:
                if (operation.equals(NativeStringDecoder.decodeString(new byte[0],159))) {
                    kind = 5;
                }
                break;
            case 1952:
                if (operation.equals(NativeStringDecoder.decodeString(new byte[0],154))) {
                    kind = 3;
                }
                break;
            case 1983:
                if (operation.equals(NativeStringDecoder.decodeString(new byte[0],194))) {
                    kind = 4;
                }
                break;
            default:
                break;
        }
        // Kinds 2 and 3 both test equality, 4 and 5 are inclusive, 0 and 1 strict. Example: a = 3,
        // b = 3 is true for kinds 2 to 5 and false for 0 and 1.
        switch (kind) {
            case 0:
                return a > b;
            case 1:
                return a < b;
            case 2:
            case 3:
                return a == b;
            case 4:
                return a >= b;
            case 5:
                return a <= b;
            default:
                return false;
        }
    }

    public AdSettingEntry(int flags, boolean delay) {
        this.flags = flags;
        // The runnable keeps a reference to this entry until it runs on the shared handler.
        HandlerHolder.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdSettingEntry.triggerCheck(AdSettingEntry.this);
            }
        }, 5000);
    }

    public int getPriority() {
        return getField(0);
    }

}
