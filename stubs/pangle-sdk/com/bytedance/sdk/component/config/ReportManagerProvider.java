/* Stands for a part of the Pangle SDK's host-config layer (com.bytedance.sdk.component.config / network2) that its carried ConfigLoader, HostReplacer, ReportManager and ReportHelper call; written from those callers. */
package com.bytedance.sdk.component.config;

import android.content.Context;

/** The ReportManager of an app id, under the name HostReplacer uses: as ConfigManager.getReportManager. */
public final class ReportManagerProvider {
    private static final ReportManagerProvider INSTANCE = new ReportManagerProvider();

    public static ReportManagerProvider getInstance() {
        return INSTANCE;
    }

    public ReportManager get(int appId, Context context) {
        return ConfigManager.getInstance().getReportManager(appId, context);
    }
}
