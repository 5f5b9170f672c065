// Stand-in for the Pangle SDK's own missing internals: the two identifying values a feedback report
// carries: the host app's package name and its version name ("" when unknown). With full=true the
// version also names the version code.
package com.bytedance.sdk.openadsdk.core.fb;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public final class ReportInfo {
    private ReportInfo() {
    }

    public static String[] getInfo(boolean full) {
        Context context = SdkContext.getContext();
        if (context == null) {
            return new String[]{"", ""};
        }
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
            if (full) {
                version = version + "(" + info.versionCode + ")";
            }
        } catch (Exception ignored) {
        }
        return new String[]{context.getPackageName(), version};
    }
}
