// Stand-in for the Pangle SDK's own missing internals: told how a page's network request went
// (written from its caller, jsbridge.NetworkSwitchBridge).
package com.bytedance.sdk.openadsdk.core.netswitch;

import java.util.List;
import java.util.Map;

public interface SwitchResultCallback {
    void onResult(boolean success, int statusCode, int errorCode, String message,
                  Map<String, List<String>> headers, String body);
}
