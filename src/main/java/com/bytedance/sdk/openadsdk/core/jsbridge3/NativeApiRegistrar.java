/*
 * Maps a fixed list of bridge method names onto calls into AdSession. registerAll binds one
 * handler per bridge name, and each handler remembers the session-side API name it forwards to.
 * Each call on a bound name becomes a new AdSession.Builder passed to handleCall. The handler adds
 * no logic of its own, and its reply is whatever handleCall returns. All handlers made by one
 * registerAll call share the same session.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Registers bridge methods that are forwarded to the ad session by name.
 */
public class NativeApiRegistrar extends SyncHandler<JSONObject, JSONObject> {
    /**
     * Strong reference shared by every handler from one registerAll call; invoke dereferences it
     * without a check, so it must not be null.
     */
    private AdSession adSession;
    /**
     * Passed to the session as builder.name; it is a separate value from the bridge name the
     * handler is bound under.
     */
    private String apiName;

    /**
     * The argument order is the API name, then the session; this order matches the calls in
     * registerAll.
     */
    public NativeApiRegistrar(String apiName, AdSession adSession) {
        this.adSession = adSession;
        this.apiName = apiName;
    }

    /**
     * Each line pairs a bridge method name with a session-side API name and the same session.
     * Adding a method means adding one more bindCallback line with both names.
     */
    public static void registerAll(RequestTask ctx, AdSession adSession) {
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 254), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 175), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 65), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 166), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 146), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 27), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 105), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 47), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 209), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 176), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 143), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 90), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 194), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 115), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 178), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 80), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 210), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 105), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 27), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 117), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 250), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 194), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 53), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 156), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 3), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 207), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 132), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 226), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 252), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 113), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 84), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 161), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 75), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 255), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 38), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 174), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 140), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 126), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 123), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 233), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 32), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 220), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 12), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 192), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 54), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 183), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 196), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 159), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 54), new NativeApiRegistrar(NativeStringDecoder.decodeString(new byte[]{}, 46), adSession));
        ctx.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 95), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 157), adSession));
        ctx.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 173), new NativeApiRegistrar(StringDecodeKt.decodeString(new byte[]{}, 184), adSession));
    }

    /**
     * Used for every bridge name bound in registerAll, so behaviour differs between names only
     * through apiName and the params.
     */
    @Override
    public JSONObject invoke(JSONObject params, RequestContext ctx) throws Exception {
        // A new builder is made on each call, so separate calls never share type, name or params.
        AdSession.Builder builder = new AdSession.Builder();
        // The same type value for every bridge name bound here.
        builder.type = NativeStringDecoder.decodeString(new byte[]{}, 134);
        builder.name = apiName;
        // Params are passed through unchanged, including null.
        builder.params = params;
        // The second argument is 3 for every forwarded call.
        return adSession.handleCall(builder, 3);
    }
}
