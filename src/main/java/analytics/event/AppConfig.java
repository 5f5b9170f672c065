/*
 * Holds one settings record read from a JSONObject and exposes it through getters. Call parseJson
 * before the getters: until it runs, the ints are 0 and the strings are null. Each call to
 * parseJson overwrites every field, and its boolean result depends only on whether appId came out
 * non-empty. This class never reads the public int constants; they are plain values grouped by
 * prefix.
 */
package analytics.event;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.JsonUtils;
import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AppConfig {
    /**
     * Type codes overlap. TYPE_REWARD, TYPE_BANNER_SMALL and TYPE_VIDEO are all 3, and
     * TYPE_INTERSTITIAL, TYPE_SPLASH and TYPE_NATIVE are all 4, so a stored value cannot be mapped
     * back to a single name.
     */
    public static final int TYPE_REWARD = 3;
    public static final int TYPE_DRAW = 1;
    public static final int TYPE_FEED = 2;
    public static final int TYPE_BANNER_SMALL = 3;
    public static final int TYPE_INTERSTITIAL = 4;
    public static final int TYPE_BANNER = 5;
    public static final int TYPE_SPLASH = 4;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_OVERLAY = 6;
    public static final int TYPE_NATIVE = 4;
    public static final int TYPE_PREROLL = 2;
    public static final int TYPE_POSTROLL = 5;
    /**
     * Mode codes repeat as well: MODE_STRICT, MODE_LAZY and MODE_DEFAULT are all 1.
     */
    public static final int MODE_STRICT = 1;
    public static final int MODE_SAFE = 6;
    public static final int MODE_LAZY = 1;
    public static final int MODE_FAST = 2;
    public static final int MODE_DEFAULT = 1;
    private String token;
    private int delay;
    private int maxSize;
    private String appId;
    private int level;
    private int sampleRate;
    private int version;
    private int batchSize;
    private String name;
    private int cacheTtl;
    private int pollInterval;
    private int timeout;
    private int retryCount;
    private String url;

    public int getDelay() {
        return delay;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getAppId() {
        return appId;
    }

    public int getLevel() {
        return level;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getVersion() {
        return version;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getCacheTtl() {
        return cacheTtl;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Reads fourteen fields, each keyed by a string from one of the two decoders with a fixed
     * index, with a default of 0 for ints or an empty string for strings. It returns false when
     * appId is empty, but only after every other field has already been assigned.
     */
    public boolean parseJson(JSONObject jsonObject) {
        appId = JsonUtils.getStringOrDefault(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 12), "");
        maxSize = JsonUtils.getIntOrDefault(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 126), 0);
        sampleRate = JsonUtils.getIntOrDefault(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 188), 0);
        level = JsonUtils.getIntOrDefault(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 60), 0);
        delay = JsonUtils.getIntOrDefault(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 140), 0);
        version = JsonUtils.getIntOrDefault(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 241), 0);
        retryCount = JsonUtils.getIntOrDefault(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 72), 0);
        batchSize = JsonUtils.getIntOrDefault(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 212), 0);
        name = JsonUtils.getStringOrDefault(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 123), "");
        cacheTtl = JsonUtils.getIntOrDefault(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 88), 0);
        pollInterval = JsonUtils.getIntOrDefault(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 124), 0);
        timeout = JsonUtils.getIntOrDefault(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 39), 0);
        url = JsonUtils.getStringOrDefault(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 92), "");
        token = JsonUtils.getStringOrDefault(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 20), "");
        // TextUtils.isEmpty treats both null and an empty string as empty, so a missing appId and
        // a blank appId both make the parse return false.
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        return true;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
