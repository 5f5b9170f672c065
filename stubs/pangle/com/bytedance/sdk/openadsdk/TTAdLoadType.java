// Stand-in for the Pangle (CSJ) ad SDK's public API: load purpose of a request.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}
