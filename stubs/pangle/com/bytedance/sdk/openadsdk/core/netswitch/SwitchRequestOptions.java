// Stand-in for the Pangle SDK's own missing internals: the timeouts of a page's network request.
package com.bytedance.sdk.openadsdk.core.netswitch;

public class SwitchRequestOptions {
    public int connectTimeoutMs = 10000;
    public int readTimeoutMs = 10000;
}
