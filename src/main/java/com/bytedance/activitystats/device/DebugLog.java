/*
 * Sends error, info and warning output to LogUtils only while the SDK setting store reports debug
 * enabled; otherwise each call does nothing. Each method uses its own decoded tag, and the error
 * and warning methods also pass a fixed decoded message along with the throwable.
 */
package com.bytedance.activitystats.device;

import com.bytedance.monitor.core.SdkGlobals;
import com.bytedance.sdk.component.utils.LogUtils;

import app.codec.strings.StringDecodeKt;

public final class DebugLog {
    public static void logError(Throwable e) {
        if (SdkGlobals.getSettingStore().isDebugEnabled()) {
            LogUtils.error(
                    StringDecodeKt.decodeString(new byte[]{},
                            173),
                    StringDecodeKt.decodeString(new byte[]{}, 253),
                    e);
        }
    }

    /**
     * The caller's message is passed through unchanged, and unlike the other two methods no
     * throwable is attached.
     */
    public static void logInfo(String message) {
        if (SdkGlobals.getSettingStore().isDebugEnabled()) {
            LogUtils.info(
                    StringDecodeKt.decodeString(new byte[]{},
                            176),
                    message);
        }
    }

    public static void logWarning(Throwable e) {
        if (SdkGlobals.getSettingStore().isDebugEnabled()) {
            LogUtils.warn(
                    StringDecodeKt.decodeString(new byte[]{},
                            182),
                    StringDecodeKt.decodeString(new byte[]{}, 93),
                    e);
        }
    }
}
