/*
 * Bridges integer-coded calls from a plugin host into a download library and keeps per-id ad
 * records between calls. applyFunction and call take the Map in the first PluginValueSet slot and
 * pass it to dispatch. dispatch's switch either runs a library action or creates, reads or edits
 * one of three records: a model, a state and a report. Each record is held with the builder that
 * made it in concurrent maps keyed by an integer id read from that map. Until actions 23, 25, 29,
 * 32, 56 or 80 create a record, the getters return only defaults, and clear drops all six entries
 * for an id. Work that needs the separately loaded download plugin goes through a Function that
 * getDownloadFunction fetches once and caches, and getInstance shares a single bridge across the
 * process.
 */
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.dispatch.ValueFunction;
import com.bytedance.sdk.openadsdk.core.frequency.BlurImageSender;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.plugin.loader.adapter.FunctionAdapter;
import com.natives.codec.strings.NativeStringDecoder;
import com.ss.android.downloadlib.qv_2;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.qv.bz;
import com.ss.android.vf.vf.m.vf_2;
import com.ss.android.vf.vf.s.kk;
import com.ss.android.vf.vf.s.yq;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;
import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * applyFunction, overridden below, is the entry point the ValueFunction base exposes; everything
 * else here is reached from it or from the public getters and setters.
 */
public final class PluginBridge extends ValueFunction {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed bridge, not one whose fields are still being written.
     */
    private static volatile PluginBridge instance;
    /**
     * Plugin entry function. It stays null until getDownloadFunction first finds the plugin
     * loaded; after that it is returned as is and never reset.
     */
    private Function<SparseArray<Object>, Object> apiFunction;
    /**
     * Context from the first getInstance call only. Binding, download checks, opening and
     * notification handling all use it, whatever context later callers pass.
     */
    private final Context context;
    /**
     * Builder per id, kept next to the built model so that updateModel can set more fields on it
     * and build again. clear removes it together with the other five maps.
     */
    private Map<Integer, com.ss.android.s.vf.vf.m.vf> adBuilders = new ConcurrentHashMap();
    /**
     * Built model per id. Its declared type can be assigned to com.ss.android.vf.vf.m.m, which is
     * the type the model getters read through. A missing entry makes every model getter fall back
     * to its default.
     */
    private Map<Integer, com.ss.android.s.vf.vf.m> adModels = new ConcurrentHashMap();
    /**
     * State builders per id, filled by putState and createState. The maps' only other use is
     * removal in clear.
     */
    private Map<Integer, com.ss.android.s.vf.vf.vf.vf_2> stateBuilders = new ConcurrentHashMap();
    /**
     * States per id. The stored type can be assigned to vf_2, so the state getters read it through
     * that type and return a default when the id has no entry.
     */
    private Map<Integer, com.ss.android.s.vf.vf.vf> adStates = new ConcurrentHashMap();
    /**
     * Report builders per id, written by putReport and putSimpleReport and removed by clear.
     */
    private Map<Integer, com.ss.android.s.vf.vf.s.vf> reportBuilders = new ConcurrentHashMap();
    /**
     * Reports per id. The stored type can be assigned to com.ss.android.vf.vf.m.s, the type most
     * report getters use, while the setters work on the stored type directly.
     */
    private Map<Integer, com.ss.android.s.vf.vf.s> reports = new ConcurrentHashMap();

    /**
     * Private so that the only way in is getInstance, which keeps one bridge and one set of record
     * maps.
     */
    private PluginBridge(Context context) {
        this.context = context;
    }

    /**
     * The unsynchronized first check keeps later calls lock-free. The second check, inside the
     * lock, stops two racing threads from each creating a bridge. Only the context from the
     * winning first call is kept.
     */
    public static PluginBridge getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginBridge.class) {
                if (instance == null) {
                    instance = new PluginBridge(context);
                }
            }
        }
        return instance;
    }

    // Maps an id to the id used for its notification.
    private int notificationId(int i) {
        // Shifts the id up by one: id 0 is posted as notification 1, and the -1 default read from
        // an intent maps to 0. showNotification and handleNotificationIntent both go through here,
        // so a cancel reaches the same number that notify used for that id.
        return i + 1;
    }

    /**
     * Needs a state created earlier by action 25 or 32 and does nothing without one. A handler
     * that asHandler rejected arrives here as null and is passed on as null.
     */
    private void setStateHandler(int i, com.ss.android.vf.vf.s.ei handler) {
        com.ss.android.s.vf.vf.vf adState = getAdState(i);
        if (adState == null) {
            return;
        }
        adState.vf(handler);
    }

    public void updateReportRefer(int i, String str) {
        com.ss.android.s.vf.vf.s report = getReport(i);
        if (report == null) {
            return;
        }
    }

    /**
     * Casts loosely typed map values with a type check: anything that is not a kk, null included,
     * becomes null instead of raising a ClassCastException. The other as* helpers below follow the
     * same rule for their own types.
     */
    private kk asCallback(Object obj) {
        if (obj instanceof kk) {
            return (kk) obj;
        }
        return null;
    }

    /**
     * Returns null for an unknown id. Every state getter turns that null into its own default.
     */
    private com.ss.android.s.vf.vf.vf getAdState(int i) {
        return this.adStates.get(Integer.valueOf(i));
    }

    private com.ss.android.s.vf.vf.s getReport(int i) {
        return this.reports.get(Integer.valueOf(i));
    }

    /**
     * Used only by action 0, so a confirm dialog is attempted only when the map holds a real
     * Activity.
     */
    private Activity getActivity(Object obj) {
        if (obj instanceof Activity) {
            return (Activity) obj;
        }
        return null;
    }

    private com.ss.android.s.vf.vf.m.vf getAdBuilder(int i) {
        return this.adBuilders.get(Integer.valueOf(i));
    }

    /**
     * Used as the fallback in actions 5, 12 and 13 when no model is stored for the id.
     */
    private com.ss.android.vf.vf.m.m asModel(Object obj) {
        if (obj instanceof com.ss.android.vf.vf.m.m) {
            return (com.ss.android.vf.vf.m.m) obj;
        }
        return null;
    }

    private com.ss.android.vf.vf.m.qv asListener(Object obj) {
        if (obj instanceof com.ss.android.vf.vf.m.qv) {
            return (com.ss.android.vf.vf.m.qv) obj;
        }
        return null;
    }

    /**
     * Only a java.util.function.Function is wrapped in a new FunctionAdapter. Any other value
     * yields null, which showConfirmDialog then receives.
     */
    private FunctionAdapter wrapFunction(Object obj) {
        if (obj instanceof Function) {
            return new FunctionAdapter(obj);
        }
        return null;
    }

    /**
     * Fallback state for actions 12, 13, 16 and 17 when the id has no stored state.
     */
    private vf_2 asState(Object obj) {
        if (obj instanceof vf_2) {
            return (vf_2) obj;
        }
        return null;
    }

    /**
     * Fallback report for actions 12, 13, 16 and 17 when the id has no stored report.
     */
    private com.ss.android.vf.vf.m.s asReport(Object obj) {
        if (obj instanceof com.ss.android.vf.vf.m.s) {
            return (com.ss.android.vf.vf.m.s) obj;
        }
        return null;
    }

    /**
     * Used only by action 17. Its result is passed on even when null.
     */
    private yq asPayload(Object obj) {
        if (obj instanceof yq) {
            return (yq) obj;
        }
        return null;
    }

    /**
     * Shared by actions 28 and 154, so a handler of the wrong type is set as null instead of
     * throwing.
     */
    private com.ss.android.vf.vf.s.ei asHandler(Object obj) {
        if (obj instanceof com.ss.android.vf.vf.s.ei) {
            return (com.ss.android.vf.vf.s.ei) obj;
        }
        return null;
    }

    /**
     * Returns null for an unknown id. The public model getters map that null to a fixed default.
     */
    private com.ss.android.s.vf.vf.m getAdModel(int i) {
        return this.adModels.get(Integer.valueOf(i));
    }

    /**
     * Builds and stores a state for the id from the argument map. A null or empty map leaves any
     * earlier state alone. Every Integer and Boolean key read here must be present with exactly
     * that boxed type: a missing one throws NullPointerException on unboxing, a wrong type throws
     * ClassCastException, and either way the failure comes before anything is stored.
     */
    private void putState(int i, Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            int intValue = ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 125))).intValue();
            int intValue2 = ((Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 191))).intValue();
            boolean booleanValue = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 173))).booleanValue();
            boolean booleanValue2 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 136))).booleanValue();
            map.get(StringDecodeKt.decodeString(new byte[]{}, 99));
            boolean booleanValue3 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 217))).booleanValue();
            int intValue3 = ((Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 200))).intValue();
            // The JSON value and the untyped object may be absent; they go to the builder as null.
            JSONObject jSONObject = (JSONObject) map.get(StringDecodeKt.decodeString(new byte[]{}, 86));
            Object obj = map.get(StringDecodeKt.decodeString(new byte[]{}, 243));
            boolean booleanValue4 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 220))).booleanValue();
            boolean booleanValue5 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 7))).booleanValue();
            boolean booleanValue6 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 20))).booleanValue();
            boolean booleanValue7 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 198))).booleanValue();
            boolean booleanValue8 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 158))).booleanValue();
            boolean booleanValue9 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 127))).booleanValue();
            // The fluent chain depends on each setter returning the builder. The order of the
            // calls follows the order in which the values were read, not the order of the map's
            // keys.
            com.ss.android.s.vf.vf.vf.vf_2 builder = new com.ss.android.s.vf.vf.vf.vf_2().vf(intValue).s(intValue2)
                    .vf(booleanValue).s(booleanValue2).qv(booleanValue3).m(intValue3).vf(jSONObject).vf(obj)
                    .cy(booleanValue4).x(booleanValue5).uv(booleanValue6).ei(booleanValue7).v(booleanValue8)
                    .b(booleanValue9);
            // The builder and the built state go into the two maps under the same id and overwrite
            // any earlier pair, so a second putState for an id replaces the first completely.
            this.stateBuilders.put(Integer.valueOf(i), builder);
            com.ss.android.s.vf.vf.vf adState = builder.vf();
            this.adStates.put(Integer.valueOf(i), adState);
        }
    }

    /**
     * Works like putState, but for reports. A null or empty map is ignored. Strings and JSON
     * values may be absent and become null, while the single Integer and both Booleans must be
     * present. The new report overwrites any earlier report for the id.
     */
    private void putReport(int i, Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            String str = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 113));
            String str2 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 45));
            String str3 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 189));
            int intValue = ((Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 214))).intValue();
            String str4 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 7));
            JSONObject jSONObject = (JSONObject) map.get(StringDecodeKt.decodeString(new byte[]{}, 104));
            JSONObject jSONObject2 = (JSONObject) map.get(NativeStringDecoder.decodeString(new byte[]{}, 48));
            String str5 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 250));
            String str6 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 140));
            String str7 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 138));
            String str8 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 241));
            String str9 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 101));
            boolean booleanValue = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 37))).booleanValue();
            boolean booleanValue2 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 130))).booleanValue();
            JSONObject jSONObject3 = (JSONObject) map.get(NativeStringDecoder.decodeString(new byte[]{}, 231));
            // Fourteen values go into the chain. The optional extra JSON object is handled
            // separately below.
            com.ss.android.s.vf.vf.s.vf builder = new com.ss.android.s.vf.vf.s.vf().vf(str).s(str2).m(str3).qv(str5)
                    .x(str6).cy(str7).v(str8).uv(str9).vf(booleanValue).vf(intValue).m(booleanValue2).b(str4)
                    .vf(jSONObject).s(jSONObject2);
            this.reportBuilders.put(Integer.valueOf(i), builder);
            // The extra JSON object reaches the builder only when present, through the builder's
            // Object overload, so a missing value is never passed in as null.
            if (jSONObject3 != null) {
                builder.vf((Object) jSONObject3);
            }
            // Built after the optional extra, so the stored report includes it.
            com.ss.android.s.vf.vf.s report = builder.vf();
            this.reports.put(Integer.valueOf(i), report);
        }
    }

    /**
     * Shorter report creation for action 29: seven strings and two required Booleans, with no
     * Integer and no JSON pair. Like putReport, it stores the builder and the built report under
     * the id, replacing earlier ones, and ignores a null or empty map.
     */
    private void putSimpleReport(int i, Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            String str = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 128));
            String str2 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 52));
            String str3 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 2));
            String str4 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 119));
            String str5 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 186));
            String str6 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 232));
            String str7 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 59));
            boolean booleanValue = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 85))).booleanValue();
            boolean booleanValue2 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 56))).booleanValue();
            JSONObject jSONObject = (JSONObject) map.get(NativeStringDecoder.decodeString(new byte[]{}, 128));
            // Not every setter used by putReport is called here, so values putReport would supply
            // stay at whatever the fresh builder holds.
            com.ss.android.s.vf.vf.s.vf builder = new com.ss.android.s.vf.vf.s.vf().vf(str).s(str2).qv(str3).x(str4)
                    .cy(str5).v(str6).uv(str7).vf(booleanValue).m(booleanValue2);
            // The new entry replaces one written earlier by putReport for the same id, so the two
            // creation paths cannot be combined for one id.
            this.reportBuilders.put(Integer.valueOf(i), builder);
            if (jSONObject != null) {
                builder.vf((Object) jSONObject);
            }
            com.ss.android.s.vf.vf.s report = builder.vf();
            this.reports.put(Integer.valueOf(i), report);
        }
    }

    // Reads version fields of the download library by reflection to decide whether it is supported.
    private static boolean isSupportedVersion() {
        // Order matters. The first field is tried first, and the second is tried only when
        // getDeclaredField or get on the first throws. If the first field exists but holds
        // something that is not an Integer, the method goes straight to false without trying the
        // second.
        try {
            Field declaredField = qv_2.class.getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 171));
            declaredField.setAccessible(true);
            if (declaredField.get(null) instanceof Integer) {
                return true;
            }
        } catch (Exception unused) {
            try {
                Field declaredField2 = qv_2.class.getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 188));
                declaredField2.setAccessible(true);
                Object obj = declaredField2.get(null);
                if (obj instanceof Integer) {
                    int intValue = ((Integer) obj).intValue();
                    // For the second field, 107000926 passes, 3500000 passes (at most 4061200 and
                    // above 3000000), and 5000000 and 3000000 both fail.
                    return intValue > 107000925 || (intValue <= 4061200 && intValue > 3000000);
                }
            } catch (Exception unused2) {
            }
        }
        return false;
    }

    /**
     * Fetches the plugin function once and caches it. It returns the cached function when set and
     * null while CallbackSerializer reports the download plugin not loaded, in which case a later
     * call tries again. On the first success it fetches function 3 from GlobalConfig and at once
     * hands the host function over in a handshake.
     */
    private Function<SparseArray<Object>, Object> getDownloadFunction() {
        if (this.apiFunction != null) {
            return this.apiFunction;
        }
        if (!CallbackSerializer.isLoaded(SdkConstants.DOWNLOAD_PLUGIN)) {
            return null;
        }
        // The field is assigned before the handshake, so every later call returns early and the
        // handshake is never sent a second time.
        this.apiFunction = GlobalConfig.getInstance().getFunction(3);
        HashMap hashMap = new HashMap();
        Function<SparseArray<Object>, Object> hostFunction = GlobalConfig.getInstance().getHostFunction();
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 55), hostFunction);
        // Action 159 carries a one-entry map holding the host function. Its Map result is not
        // kept.
        this.apiFunction.apply(RequestBuilder.create().action(159).resultType(Map.class).param(0, hashMap).build());
        return this.apiFunction;
    }

    /**
     * Full model creation, used by action 80. It reads every field from the map, builds an
     * app-link object from two strings and chains all of them into a new model builder. Long,
     * Integer and Boolean entries must be present with exactly that boxed type. Strings, lists,
     * maps and JSON values may be absent and are then passed as null.
     */
    private void putModel(int i, Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            long longValue = ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 56))).longValue();
            String str = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 99));
            long longValue2 = ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 200))).longValue();
            boolean booleanValue = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 245))).booleanValue();
            int intValue = ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 91))).intValue();
            List list = (List) map.get(StringDecodeKt.decodeString(new byte[]{}, 111));
            List list2 = (List) map.get(StringDecodeKt.decodeString(new byte[]{}, 7));
            String str2 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 94));
            String str3 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 188));
            Map map2 = (Map) map.get(NativeStringDecoder.decodeString(new byte[]{}, 217));
            boolean booleanValue2 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 157))).booleanValue();
            boolean booleanValue3 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 121))).booleanValue();
            String str4 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 173));
            int intValue2 = ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 124))).intValue();
            String str5 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 164));
            String str6 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 161));
            String str7 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 144));
            // The app-link object is built on its own from two strings before the main chain so
            // that it can be passed in as one value.
            com.ss.android.vf.vf.cy.x appLink = new com.ss.android.vf.vf.cy.x.vf().vf(str6).s(str7).vf();
            int intValue3 = ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 129))).intValue();
            String str8 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 21));
            String str9 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 158));
            boolean booleanValue4 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 79))).booleanValue();
            boolean booleanValue5 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 166))).booleanValue();
            boolean booleanValue6 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 179))).booleanValue();
            long longValue3 = ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 150))).longValue();
            String str10 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 25));
            boolean booleanValue7 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 32))).booleanValue();
            boolean booleanValue8 = ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 11))).booleanValue();
            String str11 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 180));
            JSONObject jSONObject = (JSONObject) map.get(NativeStringDecoder.decodeString(new byte[]{}, 126));
            JSONObject jSONObject2 = (JSONObject) map.get(NativeStringDecoder.decodeString(new byte[]{}, 119));
            String str12 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 29));
            String str13 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 131));
            String str14 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 228));
            String str15 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 89));
            boolean booleanValue9 = ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 175))).booleanValue();
            String str16 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 229));
            String str17 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 94));
            String str18 = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 61));
            com.ss.android.s.vf.vf.m.vf builder = new com.ss.android.s.vf.vf.m.vf().vf(longValue).vf(str).m(longValue3)
                    .qv(longValue2).vf(booleanValue).vf(intValue).s(str11).qv(str10).s(list2).x(str2).vf(list).ei(str3)
                    .vf(map2).s(booleanValue2).m(booleanValue7).qv(booleanValue3).b(str4).s(intValue2).fc(str5)
                    .vf(appLink).x(booleanValue8).m(intValue3).n(str8).p(str9).uv(booleanValue4).ei(booleanValue5)
                    .v(booleanValue6).vf(jSONObject).vf(new bz() {
                @Override
                public Uri vf(String first, String second) {
                    return PluginBridge.this.resolveUri(first, second);
                }
            });
            // The optional JSON object and the four optional strings are applied only when
            // non-null or non-empty, so empty strings are skipped instead of being handed to the
            // builder.
            if (jSONObject2 != null) {
                builder.s(jSONObject2);
            }
            if (!TextUtils.isEmpty(str12)) {
                builder.v(str12);
            }
            if (!TextUtils.isEmpty(str13)) {
                builder.cy(str13);
            }
            if (!TextUtils.isEmpty(str14)) {
                builder.uv(str14);
            }
            if (!TextUtils.isEmpty(str15)) {
                builder.m(str15);
            }
            // The link info reuses longValue3, the same long given to m() at the start of the
            // chain, and adds three strings that may be null.
            builder.cy(booleanValue9);
            builder.vf(createLinkInfo(longValue3, str16, str17, str18));
            // The builder is kept so that updateModel can later change three fields and rebuild.
            // The built model replaces any earlier entry for the id.
            this.adBuilders.put(Integer.valueOf(i), builder);
            com.ss.android.s.vf.vf.m model = builder.vf();
            this.adModels.put(Integer.valueOf(i), model);
        }
    }

    /**
     * Needs a builder from putModel, putSimpleModel or action 23 and does nothing without one. It
     * sets three values on the stored builder and builds a new model that replaces the map entry.
     * An object obtained from the old model, for example one returned by a with* method, is a
     * reference the getters no longer read.
     */
    private void updateModel(int i, String str, String str2, String str3) {
        com.ss.android.s.vf.vf.m.vf builder = getAdBuilder(i);
        if (builder == null) {
            return;
        }
        com.ss.android.s.vf.vf.m model = builder.qv(str).uv(str2).m(str3).vf();
        this.adModels.put(Integer.valueOf(i), model);
    }

    /**
     * Fills a new link-info object through its setters: one long and three strings, passed on
     * unchanged, nulls included.
     */
    private com.ss.android.vf.vf.cy.s createLinkInfo(long j, String str, String str2, String str3) {
        com.ss.android.vf.vf.cy.s linkInfo = new com.ss.android.vf.vf.cy.s();
        linkInfo.vf(j);
        linkInfo.s(str);
        linkInfo.m(str2);
        linkInfo.vf(str3);
        return linkInfo;
    }

    /**
     * With no stored model, getModelExtra and getModelVersionName for the same id find none
     * either, so the static check receives null and the empty string. Otherwise the model's own
     * hs() decides.
     */
    public boolean isModelEnabled(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return com.ss.android.vf.vf.x.s.vf(com.ss.android.socialbase.downloader.p.vf.vf(getModelExtra(i)),
                    getModelVersionName(i));
        }
        return model.hs();
    }

    /**
     * Every model getter works the same way: look up by id, call one accessor on the model, and
     * return a fixed default when the id is absent. Strings default to the empty string; JSON,
     * lists, maps and link objects to null; numbers to 0; booleans to false. The exceptions are
     * noted on their methods.
     */
    public String getModelIconUrl(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.d();
    }

    @Override
    public <T> T applyFunction(int i, PluginValueSet pluginValueSet, Class<T> cls) {
        if (i == -99999986) {
            return (T) getPluginInfo().sparseArray();
        }
        return call(i, pluginValueSet, cls);
    }

    public String getModelNotificationTitle(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.yq();
    }

    /**
     * State getters read what action 25 or 32 stored. With no state they give false, 0 or null,
     * except the intercept flag, which defaults to 1.
     */
    public Object getStateCallbackObject(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return null;
        }
        return state.fc();
    }

    public String getReportInstallLabel(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.x();
    }

    /**
     * Actions 14, 16, 18 and 19 use the same model accessor qv() as their identifier and fall back
     * to a Long in the map when no model exists.
     */
    public long getModelId(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return 0L;
        }
        return model.qv();
    }

    /**
     * Defaults to true when the id has no model, unlike most boolean getters here.
     */
    public boolean isModelShowNotification(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return true;
        }
        return model.n();
    }

    public String getReportContinueLabel(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.cy();
    }

    /**
     * Action 20 initializes and returns null; it reads slot 0 as a Bundle, so it needs a non-null
     * value set. Every other action gets the Map in slot 0, or a new empty HashMap when the value
     * set is null or slot 0 holds no Map. dispatch therefore never receives a null map, and with
     * the empty map the id falls back to 0.
     */
    public <T> T call(int i, PluginValueSet pluginValueSet, Class<T> cls) {
        if (i == 20) {
            init(pluginValueSet.objectValue(0, Bundle.class));
            return null;
        }
        return (T) dispatch(cls, i, pluginValueSet != null && pluginValueSet.objectValue(0, Map.class) != null
                ? pluginValueSet.objectValue(0, Map.class) : new HashMap());
    }

    /**
     * False both when the id has no state and when the state says so; callers cannot tell the two
     * apart.
     */
    public boolean isStateKeepAlive(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.q();
    }

    public String getModelFilePath(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.if__3();
    }

    public String getModelMimeType(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.q();
    }

    /**
     * Report getters read what action 29 or 56 stored. Strings default to empty, JSON and objects
     * to null, the scene to 0, and the realtime flag to false.
     */
    public boolean isReportRealtime(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return false;
        }
        return report.p();
    }

    public Object getReportExtraObject(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return null;
        }
        return report.b();
    }

    public JSONObject getReportParamsJson(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return null;
        }
        return report.d();
    }

    public boolean isStateOpenMarket(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.n();
    }

    /**
     * Commands that return nothing, like this one, refreshModel and clearModelCache, silently skip
     * an unknown id; dispatch returns null for them either way.
     */
    public void applyModelDefaults(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.kk();
    }

    /**
     * Defaults to 2, not 0, when no model is stored.
     */
    public int getModelDownloadMode(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return 2;
        }
        return model.sf();
    }

    public boolean isStateDisableDialog(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.d();
    }

    public boolean isModelOptimized(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return false;
        }
        return model.yn();
    }

    public String getModelSource(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.mh();
    }

    /**
     * Returns the app-link object set by putModel or action 151, or null when the id has no model.
     */
    public com.ss.android.vf.vf.cy.x getModelAppLink(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.bj();
    }

    public long getModelSize(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return 0L;
        }
        return model.uv();
    }

    public int getReportDownloadScene(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return 0;
        }
        return report.fc();
    }

    public String getReportOpenLabel(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.ei();
    }

    public JSONObject getModelDownloadSettings(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.mp();
    }

    public String getReportInstallTag(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.x();
    }

    public long getModelExtraValue(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return 0L;
        }
        return model.x();
    }

    /**
     * A null result means only that no model exists; an empty list would come from the model
     * itself.
     */
    public List<String> getModelBackupUrls(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.dj();
    }

    public boolean isModelShowDialog(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return true;
        }
        return model.ia();
    }

    public String getModelLogExtra(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.cy();
    }

    public String getReportClickTag(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.vf();
    }

    public boolean isModelAd(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return false;
        }
        return model.g();
    }

    public String getModelMd5(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.i();
    }

    public String getModelName(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.m();
    }

    public JSONObject getReportExtraJson(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return null;
        }
        return report.g();
    }

    /**
     * Defaults to true without a model.
     */
    public boolean isModelVisible(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return true;
        }
        return model.zg();
    }

    public boolean isStateAutoInstall(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.p();
    }

    /**
     * Defaults to true without a model. Action 31 changes the stored value through
     * setModelShowToast.
     */
    public boolean isModelShowToast(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return true;
        }
        return model.fc();
    }

    /**
     * Returns the link-info object built by createLinkInfo during model creation, or null when
     * there is no model.
     */
    public com.ss.android.vf.vf.cy.s getModelDeepLink(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.pa();
    }

    public boolean isModelAutoDownload(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return false;
        }
        return model.k();
    }

    public boolean isStateShowToast(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.g();
    }

    /**
     * Defaults to true without a report, the only report flag that does.
     */
    public boolean isReportEnabled(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return true;
        }
        return report.n();
    }

    public int getModelFunnelType(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return 0;
        }
        return model.fb();
    }

    public boolean isModelAutoInstall(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return false;
        }
        return model.bz();
    }

    /**
     * Reads through the stored state type itself, not vf_2, but otherwise follows the same
     * lookup-or-false rule.
     */
    public boolean isStateShortcutEnabled(int i) {
        com.ss.android.s.vf.vf.vf state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.kk();
    }

    public String getModelOrigin(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.mh();
    }

    public void clearModelCache(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.tt();
    }

    public String getModelDownloadUrl(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.vf();
    }

    public String getModelStartToast(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.f();
    }

    public boolean isModelNeedWifi(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return false;
        }
        return model.p();
    }

    /**
     * Defaults to 1 without a model.
     */
    public int getModelExecuteType(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return 1;
        }
        return model.ym();
    }

    public String getReportPauseLabel(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.qv();
    }

    public JSONObject getModelExtra(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.xg();
    }

    public String getReportStartLabel(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.m();
    }

    public boolean isModelMarked(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return false;
        }
        return model.g();
    }

    /**
     * Defaults to true without a model.
     */
    public boolean isModelNotifyEnabled(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return true;
        }
        return model.nf();
    }

    public String getReportClickLabel(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.s();
    }

    public List<String> getModelTrackUrls(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.s();
    }

    /**
     * The returned header map comes straight from the model, so whether it is a copy depends on
     * the model.
     */
    public Map<String, String> getModelHeaders(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.b();
    }

    public String getReportRefer(int i) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return "";
        }
        return report.v();
    }

    public String getModelPackageName(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.ei();
    }

    public void refreshModel(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.u();
    }

    public int getModelVersionCode(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return 0;
        }
        return model.be();
    }

    public String getModelVersionName(int i) {
        com.ss.android.vf.vf.m.m model = getAdModel(i);
        if (model == null) {
            return "";
        }
        return model.v();
    }

    /**
     * Lighter model creation used by action 23. Fifteen map values go to createModelBuilder, and
     * the result is stored the same way putModel stores its builder and model. The one Long and
     * the three Booleans must be present with those exact types; the strings and JSON values may
     * be absent.
     */
    private void putSimpleModel(int i, Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            com.ss.android.s.vf.vf.m.vf builder = createModelBuilder(
                    ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 25))).longValue(),
                    (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 26)),
                    ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 152))).booleanValue(),
                    ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 174))).booleanValue(),
                    (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 21)),
                    (JSONObject) map.get(StringDecodeKt.decodeString(new byte[]{}, 151)),
                    (JSONObject) map.get(StringDecodeKt.decodeString(new byte[]{}, 228)),
                    (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 112)),
                    (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 54)),
                    (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 157)),
                    (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 208)),
                    ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 106))).booleanValue(),
                    (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 200)),
                    (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 132)),
                    (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 49)));
            // The builder is kept so that action 24, through updateModel, can change it and build
            // again.
            this.adBuilders.put(Integer.valueOf(i), builder);
            com.ss.android.s.vf.vf.m model = builder.vf();
            this.adModels.put(Integer.valueOf(i), model);
        }
    }

    /**
     * Setters change the stored model in place and return nothing. An unknown id is ignored, and
     * the builder is not touched.
     */
    public void setModelName(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.m(str);
    }

    /**
     * Action 49 changes this value through setStateMultipleDownload; both use the same state
     * entry.
     */
    public boolean isStateMultipleDownload(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.m();
    }

    public void setReportClickTag(int i, String str) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return;
        }
        report.vf(str);
    }

    public void setModelPackageName(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.cy(str);
    }

    /**
     * False both without a state and when the state holds false.
     */
    public boolean isStateSilentInstall(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.cy();
    }

    /**
     * Report setters change the stored report in place and do nothing for an unknown id.
     */
    public void setReportExtraJson(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.s report = getReport(i);
        if (report == null) {
            return;
        }
        report.vf(jSONObject);
    }

    public void setReportParamsJson(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.s report = getReport(i);
        if (report == null) {
            return;
        }
        report.s(jSONObject);
    }

    public void setReportStartLabel(int i, String str) {
        com.ss.android.s.vf.vf.s report = getReport(i);
        if (report == null) {
            return;
        }
        report.m(str);
    }

    /**
     * Used by action 50. The value is written to the state through vf_2's setter, not the builder,
     * so createState or putState for the same id overwrites it.
     */
    public void setStateAutoPopup(int i, boolean z) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return;
        }
        state.s(z);
    }

    public boolean isStateAddToManager(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.qv();
    }

    public void setStateMultipleDownload(int i, boolean z) {
        com.ss.android.s.vf.vf.vf state = getAdState(i);
        if (state == null) {
            return;
        }
        state.m(z);
    }

    public void setModelLogExtra(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.s(str);
    }

    /**
     * Reads the report through the interface type and writes the int through its setter. Action 67
     * returns it through getReportDownloadScene.
     */
    public void setReportDownloadScene(int i, int i2) {
        com.ss.android.vf.vf.m.s report = getReport(i);
        if (report == null) {
            return;
        }
        report.vf(i2);
    }

    public void setReportExtraObject(int i, Object obj) {
        com.ss.android.s.vf.vf.s report = getReport(i);
        if (report == null) {
            return;
        }
        report.vf(obj);
    }

    /**
     * with* methods also change the stored model but return whatever the model's chained call
     * returns, or null for an unknown id. Every with* call in dispatch throws this return value
     * away.
     */
    public com.ss.android.s.vf.vf.m withModelAppName(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.uv(str);
    }

    public com.ss.android.s.vf.vf.m withModelShowDialog(int i, boolean z) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.x(z);
    }

    public com.ss.android.s.vf.vf.m withModelDownloadMode(int i, int i2) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.m(i2);
    }

    public void setModelDownloadUrl(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.qv(str);
    }

    public void setModelShowToast(int i, boolean z) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.s(z);
    }

    public com.ss.android.s.vf.vf.m withModelSource(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.g(str);
    }

    public com.ss.android.s.vf.vf.m withModelNeedWifi(int i, boolean z) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.m(z);
    }

    public JSONObject getStateExtraJson(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return null;
        }
        return state.b();
    }

    public com.ss.android.s.vf.vf.m withModelStartToast(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.n(str);
    }

    public com.ss.android.s.vf.vf.m withModelAutoInstall(int i, boolean z) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.cy(z);
    }

    public com.ss.android.s.vf.vf.m withModelFunnelType(int i, int i2) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.s(i2);
    }

    /**
     * Defaults to 0 without a state.
     */
    public int getStateDowngradeType(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return 0;
        }
        return state.v();
    }

    public com.ss.android.s.vf.vf.m withModelShowNotification(int i, boolean z) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.qv(z);
    }

    public void setModelAd(int i, boolean z) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.vf(z);
    }

    public void setModelExtra(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.vf(jSONObject);
    }

    /**
     * Defaults to 1, not 0, when no state is stored.
     */
    public int getStateInterceptFlag(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return 1;
        }
        return state.x();
    }

    public void setModelExpireTime(int i, long j) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.s(j);
    }

    public boolean isStateNewUi(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return false;
        }
        return state.ei();
    }

    public com.ss.android.s.vf.vf.m withModelBackupUrls(int i, List<String> list) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.s(list);
    }

    public com.ss.android.s.vf.vf.m withModelIconUrl(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.ei(str);
    }

    public com.ss.android.s.vf.vf.m withModelNotificationTitle(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.p(str);
    }

    public com.ss.android.s.vf.vf.m withModelMimeType(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.v(str);
    }

    public com.ss.android.s.vf.vf.m withModelVersionName(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.d(str);
    }

    public com.ss.android.s.vf.vf.m withModelFilePath(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.b(str);
    }

    public com.ss.android.s.vf.vf.m withModelMd5(int i, String str) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.fc(str);
    }

    public com.ss.android.s.vf.vf.m withModelSize(int i, long j) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.m(j);
    }

    public com.ss.android.s.vf.vf.m withModelVersionCode(int i, int i2) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.vf(i2);
    }

    /**
     * Returns the object set by action 53 or by the builder, or null without a state.
     */
    public Object getStateExtraObject(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return null;
        }
        return state.uv();
    }

    public void setStateExtraObject(int i, Object obj) {
        com.ss.android.s.vf.vf.vf state = getAdState(i);
        if (state == null) {
            return;
        }
        state.vf(obj);
    }

    public void setReportClickLabel(int i, String str) {
        com.ss.android.s.vf.vf.s report = getReport(i);
        if (report == null) {
            return;
        }
        report.s(str);
    }

    /**
     * Action 54 reaches this setter. A JSON value of the wrong type fails in dispatch's cast
     * before this runs.
     */
    public void setStateExtraJson(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.vf state = getAdState(i);
        if (state == null) {
            return;
        }
        state.vf(jSONObject);
    }

    public void setModelStartTime(int i, long j) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return;
        }
        model.vf(j);
    }

    // Runs the command with the given id, reading its arguments from the map.
    public <T> T dispatch(Class<T> cls, int i, Map<String, Object> map) {
        // The id comes from the map and is 0 when the entry is absent or not an Integer; a Long 5,
        // for example, still selects id 0.
        Object id = map.get(NativeStringDecoder.decodeString(new byte[]{}, 142));
        int intValue;
        if (id instanceof Integer) {
            intValue = (Integer) id;
        } else {
            intValue = 0;
        }
        // Fetched once before the switch, even for actions that never use it. A null here makes
        // the action cases below read values from the map instead.
        com.ss.android.vf.vf.m.m model = getAdModel(intValue);
        // Action cases that need a model, report or state use the stored record for the id first
        // and fall back to an object or plain value carried in the map. Any action number without
        // a case returns null.
        switch (i) {
            case 0:
                // Shows a confirm dialog with whatever getActivity and wrapFunction produce;
                // either may be null when the map holds the wrong type.
                return (T) Boolean.valueOf(PluginHost.showConfirmDialog(
                        getActivity(map.get(NativeStringDecoder.decodeString(new byte[]{}, 46))),
                        wrapFunction(map.get(StringDecodeKt.decodeString(new byte[]{}, 34)))));
            case 1:
                return (T) PluginHost.getDownloadManager().getManager();
            case 2:
                try {
                    String str = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 74));
                    String str2 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 23));
                    String str3 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 197));
                    // The third string is parsed as JSON, and the event goes out with a new empty
                    // map as its last argument.
                    return (T) Boolean.valueOf(PluginHost.dispatchEvent(str, str2, new JSONObject(str3), new HashMap()));
                } catch (JSONException e) {
                    // A malformed JSON string makes the result FALSE instead of propagating the
                    // exception.
                    return (T) Boolean.FALSE;
                }
            case 3:
                // The listener id must be present as an Integer; unboxing a missing one throws.
                PluginHost.removeListener(((Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 210))).intValue());
                return null;
            case 4: {
                // The URL comes from the stored model when there is one, otherwise from a map
                // string.
                String url = model == null
                        ? (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 60)) : model.vf();
                PluginHost.getDownloadManager().unbind(url, intValue);
                // After unbinding, all records for the id are dropped, so later getters for it
                // return defaults until the id is filled again.
                clear(intValue);
                return null;
            }
            case 5: {
                // The stored model wins; only when none exists is a model object taken from the
                // map.
                com.ss.android.vf.vf.m.m model2 = model == null
                        ? asModel(map.get(NativeStringDecoder.decodeString(new byte[]{}, 163))) : model;
                com.ss.android.vf.vf.m.qv listener = asListener(map.get(NativeStringDecoder.decodeString(new byte[]{}, 178)));
                // Binds with the bridge's own context and the id, together with a listener that is
                // null when the map value has the wrong type.
                PluginHost.getDownloadManager().bind(context, intValue, listener, model2);
                return null;
            }
            case 6: {
                String url = model == null
                        ? (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 56)) : model.vf();
                // Checks the download against the bridge's context and a URL that may be null when
                // neither model nor map supplies one.
                return (T) Boolean.valueOf(PluginHost.isDownloading(context, url));
            }
            case 7:
                PluginHost.refresh();
                return null;
            case 8: {
                String url = model == null
                        ? (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 142)) : model.vf();
                // This Boolean must be present; unboxing a missing one throws before remove runs.
                boolean booleanValue = (Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 198));
                PluginHost.getDownloadManager().remove(url, booleanValue);
                return null;
            }
            case 9:
                // Unlike the as* helpers, this cast throws ClassCastException for a value of
                // another type, and the Integer must be present.
                PluginHost.addListener(((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 152))).intValue(),
                        (com.bytedance.sdk.openadsdk.core.frequency.download.listener.DownloadEventListener) map.get(NativeStringDecoder.decodeString(new byte[]{}, 237)));
                return null;
            case 10:
                PluginHost.setDownloadPath((String) map.get(StringDecodeKt.decodeString(new byte[]{}, 87)));
                return null;
            case 12: {
                // The Uri cast accepts null, and openUri receives it as given.
                Uri uri = (Uri) map.get(NativeStringDecoder.decodeString(new byte[]{}, 67));
                if (model == null) {
                    model = asModel(map.get(StringDecodeKt.decodeString(new byte[]{}, 16)));
                }
                com.ss.android.vf.vf.m.s report = getReport(intValue);
                if (report == null) {
                    report = asReport(map.get(NativeStringDecoder.decodeString(new byte[]{}, 209)));
                }
                vf_2 state = getAdState(intValue);
                if (state == null) {
                    state = asState(map.get(StringDecodeKt.decodeString(new byte[]{}, 143)));
                }
                kk callback = asCallback(map.get(StringDecodeKt.decodeString(new byte[]{}, 127)));
                // The callback is passed only when canUseCallback accepts it; otherwise the
                // five-argument overload runs without it.
                if (canUseCallback(callback)) {
                    return (T) Boolean.valueOf(PluginHost.openUri(context, uri, model, report, state, callback));
                }
                return (T) Boolean.valueOf(PluginHost.openUri(context, uri, model, report, state));
            }
            case 13: {
                // This Boolean must be present. Each of model, report and state below prefers the
                // stored record for the id.
                boolean booleanValue = (Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 255));
                String str = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 29));
                com.ss.android.vf.vf.m.m model2 = model == null
                        ? asModel(map.get(StringDecodeKt.decodeString(new byte[]{}, 222))) : model;
                com.ss.android.vf.vf.m.s storedReport = getReport(intValue);
                com.ss.android.vf.vf.m.s report = storedReport == null
                        ? asReport(map.get(NativeStringDecoder.decodeString(new byte[]{}, 97))) : storedReport;
                vf_2 storedState = getAdState(intValue);
                vf_2 state = storedState == null
                        ? asState(map.get(StringDecodeKt.decodeString(new byte[]{}, 107))) : storedState;
                com.ss.android.vf.vf.m.qv listener = asListener(map.get(StringDecodeKt.decodeString(new byte[]{}, 63)));
                kk callback = asCallback(map.get(StringDecodeKt.decodeString(new byte[]{}, 157)));
                // Same choice as action 12: with an accepted callback the longer handleClick
                // overload is used, otherwise the one without it. Both receive the id as the
                // click's integer argument.
                if (canUseCallback(callback)) {
                    PluginHost.getDownloadManager().getActionHandler().handleClick(context, str, booleanValue, model2, report,
                            state, listener, intValue, callback);
                    return null;
                }
                PluginHost.getDownloadManager().getActionHandler().handleClick(context, str, booleanValue, model2, report,
                        state, listener, intValue);
                return null;
            }
            case 14: {
                // The long and the string both come from the stored model when there is one.
                // Without a model the map's Long must be present.
                long j = model == null
                        ? ((Long) map.get(NativeStringDecoder.decodeString(new byte[]{}, 81))).longValue()
                        : model.qv();
                String str = model == null
                        ? (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 108))
                        : model.yq();
                // The fourth argument to handleOpen is always null.
                return (T) Boolean.valueOf(PluginHost.getDownloadManager().getActionHandler().handleOpen(context, j, str,
                        null, intValue));
            }
            case 15:
                return (T) Boolean.valueOf(PluginHost.canHandleUri((Uri) map.get(StringDecodeKt.decodeString(new byte[]{}, 64))));
            case 16: {
                String url = model == null
                        ? (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 121)) : model.vf();
                // Unlike action 17, the long comes from the model when one is stored. The Integer
                // read below must be present either way.
                long j = model == null
                        ? ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 144))).longValue()
                        : model.qv();
                int intValue2 = (Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 44));
                com.ss.android.vf.vf.m.s storedReport = getReport(intValue);
                com.ss.android.vf.vf.m.s report = storedReport == null
                        ? asReport(map.get(StringDecodeKt.decodeString(new byte[]{}, 57))) : storedReport;
                com.ss.android.s.vf.vf.vf storedState = getAdState(intValue);
                vf_2 state = storedState == null
                        ? asState(map.get(NativeStringDecoder.decodeString(new byte[]{}, 135))) : storedState;
                // Passes the URL, long, int, report and state; report and state may be null when
                // neither a stored record nor a map object exists.
                PluginHost.getDownloadManager().performAction(url, j, intValue2, report, state);
                return null;
            }
            case 17: {
                String url = model == null
                        ? (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 127)) : model.vf();
                // The long and the int always come from the map here, even when a model is stored,
                // and both must be present.
                long longValue = (Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 109));
                int intValue2 = (Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 80));
                com.ss.android.vf.vf.m.s storedReport = getReport(intValue);
                com.ss.android.vf.vf.m.s report = storedReport == null
                        ? asReport(map.get(StringDecodeKt.decodeString(new byte[]{}, 56))) : storedReport;
                vf_2 storedState = getAdState(intValue);
                vf_2 state = storedState == null
                        ? asState(map.get(NativeStringDecoder.decodeString(new byte[]{}, 35))) : storedState;
                yq payload = asPayload(map.get(StringDecodeKt.decodeString(new byte[]{}, 70)));
                kk callback = asCallback(map.get(NativeStringDecoder.decodeString(new byte[]{}, 216)));
                // Payload and callback are passed even when null, without the canUseCallback check
                // that actions 12 and 13 apply.
                PluginHost.getDownloadManager().performAction(url, longValue, intValue2, report, state, payload, callback);
                return null;
            }
            case 18: {
                long j = model == null
                        ? ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 37))).longValue()
                        : model.qv();
                // Cancels by the model's long or by the map's Long, then clears all records for
                // the id whatever the result, so the returned Boolean is all the caller gets back.
                Boolean result = PluginHost.getDownloadManager().getActionHandler().handleCancel(j, intValue);
                clear(intValue);
                return (T) result;
            }
            case 19: {
                long j = model == null
                        ? ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 104))).longValue()
                        : model.qv();
                // Needs a model or a Long in the map; it does not clear any records.
                return (T) Boolean.valueOf(PluginHost.getDownloadManager().getActionHandler().isHandled(j));
            }
            case 23:
                // The flag must be present as a Boolean. When true, the model is built from a bare
                // builder with no fields set, so this id's getters return what that model holds
                // instead of the no-model defaults.
                if ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 31))) {
                    com.ss.android.s.vf.vf.m.vf builder = new com.ss.android.s.vf.vf.m.vf();
                    this.adBuilders.put(intValue, builder);
                    com.ss.android.s.vf.vf.m newModel = builder.vf();
                    this.adModels.put(intValue, newModel);
                    return null;
                }
                // With the flag false, putSimpleModel reads the remaining entries, so its required
                // Long and Booleans must also be in the map.
                putSimpleModel(intValue, map);
                return null;
            case 24:
                // Only has an effect when a builder exists for the id.
                updateModel(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 218)),
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 34)),
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 34)));
                return null;
            case 25:
                // All five values are unboxed when the arguments are built, so a missing one
                // throws before createState stores anything.
                createState(intValue,
                        ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 192))).intValue(),
                        ((Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 52))).intValue(),
                        ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 2))).booleanValue(),
                        ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 144))).booleanValue(),
                        ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 140))).booleanValue());
                return null;
            case 26:
                setStateLinkMode(intValue,
                        ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 107))).intValue());
                return null;
            case 27:
                return (T) Integer.valueOf(getStateDownloadMode(intValue));
            case 28:
                // The Boolean is required. The handler may be null, and setStateHandlerWithFlag
                // swallows any failure from setting either.
                setStateHandlerWithFlag(intValue,
                        ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 128))).booleanValue(),
                        asHandler(map.get(StringDecodeKt.decodeString(new byte[]{}, 88))));
                return null;
            case 29:
                // Replaces any report for the id with the shorter set of fields.
                putSimpleReport(intValue, map);
                return null;
            case 30:
                setReportDownloadScene(intValue,
                        ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 180))).intValue());
                return null;
            case 31:
                setModelShowToast(intValue,
                        ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 189))).booleanValue());
                return null;
            case 32:
                // Replaces any state for the id, including one from action 25.
                putState(intValue, map);
                return null;
            case 33:
                // Cases from here to action 55 read or write state fields; primitive results are
                // boxed to fit the generic return type.
                return (T) Integer.valueOf(getStateLinkMode(intValue));
            case 34:
                return (T) Boolean.valueOf(isStateMultipleDownload(intValue));
            case 35:
                return (T) Boolean.valueOf(isStateAddToManager(intValue));
            case 36:
                return (T) getStateExtraObject(intValue);
            case 37:
                return (T) Boolean.valueOf(isStateSilentInstall(intValue));
            case 38:
                return (T) Integer.valueOf(getStateInterceptFlag(intValue));
            case 39:
                return (T) Boolean.valueOf(isStateNewUi(intValue));
            case 40:
                return (T) Integer.valueOf(getStateDowngradeType(intValue));
            case 41:
                return (T) getStateExtraJson(intValue);
            case 42:
                return (T) getStateCallbackObject(intValue);
            case 44:
                // The Integer must be present. The value goes to the state's setter, not the
                // builder.
                setStateDownloadMode(intValue,
                        ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 53))).intValue());
                return null;
            case 45:
                return (T) Boolean.valueOf(isStateOpenMarket(intValue));
            case 46:
                setStateBackDialogEnabled(intValue,
                        ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 187))).booleanValue());
                return null;
            case 47:
                return (T) Boolean.valueOf(isStateAutoInstall(intValue));
            case 48:
                return (T) Boolean.valueOf(isStateShowToast(intValue));
            case 49:
                setStateMultipleDownload(intValue,
                        ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 236))).booleanValue());
                return null;
            case 50:
                setStateAutoPopup(intValue,
                        ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 57))).booleanValue());
                return null;
            case 51:
                return (T) Boolean.valueOf(isStateDisableDialog(intValue));
            case 52:
                return (T) Boolean.valueOf(isStateKeepAlive(intValue));
            case 53:
                setStateExtraObject(intValue,
                        map.get(StringDecodeKt.decodeString(new byte[]{}, 84)));
                return null;
            case 54:
                setStateExtraJson(intValue,
                        (JSONObject) map.get(NativeStringDecoder.decodeString(new byte[]{}, 18)));
                return null;
            case 55:
                return (T) Boolean.valueOf(isStateShortcutEnabled(intValue));
            case 56:
                // Full report creation; it replaces whatever action 29 stored for the id.
                putReport(intValue, map);
                return null;
            case 57:
                // String.valueOf with a String argument picks the Object overload, so a null held
                // by the report comes back as the text "null", while an unknown id gives the
                // empty-string default.
                return (T) String.valueOf(getReportClickTag(intValue));
            case 58:
                return (T) String.valueOf(getReportClickLabel(intValue));
            case 59:
                return (T) String.valueOf(getReportStartLabel(intValue));
            case 60:
                return (T) String.valueOf(getReportPauseLabel(intValue));
            case 61:
                return (T) String.valueOf(getReportContinueLabel(intValue));
            case 62:
                return (T) String.valueOf(getReportInstallLabel(intValue));
            case 63:
                return (T) String.valueOf(getReportInstallTag(intValue));
            case 64:
                return (T) String.valueOf(getReportOpenLabel(intValue));
            case 65:
                return (T) String.valueOf(getReportRefer(intValue));
            // Returns the extra object as stored, which may be null.
            case 66:
                return (T) getReportExtraObject(intValue);
            case 67:
                return (T) Integer.valueOf(getReportDownloadScene(intValue));
            case 68:
                return (T) Boolean.valueOf(isReportEnabled(intValue));
            case 69:
                return (T) Boolean.valueOf(isReportRealtime(intValue));
            case 70:
                return (T) getReportExtraJson(intValue);
            case 71:
                return (T) getReportParamsJson(intValue);
            case 72:
                setReportExtraObject(intValue,
                        map.get(NativeStringDecoder.decodeString(new byte[]{}, 62)));
                return null;
            case 73:
                setReportClickLabel(intValue,
                        (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 129)));
                return null;
            case 74:
                setReportExtraJson(intValue,
                        (JSONObject) map.get(StringDecodeKt.decodeString(new byte[]{}, 35)));
                return null;
            case 75:
                setReportParamsJson(intValue,
                        (JSONObject) map.get(StringDecodeKt.decodeString(new byte[]{}, 46)));
                return null;
            case 76:
                setReportStartLabel(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 144)));
                return null;
            case 78:
                setReportClickTag(intValue, (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 216)));
                return null;
            case 79:
                updateReportRefer(intValue,
                        (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 82)));
                return null;
            case 80:
                // Full model creation; it replaces a model from action 23 and stores a new
                // builder.
                putModel(intValue, map);
                return null;
            case 81:
                // Cases from here to action 122 query the stored model through the getters above,
                // each with its own no-model default.
                return (T) Long.valueOf(getModelId(intValue));
            case 82:
                return (T) String.valueOf(getModelLogExtra(intValue));
            case 83:
                return (T) Long.valueOf(getModelExtraValue(intValue));
            case 84:
                return (T) Long.valueOf(getModelSize(intValue));
            case 85:
                return (T) String.valueOf(getModelDownloadUrl(intValue));
            case 86:
                return (T) getModelTrackUrls(intValue);
            case 87:
                return (T) String.valueOf(getModelName(intValue));
            case 88:
                return (T) String.valueOf(getModelPackageName(intValue));
            case 89:
                return (T) String.valueOf(getModelVersionName(intValue));
            case 90:
                return (T) getModelHeaders(intValue);
            case 91:
                return (T) Boolean.valueOf(isModelShowToast(intValue));
            case 92:
                return (T) Boolean.valueOf(isModelShowNotification(intValue));
            case 93:
                return (T) Boolean.valueOf(isModelNeedWifi(intValue));
            case 94:
                return (T) Boolean.valueOf(isModelAd(intValue));
            case 95:
                return (T) Boolean.valueOf(isModelMarked(intValue));
            case 96:
                return (T) String.valueOf(getModelIconUrl(intValue));
            case 97:
                return (T) String.valueOf(getModelMimeType(intValue));
            case 98:
                // Void model operations like this one return null both when they run and when no
                // model exists.
                applyModelDefaults(intValue);
                return null;
            case 99:
                return (T) getModelExtra(intValue);
            case 100:
                refreshModel(intValue);
                return null;
            case 101:
                clearModelCache(intValue);
                return null;
            case 102:
                return (T) Boolean.valueOf(isModelAutoInstall(intValue));
            case 103:
                return (T) Integer.valueOf(getModelVersionCode(intValue));
            case 104:
                return (T) String.valueOf(getModelFilePath(intValue));
            case 105:
                return (T) Boolean.valueOf(isModelShowDialog(intValue));
            case 106:
                return (T) String.valueOf(getModelNotificationTitle(intValue));
            case 107:
                return (T) String.valueOf(getModelStartToast(intValue));
            case 108:
                return (T) String.valueOf(getModelMd5(intValue));
            case 109:
                return (T) getModelDeepLink(intValue);
            case 110:
                return (T) getModelBackupUrls(intValue);
            case 111:
                return (T) getModelDownloadSettings(intValue);
            case 112:
                return (T) Integer.valueOf(getModelFunnelType(intValue));
            case 113:
                return (T) getModelAppLink(intValue);
            case 114:
                return (T) Boolean.valueOf(isModelAutoDownload(intValue));
            case 115:
                return (T) Boolean.valueOf(isModelEnabled(intValue));
            case 116:
                return (T) Integer.valueOf(getModelDownloadMode(intValue));
            case 117:
                return (T) Integer.valueOf(getModelExecuteType(intValue));
            case 118:
                return (T) String.valueOf(getModelSource(intValue));
            case 119:
                return (T) String.valueOf(getModelOrigin(intValue));
            case 120:
                return (T) Boolean.valueOf(isModelVisible(intValue));
            case 121:
                return (T) Boolean.valueOf(isModelOptimized(intValue));
            case 122:
                return (T) Boolean.valueOf(isModelNotifyEnabled(intValue));
            case 123:
                // Cases from here to action 131 write through the in-place setters; each required
                // Long or Boolean must be present in the map.
                setModelLogExtra(intValue, (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 191)));
                return null;
            case 124:
                setModelStartTime(intValue,
                        ((Long) map.get(NativeStringDecoder.decodeString(new byte[]{}, 17))).longValue());
                return null;
            case 125:
                setModelAd(intValue,
                        ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 239))).booleanValue());
                return null;
            case 127:
                setModelExpireTime(intValue,
                        ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 189))).longValue());
                return null;
            case 128:
                setModelName(intValue, (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 44)));
                return null;
            case 129:
                setModelExtra(intValue,
                        (JSONObject) map.get(NativeStringDecoder.decodeString(new byte[]{}, 116)));
                return null;
            case 130:
                setModelDownloadUrl(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 254)));
                return null;
            case 131:
                setModelPackageName(intValue,
                        (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 200)));
                return null;
            case 132: {
                // Cases from here to action 153 use the with* methods and discard the model they
                // return.
                withModelSize(intValue, ((Long) map.get(StringDecodeKt.decodeString(new byte[]{}, 181))).longValue());
                return null;
            }
            case 133: {
                withModelNeedWifi(intValue,
                        ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 241))).booleanValue());
                return null;
            }
            case 134: {
                withModelVersionCode(intValue,
                        ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 156))).intValue());
                return null;
            }
            case 135: {
                withModelAppName(intValue, (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 159)));
                return null;
            }
            case 136: {
                withModelIconUrl(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 125)));
                return null;
            }
            case 137: {
                withModelMimeType(intValue, (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 177)));
                return null;
            }
            case 139: {
                // The raw List is passed unchecked, so its elements are not verified to be strings
                // here.
                withModelTrackUrls(intValue,
                        (List) map.get(StringDecodeKt.decodeString(new byte[]{}, 223)));
                return null;
            }
            case 140: {
                withModelFilePath(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 36)));
                return null;
            }
            case 141: {
                withModelBackupUrls(intValue,
                        (List) map.get(StringDecodeKt.decodeString(new byte[]{}, 245)));
                return null;
            }
            case 142: {
                withModelMd5(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 25)));
                return null;
            }
            case 143: {
                withModelStartToast(intValue, (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 88)));
                return null;
            }
            case 144: {
                withModelHeaders(intValue,
                        (Map) map.get(StringDecodeKt.decodeString(new byte[]{}, 100)));
                return null;
            }
            case 145: {
                withModelShowNotification(intValue,
                        ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 82))).booleanValue());
                return null;
            }
            case 146: {
                withModelNotificationTitle(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 235)));
                return null;
            }
            case 147: {
                withModelSource(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 80)));
                return null;
            }
            case 148: {
                withModelAutoInstall(intValue,
                        ((Boolean) map.get(StringDecodeKt.decodeString(new byte[]{}, 231))).booleanValue());
                return null;
            }
            case 149: {
                withModelFunnelType(intValue,
                        ((Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 123))).intValue());
                return null;
            }
            case 150: {
                withModelVersionName(intValue,
                        (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 251)));
                return null;
            }
            case 151: {
                String str = (String) map.get(NativeStringDecoder.decodeString(new byte[]{}, 17));
                String str2 = (String) map.get(StringDecodeKt.decodeString(new byte[]{}, 36));
                // Builds the app-link object the same way putModel does, from two strings that may
                // be null, and hands it to the stored model.
                withModelAppLink(intValue, new com.ss.android.vf.vf.cy.x.vf().vf(str).s(str2).vf());
                return null;
            }
            case 152: {
                withModelShowDialog(intValue,
                        ((Boolean) map.get(NativeStringDecoder.decodeString(new byte[]{}, 221))).booleanValue());
                return null;
            }
            case 153: {
                withModelDownloadMode(intValue,
                        ((Integer) map.get(StringDecodeKt.decodeString(new byte[]{}, 181))).intValue());
                return null;
            }
            case 154:
                // Sets the handler without the flag that action 28 also applies.
                setStateHandler(intValue,
                        asHandler(map.get(StringDecodeKt.decodeString(new byte[]{}, 217))));
                return null;
            case 157: {
                Object obj = map.get(NativeStringDecoder.decodeString(new byte[]{}, 59));
                // Only a Service is forwarded, as a Context; any other value, null included, is
                // ignored.
                if (obj instanceof Service) {
                    com.ss.android.socialbase.downloader.downloader.m.vf((Context) obj);
                }
                return null;
            }
            case 158: {
                Object obj = map.get(NativeStringDecoder.decodeString(new byte[]{}, 67));
                map.get(NativeStringDecoder.decodeString(new byte[]{}, 14));
                // Non-Intent values are ignored.
                if (obj instanceof Intent) {
                    Intent intent = (Intent) obj;
                    // An Intent whose action equals the decoded constant is treated as a
                    // notification click and handled here.
                    if (TextUtils.equals(intent.getAction(),
                            NativeStringDecoder.decodeString(new byte[]{}, 210))) {
                        handleNotificationIntent(intent);
                    } else {
                        // Any other Intent is redirected to DownloadHandlerService under the same
                        // context that then starts it, so the service gets the original extras and
                        // action.
                        intent.setComponent(new ComponentName(com.ss.android.socialbase.downloader.downloader.m.zg(),
                                DownloadHandlerService.class));
                        com.ss.android.socialbase.downloader.downloader.m.zg().startService(intent);
                    }
                }
                return null;
            }
            case 160:
                // Builds and posts a notification through the plugin; it does nothing beyond
                // logging when the plugin is not loaded.
                showNotification(map);
                return null;
            case 162: {
                Object obj = map.get(NativeStringDecoder.decodeString(new byte[]{}, 185));
                // Only a TTAdInteractionListener is installed; other values leave PluginHost
                // unchanged.
                if (obj instanceof TTAdInteractionListener) {
                    PluginHost.setInteractionListener((TTAdInteractionListener) obj);
                }
                return null;
            }
            default:
                // Covers every action number with no case of its own.
                return null;
        }
    }

    /**
     * Used by action 46. The Boolean goes to the stored state, and an unknown id is ignored.
     */
    public void setStateBackDialogEnabled(int i, boolean z) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return;
        }
        state.vf(z);
    }

    /**
     * Returns 0 without a state. Action 26 writes this value through setStateLinkMode.
     */
    public int getStateLinkMode(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return 0;
        }
        return state.vf();
    }

    /**
     * Action 44 writes this value and action 27 reads it back through getStateDownloadMode.
     */
    public void setStateDownloadMode(int i, int i2) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return;
        }
        state.s(i2);
    }

    private void setStateLinkMode(int i, int i2) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return;
        }
        state.vf(i2);
    }

    private int getStateDownloadMode(int i) {
        vf_2 state = getAdState(i);
        if (state == null) {
            return 0;
        }
        return state.s();
    }

    /**
     * Initializes PluginHost with the bridge's context first, then tries to set up the plugin
     * function. If the plugin is not loaded yet, that returns null and is tried again by the next
     * call that needs the plugin.
     */
    public void init(Bundle bundle) {
        PluginHost.init(this.context);
        getDownloadFunction();
    }

    /**
     * Called from action 139. The list is handed to the model unchanged.
     */
    public com.ss.android.s.vf.vf.m withModelTrackUrls(int i, List<String> list) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.vf(list);
    }

    /**
     * Called from action 144. The raw map from dispatch is passed without checking its key or
     * value types.
     */
    public com.ss.android.s.vf.vf.m withModelHeaders(int i, Map<String, String> map) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.vf(map);
    }

    public com.ss.android.s.vf.vf.m withModelAppLink(int i, com.ss.android.vf.vf.cy.x appLink) {
        com.ss.android.s.vf.vf.m model = getAdModel(i);
        if (model == null) {
            return null;
        }
        return model.vf(appLink);
    }

    /**
     * Puts the current PluginHost download path in slot 0 and its enabled flag in slot 1 straight
     * into the builder's value map, plus the int 3 under key 10000. The static fields are read at
     * call time, so each call reflects their latest values.
     */
    public PluginValueSet getPluginInfo() {
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();
        String str = PluginHost.downloadPath;
        builder.values.put(0, str);
        Boolean bool = PluginHost.enabled;
        builder.values.put(1, bool);
        builder.putInt(10000, 3);
        return builder.build();
    }

    /**
     * Builder setup for putSimpleModel. ei(true) and vf(true) are fixed, the resolveUri bz is
     * attached, and the optional JSON object and four optional strings are applied only when
     * non-null or non-empty. j feeds both s() and the link info, just as putModel reuses its long.
     */
    private com.ss.android.s.vf.vf.m.vf createModelBuilder(long j, String str, boolean z, boolean z2, String str2,
            JSONObject jSONObject, JSONObject jSONObject2, String str3, String str4, String str5, String str6,
            boolean z3, String str7, String str8, String str9) {
        com.ss.android.s.vf.vf.m.vf builder = new com.ss.android.s.vf.vf.m.vf().s(j).qv(str).m(z).x(z2).s(str2)
                .vf(jSONObject).ei(true).vf(true).vf(new bz() {
            @Override
            public Uri vf(String first, String second) {
                return PluginBridge.this.resolveUri(first, second);
            }
        });
        if (jSONObject2 != null) {
            builder.s(jSONObject2);
        }
        if (!TextUtils.isEmpty(str3)) {
            builder.v(str3);
        }
        if (!TextUtils.isEmpty(str4)) {
            builder.cy(str4);
        }
        if (!TextUtils.isEmpty(str5)) {
            builder.uv(str5);
        }
        if (!TextUtils.isEmpty(str6)) {
            builder.m(str6);
        }
        // Applied after the optional values, so the Boolean is always set whether or not any of
        // them were present.
        builder.cy(z3);
        builder.vf(createLinkInfo(j, str7, str8, str9));
        return builder;
    }

    /**
     * Logs and returns when the plugin function is unavailable. Otherwise plugin action 161 turns
     * the argument map into a result map holding a Notification, which is posted under the
     * notificationId of the map's id entry. A null result map posts nothing.
     */
    private void showNotification(Map<String, Object> map) {
        Function<SparseArray<Object>, Object> function = getDownloadFunction();
        if (function == null) {
            com.bytedance.sdk.component.utils.n.qv(NativeStringDecoder.decodeString(new byte[]{}, 81),
                    StringDecodeKt.decodeString(new byte[]{}, 143));
            return;
        }
        RequestBuilder request = RequestBuilder.create().action(161).resultType(Map.class);
        int i = 0;
        // The whole argument map goes to the plugin unchanged as slot 0 of the request.
        Map map2 = (Map) function.apply(request.param(0, map).build());
        if (map2 != null) {
            Notification notification = (Notification) map2.get(StringDecodeKt.decodeString(new byte[]{}, 4));
            // The manager comes from SdkContext's context, not the bridge's own, while
            // handleNotificationIntent cancels through the bridge's context.
            NotificationManager notificationManager = (NotificationManager) SdkContext.getContext()
                    .getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 70));
            Object obj = map.get(StringDecodeKt.decodeString(new byte[]{}, 139));
            // The id entry, when present, must be an Integer. For example, 7 is posted as 8, and a
            // missing entry gives 0 + 1 = 1.
            notificationManager.notify(notificationId(obj != null ? ((Integer) obj).intValue() : i), notification);
        }
    }

    /**
     * Puts both strings into a map and asks the plugin for a Uri with action 155. When the plugin
     * is not loaded it returns null without a call, so the bz objects attached to models can yield
     * a null Uri.
     */
    public Uri resolveUri(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 121), str);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 66), str2);
        Function<SparseArray<Object>, Object> function = getDownloadFunction();
        if (function == null) {
            return null;
        }
        return (Uri) function.apply(RequestBuilder.create().action(155).resultType(Uri.class).param(0, hashMap).build());
    }

    /**
     * Wraps the argument in a one-entry map for plugin action 156. It returns null when the plugin
     * is not loaded and otherwise whatever Map the plugin gives back.
     */
    public Map<String, Object> queryPlugin(Object obj) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 125), obj);
        Function<SparseArray<Object>, Object> function = getDownloadFunction();
        if (function == null) {
            return null;
        }
        return (Map) function.apply(RequestBuilder.create().action(156).resultType(Map.class).param(0, hashMap).build());
    }

    private void handleNotificationIntent(Intent intent) {
        intent.getAction();
        // The notification id defaults to -1 when the extra is missing, which notificationId turns
        // into 0.
        int intExtra = intent.getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 122), -1);
        intent.getIntExtra(StringDecodeKt.decodeString(new byte[]{}, 201), -1);
        intent.getStringExtra(StringDecodeKt.decodeString(new byte[]{}, 171));
        String stringExtra = intent.getStringExtra(StringDecodeKt.decodeString(new byte[]{}, 30));
        String stringExtra2 = intent.getStringExtra(StringDecodeKt.decodeString(new byte[]{}, 67));
        String stringExtra3 = intent.getStringExtra(StringDecodeKt.decodeString(new byte[]{}, 200));
        // The third string read from the extras is what AdRouteUtils checks, and it decides both
        // the report label and which branch runs.
        boolean installed = AdRouteUtils.isAppInstalled(this.context, stringExtra3);
        NotificationManager notificationManager = (NotificationManager) this.context
                .getSystemService(StringDecodeKt.decodeString(new byte[]{}, 185));
        // The report is sent before either branch, so it goes out whether or not the app is
        // installed; the two null arguments are passed as given.
        BlurImageSender.sendReport(StringDecodeKt.decodeString(new byte[]{}, 147), stringExtra, stringExtra2,
                installed ? NativeStringDecoder.decodeString(new byte[]{}, 8)
                        : StringDecodeKt.decodeString(new byte[]{}, 142),
                stringExtra3, NativeStringDecoder.decodeString(new byte[]{}, 217),
                null, null);
        // Installed: the string goes to downloadlib.uv.v and the notification is cancelled.
        // Otherwise the context and raw id go to appdownloader.qv_2 before the same cancel.
        if (installed) {
            com.ss.android.downloadlib.uv.v.vf(stringExtra3);
            // The cancel passes through notificationId so that it targets the same number
            // showNotification posted for this id.
            notificationManager.cancel(notificationId(intExtra));
            return;
        }
        com.ss.android.socialbase.appdownloader.qv_2.vf(this.context, intExtra);
        notificationManager.cancel(notificationId(intExtra));
    }

    // A callback is only passed on when the download library version accepts it.
    private static boolean canUseCallback(kk callback) {
        // A null callback is never passed on.
        if (callback == null) {
            return false;
        }
        // When the two decoded constants match, the reflective version check decides; when they
        // differ, the callback is accepted without it. The reflection runs again on each call that
        // reaches it.
        if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 127),
                NativeStringDecoder.decodeString(new byte[]{}, 181))) {
            return isSupportedVersion();
        }
        return true;
    }

    /**
     * Builds a state from the two ints with fixed true and false flags. The other two booleans are
     * applied only when z is true and are ignored when it is false. The builder and the state
     * overwrite any earlier entries for the id.
     */
    private void createState(int i, int i2, int i3, boolean z, boolean z2, boolean z3) {
        com.ss.android.s.vf.vf.vf.vf_2 builder = new com.ss.android.s.vf.vf.vf.vf_2().vf(i2).s(i3).vf(true).s(false);
        this.stateBuilders.put(Integer.valueOf(i), builder);
        if (z) {
            builder.ei(z2);
            builder.v(z3);
        }
        com.ss.android.s.vf.vf.vf adState = builder.vf();
        this.adStates.put(Integer.valueOf(i), adState);
    }

    /**
     * Unknown ids are ignored.
     */
    private void setStateHandlerWithFlag(int i, boolean z, com.ss.android.vf.vf.s.ei handler) {
        com.ss.android.s.vf.vf.vf adState = getAdState(i);
        if (adState == null) {
            return;
        }
        // Any Throwable from either call is swallowed. If setting the handler throws, the flag is
        // not applied, and the caller gets no sign of either failure.
        try {
            adState.vf(handler);
            adState.qv(z);
        } catch (Throwable unused) {
        }
    }

    /**
     * Removes the id from all six maps, so model, state and report getters all go back to their
     * defaults. Removing a missing key is harmless, so clearing twice or clearing an unknown id
     * changes nothing.
     */
    private void clear(int i) {
        this.adBuilders.remove(Integer.valueOf(i));
        this.adModels.remove(Integer.valueOf(i));
        this.stateBuilders.remove(Integer.valueOf(i));
        this.adStates.remove(Integer.valueOf(i));
        this.reportBuilders.remove(Integer.valueOf(i));
        this.reports.remove(Integer.valueOf(i));
    }
}
