/*
 * Keeps SDK settings in volatile fields, loading each from a key-value store on its first read and
 * writing it back when a setter sees a new value. Every read and write goes through getString,
 * getInt, getLong, putString, putLong or putInt. These use ProviderPrefs when RemoteConfigManager
 * reports remote mode and the local SharedPreferences otherwise, and they swallow any Throwable. A
 * null string field or an int field of -1 means "not loaded yet", so each lazy getter reads
 * storage until the field holds something else. PreferenceBatch updates several singleton fields
 * at once and persists them on commit. Timed strings are stored as JSON with a timestamp and read
 * back only while younger than a given age.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache2.ProviderPrefs;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared through the InstanceHolder singleton, so all cached fields and the preferences handle are
 * process-wide.
 */
public class SettingsStore {

    /**
     * Public fields like this one are assigned directly by PreferenceBatch setters before commit,
     * so a lazy getter can return a value that is not yet stored.
     */
    public volatile String appId;

    /**
     * Null until first loaded; a getter that caches its caller's default keeps that default for
     * every later call.
     */
    private volatile String bidToken;

    private volatile String userAgent;

    public volatile String requestId;

    public volatile String androidId;

    private volatile String userKey;

    private volatile String rawTags;

    private volatile String sdkFlavor;

    private volatile String cachedConfig;

    private volatile String adCode;

    private volatile String extra;

    public volatile String channel;

    private volatile String region;

    private volatile String appKey;

    private volatile String countryCode;

    public volatile String deviceModel;

    public volatile String secret;

    public volatile String userId;

    public volatile String sdkVersion;

    public volatile String traceId;

    public volatile String manufacturer;

    private volatile String customHost;

    /**
     * Parsed form of a stored JSON array; it stays null after a parse failure, so the next read
     * parses again.
     */
    private volatile JSONArray pendingList;

    /**
     * The value -1 marks "not loaded"; the int fields below follow the same rule.
     */
    private volatile int launchCount = -1;

    /**
     * Encodes a boolean as 1 for on and 2 for off, leaving -1 free as the not-loaded marker.
     */
    private volatile int switchState = -1;

    private volatile int sendState = -1;

    private volatile int timeoutMs = -1;

    private volatile int bufferSize = -1;

    private volatile int networkType = -1;

    /**
     * Opened once when the singleton is built, so SdkContext.getContext() must already return a
     * context when getInstance is first called. Mode 0 is the private mode of SharedPreferences.
     */
    private volatile SharedPreferences preferences = PluginPrefs.getSharedPreferences(SdkContext.getContext(),
            NativeStringDecoder.decodeString(new byte[]{}, 66), 0);

    // Stores the ad code together with the 7010 tag that getAdCode checks.
    private void persistCarrierCode() {
        // A JSONException is dropped here, but adCode has already been assigned, so the caller
        // still gets the fresh code in memory.
        try {
            this.adCode = SdkInfoManager.getInstance().getAdCode();
            JSONObject object = new JSONObject();
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 111), 7010);
            object.put(NativeStringDecoder.decodeString(new byte[]{}, 197), this.adCode);
            putString(StringDecodeKt.decodeString(new byte[]{}, 118), object.toString());
        } catch (JSONException e) {
            // Ignore
        }
    }

    /**
     * InstanceHolder builds the instance eagerly during class initialisation, so the first call
     * here also opens the preferences file.
     */
    public static SettingsStore getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The default is cached when the key is absent. If the first call passes "a" and a later call
     * passes "b", both return "a" until setBidToken changes the field.
     */
    public String getBidToken(String defaultVal) {
        if (bidToken == null)
            bidToken = getString(NativeStringDecoder.decodeString(new byte[]{}, 152), defaultVal);
        return bidToken;
    }

    /**
     * With an empty-string default the field becomes non-null after one read, so storage is not
     * consulted again; only setRegion changes it later.
     */
    public String getRegion() {
        if (region == null) {
            region = getString(NativeStringDecoder.decodeString(new byte[]{}, 190), "");
        }
        return region;
    }

    public String getCountryCode() {
        if (countryCode == null)
            countryCode = getString(StringDecodeKt.decodeString(new byte[]{}, 134), "");
        return countryCode;
    }

    public String getRawTags() {
        if (rawTags == null)
            rawTags = getString(NativeStringDecoder.decodeString(new byte[]{}, 129), "");
        return rawTags;
    }

    /**
     * A null default leaves the field null while the key is absent, so each call reads storage
     * again until a value exists.
     */
    public String getCachedConfig() {
        if (cachedConfig == null) {
            cachedConfig = getString(StringDecodeKt.decodeString(new byte[]{}, 172), null);
        }
        return cachedConfig;
    }

    /**
     * Like getBidToken, the first caller's default is cached when nothing is stored.
     */
    public String getUserAgent(String defaultVal) {
        if (userAgent == null)
            userAgent = getString(StringDecodeKt.decodeString(new byte[]{}, 87), defaultVal);
        return userAgent;
    }

    public String getTraceId(String defaultVal) {
        if (traceId == null)
            traceId = getString(StringDecodeKt.decodeString(new byte[]{}, 206), defaultVal);
        return traceId;
    }

    public String getSdkVersion() {
        if (sdkVersion == null) {
            sdkVersion = getString(NativeStringDecoder.decodeString(new byte[]{}, 235), null);
        }
        return sdkVersion;
    }

    /**
     * Clears only the local SharedPreferences, even in remote mode. Cached fields are left as they
     * are, so getters that already loaded a value keep returning it.
     */
    public void clearAll() {
        try {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.clear();
            editor.apply();
        } catch (Throwable t) {
            // Ignore
        }
    }

    /**
     * Parses the stored string into a JSONArray once. On malformed JSON the error is logged, null
     * is returned, and parsing is tried again on the next call.
     */
    public JSONArray getPendingList() {
        if (pendingList == null) {
            String listStr = getString(StringDecodeKt.decodeString(new byte[]{}, 172), null);
            if (listStr != null) {
                try {
                    pendingList = new JSONArray(listStr);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        }
        return pendingList;
    }

    /**
     * A missing key yields 0, which is cached because it differs from the -1 marker.
     */
    public int getLaunchCount() {
        if (launchCount == -1) {
            launchCount = getInt(StringDecodeKt.decodeString(new byte[]{}, 146), 0);
        }
        return launchCount;
    }

    public String getUserId() {
        if (userId == null) {
            userId = getString(NativeStringDecoder.decodeString(new byte[]{}, 89), null);
        }
        return userId;
    }

    public String getAndroidId() {
        if (androidId == null) {
            androidId = getString(StringDecodeKt.decodeString(new byte[]{}, 116), null);
        }
        return androidId;
    }

    public String getAppId() {
        if (appId == null) {
            appId = getString(StringDecodeKt.decodeString(new byte[]{}, 245), null);
        }
        return appId;
    }

    public String getAppKey() {
        if (appKey == null) {
            appKey = getString(StringDecodeKt.decodeString(new byte[]{}, 160), "");
        }
        return appKey;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Reads directly without touching the bufferSize field, returning -1 when the key is absent.
     */
    public int loadBufferSize() {
        return getInt(NativeStringDecoder.decodeString(new byte[]{}, 35), -1);
    }

    public String getSdkFlavor() {
        if (sdkFlavor == null) {
            sdkFlavor = getString(StringDecodeKt.decodeString(new byte[]{}, 229), null);
        }
        return sdkFlavor;
    }

    /**
     * The equality check only skips repeated non-null values. Passing null always writes, and
     * SharedPreferences.Editor.putString with null removes the key.
     */
    public void setUserAgent(String ua) {
        if (ua != null && ua.equals(userAgent))
            return;
        userAgent = ua;
        putString(StringDecodeKt.decodeString(new byte[]{}, 172), ua);
    }

    public void setBidToken(String token) {
        if (token != null && token.equals(bidToken))
            return;
        bidToken = token;
        putString(NativeStringDecoder.decodeString(new byte[]{}, 143), token);
    }

    /**
     * The first caller's default is cached when nothing is stored, as in getBidToken.
     */
    public String getCustomHost(String defaultVal) {
        if (customHost == null)
            customHost = getString(StringDecodeKt.decodeString(new byte[]{}, 227), defaultVal);
        return customHost;
    }

    public String getUserKey() {
        if (userKey == null) {
            userKey = getString(StringDecodeKt.decodeString(new byte[]{}, 28), null);
        }
        return userKey;
    }

    public void setRawTags(String tags) {
        if (tags != null && tags.equals(rawTags))
            return;
        rawTags = tags;
        putString(NativeStringDecoder.decodeString(new byte[]{}, 231), tags);
    }

    /**
     * Compared against the cached field. Calling setLaunchCount(-1) before any load sees
     * launchCount == -1 and writes nothing.
     */
    public void setLaunchCount(int count) {
        if (launchCount == count)
            return;
        launchCount = count;
        putInt(NativeStringDecoder.decodeString(new byte[]{}, 98), count);
    }

    public String getRequestId() {
        if (requestId == null) {
            requestId = getString(NativeStringDecoder.decodeString(new byte[]{}, 179), null);
        }
        return requestId;
    }

    public void setCustomHost(String host) {
        if (host != null && host.equals(customHost))
            return;
        customHost = host;
        putString(StringDecodeKt.decodeString(new byte[]{}, 91), host);
    }

    public void setCountryCode(String country) {
        if (country != null && country.equals(countryCode))
            return;
        this.countryCode = country;
        putString(StringDecodeKt.decodeString(new byte[]{}, 189), country);
    }

    public String getChannel() {
        if (channel == null) {
            channel = getString(NativeStringDecoder.decodeString(new byte[]{}, 156), null);
        }
        return channel;
    }

    public String getManufacturer() {
        if (manufacturer == null) {
            manufacturer = getString(StringDecodeKt.decodeString(new byte[]{}, 217), null);
        }
        return manufacturer;
    }

    /**
     * Null is ignored rather than clearing the value, and the value is stored through
     * putTimedString as a timestamped JSON string, not as plain text.
     */
    public void setSdkFlavor(String flavor) {
        if (flavor == null)
            return;
        if (flavor.equals(sdkFlavor))
            return;
        sdkFlavor = flavor;
        putTimedString(NativeStringDecoder.decodeString(new byte[]{}, 139), flavor);
    }

    public String getExtra(String defaultVal) {
        if (extra == null)
            extra = getString(NativeStringDecoder.decodeString(new byte[]{}, 123), defaultVal);
        return extra;
    }

    /**
     * Null is ignored here, unlike setUserAgent, so the cached config cannot be cleared through
     * this method.
     */
    public void setCachedConfig(String config) {
        if (config == null)
            return;
        if (config.equals(cachedConfig))
            return;
        cachedConfig = config;
        putString(NativeStringDecoder.decodeString(new byte[]{}, 178), config);
    }

    public void setUserKey(String key) {
        if (key == null)
            return;
        if (key.equals(userKey))
            return;
        userKey = key;
        putTimedString(NativeStringDecoder.decodeString(new byte[]{}, 67), key);
    }

    public void setRegion(String region) {
        if (region != null && region.equals(this.region))
            return;
        this.region = region;
        putString(NativeStringDecoder.decodeString(new byte[]{}, 40), this.region);
    }

    /**
     * Writes on every call with no equality check, so repeated identical values each trigger a
     * write.
     */
    public void setExtra(String extra) {
        this.extra = extra;
        putString(StringDecodeKt.decodeString(new byte[]{}, 221), extra);
    }

    /**
     * Passes the stored string through HashUtils2.decode, the counterpart of the HashUtils2.encode
     * that PreferenceBatch.setSecret applies before storing.
     */
    public String getSecret() {
        if (secret == null) {
            secret = HashUtils2.decode(getString(StringDecodeKt.decodeString(new byte[]{}, 105), null));
        }
        return secret;
    }

    public String getDeviceModel() {
        if (deviceModel == null) {
            deviceModel = getString(StringDecodeKt.decodeString(new byte[]{}, 107), null);
        }
        return deviceModel;
    }

    /**
     * When the key is absent the result is Integer.MIN_VALUE, which is cached because it is not
     * -1. A stored -1, however, is read again from storage on every call.
     */
    public int getTimeoutMs() {
        if (timeoutMs == -1) {
            timeoutMs = getInt(StringDecodeKt.decodeString(new byte[]{}, 20), Integer.MIN_VALUE);
        }
        return timeoutMs;
    }

    /**
     * Writes on every call. true maps to 1 and false to 2, matching what isSwitchOn decodes.
     */
    public void setSwitchState(boolean on) {
        switchState = on ? 1 : 2;
        putInt(NativeStringDecoder.decodeString(new byte[]{}, 77), switchState);
    }

    public void setAppKey(String key) {
        if (key != null && key.equals(appKey))
            return;
        appKey = key;
        putString(NativeStringDecoder.decodeString(new byte[]{}, 66), key);
    }

    /**
     * A missing key caches the caller's default. A stored or default value of -1 keeps the field
     * at the not-loaded marker, so storage is read on every call.
     */
    public int getBufferSize(int defaultVal) {
        if (bufferSize == -1) {
            bufferSize = getInt(StringDecodeKt.decodeString(new byte[]{}, 196), defaultVal);
        }
        return bufferSize;
    }

    // The stored entry is rewritten when it is missing, empty or not tagged with 7010.
    public String getAdCode(int flag) {
        // Only an empty or null cached code triggers a load, so a non-empty code stays for the
        // life of the process.
        if (TextUtils.isEmpty(adCode)) {
            try {
                String json = getString(NativeStringDecoder.decodeString(new byte[]{}, 78), "");
                if (!TextUtils.isEmpty(json)) {
                    JSONObject object = new JSONObject(json);
                    int tag = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 218));
                    // optString returns an empty string for a missing field, which the next check
                    // treats as needing a refresh.
                    adCode = object.optString(StringDecodeKt.decodeString(new byte[]{}, 192));
                    if (tag != 7010 || TextUtils.isEmpty(adCode)) {
                        persistCarrierCode();
                    }
                } else {
                    persistCarrierCode();
                }
            } catch (Exception e) {
                // Ignore
            }
        }
        // If parsing throws, the exception is swallowed and adCode may still be null or empty
        // here.
        return adCode;
    }

    public void setNetworkType(int type) {
        if (networkType == type)
            return;
        networkType = type;
        putInt(NativeStringDecoder.decodeString(new byte[]{}, 10), type);
    }

    /**
     * Equality is checked against the cached field, so setBufferSize(-1) while bufferSize is still
     * unloaded is a no-op.
     */
    public void setBufferSize(int size) {
        if (size == bufferSize)
            return;
        bufferSize = size;
        putInt(StringDecodeKt.decodeString(new byte[]{}, 241), size);
    }

    public void setTimeoutMs(int timeout) {
        if (timeout == timeoutMs)
            return;
        timeoutMs = timeout;
        putInt(StringDecodeKt.decodeString(new byte[]{}, 254), timeout);
    }

    /**
     * Always writes the given value under its fixed key, with no cached field and no equality
     * check.
     */
    public void saveInt(int value) {
        putInt(NativeStringDecoder.decodeString(new byte[]{}, 244), value);
    }

    /**
     * The default is stored as 1 or 2 and cached on first read. Only a stored 1 gives true; any
     * other stored number, such as 0, reads as false.
     */
    public boolean isSwitchOn(boolean defaultVal) {
        if (switchState == -1) {
            switchState = getInt(StringDecodeKt.decodeString(new byte[]{}, 88), defaultVal ? 1 : 2);
        }
        return switchState == 1;
    }

    /**
     * Maps the boolean to 1 or 2 first, so the comparison with the cache is between encoded
     * values.
     */
    public void setSendState(boolean enabled) {
        int newSendState = enabled ? 1 : 2;
        if (sendState == newSendState)
            return;
        sendState = newSendState;
        putInt(StringDecodeKt.decodeString(new byte[]{}, 63), newSendState);
    }

    public boolean isSendEnabled(boolean defaultVal) {
        if (sendState == -1) {
            sendState = getInt(StringDecodeKt.decodeString(new byte[]{}, 167), defaultVal ? 1 : 2);
        }
        return sendState == 1;
    }

    /**
     * Falls back to the default both when the key is absent and when the chosen store throws.
     */
    public long getLong(String key, long defaultVal) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getLong(StringDecodeKt.decodeString(new byte[]{}, 80), key, defaultVal);
            } else {
                return getPreferences().getLong(key, defaultVal);
            }
        } catch (Throwable t) {
            return defaultVal;
        }
    }

    /**
     * String.valueOf turns a null prefix into the text "null", so the key becomes the fixed start
     * followed by "null".
     */
    public String getPrefixedString(String prefix, String defaultVal) {
        return getString(NativeStringDecoder.decodeString(new byte[]{}, 14)
                .concat(String.valueOf(prefix)), defaultVal);
    }

    /**
     * Returns the stored value only while its age is at most maxAge. For a value stored 1000 ms
     * ago, maxAge 1500 returns it and maxAge 500 returns null. A missing field or malformed JSON
     * also gives null.
     */
    public String getStringIfFresh(String key, long maxAge) {
        if (TextUtils.isEmpty(key))
            return null;
        try {
            String json = getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                long time = obj.getLong(NativeStringDecoder.decodeString(new byte[]{}, 104));
                if (System.currentTimeMillis() - time <= maxAge) {
                    return obj.getString(StringDecodeKt.decodeString(new byte[]{}, 30));
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }

    /**
     * Compares serialized text, so an array with the same elements in the same order is not
     * rewritten. Null is ignored.
     */
    public void setPendingList(JSONArray list) {
        if (list == null)
            return;
        String currentList = pendingList == null ? null : pendingList.toString();
        if (list.toString().equals(currentList))
            return;
        pendingList = list;
        putString(NativeStringDecoder.decodeString(new byte[]{}, 153), list.toString());
    }

    /**
     * Used by every lazy string getter, so a storage failure looks the same as an absent key and
     * yields the default.
     */
    public String getString(String key, String defaultVal) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getString(StringDecodeKt.decodeString(new byte[]{}, 224), key, defaultVal);
            } else {
                return getPreferences().getString(key, defaultVal);
            }
        } catch (Throwable t) {
            return defaultVal;
        }
    }

    public int getInt(String key, int defaultVal) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                return ProviderPrefs.getInt(NativeStringDecoder.decodeString(new byte[]{}, 15), key, defaultVal);
            } else {
                return getPreferences().getInt(key, defaultVal);
            }
        } catch (Throwable t) {
            return defaultVal;
        }
    }

    /**
     * Reads the JSON layout that putTimedString writes. An entry older than maxAge, empty, or
     * lacking either field gives null.
     */
    public String getTimedString(String key, long maxAge) {
        if (TextUtils.isEmpty(key))
            return null;
        try {
            String json = getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                long time = obj.getLong(StringDecodeKt.decodeString(new byte[]{}, 236));
                if (System.currentTimeMillis() - time <= maxAge) {
                    return obj.getString(StringDecodeKt.decodeString(new byte[]{}, 18));
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }

    /**
     * Local writes use apply, so the value is visible in memory at once and reaches disk
     * asynchronously; all failures are ignored.
     */
    public void putString(String key, String value) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                ProviderPrefs.putString(NativeStringDecoder.decodeString(new byte[]{}, 32), key, value);
            } else {
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable t) {
            // Ignore
        }
    }

    public void putLong(String key, long value) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                ProviderPrefs.putLong(StringDecodeKt.decodeString(new byte[]{}, 70), key, Long.valueOf(value));
            } else {
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putLong(key, value);
                editor.apply();
            }
        } catch (Throwable t) {
            // Ignore
        }
    }

    // Saves the value together with the current time and the 7010 tag.
    public void putTimedString(String key, String value) {
        // Empty keys and empty values are skipped entirely, so no timestamped entry is written for
        // them.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
            return;
        try {
            JSONObject json = new JSONObject();
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 9), value);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 91), System.currentTimeMillis());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 251), 7010);
            putString(key, json.toString());
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Same remote or local choice as putString; the int is boxed for the ProviderPrefs call.
     */
    public void putInt(String key, int value) {
        try {
            if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                ProviderPrefs.putInteger(StringDecodeKt.decodeString(new byte[]{}, 137), key, Integer.valueOf(value));
            } else {
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putInt(key, value);
                editor.apply();
            }
        } catch (Throwable t) {
            // Ignore
        }
    }

    /** The device's hashed IPv4 / IPv6 address as DeviceInfo last found it. */
    public void saveIpv4(String hashed) {
        putString("ipv4", hashed);
    }

    /**
     * Stored under the literal key "ipv6" through putString, so it follows the same remote or
     * local routing.
     */
    public void saveIpv6(String hashed) {
        putString("ipv6", hashed);
    }

    /**
     * Depends only on its argument: true for 3 and 4, false for every other number.
     */
    public boolean isSpecialType(int type) {
        return type == 3 || type == 4;
    }

    /**
     * Collects several settings and writes them together on commit. Each setter ignores null or an
     * unchanged value, updates the singleton field at once, and returns the batch for chaining. If
     * commit is never called, the new values live only in memory.
     */
    public static class PreferenceBatch {
        private Map<String, Object> params = new HashMap<>();

        public PreferenceBatch setSdkVersion(String version) {
            if (version == null)
                return this;
            if (version.equals(SettingsStore.getInstance().sdkVersion))
                return this;
            SettingsStore.getInstance().sdkVersion = version;
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 230), version);
            return this;
        }

        public PreferenceBatch setAppId(String appId) {
            if (appId == null)
                return this;
            if (appId.equals(SettingsStore.getInstance().appId))
                return this;
            SettingsStore.getInstance().appId = appId;
            params.put(StringDecodeKt.decodeString(new byte[]{}, 157), appId);
            return this;
        }

        public PreferenceBatch setUserId(String userId) {
            if (userId == null)
                return this;
            if (userId.equals(SettingsStore.getInstance().userId))
                return this;
            SettingsStore.getInstance().userId = userId;
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 6), userId);
            return this;
        }

        public PreferenceBatch setChannel(String channel) {
            if (channel == null)
                return this;
            if (channel.equals(SettingsStore.getInstance().channel))
                return this;
            SettingsStore.getInstance().channel = channel;
            params.put(StringDecodeKt.decodeString(new byte[]{}, 126), channel);
            return this;
        }

        public PreferenceBatch setDeviceModel(String model) {
            if (model == null)
                return this;
            if (model.equals(SettingsStore.getInstance().deviceModel))
                return this;
            SettingsStore.getInstance().deviceModel = model;
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 174), model);
            return this;
        }

        /**
         * The singleton caches the plain secret while the batch stores HashUtils2.encode of it,
         * which getSecret reverses on a later load.
         */
        public PreferenceBatch setSecret(String secret) {
            if (secret == null)
                return this;
            if (secret.equals(SettingsStore.getInstance().secret))
                return this;
            SettingsStore.getInstance().secret = secret;
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 178), HashUtils2.encode(secret));
            return this;
        }

        public PreferenceBatch setManufacturer(String manufacturer) {
            if (manufacturer == null)
                return this;
            if (manufacturer.equals(SettingsStore.getInstance().manufacturer))
                return this;
            SettingsStore.getInstance().manufacturer = manufacturer;
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 238), manufacturer);
            return this;
        }

        public PreferenceBatch setAndroidId(String androidId) {
            if (androidId == null)
                return this;
            if (androidId.equals(SettingsStore.getInstance().androidId))
                return this;
            SettingsStore.getInstance().androidId = androidId;
            params.put(StringDecodeKt.decodeString(new byte[]{}, 220), androidId);
            return this;
        }

        public PreferenceBatch setTraceId(String traceId) {
            if (traceId == null)
                return this;
            if (traceId.equals(SettingsStore.getInstance().traceId)) {
                return this;
            }
            SettingsStore.getInstance().traceId = traceId;
            params.put(StringDecodeKt.decodeString(new byte[]{}, 210), traceId);
            return this;
        }

        public PreferenceBatch setRequestId(String requestId) {
            if (requestId == null) return this;
            if (requestId.equals(SettingsStore.getInstance().requestId)) return this;
            SettingsStore.getInstance().requestId = requestId;
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 216), requestId);
            return this;
        }

        /**
         * In remote mode each entry is a separate ProviderPrefs call; locally all entries share
         * one editor and a single apply. Values of types other than the five checked are skipped.
         * The map is not cleared, so a second commit writes the same entries again.
         */
        public void commit() {
            try {
                if (RemoteConfigManager.getInstance().checkRemoteMode()) {
                    String tag = NativeStringDecoder.decodeString(new byte[]{}, 112);
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String key = entry.getKey();
                        Object val = entry.getValue();
                        if (val instanceof Boolean) {
                            ProviderPrefs.putBoolean(tag, key, (Boolean) val);
                        } else if (val instanceof Long) {
                            ProviderPrefs.putLong(tag, key, (Long) val);
                        } else if (val instanceof Float) {
                            ProviderPrefs.putFloat(tag, key, (Float) val);
                        } else if (val instanceof Integer) {
                            ProviderPrefs.putInteger(tag, key, (Integer) val);
                        } else if (val instanceof String) {
                            ProviderPrefs.putString(tag, key, (String) val);
                        }
                    }
                } else {
                    SharedPreferences.Editor editor = SettingsStore.getInstance().getPreferences().edit();
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String key = entry.getKey();
                        Object val = entry.getValue();
                        if (val instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) val);
                        } else if (val instanceof Long) {
                            editor.putLong(key, (Long) val);
                        } else if (val instanceof Float) {
                            editor.putFloat(key, (Float) val);
                        } else if (val instanceof Integer) {
                            editor.putInt(key, (Integer) val);
                        } else if (val instanceof String) {
                            editor.putString(key, (String) val);
                        }
                    }
                    editor.apply();
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * The static initializer creates the one instance the first time get is called.
     */
    public static class InstanceHolder {
        private static SettingsStore instance = new SettingsStore();

        public static SettingsStore get() {
            return instance;
        }
    }
}
