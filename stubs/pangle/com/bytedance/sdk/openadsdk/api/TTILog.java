// Stand-in for the Pangle SDK's public logger interface that a host may register to get the SDK's
// log lines (written from core.dispatch.helper.LogBridge, which forwards to it).
package com.bytedance.sdk.openadsdk.api;

public interface TTILog {
    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void w(String tag, String message, Throwable throwable);

    void e(String tag, String message);

    void e(String tag, Throwable throwable);

    void e(String tag, String message, Throwable throwable);

    void flush();
}
