/*
 * Holds shared static defaults: a flag and a timeout that RemoteConfig falls back to when keys are
 * missing, plus four strings computed once at class load by the string decoders.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class DefaultSettings {

    public static boolean defaultFlag;

    public static String primaryKey = StringDecodeKt.decodeString(new byte[]{}, 14);

    public static int defaultTimeout;

    public static String secondaryKey = NativeStringDecoder.decodeString(new byte[]{-85}, 245);

    public static String tertiaryKey = StringDecodeKt.decodeString(new byte[]{}, 25);

    public static String quaternaryKey = StringDecodeKt.decodeString(new byte[]{}, 80);

}
