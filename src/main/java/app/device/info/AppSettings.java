/*
 * Holds app runtime settings. The analytics and push switches are written both to static fields
 * and to the Prefs store, a launch counter lives only in Prefs, and a cached count lives only in
 * memory. The load methods and isAnalyticsAllowed read Prefs, not the static fields, and each
 * preference key is decoded from a byte array at the call site.
 */
package app.device.info;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.TimeUnit;

import app.cache.dao.Prefs;
import app.binding.state.AppBootstrap;
import app.codec.strings.StringDecodeKt;

/** 应用运行时设置集合 */
public final class AppSettings {

    /**
     * Shared instance; the state sits in static fields, so every caller sees the same values.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    private static boolean analyticsEnabled;

    public final void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
        Prefs.INSTANCE.putBoolean(NativeStringDecoder.decrypt(new byte[]{}, 25), enabled);
    }

    public final int getCachedCount() {
        return cachedCount;
    }

    public final void recordLaunch() {
        long lastTimestamp = AppBootstrap.INSTANCE.getLastEventMillis();
        long current = System.currentTimeMillis();
        // A launch counts only when the last event is within one hour in either direction. For
        // example, an event 30 minutes ago counts, and one 2 hours ago returns early.
        boolean recent = Math.abs(current - lastTimestamp) <= TimeUnit.HOURS.toMillis(1L);
        if (!recent) {
            return;
        }
        // Writes one more than loadLaunchCount(), under the key decoded here.
        Prefs.INSTANCE.putInt(NativeStringDecoder.decrypt(new byte[]{}, 240), loadLaunchCount() + 1);
    }

    public final boolean isAnalyticsAllowed() {
        // True if either stored flag is on; a missing key reads as false for both.
        return loadAnalyticsFlag() || loadPushEnabled();
    }

    public final void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
        Prefs.INSTANCE.putBoolean(StringDecodeKt.decode(new byte[]{}, 53), enabled);
    }

    /**
     * Kept in memory only and never written to Prefs; starts at 0.
     */
    public final void setCachedCount(int value) {
        cachedCount = value;
    }

    public final boolean loadAnalyticsFlag() {
        Prefs prefs = Prefs.INSTANCE;
        return prefs.getBoolean(NativeStringDecoder.decrypt(new byte[]{}, 86), false);
    }

    public final int loadLaunchCount() {
        Prefs prefs = Prefs.INSTANCE;
        return prefs.getInt4(StringDecodeKt.decode(new byte[]{}, 167), 0);
    }

    public final boolean loadPushEnabled() {
        Prefs prefs = Prefs.INSTANCE;
        return prefs.getBoolean(StringDecodeKt.decode(new byte[]{}, 91), false);
    }

    private static int cachedCount;

    private static boolean pushEnabled;

}
