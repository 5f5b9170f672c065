/*
 * Forwards ad events to a handler function read from b_2.kk().mh(). Each public reporter returns
 * quietly when that handler is null, packs its arguments into a new fb of keyed values, and
 * applies the handler to a request built from a numeric code, a result class and that payload at
 * slot 0. Most requests expect Void and ignore the result; the one that takes the handler as an
 * argument returns its Integer result. The Uri method chains three reports and then either sends a
 * final request now or hands it to a controller callback. The remaining helpers wrap callbacks and
 * log deep-link results through g.vf().
 */
package com.bytedance.sdk.openadsdk.core.fc.m.s;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.config.bz;
import com.bytedance.sdk.openadsdk.core.config.cy;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.feedback.action.m;
import com.bytedance.sdk.openadsdk.core.frequency.v;
import com.bytedance.sdk.openadsdk.core.ia_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.fb;
import com.bytedance.sdk.openadsdk.core.device2.yq;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.core.multipro.s_2;
import com.bytedance.sdk.openadsdk.core.stats.g;
import com.bytedance.sdk.openadsdk.kk.qv;
import com.natives.codec.strings.NativeStringDecoder;
import shield.runtime.strings.encoded.table.EncodedStrings;

import java.util.Map;
import java.util.function.Function;

import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class s {

    /**
     * Takes a raw Map and passes it to the typed private overload, so the unchecked conversion to
     * Map<String, Object> happens only here.
     */
    public static void vf(final Map notifyAd, final yr adModel) {
        s(notifyAd, adModel);
    }

    private static void s(final Map<String, Object> notifyAd, final yr adModel) {
        // The dispatch is wrapped in a Runnable and handed to v.vf with the ad model. The handler
        // is looked up again inside run(), so the null check applies when the Runnable runs, not
        // when it is created.
        v.vf(new Runnable() {
            @Override
            public void run() {
                if (b_2.kk().mh() != null) {
                    // Sends request code 12 with a Boolean result class and notifyAd at slot 0;
                    // the returned value is discarded.
                    b_2.kk().mh().apply(
                            CommonUtils.buildConfigForClass(12, Boolean.class)
                                    .vf(0, notifyAd).s()
                    );
                }
            }
        }, adModel);
    }

    /**
     * Sends a code-23 report through the private dispatcher, which takes its values by position.
     * Here label fills its tag slot, tag fills its title slot, an empty string fills config, and
     * the component name fills icon.
     */
    public static void vf(
            String tag,
            String label,
            yr adModel,
            JSONObject extValue,
            int renderType) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }
        // A null model and an empty tag both take the error path. That path sends only the render
        // type and a true flag, so none of the other arguments reach the handler.
        if (adModel == null) {
            vf(true, initInfo, label, adModel, extValue, tag, "", null, renderType);
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            vf(true, initInfo, label, adModel, extValue, tag, "", null, renderType);
            return;
        }

        // The component name comes from cc(). When that is empty and km() is non-null, km().p() is
        // used instead, and the result may still be empty or null.
        String compName = adModel.cc();
        if (TextUtils.isEmpty(compName) && adModel.km() != null) {
            compName = adModel.km().p();
        }
        vf(false, initInfo, label, adModel, extValue, tag, "", compName, renderType);
    }

    /**
     * Sends code 30 with the total and the current time under two keys. Neither value is checked,
     * so curTime can be larger than totalTime.
     */
    public static void s(int curTime, int totalTime) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }

        fb newInst = new fb<>()
                .vf(EncodedStrings.lookup(new byte[]{}, 0), totalTime)
                .vf(EncodedStrings.lookup(new byte[]{}, 67), curTime);

        initInfo.apply(
                qv.vf()
                        .vf(30)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Sends the same code-23 report, with title, config and icon taken from the model's gf()
     * object. When gf() is null, all three stay empty strings rather than null.
     */
    public static void vf(
            String tag,
            yr adModel,
            JSONObject extValue,
            int renderType) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }
        if (adModel == null) {
            vf(true, initInfo, tag, adModel, extValue, null, null, null, renderType);
            return;
        }

        cy configInfo = adModel.gf();

        String title = "";
        String icon = "";
        String config = "";
        if (configInfo != null) {
            title = configInfo.s();
            config = configInfo.m();
            icon = configInfo.qv();
        }

        vf(false, initInfo, tag, adModel, extValue, title, config, icon, renderType);
    }

    /**
     * Private dispatcher behind both code-23 reporters. isError picks a two-entry payload;
     * otherwise it builds the full payload from the model, the stored configuration and the
     * arguments passed in. The handler is checked for null again because callers pass it in.
     */
    private static void vf(
            final boolean isError,
            final Function<SparseArray<Object>, Object> initInfo,
            String tag,
            final yr adModel,
            JSONObject extValue,
            String title,
            String config,
            String icon,
            int renderType
    ) {
        if (initInfo == null) {
            return;
        }
        // The error payload keeps only renderType and a fixed true flag, so the model may be null
        // on this path.
        if (isError) {
            fb newInst = new fb<>()
                    .vf(EncodedStrings.lookup(new byte[]{}, 202), renderType)
                    .vf(EncodedStrings.lookup(new byte[]{}, 22), true);

            initInfo.apply(
                    qv.vf()
                            .vf(23)
                            .vf(Void.class)
                            .vf(0, newInst)
                            .s());
            return;
        }

        // The nested object is filled by the vf builder chain from tag, extValue and the model.
        // Any exception is swallowed before the put, which leaves transformExtValue as an empty
        // object.
        JSONObject transformExtValue = new JSONObject();
        try {
            vf builder = vf.vf()
                    .vf(tag)
                    .s(extValue)
                    .vf(adModel);

            transformExtValue.put(NativeStringDecoder.decode(new byte[]{}, 112), builder.s());
        } catch (Exception e) {
        }
        // The fractional part is dropped by Double.longValue, so a value of 1500.7 is sent as
        // 1500.
        long mCurTime = Double.valueOf(adModel.ic()).longValue();
        String vfi = adModel.o() == null ? null : adModel.o().vf();
        // openSDK and isMainOpenSDK are always opposite values of the same b_2.kk().mp() flag, and
        // both are sent.
        boolean openSDK = b_2.kk().mp();
        boolean isMainOpenSDK = !b_2.kk().mp();
        String extrasVal = adModel.xw();
        JSONObject configData = v.s();

        JSONObject landingConfig = new JSONObject();
        try {
            // Normalised to exactly 0 or 1: a stored value of 1 stays 1, and any other value, such
            // as 2 or -1, becomes 0.
            int httpLog = configData.optInt(EncodedStrings.lookup(new byte[]{}, 170), 0);
            if (httpLog != 1) {
                httpLog = 0;
            }
            // The value from bz.u is written under four extra keys only when mp_2.x() is false. It
            // is always written under the key on the line after that block.
            int waitTime = bz.u(adModel);
            if (!mp_2.x()) {
                landingConfig.put(NativeStringDecoder.decode(new byte[]{}, 219), waitTime);
                landingConfig.put(EncodedStrings.lookup(new byte[]{}, 89), waitTime);
                landingConfig.put(NativeStringDecoder.decode(new byte[]{}, 23), waitTime);
                landingConfig.put(NativeStringDecoder.decode(new byte[]{}, 178), waitTime);
            }
            landingConfig.put(NativeStringDecoder.decode(new byte[]{}, 49), waitTime);
            // A value of exactly 1 first sends a separate code-31 request through vf(boolean,
            // int), before this method's own code-23 request. It also adds a flag read from
            // configData, with a fallback when that key is missing.
            if (waitTime == 1) {
                vf(true, renderType);
                final String configFlag = configData.optString(EncodedStrings.lookup(new byte[]{}, 236), NativeStringDecoder.decode(new byte[]{}, 128));
                landingConfig.put(EncodedStrings.lookup(new byte[]{}, 195), configFlag);
            }
            landingConfig.put(NativeStringDecoder.decode(new byte[]{}, 58), httpLog);
            // A JSONException is swallowed, so landingConfig keeps only the entries put before the
            // failure.
            landingConfig.put(NativeStringDecoder.decode(new byte[]{}, 201), bz.s(adModel));
        } catch (JSONException ex) {
        }

        // These default to empty strings, so a case that does not assign one of them sends ""
        // rather than null.
        String jumpType = "";
        String trackType = "";
        String maxOpenType = "";
        // With hr() present, jumpType and maxOpenType are always filled. trackType is filled only
        // when hr().cy() is not 2 or yr.s(model) is true: a cy() of 1 uses hr().qv(), and any
        // other value, such as 3, uses sa(). A cy() of 2 with yr.s false leaves trackType empty.
        if (adModel.hr() != null) {
            jumpType = adModel.hr().s();
            maxOpenType = adModel.rz();
            if (adModel.hr().cy() != 2 || yr.s(adModel)) {
                if (adModel.hr().cy() == 1) {
                    trackType = adModel.hr().qv();
                } else {
                    trackType = adModel.sa();
                }
            }
        } else {
            // Without hr(), only trackType is set, from sa(). jumpType and maxOpenType stay empty.
            trackType = adModel.sa();
        }

        // landingConfig and transformExtValue are added as nested JSON values. b_2.kk().s() and
        // s_2.m() are read at the moment the payload is built.
        fb newInst = new fb<>()
                .vf(EncodedStrings.lookup(new byte[]{}, 40), false)
                .vf(EncodedStrings.lookup(new byte[]{}, 123), mCurTime)
                .vf(NativeStringDecoder.decode(new byte[]{}, 46), vfi)
                .vf(NativeStringDecoder.decode(new byte[]{}, 134), openSDK)
                .vf(EncodedStrings.lookup(new byte[]{}, 225), isMainOpenSDK)
                .vf(EncodedStrings.lookup(new byte[]{}, 45), extrasVal)
                .vf(NativeStringDecoder.decode(new byte[]{}, 50), transformExtValue)
                .vf(EncodedStrings.lookup(new byte[]{}, 177), landingConfig)
                .vf(NativeStringDecoder.decode(new byte[]{}, 183), b_2.kk().s())
                .vf(NativeStringDecoder.decode(new byte[]{}, 72), config)
                .vf(NativeStringDecoder.decode(new byte[]{}, 38), title)
                .vf(NativeStringDecoder.decode(new byte[]{}, 241), icon)
                .vf(NativeStringDecoder.decode(new byte[]{}, 188), s_2.m())
                .vf(NativeStringDecoder.decode(new byte[]{}, 145), jumpType)
                .vf(EncodedStrings.lookup(new byte[]{}, 31), maxOpenType)
                .vf(EncodedStrings.lookup(new byte[]{}, 70), renderType)
                .vf(NativeStringDecoder.decode(new byte[]{}, 176), trackType);

        initInfo.apply(
                qv.vf()
                        .vf(23)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Sends code 25 describing how the ad is rendered. bz.qv and bz.cy get the model even when it
     * is null, and the later null checks guard only the direct reads from the model.
     */
    public static void vf(yr adModel, int renderType, boolean isTemplateRender) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }
        int originStyle = bz.qv(adModel);
        int tplType = bz.cy(adModel);
        // tplType is forced to 2 when the model has a non-empty jt() or the caller passes
        // isTemplateRender. Otherwise it keeps the bz.cy value.
        if (adModel != null && (!TextUtils.isEmpty(adModel.jt()) || isTemplateRender)) {
            tplType = 2;
        }
        boolean isInterstitialAd = false;
        boolean videoVolume = false;
        boolean volumedown = false;
        // volumedown becomes true whenever hv() exists, whatever its values are. The other two
        // flags copy hv().vf() and hv().s(), and all three stay false without hv().
        if (adModel != null && adModel.hv() != null) {
            volumedown = true;
            videoVolume = adModel.hv().vf();
            isInterstitialAd = adModel.hv().s();
        }

        fb newInst = new fb<>()
                .vf(EncodedStrings.lookup(new byte[]{}, 196), originStyle)
                .vf(NativeStringDecoder.decode(new byte[]{}, 55), tplType)
                .vf(EncodedStrings.lookup(new byte[]{}, 251), volumedown)
                .vf(NativeStringDecoder.decode(new byte[]{}, 31), renderType)
                .vf(NativeStringDecoder.decode(new byte[]{}, 118), videoVolume)
                .vf(NativeStringDecoder.decode(new byte[]{}, 235), isInterstitialAd);

        initInfo.apply(
                qv.vf()
                        .vf(25)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Sends code 26 with index and type under two keys.
     */
    public static void vf(int type, int index) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }

        fb newInst = new fb<>()
                .vf(NativeStringDecoder.decode(new byte[]{}, 251), index)
                .vf(EncodedStrings.lookup(new byte[]{}, 171), type);

        initInfo.apply(
                qv.vf()
                        .vf(26)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Sends code 31 with type and the flag. The private dispatcher also calls this when the wait
     * value equals 1.
     */
    public static void vf(boolean apkInfoBuilder, int type) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }

        fb newInst = new fb<>()
                .vf(NativeStringDecoder.decode(new byte[]{}, 0), type)
                .vf(NativeStringDecoder.decode(new byte[]{}, 28), apkInfoBuilder);

        initInfo.apply(
                qv.vf()
                        .vf(31)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Unlike the other reporters, this takes the handler as an argument. It sends code 27 with an
     * Integer result class and returns 0 when the handler or its result is null. Any non-null
     * result is cast to Integer.
     */
    public static int vf(Function<SparseArray<Object>, Object> initInfo, int type) {
        if (initInfo == null) {
            return 0;
        }

        fb newInst = new fb<>()
                .vf(EncodedStrings.lookup(new byte[]{}, 205), type);

        Object invoke = initInfo.apply(
                qv.vf()
                        .vf(27)
                        .vf(Integer.class)
                        .vf(0, newInst)
                        .s());
        if (invoke != null) {
            return (Integer) invoke;
        }
        return 0;
    }

    /**
     * Sends code 28 with the flag, the type and errorMsg converted by kk.m.qv.vf. The whole body
     * is inside a catch of Throwable that logs through n.m, so a failing conversion or handler
     * never reaches the caller.
     */
    public static void vf(boolean apkInfoBuilder, com.bytedance.sdk.openadsdk.core.fc.vf.qv errorMsg, int type) {
        try {
            Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
            if (initInfo == null) {
                return;
            }
            fb newInst = new fb<>()
                    .vf(NativeStringDecoder.decode(new byte[]{}, 13), apkInfoBuilder)
                    .vf(EncodedStrings.lookup(new byte[]{}, 220), type)
                    .vf(NativeStringDecoder.decode(new byte[]{}, 111), com.bytedance.sdk.openadsdk.kk.m.qv.vf(errorMsg));

            initInfo.apply(
                    qv.vf()
                            .vf(28)
                            .vf(Void.class)
                            .vf(0, newInst)
                            .s());
        } catch (Throwable e) {
            n.m(NativeStringDecoder.decode(new byte[]{}, 187), NativeStringDecoder.decode(new byte[]{}, 137), e);
        }

    }

    /**
     * Sends code 154 with the orientation and the converted callback. Unlike the code-28 sender,
     * nothing is caught here, so a failure propagates to the caller.
     */
    public static void vf(com.bytedance.sdk.openadsdk.core.fc.vf.qv callback, int orientation) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }

        fb newInst = new fb<>()
                .vf(NativeStringDecoder.decode(new byte[]{}, 162), orientation)
                .vf(EncodedStrings.lookup(new byte[]{}, 88), com.bytedance.sdk.openadsdk.kk.m.qv.vf(callback));

        initInfo.apply(
                qv.vf()
                        .vf(154)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Sends code 160 with the ad's text fields, the bitmap and the two integer arguments. The
     * introduction argument is not added to the payload.
     */
    public static void vf(
            String index,
            String introduction,
            final String msg,
            String ad_id,
            int apkInfoBuilder,
            int type,
            Bitmap bitmap,
            String title,
            String config,
            String icon
    ) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }

        // isFullScreen can become true only on API level 31 (Android 12) and above, when
        // if__2.s().zh() is positive. On older devices it is always false.
        boolean isFullScreen = false;
        if (Build.VERSION.SDK_INT >= 31) {
            isFullScreen = if__2.s().zh() > 0;
        }

        fb newInst = new fb<>()
                .vf(EncodedStrings.lookup(new byte[]{}, 224), index)
                .vf(EncodedStrings.lookup(new byte[]{}, 170), bitmap)
                .vf(EncodedStrings.lookup(new byte[]{}, 127), ad_id)
                .vf(NativeStringDecoder.decode(new byte[]{}, 183), type)
                .vf(NativeStringDecoder.decode(new byte[]{}, 161), isFullScreen)
                .vf(NativeStringDecoder.decode(new byte[]{}, 246), title)
                .vf(NativeStringDecoder.decode(new byte[]{}, 123), config)
                .vf(EncodedStrings.lookup(new byte[]{}, 98), icon)
                .vf(NativeStringDecoder.decode(new byte[]{}, 181), msg)
                .vf(NativeStringDecoder.decode(new byte[]{}, 18), apkInfoBuilder);

        initInfo.apply(
                qv.vf()
                        .vf(160)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Sends code 29 with tag stored under two keys, index, and a set of constant strings and
     * booleans that do not depend on the arguments.
     */
    public static void vf(
            String tag,
            int index
    ) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }

        fb newInst = new fb<>()
                .vf(NativeStringDecoder.decode(new byte[]{}, 38), tag)
                .vf(EncodedStrings.lookup(new byte[]{}, 248), tag)
                .vf(EncodedStrings.lookup(new byte[]{}, 25), index)
                .vf(NativeStringDecoder.decode(new byte[]{}, 197), NativeStringDecoder.decode(new byte[]{}, 238))
                .vf(EncodedStrings.lookup(new byte[]{}, 162), EncodedStrings.lookup(new byte[]{}, 152))
                .vf(NativeStringDecoder.decode(new byte[]{}, 93), EncodedStrings.lookup(new byte[]{}, 217))
                .vf(NativeStringDecoder.decode(new byte[]{}, 230), NativeStringDecoder.decode(new byte[]{}, 4))
                .vf(NativeStringDecoder.decode(new byte[]{}, 141), NativeStringDecoder.decode(new byte[]{}, 133))
                .vf(EncodedStrings.lookup(new byte[]{}, 185), true)
                .vf(NativeStringDecoder.decode(new byte[]{}, 128), false);

        initInfo.apply(
                qv.vf()
                        .vf(29)
                        .vf(Void.class)
                        .vf(0, newInst)
                        .s());
    }

    /**
     * Also sends code 29, but only when extValue is non-null. A null extValue sends nothing and
     * returns quietly.
     */
    public static void vf(
            String landingUrl,
            String config,
            JSONObject extValue,
            int index
    ) {
        Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null) {
            return;
        }

        if (extValue != null) {
            fb newInst = new fb<>()
                    .vf(NativeStringDecoder.decode(new byte[]{}, 82), landingUrl)
                    .vf(EncodedStrings.lookup(new byte[]{}, 38), config)
                    .vf(EncodedStrings.lookup(new byte[]{}, 204), NativeStringDecoder.decode(new byte[]{}, 191))
                    .vf(EncodedStrings.lookup(new byte[]{}, 188), EncodedStrings.lookup(new byte[]{}, 56))
                    .vf(EncodedStrings.lookup(new byte[]{}, 225), NativeStringDecoder.decode(new byte[]{}, 56))
                    .vf(NativeStringDecoder.decode(new byte[]{}, 5), EncodedStrings.lookup(new byte[]{}, 171))
                    .vf(EncodedStrings.lookup(new byte[]{}, 110), NativeStringDecoder.decode(new byte[]{}, 145))
                    .vf(NativeStringDecoder.decode(new byte[]{}, 238), true)
                    .vf(EncodedStrings.lookup(new byte[]{}, 232), index)
                    .vf(EncodedStrings.lookup(new byte[]{}, 10), false)
                    .vf(NativeStringDecoder.decode(new byte[]{}, 20), extValue);

            initInfo.apply(
                    qv.vf()
                            .vf(29)
                            .vf(Void.class)
                            .vf(0, newInst)
                            .s());
        }
    }

    /**
     * Returns false only when the handler or the model is null, and true in every other case.
     * Before the final request it sends three reports in order: code 23 from the model's text
     * fields, code 25 with template rendering off, and code 29 through vf(String, int) with
     * renderType as the index.
     */
    public static boolean vf(Uri uri, final yr adModel, Context context, String tag, int renderType) {
        final Function<SparseArray<Object>, Object> initInfo = b_2.kk().mh();
        if (initInfo == null || adModel == null) {
            return false;
        }
        vf(tag, adModel, null, renderType);
        vf(adModel, renderType, false);
        vf(tag, renderType);

        // This fb carries renderType and the Uri. It is later passed as the Map payload of the
        // code-12 request, which only compiles because fb is usable as a Map<String, Object>.
        final fb apkInfoBuilder = new fb<>()
                .vf(EncodedStrings.lookup(new byte[]{}, 140), renderType)
                .vf(NativeStringDecoder.decode(new byte[]{}, 253), uri);

        // The controller is built from the context and the model, and is given a new cy instance
        // before it is asked whether to defer.
        m controller = new m(context, adModel);
        controller.vf(new com.bytedance.sdk.openadsdk.core.fc.m.m.cy());
        // When deferral applies, the code-12 request is left to the controller callback and not
        // sent now. Otherwise it is dispatched directly, so each call sends it by one of the two
        // paths, never both.
        if (vf(adModel, tag, apkInfoBuilder, controller)) {
            return true;
        }
        s(apkInfoBuilder, adModel);
        return true;
    }

    /**
     * Asks controller.qv(false) whether to defer. On true, it registers a callback under the tag
     * that later calls the raw-Map vf(notifyAd, adModel), which leads to the code-12 request.
     */
    private static boolean vf(final yr adModel, final String tag, final Map<String, Object> notifyAd, m controller) {
        if (controller.qv(false)) {
            controller.vf(tag, new com.bytedance.sdk.openadsdk.core.fc.m.vf.s() {
                @Override
                public void vf() {
                    com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(notifyAd, adModel);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Returns null when the model is null, when yp() is empty, or when mp_2.s is below 6400.
     * Otherwise it resolves a listener from the yp() text through ia_2.vf.
     */
    public static com.bytedance.sdk.openadsdk.core.fc.vf.qv vf(yr adModel2, final boolean isDeepLink) {
        if (adModel2 == null) {
            return null;
        }

        final String spec = adModel2.yp();
        if (TextUtils.isEmpty(spec) || mp_2.s < 6400) {
            return null;
        }

        final String tag = adModel2.zt();
        final String label = adModel2.hx();
        final com.bytedance.sdk.openadsdk.kk.m.vf.s listener = ia_2.vf(spec, com.bytedance.sdk.openadsdk.kk.m.vf.s.class);
        // A wrapper is returned only when the listener resolved, jt() is non-empty and y().qv()
        // equals 1. Every other case logs through n.vf and returns null.
        if (listener != null && !TextUtils.isEmpty(adModel2.jt()) && adModel2.y().qv() == 1) {
            return new com.bytedance.sdk.openadsdk.core.fc.vf.qv() {
                @Override
                public Map<String, Object> vf(Map<String, Object> obj) {
                    // For a non-null map, a false flag is first added when the call is not a deep
                    // link. One value is read before listener.vf(100, obj) runs, so the report
                    // uses that earlier value even if the listener changes the map.
                    if (obj != null) {
                        if (!isDeepLink) {
                            obj.put(EncodedStrings.lookup(new byte[]{}, 153), false);
                        }
                        Object tcpData = obj.get(NativeStringDecoder.decode(new byte[]{}, 106));
                        listener.vf(100, obj);
                        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(obj, tcpData, tag, label);
                    } else {
                        // A null map is reported as a failure with two false values and the tag
                        // and label captured when the wrapper was built. The null is then returned
                        // unchanged.
                        g.vf().vf(false, false, NativeStringDecoder.decode(new byte[]{}, 249), tag, label);
                    }
                    return obj;
                }
            };
        }
        n.vf(NativeStringDecoder.decode(new byte[]{}, 225), NativeStringDecoder.decode(new byte[]{}, 130));
        return null;
    }

    /**
     * The map must be non-null, since get is called on it at once. When the opened value is
     * present, it is reported with tcpData; otherwise a false, false failure is reported. Both use
     * the same source and source_type.
     */
    public static void vf(Map<String, Object> obj, Object tcpData, String source, String source_type) {
        Object deepLinkOpened = obj.get(EncodedStrings.lookup(new byte[]{}, 113));
        if (deepLinkOpened != null) {
            g.vf().vf(tcpData, deepLinkOpened, NativeStringDecoder.decode(new byte[]{}, 21), source, source_type);
        } else {
            g.vf().vf(false, false, NativeStringDecoder.decode(new byte[]{}, 159), source, source_type);
        }
    }

    /**
     * Returns true only for a non-empty URL that starts with one of two prefixes, and only when
     * yq.q() is also true.
     */
    public static boolean vf(String playableUrl) {
        if (TextUtils.isEmpty(playableUrl)) {
            return false;
        }

        if (!playableUrl.startsWith(NativeStringDecoder.decode(new byte[]{}, 123)) &&
                !playableUrl.startsWith(NativeStringDecoder.decode(new byte[]{}, 4))) {
            return false;
        }
        return yq.q();
    }

    /**
     * Does nothing when mp_2.s is below 4400, when either argument is null, or when the map
     * already holds a value for the checked key. In every other case it adds the converted
     * callback under a second key.
     */
    public static void vf(Map<String, Object> notifyAd, com.bytedance.sdk.openadsdk.core.fc.vf.s callback) {
        if (mp_2.s < 4400) {
            return;
        }
        if (notifyAd == null || callback == null) {
            return;
        }

        Object content = notifyAd.get(EncodedStrings.lookup(new byte[]{}, 182));
        if (content != null) {
            return;
        }

        notifyAd.put(EncodedStrings.lookup(new byte[]{}, 211), com.bytedance.sdk.openadsdk.kk.m.qv.vf(callback));
    }
}
