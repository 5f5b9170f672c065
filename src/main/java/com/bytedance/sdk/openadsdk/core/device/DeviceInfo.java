/*
 * Gathers device facts once per process: an IPv6 link-local address, the boot time, total storage,
 * total memory, the install times of a fixed set of packages, and ad event data. They are cached
 * in fields, and fillReportInfo later copies them into a caller's JSON object. The query methods
 * both return their values and write the fields, and init relies only on the fields. init and
 * fillReportInfo both do nothing when settings turn device info off. The fields start empty, so a
 * report made before init succeeds carries empty strings and an empty array.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdEventData;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoConfig;
import com.bytedance.sdk.openadsdk.core.device2.EnvironmentReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Eager singleton; the private constructor keeps getInstance the only way in.
     */
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * Becomes true only when every query and the ad data lookup finish without throwing, so a
     * failure makes the next init retry everything; it is also reset when device info is turned
     * off.
     */
    private boolean initialized;

    private AdEventData extraInfo;

    private String ipv6Address = "";

    private String totalStorage = "";

    private String totalMemory = "";

    private String bootTime = "";

    private JSONArray installedApps = new JSONArray();

    private DeviceInfo() {
    }

    /**
     * No try here: a StatFs failure propagates to init's catch, skipping the memory, apps and ad
     * data steps and leaving initialized false.
     */
    private Long queryTotalStorage() {
        String path = Environment.getExternalStorageDirectory().getPath();
        long blockCountLong = new StatFs(path).getTotalBytes();
        totalStorage = String.valueOf(blockCountLong);
        return blockCountLong;
    }

    // Wall-clock time at which the device booted.
    private Long queryBootTime() {
        // Derived, not read: with currentTimeMillis 1,000,000 and elapsedRealtime 400,000 the boot
        // time is 600,000, and it shifts if the wall clock is changed.
        long time = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        bootTime = String.valueOf(time);
        return time;
    }

    // Link-local IPv6 address of the looked-up network interface.
    private String queryIpv6Address() {
        // Returns before touching ipv6Address, so the field keeps its previous value, empty by
        // default.
        if (!DeviceInfoConfig.isEnabledInConfig()) {
            return null;
        }
        String ip = null;
        try {
            // getByName returns null when no interface has this decoded name, which leaves ip
            // null.
            NetworkInterface networkInterface = NetworkInterface.getByName(StringDecodeKt.decodeString(new byte[0], 100));
            if (networkInterface != null) {
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                if (inetAddresses != null) {
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        boolean isIpv6 = inetAddress instanceof Inet6Address;
                        // The loop does not break, so when several addresses match, the last one
                        // wins.
                        if (isIpv6 && inetAddress.isLinkLocalAddress()) {
                            String currentIp = inetAddress.getHostAddress();
                            if (currentIp != null && currentIp.startsWith(NativeStringDecoder.decodeString(new byte[0], 108))) {
                                ip = currentIp;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        // Null or no match is stored as an empty string, while the return value stays null.
        ipv6Address = TextUtils.isEmpty(ip) ? "" : ip;
        return ip;
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Checked on every call, so turning the setting off and on again forces a fresh
        // collection.
        if (!SdkContext.getSettings().isDeviceInfoEnabled()) {
            initialized = false;
            return;
        }
        // Once collected, values are never re-queried; they stay as cached for the life of the
        // instance.
        if (initialized) {
            return;
        }
        try {
            queryIpv6Address();
            queryBootTime();
            queryTotalStorage();
            queryMemoryInfo(context);
            queryInstalledApps(context);
            // Overwrites any value given earlier through setExtraInfo.
            extraInfo = EnvironmentReporter.getAdInfo();
            initialized = true;
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Each probed package that is not installed makes getPackageInfo throw, and the inner catch
     * just leaves that entry out; HashMap iteration means the array order is not fixed.
     */
    private JSONArray queryInstalledApps(Context context) {
        JSONArray appList = new JSONArray();
        try {
            Map<String, String> packageLabels = new HashMap<>();
            packageLabels.put(StringDecodeKt.decodeString(new byte[0], 239), NativeStringDecoder.decodeString(new byte[0], 129));
            packageLabels.put(NativeStringDecoder.decodeString(new byte[0], 32), NativeStringDecoder.decodeString(new byte[0], 198));
            packageLabels.put(StringDecodeKt.decodeString(new byte[0], 212), StringDecodeKt.decodeString(new byte[0], 63));
            packageLabels.put(NativeStringDecoder.decodeString(new byte[0], 226), StringDecodeKt.decodeString(new byte[0], 239));
            packageLabels.put(NativeStringDecoder.decodeString(new byte[0], 24), NativeStringDecoder.decodeString(new byte[0], 104));

            PackageManager packageManager = context.getPackageManager();
            for (Map.Entry<String, String> entry : packageLabels.entrySet()) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(entry.getKey(), 0);
                    long firstInstallTime = packageInfo.firstInstallTime;
                    JSONObject appJson = new JSONObject();
                    appJson.put(NativeStringDecoder.decodeString(new byte[0], 40), entry.getValue());
                    appJson.put(StringDecodeKt.decodeString(new byte[]{73, 119, 61, 61, 10}, 189), firstInstallTime);
                    // Only entries whose label equals one of these two decoded values also get a
                    // last-update time.
                    if (TextUtils.equals(entry.getValue(), NativeStringDecoder.decodeString(new byte[0], 90))
                            || TextUtils.equals(entry.getValue(), NativeStringDecoder.decodeString(new byte[0], 49))) {
                        long lastUpdateTime = packageInfo.lastUpdateTime;
                        appJson.put(StringDecodeKt.decodeString(new byte[]{88, 119, 61, 61, 10}, 13), lastUpdateTime);
                    }
                    appList.put(appJson);
                } catch (Throwable ignored) {
                }
            }
            // The field is replaced only after the loop finishes; on an outer failure the old
            // field stays.
            installedApps = appList;
        } catch (Throwable ignored) {
        }
        return appList;
    }

    private ActivityManager.MemoryInfo queryMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // The cast assumes the decoded service name yields an ActivityManager; a null service
        // throws on the next line, which init catches.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecodeKt.decodeString(new byte[0], 0));
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, kept as a decimal string.
        totalMemory = String.valueOf(memoryInfo.totalMem);
        return memoryInfo;
    }

    /**
     * Passing null drops the ad data section from later reports.
     */
    public void setExtraInfo(AdEventData adEventData) {
        extraInfo = adEventData;
    }

    /**
     * Never calls init itself; it only copies whatever the fields hold now.
     */
    public void fillReportInfo(JSONObject jSONObject) {
        if (!SdkContext.getSettings().isDeviceInfoEnabled()) {
            return;
        }
        try {
            AdEventData adEventData = extraInfo;
            if (adEventData != null) {
                JSONObject adInfo = adEventData.toJson();
                // The zero entry is added to the fresh JSON from toJson before nesting it, and the
                // section is written only when ad data exists.
                adInfo.put(NativeStringDecoder.decodeString(new byte[0], 106), 0);
                jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 206), adInfo);
            }
            // Numbers go in as strings; every value is empty if it was never collected.
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 168), this.bootTime);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 148), this.totalMemory);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 131), this.totalStorage);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 23), this.ipv6Address);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 36), this.installedApps);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
