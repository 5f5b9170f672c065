// Stand-in for com.bytedance.applog.log.ILogProcessor, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.applog.log;

/** Receives the AppLog tracker's log entries. */
public interface ILogProcessor {
    void onLog(LogInfo info);
}
