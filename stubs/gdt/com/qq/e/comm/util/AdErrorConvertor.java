/* Stand-in for the GDT (Tencent Ads) SDK's own internals that its carried shell classes
 * (com/qq in the tree) call: the plugin that would do the work is not here, so no delegate is made. */
package com.qq.e.comm.util;

public final class AdErrorConvertor {
    private AdErrorConvertor() {
    }

    public static AdError formatErrorCode(int code) {
        return new AdError(code, "error " + code);
    }
}
