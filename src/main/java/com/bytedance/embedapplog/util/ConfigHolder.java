/*
 * Holds two configurations that are built once, when the class loads, from decoded strings and
 * string arrays, and hands one of them out through a static accessor.
 */
package com.bytedance.embedapplog.util;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class ConfigHolder {
    /**
     * Sets primary and secondary single values and both value arrays, but no tertiary or
     * quaternary value.
     */
    private static final Config primaryConfig = new Config.Builder().setPrimaryValue(StringDecodeKt.decodeString(
        new byte[]{}, 77)).setPrimaryValues(new String[]{}).setSecondaryValues(new String[]{}).setSecondaryValue(StringDecodeKt.decodeString(new byte[]{}, 195)).build();
    /**
     * Mixes two decoders: the primary and tertiary values use one, and the secondary and
     * quaternary values use the native one.
     */
    private static final Config fallbackConfig = new Config.Builder().setPrimaryValue(StringDecodeKt.decodeString(new byte[]{}, 42)).setPrimaryValues(new String[]{}).setSecondaryValue(NativeStringDecoder.decodeString(new byte[]{}, 233)).setTertiaryValue(StringDecodeKt.decodeString(new byte[]{}, 132)).setQuaternaryValue(NativeStringDecoder.decodeString(new byte[]{}, 243)).build();

    // The argument is ignored; the fallback configuration is always returned.
    public static final Config getConfig(int i) {
        return fallbackConfig;
    }
}
