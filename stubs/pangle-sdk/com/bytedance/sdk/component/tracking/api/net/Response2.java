// Stand-in for the Pangle SDK's HTTP response of a tracking URL, a part of the SDK that this tree
// lacks; written from its callers.
package com.bytedance.sdk.component.tracking.api.net;

public class Response2 {
    private final int code;
    private final String message;
    private final String body;

    public Response2(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }
}
