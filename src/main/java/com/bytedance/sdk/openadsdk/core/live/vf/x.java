/*
 * Opens a live room for an ad by sending requests through the inherited function vf_4 and
 * reporting how each attempt ended. Callers enter through s(context, ad, extras), which checks the
 * context and the ad before passing on to vf(context, ad, extras). That method can first send an
 * asynchronous confirmation request through vf(ad, callback, strict); an AtomicBoolean then lets
 * the callback, a delayed timer or an extra listener open the room once. The private vf(context,
 * ad, slotType, scene, extras) sends m's Bundle of entry parameters. The Bundle is built from the
 * ad's config, room info and scheme URI. Instance fields keep the version string from a_, the last
 * ad and its id across calls.
 */
package com.bytedance.sdk.openadsdk.core.live.vf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.utils.ei;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.config.ff;
import com.bytedance.sdk.openadsdk.core.config.kk;
import com.bytedance.sdk.openadsdk.core.config.l;
import com.bytedance.sdk.openadsdk.core.config.ym;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.ia_2;
import com.bytedance.sdk.openadsdk.core.device2.fb;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.live.m_2;
import com.bytedance.sdk.openadsdk.core.stats.g;
import com.strings.cipher.runtime.StringCipher;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import guard.text.codec.crypt.core.TextCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class x extends com.bytedance.sdk.openadsdk.core.live.vf.vf {
    /**
     * Version string set by a_ and returned by uv. vf(ad, callback, strict) refuses to run while
     * it is null and compares its digits against a fixed minimum.
     */
    public String cy;
    /**
     * Id (ad.yp()) of the last ad sent to vf_4 by the private open method, written before the
     * outcome is known.
     */
    public String qv_3;
    /**
     * Most recent ad handled, written on the UI-bound open path and before each confirmation
     * request. It is volatile so callbacks on other threads see the latest write, and it is a soft
     * reference so it does not keep the ad alive.
     */
    public volatile SoftReference<yr> x_3;

    /**
     * Receives the boolean outcome of the asynchronous confirmation request; vf(ad, callback,
     * strict) calls it once for each response it gets.
     */
    public interface vf {
        void vf(boolean result);
    }

    // Returns 0 once the value has already been consumed for this ad
    private int cy(yr nativeAdEx) {
        // The config JSON comes from ad.xm(); the consumed marker is stored in ia_2 under ad.yp().
        // m writes 1 there whenever it uses a positive value. Example: a config whose key holds 3
        // gives 3 the first time, and after m runs it gives 0. Parse errors are logged and also
        // give 0.
        String config = nativeAdEx.xm();
        Integer consumed = ia_2.vf(nativeAdEx.yp(), Integer.class);
        if (consumed != null && consumed > 0) {
            return 0;
        } else if (TextUtils.isEmpty(config)) {
            return 0;
        } else {
            try {
                JSONObject configJson = new JSONObject(config);
                return configJson.optInt(TextCipher.decode(new byte[]{}, 93));
            } catch (Throwable e) {
                n.m(StringCipher.decode(new byte[]{}, 207), e);
                return 0;
            }
        }
    }

    public static int vf(x target, Context context, yr ad, int slotType, String scene, Map map) {
        // Static bridge so the anonymous callbacks in vf(context, ad, extras) can reach the
        // private open method with an explicit target.
        return target.vf(context, ad, slotType, scene, map);
    }

    private int vf(Context context, yr ad, int slotType, String scene, Map<String, Object> extras) {
        // failReason stays 0 unless a branch below sets it; it is reported together with openType
        // at the end, whichever branch ran.
        int failReason = 0;
        n.vf(TextCipher.decode(new byte[]{}, 0),
                new StringBuilder(TextCipher.decode(new byte[]{}, 35)).append(ad.iq()).toString());
        int result;
        int openType;
        // Without vf_4 nothing is sent: the result is 4 and failReason is 1.
        if (vf_4 != null) {
            fb params = new fb<>()
                    .vf(TextCipher.decode(new byte[]{}, 10), context)
                    .vf(StringCipher.decode(new byte[]{}, 218), m(context, ad, extras));
            // Sends a request tagged 0 that expects an Integer, with the context and m's Bundle as
            // parameters. A null reply counts as 0, meaning success.
            Object value = vf_4.apply(com.bytedance.sdk.openadsdk.kk.qv.vf().vf(0).vf(Integer.class).vf(0, params).s());
            if (value != null) {
                result = (Integer) value;
            } else {
                result = 0;
            }

            // Scene and ad id are recorded before branching, so they are updated even when vf_4
            // replies with a failure.
            this.s_3 = scene;
            this.qv_3 = ad.yp();
            openType = 7;
            // A nonzero reply is returned unchanged with failReason 3. On 0 the entry type from
            // extras decides the follow-up.
            if (result == 0) {
                this.x_3 = new SoftReference<>(ad);
                int entryType = com.bytedance.sdk.openadsdk.core.live.cy.m.vf(extras);
                // Entry types 101 and 102 skip the extra step and only add the entry type to the
                // result.
                if (entryType != 101 && entryType != 102) {
                    // When the inherited vf(ad, entryType) check passes, the inherited m(ad)
                    // supplies a fail reason. Zero runs the extra launch step with the scene, and
                    // a nonzero value is reported with openType 2. Both cases report slotType 7.
                    if (vf(ad, entryType)) {
                        failReason = m(ad);
                        if (failReason == 0) {
                            try {
                                (new com.bytedance.sdk.openadsdk.core.live.m.vf()).vf(scene).vf(context, ad);
                                // The entry type is reported in the upper bits of the result
                                result |= entryType << 8;
                            } catch (Exception e) {
                                // A failing extra step is only logged, so the result keeps the
                                // reply without the entry type bits.
                                n.vf(e);
                            }
                            slotType = 7;
                        } else {
                            openType = 2;
                            slotType = 7;
                        }
                    } else {
                        // When the check fails, the slot type is reported as the open type.
                        openType = slotType;
                    }
                } else {
                    result |= entryType << 8;
                    openType = slotType;
                }
            } else {
                failReason = 3;
                openType = slotType;
            }
        } else {
            result = 4;
            failReason = 1;
            openType = slotType;
        }

        // Exactly one report per call, whichever branch ran above.
        vf(ad, scene, slotType, openType, failReason);
        return result;
    }

    private Bundle m(Context context, yr ad, Map<String, Object> extras) {
        // Every entry except the final start-time keys goes in only when ad is non-null.
        // Launch-related values go into the nested enterExtras Bundle, which is attached near the
        // end.
        Bundle bundle = new Bundle();
        if (ad != null) {
            try {
                // A numeric id parsed from ad.nc(); if parsing fails, the error is logged and the
                // key is left out.
                bundle.putLong(StringCipher.decode(new byte[]{}, 140), Long.parseLong(ad.nc()));
            } catch (Exception e) {
                n.vf(e);
            }

            Bundle enterExtras = new Bundle();
            kk schemeInfo = ad.hr();
            int entryType = com.bytedance.sdk.openadsdk.core.live.cy.m.vf(extras);
            ff liveConfig = ad.ew();
            // When the live config's m() is 0, its open mode overrides the entry type from extras:
            // mode 1 gives 101, mode 3 gives 104, and other modes keep the extras value.
            if (liveConfig != null && liveConfig.m() == 0) {
                int openMode = liveConfig.s();
                if (openMode == 1) {
                    entryType = 101;
                } else if (openMode == 3) {
                    entryType = 104;
                }
            }

            int slotType = ad.mz();
            int configValue = cy(ad);
            ym roomInfo = ad.th();
            int roomStyle = -1;
            // The three branches exclude each other. Entry types accepted by this external check
            // get room-style JSON. Otherwise a positive config value gets its own JSON, and
            // failing that the inherited m(ad) decides slot-specific flags.
            if (com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.x.vf(entryType)) {
                int resolvedType = slotType;
                try {
                    JSONObject extraJson;
                    // For types 101, 102 and 104 with room info, the JSON gets a room style (101
                    // gives 1, 102 gives 2, 104 gives 3), a value from the ad's log extra and
                    // roomInfo.s(). Type 103 only sets an int flag. Both cases change the slot
                    // type reported later.
                    if (entryType != 101 && entryType != 102 && entryType != 104) {
                        if (entryType == 103) {
                            resolvedType = entryType;
                            enterExtras.putInt(TextCipher.decode(new byte[]{}, 152), 1);
                        }

                        extraJson = null;
                    } else {
                        extraJson = new JSONObject();
                        if (roomInfo != null) {
                            if (entryType == 101) {
                                roomStyle = 1;
                            } else if (entryType == 104) {
                                roomStyle = 3;
                            } else {
                                roomStyle = 2;
                            }

                            extraJson.put(StringCipher.decode(new byte[]{}, 231), roomStyle);
                            extraJson.put(TextCipher.decode(new byte[]{120, 113, 47, 98, 115, 43, 83, 55, 51, 65, 78, 77, 102, 121, 122, 65, 47, 78, 55, 106, 66, 47, 73, 74, 121, 77, 104, 122, 70, 114, 115, 81, 85, 97, 97, 114, 114, 107, 43, 79, 74, 50, 48, 90, 10}, 77),
                                    com.bytedance.sdk.openadsdk.core.live.cy.m.vf(ad.mi()));
                            extraJson.put(StringCipher.decode(new byte[]{92, 53, 65, 41, 126, 33, 70, -103, -42, -27, -74, 90, 102, 68, 121, -98, 108, -101, 84, 94, -30, -99, 0, -83, -46, 63, 9}, 214),
                                    roomInfo.s());
                            // resolvedType changes only when room info exists. Without it the JSON
                            // stays empty but is still attached.
                            resolvedType = entryType;
                        }
                    }

                    if (configValue > 0) {
                        if (extraJson == null) {
                            extraJson = new JSONObject();
                        }

                        // Stores the consumed marker before the value is added, so cy(ad) returns
                        // 0 on any later call for the same ad.
                        ia_2.vf(ad.yp(), new Integer(1), Integer.class);
                        extraJson.put(TextCipher.decode(new byte[]{97, 120, 53, 111, 68, 86, 111, 87, 89, 98, 51, 56, 52, 114, 82, 121, 88, 88, 104, 50, 104, 81, 61, 61, 10}, 221),
                                configValue);
                    }

                    if (extraJson != null) {
                        String extraText = extraJson.toString();
                        if (!TextUtils.isEmpty(extraText)) {
                            enterExtras.putString(TextCipher.decode(new byte[]{67, 109, 77, 88, 102, 121, 104, 51, 69, 77, 43, 72, 116, 79, 77, 67, 80, 103, 89, 70, 122, 83, 84, 83, 70, 104, 119, 61, 10}, 11),
                                    extraText);
                        }
                    }
                } catch (Exception e) {
                    // JSON errors are logged, but slotType below is still replaced with whatever
                    // resolvedType had reached.
                    n.s(StringCipher.decode(new byte[]{}, 1), e);
                }
                slotType = resolvedType;
            } else if (configValue > 0 && cy() != 2) {
                JSONObject extraJson = new JSONObject();

                try {
                    ia_2.vf(ad.yp(), new Integer(1), Integer.class);
                    extraJson.put(StringCipher.decode(new byte[]{}, 166), configValue);
                    enterExtras.putString(TextCipher.decode(new byte[]{115, 116, 117, 118, 120, 53, 68, 80, 113, 72, 99, 47, 68, 70, 117, 54, 104, 114, 54, 57, 100, 90, 120, 113, 114, 113, 81, 61, 10}, 207),
                            extraJson.toString());
                } catch (JSONException e) {
                    n.s(TextCipher.decode(new byte[]{}, 8), e);
                }
            } else if (m(ad) == 0) {
                // Rewarded-style slot 7 adds one flag. Slot 8 adds another flag plus the scheme
                // text, which falls back to an empty string when the ad has no scheme info.
                if (ad.mz() == 7) {
                    enterExtras.putInt(TextCipher.decode(new byte[]{}, 53), 1);
                } else if (ad.mz() == 8) {
                    enterExtras.putInt(TextCipher.decode(new byte[]{}, 215), 1);
                    String schemeText;
                    if (schemeInfo != null) {
                        schemeText = schemeInfo.s();
                    } else {
                        schemeText = "";
                    }

                    enterExtras.putString(TextCipher.decode(new byte[]{}, 86), schemeText);
                }
            }

            if (roomInfo != null) {
                // The room string is added only when non-empty.
                if (!TextUtils.isEmpty(roomInfo.uv())) {
                    enterExtras.putString(TextCipher.decode(new byte[]{}, 31), roomInfo.uv());
                }

                JSONArray items = roomInfo.ei();
                if (items != null) {
                    // Items are marked through vf(items, ad) before being turned to text, so the
                    // stored JSON array includes the per-item flags. The ad id is stored next to
                    // them.
                    this.vf(items, ad);
                    bundle.putString(StringCipher.decode(new byte[]{}, 236), items.toString());
                    bundle.putString(TextCipher.decode(new byte[]{}, 150), ad.yp());
                }
            }

            String enterFrom;
            // The scheme URI carries a JSON query parameter. A missing or malformed parameter
            // throws, is logged, and leaves enterFrom null, so the fallback below applies.
            if (schemeInfo != null && !TextUtils.isEmpty(schemeInfo.s())) {
                try {
                    Uri uri = Uri.parse(schemeInfo.s());
                    JSONObject queryJson = new JSONObject(uri.getQueryParameter(TextCipher.decode(new byte[]{}, 29)));
                    String paramsText = queryJson.optString(TextCipher.decode(new byte[]{}, 151));
                    HashMap<String, String> trackParams = new HashMap<>();
                    JSONObject extraParams = new JSONObject();
                    // A nested parameter string, when present, is parsed and extended with values
                    // from the query JSON, the URI and b_2. The same text is then stored both in
                    // trackParams and in extraParams.
                    if (!TextUtils.isEmpty(paramsText)) {
                        JSONObject logParams = new JSONObject(paramsText);
                        logParams.put(StringCipher.decode(new byte[]{}, 144), queryJson.optString(TextCipher.decode(new byte[]{}, 88)));
                        logParams.put(StringCipher.decode(new byte[]{}, 79), m_2.vf(uri, TextCipher.decode(new byte[]{}, 176)));
                        logParams.put(StringCipher.decode(new byte[]{}, 101), m_2.vf(uri, StringCipher.decode(new byte[]{}, 248)));
                        logParams.put(TextCipher.decode(new byte[]{}, 118), m_2.vf(uri, TextCipher.decode(new byte[]{}, 124)));
                        logParams.put(TextCipher.decode(new byte[]{}, 29), b_2.kk().be());
                        logParams.put(StringCipher.decode(new byte[]{}, 253), TextCipher.decode(new byte[]{}, 234));
                        trackParams.put(StringCipher.decode(new byte[]{}, 237), logParams.toString());
                        extraParams.put(TextCipher.decode(new byte[]{}, 105), logParams.toString());
                    }

                    String queryValue = queryJson.optString(StringCipher.decode(new byte[]{}, 196));
                    extraParams.put(TextCipher.decode(new byte[]{}, 82), queryValue);
                    bundle.putString(TextCipher.decode(new byte[]{}, 161), extraParams.toString());
                    trackParams.put(StringCipher.decode(new byte[]{}, 73), TextCipher.decode(new byte[]{}, 236));
                    trackParams.put(StringCipher.decode(new byte[]{}, 63), queryValue);
                    bundle.putSerializable(TextCipher.decode(new byte[]{}, 194), trackParams);
                    String roomValue = m_2.vf(uri, StringCipher.decode(new byte[]{}, 150));
                    if (!TextUtils.isEmpty(roomValue)) {
                        bundle.putString(StringCipher.decode(new byte[]{}, 129), roomValue);
                    }

                    String primaryValue = m_2.vf(uri, TextCipher.decode(new byte[]{}, 37));
                    String resolvedValue = primaryValue;
                    // A second URI parameter stands in when the first is empty.
                    if (TextUtils.isEmpty(primaryValue)) {
                        resolvedValue = m_2.vf(uri, StringCipher.decode(new byte[]{}, 119));
                    }

                    enterExtras.putString(StringCipher.decode(new byte[]{}, 130), resolvedValue);
                    enterExtras.putString(TextCipher.decode(new byte[]{}, 171), m_2.vf(uri, StringCipher.decode(new byte[]{}, 136)));
                    enterFrom = m_2.vf(uri, StringCipher.decode(new byte[]{}, 145));
                } catch (Exception e) {
                    n.vf(e);
                    enterFrom = null;
                }
            } else {
                enterFrom = null;
            }

            String resolvedEnterFrom = enterFrom;
            // When the URI gave no enter-from value, it is derived from the slot type through
            // vf(int). For example, slot 5 gives the feed name.
            if (TextUtils.isEmpty(enterFrom)) {
                resolvedEnterFrom = vf(hs.ei(ad));
            }

            enterExtras.putString(TextCipher.decode(new byte[]{}, 239), resolvedEnterFrom);
            enterExtras.putString(TextCipher.decode(new byte[]{}, 221), s(hs.ei(ad)));
            // slotType here may already have been replaced by 103 or by the 101/102/104 entry type
            // in the branch above.
            enterExtras.putInt(StringCipher.decode(new byte[]{}, 200), slotType);
            bundle.putBundle(StringCipher.decode(new byte[]{}, 108), enterExtras);
            String logExtra = ad.mi();
            // roomStyle is set only in the 101/102/104 branch with room info. Only then is a
            // nested object in the log extra rewritten to carry the style. Any failure keeps the
            // original log extra unchanged.
            if (roomStyle != -1) {
                try {
                    if (!TextUtils.isEmpty(logExtra)) {
                        JSONObject logExtraJson = new JSONObject(logExtra);
                        JSONObject innerJson = logExtraJson.optJSONObject(TextCipher.decode(new byte[]{}, 153));
                        JSONObject styleJson = new JSONObject();
                        styleJson.put(TextCipher.decode(new byte[]{}, 47), roomStyle);
                        innerJson.put(StringCipher.decode(new byte[]{}, 16), styleJson);
                        logExtraJson.remove(TextCipher.decode(new byte[]{}, 221));
                        logExtraJson.put(StringCipher.decode(new byte[]{}, 221), innerJson);
                        logExtra = logExtraJson.toString();
                    }
                } catch (Exception e) {
                }
            }

            // The final log extra is passed through the inherited vf(ad, logExtra, extras) before
            // being stored.
            bundle.putString(TextCipher.decode(new byte[]{}, 150), this.vf(ad, logExtra, extras));
        }

        // When ad.fq() is non-null, a positive Long start value from extras is copied in with a
        // flag. A further flag is added when extras carry an indicator equal to 1; values of 0 or
        // below add nothing.
        if (ad.fq() == null) {
            return bundle;
        } else {
            Object startValue = extras.get(StringCipher.decode(new byte[]{}, 24));
            if (startValue instanceof Long) {
                long longValue = (Long) startValue;
                if (longValue > 0L) {
                    bundle.putLong(TextCipher.decode(new byte[]{}, 250), longValue);
                    bundle.putInt(StringCipher.decode(new byte[]{}, 53), 1);
                    if (extras.containsKey(StringCipher.decode(new byte[]{}, 55))
                            && ((Integer) extras.get(TextCipher.decode(new byte[]{}, 161))).intValue() == 1) {
                        bundle.putInt(TextCipher.decode(new byte[]{}, 114), 1);
                        n.vf(TextCipher.decode(new byte[]{}, 196), StringCipher.decode(new byte[]{}, 227));
                    }
                }
            }
            return bundle;
        }
    }

    /**
     * Maps the slot type to an enter-method name: 5 gives the card name, 1 to 4 and 6 to 9 give
     * the cell name, and anything else (such as 0 or 10) gives the no-value name.
     */
    public static String s(int slotType) {
        switch (slotType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                return EnterMethod.LIVE_CELL.lowerName();
            case 5:
                return EnterMethod.LIVE_CARD.lowerName();
            default:
                return EnterMethod.NO_VALUE.lowerName();
        }
    }

    /**
     * Sets a flag on each item whose key, joined to the ad's ic() prefix with a fixed separator,
     * appears in the record stored under ad.yp(). With no record or an empty set, the items stay
     * unchanged. A failing item is skipped and the loop continues.
     */
    private void vf(JSONArray items, yr ad) {
        if (ad != null && items != null) {
            com.bytedance.sdk.openadsdk.core.live.qv.vf itemRecord = ia_2.vf(ad.yp(),
                    com.bytedance.sdk.openadsdk.core.live.qv.vf.class);
            if (itemRecord != null && !itemRecord.s.isEmpty()) {
                String prefix = ad.ic();

                for (int i = 0; i < items.length(); ++i) {
                    try {
                        JSONObject item = items.getJSONObject(i);
                        String itemKey = item.optString(StringCipher.decode(new byte[]{}, 239));
                        if (itemRecord.s.contains(prefix + TextCipher.decode(new byte[]{}, 5) + itemKey)) {
                            item.put(TextCipher.decode(new byte[]{}, 184), 1);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    @Deprecated
    public int b_(yr ad) {
        // Always reports 2, whatever the ad.
        return 2;
    }

    @Override
    public void a_(String cy) {
        // Must be called with a non-null version before confirmation requests can be sent.
        this.cy = cy;
    }

    @Override
    public String uv() {
        return this.cy;
    }

    @Override
    public void vf(Function<SparseArray<Object>, Object> function) {
        super.vf(function);
    }

    @Override
    public int vf(yr ad, m handler, String value) {
        // Always -1; this handler-based path is not served here.
        return -1;
    }

    @Override
    public int vf(Context context, yr ad, Map<String, Object> extras) {
        this.qv(ad);
        if (!this.a_(ad)) {
            return 6;
        }
        n.vf(TextCipher.decode(new byte[]{}, 106),
                (new StringBuilder(TextCipher.decode(new byte[]{}, 234))).append(ad.yp()).toString());
        // Null extras give an empty scene rather than a lookup failure.
        String scene = extras != null
                ? (String) extras.get(TextCipher.decode(new byte[]{}, 154)) : "";

        int slotType = ad.mz();
        if (!this.x()) {
            // Reports openType 1, with failReason 1 for slot 7 and 2 for any other slot.
            vf(ad, scene, slotType, 1, slotType == 7 ? 1 : 2);
            return 1;
        }
        ad.iq();
        if (vf_4 != null) {
            this.s_3 = scene;
            // Only the first trigger opens the room; later ones are ignored
            final AtomicBoolean opened = new AtomicBoolean(false);
            // Start time for the latency that the callback reports.
            final long startTime = System.currentTimeMillis();
            vf callback = new vf() {
                @Override
                public void vf(boolean result) {
                    boolean late;
                    // compareAndSet lets exactly one of the callback, the timer and the listener
                    // open the room. A confirmation arriving after another trigger is reported as
                    // late.
                    if (opened.compareAndSet(false, true)) {
                        x target = x.this;
                        // Passes s_3 as read when the callback runs, while the timer and listener
                        // pass the scene captured at entry.
                        com.bytedance.sdk.openadsdk.core.live.vf.x.vf(target, context, ad, slotType, target.s_3, extras);
                        late = false;
                    } else {
                        late = true;
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    // Reports elapsed time, the confirmation result and the late flag, whether or
                    // not this callback opened the room.
                    g.vf().vf(ad, elapsed, result, late);
                }
            };
            boolean handled;
            // The confirmation step is skipped when the inherited cy() is 2, falling through to an
            // immediate open.
            if (this.cy() != 2) {
                // strict is true, so only open mode 3 qualifies for confirmation.
                handled = this.vf(ad, callback, true);
            } else {
                handled = false;
            }

            if (handled) {
                ff liveConfig = ad.ew();
                if (liveConfig != null) {
                    long delay = liveConfig.cy();
                    // Fallback timer: with a delay of 1500 ms, the room opens after 1.5 s unless a
                    // confirmation or listener got there first. A delay of 0 or below sets no
                    // timer.
                    if (delay > 0L) {
                        ei.m().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (opened.compareAndSet(false, true)) {
                                    com.bytedance.sdk.openadsdk.core.live.vf.x.vf(x.this, context, ad, slotType, scene, extras);
                                }
                            }
                        }, delay);
                    }

                    // When the config's x() is 1 and b_2 supplies an object, a further listener
                    // also races to open. Both its success and its message callbacks open the
                    // room, and the boolean callback is ignored.
                    if (liveConfig.x() == 1 && b_2.kk().qv() != null) {
                        (new com.bytedance.sdk.openadsdk.core.p.uv()).vf(new com.bytedance.sdk.openadsdk.core.p.uv.vf() {
                            @Override
                            public void vf() {
                                if (opened.compareAndSet(false, true)) {
                                    com.bytedance.sdk.openadsdk.core.live.vf.x.vf(x.this, context, ad, slotType, scene, extras);
                                }
                            }

                            @Override
                            public void vf(String message) {
                                if (opened.compareAndSet(false, true)) {
                                    com.bytedance.sdk.openadsdk.core.live.vf.x.vf(x.this, context, ad, slotType, scene, extras);
                                }
                            }

                            @Override
                            public void vf(boolean value) {
                            }
                        });
                    }
                }

                // 0 means the request was sent; the open result itself is only reported, never
                // returned.
                return 0;
            }
            // Without a sent confirmation the room opens synchronously and its code is returned.
            return this.vf(context, ad, slotType, scene, extras);
        }

        return 4;
    }

    @Override
    public int s(Context context, yr ad, Map<String, Object> extras) {
        long longValue;
        if (extras != null) {
            try {
                // A missing or non-Long value counts as 0, which passes the negative check.
                Object value = extras.get(TextCipher.decode(new byte[]{}, 128));
                if (value instanceof Long) {
                    longValue = (Long) value;
                } else {
                    longValue = 0L;
                }
            } catch (Exception e) {
                n.s(StringCipher.decode(new byte[]{}, 10), e.toString());
                longValue = 0L;
            }
        } else {
            longValue = 0L;
        }

        if (context != null && ad != null) {
            if (!(context instanceof Activity)) {
                return 7;
            }
            if (!l.vf(ad)) {
                return 5;
            }
            if (longValue < 0L) {
                return 8;
            }
            if (l.s(ad) == 1) {
                return 9;
            }
            return this.vf(context, ad, extras);
        }
        return 5;
    }

    @Override
    public void vf(String tag, yr ad, long duration) {
        // Forwards the timing to the video statistics helper unchanged.
        com.bytedance.sdk.openadsdk.core.video.m.vf.vf(tag, ad, duration);
    }

    /**
     * Returns true only when a confirmation request was actually sent, meaning the listener call
     * returned 1. The callback then runs when the response arrives.
     */
    public boolean vf(yr ad, vf callback, boolean strict) {
        if (this.cy == null) {
            return false;
        } else {
            ff liveConfig = ad.ew();
            if (liveConfig == null) {
                return false;
            } else if (liveConfig.m() == 0) {
                return false;
            } else {
                try {
                    // Characters matched by a fixed pattern are stripped before parsing. A
                    // stripped value of 211412 is refused. Text that does not parse skips the
                    // version check instead of refusing.
                    int version = Integer.parseInt(this.cy.replaceAll(StringCipher.decode(new byte[]{}, 121), ""));
                    if (version < 211413) {
                        return false;
                    }
                } catch (Exception e) {
                }

                int openMode = liveConfig.s();
                boolean eligible;
                // Strict callers accept only open mode 3; other callers accept any positive mode,
                // so mode 0 never qualifies.
                if (strict) {
                    if (openMode == 3) {
                        eligible = true;
                    } else {
                        eligible = false;
                    }
                } else if (openMode > 0) {
                    eligible = true;
                } else {
                    eligible = false;
                }

                if (eligible) {
                    // The ad is stored before sending so a response can be matched to it.
                    this.x_3 = new SoftReference<>(ad);
                    if (this.vf(new com.bytedance.sdk.openadsdk.core.live.s.s() {
                        @Override
                        public void vf(Object response) {
                            boolean result = false;
                            // The result is true only for a Map carrying the expected entry whose
                            // String value parses to 1. Anything else, including unparsable text,
                            // gives false, and the callback still runs.
                            if (response instanceof Map) {
                                Map responseMap = (Map) response;
                                if (responseMap.containsKey(TextCipher.decode(new byte[]{}, 242))) {
                                    Object value = responseMap.get(StringCipher.decode(new byte[]{}, 65));
                                    if (value instanceof String) {
                                        try {
                                            int parsed = Integer.parseInt((String) value);
                                            if (parsed == 1) {
                                                result = true;
                                            } else {
                                                result = false;
                                            }

                                            n.vf(StringCipher.decode(new byte[]{}, 15),
                                                    StringCipher.decode(new byte[]{}, 10).concat(String.valueOf(parsed)));
                                        } catch (NumberFormatException e) {
                                        }
                                    }
                                }
                            }

                            callback.vf(result);
                        }
                    }, openMode == 3) == 1) {
                        return true;
                    }
                }

                return false;
            }
        }
    }

    @Override
    public boolean x_() {
        // Always false.
        return false;
    }

    /**
     * Maps the slot type to an enter-from name: 7, 8, 5 and 9 use named constants; 1, 2, 6, and 3
     * or 4 together use fixed strings; any other value gives the no-value name.
     */
    public static String vf(int slotType) {
        if (slotType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION.lowerName();
        } else if (slotType == 8) {
            return EnterFromMerge.AD_UNION_INSERT.lowerName();
        } else if (slotType == 5) {
            return EnterFromMerge.AD_UNION_FEED.lowerName();
        } else if (slotType == 9) {
            return EnterFromMerge.AD_UNION_DRAW.lowerName();
        } else if (slotType == 1) {
            return StringCipher.decode(new byte[]{}, 176);
        } else if (slotType != 3 && slotType != 4) {
            return slotType == 2 ? StringCipher.decode(new byte[]{}, 217) : (slotType == 6 ? StringCipher.decode(new byte[]{}, 156) : EnterFromMerge.NO_VALUE.lowerName());
        } else {
            return TextCipher.decode(new byte[]{}, 55);
        }
    }

    @Override
    public boolean vf(yr ad) {
        // Same check as a_(ad).
        return this.a_(ad);
    }

    @Override
    public int vf(String key) {
        // Return codes: 10 for an empty key or a negative answer, 12 without vf_4, 11 when x() is
        // false, 13 when b_2 gives no object, 14 when the request throws, and 1 when supported.
        if (TextUtils.isEmpty(key)) {
            return 10;
        } else if (vf_4 != null) {
            if (!this.x()) {
                return 11;
            } else {
                Object host = b_2.kk().db();
                if (host == null) {
                    return 13;
                } else {
                    fb params = new fb<>().vf(StringCipher.decode(new byte[]{}, 90), host)
                            .vf(TextCipher.decode(new byte[]{}, 201), key);
                    boolean supported;

                    try {
                        // Request tagged 8 expecting a Boolean; a null reply counts as unsupported
                        // and gives 10.
                        Object value = vf_4.apply(com.bytedance.sdk.openadsdk.kk.qv.vf().vf(8).vf(Boolean.class).vf(0, params).s());
                        supported = value != null ? ((Boolean) value).booleanValue() : false;
                    } catch (Exception e) {
                        return 14;
                    }

                    return supported ? 1 : 10;
                }
            }
        } else {
            return 12;
        }
    }

    @Override
    public int vf(com.bytedance.sdk.openadsdk.core.live.s.s listener, boolean strict) {
        if (vf_4 != null) {
            if (!this.x()) {
                return 11;
            } else {
                HashMap<String, Object> request = new HashMap<>();
                request.put(StringCipher.decode(new byte[]{}, 91), TextCipher.decode(new byte[]{}, 248));
                // The args array carries the b_2 object, the listener and the strict flag in that
                // order.
                Object[] args = new Object[]{b_2.kk().db(), listener, strict};
                request.put(StringCipher.decode(new byte[]{}, 128), args);
                Object response = vf_4.apply(com.bytedance.sdk.openadsdk.kk.qv.vf().vf(7).vf(Void.class).vf(0, request).s());
                n.vf(StringCipher.decode(new byte[]{}, 38),
                        new StringBuilder(StringCipher.decode(new byte[]{}, 250)).append(response)
                                .append(StringCipher.decode(new byte[]{}, 98))
                                .append(strict).toString());
                // Returns 1 once the request is sent, whatever the reply; the result arrives
                // through the listener.
                return 1;
            }
        } else {
            return 12;
        }
    }

    @Override
    public void vf(String action, boolean value) {
        // Without vf_4, or when x() is false, the action is dropped silently.
        if (vf_4 == null) {
            return;
        }
        if (!this.x()) {
            return;
        }
        HashMap<String, Object> request = new HashMap<>();
        request.put(TextCipher.decode(new byte[]{}, 209), action);
        request.put(TextCipher.decode(new byte[]{}, 226), new Object[]{value});
        // Same request tag 7 as the confirmation call, with the action and a one-element argument
        // array; the reply is ignored.
        vf_4.apply(com.bytedance.sdk.openadsdk.kk.qv.vf().vf(7).vf(Void.class).vf(0, request).s());
    }
}
