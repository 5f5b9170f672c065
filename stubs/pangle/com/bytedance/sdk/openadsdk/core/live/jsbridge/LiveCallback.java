// Stand-in for the Pangle SDK's own missing internals: told the live SDK's answer to a request
// (a map holding its result code), as core/jsbridge3/LiveRequestHandler reads it.
package com.bytedance.sdk.openadsdk.core.live.jsbridge;

public interface LiveCallback {
    void onResult(Object data);
}
