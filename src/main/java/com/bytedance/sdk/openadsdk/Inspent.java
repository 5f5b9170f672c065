/*
 * Extracts ad fields from an ad response JSON, keeps one record per distinct key in a static list,
 * and later matches clicked or shown ad items against those records to report them. emdance reads
 * the object's text with fixed-offset substring searches, derives a numeric code from the ad-unit
 * value, and stores an AdInfoHolder whose adExtra is the extracted key. tjEvent and tjShowEvent
 * look up the holder whose adExtra equals a value in the AdItem's extra map. tjEvent reports only
 * when a stored JSON flag allows it, while tjShowEvent dispatches without that check and trims the
 * list past 500 entries. setAdStyle fills adStyleMap, which emdance reads through getadStyle, so
 * styles must be set before the response is processed.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.ads.headline.HeadlineAdapter;
import com.plugin.config.WebCacheHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.splash.AdInfoHolder;
import ad.splash.LongLog;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.assets.config.AppLog2;
import app.assets.config.EventDispatcher;
import app.service.registry.ServiceRegistry;
import app.ads.bridge.SdkManager;
import ad.overlay.AdItem;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Shared state: emdance appends to it, tjEvent and tjShowEvent read it, and tjShowEvent trims
     * it. emdance adds at most one entry per non-empty adExtra key.
     */
    private static List<AdInfoHolder> htAdInfos = new ArrayList<>();
    /**
     * Maps slot text to a style. setAdStyle fills it and getadStyle reads it; a later put for the
     * same id replaces the earlier style.
     */
    public static HashMap<String, String> adStyleMap = new HashMap<>();

    /**
     * Works mostly on the JSON's string form rather than its parsed structure. Each field is found
     * by locating a decoded marker, skipping a fixed count of characters past it, and cutting up
     * to a decoded terminator. Only the nested object and its two plain fields are read through
     * the JSON API, and that nested object is dereferenced without a check, so the caller must
     * supply JSON that contains it.
     */
    public static void emdance(JSONObject jsonObject, String slotId) {
        int code = 2;
        String adUnitId;
        StringBuilder builder = new StringBuilder()
                .append(StringDecodeKt.decodeString(new byte[]{}, 121))
                .append(jsonObject.toString());
        LongLog.logLong(StringDecodeKt.decodeString(new byte[]{}, 236), CommonUtils.appendDecodedString(new byte[]{}, 212, builder, slotId));
        JSONObject object = jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 238));
        String appId = object.optString(StringDecodeKt.decodeString(new byte[]{}, 98));
        String type = object.optString(NativeStringDecoder.decodeString(new byte[]{}, 101));
        String slot = "";
        // The slot comes from the last occurrence of the first marker. When that marker is absent
        // a second marker is tried instead, and if neither appears slot stays empty.
        int index = jsonObject.toString().lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 91));
        if (index != -1) {
            String toCal = jsonObject.toString().substring(index + 4);
            try {
                // If the terminator is missing, indexOf yields -1 and substring(0, -1) throws. The
                // catch logs the remaining text and leaves slot empty.
                slot = toCal.substring(0, toCal.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 208)));
                LongLog.logLong(StringDecodeKt.decodeString(new byte[]{}, 14), StringDecodeKt.decodeString(new byte[]{}, 234) + slot);
            } catch (Throwable th) {
                LongLog.logLong(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 249) + toCal);
            }
        } else {
            int index2 = jsonObject.toString().indexOf(NativeStringDecoder.decodeString(new byte[]{}, 188));
            if (index2 != -1) {
                String toCal2 = jsonObject.toString().substring(index2 + 7);
                String tag = StringDecodeKt.decodeString(new byte[]{}, 125);
                try {
                    StringBuilder sb = new StringBuilder();
                    byte[] bytes = new byte[13];
                    bytes[0] = 68;
                    bytes[1] = 71;
                    bytes[2] = 85;
                    bytes[3] = 84;
                    bytes[4] = 98;
                    bytes[5] = 82;
                    bytes[6] = 119;
                    bytes[7] = 67;
                    bytes[8] = 76;
                    bytes[9] = 81;
                    bytes[10] = 61;
                    bytes[11] = 61;
                    bytes[12] = 10;
                    LongLog.logLong(tag, sb.append(StringDecodeKt.decodeString(bytes, 191)).append(toCal2).toString());
                    // This branch takes a fixed nine characters instead of searching for a
                    // terminator. A tail shorter than nine characters throws and falls to the
                    // catch below, with slot still empty.
                    slot = toCal2.toString().substring(0, 9);
                    String slotTag = NativeStringDecoder.decodeString(new byte[]{}, 178);
                    StringBuilder sb2 = new StringBuilder();
                    byte[] bytes2 = new byte[13];
                    bytes2[0] = 81;
                    bytes2[1] = 105;
                    bytes2[2] = 116;
                    bytes2[3] = 100;
                    bytes2[4] = 73;
                    bytes2[5] = 49;
                    bytes2[6] = 74;
                    bytes2[7] = 77;
                    bytes2[8] = 89;
                    bytes2[9] = 119;
                    bytes2[10] = 61;
                    bytes2[11] = 61;
                    bytes2[12] = 10;
                    LongLog.logLong(slotTag, sb2.append(StringDecodeKt.decodeString(bytes2, 22)).append(slot).toString());
                } catch (Throwable th3) {
                    LongLog.logLong(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 252) + toCal2);
                }
            }
        }
        // Unlike the slot search, this extraction and the next three have no try block. A marker
        // found without its terminator makes substring throw out of emdance before anything is
        // stored.
        int placementStart = jsonObject.toString().indexOf(StringDecodeKt.decodeString(new byte[]{}, 89));
        if (placementStart != -1) {
            // The value cut here is only logged; nothing later reads it.
            String placement = jsonObject.toString().substring(placementStart + 12);
            String placementValue = placement.substring(0, placement.indexOf(StringDecodeKt.decodeString(new byte[]{}, 70)));
            LongLog.logLong(NativeStringDecoder.decodeString(new byte[]{}, 93), CommonUtils.appendDecodedStringTwo(new byte[]{}, 240, new StringBuilder(), placementValue));
        }
        int adUnitStart = jsonObject.toString().indexOf(NativeStringDecoder.decodeString(new byte[]{}, 85));
        if (adUnitStart != -1) {
            String adUnitId2 = jsonObject.toString().substring(adUnitStart + 15);
            adUnitId = adUnitId2.substring(0, adUnitId2.indexOf(StringDecodeKt.decodeString(new byte[]{}, 227)));
            LongLog.logLong(NativeStringDecoder.decodeString(new byte[]{}, 17), CommonUtils.appendDecodedStringTwo(new byte[]{}, 236, new StringBuilder(), adUnitId));
        } else {
            // A null adUnitId later selects code 8.
            adUnitId = null;
        }
        String bidAppId = "";
        int bidResultStart = jsonObject.toString().indexOf(StringDecodeKt.decodeString(new byte[]{}, 194));
        // The bid source is extracted only when the nested object gave no appId; otherwise
        // bidAppId stays empty.
        if (bidResultStart != -1 && TextUtils.isEmpty(appId)) {
            String bidAppIdRaw = jsonObject.toString().substring(bidResultStart + 10);
            bidAppId = bidAppIdRaw.substring(0, bidAppIdRaw.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 87)));
            LongLog.logLong(StringDecodeKt.decodeString(new byte[]{}, 235), CommonUtils.appendDecodedStringTwo(new byte[]{}, 231, new StringBuilder(), bidAppId));
        }
        // The key becomes adExtra, the value both reporting methods match on. Without it, nothing
        // is stored.
        int keyStart = jsonObject.toString().indexOf(NativeStringDecoder.decodeString(new byte[]{}, 140));
        String key = "";
        if (keyStart != -1) {
            String keyRaw = jsonObject.toString().substring(keyStart + 14);
            key = keyRaw.substring(0, keyRaw.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 216)));
            LongLog.logLong(NativeStringDecoder.decodeString(new byte[]{}, 164), CommonUtils.appendDecodedStringTwo(new byte[]{}, 77, new StringBuilder(), key));
        }
        // Empty or null adUnitId gives 8. Four decoded values give 7, 6, 2 (either of two values)
        // or 1, and any other text gives 0, so the initial value 2 is always replaced.
        if (!TextUtils.isEmpty(adUnitId)) {
            if (adUnitId.equals(NativeStringDecoder.decodeString(new byte[]{}, 7))) {
                code = 7;
            } else if (adUnitId.equals(NativeStringDecoder.decodeString(new byte[]{}, 147))) {
                code = 6;
            } else if (adUnitId.equals(NativeStringDecoder.decodeString(new byte[]{}, 251))
                    || adUnitId.equals(NativeStringDecoder.decodeString(new byte[]{}, 202))) {
                code = 2;
            } else if (adUnitId.equals(StringDecodeKt.decodeString(new byte[]{}, 31))) {
                code = 1;
            } else {
                code = 0;
            }
        } else {
            code = 8;
        }
        HashMap map = new HashMap();
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 90), type);
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 224), bidAppId);
        map.put(StringDecodeKt.decodeString(new byte[]{}, 247), appId);
        String adStyle = getadStyle(slot);
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 92), adStyle);
        Integer num = code;
        map.put(StringDecodeKt.decodeString(new byte[]{}, 44), num);
        String str = "" + slot;
        map.put(StringDecodeKt.decodeString(new byte[]{}, 166), str);
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 205), key);
        // Records are stored only for a non-empty key. An empty key skips storage and reaches the
        // debug log at the end of the method.
        if (!TextUtils.isEmpty(key)) {
            AdInfoHolder adInfoHolder;
            if (htAdInfos.size() == 0) {
                adInfoHolder = new AdInfoHolder();
                adInfoHolder.adType = type;
                adInfoHolder.adSource = bidAppId;
                adInfoHolder.adId = appId;
                // adTitle is the style registered for this slot through setAdStyle, or null when
                // none was set.
                adInfoHolder.adTitle = getadStyle(slot);
                // The code is stored as text, so code 7 becomes the string 7.
                adInfoHolder.adName = "" + code;
                adInfoHolder.adSlotId = CommonUtils.appendTwoStrings(new StringBuilder(), slot, "");
                adInfoHolder.adExtra = key;
                htAdInfos.add(adInfoHolder);
            } else {
                // Scans every holder for the same key; when one is found the list is left
                // unchanged. For example, two calls with key k and different slots keep one
                // holder, carrying the first call's slot.
                boolean contains = false;
                int i = 0;
                while (true) {
                    if (i >= htAdInfos.size()) {
                        break;
                    }
                    if (htAdInfos.get(i).adExtra.equals(key)) {
                        contains = true;
                    }
                    i++;
                }
                if (!contains) {
                    adInfoHolder = new AdInfoHolder();
                    adInfoHolder.adType = type;
                    adInfoHolder.adSource = bidAppId;
                    adInfoHolder.adId = appId;
                    adInfoHolder.adTitle = getadStyle(slot);
                    adInfoHolder.adName = "" + code;
                    adInfoHolder.adSlotId = CommonUtils.appendTwoStrings(new StringBuilder(), slot, "");
                    adInfoHolder.adExtra = key;
                    htAdInfos.add(adInfoHolder);
                }
            }
            return;
        }
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 166));
    }

    /**
     * Reports the stored record that matches adItem, under the given event name. A report is sent
     * only once isReportData returns true and the registry has an app context. An exception
     * anywhere in the loop is printed and ends the whole pass.
     */
    public static void tjEvent(AdItem adItem, String event) {
        HashMap map = new HashMap();
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                AdInfoHolder adInfoHolder = htAdInfos.get(i);
                // a missing entry skips the report for this round
                if (adInfoHolder == null) {
                    continue;
                }
                // A holder matches when the item's extra map exists, holds a non-null value under
                // the decoded key, and that value equals the holder's adExtra.
                if (!(adItem.getExtraMap() == null || adItem.getExtraMap().get(StringDecodeKt.decodeString(new byte[]{}, 168)) == null || !((String) adItem.getExtraMap().get(NativeStringDecoder.decodeString(new byte[]{}, 132))).equals(adInfoHolder.adExtra))) {
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 72), adInfoHolder.adType);
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 223), adInfoHolder.adSource);
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 17), adInfoHolder.adId);
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 228), adInfoHolder.adTitle);
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 17), adInfoHolder.adName);
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 14), adInfoHolder.adSlotId);
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 3), event);
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 60), adInfoHolder.adExtra);
                }
                // map is created once before the loop, so after the first match it stays filled
                // and this check passes again on each later iteration. isReportData re-reads the
                // stored flag each time it is evaluated.
                if (isReportData() && ServiceRegistry.appContext != null && map.size() != 0) {
                    AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 106) + map);
                    ServiceRegistry.appContext.report(SdkManager.sharedInstance().getApplication(), StringDecodeKt.decodeString(new byte[]{}, 168), map);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches an event for each holder that matches adItem, adding the item's show result, and
     * returns the map. With several matches the map holds the last match's values; with none it is
     * empty. The dispatch is not gated by isReportData.
     */
    public static HashMap tjShowEvent(AdItem adItem) {
        HashMap map = new HashMap();
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                AdInfoHolder adInfoHolder = htAdInfos.get(i);
                if (!(adInfoHolder == null || adItem.getExtraMap() == null || adItem.getExtraMap().get(NativeStringDecoder.decodeString(new byte[]{}, 122)) == null || !((String) adItem.getExtraMap().get(StringDecodeKt.decodeString(new byte[]{}, 183))).equals(adInfoHolder.adExtra))) {
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 166), adInfoHolder.adType);
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 46), adInfoHolder.adSource);
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 218), adInfoHolder.adId);
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 40), adInfoHolder.adTitle);
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 28), adInfoHolder.adName);
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 24), adInfoHolder.adSlotId);
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 15), adItem.getShowResult());
                    map.put(StringDecodeKt.decodeString(new byte[]{}, 14), adInfoHolder.adExtra);
                    EventDispatcher.dispatch(SdkManager.sharedInstance().getApplication(), NativeStringDecoder.decodeString(new byte[]{}, 187), map);
                }
            }
            AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 59) + htAdInfos.size());
            // The bound htAdInfos.size() / 3 is recomputed as the list shrinks. With 600 entries,
            // b = 149 still passes (451 / 3 = 150), but at b = 150 the bound is 450 / 3 = 150, so
            // the loop stops after 150 removals and 450 holders remain.
            if (htAdInfos.size() > 500) {
                int b = 0;
                while (b < htAdInfos.size() / 3) {
                    htAdInfos.remove(b);
                    b++;
                }
                AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 204) + htAdInfos.size());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return map;
    }

    /**
     * Logs the map's size, the slot, the whole map and whether the slot is a key, then returns the
     * style. It returns null when the slot was never registered. emdance passes an empty slot when
     * none was found, so a style registered under the empty id applies to every such response.
     */
    private static String getadStyle(String slot) {
        String size = StringDecodeKt.decodeString(new byte[]{}, 190) + adStyleMap.size();
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 119), size);
        String slotId = CommonUtils.appendDecodedStringTwo(new byte[]{}, 59, new StringBuilder(), slot);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 239), slotId);
        String mapStr = StringDecodeKt.decodeString(new byte[]{}, 171) + adStyleMap;
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 246), mapStr);
        String exists = NativeStringDecoder.decodeString(new byte[]{}, 96) + adStyleMap.containsKey(slot);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 181), exists);
        return adStyleMap.get(slot);
    }

    /**
     * Reads a stored JSON string and returns true only when its report flag equals 1. Each other
     * outcome returns false: an empty stored value, JSON without the checked field, text that
     * fails to parse, or a flag that getInt cannot read as an int. The last two reach false
     * through the caught JSONException.
     */
    private static boolean isReportData() {
        boolean isUpload;
        String keyValue = WebCacheHelper.readStoredValue(NativeStringDecoder.decodeString(new byte[]{}, 162));
        if (!TextUtils.isEmpty(keyValue)) {
            try {
                JSONObject json = new JSONObject(keyValue);
                if (json.has(StringDecodeKt.decodeString(new byte[]{}, 203))) {
                    int reportFlag = json.getInt(StringDecodeKt.decodeString(new byte[]{}, 15));
                    AppLog2.debugTraced(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 238) + reportFlag);
                    if (reportFlag == 1) {
                        isUpload = true;
                    } else {
                        isUpload = false;
                    }
                    return isUpload;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        AppLog2.debugTraced(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 154));
        return false;
    }

    /**
     * Registers the style that emdance attaches to ads whose extracted slot equals id. It must run
     * before the matching response is processed, because emdance copies the style into the holder
     * at that moment.
     */
    public static void setAdStyle(String id, String style) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 198), CommonUtils.appendDecodedString(new byte[]{}, 202, new StringBuilder(), id));
        adStyleMap.put(id, style);
    }
}
