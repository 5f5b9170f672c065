/*
 * Static helpers that send events and override requests to an invoker fetched from
 * LogBridge.getRegistry by key. dispatchEvent and notifyEvent pass a JSONObject's text through
 * HashUtils2.encode, pack it with an int into a map, and send that map as call id 3 or 2,
 * swallowing every error. applyOverrides sends a string as call id 1 and applies the returned map
 * to a BaseDownloader and to the string it returns.
 */
package com.bytedance.sdk.openadsdk.jsbridge2;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.openadsdk.core.dispatch.helper.LogBridge;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdBridgeHelper extends AbstractBridgeInvoker {
    public static JsBridgeInvoker bridge;

    public static void dispatchEvent(JSONObject jSONObject, int i) {
        try {
            JsBridgeInvoker registry = LogBridge.getRegistry(NativeStringDecoder.decodeString(new byte[0], 87));
            // A null registry or null JSON ends the method with nothing sent.
            if (registry == null || jSONObject == null) {
                return;
            }
            String encoded = HashUtils2.encode(jSONObject.toString());
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecodeKt.decodeString(new byte[0], 30), encoded);
            hashMap.put(NativeStringDecoder.decodeString(new byte[0], 95), Integer.valueOf(i));
            registry.call(3, hashMap);
        } catch (Throwable th) {
        }
    }

    @Override // com.bytedance.sdk.openadsdk.jsbridge2.AbstractBridgeInvoker
    public String getTag() {
        return StringDecodeKt.decodeString(new byte[0], 201);
    }

    public static String applyOverrides(BaseDownloader baseDownloader, String str) {
        JsBridgeInvoker registry = LogBridge.getRegistry(NativeStringDecoder.decodeString(new byte[0], 188));
        if (registry == null) {
            return str;
        }
        // Id 1 receives the original string; a null result returns it unchanged.
        Map map = (Map) registry.call(1, str);
        if (map == null) {
            return str;
        }
        String replacement = (String) map.get(StringDecodeKt.decodeString(new byte[0], 135));
        // A null or empty replacement keeps the original, e.g. a replacement entry of "x" makes
        // the method return "x".
        if (!TextUtils.isEmpty(replacement)) {
            str = replacement;
        }
        Map entries = (Map) map.get(StringDecodeKt.decodeString(new byte[0], 211));
        // Each entry becomes a header on baseDownloader; nothing in this method catches errors, so
        // a non-Map result or a non-String key or value throws ClassCastException to the caller.
        if (entries != null) {
            Set keySet = entries.keySet();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                baseDownloader.addHeader(key, (String) entries.get(key));
            }
        }
        return str;
    }

    public static void notifyEvent(JSONObject jSONObject, int i) {
        // Unlike dispatchEvent there is no null check on jSONObject, so a null one throws inside
        // the try and the event is dropped without a call.
        try {
            JsBridgeInvoker registry = LogBridge.getRegistry(NativeStringDecoder.decodeString(new byte[0], 176));
            if (registry == null) {
                return;
            }
            String encoded = HashUtils2.encode(jSONObject.toString());
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecodeKt.decodeString(new byte[0], 229), encoded);
            hashMap.put(NativeStringDecoder.decodeString(new byte[0], 205), Integer.valueOf(i));
            registry.call(2, hashMap);
        } catch (Throwable th) {
        }
    }
}
