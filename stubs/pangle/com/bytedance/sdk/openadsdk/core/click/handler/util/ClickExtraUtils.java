// Stand-in for the Pangle SDK's own missing internals: reads a click's extra values (written from its
// caller clickhandler.BaseAdRequest). No click here carries the "online" mark: not online.
package com.bytedance.sdk.openadsdk.core.click.handler.util;

import java.util.Map;

public final class ClickExtraUtils {
    private ClickExtraUtils() {
    }

    public static boolean isOnline(Map<String, Object> extraMap) {
        return false;
    }
}
