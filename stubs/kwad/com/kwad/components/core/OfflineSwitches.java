/*
 * Stands for the Kuaishou SDK's offline component switches (com.kwad.components.core.OfflineSwitches), an SDK
 * internal not in this tree: build-time flags, both off (components come from plug-ins, without descriptions).
 */
package com.kwad.components.core;

public final class OfflineSwitches {
    /** Load the components from the SDK's own classes instead of plug-ins (debug builds). */
    public static boolean localCompoEnabled = false;
    /** Send the plug-in's description with its load request. */
    public static boolean pluginDescEnabled = false;

    private OfflineSwitches() {
    }
}
