/*
 * Stands for the Kuaishou ad SDK's component switchboard (com.kwad.sdk.components.ComponentsManager), an
 * SDK internal not in this tree: which named components the remote config turns off (none, here).
 */
package com.kwad.sdk.components;

public final class ComponentsManager {
    private ComponentsManager() {
    }

    public static boolean isDisabled(String componentName) {
        return false;
    }
}
