// Stand-in for com.bytedance.monitor.crash.core.MonitorConfig, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.monitor.crash.core;

/** The ANR monitor's check interval, in seconds. */
public class MonitorConfig {
    private static volatile int checkInterval = 5;

    public static void setCheckInterval(int seconds) {
        checkInterval = seconds;
    }

    public static int getCheckInterval() {
        return checkInterval;
    }
}
