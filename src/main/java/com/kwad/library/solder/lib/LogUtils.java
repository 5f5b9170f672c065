/*
 * Builds one log line from a tag and a message and passes it to LogManager. The message-only
 * overload logs at warn level, and the overloads that take a throwable log at wtf level with it.
 */
package com.kwad.library.solder.lib;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.http.log.LogManager;

import com.natives.codec.strings.NativeStringDecoder;

public final class LogUtils {

    private static String buildMessage(String tag, String msg) {
        StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 97));
        builder.append(tag);
        CommonUtils.appendDecodedString(new byte[]{}, 84, builder, msg);
        // emptySuffix contributes nothing, so the line ends with the closing text.
        return builder.append(NativeStringDecoder.decodeString(new byte[]{}, 87)).append(emptySuffix()).toString();
    }

    public static void logError(String tag, String msg) {
        LogManager.logWarn(StringDecodeKt.decodeString(new byte[]{}, 24), buildMessage(tag, msg));
    }

    public static void logError(String tag, Throwable tr) {
        // A throwable-only call uses an empty message, so only the tag and the fixed text precede
        // the stack trace.
        LogManager.logWtf(NativeStringDecoder.decodeString(new byte[]{}, 5), buildMessage(tag, ""), tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        LogManager.logWtf(NativeStringDecoder.decodeString(new byte[]{}, 243), buildMessage(tag, msg), tr);
    }

    private static String emptySuffix() {
        return "";
    }
}
