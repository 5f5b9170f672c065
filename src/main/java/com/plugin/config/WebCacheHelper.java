/*
 * Reads string values from a native key/value store and logs each lookup. Every read goes through
 * readStoredValue, which calls the native lookup only once SdkManager reports ready and otherwise
 * returns an empty string. loadValue builds on it by reading one stored entry as a JSON object and
 * pulling a single key out of it. A single static listener can be set and later fired through
 * notifyListener.
 */
package com.plugin.config;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.torvelia.Initializer;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebCacheHelper {
    /**
     * Only one listener is kept; each setListener call replaces the previous one, and null clears
     * it.
     */
    private static Callback2 listener;

    private WebCacheHelper() {
    }

    public static void initialize() {
        Initializer.init();
    }

    public static void notifyListener() {
        // Copying to a local keeps the null check and the call on the same object if the field is
        // changed in between.
        Callback2 current = listener;
        if (current != null) {
            current.onLoaded();
        }
    }

    public static String getCachedValue() {
        // The store key is decoded at call time from the byte array and int passed to
        // NativeStringDecoder.
        return readStoredValue(NativeStringDecoder.decodeString(new byte[]{}, 69));
    }

    public static void setListener(Callback2 callback) {
        listener = callback;
    }

    /**
     * Looks up a key in the JSON document held by the native store.
     */
    public static String loadValue(String key) {
        String json = readStoredValue(NativeStringDecoder.decodeString(new byte[]{}, 122));
        // Stays empty when the stored text is empty, is not valid JSON, or lacks the key.
        String result = "";

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has(key)) {
                    // Non-string values are converted with String.valueOf, so a stored number 5
                    // comes back as "5".
                    result = String.valueOf(jsonObject.get(key));
                }
            } catch (JSONException e) {
                // Parse failures are only printed; the method still logs and returns the empty
                // result.
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendText(new byte[]{}, 43, builder, key);
        String message = CommonUtils.buildWith(new byte[]{}, 20, builder, result);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 97), message);
        return result;
    }

    public static String readStoredValue(String key) {
        StringBuilder builder = new StringBuilder();
        String message = CommonUtils.buildWith(new byte[]{}, 49, builder, key);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 39), message);
        // Before the SDK is ready the native store is never queried, so early callers always get
        // "".
        if (SdkManager.sharedInstance().isReady()) {
            String value = VYqXdvzbBXEbNdAkrrBf(key);
            StringBuilder valueBuilder = new StringBuilder();
            CommonUtils.appendField(new byte[]{}, 65, valueBuilder, key);
            String valueMessage = CommonUtils.buildWithValue(new byte[]{}, 207, valueBuilder, value);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 108), valueMessage);
            // A null from the native lookup is mapped to "", so callers never receive null.
            return value == null ? "" : value;
        }
        return "";
    }

    public static native String VYqXdvzbBXEbNdAkrrBf(String key);


    public interface Callback2 {
        void onLoaded();
    }
}
