/*
 * Holds one parsed configuration in public mutable fields whose initial values act as defaults:
 * parseConfig in ConfigLoader starts from a fresh instance and overwrites only the fields whose
 * keys are present.
 */
package com.bytedance.sdk.component.config;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class RemoteConfig {
    public boolean forceRefresh = false;
    public boolean enabled = true;
    /**
     * Null means the JSON had no such key; an empty map means the key was present with no usable
     * entries.
     */
    public Map<String, Integer> blockedKeys = null;
    public Map<String, String> extras = null;
    public int maxEntries = 10;
    public int minLevel = 1;
    public int sampleRate = 1;
    public int maxRetries = 10;
    public int version = 1;
    public int batchSize = 1;
    public int timeoutMs = 900;
    public int expireMinutes = (2 * 60);
    public String configId = null;
    /**
     * parseConfig never sets errorCode or lastUpdate, and toString leaves them out.
     */
    public int errorCode = 0;
    public long lastUpdate = 0;

    @Override
    public String toString() {
        // Maps print as sizes, with null shown as 0: three blocked keys print 3.
        return StringDecodeKt.decode(new byte[]{}, 117) + forceRefresh + StringDecodeKt.decode(new byte[]{}, 187) + enabled + NativeStringDecoder.decodeString(new byte[]{}, 112) + (blockedKeys != null ? blockedKeys.size() : 0) + StringDecodeKt.decode(new byte[]{}, 236) + (extras != null ? extras.size() : 0)
                + StringDecodeKt.decode(new byte[]{}, 128) + maxEntries + NativeStringDecoder.decodeString(new byte[]{}, 94) + minLevel + NativeStringDecoder.decodeString(new byte[]{}, 161) + sampleRate + NativeStringDecoder.decodeString(new byte[]{}, 242) + maxRetries + NativeStringDecoder.decodeString(new byte[]{}, 100) + version + NativeStringDecoder.decodeString(new byte[]{}, 151)
                + batchSize + StringDecodeKt.decode(new byte[]{}, 235) + timeoutMs + NativeStringDecoder.decodeString(new byte[]{}, 72) + expireMinutes + StringDecodeKt.decode(new byte[]{}, 232) + configId;
    }
}
