/*
 * Converts a load-type value into an int code: null gives -1, an Integer passes through unchanged,
 * and the TTAdLoadType constants LOAD, PRELOAD and UNKNOWN give 3, 1 and -1 once a class lookup
 * has succeeded. Every other input gives -1.
 */
package com.bytedance.sdk.openadsdk.core.dispatch.helper;

import com.bytedance.sdk.openadsdk.TTAdLoadType;

import app.codec.strings.StringDecodeKt;

public class LoadTypeHelper {

    /**
     * Null until the first lookup, then holds its result for the rest of the process, so the
     * lookup runs at most once while it succeeds or fails consistently.
     */
    private static Boolean classAvailable;

    private static boolean isClassPresent() {
        if (classAvailable == null) {
            try {
                Class.forName(StringDecodeKt.decodeString(new byte[]{}, 71));
                classAvailable = true;
            } catch (Throwable th) {
                classAvailable = false;
            }
        }
        return classAvailable;
    }

    public static int toLoadType(Object loadType) {
        if (loadType == null) {
            return -1;
        }
        if (loadType instanceof Integer) {
            return (int) loadType;
        }
        if (isClassPresent()) {
            try {
                // Matching is by identity against the enum constants, and any error inside the try
                // falls through to -1.
                if (TTAdLoadType.LOAD == loadType) {
                    return 3;
                }
                if (TTAdLoadType.PRELOAD == loadType) {
                    return 1;
                }
                if (TTAdLoadType.UNKNOWN == loadType) {
                    return -1;
                }
            } catch (Throwable th) {
                // the host's load type is not usable; fall through
            }
        }
        return -1;
    }
}
