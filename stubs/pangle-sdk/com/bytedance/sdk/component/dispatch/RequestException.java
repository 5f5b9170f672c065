// Stands for the Pangle SDK's JS-bridge error with a code (missing from the tree); written from
// BaseJsBridge, RequestDispatcher and DebugLog.formatError, which reads its code.
package com.bytedance.sdk.component.dispatch;

public class RequestException extends Exception {
    public final int code;

    public RequestException(int code) {
        this.code = code;
    }

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }
}
