/*
 * Base class for interceptors that stores a context, scene, event and session id and fills the
 * JSON object x at construction. x gets a timestamp in seconds, values read from core helpers, the
 * scene and the session id, plus extra keys chosen by which subclass is being built. The
 * constructor then calls the abstract vf(scene, event). Subclasses handle web requests and
 * responses through the other abstract methods and report interception decisions through the vf_2
 * callback.
 */
package com.bytedance.sdk.openadsdk.p.vf;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.b;
import com.bytedance.sdk.component.utils.g;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.core.tt_2;
import com.bytedance.sdk.openadsdk.web.s_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class vf {
    /**
     * Receives whether a request is intercepted and a map of response data; the four-argument
     * abstract vf is handed one of these.
     */
    public interface vf_2 {
        void vf(boolean intercept, Map<String, Object> response);
    }

    public AtomicBoolean qv_3 = new AtomicBoolean(false);
    public AtomicBoolean cy_3 = new AtomicBoolean(false);

    public JSONObject x;
    /**
     * Starts empty, but the constructor always overwrites it with sessionId, so it can end up
     * null.
     */
    public String uv = "";

    public String s_3;
    public String m;

    public com.bytedance.sdk.openadsdk.p.vf_2 vf_4;

    public vf(com.bytedance.sdk.openadsdk.p.vf_2 interceptorContext, String scene, String event, JSONObject extra, String value, String sessionId) {
        this.vf_4 = interceptorContext;
        this.s_3 = scene;
        this.uv = sessionId;
        this.m = event;
        // Each instance gets its own x; putOpt skips any pair whose value is null, so a null input
        // such as sessionId just leaves that key out.
        this.x = new JSONObject();
        try {
            // The subclass check picks the extra keys: s gets value, a fixed string and the time;
            // m gets the time and two strings from extra; any other subclass gets none. For m,
            // extra must be non-null, because a NullPointerException from optString is not caught
            // here.
            if (this instanceof s) {
                this.x.putOpt(StringDecodeKt.decodeString(new byte[]{}, 34), value);
                this.x.putOpt(StringDecodeKt.decodeString(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 170));
                // Dividing milliseconds by 1000 gives whole seconds, truncated: 12,345 ms becomes
                // 12.
                this.x.putOpt(StringDecodeKt.decodeString(new byte[]{}, 200), Long.valueOf(System.currentTimeMillis() / 1000));
            } else if (this instanceof m) {
                this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 174), Long.valueOf(System.currentTimeMillis() / 1000));
                // optString returns an empty string for a missing key, so both entries are present
                // even when extra lacks them.
                this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 251), extra.optString(StringDecodeKt.decodeString(new byte[]{}, 80)));
                this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 79), extra.optString(NativeStringDecoder.decodeString(new byte[]{}, 14)));
            }
            this.x.putOpt(StringDecodeKt.decodeString(new byte[]{}, 214), scene);
            this.x.putOpt(StringDecodeKt.decodeString(new byte[]{}, 246), g.m(if__2.getContext()));
            this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 168), b_2.kk().if__3());
            this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 178), b_2.kk().be());
            this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 137), com.bytedance.sdk.openadsdk.core.ei.vf.qv());
            this.x.putOpt(StringDecodeKt.decodeString(new byte[]{}, 69), mp_2.m);
            this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 234), StringDecodeKt.decodeString(new byte[]{}, 2));
            this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 228), NativeStringDecoder.decodeString(new byte[]{}, 145));
            this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 53), tt_2.m());
            this.x.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 116), sessionId);
        } catch (JSONException e) {
            n.vf(e);
        }
        // This override runs before the subclass's own field initializers, so it may rely only on
        // the fields set above.
        vf(scene, event);
    }

    public abstract void s(Context context, String str, s_2 request, WebResourceResponse response, b target, Map<String, Object> extras);

    public void s() {
        vf();
    }

    public abstract void vf();

    /**
     * Callback form: the implementation reports through vf_2 whether the request was intercepted,
     * together with response data.
     */
    public abstract void vf(s_2 request, WebResourceResponse response, b target, vf_2 callback);

    public abstract void vf(Context context, String str, s_2 request, WebResourceResponse response, b target, Map<String, Object> extras);

    public abstract boolean vf(b target);

    public abstract boolean vf(WebView webView);

    public abstract void vf(String scene, String event);

    public abstract void vf(String str);

    public abstract void m();

    public abstract void vf(JSONObject json, String str, b target, String first, String second, Map<String, String> stringMap, Map<String, Object> objectMap);
}
