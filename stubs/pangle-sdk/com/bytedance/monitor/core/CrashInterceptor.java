// Stand-in for com.bytedance.monitor.core.CrashInterceptor, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.monitor.core;

/** Decides whether a crash or ANR is reported. */
public interface CrashInterceptor {
    boolean accept(Throwable error, Thread thread);

    boolean isEnabled();
}
