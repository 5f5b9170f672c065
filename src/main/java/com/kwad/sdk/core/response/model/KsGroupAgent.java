/*
 * Pulls ad identifiers and material fields out of an ad response JSON, builds a per-ad-type record
 * map, and later adds to that record and forwards it as tracking events. afterToJson2 fills the
 * shared hashMaps, keyed by the response's ad type string. setAdType must be called beforehand for
 * the mapped type stored in each record to be non-null. tjEvent and tjShowEvent look up a record
 * by the id they receive, add an action or status field, and pass the same mutable map to a
 * tracker. Only tjEvent is gated on a stored JSON switch, and a lookup miss returns silently.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.talmetec.bridge.KuaishouAdapter;
import com.natives.codec.strings.NativeStringDecoder;
import com.config.store.ConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import billing.charge.core.report.ChargeManager;

import app.codec.strings.StringDecodeKt;
import app.ads.bridge.SdkManager;
import app.assets.config.EventDispatcher;
import app.assets.config.AppLog2;
import app.service.registry.ServiceRegistry;
import ad.overlay.AdItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state, so every caller in the process shares the same records and mapping
 * table.
 */
public class KsGroupAgent {
    /**
     * A later response with the same ad type replaces the earlier record, and tjEvent and
     * tjShowEvent change these maps in place.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();
    private static List<Object> ksAdInfos = new ArrayList<>();
    /**
     * Filled by setAdType and read by getAdType while a record is built.
     */
    public static HashMap<String,String> adTypeMap = new HashMap<>();

    /**
     * Any failure parsing the list or reading the two nested objects is caught at the end, leaving
     * hashMaps unchanged for that response.
     */
    public static void afterToJson2(JSONObject jsonObject) {
        String adType = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 48));
        String adInfoList = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 169));

        // Records the whole response text before any parsing, so it is logged even when the later
        // steps fail.
        ChargeManager.recordEvent(NativeStringDecoder.decodeString(new byte[]{}, 111), StringDecodeKt.decodeString(new byte[]{}, 93) + jsonObject);

        try {
            JSONArray arr = new JSONArray(adInfoList);
            JSONObject adInfoWithImages = null;
            // Stops at the first element whose text contains the marker key; if none matches, the
            // last element is kept, and an empty list leaves the variable null.
            for (int i = 0; i < arr.length(); i++) {
                adInfoWithImages = arr.getJSONObject(i);
                if (adInfoWithImages.toString().contains(NativeStringDecoder.decodeString(new byte[]{}, 76))) {
                    break;
                }
            }

            if (adInfoWithImages == null) {
                return;
            }
            // Both casts need the nested values to be JSON objects; a missing key or another type
            // throws, and the outer catch drops the whole record.
            JSONObject adInfo = (JSONObject) adInfoWithImages.get(NativeStringDecoder.decodeString(new byte[]{}, 28));
            JSONObject adMaterial = (JSONObject) adInfoWithImages.get(NativeStringDecoder.decodeString(new byte[]{}, 188));

            String adId = null, accountName = null, imageUrl = null, videoUrl = null, videUrl2 = null;
            String acountType = null, cover = null, adinfo = null;
            String title, desc, materialFeatureItem;
            // Each optional read has its own catch, so one bad value leaves only that variable
            // null without stopping the rest.
            try {
                adId = adInfo.optString(NativeStringDecoder.decodeString(new byte[]{}, 54), "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                accountName = adInfo.optString(StringDecodeKt.decodeString(new byte[]{}, 103), "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            imageUrl = adMaterial.optString(NativeStringDecoder.decodeString(new byte[]{}, 76), null);
            videUrl2 = adMaterial.optString(NativeStringDecoder.decodeString(new byte[]{}, 141), null);
            acountType = adMaterial.optString(StringDecodeKt.decodeString(new byte[]{}, 235), null);
            cover = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 140));
            title = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 150));
            desc = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 174));
            materialFeatureItem = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 255));
            try {
                videoUrl = adInfo.get(StringDecodeKt.decodeString(new byte[]{}, 162)).toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                adInfo.get(StringDecodeKt.decodeString(new byte[]{}, 125)).toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                adinfo = adInfo.get(StringDecodeKt.decodeString(new byte[]{}, 106)).toString();
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 78), StringDecodeKt.decodeString(new byte[]{}, 208) + adinfo);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // f1 is a status code: 1 when the id is empty; otherwise 2 when the second video URL
            // is empty, else 7 when the image URL is empty, else 0. Example: id present, image
            // empty, video present gives 7; id present with both empty gives 2, because the video
            // check runs last.
            int f1;
            if (TextUtils.isEmpty(adId)) {
                f1 = 1;
            } else {
                f1 = TextUtils.isEmpty(imageUrl) ? 7 : 0;
                if (TextUtils.isEmpty(videUrl2)) {
                    f1 = 2;
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 248), adId);
            map.put(StringDecodeKt.decodeString(new byte[]{}, 141), adinfo);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 170), accountName);
            // Stores null when setAdType was never called for this ad type.
            map.put(StringDecodeKt.decodeString(new byte[]{}, 10), getAdType(adType));
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 35), f1);
            map.put(StringDecodeKt.decodeString(new byte[]{}, 29), adType);
            // Callers of tjEvent and tjShowEvent must pass this same ad type string as their id to
            // find the record.
            hashMaps.put(adType, map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static String getAdType(String adType) {
        return adTypeMap.get(adType);
    }

    /**
     * Returns true only when the stored string parses as JSON and its switch field equals 1; an
     * empty stored value, a parse error or a missing key all give false.
     */
    private static boolean isReportData() {
        String ksgroupAgentData = ConfigStore.readStoredValue(StringDecodeKt.decodeString(new byte[]{}, 187));

        if (!TextUtils.isEmpty(ksgroupAgentData)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(ksgroupAgentData);
                if (jsonObject.has(StringDecodeKt.decodeString(new byte[]{}, 199))) {
                    int switchStatus = jsonObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 29));
                    AppLog2.debugTraced(KuaishouAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 20) + switchStatus);
                    if (switchStatus == 1) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.debugTraced(KuaishouAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 135));
        }
        return false;
    }

    /**
     * 设置广告映射
     */
    public static void setAdType(String adId,String adType){
        adTypeMap.put(adId,adType);
    }


    /**
     * 上报对应的数据
     */
    public static void tjEvent(String adId, String act, int clickCount) {
        HashMap<String, Object> dataMap = hashMaps.get(adId);
        if (!isReportData()) {
            return;
        }

        if (dataMap == null) {
            return;
        }

        // The action stays on the shared record, so later show events for the same key carry it
        // too.
        dataMap.put(StringDecodeKt.decodeString(new byte[]{}, 50), act);
        // With no app context the event is dropped, but the record has already been updated.
        if (ServiceRegistry.appContext == null) {
            return;
        }

        if (dataMap.size() == 0) {
            return;
        }
        AppLog2.debug(KuaishouAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 191) + dataMap);
        ServiceRegistry.appContext.trackEvent(SdkManager.sharedInstance().getApplication(), NativeStringDecoder.decodeString(new byte[]{}, 138), dataMap);
    }


    /**
     * Unlike tjEvent, show events skip the isReportData switch and need only a record for the
     * item's position id.
     */
    public static void tjShowEvent(AdItem adItem) {
        HashMap<String, Object> dataMap = hashMaps.get(adItem.getPosId());
        if (dataMap == null) {
            return;
        }
        Integer status = adItem.getStatus();
        // Replaces any status left by an earlier show of the same record.
        dataMap.put(StringDecodeKt.decodeString(new byte[]{}, 134), status);
        AppLog2.debug(KuaishouAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 167) + dataMap);
        EventDispatcher.dispatch(SdkManager.sharedInstance().getApplication(), NativeStringDecoder.decodeString(new byte[]{}, 25), dataMap);
    }
}
