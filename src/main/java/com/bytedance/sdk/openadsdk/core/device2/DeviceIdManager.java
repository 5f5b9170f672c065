/*
 * Resolves and persists a device identifier and builds small JSON descriptions of identifier
 * records. getDeviceId checks sources in a fixed order: the in-memory id, a memory copy of the
 * stored id, the persisted entry in SettingsStore, and finally the app config. setDeviceId and the
 * config path both write the id and its hash through update. getIdentifier and getExtraJson turn a
 * ConfigInfo into a string, falling back to fixed strings for two special types or when the source
 * record is empty. createRecord and buildPayload stamp a value with the version code found by
 * getVersionCode.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo;
import com.bytedance.sdk.openadsdk.token.TokenManager;
import com.bytedance.sdk.openadsdk.tools.IdCache;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Set only by setDeviceId; while it is false, getDeviceId still consults the app config each
     * time it reaches that step.
     */
    private static volatile boolean initialized = false;

    /**
     * Memory copy of the id read back from SettingsStore; once it is filled, getDeviceId(true)
     * returns it without rereading storage.
     */
    private static volatile String cachedDeviceId = "";

    /**
     * The id set directly or taken from the app config; once it is non-empty, getDeviceId returns
     * it first, ahead of any stored copy.
     */
    private static volatile String deviceId = "";

    /**
     * Returns null for a null info and a fixed string for each of two matched types. Otherwise it
     * returns the source record's value when that is non-empty, and another fixed string when it
     * is not.
     */
    public static String getIdentifier(ConfigInfo info) {
        if (info != null) {
            String type = info.getType();
            if (TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 250))) {
                return NativeStringDecoder.decodeString(new byte[]{}, 105);
            }
            if (TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 43))) {
                return StringDecodeKt.decodeString(new byte[]{}, 227);
            }
            com.bytedance.embedapplog.cy.vf idInfo = info.getSource();
            if (idInfo != null && !TextUtils.isEmpty(idInfo.vf)) {
                return idInfo.vf;
            }
            return NativeStringDecoder.decodeString(new byte[]{}, 193);
        }
        return null;
    }

    /**
     * Mirrors getIdentifier but returns the source record serialized by toJson; unlike
     * getIdentifier, a null info yields a fixed string rather than null.
     */
    public static String getExtraJson(ConfigInfo info) {
        if (info != null) {
            String type = info.getType();
            if (TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 199))) {
                return NativeStringDecoder.decodeString(new byte[]{}, 5);
            }
            if (TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 193))) {
                return NativeStringDecoder.decodeString(new byte[]{}, 20);
            }
            com.bytedance.embedapplog.cy.vf idInfo = info.getSource();
            if (idInfo != null && !TextUtils.isEmpty(idInfo.vf)) {
                JSONObject root = toJson(idInfo);
                if (root != null) {
                    return root.toString();
                }
            }

            return StringDecodeKt.decodeString(new byte[]{}, 213);
        }

        return StringDecodeKt.decodeString(new byte[]{}, 120);
    }

    /**
     * Persists the current id and its HashUtils2 encoding under two keys; an empty id writes
     * nothing, so an empty value never overwrites what is stored.
     */
    private static void update() {
        if (!TextUtils.isEmpty(deviceId)) {
            String hash = HashUtils2.encode(deviceId);
            SettingsStore.getInstance().putTimedString(StringDecodeKt.decodeString(new byte[]{}, 85), deviceId);
            SettingsStore.getInstance().putTimedString(NativeStringDecoder.decodeString(new byte[]{}, 164), hash);
        }
    }

    /**
     * Empty input is ignored and earlier state stays untouched; an exception from the cache or
     * store is swallowed, possibly after the fields have already changed.
     */
    public static void setDeviceId(String deviceUuid) {
        try {
            if (!TextUtils.isEmpty(deviceUuid)) {
                // Marking initialized first makes getDeviceId skip its config-refresh step from
                // now on.
                initialized = true;
                deviceId = deviceUuid;
                IdCache.put(7, deviceId == null ? "" : deviceId);
                update();
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Hands the same config to the token provider and then to the live-ad registration, in that
     * order.
     */
    public static void reportRequest(ConfigInfo info) {
        TokenManager.setProvider(info);
        LiveAdManager.getInstance().register(info);
    }

    /**
     * Returns null for a null record, for an empty value, and when JSONObject rejects a field, so
     * callers must check the result.
     */
    private static JSONObject toJson(com.bytedance.embedapplog.cy.vf src) {
        if (src == null) {
            return null;
        }
        String value = src.vf;
        long version = src.m;
        boolean flag = src.s;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JSONObject root = new JSONObject();
        try {
            root.putOpt(StringDecodeKt.decodeString(new byte[]{}, 116), value);
            root.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 66), Boolean.valueOf(flag));
            root.putOpt(StringDecodeKt.decodeString(new byte[]{}, 94), Long.valueOf(version));
            return root;
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Wraps a non-empty value with a false flag and the current version code; empty input yields
     * null.
     */
    public static com.bytedance.embedapplog.cy.vf createRecord(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        int version = getVersionCode(SdkContext.getContext());
        return new com.bytedance.embedapplog.cy.vf(value, false, version);
    }

    /**
     * Builds the same three-field shape as toJson, with the flag fixed to false and the version as
     * an int; empty input and a JSON failure each return their own fixed string.
     */
    public static String buildPayload(String value) {
        if (TextUtils.isEmpty(value)) {
            return NativeStringDecoder.decodeString(new byte[]{}, 34);
        }
        JSONObject root = new JSONObject();
        try {
            root.putOpt(StringDecodeKt.decodeString(new byte[]{}, 234), value);
            root.putOpt(StringDecodeKt.decodeString(new byte[]{}, 186), Boolean.FALSE);
            int version = getVersionCode(SdkContext.getContext());
            root.putOpt(StringDecodeKt.decodeString(new byte[]{}, 54), Integer.valueOf(version));
            return root.toString();
        } catch (Exception ignore) {
            return StringDecodeKt.decodeString(new byte[]{}, 81);
        }

    }

    /**
     * Probes one package and derives from it the name to read the version from. Any exception is
     * logged and leaves the result at 0, for example PackageManager throwing NameNotFoundException
     * for a package that is not installed, or a null context.
     */
    private static int getVersionCode(Context context) {
        int version = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(NativeStringDecoder.decodeString(new byte[]{}, 139), 0);
            String packageName = packageInfo != null ? NativeStringDecoder.decodeString(new byte[]{}, 230) : pm.getPackageInfo(StringDecodeKt.decodeString(new byte[]{}, 218), 0) != null ? StringDecodeKt.decodeString(new byte[]{}, 77) : StringDecodeKt.decodeString(new byte[]{}, 205);
            packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                version = packageInfo.versionCode;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return version;
    }

    /**
     * force lets a stored id be returned whatever its age, and lets the memory copy be returned
     * without touching storage.
     */
    public static String getDeviceId(boolean force) {
        long lastUpdateTime;
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        } else if (force && !TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        } else {
            try {
                // The stored entry is parsed as JSON holding an encoded id, decoded with
                // HashUtils2, and a time in milliseconds; a parse failure jumps to the catch and
                // falls through to the final return.
                String value = SettingsStore.getInstance().getString(NativeStringDecoder.decodeString(new byte[]{}, 221), null);
                if (!TextUtils.isEmpty(value)) {
                    JSONObject cache = new JSONObject(value);
                    cachedDeviceId = HashUtils2.decode(cache.getString(StringDecodeKt.decodeString(new byte[]{}, 130)));
                    // Example: an entry written 23 hours ago gives an age of 82,800,000 ms, under
                    // 86,400,000, so the cached id is returned. At 25 hours it is returned only
                    // when force is set, or after the config step finds no id.
                    lastUpdateTime = cache.getLong(NativeStringDecoder.decodeString(new byte[]{}, 79));
                } else {
                    lastUpdateTime = 0L;
                }
                // The cached value stays valid for one day.
                if (!TextUtils.isEmpty(cachedDeviceId) && (force || System.currentTimeMillis() - lastUpdateTime < 86400000L)) {
                    return cachedDeviceId;
                }

                // Refreshes SDK info before reading the app config, so a newly delivered device id
                // can be adopted and persisted through update.
                if (!initialized) {
                    SdkInfoManager.getInstance().refresh();
                    AppConfigInfo appConfig = GlobalConfig.getInstance().getAppConfig();
                    if (appConfig != null && !TextUtils.isEmpty(appConfig.getDeviceId())) {
                        deviceId = appConfig.getDeviceId();
                        update();
                    }

                    // The cache is updated even when no id was found, in which case it stores an
                    // empty string.
                    IdCache.put(7, deviceId == null ? "" : deviceId);
                }
                // When no fresh id could be obtained, an expired stored id is still preferred over
                // an empty result, as long as GlobalConfig reports itself available.
                if (TextUtils.isEmpty(deviceId)) {
                    if (!TextUtils.isEmpty(cachedDeviceId) && GlobalConfig.getInstance().isAvailable()) {
                        return cachedDeviceId;
                    }
                }
            } catch (Exception ignore) {
            }
            // Falls back to the possibly empty in-memory id and never returns null.
            return deviceId == null ? "" : deviceId;
        }
    }

}
