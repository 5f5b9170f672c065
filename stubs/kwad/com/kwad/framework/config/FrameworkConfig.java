/*
 * Stands for the Kuaishou ad SDK's framework switches (com.kwad.framework.config.FrameworkConfig), an SDK
 * internal not in this tree: debug mode, off.
 */
package com.kwad.framework.config;

public final class FrameworkConfig {
    public static boolean debug = false;

    private FrameworkConfig() {
    }

    /** Whether the SDK's players must decode in software. */
    public static boolean forceSoftDecode = false;
}
