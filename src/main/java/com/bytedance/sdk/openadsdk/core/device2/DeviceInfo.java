/*
 * Collects device, screen, battery, audio and network facts for the SDK and keeps each one in a
 * static field with its own expiry time, so that repeated reads stay cheap. Broadcast receivers
 * and a network listener push changes into that shared state: screen, battery and volume values
 * are written directly, while a network change only raises the two refresh flags that the getters
 * later consume. IP addresses go through three layers: a 30-minute in-memory pair, hashed entries
 * in SettingsStore that are dropped after an hour, and finally a live scan of the network
 * interfaces, which reads fields by reflection first. Other public methods copy hardware values
 * into SettingsStore or assemble JSON objects for requests.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.panglearmor.sensor.HourlyStatsStore;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MemoryUtils;
import com.bytedance.sdk.component.utils.NetworkStateMonitor;
import com.bytedance.sdk.openadsdk.battery.monitor.BatteryMonitor;
import com.bytedance.sdk.openadsdk.config.DeviceJsonUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.TelephonyHelper;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.deeplink.PluginLoader;
import com.bytedance.sdk.openadsdk.core.task.TaskBuilder;
import com.bytedance.sdk.openadsdk.core.executor.TaskSettings;
import com.bytedance.sdk.openadsdk.core.settings.AdSettingEntry;
import com.bytedance.sdk.openadsdk.core.info.AppInfo;
import com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder: every field is shared process-wide and is written from receivers, handler
 * threads and callers alike, so most fields are volatile or atomic and each getter tolerates stale
 * values.
 */
public class DeviceInfo {
    /**
     * Wall-clock time when cachedAddress was last set or reloaded; it is checked against a
     * 30-minute limit.
     */
    private static volatile long cachedAddressTime;
    /**
     * Set only after registerReceiver succeeds, so a failed registration can be tried again.
     */
    private static volatile boolean screenReceiverRegistered;
    private static volatile boolean batteryReceiverRegistered;
    /**
     * elapsedRealtime of the last PowerManager poll in isScreenOn; it only limits how often that
     * poll runs.
     */
    private static long screenCheckTime = 0;
    /**
     * Starts as true; broadcasts, registerScreenReceiver and polling in isScreenOn all overwrite
     * it.
     */
    private static volatile boolean screenOn = true;
    /**
     * -2 means never read, -1 means unreadable, and any other value is 0..1 rounded to tenths.
     */
    private static volatile float screenBrightness = -2.0f;
    private static volatile BatteryVolumeReceiver batteryReceiver;
    /**
     * -1 means not yet computed; otherwise 1, 2 or 3 as chosen in getScreenSizeType.
     */
    private static volatile int screenSizeType = -1;

    /**
     * -1 means unknown, 1 means enabled, 0 means disabled; the value is refreshed after 60
     * seconds.
     */
    private static volatile int accessibilityEnabled = -1;
    /**
     * Last pair published by resolveAddresses; it is served while isAddressCacheValid holds.
     */
    private static volatile String ipv4Address;
    private static volatile String ipv6Address;
    private static volatile String cachedAddress;
    /**
     * Times and values for the Wi-Fi (type 0) and cellular (type 1) signal strings, each kept for
     * 60 seconds.
     */
    private static volatile long wifiSignalTime;
    private static volatile long cellSignalTime;
    private static volatile String wifiSignalCache = null;
    private static volatile String cellSignalCache = null;

    /**
     * Last connection type seen; starts at -1 and is compared by NetworkTypeListener to ignore
     * repeat broadcasts.
     */
    private static AtomicInteger uiModeState = new AtomicInteger(-1);
    private static volatile long addressFetchTime;
    /**
     * Raised on a network change; resolveAddresses clears it with getAndSet and forces one rescan.
     */
    private static AtomicBoolean addressRefreshPending = new AtomicBoolean(false);
    /**
     * Raised on a network change and consumed by getNetworkType.
     */
    private static AtomicBoolean networkTypeRefreshPending = new AtomicBoolean(false);

    private static volatile ScreenStateReceiver screenReceiver;
    private static volatile long brightnessTime;
    private static volatile long accessibilityTime;
    /**
     * Last hosts found by a scan or loaded from storage; getLocalAddresses answers from these when
     * both are non-empty.
     */
    private static volatile String ipv4Cache;
    private static volatile String ipv6Cache;
    private static String cachedText;
    /**
     * -1 means unset in memory, and getSessionId then falls back to storage.
     */
    private static volatile long sessionId = -1;
    /**
     * Set at class load; a screen broadcast resets it to the current time.
     */
    private static volatile long launchTime = System.currentTimeMillis();
    /**
     * -1 until the first read; after that it is a cached music-stream volume.
     */
    private static volatile int streamVolume = -1;
    /**
     * -1 until the first read in getNetworkType.
     */
    private static volatile int networkType = -1;

    /**
     * Returns true unless interface config is enabled and a matching JSON item turns the feature
     * off. The array is scanned in order and the first item that has a non-null key and a name
     * equal to a fixed string decides, defaulting to true when its flag is absent. No match, or
     * unparsable JSON, also gives true.
     */
    public static boolean isEnabledInConfig() {
        if (!SdkContext.getInitConfig().isInterfaceConfigEnabled()) {
            return true;
        }
        String configJson = GlobalConfig.getInstance().getReflectionConfig();
        try {
            JSONArray configArray = new JSONArray(configJson);
            int count = configArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = configArray.optJSONObject(i);
                if (item != null && !item.isNull(NativeStringDecoder.decode(new byte[]{}, 25))
                        && StringDecodeKt.decode(new byte[]{}, 180).equals(item.optString(NativeStringDecoder.decode(new byte[]{}, 98)))) {
                    return item.optBoolean(NativeStringDecoder.decode(new byte[]{}, 125), true);
                }
            }
        } catch (JSONException ignored) {
        }
        return true;
    }

    /**
     * An empty IPv4 makes the cache invalid even when IPv6 is set, so such a state is resolved
     * again on every call. 1800000 ms is 30 minutes.
     */
    private static boolean isAddressCacheValid() {
        return !addressRefreshPending.get() && !isExpired(addressFetchTime, 1800000L) && !TextUtils.isEmpty(ipv4Address);
    }

    public static AtomicBoolean getNetworkTypeRefreshPending() {
        return networkTypeRefreshPending;
    }

    public static void unregisterScreenReceiver() {
        try {
            if (!screenReceiverRegistered) return;
            if (screenReceiver != null) {
                SdkContext.getContext().getApplicationContext().unregisterReceiver(screenReceiver);
            }
        } catch (Throwable t) {
            LogUtils.error(t);
        }
    }

    /**
     * Reads hardware values from AdRouteUtils and MemoryUtils, then writes each one both to
     * SettingsStore under its own key and to a matching AdRouteUtils static, so readers of either
     * see the same number. It does nothing without a context.
     */
    public static void reportDeviceInfo() {
        Context context = SdkContext.getContext();
        if (context == null) return;
        int versionValue = AdRouteUtils.getCpuCount();
        SettingsStore.getInstance().putInt(NativeStringDecoder.decode(new byte[]{}, 198), versionValue);
        AdRouteUtils.cachedVersionCode = versionValue;
        int maxTimesValue = AdRouteUtils.readMaxCounter(AdRouteUtils.getCpuCount());
        SettingsStore.getInstance().putInt(NativeStringDecoder.decode(new byte[]{}, 229), maxTimesValue);
        AdRouteUtils.cachedMaxTimes = maxTimesValue;
        int minRetryValue = AdRouteUtils.readMinCounter(AdRouteUtils.getCpuCount());
        SettingsStore.getInstance().putInt(StringDecodeKt.decode(new byte[]{}, 225), minRetryValue);
        AdRouteUtils.cachedRetryCount = minRetryValue;
        String domainValue = AdRouteUtils.readBuildProperty(context, StringDecodeKt.decode(new byte[]{}, 21));
        // A null build property leaves both the stored value and the static field as they were.
        if (domainValue != null) {
            SettingsStore.getInstance().putString(NativeStringDecoder.decode(new byte[]{}, 66), domainValue);
            AdRouteUtils.cachedDomain = domainValue;
        }
        long cacheLimitValue = AdRouteUtils.getDataPartitionSize();
        SettingsStore.getInstance().putLong(NativeStringDecoder.decode(new byte[]{}, 188), cacheLimitValue);
        AdRouteUtils.cacheLimit = cacheLimitValue;
        long maxSizeValue = MemoryUtils.getTotalMemory();
        SettingsStore.getInstance().putLong(StringDecodeKt.decode(new byte[]{}, 0), maxSizeValue);
        AdRouteUtils.cachedMaxSize = maxSizeValue;
        long timeoutValue = AdRouteUtils.getTotalDiskSize();
        SettingsStore.getInstance().putLong(NativeStringDecoder.decode(new byte[]{}, 74), timeoutValue);
        AdRouteUtils.cachedTimeout = timeoutValue;
        // The boolean is stored as 1 or 0.
        int landingTypeValue = AdRouteUtils.hasSystemFiles() ? 1 : 0;
        SettingsStore.getInstance().putInt(StringDecodeKt.decode(new byte[]{}, 202), landingTypeValue);
        AdRouteUtils.cachedLandingType = landingTypeValue;
    }

    /**
     * Returns an empty array when there are no interfaces or the config turns the feature off.
     * Otherwise, for interfaces whose name matches one of two names, it collects addresses written
     * in colon form, tags each with a type string and stores it uppercased without its scope
     * suffix. For example, fe80::1%wlan0 becomes FE80::1.
     */
    public static JSONArray getNetworkInterfacesJson() {
        JSONArray result = new JSONArray();
        try {
            // getNetworkInterfaces can return null when the device has no interfaces; that case is
            // checked before the config.
            if (NetworkInterface.getNetworkInterfaces() == null) {
                return new JSONArray();
            }
            if (!isEnabledInConfig()) {
                return new JSONArray();
            }
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                String name = intf.getName();
                if (!StringDecodeKt.decode(new byte[]{}, 125).equals(name)
                        && !NativeStringDecoder.decode(new byte[]{}, 87).equals(name)) continue;
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    String host = addr.getHostAddress();
                    // Only addresses containing ':' are reported
                    if (TextUtils.isEmpty(host) || host.indexOf(':') < 0) continue;
                    // The part after '%' is the zone or scope and is cut off before storing.
                    int scopeIndex = host.indexOf('%');
                    if (NativeStringDecoder.decode(new byte[]{}, 90).equals(name)) {
                        JSONObject item = new JSONObject();
                        item.put(StringDecodeKt.decode(new byte[]{}, 40), NativeStringDecoder.decode(new byte[]{}, 216));
                        item.put(StringDecodeKt.decode(new byte[]{}, 45), scopeIndex >= 0 ? host.substring(0, scopeIndex).toUpperCase() : host.toUpperCase());
                        result.put(item);
                    } else if (NativeStringDecoder.decode(new byte[]{}, 207).equals(name)
                            || StringDecodeKt.decode(new byte[]{}, 139).equalsIgnoreCase(host.split(NativeStringDecoder.decode(new byte[]{}, 252))[0])) {
                        JSONObject item = new JSONObject();
                        item.put(NativeStringDecoder.decode(new byte[]{}, 154), NativeStringDecoder.decode(new byte[]{}, 72));
                        item.put(StringDecodeKt.decode(new byte[]{}, 236), scopeIndex >= 0 ? host.substring(0, scopeIndex).toUpperCase() : host.toUpperCase());
                        result.put(item);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return result;
    }

    public static String getLanguageTag() {
        String languageTag = Locale.getDefault().toLanguageTag();
        if (!TextUtils.isEmpty(languageTag)) return languageTag;
        return "";
    }

    /**
     * The result is cached for 60 seconds. When the manager is unavailable it returns -1 without
     * touching the cache or the timestamp, so the next call tries again.
     */
    public static int isAccessibilityEnabled() {
        if (accessibilityEnabled == -1 || isExpired(accessibilityTime, 60000)) {
            AccessibilityManager accessibilityManager =
                    (AccessibilityManager) SdkContext.getContext().getSystemService(StringDecodeKt.decode(new byte[]{}, 190));
            if (accessibilityManager == null) return -1;
            int enabledFlag = accessibilityManager.isEnabled() ? 1 : 0;
            accessibilityEnabled = enabledFlag;
            accessibilityTime = System.currentTimeMillis();
            return enabledFlag;
        }
        return accessibilityEnabled;
    }

    /**
     * Walks every interface to find one IPv4 and one IPv6 address and returns {ipv4, ipv6}, with
     * "" for any family not found. Each address first goes through readAddressByField. Only when
     * that throws does the host-string path run, and only that path persists a hashed copy,
     * updates ipv4Cache/ipv6Cache and the published fields, and marks a family as found. It
     * returns as soon as both slots are filled.
     */
    private static String[] scanInterfaceAddresses() {
        String[] result = new String[]{"", ""};
        try {
            // A null interface enumeration makes Collections.list throw; the catch below then
            // returns the empty pair.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            boolean ipv4Found = false;
            boolean ipv6Found = false;
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = getInterfaceAddresses(intf);
                for (InetAddress addr : addrs) {
                    boolean isIpv4 = addr instanceof Inet4Address;
                    if (isIpv4 && ipv4Found) continue;
                    if (!isIpv4 && ipv6Found) continue;
                    // True means the address was handled by reflection, even if it was rejected;
                    // the host fallback is then skipped.
                    if (readAddressByField(isIpv4, addr, result)) {
                        if (!TextUtils.isEmpty(result[0]) && !TextUtils.isEmpty(result[1])) return result;
                        continue;
                    }
                    String host = addr.getHostAddress();
                    // Hosts starting with a fixed prefix are skipped.
                    if (TextUtils.isEmpty(host) || host.startsWith(StringDecodeKt.decode(new byte[]{}, 169))) continue;
                    if (isIpv4) {
                        // Storage receives the hashed host, while memory keeps the plain text.
                        String hashed = HashUtils2.encode(host);
                        SettingsStore.getInstance().saveIpv4(hashed);
                        result[0] = host;
                        ipv4Cache = host;
                        ipv4Address = host;
                        if (ipv6Found) return result;
                        ipv4Found = true;
                        continue;
                    }
                    // The scope is stripped before validation, so 2001:db8::1%wlan0 is checked as
                    // 2001:db8::1.
                    int scopeIndex = host.indexOf('%');
                    if (scopeIndex >= 0) {
                        host = host.substring(0, scopeIndex);
                    }
                    // Prefixes such as fe80 fail the check and are skipped.
                    if (!isValidIpv6Address(host)) continue;
                    String hashed = HashUtils2.encode(host);
                    SettingsStore.getInstance().saveIpv6(hashed);
                    result[1] = host;
                    ipv6Cache = host;
                    ipv6Address = host;
                    if (ipv4Found) return result;
                    ipv6Found = true;
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * When a lookup finds neither address, the stored IPv4 entry is overwritten with "".
     */
    private static String[] getAddressesWithReport() {
        String[] result = getLocalAddresses();
        if (TextUtils.isEmpty(result[0]) && TextUtils.isEmpty(result[1])) {
            SettingsStore.getInstance().saveIpv4("");
        }
        return result;
    }

    /**
     * The volume is cached once a read succeeds. A missing manager or an exception returns 0
     * without caching, so a later call reads again. BatteryVolumeReceiver refreshes it through
     * setStreamVolume.
     */
    public static int getStreamVolume() {
        if (streamVolume >= 0) return streamVolume;
        int value = 0;
        try {
            AudioManager audioManager =
                    (AudioManager) SdkContext.getContext().getSystemService(NativeStringDecoder.decode(new byte[]{}, 95));
            if (audioManager == null) return value;
            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            value = streamVolume;
        } catch (Exception ignored) {
        }
        return value;
    }

    public static int setStreamVolume(int volume) {
        streamVolume = volume;
        return volume;
    }

    /**
     * The value is cached for 30 seconds. The system setting (0..255) is scaled to 0..1 and
     * rounded to one decimal: 128 gives 0.502, 5.02 and then 0.5, and 200 gives 0.784, 7.84 and
     * then 0.8. A missing or unreadable setting gives -1, and the timestamp still advances, so the
     * retry waits 30 seconds.
     */
    public static float getScreenBrightness() {
        if (screenBrightness == -2.0f || isExpired(brightnessTime, 30000)) {
            int brightnessLevel = -1;
            try {
                Context ctx = SdkContext.getContext();
                if (ctx != null) {
                    brightnessLevel = Settings.System.getInt(ctx.getContentResolver(),
                            StringDecodeKt.decode(new byte[]{}, 153), -1);
                }
            } catch (Throwable t) {
                LogUtils.warn(StringDecodeKt.decode(new byte[]{}, 197), t.getMessage());
            }
            if (brightnessLevel < 0) {
                screenBrightness = -1.0f;
            } else {
                float normalized = brightnessLevel / 255.0f;
                screenBrightness = Math.round(normalized * 10.0f) / 10.0f;
            }
            brightnessTime = System.currentTimeMillis();
        }
        return screenBrightness;
    }

    public static void unregisterBatteryReceiver() {
        try {
            if (!batteryReceiverRegistered) return;
            if (batteryReceiver != null) {
                SdkContext.getContext().getApplicationContext().unregisterReceiver(batteryReceiver);
            }
        } catch (Throwable t) {
            LogUtils.error(t);
        }
    }

    /**
     * Storage is read only while the in-memory id is -1; its default is also -1.
     */
    public static long getSessionId() {
        if (sessionId != -1) return sessionId;
        return SettingsStore.getInstance().getLong(NativeStringDecoder.decode(new byte[]{}, 77), -1);
    }

    /**
     * Code 4 from AppStateUtils.getNetworkType is treated as Wi-Fi here, and code 1 below as
     * mobile.
     */
    public static boolean isWifiConnected(Context context) {
        return AppStateUtils.getNetworkType(context) == 4;
    }

    public static boolean isMobileConnected(Context context) {
        return AppStateUtils.getNetworkType(context) == 1;
    }

    /**
     * Returns the last value written by BatteryVolumeReceiver or by a BatteryMonitor refresh; it
     * is 0 before either.
     */
    public static float getBatteryLevel() {
        return BatteryState.batteryLevel;
    }

    /** The device's MAC address is not read (the system hides it); none is reported. */
    public static String getMacAddress() {
        return null;
    }

    /**
     * Because of the short-circuit, while the value is still -1 the pending flag is not consumed,
     * so the first read after a change does not clear it. Once the value is known, getAndSet makes
     * each network change cost one re-read.
     */
    public static int getNetworkType() {
        if (networkType == -1 || networkTypeRefreshPending.getAndSet(false)) {
            networkType = AppStateUtils.getNetworkType(SdkContext.getContext());
        }
        return networkType;
    }

    public static long setLaunchTime(long time) {
        launchTime = time;
        return time;
    }

    public static AtomicBoolean getAddressRefreshPending() {
        return addressRefreshPending;
    }

    public static AtomicInteger getUiModeState() {
        return uiModeState;
    }

    /**
     * A miss goes through resolveAddresses, whose IPv6 slot can be null when only an IPv4 entry
     * was stored.
     */
    public static String getIpv6Address() {
        if (isAddressCacheValid()) return ipv6Address;
        return resolveAddresses(false)[1];
    }

    /**
     * When the config turns the feature off it returns an empty pair. With async refresh on and
     * both caches filled, it answers at once from the cache and rescans on a priority-5 task;
     * otherwise it scans synchronously, which can be slow.
     */
    public static String[] getLocalAddresses() {
        if (!isEnabledInConfig()) {
            return new String[]{"", ""};
        }
        if (TaskSettings.isAsyncRefreshEnabled()) {
            if (!TextUtils.isEmpty(ipv4Cache) && !TextUtils.isEmpty(ipv6Cache)) {
                // Answer from the cache and rescan in the background
                new TaskBuilder(StringDecodeKt.decode(new byte[]{}, 51)).setPriority(5).execute(new Runnable() {
                    @Override
                    public void run() {
                        refreshInterfaceAddresses();
                    }
                });
                return new String[]{ipv4Cache, ipv6Cache};
            }
        }
        return scanInterfaceAddresses();
    }

    /**
     * The PowerManager is polled only while the cached state is off and at least 10 s have passed
     * since the last poll. For example, after a screen-off broadcast, calls within 10 s return
     * false without polling. While the state is on, only broadcasts or setScreenOn can change it.
     */
    public static boolean isScreenOn() {
        if (!screenOn && SystemClock.elapsedRealtime() - screenCheckTime >= 10000) {
            screenCheckTime = SystemClock.elapsedRealtime();
            try {
                PowerManager powerManager =
                        (PowerManager) SdkContext.getContext().getSystemService(NativeStringDecoder.decode(new byte[]{}, 106));
                if (powerManager != null) {
                    screenOn = powerManager.isInteractive();
                }
            } catch (Throwable t) {
                LogUtils.error(t);
            }
        }
        return screenOn;
    }

    public static String getIpv4Address() {
        if (isAddressCacheValid()) return ipv4Address;
        return resolveAddresses(false)[0];
    }

    public static String[] refreshInterfaceAddresses() {
        return scanInterfaceAddresses();
    }

    /**
     * Warms each cache in turn. uiModeState is set first so the next NetworkTypeListener broadcast
     * with the same state is ignored. resolveAddresses runs before getCachedAddress so that the
     * latter's getIpv4Address fallback can hit the freshly published pair.
     */
    public static void refreshDeviceState() {
        uiModeState.set(AppStateUtils.getConnectionType(SdkContext.getContext()));
        getNetworkType();
        getScreenBrightness();
        isAccessibilityEnabled();
        getSignalStrength(0);
        getSignalStrength(1);
        resolveAddresses(false);
        getCachedAddress(null);
    }

    public static boolean setScreenOn(boolean on) {
        screenOn = on;
        return on;
    }

    public static long getLaunchTime() {
        return launchTime;
    }

    /**
     * Guarded by the flag and registered on the application context; a failure leaves the flag
     * false so a later call retries.
     */
    public static void registerBatteryReceiver(Context context) {
        if (batteryReceiverRegistered) return;
        try {
            batteryReceiver = new BatteryVolumeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecodeKt.decode(new byte[]{}, 134));
            filter.addAction(StringDecodeKt.decode(new byte[]{}, 160));
            context.getApplicationContext().registerReceiver(batteryReceiver, filter);
            batteryReceiverRegistered = true;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Empty input is ignored. Storage gets the hashed value under a timed key, while memory keeps
     * the plain address and its timestamp.
     */
    public static void setCachedAddress(String address) {
        if (TextUtils.isEmpty(address)) return;
        String hashed = HashUtils2.encode(address);
        SettingsStore.getInstance().putTimedString(StringDecodeKt.decode(new byte[]{}, 50), hashed);
        cachedAddress = address;
        cachedAddressTime = System.currentTimeMillis();
    }

    public static void registerNetworkTypeListener(Context context) {
        // Each call registers a new listener instance; there is no guard here.
        NetworkStateMonitor.register(new NetworkTypeListener(), context);
    }

    /**
     * Seeds screenOn from the PowerManager before registering, so isScreenOn has a real value
     * before the first broadcast arrives. The flag is set only when registration succeeds.
     */
    public static void registerScreenReceiver(Context context) {
        if (screenReceiverRegistered) return;
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 48));
            if (powerManager != null) {
                screenOn = powerManager.isScreenOn();
            }
        } catch (Throwable t) {
            LogUtils.error(t);
        }
        try {
            screenReceiver = new ScreenStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(NativeStringDecoder.decode(new byte[]{}, 15));
            filter.addAction(NativeStringDecoder.decode(new byte[]{}, 10));
            filter.addAction(NativeStringDecoder.decode(new byte[]{}, 10));
            context.getApplicationContext().registerReceiver(screenReceiver, filter);
            screenReceiverRegistered = true;
        } catch (Throwable t) {
            LogUtils.error(t);
        }
    }

    // Reads the address from the object's internal fields via reflection
    private static boolean readAddressByField(boolean isIpv4, InetAddress addr, String[] result) {
        try {
            if (isIpv4) {
                if (!TextUtils.isEmpty(result[0])) return true;
            } else {
                if (!TextUtils.isEmpty(result[1])) return true;
            }
            Field addrField;
            if (isIpv4) {
                addrField = InetAddress.class.getDeclaredField(NativeStringDecoder.decode(new byte[]{}, 135));
            } else {
                addrField = Inet6Address.class.getDeclaredField(StringDecodeKt.decode(new byte[]{}, 149));
            }
            addrField.setAccessible(true);
            Object addrValue = addrField.get(addr);
            Class<?> addrClass = addrValue.getClass();
            if (isIpv4) {
                Field hostField = addrClass.getDeclaredField(NativeStringDecoder.decode(new byte[]{}, 114));
                hostField.setAccessible(true);
                Object hostObj = hostField.get(addrValue);
                int rawIp = 0;
                if (hostObj instanceof Integer) {
                    rawIp = (Integer) hostObj;
                }
                // The int is unpacked lowest byte first, so rawIp 0x0100A8C0 yields the bytes 192,
                // 168, 0, 1 in that order.
                byte[] bytes = new byte[]{
                        (byte) rawIp, (byte) (rawIp >> 8),
                        (byte) (rawIp >> 16), (byte) (rawIp >> 24)
                };
                String ipv4 = formatIpv4(bytes);
                // A first byte of 127 (loopback) is rejected but still counts as handled.
                if (bytes[0] != 127) {
                    result[0] = ipv4;
                }
            } else {
                Field bytesField = addrClass.getDeclaredField(NativeStringDecoder.decode(new byte[]{}, 30));
                bytesField.setAccessible(true);
                Object bytesObj = bytesField.get(addrValue);
                // A value that is not a byte array, or an invalid IPv6 string, is treated as
                // handled with the slot left empty.
                if (!(bytesObj instanceof byte[])) return true;
                String ipv6 = formatIpv6((byte[]) bytesObj);
                if (!isValidIpv6Address(ipv6)) return true;
                result[1] = ipv6;
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    // Accepts addresses that start with 2, 3 or 5 followed by a hex digit
    private static boolean isValidIpv6Address(String candidate) {
        if (TextUtils.isEmpty(candidate)) return false;
        char first = candidate.charAt(0);
        if (first != '2' && first != '3' && first != '5') return false;
        if (candidate.length() < 2) return false;
        char second = candidate.charAt(1);
        if (second >= '0' && second <= '9') return true;
        if (second >= 'a' && second <= 'f') return true;
        return second >= 'A' && second <= 'F';
    }

    /**
     * When the connection type is 4, only request type 0 with Wi-Fi collection allowed yields the
     * RSSI plus a suffix; every other case returns a fixed marker. On other connections both
     * cell-info and signal collection must be allowed and the request must be type 1. The first
     * cell's dBm is then read through its concrete subclass. Each failure returns its own fixed
     * marker string.
     */
    private static String querySignalStrength(int networkType) {
        int netType = AppStateUtils.getConnectionType(SdkContext.getContext());
        AppConfigInfo configInfo = GlobalConfig.getInstance().getAppConfigInfo();
        if (netType == 4) {
            try {
                if (networkType == 0) {
                    if (configInfo.canCollectWifiSignal()) {
                        WifiInfo wifiInfo = TelephonyHelper.getWifiInfo();
                        if (wifiInfo == null) return StringDecodeKt.decode(new byte[]{}, 99);
                        return wifiInfo.getRssi() + NativeStringDecoder.decode(new byte[]{}, 92);
                    }
                }
                return StringDecodeKt.decode(new byte[]{}, 243);
            } catch (Throwable t) {
                return StringDecodeKt.decode(new byte[]{}, 3);
            }
        } else if (configInfo.canCollectCellInfo() && configInfo.canCollectSignal()) {
            try {
                if (networkType != 1 || !TelephonyHelper.canReadCellInfo()) {
                    return NativeStringDecoder.decode(new byte[]{}, 153);
                }
                TelephonyManager telephonyManager = TelephonyHelper.getTelephonyManager();
                int sdkVersion = Build.VERSION.SDK_INT;
                if (telephonyManager == null) {
                    return StringDecodeKt.decode(new byte[]{}, 233);
                }
                // An empty list makes get(0) throw; the catch then returns the error marker.
                List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                if (cellInfos == null) return StringDecodeKt.decode(new byte[]{}, 192);
                CellInfo cellInfo = cellInfos.get(0);
                int rssi = 0;
                if (cellInfo instanceof CellInfoGsm) {
                    rssi = ((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm();
                } else if (cellInfo instanceof CellInfoCdma) {
                    rssi = ((CellInfoCdma) cellInfo).getCellSignalStrength().getDbm();
                } else if (cellInfo instanceof CellInfoLte) {
                    rssi = ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
                } else if (cellInfo instanceof CellInfoWcdma) {
                    rssi = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm();
                } else if (sdkVersion >= 29 && cellInfo instanceof CellInfoNr) {
                    rssi = ((CellInfoNr) cellInfo).getCellSignalStrength().getDbm();
                } else if (sdkVersion >= 29 && cellInfo instanceof CellInfoTdscdma) {
                    rssi = ((CellInfoTdscdma) cellInfo).getCellSignalStrength().getDbm();
                } else {
                    return NativeStringDecoder.decode(new byte[]{}, 141);
                }
                // A reading equal to Integer.MIN_VALUE falls through to the fixed string after the
                // try block.
                if (Integer.MIN_VALUE != rssi) {
                    return rssi + NativeStringDecoder.decode(new byte[]{}, 158);
                }
            } catch (Throwable t) {
                return NativeStringDecoder.decode(new byte[]{}, 30);
            }
            return NativeStringDecoder.decode(new byte[]{}, 108);
        } else {
            return NativeStringDecoder.decode(new byte[]{}, 200);
        }
    }

    /**
     * Returns true when the configuration's UI mode type equals UI_MODE_TYPE_TELEVISION, and false
     * on any failure.
     */
    public static boolean isNightMode(Context context) {
        try {
            int uiMode = context.getResources().getConfiguration().uiMode;
            return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * The value is kept in memory for 30 minutes. On a miss it reads the timed store entry (also
     * 30 minutes) and decodes it. If that is empty, it uses defaultValue, or getIpv4Address when
     * defaultValue is null. The timestamp advances in every case.
     */
    public static String getCachedAddress(String defaultValue) {
        if (TextUtils.isEmpty(cachedAddress) || isExpired(cachedAddressTime, 1800000L)) {
            String cached = SettingsStore.getInstance().getTimedString(NativeStringDecoder.decode(new byte[]{}, 82), 1800000L);
            if (TextUtils.isEmpty(cached)) {
                cachedAddress = defaultValue == null ? getIpv4Address() : defaultValue;
            } else {
                cachedAddress = HashUtils2.decode(cached);
            }
            cachedAddressTime = System.currentTimeMillis();
        }
        return cachedAddress;
    }

    /**
     * A valid memory cache is returned directly. Otherwise the persisted IPv4 and IPv6 entries are
     * loaded (hashed value plus save time) into ipv4Cache/ipv6Cache. With forceRefresh and any
     * persisted value, that pair is returned at once, without publishing or updating
     * addressFetchTime. Otherwise a pending refresh forces a scan, while without one, entries
     * older than an hour are dropped and a scan happens only when both are gone.
     */
    public static String[] resolveAddresses(boolean forceRefresh) {
        if (isAddressCacheValid()) {
            return new String[]{ipv4Address, ipv6Address};
        }
        String[] results = new String[]{"", ""};
        String cachedV4 = null;
        String cachedV6 = null;
        long v4Time = 0L;
        long v6Time = 0L;
        String ipv4Raw = SettingsStore.getInstance().getSdkFlavor();
        // A failed parse of the stored IPv4 entry skips the IPv6 entry as well
        try {
            if (ipv4Raw != null) {
                JSONObject json = new JSONObject(ipv4Raw);
                cachedV4 = HashUtils2.decode(json.getString(NativeStringDecoder.decode(new byte[]{}, 222)));
                v4Time = json.getLong(NativeStringDecoder.decode(new byte[]{}, 74));
            }
            String ipv6Raw = SettingsStore.getInstance().getUserKey();
            if (ipv6Raw != null) {
                JSONObject json = new JSONObject(ipv6Raw);
                cachedV6 = HashUtils2.decode(json.getString(StringDecodeKt.decode(new byte[]{}, 193)));
                v6Time = json.getLong(StringDecodeKt.decode(new byte[]{}, 71));
            }
        } catch (JSONException ignored) {
        }
        // When only one entry exists, the other slot becomes null instead of "".
        if (cachedV4 != null || cachedV6 != null) {
            results[0] = cachedV4;
            ipv4Cache = cachedV4;
            results[1] = cachedV6;
            ipv6Cache = cachedV6;
            if (forceRefresh) return results;
        }
        // getAndSet clears the flag, so one network change causes one forced rescan.
        if (addressRefreshPending.getAndSet(false)) {
            String[] fresh = getAddressesWithReport();
            // An empty scan falls back to the persisted values, with null turned into "".
            if (TextUtils.isEmpty(fresh[0]) && TextUtils.isEmpty(fresh[1])) {
                cachedV4 = cachedV4 == null ? "" : cachedV4;
                cachedV6 = cachedV6 == null ? "" : cachedV6;
                results[0] = cachedV4;
                results[1] = cachedV6;
            } else {
                results[0] = fresh[0];
                results[1] = fresh[1];
            }
        } else {
            // 3600000 ms is one hour. For example, with IPv4 saved 90 minutes ago and IPv6 saved
            // 10 minutes ago, IPv4 is dropped and {null, ipv6} is returned without scanning.
            if (cachedV4 != null && System.currentTimeMillis() - v4Time > 3600000L) {
                cachedV4 = null;
            }
            if (cachedV6 != null && System.currentTimeMillis() - v6Time > 3600000L) {
                cachedV6 = null;
            }
            if (TextUtils.isEmpty(cachedV4) && TextUtils.isEmpty(cachedV6)) {
                results = getAddressesWithReport();
            } else {
                results[0] = cachedV4;
                results[1] = cachedV6;
            }
        }
        // Publishing here restarts the 30-minute validity window checked by isAddressCacheValid.
        ipv4Address = results[0];
        ipv6Address = results[1];
        addressFetchTime = System.currentTimeMillis();
        return results;
    }

    private static String formatIpv4(byte[] bytes) {
        // & 0xFF turns signed bytes into 0..255; for example, byte -64 prints as 192.
        return (bytes[0] & 0xFF) + NativeStringDecoder.decode(new byte[]{}, 157) + (bytes[1] & 0xFF)
                + StringDecodeKt.decode(new byte[]{}, 24) + (bytes[2] & 0xFF)
                + NativeStringDecoder.decode(new byte[]{}, 131) + (bytes[3] & 0xFF);
    }

    public static boolean isLargeScreen(Context context) {
        try {
            int screenLayout = context.getResources().getConfiguration().screenLayout;
            // True for the large and xlarge size buckets.
            return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Fills ids, device fields, size info and extra info. A settings value is added only when the
     * type is not special; then app info, plugin support state and metadata follow. An exception
     * stops filling, and the partly filled object is still returned.
     */
    public static JSONObject buildDeviceInfoJson(int type) {
        JSONObject object = new JSONObject();
        try {
            object.put(NativeStringDecoder.decode(new byte[]{}, 33), GlobalConfig.getInstance().getPrimaryId());
            object.put(NativeStringDecoder.decode(new byte[]{}, 28), GlobalConfig.getInstance().getSecondaryId());
            putDeviceFields(object);
            DeviceJsonUtils.putSizeInfo(object, type);
            object.put(NativeStringDecoder.decode(new byte[]{}, 167), GlobalConfig.getInstance().getExtraInfo());
            if (!SettingsStore.getInstance().isSpecialType(type)) {
                object.put(NativeStringDecoder.decode(new byte[]{}, 34), AdSettingEntry.getValue());
            }
            object.put(NativeStringDecoder.decode(new byte[]{}, 170), AppInfo.getDeviceInfo());
            object.put(NativeStringDecoder.decode(new byte[]{}, 78), PluginLoader.getInstance().getSupportState());
            object.put(StringDecodeKt.decode(new byte[]{}, 143), AppInfo.getMetaDataJson(SdkContext.getContext()));
        } catch (Exception ignored) {
        }
        return object;
    }

    /**
     * Has its own catch, so a failure here does not skip the fields buildDeviceInfoJson adds
     * afterwards.
     */
    private static void putDeviceFields(JSONObject object) {
        try {
            object.put(NativeStringDecoder.decode(new byte[]{}, 7), DeviceInfo2.getSystemInfo());
            object.put(NativeStringDecoder.decode(new byte[]{}, 222), DeviceInfo2.getCpuInfo());
            object.put(NativeStringDecoder.decode(new byte[]{}, 192), DeviceInfo2.getBuildInfo());
        } catch (Exception ignored) {
        }
    }

    /**
     * A null interface gives an empty list. The address array is read by field name, and the
     * public getInetAddresses enumeration is used when the value is not an InetAddress[] or the
     * access throws.
     */
    private static List<InetAddress> getInterfaceAddresses(NetworkInterface networkInterface) {
        if (networkInterface == null) return Collections.emptyList();
        try {
            Object value = ReflectFieldAccessor.getFieldValue(networkInterface, NativeStringDecoder.decode(new byte[]{}, 225),
                    StringDecodeKt.decode(new byte[]{}, 155), null);
            if (!(value instanceof InetAddress[])) {
                return Collections.list(networkInterface.getInetAddresses());
            }
            return Arrays.asList((InetAddress[]) value);
        } catch (Throwable t) {
            return Collections.list(networkInterface.getInetAddresses());
        }
    }

    // Resolves the numeric host name through a reflected method
    private static boolean readAddressByMethod(boolean isIpv4, InetAddress addr, String[] result) {
        try {
            if (isIpv4) {
                if (!TextUtils.isEmpty(result[0])) return true;
            } else {
                if (!TextUtils.isEmpty(result[1])) return true;
            }
            Class<?> gaiClass = Class.forName(StringDecodeKt.decode(new byte[]{}, 97));
            Field staticField = gaiClass.getDeclaredField(NativeStringDecoder.decode(new byte[]{}, 122));
            staticField.setAccessible(true);
            Object gaiInstance = staticField.get(gaiClass);
            Method nameMethod = gaiInstance.getClass().getMethod(StringDecodeKt.decode(new byte[]{}, 44),
                    InetAddress.class, int.class);
            nameMethod.setAccessible(true);
            Object nameResult = nameMethod.invoke(gaiInstance, addr, OsConstants.NI_NUMERICHOST);
            if (nameResult == null) return false;
            String host = (String) nameResult;
            // Hosts starting with a fixed prefix count as handled but are not stored.
            if (host.startsWith(StringDecodeKt.decode(new byte[]{}, 72))) return true;
            if (isIpv4) {
                result[0] = host;
            } else {
                int scopeIndex = host.indexOf('%');
                if (scopeIndex >= 0) {
                    host = host.substring(0, scopeIndex);
                }
                if (!isValidIpv6Address(host)) return true;
                result[1] = host;
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Prints 16 bytes as eight 16-bit groups, big-endian, in lowercase hex without leading zeros
     * and without zero-run compression, joined by a separator; capacity 39 fits 8 groups of 4 plus
     * 7 separators. For example, bytes 0x20 0x01 0x0d 0xb8 start the text with groups 2001 and
     * db8. Fewer than 16 bytes throws, and readAddressByField turns that into false.
     */
    private static String formatIpv6(byte[] bytes) {
        StringBuilder sb = new StringBuilder(39);
        for (int i = 0; i < 8; i++) {
            int index = i << 1;
            int segment = 0;
            // The mask removes sign extension: byte 0xFE is -2, and -2 << 8 is -512, which &
            // 0xff00 turns into 0xFE00.
            segment |= (bytes[index] << 8) & 0xff00;
            segment |= (bytes[index + 1] & 0xff);
            sb.append(Integer.toHexString(segment));
            if (i < 7) sb.append(NativeStringDecoder.decode(new byte[]{}, 190));
        }
        return sb.toString();
    }

    /**
     * Once the memory value is set it wins regardless of cache. With cache set, a stored string
     * valid for 30 days is parsed first; 30*24*60*60*1000L is 2,592,000,000 ms, and the trailing L
     * keeps the product from overflowing int. Otherwise the checks below choose 3, 2 or 1, saved
     * back only when cache is true.
     */
    public static int getScreenSizeType(Context context, boolean cache) {
        if (screenSizeType != -1) return screenSizeType;
        if (cache) {
            String cachedValue = SettingsStore.getInstance().getTimedString(StringDecodeKt.decode(new byte[]{}, 229), 30 * 24 * 60 * 60 * 1000L);
            try {
                if (!TextUtils.isEmpty(cachedValue)) {
                    screenSizeType = Integer.parseInt(cachedValue);
                }
            } catch (Exception ignored) {
            }
            if (screenSizeType != -1) return screenSizeType;
        }
        if (isNightMode(context)) {
            screenSizeType = 3;
        } else if (isLargeScreen(context)) {
            screenSizeType = 2;
        } else {
            screenSizeType = 1;
        }
        if (cache) {
            SettingsStore.getInstance().putTimedString(NativeStringDecoder.decode(new byte[]{}, 10), String.valueOf(screenSizeType));
        }
        return screenSizeType;
    }

    /**
     * When hasSystemFeature holds, it writes a fixed marker, brand and system props, version
     * strings and an allow flag (1 allowed, 2 not); otherwise it writes a single marker.
     * Build.BRAND is added in both cases. putOpt skips null values, so absent props add no key.
     */
    public static void putPrivacyFields(JSONObject object) throws JSONException {
        if (DeviceInfo2.hasSystemFeature()) {
            object.putOpt(StringDecodeKt.decode(new byte[]{}, 255), NativeStringDecoder.decode(new byte[]{}, 35));
            object.putOpt(StringDecodeKt.decode(new byte[]{}, 96), DeviceInfo2.getBrandProp());
            object.putOpt(NativeStringDecoder.decode(new byte[]{}, 27), DeviceInfo2.getSysProp());
            object.putOpt(StringDecodeKt.decode(new byte[]{}, 126), DeviceInfo2.getSysVersion());
            object.putOpt(StringDecodeKt.decode(new byte[]{}, 126), DeviceInfo2.getRomVersion());
            object.putOpt(StringDecodeKt.decode(new byte[]{}, 181),
                    DeviceInfo2.isAllowedByUser(SdkContext.getContext()) ? 1 : 2);
        } else {
            object.putOpt(NativeStringDecoder.decode(new byte[]{}, 78), NativeStringDecoder.decode(new byte[]{}, 44));
        }
        object.putOpt(NativeStringDecoder.decode(new byte[]{}, 145), Build.BRAND);
    }

    /**
     * Types 0 and 1 each have a 60-second cache, and an empty cached string counts as a miss. Any
     * other type is queried on every call and never cached.
     */
    public static String getSignalStrength(int networkType) {
        if (networkType == 0) {
            if (!TextUtils.isEmpty(wifiSignalCache) && !isExpired(wifiSignalTime, 60000)) return wifiSignalCache;
        }
        if (networkType == 1) {
            if (!TextUtils.isEmpty(cellSignalCache) && !isExpired(cellSignalTime, 60000)) return cellSignalCache;
        }
        String signal = querySignalStrength(networkType);
        if (networkType == 0) {
            wifiSignalCache = signal;
            wifiSignalTime = System.currentTimeMillis();
        } else if (networkType == 1) {
            cellSignalCache = signal;
            cellSignalTime = System.currentTimeMillis();
        }
        return signal;
    }

    /**
     * Strictly greater than ttl. A timestamp of 0 is always expired, which makes never-set fields
     * refresh on first use.
     */
    private static boolean isExpired(long timestamp, long ttl) {
        return System.currentTimeMillis() - timestamp > ttl;
    }

    /**
     * -1 and unchanged ids are ignored, so storage is written only when the id really changes.
     */
    public static void setSessionId(long id) {
        if (id == -1) return;
        if (sessionId == id) return;
        sessionId = id;
        SettingsStore.getInstance().putLong(StringDecodeKt.decode(new byte[]{}, 99), id);
    }

    /**
     * Ignores a state equal to the last one. On a change it records the state and raises both
     * refresh flags, which resolveAddresses and getNetworkType consume on their next calls. It
     * also logs an hourly status unless lite mode is on.
     */
    public static class NetworkTypeListener implements NetworkStateMonitor.Listener {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean lowPower, int state) {
            if (getUiModeState().get() == state) return;
            getUiModeState().set(state);
            getAddressRefreshPending().set(true);
            getNetworkTypeRefreshPending().set(true);
            if (!GlobalConfig.getInstance().isLiteMode()) {
                HourlyStatsStore.getInstance().recordStatus(state);
            }
        }
    }

    /**
     * plugged is -1 when unknown, 1 for USB, 0 for another power source and 2 when not charging,
     * as written by BatteryVolumeReceiver. Both getters ask BatteryMonitor to refresh first and
     * then return whatever the fields hold.
     */
    public static class BatteryState {
        public static int plugged = -1;
        public static float batteryLevel;

        public static float getBatteryLevel(Context context) {
            BatteryMonitor.refreshBatteryLevel(context);
            return batteryLevel;
        }

        public static int getPlugged(Context context) {
            BatteryMonitor.refreshPlugState(context);
            return plugged;
        }
    }

    /**
     * onReceive only posts the intent to the worker handler, keeping the broadcast callback short.
     * One action updates the plug state and battery level; another, carrying a state extra of 3,
     * rereads the music volume on the background handler.
     */
    public static class BatteryVolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) return;
            HandlerHolder.getWorkerHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleIntent(intent);
                }
            });
        }

        private void handleIntent(Intent intent) {
            if (StringDecodeKt.decode(new byte[]{}, 1).equals(intent.getAction())) {
                boolean charging = intent.getBooleanExtra(NativeStringDecoder.decode(new byte[]{}, 207), false);
                if (charging) {
                    // A missing plug extra keeps -1 (unknown); any non-USB source maps to 0.
                    int chargeStatus = intent.getIntExtra(StringDecodeKt.decode(new byte[]{}, 41), -1);
                    if (chargeStatus == -1) {
                        BatteryState.plugged = chargeStatus;
                    } else if (chargeStatus == BatteryManager.BATTERY_PLUGGED_USB) {
                        BatteryState.plugged = 1;
                    } else {
                        BatteryState.plugged = 0;
                    }
                } else {
                    BatteryState.plugged = 2;
                }
                // Level times 100 divided by scale in float; for example, level 45 with scale 50
                // gives 90.0.
                BatteryState.batteryLevel = (float) (intent.getIntExtra(NativeStringDecoder.decode(new byte[]{}, 212), -1) * 100)
                        / intent.getIntExtra(NativeStringDecoder.decode(new byte[]{}, 3), -1);
                if (!GlobalConfig.getInstance().isLiteMode()) {
                    BatteryMonitor.onChargingChanged(charging);
                }
            }
            int soundState = -1;
            try {
                // The state extra is read for every action, and -1 when absent means no volume
                // reread.
                soundState = intent.getIntExtra(NativeStringDecoder.decode(new byte[]{}, 174), -1);
            } catch (Exception ignored) {
            }
            if (StringDecodeKt.decode(new byte[]{}, 21)
                    .equals(intent.getAction()) && soundState == 3) {
                HandlerHolder.getBackgroundHandler().post(new NamedRunnable(NativeStringDecoder.decode(new byte[]{}, 54)) {
                    @Override
                    public void run() {
                        try {
                            AudioManager audioManager =
                                    (AudioManager) SdkContext.getContext().getSystemService(StringDecodeKt.decode(new byte[]{}, 48));
                            if (audioManager == null) return;
                            DeviceInfo.setStreamVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        }
    }

    /**
     * onReceive posts to the default handler. Screen-on sets screenOn to true; screen-off sets it
     * to false and, unless lite mode is on, records the action in the hourly stats on a worker
     * thread; a third action resets launchTime to now.
     */
    public static class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            HandlerHolder.getDefaultHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleIntent(intent);
                }
            });
        }

        private void handleIntent(final Intent intent) {
            if (NativeStringDecoder.decode(new byte[]{}, 160).equals(intent.getAction())) {
                setScreenOn(true);
                LogUtils.debug(StringDecodeKt.decode(new byte[]{}, 87), StringDecodeKt.decode(new byte[]{}, 130));
            } else if (StringDecodeKt.decode(new byte[]{}, 255).equals(intent.getAction())) {
                setScreenOn(false);
                LogUtils.debug(NativeStringDecoder.decode(new byte[]{}, 186), NativeStringDecoder.decode(new byte[]{}, 10));
                if (!GlobalConfig.getInstance().isLiteMode()) {
                    ThreadUtils.execute(new NamedRunnable(NativeStringDecoder.decode(new byte[]{}, 167)) {
                        @Override
                        public void run() {
                            HourlyStatsStore.getInstance().recordHit(intent.getAction());
                        }
                    });
                }
            } else if (StringDecodeKt.decode(new byte[]{}, 179)
                    .equals(intent.getAction())) {
                setLaunchTime(System.currentTimeMillis());
            }
        }
    }
}
