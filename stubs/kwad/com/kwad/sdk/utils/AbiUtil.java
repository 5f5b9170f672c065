/*
 * Stands for the Kuaishou ad SDK's ABI helper (com.kwad.sdk.utils.AbiUtil), an SDK internal not in this tree:
 * whether this process runs on a 64-bit ARM ABI.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class AbiUtil {
    private AbiUtil() {
    }

    public static boolean isArm64(Context context) {
        return Process.is64Bit() && Build.SUPPORTED_64_BIT_ABIS.length > 0
                && Build.SUPPORTED_64_BIT_ABIS[0].startsWith("arm64");
    }
}
