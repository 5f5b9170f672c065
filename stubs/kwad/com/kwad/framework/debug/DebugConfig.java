/*
 * Stands for the Kuaishou ad SDK's debug switch (com.kwad.framework.debug.DebugConfig), an SDK internal not in
 * this tree: off.
 */
package com.kwad.framework.debug;

public final class DebugConfig {
    public static boolean isDebug = false;

    private DebugConfig() {
    }
}
