/*
 * Collects tracking fields from a JSON payload and attaches them to ad events for reporting; every
 * map key and log tag comes from a decoded string. emSong logs the payload and rebuilds the shared
 * static map1 from selected fields. tjEvent adds ad details to map1, saves a copy per ad id in
 * common_maps, and reports map1 when isReportData allows. tjShowEvent dispatches the saved copy,
 * so the order emSong, tjEvent, tjShowEvent is what carries data through.
 */
package com.baidu.mobads.sdk.internal;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;
import com.plugin.config.WebCacheHelper;

import java.util.HashMap;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.EventDispatcher;
import app.codec.strings.StringDecodeKt;
import app.service.registry.ServiceRegistry;
import app.sdk.ads.core.registry.analytics.AnalyticsApi;
import app.util.helpers.CommonUtils;
import ad.overlay.AdItem;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Shared mutable state: reset by each emSong call and extended in place by tjEvent.
     */
    public static HashMap map1 = null;
    /**
     * Copies of map1 keyed by ad id; a repeated id replaces the earlier copy, and nothing here
     * removes entries.
     */
    private static HashMap<String, HashMap> common_maps = new HashMap<>();
    /**
     * Counted in characters, not bytes, because the split below is by String index.
     */
    private final static int RECORD_MAX_BYTE = 4000 ;

    public static void emSong(JSONObject object) {
        byte[] encoded = new byte[]{};
        short key = 224;
        String TAG = NativeStringDecoder.decodeString(encoded, key);
        TAG = TAG + object;
        encoded = new byte[]{};
        key = 244;
        String tag = NativeStringDecoder.decodeString(encoded, key);
        int length = TAG.length();
        // Long payloads are logged in chunks of at most RECORD_MAX_BYTE characters
        if (length > RECORD_MAX_BYTE) {
            // Example: a 9000-character string logs chunks starting at 0, 4000 and 8000, the last
            // taking the else branch and ending at the string's length; exactly 4000 characters is
            // logged whole.
            int preIdx = 0;
            while (preIdx < TAG.length()) {
                int currentIdx = preIdx + RECORD_MAX_BYTE;
                if (currentIdx < TAG.length()) {
                    StringBuilder builder = CommonUtils.newBuilderFrom(tag);
                    String chunkTag = CommonUtils.appendDecodedIntRes(new byte[] { 63 }, 25, builder, preIdx);
                    String chunk = TAG.substring(preIdx, currentIdx);
                    Log.i(chunkTag, chunk);
                } else {
                    StringBuilder builder = CommonUtils.newBuilderFrom(tag);
                    String chunkTag = CommonUtils.appendDecodedIntRes(new byte[] { -3 }, 106, builder, preIdx);
                    int end = TAG.length();
                    String chunk = TAG.substring(preIdx, end);
                    Log.i(chunkTag, chunk);
                }
                preIdx = currentIdx;
            }
        } else {
            Log.i(NativeStringDecoder.decodeString(new byte[]{}, 146), TAG);
        }

        // optString returns an empty string for an absent key, so a missing field becomes an empty
        // value rather than null.
        String optKey = NativeStringDecoder.decodeString(new byte[]{}, 206);
        String extraValue = object.optString(optKey);
        optKey = StringDecodeKt.decodeString(new byte[]{}, 109);
        String mappedValue = object.optString(optKey);
        optKey = StringDecodeKt.decodeString(new byte[]{}, 248);
        String primaryValue = object.optString(optKey);
        optKey = NativeStringDecoder.decodeString(new byte[]{}, 132);
        object.optString(optKey);
        optKey = StringDecodeKt.decodeString(new byte[]{}, 219);
        String secondaryValue = object.optString(optKey);
        // Only three of the values read go into data; secondaryValue is used only in the emptiness
        // test.
        HashMap<String, String> data = new HashMap<>();
        optKey = NativeStringDecoder.decodeString(new byte[]{}, 7);
        data.put(optKey, mappedValue);
        optKey = NativeStringDecoder.decodeString(new byte[]{}, 109);
        data.put(optKey, primaryValue);
        optKey = NativeStringDecoder.decodeString(new byte[]{}, 78);
        data.put(optKey, extraValue);
        // Cleared first, so a payload where both primaryValue and secondaryValue are empty leaves
        // map1 null and makes later tjEvent calls do nothing.
        map1 = null;
        boolean empty = TextUtils.isEmpty(primaryValue) && TextUtils.isEmpty(secondaryValue);
        if (empty) {
            AppLog2.debug(BaiduAdAdapter.TAG,
                    StringDecodeKt.decodeString(new byte[]{}, 223) + data);
        } else {
            map1 = data;
        }
    }

    /**
     * Returns true only when the stored config parses as JSON, has the key tested with has, and
     * its flag, read from a different decoded key, equals 1. An empty stored value, an absent key,
     * a parse error or a missing or non-numeric flag (getInt throws JSONException, caught below)
     * all give false.
     */
    private static boolean isReportData() {
        String storedConfig = StringDecodeKt.decodeString(new byte[]{}, 64);
        storedConfig = WebCacheHelper.readStoredValue(storedConfig);
        boolean empty = TextUtils.isEmpty(storedConfig);
        if (!empty) {
            try {
                JSONObject config = new JSONObject(storedConfig);
                String configKey = NativeStringDecoder.decodeString(new byte[]{}, 132);
                if (config.has(configKey)) {
                    configKey = StringDecodeKt.decodeString(new byte[]{}, 226);
                    int flag = config.getInt(configKey);
                    AppLog2.debugTraced(BaiduAdAdapter.TAG,
                            StringDecodeKt.decodeString(new byte[]{}, 33) + flag);
                    return flag == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.debugTraced(BaiduAdAdapter.TAG,
                    NativeStringDecoder.decodeString(new byte[]{}, 149));
        }
        return false;
    }

    /**
     * Does nothing while map1 is null. Id, type, code and an Integer 0 are written into map1
     * itself, so these keys stay in it for later calls until emSong replaces the map.
     */
    public static void tjEvent(AdItem adItem, String code) {
        if (map1 != null) {
            String id = String.valueOf(adItem.getId());
            map1.put(NativeStringDecoder.decodeString(new byte[]{}, 253), id);
            String type = adItem.getType();
            map1.put(NativeStringDecoder.decodeString(new byte[]{}, 79), type);
            map1.put(StringDecodeKt.decodeString(new byte[]{}, 75), code);
            Integer defaultValue = 0;
            map1.put(StringDecodeKt.decodeString(new byte[]{}, 37), defaultValue);
            // A copy is stored so later changes to map1 do not alter what tjShowEvent sends for
            // this ad id.
            common_maps.put(String.valueOf(adItem.getId()), new HashMap(map1));
            boolean reportData = isReportData();
            if (reportData) {
                AnalyticsApi appAnalytics = ServiceRegistry.appContext;
                if (appAnalytics != null) {
                    SdkManager adsBridge = SdkManager.sharedInstance();
                    Application application = adsBridge.getApplication();
                    String eventId = StringDecodeKt.decodeString(new byte[]{}, 9);
                    HashMap eventData = map1;
                    appAnalytics.report(application, eventId, eventData);
                }
            }
        }
    }

    //显示
    public static void tjShowEvent(AdItem adItem) {
        // eventData is null when tjEvent never saved a copy for this id, for example because map1
        // was null then; it is dispatched all the same.
        String id = String.valueOf(adItem.getId());
        HashMap eventData = common_maps.get(id);
        SdkManager adsBridge = SdkManager.sharedInstance();
        Application application = adsBridge.getApplication();
        String eventName = NativeStringDecoder.decodeString(new byte[]{}, 183);
        EventDispatcher.dispatch(application, eventName, eventData);
    }
}
