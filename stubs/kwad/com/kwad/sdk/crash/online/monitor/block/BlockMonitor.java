/*
 * Stands for the Kuaishou ad SDK's main-thread block monitor (com.kwad.sdk.crash.online.monitor.block.BlockMonitor),
 * an SDK internal not in this tree. Watching the main thread is not rebuilt: the stand-in keeps the config it is
 * given.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;

public final class BlockMonitor {
    private static volatile MonitorConfig config;

    private BlockMonitor() {
    }

    public static void applyConfig(MonitorConfig monitorConfig) {
        config = monitorConfig;
    }
}
