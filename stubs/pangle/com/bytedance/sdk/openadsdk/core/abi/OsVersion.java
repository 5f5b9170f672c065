// Stand-in for the Pangle SDK's own missing internals: which Android versions offer what the ABI
// detection reads (Build.SUPPORTED_ABIS since API 21, Process.is64Bit since API 23).
package com.bytedance.sdk.openadsdk.core.abi;

import android.os.Build;

final class OsVersion {
    private OsVersion() {
    }

    static boolean supportsAbiList() {
        return Build.VERSION.SDK_INT >= 21;
    }

    static boolean supportsProcessBitness() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
