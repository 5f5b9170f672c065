// Stand-in for the Pangle SDK's own missing internals: which process the SDK runs in (written from
// its callers). The SDK's multi-process mode is off here: every process counts as the main one.
package com.bytedance.sdk.openadsdk.core.multipro;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMultiProcess() {
        return false;
    }

    public static boolean isMainProcess() {
        Context context = SdkContext.getContext();
        return context == null || com.bytedance.sdk.component.utils.ProcessUtils.isMainProcess(context);
    }
}
