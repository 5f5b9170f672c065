// Stand-in for the Pangle SDK's own missing internals: told the result that a UGen template page
// reports through the bridge (core/jsbridge3/CallbackHandler: status 200 or a failure code and data).
package com.bytedance.sdk.openadsdk.core.ugeno;

public interface ResultListener {
    void onSuccess();

    void onFailure(int code, String data);
}
