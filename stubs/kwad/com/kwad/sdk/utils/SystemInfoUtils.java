/*
 * Stands for the Kuaishou ad SDK's system info switches (com.kwad.sdk.utils.SystemInfoUtils), an SDK internal
 * not in this tree: called members only. Reading the OAID is allowed.
 */
package com.kwad.sdk.utils;

public final class SystemInfoUtils {
    private SystemInfoUtils() {
    }

    public static boolean isOaidReadAllowed() {
        return true;
    }

    /** Whether the installed-app list may be read: the host grants it no consent here, so no. */
    public static boolean isAppListAllowed() {
        return false;
    }
}
