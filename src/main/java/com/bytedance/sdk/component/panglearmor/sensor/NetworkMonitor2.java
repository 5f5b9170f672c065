/*
 * Reports the device's current network type and SIM state. It also turns the hourly records kept
 * by HourlyStatsStore into fixed-length arrays indexed by hours ago. The system services are
 * obtained once at construction from the shared context. The window length comes from the
 * configured retention, clamped by setWindowHours. The two count methods read different list keys
 * and measure hours either from the current time or from the newest stored entry.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.panglearmor.ArmorEnvironment;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;
import java.util.LinkedList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class NetworkMonitor2 {
    private static volatile NetworkMonitor2 instance;
    private ConnectivityManager connectivityManager = null;
    private volatile int lastNetworkType = -1;
    private TelephonyManager telephonyManager = null;
    /**
     * Number of hourly slots in each count array, always kept between 1 and 168 by setWindowHours.
     */
    private volatile int windowHours;

    public NetworkMonitor2() {
        Context context = ArmorEnvironment.getContext();
        if (context != null) {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecodeKt.decodeString(new byte[]{}, 50));
            // Both services stay null when no context is available; detectNetworkType then returns
            // 0 and getSimState returns -1.
            telephonyManager = (TelephonyManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 181));
        }
        // Retention is converted to whole hours with truncation, so 86_400_000 ms gives 24, while
        // anything under an hour gives 0, which setWindowHours raises to 1.
        setWindowHours((int) (CollectConfig.getInstance().getRetentionMillis() / 1000 / 60 / 60));
    }

    public static NetworkMonitor2 getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor2.class) {
                if (instance == null) {
                    instance = new NetworkMonitor2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 1 for Wi-Fi, 3 for Wi-Fi when isMetered reports true, and 2 for cellular without
     * Wi-Fi. It returns 0 for no usable network, missing capabilities or any exception.
     */
    private int detectNetworkType() {
        try {
            NetworkInfo net = null;
            if (connectivityManager != null) {
                net = connectivityManager.getActiveNetworkInfo();
            }

            // net stays null when there is no manager, so this early return also keeps the later
            // calls on connectivityManager from running without one.
            if (net == null || !net.isAvailable()) {
                return 0;
            }

            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return 0;
            }

            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
            if (caps == null) {
                return 0;
            } else {
                boolean isCellular = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                boolean isWifi = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                // Wi-Fi is tested before cellular, so a network with both transports is reported
                // as 1 or 3, and any other transport falls through to 0.
                if (isMetered(connectivityManager) && isWifi) {
                    return 3;
                } else if (isWifi) {
                    return 1;
                } else if (isCellular) {
                    return 2;
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public int getSimState() {
        if (telephonyManager != null) {
            return telephonyManager.getSimState();
        } else {
            // -1 marks that no TelephonyManager was obtained at construction.
            return -1;
        }
    }

    @NonNull
    public int[] getHourlyCounts() {
        int[] counter = new int[windowHours];
        LinkedList<JSONObject> dump = HourlyStatsStore.getInstance()
                .getRecords(StringDecodeKt.decodeString(new byte[]{}, 220));
        if (dump == null || dump.size() <= 0) {
            return counter;
        }

        long nowMs = System.currentTimeMillis();
        // Counts whole hours since the epoch, and an entry's slot is how many hours earlier it
        // falls; an entry from two hours back lands in counter[2].
        int nowHour = (int) (nowMs / 1000 / 60 / 60);
        for (JSONObject entry : dump) {
            long ts = entry.optLong(StringDecodeKt.decodeString(new byte[]{}, 190), 0);
            int hits = entry.optInt(NativeStringDecoder.decodeString(new byte[]{}, 53), 0);
            int hourSlot = (int) (ts / 1000 / 60 / 60);
            int diff = nowHour - hourSlot;
            // Future entries and entries older than the window are ignored. When two entries share
            // a slot, the later one in the list overwrites the earlier value instead of adding to
            // it.
            if (diff < 0 || diff >= windowHours) {
                continue;
            }

            counter[diff] = hits;
        }

        return counter;
    }

    public int updateNetworkType() {
        // The result is also kept in a volatile field, so a read on another thread sees the latest
        // value written.
        lastNetworkType = detectNetworkType();
        return lastNetworkType;
    }

    @NonNull
    public int[] getRecentCounts() {
        int[] counter = new int[windowHours];
        LinkedList<JSONObject> dump = HourlyStatsStore.getInstance().getRecords(StringDecodeKt.decodeString(new byte[]{}, 194));
        if (dump == null || dump.size() <= 0) {
            return counter;
        }

        // Hours are counted back from the newest entry, not from now
        long nowMinutes = dump.getLast().optLong(StringDecodeKt.decodeString(new byte[]{}, 207), 0);
        // An entry five hours old that is the newest still lands in counter[0], and one seven
        // hours old lands in counter[2].
        int nowHour = (int) (nowMinutes / 1000 / 60 / 60);
        for (JSONObject entry : dump) {
            long ts = entry.optLong(StringDecodeKt.decodeString(new byte[]{}, 17), 0);
            int hits = entry.optInt(StringDecodeKt.decodeString(new byte[]{}, 233), 0);
            int hourSlot = (int) (ts / 1000 / 60 / 60);
            int diff = nowHour - hourSlot;
            if (diff < 0 || diff >= windowHours) {
                continue;
            }

            counter[diff] = hits;
        }

        return counter;
    }

    private static boolean isMetered(ConnectivityManager cm) {
        try {
            // Looks up a declared no-argument method by name on ConnectivityManager and calls it
            // reflectively, with setAccessible allowing a non-public method to be invoked.
            Method method = ConnectivityManager.class.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 4));
            method.setAccessible(true);
            Object result = method.invoke(cm);
            return (Boolean) result;
        } catch (Exception ignored) {
            // A missing method, a refused call or a null result, which fails when unboxed, all end
            // up here and read as not metered.
            return false;
        }
    }

    public void setWindowHours(int value) {
        // Clamps to 1 through 168 hours, so 0 becomes 1 and 200 becomes 168, keeping the array
        // sizes positive and bounded.
        if (value <= 0) {
            windowHours = 1;
        } else if (value > 24 * 7) {
            windowHours = 24 * 7;
        } else {
            windowHours = value;
        }
    }
}
