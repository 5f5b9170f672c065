/*
 * Builds log strings. formatMessage wraps a message in fixed text and, only while debug mode is
 * on, adds an inner excerpt of it. formatError turns a throwable into text that carries a status
 * code. The debug flag is static and is written by setDebugEnabled (the RequestTask constructor
 * passes builder.debug), so the last value set applies to every later call in the process.
 */
package com.bytedance.sdk.component.dispatch;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class DebugLog {
    /**
     * Shared by all callers and threads; the most recent setDebugEnabled call decides it for
     * everyone.
     */
    private static boolean debugEnabled;

    public static String getTag() {
        return "";
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static String formatMessage(String message) {
        // Null or empty input returns a fixed string at once, whatever the debug flag is.
        if (TextUtils.isEmpty(message)) {
            return NativeStringDecoder.decode(new byte[]{}, 145);
        }
        String content = "";
        if (debugEnabled) {
            // Drops the first and last character, so "[abc]" gives "abc". In debug mode this needs
            // a message at least two characters long.
            content = message.substring(1, message.length() - 1);
        }
        message = StringDecodeKt.decode(new byte[]{}, 104) + message;
        // Content is empty when debug is off, or when the message was exactly two characters, so
        // both cases take the shorter suffix branch.
        if (!content.isEmpty()) {
            StringBuilder builder = CommonUtils.newBuilder(message);
            CommonUtils.appendDecodedWith(new byte[]{}, 26, builder, content);
            message = CommonUtils.appendDecodedToString(new byte[]{}, 174, builder);
        } else {
            StringBuilder builder = CommonUtils.newBuilder(message);
            message = CommonUtils.appendDecodedToString(new byte[]{}, 186, builder);
        }

        return message;
    }

    public static String formatError(Throwable e) {
        int statusCode = 0;
        // Any throwable other than RequestException reports status code 0.
        if (e instanceof RequestException) {
            statusCode = ((RequestException) e).code;
        }
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 251)).append(statusCode);
        return CommonUtils.appendDecodedAndBuild(new byte[]{119}, 93, builder);
    }
}
