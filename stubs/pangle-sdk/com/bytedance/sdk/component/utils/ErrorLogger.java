/* Stands for the Pangle SDK's error log (com.bytedance.sdk.component.utils.ErrorLogger): hands on to LogUtils. */
package com.bytedance.sdk.component.utils;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable t) {
        LogUtils.logThrowable(t);
    }

    public static void printStackTrace(Throwable t) {
        LogUtils.logThrowable(t);
    }
}
