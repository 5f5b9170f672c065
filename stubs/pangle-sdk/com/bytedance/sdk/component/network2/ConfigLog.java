/* Stands for a part of the Pangle SDK's host-config layer (com.bytedance.sdk.component.config / network2) that its carried ConfigLoader, HostReplacer, ReportManager and ReportHelper call; written from those callers. */
package com.bytedance.sdk.component.network2;

import com.bytedance.sdk.component.utils.LogUtils;

/** The config layer's log: hands on to LogUtils. */
public final class ConfigLog {
    private ConfigLog() {
    }

    public static void log(String tag, String msg) {
        LogUtils.log(tag, msg);
    }

    public static void logError(String tag, String msg) {
        LogUtils.log(tag, msg);
    }
}
