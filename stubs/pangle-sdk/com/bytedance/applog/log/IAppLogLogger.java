// Stand-in for com.bytedance.applog.log.IAppLogLogger, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.applog.log;

/** The AppLog tracker's logger. */
public interface IAppLogLogger {
    void debug(String message, Object... args);

    void warn(String message, Object... args);

    void error(String message, Object... args);

    void error(int category, String message, Object... args);

    void error(int category, String message, Throwable error, Object... args);
}
