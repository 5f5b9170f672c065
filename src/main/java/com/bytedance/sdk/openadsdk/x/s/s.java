/*
 * Counts ad events in a static nested map keyed by ad type, then by the rit value, then by event
 * key. The public vf(String, AdModel2) maps an event name to one private helper, and each helper
 * adds one to a fixed event key through vf(adType, rit, event). vf() turns the whole map into
 * nested JSON. The map is shared by every caller; this code never clears it and has no locking.
 */
package com.bytedance.sdk.openadsdk.x.s;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.ad.m_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class s {
    // ad type -> rit -> event -> count
    private static Map<String, Map<String, Map<String, Integer>>> vf = new HashMap<>();

    /**
     * Each helper like this one only picks the event key and adds one to it for the given ad type
     * and rit.
     */
    private static void b(String adType, String rit) {
        vf(adType, rit, StringDecodeKt.decodeString(new byte[]{}, 48));
    }

    private static void cy(String adType, String rit) {
        vf(adType, rit, StringDecodeKt.decodeString(new byte[]{}, 82));
    }

    private static void ei(String adType, String rit) {
        vf(adType, rit, StringDecodeKt.decodeString(new byte[]{}, 94));
    }

    private static void fc(String adType, String rit) {
        vf(adType, rit, NativeStringDecoder.decodeString(new byte[]{}, 96));
    }

    private static void m(String adType, String rit) {
        vf(adType, rit, StringDecodeKt.decodeString(new byte[]{}, 74));
    }

    private static void qv(String adType, String rit) {
        vf(adType, rit, StringDecodeKt.decodeString(new byte[]{}, 56));
    }

    private static void s(String adType, String rit) {
        vf(adType, rit, StringDecodeKt.decodeString(new byte[]{}, 117));
    }

    private static void uv(String adType, String rit) {
        vf(adType, rit, NativeStringDecoder.decodeString(new byte[]{}, 107));
    }

    private static void v(String adType, String rit) {
        vf(adType, rit, StringDecodeKt.decodeString(new byte[]{}, 36));
    }

    /**
     * Records one event for the ad, unless the name is empty or the plugin exists and its m()
     * returns false. If no plugin is found, counting still goes ahead.
     */
    public static void vf(String eventName, AdModel2 adModel) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        m_2 plugin = AutoService.vf(m_2.class);
        if (plugin != null && !plugin.m()) {
            return;
        }

        try {
            // The ad type is turned into a String so it can serve as the outer map key.
            String adtype = String.valueOf(AdRouteUtils.getAdType(adModel));
            String rit = AdRouteUtils.getExtraString(adModel, NativeStringDecoder.decodeString(new byte[]{}, 160));
            // Despite its name this is a branch index, not a tally: -1 means the name matched no
            // case, and then nothing is recorded.
            int count = -1;
            // Switching on hashCode narrows the choice, and equals inside each case rejects other
            // names that share that hash. For example, a name whose hash is 224898501 but which
            // fails the equals check keeps the index at -1.
            switch (eventName.hashCode()) {
                case -2093321865:
                    if (eventName.equals(StringDecodeKt.decodeString(new byte[]{}, 121))) {
                        count = 1;
                    }
                    break;
                case 224898501:
                    if (eventName.equals(NativeStringDecoder.decodeString(new byte[]{}, 83))) {
                        count = 0;
                    }
                    break;
                case 566194974:
                    if (eventName.equals(StringDecodeKt.decodeString(new byte[]{}, 29))) {
                        count = 6;
                    }
                    break;
                case 578633749:
                    if (eventName.equals(StringDecodeKt.decodeString(new byte[]{}, 55))) {
                        count = 7;
                    }
                    break;
                case 1409113254:
                    if (eventName.equals(NativeStringDecoder.decodeString(new byte[]{}, 5))) {
                        count = 2;
                    }
                    break;
                case 1912965437:
                    if (eventName.equals(StringDecodeKt.decodeString(new byte[]{}, 53))) {
                        count = 9;
                    }
                    break;
                case 1925938071:
                    if (eventName.equals(NativeStringDecoder.decodeString(new byte[]{}, 55))) {
                        count = 4;
                    }
                    break;
                case 211925867:
                    if (eventName.equals(NativeStringDecoder.decodeString(new byte[]{}, 218))) {
                        count = 3;
                    }
                    break;
                case 3529469:
                    if (eventName.equals(StringDecodeKt.decodeString(new byte[]{}, 43))) {
                        count = 10;
                    }
                    break;
                case -1643912491:
                    if (eventName.equals(NativeStringDecoder.decodeString(new byte[]{}, 223))) {
                        count = 8;
                    }
                    break;
                case -1643892427:
                    if (eventName.equals(NativeStringDecoder.decodeString(new byte[]{}, 71))) {
                        count = 5;
                    }
                    break;
                default:
                    break;
            }

            // Second stage: each index calls exactly one helper, so one event name adds to exactly
            // one counter.
            switch (count) {
                case 0:
                    ei(adtype, rit);
                    break;
                case 1:
                    fc(adtype, rit);
                    break;
                case 2:
                    v(adtype, rit);
                    break;
                case 3:
                    b(adtype, rit);
                    break;
                case 4:
                    s(adtype, rit);
                    break;
                case 5:
                    m(adtype, rit);
                    break;
                case 6:
                    x(adtype, rit);
                    break;
                case 7:
                    cy(adtype, rit);
                    break;
                case 8:
                    qv(adtype, rit);
                    break;
                case 9:
                    uv(adtype, rit);
                    break;
                case 10:
                    // adtype and rit are Strings, so this resolves to the private two-argument vf
                    // overload, not back to this method.
                    vf(adtype, rit);
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            // Any failure, including one from AdRouteUtils, is passed to n.vf, and the event is
            // not counted.
            n.vf(t);
        }
    }

    private static void x(String adType, String rit) {
        vf(adType, rit, NativeStringDecoder.decodeString(new byte[]{}, 170));
    }

    private static void vf(String adType, String rit) {
        vf(adType, rit, NativeStringDecoder.decodeString(new byte[]{}, 42));
    }

    /**
     * Adds one to the count at adType, then rit, then event, creating missing inner maps first.
     * For example, the first call for a key stores 1 and the second stores 2. A null adType or rit
     * works as a HashMap key.
     */
    private static void vf(String adType, String rit, String event) {
        Map<String, Map<String, Integer>> sdkcounter = vf.get(adType);
        if (sdkcounter == null) {
            sdkcounter = new HashMap<>();
            vf.put(adType, sdkcounter);
        }
        Map<String, Integer> adcounter = sdkcounter.get(rit);
        if (adcounter == null) {
            adcounter = new HashMap<>();
            sdkcounter.put(rit, adcounter);
        }
        Integer ecounter = adcounter.get(event);
        // The first sighting stores 1. Later sightings unbox and add one, with no cap on the
        // value.
        if (ecounter == null) {
            adcounter.put(event, 1);
        } else {
            adcounter.put(event, ecounter + 1);
        }
    }

    /**
     * Builds a nested JSONObject of the form adType, then rit, then event to count, from the
     * current map. The counters are read, not reset. An empty map gives an empty object.
     */
    public static JSONObject vf() {
        JSONObject jsonObject = new JSONObject();
        if (vf.isEmpty()) {
            return jsonObject;
        }
        try {
            for (Map.Entry<String, Map<String, Map<String, Integer>>> sdkcounter : vf.entrySet()) {
                String type = sdkcounter.getKey();
                Map<String, Map<String, Integer>> value = sdkcounter.getValue();
                JSONObject sdkjson = new JSONObject();
                // Null inner maps are skipped so that a key still shows up with an empty object.
                if (value != null) {
                    for (Map.Entry<String, Map<String, Integer>> ac : value.entrySet()) {
                        String rit = ac.getKey();
                        Map<String, Integer> adcount = ac.getValue();
                        JSONObject ritjson = new JSONObject();
                        if (adcount != null) {
                            for (Map.Entry<String, Integer> c : adcount.entrySet()) {
                                ritjson.put(c.getKey(), c.getValue());
                            }
                        }
                        sdkjson.put(rit, ritjson);
                    }
                }
                jsonObject.put(type, sdkjson);
            }
        } catch (Exception e) {
            n.vf(e);
        }
        return jsonObject;
    }
}
