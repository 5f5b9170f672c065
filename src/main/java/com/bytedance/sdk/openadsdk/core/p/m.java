/*
 * Builds and sends ad event logs. Almost every public overload converges on vf(yr, String, String,
 * callback). That method starts a vf.vf_2 builder with the ad's ic() and xw() values plus the tag
 * and label, then hands it a callback whose vf(JSONObject params) writes the event-specific
 * fields. The two heaviest paths, s(yr, String, Map, Double) and the eight-argument vf, also
 * attach config snapshots and fire or log the ad's tracking URLs. They then call several other
 * subsystems in a fixed order. The static counter vf_4 is the only mutable state here: each s call
 * increments it, its callback reads it, and it drives an every-fifth-call side task.
 */
package com.bytedance.sdk.openadsdk.core.p;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.bz;
import com.bytedance.sdk.component.utils.g;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.config.ff;
import com.bytedance.sdk.openadsdk.core.config.kk;
import com.bytedance.sdk.openadsdk.core.config.l;
import com.bytedance.sdk.openadsdk.core.config.og;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.core.dj_2;
import com.bytedance.sdk.openadsdk.core.vendor.vf_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.b;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.device2.if_;
import com.bytedance.sdk.openadsdk.core.device2.sf;
import com.bytedance.sdk.openadsdk.core.device2.yq;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.core.multipro.s_2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.v;
import com.bytedance.sdk.openadsdk.core.qv_2;
import com.bytedance.sdk.openadsdk.core.tt_2;
import com.bytedance.sdk.openadsdk.core.ad.fc;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class m {
    /**
     * Incremented once per s(yr, String, Map, Double) call that gets past the null check. The
     * callback in s reads this field when it runs rather than a captured copy, so it sees whatever
     * value the counter holds at that moment. The same value feeds the modulo-5 check and if_.vf
     * after the log is scheduled.
     */
    public static int vf_4;

    /**
     * Adds slot.p() to params only when all three gates pass: mp_2.x() is true, ad.mb() is
     * non-null, and the slot value is non-empty. Otherwise params is left untouched. putOpt would
     * also skip a null value, so no key is ever written with null.
     */
    private static void cy(yr ad, String tag, JSONObject params) throws JSONException {
        com.bytedance.sdk.openadsdk.kk.m.m.s slot;
        if (!mp_2.x() || (slot = ad.mb()) == null) {
            return;
        }
        String slotValue = slot.p();
        if (TextUtils.isEmpty(slotValue)) {
            return;
        }
        params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 125), slotValue);
    }

    /**
     * ad is dereferenced through ad.vo() before anything else, so it must be non-null here, unlike
     * the overloads that check first. A null props becomes a fresh map. A non-null props is the
     * caller's own map and receives the added entries directly. The entries are ad.vo().cy() when
     * present, yq.d(), b_2.kk().vf() and ad.c(). The map then goes through the Map overload, which
     * copies it into JSON.
     */
    public static void ei(yr ad, String event, String spId, Map<String, Object> props) {
        og tracking = ad.vo();
        if (props == null) {
            props = new HashMap<>();
        }
        if (tracking != null) {
            props.put(StringDecodeKt.decodeString(new byte[]{}, 230), tracking.cy());
        }
        props.put(NativeStringDecoder.decodeString(new byte[]{}, 164), yq.d());
        props.put(StringDecodeKt.decodeString(new byte[]{}, 56), b_2.kk().vf());
        props.put(NativeStringDecoder.decodeString(new byte[]{}, 81), ad.c());
        vf(ad, event, spId, props);
    }

    /**
     * Like uv, x, qv, cy and s with this same four-argument signature, this is a pure alias that
     * forwards unchanged to the Map overload vf(yr, String, String, Map).
     */
    public static void m(yr ad, String tag, String label, Map<String, Object> extra) {
        vf(ad, tag, label, extra);
    }

    /**
     * Public entry to the private cy. The callbacks in s and in the eight-argument vf call it to
     * add the slot value to the data object they are building.
     */
    public static void qv(yr ad, String tag, JSONObject params) throws JSONException {
        cy(ad, tag, params);
    }

    /**
     * Main reporting path. Steps: return on a null ad, call dj_2.s(), capture the elapsed seconds
     * and the token, bump vf_4 and schedule the log with a callback. Then send or log tracking
     * URLs, run the every-fifth-call task, notify live or video, and run a fixed sequence of
     * follow-up calls. The extra map may be modified in place by the callback.
     */
    public static void s(final yr ad, final String tag, final Map<String, Object> extra, final Double price) {
        if (ad == null) {
            return;
        }
        dj_2.s();
        // The age is computed in whole seconds: integer division of milliseconds by 1000, minus
        // hs.n(ad). For example, at 5,000,999 ms with hs.n returning 4,990, the result is 5000 −
        // 4990 = 10.0. A negative result is replaced by 0 when written at the end of the callback.
        final float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L - hs.n(ad)).floatValue();
        // Computed once, before the callback is built, so the callback uses this value rather than
        // recomputing it. A null result later skips the sf.vf step.
        final String token = if_.vf(tag, b.s(), hs.v(ad), s_2.m());
        // Incremented before the callback is created, so the value the callback reads is at least
        // this call's count.
        vf_4++;
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 32), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 19), com.bytedance.sdk.openadsdk.core.m.vf.vf(if__2.getContext(), v.vf(tag)).toString());
                data.put(StringDecodeKt.decodeString(new byte[]{}, 212), ad.ln() ? 1 : 0);
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 127), ad.js());
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 81), ad.yy());
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 87), ad.fm());
                if (extra != null) {
                    // When extra lacks the checked key, a 0 entry is put into extra itself, which
                    // mutates the caller's map. All entries are then copied into data. Copied keys
                    // overwrite any matching key already written above.
                    if (!extra.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 53))) {
                        extra.put(NativeStringDecoder.decodeString(new byte[]{}, 222), 0);
                    }
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        data.put(entry.getKey(), entry.getValue());
                    }
                }
                // Milliseconds on the elapsedRealtime clock since the moment stored in bz_2.cy_3.
                // This clock is unaffected by wall-clock changes, unlike the elapsed seconds
                // captured above.
                data.put(StringDecodeKt.decodeString(new byte[]{}, 30), SystemClock.elapsedRealtime() - bz_2.cy_3);
                // Written as 1 when the bz_2.s_3 flag is false and 0 when it is true.
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 100), !bz_2.s_3.get() ? 1 : 0);
                // Reads the shared counter at callback time, not the value captured when this call
                // incremented it.
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 0), com.bytedance.sdk.openadsdk.core.p.m.vf_4);
                String configValue = b_2.kk().x();
                // The config value is added only when non-empty. The two blocks that follow add a
                // fixed value only when the corresponding b_2.kk() flag is false.
                if (!TextUtils.isEmpty(configValue)) {
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 39), configValue);
                }
                if (!b_2.kk().fc()) {
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 63), NativeStringDecoder.decodeString(new byte[]{}, 89));
                }
                if (!b_2.kk().ei()) {
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 209), StringDecodeKt.decodeString(new byte[]{}, 57));
                }
                data.put(StringDecodeKt.decodeString(new byte[]{}, 208), b_2.kk().u());
                data.put(StringDecodeKt.decodeString(new byte[]{}, 241), vf_2.vf().x());
                // Adds the slot value through cy when its gates pass. This must run before data is
                // serialized below, because later changes to data never reach params.
                com.bytedance.sdk.openadsdk.core.p.m.qv(ad, tag, data);
                if (token != null) {
                    sf.vf(data, token);
                }
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 244), com.bytedance.sdk.openadsdk.core.live.s_2.vf().m());
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 223), bz.vf(if__2.getContext()).vf());
                // Attaches the b_2.kk().xg() snapshot under its own key. The snapshot is omitted
                // if building it throws JSONException.
                com.bytedance.sdk.openadsdk.core.p.m.vf(data);
                fc.vf(ad);
                // data is stored as a string, so this is the last point where fields added to data
                // still reach params.
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 78), data.toString());
                params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 120), elapsed > 0.0F ? elapsed : 0.0F);
                // Price handling. An empty ij() text adds nothing. A value at or below zero writes
                // 0 and returns from the callback early, skipping the bid-price step at the end. A
                // positive value is scaled by 100000 when mp_2.s is below 4400, so "0.5" becomes
                // 50000.0; otherwise it is kept. A parse failure writes 0, is logged, and still
                // falls through to the bid-price step.
                String priceText = ad.ij();
                if (!TextUtils.isEmpty(priceText)) {
                    try {
                        double parsed = Double.parseDouble(priceText);
                        if (parsed <= 0.0) {
                            params.put(StringDecodeKt.decodeString(new byte[]{}, 4), 0);
                            return;
                        }
                        // older SDK versions report the price in a smaller unit
                        double value = mp_2.s < 4400 ? parsed * 100000.0 : parsed;
                        params.put(StringDecodeKt.decodeString(new byte[]{}, 38), value);
                    } catch (Throwable e) {
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 93), 0);
                        n.vf(e);
                    }
                }
                vf(ad, price, params);
            }

            // Adds a price only when ox() holds a mode entry whose string parses to the integer 2.
            // If so, an explicit value wins. Without one, the stored entry is used, but only when
            // target.iw() is true and the entry exists; it is parsed as a double. Any exception is
            // swallowed, including a non-numeric mode or stored value, so params simply lacks the
            // field.
            public void vf(yr target, Double value, JSONObject params) {
                try {
                    Map<String, Object> info = target.ox();
                    if (info != null) {
                        Object mode = info.get(StringDecodeKt.decodeString(new byte[]{}, 6));
                        if (mode == null) {
                            return;
                        }
                        if (Integer.parseInt(mode.toString()) != 2) {
                            return;
                        }
                        if (value != null) {
                            params.put(NativeStringDecoder.decodeString(new byte[]{}, 97), value);
                            return;
                        }
                        if (!target.iw()) {
                            return;
                        }
                        Object stored = info.get(NativeStringDecoder.decodeString(new byte[]{}, 243));
                        if (stored != null) {
                            params.put(StringDecodeKt.decodeString(new byte[]{}, 170), Double.parseDouble(stored.toString()));
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        });
        // Runs after the log is scheduled. A non-empty tt_2.m() URL means the ad's e() list goes
        // to tt.s_2.vf together with four ad-derived headers and a payload from vf(ad, tag,
        // label). Otherwise a non-empty list is only recorded as an event by the private list
        // logger. If both are empty, nothing is sent.
        String trackUrl = tt_2.m();
        List<String> urls = ad.e();
        if (!TextUtils.isEmpty(trackUrl)) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put(StringDecodeKt.decodeString(new byte[]{}, 160), ad.hx());
            headers.put(NativeStringDecoder.decodeString(new byte[]{}, 146), ad.ic());
            headers.put(StringDecodeKt.decodeString(new byte[]{}, 122), ad.zt());
            headers.put(StringDecodeKt.decodeString(new byte[]{}, 72), hs.fc(ad));
            com.bytedance.sdk.openadsdk.core.tt.s_2.vf(trackUrl, urls, true, headers,
                    vf(ad, tag, NativeStringDecoder.decodeString(new byte[]{}, 132)));
        } else if (urls != null && urls.size() != 0) {
            vf(ad, urls, tag, StringDecodeKt.decodeString(new byte[]{}, 190), NativeStringDecoder.decodeString(new byte[]{}, 193));
        }
        // True on the 5th, 10th, 15th call and so on. The string passed is a fixed prefix followed
        // by the current millisecond time. The branch is skipped when the singleton accessor
        // returns null.
        if (vf_4 % 5 == 0 && com.bytedance.sdk.openadsdk.vf.vf.vf.vf() != null) {
            com.bytedance.sdk.openadsdk.vf.vf.vf.vf().s(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 179)).append(System.currentTimeMillis()).toString());
        }
        // At most one of the two is notified. The live check takes priority, and the video call is
        // reached only when the live check fails.
        if (com.bytedance.sdk.openadsdk.core.live.s_2.vf().vf(ad)) {
            com.bytedance.sdk.openadsdk.core.live.s_2.vf().vf(StringDecodeKt.decodeString(new byte[]{}, 241), ad, 0L);
        } else if (com.bytedance.sdk.openadsdk.core.video.m.vf.vf(ad)) {
            com.bytedance.sdk.openadsdk.core.video.m.vf.vf(StringDecodeKt.decodeString(new byte[]{}, 45), ad, 0L);
        }
        // These follow-up calls run on every s call, after logging and URL dispatch, in this
        // order. if_.vf receives the updated counter with a second argument of 1, matching the
        // if_.vf(1, 2) call in the eight-argument vf.
        hs.m();
        com.bytedance.sdk.openadsdk.q.s.m();
        com.bytedance.sdk.openadsdk.core.live.s_2.vf().qv();
        b_2.kk().qv().qv();
        if_.vf(vf_4, 1);
        qv_2.vf().m(ad.dc());
        com.bytedance.sdk.openadsdk.core.fc.vf_2.vf(ad);
    }

    public static void uv(yr ad, String tag, String label, Map<String, Object> extra) {
        vf(ad, tag, label, extra);
    }

    /**
     * Builder path for callers with no yr object. The ad id and log extra arrive as plain strings
     * and go to cy and qv directly, as the ad-based core overload does with ic() and xw().
     */
    public static void vf(String tag, String label, String adId, String logExtra, com.bytedance.sdk.openadsdk.x.vf.vf callback) {
        new vf.vf_2().cy(adId).qv(logExtra).vf(tag).s(label).vf(callback);
    }

    public static void x(yr ad, String tag, String label, Map<String, Object> extra) {
        vf(ad, tag, label, extra);
    }

    /**
     * extra is used inside the callback without a null check, so callers must pass a non-null
     * object. It is enriched in place by cy.vf.vf before being stringified, which means the
     * caller's object also gains those fields.
     */
    public static void m(final yr ad, String tag, String label, final long duration, final JSONObject extra) {
        if (ad == null) {
            return;
        }
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 79), duration);
                com.bytedance.sdk.openadsdk.cy.vf.vf(extra, ad);
                params.put(StringDecodeKt.decodeString(new byte[]{}, 184), extra.toString());
            }
        });
    }

    public static void qv(yr ad, String tag, String label, Map<String, Object> extra) {
        vf(ad, tag, label, extra);
    }

    /**
     * Sends the event with no extra fields by passing a null callback to the core overload.
     */
    public static void m(yr ad, String tag, String label) {
        vf(ad, tag, label, (com.bytedance.sdk.openadsdk.x.vf.vf) null);
    }

    /**
     * Writes value and, under a second key, the string "{}", because data is serialized while
     * still empty.
     */
    public static void qv(yr ad, String tag, final long value) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 186), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 37), value);
                JSONObject data = new JSONObject();
                params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 230), data.toString());
            }
        });
    }

    /**
     * Unlike vf(yr, String, String, JSONObject), extra goes straight to the builder's
     * vf(JSONObject) as-is. It is not enriched by cy.vf.vf, not stringified, and no callback is
     * used.
     */
    public static void m(yr ad, String tag, String label, JSONObject extra) {
        if (ad == null) {
            return;
        }
        new vf.vf_2().cy(ad.ic()).qv(ad.xw()).vf(tag).s(label).vf(extra).vf((com.bytedance.sdk.openadsdk.x.vf.vf) null);
    }

    public static void cy(yr ad, String tag, String label, Map<String, Object> extra) {
        vf(ad, tag, label, extra);
    }

    /**
     * Core sender that nearly every overload funnels into. A null ad drops the event silently.
     * ic() goes to the builder's cy, xw() to qv, tag to vf and label to s. The callback, possibly
     * null, is handed to the final vf call.
     */
    public static void vf(yr ad, String tag, String label, com.bytedance.sdk.openadsdk.x.vf.vf callback) {
        if (ad == null) {
            return;
        }
        // Builder setter order does not matter for the fields set here. Each is a separate chained
        // call before the terminal vf(callback).
        new vf.vf_2().cy(ad.ic()).qv(ad.xw()).vf(tag).s(label).vf(callback);
    }

    /**
     * The reported duration is capped at 600000 ms. For example, 750000 becomes 600000 while 1200
     * stays 1200. The nested data object is put as a JSONObject rather than as its string form.
     */
    public static void m(final yr ad, String tag, final long duration) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 108), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 82), NativeStringDecoder.decodeString(new byte[]{}, 162));
                data.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 180), 0);
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 7), data);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 45), Math.min(duration, 600000L));
            }
        });
    }

    /**
     * Sends nothing unless both ad and extra are non-null. extra is stringified without
     * enrichment.
     */
    public static void m(yr ad, String tag, final JSONObject extra) {
        if (ad != null && extra != null) {
            vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 80), new com.bytedance.sdk.openadsdk.x.vf.vf() {
                @Override
                public void vf(JSONObject params) throws JSONException {
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 240), extra.toString());
                }
            });
        }
    }

    /**
     * Same as the core overload but also passes extra to the builder's vf(JSONObject) before the
     * callback.
     */
    public static void vf(yr ad, String tag, String label, JSONObject extra, com.bytedance.sdk.openadsdk.x.vf.vf callback) {
        if (ad == null) {
            return;
        }
        new vf.vf_2().cy(ad.ic()).qv(ad.xw()).vf(tag).s(label).vf(extra).vf(callback);
    }

    /**
     * A null extra still sends the event, with no extra field. A non-null extra is enriched in
     * place by cy.vf.vf, so the caller's object changes, and is then stored as a string.
     */
    public static void vf(final yr ad, String tag, String label, final JSONObject extra) {
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                if (extra != null) {
                    com.bytedance.sdk.openadsdk.cy.vf.vf(extra, ad);
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 59), extra.toString());
                }
            }
        });
    }

    /**
     * Copies the map into a new JSONObject, so the caller's map is not modified. Entries with null
     * values are dropped, because JSONObject.put removes a key when given null.
     */
    public static void vf(final yr ad, String tag, String label, final Map<String, Object> extra) {
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                if (extra != null) {
                    JSONObject data = new JSONObject();
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        data.put(entry.getKey(), entry.getValue());
                    }
                    com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 26), data.toString());
                }
            }
        });
    }

    /**
     * Wraps s in a named Runnable passed to pa.uv.vf, with a null price. The price step therefore
     * relies on the stored entry in ox() when iw() is true.
     */
    public static void vf(final yr ad, final String tag, final Map<String, Object> extra) {
        com.bytedance.sdk.openadsdk.pa.uv.vf((Runnable) new com.bytedance.sdk.component.b.v(StringDecodeKt.decodeString(new byte[]{}, 177)) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.p.m.s(ad, tag, extra, null);
            }
        });
    }

    /**
     * Same as the three-argument async wrapper but forwards an explicit price, which takes
     * precedence in the callback's price step.
     */
    public static void vf(final yr ad, final String tag, final Map<String, Object> extra, final Double price) {
        com.bytedance.sdk.openadsdk.pa.uv.vf(new com.bytedance.sdk.component.b.v(StringDecodeKt.decodeString(new byte[]{}, 210)) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.p.m.s(ad, tag, extra, price);
            }
        });
    }

    /**
     * urls must be non-null because size() is called directly; both callers check this first. The
     * list string is a fixed prefix, then each URL followed by a separator, or by a closing token
     * after the last one. For [a, b] that gives prefix, a, separator, b, closing token. A JSON
     * failure is ignored and the partial payload is still sent through vf(String, String, String,
     * JSONObject).
     */
    private static void vf(yr ad, List<String> urls, String tag, String label, String type) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(NativeStringDecoder.decodeString(new byte[]{}, 144), type);
            payload.put(NativeStringDecoder.decodeString(new byte[]{}, 39), label);
            StringBuilder builder = new StringBuilder();
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 33));
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                builder.append(urls.get(i));
                if (i == size - 1) {
                    builder.append(StringDecodeKt.decodeString(new byte[]{}, 99));
                } else {
                    builder.append(NativeStringDecoder.decodeString(new byte[]{}, 115));
                }
            }
            payload.put(NativeStringDecoder.decodeString(new byte[]{}, 60), builder.toString());
            payload.put(StringDecodeKt.decodeString(new byte[]{}, 39), size);
        } catch (Exception ignored) {
        }
        vf(tag, ad.ic(), ad.xw(), payload);
    }

    public static void s(yr ad, String tag, String label, Map<String, Object> extra) {
        vf(ad, tag, label, extra);
    }

    /**
     * A null ad sends nothing. The dislike item gets a fixed first value and the caller's reason,
     * and is sent with ad.sx() through vf(dislike group, node).
     */
    public static void s(yr ad, String reason) {
        if (ad != null) {
            com.bytedance.sdk.openadsdk.core.dislike.m.m dislikeItem = new com.bytedance.sdk.openadsdk.core.dislike.m.m();
            dislikeItem.vf(StringDecodeKt.decodeString(new byte[]{}, 235));
            dislikeItem.s(reason);
            vf(ad.sx(), dislikeItem);
        }
    }

    public static void s(yr ad, String tag, String label, final long value) {
        if (ad == null) {
            return;
        }
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(StringDecodeKt.decodeString(new byte[]{}, 31), value);
            }
        });
    }

    /**
     * The nested data carries a value derived from the context and v.vf(tag), along with the
     * caller's value, and is enriched by cy.vf.vf before being stringified.
     */
    public static void vf(final yr ad, final String tag, final long value) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 161), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 199), com.bytedance.sdk.openadsdk.core.m.vf.vf(if__2.getContext(), v.vf(tag)).toString());
                data.put(StringDecodeKt.decodeString(new byte[]{}, 102), value);
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                params.put(StringDecodeKt.decodeString(new byte[]{}, 65), data.toString());
            }
        });
    }

    /**
     * Requires both ad and extra to be non-null. extra is enriched in place by cy.vf.vf before
     * being stringified, so the caller's object gains those fields.
     */
    public static void s(final yr ad, String tag, String label, final long value, final JSONObject extra) {
        if (ad != null && extra != null) {
            vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
                @Override
                public void vf(JSONObject params) throws JSONException {
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 74), value);
                    com.bytedance.sdk.openadsdk.cy.vf.vf(extra, ad);
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 46), extra.toString());
                }
            });
        }
    }

    /**
     * duration arrives already formatted as a string. The two timing helpers below pass the
     * elapsed milliseconds as decimal text. The code is wrapped in its own nested object.
     */
    public static void vf(final String duration, yr ad, String tag, final int code) {
        if (ad == null) {
            return;
        }
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 4), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 98), code);
                params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 114), data.toString());
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 244), duration);
            }
        });
    }

    public static void s(yr ad, String tag, String label) {
        vf(ad, tag, label, (com.bytedance.sdk.openadsdk.x.vf.vf) null);
    }

    /**
     * Timer helper. When restart is true, it returns the current time as the new start and logs
     * nothing. Otherwise it logs now minus start and returns 0: with start 1000 and now 1350,
     * "350" is logged. A start of 0 with restart false logs the full current time.
     */
    public static long vf(long start, boolean restart, yr ad, String tag, int code) {
        if (restart) {
            return System.currentTimeMillis();
        }
        vf("" + (System.currentTimeMillis() - start), ad, tag, code);
        return 0L;
    }

    public static void s(yr ad, String tag, String label, JSONObject extra) {
        vf(ad, tag, label, extra);
    }

    /**
     * Logs nothing unless if__2.s().db() is true. tag is compared with equals, so it must be
     * non-null. An unrecognised tag is still logged, with an empty label.
     */
    public static void s(yr ad, String tag, long start) {
        if (!if__2.s().db()) {
            return;
        }
        final long elapsed = System.currentTimeMillis() - start;
        // each known timing tag has its own report label
        String label;
        if (tag.equals(NativeStringDecoder.decodeString(new byte[]{}, 5))) {
            label = NativeStringDecoder.decodeString(new byte[]{}, 110);
        } else if (tag.equals(StringDecodeKt.decodeString(new byte[]{}, 10))) {
            label = NativeStringDecoder.decodeString(new byte[]{}, 48);
        } else if (tag.equals(NativeStringDecoder.decodeString(new byte[]{}, 137))) {
            label = StringDecodeKt.decodeString(new byte[]{}, 201);
        } else if (tag.equals(StringDecodeKt.decodeString(new byte[]{}, 194))) {
            label = StringDecodeKt.decodeString(new byte[]{}, 160);
        } else if (tag.equals(NativeStringDecoder.decodeString(new byte[]{}, 148))) {
            label = StringDecodeKt.decodeString(new byte[]{}, 1);
        } else if (tag.equals(NativeStringDecoder.decodeString(new byte[]{}, 202))) {
            label = StringDecodeKt.decodeString(new byte[]{}, 52);
        } else if (tag.equals(NativeStringDecoder.decodeString(new byte[]{}, 116))) {
            label = NativeStringDecoder.decodeString(new byte[]{}, 237);
        } else {
            label = "";
        }
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 46), elapsed);
            }
        });
    }

    /**
     * A start of 0 or below is returned unchanged with no log. Because a logged call returns 0,
     * feeding the result back in makes a second call a no-op, so each timing is reported at most
     * once.
     */
    public static long vf(long start, yr ad, String tag, int code) {
        if (start <= 0L) {
            return start;
        }
        vf("" + (System.currentTimeMillis() - start), ad, tag, code);
        return 0L;
    }

    /**
     * optString yields an empty string for missing keys. If any of the three values is empty,
     * nothing is sent. Otherwise they go, in tag, ad id, log-extra order, to vf(String, String,
     * String, JSONObject).
     */
    public static void vf(JSONObject source, JSONObject extra) {
        if (source == null) {
            return;
        }
        String tag = source.optString(StringDecodeKt.decodeString(new byte[]{}, 172));
        String adId = source.optString(StringDecodeKt.decodeString(new byte[]{}, 87));
        String logExtra = source.optString(StringDecodeKt.decodeString(new byte[]{}, 95));
        if (TextUtils.isEmpty(logExtra) || TextUtils.isEmpty(adId) || TextUtils.isEmpty(tag)) {
            return;
        }
        vf(tag, adId, logExtra, extra);
    }

    /**
     * Always uses one fixed label. extra is stringified when non-null; a null extra sends the
     * event with no extra field.
     */
    public static void vf(String tag, String adId, String logExtra, final JSONObject extra) {
        vf(tag, NativeStringDecoder.decodeString(new byte[]{}, 126), adId, logExtra, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                if (extra != null) {
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 95), extra.toString());
                }
            }
        });
    }

    /**
     * The event tag comes from hs.s(ad). A null tag, ad or value suppresses the event entirely.
     * sf.vf is called with an empty token here, unlike the token computed in s. The data object is
     * put directly rather than as a string.
     */
    public static void vf(final yr ad, final String value) {
        if (ad == null || value == null) {
            return;
        }
        String eventTag = hs.s(ad);
        if (eventTag == null) {
            return;
        }
        vf(ad, eventTag, NativeStringDecoder.decodeString(new byte[]{}, 73), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(StringDecodeKt.decodeString(new byte[]{}, 196), value);
                sf.vf(data, "");
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                params.put(StringDecodeKt.decodeString(new byte[]{}, 48), data);
            }
        });
    }

    public static void s(final yr ad, String tag, String label, final String value) {
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(StringDecodeKt.decodeString(new byte[]{}, 223), value);
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 239), data.toString());
            }
        });
    }

    /**
     * Returns early when ad is null or skip is true, before computing the elapsed seconds the same
     * way as s. The callback builds data only when info is non-null. The clamped elapsed seconds
     * are written in every case.
     */
    public static void vf(String label, final yr ad, final com.bytedance.sdk.openadsdk.core.bz.b info, final String tag, final boolean flag,
            final Map<String, Object> extra, final int mode, boolean skip) {
        if (ad == null) {
            return;
        }
        if (skip) {
            return;
        }
        final float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L - hs.n(ad)).floatValue();
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                if (info != null) {
                    // data is whatever info.vf() returns, and every field below is added to that
                    // object.
                    JSONObject data = info.vf();
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 38), com.bytedance.sdk.openadsdk.core.m.vf.vf(if__2.getContext(), v.vf(tag)).toString());
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 208), flag);
                    // mode is written only when it is 1 or 2. Zero, negative or larger values
                    // leave the field out.
                    if (mode > 0 && mode <= 2) {
                        data.put(StringDecodeKt.decodeString(new byte[]{}, 53), mode);
                    }
                    sf.vf(data, "");
                    // Extra entries are copied after the fixed fields above, so they overwrite
                    // matching keys. They come before the fields below, which can in turn
                    // overwrite them.
                    if (extra != null) {
                        for (Map.Entry<String, Object> entry : extra.entrySet()) {
                            data.put(entry.getKey(), entry.getValue());
                        }
                    }
                    com.bytedance.sdk.openadsdk.core.p.m.qv(ad, tag, data);
                    data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 7), com.bytedance.sdk.openadsdk.core.bz.bz.m(ad));
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 234), b_2.kk().x());
                    if (!b_2.kk().fc()) {
                        data.put(NativeStringDecoder.decodeString(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 196));
                    }
                    if (!b_2.kk().ei()) {
                        data.put(NativeStringDecoder.decodeString(new byte[]{}, 126), StringDecodeKt.decodeString(new byte[]{}, 194));
                    }
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 215), b_2.kk().u());
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 103), com.bytedance.sdk.openadsdk.core.live.s_2.vf().ei());
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 243), vf_2.vf().x());
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 247), ad.ln() ? 1 : 0);
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 198), ad.js());
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 212), ad.yy());
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 91), ad.fm());
                    com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                    com.bytedance.sdk.openadsdk.core.p.m.vf(data);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 173), data.toString());
                }
                params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 65), elapsed > 0.0F ? elapsed : 0.0F);
            }
        });
        // Unlike s, tracking URLs here come from ad.ur() and are acted on only for specific
        // labels. The send branch requires a non-empty tt_2.m() and one label; the list-logging
        // branch requires a non-empty list and a different label.
        String trackUrl = tt_2.m();
        List<String> urls = ad.ur();
        if (!TextUtils.isEmpty(trackUrl) && StringDecodeKt.decodeString(new byte[]{}, 172).equals(label)) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put(NativeStringDecoder.decodeString(new byte[]{}, 176), ad.hx());
            headers.put(NativeStringDecoder.decodeString(new byte[]{}, 127), ad.ic());
            headers.put(StringDecodeKt.decodeString(new byte[]{}, 108), ad.zt());
            headers.put(NativeStringDecoder.decodeString(new byte[]{}, 158), hs.fc(ad));
            com.bytedance.sdk.openadsdk.core.tt.s_2.vf(trackUrl, urls, true, headers,
                    vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 94)));
        } else if (urls != null && urls.size() != 0 && NativeStringDecoder.decodeString(new byte[]{}, 156).equals(label)) {
            vf(ad, urls, tag, StringDecodeKt.decodeString(new byte[]{}, 3), StringDecodeKt.decodeString(new byte[]{}, 59));
        }
        if (label == StringDecodeKt.decodeString(new byte[]{}, 32)) {
            if (com.bytedance.sdk.openadsdk.core.video.m.vf.vf(ad)) {
                com.bytedance.sdk.openadsdk.core.video.m.vf.vf(NativeStringDecoder.decodeString(new byte[]{}, 174), ad, 0L);
            }
            com.bytedance.sdk.openadsdk.core.live.s_2.vf().qv(ad);
        }
        // Runs for every non-skipped call regardless of label, after URL dispatch.
        if_.vf(1, 2);
        // The debug line, label followed by the ad id, is written only when n.m() is true.
        if (n.m()) {
            n.vf(NativeStringDecoder.decodeString(new byte[]{}, 136),
                    app.util.helpers.CommonUtils.newBuilderFrom(label)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 79)).append(ad.ic()).toString());
        }
    }

    public static void s(final yr ad) {
        vf(ad, NativeStringDecoder.decodeString(new byte[]{}, 81), StringDecodeKt.decodeString(new byte[]{}, 94), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 0), NativeStringDecoder.decodeString(new byte[]{}, 207));
                data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 250), 0);
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 147), data);
            }
        });
    }

    /**
     * A failure while building data is logged and not rethrown, so the event is still sent without
     * that field.
     */
    public static void s(final yr ad, String tag, final int code) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 82), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                try {
                    JSONObject data = new JSONObject();
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 134), code);
                    com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                    params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 242), data.toString());
                } catch (Exception e) {
                    n.vf(e);
                }
            }
        });
    }

    public static void s(yr ad, String tag, final JSONObject extra) {
        if (ad != null && extra != null) {
            vf(ad, tag, NativeStringDecoder.decodeString(new byte[]{}, 132), new com.bytedance.sdk.openadsdk.x.vf.vf() {
                @Override
                public void vf(JSONObject params) throws JSONException {
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 123), extra.toString());
                }
            });
        }
    }

    /**
     * Logs only when yr.s(ad) is true. A start of 0 or below reports a duration of 0 instead of
     * the full current time.
     */
    public static void s(long start, final yr ad) {
        if (ad == null) {
            return;
        }
        if (yr.s(ad)) {
            final long duration = start > 0L ? System.currentTimeMillis() - start : 0L;
            vf(ad, NativeStringDecoder.decodeString(new byte[]{}, 228), StringDecodeKt.decodeString(new byte[]{}, 78), new com.bytedance.sdk.openadsdk.x.vf.vf() {
                @Override
                public void vf(JSONObject params) throws JSONException {
                    JSONObject data = new JSONObject();
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 87), duration);
                    com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 205), data.toString());
                }
            });
        }
    }

    /**
     * ad is dereferenced without a null check, so callers must pass a non-null ad; both callers in
     * this class do. The fields map to xw(), ic() and zt(), in that order.
     */
    public static JSONObject vf(yr ad, String tag, String logEventName) {
        return vf(ad.xw(), ad.ic(), ad.zt(), tag, logEventName);
    }

    /**
     * Builds the payload given to tt.s_2.vf alongside tracking URLs. Any exception is ignored, and
     * the possibly partial object is still returned.
     */
    public static JSONObject vf(String logExtra, String adId, String logId, String tag, String logEventName) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(NativeStringDecoder.decodeString(new byte[]{}, 255), logExtra);
            payload.put(StringDecodeKt.decodeString(new byte[]{}, 146), adId);
            payload.put(StringDecodeKt.decodeString(new byte[]{}, 249), logId);
            payload.put(StringDecodeKt.decodeString(new byte[]{}, 145), tag);
            payload.put(StringDecodeKt.decodeString(new byte[]{}, 130), logEventName);
        } catch (Exception ignored) {
        }
        return payload;
    }

    /**
     * Adds the same yq.d() and b_2.kk().vf() values that ei puts into its map, here inside a
     * nested string field together with value.
     */
    public static void vf(final yr ad, String tag, String label, final long value) {
        if (ad == null) {
            return;
        }
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 122), value);
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 73), yq.d());
                data.put(StringDecodeKt.decodeString(new byte[]{}, 240), b_2.kk().vf());
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 166), data.toString());
            }
        });
    }

    /**
     * Wraps the single node in a new one-element list before passing it on, so the call gets a
     * list even for one reason.
     */
    public static void vf(com.bytedance.sdk.openadsdk.core.dislike.m.s dislikeGroup, com.bytedance.sdk.openadsdk.kk.m.s.x dislikeNode) {
        ArrayList<com.bytedance.sdk.openadsdk.kk.m.s.x> nodes = new ArrayList<>();
        nodes.add(dislikeNode);
        if__2.vf().vf(dislikeGroup, nodes);
        if (n.m()) {
            n.vf(NativeStringDecoder.decodeString(new byte[]{}, 208),
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 27)).append(dislikeGroup.m()).toString());
        }
    }

    /**
     * Drops the event when label is empty or ad or event is null. The ad id and log extra come
     * from event first and fall back to ad.ic() and ad.xw(); the category falls back to a fixed
     * default. event itself receives four added fields. A failure there is only logged, and the
     * event is still sent with an empty callback.
     */
    public static void vf(Context context, yr ad, String tag, String label, JSONObject event) {
        if (TextUtils.isEmpty(label) || ad == null || event == null) {
            return;
        }
        Object adId = event.opt(StringDecodeKt.decodeString(new byte[]{}, 84));
        if (adId == null) {
            adId = ad.ic();
        }
        String category = event.optString(StringDecodeKt.decodeString(new byte[]{}, 33));
        if (TextUtils.isEmpty(category)) {
            category = StringDecodeKt.decodeString(new byte[]{}, 117);
        }
        Object logExtra = event.opt(StringDecodeKt.decodeString(new byte[]{}, 94));
        if (logExtra == null) {
            logExtra = ad.xw();
        }
        try {
            event.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 136), g.m(context));
            event.putOpt(StringDecodeKt.decodeString(new byte[]{}, 7), NativeStringDecoder.decodeString(new byte[]{}, 220));
            event.putOpt(StringDecodeKt.decodeString(new byte[]{}, 191), StringDecodeKt.decodeString(new byte[]{}, 180));
            event.putOpt(StringDecodeKt.decodeString(new byte[]{}, 192), tag);
        } catch (Exception e) {
            n.m(e.getMessage());
        }
        // The two fallbacks above make null impossible here unless ad.ic() or ad.xw() returned
        // null. In that case an empty string is sent instead.
        String adIdText = adId == null ? "" : adId.toString();
        String logExtraText = logExtra != null ? logExtra.toString() : "";
        new vf.vf_2().cy(adIdText).m(category).qv(logExtraText).vf(tag).vf(event).s(label).vf(new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                // the event already carries everything to send
            }
        });
    }

    public static void vf(final long value, final yr ad) {
        if (ad == null) {
            return;
        }
        vf(ad, StringDecodeKt.decodeString(new byte[]{}, 139), StringDecodeKt.decodeString(new byte[]{}, 250), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(StringDecodeKt.decodeString(new byte[]{}, 206), value);
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                params.put(StringDecodeKt.decodeString(new byte[]{}, 54), data.toString());
            }
        });
    }

    /**
     * The tag comes from hs.s(ad) and is passed on even if null. extra is enriched in place and
     * put as a JSONObject rather than a string.
     */
    public static void vf(final yr ad, String label, final JSONObject extra) {
        vf(ad, hs.s(ad), label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                if (extra != null) {
                    com.bytedance.sdk.openadsdk.cy.vf.vf(extra, ad);
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 80), extra);
                }
            }
        });
    }

    /**
     * value and count are always written. The map is copied into a fresh object, leaving the
     * caller's map unchanged, and is then enriched and stringified.
     */
    public static void vf(final yr ad, String tag, String label, final long value, final int count, final Map<String, Object> extra) {
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 33), value);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 157), count);
                if (extra != null) {
                    JSONObject data = new JSONObject();
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        data.put(entry.getKey(), entry.getValue());
                    }
                    com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 220), data.toString());
                }
            }
        });
    }

    public static void vf(final yr ad, String tag, String label, final long value, final JSONObject extra) {
        if (ad != null && extra != null) {
            vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
                @Override
                public void vf(JSONObject params) throws JSONException {
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 70), value);
                    com.bytedance.sdk.openadsdk.cy.vf.vf(extra, ad);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 106), extra.toString());
                }
            });
        }
    }

    /**
     * Needs no yr object and sends no extra fields. The debug line, built from the tag, label and
     * ad id, is written only when n.m() is true.
     */
    public static void vf(String adId, String logExtra, String tag, String label) {
        new vf.vf_2().vf(tag).s(label).cy(adId).qv(logExtra).vf((com.bytedance.sdk.openadsdk.x.vf.vf) null);
        if (n.m()) {
            String logTag = NativeStringDecoder.decodeString(new byte[]{}, 1);
            StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 104));
            builder.append(tag);
            app.util.helpers.CommonUtils.appendDecodedString(new byte[]{}, 23, builder, label);
            n.vf(logTag, builder.append(StringDecodeKt.decodeString(new byte[]{}, 73)).append(adId).toString());
        }
    }

    /**
     * ad is dereferenced before any check, so it must be non-null. payload stays null when there
     * is neither tracking info nor an error, and the JSON overload then sends no extra field. A
     * null error message leaves the key out, because JSONObject.put removes a key when given null.
     */
    public static void vf(yr ad, String tag, String label, Throwable error) {
        og tracking = ad.vo();
        JSONObject payload = null;
        if (tracking != null) {
            try {
                payload = new JSONObject();
                payload.put(StringDecodeKt.decodeString(new byte[]{}, 79), tracking.cy());
            } catch (Throwable ignored) {
            }
        }
        if (error != null) {
            if (payload == null) {
                payload = new JSONObject();
            }
            try {
                payload.put(NativeStringDecoder.decodeString(new byte[]{}, 29), error.getMessage());
            } catch (Exception ignored) {
            }
        }
        vf(ad, tag, label, payload);
    }

    /**
     * data is built eagerly, outside the callback, and is always sent. It is an empty object when
     * value is empty, since neither the field nor the enrichment is added.
     */
    public static void vf(yr ad, String tag, String label, String value) {
        final JSONObject data = new JSONObject();
        try {
            if (!TextUtils.isEmpty(value)) {
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 84), value);
                com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
            }
        } catch (Throwable ignored) {
        }
        vf(ad, tag, label, new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(StringDecodeKt.decodeString(new byte[]{}, 212), data);
            }
        });
    }

    /**
     * Elapsed seconds are computed as in s, but the start comes from a time string in event parsed
     * by hs.x. The ad id and the second id are sent as decimal strings, and source goes to the
     * builder's m.
     */
    public static void vf(String source, final String tag, final String label, long adId, long extraId, JSONObject event) {
        String timeText = event.optString(StringDecodeKt.decodeString(new byte[]{}, 37));
        final float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L - hs.x(timeText)).floatValue();
        new vf.vf_2().vf(tag).s(label).m(source).cy(String.valueOf(adId)).x(String.valueOf(extraId)).vf(event)
                .vf(new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                // If params already holds a string under this key, it is parsed as the starting
                // object so its fields are kept. A non-JSON string makes the JSONObject
                // constructor throw JSONException.
                String existing = params.optString(StringDecodeKt.decodeString(new byte[]{}, 220), null);
                if (existing != null) {
                    data = new JSONObject(existing);
                }
                data.put(StringDecodeKt.decodeString(new byte[]{}, 43), com.bytedance.sdk.openadsdk.core.m.vf.vf(if__2.getContext(), v.vf(tag)).toString());
                data.put(StringDecodeKt.decodeString(new byte[]{}, 213), 1);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 114), data.toString());
                params.put(StringDecodeKt.decodeString(new byte[]{}, 46), tag);
                // The clamped elapsed seconds are added only for one specific label.
                if (NativeStringDecoder.decodeString(new byte[]{}, 209).equals(label)) {
                    params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 110), elapsed > 0.0F ? elapsed : 0.0F);
                }
            }
        });
        if (n.m()) {
            n.vf(NativeStringDecoder.decodeString(new byte[]{}, 221), NativeStringDecoder.decodeString(new byte[]{}, 136));
        }
    }

    /**
     * An adJson that fails to parse, or that yields a null ad, returns silently. In that case
     * neither the log nor the store reset happens.
     */
    public static void vf(final long value, String tag, String adJson) {
        yr ad = null;
        try {
            ad = com.bytedance.sdk.openadsdk.core.vf_2.vf(new JSONObject(adJson));
        } catch (Throwable ignored) {
        }
        if (ad == null) {
            return;
        }
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 129), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 217), value);
            }
        });
        // Runs only after the log has been scheduled. It resets the two stored entries to 0 and an
        // empty string.
        com.bytedance.sdk.component.qv.vf.s store = com.bytedance.sdk.openadsdk.core.s_2.vf();
        store.vf(NativeStringDecoder.decodeString(new byte[]{}, 203), 0L);
        store.vf(NativeStringDecoder.decodeString(new byte[]{}, 20), "");
    }

    public static void vf(yr ad, String tag, final int networkType, final String content) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 230), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 194), networkType);
                data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 107), content);
                params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 112), data.toString());
            }
        });
    }

    public static void vf(yr ad, String tag, final long value, final String text) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 180), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                params.put(StringDecodeKt.decodeString(new byte[]{}, 135), value);
                JSONObject data = new JSONObject();
                data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 188), text);
                params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 103), data.toString());
            }
        });
    }

    public static void vf(yr ad, String tag, final int code, final String first, final String second) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 229), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 237), code);
                data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 97), first);
                data.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 141), second);
                params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 186), data.toString());
            }
        });
    }

    /**
     * A non-null extra gains eventType in place before being stringified, so the caller's object
     * is modified. value is written even when extra is null.
     */
    public static void vf(yr ad, String tag, final long value, final JSONObject extra, final String eventType) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 239), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                if (extra != null) {
                    extra.putOpt(StringDecodeKt.decodeString(new byte[]{}, 152), eventType);
                    params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 48), extra.toString());
                }
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 0), value);
            }
        });
    }

    /**
     * Logs only for ads whose bw() is 1. The reported status can differ from the status passed in,
     * depending on the source text below.
     */
    public static void vf(final yr ad, String tag, final int code, final int subCode, final int status, final boolean flag) {
        if (ad == null) {
            return;
        }
        if (ad.bw() != 1) {
            return;
        }
        vf(ad, tag, NativeStringDecoder.decodeString(new byte[]{}, 58), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                int reportedStatus = status;
                int materialMode = ad.mz();
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 81), materialMode);
                data.put(StringDecodeKt.decodeString(new byte[]{}, 133), code);
                data.put(StringDecodeKt.decodeString(new byte[]{}, 196), subCode);
                data.put(StringDecodeKt.decodeString(new byte[]{}, 157), l.s(ad));
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 174), flag);
                ff cacheInfo = ad.ew();
                if (cacheInfo != null) {
                    data.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 222), cacheInfo.vf());
                }
                kk source = ad.hr();
                if (source != null) {
                    // source.s() must be non-null, because length() is called on it. Text longer
                    // than 500 characters is cut to its first 500, so an 800-character text sends
                    // characters 0 to 499.
                    String sourceText = source.s();
                    if (sourceText.length() > 500) {
                        sourceText = sourceText.substring(0, 500);
                    }
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 131), sourceText);
                    // The status becomes 2 only when all of these hold: the text starts with
                    // neither prefix, the material mode is 1 and the status is non-zero. With
                    // status 1 and mode 1, 2 is sent; a status of 0 is always kept.
                    if (!sourceText.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 48))
                            && !sourceText.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 198))
                            && materialMode == 1 && reportedStatus != 0) {
                        reportedStatus = 2;
                    }
                }
                data.put(StringDecodeKt.decodeString(new byte[]{}, 179), reportedStatus);
                params.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 136), data.toString());
            }
        });
    }

    /**
     * A failure while building data is logged and not rethrown, so the event still goes out
     * without that field.
     */
    public static void vf(final yr ad, String tag, final int code) {
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 14), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                try {
                    JSONObject data = new JSONObject();
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 10), code);
                    com.bytedance.sdk.openadsdk.cy.vf.vf(data, ad);
                    params.putOpt(StringDecodeKt.decodeString(new byte[]{}, 96), data.toString());
                } catch (Exception e) {
                    n.vf(e);
                }
            }
        });
    }

    /**
     * The cache field is added only when ad.ew() is non-null. The error code is always present.
     */
    public static void vf(final int code, String tag, final yr ad) {
        if (ad == null) {
            return;
        }
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 41), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(NativeStringDecoder.decodeString(new byte[]{}, 221), code);
                ff cacheInfo = ad.ew();
                if (cacheInfo != null) {
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 172), cacheInfo.s());
                }
                params.put(StringDecodeKt.decodeString(new byte[]{}, 200), data.toString());
            }
        });
    }

    public static void vf(String tag, yr ad) {
        if (ad == null) {
            return;
        }
        vf(ad, tag, StringDecodeKt.decodeString(new byte[]{}, 87), new com.bytedance.sdk.openadsdk.x.vf.vf() {
            @Override
            public void vf(JSONObject params) throws JSONException {
                JSONObject data = new JSONObject();
                data.put(StringDecodeKt.decodeString(new byte[]{}, 0), 1);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 49), data.toString());
            }
        });
    }

    /**
     * info is put into target only at the end. A JSONException anywhere in between is swallowed
     * and leaves target without the snapshot at all. The d() map is copied into a nested object
     * only when it is non-null and non-empty.
     */
    public static void vf(JSONObject target) {
        JSONObject info = new JSONObject();
        try {
            info.put(StringDecodeKt.decodeString(new byte[]{}, 166), b_2.kk().xg().vf());
            info.put(NativeStringDecoder.decodeString(new byte[]{}, 109), b_2.kk().xg().m());
            info.put(StringDecodeKt.decodeString(new byte[]{}, 138), b_2.kk().xg().qv());
            info.put(NativeStringDecoder.decodeString(new byte[]{}, 43), b_2.kk().xg().cy());
            info.put(StringDecodeKt.decodeString(new byte[]{}, 130), b_2.kk().xg().s());
            info.put(StringDecodeKt.decodeString(new byte[]{}, 144), b_2.kk().xg().x());
            info.put(NativeStringDecoder.decodeString(new byte[]{}, 128), b_2.kk().xg().uv());
            if (b_2.kk().xg().d() != null && !b_2.kk().xg().d().isEmpty()) {
                JSONObject extras = new JSONObject();
                for (Map.Entry<String, Object> entry : b_2.kk().xg().d().entrySet()) {
                    extras.put(entry.getKey(), entry.getValue());
                }
                info.put(StringDecodeKt.decodeString(new byte[]{}, 149), extras);
            }
            target.put(StringDecodeKt.decodeString(new byte[]{}, 210), info);
        } catch (JSONException ignored) {
        }
    }

    public static void vf(yr ad) {
    }
}
