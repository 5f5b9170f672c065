// Stand-in for the Pangle SDK's upload result (success, status code, network error, response),
// a part of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.ei.dispatch3;

public class SignResult {
    public final boolean success;
    public final int statusCode;
    public final boolean networkError;
    public final String responseData;
    /** The answering side (server host), the code and message it gave. */
    public final String source;
    public final int code;
    public final String message;

    public SignResult(boolean success, int statusCode, boolean networkError, String responseData, String source, String message) {
        this.success = success;
        this.statusCode = statusCode;
        this.networkError = networkError;
        this.responseData = responseData;
        this.source = source;
        this.code = statusCode;
        this.message = message;
    }
}
