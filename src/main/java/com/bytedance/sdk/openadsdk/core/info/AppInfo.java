/*
 * Static getters that gather app and environment details: app id, channel, fixed platform and
 * package-type strings, version strings, network state, target SDK, app label and a JSON of
 * selected manifest meta-data. Channel, app name and meta-data JSON are kept in static fields and
 * returned directly once set; app name and meta-data are volatile, channel is not. getChannel
 * tries the in-memory value, then a timed entry in SettingsStore, then ChannelReader, and stores a
 * freshly read channel only if it passes isRealChannel, upper-cased.
 */
package com.bytedance.sdk.openadsdk.core.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.ChannelReader;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Locale;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AppInfo {

    private static volatile String appName;
    private static volatile String metaDataJson;
    private static String channel;

    /**
     * 获取 AppId
     */
    public static String getAppId() {
        return GlobalConfig.getInstance().getAppIdValue();
    }

    /**
     * 读取渠道。
     */
    @HungeonFlag
    public static String getChannel() {
        // Stays empty unless a freshly read channel passes isRealChannel; cached or stored values
        // return earlier, and an exception returns whatever ch holds.
        String ch = "";
        try {
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }

            // 读取全局缓存渠道
            channel = SettingsStore.getInstance().getStringIfFresh(NativeStringDecoder.decodeString(new byte[0],210), 2592000000L);
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }

            // 从系统中实时读取渠道
            channel = ChannelReader.readChannel(AppContext.getContext());
            if (isRealChannel(channel)) {
                // Upper-cased with the default locale before being stored and returned.
                channel = channel.toUpperCase(Locale.getDefault());
                SettingsStore.getInstance().putTimedString(StringDecodeKt.decodeString(new byte[0],148), channel);
                ch = channel;
            }
        } catch (Exception ignore) {
            // ignore
        }
        return ch;
    }

    /**
     * 获取平台
     */
    public static String getPlatform() {
        return StringDecodeKt.decodeString(new byte[0],48);
    }

    /**
     * 获取设备信息
     */
    public static String getDeviceInfo() {
        return AdRouteUtils.getCachedVersionName();
    }

    /**
     * 获取应用包类型
     */
    public static String getAppPackageType() {
        return NativeStringDecoder.decodeString(new byte[0],156);
    }

    /**
     * 获取 SDK 版本
     */
    public static String getSdkVersion() {
        return DeviceInfo2.getVersion();
    }

    /**
     * 获取应用版本
     */
    public static String getAppVersion() {
        return StringDecodeKt.decodeString(new byte[0],59);
    }

    /**
     * 获取网络状态
     */
    public static String getNetworkState() {
        return String.valueOf(AppStateUtils.getNetworkState(AppContext.getContext()));
    }

    /**
     * 获取目标 SDK 版本
     * 注意：外部需要传入 Context 对象，否则该函数无效
     */
    public static int getTargetSdkVersion(Context context) {
        // Stays 0 when the package lookup fails, so callers get 0 rather than an exception.
        int targetSdkVersion = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.printException(e);
        }
        return targetSdkVersion;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        // Concurrent first calls may each query PackageManager; volatile makes the stored label
        // visible to later callers.
        if (appName != null) {
            return appName;
        }
        try {
            ApplicationInfo applicationInfo;
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any failure, including a label that is not a String, is swallowed and appName stays
            // null, so the next call retries.
            appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
        }
        return appName;
    }

    /**
     * 获取 MetaData 的内容。
     */
    public static String getMetaDataJson(Context context) {
        try {
            // When an earlier build threw, the field is still null and the query repeats.
            if (metaDataJson != null) {
                return metaDataJson;
            }
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                // Returned without caching, so the next call queries again.
                return "";
            }
            JSONObject results = new JSONObject();
            Bundle metaData = applicationInfo.metaData;
            // Only keys whose lower-cased form contains the decoded marker are copied, each value
            // as its toString or "" for null; with no meta-data the result is {}.
            if (metaData != null && metaData.keySet() != null) {
                for (String s : metaData.keySet()) {
                    if (s != null && s.toLowerCase().contains(NativeStringDecoder.decodeString(new byte[0],0))) {
                        Object o = metaData.get(s);
                        results.putOpt(s, (o != null) ? o.toString() : "");
                    }
                }
            }
            metaDataJson = results.toString();
        } catch (Throwable e) {
            LogUtils.logError(NativeStringDecoder.decodeString(new byte[0],66), e);
        }
        // Null if the first build threw before assignment.
        return metaDataJson;
    }

    /**
     * 当前获取的渠道是否是真实的渠道。
     */
    private static boolean isRealChannel(String ch) {
        if (TextUtils.isEmpty(ch)) {
            return false;
        }
        // Needs at least 20 parts after splitting; then any part that differs from the decoded
        // filler string makes it real, so a channel made only of that filler is rejected.
        String[] split = ch.split(StringDecodeKt.decodeString(new byte[0],160));
        if (split == null || split.length < 20) {
            return false;
        }
        for (String s : split) {
            if (!StringDecodeKt.decodeString(new byte[0],149).equals(s)) {
                return true;
            }
        }
        return false;
    }

}
