/*
 * Stands for the Kuaishou SDK's component switches (com.kwad.sdk.core.config2.ConfigList), an SDK internal not
 * in this tree: the template component is on, as the SDK's default.
 */
package com.kwad.sdk.core.config2;

public final class ConfigList {
    private ConfigList() {
    }

    public static boolean isTkEnabled() {
        return true;
    }
}
